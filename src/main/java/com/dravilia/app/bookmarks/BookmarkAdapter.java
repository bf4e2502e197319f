/*
 * Shows bookmarks in a RecyclerView, one card per bookmark, filled from either its video or its
 * course. BookmarkView looks up a card's four child views once, onBindViewHolder fills them, and a
 * tap reports the row's position to the OnClickListener. The list is held by reference and never
 * copied, so the caller edits it and notifies the adapter.
 */
package com.dravilia.app.bookmarks;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.dravilia.R;
import com.dravilia.constants.Constants;
import com.dravilia.models.response.Bookmark;

import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

public class BookmarkAdapter extends RecyclerView.Adapter<BookmarkAdapter.BookmarkView> {
    private final Context context;
    private final List<Bookmark> data;
    private final BookmarkAdapter.OnClickListener callback;

    public BookmarkAdapter(Context context, List<Bookmark> data, BookmarkAdapter.OnClickListener callback) {
        this.context = context;
        this.data = data;
        this.callback = callback;
    }

    @NonNull
    @Override
    public BookmarkAdapter.BookmarkView onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.bookmark_card, parent, false);
        return new BookmarkAdapter.BookmarkView(view);
    }

    @Override
    public void onBindViewHolder(@NonNull BookmarkAdapter.BookmarkView holder, final int position) {
        // A bookmark with a video is shown as a video even if it also has a course. With neither
        // set, the recycled holder keeps its earlier content.
        if (data.get(position).getVideo() != null) {
            holder.title.setText(data.get(position).getVideo().getTitle());
            // Video thumbnails load from the URL as given, while course thumbnails below are
            // prefixed with Constants.EDGE_URL.
            Glide.with(context)
                    .load(data.get(position).getVideo().getThumbnailURL())
                    .into(holder.imageView);
            holder.videoDuration.setText(getDuration(data.get(position).getVideo().getDuration()));
            // Hidden here because the course branch makes it visible, and a recycled holder may
            // last have shown a course.
            holder.videoCount.setVisibility(View.GONE);
        } else if (data.get(position).getCourse() != null) {
            holder.title.setText(data.get(position).getCourse().getTitle());
            Glide.with(context)
                    .load(Constants.EDGE_URL + data.get(position).getCourse().getThumbnailUrl())
                    .into(holder.imageView);
            holder.videoDuration.setText(getDuration(data.get(position).getCourse().getDuration()));
            // Counts the course's lectures, e.g. 12 lectures gives "12 Classes".
            holder.videoCount.setText(String.valueOf(data.get(position).getCourse().getLectures().size()) + " Classes");
            holder.videoCount.setVisibility(View.VISIBLE);
        }
        // The position is read at tap time, so rows shifted by a removal open their own bookmark.
        holder.itemView.setOnClickListener(v -> callback.onClick(holder.getBindingAdapterPosition()));
    }


    /**
     * Formats seconds as mm:ss, or hh:mm:ss from one hour up. Each unit is its whole-unit total
     * minus what the larger unit holds: 3725 gives hours 1, minutes 62 - 60 = 2 and seconds 3725 -
     * 3720 = 5, so "01:02:05", while 125 gives "02:05".
     */
    public static String getDuration(long totalSecs) {
        int days = (int) TimeUnit.SECONDS.toDays(totalSecs);
        long hours = (TimeUnit.SECONDS.toHours(totalSecs) - (days * 24));
        long minutes = (TimeUnit.SECONDS.toMinutes(totalSecs) - (TimeUnit.SECONDS.toHours(totalSecs) * 60));
        long seconds = (TimeUnit.SECONDS.toSeconds(totalSecs) - (TimeUnit.SECONDS.toMinutes(totalSecs) * 60));

        // Locale.ENGLISH keeps Latin digits whatever the device locale.
        if (hours > 0)
            return String.format(Locale.ENGLISH, "%02d:%02d:%02d", hours, minutes, seconds);
        else
            return String.format(Locale.ENGLISH, "%02d:%02d", minutes, seconds);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public static class BookmarkView extends RecyclerView.ViewHolder {
        TextView title;
        TextView videoDuration;
        TextView videoCount;
        ImageView imageView;

        public BookmarkView(@NonNull View view) {
            super(view);
            title = view.findViewById(R.id.title);
            videoDuration = view.findViewById(R.id.videoDuration);
            videoCount = view.findViewById(R.id.videoCount);
            imageView = view.findViewById(R.id.imageView);
        }
    }

    /**
     * The position can be RecyclerView.NO_POSITION if the row is being removed when tapped.
     */
    public interface OnClickListener {
        void onClick(int position);
    }

}
