/*
 * Supplies the pages of the recommended exams pager. Each page shows an exam's name, question
 * count, time in minutes and a bundled image, and its take-test button reports the page position
 * to the callback. The fragment refills its list and passes it to notifyDataSetChanged, which
 * swaps in that list and, because every page reports POSITION_NONE, rebuilds all pages.
 */
package com.dravilia.app.exams;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.dravilia.R;
import com.dravilia.models.model.QuizExam;

import java.util.List;
import java.util.Objects;

public class RecommendedTestExamsAdapter extends PagerAdapter {

    Context context;
    List<QuizExam> recommendedTestExams;
    LayoutInflater mLayoutInflater;
    private final OnClickListener callback;

    public void notifyDataSetChanged(List<QuizExam> recommendedTestExams) {
        this.recommendedTestExams = recommendedTestExams;
        notifyDataSetChanged();
    }

    public RecommendedTestExamsAdapter(Context context, List<QuizExam> exams, OnClickListener callback) {
        this.context = context;
        this.recommendedTestExams = exams;
        this.callback = callback;
        mLayoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return recommendedTestExams.size();
    }

    @Override
    public int getItemPosition(Object object) {
        // Built pages are rebuilt when the list is refilled, so none keeps an old exam.
        return POSITION_NONE;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the page view itself as the key, so a page matches its key by
        // identity.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View itemView = mLayoutInflater.inflate(R.layout.eaxm_viewpager_layout, container, false);

        ImageView imageView = itemView.findViewById(R.id.imageView);
        TextView name = itemView.findViewById(R.id.name);
        TextView minutesCount = itemView.findViewById(R.id.minuntesCount);
        TextView questionCount = itemView.findViewById((R.id.questionCount));
        AppCompatButton takeTest = itemView.findViewById(R.id.btn_taketest);
        if (recommendedTestExams.size() > 0) {
            name.setText(recommendedTestExams.get(position).getName());
            questionCount.setText(String.valueOf(recommendedTestExams.get(position).getQuestions().size()));
            // Time is divided by 60 with integer division, so 150 shows as 2.
            minutesCount.setText(String.valueOf(recommendedTestExams.get(position).getTime() / 60));
        }

        takeTest.setOnClickListener(view -> {
            callback.showQuiz(position);
        });

        Glide.with(context)
                .load(Uri.parse("file:///android_asset/quiz/" + "quiz-" + ((position + 1) % 17 != 0 ? (position + 1) % 17 : 17) + "_240x160.jpg"))
                .into(imageView);
        Objects.requireNonNull(container).addView(itemView);

        return itemView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The page's root view must be a LinearLayout, or this cast throws.
        container.removeView((LinearLayout) object);
    }

    public interface OnClickListener {
         void showQuiz(int position);
    }
}
