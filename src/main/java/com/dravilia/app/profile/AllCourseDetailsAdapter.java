/*
 * Binds a list of courses into rows that show the name, a struck-through list price and a lower
 * price, and then either a purchased panel with price and purchase date or a buy button with a
 * period in months. Purchase state comes from a caller-owned map from course id to date string.
 * The adapter keeps the map reference it is given, so entries the caller adds later show up on the
 * next bind. A tap on buy hands that row's course id and name to the caller's OnClickListener.
 */
package com.dravilia.app.profile;

import android.annotation.SuppressLint;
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

public class AllCourseDetailsAdapter extends RecyclerView.Adapter<AllCourseDetailsAdapter.AllCourseDetailsView> {

    /**
     * Receives buy taps, which the holder's buy button forwards with the row's course id and name.
     */
    private final OnClickListener callback;
    private final Context context;
    private final List<FetchCourseResponse> data;
    /**
     * The empty initial map is always replaced by the constructor argument. A key with a non-null
     * value marks that course id as purchased, and the value is the date text shown on the row.
     */
    private HashMap<String, String> map = new HashMap<>();

    View parent;

    public AllCourseDetailsAdapter(
            Context context,
            List<FetchCourseResponse> data,
            HashMap<String, String> map,
            View parent,
            OnClickListener callback
    ) {
        this.context = context;
        this.data = data;
        this.parent = parent;
        this.map = map;
        this.callback = callback;
    }

    @NonNull
    @Override
    public AllCourseDetailsView onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.plans_all_course_details_item, parent, false);
        return new AllCourseDetailsView(view);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull AllCourseDetailsView holder, int position) {
        holder.tvCourseName.setText(data.get(position).getName());
        // The currency prefix comes from string resources and the price is appended with toString,
        // so the price object's own formatting decides the digits shown.
        holder.tvFee.setText(context.getString(R.string.Rs)+data.get(position).getLowestActualPrice().toString());
        // The strike-through flag is OR'd in so other paint flags survive, and setting it again on
        // a recycled row changes nothing.
        holder.tvFee.setPaintFlags(holder.tvFee.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        holder.tvReductFee.setText(context.getString(R.string.Rs)+data.get(position).getLowestPrice().toString());

        // a purchase date in the map marks the course as already bought
        if (map.get(data.get(position).getId()) != null) {
            // Both branches set every toggled view because holders are recycled, and a row bound
            // as purchased may next be bound for an unbought course.
            holder.tvPurchased.setVisibility(View.VISIBLE);
            holder.tvBuyItNow.setVisibility(View.GONE);
            holder.llPurchased.setVisibility(View.VISIBLE);
            holder.planPurchased.setVisibility(View.VISIBLE);
            holder.planNotPurchased.setVisibility(View.GONE);
            holder.tvPurchasedPrice.setText(context.getString(R.string.Rs)+data.get(position).getLowestPrice().toString());
            // The map is looked up again here, so the date shown is the same value that chose this
            // branch.
            holder.purchasedDate.setText(map.get(data.get(position).getId()));
        } else {
            holder.tvPurchased.setVisibility(View.GONE);
            holder.tvBuyItNow.setVisibility(View.VISIBLE);
            holder.llPurchased.setVisibility(View.GONE);
            holder.planPurchased.setVisibility(View.GONE);
            holder.planNotPurchased.setVisibility(View.VISIBLE);

            // Integer division turns days into whole months: 365 gives 12, 45 gives 1, and
            // anything under 30 gives 0.
            int duration = data.get(position).getLowestDuration();
            holder.tvPeriod.setText((duration/30) +" "+context.getString(R.string.months));
        }

        // A new listener is set on each bind with the position captured at bind time. Purchased
        // rows hide this button, so only unbought rows can be tapped.
        holder.tvBuyItNow.setOnClickListener(v -> {
            callback.onClickGetIt(data.get(position).getId(),data.get(position).getName());
        });
    }

    @Override
    public int getItemCount() {
        return data.size();
    }


    /**
     * Looks up each child view once when the row is inflated, so binding only sets values.
     */
    public static class AllCourseDetailsView extends RecyclerView.ViewHolder {
        TextView tvCourseName;
        TextView tvPeriod;
        TextView tvFee;
        LinearLayout tvBuyItNow;
        TextView tvReductFee;
        TextView tvPurchasedPrice;
        TextView purchasedDate;
        LinearLayout tvPurchased;
        LinearLayout planPurchased;
        LinearLayout planNotPurchased;
        LinearLayout llPurchased;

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

    /**
     * Implemented by the screen that opens checkout for the chosen course.
     */
    public interface OnClickListener {
        public void onClickGetIt(String courseId,String courseName);
    }
}
