/*
 * Shows a vertical list of contract records in a pull-to-refresh screen, built from five fixed
 * entries rather than from loaded data. initView binds the views and sets the layout manager, and
 * initData builds the list and attaches the adapter. initEvent then wires up refresh and item
 * clicks. Because initEvent uses dataAdapter, it relies on initData having run before it.
 */
package com.nordator.credit.ui.fg;

import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.nordator.credit.R;
import com.nordator.credit.app.WorkBaseFg;
import com.nordator.credit.ui.activity.IntroductionContractDetailActivity;
import com.nordator.credit.ui.adapter.IntroductionContractAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class IntroductionContractFragment extends WorkBaseFg {

    @BindView(R.id.srl_refresh)
    SmartRefreshLayout srlRefresh;
    @BindView(R.id.rv_data)
    RecyclerView rvData;
    private IntroductionContractAdapter dataAdapter;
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
        // Each entry is a JSONObject with name, time and an integer type from 1 to 3, and rows
        // appear in the order they are added.
        dataList = new ArrayList<>();
        addInfo("余某某地产商的合同记录", "2020-09-27", 1);
        addInfo("万达商业广场管理有限公司合同", "2020-09-25", 2);
        addInfo("万达商业租赁合同", "2020-09-24", 3);
        addInfo("电影承制合同", "2020-09-21", 3);
        addInfo("电影合拍协议", "2020-08-27", 2);
        dataAdapter = new IntroductionContractAdapter(R.layout.item_introduction_contract, dataList);
        // bindToRecyclerView attaches the adapter to rvData, so rvData must already be bound by
        // initView.
        dataAdapter.bindToRecyclerView(rvData);
    }

    @Override
    protected void initEvent() {
        srlRefresh.setOnRefreshListener(refreshLayout -> {
            // The refresh ends at once without touching dataList, so pulling down only shows and
            // hides the indicator.
            srlRefresh.finishRefresh();
        });
        dataAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Every row opens the same detail screen; the clicked position is not passed
                // along.
                startActivity(IntroductionContractDetailActivity.class);
            }
        });
    }

    private String getTitle() {
        // TextUtils.equals treats a null type as not equal to "1", so a null type yields the
        // second label.
        return TextUtils.equals(type, "1") ? "供给详情" : "需求详情";
    }

    private void addInfo(String name, String time, Integer type) {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("name", name);
        jsonObject.put("type", type);
        jsonObject.put("time", time);
        dataList.add(jsonObject);
    }

}
