/*
 * Shows a fixed list of contract rows in an OfficeAdapter and opens ContractSignActivity when a
 * clickable child view in a row is tapped. initData fills dataList through addInfo before creating
 * the adapter, and initEvent then attaches the refresh and child-click listeners to the views and
 * adapter created earlier.
 */
package com.nordator.credit.ui.activity.mine;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.nordator.credit.R;
import com.nordator.credit.app.WorkToolBarActivity;
import com.nordator.credit.ui.activity.ContractSignActivity;
import com.nordator.credit.ui.adapter.OfficeAdapter;
import com.nordator.credit.util.WorkUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 合同
 */
public class MineContractActivity extends WorkToolBarActivity {

    @BindView(R.id.rv_data)
    RecyclerView rvData;
    @BindView(R.id.srl_refresh)
    SmartRefreshLayout srlRefresh;

    private OfficeAdapter dataAdapter;
    private List<JSONObject> dataList;
    private Map<String, Object> param;
    private int page = 1;
    private String type;
    @Override
    protected int layoutId() {
        return R.layout.activity_rv;
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        rvData.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
    }

    @Override
    protected void initData() {
        param = WorkUtils.pageKey();
        page = 1;
        param.put("current", 1);
        param.put("type", "");
        dataList = new ArrayList<>();
        addInfo(3, 0, "《中药配方转让合同》", "发件方：示例药业", "2020-09-29");
        addInfo(3, 1, "《新型防涂鸦涂料专利转让合同》", "发件方：示例贸易", "2020-09-29");
        // The adapter receives the already filled list, so no notify call is needed for these
        // rows.
        dataAdapter = new OfficeAdapter(R.layout.item_office, dataList);
        dataAdapter.bindToRecyclerView(rvData);
    }

    /**
     * Each row is a JSONObject with the keys type, sign, name, content1 and content2, appended to
     * dataList, which must already exist.
     */
    private void addInfo(Integer type, Integer sign, String name, String content1, String content2) {
        JSONObject item = new JSONObject();
        item.put("type", type);
        item.put("sign", sign);
        item.put("name", name);
        item.put("content1", content1);
        item.put("content2", content2);
        dataList.add(item);
    }
    @Override
    protected void initEvent() {
        srlRefresh.setOnRefreshListener(refreshLayout -> {
            // Refresh only stops the spinner; the rows are not reloaded.
            srlRefresh.finishRefresh();
        });
        dataAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The position is not used, so every row opens the same screen with no extras.
                startActivity(ContractSignActivity.class);
            }
        });
    }
}
