/*
 * Shows a fixed row of ten days ending at today and reports the tapped day as a zero-padded
 * year-month-day string. Each bind works out its own date from the current clock, so the labels
 * follow the device date whenever rows are rebound. The tapped position is kept in selectedIndex,
 * and a full refresh repaints every card so that only the selected one is highlighted.
 */
package com.dravilia.app.currentAffairs;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.dravilia.R;

import java.util.Calendar;
import java.util.Locale;
import java.util.TimeZone;

public class DateAdapter extends RecyclerView.Adapter<DateAdapter.DateView> {

    private final Context context;
    private final OnClickListener callback;
    /**
     * -1 means nothing is selected, so no card is highlighted at first.
     */
    private int selectedIndex = -1;
    /**
     * Indexed by Calendar.MONTH, which runs from 0 to 11.
     */
    private String[] months = {"Jan", "Feb", "Mar", "Apr", "May", "Jun", "Jul", "Aug", "Sep", "Oct", "Nov", "Dec"};

    public DateAdapter(Context context, OnClickListener callback) {
        this.context = context;
        this.callback = callback;
    }

    @NonNull
    @Override
    public DateView onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_dateselection, parent, false);
        return new DateView(view);
    }

    @SuppressLint("NotifyDataSetChanged")
    @Override
    public void onBindViewHolder(@NonNull DateView holder, int position) {
        try {

            // The last of the ten items is today; earlier items go back one day each
            Calendar dateWeek = Calendar.getInstance(TimeZone.getDefault());
            // Position 7 gives two days before today; Calendar carries the change across month and
            // year boundaries.
            dateWeek.add(Calendar.DATE, position - 9);

            if (position == 9) {
                holder.dateSelection.setText("Today");
            } else {
                // Other days show the month abbreviation followed by the day of the month.
                holder.dateSelection.setText(months[dateWeek.get(Calendar.MONTH)] + " " + dateWeek.get(Calendar.DAY_OF_MONTH));
            }
            holder.dateSelection.setOnClickListener(v -> {
                // Reads the holder's current position rather than the bound one.
                selectedIndex = holder.getAbsoluteAdapterPosition();
                // dateWeek is captured by this listener, so the string matches the label on the
                // card; the month is zero-based, so 1 is added.
                String date = String.format(Locale.ENGLISH, "%d-%02d-%02d", dateWeek.get(Calendar.YEAR),
                        dateWeek.get(Calendar.MONTH) + 1, dateWeek.get(Calendar.DAY_OF_MONTH));
                callback.onClickDate(date);
                // Rebinds all ten rows so the previous selection loses its highlight.
                notifyDataSetChanged();
            });
            // The selected card gets one fixed colour and every other card gets another.
            if (selectedIndex == position) {
                holder.cardView.setBackgroundColor(Color.parseColor("#5cc6d0"));
            } else {
                holder.cardView.setBackgroundColor(Color.parseColor("#E7E7FF"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        // Fixed count; position 9 is today.
        return 10;
    }

    /**
     * Receives the tapped day as a date string.
     */
    public interface OnClickListener {
        void onClickDate(String date);
    }

    public static class DateView extends RecyclerView.ViewHolder {
        TextView dateSelection;
        CardView cardView;

        public DateView(@NonNull View itemView) {
            super(itemView);
            dateSelection = itemView.findViewById(R.id.dateSelection);
            cardView = itemView.findViewById(R.id.card_view);
        }
    }
}
