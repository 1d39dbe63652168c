/*
 * Lists demand or supply records for the logged-in user's company in two tabs: records the user
 * published (mType 1) and docked records (mType 2). Records are supply when the "type" argument is
 * "2" and demand otherwise. A tab click switches mType, rebuilds the adapter with a fresh list and
 * fetches page 1 through SupplyAndNeedPresenter. Replies arrive in updateDemand, which replaces or
 * appends rows, and onError steps the page back. An UpdateEvent on the EventBus reloads page 1 of
 * the current tab.
 */
package com.nordator.credit.ui.fg;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.nordator.credit.R;
import com.nordator.credit.app.Config;
import com.nordator.credit.app.WorkBaseFg;
import com.nordator.credit.bean.DemandRecordBean;
import com.nordator.credit.bean.ListBean;
import com.nordator.credit.bean.listener.ShareOrCollectListener;
import com.nordator.credit.contract.SupplyAndNeedContract;
import com.nordator.credit.model.event.UpdateEvent;
import com.nordator.credit.presenter.SupplyAndNeedPresenter;
import com.nordator.credit.retrofit.ApiService;
import com.nordator.credit.ui.activity.neensupply.MsgOfficeDetailActivity;
import com.nordator.credit.ui.activity.neensupply.PostNeedActivity;
import com.nordator.credit.ui.activity.neensupply.PostSupplyActivity;
import com.nordator.credit.ui.adapter.SupplyNeedAdapter;
import com.nordator.credit.util.UserKeeper;
import com.nordator.credit.util.WorkUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 发布和对接
 */

public class SupplyAndNeedFragment extends WorkBaseFg implements SupplyAndNeedContract.View {

    @BindView(R.id.tv_release)
    TextView tvRelease;
    @BindView(R.id.tv_abutment)
    TextView tvAbutment;
    @BindView(R.id.srl_refresh)
    SmartRefreshLayout srlRefresh;
    @BindView(R.id.rv_data)
    RecyclerView rvData;
    private SupplyAndNeedPresenter mPresenter;
    private int page = 1;
    /**
     * Set from the arguments in onCreate. getData treats "2" as supply, while the add button
     * treats "1" as demand and anything else as supply. Share and collect parse it as an int, so
     * it must be numeric there.
     */
    private String type;
    private SupplyNeedAdapter mAdapter;
    /**
     * Replaced by a new list, together with a new adapter, each time initAdapter runs.
     */
    private List<DemandRecordBean> mDatas;
    /**
     * Page to request; a tab switch, refresh or reload resets it to 1, load-more increments it and
     * onError rolls it back.
     */
    private int mPage = 1;
    private int mPageCount = 1;

    @BindView(R.id.iv_add)
    ImageView ivAdd;

