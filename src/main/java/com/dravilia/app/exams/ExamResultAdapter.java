/*
 * Renders a read-only review of answered exam questions in a RecyclerView. Each row shows a
 * question with two to four options and checks the correct option with a green background. When
 * the stored selection differs from the correct option, the selected one is also checked, with a
 * red background. All radio buttons are disabled after binding, and a feedback button on each row
 * hands the question's id and text to the host's OnClickListener.
 */
package com.dravilia.app.exams;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dravilia.R;
import com.dravilia.models.QuizExamResponse;

import java.util.List;

public class ExamResultAdapter extends RecyclerView.Adapter<ExamResultAdapter.ExamResultView> {
    private final Context context;
    private final OnClickListener callback;
    /**
     * The constructor stores the caller's list reference, which onBindViewHolder, getItemCount and
     * the feedback click all read directly.
     */
    private List<QuizExamResponse.Questions> data;

    public ExamResultAdapter(final Context context, final List<QuizExamResponse.Questions> data, final OnClickListener onClickListener) {
        this.context = context;
        this.data = data;
        this.callback = onClickListener;
    }

    @NonNull
    @Override
    public ExamResultAdapter.ExamResultView onCreateViewHolder(@NonNull final ViewGroup parent, final int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; the parent is still
        // passed so the row layout's params apply.
        final View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.exam_result_question_answers, parent, false);
        return new ExamResultAdapter.ExamResultView(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ExamResultAdapter.ExamResultView holder, final int position) {

        // Row views are recycled between positions, so the checked state and text colour are reset
        // below before being set for this question.
        final QuizExamResponse.Questions question = data.get(position);

        final TextView question_view = holder.itemView.findViewById(R.id.question);
        final TextView option_a = holder.itemView.findViewById(R.id.option_a);
        final TextView option_b = holder.itemView.findViewById(R.id.option_b);
        final TextView option_c = holder.itemView.findViewById(R.id.option_c);
        final TextView option_d = holder.itemView.findViewById(R.id.option_d);
        final RadioButton question_a = holder.itemView.findViewById(R.id.question_a);
        final RadioButton question_b = holder.itemView.findViewById(R.id.question_b);
        final RadioButton question_c = holder.itemView.findViewById(R.id.question_c);
        final RadioButton question_d = holder.itemView.findViewById(R.id.question_d);
        final View iv_feedbackbtn = holder.itemView.findViewById(R.id.iv_feedback_btn);

        // On click the listener reads the question again through position and passes its id first,
        // then its text, matching sendFeedback's parameter order.
        iv_feedbackbtn.setOnClickListener(view -> {
            String questionStr =data.get(position).getQuestion();
            String id = data.get(position).get_id();
            callback.sendFeedback(id,questionStr);

        });

        question_view.setText(question.getQuestion());
        // Options A and B are always written, so each question is expected to have at least two
        // options.
        option_a.setText(question.getOptions().get(0).getOption());
        option_b.setText(question.getOptions().get(1).getOption());
        // C and D are shown only when the list is long enough; with three options C is visible
        // while D, both radio and text, is set to GONE.
        if (question.getOptions().size() > 2) {
            option_c.setText(question.getOptions().get(2).getOption());
            question_c.setVisibility(View.VISIBLE);
            option_c.setVisibility(View.VISIBLE);
        } else {
            question_c.setVisibility(View.GONE);
            option_c.setVisibility(View.GONE);
        }

        if (question.getOptions().size() > 3) {
            option_d.setText(question.getOptions().get(3).getOption());
            question_d.setVisibility(View.VISIBLE);
            option_d.setVisibility(View.VISIBLE);
        } else {
            question_d.setVisibility(View.GONE);
            option_d.setVisibility(View.GONE);
        }

        // Cleared first so a recycled row keeps no checks from the question it showed before.
        question_a.setChecked(false);
        question_b.setChecked(false);
        question_c.setChecked(false);
        question_d.setChecked(false);

        // Default text colour for every option; only the correct and the wrongly selected options
        // are switched to white below.
        question_a.setTextColor(Color.parseColor("#ff1c5fab"));
        question_b.setTextColor(Color.parseColor("#ff1c5fab"));
        question_c.setTextColor(Color.parseColor("#ff1c5fab"));
        question_d.setTextColor(Color.parseColor("#ff1c5fab"));
        String correctAnswerOption;
        // The first option flagged correct in the order A, B, C wins, and D is used when none of
        // those is; the letter is kept to compare with the stored selection.
        if (question.getOptions().get(0).isCorrectAnswer()) {
            question_a.setChecked(true);
            question_a.setTextColor(Color.WHITE);
            question_a.setBackground(context.getResources().getDrawable(R.drawable.rbtn_textcolor_greenselector));
            correctAnswerOption = "A";
        } else if (question.getOptions().get(1).isCorrectAnswer()) {
            question_b.setChecked(true);
            question_b.setTextColor(Color.WHITE);
            question_b.setBackground(context.getResources().getDrawable(R.drawable.rbtn_textcolor_greenselector));
            correctAnswerOption = "B";
        } else if (question.getOptions().get(2).isCorrectAnswer()) {
            question_c.setChecked(true);
            question_c.setTextColor(Color.WHITE);
            question_c.setBackground(context.getResources().getDrawable(R.drawable.rbtn_textcolor_greenselector));
            correctAnswerOption = "C";

        } else {
            question_d.setChecked(true);
            question_d.setTextColor(Color.WHITE);
            question_d.setBackground(context.getResources().getDrawable(R.drawable.rbtn_textcolor_greenselector));
            correctAnswerOption = "D";
        }

        // Comparison ignores case, so a selection "b" with correct answer B adds no red mark; with
        // correct B and selection "a", B stays green and A is also checked in red. A null
        // selection or a letter outside A to D adds nothing.
        if (question.getSelectedOption() != null && !question.getSelectedOption().equalsIgnoreCase(correctAnswerOption)) {
            if (question.getSelectedOption().equalsIgnoreCase("A")) {
                question_a.setChecked(true);
                question_a.setTextColor(Color.WHITE);
                question_a.setBackground(context.getResources().getDrawable(R.drawable.rbtn_textcolor_redselector));

            } else if (question.getSelectedOption().equalsIgnoreCase("B")) {
                question_b.setChecked(true);
                question_b.setTextColor(Color.WHITE);
                question_b.setBackground(context.getResources().getDrawable(R.drawable.rbtn_textcolor_redselector));

            } else if (question.getSelectedOption().equalsIgnoreCase("C")) {
                question_c.setChecked(true);
                question_c.setBackground(context.getResources().getDrawable(R.drawable.rbtn_textcolor_redselector));
                question_c.setTextColor(Color.WHITE);
            } else if (question.getSelectedOption().equalsIgnoreCase("D")) {
                question_d.setChecked(true);
                question_d.setBackground(context.getResources().getDrawable(R.drawable.rbtn_textcolor_redselector));
                question_d.setTextColor(Color.WHITE);
            }
        }

        // Disabled after the checks are set so the shown answers cannot be changed by the user.
        question_a.setEnabled(false);
        question_b.setEnabled(false);
        question_c.setEnabled(false);
        question_d.setEnabled(false);


    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * Implemented by the host to receive feedback clicks carrying the question's id and text.
     */
    public interface OnClickListener {
        public void sendFeedback(final String _id,final  String question);
    }

    public static class ExamResultView extends RecyclerView.ViewHolder {
        TextView question;
        TextView option_a;
        TextView option_b;
        TextView option_c;
        TextView option_d;
        RadioButton question_a;
        RadioButton question_b;
        RadioButton question_c;
        RadioButton question_d;


        public ExamResultView(@NonNull final View itemView) {
            super(itemView);
            question = itemView.findViewById(R.id.question);
            option_a = itemView.findViewById(R.id.option_a);
            option_b = itemView.findViewById(R.id.option_b);
            option_c = itemView.findViewById(R.id.option_c);
            option_d = itemView.findViewById(R.id.option_d);
            question_a = itemView.findViewById(R.id.question_a);
            question_b = itemView.findViewById(R.id.question_b);
            question_c = itemView.findViewById(R.id.question_c);
            question_d = itemView.findViewById(R.id.question_d);
        }
    }
}
