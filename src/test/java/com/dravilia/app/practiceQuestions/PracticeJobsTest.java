/*
 * Covers the practice-question screen opened from Home's tile, against a test backend whose
 * freeQuestions setting caps the free cards. `openPractice` launches the app, picks the first
 * course, runs a setup step that can change the limit or buy a plan, and only then taps the tile.
 * It builds the activity from the intent Home started and keeps its controller and ViewPager in
 * fields that the helpers share. Paging goes through `next` and `frames`, which advance the clock
 * and call `computeScroll` so each slide ends. The limit read at construction is restored after
 * each test, because the backend config outlives it.
 */
package com.dravilia.app.practiceQuestions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.dravilia.AppTestBase;
import com.dravilia.R;
import com.dravilia.app.payment.PaymentActivity;
import com.dravilia.services.RestService;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/**
 * Practice: cards from Home's tile (paging, answers, attempt counts), the paywall after the free
 * limit, search by text and subject, and reporting a mistake on a card.
 */
@org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.LEGACY)
public class PracticeJobsTest extends AppTestBase {

    /**
     * Setup lambdas need to throw checked exceptions, which Runnable does not allow.
     */
    private interface Step {
        void run() throws Exception;
    }

    private ActivityController<PracticeQuestionActivity> practice;
    private ViewPager pager;

    /**
     * JUnit 4 builds a new instance for each test, so this holds the limit as it was before the
     * test.
     */
    private final int freeQuestions = backend.config().get("freeQuestions").getAsInt();

    @After
    public void restoreFreeLimit() {
        setFreeQuestions(freeQuestions);
    }

    private static void setFreeQuestions(int count) {
        // The config is changed under the backend's own lock.
        synchronized (backend) {
            backend.config().addProperty("freeQuestions", count);
        }
    }

    /** Starts the app, picks the first course (SSC), runs the setup, then taps Home's practice tile. */
    private PracticeQuestionActivity openPractice(Step setup) throws Exception {
        Activity main = launchLoggedIn();
        RecyclerView courses = main.findViewById(R.id.recyclerview);
        // The course list fills from the backend, and the first card is SSC.
        waitUntil(() -> courses.getChildCount() > 0);
        courses.getChildAt(0).performClick();
        settle();
        // The setup runs after the course is picked but before the tile is tapped, so the practice
        // screen opens with the changed limit or plan.
        setup.run();
        ((FragmentActivity) main).getSupportFragmentManager().findFragmentByTag("HomeFragment").requireView()
                .findViewById(R.id.practiseQuestion).performClick();
        Intent intent = nextStarted(main);
        assertEquals("ct-ssc", intent.getStringExtra("SelectedCourseId"));
        // The activity is built from Home's intent, and the controller is kept so `finish` can run
        // its later lifecycle steps.
        practice = Robolectric.buildActivity(PracticeQuestionActivity.class, intent).setup();
        PracticeQuestionActivity p = practice.get();
        pager = p.findViewById(R.id.viewPager);
        // The loading screen goes away once the first page has been answered, whether or not it
        // holds any cards.
        waitUntil(() -> p.findViewById(R.id.loadingScreen).getVisibility() == View.GONE);
        settle();
        return p;
    }

    /** The frames a screen draws while a page slides in: the pager scrolls on each drawn one. */
    private void frames() {
        // 250 ms lets the click's paging start, and another 16 ms acts as one further frame. Each
        // `computeScroll` moves the pager, so it lands on the new page.
        idleFor(250);
        pager.computeScroll();
        idleFor(16);
        pager.computeScroll();
    }

    private void next(Activity p, int times) {
        for (int i = 0; i < times; i++) {
            p.findViewById(R.id.next).performClick();
            frames();
        }
    }

    private int cards() {
        // The adapter count is every card loaded so far, and pages append. For example, 25 becomes
        // 50 after the second page.
        return pager.getAdapter().getCount();
    }

    /** The shown card holding the question with this text. */
    private View card(String text) {
        // Only cards the pager currently holds as children are searched, so the card must be at or
        // near the current page.
        for (int i = 0; i < pager.getChildCount(); i++)
            if (((TextView) pager.getChildAt(i).findViewById(R.id.Question)).getText().toString().contains(text))
                return pager.getChildAt(i);
        throw new AssertionError("no card " + text);
    }