    @BindView(R.id.ll_title)
    LinearLayout llTitle;
    /**
     * Selected tab: 1 for the release tab, which is the starting state, and 2 for the abutment
     * tab.
     */
    private int mType = 1;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle bundle = getArguments();
        if (bundle != null) {
            type = bundle.getString("type");
        }
    }

    @Override
    protected int layoutId() {
        return R.layout.activity_rv;
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this, getContentView());

        // The layout manager is set only once because initAdapter binds each new adapter to the
        // same RecyclerView.
        rvData.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
        // The tab row and add button are made visible, and the release tab starts selected to
        // match mType's initial 1.
        llTitle.setVisibility(View.VISIBLE);
        ivAdd.setVisibility(View.VISIBLE);
        tvRelease.setSelected(true);
        mPresenter = new SupplyAndNeedPresenter();
        mPresenter.onAttach(this);

        // Registered once the view is built; onDestroy removes the registration.
        EventBus.getDefault().register(this);
    }


    @OnClick({R.id.tv_abutment, R.id.tv_release, R.id.iv_add})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_add:
                // Posting requires WorkUtils.canAddOrDockSupply to allow it; type "1" opens the
                // demand form and other values the supply form.
                if (!WorkUtils.canAddOrDockSupply(getActivity())) {
                    return;
                }
                if (TextUtils.equals("1", type)) {
                    startActivity(PostNeedActivity.class);
                } else {
                    startActivity(PostSupplyActivity.class);
                }
                break;
            case R.id.tv_abutment:
                // Switching tabs resets to page 1 and builds a new adapter and list before
                // fetching, so rows from the other tab disappear at once instead of when the reply
                // arrives.
                tvAbutment.setSelected(true);
                tvRelease.setSelected(false);
                mType = 2;
                mPage = 1;
                initAdapter();
                //获取数据
                getData();
                break;
            case R.id.tv_release:
                tvAbutment.setSelected(false);
                tvRelease.setSelected(true);
                mPage = 1;
                mType = 1;
                initAdapter();
                //获取数据
                getData();
                break;
        }
    }

    @Override
    protected void initData() {

        // initAdapter must run before getData because the reply is written into the mDatas and
        // mAdapter it creates.
        initAdapter();
        getData();
    }

    /**
     * Each call discards the previous adapter and list, so every listener is installed again here;
     * initEvent's listeners reach only the adapter that existed when it ran.
     */
    private void initAdapter() {
        mDatas = new ArrayList<>();
        mAdapter = new SupplyNeedAdapter(R.layout.item_sign, mDatas, type);
        mAdapter.bindToRecyclerView(rvData);

        // The empty layout appears while mDatas holds no rows.
        mAdapter.setEmptyView(R.layout.view_empty_content, rvData);

        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Advances the page and fetches it; if that fails, onError undoes the increment.
                mPage++;
                getData();
            }
        });

        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The detail screen gets the tab as the string extra "mType", along with type and
                // the id of the item at position in mDatas.
                startActivity(MsgOfficeDetailActivity.class, "type", type,
                        "id", mDatas.get(position).getId(), "mType", String.valueOf(mType));
            }
        });
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.ll_share:
                        // Titles come from getTitile for supply items and getDemandName for demand
                        // items; the link fills SUPPLY_DETAIL with the id and "demand" or
                        // "supply".
                        String mTitle = mDatas.get(position).getTitile();
                        if (TextUtils.equals(type, "1")) {
                            mTitle = mDatas.get(position).getDemandName();
                        }

                        String url = String.format(ApiService.SUPPLY_DETAIL, mDatas.get(position).getId(), TextUtils.equals(type, "1") ? "demand" : "supply");
                        //分享
                        WorkUtils.share(Integer.parseInt(type), mDatas.get(position).getId(), mTitle, "", url,
                                getActivity(), new ShareOrCollectListener() {
                                    @Override
                                    public void success(String id) {
                                        // On success the list reloads from page 1; failures are
                                        // ignored.
                                        mPage = 1;
                                        getData();
                                    }

                                    @Override
                                    public void fail(String msg) {

                                    }
                                });
                        break;
                    // Collecting also reloads page 1 on success.
                    case R.id.ll_collect:
                        //收藏
                        WorkUtils.collect(Integer.parseInt(type), mDatas.get(position).getId(), new ShareOrCollectListener() {
                            @Override
                            public void success(String id) {
                                mPage = 1;
                                getData();
                            }

                            @Override
                            public void fail(String msg) {

                            }
                        });
                        break;
                }
            }
        });
    }

    @Override
    public void updateDemand(ListBean listBean) {
        // A page-1 reply replaces the rows and later pages append. Example: with 4 pages reported,
        // the reply for page 4 gives 4 <= 4 and marks loading as finished; a reply reporting 0
        // pages ends paging on page 1.
        if (mPage == 1) {
            mDatas.clear();
        }
        mAdapter.loadMoreComplete();
        if (listBean.getPages() <= mPage) {
            mAdapter.loadMoreEnd();
        }
        // Records are converted to DemandRecordBean by a JSON round trip.
        mDatas.addAll(JSON.parseArray(JSON.toJSONString(listBean.getRecords()), DemandRecordBean.class));
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onError(String erroInfo) {
        super.onError(erroInfo);
        // Undoing the increment makes the next load-more request the same page again; a page-1
        // failure runs only the superclass handler.
        if (mPage > 1) {
            mPage--;
            mAdapter.loadMoreFail();
        }
    }

    @Override
    protected void initEvent() {
        // The spinner closes at once; the current rows stay until updateDemand clears them when
        // the page-1 reply arrives.
        srlRefresh.setOnRefreshListener(refreshLayout -> {
            srlRefresh.finishRefresh();
            mPage = 1;
            getData();
        });

        // These replace the listeners initAdapter put on the first adapter and behave the same
        // way; after a tab switch, the new adapter uses initAdapter's copies.
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                mPage++;
                getData();
            }
        });

        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.ll_share:
                        String mTitle = mDatas.get(position).getTitile();
                        if (TextUtils.equals(type, "1")) {
                            mTitle = mDatas.get(position).getDemandName();
                        }

                        String url = String.format(ApiService.SUPPLY_DETAIL, mDatas.get(position).getId(), TextUtils.equals(type, "1") ? "demand" : "supply");
                        //分享
                        WorkUtils.share(Integer.parseInt(type), mDatas.get(position).getId(), mTitle, "", url,
                                getActivity(), new ShareOrCollectListener() {
                                    @Override
                                    public void success(String id) {
                                        mPage = 1;
                                        getData();
                                    }

                                    @Override
                                    public void fail(String msg) {

                                    }
                                });
                        break;
                    case R.id.ll_collect:
                        //收藏
                        WorkUtils.collect(Integer.parseInt(type), mDatas.get(position).getId(), new ShareOrCollectListener() {
                            @Override
                            public void success(String id) {
                                mPage = 1;
                                getData();
                            }

                            @Override
                            public void fail(String msg) {

                            }
                        });
                        break;
                }
            }
        });

        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                startActivity(MsgOfficeDetailActivity.class, "type", type,
                        "id", mDatas.get(position).getId(), "mType", String.valueOf(mType));
            }
        });
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }


    /**
     * Runs on the main thread for any UpdateEvent and keeps the current tab and type.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void login(UpdateEvent updateEvent) {
        // Reloads from page 1, so the reply replaces the list.
        mPage = 1;
        getData();
    }

    /**
     * Every request sends size, page and the company id from UserKeeper, which must hold user
     * info. The release tab also sends the user id as createUser with blank filters and calls the
     * "my" supply list for type "2" or the demand list otherwise. The abutment tab sends only the
     * shared keys and calls the abutment supply or demand list.
     */
    private void getData() {
        Map<String, Object> param = new HashMap<>();
        param.put("size", Config.SIZE);
        param.put("page", mPage);
        param.put("companyId", UserKeeper.getInstance().getUserInfo().getCompanyId());
        if (mType == 1) {
            param.put("createUser", UserKeeper.getInstance().getUserInfo().getId());
            param.put("areaId", "");
            param.put("closingDate", "");//需求
            param.put("queryCondition", "");
            param.put("demandField", "");
            if (TextUtils.equals("2", type)) {
                //供应
                //获取数据
                mPresenter.selectMySupplyList(param);
            } else {
                mPresenter.listMyDemand(param);
            }
        } else {
            if (TextUtils.equals("2", type)) {
                mPresenter.selectAbutmentSupplyList(param);
            } else {
                mPresenter.selectAbutmentDemandList(param);
            }
        }
    }
}
