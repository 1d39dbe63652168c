/*
 * Shows a paged list of companies fetched through findCompanyAuthPassList, opens one on tap, and
 * starts a new verification from the add button. initData creates the shared mData list that the
 * adapter renders and loads page mPage through getData. Pull-to-refresh goes back to page 1, and
 * load-more advances mPage; both route through getData, whose callbacks replace or append rows and
 * step the page back when a load-more fails. The activity stays registered with the default
 * EventBus from onCreate to onDestroy, so a VerifyEvent reloads the list from page 1.
 */
package com.nordator.credit.ui.activity.mine;

import android.os.Bundle;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.ToastUtils;
import com.nordator.credit.R;
import com.nordator.credit.app.BaseMesBean;
import com.nordator.credit.app.Config;
import com.nordator.credit.app.WorkToolBarActivity;
import com.nordator.credit.bean.MineCompany;
import com.nordator.credit.model.event.VerifyEvent;
import com.nordator.credit.retrofit.RtfUtils;
import com.nordator.credit.retrofit.WorkObserver;
import com.nordator.credit.ui.activity.MyCompanyActivity;
import com.nordator.credit.ui.activity.home.VerifyCompanyActivity;
import com.nordator.credit.ui.adapter.MineCompanyAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import flexible.xd.android_base.network.rtfhttp.Transformer;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MineCompanyActivity extends WorkToolBarActivity {

    @BindView(R.id.rv_data)
    RecyclerView rvData;
    @BindView(R.id.srl_refresh)
    SmartRefreshLayout srlRefresh;
    @BindView(R.id.iv_add)
    ImageView ivAdd;

    private MineCompanyAdapter mAdapter;
    /**
     * This is the same list instance the adapter was built with, so it is only changed in place
     * and then followed by notifyDataSetChanged; assigning a new list would leave the adapter
     * showing the old one.
     */
    private List<MineCompany.ListDTO> mData;
    /**
     * 1-based page number of the latest request: load-more raises it, and a failed load-more
     * lowers it again.
     */
    private int mPage = 1;
    /**
     * Load-more asks for another page only while this is true.
     */
    private boolean mHasNext = true;

    @Override
    protected int layoutId() {
        return R.layout.activity_mine_company;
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
        // Shown by the adapter whenever mData has no rows, including during a refresh until the
        // response arrives.
        mAdapter.setEmptyView(R.layout.view_empty_content, rvData);
        getData();
    }

    @Override
    protected void initEvent() {
        srlRefresh.setOnRefreshListener(refreshLayout -> {
            // The spinner is stopped at once rather than when the reload ends, and rows are
            // cleared before the request, so the list is empty in between.
            srlRefresh.finishRefresh();
            mPage = 1;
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
            // The tapped row's entid goes to MyCompanyActivity, which shows that company.
            startActivity(MyCompanyActivity.class, "entid", mData.get(position).getEntid());
        });
    }

    private void getData() {
        // Snapshot of the requested page, so onSuccess picks replace or append by the page this
        // request was for, even if mPage changes before the response arrives.
        final int page = mPage;
        Map<String, Object> map = new HashMap<>();
        map.put("size", Config.SIZE);
        map.put("page", page);
        RtfUtils.getRtf()
                .findCompanyAuthPassList(map)
                .compose(Transformer.schedule())
                .subscribe(new WorkObserver<BaseMesBean>() {
                    @Override
                    public void onFail(String error) {
                        hideLoading();
                        ToastUtils.showShort(error);
                        // Only load-more requests roll back: if page 3 fails, mPage returns to 2,
                        // so the next load-more asks for page 3 again. A failed page 1 leaves
                        // mPage unchanged.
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
                        // The response payload is turned back into text and parsed by fastjson
                        // into MineCompany, so obj must render as a JSON object string.
                        MineCompany mineCompany = JSON.parseObject(bean.getObj().toString(), MineCompany.class);
                        List<MineCompany.ListDTO> data = mineCompany.getList();
                        // Page 1 replaces all rows, which keeps a reload from a VerifyEvent from
                        // duplicating them; later pages append to the end.
                        if (page == 1) {
                            mData.clear();
                            mData.addAll(data);
                            mAdapter.notifyDataSetChanged();
                            mAdapter.loadMoreComplete();
                        } else {
                            mAdapter.loadMoreComplete();
                            mData.addAll(data);
                            mAdapter.notifyDataSetChanged();
                        }
                        // The server's hasNextPage flag decides the end; loadMoreEnd stops the
                        // adapter from firing further load-more callbacks.
                        if (!mineCompany.getHasNextPage()) {
                            mAdapter.loadMoreEnd();
                        }
                    }

                    @Override
                    public void doOnSubscribe(Disposable d) {

                    }
                });
    }

    @OnClick(R.id.iv_add)
    public void onClick() {
        startActivity(VerifyCompanyActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration must come before any VerifyEvent is posted and is paired with unregister in
        // onDestroy, so the default bus does not keep a destroyed activity.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void login(VerifyEvent event) {
        mPage = 1;
        getData();
    }
}
