/*
 * Lists a company's contracts (type 1) or honors (type 2) in a single column, loading pages
 * through AgreementPresenter, which calls back updateData with a page or onError on failure. The
 * type from the arguments fixes the item layout, the request, the detail screen opened on a tap
 * and the screen opened by the add button. mPage is the shared cursor: refresh and UpdateEvent
 * reset it to 1, load-more increments it and onError rolls it back. Contract requests use the "id"
 * argument, while honor queries and honor creation use the "entid" argument.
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

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.nordator.credit.R;
import com.nordator.credit.app.Config;
import com.nordator.credit.app.WorkBaseFg;
import com.nordator.credit.bean.ContractBean;
import com.nordator.credit.bean.ListBean;
import com.nordator.credit.contract.AgreementContract;
import com.nordator.credit.model.event.UpdateEvent;
import com.nordator.credit.presenter.AgreementPresenter;
import com.nordator.credit.ui.activity.AgreementEditActivity;
import com.nordator.credit.ui.activity.ContractDetailActivity;
import com.nordator.credit.ui.activity.HonorDetailActivity;
import com.nordator.credit.ui.activity.HonorEditActivity;
import com.nordator.credit.ui.adapter.ContractAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ContractFragment extends WorkBaseFg implements AgreementContract.View {

    /**
     * 1 selects contracts and 2 selects honors; initData, getData and both click handlers switch
     * on this value.
     */
    private int mType = 1;
    @BindView(R.id.rv_data)
    RecyclerView rvData;
    @BindView(R.id.srl_refresh)
    SmartRefreshLayout srlRefresh;
    @BindView(R.id.iv_add)
    ImageView ivAdd;
    private String mCompanyId;
    private List<ContractBean> mDatas;
    private ContractAdapter mAdapter;
    private int mPage = 1;
    private AgreementPresenter mPresenter;
    /**
     * Total page count reported by the server, read only from page 1; load-more ends once mPage
     * reaches it.
     */
    private int mPageCount = 1;
    private boolean mCanEdit = true;
    /**
     * Company id used for honors, kept apart from mCompanyId, which is used for contracts.
     */
    private String mEntid;

    @Override
    protected int layoutId() {
        return R.layout.activity_rv;
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this, getContentView());
        rvData.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        // The presenter is created and attached here, so getData can only run after initView.
        mPresenter = new AgreementPresenter();
        mPresenter.onAttach(this);
        if (mCanEdit) {
            ivAdd.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void initData() {
        mDatas = new ArrayList<>();
        switch (mType) {
            case 1:
                mAdapter = new ContractAdapter(R.layout.item_agreetment, mDatas, mType, getActivity());
                break;
            case 2:
                mAdapter = new ContractAdapter(R.layout.item_honor, mDatas, mType, getActivity());
                // Only the honor adapter receives the edit flag, passed as the string "1" or "0".
                mAdapter.setCanEdit(mCanEdit ? "1" : "0");
                break;
        }
        mAdapter.bindToRecyclerView(rvData);
        mAdapter.setEmptyView(R.layout.view_empty_content, rvData);
        getData();
    }

    private void getData() {
        Map m = new HashMap();
        m.put("size", Config.SIZE);
        m.put("page", mPage);
        switch (mType) {
            case 1:
                m.put("companyId", mCompanyId);
                mPresenter.findCompanyContractList(m);
                break;
            case 2:
                Map map = new HashMap();
                map.put("companyId", mEntid);
                // Honor queries nest the id inside an entity object, giving {size, page,
                // entity:{companyId}}, while contract queries put companyId at the top level.
                m.put("entity", new JSONObject(map));
                mPresenter.findCompanyHonorList(m);
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            mCompanyId = bundle.getString("id");
            mType = bundle.getInt("type");
            // Missing keys read as false or null here and replace the defaults.
            mCanEdit = bundle.getBoolean("canEdit");
            mEntid = bundle.getString("entid");
        }
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Contracts and honors saved or deleted elsewhere post UpdateEvent; the list reloads from page 1.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void login(UpdateEvent event) {
        mPage = 1;
        getData();
    }

    @Override
    protected void initEvent() {
        srlRefresh.setOnRefreshListener(refreshLayout -> {
            srlRefresh.finishRefresh();
            mPage = 1;
            getData();
        });
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Each trigger advances mPage by one before fetching; onError undoes the advance
                // if the page fails.
                mPage++;
                getData();
            }
        }, rvData);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Honor details also receive the edit flag as "1" or "0"; contract details receive
                // only the id.
                switch (mType) {
                    case 1:
                        startActivity(ContractDetailActivity.class, "id", mDatas.get(position).getId());
                        break;
                    case 2:
                        startActivity(HonorDetailActivity.class, "id", mDatas.get(position).getId(), "canEdit", mCanEdit ? "1" : "0");
                        break;
                }
            }
        });
    }

    @Override
    public void updateData(ListBean listBean) {
        // The page count is taken only from the first page's response. For example, pages = 3
        // means load-more stops once page 3 has been appended.
        if (mPage == 1) {
            mDatas.clear();
            mPageCount = listBean.getPages();
        }

        mAdapter.loadMoreComplete();

        mDatas.addAll(JSON.parseArray(listBean.getList().toString(), ContractBean.class));
        mAdapter.notifyDataSetChanged();
        // The check runs after appending, so the last page is still shown before load-more ends;
        // >= also covers a server that reports zero pages.
        if (mPage >= mPageCount) {
            mAdapter.loadMoreEnd();
        }
    }

    @Override
    public void onError(String erroInfo) {
        super.onError(erroInfo);
        // Only a failed load-more rolls back. For example, if page 2 fails, mPage returns to 1 and
        // the next trigger asks for page 2 again.
        if (mPage > 1) {
            mPage--;
            mAdapter.loadMoreFail();
        }
    }

    @OnClick(R.id.iv_add)
    public void onClick() {
        switch (mType) {
            case 1:
                startActivity(AgreementEditActivity.class, "companyId", mCompanyId);
                break;
            case 2:
                // Honors are created under mEntid, which the honor list query uses.
                startActivity(HonorEditActivity.class, "companyId", mEntid);
                break;
        }
    }

    private void addInfo(String title, String desc, int order, String adr, String imgUrl) {

    }
}
