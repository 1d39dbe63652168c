/*
 * Shows credit space topics or credit trends in one paged, searchable list. The choice is made
 * once in initData by whether the launching intent has a "topicName" extra, and mIsTrend keeps it.
 * Every refresh, search, page load and reply handler reads mIsTrend to pick its list, adapter and
 * request. Requests go to CreditSpacePresenter with the page, the size and the search text;
 * updateData adds each page it returns and onError takes back a failed later page. Collect, like
 * and share on a row need a logged-in user, and a success posts MainRefreshEvent, which this
 * screen also receives and answers by reloading.
 */
package com.nordator.credit.ui.activity.home;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.nordator.credit.R;
import com.nordator.credit.app.BaseMesBean;
import com.nordator.credit.app.Config;
import com.nordator.credit.app.WorkToolBarActivity;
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

public class CreditSpacePolicyActivity extends WorkToolBarActivity implements CreditSpaceContract.View {

    @BindView(R.id.et_key)
    EditText etKey;
    @BindView(R.id.rv_data)
    RecyclerView rvData;
    @BindView(R.id.srl_refresh)
    SmartRefreshLayout srlRefresh;

    /**
     * Attached to this view in initView; getData and getTrendData both call it, so it has to be
     * attached before either one runs.
     */
    private CreditSpacePresenter mPresenter;
    /**
     * Adapter for topic mode, over mBeans. It stays null in trend mode, so every use of it sits
     * behind a !mIsTrend branch.
     */
    private Topic2Adapter mAdapter;
    /**
     * Adapter for trend mode, over mTrendBeans. It stays null in topic mode, so it is only used
     * when mIsTrend is true.
     */
    private MainTrendAdapter mTrendAdapter;
    private List<TopicBean> mBeans;
    private List<TrendBean> mTrendBeans;

    /**
     * Set in initData from whether the "topicName" extra is present and never changed after that.
     * It picks which list, adapter and request every later step uses.
     */
    private boolean mIsTrend = false;

    /**
     * The 1-based page to request next. Load-more increments it; refresh, search, a new like and
     * MainRefreshEvent reset it to 1; onError steps it back when a later page fails.
     */
    private int mPage = 1;

    /**
     * Total page count, taken from a page-1 reply only; updateData ends load-more once mPage
     * reaches it.
     */
    private int mPageCount = 1;

    @Override
    protected int layoutId() {
        return R.layout.acitivty_credit_space_policy;
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        rvData.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        mPresenter = new CreditSpacePresenter();
        mPresenter.onAttach(this);
    }

