/*
 * Fills a grid or list of numbered question cells, one per question, colored by answer state: blue
 * when an option is selected, gray with the marker image when none is, and orange when the
 * question is bookmarked, which wins over the other two. Tapping a cell reports the question's
 * number, counted from one, to the callback.
 */
package com.dravilia.app.exams;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dravilia.R;
import com.dravilia.models.QuizExamResponse;

import java.util.ArrayList;

public class QuestionCategoryAdapter extends BaseAdapter {

    private final Context context;
    private int total;
    /**
     * Static, so each constructor call replaces the list that every instance reads.
     */
    public static ArrayList<QuizExamResponse.Questions> quizExamList = new ArrayList<>();
    LayoutInflater inflater;
    private OnClickListener callback;

    public QuestionCategoryAdapter(ArrayList<QuizExamResponse.Questions> quizExamResultArrayList, int total,
                                   Context context, OnClickListener callback) {
        quizExamList = quizExamResultArrayList;
        this.total = total;
        this.context = context;
        inflater = (LayoutInflater.from(context));
        this.callback = callback;
    }

    @Override
    public int getCount() {
        return quizExamList.size();
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        View v = inflater.inflate(R.layout.exam_particular_quetion_ite, null);
        LinearLayout questionContainer = v.findViewById(R.id.ll_question);
        ImageView image = v.findViewById(R.id.particular_question_redirect_image);
        TextView question = v.findViewById(R.id.particular_question_redirect);
        // Cells are numbered from one, and the click handler reads this text back.
        question.setText(String.valueOf(i + 1));
        // An empty selected option counts as unanswered, the same as null.
        if (quizExamList.get(i).getSelectedOption() != null &&
                !quizExamList.get(i).getSelectedOption().equalsIgnoreCase("")) {
            image.setVisibility(View.GONE);
            question.setTextColor(context.getResources().getColor(R.color.light_blue_900));
        } else {
            image.setVisibility(View.VISIBLE);
            question.setTextColor(context.getResources().getColor(R.color.gray));
        }
        // Checked after the answered state so a bookmark overrides its color and hides the image.
        if (quizExamList.get(i).getIsBookMarked()) {
            image.setVisibility(View.GONE);
            question.setTextColor(context.getResources().getColor(R.color.orange));
        }
        questionContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                TextView question = view.findViewById(R.id.particular_question_redirect);
                // The number is parsed from the cell's own label, so the cell at index 4 reports
                // 5.
                callback.onClickQuestionAdapter(Integer.parseInt(question.getText().toString()));
            }
        });
        if (quizExamList.get(i).getSelectedOption() != null) {
            if (quizExamList.get(i).getSelectedOption().equalsIgnoreCase("")) {
            }
        }
        return v;
    }

    public interface OnClickListener {
         void onClickQuestionAdapter(int i);
    }
}
