/*
 * Shows a paged list of ProServiceBean records for one entid in a RecyclerView, with
 * pull-to-refresh, load-more and an add button. onCreate reads entid and the edit flag from the
 * arguments, initView binds the views, initData creates the adapter and asks for page 1, and
 * initEvent wires the listeners; initEvent dereferences mAdapter, so initData has to run before
 * it. Every fetch goes through getData, which replaces the list for page 1 and appends for later
 * pages. An UpdateEvent on the EventBus reloads from page 1, and the add button opens
 * EditSupplyChainActivity for the same entid.
 */
package com.nordator.credit.ui.fg;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.nordator.credit.R;
import com.nordator.credit.app.BaseMesBean;
import com.nordator.credit.app.Config;
import com.nordator.credit.app.WorkBaseFg;
import com.nordator.credit.bean.ListBean;
import com.nordator.credit.bean.ProServiceBean;
import com.nordator.credit.model.event.UpdateEvent;
import com.nordator.credit.retrofit.RtfUtils;
import com.nordator.credit.retrofit.WorkObserver;
import com.nordator.credit.ui.activity.EditSupplyChainActivity;
import com.nordator.credit.ui.adapter.ProserviceAdapter;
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

public class ProServiceFragment extends WorkBaseFg {

    @BindView(R.id.rv_data)
    RecyclerView rvData;
    @BindView(R.id.srl_refresh)
    SmartRefreshLayout srlRefresh;
    @BindView(R.id.iv_add)
    ImageView ivAdd;
    Unbinder unbinder;
    /**
     * Enterprise id from the "entid" argument, sent with every list request and passed to the add
     * screen; stays null when there are no arguments.
     */
    private String entid;
    private ProserviceAdapter mAdapter;
    private List<ProServiceBean> mDatas;
    /**
     * Read from the "edit" argument in onCreate, before initView uses it to show or hide ivAdd;
     * false when arguments are missing.
     */
    private boolean mCanEdit;
    /**
     * 1-based page last requested: set back to 1 by refresh and UpdateEvent, raised by load-more,
     * and lowered again if a load-more request fails.
     */
    private int mPage=1;
    /**
     * Total pages from the server, updated only by a page-1 response; because it starts at 1,
     * load-more requests nothing until page 1 has reported more pages.
     */
    private int mPageCount=1;

    @Override
    protected void initView() {
        ButterKnife.bind(this, getContentView());
        ivAdd.setVisibility(mCanEdit?View.VISIBLE:View.GONE);
        //设置RecycleView管理器
        rvData.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        if (arguments != null) {
            entid = arguments.getString("entid");
            mCanEdit=arguments.getBoolean("edit");
        }
        // Paired with the unregister in onDestroy, so reload events reach this fragment from
        // creation until destruction.
        EventBus.getDefault().register(this);
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
    /**
     * Any posted UpdateEvent, delivered on the main thread, restarts the list from page 1.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void login(UpdateEvent posEvent) {
        mPage=1;
        getData();
    }

    @Override
    protected void initData() {
        mDatas = new ArrayList<>();
        // mDatas is the list given to the adapter; getData clears and appends to this same list
        // and then calls notifyDataSetChanged.
        mAdapter = new ProserviceAdapter(R.layout.item_pro_service, mDatas, getActivity());
        mAdapter.bindToRecyclerView(rvData);
        mAdapter.setEmptyView(R.layout.view_empty_content, rvData);
        getData();
    }

    @Override
    protected void initEvent() {
        srlRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // The refresh indicator is stopped at once, and the loading indicator shown by
                // getData covers the request.
                srlRefresh.finishRefresh();
                mPage=1;
                getData();
            }
        });
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Example: with mPageCount 3, two load-more events ask for pages 2 and 3; once
                // mPage is 3 the check fails and nothing is requested.
                if (mPage<mPageCount){
                    mPage++;
                    getData();
                }
            }
        });
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            }
        });
    }

    @Override
    protected int layoutId() {
        return R.layout.fg_rv;
    }
    /**
     * Requests page mPage with Config.SIZE items for entid. The success handler decides between
     * replace and append by reading mPage, so callers set mPage before they call.
     */
    private void getData() {
        showLoading();
        Map<String, Object> datas = new HashMap<>();
        datas.put("size", Config.SIZE);
        datas.put("page",mPage);
        datas.put("entid",entid);
        RtfUtils.getRtf().getList(WorkUtils.convertMapToBody(datas)).compose(Transformer.schedule())
                .subscribe(new WorkObserver<BaseMesBean>() {
                    @Override
                    public void onFail(String msg) {
                        hideLoading();
                        ToastUtils.showShort(msg);
                        // A failed load-more steps mPage back, so the next attempt asks for the
                        // same page again; a failed page-1 load leaves the list as it was.
                        if (mPage>1){
                            mPage--;
                            mAdapter.loadMoreFail();
                        }
                    }

                    @Override
                    public void onSuccess(BaseMesBean response) {
                        hideLoading();
                        if (!response.isSuccess()) {
                            ToastUtils.showShort(response.getMsg());
                            return;
                        }
                        // obj is written back to JSON text and parsed into ListBean, and its
                        // records are parsed again into ProServiceBean items below.
                        ListBean baseBean = JSON.parseObject(response.getObj().toString(), ListBean.class);
                        // Page 1 replaces the whole list and is the only place the page count is
                        // refreshed.
                        if (mPage==1){
                            mDatas.clear();
                            mPageCount=baseBean.getPages();
                        }
                        mAdapter.loadMoreComplete();
                        mDatas.addAll(JSON.parseArray(baseBean.getRecords().toString(), ProServiceBean.class));
                        mAdapter.notifyDataSetChanged();
                        // Example: with pages 2, the response for page 2 calls loadMoreEnd, which
                        // stops further load-more requests; a pages value of 0 also ends it at
                        // page 1.
                        if (mPageCount<=mPage) {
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
        // Opens the edit screen, passing type "0" and the current entid.
        startActivity(EditSupplyChainActivity.class,"type","0","entid",entid);
    }
}
