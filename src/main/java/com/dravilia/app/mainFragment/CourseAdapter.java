/*
 * Binds course cards in a RecyclerView. Each card gets a background and a middle strip picked by
 * position from five asset images, and a tick when its id matches the selected course. Unbought
 * courses show price and buy controls; bought ones show the expiry date and a days-left bar.
 * Clicks pass the card position to CourseCardClickListener. notifyItemChanged(String) changes the
 * selection and rebinds every row.
 */
package com.dravilia.app.mainFragment;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.dravilia.R;
import com.dravilia.models.model.CourseAndPlan;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class CourseAdapter extends RecyclerView.Adapter<CourseAdapter.CourseView> {

    private final Context context;
    private final List<CourseAndPlan> courseAndPlans;
    private CourseCardClickListener callback;
    /**
     * Compared by equals against each course id, so a null selection ticks no card.
     */
    private String selectedCourseId;

    // Holds the course list and the currently selected course.
    public CourseAdapter(Context context, List<CourseAndPlan> courseAndPlans, String selectedCourseId, CourseCardClickListener callback) {
        this.context = context;
        this.courseAndPlans = courseAndPlans;
        this.callback = callback;
        this.selectedCourseId = selectedCourseId;
    }

    @NonNull
    @Override
    public CourseView onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.course_card_two, parent, false);
        return new CourseView(view);
    }

    @Override
    public void onBindViewHolder(@NonNull CourseView holder, int position) {
        // Pick one of five background images (0 to 4) by position for the course card.
        final int imageRandomNo = position % 5;
        // Example: position 7 gives 2, so the card loads course_new-2.png and
        // course_new_middle_strip-2.png. The number is also stored on the model.
        courseAndPlans.get(position).setImageRandomNo(imageRandomNo);

        Glide.with(context).load(Uri.parse("file:///android_asset/course/course_new-" + courseAndPlans.get(position).getImageRandomNo()+".png")).into(holder.background);
        // The stream closes after the drawable is built, and one drawable serves as background for
        // both layouts. On IOException the trace is printed and binding continues.
        try (InputStream strip = context.getAssets().open("course/course_new_middle_strip-" + courseAndPlans.get(position).getImageRandomNo()+".png")) {
            Drawable d = Drawable.createFromStream(strip, null);
            holder.priceDetailsLayout.setBackground(d);
            holder.expireLayout.setBackground(d);
        } catch (IOException e) {
            e.printStackTrace();
        }

        // Both branches here and below set visibility explicitly because recycled holders keep the
        // previous card's state.
        if(courseAndPlans.get(position).getId().equals(selectedCourseId)) {
            holder.selected.setVisibility(View.VISIBLE);
        }else{
            holder.selected.setVisibility(View.GONE);
        }
        if(courseAndPlans.get(position).getMyCoursePlan() == null){
            // User not bought this course
            holder.priceDetailsLayout.setVisibility(View.VISIBLE);
            // An unbought card shows the first plan's price and actual price, so the plans list
            // must not be empty.
            holder.buttonLayout.setVisibility(View.VISIBLE);
            holder.paidLayout.setVisibility(View.GONE);
            holder.price.setText("₹" + courseAndPlans.get(position).getPlans().get(0).getPrice());
            holder.actualPrice.setText("₹" + courseAndPlans.get(position).getPlans().get(0).getActualPrice());
        }else{
            // User bought this course. Show expiry details
            holder.priceDetailsLayout.setVisibility(View.GONE);
            holder.buttonLayout.setVisibility(View.GONE);
            holder.paidLayout.setVisibility(View.VISIBLE);
            // Both values are cut down to whole days by toDays. Example: a 30-day plan with 12
            // days 5 hours left gives max 30, label "12 days left" and progress 18, the days
            // already used.
            int totalDays = (int) TimeUnit.MILLISECONDS.toDays(courseAndPlans.get(position).getMyCoursePlan().getEndDate().getTime() - courseAndPlans.get(position).getMyCoursePlan().getStartDate().getTime());
            int daysLeft = (int) TimeUnit.MILLISECONDS.toDays(courseAndPlans.get(position).getMyCoursePlan().getEndDate().getTime() - System.currentTimeMillis());
            holder.expireDate.setText(" " + DateFormat.format("dd MMM yyyy", courseAndPlans.get(position).getMyCoursePlan().getEndDate()));
            holder.daysLeft.setText(daysLeft + " days left");
            holder.daysLeftIndicator.setMax(totalDays);
            holder.daysLeftIndicator.setProgress(totalDays-daysLeft);
        }
        holder.courseName.setText(courseAndPlans.get(position).getName());
        holder.courseDescription.setText(courseAndPlans.get(position).getDescription());
        // Adding listener for click operations.
        holder.itemView.setOnClickListener(v -> callback.selectCourse(position));
        // Each lambda captures the bound position. The sample-video area calls selectCourse, the
        // same as tapping the card.
        holder.buyNow.setOnClickListener(v -> callback.buyCourse(position));
        holder.sampleVideo.setOnClickListener(v -> callback.selectCourse(position));
    }

    /**
     * A full rebind, so both the old and the new selected card are redrawn.
     */
    public void notifyItemChanged(String selectedCourseId) {
        this.selectedCourseId = selectedCourseId;
        this.notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return courseAndPlans.size();
    }

    /**
     * Looks up each view once per inflated card, so binding does not search the layout again.
     */
    public static class CourseView extends RecyclerView.ViewHolder {
        TextView courseName, videoCount, videoDuration, price, actualPrice, courseDescription, expireDate, daysLeft;
        ImageView background, selected;
        RelativeLayout buyNow, sampleVideo;
        LinearLayout priceDetailsLayout, expireLayout, buttonLayout, paidLayout;
        LinearProgressIndicator daysLeftIndicator;

        public CourseView(@NonNull View itemView) {
            super(itemView);
            background = itemView.findViewById(R.id.background);
            courseName = itemView.findViewById(R.id.courseName);
            selected = itemView.findViewById(R.id.selected);
            videoCount = itemView.findViewById(R.id.videoCount);
            videoDuration = itemView.findViewById(R.id.videoDuration);
            price = itemView.findViewById(R.id.price);
            actualPrice = itemView.findViewById(R.id.actualPrice);
            buyNow = itemView.findViewById(R.id.buyNow);
            sampleVideo = itemView.findViewById(R.id.sampleVideo);
            courseDescription = itemView.findViewById(R.id.courseDescription);
            priceDetailsLayout = itemView.findViewById(R.id.priceDetailsLayout);
            paidLayout = itemView.findViewById(R.id.paidLayout);
            expireLayout = itemView.findViewById(R.id.expireLayout);
            buttonLayout = itemView.findViewById(R.id.buttonLayout);
            expireDate = itemView.findViewById(R.id.expireDate);
            daysLeft = itemView.findViewById(R.id.daysLeft);
            daysLeftIndicator = itemView.findViewById(R.id.daysLeftIndicator);
        }
    }
}
