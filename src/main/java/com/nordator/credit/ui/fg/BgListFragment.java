/*
 * Shows one company-related list in a single RecyclerView, chosen by the "type" argument and
 * scoped by the "entid" argument that onCreate reads from the fragment arguments. getData is the
 * one entry point: it runs on first load and on each pull-to-refresh, and it hands off to one
 * request method based on mType. Each request's success callback parses the reply into a ListBean,
 * builds a new adapter and binds it to rvData, so the previous rows are replaced rather than
 * appended. Types 1 and 2 share one request and differ only in which part of the reply they
 * display. Tapping a shareholder, branch or Entinv row turns that row's company name into an id
 * through getEntid and then opens CompanyDetailActivity.
 */
package com.nordator.credit.ui.fg;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.PhoneUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.nordator.credit.R;
import com.nordator.credit.app.BaseMesBean;
import com.nordator.credit.app.WorkBaseFg;
import com.nordator.credit.bean.ListBean;
import com.nordator.credit.bean.PersonBean;
import com.nordator.credit.bean.ShareHolderBean;
import com.nordator.credit.retrofit.RtfUtils;
import com.nordator.credit.retrofit.WorkObserver;
import com.nordator.credit.ui.activity.CompanyDetailActivity;
import com.nordator.credit.ui.adapter.AlterAdapter;
import com.nordator.credit.ui.adapter.BgContractAdapter;
import com.nordator.credit.ui.adapter.BranchAdapter;
import com.nordator.credit.ui.adapter.EntinvAdapter;
import com.nordator.credit.ui.adapter.KeyPersonAdapter;
import com.nordator.credit.ui.adapter.ShareHolderAdapter;
import com.nordator.credit.util.UserKeeper;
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

public class BgListFragment extends WorkBaseFg {
    /**
     * Company id sent as "entid" in every list request; it stays null when the fragment has no
     * arguments.
     */
    private String mEntId;
    /**
     * Selects the list in getData: 1 persons, 2 shareholders, 3 branches, 4 Entinv, 5 alter
     * records, 6 contacts. It stays 0 without arguments, which matches no case, so nothing loads.
     */
    private int mType;
    @BindView(R.id.rv_data)
    RecyclerView rvData;
    @BindView(R.id.srl_refresh)
    SmartRefreshLayout srlRefresh;

    @Override
    protected void initView() {
        // rvData is null until ButterKnife assigns it from the content view, so binding has to
        // come before the layout manager is set.
        ButterKnife.bind(this, getContentView());
        // Vertical list, not reversed.
        rvData.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
    }

    @Override
    protected void initData() {
        // The first load happens here; after that, only pull-to-refresh calls getData again.
        getData();
    }

    @Override
    protected void initEvent() {
        srlRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // The refresh header closes at once. The new request shows progress through
                // showLoading, and its callbacks hide it again.
                srlRefresh.finishRefresh();
                getData();
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getData depends on these two values; without arguments the id stays null and the type
        // stays 0.
        Bundle arguments = getArguments();
        if (arguments != null) {
            mEntId = arguments.getString("entid");
            mType = arguments.getInt("type");
        }
    }

    private void getData() {
        // A new body is built on every call and holds only entid. getContactData, getBranchData
        // and getAlertData send this map as it is, while the other two loaders first pass it
        // through WorkUtils.convertMapToBody.
        Map<String, Object> body = new HashMap<>();
        body.put("entid", mEntId);
        switch (mType) {
            // Types 1 and 2 make the same request; the success callback reads mType again to pick
            // which list to show.
            case 1:
                getShareHolderAndPersonData(body);
                break;
            case 2:
                getShareHolderAndPersonData(body);
                break;
            case 3:
                getBranchData(body);
                break;
            case 4:
                getEntinv(body);
                break;
            case 5:
                getAlertData(body);
                break;
            case 6:
                // Contacts are only shown to user type 2; others get the non-VIP empty view
                int userType = UserKeeper.getInstance().getUserInfo().getUserType();
                if (userType != 2) {
                    // An empty adapter is still bound so that any old rows are replaced and the
                    // non-VIP empty view has an adapter to show in.
                    BgContractAdapter adapter = new BgContractAdapter(R.layout.item_bg_contract, new ArrayList<>());
                    adapter.bindToRecyclerView(rvData);
                    adapter.setEmptyView(R.layout.view_empty_no_vip, rvData);
                } else {
                    getContactData(body);
                }
                break;
        }
    }

