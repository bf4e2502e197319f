/*
 * Gives ViewPager2 a list of fragment instances by position; all fragments must be added before
 * the adapter is set, as the page count is the list size.
 */
package com.dravilia.app.profile;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.ArrayList;
import java.util.List;

public class ViewPagerAdapter extends FragmentStateAdapter {
    private final List<Fragment> mList = new ArrayList<>();

    public ViewPagerAdapter(FragmentActivity fa) {
        super(fa);
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        // Returns the stored instance, not a new one.
        return mList.get(position);
    }

    public void addFragment(Fragment fragment){
        mList.add(fragment);
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }
}
