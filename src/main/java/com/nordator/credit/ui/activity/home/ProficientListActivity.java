/*
 * Shows a paged, pull-to-refresh list of experts and opens the detail screen for a tapped entry.
 * mPage and mPageCount drive paging: getData requests page mPage, the first page's response sets
 * mPageCount, and the load-more listener moves mPage forward only while it is below mPageCount.
 * Refresh resets to page 1 and clears mData before fetching again. A failed later page moves mPage
 * back, so the next load-more asks for the same page again. The optional "type" extra is passed to
 * each detail screen.
 */
package com.nordator.credit.ui.activity.home;

import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.nordator.credit.R;
import com.nordator.credit.app.BaseMesBean;
import com.nordator.credit.app.Config;
import com.nordator.credit.app.WorkToolBarActivity;
import com.nordator.credit.bean.ListBean;
import com.nordator.credit.bean.ProficientBean;
import com.nordator.credit.retrofit.RtfUtils;
import com.nordator.credit.retrofit.WorkObserver;
import com.nordator.credit.ui.adapter.ProficientAdapter;
import com.nordator.credit.util.WorkUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import flexible.xd.android_base.network.rtfhttp.Transformer;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ProficientListActivity extends WorkToolBarActivity {


    @BindView(R.id.rv_data)
    RecyclerView rvData;
    @BindView(R.id.et_key)
    EditText etKey;
    @BindView(R.id.srl_refresh)
    SmartRefreshLayout srlRefresh;

    /**
     * Shared with mAdapter; cleared on refresh and appended by each successful page.
     */
    private List<ProficientBean> mData;
    private ProficientAdapter mAdapter;
    private String mType;

    /**
     * Page of the most recent request, counted from 1.
     */
    private int mPage = 1;
    /**
     * Total page count, read from the server only on page 1. While both values are 1, load-more
     * requests nothing.
     */
    private int mPageCount = 1;

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        rvData.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
    }

    @Override
    protected void initData() {
        mData = new ArrayList<>();
        mAdapter = new ProficientAdapter(R.layout.item_proficient, mData);
        mAdapter.bindToRecyclerView(rvData);
        mAdapter.setEmptyView(R.layout.view_empty_content, rvData);
        if (getIntent().hasExtra("type"))
            mType = getIntent().getStringExtra("type");
        getData();
    }

    @Override
    protected void initEvent() {
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The tapped bean is serialised back to JSON because the detail screen parses it
                // from the "info" extra. position indexes mData, the list the adapter shares.
                startActivity(ProficientDetailActivity.class, "type", mType, "info", JSON.toJSONString(mData.get(position)));
            }
        });
        srlRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // The refresh header closes at once rather than when the data arrives.
                srlRefresh.finishRefresh();
                mPage = 1;
                // Clearing before the fetch means page 1 is never appended after stale pages.
                mData.clear();
                mAdapter.notifyDataSetChanged();
                getData();
            }
        });
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // With mPageCount 3, for example, this requests pages 2 and 3, and the guard then
                // blocks any further calls.
                if (mPage < mPageCount) {
                    mPage ++;
                    getData();
                }
            }
        });
    }

    @Override
    protected int layoutId() {
        return R.layout.activity_evaluation_proficient;
    }

    private void getData() {
        Map params = new HashMap();
        params.put("size", Config.SIZE);
        params.put("page", mPage);
        showLoading();
        RtfUtils.getRtf()
                .selectUserList(WorkUtils.convertMapToBody(params))
                .compose(Transformer.schedule())
                .subscribe(new WorkObserver<BaseMesBean>() {
                    @Override
                    public void onFail(String fail) {
                        hideLoading();
                        // Only pages after the first are rolled back. For example, a failure on
                        // page 3 sets mPage back to 2, so the next load-more requests page 3
                        // again.
                        if (mPage > 1) {
                            mPage--;
                            mAdapter.loadMoreFail();
                        }
                        ToastUtils.showShort(fail);
                    }

                    @Override
                    public void onSuccess(BaseMesBean baseMesBean) {
                        hideLoading();
                        if (baseMesBean.isSuccess()) {
                            ListBean listBean = JSON.parseObject(baseMesBean.getObj().toString(), ListBean.class);
                            mAdapter.loadMoreComplete();
                            if (listBean != null) {
                                // The page count is taken only from the first page, so later
                                // responses cannot change it.
                                if (mPage == 1){
                                    mPageCount = listBean.getPages();
                                }
                                mData.addAll(JSON.parseArray(listBean.getRecords().toString(), ProficientBean.class));
                                mAdapter.notifyDataSetChanged();
                            }
                            // loadMoreEnd stops further load-more prompts; with mPageCount 1 this
                            // happens right after the first page. If listBean is null, mPageCount
                            // keeps its previous value.
                            if (mPageCount <= mPage){
                                mAdapter.loadMoreEnd();
                            }
                        } else {
                            // A failed business result rolls back the same way as a network
                            // failure.
                            if (mPage > 1) {
                                mPage--;
                                mAdapter.loadMoreFail();
                            }
                            ToastUtils.showShort(baseMesBean.getMsg());
                        }
                    }

                    @Override
                    public void doOnSubscribe(Disposable d) {

                    }
                });
    }
}