    /**
     * Shared loader for types 1 and 2. Loading is shown before the call and hidden in both onFail
     * and onSuccess, so the indicator never stays up after a reply.
     */
    private void getShareHolderAndPersonData(Map<String, Object> body) {
        showLoading();
        RtfUtils.getRtf().selectShareHolderAndPerson(WorkUtils.convertMapToBody(body))
                .compose(Transformer.schedule())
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
                            // The reply's obj is turned back into JSON text and parsed into
                            // ListBean, which carries both the person list and the shareholder
                            // list.
                            ListBean bean = JSON.parseObject(baseMesBean.getObj().toString(), ListBean.class);
                            switch (mType) {
                                case 1:
                                    updatePersonData(bean.getPerson());
                                    break;
                                case 2:
                                    updateShareHolder(bean.getShareholder());
                                    break;
                            }
                        } else {
                            // A reply that arrives but reports no success shows the server's
                            // message instead of changing the list.
                            ToastUtils.showShort(baseMesBean.getMsg());
                        }
                    }

                    @Override
                    public void doOnSubscribe(Disposable d) {

                    }
                });
    }

    /**
     * Each call creates and binds a new adapter, which replaces whatever list was shown; if the
     * list is empty, view_empty_content appears.
     */
    private void updatePersonData(List<PersonBean> persons) {
        KeyPersonAdapter adapter = new KeyPersonAdapter(R.layout.item_key_person, persons);
        adapter.bindToRecyclerView(rvData);
        adapter.setEmptyView(R.layout.view_empty_content, rvData);
    }

    /**
     * Tapping a shareholder looks up a company by its shaname and opens that company's detail page
     * if an id comes back.
     */
    private void updateShareHolder(List<ShareHolderBean> beanList) {
        ShareHolderAdapter adapter = new ShareHolderAdapter(R.layout.item_share_holder, beanList, 1);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes beanList, the same list the adapter was built with, so the row
                // and the name match.
                getEntid(beanList.get(position).getShaname());
            }
        });
        adapter.bindToRecyclerView(rvData);
        adapter.setEmptyView(R.layout.view_empty_content, rvData);
    }

    /**
     * Only reached for user type 2. Tapping a clickable child view in a contact row dials that
     * row's lianxi value.
     */
    private void getContactData(Map<String, Object> body) {
        showLoading();
        RtfUtils.getRtf().selectCompanyContactByEntid(body)
                .compose(Transformer.schedule())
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
                            ListBean listBean = JSON.parseObject(baseMesBean.getObj().toString(), ListBean.class);
                            BgContractAdapter adapter = new BgContractAdapter(R.layout.item_bg_contract, listBean.getContactList());
                            adapter.bindToRecyclerView(rvData);
                            adapter.setEmptyView(R.layout.view_empty_content, rvData);
                            adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                                @Override
                                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                                    // listBean is captured from this reply, so the tap reads the
                                    // same list the adapter shows.
                                    PhoneUtils.dial(listBean.getContactList().get(position).lianxi);
                                }
                            });
                        } else {
                            ToastUtils.showShort(baseMesBean.getMsg());
                        }
                    }

                    @Override
                    public void doOnSubscribe(Disposable d) {

                    }
                });
    }

    /**
     * Loads the branch list; tapping a branch turns its brname into an id through getEntid.
     */
    private void getBranchData(Map<String, Object> body) {
        showLoading();
        RtfUtils.getRtf().selectCompanyFiliationByEntid(body)
                .compose(Transformer.schedule())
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
                            ListBean listBean = JSON.parseObject(baseMesBean.getObj().toString(), ListBean.class);
                            BranchAdapter adapter = new BranchAdapter(R.layout.item_branch, listBean.getFiliation());
                            adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                                @Override
                                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                    getEntid(listBean.getFiliation().get(position).brname);
                                }
                            });
                            adapter.bindToRecyclerView(rvData);
                            adapter.setEmptyView(R.layout.view_empty_content, rvData);
                        } else {
                            ToastUtils.showShort(baseMesBean.getMsg());
                        }
                    }

                    @Override
                    public void doOnSubscribe(Disposable d) {

                    }
                });
    }

    /**
     * Loads the Entinv list; tapping a row turns its entname into an id through getEntid.
     */
    private void getEntinv(Map<String, Object> body) {
        showLoading();
        RtfUtils.getRtf().selectCompanyEntinvList(WorkUtils.convertMapToBody(body))
                .compose(Transformer.schedule())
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
                            ListBean listBean = JSON.parseObject(baseMesBean.getObj().toString(), ListBean.class);
                            EntinvAdapter adapter = new EntinvAdapter(R.layout.item_entinv, listBean.getEntinv());
                            adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                                @Override
                                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                    getEntid(listBean.getEntinv().get(position).entname);
                                }
                            });
                            adapter.bindToRecyclerView(rvData);
                            adapter.setEmptyView(R.layout.view_empty_content, rvData);
                        } else {
                            ToastUtils.showShort(baseMesBean.getMsg());
                        }
                    }

                    @Override
                    public void doOnSubscribe(Disposable d) {

                    }
                });
    }


    /**
     * Loads the alter list. Its rows are display-only, since no click listener is set.
     */
    private void getAlertData(Map<String, Object> body) {
        showLoading();
        RtfUtils.getRtf().selectCompanyAlterByEntid(body)
                .compose(Transformer.schedule())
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
                            ListBean listBean = JSON.parseObject(baseMesBean.getObj().toString(), ListBean.class);
                            AlterAdapter alterAdapter = new AlterAdapter(R.layout.item_alter, listBean.getAlter());
                            alterAdapter.bindToRecyclerView(rvData);
                            alterAdapter.setEmptyView(R.layout.view_empty_content, rvData);
                        } else {
                            ToastUtils.showShort(baseMesBean.getMsg());
                        }
                    }

                    @Override
                    public void doOnSubscribe(Disposable d) {

                    }
                });
    }

    /**
     * Looks up a company id by name and opens CompanyDetailActivity with it under "companyId".
     * Unlike the list loaders, it shows no loading indicator. A transport failure shows a toast,
     * while a non-success reply does nothing.
     */
    private void getEntid(String entname) {
        Map<String, Object> body = new HashMap<>();
        body.put("entname", entname);
        RtfUtils.getRtf().selectCompanyEntid(body)
                .compose(Transformer.schedule())
                .subscribe(new WorkObserver<BaseMesBean>() {
                    @Override
                    public void onFail(String msg) {
                        ToastUtils.showShort(msg);
                    }

                    @Override
                    public void onSuccess(BaseMesBean baseMesBean) {
                        if (baseMesBean.isSuccess()) {
                            JSONObject jsonObject = JSON.parseObject(baseMesBean.getObj().toString());
                            // TextUtils.isEmpty covers both a missing "entid" key, for which
                            // fastjson's getString returns null, and an empty string; in either
                            // case no page opens.
                            if (!TextUtils.isEmpty(jsonObject.getString("entid"))) {
                                startActivity(CompanyDetailActivity.class, "companyId", jsonObject.getString("entid"));
                            }
                        }
                    }

                    @Override
                    public void doOnSubscribe(Disposable d) {

                    }
                });
    }

    @Override
    protected int layoutId() {
        // fg_rv must contain rv_data and srl_refresh, because the binding looks both up as
        // required views and fails without them.
        return R.layout.fg_rv;
    }
}
