/*
 * Renders one row per course with its name, a struck-through list price and a lower current price,
 * then switches the row between a purchased layout and a buy layout. A course counts as purchased
 * when the shared map holds a non-null value for its id, and that value is shown as the purchase
 * date. The list and map are held by reference, so the owner fills them in place and then calls
 * notifyDataSetChanged. Taps on the buy control reach the OnClickListener with the course id and
 * name.
 */
package com.dravilia.app.purchase;

import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dravilia.R;
import com.dravilia.models.response.FetchCourseResponse;

import java.util.HashMap;
import java.util.List;

public class CourseDetailsAdapter extends RecyclerView.Adapter<CourseDetailsAdapter.AllCourseDetailsView> {

    private final Context context;
    /**
     * Held by reference, not copied; getItemCount reads its current size, so the owner must notify
     * the adapter after changing it.
     */
    private final List<FetchCourseResponse> data;
    private final OnClickListener callback;
    /**
     * The constructor replaces this empty map; keys are course ids and values are the text shown
     * as the purchase date.
     */
    private HashMap<String, String> map = new HashMap<>();

    public CourseDetailsAdapter(Context context, List<FetchCourseResponse> data, HashMap<String, String> map, OnClickListener callback) {
        this.context = context;
        this.data = data;
        this.map = map;
        this.callback = callback;
    }

    @NonNull
    @Override
    public AllCourseDetailsView onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.plans_all_course_details_item, parent, false);
        return new AllCourseDetailsView(view);
    }

    @Override
    public void onBindViewHolder(@NonNull AllCourseDetailsView holder, int position) {
        holder.tvCourseName.setText(data.get(position).getName());
        // The price is prefixed with the currency string resource; getLowestActualPrice must not
        // be null, since toString is called on it.
        holder.tvFee.setText(context.getString(R.string.Rs) + data.get(position).getLowestActualPrice().toString());
        // OR-ing keeps the flag set on a recycled holder that already has it, so repeated binds
        // never clear it.
        holder.tvFee.setPaintFlags(holder.tvFee.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        holder.tvReductFee.setText(context.getString(R.string.Rs) + data.get(position).getLowestPrice().toString());

        // Both branches set every toggled view, because holders are recycled and a row reused from
        // a purchased course must hide the purchased views again.
        if (map.get(data.get(position).getId()) != null) {
            holder.tvPurchased.setVisibility(View.VISIBLE);
            holder.tvBuyItNow.setVisibility(View.GONE);

            holder.llPurchased.setVisibility(View.VISIBLE);
            holder.planPurchased.setVisibility(View.VISIBLE);
            holder.planNotPurchased.setVisibility(View.GONE);
            holder.tvPurchasedPrice.setText(context.getString(R.string.Rs) + data.get(position).getLowestPrice().toString());
            holder.purchasedDate.setText(map.get(data.get(position).getId()));
        }else {
            holder.tvPurchased.setVisibility(View.GONE);
            holder.tvBuyItNow.setVisibility(View.VISIBLE);

            holder.llPurchased.setVisibility(View.GONE);
            holder.planPurchased.setVisibility(View.GONE);
            holder.planNotPurchased.setVisibility(View.VISIBLE);

            // Integer division by 30, so a duration of 365 shows 12 months and 45 shows 1; the
            // duration must not be null.
            holder.tvPeriod.setText(data.get(position).getLowestDuration().intValue()/30 + " " + context.getString(R.string.months));
        }

        // Attached in both branches, but the buy view is GONE for purchased courses, so only
        // unpurchased rows can be tapped.
        holder.tvBuyItNow.setOnClickListener(view -> callback.onClickGetIt(data.get(position).getId(), data.get(position).getName()));
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public interface OnClickListener{
        void onClickGetIt(String id, String courseName);
    }

    /**
     * Child views are looked up once per inflated row, so binding does no findViewById calls.
     */
    public static class AllCourseDetailsView extends RecyclerView.ViewHolder {
        TextView tvCourseName, tvPeriod, tvFee, tvReductFee, purchasedDate;
        LinearLayout tvBuyItNow, tvPurchased, planPurchased, planNotPurchased, llPurchased;
        TextView tvPurchasedPrice;

        public AllCourseDetailsView(@NonNull View itemView) {
            super(itemView);
            tvCourseName = itemView.findViewById(R.id.c_name);
            tvPeriod = itemView.findViewById(R.id.p_period);
            tvFee = itemView.findViewById(R.id.p_fees);
            tvReductFee = itemView.findViewById(R.id.reduct_fees);
            tvBuyItNow = itemView.findViewById(R.id.get_it_now);
            tvPurchased = itemView.findViewById(R.id.purchased);

            planPurchased = itemView.findViewById(R.id.plan_purchased);
            planNotPurchased = itemView.findViewById(R.id.plan_not_purchased);
            llPurchased = itemView.findViewById(R.id.ll_purchased);
            tvPurchasedPrice = itemView.findViewById(R.id.tv_purchased_price);
            purchasedDate = itemView.findViewById(R.id.purchased_date);
        }
    }
}
