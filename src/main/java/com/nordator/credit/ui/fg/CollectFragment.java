/*
 * Shows one paged list of the user's collected items in a pull-to-refresh RecyclerView, and the
 * "type" argument picks which list, adapter and request are used. initData builds the adapter and
 * listeners for that type and then fetches page 1. getData sends the shared page counter, and its
 * callback either appends results and advances the counter or ends load-more once the server's
 * page count is reached. Pull-to-refresh and every MainRefreshEvent reset the counter to 1 and
 * reload. Trend like, collect and share actions post that event on success, so the list reloads,
 * while video and VR likes edit one cell in place.
 */
package com.nordator.credit.ui.fg;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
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
import com.nordator.credit.bean.CompanyVideoBean;
import com.nordator.credit.bean.ListBean;
import com.nordator.credit.bean.TrendBean;
import com.nordator.credit.bean.VrBean;
import com.nordator.credit.bean.event.MainRefreshEvent;
import com.nordator.credit.bean.listener.ShareOrCollectListener;
import com.nordator.credit.retrofit.ApiService;
import com.nordator.credit.retrofit.RtfUtils;
import com.nordator.credit.retrofit.WorkObserver;
import com.nordator.credit.ui.activity.VideoActivity;
import com.nordator.credit.ui.activity.VrActivity;
import com.nordator.credit.ui.activity.home.InfoDetailActivity;
import com.nordator.credit.ui.activity.user.LoginFirstActivity;
import com.nordator.credit.ui.adapter.MainTrendAdapter;
import com.nordator.credit.ui.adapter.RoadShowAdapter;
import com.nordator.credit.ui.adapter.VrAdapter;
import com.nordator.credit.util.UserKeeper;
import com.nordator.credit.util.WorkUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import flexible.xd.android_base.network.rtfhttp.Transformer;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Expects "type" to hold a numeric string from 2 to 6. Any other number leaves every adapter
 * unset, and the response switch then fills nothing.
 */
public class CollectFragment extends WorkBaseFg {
    @BindView(R.id.srl_refresh)
    SmartRefreshLayout srlRefresh;
    @BindView(R.id.rv_data)
    RecyclerView rvData;
    // list kind passed in the arguments, parsed as a number
    private String type;
    /**
     * Next page to request, shared by whichever list is active. It starts at 1, rises only after a
     * successful response when more pages remain, and is reset to 1 by a refresh.
     */
    private int page = 1;
    /**
     * Total page count reported by the server, recorded only from page 1 responses. It is compared
     * with page to decide between ending load-more and advancing.
     */
    private int mPageCount;

    /**
     * Type 2 rows. The adapter is built on this same list instance, so clearing or appending here
     * and then notifying the adapter changes what is shown.
     */
    private List<TrendBean> mTrends;
    private MainTrendAdapter mMainTrendAdapter;
    /**
     * Body of the latest list request. getData replaces it with a fresh map on each call and sets
     * "page" there itself.
     */
    private Map<String, Object> param;

    /**
     * Type 3 rows, shown with the same adapter class and row layout as type 2.
     */
    private List<TrendBean> mTopics;
    private MainTrendAdapter mTopicAdapter;

    /**
     * Type 4 rows, again with the trend adapter and row layout.
     */
    private List<TrendBean> policyList;
    private MainTrendAdapter policyAdapter;

    /**
     * Type 5 video entries, shown in a two-column grid.
     */
    private List<CompanyVideoBean.ListDTO> videoList;
    private RoadShowAdapter videoAdapter;

