/*
 * Lists quiz exams as cards in a RecyclerView, each showing a number counting down from total, the
 * question count, the creation date and a bundled asset image chosen by position.
 * notifyDataSetChanged(data, total) swaps in a new list and total and redraws every row. Tapping a
 * card passes the row position and type 1 to the host's showQuiz.
 */
package com.dravilia.app.exams;

import android.content.Context;
import android.net.Uri;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.dravilia.R;
import com.dravilia.models.model.QuizExam;

import java.util.List;

public class ExamSeriesAdapter extends RecyclerView.Adapter<ExamSeriesAdapter.ExamSeriesView> {
    private final Context context;
    private final OnClickListener callback;
    private List<QuizExam> data;
    /**
     * Number given to the first row's exam; row titles count down from it.
     */
    private int total;

    public ExamSeriesAdapter(final Context context, final List<QuizExam> data, final int total,
                             final OnClickListener callback) {
        this.context = context;
        this.data = data;
        this.total = total;
        this.callback = callback;
    }

    /**
     * List and total are replaced together before the redraw so titles and row count stay
     * consistent.
     */
    public void notifyDataSetChanged(final List<QuizExam> data, final int total) {
        this.data = data;
        this.total = total;
        this.notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ExamSeriesView onCreateViewHolder(@NonNull final ViewGroup parent, final int viewType) {
        final View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.test_series_card, parent, false);
        return new ExamSeriesView(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ExamSeriesView holder, final int position) {
        // The divider is hidden only under the last row and shown again otherwise, since a
        // recycled row may have had it hidden.
        if (position == (data.size() - 1)) {
            holder.divider.setVisibility(View.GONE);
        } else {
            holder.divider.setVisibility(View.VISIBLE);
        }

        final QuizExam question = data.get(position);

        // With total 20, position 0 is titled Exam 20 and position 3 is titled Exam 17.
        holder.title.setText("Exam " + (total - position) + " - " + question.getName());
        holder.questionCount.setText(String.valueOf(question.getQuestions().size()));
        holder.date.setText(DateFormat.format("dd MMM yyyy", question.getCreatedAt()));

        // Image numbers cycle from 1 to 17: position 0 loads quiz-1, position 16 gives 17 % 17 ==
        // 0 and so loads quiz-17, and position 17 wraps back to quiz-1.
        Glide.with(context).load(Uri
                .parse("file:///android_asset/quiz/" +
                        "quiz-" + ((position + 1) % 17 == 0 ? 17 : (position + 1) % 17) + "_240x160.jpg"))
                .into(holder.imageView);
        holder.ll_item_testseriescard.setOnClickListener(v -> {
            // This adapter always passes 1 as the type argument.
            callback.showQuiz(position, 1);
        });
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public interface OnClickListener {
        public void showQuiz(final int position, final int type);
    }

    public static class ExamSeriesView extends RecyclerView.ViewHolder {
        TextView title;
        TextView questionCount;
        TextView date;
        ImageView imageView;
        View divider;
        LinearLayout ll_item_testseriescard;

        public ExamSeriesView(@NonNull final View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.title);
            questionCount = itemView.findViewById(R.id.questionCount);
            date = itemView.findViewById(R.id.date);
            imageView = itemView.findViewById(R.id.imageView);
            divider = itemView.findViewById(R.id.divider);
            ll_item_testseriescard = itemView.findViewById(R.id.ll_item_testseriescard);
        }
    }
}
