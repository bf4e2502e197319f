/*
 * Pager adapter that shows one tip per item, each page holding a remote thumbnail and a title.
 * Page views are built on demand and serve as their own keys, so isViewFromObject compares by
 * identity and destroyItem removes the view it is given.
 */
package com.dravilia.app.currentAffairs;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.google.android.material.imageview.ShapeableImageView;
import com.dravilia.R;
import com.dravilia.constants.Constants;
import com.dravilia.models.response.LatestNewsDetails;

import java.util.ArrayList;
import java.util.Objects;

public class LatestTipAdapter extends PagerAdapter {
    private final Context context;
    LayoutInflater mLayoutInflater;
    /**
     * The constructor replaces this empty list with the caller's list.
     */
    ArrayList<LatestNewsDetails> lNews = new ArrayList<>();

    public LatestTipAdapter(Context currentAffairs, ArrayList lNews) {
        context = currentAffairs;
        this.lNews = lNews;
    }

    @Override
    public int getCount() {
        return lNews.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // The inflater is fetched from the context each time a page is built.
        mLayoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View itemView = mLayoutInflater.inflate(R.layout.newsadaptercurrentaffairs, container, false);
        TextView content = itemView.findViewById(R.id.newsbody);
        ShapeableImageView shapeableImageView = itemView.findViewById(R.id.flashheading);

        // The image URL is a base constant plus the item's thumbnail id, and Glide loads it into
        // the view asynchronously.
        Glide.with(context).load(Constants.SPACE_URL_LATEST_TIPS + lNews.get(position).getThumbnailImageId())
                .into(shapeableImageView);
        content.setText(lNews.get(position).title);

        // Added by hand because inflate used attachToRoot false.
        Objects.requireNonNull(container).addView(itemView);
        return itemView;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

}
