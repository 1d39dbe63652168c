/*
 * Shows credit records for the company given by the "entid" extra as a pager of eight pages, one
 * per tab title. The first page is an InvolvedInfoFragment, and the other seven are
 * CreditListFragments that receive their index as "type". The tab strip is hidden, so the page
 * chosen by the "position" extra is selected and its title is put in the toolbar.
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
import com.nordator.credit.ui.fg.CreditListFragment;
import com.nordator.credit.ui.fg.InvolvedInfoFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description: 信用记录
 */
public class CreditRecordActivity extends WorkToolBarActivity {

    @BindView(R.id.vp_data)
    ViewPager vpData;
    @BindView(R.id.tl_tab)
    TabLayout tlTab;

    private String mEntId;

    @Override
    protected int layoutId() {
        return R.layout.activity_company_bg;
    }


    /**
     * Order matters: index i is both the page position and the "type" given to page i.
     */
    private String[] tab = {
            "涉诉信息",
            "行政处罚",
            "司法协助",
            "经营异常移入",
            "经营异常移出",
            "抽查检查",
            "严重违法列入",
            "严重违法列出",
    };

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        tlTab.setupWithViewPager(vpData);
        // The tabs still exist and follow the pager while hidden; only the toolbar title tells the
        // user which list is open.
        tlTab.setVisibility(View.GONE);
    }

    @Override
    protected void initData() {
        if (getIntent().hasExtra("entid")) {
            // mEntId stays null when the extra is missing, and it is passed on to every page as
            // null.
            mEntId = getIntent().getStringExtra("entid");
        }
        setFg();
    }

    /**
     * 设置Fg
     */
    private void setFg() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        List<Fragment> fragments = new ArrayList<Fragment>();

        InvolvedInfoFragment informationFgment = new InvolvedInfoFragment();
        Bundle bundle = new Bundle();
        bundle.putString("entid", mEntId);
        informationFgment.setArguments(bundle);
        fragments.add(informationFgment);
        // Starts at 1 because index 0 is the involved-info page; for example, index 3 "经营异常移出"
        // gets a CreditListFragment with type 3.
        for (int i = 1; i < tab.length; i++) {
            CreditListFragment fragment = new CreditListFragment();
            Bundle bundle1 = new Bundle();
            bundle1.putString("entid", mEntId);
            bundle1.putInt("type", i);
            fragment.setArguments(bundle1);
            fragments.add(fragment);
        }

        VpDataAdapter adapter = new VpDataAdapter(fragmentManager, fragments);
        //viewpager加载adapter
        vpData.setAdapter(adapter);
        // setupWithViewPager created one tab per adapter page, so there are exactly tab.length
        // tabs here.
        for (int i = 0; i < tab.length; i++) {
            tlTab.getTabAt(i).setText(tab[i]);
        }
        // "position" must be a numeric string from 0 to 7. A missing or non-numeric value throws
        // NumberFormatException, and for an out-of-range index getTabAt returns null.
        tlTab.getTabAt(Integer.valueOf(getIntent().getStringExtra("position"))).select();
        setTitle(tab[Integer.valueOf(getIntent().getStringExtra("position"))]);
    }

    @Override
    protected void initEvent() {

    }
}
