/*
 * Shows one of three lists for the "entid" argument (bids, icpreg entries or licences) in a
 * pull-to-refresh RecyclerView, picked by the "type" argument. onCreate reads the arguments and
 * initView binds the views. initData and every pull call getData, which sends the one request for
 * the type. No list fields are kept: each successful response builds a fresh adapter around the
 * parsed list and binds it to rvData, replacing the old one, so a reload needs no clearing. Bid
 * and licence rows open a detail screen on click.
 */
package com.nordator.credit.ui.fg;

import android.os.Bundle;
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
import com.nordator.credit.app.WorkBaseFg;
import com.nordator.credit.bean.ListBean;
import com.nordator.credit.retrofit.RtfUtils;
import com.nordator.credit.retrofit.WorkObserver;
import com.nordator.credit.ui.activity.BidDetailActivity;
import com.nordator.credit.ui.activity.LicenceDetailActivity;
import com.nordator.credit.ui.adapter.BidAdapter;
import com.nordator.credit.ui.adapter.IcpregAdapter;
import com.nordator.credit.ui.adapter.LicenceAdapter;
import com.nordator.credit.util.WorkUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import flexible.xd.android_base.network.rtfhttp.Transformer;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.Map;

public class DynamicsListFragment extends WorkBaseFg {
    @BindView(R.id.rv_data)
    RecyclerView rvData;
    @BindView(R.id.srl_refresh)
    SmartRefreshLayout srlRefresh;
    private String mEntId;
    /**
     * 0 shows bids, 1 icpreg entries, 2 licences; Bundle.getInt returns 0 for a missing "type", so
     * that case shows bids, and any other value sends nothing.
     */
    private int mType;

    @Override
    protected int layoutId() {
        return R.layout.fg_rv;
    }

    @Override
    protected void initView() {
        // ButterKnife.bind runs DynamicsListFragment_ViewBinding to fill rvData and srlRefresh,
        // which the success callbacks later bind adapters to.
        ButterKnife.bind(this, getContentView());
        rvData.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL,false));
    }

    @Override
    protected void initData() {
        // No adapter is set here, so until a request succeeds the list shows neither rows nor the
        // empty view.
        getData();
    }

    @Override
    protected void initEvent() {
        srlRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // The pull indicator closes at once; the rows are replaced only when the new
                // adapter is bound in the success callback.
                srlRefresh.finishRefresh();
                getData();
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        if (arguments != null) {
            mEntId = arguments.getString("entid");
            mType = arguments.getInt("type");
        }
    }

    private void getData() {
        Map<String, Object> map = new HashMap<>();
        map.put("entid", mEntId);
        // There is no default branch, so types outside 0 to 2 build the map and send nothing.
        switch (mType) {
            case 0:
                getBiddingList(map);
                break;
            case 1:
                getIcpregList(map);
                break;
            case 2:
                getLicenceList(map);
                break;
        }
    }

    private void getBiddingList(Map<String, Object> map) {
        showLoading();
        RtfUtils.getRtf().selectCompanyBidByEntid(map).compose(Transformer.schedule()).subscribe(new WorkObserver<BaseMesBean>() {
            @Override
            public void onFail(String msg) {
                hideLoading();
                ToastUtils.showShort(msg);
            }

            @Override
            public void onSuccess(BaseMesBean baseMesBean) {
                hideLoading();
                if (baseMesBean.isSuccess()) {
                    // The response object is turned back into a string and parsed by fastjson into
                    // a ListBean, whose bid section becomes the new adapter's data.
                    ListBean listBean = JSON.parseObject(baseMesBean.getObj().toString(), ListBean.class);
                    BidAdapter bidAdapter = new BidAdapter(R.layout.item_bidding, listBean.getBid());
                    bidAdapter.bindToRecyclerView(rvData);
                    bidAdapter.setEmptyView(R.layout.view_empty_content, rvData);
                    // The listener captures listBean, so a clicked position indexes the same list
                    // the adapter displays.
                    bidAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                            // Clicks open the bid detail with the row's id under "id".
                            startActivity(BidDetailActivity.class, "id", listBean.getBid().get(position).id);
                        }
                    });
                } else {
                    ToastUtils.showShort(baseMesBean.getMsg());
                }
            }

            @Override
            public void doOnSubscribe(Disposable disposable) {

            }
        });
    }

    private void getIcpregList(Map<String, Object> map) {
        showLoading();
        RtfUtils.getRtf().selectCompanyIcpregByEntid(map).compose(Transformer.schedule()).subscribe(new WorkObserver<BaseMesBean>() {
            @Override
            public void onFail(String msg) {
                hideLoading();
                ToastUtils.showShort(msg);
            }

            @Override
            public void onSuccess(BaseMesBean baseMesBean) {
                hideLoading();
                if (baseMesBean.isSuccess()) {
                    ListBean bean = JSON.parseObject(baseMesBean.getObj().toString(), ListBean.class);
                    // Icpreg rows get no click handler, unlike bids and licences.
                    IcpregAdapter icpregAdapter = new IcpregAdapter(R.layout.item_icpreg, bean.getIcpreg());
                    icpregAdapter.bindToRecyclerView(rvData);
                    icpregAdapter.setEmptyView(R.layout.view_empty_content, rvData);
                } else {
                    ToastUtils.showShort(baseMesBean.getMsg());
                }
            }

            @Override
            public void doOnSubscribe(Disposable disposable) {

            }
        });
    }

    private void getLicenceList(Map<String, Object> map) {
        showLoading();
        // Unlike the bid and icpreg calls, this endpoint receives the map after
        // WorkUtils.convertMapToBody rather than the map itself.
        RtfUtils.getRtf().selectCompanyLicenceList(WorkUtils.convertMapToBody(map)).compose(Transformer.schedule()).subscribe(new WorkObserver<BaseMesBean>() {
            @Override
            public void onFail(String msg) {
                hideLoading();
                ToastUtils.showShort(msg);
            }

            @Override
            public void onSuccess(BaseMesBean baseMesBean) {
                hideLoading();
                if (baseMesBean.isSuccess()) {
                    ListBean listBean = JSON.parseObject(baseMesBean.getObj().toString(), ListBean.class);
                    // A new adapter per response means repeated reloads never mix old and new
                    // licence rows.
                    LicenceAdapter licenceAdapter = new LicenceAdapter(R.layout.item_licence, listBean.getLicence());
                    licenceAdapter.bindToRecyclerView(rvData);
                    licenceAdapter.setEmptyView(R.layout.view_empty_content, rvData);
                    licenceAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                            // The whole licence row is passed under "bean", so its type must
                            // implement Serializable.
                            startActivity(LicenceDetailActivity.class, "bean", listBean.getLicence().get(position));
                        }
                    });
                } else {
                    ToastUtils.showShort(baseMesBean.getMsg());
                }
            }

            @Override
            public void doOnSubscribe(Disposable disposable) {

            }
        });
    }
}