    private static int attempts() {
        // Returns -1 when no user row matches the stored userId, and 0 when the row has no
        // attemptedQuestions field.
        String id = prefs().getString("userId", "");
        return backend.rows("users").stream().filter(u -> id.equals(u.get("_id").getAsString())).findFirst()
                .map(u -> u.has("attemptedQuestions") ? u.get("attemptedQuestions").getAsInt() : 0).orElse(-1);
    }

    /** Leaves practice with Finish; the system then destroys it, and Home sends what is left. */
    private void finish(Activity p) {
        p.findViewById(R.id.finish).performClick();
        assertTrue(p.isFinishing());
        // Finish only marks the activity finishing. The controller runs pause, stop and destroy,
        // after which Home sends the remainder.
        practice.pause().stop().destroy();
        settle();
    }

    private static View sheet(FragmentActivity p, String tag) {
        // `settle` runs the pending fragment transaction first, so the tag lookup finds the sheet.
        settle();
        DialogFragment sheet = (DialogFragment) p.getSupportFragmentManager().findFragmentByTag(tag);
        assertTrue(sheet.getDialog().isShowing());
        return sheet.requireView();
    }

    private static void search(FragmentActivity p, String text, int subject) {
        p.findViewById(R.id.searchpractise).performClick();
        View sheet = sheet(p, "fragment_search");
        Spinner subjects = sheet.findViewById(R.id.subjectspinner);
        // Subjects load asynchronously, so the selection can only be set once the spinner has an
        // adapter.
        waitUntil(() -> subjects.getAdapter() != null);
        subjects.setSelection(subject);
        settle();
        ((TextView) sheet.findViewById(R.id.searchQuestion)).setText(text);
        sheet.findViewById(R.id.submit).performClick();
    }

    /**
     * A user who already saw SSC's free questions (10 here), none of them on its first page:
     * questions 40 to 49, found by a search.
     */
    private static void usedFreeSsc() throws Exception {
        setFreeQuestions(10);
        // The synchronous `execute()` finishes before practice opens. Page 1, sized 25, returns
        // exactly 10 questions for this text.
        assertEquals(10, RestService.getCommonAPI().sendSearch("warm-up 4", "ct-ssc", 1, 25).execute().body().getData().size());
    }

    private static void boughtBanking() throws Exception {
        // Buying the Banking plan makes that course show as purchased in the course list.
        buyPlan("ct-bank", "pl-bank-6");
    }

    @Test
    public void cardsFromHomeAnswerPageAndCountAttempts() throws Exception {
        PracticeQuestionActivity p = openPractice(() -> { });
        // The first page holds 25 cards, and no paywall is shown.
        assertEquals(25, cards());
        assertEquals(View.GONE, p.findViewById(R.id.purchaseScreen).getVisibility());

        // Question 1's answer is B: picking A marks A red with an X, B green, and locks the card.
        View card = card("warm-up 1:");
        card.findViewById(R.id.firstlay).performClick();
        TextView a = card.findViewById(R.id.option1), b = card.findViewById(R.id.option2);
        assertEquals("X", a.getText().toString());
        assertEquals(background(R.drawable.redbutton), a.getBackground().getConstantState());
        assertEquals(background(R.drawable.greenbutton), b.getBackground().getConstantState());
        for (int lay : new int[]{R.id.firstlay, R.id.secondlay, R.id.thirdlay, R.id.fourthlay})
            assertFalse(card.findViewById(lay).isClickable());

        // One step forward and one back lands on card 0 again.
        next(p, 1);
        p.findViewById(R.id.previous).performClick();
        frames();
        assertEquals(0, pager.getCurrentItem());
        // At card 6, seven cards have been shown. The backend counts 5 of them and the stored
        // practiceQuestionCount holds the other 2.
        next(p, 6);
        waitUntil(() -> attempts() == 5);
        assertEquals(2, prefs().getInt("practiceQuestionCount", 0));

        // Eighteen more steps reach card 24, the last of the first page, and that loads the second
        // page (25 to 50).
        next(p, 18);
        waitUntil(() -> cards() == 50);
        // One more step reaches card 25, so 26 cards have been shown. Finish sends the rest,
        // bringing attempts to 26 and the local count to 0.
        next(p, 1);
        finish(p);
        waitUntil(() -> attempts() == 26);
        assertEquals(0, prefs().getInt("practiceQuestionCount", -1));
    }

    private static Object background(int drawable) {
        // Drawable instances differ on each load, so backgrounds are compared by their constant
        // state.
        return ResourcesCompat.getDrawable(RuntimeEnvironment.getApplication().getResources(), drawable, null).getConstantState();
    }

