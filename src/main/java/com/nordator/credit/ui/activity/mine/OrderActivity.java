/*
 * Lists the user's orders page by page in a pull-to-refresh list. initData binds the adapter and
 * loads page 1. A pull resets mPage to 1, and the adapter's load-more callback advances it. Every
 * request goes through getData, which replaces mDatas for page 1 and appends to it otherwise. A
 * failed load-more rolls mPage back, so the next attempt asks for the same page.
 */
package com.nordator.credit.ui.activity.mine;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.nordator.credit.R;
import com.nordator.credit.app.BaseMesBean;
import com.nordator.credit.app.WorkToolBarActivity;
import com.nordator.credit.bean.ListBean;
import com.nordator.credit.bean.OrderBean;
import com.nordator.credit.retrofit.RtfUtils;
import com.nordator.credit.retrofit.WorkObserver;
import com.nordator.credit.ui.adapter.OrderAdapter;
import com.nordator.credit.util.WorkUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import flexible.xd.android_base.network.rtfhttp.Transformer;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 我的订单: pages through getOrderList; a row opens OrderDetailActivity with the order as "bean".
 */
public class OrderActivity extends WorkToolBarActivity {

    @BindView(R.id.rv_data)
    RecyclerView rvData;
    @BindView(R.id.srl_refresh)
    SmartRefreshLayout srlRefresh;

    /**
     * The same list object the adapter displays, so a click position indexes straight into it.
     */
    private List<OrderBean> mDatas = new ArrayList<>();
    private OrderAdapter mAdapter;
    /**
     * Page last requested, starting at 1; it is raised before a load-more request and lowered
     * again if that request fails.
     */
    private int mPage = 1;

    @Override
    protected int layoutId() {
        return R.layout.view_refresh_list;
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        setTitle("我的订单");
        rvData.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
    }

    @Override
    protected void initData() {
        mAdapter = new OrderAdapter(R.layout.item_order, mDatas);
        mAdapter.bindToRecyclerView(rvData);
        getData();
    }

    @Override
    protected void initEvent() {
        srlRefresh.setOnRefreshListener(refreshLayout -> {
            // The refresh indicator is closed at once rather than when data arrives; the list is
            // then reloaded from page 1.
            srlRefresh.finishRefresh();
            mPage = 1;
            getData();
        });
        mAdapter.setOnLoadMoreListener(() -> {
            mPage++;
            getData();
        });
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                startActivity(OrderDetailActivity.class, "bean", mDatas.get(position));
            }
        });
    }

    private void getData() {
        // A fresh map per request, so nothing from an earlier call carries over; only the page
        // number is added here.
        Map<String, Object> map = WorkUtils.pageKey();
        map.put("page", mPage);
        RtfUtils.getRtf().getOrderList(WorkUtils.convertMapToBody(map))
                .compose(Transformer.schedule())
                .subscribe(new WorkObserver<BaseMesBean>() {
                    @Override
                    public void onFail(String errorMsg) {
                        hideLoading();
                        toast(errorMsg);
                        // Only a load-more failure rolls back. For example, if a request for page
                        // 3 fails, mPage returns to 2 and the adapter marks the load as failed, so
                        // the next attempt asks for page 3 again.
                        if (mPage > 1) {
                            mPage--;
                            mAdapter.loadMoreFail();
                        }
                    }

                    @Override
                    public void onSuccess(BaseMesBean value) {
                        hideLoading();
                        if (!value.isSuccess()) {
                            toast(value.getMsg());
                            if (mPage > 1) {
                                mPage--;
                                mAdapter.loadMoreFail();
                            }
                            return;
                        }
                        // getObj is re-serialised and parsed as ListBean to read the records and
                        // the page count.
                        ListBean listBean = JSON.parseObject(JSON.toJSONString(value.getObj()), ListBean.class);
                        // Page 1 replaces the list, as after a pull-to-refresh; later pages are
                        // appended below the existing rows.
                        if (mPage == 1) {
                            mDatas.clear();
                        }
                        // Ends the current load-more round before the rows are added, so the
                        // adapter can start the next one when scrolled.
                        mAdapter.loadMoreComplete();
                        mDatas.addAll(JSON.parseArray(JSON.toJSONString(listBean.getRecords()), OrderBean.class));
                        mAdapter.notifyDataSetChanged();
                        // The last page ends the paging, so no further request is made.
                        if (listBean.getPages() <= mPage) {
                            mAdapter.loadMoreEnd();
                        }
                    }

                    @Override
                    public void doOnSubscribe(Disposable d) {

                    }
                });
    }
}
