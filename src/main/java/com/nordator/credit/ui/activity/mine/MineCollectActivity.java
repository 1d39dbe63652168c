/*
 * Shows the user's collections as scrollable tabs over a ViewPager, with seven labels in all.
 * Pages are created only when the intent's "title" extra is "collect". The first two tabs then
 * host supply-and-need fragments given types "1" and "2", and the rest host collect fragments
 * given their tab index as type. Tab texts are set after the adapter is attached, because linking
 * the TabLayout to the pager rebuilds its tabs from the adapter.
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
import com.nordator.credit.ui.fg.CollectFragment;
import com.nordator.credit.ui.fg.CollectedSupplyAndNeedFragment;

import java.util.ArrayList;
import java.util.List;

public class MineCollectActivity extends WorkToolBarActivity {
    @BindView(R.id.tl_tab)
    TabLayout tlTab;
    @BindView(R.id.vp_data)
    ViewPager vpData;
    /**
     * Labels in page order. Their count drives the collect-fragment loop and the tab-text loop.
     */
    private String[] tab = new String[]{"需求收藏", "供给收藏", "动态收藏", "活动收藏", "政策通收藏", "视频收藏", "VR收藏"};
    /**
     * Types for the first two pages only, indexed by page position.
     */
    private String[] type = new String[]{"1", "2"};

    @Override
    protected int layoutId() {
        return R.layout.activity_tab;
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        tlTab.setupWithViewPager(vpData);
        // Scrollable mode lets all seven labels fit by scrolling instead of squeezing them.
        tlTab.setTabMode(TabLayout.MODE_SCROLLABLE);
    }

    @Override
    protected void initData() {
        FragmentManager manager = getSupportFragmentManager();
        List<Fragment> fragments = new ArrayList<>();
        if (TextUtils.equals("collect", getIntent().getStringExtra("title"))) {
            setTitle("我的收藏");
            for (int i = 0; i < 2; i++) {
                CollectedSupplyAndNeedFragment fragment = new CollectedSupplyAndNeedFragment();
                Bundle bundle = new Bundle();
                bundle.putString("type", type[i]);
                fragment.setArguments(bundle);
                fragments.add(fragment);
            }
            for (int i = 2; i < tab.length; i++) {
                CollectFragment fragment = new CollectFragment();
                Bundle bundle = new Bundle();
                // The page index doubles as the type, so these five fragments receive "2" through
                // "6". "2" is also the type given to the second page.
                bundle.putString("type", i + "");
                fragment.setArguments(bundle);
                fragments.add(fragment);
            }
        }
        VpDataAdapter adapter = new VpDataAdapter(manager, fragments);
        vpData.setAdapter(adapter);
        for (int i = 0; i < tab.length; i++) {
            tlTab.getTabAt(i).setText(tab[i]);
        }
    }

    @Override
    protected void initEvent() {

    }
}
