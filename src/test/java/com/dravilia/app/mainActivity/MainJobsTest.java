/*
 * Exercises a logged-in user's main screen under Robolectric: the course list, the image slider,
 * the dial and WhatsApp shortcuts, the home tab with its exams, recent videos and date filter, and
 * the videos tab down to topics and subtopics. startApp logs in a new user, can buy a plan first,
 * and returns the activity the splash screen starts. The helper methods wait until a tagged
 * fragment is visible, a RecyclerView row is bound or a dialog holds a given view, so assertions
 * read views only after asynchronous loading finishes. Outcomes are read from started intents and
 * their extras, toasts, dialogs, preferences and backend rows filtered to the current user.
 */
package com.dravilia.app.mainActivity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.dravilia.AppTestBase;
import com.dravilia.R;
import com.dravilia.app.home.HomeFragment;
import com.dravilia.app.splashScreen.SplashScreenActivity;
import com.dravilia.app.videoPage.VideoPageActivity;
import com.dravilia.constants.Constants;
import com.dravilia.helper.DBHandler;
import com.dravilia.models.QuizExamResponse;
import com.dravilia.services.RestService;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.stream.Collectors;

public class MainJobsTest extends AppTestBase {

    /**
     * The toast that the slider, the practise tile and the profile menu show before a course is
     * picked.
     */
    private static final String PLEASE_SELECT = "Please select a course";

    /** A new user logged in, with the given plan of the course bought (when not null), the app started. */
    private static Activity startApp(String tree, String plan) throws Exception {
        logIn(newPhone());
        if (plan != null) {
            buyPlan(tree, plan);
        }
        // For a logged-in user the splash screen starts the main activity, which is created and
        // returned.
        return start(nextStarted(launch(SplashScreenActivity.class)));
    }

    /**
     * Waits until the fragment with this tag exists and is visible, then returns its view; calling
     * requireView earlier would throw because the fragment has no view yet.
     */
    private static View fragmentView(Activity a, String tag) {
        FragmentManager fm = ((AppCompatActivity) a).getSupportFragmentManager();
        waitUntil(() -> fm.findFragmentByTag(tag) != null && fm.findFragmentByTag(tag).isVisible());
        return fm.findFragmentByTag(tag).requireView();
    }

    /**
     * Waits until the list has a laid-out holder at adapter position pos, so rows that load
     * asynchronously can be used; returns that row's item view.
     */
    private static View row(View root, int list, int pos) {
        RecyclerView rv = root.findViewById(list);
        waitUntil(() -> rv.findViewHolderForAdapterPosition(pos) != null);
        return rv.findViewHolderForAdapterPosition(pos).itemView;
    }

    private static View row(Activity a, int list, int pos) {
        // Searches the whole window, for lists that belong to an activity rather than a fragment.
        return row(a.getWindow().getDecorView(), list, pos);
    }

    /** Taps the course card at pos; returns the home tab's view. */
    private static View pick(Activity main, int pos) {
        // The course cards live in MainFragment; tapping one switches to HomeFragment, whose view
        // is awaited and returned.
        row(fragmentView(main, "MainFragment"), R.id.recyclerview, pos).performClick();
        return fragmentView(main, "HomeFragment");
    }

    /**
     * Performs the click and returns the next intent the activity started, so a test can check
     * where a tap leads.
     */
    private static Intent click(Activity a, View v) {
        v.performClick();
        return nextStarted(a);
    }

    private static void assertOpens(Intent intent, Class<?> type) {
        assertEquals(type.getName(), intent.getComponent().getClassName());
    }

