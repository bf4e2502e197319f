/*
 * Shows the result of a finished quiz. It reads the answered questions, the quiz and the time
 * taken from the launching intent, and sorts the questions into correct, wrong and unattempted
 * lists. It then fills the score, percentage and time views and saves the counts through
 * DBHandler. Four tabs swap which list feeds recyclerContent, the list shown by ExamResultAdapter.
 * A row's report action opens a reused dialog whose save button sends the feedback through
 * ExamResultPresenter.
 */
package com.dravilia.app.exams;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dravilia.R;
import com.dravilia.app.common.BaseActivity;
import com.dravilia.databinding.ExamResultPageBinding;
import com.dravilia.helper.DBHandler;
import com.dravilia.models.QuizExamResponse;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class ExamResultActivity extends BaseActivity implements IExamResultView {
    private ExamResultAdapter examResultAdapter;
    private Dialog dialog;
    private ExamResultPageBinding binding;
    private List<QuizExamResponse.Questions> quizExamsAll = new ArrayList<>();
    private final List<QuizExamResponse.Questions> quizExamsCorrect = new ArrayList<>();
    private final List<QuizExamResponse.Questions> quizExamsWrong = new ArrayList<>();
    private final List<QuizExamResponse.Questions> quizExamsUnattempted = new ArrayList<>();
    /**
     * Passed to the adapter in setUpList. updateList clears and refills this same instance and
     * then notifies the adapter.
     */
    private final List<QuizExamResponse.Questions> recyclerContent = new ArrayList<>();
    private ExamResultPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Intent intent = getIntent();
        // The intent must carry quizExamList and qzExamResponse, because both are used below
        // without a null check.
        quizExamsAll = (List<QuizExamResponse.Questions>) intent.getSerializableExtra("quizExamList");
        QuizExamResponse quizExam = (QuizExamResponse) intent.getSerializableExtra("qzExamResponse");
        // The extra holds seconds and is turned into milliseconds here. A missing extra gives 0,
        // shown as 00:00.
        long timeTaken = intent.getLongExtra("timeTaken", 0) * 1000;

        binding = ExamResultPageBinding.inflate(getLayoutInflater());
        setSupportActionBar(binding.toolbar);
        ActionBar supportActionBar = getSupportActionBar();
        Objects.requireNonNull(supportActionBar).setDisplayHomeAsUpEnabled(true);
        presenter = new ExamResultPresenter(this);
        presenter.setView(this);
        // Filled before setUpList so the adapter starts with every question, which matches the All
        // tab highlighted by default.
        recyclerContent.addAll(quizExamsAll);
        setUpList();

        // categorizing the data
        for (int i = 0; i < quizExamsAll.size(); i++) {
            List<QuizExamResponse.Options> options = quizExamsAll.get(i).getOptions();

            // -1 means no option id matched. The loop has no break, so if several options share
            // the selected id, the last one wins.
            int selectedOption = -1;

            // getSelectedOptionId must not be null here. An empty id skips the search and leaves
            // the question out of both correct and wrong.
            if (!quizExamsAll.get(i).getSelectedOptionId().equalsIgnoreCase("")) {
                for (int k = 0; k < options.size(); k++) {
                    if (options.get(k).get_id().equalsIgnoreCase(quizExamsAll.get(i).getSelectedOptionId())) {
                        selectedOption = k;
                    }
                }
            }

            // Unattempted is decided by the selectedOption text, while correct and wrong are
            // decided by matching selectedOptionId against the option ids, so the two checks read
            // different fields.
            if (quizExamsAll.get(i).getSelectedOption() == null ||
                    quizExamsAll.get(i).getSelectedOption().equalsIgnoreCase("")) {
                quizExamsUnattempted.add(quizExamsAll.get(i));
            }

            // Example: options a, b and c, where only b is correct. A selectedOptionId of B
            // matches index 1 through equalsIgnoreCase and goes to correct. A selectedOptionId of
            // c goes to wrong, provided selectedOption is not empty.
            if (selectedOption >= 0) {
                if (options.get(selectedOption).isCorrectAnswer()) {
                    quizExamsCorrect.add(quizExamsAll.get(i));
                } else {
                    if (!quizExamsAll.get(i).getSelectedOption().equalsIgnoreCase("")) {
                        quizExamsWrong.add(quizExamsAll.get(i));
                    }
                }
            }
        }

        // The three counts need not add up to the total. A question with a non-empty
        // selectedOption but no matching option id is in none of the three lists.
        int correctAttempt = quizExamsCorrect.size();
        int totalAttempt = quizExamsAll.size();
        int unAttempt = quizExamsUnattempted.size();
        int wrongAttempt = quizExamsWrong.size();

        // Binding views
        binding.correctCount.setText(String.valueOf(correctAttempt));
        binding.unattemopCount.setText(String.valueOf(quizExamsUnattempted.size()));
        binding.questionCount.setText(String.valueOf(totalAttempt));
        binding.wrongCount.setText(String.valueOf(quizExamsWrong.size()));
        binding.contentLable.setText(quizExam.getName());
        binding.scoreValue.setText(
                String.format("%d/%d", correctAttempt, totalAttempt)
        );

        // Setting progress value
        int progressValue = (int) ((double) correctAttempt / (double) totalAttempt * 100);
        binding.progressBar.setProgress(progressValue);
        binding.txtinprogressbar.setText(progressValue + " %");

        // Getting time value
        long min = timeTaken / 60000;
        long sec = ((timeTaken % 60000) / 1000);
        binding.timeTaken.setText(String.format("%02d:%02d", min, sec));

        // A score row is written each time onCreate runs, with the quiz id and the counts passed
        // in the order total, unattempted, correct, wrong.
        DBHandler dbHandler = new DBHandler(this);
        dbHandler.addExamScore(quizExam.getId(), totalAttempt, unAttempt, correctAttempt, wrongAttempt);

        // Each tab colours its own strip with primaryColor, grays the other three and shows its
        // list. The All tab passes quizExamsAll itself.
        binding.tvAll.setOnClickListener(view -> {
            binding.llAll.setBackgroundColor(getResources().getColor(R.color.primaryColor));
            binding.llCorrect.setBackgroundColor(getResources().getColor(R.color.gray400));
            binding.llWrong.setBackgroundColor(getResources().getColor(R.color.gray400));
            binding.llUnattempted.setBackgroundColor(getResources().getColor(R.color.gray400));

            updateList(quizExamsAll);
        });

        binding.tvCorrect.setOnClickListener(view -> {
            binding.llAll.setBackgroundColor(getResources().getColor(R.color.gray400));
            binding.llCorrect.setBackgroundColor(getResources().getColor(R.color.primaryColor));
            binding.llWrong.setBackgroundColor(getResources().getColor(R.color.gray400));
            binding.llUnattempted.setBackgroundColor(getResources().getColor(R.color.gray400));

            updateList(quizExamsCorrect);
        });

        binding.tvWrong.setOnClickListener(view -> {
            binding.llAll.setBackgroundColor(getResources().getColor(R.color.gray400));
            binding.llCorrect.setBackgroundColor(getResources().getColor(R.color.gray400));
            binding.llWrong.setBackgroundColor(getResources().getColor(R.color.primaryColor));
            binding.llUnattempted.setBackgroundColor(getResources().getColor(R.color.gray400));

            updateList(quizExamsWrong);
        });

        binding.tvUnattempted.setOnClickListener(view -> {
            binding.llAll.setBackgroundColor(getResources().getColor(R.color.gray400));
            binding.llCorrect.setBackgroundColor(getResources().getColor(R.color.gray400));
            binding.llWrong.setBackgroundColor(getResources().getColor(R.color.gray400));
            binding.llUnattempted.setBackgroundColor(getResources().getColor(R.color.primaryColor));

            updateList(quizExamsUnattempted);
        });

        // Setting default selection to all
        binding.llAll.setBackgroundColor(getResources().getColor(R.color.primaryColor));
        binding.llCorrect.setBackgroundColor(getResources().getColor(R.color.gray400));
        binding.llWrong.setBackgroundColor(getResources().getColor(R.color.gray400));
        binding.llUnattempted.setBackgroundColor(getResources().getColor(R.color.gray400));

        setContentView(binding.getRoot());
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        // Handle item selection
        int itemId = item.getItemId();
        if (itemId == android.R.id.home) {
            this.finish();
        }
        return super.onOptionsItemSelected(item);
    }

    private void updateList(List<QuizExamResponse.Questions> list) {
        // On an empty list only visibility changes: recyclerContent keeps the previous tab's
        // items, hidden behind the no-data view.
        if (list.isEmpty()) {
            binding.llNodatafound.setVisibility(View.VISIBLE);
            binding.rvResultpage.setVisibility(View.GONE);
        } else {
            binding.llNodatafound.setVisibility(View.GONE);
            recyclerContent.clear();
            recyclerContent.addAll(list);
            examResultAdapter.notifyDataSetChanged();
            binding.rvResultpage.setVisibility(View.VISIBLE);
        }
    }

    private void setUpList() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        // The adapter's callback gives quizId first and the question second, and
        // showReportMistakeDialog takes them in reverse order, hence the swap.
        examResultAdapter = new ExamResultAdapter(this, recyclerContent, (quizId, question) -> {
            showReportMistakeDialog(question, quizId);
        });
        binding.rvResultpage.setLayoutManager(linearLayoutManager);
        binding.rvResultpage.setAdapter(examResultAdapter);
    }

    public void showReportMistakeDialog(String question, String quizId) {
        try {
            // The dialog is built once and reused. The text, question and button listeners below
            // are reset on every call, so save sends the quizId of the row tapped last.
            if (dialog == null) {
                dialog = new Dialog(this);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                // Not cancelable, so back presses and outside touches do not close it; only cancel
                // or a valid save does.
                dialog.setCancelable(false);
                dialog.setContentView(R.layout.report_mistake_layout);

                WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
                layoutParams.copyFrom(dialog.getWindow().getAttributes());
                layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
                layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
                layoutParams.gravity = Gravity.CENTER;

                dialog.getWindow().setAttributes(layoutParams);
            }

            EditText feedbackEditText = dialog.findViewById(R.id.feedback);
            TextView quizContentTextView = dialog.findViewById(R.id.videoTitle);
            TextView headingTextView = dialog.findViewById(R.id.heading);
            headingTextView.setText("Please report your feedback regarding the below question");
            feedbackEditText.setText("");
            AppCompatButton cancelButton = dialog.findViewById(R.id.cancel);
            AppCompatButton saveButton = dialog.findViewById(R.id.save);

            quizContentTextView.setText(question);

            cancelButton.setOnClickListener(view -> {
                dialog.dismiss();
            });

            saveButton.setOnClickListener(view -> {
                String feedback = feedbackEditText.getText().toString().trim();

                // Feedback is trimmed before the check: " a " becomes "a", length 1, and is
                // rejected with a toast while the dialog stays open.
                if (feedback.length() < 2) {
                    Toast.makeText(this, "Enter valid feedback", Toast.LENGTH_SHORT).show();
                } else {
                    Objects.requireNonNull(dialog).dismiss();
                    presenter.sendMistake(feedback, quizId);
                }
            });

            dialog.show();
        } catch (Exception e) {
            // Any exception while building or showing the dialog is printed and not rethrown.
            e.printStackTrace();
        }
    }

    @Override
    public void reportedMistakeSuccess() {
        Toast.makeText(this, "Successfully send feedback", Toast.LENGTH_SHORT).show();
    }
}
