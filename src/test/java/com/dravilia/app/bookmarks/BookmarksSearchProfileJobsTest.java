/*
 * Drives the bookmarks, search, profile and plans screens end to end. Each test starts from the
 * splash screen with a brand-new user, so no state leaks between tests. Set-up data such as
 * bookmarks, purchases and watch progress is written through the real API or the app's database
 * before the screen under test loads it. Assertions then read both the visible texts and the
 * backend's stored rows, through RestService or backend.rows. Because the backend answers in real
 * time, each check of asynchronous UI goes through waitUntil or settle rather than a single looper
 * step.
 */
package com.dravilia.app.bookmarks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.ProgressBar;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.dravilia.AppTestBase;
import com.dravilia.R;
import com.dravilia.app.payment.PaymentActivity;
import com.dravilia.app.profile.ProfileActivity;
import com.dravilia.app.search.SearchActivity;
import com.dravilia.app.search.VideoSearchResultAdapter;
import com.dravilia.app.splashScreen.SplashScreenActivity;
import com.dravilia.app.videoPage.VideoPageActivity;
import com.dravilia.helper.DBHandler;
import com.dravilia.models.response.Bookmark;
import com.dravilia.services.RestService;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

/** The bookmarks tab, video search, profile, profile tabs and plans tab, from the app's start. */
public class BookmarksSearchProfileJobsTest extends AppTestBase {

    @Test
    public void bookmarksTabListsThreeTypesOpensTheVideoAndSwipeDeletes() throws Exception {
        FragmentActivity main = courseChosen("SSC", null);
        // The bookmarks are created through the API before the tab opens, so the fragment's first
        // load already sees them; the WatchLater one has no video, and its row shows course
        // details instead.
        bookmark("MustWatch", "co-divis", "vd-divis-2");
        bookmark("MustWatch", "co-pct", "vd-pct-2");
        bookmark("WatchLater", "co-hcf", "");
        bookmark("Capsule", "co-seating", "vd-seat-1"); // of another course tree: not listed
        tab(main, R.id.bookmarkPage);
        View page = main.getSupportFragmentManager().findFragmentByTag("BookmarksFragment").getView();
        TabLayout tabs = page.findViewById(R.id.tabLayout);
        RecyclerView list = page.findViewById(R.id.recyclerView);
        // Three tabs mean the fragment has loaded its counts. Labels read "Name\n (count)", and
        // Capsule shows 0 because its only bookmark belongs to another course tree.
        waitUntil(() -> tabs.getTabCount() == 3);
        assertEquals(List.of("Capsule\n (0)", "Must Watch\n (2)", "Watch Later\n (1)"), tabTexts(tabs));

        // Tab 2 is Watch Later; the row of the bookmark without a video shows a title, a class
        // count and a duration.
        tabs.getTabAt(2).select();
        settle();
        assertEquals(List.of("HCF and LCM", "2 Classes", "21:00"), texts(list.getChildAt(0)));
        // Tab 1 is Must Watch, with the divisibility video in the first row.
        tabs.getTabAt(1).select();
        settle();
        assertEquals(List.of("Divisibility by 7 and 11", "09:00"), texts(list.getChildAt(0)));
        list.getChildAt(0).performClick();
        // Opening a row must start the video page at that bookmark's course and video within the
        // ct-ssc tree.
        assertVideoPage(nextStarted(main), "co-divis", "vd-divis-2");

        // The swipe removes the first row; the label after it is expected without the line break
        // that the initial labels carry.
        swipeLeft(list);
        waitUntil(() -> "Must Watch (1)".equals(tabs.getTabAt(1).getText().toString()));
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("Successfully deleted bookmark", ShadowToast.getTextOfLatestToast());
        // The row that moved up opens its own video.
        row(list, "Successive percentage change").performClick();
        assertVideoPage(nextStarted(main), "co-pct", "vd-pct-2");
        // The server keeps the other three bookmarks in this order, including the Capsule one of
        // the other tree.
        assertEquals(List.of("MustWatch", "WatchLater", "Capsule"), RestService.getCommonAPI().getBookmarks("-1", "course", "video", null).execute().body()
                .stream().map(Bookmark::getBookmarkType).collect(Collectors.toList()));

        // A bookmark already deleted elsewhere: the server's refusal is shown, the count stays.
        tabs.getTabAt(2).select();
        settle();
        // Deletes every ct-ssc bookmark without the app knowing, so the Watch Later row still on
        // screen points at a bookmark that no longer exists.
        for (Bookmark b : RestService.getCommonAPI().getBookmarks("-1", "course", "video", "ct-ssc").execute().body())
            RestService.getCommonAPI().deleteBookmark(b.getId()).execute();
        swipeLeft(list);
        // The server's "No such bookmark" reply appears in a dialog, and the label keeps its
        // original form and a count of 1.
        waitUntil(() -> dialogTexts().contains("No such bookmark"));
        assertEquals("Watch Later\n (1)", tabs.getTabAt(2).getText().toString());
    }

