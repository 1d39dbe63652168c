/*
 * Lists one kind of record for an enterprise, chosen by the type argument, in a pull-to-refresh
 * RecyclerView. Types 1, 2 and 3 each have their own list and adapter, which initData creates and
 * binds before the first request. Only the pair for the current type is ever created; the other
 * two stay null. getData routes the enterprise id to the matching endpoint, and each success
 * handler appends the parsed records to that type's list and notifies its adapter. A refresh
 * clears the list first, so a reload replaces the rows instead of adding to them.
 */
package com.nordator.credit.ui.fg;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.nordator.credit.R;
import com.nordator.credit.app.BaseMesBean;
import com.nordator.credit.app.WorkBaseFg;
import com.nordator.credit.bean.ChattelMortgage;
import com.nordator.credit.bean.EquityPledge;
import com.nordator.credit.bean.LigBean;
import com.nordator.credit.bean.ListBean;
import com.nordator.credit.retrofit.RtfUtils;
import com.nordator.credit.retrofit.WorkObserver;
import com.nordator.credit.ui.activity.EquityPledgeDetailActivity;
import com.nordator.credit.ui.adapter.ChattelMortgageAdapter;
import com.nordator.credit.ui.adapter.EquityPledgeAdapter;
import com.nordator.credit.ui.adapter.LigAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import flexible.xd.android_base.network.rtfhttp.Transformer;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class EquityPledgeFragment extends WorkBaseFg {
    @BindView(R.id.rv_data)
    RecyclerView rvData;
    @BindView(R.id.srl_refresh)
    SmartRefreshLayout srlRefresh;

    private String mEntId;
    /**
     * Read once in onCreate and never changed, and every switch in this class branches on it. A
     * value outside 1 to 3, such as the 0 given when the argument is missing, creates no adapter
     * and sends no request.
     */
    private int mType;
    private EquityPledgeAdapter mEquityPledgeAdapter;
    private List<EquityPledge> mEquityPledges;

    private ChattelMortgageAdapter mMortgageAdapter;
    private List<ChattelMortgage> mChattelMortgages;

    private LigAdapter mLigAdapter;
    private List<LigBean> mLigBeans;

    @Override
    protected int layoutId() {
        return R.layout.fg_rv;
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this, getContentView());
        // A vertical list; the adapter is attached later in initData, once mType has chosen which
        // one to build.
        rvData.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
    }

    @Override
    protected void initData() {
        switch (mType) {
            //类型 1:股权质押信息 2:动产抵押信息 3:清算信息
            case 1:
                mEquityPledges = new ArrayList<>();
                mEquityPledgeAdapter = new EquityPledgeAdapter(R.layout.item_equity_pledge, mEquityPledges);
                mEquityPledgeAdapter.bindToRecyclerView(rvData);
                // The placeholder layout appears whenever the adapter has no rows. That covers a
                // reply with no records, and also the gap between a refresh clearing the list and
                // the new reply arriving.
                mEquityPledgeAdapter.setEmptyView(R.layout.view_empty_content, rvData);
                break;
            case 2:
                mChattelMortgages = new ArrayList<>();
                mMortgageAdapter = new ChattelMortgageAdapter(R.layout.item_chattel_mortgage, mChattelMortgages);
                mMortgageAdapter.bindToRecyclerView(rvData);
                mMortgageAdapter.setEmptyView(R.layout.view_empty_content, rvData);
                mMortgageAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        // The position indexes mChattelMortgages directly because the adapter
                        // shows that same list. ChattelMortgage must be Serializable, or the
                        // click throws. Only type 2 opens a detail screen.
                        EquityPledgeFragment.this.startActivity(EquityPledgeDetailActivity.class, "bean", mChattelMortgages.get(position));
                    }
                });
                break;
            case 3:
                mLigBeans = new ArrayList<>();
                mLigAdapter = new LigAdapter(R.layout.item_lig, mLigBeans);
                mLigAdapter.bindToRecyclerView(rvData);
                mLigAdapter.setEmptyView(R.layout.view_empty_content, rvData);
                break;
        }
        // Called only after the switch, so the success handler's list and adapter already exist
        // when the reply arrives.
        getData();
    }

    @Override
    protected void initEvent() {
        srlRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // The pull indicator closes at once rather than when the reply comes; progress is
                // shown instead by the showLoading call inside each request method.
                srlRefresh.finishRefresh();
                // Clearing before refetching matters because the success handlers only append;
                // without it, a refresh that returns five records would leave ten rows.
                switch (mType) {
                    case 1:
                        mEquityPledges.clear();
                        mEquityPledgeAdapter.notifyDataSetChanged();
                        break;
                    case 2:
                        mChattelMortgages.clear();
                        mMortgageAdapter.notifyDataSetChanged();
                        break;
                    case 3:
                        mLigBeans.clear();
                        mLigAdapter.notifyDataSetChanged();
                        break;
                }
                getData();
            }
        });
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            mEntId = bundle.getString("entid");
            mType = bundle.getInt("type");
        }
    }

    private void getData() {
        // Only entid is sent, with no paging keys; each load issues one request and shows what
        // that single reply contains.
        Map<String, Object> map = new HashMap<>();
        map.put("entid", mEntId);
        switch (mType) {
            case 1:
                getEquityPledge(map);
                break;
            case 2:
                getChattleList(map);
                break;
            case 3:
                getLiquidationList(map);
                break;
        }
    }


    /**
     * Loads the chattel mortgage records for type 2. Unlike the other two loaders, it takes the
     * records from the generic list field of ListBean, converts that field to a string and parses
     * it again as an array of ChattelMortgage.
     */
    private void getChattleList(Map<String, Object> map) {
        showLoading();
        RtfUtils.getRtf().selectChattelMortgageByEntId(map)
                .compose(Transformer.schedule())
                .subscribe(new WorkObserver<BaseMesBean>() {
                    @Override
                    public void onFail(String msg) {
                        hideLoading();
                        ToastUtils.showShort(msg);
                    }

                    @Override
                    public void onSuccess(BaseMesBean ret) {
                        hideLoading();
                        // A reply that reports failure shows its message and leaves the list as it
                        // was, which after a refresh means empty.
                        if (!ret.isSuccess()) {
                            ToastUtils.showShort(ret.getMsg());
                            return;
                        }
                        // A successful reply with no obj adds nothing, so after a refresh the
                        // empty view stays up.
                        if (ret.getObj() == null) {
                            return;
                        }
                        ListBean bean = JSON.parseObject(ret.getObj().toString(), ListBean.class);
                        // These parsed objects are the ones the item click handler passes, by
                        // position, to the detail screen.
                        mChattelMortgages.addAll(JSON.parseArray(bean.getList().toString(), ChattelMortgage.class));
                        mMortgageAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void doOnSubscribe(Disposable disposable) {

                    }
                });
    }

    /**
     * Loads the share pledge records for type 1; they arrive already typed through ListBean's
     * sharesimpawn field.
     */
    private void getEquityPledge(Map<String, Object> map) {
        showLoading();
        RtfUtils.getRtf().selectCompanySharesimpawnByEntid(map)
                .compose(Transformer.schedule())
                .subscribe(new WorkObserver<BaseMesBean>() {
                    @Override
                    public void onFail(String msg) {
                        hideLoading();
                        ToastUtils.showShort(msg);
                    }

                    @Override
                    public void onSuccess(BaseMesBean ret) {
                        hideLoading();
                        if (!ret.isSuccess()) {
                            ToastUtils.showShort(ret.getMsg());
                            return;
                        }
                        if (ret.getObj() == null) {
                            return;
                        }
                        ListBean bean = JSON.parseObject(ret.getObj().toString(), ListBean.class);
                        mEquityPledges.addAll(bean.getSharesimpawn());
                        mEquityPledgeAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void doOnSubscribe(Disposable disposable) {

                    }
                });
    }

    /**
     * Loads the liquidation records for type 3 from ListBean's liquidation field. It follows the
     * same fail, check and append steps as the other two loaders.
     */
    private void getLiquidationList(Map<String, Object> map) {
        showLoading();
        RtfUtils.getRtf().selectCompanyLiquidationByEntid(map)
                .compose(Transformer.schedule())
                .subscribe(new WorkObserver<BaseMesBean>() {
                    @Override
                    public void onFail(String msg) {
                        hideLoading();
                        ToastUtils.showShort(msg);
                    }

                    @Override
                    public void onSuccess(BaseMesBean ret) {
                        hideLoading();
                        if (!ret.isSuccess()) {
                            ToastUtils.showShort(ret.getMsg());
                            return;
                        }
                        if (ret.getObj() == null) {
                            return;
                        }
                        ListBean bean = JSON.parseObject(ret.getObj().toString(), ListBean.class);
                        mLigBeans.addAll(bean.getLiquidation());
                        mLigAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void doOnSubscribe(Disposable disposable) {

                    }
                });
    }
}
