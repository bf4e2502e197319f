/*
 * Runs a timed exam whose serialized data, resume flag and course id arrive as intent extras,
 * showing one question per ViewPager page while a countdown shows the remaining time.
 * Previous/next buttons and a question grid in a bottom sheet move between pages, keeping the
 * question-number label and bookmark toggle matched to the current page. The bottom sheet either
 * finishes, which opens the result screen, or pauses, which stores progress and elapsed time
 * through DBHandler and tells the static listeners before closing. Answers and bookmarks are read
 * back from TestExamPagerAdapter.Instance and the static QuestionCategoryAdapter.quizExamList
 * rather than from the list received at start.
 */
package com.dravilia.app.exams;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;

import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.dravilia.R;
import com.dravilia.app.common.BaseActivity;
import com.dravilia.helper.DBHandler;
import com.dravilia.models.QuizExamResponse;
import com.dravilia.models.QuizExamResponse.Questions;
import com.dravilia.utils.DialogUtils;

import java.util.ArrayList;
import java.util.Objects;

public class ExamTestActivity extends BaseActivity implements IExamActivityView {
    private ViewPager pager_questions;
    private MyCountDownTimer countDownTimer;
    private TextView tv_QuestionNo, tv_timercount;
    private ArrayList<Questions> quizExamList;
    private QuizExamResponse qzExamResponse;
    private Dialog dialog;
    private BottomSheetDialog bottomSheetDialog;
    private ExamActivityPresenter presenter;
    /**
     * Seconds elapsed in this session only, rewritten on every timer tick; pausing adds it to
     * prvTimeTaken and finishing passes it to the result screen.
     */
    private long timeTaken;
    /**
     * Set once the countdown ends; from then on previous/next only reopen the non-closable bottom
     * sheet.
     */
    private boolean isTimeout = false;
    private DBHandler dbHandler;
    /**
     * When true, finishing deletes the stored paused copy of this exam and sends onRemoved to the
     * listeners.
     */
    private boolean isResumed;
    private String selectedCourseId;
    private ToggleButton btnBookmark;

