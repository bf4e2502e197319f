/*
 * Binds each RecommendedLiveVideos item to a card and forwards taps, by adapter position, to an
 * OnClickListener the host implements. A missing encrypted URL marks the video as locked: a
 * padlock replaces the report button and no download controls appear. Unlocked videos that are
 * available offline show one of three download states, checked in order: downloaded, in progress
 * with a percentage, or not yet downloaded. Every branch sets each control's visibility, because
 * card views are recycled and would otherwise keep another item's state.
 */
package com.dravilia.app.videoPage;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.dravilia.R;
import com.dravilia.models.model.RecommendedLiveVideos;

import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

public class VideoPageAdapter extends RecyclerView.Adapter<VideoPageAdapter.VideoView>{
    private final Context context;
    private final List<RecommendedLiveVideos> data;
    private final OnClickListener callback;

    public VideoPageAdapter(Context context, List<RecommendedLiveVideos> data, OnClickListener callback) {
        this.context = context;
        this.data = data;
        this.callback = callback;
    }

    @NonNull
    @Override public VideoView onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.recommended_video_card, parent, false);
        return new VideoView(itemView);
    }

    @Override public void onBindViewHolder(@NonNull VideoView holder, int position) {
        // The play overlay marks the selected item; it is set both ways because holders are
        // reused.
        if(data.get(position).isSelected()){
            holder.playImage.setVisibility(View.VISIBLE);
        }else{
            holder.playImage.setVisibility(View.GONE);
        }
        holder.title.setText(data.get(position).getTitle());
        // A null encrypted URL is the locked case; only unlocked cards get a report listener.
        if(data.get(position).getEncryptedURL()==null){
            holder.reportMistake.setVisibility(View.GONE);
            holder.padLock.setVisibility(View.VISIBLE);
        }else{
            holder.reportMistake.setVisibility(View.VISIBLE);
            holder.padLock.setVisibility(View.GONE);
            holder.reportMistake.setOnClickListener(e->{
                callback.reportAMistakeVideo(position);
            });
        }

        // Download controls need both an encrypted URL and offline availability; the resets below
        // are overwritten by whichever state branch follows.
        if (data.get(position).getEncryptedURL() != null &&data.get(position).isOfflineAvailable()) {
            holder.delete.setVisibility(View.GONE);
            holder.download.setVisibility(View.GONE);
            holder.rlProgress.setVisibility(View.GONE);
            holder.downloadCompleted.setVisibility(View.GONE);
            // Tapping the completed marker asks the host to delete the download.
            if(data.get(position).isDownloaded()) {
                holder.delete.setVisibility(View.GONE);
                holder.download.setVisibility(View.GONE);
                holder.rlProgress.setVisibility(View.GONE);
                holder.downloadCompleted.setVisibility(View.VISIBLE);
                holder.downloadCompleted.setOnClickListener(e->{
                    callback.deleteDownload(position);
                });
            }else if(data.get(position).isInProgress()) {
                // A one-element array gives the lambda a mutable flag, since captured locals must
                // be effectively final. It lets a cancel go out once per bind, and a rebind
                // creates a new flag.
                final boolean[] isCancelPressed = {false};
                holder.delete.setVisibility(View.GONE);
                holder.download.setVisibility(View.GONE);
                holder.rlProgress.setVisibility(View.VISIBLE);
                holder.downloadProgress.setProgress(data.get(position).getProgress());
                // Concatenating with an empty string passes a String; setText with a bare int
                // would be taken as a string resource id.
                holder.tvProgress.setText("" + data.get(position).getProgress());
                holder.downloadCompleted.setVisibility(View.GONE);
                holder.rlProgress.setOnClickListener(e -> {
                    if (!isCancelPressed[0]) {
                        callback.cancelVideoDownload(data.get(position).getContentURL(), data.get(position).getId());
                        isCancelPressed[0] = true;
                    }
                });
            } else {
                holder.download.setVisibility(View.VISIBLE);
                holder.rlProgress.setVisibility(View.GONE);
                holder.downloadCompleted.setVisibility(View.GONE);
                holder.delete.setVisibility(View.GONE);
                holder.download.setOnClickListener(e -> {
                    callback.downloadVideo(position);
                });
            }
        } else{
            // Locked, or not available offline: every download control is hidden.
            holder.download.setVisibility(View.GONE);
            holder.delete.setVisibility(View.GONE);
            holder.rlProgress.setVisibility(View.GONE);
            holder.downloadCompleted.setVisibility(View.GONE);

        }


        // The duration arrives as a count of seconds and is formatted by getDuration.
        holder.videoDuration.setText(getDuration(data.get(position).getDuration()));
        Glide.with(context).load(data.get(position).getThumbnailURL()).into(holder.imageView);

        // A tap on the card outside the buttons that have their own listeners plays this video.
        holder.itemView.setOnClickListener(e->{
            callback.playVideo(position);
        });
    }
    /**
     * Formats a count of seconds as HH:MM:SS when it is at least an hour, else as MM:SS, with each
     * part zero-padded and ASCII digits kept by Locale.ENGLISH. Each unit is the total in that
     * unit minus the part already counted in the next larger one. For 3725, h = 1, m = 62 - 60 = 2
     * and s = 3725 - 3720 = 5, giving "01:02:05"; for 125, h = 0, giving "02:05".
     */
    public static String getDuration(long seconds) {
        int d = (int) TimeUnit.SECONDS.toDays(seconds);
        long h = TimeUnit.SECONDS.toHours(seconds) - (d * 24);
        long m = TimeUnit.SECONDS.toMinutes(seconds) - (TimeUnit.SECONDS.toHours(seconds)*60);
        long s = TimeUnit.SECONDS.toSeconds(seconds) - (TimeUnit.SECONDS.toMinutes(seconds) * 60);
        return h>0?String.format(Locale.ENGLISH,"%02d:%02d:%02d",h, m, s):String.format(Locale.ENGLISH,"%02d:%02d", m, s);
    }
    @Override public int getItemCount() {
        return data.size();
    }

    /**
     * Holds the card's views, looked up once per inflated card so that binding avoids repeated
     * findViewById calls.
     */
    public static class VideoView extends RecyclerView.ViewHolder{
        TextView title, videoDuration;
        FrameLayout reportMistake, padLock;
        ImageView imageView,playImage;
        FrameLayout  download,delete;
        CardView mainLayout;
        LinearLayout noteLayout;
        RelativeLayout rlProgress;
        FrameLayout downloadCompleted;
        ProgressBar downloadProgress;
        ImageView cancelDownLoad;
        TextView tvProgress ;
        public VideoView(@NonNull View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.title);
            videoDuration = itemView.findViewById(R.id.videoDuration);
            reportMistake = itemView.findViewById(R.id.reportMistake);
            padLock = itemView.findViewById(R.id.padLock);
            imageView = itemView.findViewById(R.id.imageView);
            playImage = itemView.findViewById(R.id.playImage);
            download = itemView.findViewById(R.id.download);
            delete = itemView.findViewById(R.id.delete);
            mainLayout = itemView.findViewById(R.id.mainLayout);
            noteLayout = itemView.findViewById(R.id.noteLayout);
            rlProgress = itemView.findViewById(R.id.pb_video_download);
            downloadCompleted=itemView.findViewById(R.id.downloadComplete);
            downloadProgress=itemView.findViewById(R.id.progressBar_vd);
            cancelDownLoad=itemView.findViewById(R.id.canceldownload);
            tvProgress=itemView.findViewById(R.id.txtProgress);
        }
    }
    /**
     * Actions the host implements; each position is the one bound when the listener was set.
     */
    public interface OnClickListener{
        void reportAMistakeVideo(int position);
        void playVideo(int position);
        void removeDownload(int position);
        void downloadVideo(int position);
        void deleteDownload(int position);
        void cancelVideoDownload(String videoUrl,String videoId);
    }

}