    @Test
    public void afterTheFreeLimitBuyListsCoursesAndOpensPayment() throws Exception {
        PracticeQuestionActivity p = openPractice(() -> {
            usedFreeSsc();
            boughtBanking();
        });
        // With the free SSC questions used up, the paywall replaces the pager.
        assertEquals(View.VISIBLE, p.findViewById(R.id.purchaseScreen).getVisibility());
        assertEquals(View.GONE, pager.getVisibility());

        p.findViewById(R.id.buyCourseButton).performClick();
        waitUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null);
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        RecyclerView list = popup.findViewById(R.id.allCourseDtlRecyclerView);
        settle();
        // All three courses are listed, and the title ends with the count.
        assertEquals(3, list.getAdapter().getItemCount());
        assertTrue(((TextView) popup.findViewById(R.id.page_tittle)).getText().toString().endsWith("(3)"));
        View ssc = list.getChildAt(0), bank = list.getChildAt(1);
        assertTrue(texts(ssc).contains("SSC"));
        // Banking, bought in setup, is marked purchased and offers no buy button. SSC is still
        // offered.
        assertEquals(View.VISIBLE, bank.findViewById(R.id.plan_purchased).getVisibility());
        assertEquals(View.GONE, bank.findViewById(R.id.get_it_now).getVisibility());
        assertEquals(View.VISIBLE, ssc.findViewById(R.id.plan_not_purchased).getVisibility());

        ssc.findViewById(R.id.get_it_now).performClick();
        // Get it now opens PaymentActivity for that course, passing its id and name.
        Intent pay = nextStarted(p);
        assertEquals(PaymentActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals("ct-ssc", pay.getStringExtra("courseId"));
        assertEquals("SSC", pay.getStringExtra("courseName"));
    }

    @Test
    public void searchByTextAndSubjectReplacesTheCards() throws Exception {
        PracticeQuestionActivity p = openPractice(() -> { });
        p.findViewById(R.id.searchpractise).performClick();
        View sheet = sheet(p, "fragment_search");
        Spinner subjects = sheet.findViewById(R.id.subjectspinner);
        waitUntil(() -> subjects.getAdapter() != null);
        // The subject spinner holds 6 entries, and index 2 is General Awareness.
        assertEquals(6, subjects.getAdapter().getCount());
        assertEquals("General Awareness", subjects.getAdapter().getItem(2));
        // A blank text is refused in the sheet, which stays open.
        ((TextView) sheet.findViewById(R.id.searchQuestion)).setText("   ");
        sheet.findViewById(R.id.submit).performClick();
        assertEquals(p.getString(R.string.enter_search_text), ShadowToast.getTextOfLatestToast());
        assertTrue(((DialogFragment) p.getSupportFragmentManager().findFragmentByTag("fragment_search")).getDialog().isShowing());
        assertEquals(25, cards());

        sheet.findViewById(R.id.closedialog).performClick();
        search(p, "warm-up 1", 2);
        // A search replaces the first page, so a changed count shows its results have arrived.
        waitUntil(() -> cards() != 25);
        settle();
        // Between 1 and 10 cards match, and each one shown carries the text and Indian History.
        assertTrue(cards() > 0 && cards() < 11);
        for (int i = 0; i < pager.getChildCount(); i++) {
            assertTrue(texts(pager.getChildAt(i)).contains("Indian History"));
            assertTrue(((TextView) pager.getChildAt(i).findViewById(R.id.Question)).getText().toString().contains("warm-up 1"));
        }

        // A search with no results keeps the earlier cards and shows the backend's message
        // instead.
        int found = cards();
        search(p, "no such question", 0);
        waitUntil(() -> "No questions found".equals(dialogMessage()));
        assertEquals(found, cards());
    }

    @Test
    public void searchSheetClosedBeforeItsSubjectsArriveLeavesPracticeWorking() throws Exception {
        PracticeQuestionActivity p = openPractice(() -> { });
        p.findViewById(R.id.searchpractise).performClick();
        // Pending transactions are run so the sheet exists and can be dismissed at once.
        p.getSupportFragmentManager().executePendingTransactions();
        // Closed at once, before the subject list can answer.
        ((DialogFragment) p.getSupportFragmentManager().findFragmentByTag("fragment_search")).dismiss();
        p.getSupportFragmentManager().executePendingTransactions();
        settle();
        // A fresh search after that still loads cards, so the early dismissal left nothing broken.
        search(p, "warm-up 1", 0);
        waitUntil(() -> cards() != 25);
    }

