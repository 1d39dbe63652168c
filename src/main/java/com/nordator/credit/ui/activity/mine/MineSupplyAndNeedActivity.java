/*
 * Builds a two-tab pager of list fragments, one tab per entry in the parallel tab and type arrays.
 * initData picks the fragment class from the "title" extra. "collect" yields collected-item
 * fragments and retitles the screen. Any other value, including a missing extra, yields the user's
 * own items. Each fragment receives its type through a "type" argument: "1" for the first tab and
 * "2" for the second. Tab labels are applied only after the adapter is set.
 */
package com.nordator.credit.ui.activity.mine;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.tabs.TabLayout;
import com.nordator.credit.R;
import com.nordator.credit.app.WorkToolBarActivity;
import com.nordator.credit.ui.adapter.VpDataAdapter;
import com.nordator.credit.ui.fg.CollectedSupplyAndNeedFragment;
import com.nordator.credit.ui.fg.SupplyAndNeedFragment;

import java.util.ArrayList;
import java.util.List;

public class MineSupplyAndNeedActivity extends WorkToolBarActivity {
    @BindView(R.id.tl_tab)
    TabLayout tlTab;
    @BindView(R.id.vp_data)
    ViewPager vpData;

    /**
     * Tab labels. Index i pairs with type[i], so both arrays must stay the same length.
     */
    private String[] tab = {"我的需求", "我的供给"};
    /**
     * Type value passed as the "type" argument to the fragment at the same index.
     */
    private String[] type = {"1", "2"};


    @Override
    protected int layoutId() {
        return R.layout.activity_tab;
    }


    @Override
    protected void initView() {
        ButterKnife.bind(this);
        // Linking here makes the tab bar rebuild its tabs from whatever adapter the pager gets
        // later in initData.
        tlTab.setupWithViewPager(vpData);
    }

    @Override
    protected void initData() {

        FragmentManager manager = getSupportFragmentManager();

        List<Fragment> fragments = new ArrayList<>();

        // "collect" shows the collected items instead of the user's own
        boolean flag = TextUtils.equals("collect", getIntent().getStringExtra("title"));

        if (flag) {
            setTitle("我的收藏");
            for (int i = 0; i < tab.length; i++) {
                CollectedSupplyAndNeedFragment fragment = new CollectedSupplyAndNeedFragment();
                Bundle bundle = new Bundle();
                bundle.putString("type", type[i]);
                fragment.setArguments(bundle);
                fragments.add(fragment);
            }
        } else {

            for (int i = 0; i < tab.length; i++) {
                SupplyAndNeedFragment fragment = new SupplyAndNeedFragment();
                Bundle bundle = new Bundle();
                bundle.putString("type", type[i]);
                fragment.setArguments(bundle);
                fragments.add(fragment);
            }

        }

        VpDataAdapter adapter = new VpDataAdapter(manager, fragments);

        vpData.setAdapter(adapter);

        // Runs after setAdapter because the linked tab bar creates its tabs from the adapter.
        // Before that, getTabAt has no tab to label.
        for (int i = 0; i < tab.length; i++) {
            tlTab.getTabAt(i).setText(tab[i]);
        }

    }

    @Override
    protected void initEvent() {

    }

}