    @Test
    public void searchFindsCourseVideosBookmarksThemAndOpensOne() throws Exception {
        FragmentActivity main = courseChosen("SSC", null);
        // The bookmarks tab is opened and loaded first, so the later check can see its counts
        // change after bookmarking from search.
        tab(main, R.id.bookmarkPage);
        TabLayout tabs = main.getSupportFragmentManager().findFragmentByTag("BookmarksFragment").getView().findViewById(R.id.tabLayout);
        waitUntil(() -> tabs.getTabCount() == 3);
        shadowOf(main).clickMenuItem(R.id.action_search);
        Intent intent = nextStarted(main);
        // The search screen receives the course tree to search in.
        assertEquals("ct-ssc", intent.getStringExtra("selectedCourseId"));
        SearchActivity search = start(intent);
        EditText text = search.findViewById(R.id.tvSearchText);
        RecyclerView results = search.findViewById(R.id.searchVideosRecyclerView);

        // Input of only spaces is rejected on the device with a toast.
        text.setText("   ");
        search.findViewById(R.id.ivSerchVideos).performClick();
        assertEquals("Please enter some text to search", ShadowToast.getTextOfLatestToast());
        text.setText("seating"); // a video of another course tree
        search.findViewById(R.id.ivSerchVideos).performClick();
        // A query that matches only another tree's video yields the "No result found" dialog,
        // which is dismissed so that later dialogTexts checks start clean.
        waitUntil(() -> dialogTexts().contains("No result found"));
        ShadowDialog.getLatestDialog().dismiss();

        text.setText("Percentage");
        search.findViewById(R.id.ivSerchVideos).performClick();
        // Two matching videos, flattened as title then duration for each row.
        waitUntil(() -> results.getChildCount() == 2);
        assertEquals(List.of("What a percentage means", "06:00", "Successive percentage change", "08:00"), texts(results));
        View row = row(results, "Successive percentage change");
        // Each pass opens the row's bookmark sheet, picks one kind and waits for the sheet to
        // close before the next pass, so three separate bookmarks are added to the same video.
        int[] kinds = {R.id.capsule, R.id.mustWatch, R.id.watchLater};
        for (int kind : kinds) {
            row.findViewById(R.id.bookmark).performClick();
            Dialog sheet = ShadowDialog.getLatestDialog();
            sheet.findViewById(kind).performClick();
            waitUntil(() -> !sheet.isShowing());
            assertEquals("Successfully added bookmark", ShadowToast.getTextOfLatestToast());
        }
        // One bookmark of each kind, all on co-pct/vd-pct-2, in the order the server returns them.
        assertEquals(List.of("Capsule co-pct vd-pct-2", "MustWatch co-pct vd-pct-2", "WatchLater co-pct vd-pct-2"),
                RestService.getCommonAPI().getBookmarks("-1", "course", "video", "ct-ssc").execute().body().stream()
                        .map(b -> b.getBookmarkType() + " " + b.getCourse().getId() + " " + b.getVideo().getId()).collect(Collectors.toList()));
        // The bookmarks tab, still open, picks up the additions without being reopened.
        waitUntil(() -> tabTexts(tabs).equals(List.of("Capsule\n (1)", "Must Watch\n (1)", "Watch Later\n (1)")));

        // Tapping the title, not the bookmark icon, opens the video.
        row.findViewById(R.id.title).performClick();
        assertVideoPage(nextStarted(search), "co-pct", "vd-pct-2");
    }

