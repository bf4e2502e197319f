/*
 * Robolectric tests that drive the current-affairs screen from a logged-in launch through Home's
 * tile, using helpers inherited from AppTestBase to wait, settle and build started screens. Each
 * test begins with open(), which returns the screen only after the first quiz page has arrived.
 * From there the tests check the flash-card pager, the latest-tips pager, paging of the daily quiz
 * and the answer colours after a tap, and how picking a date replaces the quiz list.
 * scrollToBottom stands in for a user's fling, so that the screen's scroll listener sees the
 * list's end.
 */
package com.dravilia.app.currentAffairs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.ImageView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.dravilia.AppTestBase;
import com.dravilia.R;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.util.Collections;

/** Current affairs from Home's tile: flash cards, latest tips, daily quiz, quiz by date. */
public class CurrentAffairsJobsTest extends AppTestBase {

    /** Starts the app, picks the first course and taps Home's current-affairs tile. */
    private static CurrentAffairs open() throws Exception {
        Activity main = launchLoggedIn();
        RecyclerView courses = main.findViewById(R.id.recyclerview);
        // Waits for course rows first, because getChildAt(0) is null until the list has laid out a
        // row.
        waitUntil(() -> courses.getChildCount() > 0);
        courses.getChildAt(0).performClick();
        settle();
        main.findViewById(R.id.current_affairs).performClick();
        // nextStarted(main) yields the intent that the tile tap fired, and start turns it into the
        // screen under test.
        CurrentAffairs screen = start(nextStarted(main));
        RecyclerView quiz = screen.findViewById(R.id.Quizrecyclerview);
        // Every test relies on this wait; the daily-quiz test, for example, expects exactly 5
        // items on arrival.
        waitUntil(() -> quiz.getAdapter().getItemCount() > 0);
        settle();
        return screen;
    }

    private static int quizCount(Activity screen) {
        // Counts adapter items, not child views, so items that are not yet laid out are still
        // counted.
        return ((RecyclerView) screen.findViewById(R.id.Quizrecyclerview)).getAdapter().getItemCount();
    }

    /** Scrolls the page to its bottom as a user's fling would, then lets the app react. */
    private static void scrollToBottom(Activity screen) {
        NestedScrollView scroll = screen.findViewById(R.id.nestedScrollView);
        // Nothing has given the view a size, so it is measured and laid out at a fixed 480x800;
        // without this getHeight() is 0 and the scroll target overshoots.
        scroll.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        scroll.layout(0, 0, 480, 800);
        // The target is the content's bottom minus the viewport height; a content bottom of 2000
        // gives scrollY 1200, the last position where the viewport reaches the end.
        scroll.scrollTo(0, scroll.getChildAt(0).getBottom() - scroll.getHeight());
        // No frame is drawn, so scroll-changed listeners are not told of the scroll; the call is
        // made by reflection because the method is not public.
        ReflectionHelpers.callInstanceMethod(scroll.getViewTreeObserver(), "dispatchOnScrollChanged");
        settle();
    }

    @Test
    public void flashCardsShowImageAndTitlePagesAndAdvance() throws Exception {
        CurrentAffairs screen = open();
        ViewPager pager = screen.findViewById(R.id.latestNewsViewPager);
        // The tab dots must match the pager's 4 pages, one dot per page.
        assertEquals(4, pager.getAdapter().getCount());
        assertEquals(4, ((TabLayout) screen.findViewById(R.id.latestNewsTabDots)).getTabCount());
        // Page 0 is an image item: its picture, no title. Page 1 a text item: title over a background.
        View image = pager.getChildAt(0), text = pager.getChildAt(1);
        // The picture arrives asynchronously, so the test waits for the drawable instead of
        // asserting it at once.
        waitUntil(() -> ((ImageView) image.findViewById(R.id.flashbackground)).getDrawable() != null);
        assertTrue(texts(image).isEmpty());
        assertEquals(Collections.singletonList("Central bank keeps the repo rate unchanged"), texts(text));
        assertNotNull(((ImageView) text.findViewById(R.id.flashbackground)).getDrawable());
        // Nothing here changes the page; the pager must move from 0 to 1 on its own.
        waitUntil(() -> pager.getCurrentItem() == 1);
    }

