/*
 * Binds each sub-topic to a card showing its name, lecture count, formatted duration and
 * thumbnail, and forwards taps to a listener by position. The list is the caller's own instance
 * and is read at bind and click time, so the caller changes rows by editing that list and
 * notifying. Thumbnails load through Glide, either from a full https address with a bundled
 * fallback image or from a relative path joined to EDGE_URL.
 */
package com.dravilia.app.subTopic;

import android.content.Context;
import android.net.Uri;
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
import com.dravilia.models.model.SubTopic;

import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

public class SubTopicAdapter extends RecyclerView.Adapter<SubTopicAdapter.SubTopicView> {

    private final Context context;
    /**
     * Not copied; the owning activity clears and refills this same list.
     */
    private final List<SubTopic> data;
    private final OnClickListener callback;

    public SubTopicAdapter(Context context, List<SubTopic> data, OnClickListener onClickListener) {
        this.context = context;
        this.data = data;
        this.callback = onClickListener;
    }

    @NonNull
    @Override
    public SubTopicView onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.sub_topic_card, parent, false);
        return new SubTopicAdapter.SubTopicView(view);
    }

    @Override
    public void onBindViewHolder(@NonNull SubTopicView holder, int position) {
        // one of ten bundled fallback images, picked by position
        int imageIndex = position % 10;
        holder.title.setText(data.get(position).getName());
        // The lecture count is concatenated, so 4 shows as "4 Classes".
        holder.classCount.setText(data.get(position).getLectures() + " Classes");
        holder.videoDuration.setText(getDuration(data.get(position).getDuration()));
        // Full https addresses load as given, and if that load fails Glide shows subtopic-N.jpg,
        // where N is the position mod 10: row 13 uses subtopic-3.jpg. Any other value is treated
        // as a path under EDGE_URL and has no fallback image. Both branches request a 1600 by 1600
        // size.
        if (data.get(position).getThumbnailUrl().contains("https://"))
            Glide.with(context).load(data.get(position).getThumbnailUrl()).error(Glide.with(context).load(Uri.parse("file:///android_asset/default_images/subtopic-" + imageIndex + ".jpg"))).override(1600, 1600).into(holder.imageView);
        else
            Glide.with(context).load(Constants.EDGE_URL + data.get(position).getThumbnailUrl()).override(1600, 1600).into(holder.imageView);
        // The position is captured at bind time, and the listener looks it up again in its own
        // list, which is the same list as data.
        holder.itemView.setOnClickListener(v -> {
            callback.onShowVideo(position, data.get(position).getId());
        });
        holder.bookmark.setOnClickListener(v -> {
            callback.onBookmark(position);
        });
        holder.share.setOnClickListener(v -> {
            callback.onShare(position);
        });

    }

    /**
     * Formats a duration in seconds as HH:MM:SS when the hours left after whole days are above
     * zero, otherwise as MM:SS. Each part subtracts the next larger unit: 3725 gives hours 1,
     * minutes 62 - 60 = 2 and seconds 3725 - 3720 = 5, so "01:02:05", while 125 gives "02:05".
     * Locale.ENGLISH fixes the digit format.
     */
    public static String getDuration(long seconds) {
        int days = (int) TimeUnit.SECONDS.toDays(seconds);
        long hours = TimeUnit.SECONDS.toHours(seconds) - (days * 24);
        long minute = TimeUnit.SECONDS.toMinutes(seconds) - (TimeUnit.SECONDS.toHours(seconds) * 60);
        long second = TimeUnit.SECONDS.toSeconds(seconds) - (TimeUnit.SECONDS.toMinutes(seconds) * 60);
        if (hours > 0) {
            return String.format(Locale.ENGLISH, "%02d:%02d:%02d", hours, minute, second);
        } else {
            return String.format(Locale.ENGLISH, "%02d:%02d", minute, second);
        }
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * Finds the card's views once per holder so that binding does not search the layout again.
     */
    public static class SubTopicView extends RecyclerView.ViewHolder {
        TextView title;
        TextView videoDuration;
        TextView classCount;
        ImageView imageView;
        ImageView bookmark;
        ImageView share;

        public SubTopicView(@NonNull View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.title);
            videoDuration = itemView.findViewById(R.id.videoDuration);
            classCount = itemView.findViewById(R.id.classCount);
            imageView = itemView.findViewById(R.id.imageView);
            bookmark = itemView.findViewById(R.id.bookmark);
            share = itemView.findViewById(R.id.share);
        }
    }

    /**
     * Callbacks for a row tap, the bookmark icon and the share icon, each given the adapter
     * position; onBindViewHolder calls only the two-argument onShowVideo, passing the sub-topic's
     * own id as the video id.
     */
    public interface OnClickListener {
        void onShowVideo(int position);

        void onBookmark(int position);

        void onShare(int position);

        void onShowVideo(int position, String videoId);
    }
}
