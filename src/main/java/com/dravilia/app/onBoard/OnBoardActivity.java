/*
 * Runs a five-page introduction carousel and then hands off to CreateAccount. The ViewPager gets
 * its pages from the inner adapter, which inflates the same layout for each page and only changes
 * the image, and the tab layout follows the pager's position. A Handler-posted runnable moves
 * forward one page every three seconds until it reaches index 4. The next and previous buttons
 * move pages by hand, and next on index 4 opens CreateAccount and finishes this activity.
 * onDestroy removes any pending runnable post so no page change runs after the activity is gone.
 */
package com.dravilia.app.onBoard;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.PagerAdapter;

import com.dravilia.R;
import com.dravilia.app.common.BaseActivity;
import com.dravilia.databinding.ActivityOnBoardBinding;

import java.util.Objects;

public class OnBoardActivity extends BaseActivity {

    private final Handler mHandler = new Handler();
    private ActivityOnBoardBinding binding;
    /**
     * Delay in milliseconds between automatic page advances.
     */
    private final long duration = 3000;

    final Runnable runnable = new Runnable() {
        public void run() {
            // Index 4 is the last of the adapter's 5 pages, so the chain stops there. From page 0
            // it takes four ticks, about 12 seconds. Manual moves in between only change where the
            // next tick starts.
            if (binding.pagerIntroduction.getCurrentItem() < 4) {
                binding.pagerIntroduction.setCurrentItem(binding.pagerIntroduction.getCurrentItem() + 1, true);
                // Each tick schedules the next one; nothing else restarts the chain once it stops.
                mHandler.postDelayed(runnable, duration);
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityOnBoardBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.pagerIntroduction.setAdapter(new MyPagerAdapter());
        binding.tabLayout.setupWithViewPager(binding.pagerIntroduction);

        binding.nextButton.setOnClickListener(view -> {
            // The hard-coded 4 must stay in step with getCount() returning 5, or the hand-off to
            // CreateAccount never fires.
            if (binding.pagerIntroduction.getCurrentItem() == 4) {
                Intent createAccountActivity = new Intent(OnBoardActivity.this, CreateAccount.class);
                startActivity(createAccountActivity);
                finish();
            } else {
                binding.pagerIntroduction.setCurrentItem(binding.pagerIntroduction.getCurrentItem() + 1, true);
            }
        });

        // On page 0 this asks for index -1, which ViewPager clamps to 0, so no bounds check is
        // needed.
        binding.previousButton.setOnClickListener(view -> binding.pagerIntroduction.setCurrentItem(binding.pagerIntroduction.getCurrentItem() - 1, true));
        // Starts the first automatic advance three seconds after creation.
        mHandler.postDelayed(runnable, duration);
    }

    class MyPagerAdapter extends PagerAdapter {

        public MyPagerAdapter() {
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            View view = getLayoutInflater().inflate(R.layout.on_board_screen_content, container, false);
            ImageView imageView = view.findViewById(R.id.imageView);
            // Positions 1 to 4 map to intro_2 to intro_5. Position 0, and any other value, falls
            // to the default intro_1.
            switch (position) {
                case 1:
                    imageView.setImageResource(R.drawable.intro_2);
                    break;
                case 2:
                    imageView.setImageResource(R.drawable.intro_3);
                    break;
                case 3:
                    imageView.setImageResource(R.drawable.intro_4);
                    break;
                case 4:
                    imageView.setImageResource(R.drawable.intro_5);
                    break;
                default:
                    imageView.setImageResource(R.drawable.intro_1);
            }
            // PagerAdapter expects the page to be added to the container here. The returned view
            // is the key that isViewFromObject later compares by identity.
            Objects.requireNonNull(container).addView(view);
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // The cast assumes the root of on_board_screen_content is a ConstraintLayout, since
            // the object here is the view returned by instantiateItem.
            container.removeView((ConstraintLayout) object);
        }

        @Override
        public int getCount() {
            return 5;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }
    }

    @Override
    public void onDestroy() {
        if (runnable != null) {
            mHandler.removeCallbacks(runnable);
        }
        super.onDestroy();
    }
}