    /**
     * Waits for the latest dialog to be showing and to contain the id, because sheets open after
     * their data arrives; returns that view.
     */
    private static View sheet(int id) {
        waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(id) != null);
        return ShadowDialog.getLatestDialog().findViewById(id);
    }

    private static String text(View v) {
        return ((TextView) v).getText().toString();
    }

    private static String text(View root, int id) {
        return text(root.findViewById(id));
    }

    private static BottomNavigationView tabs(Activity main) {
        return main.findViewById(R.id.bottomNavigation);
    }

    /**
     * Backend rows whose "user" field equals the userId the app saved, so rows left by earlier
     * test users are ignored.
     */
    private static List<JsonObject> mine(String table) {
        String uid = prefs().getString("userId", "");
        return backend.rows(table).stream().filter(r -> uid.equals(r.get("user").getAsString())).collect(Collectors.toList());
    }

    // ---- pick a course ----

    @Test
    public void pickACourseShowsPricesBuyNowAndTheHomeTab() throws Exception {
        // With no plan bought, the list is titled "Our Courses (3)" with SSC before Banking, and
        // the SSC card shows both prices and Buy Now.
        Activity main = startApp(null, null);
        View courses = fragmentView(main, "MainFragment");
        // Waiting for row 1 makes sure at least two cards are bound before all the texts are
        // collected.
        row(courses, R.id.recyclerview, 1);
        List<String> shown = texts(courses);
        assertTrue(shown.contains("Our Courses (3)"));
        assertTrue(shown.indexOf("SSC") < shown.indexOf("Banking"));
        assertTrue(texts(row(courses, R.id.recyclerview, 0)).containsAll(List.of("SSC", "₹999", "₹1999", "Buy Now")));

        // Buy Now on the second card passes that card's course id and name, ct-bank and Banking,
        // to PaymentActivity.
        Intent buy = click(main, row(courses, R.id.recyclerview, 1).findViewById(R.id.buyNow));
        assertOpens(buy, com.dravilia.app.payment.PaymentActivity.class);
        assertEquals("ct-bank", buy.getStringExtra("courseId"));
        assertEquals("Banking", buy.getStringExtra("courseName"));

        // Picking the first card stores ct-ssc as selectedCourseId and shows the tabs with Home
        // selected; the home tab's Buy Now passes the same id.
        View home = pick(main, 0);
        assertEquals("ct-ssc", prefs().getString("selectedCourseId", ""));
        assertEquals(View.VISIBLE, tabs(main).getVisibility());
        assertEquals(R.id.homePage, tabs(main).getSelectedItemId());
        assertEquals("SSC", text(home, R.id.courseName));
        assertEquals("₹999", text(home, R.id.price));
        assertEquals("ct-ssc", click(main, home.findViewById(R.id.buyNow)).getStringExtra("courseId"));
    }

    @Test
    public void aBoughtPlanShowsItsExpiryAndOpensThePremiumParts() throws Exception {
        // Buys plan pl-ssc-6 for SSC. The card then shows "179 days left" and an end date 180 days
        // from today, formatted dd MMM yyyy after a space, and no Buy Now, while the Banking card
        // still shows a price.
        Activity main = startApp("ct-ssc", "pl-ssc-6");
        View ssc = row(fragmentView(main, "MainFragment"), R.id.recyclerview, 0);
        waitUntil(() -> texts(ssc).contains("179 days left"));
        Calendar end = Calendar.getInstance();
        end.add(Calendar.DAY_OF_MONTH, 180);
        assertTrue(texts(ssc).contains(" " + android.text.format.DateFormat.format("dd MMM yyyy", end)));
        assertFalse(texts(ssc).contains("Buy Now"));
        assertTrue(texts(row(fragmentView(main, "MainFragment"), R.id.recyclerview, 1)).contains("₹799"));

        // With a plan, home shows paidLayout instead of buttonLayout, and the live-classes and
        // text-book tiles start activities with openVideo or openTextBook set.
        View home = pick(main, 0);
        assertEquals(View.VISIBLE, home.findViewById(R.id.paidLayout).getVisibility());
        assertEquals(View.GONE, home.findViewById(R.id.buttonLayout).getVisibility());
        assertTrue(click(main, home.findViewById(R.id.prv_live_classes)).getBooleanExtra("openVideo", false));
        assertTrue(click(main, home.findViewById(R.id.textBook)).getBooleanExtra("openTextBook", false));

        // The videos tab passes isCoursePurchased true, and with it the subtopic screen offers
        // unlimited practice questions instead of a count.
        tabs(main).setSelectedItemId(R.id.videosPage);
        Intent topics = click(main, row(fragmentView(main, "VideosFragment"), R.id.recyclerView, 0));
        assertTrue(topics.getBooleanExtra("isCoursePurchased", false));
        Activity topic = start(topics);
        Activity sub = start(click(topic, row(topic, R.id.recyclerView, 0)));
        waitUntil(() -> text(sub.getWindow().getDecorView(), R.id.practiseQuestionCount).startsWith("Unlimited"));
    }

    // ---- slider, WhatsApp, helpline ----

    @Test
    public void theSliderOpensVideosAndLiveClassesAndTheContactsWork() throws Exception {
        Activity main = startApp(null, null);
        ViewPager slider = fragmentView(main, "MainFragment").findViewById(R.id.imageSlider);
        PagerAdapter pages = slider.getAdapter();
        // Waits for all five slider pages before testing; the dial button then opens the dialer
        // with the helpline number.
        waitUntil(() -> pages.getCount() == 5);
        View home = pick(main, 0);
        Intent dial = click(main, home.findViewById(R.id.callButton));
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:919000000003", dial.getDataString());

        // Registers a stand-alone WhatsApp activity with an https VIEW filter in the shadow
        // package manager, so the menu item finds it and aims its chat intent at that package with
        // the configured number and offer text.
        ComponentName wa = new ComponentName("com.whatsapp", "com.whatsapp.Main");
        IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataScheme("https");
        shadowOf(main.getPackageManager()).addActivityIfNotPresent(wa);
        shadowOf(main.getPackageManager()).addIntentFilterForActivity(wa, filter);
        shadowOf(main).clickMenuItem(R.id.action_whatsapp);
        Intent chat = nextStarted(main);
        assertEquals("com.whatsapp", chat.getPackage());
        assertEquals("https://api.whatsapp.com/send?phone=919000000001&text=I need special offer", chat.getDataString());

        // The slider stands still while hidden behind a tab and moves on every 5 s when shown.
        int shown = slider.getCurrentItem();
        idleFor(12000);
        assertEquals(shown, slider.getCurrentItem());
        // Back from the home tab returns to MainFragment. After 5 s the slider is one page on,
        // wrapping with % 5 (page 4 goes to 0), and the offer banner opens the same chat as the
        // menu item.
        main.onBackPressed();
        View courses = fragmentView(main, "MainFragment");
        idleFor(5000);
        assertEquals((shown + 1) % 5, slider.getCurrentItem());
        assertEquals(chat.getDataString(), click(main, courses.findViewById(R.id.offerBanner)).getDataString());

        // instantiateItem builds a page's view so its click can be tested directly. Page 0 opens a
        // video with its resume and recommendation extras; page 3 opens the live class lv01 in the
        // YouTube player.
        Intent video = click(main, (View) pages.instantiateItem(new FrameLayout(main), 0));
        assertOpens(video, VideoPageActivity.class);
        assertEquals("vd-seat-1", video.getStringExtra("resumedVideoId"));
        assertEquals("co-seating", video.getStringExtra("courseTree"));
        assertEquals("ct-ssc", video.getStringExtra("courseId"));
        assertEquals("ct-bank", video.getStringExtra("recommendedVideoCourseTree"));
        assertEquals("Banking", video.getStringExtra("courseName"));
        Intent live = click(main, (View) pages.instantiateItem(new FrameLayout(main), 3));
        assertOpens(live, com.dravilia.app.youtubePlayer.YoutubePlayerActivity.class);
        assertEquals("lv01", live.getStringExtra("videoId"));
    }

    @Test
    public void withoutACourseTheMainScreenAsksForOneAndBackLeavesTheTabs() throws Exception {
        // Before any course is picked, the slider, the practise tile and the profile menu only
        // show the toast. The offer banner starts nothing because no WhatsApp activity is
        // registered in this test.
        Activity main = startApp(null, null);
        View courses = fragmentView(main, "MainFragment");
        PagerAdapter pages = ((ViewPager) courses.findViewById(R.id.imageSlider)).getAdapter();
        waitUntil(() -> pages.getCount() > 0);
        ((View) pages.instantiateItem(new FrameLayout(main), 0)).performClick();
        assertEquals(PLEASE_SELECT, ShadowToast.getTextOfLatestToast());
        // Clearing the recorded toast makes the next check fail unless that action shows its own
        // toast.
        ShadowToast.reset();
        courses.findViewById(R.id.practiseQuestion).performClick();
        assertEquals(PLEASE_SELECT, ShadowToast.getTextOfLatestToast());
        ShadowToast.reset();
        row(courses, R.id.recyclerview, 0);
        shadowOf(main).clickMenuItem(R.id.action_profile);
        assertEquals(PLEASE_SELECT, ShadowToast.getTextOfLatestToast());
        courses.findViewById(R.id.offerBanner).performClick();
        settle();
        assertNull("no WhatsApp here: nothing opens", shadowOf(main).getNextStartedActivity());

        // Picks Banking, the second card, so after Back that card carries the selected mark and
        // the SSC card does not.
        pick(main, 1);
        // An answer that comes after Back still hides the home tab's progress.
        HomeFragment home = (HomeFragment) ((AppCompatActivity) main).getSupportFragmentManager().findFragmentByTag("HomeFragment");
        home.showProgress();
        main.onBackPressed();
        settle();
        home.hideProgress();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // Back removes HomeFragment and hides the tabs. Because Banking stays remembered, the
        // profile menu now opens tab 0 with ct-bank instead of showing the toast.
        assertEquals(View.GONE, tabs(main).getVisibility());
        assertNull(((AppCompatActivity) main).getSupportFragmentManager().findFragmentByTag("HomeFragment"));
        assertEquals(View.VISIBLE, row(courses, R.id.recyclerview, 1).findViewById(R.id.selected).getVisibility());
        assertEquals(View.GONE, row(courses, R.id.recyclerview, 0).findViewById(R.id.selected).getVisibility());
        shadowOf(main).clickMenuItem(R.id.action_profile);
        Intent profile = nextStarted(main);
        assertEquals(0, profile.getIntExtra("tabIndex", -1));
        assertEquals("ct-bank", profile.getStringExtra("courseId"));
    }

    // ---- home tab ----

    @Test
    public void theHomeTabStartsAnExamAndOpensRecentVideosAndItsTiles() throws Exception {
        // Stores a video watched for 65 s before the launch so the home tab has a recent video to
        // list.
        DBHandler db = new DBHandler(RuntimeEnvironment.getApplication());
        db.addVideo("vd-divis-1", "co-divis", "ct-ssc");
        db.updateDuration("vd-divis-1", 65);
        Activity main = startApp(null, null);
        View home = pick(main, 0);
        // Exams are listed from the highest number down: Exam 3 at position 0 and Exam 1 at
        // position 2.
        assertEquals("Exam 3 - SSC Mock Test 1", text(row(home, R.id.testSeriesRecyclerView, 0), R.id.title));
        assertEquals("Exam 1 - SSC History Drill", text(row(home, R.id.testSeriesRecyclerView, 2), R.id.title));
        // Tapping an exam opens a sheet with its title, 5 questions and 10:00. Start passes those
        // 5 questions, isResumed false and the course id to ExamTestActivity.
        row(home, R.id.testSeriesRecyclerView, 0).performClick();
        assertEquals("SSC Mock Test 1", text(sheet(R.id.title)));
        assertEquals("5", text(sheet(R.id.questionCount)));
        assertEquals("10:00", text(sheet(R.id.minutes)));
        Intent exam = click(main, sheet(R.id.start));
        assertOpens(exam, com.dravilia.app.exams.ExamTestActivity.class);
        assertEquals(5, ((QuizExamResponse) exam.getSerializableExtra("quizQuestions")).getQuestions().size());
        assertFalse(exam.getBooleanExtra("isResumed", true));
        assertEquals("ct-ssc", exam.getStringExtra("selectedCourseId"));

        // Leaving a video page hands the watched time to the home tab, which uploads it.
        VideoPageActivity.recentVideoListener.onSaveRecentVideo();
        // The recent row passes the stored id, the 65 s watched time as a long, the course tree
        // and the course id; the local video table is empty afterwards.
        Intent recent = click(main, row(home, R.id.recentVideos, 0));
        assertOpens(recent, VideoPageActivity.class);
        assertEquals("vd-divis-1", recent.getStringExtra("resumedVideoId"));
        assertEquals(65L, recent.getLongExtra("watchedDuration", 0));
        assertEquals("co-divis", recent.getStringExtra("courseTree"));
        assertEquals("ct-ssc", recent.getStringExtra("courseId"));
        assertTrue(db.getVideos().isEmpty());

        // The practise tile uses the key "SelectedCourseId" with a capital S, unlike search's
        // "selectedCourseId". View All opens profile tab 1, and the video tile switches the bottom
        // tab to Videos.
        assertEquals("ct-ssc", click(main, home.findViewById(R.id.practiseQuestion)).getStringExtra("SelectedCourseId"));
        assertOpens(click(main, home.findViewById(R.id.current_affairs)), com.dravilia.app.currentAffairs.CurrentAffairs.class);
        Intent profile = click(main, home.findViewById(R.id.viewAll));
        assertEquals(1, profile.getIntExtra("tabIndex", -1));
        assertEquals("ct-ssc", profile.getStringExtra("courseId"));
        home.findViewById(R.id.video).performClick();
        fragmentView(main, "VideosFragment");
        assertEquals(R.id.videosPage, tabs(main).getSelectedItemId());
    }

    @Test
    public void withoutAPlanLiveClassesAndTextBooksShowThePurchaseMessage() throws Exception {
        Activity main = startApp(null, null);
        View home = pick(main, 0);
        // Without a plan, both premium tiles open a list whose first item shows the purchase
        // message; the dialog is dismissed so the next tile's message is seen fresh.
        for (int tile : new int[]{R.id.prv_live_classes, R.id.textBook}) {
            Activity premium = start(click(main, home.findViewById(tile)));
            row(premium, R.id.recyclerView, 0).performClick();
            waitUntil(() -> "You should purchase any of the course".equals(dialogMessage()));
            ShadowDialog.getLatestDialog().dismiss();
        }
    }

    @Test
    public void theHomeTabFiltersByDateResumesPausedExamsAndUploadsPendingCounts() throws Exception {
        // Before the launch, stores a paused exam together with the questions fetched for it from
        // the backend, a video that was never played, and 7 pending practice answers.
        logIn(newPhone());
        QuizExamResponse paused = RestService.getCommonAPI().getExamDetails("ex-ssc-2", "questions").execute().body();
        DBHandler db = new DBHandler(RuntimeEnvironment.getApplication());
        db.addExam("ct-ssc", "ex-ssc-2", 100, "SSC Quant Sprint", 3, 1, 300);
        db.addQuestion("ex-ssc-2", paused.getQuestions());
        db.addVideo("vd-pct-2", "co-pct", "ct-ssc");
        prefs().edit().putInt("practiceQuestionCount", 7).apply();
        Activity main = start(nextStarted(launch(SplashScreenActivity.class)));
        View home = pick(main, 0);

        // The home tab must upload the pending 7 as the user's attemptedQuestions on the backend
        // and reset the local counter to 0.
        waitUntil(() -> prefs().getInt("practiceQuestionCount", -1) == 0);
        assertEquals(7, backend.rows("users").stream().filter(u -> u.get("_id").getAsString().equals(prefs().getString("userId", "")))
                .findFirst().get().get("attemptedQuestions").getAsInt());

        // A video never played (0 s) is dropped, not uploaded.
        VideoPageActivity.recentVideoListener.onSaveRecentVideo();
        assertTrue(db.getVideos().isEmpty());
        settle();
        assertTrue(mine("progress").isEmpty());

        // The heading counts one paused exam. Its sheet shows Continue, 03:20 (200 s) left and 3
        // questions, and continuing passes isResumed true with that exam's id.
        assertEquals("Resume Test Series(1)", text(home, R.id.recentExamHeading));
        row(home, R.id.resumeExamSeriesRecyclerView, 0).findViewById(R.id.imageView).performClick();
        assertEquals("Continue", text(sheet(R.id.start)));
        assertEquals("03:20", text(sheet(R.id.minutes)));
        assertEquals("3", text(sheet(R.id.questionCount)));
        Intent resumed = click(main, sheet(R.id.start));
        assertTrue(resumed.getBooleanExtra("isResumed", false));
        assertEquals("ex-ssc-2", ((QuizExamResponse) resumed.getSerializableExtra("quizQuestions")).getId());

        // Waits until all three exams are bound so the later count of 3 after clearing is a real
        // restore.
        row(home, R.id.testSeriesRecyclerView, 2);
        home.findViewById(R.id.calender).performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DAY_OF_MONTH, -1);
        picker.updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
        // Confirms yesterday's date under a default locale with non-ASCII digits, so the filter
        // must still read the date correctly; finally puts the old locale back for the tests that
        // follow.
        Locale locale = Locale.getDefault();
        Locale.setDefault(new Locale("ar", "EG"));  // a locale whose digits aren't ASCII
        try {
            picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            idleFor(10);
        } finally {
            Locale.setDefault(locale);
        }
        // The filter leaves one exam, now titled "Exam 1 - SSC Quant Sprint", and shows the clear
        // button; clearing brings back all three and hides the button.
        RecyclerView exams = home.findViewById(R.id.testSeriesRecyclerView);
        waitUntil(() -> exams.getAdapter().getItemCount() == 1);
        assertEquals("Exam 1 - SSC Quant Sprint", text(row(home, R.id.testSeriesRecyclerView, 0), R.id.title));
        assertEquals(View.VISIBLE, home.findViewById(R.id.search_clear).getVisibility());
        home.findViewById(R.id.search_clear).performClick();
        waitUntil(() -> exams.getAdapter().getItemCount() == 3);
        assertEquals(View.GONE, home.findViewById(R.id.search_clear).getVisibility());
    }

    // ---- videos tab ----

    @Test
    public void theVideosTabLeadsToTopicsAndSubTopics() throws Exception {
        Activity main = startApp(null, null);
        pick(main, 0);
        // Search from the main menu passes the picked course. On the videos tab, row 0 opens
        // subject sb-quant with isCoursePurchased false, since no plan was bought.
        shadowOf(main).clickMenuItem(R.id.action_search);
        Intent search = nextStarted(main);
        assertOpens(search, com.dravilia.app.search.SearchActivity.class);
        assertEquals("ct-ssc", search.getStringExtra("selectedCourseId"));
        tabs(main).setSelectedItemId(R.id.videosPage);
        View videos = fragmentView(main, "VideosFragment");
        assertEquals("General Awareness", text(row(videos, R.id.recyclerView, 1), R.id.textView));
        Intent topics = click(main, row(videos, R.id.recyclerView, 0));
        assertEquals("sb-quant", topics.getStringExtra("subjectId"));
        assertEquals("ct-ssc", topics.getStringExtra("courseId"));
        assertFalse(topics.getBooleanExtra("isCoursePurchased", true));

        Activity topic = start(topics);
        // Topic rows show subtopic and class counts: Number System has 2 subtopics and 4 classes,
        // and tapping it opens its subtopics with topicId tp-number.
        View number = row(topic, R.id.recyclerView, 0);
        assertEquals("Number System", text(number, R.id.title));
        assertEquals("2", text(number, R.id.supTopicCount));
        assertEquals("4", text(number, R.id.classCount));
        assertEquals("Percentages", text(row(topic, R.id.recyclerView, 1), R.id.title));
        shadowOf(topic).clickMenuItem(R.id.action_search);
        assertEquals("ct-ssc", nextStarted(topic).getStringExtra("selectedCourseId"));
        Intent subs = click(topic, number);
        assertEquals("tp-number", subs.getStringExtra("topicId"));

        Activity sub = start(subs);
        // The subtopic screen repeats the topic's totals, and its first card shows 2 classes
        // lasting 16:00. Whitespace in the practice label is collapsed before comparing, so line
        // breaks or doubled spaces do not matter.
        View card = row(sub, R.id.recyclerView, 0);
        View root = sub.getWindow().getDecorView();
        assertEquals("2", text(root, R.id.supTopicCount));
        assertEquals("4", text(root, R.id.classesCount));
        assertEquals("2 Classes", text(card, R.id.classCount));
        assertEquals("16:00", text(card, R.id.videoDuration));
        assertEquals("50 questions for your course (SSC)", text(root, R.id.practiseQuestionCount).replaceAll("\\s+", " "));
        assertEquals("Divisibility Rules", text(card, R.id.title));
        assertEquals("ct-ssc", click(sub, root.findViewById(R.id.practice)).getStringExtra("SelectedCourseId"));
        shadowOf(sub).clickMenuItem(R.id.action_search);
        assertEquals("ct-ssc", nextStarted(sub).getStringExtra("selectedCourseId"));

        // Bookmarks the card once with each of the three types, waiting each time for the success
        // toast. The backend then holds exactly those three rows for this user, in that order, all
        // for course co-divis.
        int[] types = {R.id.capsule, R.id.mustWatch, R.id.watchLater};
        for (int n = 0; n < types.length; n++) {
            ShadowToast.reset();
            card.findViewById(R.id.bookmark).performClick();
            sheet(types[n]).performClick();
            waitUntil(() -> "Successfully added bookmark".equals(ShadowToast.getTextOfLatestToast()));
        }
        assertEquals(List.of("Capsule co-divis", "MustWatch co-divis", "WatchLater co-divis"), mine("bookmarks").stream()
                .map(b -> b.get("bookmarkType").getAsString() + " " + b.get("course").getAsString()).collect(Collectors.toList()));

        // Share starts a chooser whose wrapped intent under EXTRA_INTENT carries the share URL
        // followed by the course tree and the course id.
        Intent share = click(sub, card.findViewById(R.id.share)).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("Learn this topic with Dravilia: " + Constants.SHARE_URL + "co-divis/ct-ssc", share.getStringExtra(Intent.EXTRA_TEXT));
        // Tapping the card itself opens the video page with the tree, the course id and the course
        // name.
        Intent video = click(sub, card);
        assertOpens(video, VideoPageActivity.class);
        assertEquals("co-divis", video.getStringExtra("courseTree"));
        assertEquals("ct-ssc", video.getStringExtra("courseId"));
        assertEquals("SSC", video.getStringExtra("courseName"));
    }
}
