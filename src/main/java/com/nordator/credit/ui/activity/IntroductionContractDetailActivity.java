/*
 * Lists the steps of a contract in a vertical RecyclerView. initData builds a fixed list of five
 * JSONObject rows through addInfo and hands it to IntroductionContractDetailAdapter with the
 * item_contract_process layout; nothing is fetched from the network. Pull to refresh only ends the
 * refresh animation, so the list stays as built.
 */
package com.nordator.credit.ui.activity;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSONObject;
import com.nordator.credit.R;
import com.nordator.credit.app.WorkToolBarActivity;
import com.nordator.credit.ui.adapter.IntroductionContractDetailAdapter;
import com.nordator.credit.util.WorkUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class IntroductionContractDetailActivity extends WorkToolBarActivity {
    @BindView(R.id.rv_data)
    RecyclerView rvData;
    @BindView(R.id.srl_refresh)
    SmartRefreshLayout srlRefresh;
    private int page = 1;
    private Map<String, Object> param;
    private String type;
    private IntroductionContractDetailAdapter dataAdapter;
    private List<JSONObject> dataList;

    @Override
    protected int layoutId() {
        return R.layout.activity_rv;
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        rvData.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
    }

    @Override
    protected void initData() {
        param = WorkUtils.pageKey();
        page = 1;
        param.put("current", page);
        param.put("type", "");
        dataList = new ArrayList<>();
        // Rows appear in insertion order. The integer is stored under type, with values 1 to 4
        // here and 4 used for both the first and the last row.
        addInfo("初步达成意向", "2020-09-19 ", 4);
        addInfo("余某某地产商的合同钱数", "2020-09-22 ", 1);
        addInfo("项目正常推进", "2020-10-20 ", 2);
        addInfo("项目完工验收", "2020-10-22 ", 3);
        addInfo("合同结束", "2020-10-22 ", 4);

        dataAdapter = new IntroductionContractDetailAdapter(R.layout.item_contract_process, dataList);
        dataAdapter.bindToRecyclerView(rvData);
    }

    /**
     * Each row carries the keys type, desc and time. dataList must exist before the first call,
     * which is why initData creates it just above the calls.
     */
    private void addInfo(String desc, String time, Integer type) {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("type", type);
        jsonObject.put("desc", desc);
        jsonObject.put("time", time);
        dataList.add(jsonObject);
    }

    @Override
    protected void initEvent() {
        srlRefresh.setOnRefreshListener(refreshLayout -> {
            // Ending the refresh right away stops the pull gesture from spinning indefinitely,
            // since no data is reloaded.
            srlRefresh.finishRefresh();
        });
    }
}
