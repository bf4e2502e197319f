/*
 * Robolectric tests that drive the Exams tab from a logged-in launch through taking, pausing,
 * resuming and finishing an exam, and reporting a mistake. openExamsTab stores the main activity
 * and the tab's root view in fields, so it must run first; these fields are read again after the
 * exam screen closes, for example to check the resume list. startExam builds on it, opening an
 * exam's sheet and building the exam screen from the intent that Start fires. Results are checked
 * three ways: on the screens themselves, in the local store read through DBHandler, and in the
 * rows the test backend records. idleFor moves the app's clock, and assertAbout allows for the
 * timer's drift of up to 2 seconds.
 */
package com.dravilia.app.exams;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.dravilia.AppTestBase;
import com.dravilia.R;
import com.dravilia.app.mainActivity.MainActivity;
import com.dravilia.helper.DBHandler;
import com.dravilia.models.QuizExamResponse;
import com.dravilia.models.model.QuizExamScore;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;

/** The Exams tab jobs from the app's start: list, take, pause and resume, finish, report a mistake. */
@Config(qualifiers = "w360dp-h740dp")
public class ExamJobsTest extends AppTestBase {

    /**
     * Both fields are set by openExamsTab and stay usable after later screens finish, because the
     * tab belongs to main.
     */
    private Activity main;
    private View tab;

    /** From the app's start: pick the SSC course, open the Exams tab, wait for its three exams. */
    private void openExamsTab() throws Exception {
        main = launchLoggedIn();
        RecyclerView courses = main.findViewById(R.id.recyclerview);
        waitUntil(() -> courses.getChildCount() > 0);
        // Every row whose texts include "SSC" is clicked, not only the first.
        for (int i = 0; i < courses.getChildCount(); i++)
            if (texts(courses.getChildAt(i)).contains("SSC"))
                courses.getChildAt(i).performClick();
        settle();
        ((BottomNavigationView) main.findViewById(R.id.bottomNavigation)).setSelectedItemId(R.id.examsPage);
        settle();
        // requireView throws if the fragment has no view yet, which turns a missing tab into an
        // immediate failure.
        tab = ((FragmentActivity) main).getSupportFragmentManager().findFragmentByTag("ExamsFragment").requireView();
        RecyclerView list = tab.findViewById(R.id.examSeriesRecyclerView);
        // The wait requires exactly 3 rows; the tests that pick rows by position rely on this
        // count.
        waitUntil(() -> list.getChildCount() == 3);
    }

    /** Opens the Exams tab, taps the named exam, then Start on its sheet; builds the exam screen. */
    private ExamTestActivity startExam(String name) throws Exception {
        openExamsTab();
        RecyclerView list = tab.findViewById(R.id.examSeriesRecyclerView);
        for (int i = 0; i < list.getChildCount(); i++)
            if (String.join(" ", texts(list.getChildAt(i))).contains(name))
                list.getChildAt(i).findViewById(R.id.ll_item_testseriescard).performClick();
        // Start is tapped on the sheet that the row opened, and the exam screen is built from the
        // intent that tap fired.
        waitForDialog(R.id.start).findViewById(R.id.start).performClick();
        return start(nextStarted(main));
    }

