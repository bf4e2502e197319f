/*
 * Lists quiz exams as cards, numbering them down from a total so the first row carries the highest
 * exam number. notifyDataSetChanged(List, int) replaces both the list and the total, then redraws
 * every row; the two must change together because each title depends on both. Each card shows the
 * title, question count, creation date and a bundled asset image chosen by row position. A tap
 * passes that row's QuizExam to startExam.
 */
package com.dravilia.app.home;

import android.annotation.SuppressLint;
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

public class TestSeriesAdapter extends RecyclerView.Adapter<TestSeriesAdapter.TestSeriesView> {

  public interface OnClickListener {
    void startExam(QuizExam info);
  }

  private List<QuizExam> data;
  private final Context context;
  /**
   * Base for the exam number in titles. It is not used for the item count, which comes from data.
   */
  private int total;

  private OnClickListener callback;

  public TestSeriesAdapter(
    Context context,
    List<QuizExam> data,
    int total,
    OnClickListener callback
  ) {
    this.context = context;
    this.data = data;
    this.total = total;
    this.callback = callback;
  }

  @SuppressLint("NotifyDataSetChanged")
  public void notifyDataSetChanged(List<QuizExam> data, int total) {
    this.data = data;
    this.total = total;
    notifyDataSetChanged();
  }

  @NonNull
  @Override
  public TestSeriesView onCreateViewHolder(
    @NonNull ViewGroup parent,
    int viewType
  ) {
    View view = LayoutInflater
      .from(parent.getContext())
      .inflate(R.layout.test_series_card, parent, false);
    return new TestSeriesView(view);
  }

  @Override
  public void onBindViewHolder(
    @NonNull TestSeriesView holder,
    int position
  ) {
    // The divider is set both ways because holders are recycled; hiding it only on the last row
    // would leave it hidden when that holder is reused for another row.
    if (position == data.size() - 1) {
      holder.divider.setVisibility(View.GONE);
    } else {
      holder.divider.setVisibility(View.VISIBLE);
    }
    // The exam number is total minus position: with total 5, row 0 reads "Exam 5 - name" and row 4
    // reads "Exam 1 - name".
    holder.title.setText(
      "Exam " +
      (total - position) +
      " - " +
      data.get(position).getName()
    );

    holder.questionCount.setText(
      "" + data.get(position).getQuestions().size()
    );
    holder.date.setText(
      DateFormat.format("dd MMM yyyy", data.get(position).getCreatedAt())
    );

    // The asset is chosen by one-based position, so row 0 loads quiz-1_240x160.jpg, and each row
    // position needs a matching file under assets/quiz.
    Glide
    .with(context)
    .load(Uri.parse("file:///android_asset/quiz/quiz-" + (position + 1) +"_240x160.jpg"))
    .into(holder.imageView);

    // The list is read at tap time with the position from bind time, so it sees whatever list is
    // current when clicked.
    holder.itemView.setOnClickListener(view -> callback.startExam(data.get(position)));
  }

  @Override
  public int getItemCount() {
    return data.size();
  }

  public static class TestSeriesView extends RecyclerView.ViewHolder {

    LinearLayout testCard;
    TextView title;
    TextView questionCount;
    TextView date;
    ImageView imageView;
    View divider;

    public TestSeriesView(@NonNull View itemView) {
      super(itemView);
      title = itemView.findViewById(R.id.title);
      questionCount = itemView.findViewById(R.id.questionCount);
      date = itemView.findViewById(R.id.date);
      imageView = itemView.findViewById(R.id.imageView);
      divider = itemView.findViewById(R.id.divider);
    }
  }
}