    /**
     * Either listener may be null; each call site checks before sending onPaused or onRemoved.
     */
    public static ExamPauseListener examFragmentListener;
    public static ExamPauseListener homeFragmentListener;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.exam_take_test_question);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        ActionBar actionbar = getSupportActionBar();
        Objects.requireNonNull(actionbar).setDisplayHomeAsUpEnabled(true);
        // Any exception while reading extras or wiring views is printed, and the remaining setup
        // steps are skipped.
        try {
            Bundle bundle = getIntent().getExtras();
            qzExamResponse = (QuizExamResponse) bundle.getSerializable("quizQuestions");
            isResumed = bundle.getBoolean("isResumed");
            selectedCourseId = bundle.getString("selectedCourseId");
            quizExamList = qzExamResponse.getQuestions();
            // Duration is the exam's remaining seconds converted to milliseconds; the long literal
            // makes the product long. Example: time 600 and prvTimeTaken 150 give 450 s, so 450000
            // ms ticking every 1000 ms.
            countDownTimer = new MyCountDownTimer((qzExamResponse.getTime() - qzExamResponse.getPrvTimeTaken()) * 1000L, 1000);
            dbHandler = new DBHandler(getApplicationContext());
            presenter = new ExamActivityPresenter(this);
            presenter.setView(this);
            pager_questions = findViewById(R.id.pager_questions);
            ImageButton btnPrevious = findViewById(R.id.previousButton);
            ImageButton btnNext = findViewById(R.id.nextButton);
            ImageView btnPause = findViewById(R.id.btnPause);
            btnBookmark = findViewById(R.id.btnBookmark);
            tv_QuestionNo = findViewById(R.id.tv_QuestionNo);
            tv_timercount = findViewById(R.id.tv_timercount);
            TextView tvExamName = findViewById(R.id.exam_question);

            countDownTimer.start();
            // The label is 1-based and matches the page chosen in setUpQuestionSlider, which opens
            // at index attendedQuestionCount. Example: 3 attended gives page index 3 and label
            // "4".
            if (qzExamResponse.getAttendedQuestionCount() == 0) {
                tv_QuestionNo.setText(getString(R.string.question_no_dynamic, String.valueOf(1)));
            } else {
                tv_QuestionNo.setText(getString(R.string.question_no_dynamic, String.valueOf(qzExamResponse.getAttendedQuestionCount() + 1)));
            }
            tvExamName.setText(qzExamResponse.getName());
            btnPrevious.setOnClickListener(v -> {
                if (isTimeout) {
                    showBottomSheetDialog(false);
                    return;
                }
                int position = pager_questions.getCurrentItem();
                // The bookmark toggle is set only after the page moves, because its change
                // listener writes to the item at getCurrentItem; reversed, the new page's state
                // would be copied onto the page being left.
                if (position > 0) {
                    pager_questions.setCurrentItem(position - 1);
                    btnBookmark.setChecked(quizExamList.get(position-1).getIsBookMarked());
                }
                // Same as position > 0; the label then shows the 1-based number of the previous
                // page. Example: from index 2 the pager moves to index 1 and the label reads "2".
                if ((position + 1) > 1) {
                    tv_QuestionNo.setText(getString(R.string.question_no_dynamic, String.valueOf((position + 1) - 1)));
                }
            });
            btnNext.setOnClickListener(v -> {
                if (isTimeout) {
                    showBottomSheetDialog(false);
                    return;
                }
                int position = pager_questions.getCurrentItem();
                // On any page but the last, moves forward and labels the new page 1-based (index 0
                // to 1 shows "2"); on the last page it opens the closable sheet unless one is
                // already showing.
                if (position < (quizExamList.size() - 1)) {
                    pager_questions.setCurrentItem(position + 1);
                    tv_QuestionNo.setText(getString(R.string.question_no_dynamic, String.valueOf((position + 1) + 1)));
                    if ((position + 1) < quizExamList.size()) {
                        btnBookmark.setChecked(quizExamList.get(position + 1).getIsBookMarked());
                    }
                } else {
                    if (bottomSheetDialog == null || !bottomSheetDialog.isShowing()) {
                        showBottomSheetDialog(true);
                    }
                }
            });
            btnPause.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    showBottomSheetDialog(true);
                }
            });
            // Writes the bookmark into the pager adapter's list; setChecked calls elsewhere also
            // pass through here whenever the state actually changes.
            btnBookmark.setOnCheckedChangeListener((compoundButton, isChecked) -> {
                int position = pager_questions.getCurrentItem();
                TestExamPagerAdapter.Instance.quizExamList.get(position).setIsBookMarked(isChecked);
            });
            setUpQuestionSlider();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Builds a fresh sheet on each call, replacing the field. With isClosable false the back key
     * and close icon do nothing, so after timeout only Finish or Pause leave it.
     */
    public void showBottomSheetDialog(boolean isClosable) {
        if (!isFinishing()) {
            bottomSheetDialog = new BottomSheetDialog(this) {
                @Override
                public void onBackPressed() {
                    if (isClosable) {
                        super.onBackPressed();
                    }
                }
            };
            bottomSheetDialog.setContentView(R.layout.exam_pause_finish_dialog);
            bottomSheetDialog.setCanceledOnTouchOutside(false);
            ImageView imageView = bottomSheetDialog.findViewById(R.id.closeButton);
            TextView attemptCount = bottomSheetDialog.findViewById(R.id.attempted_count);
            TextView unAttemptCount = bottomSheetDialog.findViewById(R.id.unattempted_count);
            TextView tvSaveCount = bottomSheetDialog.findViewById(R.id.saved_count);
            GridView gv_questionCategory = bottomSheetDialog.findViewById(R.id.gv_questionCategory);
            AppCompatButton btnFinish = bottomSheetDialog.findViewById(R.id.finish_buuton);
            AppCompatButton btnPause = bottomSheetDialog.findViewById(R.id.pause_buuton);

            // Reloads the list from the pager adapter so answers and bookmarks made on the pages
            // are what gets saved or counted.
            quizExamList = TestExamPagerAdapter.Instance.quizExamList;
            Objects.requireNonNull(btnFinish).setOnClickListener(v -> {
                countDownTimer.cancel();
                bottomSheetDialog.dismiss();
                saveExamUserQuizSuccess(quizExamList);
            });
            Objects.requireNonNull(btnPause).setOnClickListener(view -> {
                countDownTimer.cancel();
                int currentIndex = pager_questions.getCurrentItem();
                // Count the current question as attended only if it has been answered
                if (currentIndex >= qzExamResponse.getAttendedQuestionCount()) {
                    if (qzExamResponse.getQuestions().get(currentIndex).getSelectedOption() != null && !qzExamResponse.getQuestions().get(currentIndex).getSelectedOption().equalsIgnoreCase("")) {
                        qzExamResponse.setAttendedQuestionCount(currentIndex + 1);
                    } else {
                        qzExamResponse.setAttendedQuestionCount(currentIndex);
                    }
                }
                // Accumulates total elapsed seconds across sessions, e.g. 150 stored plus 200 this
                // session gives 350, so a later resume starts its timer at time minus 350.
                qzExamResponse.setPrvTimeTaken(qzExamResponse.getPrvTimeTaken() + (int) timeTaken);
                // Stores the exam summary and its questions before the listeners are told and the
                // screen closes.
                dbHandler.addExam(selectedCourseId, qzExamResponse.getId(), qzExamResponse.getPrvTimeTaken(), qzExamResponse.getName(), qzExamResponse.getQuestions().size(), qzExamResponse.getAttendedQuestionCount(), qzExamResponse.getTime());
                dbHandler.addQuestion(qzExamResponse.getId(), quizExamList);
                if (examFragmentListener != null)
                    examFragmentListener.onPaused(qzExamResponse, isResumed);
                if (homeFragmentListener != null)
                    homeFragmentListener.onPaused(qzExamResponse, isResumed);
                if (bottomSheetDialog != null) {
                    bottomSheetDialog.dismiss();
                }
                finish();
            });
            // The grid reports a 1-based question number; the page index is one less, and the
            // toggle is set after the move for the same reason as the arrow buttons.
            QuestionCategoryAdapter adapter = new QuestionCategoryAdapter(quizExamList, quizExamList.size(), this, quizIdx -> {
                tv_QuestionNo.setText(getString(R.string.question_no_dynamic, String.valueOf(quizIdx)));
                pager_questions.setCurrentItem(quizIdx - 1);
                btnBookmark.setChecked(quizExamList.get(quizIdx - 1).getIsBookMarked());
                if (bottomSheetDialog != null) {
                    bottomSheetDialog.dismiss();
                }
            });
            Objects.requireNonNull(imageView).setOnClickListener(v -> {
                if (isClosable) {
                    bottomSheetDialog.dismiss();
                }
            });
            Objects.requireNonNull(gv_questionCategory).setAdapter(adapter);
            // The counts below read the adapter's static list, set by the grid adapter, not the
            // local copy.
            quizExamList = QuestionCategoryAdapter.quizExamList;
            // A question counts as attempted when selectedOption is non-null and non-empty, so
            // attempted plus unattempted equals the list size; bookmarks are counted separately.
            // Example: 10 questions, 6 answered, 2 bookmarked show 6, 4 and 2.
            int attemptedCount = 0, unAttemptedCount = 0, savedCount = 0;
            for (int i = 0; i < quizExamList.size(); i++) {
                if (quizExamList.get(i).getSelectedOption() != null && !quizExamList.get(i).getSelectedOption().equalsIgnoreCase("")) {
                    attemptedCount++;
                } else {
                    unAttemptedCount++;
                }
                if (quizExamList.get(i).getIsBookMarked()) {
                    savedCount++;
                }
            }
            Objects.requireNonNull(attemptCount).setText(String.valueOf(attemptedCount));
            Objects.requireNonNull(unAttemptCount).setText(String.valueOf(unAttemptedCount));
            Objects.requireNonNull(tvSaveCount).setText(String.valueOf(savedCount));
            bottomSheetDialog.show();
        }
    }

    /**
     * Inner class so each tick can update timeTaken and the timer label of this screen.
     */
    public class MyCountDownTimer extends CountDownTimer {
        private final long totalTime;

        public MyCountDownTimer(long startTime, long interval) {
            super(startTime, interval);
            // Stored in whole seconds to match timeTaken and prvTimeTaken.
            totalTime = startTime / 1000;
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Remaining milliseconds are truncated to seconds before subtracting. Example:
            // totalTime 450 and 449300 ms left give 449, so timeTaken is 1.
            timeTaken = totalTime - millisUntilFinished / 1000;
            // Splits the remaining time for display: 449300 ms gives 7 minutes and 29 seconds,
            // shown as "07:29".
            long mins = (millisUntilFinished / 60000);
            long secs = millisUntilFinished % 60000 / 1000;
            tv_timercount.setText(String.format("%02d:%02d", mins, secs));
        }

        @Override
        public void onFinish() {
            // Set before the sheet opens so the arrow buttons reopen it instead of navigating; UI
            // work is skipped when the screen is already finishing.
            isTimeout = true;
            if (!isFinishing()) {
                tv_timercount.setText("00:00");
                showBottomSheetDialog(false);
                countDownTimer.cancel();
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Leaving through this confirmation stores nothing, unlike the Pause button in the bottom
        // sheet.
        DialogUtils.showConfirm(this, "Are you sure you want to exit without saving", value -> {
            if (value) {
                super.onBackPressed();
            }
        });
    }

    @Override
    protected void onDestroy() {
        // The timer and the static adapter would otherwise keep this closed screen.
        if (countDownTimer != null)
            countDownTimer.cancel();
        // Clears the static adapter only if it is still this screen's own, so an adapter installed
        // by a newer screen is kept.
        if (pager_questions != null && TestExamPagerAdapter.Instance == pager_questions.getAdapter())
            TestExamPagerAdapter.Instance = null;
        super.onDestroy();
    }

    private void setUpQuestionSlider() {
        try {
            // Empties the list held by any earlier adapter instance before the new adapter
            // replaces it.
            if (TestExamPagerAdapter.Instance != null) {
                TestExamPagerAdapter.Instance.quizExamList = new ArrayList<>();
            }
            TestExamPagerAdapter pagerAdapter = new TestExamPagerAdapter(this, quizExamList, this::showReportMistakeDialog);
            pager_questions.setAdapter(pagerAdapter);
            pager_questions.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                public void onPageScrollStateChanged(int arg0) {
                }

                public void onPageScrolled(int arg0, float arg1, int arg2) {

                }

                public void onPageSelected(int arg0) {
                }
            });
            // Opens at the first question not yet counted as attended, which is index 0 for a new
            // exam.
            pager_questions.setCurrentItem(qzExamResponse.getAttendedQuestionCount());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Callback from the presenter after sendMistake completes successfully.
     */
    @Override
    public void reportedMistakeSuccess() {
        Toast.makeText(this, "Successfully send feedback", Toast.LENGTH_SHORT).show();
    }

    /**
     * The dialog is created and laid out once, then reused; each call clears the feedback box,
     * sets the title and rebinds the buttons so Save sends the current question id.
     */
    public void showReportMistakeDialog(final String title, final String qid) {
        try {
            if (dialog == null) {
                dialog = new Dialog(this);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setCancelable(false);
                dialog.setContentView(R.layout.report_mistake_layout);
                WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
                lp.copyFrom(dialog.getWindow().getAttributes());
                lp.width = WindowManager.LayoutParams.MATCH_PARENT;
                lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
                lp.gravity = Gravity.CENTER;
                dialog.getWindow().setAttributes(lp);
            }

            EditText feedback = dialog.findViewById(R.id.feedback);
            TextView videoTitle = dialog.findViewById(R.id.videoTitle);
            TextView heading = dialog.findViewById(R.id.heading);
            heading.setText("Please report your feedback regarding the below question");
            feedback.setText("");
            AppCompatButton cancel = dialog.findViewById(R.id.cancel);
            AppCompatButton save = dialog.findViewById(R.id.save);
            videoTitle.setText(title);
            cancel.setOnClickListener(v -> dialog.dismiss());
            save.setOnClickListener(v -> {
                final String feedbackString = feedback.getText().toString().trim();
                // Feedback shorter than two characters after trimming is rejected and the dialog
                // stays open.
                if (feedbackString.length() < 2) {
                    Toast.makeText(ExamTestActivity.this, "Enter valid feedback", Toast.LENGTH_SHORT).show();
                } else {
                    Objects.requireNonNull(dialog).dismiss();
                    presenter.sendMistake(feedbackString, qid);
                }
            });
            dialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Starts the result screen with the exam, the answered list and this session's timeTaken;
     * prvTimeTaken travels inside qzExamResponse. A resumed exam is then dropped from storage and
     * the listeners are told before this screen finishes.
     */
    @Override
    public void saveExamUserQuizSuccess(ArrayList<Questions> quizExamList) {
        Intent intent = new Intent(this, ExamResultActivity.class);
        intent.putExtra("qzExamResponse", qzExamResponse);
        intent.putExtra("quizExamList", quizExamList);
        intent.putExtra("timeTaken", timeTaken);
        startActivity(intent);
        if (isResumed) {
            dbHandler.removeExam(qzExamResponse.getId());
            if (examFragmentListener != null)
                examFragmentListener.onRemoved(qzExamResponse.getId());
            if (homeFragmentListener != null)
                homeFragmentListener.onRemoved(qzExamResponse.getId());
        }
        finish();
    }
}
