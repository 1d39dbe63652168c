/*
 * Builds a two-page pager of SignFragment instances, one per entry of tab, and labels the tab
 * strip with those titles. initView links the TabLayout to the ViewPager first. initData then sets
 * the adapter, and only after that renames the tabs, because the strip is filled from the
 * adapter's pages.
 */
package com.nordator.credit.ui.activity.home;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.tabs.TabLayout;
import com.nordator.credit.R;
import com.nordator.credit.app.WorkToolBarActivity;
import com.nordator.credit.ui.adapter.VpDataAdapter;
import com.nordator.credit.ui.fg.SignFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 供需市场: a demand tab and a supply tab, each a SignFragment with its "type".
 */
public class SignActivity extends WorkToolBarActivity {

    @BindView(R.id.tl_tab)
    TabLayout tlTab;
    @BindView(R.id.vp_data)
    ViewPager vpData;

    /**
     * tab and type are read by the same index, so type needs at least as many entries as tab;
     * index 0 pairs 需求 with type "1".
     */
    private String[] tab = {"需求", "供给"};
    private String[] type = {"1", "2"};

    @Override
    protected int layoutId() {
        return R.layout.activity_tab;
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        tlTab.setupWithViewPager(vpData);
    }

    @Override
    protected void initData() {
        List<Fragment> fragments = new ArrayList<>();
        for (int i = 0; i < tab.length; i++) {
            SignFragment fragment = new SignFragment();
            Bundle bundle = new Bundle();
            bundle.putString("type", type[i]);
            fragment.setArguments(bundle);
            fragments.add(fragment);
        }
        vpData.setAdapter(new VpDataAdapter(getSupportFragmentManager(), fragments));
        for (int i = 0; i < tab.length; i++) {
            // Sets each tab's label from tab by position; this runs after setAdapter, when the
            // strip already holds one tab per page.
            tlTab.getTabAt(i).setText(tab[i]);
        }
    }

    @Override
    protected void initEvent() {

    }
}
