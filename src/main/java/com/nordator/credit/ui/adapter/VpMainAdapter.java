/*
 * Serves a fixed list of fragments to a ViewPager, one page per list entry, in list order.
 */
package com.nordator.credit.ui.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * Pager adapter for MainActivity's tabs. FragmentPagerAdapter keeps every tab fragment once made.
 */
public class VpMainAdapter extends FragmentPagerAdapter {

    private List<Fragment> fragments;

    public VpMainAdapter(FragmentManager fm, List<Fragment> fragments) {
        // With this behavior only the page on screen is resumed and the others stop at STARTED, so
        // a tab's onResume marks it becoming visible.
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}
