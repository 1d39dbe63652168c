/*
 * Shows four pages in a ViewPager behind a hidden tab strip. The first page is an
 * IntangibleAssetsFragment and the other three are EquityPledgeFragments with type 1, 2 and 3, and
 * every page gets the "entid" extra. The "position" extra chooses which page is selected, and that
 * page's label becomes the screen title.
 */
package com.nordator.credit.ui.activity;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.tabs.TabLayout;
import com.nordator.credit.R;
import com.nordator.credit.app.WorkToolBarActivity;
import com.nordator.credit.ui.adapter.VpDataAdapter;
import com.nordator.credit.ui.fg.EquityPledgeFragment;
import com.nordator.credit.ui.fg.IntangibleAssetsFragment;

import java.util.ArrayList;
import java.util.List;

public class FinancingListActivity extends WorkToolBarActivity {
    @BindView(R.id.tl_tab)
    TabLayout tlTab;
    @BindView(R.id.vp_data)
    ViewPager vpData;

    private String mEntId;
    /**
     * The order matches the fragments: index 0 is intangible assets, and index i from 1 to 3 gets
     * type i.
     */
    private String[] tab = new String[]{"知识产权", "股权出质", "动产抵押", "清算信息"};

    @Override
    protected int layoutId() {
        return R.layout.activity_company_bg;
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        tlTab.setupWithViewPager(vpData);
        tlTab.setTabMode(TabLayout.MODE_FIXED);
        tlTab.setTabGravity(TabLayout.GRAVITY_FILL);
        // The tabs are still set up and labelled, but hidden, so only the page chosen by
        // "position" is offered through the title.
        tlTab.setVisibility(View.GONE);
    }

    @Override
    protected void initData() {
        if (getIntent().hasExtra("entid")) {
            mEntId = getIntent().getStringExtra("entid");
        }
        // mEntId stays null when the extra is absent, and every fragment then receives a null
        // "entid".
        setFg();
    }

    @Override
    protected void initEvent() {

    }

    private void setFg() {
        FragmentManager manager = getSupportFragmentManager();
        List<Fragment> fragments = new ArrayList<>();
        IntangibleAssetsFragment intangibleAssetsFragment = new IntangibleAssetsFragment();
        Bundle b1 = new Bundle();
        b1.putString("entid", mEntId);
        intangibleAssetsFragment.setArguments(b1);
        fragments.add(intangibleAssetsFragment);

        // Starting at 1 skips the first tab. For example, i = 2 builds the "动产抵押" page with type
        // 2.
        for (int i = 1; i < tab.length; i++) {
            EquityPledgeFragment pledgeFragment = new EquityPledgeFragment();
            Bundle b2 = new Bundle();
            b2.putString("entid", mEntId);
            b2.putInt("type", i);
            pledgeFragment.setArguments(b2);
            fragments.add(pledgeFragment);
        }

        VpDataAdapter adapter = new VpDataAdapter(manager, fragments);
        vpData.setAdapter(adapter);
        // setupWithViewPager creates one tab per adapter page once the adapter is set, so
        // getTabAt(i) exists for 0 to 3 only after setAdapter. This label loop must come after
        // that call.
        for (int i = 0; i < tab.length; i++) {
            tlTab.getTabAt(i).setText(tab[i]);
        }
        // "position" must be a decimal string from 0 to 3; a missing or non-numeric value makes
        // Integer.valueOf throw. For example, "2" selects the "动产抵押" page and uses that label as
        // the title.
        tlTab.getTabAt(Integer.valueOf(getIntent().getStringExtra("position"))).select();
        setTitle(tab[Integer.valueOf(getIntent().getStringExtra("position"))]);
    }
}
