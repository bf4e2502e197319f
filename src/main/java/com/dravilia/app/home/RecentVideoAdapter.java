/*
 * Shows recent videos in a RecyclerView, one card per RecentVideo in the list given to the
 * constructor. Each card gets a thumbnail loaded through Glide, the title, the watched-duration
 * text and a progress bar. A tap reports the row position to the OnClickListener.
 */
package com.dravilia.app.home;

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

import java.util.List;

public class RecentVideoAdapter
  extends RecyclerView.Adapter<RecentVideoAdapter.RecentVideoView> {

  /**
   * Stored as passed; getItemCount reads its size, so it must not be null.
   */
  private final List<RecentVideo> recentVideos;
  private final OnClickListener callback;

  public RecentVideoAdapter(
    List<RecentVideo> recentVideos,
    OnClickListener callback
  ) {
    this.recentVideos = recentVideos;
    this.callback = callback;
  }

  @NonNull
  @Override
  public RecentVideoAdapter.RecentVideoView onCreateViewHolder(
    @NonNull ViewGroup parent,
    int viewType
  ) {
    View view = LayoutInflater
      .from(parent.getContext())
      .inflate(R.layout.home_recent_video_card, parent, false);
    return new RecentVideoView(view);
  }

  @Override
  public void onBindViewHolder(
    @NonNull RecentVideoAdapter.RecentVideoView holder,
    int position
  ) {
    // The thumbnail, title and bar maximum all come from getVideoMediaId(), so every item needs a
    // non-null media object.
    Glide
      .with(holder.itemView)
      .load(recentVideos.get(position).getVideoMediaId().getThumbnailURL())
      .into(holder.imageViewMain);
    holder.videoDuration.setText(recentVideos.get(position).getWatchedDuration());
    holder.title.setText(
      recentVideos.get(position).getVideoMediaId().getTitle()
    );
    // The bar's maximum is the media duration and its progress is getWatchedMilliSecond() cut to
    // an int, so both need the same unit for the bar to fill correctly.
    holder.progressHorizontal.setMax(recentVideos.get(position).getVideoMediaId().getDuration());
    holder.progressHorizontal.setProgress(recentVideos.get(position).getWatchedMilliSecond().intValue());
    // The position is captured when the row is bound, not read at the time of the tap.
    holder.itemView.setOnClickListener(v -> callback.onClick(position));
  }

  @Override
  public int getItemCount() {
    return recentVideos.size();
  }

  public interface OnClickListener {
    void onClick(int position);
  }

  public static class RecentVideoView extends RecyclerView.ViewHolder {

    ImageView imageViewMain;
    TextView videoDuration, title;
    LinearProgressIndicator progressHorizontal;

    public RecentVideoView(@NonNull View itemView) {
      super(itemView);
      imageViewMain = itemView.findViewById(R.id.imageViewMain);
      videoDuration = itemView.findViewById(R.id.videoDuration);
      title = itemView.findViewById(R.id.title);
      progressHorizontal = itemView.findViewById(R.id.progress_horizontal);
    }
  }
}
