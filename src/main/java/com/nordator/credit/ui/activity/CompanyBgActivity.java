/*
 * Shows one enterprise's background data as a ViewPager with one page for each title in tab. The
 * tab strip is hidden, so the toolbar title names the current page instead. setFg gives the first
 * page a RegisterInfoFragment and each later page a BgListFragment, all receiving the "entid"
 * extra. The starting page comes from the "position" extra, parsed as an index.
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
import com.nordator.credit.ui.fg.BgListFragment;
import com.nordator.credit.ui.fg.RegisterInfoFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 公司工商信息界面
 */
public class CompanyBgActivity extends WorkToolBarActivity {


    @BindView(R.id.tl_tab)
    TabLayout tlTab;
    @BindView(R.id.vp_data)
    ViewPager vpData;


    /**
     * The length of this array fixes the page count, and index i titles page i, both on its tab
     * and in the toolbar.
     */
    private String[] tab = {"登记信息", "主要人员", "股权机构", "分支机构", "对外投资", "变更记录", "联系方式"};

    private int[] type = {1, 2};

    private String mEntId;

    @Override
    protected int layoutId() {
        return R.layout.activity_company_bg;
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        tlTab.setupWithViewPager(vpData);
        // Keeps the toolbar title in step with swipes, since the tab labels are hidden.
        vpData.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                setTitle(tab[position]);
            }
        });
        // The tab layout stays linked to the pager even while hidden, because setFg selects the
        // starting page through it.
        tlTab.setVisibility(View.GONE);
    }


    @Override
    protected void initData() {
        if (getIntent().hasExtra("entid")) {
            mEntId = getIntent().getStringExtra("entid");
        }
        setFg();
    }

    @Override
    protected void initEvent() {

    }

    private void setFg() {
        FragmentManager fm = getSupportFragmentManager();
        List<Fragment> fgs = new ArrayList<>();
        Bundle b1 = new Bundle();
        b1.putString("entid", mEntId);
        RegisterInfoFragment info = new RegisterInfoFragment();
        info.setArguments(b1);
        fgs.add(info);
        // Starts at 1 because page 0 is the registration fragment, so the BgListFragment types run
        // from 1 to 6.
        for (int i = 1; i < tab.length; i++) {
            BgListFragment bg = new BgListFragment();
            Bundle b = new Bundle();
            b.putString("entid", mEntId);
            b.putInt("type", i);
            bg.setArguments(b);
            fgs.add(bg);
        }

        VpDataAdapter vpDataAdapter =
                new VpDataAdapter(fm, fgs);
        vpData.setAdapter(vpDataAdapter);
        // Tab texts are set after setAdapter, which is when the linked TabLayout has tabs to
        // return; the loop expects one tab for each entry in tab.
        for (int i = 0; i < tab.length; i++) {
            tlTab.getTabAt(i).setText(tab[i]);
        }

        // "position" must be a string extra holding a number from 0 to 6. A value of "3", for
        // example, selects page 3 and sets the title to tab[3]. A missing or non-numeric value
        // makes Integer.valueOf throw NumberFormatException.
        tlTab.getTabAt(Integer.valueOf(getIntent().getStringExtra("position"))).select();
        setTitle(tab[Integer.valueOf(getIntent().getStringExtra("position"))]);
    }
}