    @Test
    public void latestTipsShowImageAndTitleAndASwipedOutPageIsNotDoubled() throws Exception {
        CurrentAffairs screen = open();
        ViewPager pager = screen.findViewById(R.id.currentAffairsNewsPager);
        assertEquals(3, pager.getAdapter().getCount());
        assertEquals(3, ((TabLayout) screen.findViewById(R.id.currentAffairsNewsTabDots)).getTabCount());
        View first = pager.getChildAt(0);
        assertEquals(Collections.singletonList("Revise formulas every morning for ten minutes"), texts(first));
        // A tip's picture sits in the flashheading view, not in flashbackground as on a flash
        // card.
        waitUntil(() -> ((ImageView) first.findViewById(R.id.flashheading)).getDrawable() != null);
        // Out of the pager's reach and back: the first tip is there once.
        pager.setCurrentItem(2, false);
        settle();
        pager.setCurrentItem(0, false);
        settle();
        assertEquals(1, Collections.frequency(texts(pager), "Revise formulas every morning for ten minutes"));
        // After returning to page 0 only it and its neighbour, page 1, remain built.
        assertEquals(2, pager.getChildCount());
    }

    @Test
    public void dailyQuizPagesOnScrollAndATapRevealsTheAnswers() throws Exception {
        CurrentAffairs screen = open();
        assertEquals(5, quizCount(screen));
        scrollToBottom(screen);
        // The first page holds 5 questions, and the scroll-triggered page adds 3 more, giving 8.
        waitUntil(() -> quizCount(screen) == 8);
        RecyclerView quiz = screen.findViewById(R.id.Quizrecyclerview);
        ChipGroup first = quiz.getChildAt(0).findViewById(R.id.answerlayout);
        ChipGroup second = quiz.getChildAt(1).findViewById(R.id.answerlayout);
        // The colour of an untouched question's chip is the baseline that the end of the test
        // compares against.
        int grey = colour(second, 0);
        first.getChildAt(0).performClick();
        int green = screen.getColor(R.color.dark_green), red = screen.getColor(R.color.red);
        // "Which planet is known as the Red Planet?": Mars (second) is right.
        assertEquals(red, colour(first, 0));
        assertEquals(green, colour(first, 1));
        assertEquals(red, colour(first, 2));
        assertEquals(red, colour(first, 3));
        // The second question keeps its baseline colour, so a tap reveals answers for its own
        // question only.
        assertEquals(grey, colour(second, 1));
    }

    private static int colour(ChipGroup group, int i) {
        // Reads the default colour of the chip background's ColorStateList; the cast requires the
        // group's children to be OptionButton.
        return ((OptionButton) group.getChildAt(i)).getChipBackgroundColor().getDefaultColor();
    }

    @Test
    public void quizByDateReplacesTheListAndStopsPaging() throws Exception {
        CurrentAffairs screen = open();
        RecyclerView days = screen.findViewById(R.id.datarecyclerview);
        View today = null;
        // If no row shows "Today", today stays null and the click below throws a
        // NullPointerException.
        for (int i = 0; i < days.getChildCount(); i++)
            if (texts(days.getChildAt(i)).contains("Today"))
                today = days.getChildAt(i).findViewById(R.id.dateSelection);
        today.performClick();
        waitUntil(() -> quizCount(screen) == 3);
        // A page asked before the date was picked arrives late: the date's quiz stays as it is.
        CurrentAffairsPresenter late = new CurrentAffairsPresenter(screen);
        late.setView(screen);
        late.getQuiz(5, false);
        settle();
        assertEquals(3, quizCount(screen));
        // Scrolling to the end again requests nothing, because the count is still 3 afterwards.
        scrollToBottom(screen);
        settle();
        assertEquals(3, quizCount(screen));
        View none = screen.findViewById(R.id.tvNoQuizFound);
        assertEquals(View.GONE, none.getVisibility());

        // The picker allows no future day; an old date has no quiz.
        screen.findViewById(R.id.datepickerdialog).performClick();
        // The tap shows the picker, which is the latest dialog; the cast fails if any other dialog
        // was shown.
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        assertTrue(picker.getDatePicker().getMaxDate() <= System.currentTimeMillis());
        // updateDate takes a 0-based month, so 0 is January.
        picker.getDatePicker().updateDate(2001, 0, 15);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitUntil(() -> quizCount(screen) == 0);
        assertEquals(View.VISIBLE, none.getVisibility());
    }
}