    @Override
    protected void initData() {
        // The presence of the extra picks topic mode, whatever its value is. Its text also fills
        // the search box, so a non-empty topicName starts the list already filtered by title.
        if (getIntent().hasExtra("topicName")){
            etKey.setText(getIntent().getStringExtra("topicName"));
            //话题
            mBeans = new ArrayList<>();
            mAdapter = new Topic2Adapter(R.layout.item_trend, mBeans);
            mAdapter.bindToRecyclerView(rvData);
            mAdapter.setEmptyView(R.layout.view_empty_content, rvData);
            mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // Positions match mBeans one to one, because updateData only clears or appends
                    // to the list before it calls notifyDataSetChanged.
                    startActivity(CreditSpaceDetailActivity.class, "id", mBeans.get(position).getId());
                }
            });
            mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
                @Override
                public void onLoadMoreRequested() {
                    // Asks for the next page. If that request fails, onError decrements mPage
                    // again, so the retry asks for the same page.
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
                            // Each child action needs a signed-in user; without one the login
                            // screen opens and the action stops there.
                            if (UserKeeper.getInstance().getUserInfo() == null) {
                                startActivity(LoginFirstActivity.class);
                                return;
                            }
                            WorkUtils.collect(5, mBeans.get(position).getId(), new ShareOrCollectListener() {
                                @Override
                                public void success(String obj) {
                                    // This event also reaches login() in this activity, so a
                                    // successful collect reloads this list from page 1; a failure
                                    // is ignored.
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
                            // getIsSupport() == 1 means the row is already liked, so the tap
                            // removes the like; any other value adds one.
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
                            // The detail URL template is filled with 2 and the topic id; the trend
                            // branch fills it with 1 and the trend id.
                            String url = String.format(ApiService.ARTICLE_DETAIL, 2, mBeans.get(position).getId());
                            WorkUtils.share(5, mBeans.get(position).getId(), mBeans.get(position).getTitle(), mBeans.get(position).getSource(),
                                    url, CreditSpacePolicyActivity.this, new ShareOrCollectListener() {
                                        @Override
                                        public void success(String obj) {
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
            // First load of page 1, filtered by the title already placed in the search box.
            getData();
        }else {
            //趋势
            mTrendBeans = new ArrayList<>();
            mTrendAdapter = new MainTrendAdapter(R.layout.item_trend, mTrendBeans);
            mTrendAdapter.bindToRecyclerView(rvData);
            mTrendAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                    // Unlike topic rows, a trend row passes its id under the "keyword" key, and it
                    // opens InfoDetailActivity.
                    startActivity(InfoDetailActivity.class, "keyword",mTrendBeans.get(position).getId());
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
                                public void success(String obj) {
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
                            // Same like toggle as for topics, but through the trend endpoints,
                            // which also send the user id.
                            if (mTrendBeans.get(position).getIsSupport() == 1) {
                                unGiveLikeCompanyTrends(mTrendBeans.get(position).getId());
                            } else {
                                saveCreditTrendsSupport(mTrendBeans.get(position).getId());
                            }
                            break;
                        case R.id.iv_share:
                            if (UserKeeper.getInstance().getUserInfo() == null) {
                                startActivity(LoginFirstActivity.class);
                                return;
                            }
                            String url = String.format(ApiService.ARTICLE_DETAIL, 1, mTrendBeans.get(position).getId());
                            WorkUtils.share(4, mTrendBeans.get(position).getId(), mTrendBeans.get(position).getNewsTitle(), mTrendBeans.get(position).getNewsSource(),
                                    url, CreditSpacePolicyActivity.this, new ShareOrCollectListener() {
                                        @Override
                                        public void success(String obj) {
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
            // First load of page 1; getTrendData forwards the intent's "type" extra with this
            // request and every later one.
            getTrendData();
        }

    }

    @Override
    protected void initEvent() {
        srlRefresh.setOnRefreshListener(refreshLayout -> {
            // Closes the pull indicator at once. The reload below then starts again from page 1,
            // and updateData closes the indicator again when page 1 arrives.
            srlRefresh.finishRefresh();
            mPage = 1;
            if (!mIsTrend) {
                getData();
            } else {
                getTrendData();
            }
        });
        etKey.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Any editor action, not only search, reruns the query from page 1 with the
                // current text; returning true consumes the action.
                mPage = 1;
                if (mIsTrend) {
                    getTrendData();
                } else {
                    getData();
                }
                return true;
            }
        });
    }

    /**
     * Trend query: the search text goes as "newsTitle", and the intent's "type" extra is
     * forwarded, which is null when the extra is absent.
     */
    private void getTrendData(){
        Map<String, Object> map = new HashMap<>();
        map.put("page", mPage);
        map.put("size", Config.SIZE);
        map.put("type", getIntent().getStringExtra("type"));
        map.put("newsTitle", etKey.getText().toString());
        mPresenter.selectCreditTrendsList(map);
    }

    /**
     * Topic query: the search text goes as "title", with page and size taken from mPage and
     * Config.SIZE.
     */
    private void getData() {
        Map<String, Object> map = new HashMap<>();
        map.put("page", mPage);
        map.put("size", Config.SIZE);
        map.put("title", etKey.getText().toString());
        mPresenter.selectCreditSpaceList(map);
    }


    @Override
    public void updateData(ListBean listBean) {
        if (!mIsTrend) {
            // A page-1 reply replaces the list and resets the page count; replies for later pages
            // only append.
            if (mPage == 1) {
                mBeans.clear();
                mPage = 1;
                mPageCount = listBean.getPages();
                srlRefresh.finishRefresh();
            }
            // Clears the load-more footer before the new rows are appended.
            mAdapter.loadMoreComplete();
            // The reply's untyped list is written back to JSON and parsed as TopicBean, so the
            // adapter gets typed items.
            mBeans.addAll(JSON.parseArray(JSON.toJSONString(listBean.getList()), TopicBean.class));
            mAdapter.notifyDataSetChanged();
            // Example: with getPages() = 3, pages 1 and 2 leave load-more on and page 3 ends it; a
            // reply with 0 pages ends it at page 1.
            if (mPage >= mPageCount) {
                mAdapter.loadMoreEnd();
            }
        } else {
            if (mPage == 1) {
                mTrendBeans.clear();
                mPage = 1;
                mPageCount = listBean.getPages();
                srlRefresh.finishRefresh();
            }
            mTrendAdapter.loadMoreComplete();
            // Same JSON round trip as the topic branch, parsing the rows as TrendBean.
            mTrendBeans.addAll(JSON.parseArray(JSON.toJSONString(listBean.getList()), TrendBean.class));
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
        // Only a failed later page is undone. If page 3 fails, mPage becomes 2, and the retried
        // load-more increments it back to 3. A page-1 failure leaves mPage and the list as they
        // were.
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
     * Adds a like to a topic. On success it reloads from page 1 itself and also posts
     * MainRefreshEvent, which login() here answers with another page-1 load. A reply that is not
     * successful shows the server message, and a failed request is ignored.
     */
    private void saveCreditSpaceSupport(String id) {
        Map<String, Object> map = WorkUtils.simpleParam();
        map.put("id", id);
        RtfUtils.getRtf().saveCreditSpaceSupport(map).compose(Transformer.schedule()).subscribe(new WorkObserver<BaseMesBean>() {
            @Override
            public void onSuccess(BaseMesBean baseMesBean) {
                if (!baseMesBean.isSuccess()) {
                    toast(baseMesBean.getMsg());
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
            public void onFail(String msg) {

            }

            @Override
            public void doOnSubscribe(Disposable d) {

            }
        });
    }

    /**
     * Removes a like from a topic. Unlike saveCreditSpaceSupport, it reloads the list only through
     * the MainRefreshEvent it posts.
     */
    private void delCreditSpaceSupport(String id) {
        Map<String, Object> map = WorkUtils.simpleParam();
        map.put("id", id);
        RtfUtils.getRtf().delCreditSpaceSupport(map).compose(Transformer.schedule()).subscribe(new WorkObserver<BaseMesBean>() {
            @Override
            public void onSuccess(BaseMesBean baseMesBean) {
                if (!baseMesBean.isSuccess()) {
                    toast(baseMesBean.getMsg());
                    return;
                }

                EventBus.getDefault().post(new MainRefreshEvent());
            }

            @Override
            public void onFail(String msg) {

            }

            @Override
            public void doOnSubscribe(Disposable d) {

            }
        });
    }

    /**
     * Adds a like to a trend and sends id and userId as a request body, not as the plain map the
     * topic calls use. It reads the current user's id directly, so it must run only after the
     * login check in the row click handler.
     */
    private void saveCreditTrendsSupport(String id) {
        Map<String, Object> map = WorkUtils.simpleParam();
        map.put("id", id);
        map.put("userId", UserKeeper.getInstance().getUserInfo().getId());
        RtfUtils.getRtf().giveLikeCompanyTrends(WorkUtils.convertMapToBody(map)).compose(Transformer.schedule()).subscribe(new WorkObserver<BaseMesBean>() {
            @Override
            public void onSuccess(BaseMesBean baseMesBean) {
                if (!baseMesBean.isSuccess()) {
                    toast(baseMesBean.getMsg());
                    return;
                }

                EventBus.getDefault().post(new MainRefreshEvent());
            }

            @Override
            public void onFail(String msg) {

            }

            @Override
            public void doOnSubscribe(Disposable d) {

            }
        });
    }

    /**
     * Removes a like from a trend, with the same body and the same login need as
     * saveCreditTrendsSupport; the list reloads through the MainRefreshEvent it posts.
     */
    private void unGiveLikeCompanyTrends(String id) {
        Map<String, Object> map = WorkUtils.simpleParam();
        map.put("id", id);
        map.put("userId", UserKeeper.getInstance().getUserInfo().getId());
        RtfUtils.getRtf().unGiveLikeCompanyTrends(WorkUtils.convertMapToBody(map)).compose(Transformer.schedule()).subscribe(new WorkObserver<BaseMesBean>() {
            @Override
            public void onSuccess(BaseMesBean baseMesBean) {
                if (!baseMesBean.isSuccess()) {
                    toast(baseMesBean.getMsg());
                    return;
                }

                EventBus.getDefault().post(new MainRefreshEvent());
            }

            @Override
            public void onFail(String msg) {

            }

            @Override
            public void doOnSubscribe(Disposable d) {

            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registers the activity so login() gets events while it exists; onDestroy removes the
        // registration.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the registration in onCreate; without it the bus would keep a reference to the
        // destroyed activity and keep delivering events to it.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Any MainRefreshEvent, including ones this screen posts, reloads the list from page 1 with the
     * current search text.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void login(MainRefreshEvent event) {
        mPage = 1;
        if (!mIsTrend) {
            getData();
        } else {
            getTrendData();
        }
    }
}
