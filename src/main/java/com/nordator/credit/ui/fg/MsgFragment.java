package com.nordator.credit.ui.fg;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.nordator.credit.R;
import com.nordator.credit.app.WorkBaseFg;
import com.nordator.credit.bean.ListBean;
import com.nordator.credit.bean.MessageBean;
import com.nordator.credit.bean.MsgBean;
import com.nordator.credit.contract.MsgContract;
import com.nordator.credit.presenter.MsgPresenter;
import com.nordator.credit.ui.activity.neensupply.MsgOfficeDetailActivity;
import com.nordator.credit.ui.adapter.MessageAdapter;
import com.nordator.credit.util.UserKeeper;
import com.nordator.credit.util.WorkUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 消息: the pushed messages of the logged-in user, a page at a time. A supply or demand message
 * opens its record.
 */
public class MsgFragment extends WorkBaseFg implements MsgContract.View {

    @BindView(R.id.rv_data)
    RecyclerView rvData;
    @BindView(R.id.srl_refresh)
    SmartRefreshLayout srlRefresh;

    private MsgPresenter mPresenter;
    private MessageAdapter mAdapter;
    private List<MessageBean> mDatas = new ArrayList<>();
    private int mPage = 1;

    @Override
    protected int layoutId() {
        return R.layout.view_refresh_list;
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this, getContentView());
        mPresenter = new MsgPresenter();
        mPresenter.onAttach(this);
        rvData.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
    }

    @Override
    protected void initData() {
        mAdapter = new MessageAdapter(R.layout.item_message, mDatas);
        mAdapter.bindToRecyclerView(rvData);
    }

    @Override
    protected void initEvent() {
        srlRefresh.setOnRefreshListener(refreshLayout -> {
            srlRefresh.finishRefresh();
            mPage = 1;
            if (UserKeeper.getInstance().getUserInfo() != null) {
                getData();
            }
        });
        mAdapter.setOnLoadMoreListener(() -> {
            mPage++;
            getData();
        });
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                MessageBean item = mDatas.get(position);
                // Company-auth messages carry no supply or demand record to open.
                if (!"COMPANYAUTH".equals(item.getMesssageType())) {
                    startActivity(MsgOfficeDetailActivity.class, "msgbean",
                            JSON.parseObject(item.getMessage().toString(), MsgBean.class));
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // The tab is made at start, before any login, so it loads only when a user is stored;
        // a request without one would be answered 401 and log out.
        if (UserKeeper.getInstance().getUserInfo() != null) {
            mPage = 1;
            getData();
        }
    }

    private void getData() {
        Map<String, Object> map = WorkUtils.pageKey();
        map.put("page", mPage);
        mPresenter.findMessagePushList(map);
    }

    @Override
    public void UpdateList(ListBean data) {
        if (mPage == 1) {
            mDatas.clear();
        }
        mAdapter.loadMoreComplete();
        mDatas.addAll(JSON.parseArray(JSON.toJSONString(data.getRecords()), MessageBean.class));
        mAdapter.notifyDataSetChanged();
        if (data.getPages() <= mPage) {
            mAdapter.loadMoreEnd();
        }
    }

    /**
     * The presenter reports a failed list request here; a failed next page is asked for again
     * when the load-more row is tapped.
     */
    @Override
    public void onError(String erroInfo) {
        super.onError(erroInfo);
        if (mPage > 1) {
            mPage--;
            mAdapter.loadMoreFail();
        }
    }
}