    @Test
    public void reportAMistakeOnACardIsSent() throws Exception {
        PracticeQuestionActivity p = openPractice(() -> { });
        card("warm-up 1:").findViewById(R.id.feedback).performClick();
        View dialog = sheet(p, "quiz_fragment_report_mistake");
        assertTrue(((TextView) dialog.findViewById(R.id.videoTitle)).getText().toString().contains("warm-up 1:"));
        ((TextView) dialog.findViewById(R.id.feedback)).setText(" a ");
        // A feedback of only " a " is refused with a toast, and nothing is sent.
        dialog.findViewById(R.id.save).performClick();
        assertEquals("Enter valid feedback", ShadowToast.getTextOfLatestToast());

        ((TextView) dialog.findViewById(R.id.feedback)).setText("Option B is not the sum");
        dialog.findViewById(R.id.save).performClick();
        waitUntil(() -> "Successfully send feedback".equals(ShadowToast.getTextOfLatestToast()));
        JsonObject report = backend.rows("reports").stream()
                .filter(r -> "Option B is not the sum".equals(r.get("comment").getAsString())).findFirst().orElseThrow();
        // The report stores the card's quiz id, here the first SSC practice question.
        assertEquals("pq-ct-ssc-1", report.get("quizId").getAsString());
    }

    /**
     * With 30 free questions the second page has 5: the third is asked from the running total
     * (empty: the paywall), and swiping on at the last card while its next page is out asks once.
     */
    @Test
    public void pagesFollowTheRunningTotalAndAreAskedOnceUntilTheyArrive() throws Exception {
        PracticeQuestionActivity p = openPractice(() -> setFreeQuestions(30));
        // 23 steps reach card 23. The click then starts a move to card 24, the last of page one,
        // without frames.
        next(p, 23);
        p.findViewById(R.id.next).performClick();
        long t = SystemClock.uptimeMillis();
        float y = pager.getHeight() / 2f;
        // The drag runs from x 300 to -300 in steps of 20, at 20 ms apart, and is released at 600
        // ms. This swipes past the last card while its next page is being fetched.
        pager.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 300, y, 0));
        for (int x = 280; x > -300; x -= 20)
            pager.dispatchTouchEvent(MotionEvent.obtain(t, t + 300 - x, MotionEvent.ACTION_MOVE, x, y, 0));
        pager.dispatchTouchEvent(MotionEvent.obtain(t, t + 600, MotionEvent.ACTION_UP, -300, y, 0));
        frames();
        settle();
        // The second page adds only 5 cards, 30 free less the first 25.
        assertEquals(30, cards());

        // Five steps reach card 29. Stepping past it asks for a third page, which comes back
        // empty, so the paywall shows and the count stays 30.
        next(p, 5);
        settle();
        next(p, 1);
        assertEquals(30, cards());
        assertEquals(View.VISIBLE, p.findViewById(R.id.purchaseScreen).getVisibility());
    }

    /** After the remainder is sent from the last card, Home has nothing left to send again. */
    @Test
    public void remainderSentFromTheLastCardIsNotSentAgain() throws Exception {
        PracticeQuestionActivity p = openPractice(() -> { });
        search(p, "warm-up 5", 0);
        // This search returns 11 cards, so card 10 is the last one and stepping onto it asks for
        // more.
        waitUntil(() -> cards() == 11);
        next(p, 10);
        waitUntil(() -> cards() > 11);
        // All 11 cards shown are counted from the last card. Finish afterwards adds none and
        // leaves the local count at 0.
        assertEquals(11, attempts());
        finish(p);
        assertEquals(11, attempts());
        assertEquals(0, prefs().getInt("practiceQuestionCount", -1));
    }

    /** With nothing loaded (the free limit), a search still shows its cards. */
    @Test
    public void searchAfterAnEmptyFirstLoadShowsTheCards() throws Exception {
        PracticeQuestionActivity p = openPractice(PracticeJobsTest::usedFreeSsc);
        assertEquals(View.VISIBLE, p.findViewById(R.id.purchaseScreen).getVisibility());
        // The first load was empty because of the free limit. The search still creates the
        // adapter, shows 10 cards and hides the paywall.
        search(p, "warm-up 4", 0);
        waitUntil(() -> pager.getAdapter() != null);
        assertEquals(10, cards());
        assertEquals(View.VISIBLE, pager.getVisibility());
        assertNotEquals(View.VISIBLE, p.findViewById(R.id.purchaseScreen).getVisibility());
    }
}
