/*
 * Lists course plans in a RecyclerView, one text row per plan, and reports a tapped plan to the
 * callback given at construction. Each row shows the plan's price and its length in months, and a
 * tap sends the plan id, that same label and the price. The list passed in is read directly at
 * bind time, so its contents decide the rows.
 */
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

public class SelectPlansAdapterNew extends RecyclerView.Adapter<SelectPlansAdapterNew.SelectPlanView> {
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
        /**
         * Receives the id of the tapped plan, the label shown on its row and its price.
         */
        void onClickPlan(String coursePlanId, String planName, int price);
    }

    /**
     * Constructor of {@link RecyclerView.Adapter}
     *
     * @param data The list of course plans to be shown.
     */
    public SelectPlansAdapterNew(Context context, List<CoursePlan> data, OnClickListener callback) {
        this.context = context;
        this.data = data;
        this.callback = callback;
    }

    @Override
    public SelectPlanView onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.simple_textview, parent, false);
        return new SelectPlanView(v);
    }

    @Override
    public void onBindViewHolder(SelectPlanView holder, int position) {
        // Months are the duration divided by 30, cut to a whole number, so a duration of 365 reads
        // as 12 months; the click handler below builds the same label again so the callback gets
        // exactly what the row shows.
        holder.tvPlan.setText("Rs " + data.get(position).getPrice() + "/- for " + ((int) (data.get(position).getDuration() / 30)) + " months");
        holder.tvPlan.setOnClickListener(v -> callback.onClickPlan(
                data.get(position).getId(),
                "Rs " + data.get(position).getPrice() + "/- for " + ((int) (data.get(position).getDuration() / 30)) + " months",
                data.get(position).getPrice()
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
