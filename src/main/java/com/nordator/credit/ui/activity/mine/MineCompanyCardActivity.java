/*
 * Shows the companies returned by findCompanyAuthPassList with an auditStatus filter of 1, one
 * page at a time, and opens IntroductionActivity for the tapped row. initData builds the adapter
 * over mData and loads the first page; refresh resets the page, the end flag and the rows;
 * load-more raises mPage while mHasNext holds. Every successful response appends to mData, and the
 * end of the data is inferred from a short page rather than from a server flag.
 */
package com.nordator.credit.ui.activity.mine;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.ToastUtils;
import com.nordator.credit.R;
import com.nordator.credit.app.BaseMesBean;
import com.nordator.credit.app.Config;
import com.nordator.credit.app.WorkToolBarActivity;
import com.nordator.credit.bean.MineCompany;
import com.nordator.credit.retrofit.RtfUtils;
import com.nordator.credit.retrofit.WorkObserver;
import com.nordator.credit.ui.activity.IntroductionActivity;
import com.nordator.credit.ui.adapter.MineCompanyAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import flexible.xd.android_base.network.rtfhttp.Transformer;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MineCompanyCardActivity extends WorkToolBarActivity {

    @BindView(R.id.rv_data)
    RecyclerView rvData;
    @BindView(R.id.srl_refresh)
    SmartRefreshLayout srlRefresh;

    private MineCompanyAdapter mAdapter;
    private List<MineCompany.ListDTO> mData;
    private int mPage = 1;
    /**
     * Becomes false once a page returns fewer than Config.SIZE rows, and only refresh sets it back
     * to true.
     */
    private boolean mHasNext = true;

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
        mData = new ArrayList<>();
        mAdapter = new MineCompanyAdapter(R.layout.item_mine_company, mData);
        mAdapter.bindToRecyclerView(rvData);
        mAdapter.setEmptyView(R.layout.view_empty_content, rvData);
        getData();
    }

    @Override
    protected void initEvent() {
        srlRefresh.setOnRefreshListener(refreshLayout -> {
            srlRefresh.finishRefresh();
            mPage = 1;
            // Without this reset, a list that had reached its end would never fire load-more again
            // after a refresh.
            mHasNext = true;
            mData.clear();
            mAdapter.notifyDataSetChanged();
            getData();
        });
        mAdapter.setOnLoadMoreListener(() -> {
            if (mHasNext) {
                mPage = mPage + 1;
                getData();
            }
        });
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Passes "edit" with an empty string and "entid" with the tapped row's id as extras.
            startActivity(IntroductionActivity.class, "edit", "", "entid", mData.get(position).getEntid());
        });
    }

    private void getData() {
        Map<String, Object> map = new HashMap<>();
        map.put("size", Config.SIZE);
        map.put("page", mPage);
        // Sent together with size and page, so the server filters the list by this status.
        map.put("auditStatus", 1);
        RtfUtils.getRtf()
                .findCompanyAuthPassList(map)
                .compose(Transformer.schedule())
                .subscribe(new WorkObserver<BaseMesBean>() {
                    @Override
                    public void onFail(String error) {
                        hideLoading();
                        ToastUtils.showShort(error);
                        // A failed load-more puts mPage back so the same page is requested on the
                        // next attempt; a failed first page keeps mPage at 1.
                        if (mPage > 1) {
                            mPage = mPage - 1;
                            mAdapter.loadMoreFail();
                        }
                    }

                    @Override
                    public void onSuccess(BaseMesBean bean) {
                        hideLoading();
                        if (!bean.isSuccess()) {
                            ToastUtils.showShort(bean.getMsg());
                            if (mPage > 1) {
                                mPage = mPage - 1;
                                mAdapter.loadMoreFail();
                            }
                            return;
                        }
                        mAdapter.loadMoreComplete();
                        MineCompany entity = JSON.parseObject(bean.getObj().toString(), MineCompany.class);
                        // If parsing yields null no rows are added, and loadMoreEnd below still
                        // depends only on the current mHasNext.
                        if (entity!=null) {
                            List<MineCompany.ListDTO> data = entity.getList();
                            // With a size of 10, a page of 7 rows sets mHasNext to false and ends
                            // loading. A full page of exactly 10 keeps it true, so one more
                            // request is made, and an empty reply to it then ends the list.
                            if (data.size() < Config.SIZE) {
                                mHasNext = false;
                            }
                            // Rows are always appended; page 1 starts from an empty list both on
                            // first load and after refresh, because refresh clears mData first.
                            mData.addAll(data);
                            mAdapter.notifyDataSetChanged();
                        }
                        if (!mHasNext) {
                            mAdapter.loadMoreEnd();
                        }
                    }

                    @Override
                    public void doOnSubscribe(Disposable d) {

                    }
                });
    }
}
