/*
 * Shows a paged list of complaint entries for one company, fetched from findComplaintList and
 * drawn in a vertical RecyclerView by an adapter that reads a shared list. initData creates the
 * list and adapter and requests the first page, and a pull-to-refresh resets the page to 1 and
 * requests again. Each successful response is parsed from the envelope's obj into a ListBean,
 * whose items become FreeApply objects appended to the shared list. On page 1 the list is cleared
 * first and the total page count is recorded. Once the current page reaches that count, the
 * adapter is told that no more pages follow.
 */
package com.nordator.credit.ui.activity.home;

import android.view.View;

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
import com.nordator.credit.bean.FreeApply;
import com.nordator.credit.bean.ListBean;
import com.nordator.credit.retrofit.RtfUtils;
import com.nordator.credit.retrofit.WorkObserver;
import com.nordator.credit.ui.adapter.EvaLuationFreeeApplyAdapter;
import com.nordator.credit.util.UserKeeper;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import flexible.xd.android_base.network.rtfhttp.Transformer;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class EvaluationFreeApplyActivity extends WorkToolBarActivity {

    @BindView(R.id.rv_data)
    RecyclerView rvData;
    @BindView(R.id.srl_refresh)
    SmartRefreshLayout srlRefresh;

    /**
     * Total page count as reported with the first page; compared against mPage to decide when the
     * adapter stops offering more rows.
     */
    private int mPageCount = 1;
    /**
     * 1-based page number sent as "page"; while it is 1, onSuccess replaces the rows instead of
     * appending to them.
     */
    private int mPage = 1;
    private List<FreeApply> mApplies;
    private EvaLuationFreeeApplyAdapter mApplyAdapter;


    @Override
    protected int layoutId() {
        return R.layout.activity_rv;
    }

    @Override
    protected void initView() {
        // ButterKnife.bind fills rvData and srlRefresh here; both stay null before this call.
        ButterKnife.bind(this);

        rvData.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));

    }

    @Override
    protected void initData() {
        mApplies = new ArrayList<>();
        // The adapter is built around mApplies, so that list must be changed in place with
        // clear and addAll, never replaced, or the adapter stops seeing the data.
        mApplyAdapter = new EvaLuationFreeeApplyAdapter(this, R.layout.item_free_apply,
                mApplies, 1);
        // Attaching first lets setEmptyView inflate the empty layout against rvData; that layout
        // shows while mApplies has no items.
        mApplyAdapter.bindToRecyclerView(rvData);
        mApplyAdapter.setEmptyView(R.layout.view_empty_content, rvData);

        // The first request goes out with mPage still at its initial value of 1.
        getData();

    }

    @Override
    protected void initEvent() {

        srlRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // The pull indicator is closed at once, and the loading dialog shown by getData
                // covers the wait instead.
                srlRefresh.finishRefresh();
                // Resetting to 1 makes the next onSuccess clear the old rows and read the page
                // count again.
                mPage = 1;
                getData();
            }
        });

        mApplyAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

            }
        });

    }

    /**
     * Requests page mPage, with Config.SIZE rows, for the company in the "entid" extra and the
     * signed-in user, then merges the result into mApplies.
     */
    private void getData() {
        Map<String, Object> map = new HashMap<>();
        map.put("page", mPage);
        map.put("size", Config.SIZE);
        map.put("entid", getIntent().getStringExtra("entid"));
        map.put("userId", UserKeeper.getInstance().getUserInfo().getId());

        // Each path of the observer that follows (onFail and onSuccess) calls hideLoading to close
        // this dialog.
        showLoading();
        RtfUtils.getRtf()
                .findComplaintList(map)
                .compose(Transformer.schedule())
                .subscribe(new WorkObserver<BaseMesBean>() {
                    @Override
                    public void onFail(String s) {
                        hideLoading();
                        ToastUtils.showShort(s);
                    }

                    @Override
                    public void onSuccess(BaseMesBean baseMesBean) {
                        hideLoading();
                        if (baseMesBean.isSuccess()) {
                            // obj is turned back into JSON text with toString so that fastjson can
                            // map it onto ListBean.
                            ListBean pager = JSON.parseObject(baseMesBean.getObj().toString(), ListBean.class);

                            // Only the first page clears the old rows and sets mPageCount, so
                            // later pages append to what is already shown.
                            if (mPage == 1) {
                                mApplies.clear();
                                mPageCount = pager.getPages();
                            }

                            mApplyAdapter.loadMoreComplete();

                            // The page's list is read as FreeApply items and added in place, so
                            // the adapter bound to mApplies sees them.
                            mApplies.addAll(JSON.parseArray(pager.getList().toString(), FreeApply.class));
                            mApplyAdapter.notifyDataSetChanged();

                            // Example: with 3 pages, page 1 gives 3 <= 1, which is false, so
                            // loading stays open; with 1 page, 1 <= 1 is true and loadMoreEnd
                            // marks the list complete.
                            if (mPageCount <= mPage) {
                                mApplyAdapter.loadMoreEnd();
                            }
                        } else {
                            // A response the server marks as failed leaves the current rows
                            // untouched and only shows its message.
                            ToastUtils.showShort(baseMesBean.getMsg());
                        }
                    }

                    @Override
                    public void doOnSubscribe(Disposable d) {

                    }
                });
    }
}