    @Test
    public void profileFromTheMenuShowsTheUserAndSavesChangedFields() throws Exception {
        FragmentActivity main = courseChosen("SSC", null);
        // The phone number is read from the server because the header shows it until a last name
        // is saved.
        String phone = RestService.getCommonAPI().getUserProfile().execute().body().getCurrentUser().getPhoneNumber();
        main.onBackPressed();
        settle();
        shadowOf(main).clickMenuItem(R.id.action_profile);
        Intent intent = nextStarted(main);
        // The menu entry opens the profile on its first tab, index 0.
        assertEquals(0, intent.getIntExtra("tabIndex", -1));
        ProfileActivity profile = start(intent);
        waitUntil(() -> phone.equals(text(profile, R.id.phoneNumber))); // no last name yet: the phone
        // With no exam taken the score is 0% and the ring one gray circle.
        waitUntil(() -> profile.findViewById(R.id.correctPer) != null);
        assertEquals("0%", text(profile, R.id.correctPer));
        assertEquals(List.of("0/360"), ring(profile));

        profile.findViewById(R.id.settings).performClick();
        View popup = latestPopup().getContentView();
        assertEquals("Test User", text(popup, R.id.ed_first_name));
        assertTrue(popup.findViewById(R.id.ed_referral_code).isEnabled());
        // An unchanged form must send nothing, so the toast count may not grow.
        int toasts = ShadowToast.shownToastCount();
        popup.findViewById(R.id.tv_save).performClick(); // nothing changed: nothing sent
        settle();
        assertEquals(toasts, ShadowToast.shownToastCount());
        ((EditText) popup.findViewById(R.id.ed_e_mail)).setText("asha@");
        popup.findViewById(R.id.tv_save).performClick();
        // An e-mail without a domain is refused before any request, so the stored e-mail stays
        // empty.
        assertEquals("Your Email Id is Invalid", ShadowToast.getTextOfLatestToast());
        assertEquals("", user().get("email").getAsString());

        ((EditText) popup.findViewById(R.id.ed_first_name)).setText("Asha");
        ((EditText) popup.findViewById(R.id.ed_last_name)).setText("Rao");
        ((EditText) popup.findViewById(R.id.ed_e_mail)).setText("asha@example.com");
        // With all three fields changed, saving turns the header into first and last name.
        popup.findViewById(R.id.tv_save).performClick();
        waitUntil(() -> "Profile updated successfully".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("Asha Rao", text(profile, R.id.phoneNumber));

        // Reopened, the profile shows what was saved, and a later save of another field keeps it.
        profile.finish();
        // Reopening through the menu must show the saved values.
        shadowOf(main).clickMenuItem(R.id.action_profile);
        ProfileActivity reopened = start(nextStarted(main));
        waitUntil(() -> "Asha Rao".equals(text(reopened, R.id.phoneNumber)));
        reopened.findViewById(R.id.settings).performClick();
        popup = latestPopup().getContentView();
        assertEquals("asha@example.com", text(popup, R.id.ed_e_mail));
        ((EditText) popup.findViewById(R.id.ed_referral_code)).setText("FRIEND5");
        // Counting toasts rather than matching a text waits for any reply to the save of the
        // referral code alone.
        int before = ShadowToast.shownToastCount();
        popup.findViewById(R.id.tv_save).performClick();
        waitUntil(() -> ShadowToast.shownToastCount() > before);
        JsonObject saved = user();
        // The names and e-mail saved earlier survive a save that changed only the referral code.
        assertEquals("Asha Rao asha@example.com FRIEND5", saved.get("firstName").getAsString() + " " + saved.get("lastName").getAsString()
                + " " + saved.get("email").getAsString() + " " + saved.get("marketingCode").getAsString());

        popup.findViewById(R.id.iv_back).performClick();
        reopened.findViewById(R.id.settings).performClick();
        View again = latestPopup().getContentView();
        assertEquals("FRIEND5", text(again, R.id.ed_referral_code));
        // Once a referral code is stored, its field is shown but can no longer be edited.
        assertFalse(again.findViewById(R.id.ed_referral_code).isEnabled());
    }

    @Test
    public void profileTabsShowScoresBankPlansAndMyVideos() throws Exception {
        JsonObject[] plan = new JsonObject[1];
        // Runs after log-in and before the splash screen, so start-up already sees two local exam
        // scores, a bought Banking plan and 125 s watched of vd-divis-2.
        FragmentActivity main = courseChosen("SSC", () -> {
            DBHandler scores = new DBHandler(RuntimeEnvironment.getApplication());
            scores.addExamScore("ex-ssc-1", 10, 1, 6, 3);
            scores.addExamScore("ex-ssc-2", 5, 0, 2, 3);
            plan[0] = buy("ct-bank", "pl-bank-6");
            RestService.getCommonAPI().saveVideoDetails(JsonParser.parseString("[{\"video_id\":\"vd-divis-2\",\"current_time\":\"125\"}]")
                    .getAsJsonArray()).execute();
        });
        // View all on the home screen opens the profile on tab index 1, the My Videos list.
        main.getSupportFragmentManager().findFragmentByTag("HomeFragment").getView().findViewById(R.id.viewAll).performClick();
        Intent intent = nextStarted(main);
        assertEquals(1, intent.getIntExtra("tabIndex", -1));
        ProfileActivity profile = start(intent);

        waitUntil(() -> profile.findViewById(R.id.myVideosRecyclerView) != null
                && ((RecyclerView) profile.findViewById(R.id.myVideosRecyclerView)).getChildCount() == 1);
        RecyclerView videos = profile.findViewById(R.id.myVideosRecyclerView);
        assertEquals("Divisibility by 7 and 11", text(videos.getChildAt(0), R.id.title));
        videos.getChildAt(0).performClick();
        // The stored 125 s is passed to the video page as watchedDuration.
        assertEquals(125L, assertVideoPage(nextStarted(profile), "co-divis", "vd-divis-2").getLongExtra("watchedDuration", 0));

        ((TabLayout) profile.findViewById(R.id.plansTab)).getTabAt(0).select();
        waitUntil(() -> profile.findViewById(R.id.correctPer) != null);
        // The two scores are summed: 15 in total, 8 correct, 6 wrong and 1 unattempted; 8 / 15 =
        // 53.3 is shown as 53%.
        assertEquals(List.of("53%", "15", "8", "6", "1", "53%"), List.of(text(profile, R.id.correctPer), text(profile, R.id.totalCount),
                text(profile, R.id.correctCount), text(profile, R.id.wrongCount), text(profile, R.id.unAttemptCount), text(profile, R.id.correctCountPer)));
        // Three arcs as start/length in degrees, each starting one degree past the previous end: 0
        // + 190 ends at 190 and the next starts at 191; 191 + 142 = 333 and the last starts at
        // 334.
        assertEquals(List.of("0/190", "191/142", "334/23"), ring(profile));
        assertEquals(List.of("Dravilia Learning", "001234567890", "DRAV0000123"), List.of(text(profile, R.id.bank_account_name),
                text(profile, R.id.bank_account_number), text(profile, R.id.bank_account_ifsc)));
        // Only the bought Banking plan is listed, its start and end days taken from the stored
        // plan's millisecond "at" and "end" values.
        RecyclerView bought = profile.findViewById(R.id.courseDtlRecyclerView);
        waitUntil(() -> bought.getChildCount() == 1);
        SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd");
        assertTrue(texts(bought.getChildAt(0)).containsAll(List.of("Banking", day.format(new Date(plan[0].get("at").getAsLong())),
                day.format(new Date(plan[0].get("end").getAsLong())))));

        profile.findViewById(R.id.view_all).performClick();
        waitUntil(() -> latestPopup() != null && latestPopup().isShowing());
        View popup = latestPopup().getContentView();
        RecyclerView all = popup.findViewById(R.id.allCourseDtlRecyclerView);
        // The popup lists all three course trees, and assertCourseRows checks bought and unbought
        // rows just as it does on the plans tab.
        assertEquals("DraviLia Courses(3)", text(popup, R.id.page_tittle));
        assertCourseRows(all, plan[0]);
        scrolledTo(all, "SSC").findViewById(R.id.get_it_now).performClick();
        assertPaymentFor(nextStarted(profile), "ct-ssc", "SSC");

        // Recreated by the system, as on rotation, the screen comes back with my videos.
        ActivityController<ProfileActivity> turned = Robolectric.buildActivity(ProfileActivity.class, intent).setup().recreate();
        waitUntil(() -> turned.get().findViewById(R.id.myVideosRecyclerView) != null
                && ((RecyclerView) turned.get().findViewById(R.id.myVideosRecyclerView)).getChildCount() == 1);
    }

    @Test
    public void plansTabMarksBoughtCoursesAndBuysAnother() throws Exception {
        JsonObject[] plan = new JsonObject[1];
        // The Banking plan is bought before start-up, so the plans tab marks it purchased.
        FragmentActivity main = courseChosen("SSC", () -> plan[0] = buy("ct-bank", "pl-bank-6"));
        tab(main, R.id.plansPage);
        RecyclerView list = main.getSupportFragmentManager().findFragmentByTag("PurchaseFragment").getView()
                .findViewById(R.id.allCourseDtlRecyclerView);
        assertCourseRows(list, plan[0]);
        // Railway is not bought, so it still offers Get it now, which opens payment for ct-rail.
        row(list, "Railway").findViewById(R.id.get_it_now).performClick();
        assertPaymentFor(nextStarted(main), "ct-rail", "Railway");
    }

    @Test
    public void durationsShowHoursOnlyWhenThereAreAny() {
        // Under an hour only minutes and seconds show, so 125 s is 02:05; 3725 s is 1 h 2 min 5 s,
        // so hours are added.
        assertEquals("02:05", BookmarkAdapter.getDuration(125));
        assertEquals("01:02:05", BookmarkAdapter.getDuration(3725));
        assertEquals("01:00:00", VideoSearchResultAdapter.getDuration(90000));
    }

    // ---- helpers ----

    private interface Earlier {
        /**
         * Lets set-up steps throw checked exceptions, which Runnable does not allow.
         */
        void run() throws Exception;
    }

    /** Starts the app for a new user, who first did what earlier does, and picks the course. */
    private static FragmentActivity courseChosen(String course, Earlier earlier) throws Exception {
        FragmentActivity main;
        // With no set-up, launchLoggedIn does the same log-in and splash start; with set-up, it
        // runs between log-in and splash so that the app's first loads see its data.
        if (earlier == null) {
            main = (FragmentActivity) launchLoggedIn();
        } else {
            logIn(newPhone());
            earlier.run();
            main = start(nextStarted(launch(SplashScreenActivity.class)));
        }
        RecyclerView courses = main.findViewById(R.id.recyclerview);
        // The course list fills asynchronously, so the row is waited for before the click.
        waitUntil(() -> row(courses, course) != null);
        row(courses, course).performClick();
        settle();
        return main;
    }

    private static void tab(Activity main, int item) {
        main.findViewById(item).performClick();
        settle();
    }

    /**
     * Searches only the rows currently laid out; a row scrolled off screen gives null.
     */
    private static View row(RecyclerView list, String text) {
        for (int i = 0; i < list.getChildCount(); i++)
            if (texts(list.getChildAt(i)).contains(text))
                return list.getChildAt(i);
        return null;
    }

    /** The row showing the text, scrolling the list to it as a user would. */
    private static View scrolledTo(RecyclerView list, String text) {
        // Scrolls one adapter position at a time and stops as soon as the row is laid out or every
        // position has been tried; idleFor lets each scroll lay out before the next check.
        for (int i = 0; row(list, text) == null && i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            idleFor(50);
        }
        return row(list, text);
    }

    private static String text(Activity a, int id) {
        return text(a.getWindow().getDecorView(), id);
    }

    private static String text(View v, int id) {
        // The view must be a TextView; a missing id throws NullPointerException.
        return ((android.widget.TextView) v.findViewById(id)).getText().toString();
    }

    private static List<String> tabTexts(TabLayout tabs) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < tabs.getTabCount(); i++)
            out.add(String.valueOf(tabs.getTabAt(i).getText()));
        return out;
    }

    private static List<String> dialogTexts() {
        Dialog d = ShadowDialog.getLatestDialog();
        // An empty list rather than null when no dialog is showing, so contains checks inside
        // waitUntil just keep polling.
        return d != null && d.isShowing() ? texts(d.getWindow().getDecorView()) : List.of();
    }

    private static PopupWindow latestPopup() {
        // Robolectric records popups on the application's shadow; this is null until a popup has
        // been shown.
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    /** The score ring's arcs as start/length in degrees. */
    private static List<String> ring(Activity a) {
        ViewGroup ring = a.findViewById(R.id.exam_score);
        List<String> out = new ArrayList<>();
        // Only ProgressBar children count as arcs; each is read as its rotation cut to an int and
        // its progress, e.g. "191/142".
        for (int i = 0; i < ring.getChildCount(); i++)
            if (ring.getChildAt(i) instanceof ProgressBar)
                out.add((int) ring.getChildAt(i).getRotation() + "/" + ((ProgressBar) ring.getChildAt(i)).getProgress());
        return out;
    }

    /** SSC and Railway offer their cheapest plan; Banking, bought, shows its purchase date. */
    private static void assertCourseRows(RecyclerView list, JsonObject plan) {
        // The Banking row shows the purchase day as dd MMM yyyy, taken from the plan's "at"
        // millis.
        String bought = new SimpleDateFormat("dd MMM yyyy").format(new Date(plan.get("at").getAsLong()));
        // Waits until the Banking row can be scrolled to and shows that date.
        waitUntil(() -> scrolledTo(list, "Banking") != null && texts(row(list, "Banking")).contains(bought));
        List<String> banking = texts(row(list, "Banking"));
        assertTrue(banking.toString(), banking.containsAll(List.of("Plan purchased", "Purchased for ", "₹799", "Purchased")));
        assertFalse(banking.contains("Get it now"));
        // Unbought rows show name, "Plans from ", two prices and a duration, then the buy button.
        assertEquals(List.of("SSC", "Plans from ", "₹1999", "₹999", "6 Months", "Get it now"), texts(scrolledTo(list, "SSC")));
        assertEquals(List.of("Railway", "Plans from ", "₹1199", "₹599", "3 Months", "Get it now"), texts(scrolledTo(list, "Railway")));
    }

    /** The video page of the course ct-ssc, opened at the video. */
    private static Intent assertVideoPage(Intent intent, String course, String videoId) {
        // courseId is always ct-ssc here because every test picks SSC, while courseTree is the
        // bookmarked course.
        assertEquals(VideoPageActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(List.of(course, "ct-ssc", videoId), List.of(intent.getStringExtra("courseTree"), intent.getStringExtra("courseId"),
                intent.getStringExtra("resumedVideoId")));
        return intent;
    }

    private static void assertPaymentFor(Intent intent, String courseId, String courseName) {
        assertEquals(List.of(PaymentActivity.class.getName(), courseId, courseName), List.of(intent.getComponent().getClassName(),
                intent.getStringExtra("courseId"), intent.getStringExtra("courseName")));
    }

    /** Bookmarks as another screen would, for the user logged in. */
    private static void bookmark(String type, String course, String video) throws Exception {
        // Map.of builds an immutable body with all four keys; courseTree is sent empty.
        Map<String, String> body = Map.of("bookmarkType", type, "course", course, "courseTree", "", "video", video);
        assertTrue(RestService.getCommonAPI().bookmark(body).execute().isSuccessful());
    }

    /** Pays for a plan through the gateway (marked paid here, as only a test may) and returns the plan bought. */
    private static JsonObject buy(String course, String plan) throws Exception {
        buyPlan(course, plan);
        String uid = user().get("_id").getAsString();
        // The first stored plan row whose user matches the current user's _id; orElseThrow fails
        // the test when the purchase left none.
        return backend.rows("plans").stream().filter(p -> uid.equals(p.get("user").getAsString())).findFirst().orElseThrow();
    }

    /** The logged-in user's stored row. */
    private static JsonObject user() throws Exception {
        String phone = RestService.getCommonAPI().getUserProfile().execute().body().getCurrentUser().getPhoneNumber();
        // The user is matched by phone number, the field that both the profile API and the users
        // rows carry.
        return backend.rows("users").stream().filter(u -> phone.equals(u.get("phoneNumber").getAsString())).findFirst().orElseThrow();
    }

    /** Drags the first row leftwards past the swipe threshold, as a finger does. */
    private static void swipeLeft(RecyclerView list) {
        View row = list.getChildAt(0);
        // Every event shares the down time t and moves on 10 ms per step, ending at t + 120 ms.
        long t = SystemClock.uptimeMillis();
        // Starts 10 px from the right edge at the row's vertical middle; with a 720 px list the
        // moves go to 638, 566 and so on, and the last reaches -10, a full list width to the left.
        float y = row.getTop() + row.getHeight() / 2f, x = list.getWidth() - 10;
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 10; i++) {
            list.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, x - i * list.getWidth() / 10f, y, 0));
            idleFor(10);
        }
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 120, MotionEvent.ACTION_UP, x - list.getWidth(), y, 0));
        // settle gives the swipe's delete request time to return and the list time to update.
        settle();
    }
}
