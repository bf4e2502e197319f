/*
 * Feeds a ViewPager with one card per recommended item, reading from the list the fragment owns
 * and refills, so getCount follows that list after notifyDataSetChanged. Each card is either a
 * live class, when it has no recommended image id, or a recommended video with a remote thumbnail.
 * A click reports the card's position to the OnClickListener the fragment supplies.
 */
package com.dravilia.app.mainFragment;

import android.content.Context;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.dravilia.R;
import com.dravilia.constants.Constants;
import com.dravilia.models.model.RecommendedLiveVideos;

import java.util.List;
import java.util.Objects;

public class RecommendedVideoAdapter extends PagerAdapter {
    Context context;
    List<RecommendedLiveVideos> recommendedLiveVideos;
    private final OnClickListener callback;

    LayoutInflater mLayoutInflater;

    public RecommendedVideoAdapter(Context context, List<RecommendedLiveVideos> recommendedLiveVideos, OnClickListener callback) {
        this.context = context;
        this.recommendedLiveVideos = recommendedLiveVideos;
        this.callback = callback;
        mLayoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return recommendedLiveVideos.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // The returned object is the inflated card root, so the layout's root must be a CardView
        // for this cast and the one in destroyItem to succeed.
        return view == (CardView) object;
    }

    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {

        // inflating the recommended video card
        View itemView = mLayoutInflater.inflate(R.layout.home_recommended_video_card, container, false);

        // referencing the image view of the card
        ImageView imageView = itemView.findViewById(R.id.imageViewMain);

        // liveclass
        LinearLayout liveClassLayout = itemView.findViewById(R.id.liveClassLayout);
        TextView dateAndTime = itemView.findViewById(R.id.dateAndTime);
        TextView subject = itemView.findViewById(R.id.subject);

        // A live class gets a fixed image, its start time formatted as day, short month, year and
        // 12-hour time with AM/PM, and its subject.
        if (recommendedLiveVideos.get(position).getRecommendedImageId() == null) {
            imageView.setImageResource(R.drawable.live_class);
            dateAndTime.setText(DateFormat.format("dd MMM yyyy hh:mm a", recommendedLiveVideos.get(position).getStartsOn()));
            subject.setText(recommendedLiveVideos.get(position).getSubject());

            dateAndTime.setSelected(true);

            liveClassLayout.setVisibility(View.VISIBLE);

            // The lambda keeps this position, which the fragment uses to index its own list on
            // click.
            itemView.setOnClickListener(v -> callback.goToLiveVideos(position));
        } else {
            liveClassLayout.setVisibility(View.GONE);
            // For a recommended video, the thumbnail URL is the constant prefix plus the image id,
            // and a placeholder shows until Glide loads it.
            Glide
                    .with(itemView)
                    .load(Constants.SPACE_URL_RECOMMENDED_VIDEOS + recommendedLiveVideos.get(position).getRecommendedImageId())
                    .placeholder(R.drawable.recommended_plactholder)
                    .into(imageView);

            itemView.setOnClickListener(v -> callback.goToRecommendedVideos(position));
        }

        Objects.requireNonNull(container).addView(itemView);

        return itemView;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((CardView) object);
    }

    /**
     * MainFragment implements this: goToLiveVideos opens the player, and goToRecommendedVideos
     * opens the video page.
     */
    public interface OnClickListener {
        void goToLiveVideos(int position);

        void goToRecommendedVideos(int position);
    }
}
