/*
 * Pager adapter that shows one card per current affairs item, building each page view on demand
 * and removing it when the pager discards it. The page view is its own key object, which is why
 * isViewFromObject compares by identity.
 */
package com.dravilia.app.currentAffairs;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.dravilia.R;
import com.dravilia.constants.Constants;
import com.dravilia.models.response.CurrentAffairsResponseDetails;

import java.util.ArrayList;
import java.util.Objects;

public class CurrentAffairsNewsAdapter extends PagerAdapter {
    private final Context context;
    LayoutInflater mLayoutInflater;
    /**
     * The constructor replaces this empty list with the caller's list, so the initial value is
     * never read.
     */
    ArrayList<CurrentAffairsResponseDetails> currentAffairsResponseDetails = new ArrayList<>();

    public CurrentAffairsNewsAdapter(CurrentAffairs currentAffairs, ArrayList currentAffairsResponseDetails) {
        context = currentAffairs;
        this.currentAffairsResponseDetails = currentAffairsResponseDetails;
    }


    @Override
    public int getCount() {
        return currentAffairsResponseDetails.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        mLayoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // Inflated with attachToRoot false and then added to the container by hand below, as
        // PagerAdapter expects.
        View itemView = mLayoutInflater.inflate(R.layout.flashadaptercurrentaffairs, container, false);
        ImageView background = itemView.findViewById(R.id.flashbackground);
        TextView text = itemView.findViewById(R.id.contenttext);

        // Image items load their background from a base URL constant plus the item's image id, and
        // their title text is left unset; text-only items get a built-in background and the title.
        if (currentAffairsResponseDetails.get(position).isImage) {
            Glide.with(context).load(Constants.SPACE_URL_CURRENT_AFFAIRS + currentAffairsResponseDetails.get(position).getBackgroundImageId())
                    .into(background);
        } else {
            // Alternate the two built-in backgrounds for text-only items
            if ((position % 2) == 0)
                background.setImageResource(R.drawable.flashtwo);
            else
                background.setImageResource(R.drawable.flashone);
            text.setText(currentAffairsResponseDetails.get(position).title);
        }

        // The view is both added and returned, and destroyItem later removes that same object.
        Objects.requireNonNull(container).addView(itemView);
        return itemView;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

}
