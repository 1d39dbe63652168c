/*
 * Shows a checkbox list of demand areas fetched from the server and reports the user's picks back
 * when the screen closes. initData builds the adapter over an empty name list and calls getData.
 * The success handler in getData fills domains and typeList in the same order, then preselects
 * entries whose values appear in the "ids" extra. Taps go straight to the adapter, and onDestroy
 * reads the adapter's choice map and posts the chosen names and values as an UpdateSupplyEvent
 * over EventBus.
 */
package com.nordator.credit.ui.activity;

import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.nordator.credit.R;
import com.nordator.credit.app.BaseMesBean;
import com.nordator.credit.app.WorkToolBarActivity;
import com.nordator.credit.bean.PayVipBean;
import com.nordator.credit.model.event.UpdateSupplyEvent;
import com.nordator.credit.retrofit.RtfUtils;
import com.nordator.credit.retrofit.WorkObserver;
import com.nordator.credit.ui.adapter.DomainAdapter;

import flexible.xd.android_base.network.rtfhttp.Transformer;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class AreaActivity extends WorkToolBarActivity {

    @BindView(R.id.rv_data)
    RecyclerView rvData;

    /**
     * Display names, kept index-aligned with typeList so one position in the adapter's choice map
     * indexes both lists.
     */
    private List<String> domains;
    private DomainAdapter domainAdapter;
    /**
     * Stays null until the request succeeds; onDestroy uses that to skip posting when nothing was
     * loaded.
     */
    private List<PayVipBean> typeList;

    @Override
    protected int layoutId() {
        return R.layout.fg_rv;
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);

        rvData.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
    }

    @Override
    protected void initData() {
        domains = new ArrayList<>();

        domainAdapter = new DomainAdapter(R.layout.item_checkbox, domains);
        domainAdapter.init();
        domainAdapter.bindToRecyclerView(rvData);
        domainAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                domainAdapter.setChoose(position);
            }
        });

        getData();
    }

    @Override
    protected void initEvent() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (typeList == null) {
            return;
        }

        // Keys are adapter positions, and domains and typeList were filled by the same loop, so
        // one key gives both the name and its value.
        Map<Integer, Boolean> choose = domainAdapter.getIsChoose();

        StringBuilder builder = new StringBuilder();

        List<String> ids = new ArrayList<>();

        for (Integer integer : choose.keySet()) {
            if (choose.get(integer)) {
                builder.append(domains.get(integer));
                builder.append(",");
                ids.add(typeList.get(integer).getParamValue());
            }
        }

        // Each chosen name is followed by a comma, so picks "North" and "East" give "North,East,",
        // and the last comma is dropped here. With no picks the builder stays empty and nothing is
        // removed.
        if (builder.length() > 0) {
            builder.deleteCharAt(builder.lastIndexOf(","));
        }

        EventBus.getDefault().post(new UpdateSupplyEvent(builder.toString(), ids, 2));
    }

    private void getData() {
        RtfUtils.getRtf()
                .selectListByType("areasDemand")
                .compose(Transformer.<BaseMesBean>schedule())
                .subscribe(new WorkObserver<BaseMesBean>() {
                    @Override
                    public void onFail(String errMsg) {
                        hideLoading();
                        toast(errMsg);
                    }

                    @Override
                    public void onSuccess(BaseMesBean data) {
                        hideLoading();

                        if (!data.isSuccess()) {
                            toast(data.getMsg());
                            return;
                        }

                        // The payload is parsed as a JSON array; each element's paramName is
                        // shown, and its paramValue is what onDestroy reports.
                        typeList = JSON.parseArray(data.getObj().toString(), PayVipBean.class);

                        for (PayVipBean typeBean : typeList) {
                            domains.add(typeBean.getParamName());
                        }

                        // Runs again once domains holds the loaded names, before any preselection
                        // through setChoose.
                        domainAdapter.init();

                        // The "ids" extra is a JSON array of integers such as [3,7]. Each id is
                        // compared as text with every paramValue, so 3 matches an entry whose
                        // value is "3", and every matching position is preselected.
                        if (getIntent().hasExtra("ids") && !TextUtils.isEmpty(getIntent().getStringExtra("ids"))) {
                            List<Integer> ids = JSON.parseArray(getIntent().getStringExtra("ids"), Integer.class);
                            for (Integer id : ids) {
                                for (int i = 0; i < typeList.size(); i++) {
                                    if (TextUtils.equals(id + "", typeList.get(i).getParamValue())) {
                                        domainAdapter.setChoose(i);
                                    }
                                }
                            }
                            domainAdapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void doOnSubscribe(Disposable d) {

                    }
                });
    }
}
