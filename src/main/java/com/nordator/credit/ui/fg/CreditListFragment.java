/*
 * Shows one list for the "entid" argument in a pull-to-refresh RecyclerView, picked by the "type"
 * argument. onCreate reads both arguments and initView binds the views. initData builds that
 * type's list and adapter, then calls getData, and a pull clears the list and calls getData again.
 * getData routes the type to one request method. Each request parses the response object into a
 * ListBean and appends one section to the list the adapter wraps, so the clear before a reload is
 * what keeps rows from doubling.
 */
package com.nordator.credit.ui.fg;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.ToastUtils;
import com.nordator.credit.R;
import com.nordator.credit.app.BaseMesBean;
import com.nordator.credit.app.WorkBaseFg;
import com.nordator.credit.bean.AbnormalBean;
import com.nordator.credit.bean.CaseInfoBean;
import com.nordator.credit.bean.CheckInfo;
import com.nordator.credit.bean.ListBean;
import com.nordator.credit.retrofit.RtfUtils;
import com.nordator.credit.retrofit.WorkObserver;
import com.nordator.credit.ui.adapter.AbnormalAdapter;
import com.nordator.credit.ui.adapter.CaseInfoAdapter;
import com.nordator.credit.ui.adapter.CheckInfoAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import flexible.xd.android_base.network.rtfhttp.Transformer;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CreditListFragment extends WorkBaseFg {
    @BindView(R.id.rv_data)
    RecyclerView rvData;
    @BindView(R.id.srl_refresh)
    SmartRefreshLayout srlRefresh;
    /**
     * Sent as the only request parameter, under "entid"; it stays null when the fragment has no
     * arguments and is still put into the map.
     */
    private String mEntId;
    /**
     * Selects the branch in initData, onRefresh and getData; it is 0 when there are no arguments
     * or no "type" key, and 0 falls to default everywhere, so nothing is built or fetched.
     */
    private int mType;
    /**
     * Each list and adapter pair is created in initData only for the matching type and stays null
     * otherwise, so the code for a type may touch only its own pair.
     */
    private CaseInfoAdapter mCaseInfoAdapter;
    /**
     * The adapter is built around this same list, so adding to it and calling notifyDataSetChanged
     * is how fetched rows reach the screen.
     */
    private List<CaseInfoBean> mCaseInfoBeans;
    /**
     * Shared by types 3, 4, 6 and 7, whose adapters differ only in the int passed last in
     * initData: 0, 1, 2 and 3 respectively.
     */
    private AbnormalAdapter mAbnormalAdapter;
    private List<AbnormalBean> mAbnormalBeans;
    private CheckInfoAdapter mCheckInfoAdapter;
    private List<CheckInfo> mCheckInfos;

    @Override
    protected int layoutId() {
        return R.layout.fg_rv;
    }

    @Override
    protected void initView() {
        // ButterKnife.bind runs CreditListFragment_ViewBinding to fill rvData and srlRefresh, and
        // initData needs rvData bound before it attaches an adapter.
        ButterKnife.bind(this, getContentView());
        rvData.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
    }

    @Override
    protected void initData() {
        // The list and adapter must exist before getData, because the success callbacks append to
        // them; each branch also sets the empty-content view shown while the list has no rows.
        switch (mType) {
            case 1:
                mCaseInfoBeans = new ArrayList<>();
                mCaseInfoAdapter = new CaseInfoAdapter(R.layout.item_caseinfo, mCaseInfoBeans);
                mCaseInfoAdapter.bindToRecyclerView(rvData);
                mCaseInfoAdapter.setEmptyView(R.layout.view_empty_content, rvData);
                break;
            // Type 2 gets the same case-info setup as type 1, but getData sends no request for it,
            // so it keeps showing the empty view.
            case 2:
                mCaseInfoBeans = new ArrayList<>();
                mCaseInfoAdapter = new CaseInfoAdapter(R.layout.item_caseinfo, mCaseInfoBeans);
                mCaseInfoAdapter.bindToRecyclerView(rvData);
                mCaseInfoAdapter.setEmptyView(R.layout.view_empty_content, rvData);
                break;
            case 3:
                mAbnormalBeans = new ArrayList<>();
                mAbnormalAdapter = new AbnormalAdapter(R.layout.item_abnormal, mAbnormalBeans,0);
                mAbnormalAdapter.bindToRecyclerView(rvData);
                mAbnormalAdapter.setEmptyView(R.layout.view_empty_content, rvData);
                break;
            case 4:
                mAbnormalBeans = new ArrayList<>();
                mAbnormalAdapter = new AbnormalAdapter(R.layout.item_abnormal, mAbnormalBeans,1);
                mAbnormalAdapter.bindToRecyclerView(rvData);
                mAbnormalAdapter.setEmptyView(R.layout.view_empty_content, rvData);
                break;
            case 5:
                mCheckInfos = new ArrayList<>();
                mCheckInfoAdapter = new CheckInfoAdapter(R.layout.item_checkinfo, mCheckInfos);
                mCheckInfoAdapter.bindToRecyclerView(rvData);
                mCheckInfoAdapter.setEmptyView(R.layout.view_empty_content, rvData);
                break;
            case 6:
                mAbnormalBeans = new ArrayList<>();
                mAbnormalAdapter = new AbnormalAdapter(R.layout.item_abnormal, mAbnormalBeans,2);
                mAbnormalAdapter.bindToRecyclerView(rvData);
                mAbnormalAdapter.setEmptyView(R.layout.view_empty_content, rvData);
                break;
            case 7:
                mAbnormalBeans = new ArrayList<>();
                mAbnormalAdapter = new AbnormalAdapter(R.layout.item_abnormal, mAbnormalBeans,3);
                mAbnormalAdapter.bindToRecyclerView(rvData);
                mAbnormalAdapter.setEmptyView(R.layout.view_empty_content, rvData);
                break;

            default:
                break;
        }
        // The first load starts only after the adapter for the type has been bound.
        getData();

    }

    @Override
    protected void initEvent() {
        srlRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // The pull indicator is closed at once rather than when the reload answers.
                srlRefresh.finishRefresh();
                // Clearing is needed because every request appends: a type 3 list with 5 rows
                // would otherwise show 10 after one pull. Type 2 clears nothing because it never
                // loads rows.
                switch (mType) {
                    case 1:
                        mCaseInfoBeans.clear();
                        break;
                    case 2:
                        break;
                    case 3:
                        mAbnormalBeans.clear();
                        break;
                    case 4:
                        mAbnormalBeans.clear();
                        break;
                    case 5:
                        mCheckInfos.clear();
                        break;
                    case 6:
                        mAbnormalBeans.clear();
                        break;
                    case 7:
                        mAbnormalBeans.clear();
                        break;

                    default:
                        break;
                }
                getData();
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Bundle.getInt returns 0 for a missing "type", which the switches treat as no list.
        Bundle arguments = getArguments();
        if (arguments != null) {
            mEntId = arguments.getString("entid");
            mType = arguments.getInt("type");
        }
    }

    private void getData() {
        // A fresh map with the single "entid" entry is built for each load.
        Map<String, Object> map = new HashMap<>();
        map.put("entid", mEntId);
        // Maps the type to an endpoint: 1 case info, 3 abnormal, 4 abnormal out, 5 check info, 6
        // and 7 the two serillegal lists; 2 and any other value send nothing.
        switch (mType) {
            case 1:
                getCaseInfoList(map);
                break;
            case 2:
                break;
            case 3:
                getAbnoramlList(map);
                break;
            case 4:
                getAbnoramlOutList(map);
                break;
            case 5:
                getCheckInfo(map);
                break;
            case 6:
                selectCompanySerillegalinByEntid(map);
                break;
            case 7:
                selectCompanySerillegaloutByEntid(map);
                break;

            default:
                break;
        }

    }

    private void getAbnoramlOutList(Map<String, Object> map) {
        showLoading();
        // On success the response object is turned back into a string and parsed by fastjson into
        // a ListBean, whose abnormalout section is appended to the abnormal list.
        RtfUtils.getRtf().selectCompanyAbnormaloutByEntid(map).compose(Transformer.schedule()).subscribe(new WorkObserver<BaseMesBean>() {
            @Override
            public void onFail(String msg) {
                hideLoading();
                ToastUtils.showShort(msg);
            }

            @Override
            public void onSuccess(BaseMesBean baseMesBean) {
                hideLoading();
                // A response that arrives but reports failure shows its own message, while onFail
                // shows the message WorkObserver passes; both paths hide loading first.
                if (baseMesBean.isSuccess()) {
                    ListBean bean = JSON.parseObject(baseMesBean.getObj().toString(), ListBean.class);
                    mAbnormalBeans.addAll(bean.getAbnormalout());
                    mAbnormalAdapter.notifyDataSetChanged();
                } else {
                    ToastUtils.showShort(baseMesBean.getMsg());
                }
            }

            @Override
            public void doOnSubscribe(Disposable disposable) {

            }
        });
    }

    private void getAbnoramlList(Map<String, Object> map) {
        showLoading();
        // Same flow as the abnormal-out request, but the abnormal section of the parsed ListBean
        // is appended.
        RtfUtils.getRtf().selectCompanyAbnormalByEntid(map).compose(Transformer.schedule()).subscribe(new WorkObserver<BaseMesBean>() {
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
                    mAbnormalBeans.addAll(bean.getAbnormal());
                    mAbnormalAdapter.notifyDataSetChanged();
                } else {
                    ToastUtils.showShort(baseMesBean.getMsg());
                }
            }

            @Override
            public void doOnSubscribe(Disposable disposable) {

            }
        });
    }

    private void selectCompanySerillegalinByEntid(Map<String, Object> map) {
        showLoading();
        RtfUtils.getRtf().selectCompanySerillegalinByEntid(map).compose(Transformer.schedule()).subscribe(new WorkObserver<BaseMesBean>() {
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
                    // Unlike the case-info, check-info and abnormal requests, this one checks for
                    // a null bean or section, and in that case leaves the list and adapter as they
                    // were.
                    if (bean != null && bean.getSerillegalin() != null) {
                        mAbnormalBeans.addAll(bean.getSerillegalin());
                        mAbnormalAdapter.notifyDataSetChanged();
                    }

                } else {
                    ToastUtils.showShort(baseMesBean.getMsg());
                }
            }

            @Override
            public void doOnSubscribe(Disposable disposable) {

            }
        });
    }

    private void selectCompanySerillegaloutByEntid(Map<String, Object> map) {
        showLoading();
        // Appends the section returned by getSerillegalinout, with the same null check as the
        // serillegal-in request.
        RtfUtils.getRtf().selectCompanySerillegaloutByEntid(map).compose(Transformer.schedule()).subscribe(new WorkObserver<BaseMesBean>() {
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
                    if (bean != null && bean.getSerillegalinout() != null) {
                        mAbnormalBeans.addAll(bean.getSerillegalinout());
                        mAbnormalAdapter.notifyDataSetChanged();
                    }

                } else {
                    ToastUtils.showShort(baseMesBean.getMsg());
                }
            }

            @Override
            public void doOnSubscribe(Disposable disposable) {

            }
        });
    }

    private void getCaseInfoList(Map<String, Object> map) {
        showLoading();
        // Only type 1 reaches this request; the caseinfo section is appended to mCaseInfoBeans.
        RtfUtils.getRtf().selectCompanyCaseinfoByEntid(map).compose(Transformer.schedule()).subscribe(new WorkObserver<BaseMesBean>() {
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
                    mCaseInfoBeans.addAll(bean.getCaseinfo());
                    mCaseInfoAdapter.notifyDataSetChanged();
                } else {
                    ToastUtils.showShort(baseMesBean.getMsg());
                }
            }

            @Override
            public void doOnSubscribe(Disposable disposable) {

            }
        });
    }

    private void getCheckInfo(Map<String, Object> map) {
        showLoading();
        // Type 5 path: the checkinfo section is appended to mCheckInfos and its adapter is told to
        // redraw.
        RtfUtils.getRtf().selectCompanyCheckinfoByEntid(map).compose(Transformer.schedule()).subscribe(new WorkObserver<BaseMesBean>() {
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
                    mCheckInfos.addAll(bean.getCheckinfo());
                    mCheckInfoAdapter.notifyDataSetChanged();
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
