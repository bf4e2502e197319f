/*
 * Builds one question card per entry for a ViewPager and, when an answer row is tapped, marks that
 * answer against the correct one. instantiateItem inflates a card, fills a holder for that card
 * with two to four options, and wires each row to checkAnswer with the row's index; checkAnswer
 * colours views in that holder only and then locks the card's rows. The feedback icon hands the
 * question's id and text to the callback. Pages are added to and removed from the container
 * directly, and the inflated view itself serves as the page key.
 */
package com.dravilia.app.practiceQuestions;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;
import androidx.viewpager.widget.PagerAdapter;

import com.dravilia.R;
import com.dravilia.models.model.PractiseQuestion;

import java.util.ArrayList;
import java.util.List;

class CardStackAdapter extends PagerAdapter {

    /**
     * Read live by getCount and instantiateItem, so entries appended to this list by the owner
     * become pages after notifyDataSetChanged.
     */
    private final List<PractiseQuestion.Data> mDataList;
    private final Context context;
    private final OnClickListener callback;

    public interface OnClickListener {
        void onFeedbackClicked(String id, String question);
    }

    public CardStackAdapter(List<PractiseQuestion.Data> dataList, Context context, OnClickListener callback) {
        this.mDataList = dataList;
        this.context = context;
        this.callback = callback;
    }

    /**
     * Views of one card; index i in mOptions and mOptionTitle matches index i in the question's
     * options list. Each card gets its own holder, captured by its click lambdas, so answering one
     * card changes no other card.
     */
    static class ViewHolder {

        TextView mQuestionHeading;
        TextView mQuestionPattern;
        TextView mQuestion;
        LinearLayout mLayout1;
        LinearLayout mLayout2;
        LinearLayout mLayout3;
        LinearLayout mLayout4;
        ImageView mFeedback;
        List<TextView> mOptions = new ArrayList<>(4);
        List<TextView> mOptionTitle = new ArrayList<>(4);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {

        View view = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.swipeitem_card, container, false);
        final ViewHolder viewHolder = new ViewHolder();
        // The first two options are read with no size check, so each question must have at least
        // two options.
        List<PractiseQuestion.Options> options = mDataList.get(position).getOptions();

        viewHolder.mQuestionHeading = view.findViewById(R.id.QuestionHeading);
        viewHolder.mQuestionPattern = view.findViewById(R.id.questionPattern);
        viewHolder.mQuestion = view.findViewById(R.id.Question);
        viewHolder.mLayout1 = view.findViewById(R.id.firstlay);
        viewHolder.mLayout2 = view.findViewById(R.id.secondlay);
        viewHolder.mLayout3 = view.findViewById(R.id.thirdlay);
        viewHolder.mLayout4 = view.findViewById(R.id.fourthlay);
        viewHolder.mFeedback = view.findViewById(R.id.feedback);
        viewHolder. mOptionTitle.add(view.findViewById(R.id.answer1));
        viewHolder. mOptionTitle.add(view.findViewById(R.id.answer2));
        viewHolder. mOptions.add(view.findViewById(R.id.option1));
        viewHolder. mOptions.add(view.findViewById(R.id.option2));

        viewHolder.mOptionTitle.get(0).setText(options.get(0).option);
        viewHolder.mOptionTitle.get(1).setText(options.get(1).option);

        viewHolder.mOptions.get(0).setText(options.get(0).optionIndex);
        viewHolder.mOptions.get(1).setText(options.get(1).optionIndex);

        // Rows three and four are filled only when those options exist and are hidden otherwise;
        // with three options, for example, the lists hold three views each and the fourth row is
        // gone.
        if (options.size() > 2) {
            viewHolder. mOptionTitle.add(view.findViewById(R.id.answer3));
            viewHolder. mOptions.add(view.findViewById(R.id.option3));
            viewHolder.mOptions.get(2).setText(options.get(2).optionIndex);
            viewHolder.mOptionTitle.get(2).setText(options.get(2).option);
            viewHolder.mLayout3.setVisibility(View.VISIBLE);
        } else {
            viewHolder.mLayout3.setVisibility(View.GONE);
        }

        if (options.size() > 3) {
            viewHolder. mOptionTitle.add(view.findViewById(R.id.answer4));
            viewHolder. mOptions.add(view.findViewById(R.id.option4));
            viewHolder.mOptionTitle.get(3).setText(options.get(3).option);
            viewHolder.mOptions.get(3).setText(options.get(3).optionIndex);
            viewHolder.mLayout4.setVisibility(View.VISIBLE);
        } else {
            viewHolder.mLayout4.setVisibility(View.GONE);
        }

        // Rows start clickable; checkAnswer turns this off once the card is answered.
        viewHolder.mLayout1.setClickable(true);
        viewHolder.mLayout2.setClickable(true);
        viewHolder.mLayout3.setClickable(true);
        viewHolder.mLayout4.setClickable(true);

        viewHolder.mQuestionPattern.setText(mDataList.get(position).getExamName());
        viewHolder.mQuestionHeading.setText(mDataList.get(position).getTopic().getName());
        viewHolder.mQuestion.setText(mDataList.get(position).getQuestion());

        // Each row passes its own index, matching the option at that index.
        viewHolder.mLayout1.setOnClickListener(v -> checkAnswer(viewHolder, options, 0));

        viewHolder.mLayout2.setOnClickListener(v -> checkAnswer(viewHolder, options, 1));

        viewHolder.mLayout3.setOnClickListener(v -> checkAnswer(viewHolder, options, 2));

        viewHolder.mLayout4.setOnClickListener(v -> checkAnswer(viewHolder, options, 3));

        // Position is captured per card, so the callback gets the id and text of the question on
        // this card.
        viewHolder.mFeedback.setOnClickListener(v -> callback.onFeedbackClicked(
                mDataList.get(position).get_id(),
                mDataList.get(position).getQuestion()
        ));

        container.addView(view);
        return view;
    }

    /**
     * Finds the first option flagged correct, or treats index 0 as correct if none is flagged. For
     * example, with the correct answer at 2 and row 0 tapped, option 2 turns green with white text
     * and option 0 turns red showing X; tapping the correct row only turns it green.
     */
    private void checkAnswer(ViewHolder viewHolder, List<PractiseQuestion.Options> options, int clicked) {
        int correctAnswer = 0;
        for (int i = 0 ; i < options.size() ; i++) {
            if (options.get(i).getCorrectAnswer()) {
                correctAnswer = i;
                break;
            }
        }
        viewHolder.mOptions.get(correctAnswer).setBackground(ResourcesCompat.getDrawable(context.getResources(), R.drawable.greenbutton, null));
        viewHolder.mOptions.get(correctAnswer).setTextColor(context.getResources().getColor(R.color.white));

        if (clicked != correctAnswer) {
            viewHolder.mOptions.get(clicked).setBackground(ResourcesCompat.getDrawable(context.getResources(), R.drawable.redbutton, null));
            viewHolder.mOptions.get(clicked).setText("X");
            viewHolder.mOptions.get(clicked).setTextColor(context.getResources().getColor(R.color.white));
        }

        // Locks all four rows so each card takes a single answer.
        viewHolder.mLayout1.setClickable(false);
        viewHolder.mLayout2.setClickable(false);
        viewHolder.mLayout3.setClickable(false);
        viewHolder.mLayout4.setClickable(false);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        return mDataList.size();
    }

    /**
     * Reporting every page as gone makes notifyDataSetChanged drop and rebuild each card from the
     * list.
     */
    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the card view itself, so the page object and its view are the
        // same.
        return view == object;
    }
}
