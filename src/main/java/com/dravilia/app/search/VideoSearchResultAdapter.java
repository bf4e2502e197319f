/*
 * Shows video search results as RecyclerView cards, each inflated from one layout and filled from
 * the matching list item at bind time. The holder looks up the thumbnail, duration, title and
 * bookmark views once per inflated card. onBindViewHolder loads the thumbnail through Glide,
 * formats the duration with getDuration and wires clicks to the OnClickListener passed in. The
 * adapter reads the list it was given at every bind and count, so that list's size and order
 * decide what is shown.
 */
package com.dravilia.app.search;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.dravilia.R;
import com.dravilia.models.model.SearchVideoResponseDtls;

import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

public class VideoSearchResultAdapter extends RecyclerView.Adapter<VideoSearchResultAdapter.VideoSearchResultView> {

    /**
     * Held by reference rather than copied, so changes the caller makes to this list appear only
     * once the adapter is notified of them.
     */
    private final List<SearchVideoResponseDtls> searchResultVideosList;
    private final Context context;
    private final OnClickListener callback;


    public VideoSearchResultAdapter(Context applicationContext, List<SearchVideoResponseDtls> searchResultVideosList,OnClickListener clickListener) {
        this.context = applicationContext;
        this.searchResultVideosList = searchResultVideosList;
        this.callback = clickListener;
    }

    @Override
    public VideoSearchResultAdapter.VideoSearchResultView onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.search_result_video_card, parent, false);
        return new VideoSearchResultAdapter.VideoSearchResultView(view);
    }

    @Override
    public void onBindViewHolder(VideoSearchResultAdapter.VideoSearchResultView holder, int position) {
        Glide.with(holder.itemView)
                .load(searchResultVideosList.get(position).getImage())
                .into(holder.imageViewMain);
        holder.videoDuration.setText(getDuration(searchResultVideosList.get(position).getDuration())+"");
        holder.title.setText(searchResultVideosList.get(position).getTitle());
        // Course, id and title are captured now so the click lambdas report the item bound to this
        // holder; holders are reused, so each bind replaces the listeners set by the previous
        // bind.
        String course=this.searchResultVideosList.get(position).getCourse();
        String id=this.searchResultVideosList.get(position).get_id();
        String title = this.searchResultVideosList.get(position).getTitle();

        // The bookmark frame reports only course and id, while the title and the thumbnail both
        // open the video and also pass its title.
        holder.ivBookMark.setOnClickListener(view -> callback.onClickBookMark(course,id));

        holder.title.setOnClickListener(view -> callback.onClickVideo(course,id,title));
        holder.imageViewMain.setOnClickListener(view -> callback.onClickVideo(course,id,title));
    }

    /**
     * Splits seconds into hours within a day, minutes and seconds. For example, 3725 gives 0 days,
     * 1 hour, 62-60=2 minutes and 3725-3720=5 seconds, so "01:02:05"; 125 has no hours and gives
     * "02:05". Whole days are not printed, so 90000 seconds gives "01:00:00".
     */
    public static String getDuration(long secs) {
        long days = TimeUnit.SECONDS.toDays(secs);
        long hours = TimeUnit.SECONDS.toHours(secs) - (days *24);
        long minutes = TimeUnit.SECONDS.toMinutes(secs) - (TimeUnit.SECONDS.toHours(secs)*60);
        long seconds = TimeUnit.SECONDS.toSeconds(secs) - (TimeUnit.SECONDS.toMinutes(secs)*60);

        if(hours > 0)
        return String.format(Locale.ENGLISH,"%02d:%02d:%02d",hours,minutes,seconds);
        else
        return String.format(Locale.ENGLISH,"%02d:%02d",minutes,seconds);
    }

    @Override
    public int getItemCount() {
        return searchResultVideosList.size();
    }


    public interface OnClickListener{

        void onClickBookMark(String course, String id);

        void onClickVideo(String course, String id, String title);
    }

    public static class VideoSearchResultView extends RecyclerView.ViewHolder {

        ImageView imageViewMain;
        TextView videoDuration;
        TextView title;
        FrameLayout ivBookMark;

        /**
         * Finds the four card views once per inflated layout, so binding does not search the view
         * tree again.
         */
        public VideoSearchResultView(View view) {
            super(view);
            imageViewMain = view.findViewById(R.id.videoThumbNail);
            videoDuration = view.findViewById(R.id.videoDuration);
            title = view.findViewById(R.id.title);
            ivBookMark =  view.findViewById(R.id.bookmark);
        }
    }
}
