/*
 * Binds each live-class item to a card row showing its title, publish date, a thumbnail loaded
 * with Glide, and a play icon for selected items. It reads straight from the list the activity
 * passes in, so the activity's appends followed by a notify are what refresh the rows. A tap on a
 * row reports only the row position to the callback, which decides what happens next.
 */
package com.dravilia.app.liveClasses;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.dravilia.R;
import com.dravilia.models.model.LiveClassesResponse;

import java.text.SimpleDateFormat;
import java.util.List;

public class LiveClassesAdapter extends RecyclerView.Adapter<LiveClassesAdapter.VideoView> {
    private final Context context;
    private final List<LiveClassesResponse.LiveClass> data;
    private final OnClickListener callback;
    /**
     * Formats publish times as a two-digit day, short month name and four-digit year, using the
     * device's default locale and time zone.
     */
    private SimpleDateFormat dateFormat = new SimpleDateFormat("dd-MMM-yyyy");

    public LiveClassesAdapter(Context context, List<LiveClassesResponse.LiveClass> data, OnClickListener callback) {
        this.context = context;
        this.data = data;
        this.callback = callback;
    }

    @NonNull
    @Override
    public VideoView onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.live_classes_list_card, parent, false);
        return new LiveClassesAdapter.VideoView(view);
    }

    @Override
    public void onBindViewHolder(@NonNull VideoView holder, @SuppressLint("RecyclerView") final int position) {
        // Both branches set the visibility because a recycled row keeps whatever the previous item
        // left.
        if (data.get(position).isSelected()) {
            holder.playImage.setVisibility(View.VISIBLE);
        } else {
            holder.playImage.setVisibility(View.GONE);
        }

        holder.title.setText(data.get(position).getSnippet().getTitle());
        holder.date.setText(dateFormat.format(data.get(position).getSnippet().getPublishedAt()));

        // Rows titled exactly "Private video" skip thumbnail loading and show the layout's
        // default picture.
        if (!data.get(position).getSnippet().getTitle().equals("Private video")) {
            Glide.with(context).load(data.get(position).getSnippet().getThumbnails().getMedium().getUrl()).into(holder.imageView);
        } else {
            Glide.with(context).load(R.drawable.live_class).into(holder.imageView);
        }

        //set on item click listener
        holder.itemView.setOnClickListener(view -> callback.playVideo(position));
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * Receives the tapped row's adapter position, which the activity looks up in the shared list.
     */
    public interface OnClickListener {
        void playVideo(int pos);
    }

    /**
     * Finds the row's child views once at creation, so binding does not search the view tree
     * again.
     */
    public static class VideoView extends RecyclerView.ViewHolder {

        TextView title, date;
        ImageView imageView;
        CardView mainLayout;
        ImageView playImage;

        public VideoView(@NonNull View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.title);
            date = itemView.findViewById(R.id.date);
            imageView = itemView.findViewById(R.id.imageView);
            playImage = itemView.findViewById(R.id.playImage);
            mainLayout = itemView.findViewById(R.id.mainLayout);
        }

    }
}
