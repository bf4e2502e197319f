/*
 * Binds recently watched videos into cards with a thumbnail, a last-seen date, a title and a bar
 * of watched time against duration, and reports taps by position to the caller's OnClickListener.
 * The list passed in is kept by reference and read at bind time. The caller can change its
 * contents and then notify the adapter.
 */
package com.dravilia.app.profile;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.dravilia.R;
import com.dravilia.models.model.RecentVideo;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class MyVideoAdapter extends RecyclerView.Adapter<MyVideoAdapter.RecentVideoView> {

    private final OnClickListener callback;
    private final Context context;
    private final List<RecentVideo> recentVideos;

    public MyVideoAdapter(Context context, List<RecentVideo> recentVideos, OnClickListener callback) {
        this.context = context;
        this.recentVideos = recentVideos;
        this.callback = callback;
    }

    @NonNull
    @Override
    public RecentVideoView onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.my_video_card, parent, false);
        return new RecentVideoView(view);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull RecentVideoView holder, int position) {
        // The click passes the position captured at bind time, set first so a row that fails to
        // bind still opens its own video.
        holder.itemView.setOnClickListener(view1 -> callback.onClick(position));
        // Any failure while binding, such as an unparsable date, is only logged, leaving the row
        // partly bound and possibly holding a recycled row's contents.
        try {
            // Glide ties the load to the item view; loading into the same ImageView again replaces
            // the earlier request when a row is recycled.
            Glide.with(holder.itemView)
                    .load(recentVideos.get(position).getVideoMediaId().getThumbnailURL())
                    .into(holder.imageViewMain);

            // parse reads from the start of the string and ignores any text after the seconds,
            // such as a fraction or zone, and it reads the time in the default time zone.
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
            Date date = null;

            date = dateFormat.parse(recentVideos.get(position).getUpdatedAt());

            // Gives the full month name in the default locale, a two-digit day and the year, with
            // no space after the comma.
            SimpleDateFormat dateFormatter = new SimpleDateFormat("MMMM dd,yyyy");
            String str = dateFormatter.format(date);

            holder.lastSeen.setText(context.getString(R.string.last_seen) + " " + str);
            holder.title.setText(recentVideos.get(position).getVideoMediaId().getTitle());
            holder.progressHorizontal.setMax(recentVideos.get(position).getVideoMediaId().getDuration());
            // intValue narrows the watched value to an int before it is set as progress against
            // the duration maximum above.
            holder.progressHorizontal.setProgress(recentVideos.get(position).getWatchedMilliSecond().intValue());

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        return recentVideos.size();
    }


    /**
     * Holds the card's thumbnail, two text views and progress bar, found once when the card is
     * inflated.
     */
    public static class RecentVideoView extends RecyclerView.ViewHolder {
        ImageView imageViewMain;
        TextView lastSeen;
        TextView title;
        LinearProgressIndicator progressHorizontal;

        public RecentVideoView(@NonNull View itemView) {
            super(itemView);

            imageViewMain = itemView.findViewById(R.id.imageViewMain);
            lastSeen = itemView.findViewById(R.id.tv_last_seen);
            title = itemView.findViewById(R.id.title);
            progressHorizontal = itemView.findViewById(R.id.progress_horizontal);
        }
    }

    public interface OnClickListener {
        public void onClick(int position);
    }
}
