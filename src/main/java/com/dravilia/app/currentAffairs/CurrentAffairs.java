/*
 * Drives a screen with two news carousels, a row of ten recent dates and a paged quiz list; only
 * the current affairs carousel advances on its own. onCreate wires the views, then asks the
 * presenter for current affairs, latest tips and the first quiz page, and the results come back
 * through the view callbacks. Quiz items live in one list shared with the quiz adapter, so the
 * activity changes it in place and tells the adapter which range changed. Scrolling to the bottom
 * fetches the next quiz page, using the list size as the offset. Choosing a date from the row or
 * the picker replaces the list with that day's quiz and stops further paging.
 */
package com.dravilia.app.currentAffairs;

import android.annotation.SuppressLint;
import android.app.DatePickerDialog;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.dravilia.app.common.BaseActivity;
import com.dravilia.databinding.ActivityCurrentAffairsBinding;
import com.dravilia.models.response.CurrentAffairsResponse;
import com.dravilia.models.response.LatestNews;
import com.dravilia.models.response.QuizResponse;
import com.dravilia.models.response.QuizResponseDetails;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.Timer;
import java.util.TimerTask;

public class CurrentAffairs extends BaseActivity implements CurrentAffairsView {
    private CurrentAffairsPresenter presenter;
    private ActivityCurrentAffairsBinding binding;

    private CurrentAffairsQuizAdapter currentAffairsQuizAdapter;

    /**
     * Backing list handed to the quiz adapter in setUpQuiz; it is cleared and refilled in place,
     * never reassigned, so the adapter keeps reading the same list.
     */
    private List<QuizResponseDetails> quizResponseDetails;

    /**
     * Index of the news page the timer last moved to.
     */
    private int currentPage = 0;
    /**
     * Set true when a quiz page arrives, and false while a page is loading or once a date is
     * chosen, so the scroll listener asks for one page at a time.
     */
    private boolean loadMore = false;

    /**
     * Offset of the first item in the quiz page being requested, also used as the start index of
     * the insertion notice.
     */
    private int skip = 0;

    /**
     * Quiz count reported by the server; paging stops once the list holds this many.
     */
    private int total = 0;
    private final Calendar calendar = Calendar.getInstance();
    /**
     * Today's day, month and year, used only as the date picker's initial selection.
     */
    private int day;
    private int month;
    private int year;

    /**
     * Built on the first tap and reused by later taps.
     */
    private DatePickerDialog picker;
    /**
     * Moves the news pager; cancelled when the screen is destroyed.
     */
    private Timer timer;
    /**
     * True once a date's quiz is shown, so a quiz page that arrives later is dropped.
     */
    private boolean byDate = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityCurrentAffairsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setSupportActionBar(binding.toolbar);
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        quizResponseDetails = new ArrayList<>();
        day = calendar.get(Calendar.DAY_OF_MONTH);
        month = calendar.get(Calendar.MONTH);
        year = calendar.get(Calendar.YEAR);
        presenter = new CurrentAffairsPresenter(this);
        presenter.setView(this);

        binding.datepickerdialog.setOnClickListener(view -> {
            if (picker == null) {
                picker = new DatePickerDialog(CurrentAffairs.this,
                        (view1, year, monthOfYear, dayOfMonth) -> {
                            // monthOfYear is zero-based, so 1 is added; month index 2 with day 5
                            // formats as the year followed by -03-05. Locale.ENGLISH keeps the
                            // digits ASCII whatever the device locale.
                            String date = String.format(Locale.ENGLISH, "%d-%02d-%02d", year, monthOfYear + 1, dayOfMonth);
                            presenter.getQuizByDate(date);
                        }, year, month, day);
                // Future days cannot be picked.
                picker.getDatePicker().setMaxDate(System.currentTimeMillis());
            }
            picker.show();
        });

