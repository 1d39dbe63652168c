/*
 * Lists a company's annual social-security records and opens a tapped record in
 * SecurityDetailActivity. The company id arrives as the "entid" extra. getData posts it to
 * selectCompanyAnnualSocial, parses the reply's obj into a ListBean, and appends its annual
 * records to mDatas. mDatas is the list the SocialSecurityAdapter displays. Pull-to-refresh clears
 * that list and fetches again. initEvent registers a listener on mAdapter, so it depends on
 * initData having created the adapter.
 */
package com.nordator.credit.ui.activity;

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
import com.nordator.credit.app.WorkToolBarActivity;
import com.nordator.credit.bean.ListBean;
import com.nordator.credit.bean.SocialSecurity;
import com.nordator.credit.retrofit.RtfUtils;
import com.nordator.credit.retrofit.WorkObserver;
import com.nordator.credit.ui.adapter.SocialSecurityAdapter;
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

/**
 * <p>
 * 功能:特殊信息
 */
public class SpecialInfoActivity extends WorkToolBarActivity {
    @BindView(R.id.rv_data)
    RecyclerView rvData;
    @BindView(R.id.srl_refresh)
    SmartRefreshLayout srlRefresh;
    /**
     * The adapter is given this exact list. Change it in place and then notify mAdapter; assigning
     * a new list here would leave the adapter showing the old one.
     */
    private List<SocialSecurity> mDatas;
    private SocialSecurityAdapter mAdapter;

    @Override
    protected int layoutId() {
        return R.layout.fg_rv;
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        rvData.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
    }

    @Override
    protected void initData() {
        mDatas = new ArrayList<>();
        // mDatas is handed over by reference, so later addAll and clear calls on it change what
        // the adapter shows.
        mAdapter = new SocialSecurityAdapter(R.layout.item_social_security, mDatas);
        mAdapter.bindToRecyclerView(rvData);
        // The empty-content layout appears inside rvData whenever mDatas has no rows, for example
        // before the first reply arrives or after a reply with no records.
        mAdapter.setEmptyView(R.layout.view_empty_content, rvData);
        // Without "entid" no request is sent, and the list shows only the empty view.
        if (getIntent().hasExtra("entid")) {
            getData();
        }
    }

    @Override
    protected void initEvent() {
        srlRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // The spinner is dismissed at once. It does not wait for the reply that getData
                // starts below.
                srlRefresh.finishRefresh();
                // onSuccess appends to mDatas, so clearing first keeps rows from being duplicated;
                // the adapter is notified at once so it never shows rows that were cleared.
                mDatas.clear();
                mAdapter.notifyDataSetChanged();
                getData();
            }
        });
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // SocialSecurity must be Serializable to go as an extra; SecurityDetailActivity reads
                // it back under the same "bean" key.
                startActivity(SecurityDetailActivity.class, "bean", mDatas.get(position));
            }
        });
    }

    private void getData() {
        Map<String, Object> map = new HashMap<>();
        // The request body carries the single key "entid", built into a request body by
        // WorkUtils.convertMapToBody.
        map.put("entid", getIntent().getStringExtra("entid"));
        RtfUtils.getRtf().selectCompanyAnnualSocial(WorkUtils.convertMapToBody(map))
                .compose(Transformer.<BaseMesBean>schedule())
                .subscribe(new WorkObserver<BaseMesBean>() {
                    @Override
                    public void onFail(String msg) {
                        hideLoading();
                        ToastUtils.showShort(msg);
                    }

                    @Override
                    public void onSuccess(BaseMesBean baseMesBean) {
                        hideLoading();
                        if (baseMesBean.isSuccess()) {
                            // obj is turned back into a string and parsed by fastjson into a
                            // ListBean. If getAnnualSocial() returns null, ArrayList.addAll throws
                            // a NullPointerException.
                            ListBean listBean = JSON.parseObject(baseMesBean.getObj().toString(), ListBean.class);
                            mDatas.addAll(listBean.getAnnualSocial());
                            mAdapter.notifyDataSetChanged();
                        } else {
                            // On a reply that is not a success, mDatas is left as it was and only
                            // the server's message is shown.
                            ToastUtils.showShort(baseMesBean.getMsg());
                        }
                    }

                    @Override
                    public void doOnSubscribe(Disposable disposable) {

                    }
                });
    }
}
