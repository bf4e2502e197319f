/*
 * Binds the horizontal row of saved exams the user can resume. Each card shows the exam name, how
 * many questions were attended out of the total, a matching progress bar and a bundled image. The
 * list is the fragment's own list, held by reference, so the fragment changes it and then sends
 * the matching notify calls. Tapping a card's image reports its position to the callback.
 */
package com.dravilia.app.exams;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.dravilia.R;
import com.dravilia.models.QuizExamResponse;

import java.util.List;

public class ResumeExamSeriesAdapter extends RecyclerView.Adapter<ResumeExamSeriesAdapter.ExamSeriesView> {
    private final Context context;
    private List<QuizExamResponse> data;
    private final OnClickListener callback;

    public ResumeExamSeriesAdapter(Context context, List<QuizExamResponse> examSeries, OnClickListener callback) {
        this.context = context;
        data = examSeries;
        this.callback = callback;
    }

    @NonNull
    @Override
    public ExamSeriesView onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.resume_test_series_card, parent, false);
        return new ExamSeriesView(itemView);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull ExamSeriesView holder, final int position) {
        holder.title.setText(data.get(position).getName());
        holder.title.setSelected(true);
        // The total comes from the question list the fragment loads from the database for each
        // saved exam.
        holder.attendedQuestionCount.setText(data.get(position).getAttendedQuestionCount() + " of " + data.get(position).getQuestions().size() + " Questions");

        // Same 17-image cycle as the recommended pager, keyed by card position: position 17 wraps
        // back to quiz-1.
        Glide.with(context)
                .load(Uri.parse("file:///android_asset/quiz/" + "quiz-" + ((position + 1) % 17 != 0 ? (position + 1) % 17 : 17) + "_240x160.jpg"))
                .into(holder.imageView);

        // Progress runs from zero to the question count, so 3 attended out of 10 fills three
        // tenths of the bar.
        holder.progressHorizontal.setMax(data.get(position).getQuestions().size());
        holder.progressHorizontal.setProgress(data.get(position).getAttendedQuestionCount());

        holder.imageView.setOnClickListener(view -> {
            // The position captured at bind time is what the fragment uses to pick the exam from
            // its list.
            callback.showQuiz(position);
        });
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public static class ExamSeriesView extends RecyclerView.ViewHolder {
        TextView title, attendedQuestionCount;
        ImageView imageView;
        LinearProgressIndicator progressHorizontal;

        public ExamSeriesView(@NonNull View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.title);
            attendedQuestionCount = itemView.findViewById(R.id.attendedQuestionCount);
            imageView = itemView.findViewById(R.id.imageView);
            progressHorizontal = itemView.findViewById(R.id.progress_horizontal);

        }
    }

    public interface OnClickListener {
         void showQuiz(int position);
    }
}
