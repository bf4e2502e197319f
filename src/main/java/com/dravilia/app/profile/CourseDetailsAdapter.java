/*
 * Shows purchased course plans as rows with the course name, start date and end date, each date
 * formatted with the pattern yyyy-MM-dd in the default time zone. Rows are read from the list
 * given at construction, at bind time, and the adapter keeps no other state.
 */
package com.dravilia.app.profile;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dravilia.R;
import com.dravilia.models.response.CheckCoursePlanResponse;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class CourseDetailsAdapter extends RecyclerView.Adapter<CourseDetailsAdapter.CourseDetailsView> {


    private final List<CheckCoursePlanResponse> data;


    public CourseDetailsAdapter(List<CheckCoursePlanResponse> data) {
        this.data = data;
    }

    @NonNull
    @Override
    public CourseDetailsView onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.my_course_details_item, parent, false);
        return new CourseDetailsView(view);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull CourseDetailsView holder, int position) {
        // The name comes from the course object nested in each plan, not from the plan itself.
        holder.tvCourseName.setText(data.get(position).getCourseId().getName());
        // A TextView set to marquee ellipsizing only scrolls while it is selected, so long names
        // can scroll in place.
        holder.tvCourseName.setSelected(true);
        // A fresh formatter is made on each bind, so no SimpleDateFormat instance is shared
        // between calls.
        @SuppressLint("SimpleDateFormat") SimpleDateFormat sdfS = new SimpleDateFormat("yyyy-MM-dd");
        Date startDate = data.get(position).getStartDate();
        holder.tvCourseScheduledOn.setText(sdfS.format(startDate));

        @SuppressLint("SimpleDateFormat") SimpleDateFormat sdfE = new SimpleDateFormat("yyyy-MM-dd");
        Date endDate = data.get(position).getEndDate();
        // The end date uses the same pattern as the start date, so both columns line up, for
        // example four-digit year, then zero-padded month and day.
        holder.tvCourseExpiresOn.setText(sdfE.format(endDate));
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * Holds the three text views found once when the row is inflated.
     */
    public static class CourseDetailsView extends RecyclerView.ViewHolder {
        TextView tvCourseName;
        TextView tvCourseScheduledOn;
        TextView tvCourseExpiresOn;

        public CourseDetailsView(@NonNull View itemView) {
            super(itemView);

            tvCourseName = itemView.findViewById(R.id.course_name);
            tvCourseScheduledOn = itemView.findViewById(R.id.scheduled_on);
            tvCourseExpiresOn = itemView.findViewById(R.id.expires_on);
        }
    }
}
