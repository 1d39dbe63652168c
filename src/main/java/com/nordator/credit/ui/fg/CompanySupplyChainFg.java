/*
 * Lists one company's supply chain entries in a two-column grid, fetching them a page at a time
 * from the server with the company id and type taken from the fragment arguments. mPage is the
 * shared cursor: pull-to-refresh and UpdateEvent reset it to 1, load-more increments it, and
 * getData's callbacks roll it back when a later page fails so that a retry asks for the same page.
 * Page 1 replaces mDatas and later pages append to it, and the adapter is told to redraw after
 * each change. The add button is shown only when the arguments allow editing, and it opens the
 * edit screen for this company and type.
 */
package com.nordator.credit.ui.fg;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.nordator.credit.R;
import com.nordator.credit.app.BaseMesBean;
import com.nordator.credit.app.Config;
import com.nordator.credit.app.WorkBaseFg;
import com.nordator.credit.bean.ListBean;
import com.nordator.credit.bean.SupplyChainBean;
import com.nordator.credit.model.event.UpdateEvent;
import com.nordator.credit.retrofit.RtfUtils;
import com.nordator.credit.retrofit.WorkObserver;
import com.nordator.credit.ui.activity.EditSupplyChainActivity;
import com.nordator.credit.ui.adapter.SupplyChainAdapter;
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

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CompanySupplyChainFg extends WorkBaseFg {


    /**
     * Company whose entries are listed; it is sent as companyId in every request and passed to the
     * edit screen as "id".
     */
    private String mCompanyId;
    /**
     * 1-based page number for the next request; getData's failure paths undo an increment.
     */
    private int mPage = 1;
    /**
     * Backing list shown by mAdapter; it is changed in place, so the same instance must stay bound
     * to the adapter.
     */
    private List<SupplyChainBean> mDatas;
    private SupplyChainAdapter mAdapter;
    /**
     * Sent as the type filter and passed to the edit screen as a string.
     */
    private int mType = 1;
    @BindView(R.id.rv_data)
    RecyclerView rvData;
    @BindView(R.id.srl_refresh)
    SmartRefreshLayout srlRefresh;
    @BindView(R.id.iv_add)
    ImageView ivAdd;
    private boolean mCanEdit;

    @Override
    protected int layoutId() {
        return R.layout.fg_rv;
    }

    @Override
    protected void initView() {
        // Binding must run first, or ivAdd and rvData would still be null on the next lines.
        ButterKnife.bind(this, getContentView());
        ivAdd.setVisibility(mCanEdit?View.VISIBLE:View.GONE);
        rvData.setLayoutManager(new GridLayoutManager(getActivity(), 2, GridLayoutManager.VERTICAL,false));

    }

    @Override
    protected void initData() {
        mDatas = new ArrayList<>();
        mAdapter = new SupplyChainAdapter(R.layout.item_supply,  mDatas,getActivity());
        mAdapter.bindToRecyclerView(rvData);
        mAdapter.setEmptyView(R.layout.view_empty_content, rvData);
        getData();
    }

    @Override
    protected void initEvent() {
        srlRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // The refresh spinner closes at once; getData shows its own loading indicator
                // instead.
                srlRefresh.finishRefresh();
                mPage = 1;
                getData();
            }
        });

        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                mPage++;
                getData();
            }
        });
    }

    private void getData(){
        showLoading();
        Map<String, Object> params = new HashMap<>();
        params.put("size", Config.SIZE);
        params.put("type",mType);
        params.put("page",mPage);
        params.put("companyId",mCompanyId);
        RtfUtils.getRtf().selectServiceObjectSupplierList(WorkUtils.convertMapToBody(params)).compose(Transformer.schedule()).subscribe(new WorkObserver<BaseMesBean>() {
            @Override
            public void onFail(String msg) {
                hideLoading();
                ToastUtils.showShort(msg);
                // Only a failed load-more rolls back. For example, if page 3 fails, mPage returns
                // to 2, so the next load-more asks for 3 again; a failed page 1 leaves the list as
                // it was.
                if (mPage>1){
                    mPage--;
                    mAdapter.loadMoreFail();
                }
            }

            @Override
            public void onSuccess(BaseMesBean baseMesBean) {
                hideLoading();
                // When the server reports failure, the list is left as it was and a pending
                // load-more is marked as failed.
                if (!baseMesBean.isSuccess()){
                    ToastUtils.showShort(baseMesBean.getMsg());
                    if (mPage>1){
                        mPage--;
                        mAdapter.loadMoreFail();
                    }
                    return;
                }
                ListBean bean = JSON.parseObject(baseMesBean.getObj().toString(), ListBean.class);
                // Ends the current load-more; when hasNextPage is false, loadMoreEnd then stops
                // further load-more triggers.
                mAdapter.loadMoreComplete();
                if (!bean.hasNextPage){
                    mAdapter.loadMoreEnd();
                }
                // A first page, as after a refresh or an UpdateEvent, replaces the list; later
                // pages append to it.
                if (mPage==1){
                    mDatas.clear();
                }
                mDatas.addAll(JSON.parseArray(bean.getList().toString(),SupplyChainBean.class));
                mAdapter.notifyDataSetChanged();
            }

            @Override
            public void doOnSubscribe(Disposable d) {

            }
        });
    }

    @OnClick(R.id.iv_add)
    public void onClick() {
        startActivity(EditSupplyChainActivity.class, "id",mCompanyId,"type",String.valueOf(mType));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle!=null){
            mCompanyId = bundle.getString("companyId");
            // getInt yields 0 when the key is absent, which overrides the default of 1.
            mType = bundle.getInt("type");
            mCanEdit = bundle.getBoolean("edit");
        }
        // Registered here and unregistered in onDestroy, so updates are received for the
        // fragment's whole life.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Any UpdateEvent, whatever its content, reloads from the first page on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void login(UpdateEvent event) {
        mPage = 1;
        getData();
    }
}
