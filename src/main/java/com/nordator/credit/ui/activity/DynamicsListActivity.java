/*
 * Shows other information for a company as a five-page pager with a hidden tab strip. It holds
 * three DynamicsListFragments for types 0 to 2, a ticket-info page and a read-only supply-chain
 * page. Every page takes "entid" except the supply-chain page, which takes "companyId". The
 * "position" extra picks the starting page and the toolbar title.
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
import com.nordator.credit.ui.fg.CompanySupplyChainFg;
import com.nordator.credit.ui.fg.DynamicsListFragment;
import com.nordator.credit.ui.fg.DynamicsTicketInfoFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * @description: 其他信息
 */
public class DynamicsListActivity extends WorkToolBarActivity {


    private String mEntId;
    @BindView(R.id.vp_data)
    ViewPager vpData;

    @BindView(R.id.tl_tab)
    TabLayout tlTab;
    /**
     * Titles are in page order: index i names page i, so this array and the fragments built in
     * setFg must keep the same order and length.
     */
    private String[] tab = {
            "投招标",
            "网站信息",
            "行政许可",
            "开票信息",
            "供应商"
    };
    private String companyId;

    @Override
    protected int layoutId() {
        return R.layout.activity_company_bg;
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        tlTab.setupWithViewPager(vpData);
        // Fixed mode with fill gravity spreads the tabs evenly across the strip.
        tlTab.setTabMode(TabLayout.MODE_FIXED);
        tlTab.setTabGravity(TabLayout.GRAVITY_FILL);
        tlTab.setVisibility(View.GONE);
    }

    @Override
    protected void initData() {
        if (getIntent().hasExtra("entid")) {
            mEntId = getIntent().getStringExtra("entid");
        }
        if(getIntent().hasExtra("companyId")){
            companyId = getIntent().getStringExtra("companyId");
        }
        setFg();

    }

    private void setFg() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        List<Fragment> fragments = new ArrayList<Fragment>();
        // Types 0, 1 and 2 line up with the first three titles in the tab array.
        for (int i = 0; i < 3; i++) {
            DynamicsListFragment fg = new DynamicsListFragment();
            Bundle bundle = new Bundle();
            bundle.putString("entid", mEntId);
            bundle.putInt("type", i);
            fg.setArguments(bundle);
            fragments.add(fg);
        }

        // Page 3, the invoicing tab, receives only the entity ID.
        DynamicsTicketInfoFragment fg = new DynamicsTicketInfoFragment();
        Bundle bundle = new Bundle();
        bundle.putString("entid", mEntId);
        fg.setArguments(bundle);
        fragments.add(fg);

        CompanySupplyChainFg sfg = new CompanySupplyChainFg();
        Bundle sbundle = new Bundle();
        sbundle.putString("companyId", companyId);
        // Page 4 receives the company ID instead of entid, plus type 2 and edit set to false.
        sbundle.putInt("type", 2);
        sbundle.putBoolean("edit", false);
        sfg.setArguments(sbundle);
        fragments.add(sfg);
        VpDataAdapter adapter = new VpDataAdapter(fragmentManager, fragments);
        //viewpager加载adapter
        vpData.setAdapter(adapter);
        // The adapter has five pages, so setupWithViewPager made five tabs and each getTabAt(i)
        // here is non-null.
        for (int i = 0; i < tab.length; i++) {
            tlTab.getTabAt(i).setText(tab[i]);
        }
        // "position" must be a numeric string from 0 to 4. A missing or non-numeric value throws
        // NumberFormatException, and for an out-of-range index getTabAt returns null.
        tlTab.getTabAt(Integer.valueOf(getIntent().getStringExtra("position"))).select();
        setTitle(tab[Integer.valueOf(getIntent().getStringExtra("position"))]);
    }


    @Override
    protected void initEvent() {

    }
}
