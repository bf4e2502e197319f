/*
 * Builds one ViewPager page per exam question, showing the question text and two to four answer
 * options as radio buttons. The chosen option's letter and id are written back into the questions
 * held in quizExamList. Callers can swap that list through notifyDataSetChanged(list), and
 * getItemPosition then makes the pager rebuild every page. Each page's feedback icon hands the
 * question text and id to the caller's OnClickListener.
 */
package com.dravilia.app.exams;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.dravilia.R;
import com.dravilia.models.QuizExamResponse;

import java.util.ArrayList;

public class TestExamPagerAdapter extends PagerAdapter {
    /**
     * Replaces the list reference before refreshing. Listeners on built pages look up their
     * question by position in whichever list the field holds when they fire.
     */
    public void notifyDataSetChanged(ArrayList<QuizExamResponse.Questions> quizExamList) {
        this.quizExamList = quizExamList;
        notifyDataSetChanged();
    }

    private final OnClickListener callback;
    public static TestExamPagerAdapter Instance;
    LayoutInflater mLayoutInflater;
    /**
     * The caller's list; the radio listeners change its elements in place, so the caller reads
     * selections straight from it.
     */
    public ArrayList<QuizExamResponse.Questions> quizExamList;

    public TestExamPagerAdapter(Context context, ArrayList<QuizExamResponse.Questions> QuizExamList, OnClickListener onClickListener) {
        // This holds the most recently constructed adapter, until its screen is destroyed.
        Instance = this;
        this.quizExamList = QuizExamList;
        callback = onClickListener;
        mLayoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        // One page per question; the list must be non-null before the pager first asks for a
        // count.
        return quizExamList.size();
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // Built pages are rebuilt on a data change, so each shows the question its listeners
        // write to.
        return POSITION_NONE;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the inflated view itself as the page key, so an identity check
        // is enough.
        return view == object;

    }


    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // Inflated without attaching so the page can be filled first; it is added to the container
        // at the end of this method.
        View itemView = mLayoutInflater.inflate(R.layout.exam_question_answers_option, container, false);

        TextView question = itemView.findViewById(R.id.question);
        TextView optiona = itemView.findViewById(R.id.option_a);
        TextView optionb = itemView.findViewById(R.id.option_b);
        TextView optionc = itemView.findViewById(R.id.option_c);
        TextView optiond = itemView.findViewById(R.id.option_d);

        RadioButton radioa = itemView.findViewById(R.id.question_a);
        RadioButton radiob = itemView.findViewById(R.id.question_b);
        RadioButton radioc = itemView.findViewById(R.id.question_c);
        RadioButton radiod = itemView.findViewById(R.id.question_d);

        ImageView feedbackBtnIv = itemView.findViewById(R.id.iv_feedback_btn);

        feedbackBtnIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The question is read at click time, so the report reflects the list current at
                // that moment.
                String examName = quizExamList.get(position).getExamName();
                String question = quizExamList.get(position).getQuestion();
                String questionId = quizExamList.get(position).get_id();
                callback.showReportMistake(question, questionId);
            }
        });

        // When checked, each radio listener clears the other three and stores its letter and the
        // id of the option at the matching index (a=0, b=1, c=2, d=3). Unchecking resets both
        // fields to empty. For example, with a selected, checking b makes b's listener uncheck a,
        // whose listener clears the fields; b's listener then stores "b". The result is "b".
        radioa.setOnCheckedChangeListener((compoundButton, isChecked) -> {
            if (isChecked) {
                radiob.setChecked(false);
                radioc.setChecked(false);
                radiod.setChecked(false);
                quizExamList.get(position).setSelectedOption("a");
                quizExamList.get(position).setSelectedOptionId(quizExamList.get(position).getOptions().get(0).get_id());
            } else {
                quizExamList.get(position).setSelectedOption("");
                quizExamList.get(position).setSelectedOptionId("");
                // The button is already unchecked here, so this does not fire the listener again
                // and cannot loop.
                radioa.setChecked(false);
            }

        });


        radiob.setOnCheckedChangeListener((compoundButton, isChecked) -> {

            if (isChecked) {
                radioa.setChecked(false);
                radioc.setChecked(false);
                radiod.setChecked(false);
                quizExamList.get(position).setSelectedOption("b");
                quizExamList.get(position).setSelectedOptionId(quizExamList.get(position).getOptions().get(1).get_id());
            } else {
                quizExamList.get(position).setSelectedOption("");
                quizExamList.get(position).setSelectedOptionId("");
                radiob.setChecked(false);
            }
        });


        radioc.setOnCheckedChangeListener((compoundButton, isChecked) -> {

            if (isChecked) {
                radioa.setChecked(false);
                radiob.setChecked(false);
                radiod.setChecked(false);
                quizExamList.get(position).setSelectedOption("c");
                // Index 2 is only reached when the user checks c, and c is only visible when there
                // are more than two options.
                quizExamList.get(position).setSelectedOptionId(quizExamList.get(position).getOptions().get(2).get_id());
            } else {
                quizExamList.get(position).setSelectedOption("");
                quizExamList.get(position).setSelectedOptionId("");
                radioc.setChecked(false);
            }
        });


        radiod.setOnCheckedChangeListener((compoundButton, isChecked) -> {

            if (isChecked) {
                radioa.setChecked(false);
                radiob.setChecked(false);
                radioc.setChecked(false);
                quizExamList.get(position).setSelectedOption("d");
                // Likewise index 3 is only reached through a visible d, which needs four or more
                // options.
                quizExamList.get(position).setSelectedOptionId(quizExamList.get(position).getOptions().get(3).get_id());
            } else {
                quizExamList.get(position).setSelectedOption("");
                quizExamList.get(position).setSelectedOptionId("");
                radiod.setChecked(false);
            }
        });


        // The listeners are already attached, so restoring a saved choice below re-runs one of
        // them and rewrites the same letter and id.
        question.setText(quizExamList.get(position).getQuestion());
        // Options 0 and 1 are always read, so each question needs at least two.
        optiona.setText(quizExamList.get(position).getOptions().get(0).getOption());
        optionb.setText(quizExamList.get(position).getOptions().get(1).getOption());
        // Hides c and d as needed: three options show c and hide d, and two options hide both.
        if (quizExamList.get(position).getOptions().size() > 2) {
            optionc.setText(quizExamList.get(position).getOptions().get(2).getOption());
            radioc.setVisibility(View.VISIBLE);
            optionc.setVisibility(View.VISIBLE);
        } else {
            radioc.setVisibility(View.GONE);
            optionc.setVisibility(View.GONE);
        }
        if (quizExamList.get(position).getOptions().size() > 3) {
            optiond.setText(quizExamList.get(position).getOptions().get(3).getOption());
            radiod.setVisibility(View.VISIBLE);
            optiond.setVisibility(View.VISIBLE);
        } else {
            radiod.setVisibility(View.GONE);
            optiond.setVisibility(View.GONE);
        }

        // A null or empty selection leaves every button unchecked. Matching ignores case, and any
        // letter other than a to d is ignored.
        if (quizExamList.get(position).getSelectedOption() != null && !quizExamList.get(position).getSelectedOption().equalsIgnoreCase("")) {
            if (quizExamList.get(position).getSelectedOption().equalsIgnoreCase("a")) {
                radioa.setChecked(true);
            } else if (quizExamList.get(position).getSelectedOption().equalsIgnoreCase("b")) {
                radiob.setChecked(true);
            } else   if (quizExamList.get(position).getSelectedOption().equalsIgnoreCase("c")) {
                radioc.setChecked(true);
            } else  if (quizExamList.get(position).getSelectedOption().equalsIgnoreCase("d")) {
                radiod.setChecked(true);
            }
        }

        container.addView(itemView);

        return itemView;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // The cast requires the page layout's root to be a RelativeLayout.
        container.removeView((RelativeLayout) object);
    }

    /**
     * Implemented by the hosting screen to open the mistake report for a question.
     */
    public interface OnClickListener {
        void showReportMistake(String question, String questionId);
    }

}
