/*
 * Shows a fixed list of two notices in a vertical RecyclerView and opens MsgNoticeDetailActivity
 * with a type extra when a child view of one is clicked. Each list entry is a JSON object with
 * content and time keys, built in initData, and pull-to-refresh only ends the refresh animation
 * without reloading anything.
 */
package com.nordator.credit.ui.activity;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.nordator.credit.R;
import com.nordator.credit.app.WorkToolBarActivity;
import com.nordator.credit.ui.adapter.NoticeAdapter;
import com.nordator.credit.util.WorkUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 消息-通知
 */
public class MsgNoticeActivity extends WorkToolBarActivity {

    @BindView(R.id.rv_data)
    RecyclerView rvData;
    @BindView(R.id.srl_refresh)
    SmartRefreshLayout srlRefresh;
    /**
     * Backs the adapter and holds the two notices in insertion order, so positions 0 and 1 match
     * the click switch.
     */
    private List<JSONObject> dataList;
    private NoticeAdapter dataAdapter;//适配器

    private Map<String, Object> param;
    private String type;
    private int page = 1;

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

        addInfo("你的账号还未绑定手机", "2020-09-29 14:23");
        addInfo("重置密码成功", "2020-09-28 14:23");

        // bindToRecyclerView attaches the adapter to rvData, which uses the vertical layout
        // manager set in initView.
        dataAdapter = new NoticeAdapter(R.layout.item_notice, dataList);
        dataAdapter.bindToRecyclerView(rvData);
        dataAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only child views at positions 0 and 1 open a detail: the detail reads "type" as a
                // String, and its "1" is the password notice of position 1. Any other position is
                // ignored.
                switch (position) {
                    case 0:
                        startActivity(MsgNoticeDetailActivity.class, "type", "2");
                        break;
                    case 1:
                        startActivity(MsgNoticeDetailActivity.class, "type", "1");
                        break;
                }
            }
        });
    }

    /**
     * Appends one notice; the order of calls sets its list position.
     */
    private void addInfo(String content, String time) {
        JSONObject object = new JSONObject();
        object.put("content", content);
        object.put("time", time);
        dataList.add(object);
    }

    @Override
    protected void initEvent() {
        // Ends the refresh at once, so pulling never changes the list.
        srlRefresh.setOnRefreshListener(refreshLayout -> srlRefresh.finishRefresh());
    }
}