    private static Dialog waitForDialog(int viewId) {
        // The checks for a shown dialog that holds the wanted view keep an earlier, dismissed
        // dialog from being returned while it is still the latest one.
        waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(viewId) != null);
        return ShadowDialog.getLatestDialog();
    }

    private static List<String> texts(Dialog dialog) {
        // The decor view covers the whole dialog window, so every text in the dialog is included.
        return texts(dialog.getWindow().getDecorView());
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    /** The built page of the exam screen that shows question {@code index}. */
    private static View page(ExamTestActivity test, int index) {
        ViewPager pager = test.findViewById(R.id.pager_questions);
        // Pages are found by question text taken from the adapter's list, because ViewPager builds
        // only the pages near the current one and its child order need not match adapter
        // positions.
        String question = TestExamPagerAdapter.Instance.quizExamList.get(index).getQuestion();
        for (int i = 0; i < pager.getChildCount(); i++)
            if (((TextView) pager.getChildAt(i).findViewById(R.id.question)).getText().toString().equals(question))
                return pager.getChildAt(i);
        // A question whose page is not currently built fails the test here rather than returning
        // null.
        throw new AssertionError("page " + index + " is not built");
    }

    private static void answer(ExamTestActivity test, int index, int radioId) {
        page(test, index).findViewById(radioId).performClick();
    }

    private static boolean checked(ExamTestActivity test, int index, int radioId) {
        return ((CompoundButton) page(test, index).findViewById(radioId)).isChecked();
    }

    private static Dialog openSheet(ExamTestActivity test) {
        test.findViewById(R.id.btnPause).performClick();
        // Waiting for the pause button ensures that the returned dialog is the pause sheet.
        return waitForDialog(R.id.pause_buuton);
    }

    private static Activity finish(ExamTestActivity test) throws Exception {
        openSheet(test).findViewById(R.id.finish_buuton).performClick();
        // The result screen is built from the intent that the exam screen started on finishing.
        return start(nextStarted(test));
    }

    /** Seconds of an "mm:ss" text. */
    private static int seconds(String mmss) {
        String[] parts = mmss.split(":");
        // Two numeric parts are required; for example, "09:58" gives 9*60+58 = 598, and a text
        // without ':' throws an ArrayIndexOutOfBoundsException.
        return Integer.parseInt(parts[0]) * 60 + Integer.parseInt(parts[1]);
    }

    /** The app's clock also moves while other threads sleep, so timings may run up to 2 s ahead. */
    private static void assertAbout(int expected, int actual) {
        // The tolerance applies in both directions; an expected value of 598 accepts anything from
        // 596 to 600.
        assertTrue("expected about " + expected + " but was " + actual, Math.abs(actual - expected) <= 2);
    }

    /** The review row at a position, scrolled into view. */
    private static View row(RecyclerView list, int position) {
        // Rows that are not laid out have no view holder, and findViewHolderForAdapterPosition
        // would return null without this scroll.
        list.scrollToPosition(position);
        settle();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Writes feedback into the open report dialog and saves it. */
    private static void report(Dialog dialog, String feedback) {
        ((EditText) dialog.findViewById(R.id.feedback)).setText(feedback);
        // Save is tapped right after the text is set, so the dialog's validation sees exactly this
        // feedback.
        dialog.findViewById(R.id.save).performClick();
    }

    private static JsonObject reportWith(String comment) {
        // Callers pass a comment made unique by nanoTime, so rows from earlier reports cannot
        // match; the first matching row is returned.
        waitUntil(() -> backend.rows("reports").stream().anyMatch(r -> comment.equals(r.get("comment").getAsString())));
        return backend.rows("reports").stream().filter(r -> comment.equals(r.get("comment").getAsString())).findFirst().get();
    }

    @Test
    public void examsTabListsExamsPagesOnAndStartsOne() throws Exception {
        openExamsTab();
        RecyclerView list = tab.findViewById(R.id.examSeriesRecyclerView);
        assertTrue(texts(list).toString(), texts(list.getChildAt(0)).contains("Exam 3 - SSC Mock Test 1"));
        ViewPager slider = tab.findViewById(R.id.imageSlider);
        assertEquals(2, slider.getAdapter().getCount());

        // Scrolling to the bottom asks for the next page, which adds no repeat of the loaded ones.
        NestedScrollView scroll = main.findViewById(R.id.nestedScrollView);
        // Here the view keeps its own layout size; the scroll goes to the content's bottom without
        // subtracting the viewport height.
        scroll.scrollTo(0, scroll.getChildAt(0).getBottom());
        // The frame draw that would report the scroll does not run here; report it as it would.
        ReflectionHelpers.callInstanceMethod(scroll.getViewTreeObserver(), "dispatchOnScrollChanged");
        View loading = tab.findViewById(R.id.idPBLoading);
        // The loading indicator is shown at once and hidden when the reply arrives; a count still
        // at 3 afterwards means the page added no repeats.
        assertEquals(View.VISIBLE, loading.getVisibility());
        waitUntil(() -> loading.getVisibility() == View.GONE);
        settle();
        assertEquals(3, list.getAdapter().getItemCount());

        list.getChildAt(1).findViewById(R.id.ll_item_testseriescard).performClick();
        Dialog sheet = waitForDialog(R.id.start);
        // The second row's sheet shows its name, a 05:00 duration and the Start button.
        assertTrue(texts(sheet).toString(), texts(sheet).containsAll(List.of("SSC Quant Sprint", "3", "05:00", "Start")));
        sheet.findViewById(R.id.start).performClick();
        Intent intent = nextStarted(main);
        assertEquals(ExamTestActivity.class.getName(), intent.getComponent().getClassName());
        ExamTestActivity test = start(intent);
        assertTrue(texts(test).toString(), texts(test).containsAll(List.of("SSC Quant Sprint", "Question 1")));
    }

    @Test
    public void takingAnExamMovesAnswersBookmarksAndTimesOut() throws Exception {
        ExamTestActivity test = startExam("SSC Mock Test 1");
        ViewPager pager = test.findViewById(R.id.pager_questions);
        CompoundButton bookmark = test.findViewById(R.id.btnBookmark);
        // After 2 seconds the timer reads about 598, which is 600 minus 2, so this exam runs for
        // 10 minutes.
        idleFor(2000);
        assertAbout(598, seconds(text(test, R.id.tv_timercount)));
        assertTrue(texts(page(test, 0)).containsAll(List.of("Which of these numbers is divisible by 3?", "124", "231", "502", "710")));

        answer(test, 0, R.id.question_b);
        test.findViewById(R.id.nextButton).performClick();
        assertEquals(1, pager.getCurrentItem());
        assertEquals("Question 2", text(test, R.id.tv_QuestionNo));
        // The bookmark is set on question 2; going back shows it unchecked on question 1, so each
        // question keeps its own mark.
        bookmark.performClick();
        test.findViewById(R.id.previousButton).performClick();
        assertEquals("Question 1", text(test, R.id.tv_QuestionNo));
        assertFalse(bookmark.isChecked());
        assertTrue(checked(test, 0, R.id.question_b));

        Dialog sheet = openSheet(test);
        // The sheet counts 1 answered question, 4 unanswered out of 5, and 1 bookmarked.
        assertEquals("1", text(sheet, R.id.attempted_count));
        assertEquals("4", text(sheet, R.id.unattempted_count));
        assertEquals("1", text(sheet, R.id.saved_count));
        // The grid shows 1-based numbers: tapping "3" opens the third question.
        GridView grid = sheet.findViewById(R.id.gv_questionCategory);
        // Grid position 2 is labelled "3", and tapping it moves the pager to position 2.
        View three = grid.getAdapter().getView(2, null, grid);
        assertEquals("3", ((TextView) three.findViewById(R.id.particular_question_redirect)).getText().toString());
        three.findViewById(R.id.ll_question).performClick();
        assertEquals(2, pager.getCurrentItem());
        assertEquals("Question 3", text(test, R.id.tv_QuestionNo));
        assertFalse(sheet.isShowing());
        // A jump shows the chosen question's own mark.
        grid = openSheet(test).findViewById(R.id.gv_questionCategory);
        // Grid position 1 is question 2, which was bookmarked earlier, so the bookmark shows as
        // checked after the jump.
        grid.getAdapter().getView(1, null, grid).findViewById(R.id.ll_question).performClick();
        assertTrue(bookmark.isChecked());

        // Time-out opens a sheet that neither its close button nor Back dismisses.
        idleFor(600_000);
        assertEquals("00:00", text(test, R.id.tv_timercount));
        Dialog timeout = waitForDialog(R.id.finish_buuton);
        timeout.findViewById(R.id.closeButton).performClick();
        // Both the close button and Back are tried, and the sheet is still showing after both.
        timeout.onBackPressed();
        assertTrue(timeout.isShowing());
    }

    @Test
    public void aPlanOnlyTestStartsFromTheExamsAndHomeTabsOnlyWithThePlan() throws Exception {
        openExamsTab();
        RecyclerView list = tab.findViewById(R.id.examSeriesRecyclerView);
        // The third row is the exam that needs a plan.
        View premium = list.getChildAt(2);
        assertTrue(texts(premium).toString(), String.join(" ", texts(premium)).contains("SSC History Drill"));
        premium.findViewById(R.id.ll_item_testseriescard).performClick();
        waitForDialog(R.id.start).findViewById(R.id.start).performClick();
        waitUntil(() -> "Buy a plan of this course to take this test".equals(dialogMessage()));
        ShadowDialog.getLatestDialog().dismiss();

        ((BottomNavigationView) main.findViewById(R.id.bottomNavigation)).setSelectedItemId(R.id.homePage);
        settle();
        RecyclerView home = ((FragmentActivity) main).getSupportFragmentManager().findFragmentByTag("HomeFragment")
                .requireView().findViewById(R.id.testSeriesRecyclerView);
        waitUntil(() -> home.getChildCount() == 3);
        assertTrue(texts(home.getChildAt(2)).contains("Exam 1 - SSC History Drill"));
        home.getChildAt(2).performClick();
        waitForDialog(R.id.start).findViewById(R.id.start).performClick();
        waitUntil(() -> "Buy a plan of this course to take this test".equals(dialogMessage()));
        // With no plan, the Start tap on Home starts no activity and shows only the message.
        assertNull(shadowOf(main).getNextStartedActivity());

        ShadowDialog.getLatestDialog().dismiss();
        // After the plan is bought, the same row and Start tap launch the exam, whose id is read
        // from the intent's "quizQuestions" extra.
        buyPlan("ct-ssc", "pl-ssc-6");
        home.getChildAt(2).performClick();
        waitForDialog(R.id.start).findViewById(R.id.start).performClick();
        assertEquals("ex-ssc-3", ((QuizExamResponse) nextStarted(main).getSerializableExtra("quizQuestions")).getId());
    }

    @Test
    public void pausedExamIsStoredListedAndContinuesWhereItStopped() throws Exception {
        ExamTestActivity test = startExam("SSC Mock Test 1");
        answer(test, 0, R.id.question_b);
        test.findViewById(R.id.nextButton).performClick();
        answer(test, 1, R.id.question_c);
        // Thirty seconds pass before the pause, so the stored time taken should be about 30.
        idleFor(30_000);
        openSheet(test).findViewById(R.id.pause_buuton).performClick();
        // Pausing closes the exam screen.
        assertTrue(test.isFinishing());

        DBHandler db = new DBHandler(test);
        // Paused exams are read back per course; this course's only entry is this exam.
        QuizExamResponse saved = db.getExamsList("ct-ssc").get(0);
        assertEquals(2, saved.getAttendedQuestionCount());
        int taken = saved.getPrvTimeTaken();
        assertAbout(30, taken);
        // The chosen option is stored per question; question index 1 holds "c".
        assertEquals("c", db.getQuestionsList("ex-ssc-1").getQuestions().get(1).getSelectedOption());

        settle();
        // The heading counts the stored paused exams, here 1.
        assertEquals("Resume Test Series(1)", ((TextView) tab.findViewById(R.id.recentExamHeading)).getText().toString());
        RecyclerView resume = tab.findViewById(R.id.resumeExamSeriesRecyclerView);
        waitUntil(() -> resume.getChildCount() == 1);
        assertTrue(texts(resume).contains("2 of 5 Questions"));
        resume.getChildAt(0).findViewById(R.id.imageView).performClick();
        Dialog sheet = waitForDialog(R.id.start);
        // The remaining time is 600 minus the stored seconds, formatted as the tab formats it;
        // taken 30 gives 570.
        String left = ExamsFragment.getDuration(600 - taken);
        assertTrue(texts(sheet).toString(), texts(sheet).containsAll(List.of("Continue", left, "5")));
        sheet.findViewById(R.id.start).performClick();

        ExamTestActivity again = start(nextStarted(main));
        // After answers on questions 1 and 2, the exam resumes at question 3, one past the last
        // answered question.
        assertEquals(2, ((ViewPager) again.findViewById(R.id.pager_questions)).getCurrentItem());
        assertEquals("Question 3", text(again, R.id.tv_QuestionNo));
        // The timer carries on from the time left rather than starting again at 10 minutes.
        assertAbout(600 - taken, seconds(text(again, R.id.tv_timercount)));
        again.findViewById(R.id.previousButton).performClick();
        assertTrue(checked(again, 1, R.id.question_c));
        again.findViewById(R.id.previousButton).performClick();
        assertTrue(checked(again, 0, R.id.question_b));

        // Finishing the resumed exam drops it from the store and the resume list.
        Activity result = finish(again);
        // The stored answers b and c both count as correct.
        assertEquals("2", text(result, R.id.correct_count));
        assertTrue(db.getExamsList("ct-ssc").isEmpty());
        settle();
        // With the store empty, the tab hides the resume section.
        assertEquals(View.GONE, tab.findViewById(R.id.ll_resumeExamList).getVisibility());
    }

    /** The first question answered and paused on counts as attended; leaving the tab lets go of it. */
    @Test
    public void pausingOnTheAnsweredFirstQuestionCountsItAndLeavingTheTabDropsTheListeners() throws Exception {
        ExamTestActivity test = startExam("SSC Mock Test 1");
        answer(test, 0, R.id.question_b);
        openSheet(test).findViewById(R.id.pause_buuton).performClick();
        // The answer is counted although the exam was paused on the same page, without moving on.
        assertEquals(1, new DBHandler(test).getExamsList("ct-ssc").get(0).getAttendedQuestionCount());

        settle();
        // Going back from main leaves the tab; afterwards both static listeners must be null.
        main.onBackPressed();
        settle();
        assertNull(ExamTestActivity.examFragmentListener);
        assertNull(MainActivity.loadMoreListener);
    }

    @Test
    public void finishedExamIsScoredReviewedAndStored() throws Exception {
        ExamTestActivity test = startExam("SSC Mock Test 1");
        answer(test, 0, R.id.question_b);
        test.findViewById(R.id.nextButton).performClick();
        answer(test, 1, R.id.question_a);
        idleFor(65_000);
        // By now question 1 has been answered b (right), question 2 answered a (wrong), and 65
        // seconds have passed.
        Activity result = finish(test);

        assertEquals("SSC Mock Test 1", text(result, R.id.content_lable));
        assertEquals("1", text(result, R.id.correct_count));
        assertEquals("1", text(result, R.id.wrong_count));
        assertEquals("3", text(result, R.id.unattemop_count));
        // One correct out of 5 gives 1/5, shown as "20 %".
        assertEquals("1/5", text(result, R.id.scoreValue));
        assertEquals("20 %", text(result, R.id.txtinprogressbar));
        assertAbout(65, seconds(text(result, R.id.timeTaken)));

        RecyclerView review = result.findViewById(R.id.rv_resultpage);
        // Each pair holds a filter's view id and its expected row count: 1 correct, 1 wrong, 3
        // unanswered, and all 5.
        int[][] filters = {{R.id.tv_correct, 1}, {R.id.tv_wrong, 1}, {R.id.tv_unattempted, 3}, {R.id.tv_all, 5}};
        for (int[] filter : filters) {
            result.findViewById(filter[0]).performClick();
            assertEquals(filter[1], review.getAdapter().getItemCount());
        }
        result.findViewById(R.id.tv_wrong).performClick();
        settle();
        // The wrong filter lists the question that was answered a.
        assertTrue(texts(review).contains("What is 20% of 150?"));

        QuizExamScore score = new DBHandler(result).getQuizAllExamScore().get(0);
        assertEquals("ex-ssc-1", score.getExamId());
        // The score is compared in the order total, unanswered, correct, wrong.
        assertEquals(List.of(5, 3, 1, 1), List.of(score.getTotalQCount(), score.getUnAttendQCount(), score.getCorrectCount(), score.getWrongCount()));
    }

    @Test
    public void mistakeIsReportedFromATestPageAndAResultRow() throws Exception {
        ExamTestActivity test = startExam("SSC Quant Sprint");
        page(test, 0).findViewById(R.id.iv_feedback_btn).performClick();
        Dialog dialog = waitForDialog(R.id.save);
        assertEquals("A price rises from 200 to 250. The rise is", text(dialog, R.id.videoTitle));
        report(dialog, " x ");
        // Feedback of " x " is rejected with a toast, and the dialog stays open for another try.
        assertEquals("Enter valid feedback", ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());
        String comment = "Two options are right " + System.nanoTime();
        report(dialog, comment);
        // The first question of exam ex-ssc-2 is reported under quizId ex-ssc-2-q0.
        assertEquals("ex-ssc-2-q0", reportWith(comment).get("quizId").getAsString());
        waitUntil(() -> "Successfully send feedback".equals(ShadowToast.getTextOfLatestToast()));

        Activity result = finish(test);
        RecyclerView review = result.findViewById(R.id.rv_resultpage);
        // Review row 1 is the second question, so its report carries the q1 id.
        row(review, 1).findViewById(R.id.iv_feedback_btn).performClick();
        dialog = waitForDialog(R.id.save);
        assertEquals("Which number is divisible by 11?", text(dialog, R.id.videoTitle));
        String second = "Typo in the question " + System.nanoTime();
        report(dialog, second);
        assertEquals("ex-ssc-2-q1", reportWith(second).get("quizId").getAsString());
    }

    @Test
    public void pausingAResumedExamAgainKeepsOneEntryAndAddsTheTime() throws Exception {
        ExamTestActivity test = startExam("SSC Mock Test 1");
        answer(test, 0, R.id.question_b);
        test.findViewById(R.id.nextButton).performClick();
        idleFor(20_000);
        openSheet(test).findViewById(R.id.pause_buuton).performClick();
        DBHandler db = new DBHandler(test);
        // The time stored at the first pause, about 20 seconds, is the base to which the second
        // session adds.
        int first = db.getExamsList("ct-ssc").get(0).getPrvTimeTaken();
        RecyclerView resume = tab.findViewById(R.id.resumeExamSeriesRecyclerView);
        waitUntil(() -> resume.getChildCount() == 1);
        resume.getChildAt(0).findViewById(R.id.imageView).performClick();
        waitForDialog(R.id.start).findViewById(R.id.start).performClick();

        // Resumed at question 2: it is answered and the exam paused again at the unanswered fourth.
        ExamTestActivity again = start(nextStarted(main));
        assertEquals("Question 2", text(again, R.id.tv_QuestionNo));
        // Question 2 is answered a; the two next taps skip question 3 and stop on question 4.
        answer(again, 1, R.id.question_a);
        again.findViewById(R.id.nextButton).performClick();
        again.findViewById(R.id.nextButton).performClick();
        idleFor(15_000);
        openSheet(again).findViewById(R.id.pause_buuton).performClick();

        settle();
        assertEquals("Resume Test Series(1)", ((TextView) tab.findViewById(R.id.recentExamHeading)).getText().toString());
        waitUntil(() -> resume.getChildCount() == 1 && texts(resume).contains("3 of 5 Questions"));
        List<QuizExamResponse> stored = db.getExamsList("ct-ssc");
        // Pausing a second time updates the single entry instead of adding another.
        assertEquals(1, stored.size());
        assertEquals(3, stored.get(0).getAttendedQuestionCount());
        int taken = stored.get(0).getPrvTimeTaken();
        // The stored time is the first pause's time plus the 15 seconds of this session.
        assertAbout(first + 15, taken);
        List<QuizExamResponse.Questions> questions = db.getQuestionsList("ex-ssc-1").getQuestions();
        assertEquals(List.of("b", "a"), List.of(questions.get(0).getSelectedOption(), questions.get(1).getSelectedOption()));
        resume.getChildAt(0).findViewById(R.id.imageView).performClick();
        // The continue sheet shows the time left after both sessions.
        assertTrue(texts(waitForDialog(R.id.start)).contains(ExamsFragment.getDuration(600 - taken)));
    }
}
