/*
 * Shows a searchable, paged list in one of two modes, chosen once in initData by whether the
 * launching intent carries "topicName": topics (TopicBean rows in Topic2Adapter) or trends
 * (TrendBean rows in MainTrendAdapter). The flag mIsTrend then decides which request is built,
 * which list updateData fills and which adapter onError notifies, while mPage and mPageCount are
 * shared by refresh, search, load-more and error rollback. List requests go through
 * CreditSpacePresenter, which answers through updateData or onError. Collect, share and like calls
 * go straight to WorkUtils or the Retrofit service and, on success, post MainRefreshEvent, which
 * this activity also receives and answers by reloading page 1.
 */
package com.nordator.credit.ui.activity.home;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.nordator.credit.R;
import com.nordator.credit.app.BaseMesBean;
import com.nordator.credit.app.Config;
import com.nordator.credit.app.WorkBaseActivity;
import com.nordator.credit.bean.ListBean;
import com.nordator.credit.bean.TopicBean;
import com.nordator.credit.bean.TrendBean;
import com.nordator.credit.bean.event.MainRefreshEvent;
import com.nordator.credit.bean.listener.ShareOrCollectListener;
import com.nordator.credit.contract.CreditSpaceContract;
import com.nordator.credit.presenter.CreditSpacePresenter;
import com.nordator.credit.retrofit.ApiService;
import com.nordator.credit.retrofit.RtfUtils;
import com.nordator.credit.retrofit.WorkObserver;
import com.nordator.credit.ui.activity.user.LoginFirstActivity;
import com.nordator.credit.ui.adapter.MainTrendAdapter;
import com.nordator.credit.ui.adapter.Topic2Adapter;
import com.nordator.credit.util.UserKeeper;
import com.nordator.credit.util.WorkUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import flexible.xd.android_base.network.rtfhttp.Transformer;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CreditSpaceActivity extends WorkBaseActivity implements CreditSpaceContract.View {

    @BindView(R.id.rv_data)
    RecyclerView rvData;
    @BindView(R.id.srl_refresh)
    SmartRefreshLayout srlRefresh;
    @BindView(R.id.et_key)
    EditText etKey;
    @BindView(R.id.flexible__toolbar)
    Toolbar tbTitle;

    /**
     * Attached to this view in initView; every list request goes through it, and its results
     * return via updateData or onError.
     */
    private CreditSpacePresenter mPresenter;
    private Topic2Adapter mAdapter;
    /**
     * Backing list handed to Topic2Adapter; it is cleared and appended in place so that
     * notifyDataSetChanged shows the changes. In trend mode it and mAdapter stay null.
     */
    private List<TopicBean> mBeans;
    private MainTrendAdapter mTrendAdapter;
    /**
     * Backing list for MainTrendAdapter, filled the same way; in topic mode it and mTrendAdapter
     * stay null.
     */
    private List<TrendBean> mTrendBeans;
    /**
     * Must match the adapter built in initData, because reloads, updateData and onError all branch
     * on it and touch only that mode's list and adapter.
     */
    private boolean mIsTrend = false;

    /**
     * One-based page to request next: load-more raises it before the request, refresh, search and
     * events reset it to 1, and a failed later page lowers it again.
     */
    private int mPage = 1;
    /**
     * Total pages as reported by the last page-1 response; load-more is switched off once mPage
     * reaches it.
     */
    private int mPageCount = 1;

    @Override
    protected void initView() {
        // Fills the @BindView fields, which the lines below read.
        ButterKnife.bind(this);

        rvData.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));

        QMUIStatusBarHelper.translucent(this);
        QMUIStatusBarHelper.setStatusBarLightMode(this);

        mPresenter = new CreditSpacePresenter();
        mPresenter.onAttach(this);

        setSupportActionBar(tbTitle);

        ActionBar actionBar = getSupportActionBar();
        // The action bar was just set from tbTitle, so it is present here; the up arrow it shows
        // arrives as android.R.id.home in onOptionsItemSelected.
        actionBar.setDisplayHomeAsUpEnabled(true);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The toolbar's up arrow closes this screen.
            case android.R.id.home:
                finish();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    protected void initData() {
        // A "topicName" extra selects topic mode; its value is put in the search box, so the first
        // request already filters titles by it.
        if (getIntent().hasExtra("topicName")) {
            etKey.setText(getIntent().getStringExtra("topicName"));

            mBeans = new ArrayList<>();
            mAdapter = new Topic2Adapter(R.layout.item_trend, mBeans);
            mAdapter.bindToRecyclerView(rvData);
            mAdapter.setEmptyView(R.layout.view_empty_content, rvData);
            mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // The position indexes mBeans directly, because the adapter displays that same
                    // list.
                    startActivity(CreditSpaceDetailActivity.class, "id", mBeans.get(position).getId());
                }
            });
            mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
                @Override
                public void onLoadMoreRequested() {
                    // Raise the page before asking, so the request fetches the next page; onError
                    // lowers it back if that fails.
                    mPage++;
                    getData();
                }
            });

            mIsTrend = false;
            mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    switch (view.getId()) {
                        case R.id.iv_collect:
                            // A signed-out user is sent to the login screen and the tap does
                            // nothing else.
                            if (UserKeeper.getInstance().getUserInfo() == null) {
                                startActivity(LoginFirstActivity.class);
                                return;
                            }

                            // Topic items pass 5 as the first argument to collect and share, where
                            // trend items pass 4.
                            WorkUtils.collect(5, mBeans.get(position).getId(), new ShareOrCollectListener() {
                                @Override
                                public void success(String msg) {
                                    // The event also reaches login() on this activity, so a
                                    // successful collect reloads the list from page 1.
                                    EventBus.getDefault().post(new MainRefreshEvent());
                                }

                                @Override
                                public void fail(String msg) {

                                }
                            });

                            break;
                        case R.id.iv_like:
                            if (UserKeeper.getInstance().getUserInfo() == null) {
                                startActivity(LoginFirstActivity.class);
                                return;
                            }

                            // An item flagged 1 gets the delete call and any other value gets the
                            // save call, so each tap toggles the like.
                            if (mBeans.get(position).getIsSupport() == 1) {
                                delCreditSpaceSupport(mBeans.get(position).getId());
                            } else {
                                saveCreditSpaceSupport(mBeans.get(position).getId());
                            }
                            break;
                        case R.id.iv_share:
                            if (UserKeeper.getInstance().getUserInfo() == null) {
                                startActivity(LoginFirstActivity.class);
                                return;
                            }

                            // Topic links format ARTICLE_DETAIL with 2 and the item id, where
                            // trend links use 1.
                            String url = String.format(ApiService.ARTICLE_DETAIL, 2, mBeans.get(position).getId());
                            WorkUtils.share(5, mBeans.get(position).getId(), mBeans.get(position).getTitle(), mBeans.get(position).getSource(), url, CreditSpaceActivity.this, new ShareOrCollectListener() {
                                @Override
                                public void success(String msg) {
                                    EventBus.getDefault().post(new MainRefreshEvent());
                                }

                                @Override
                                public void fail(String msg) {

                                }
                            });
                            break;
                    }
                }
            });

            getData();
        } else {
            mTrendBeans = new ArrayList<>();
            mTrendAdapter = new MainTrendAdapter(R.layout.item_trend, mTrendBeans);
            mTrendAdapter.bindToRecyclerView(rvData);
            mTrendAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // A trend row opens InfoDetailActivity with the item id under the key
                    // "keyword".
                    startActivity(InfoDetailActivity.class, "keyword", mTrendBeans.get(position).getId());
                }
            });
            mTrendAdapter.setEmptyView(R.layout.view_empty_content, rvData);
            mTrendAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
                @Override
                public void onLoadMoreRequested() {
                    mPage++;
                    getTrendData();
                }
            });

            mIsTrend = true;
            mTrendAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    switch (view.getId()) {
                        case R.id.iv_collect:
                            if (UserKeeper.getInstance().getUserInfo() == null) {
                                startActivity(LoginFirstActivity.class);
                                return;
                            }

                            WorkUtils.collect(4, mTrendBeans.get(position).getId(), new ShareOrCollectListener() {
                                @Override
                                public void success(String msg) {
                                    EventBus.getDefault().post(new MainRefreshEvent());
                                }

                                @Override
                                public void fail(String msg) {

                                }
                            });
                            break;
                        case R.id.iv_like:
                            if (UserKeeper.getInstance().getUserInfo() == null) {
                                startActivity(LoginFirstActivity.class);
                                return;
                            }

                            // Same toggle as for topics, but through the trend like and unlike
                            // requests, which also send the user id.
                            if (mTrendBeans.get(position).getIsSupport() == 1) {
                                unGiveLikeCompanyTrends(mTrendBeans.get(position).getId());
                            } else {
                                saveCreditTrendsSupport(mTrendBeans.get(position).getId());
                            }
                            break;
                        case R.id.iv_share:
                            String url = String.format(ApiService.ARTICLE_DETAIL, 1, mTrendBeans.get(position).getId());
                            WorkUtils.share(4, mTrendBeans.get(position).getId(), mTrendBeans.get(position).getNewsTitle(), mTrendBeans.get(position).getNewsSource(), url, CreditSpaceActivity.this, new ShareOrCollectListener() {
                                @Override
                                public void success(String msg) {
                                    EventBus.getDefault().post(new MainRefreshEvent());
                                }

                                @Override
                                public void fail(String msg) {

                                }
                            });
                            break;
                    }
                }
            });

            getTrendData();
        }
    }

    @Override
    protected void initEvent() {
        // The spinner is stopped at once rather than when data arrives; updateData calls
        // finishRefresh again for page 1.
        srlRefresh.setOnRefreshListener(refreshLayout -> {
            srlRefresh.finishRefresh();
            mPage = 1;

            if (!mIsTrend) {
                getData();
            } else {
                getTrendData();
            }
        });

        // Any editor action, whatever its actionId, reruns the search from page 1 with the current
        // text; returning true consumes the event.
        etKey.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                mPage = 1;
                if (mIsTrend){
                    getTrendData();
                }else {
                    getData();
                }

                return true;
            }
        });
    }

    /**
     * Builds the trend query: page, page size, the intent's "type" extra (null when it is absent)
     * and the search text as newsTitle.
     */
    private void getTrendData() {
        Map<String, Object> map = new HashMap<>();
        map.put("page", mPage);
        map.put("size", Config.SIZE);
        map.put("type", getIntent().getStringExtra("type"));
        map.put("newsTitle", etKey.getText().toString());
        mPresenter.selectCreditTrendsList(map);
    }

    /**
     * Builds the topic query, where the search text goes under "title" rather than "newsTitle".
     */
    private void getData() {
        Map<String, Object> map = new HashMap<>();
        map.put("page", mPage);
        map.put("size", Config.SIZE);
        map.put("title", etKey.getText().toString());
        mPresenter.selectCreditSpaceList(map);
    }

    /**
     * Page 1 replaces the list and records the page count, and later pages are appended. Example
     * with pages = 3: page 1 loads, load-more asks for 2, then 3, and since 3 >= 3 loadMoreEnd
     * hides further loading.
     */
    @Override
    public void updateData(ListBean bean) {
        if (!mIsTrend){
            if (mPage == 1) {
                mBeans.clear();

                mPage = 1;
                mPageCount = bean.getPages();

                srlRefresh.finishRefresh();
            }

            // Clears the adapter's loading state so that the next scroll to the end can trigger
            // load-more again.
            mAdapter.loadMoreComplete();

            // The untyped list is turned into typed beans by writing it out as JSON and parsing it
            // back.
            mBeans.addAll(JSON.parseArray(JSON.toJSONString(bean.getList()), TopicBean.class));

            mAdapter.notifyDataSetChanged();

            if (mPage >= mPageCount) {
                mAdapter.loadMoreEnd();
            }
        }else {
            if (mPage == 1) {
                mTrendBeans.clear();

                mPage = 1;
                mPageCount = bean.getPages();

                srlRefresh.finishRefresh();
            }

            mTrendAdapter.loadMoreComplete();

            mTrendBeans.addAll(JSON.parseArray(JSON.toJSONString(bean.getList()), TrendBean.class));

            mTrendAdapter.notifyDataSetChanged();

            if (mPage >= mPageCount) {
                mTrendAdapter.loadMoreEnd();
            }
        }


    }

    /**
     * The presenter reports a failed list request here; a failed next page is asked for again
     * when the load-more row is tapped.
     */
    @Override
    public void onError(String erroInfo) {
        super.onError(erroInfo);
        // A page-1 failure leaves the list and page as they are. A failed later page steps back,
        // for example from 3 to 2, so the next increment asks for 3 again.
        if (mPage > 1) {
            mPage--;
            if (!mIsTrend) {
                mAdapter.loadMoreFail();
            } else {
                mTrendAdapter.loadMoreFail();
            }
        }
    }

    /**
     * Adds a topic like with the default parameters plus the id. On success it reloads page 1 and
     * posts the event, which reloads page 1 a second time through login().
     */
    private void saveCreditSpaceSupport(String id) {
        Map<String, Object> map = WorkUtils.simpleParam();
        map.put("id", id);

        RtfUtils.getRtf().saveCreditSpaceSupport(map).compose(Transformer.schedule()).subscribe(new WorkObserver<BaseMesBean>() {
            @Override
            public void doOnSubscribe(Disposable d) {

            }

            @Override
            public void onSuccess(BaseMesBean o) {
                // A reply that reports failure only shows its message; the list is left unchanged.
                if (!o.isSuccess()) {
                    toast(o.getMsg());
                    return;
                }

                mPage = 1;
                if (!mIsTrend) {
                    getData();
                } else {
                    getTrendData();
                }

                EventBus.getDefault().post(new MainRefreshEvent());
            }

            @Override
            public void onFail(String e) {

            }
        });
    }

    /**
     * Removes a topic like; the reload comes only from the posted event reaching login().
     */
    private void delCreditSpaceSupport(String id) {
        Map<String, Object> map = WorkUtils.simpleParam();
        map.put("id", id);

        RtfUtils.getRtf().delCreditSpaceSupport(map).compose(Transformer.schedule()).subscribe(new WorkObserver<BaseMesBean>() {
            @Override
            public void doOnSubscribe(Disposable d) {

            }

            @Override
            public void onSuccess(BaseMesBean o) {
                if (!o.isSuccess()) {
                    toast(o.getMsg());
                    return;
                }

                EventBus.getDefault().post(new MainRefreshEvent());
            }

            @Override
            public void onFail(String e) {

            }
        });
    }

    /**
     * Sends the trend like as a request body. getUserInfo() is read without a null check, relying
     * on the caller's login check.
     */
    private void saveCreditTrendsSupport(String id) {
        Map<String, Object> map = WorkUtils.simpleParam();
        map.put("id", id);
        map.put("userId", UserKeeper.getInstance().getUserInfo().getId());

        RtfUtils.getRtf().giveLikeCompanyTrends(WorkUtils.convertMapToBody(map)).compose(Transformer.schedule()).subscribe(new WorkObserver<BaseMesBean>() {
            @Override
            public void doOnSubscribe(Disposable d) {

            }

            @Override
            public void onSuccess(BaseMesBean o) {
                if (!o.isSuccess()) {
                    toast(o.getMsg());
                    return;
                }

                EventBus.getDefault().post(new MainRefreshEvent());
            }

            @Override
            public void onFail(String e) {

            }
        });
    }

    /**
     * Removes a trend like using the same body shape as saveCreditTrendsSupport; the refresh
     * likewise comes through the posted event.
     */
    private void unGiveLikeCompanyTrends(String id) {
        Map<String, Object> map = WorkUtils.simpleParam();
        map.put("id", id);
        map.put("userId", UserKeeper.getInstance().getUserInfo().getId());

        RtfUtils.getRtf().unGiveLikeCompanyTrends(WorkUtils.convertMapToBody(map)).compose(Transformer.schedule()).subscribe(new WorkObserver<BaseMesBean>() {
            @Override
            public void doOnSubscribe(Disposable d) {

            }

            @Override
            public void onSuccess(BaseMesBean o) {
                if (!o.isSuccess()) {
                    toast(o.getMsg());
                    return;
                }

                EventBus.getDefault().post(new MainRefreshEvent());
            }

            @Override
            public void onFail(String e) {

            }
        });
    }

    @Override
    protected int layoutId() {
        return R.layout.acitivty_credit_space;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Registered here and unregistered in onDestroy, so login() only receives events while
        // this activity exists.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        EventBus.getDefault().unregister(this);
    }

    /**
     * Called on the main thread for every MainRefreshEvent, including the ones this screen posts,
     * and reloads whichever list is active from page 1.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void login(MainRefreshEvent event) {
        // Reset the page so that updateData treats the reply as a fresh first page and clears the
        // old rows.
        mPage = 1;
        if (!mIsTrend) {
            getData();
        } else {
            getTrendData();
        }
    }

}
