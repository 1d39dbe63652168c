/*
 * Shows a vertical list of honor records, each with an image, in a pull-to-refresh screen built
 * from four fixed entries rather than from loaded data. initView binds the views and sets the
 * layout manager, and initData builds the list and attaches the adapter. initEvent then wires up
 * refresh and item clicks. Because initEvent uses dataAdapter, it relies on initData having run
 * before it.
 */
package com.nordator.credit.ui.fg;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.nordator.credit.R;
import com.nordator.credit.app.WorkBaseFg;
import com.nordator.credit.ui.activity.IntroductionHonorDetailActivity;
import com.nordator.credit.ui.adapter.IntroductionHonorAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class IntroductionHonorFragment extends WorkBaseFg {

    @BindView(R.id.srl_refresh)
    SmartRefreshLayout srlRefresh;
    @BindView(R.id.rv_data)
    RecyclerView rvData;
    private IntroductionHonorAdapter dataAdapter;
    private List<JSONObject> dataList;
    private int page = 1;
    private Map<String, Object> param;
    private String type;

    @Override
    protected int layoutId() {
        return R.layout.activity_rv;
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this, getContentView());
        rvData.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
    }

    @Override
    protected void initData() {
        // Each entry holds name, time and a drawable resource id under img, and rows appear in the
        // order they are added.
        dataList = new ArrayList<>();
        addInfo("2019年年度环保形象大使", "2020-09-27", R.mipmap.introduction_contract_img1);
        addInfo("2019年年度市级纳税标兵", "2020-09-25", R.mipmap.introduction_contract_img2);
        addInfo("2018年年度环保形象大使", "2020-09-24", R.mipmap.introduction_contract_img3);
        addInfo("2018年年度区级纳税标兵", "2020-09-21", R.mipmap.introduction_contract_img4);
        dataAdapter = new IntroductionHonorAdapter(R.layout.item_introduction_honor, dataList);
        // bindToRecyclerView attaches the adapter to rvData, so rvData must already be bound by
        // initView.
        dataAdapter.bindToRecyclerView(rvData);
    }

    @Override
    protected void initEvent() {
        srlRefresh.setOnRefreshListener(refreshLayout -> {
            // The refresh ends at once without reloading, so pulling down only shows and hides the
            // indicator.
            srlRefresh.finishRefresh();
        });
        dataAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Every row opens the same detail screen; the clicked position is not passed
                // along.
                startActivity(IntroductionHonorDetailActivity.class);
            }
        });
    }

    private void addInfo(String name, String time, Integer img) {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("name", name);
        jsonObject.put("img", img);
        jsonObject.put("time", time);
        dataList.add(jsonObject);
    }

}
