/*
 * Searches companies by keyword and three drop-down filters and shows the results in a paged,
 * pull-to-refresh list. SignFilterData builds the drop-down menu and supplies the list and refresh
 * views. Every filter choice, search action, refresh or load-more request changes the query fields
 * and page number, then calls getData. getData posts those fields and, on success, replaces the
 * list for page 1 or appends later pages, using the page count to end paging. Tapping a result
 * opens the company detail screen, or the login screen if no user is stored.
 */
package com.nordator.credit.ui.activity;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.nordator.credit.R;
import com.nordator.credit.app.BaseMesBean;
import com.nordator.credit.app.Config;
import com.nordator.credit.app.WorkBaseActivity;
import com.nordator.credit.bean.CompanyList;
import com.nordator.credit.bean.ListBean;
import com.nordator.credit.bean.enums.FormType;
import com.nordator.credit.bean.enums.StatusType;
import com.nordator.credit.model.ddm.SignFilterData;
import com.nordator.credit.model.listener.ThreeMenuClickListener;
import com.nordator.credit.retrofit.RtfUtils;
import com.nordator.credit.retrofit.WorkObserver;
import com.nordator.credit.ui.activity.user.LoginFirstActivity;
import com.nordator.credit.ui.adapter.CompanyListAdapter;
import com.nordator.credit.util.UserKeeper;
import com.nordator.credit.util.WorkUtils;
import com.nordator.credit.widget.DropDownMenu;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import flexible.xd.android_base.network.rtfhttp.Transformer;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SearchActivity extends WorkBaseActivity {

    @BindView(R.id.et_key)
    EditText   etKey;
    @BindView(R.id.tv_search)
    TextView   tvSearch;
    @BindView(R.id.ddm_choose)
    DropDownMenu ddmChoose;
    private RecyclerView          rvData;
    private SmartRefreshLayout    srlRefresh;
    private TextView              mTextDesc;
    private CompanyListAdapter    mAdapter;
    private List<CompanyList>     mDatas;
    /**
     * mPage is the page to request, starting at 1. mPageCount is the total taken from the page-1
     * reply, and load-more asks for a page only while mPage is below it.
     */
    private int                   mPage      = 1;
    private int                   mPageCount = 1;
    /**
     * Stays null until a region is chosen in the first menu, and is sent as it is.
     */
    private String                mRegionId;
    /**
     * The entStatus filter; empty means every status.
     */
    private String                mFormType  = "";
    private String                mNicCode   = "";

    @Override
    protected void initView() {
        ButterKnife.bind(this);

        // Each menu choice changes one filter and restarts from page 1, so pages from different
        // filters never mix.
        SignFilterData signFilterData = new SignFilterData(this, ddmChoose, new ThreeMenuClickListener() {
            @Override
            public void clickOne(String regionId) {
                mRegionId = regionId;
                mPage = 1;
                getData();
            }

            @Override
            public void clickTwo(String nicCode) {
                mNicCode = nicCode;
                mPage = 1;
                getData();
            }

            @Override
            public void clickThree(String type) {
                // Maps names to entStatus codes: ALL gives "", IN_CAMP "1", DEACTIVE "2",
                // WITH_DRAW "3". Any other name keeps the previous code but still reloads.
                if (TextUtils.equals(FormType.ALL.getName(), type)) {
                    mFormType = "";
                } else if (TextUtils.equals(StatusType.IN_CAMP.getName(), type)) {
                    mFormType = "1";
                } else if (TextUtils.equals(StatusType.DEACTIVE.getName(), type)) {
                    mFormType = "2";
                } else if (TextUtils.equals(StatusType.WITH_DRAW.getName(), type)) {
                    mFormType = "3";
                }
                mPage = 1;
                getData();
            }
        });

        // These views exist only once SignFilterData is built; initData and initEvent use them.
        rvData = signFilterData.getRvData();
        srlRefresh = signFilterData.getSrlRefresh();
    }

    @Override
    protected void initData() {
        // Creates the list and adapter that initEvent attaches listeners to, so it must run before
        // initEvent. The first page is requested at once.
        mDatas = new ArrayList<>();

        mAdapter = new CompanyListAdapter(R.layout.item_company, mDatas);
        mAdapter.bindToRecyclerView(rvData);

        mAdapter.setEmptyView(R.layout.view_empty_content, rvData);

        getData();
    }


    @Override
    protected int layoutId() {
        return R.layout.activity_search;
    }

    @Override
    protected void initEvent() {
        // The refresh spinner stops at once instead of waiting for the reply; the list then
        // reloads from page 1.
        srlRefresh.setOnRefreshListener(refreshLayout -> {
            srlRefresh.finishRefresh();
            mPage = 1;
            getData();
        });

        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {

                // Example: with mPageCount 3, requests at mPage 1 and 2 fetch pages 2 and 3, and
                // at mPage 3 nothing is sent.
                if (mPageCount > mPage) {
                    mPage ++;
                    getData();
                }
            }
        });

        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Details need a stored user; without one the login screen opens and the tap goes
                // no further.
                if (UserKeeper.getInstance().getUserInfo() == null) {
                    startActivity(LoginFirstActivity.class);
                    return;
                }
                startActivity(CompanyDetailActivity.class, "companyId", mDatas.get(position).entid);
            }
        });

        etKey.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Search, unspecified (also sent by a hardware enter) and next all search from
                // page 1 and consume the action; other actions get default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH
                        || actionId == EditorInfo.IME_ACTION_UNSPECIFIED
                        || actionId == EditorInfo.IME_ACTION_NEXT) {

                    mPage = 1;
                    WorkUtils.hideSoftInput(SearchActivity.this, etKey);
                    getData();
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * Sends the current keyword, page, filters and Config.SIZE, so callers set mPage before
     * calling. The loading indicator is hidden in both the success and failure callbacks.
     */
    private void getData() {
        Map<String, Object> map = new HashMap<>();
        map.put("selectKey", etKey.getText().toString());
        map.put("page", mPage);
        map.put("nicId", mNicCode);
        map.put("regionId", mRegionId);
        map.put("entStatus", mFormType);
        map.put("size", Config.SIZE);

        showLoading();
        RtfUtils.getRtf().companyList(WorkUtils.convertMapToBody(map))
                .compose(Transformer.schedule())
                .subscribe(new WorkObserver<BaseMesBean>() {
                    @Override
                    public void doOnSubscribe(Disposable disposable) {

                    }

                    @Override
                    public void onSuccess(BaseMesBean baseMesBean) {
                        hideLoading();
                        if (baseMesBean.isSuccess()) {
                            // obj is parsed into a ListBean, and its records are parsed again as a
                            // list of CompanyList.
                            ListBean listBean = JSON.parseObject(baseMesBean.getObj().toString(), ListBean.class);

                            // First page resets the list and the page count
                            if (mPage == 1) {
                                mPageCount = listBean.getPages();
                                mDatas.clear();
                            }
                            mAdapter.loadMoreComplete();
                            mDatas.addAll(JSON.parseArray(listBean.getRecords().toString(), CompanyList.class));
                            mAdapter.notifyDataSetChanged();

                            // Example: with 2 pages, page 1 leaves load-more on and page 2 ends
                            // it; a single-page result ends paging at once.
                            if (mPageCount <= mPage) {
                                mAdapter.loadMoreEnd();
                            }
                        } else {
                            // On a server-side failure the list is left unchanged. A failed next
                            // page is asked for again when the load-more row is tapped.
                            ToastUtils.showShort(baseMesBean.getMsg());
                            if (mPage > 1) {
                                mPage--;
                                mAdapter.loadMoreFail();
                            }
                        }
                    }

                    @Override
                    public void onFail(String msg) {
                        hideLoading();
                        ToastUtils.showShort(msg);
                        // As with a server failure, mPage steps back to the last loaded page so
                        // the next load-more requests the failed page again; a failed page 1 only
                        // shows the toast.
                        if (mPage > 1) {
                            mPage--;
                            mAdapter.loadMoreFail();
                        }
                    }
                });
    }

    @OnClick({R.id.iv_back, R.id.tv_search})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_search:
                // The search button does the same as the keyboard search action.
                mPage = 1;
                WorkUtils.hideSoftInput(SearchActivity.this, etKey);
                getData();
                break;
        }
    }
}