    /**
     * Type 6 VR entries, shown in a two-column grid with the same row layout as the videos.
     */
    private List<VrBean.ListDTO> vrList;
    private VrAdapter vrAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registers before the view exists, so an event can reach login() at any point until
        // onDestroy unregisters it.
        EventBus.getDefault().register(this);
        Bundle args = getArguments();
        // With no arguments, type stays null, and the later Integer.parseInt calls throw
        // NumberFormatException.
        if (args != null) {
            type = args.getString("type");
        }
    }

    @Override
    protected int layoutId() {
        return R.layout.fg_collcet;
    }

    @Override
    protected void initView() {
        // Binds the annotated views against the content view. The vertical linear layout set next
        // is the default, and types 5 and 6 replace it with a grid in initData.
        ButterKnife.bind(this, getContentView());
        rvData.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));

    }

    /**
     * Sets up exactly one adapter, chosen by type, then requests the first page. The adapter must
     * exist before getData runs, because the response handler writes into that type's list and
     * adapter.
     */
    @Override
    protected void initData() {
        switch (Integer.parseInt(type)) {
            case 2:
                mTrends = new ArrayList<>();
                mMainTrendAdapter = new MainTrendAdapter(R.layout.item_trend, mTrends);
                // Binding makes this adapter the RecyclerView's adapter. getData's failure paths
                // find it again through rvData.getAdapter().
                mMainTrendAdapter.bindToRecyclerView(rvData);
                // The placeholder layout shows whenever the bound list is empty, for example after
                // a page 1 response with no entries.
                mMainTrendAdapter.setEmptyView(R.layout.view_empty_content, rvData);
                // Fires when the user reaches the end of the list. By then page already holds the
                // next number, because the last successful response advanced it.
                mMainTrendAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
                    @Override
                    public void onLoadMoreRequested() {
                        param.put("page", page);
                        getData();
                    }
                }, rvData);
                mMainTrendAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                    @Override
                    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                        switch (view.getId()) {
                            case R.id.iv_like:
                                // Chooses the request by the row's isSupport: 1 sends the unlike
                                // request, and any other value sends the like request. The row is
                                // not edited here. The posted MainRefreshEvent reloads the list to
                                // show the new state.
                                if (mTrends.get(position).getIsSupport() == 1) {
                                    unGiveLikeCompanyTrends(mTrends.get(position).getId());
                                } else {
                                    saveCreditTrendsSupport(mTrends.get(position).getId());
                                }

                                break;
                            case R.id.iv_collect:
                                // Without stored user info, collecting opens the login screen
                                // instead of sending anything.
                                if (UserKeeper.getInstance().getUserInfo() == null) {
                                    startActivity(LoginFirstActivity.class);
                                } else {
                                    // Passes the kind code 4 and the row id. On success the posted
                                    // MainRefreshEvent reaches login() and reloads from page 1,
                                    // and a failure does nothing.
                                    WorkUtils.collect(4, mTrends.get(position).getId(), new ShareOrCollectListener() {
                                        @Override
                                        public void success(String s) {
                                            EventBus.getDefault().post(new MainRefreshEvent());
                                        }

                                        @Override
                                        public void fail(String s) {

                                        }
                                    });
                                }
                                break;
                            case R.id.iv_share:
                                // The share link is ApiService.ARTICLE_DETAIL formatted with 1 and
                                // the row id. The title and source go along as share text, and
                                // sharing is not gated on login.
                                String share = String.format(ApiService.ARTICLE_DETAIL, 1, mTrends.get(position).getId());
                                WorkUtils.share(4, mTrends.get(position).getId(), mTrends.get(position).getNewsTitle(), mTrends.get(position).getNewsSource(), share, getActivity(), new ShareOrCollectListener() {
                                    @Override
                                    public void success(String s) {
                                        EventBus.getDefault().post(new MainRefreshEvent());
                                    }

                                    @Override
                                    public void fail(String s) {

                                    }
                                });
                                break;
                        }

                    }
                });
                mMainTrendAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        // The detail screen receives the row id under the "keyword" extra.
                        startActivity(InfoDetailActivity.class, "keyword", mTrends.get(position).getId());
                    }
                });
                break;
            // Type 3 repeats the type 2 wiring on mTopics: the same like toggle, the login-gated
            // collect with code 4, and the article-link share.
            case 3:
                mTopics = new ArrayList<>();
                mTopicAdapter = new MainTrendAdapter(R.layout.item_trend, mTopics);
                mTopicAdapter.bindToRecyclerView(rvData);
                mTopicAdapter.setEmptyView(R.layout.view_empty_content, rvData);
                mTopicAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
                    @Override
                    public void onLoadMoreRequested() {
                        param.put("page", page);
                        getData();
                    }
                }, rvData);
                mTopicAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        startActivity(InfoDetailActivity.class, "keyword", mTopics.get(position).getId());
                    }
                });
                mTopicAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                    @Override
                    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                        switch (view.getId()) {
                            case R.id.iv_like:
                                if (mTopics.get(position).getIsSupport() == 1) {
                                    unGiveLikeCompanyTrends(mTopics.get(position).getId());
                                } else {
                                    saveCreditTrendsSupport(mTopics.get(position).getId());
                                }
                                break;
                            case R.id.iv_collect:
                                if (UserKeeper.getInstance().getUserInfo() == null) {
                                    startActivity(LoginFirstActivity.class);
                                } else {
                                    WorkUtils.collect(4, mTopics.get(position).getId(), new ShareOrCollectListener() {
                                        @Override
                                        public void success(String s) {
                                            EventBus.getDefault().post(new MainRefreshEvent());
                                        }

                                        @Override
                                        public void fail(String s) {

                                        }
                                    });
                                }
                                break;
                            case R.id.iv_share:
                                String share = String.format(ApiService.ARTICLE_DETAIL, 1, mTopics.get(position).getId());
                                WorkUtils.share(4, mTopics.get(position).getId(), mTopics.get(position).getNewsTitle(), mTopics.get(position).getNewsSource(), share, getActivity(), new ShareOrCollectListener() {
                                    @Override
                                    public void success(String s) {
                                        EventBus.getDefault().post(new MainRefreshEvent());
                                    }

                                    @Override
                                    public void fail(String s) {

                                    }
                                });
                                break;
                        }
                    }
                });
                break;
            // Type 4 repeats the same wiring on policyList.
            case 4:
                policyList = new ArrayList<>();
                policyAdapter = new MainTrendAdapter(R.layout.item_trend, policyList);
                policyAdapter.bindToRecyclerView(rvData);
                policyAdapter.setEmptyView(R.layout.view_empty_content, rvData);
                policyAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
                    @Override
                    public void onLoadMoreRequested() {
                        param.put("page", page);
                        getData();
                    }
                }, rvData);
                policyAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        startActivity(InfoDetailActivity.class, "keyword", policyList.get(position).getId());
                    }
                });
                policyAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                    @Override
                    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                        switch (view.getId()) {
                            case R.id.iv_like:
                                if (policyList.get(position).getIsSupport() == 1) {
                                    unGiveLikeCompanyTrends(policyList.get(position).getId());
                                } else {
                                    saveCreditTrendsSupport(policyList.get(position).getId());
                                }
                                break;
                            case R.id.iv_collect:
                                if (UserKeeper.getInstance().getUserInfo() == null) {
                                    startActivity(LoginFirstActivity.class);
                                } else {
                                    WorkUtils.collect(4, policyList.get(position).getId(), new ShareOrCollectListener() {
                                        @Override
                                        public void success(String s) {
                                            EventBus.getDefault().post(new MainRefreshEvent());
                                        }

                                        @Override
                                        public void fail(String s) {

                                        }
                                    });
                                }
                                break;
                            case R.id.iv_share:
                                String share = String.format(ApiService.ARTICLE_DETAIL, 1, policyList.get(position).getId());
                                WorkUtils.share(4, policyList.get(position).getId(), policyList.get(position).getNewsTitle(), policyList.get(position).getNewsSource(), share, getActivity(), new ShareOrCollectListener() {
                                    @Override
                                    public void success(String s) {
                                        EventBus.getDefault().post(new MainRefreshEvent());
                                    }

                                    @Override
                                    public void fail(String s) {

                                    }
                                });
                                break;
                        }
                    }
                });
                break;
            case 5:
                // Swaps the default linear layout for a two-column grid before the adapter is
                // bound.
                rvData.setLayoutManager(new GridLayoutManager(getActivity(), 2, RecyclerView.VERTICAL, false));
                videoList = new ArrayList<>();
                videoAdapter = new RoadShowAdapter(R.layout.item_road_show, videoList);
                videoAdapter.bindToRecyclerView(rvData);
                videoAdapter.setEmptyView(R.layout.view_empty_content, rvData);
                videoAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        // The whole entry is serialized to JSON and handed to the video screen
                        // under "info".
                        startActivity(VideoActivity.class, "info", JSON.toJSONString(videoList.get(position)));
                    }
                });
                videoAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
                    @Override
                    public void onLoadMoreRequested() {
                        param.put("page", page);
                        getData();
                    }
                }, rvData);
                videoAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                    @Override
                    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                        switch (view.getId()) {
                            case R.id.ll_like:
                                // The position is passed so that videoLike can refresh just this
                                // cell instead of reloading the list.
                                videoLike(videoList.get(position), position);
                                break;
                            case R.id.ll_collect:
                                // Video collect uses the kind code 6 and has no login check at
                                // this point.
                                WorkUtils.collect(6, videoList.get(position).getId(), new ShareOrCollectListener() {
                                    @Override
                                    public void success(String s) {
                                        EventBus.getDefault().post(new MainRefreshEvent());
                                    }

                                    @Override
                                    public void fail(String s) {

                                    }
                                });
                                break;
                            case R.id.ll_share:
                                // The shared link is ApiService.DOMAIN_IMG followed by the entry's
                                // file path, with the video name and description as text.
                                String url = ApiService.DOMAIN_IMG + videoList.get(position).getFilePath();
                                WorkUtils.share(6, videoList.get(position).getId(), videoList.get(position).getVideoName(), videoList.get(position).getVideoDesc(), url, getActivity(), new ShareOrCollectListener() {
                                    @Override
                                    public void success(String s) {
                                        EventBus.getDefault().post(new MainRefreshEvent());
                                    }

                                    @Override
                                    public void fail(String s) {

                                    }
                                });
                                break;
                        }
                    }
                });
                break;
            case 6:
                // Type 6 uses the same two-column grid as type 5.
                rvData.setLayoutManager(new GridLayoutManager(getActivity(), 2, RecyclerView.VERTICAL, false));
                vrList = new ArrayList<>();
                vrAdapter = new VrAdapter(R.layout.item_road_show, vrList);
                vrAdapter.bindToRecyclerView(rvData);
                vrAdapter.setEmptyView(R.layout.view_empty_content, rvData);
                vrAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        startActivity(VrActivity.class, "info", JSON.toJSONString(vrList.get(position)));
                    }
                });
                vrAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                    @Override
                    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                        switch (view.getId()) {
                            case R.id.ll_like:
                                // Like toggling for VR entries also updates one cell in place,
                                // through vrLike.
                                vrLike(vrList.get(position), position);
                                break;
                            case R.id.ll_collect:
                                // VR collect passes the kind code 7, and success posts
                                // MainRefreshEvent.
                                WorkUtils.collect(7, vrList.get(position).getId(), new ShareOrCollectListener() {
                                    @Override
                                    public void success(String s) {
                                        EventBus.getDefault().post(new MainRefreshEvent());
                                    }

                                    @Override
                                    public void fail(String s) {

                                    }
                                });
                                break;
                            case R.id.ll_share:
                                // The VR entry's own URL is shared as is, with its name and
                                // description.
                                String url = vrList.get(position).getVrUrl();
                                WorkUtils.share(7, vrList.get(position).getId(), vrList.get(position).getVrName(), vrList.get(position).getVrDesc(), url, getActivity(), new ShareOrCollectListener() {
                                    @Override
                                    public void success(String s) {
                                        EventBus.getDefault().post(new MainRefreshEvent());
                                    }

                                    @Override
                                    public void fail(String s) {

                                    }
                                });
                                break;
                        }
                    }
                });
                // Load-more is attached after the click listeners here. The order of these setter
                // calls does not change behaviour.
                vrAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
                    @Override
                    public void onLoadMoreRequested() {
                        param.put("page", page);
                        getData();
                    }
                }, rvData);
        }
        // Requests page 1 once the chosen adapter is in place. For a type outside 2–6, no adapter
        // exists and the response is discarded by the switch.
        getData();
    }

    private void getData() {
        // A new map is built on every call, so the page value put here always comes from the
        // shared counter at call time.
        param = WorkUtils.pageKey();
        param.put("page", page);
        // Captured so that the callback can drop a response whose page no longer matches. For
        // example, a page 3 request is in flight when a refresh sets page to 1. The page 1
        // response advances page to 2, so the late page 3 response sees 3 != 2 and is ignored.
        final int requestedPage = page;
        showLoading();
        Observable observable;
        // Types 2, 3 and 4 share one endpoint, told apart by "type" values "1", "2" and "3". Types
        // 5 and 6 each have their own endpoint, and other values fall back to the shared endpoint
        // without a "type" field.
        switch (Integer.parseInt(type)) {
            case 2:
                param.put("type", "1");
                observable = RtfUtils.getRtf().getMyTrendsCollection(WorkUtils.convertMapToBody(param));
                break;
            case 3:
                param.put("type", "2");
                observable = RtfUtils.getRtf().getMyTrendsCollection(WorkUtils.convertMapToBody(param));
                break;
            case 4:
                param.put("type", "3");
                observable = RtfUtils.getRtf().getMyTrendsCollection(WorkUtils.convertMapToBody(param));
                break;
            case 5:
                observable = RtfUtils.getRtf().getMyVideoCollection(WorkUtils.convertMapToBody(param));
                break;
            case 6:
                observable = RtfUtils.getRtf().getMyVrCollection(WorkUtils.convertMapToBody(param));
                break;
            default:
                observable = RtfUtils.getRtf().getMyTrendsCollection(WorkUtils.convertMapToBody(param));
                break;
        }
        observable.compose(Transformer.schedule())
                .subscribe(new WorkObserver<BaseMesBean>() {
                    @Override
                    public void doOnSubscribe(Disposable d) {

                    }

                    @Override
                    public void onSuccess(BaseMesBean bean) {
                        // Hidden before the stale check, so the indicator also closes for a
                        // response that is then dropped.
                        hideLoading();
                        if (requestedPage != page) {
                            return;
                        }
                        // A response that arrives but reports failure shows its message and marks a
                        // failed next page on the load-more row. The list and page stay as they were.
                        if (bean.isSuccess()) {
                            // The generic obj is turned back into text and parsed as ListBean. Its
                            // list is parsed again below into the element class of the active
                            // type.
                            ListBean listBean = JSON.parseObject(bean.getObj().toString(), ListBean.class);
                            switch (Integer.parseInt(type)) {
                                case 2:
                                    // Page 1 replaces the list and records the total page count,
                                    // which is how a refresh shows fresh data. Later pages only
                                    // append.
                                    if (page == 1) {
                                        mTrends.clear();
                                        mPageCount = listBean.getPages();
                                    }
                                    // Clears the load-more row's loading state before the new rows
                                    // are added.
                                    mMainTrendAdapter.loadMoreComplete();
                                    mTrends.addAll(JSON.parseArray(listBean.getList().toString(), TrendBean.class));
                                    mMainTrendAdapter.notifyDataSetChanged();
                                    // Example: the server reports 3 pages. After page 1, page
                                    // becomes 2; after page 2, it becomes 3; after page 3, 3 <= 3
                                    // ends load-more and page stays 3. A report of 0 pages ends
                                    // load-more right after page 1.
                                    if (mPageCount <= page) {
                                        mMainTrendAdapter.loadMoreEnd();
                                    } else {
                                        page++;
                                    }
                                    break;
                                // Cases 3 to 6 repeat the type 2 steps on their own list and
                                // adapter. Only the parsed element class differs: TrendBean for 3
                                // and 4, and the video and VR entry classes for 5 and 6.
                                case 3:
                                    if (page == 1) {
                                        mTopics.clear();
                                        mPageCount = listBean.getPages();
                                    }
                                    mTopicAdapter.loadMoreComplete();
                                    mTopics.addAll(JSON.parseArray(listBean.getList().toString(), TrendBean.class));
                                    mTopicAdapter.notifyDataSetChanged();
                                    if (mPageCount <= page) {
                                        mTopicAdapter.loadMoreEnd();
                                    } else {
                                        page++;
                                    }
                                    break;
                                case 4:
                                    if (page == 1) {
                                        policyList.clear();
                                        mPageCount = listBean.getPages();
                                    }
                                    policyAdapter.loadMoreComplete();
                                    policyList.addAll(JSON.parseArray(listBean.getList().toString(), TrendBean.class));
                                    policyAdapter.notifyDataSetChanged();
                                    if (mPageCount <= page) {
                                        policyAdapter.loadMoreEnd();
                                    } else {
                                        page++;
                                    }
                                    break;
                                case 5:
                                    if (page == 1) {
                                        videoList.clear();
                                        mPageCount = listBean.getPages();
                                    }
                                    videoAdapter.loadMoreComplete();
                                    videoList.addAll(JSON.parseArray(listBean.getList().toString(), CompanyVideoBean.ListDTO.class));
                                    videoAdapter.notifyDataSetChanged();
                                    if (mPageCount <= page) {
                                        videoAdapter.loadMoreEnd();
                                    } else {
                                        page++;
                                    }
                                    break;
                                case 6:
                                    if (page == 1) {
                                        vrList.clear();
                                        mPageCount = listBean.getPages();
                                    }
                                    vrAdapter.loadMoreComplete();
                                    vrList.addAll(JSON.parseArray(listBean.getList().toString(), VrBean.ListDTO.class));
                                    vrAdapter.notifyDataSetChanged();
                                    if (mPageCount <= page) {
                                        vrAdapter.loadMoreEnd();
                                    } else {
                                        page++;
                                    }
                            }

                        } else {
                            ToastUtils.showShort(bean.getMsg());
                            // Only a later page marks the load-more row as failed. Page 1 comes
                            // from the initial load or a refresh, not from that row.
                            if (page > 1) {
                                ((BaseQuickAdapter) rvData.getAdapter()).loadMoreFail();
                            }
                        }
                    }

                    // A request that gets no usable response leaves the list and page untouched. A
                    // retry from the load-more row then asks for the same page again.
                    @Override
                    public void onFail(String e) {
                        hideLoading();
                        ToastUtils.showShort(e);
                        if (page > 1) {
                            ((BaseQuickAdapter) rvData.getAdapter()).loadMoreFail();
                        }
                    }
                });
    }

    @Override
    protected void initEvent() {
        // The refresh spinner is closed at once, and getData shows its own loading indicator for
        // the reload from page 1.
        srlRefresh.setOnRefreshListener(refreshLayout -> {
            srlRefresh.finishRefresh();
            page = 1;
            getData();
        });
    }

    /**
     * 描述：点赞园区动态
     **/
    private void saveCreditSpaceSupport(String id) {
        // Sends the row id as a plain map rather than a converted body. Success posts
        // MainRefreshEvent, and a server-reported failure shows its message. Transport errors are
        // silent.
        Map<String, Object> param = WorkUtils.simpleParam();
        param.put("id", id);
        RtfUtils.getRtf().saveCreditSpaceSupport(param).compose(Transformer.schedule())
                .subscribe(new WorkObserver<BaseMesBean>() {
                    @Override
                    public void doOnSubscribe(Disposable disposable) {

                    }

                    @Override
                    public void onFail(String msg) {
                    }

                    @Override
                    public void onSuccess(BaseMesBean mesBean) {
                        if (!mesBean.isSuccess()) {
                            toast(mesBean.getMsg());
                        } else {
                            EventBus.getDefault().post(new MainRefreshEvent());
                        }
                    }

                });
    }

    /**
     * 描述：取消点赞园区动态
     **/
    private void delCreditSpaceSupport(String id) {
        // Mirrors saveCreditSpaceSupport against the delete endpoint, with the same map-based
        // parameters and the same handling of success and failure.
        Map<String, Object> param = WorkUtils.simpleParam();
        param.put("id", id);
        RtfUtils.getRtf().delCreditSpaceSupport(param).compose(Transformer.schedule())
                .subscribe(new WorkObserver<BaseMesBean>() {
                    @Override
                    public void doOnSubscribe(Disposable disposable) {

                    }

                    @Override
                    public void onFail(String msg) {

                    }

                    @Override
                    public void onSuccess(BaseMesBean mesBean) {
                        if (!mesBean.isSuccess()) {
                            toast(mesBean.getMsg());
                        } else {
                            EventBus.getDefault().post(new MainRefreshEvent());
                        }
                    }

                });
    }

    /**
     * 描述：给动态点赞
     **/
    private void saveCreditTrendsSupport(String id) {
        // Sends the row id with the current user's id in a converted body. Because getUserInfo()
        // is dereferenced directly, it expects a logged-in user.
        Map<String, Object> param = WorkUtils.simpleParam();
        param.put("id", id);
        param.put("userId", UserKeeper.getInstance().getUserInfo().getId());
        RtfUtils.getRtf().giveLikeCompanyTrends(WorkUtils.convertMapToBody(param)).compose(Transformer.schedule())
                .subscribe(new WorkObserver<BaseMesBean>() {
                    @Override
                    public void doOnSubscribe(Disposable disposable) {

                    }

                    @Override
                    public void onFail(String msg) {
                    }

                    @Override
                    public void onSuccess(BaseMesBean mesBean) {
                        if (!mesBean.isSuccess()) {
                            toast(mesBean.getMsg());
                        } else {
                            // The event reaches login() in this fragment, reloading from page 1 so
                            // that the like state comes from the server. Transport errors are
                            // silent.
                            EventBus.getDefault().post(new MainRefreshEvent());
                        }
                    }

                });
    }

    /**
     * 描述：给动态取消点赞
     **/
    private void unGiveLikeCompanyTrends(String id) {
        // Same body and handling as saveCreditTrendsSupport, sent to the unlike endpoint, and it
        // likewise expects a logged-in user.
        Map<String, Object> param = WorkUtils.simpleParam();
        param.put("id", id);
        param.put("userId", UserKeeper.getInstance().getUserInfo().getId());
        RtfUtils.getRtf().unGiveLikeCompanyTrends(WorkUtils.convertMapToBody(param)).compose(Transformer.schedule())
                .subscribe(new WorkObserver<BaseMesBean>() {
                    @Override
                    public void doOnSubscribe(Disposable disposable) {

                    }

                    @Override
                    public void onFail(String msg) {
                    }

                    @Override
                    public void onSuccess(BaseMesBean mesBean) {
                        if (!mesBean.isSuccess()) {
                            toast(mesBean.getMsg());
                        } else {
                            EventBus.getDefault().post(new MainRefreshEvent());
                        }
                    }

                });
    }

    public void videoLike(CompanyVideoBean.ListDTO info, int position) {
        // Without stored user info, the login screen opens and no request is made.
        if (UserKeeper.getInstance().getUserInfo() == null) {
            startActivity(LoginFirstActivity.class);
            return;
        }
        Observable observable;
        // A currentUserLiked value of 1 selects likeCompanyVideo, and any other value selects
        // dislikeCompanyVideo.
        if (info.getCurrentUserLiked() == 1) {
            observable = RtfUtils.getRtf().likeCompanyVideo(info.getId());
        } else {
            observable = RtfUtils.getRtf().dislikeCompanyVideo(info.getId());
        }
        observable.compose(Transformer.schedule())
                .subscribe(new WorkObserver<BaseMesBean>() {
                    @Override
                    public void doOnSubscribe(Disposable d) {

                    }

                    @Override
                    public void onSuccess(BaseMesBean mesBean) {
                        if (!mesBean.isSuccess()) {
                            toast(mesBean.getMsg());
                        } else {
                            // info is the same object held in videoList, so editing it and
                            // notifying one position redraws the cell without a reload. Example:
                            // currentUserLiked 1 with likenum 5 becomes 2 with likenum 6, and 2
                            // with likenum 6 becomes 1 with likenum 5.
                            if (info.getCurrentUserLiked() == 1) {
                                info.setCurrentUserLiked(2);
                                info.setLikenum(info.getLikenum() + 1);
                            } else {
                                info.setCurrentUserLiked(1);
                                info.setLikenum(info.getLikenum() - 1);
                            }
                            videoAdapter.notifyItemChanged(position);
                        }
                    }

                    @Override
                    public void onFail(String e) {
                        // Transport errors are shown as a toast, and the entry is left unchanged.
                        toast(e);
                    }
                });
    }

    public void vrLike(VrBean.ListDTO info, int position) {
        // Like videoLike, this gates on login before building the request.
        if (UserKeeper.getInstance().getUserInfo() == null) {
            startActivity(LoginFirstActivity.class);
            return;
        }
        Map<String, Object> param = WorkUtils.simpleParam();
        // The body carries the user id and the entry id, converted the same way as the trend like
        // requests.
        param.put("userId", UserKeeper.getInstance().getUserInfo().getId());
        param.put("id", info.getId());
        Observable observable;
        // isSupport 0 selects the like endpoint, and any other value selects the unlike endpoint.
        if (info.getIsSupport() == 0) {
            observable = RtfUtils.getRtf().giveLikeCompanyVr(WorkUtils.convertMapToBody(param));
        } else {
            observable = RtfUtils.getRtf().unGiveLikeCompanyVr(WorkUtils.convertMapToBody(param));
        }
        observable.compose(Transformer.schedule())
                .subscribe(new WorkObserver<BaseMesBean>() {
                    @Override
                    public void doOnSubscribe(Disposable d) {

                    }

                    @Override
                    public void onSuccess(BaseMesBean mesBean) {
                        if (!mesBean.isSuccess()) {
                            toast(mesBean.getMsg());
                        } else {
                            // Flips the flag and count on the shared entry object, then redraws
                            // only that cell. Example: isSupport 0 with supportNo 3 becomes 1 with
                            // 4, and 1 with 4 becomes 0 with 3.
                            if (info.getIsSupport() == 1) {
                                info.setIsSupport(0);
                                info.setSupportNo(info.getSupportNo() - 1);
                            } else {
                                info.setIsSupport(1);
                                info.setSupportNo(info.getSupportNo() + 1);
                            }
                            vrAdapter.notifyItemChanged(position);
                        }
                    }

                    @Override
                    public void onFail(String e) {
                        toast(e);
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreate, so events stop arriving once the fragment is
        // destroyed.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Runs on the main thread for any MainRefreshEvent posted to the default bus, including those
     * this fragment posts after like, collect and share. It resets page to 1 and reloads the
     * active list.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void login(MainRefreshEvent event) {
        srlRefresh.finishRefresh();
        page = 1;
        getData();
    }
}
