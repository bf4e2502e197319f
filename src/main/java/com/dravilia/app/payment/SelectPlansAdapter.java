package com.dravilia.app.payment;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dravilia.R;
import com.dravilia.models.model.CoursePlan;

import java.util.List;

/**
 * Shows one tappable line per course plan and hands the chosen plan's id and display label back
 * through the callback.
 */
public class SelectPlansAdapter extends RecyclerView.Adapter<SelectPlansAdapter.SelectPlanView> {
    /**
     * Member variables.
     */
    private final Context context;
    private final List<CoursePlan> data;
    private final OnClickListener callback;

    /**
     * This is an interface to handle the callbacks of the RecyclerView Adapter
     * for list item clicks.
     */
    public interface OnClickListener {
        void onClickPlan(String coursePlanId, String planName);
    }

    /**
     * Constructor of {@link RecyclerView.Adapter}
     *
     * @param data The list of course plans to be shown.
     */
    public SelectPlansAdapter(Context context, List<CoursePlan> data, OnClickListener callback) {
        this.context = context;
        this.data = data;
        this.callback = callback;
    }

    @Override
    public SelectPlanView onCreateViewHolder(ViewGroup parent, int viewType) {
        // This gets called when each new ViewHolder is created. This happens when the RecyclerView
        // is laid out. Enough ViewHolders will be created to fill the screen and allow for scrolling.
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.simple_textview, parent, false);
        return new SelectPlanView(v);
    }

    /**
     * The months figure is the duration divided by 30 and truncated, so 90 shows "3 months" and 45
     * shows "1 months".
     */
    @Override
    public void onBindViewHolder(SelectPlanView holder, int position) {
        // This method gets called by the RecyclerView when binding the ViewHolder to the data.
        holder.tvPlan.setText("Rs " + data.get(position).getPrice() + "/- for " + ((int) (data.get(position).getDuration() / 30)) + " months");
        // The label passed to the callback is built the same way as the text shown above, so the
        // two must be changed together.
        holder.tvPlan.setOnClickListener(v -> callback.onClickPlan(
                data.get(position).getId(),
                "Rs " + data.get(position).getPrice() + "/- for " + ((int) (data.get(position).getDuration() / 30)) + " months"
        ));
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public static class SelectPlanView extends RecyclerView.ViewHolder {
        TextView tvPlan;

        public SelectPlanView(View v) {
            super(v);
            tvPlan = v.findViewById(R.id.tv_select_plan_item);
        }
    }
}