        // Load the next page once the scroll view reaches its bottom
        binding.nestedScrollView.getViewTreeObserver().addOnScrollChangedListener(() -> {
            // Bottom of the last child minus the bottom edge of the visible area; zero means the
            // view is scrolled to its end.
            if ((binding.nestedScrollView.getChildAt(binding.nestedScrollView.getChildCount() - 1).getBottom()
                    - (binding.nestedScrollView.getHeight() + binding.nestedScrollView.getScrollY())) == 0) {
                // Before the first page arrives, loadMore is false and total is 0, so nothing is
                // requested; afterwards the size check stops paging once every reported item is
                // loaded.
                if (loadMore) {
                    if (quizResponseDetails.size() < total) {
                        onLoadMore();
                    }
                }
            }
        });
        // The quiz adapter must exist before currentQuizSuccess notifies it, so setup comes before
        // the requests.
        setUpQuiz();
        setUpDateList();
        presenter.getCurrentAffairs();
        presenter.getLatestTips();
        // The first page starts at offset 0 and uses the presenter's progress indicator; later
        // pages use the inline spinner instead.
        presenter.getQuiz(skip, true);
    }

    private void onLoadMore() {
        loadMore = false;
        binding.idPBLoading.setVisibility(View.VISIBLE);
        // The current list size is the offset: with 5 items loaded, the next request skips 5.
        skip = quizResponseDetails.size();
        presenter.getQuiz(skip, false);

    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        // The toolbar up arrow closes the screen.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    void setUpDateList() {
        // Tapping a date in the row goes down the same path as the picker.
        DateAdapter dateAdapter = new DateAdapter(this, date -> {
            presenter.getQuizByDate(date);
        });
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 1, LinearLayoutManager.HORIZONTAL, false);
        binding.datarecyclerview.setLayoutManager(gridLayoutManager);
        binding.datarecyclerview.setAdapter(dateAdapter);
        // Position 9 is today in DateAdapter, so the row opens scrolled to its last item.
        gridLayoutManager.scrollToPosition(9);
    }


    @Override
    public void latestNewsSuccess(LatestNews news) {
        // A new adapter is built for each response and replaces the pager's content; the dots are
        // then bound to the pager.
        LatestTipAdapter latestTipAdapter = new LatestTipAdapter(this, news.getLatestNewsDetails());
        binding.currentAffairsNewsPager.setAdapter(latestTipAdapter);
        binding.currentAffairsNewsTabDots.setupWithViewPager(binding.currentAffairsNewsPager);
    }

    @Override
    public void currentAffairsSuccess(CurrentAffairsResponse currentAffairsResponse) {
        CurrentAffairsNewsAdapter currentAffairsNewsAdapter = new CurrentAffairsNewsAdapter(this, currentAffairsResponse.data);
        binding.latestNewsViewPager.setAdapter(currentAffairsNewsAdapter);
        binding.latestNewsTabDots.setupWithViewPager(binding.latestNewsViewPager);

        // Auto-advance the news pager, wrapping around at the end
        timer = new Timer();
        TimerTask timerTask = new TimerTask() {
            @Override
            public void run() {
                // The timer runs on its own thread, and pager changes must happen on the main
                // thread.
                runOnUiThread(() -> {
                    // At the last page it wraps to 0; otherwise it steps on from the pager's
                    // actual item. With 4 items the pages go 1, 2, 3, then back to 0.
                    if (currentPage == currentAffairsResponse.data.size() - 1) {
                        currentPage = 0;
                    } else if (currentPage == currentAffairsResponse.data.size()) {
                        currentPage = 0;
                    } else {
                        currentPage = binding.latestNewsViewPager.getCurrentItem() + 1;
                    }
                    binding.latestNewsViewPager.setCurrentItem(currentPage, true);
                });
            }
        };
        // First move after 500 ms, then one every 5000 ms.
        timer.scheduleAtFixedRate(timerTask, 500, 5000);
    }

    void setUpQuiz() {
        currentAffairsQuizAdapter = new CurrentAffairsQuizAdapter(this, quizResponseDetails);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        binding.Quizrecyclerview.setLayoutManager(linearLayoutManager);
        binding.Quizrecyclerview.setAdapter(currentAffairsQuizAdapter);
    }

    @Override
    public void currentQuizSuccess(QuizResponse response) {
        // Only the spinner is cleared; the list and the paging state stay as they are.
        if (byDate) {
            binding.idPBLoading.setVisibility(View.GONE);
            return;
        }
        total = response.total;
        loadMore = true;
        binding.idPBLoading.setVisibility(View.GONE);
        quizResponseDetails.addAll(response.getData());
        // Only the appended range is announced, from skip to the end: with skip 5 and 10 items now
        // held, 5 items are inserted at index 5.
        currentAffairsQuizAdapter.notifyItemRangeInserted(skip, quizResponseDetails.size() - skip);
    }

    @SuppressLint("NotifyDataSetChanged")
    @Override
    public void quizByDateSuccess(List<QuizResponseDetails> quizResponseDetails) {
        // Paging stays off for as long as a date's list is shown.
        loadMore = false;
        byDate = true;
        // Cleared and refilled rather than replaced, because the adapter holds this same list.
        this.quizResponseDetails.clear();
        this.quizResponseDetails.addAll(quizResponseDetails);
        if (this.quizResponseDetails.isEmpty()) {
            binding.tvNoQuizFound.setVisibility(View.VISIBLE);
        } else {
            binding.tvNoQuizFound.setVisibility(View.GONE);
        }
        // The whole list may have changed, so the adapter is fully refreshed.
        currentAffairsQuizAdapter.notifyDataSetChanged();
    }

    @Override
    protected void onDestroy() {
        // timer is created only once current affairs have loaded, so it can still be null here.
        if (timer != null)
            timer.cancel();
        super.onDestroy();
    }

}
