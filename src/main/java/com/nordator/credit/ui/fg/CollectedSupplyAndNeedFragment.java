/*
 * Shows a paged list of the user's collected demand or supply entries: type "1" means demand, any
 * other value means supply. Requests go through SupplyAndNeedPresenter, attached in initView.
 * Results land in updateDemand and onError, the contract's View methods: updateDemand fills mDatas
 * page by page, and onError rolls back a failed load-more. mPage is the paging cursor, reset to 1
 * by pull-to-refresh or a successful share or collect and increased by load-more. Tapping a row
 * opens MsgOfficeDetailActivity with the type and the entry id.
 */
package com.nordator.credit.ui.fg;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.nordator.credit.R;
import com.nordator.credit.app.Config;
import com.nordator.credit.app.WorkBaseFg;
import com.nordator.credit.bean.DemandRecordBean;
import com.nordator.credit.bean.ListBean;
import com.nordator.credit.bean.listener.ShareOrCollectListener;
import com.nordator.credit.contract.SupplyAndNeedContract;
import com.nordator.credit.presenter.SupplyAndNeedPresenter;
import com.nordator.credit.retrofit.ApiService;
import com.nordator.credit.ui.activity.neensupply.MsgOfficeDetailActivity;
import com.nordator.credit.ui.adapter.SupplyNeedAdapter;
import com.nordator.credit.util.WorkUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CollectedSupplyAndNeedFragment extends WorkBaseFg implements SupplyAndNeedContract.View {
    /**
     * Argument string that picks demand ("1") or supply. Share and collect also pass it to
     * Integer.parseInt, so it must be a number there.
     */
    private String type;
    @BindView(R.id.ll_title)
    LinearLayout llTitle;
    @BindView(R.id.rv_data)
    RecyclerView rvData;
    @BindView(R.id.srl_refresh)
    SmartRefreshLayout srlRefresh;
    @BindView(R.id.tv_release)
    TextView tvRelease;
    @BindView(R.id.tv_abutment)
    TextView tvAbutment;
    /**
     * mAdapter is built over the same list object as mDatas, so changing mDatas and then calling
     * notifyDataSetChanged updates the rows.
     */
    private SupplyNeedAdapter mAdapter;
    private List<DemandRecordBean> mDatas;
    private int page;
    /**
     * Page number sent in each request, starting at 1.
     */
    private int mPage;
    private int mPageCount;
    private SupplyAndNeedPresenter mPresenter;
    private int mType;

    public CollectedSupplyAndNeedFragment() {
        mPage = 1;
        mPageCount = 1;
        mType = 1;
        page = 1;
    }

    protected void initView() {
        ButterKnife.bind(this, getContentView());
        // 1 is LinearLayoutManager's vertical orientation.
        rvData.setLayoutManager(new LinearLayoutManager(getActivity(), 1, false));
        // The title bar that activity_rv contains is hidden on this screen.
        llTitle.setVisibility(View.GONE);
        mPresenter = new SupplyAndNeedPresenter();
        mPresenter.onAttach(this);
    }

    protected void initData() {
        // initAdapter creates mDatas and mAdapter, which updateDemand writes into, so it runs
        // before the first request.
        initAdapter();
        getData();
    }

    protected void initEvent() {
        srlRefresh.setOnRefreshListener(refreshLayout -> {
            // Going back to page 1 makes updateDemand clear the list instead of appending to it.
            srlRefresh.finishRefresh();
            mPage = 1;
            getData();
        });
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            public void onLoadMoreRequested() {
                mPage = mPage + 1;
                getData();
            }
        });
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                int id = view.getId();
                // Child clicks: ll_collect calls WorkUtils.collect, ll_share calls
                // WorkUtils.share, and any other child id does nothing.
                if (id != R.id.ll_collect) {
                    if (id == R.id.ll_share) {
                        // Demand entries use getDemandName as the share title; supply entries use
                        // getTitile.
                        String title = TextUtils.equals(type, "1") ? mDatas.get(position).getDemandName() : mDatas.get(position).getTitile();
                        // The shared link fills ApiService.SUPPLY_DETAIL with the entry id and
                        // then "demand" or "supply".
                        String spell = String.format(ApiService.SUPPLY_DETAIL, mDatas.get(position).getId(), TextUtils.equals(type, "1") ? "demand" : "supply");
                        WorkUtils.share(Integer.parseInt(type), mDatas.get(position).getId(), title, "", spell, CollectedSupplyAndNeedFragment.this.getActivity(), new ShareOrCollectListener() {
                            public void success(String msg) {
                                // After a successful share, the first page is reloaded so the list
                                // reflects the change; a failure leaves the list as it is.
                                mPage = 1;
                                getData();
                            }

                            public void fail(String msg) {
                            }
                        });
                    }
                } else {
                    WorkUtils.collect(Integer.parseInt(type), mDatas.get(position).getId(), new ShareOrCollectListener() {
                        public void success(String msg) {
                            mPage = 1;
                            getData();
                        }

                        public void fail(String msg) {
                        }
                    });
                }
            }
        });
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                // Passes the type, a "collect" marker and the entry id to the detail screen.
                startActivity(MsgOfficeDetailActivity.class, "type", type, "collect", "collect", "id", mDatas.get(position).getId());
            }
        });
    }

    private void getData() {
        Map<String, Object> body = new HashMap<>();
        // Each request asks for Config.SIZE entries of page mPage from the demand or the supply
        // collection.
        body.put("size", Config.SIZE);
        body.put("page", mPage);
        if (TextUtils.equals("1", type)) {
            mPresenter.getMyDemandCollection(body);
        } else {
            mPresenter.getMySupplyCollection(body);
        }
    }

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        if (arguments != null) {
            type = arguments.getString("type");
        }
    }

    private void initAdapter() {
        ArrayList<DemandRecordBean> list = new ArrayList<>();
        mDatas = list;
        mAdapter = new SupplyNeedAdapter(R.layout.item_sign, list, type);
        mAdapter.bindToRecyclerView(rvData);
        mAdapter.setEmptyView(R.layout.view_empty_content, rvData);
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            public void onLoadMoreRequested() {
                mPage++;
                getData();
            }
        });
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                startActivity(MsgOfficeDetailActivity.class, "type", type, "collect", "collect", "id", mDatas.get(i).getId());
            }
        });
    }

    public void updateDemand(ListBean listBean) {
        // Page 1 replaces the list and later pages append. Example: with 3 pages reported and
        // mPage at 3, loadMoreEnd runs and no further load-more is offered.
        if (mPage == 1) {
            mDatas.clear();
        }
        mAdapter.loadMoreComplete();
        if (listBean.getPages() <= mPage) {
            mAdapter.loadMoreEnd();
        }
        // Records are written back to JSON and parsed as DemandRecordBean, so demand and supply
        // replies both end up in the same bean type.
        mDatas.addAll(JSON.parseArray(JSON.toJSONString(listBean.getRecords()), DemandRecordBean.class));
        mAdapter.notifyDataSetChanged();
    }

    public void onError(String erroInfo) {
        super.onError(erroInfo);
        // Only a failed load-more is rolled back. For example, if page 3 fails, mPage goes back to
        // 2 and the next load-more asks for 3 again; a failed first page leaves mPage at 1.
        if (mPage > 1) {
            mPage--;
            mAdapter.loadMoreFail();
        }
    }

    protected int layoutId() {
        return R.layout.activity_rv;
    }
}
