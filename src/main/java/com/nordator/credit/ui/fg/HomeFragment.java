/*
 * Runs the app's home screen: an eight-entry menu grid, an image banner, a scrolling keyword
 * banner, and three lists behind tab headers (trends, topics, supply/demand). getData drives all
 * loading: it asks HomePresenter for topics, hot keywords and trends, which return through
 * updateTopicData, updateHotData and updateTrendData, and it fetches the supply list and banner
 * pages directly through RtfUtils. Each adapter shares its backing list with this fragment, so
 * refills are clear, addAll, then notify. getData needs mPresenter from initView, and initEvent
 * needs adapters built in initData, so setup must run in the order initView, initData, initEvent.
 * Like, share and collect successes, pull-to-refresh and EventBus refresh events all rerun
 * getData.
 */
package com.nordator.credit.ui.fg;

import android.Manifest;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.blankj.utilcode.util.ColorUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.appbar.AppBarLayout;
import com.nordator.credit.R;
import com.nordator.credit.app.BaseMesBean;
import com.nordator.credit.app.Config;
import com.nordator.credit.app.WorkBaseFg;
import com.nordator.credit.bean.BannerBean;
import com.nordator.credit.bean.HotBean;
import com.nordator.credit.bean.ListBean;
import com.nordator.credit.bean.MainSupplyBean;
import com.nordator.credit.bean.TrendBean;
import com.nordator.credit.bean.event.LoginRefreshEvent;
import com.nordator.credit.bean.event.MainRefreshEvent;
import com.nordator.credit.bean.listener.ShareOrCollectListener;
import com.nordator.credit.contract.HomeContract;
import com.nordator.credit.model.BatLayoutVo;
import com.nordator.credit.presenter.HomePresenter;
import com.nordator.credit.retrofit.ApiService;
import com.nordator.credit.retrofit.RtfUtils;
import com.nordator.credit.retrofit.WorkObserver;
import com.nordator.credit.ui.activity.HotSearchDetailActivity;
import com.nordator.credit.ui.activity.SearchActivity;
import com.nordator.credit.ui.activity.WebViewActivity;
import com.nordator.credit.ui.activity.home.CloseActivity;
import com.nordator.credit.ui.activity.home.CreditSpaceActivity;
import com.nordator.credit.ui.activity.home.CreditSpacePolicyActivity;
import com.nordator.credit.ui.activity.home.EvaluationActivity;
import com.nordator.credit.ui.activity.home.InfoDetailActivity;
import com.nordator.credit.ui.activity.home.RoadshowActivity;
import com.nordator.credit.ui.activity.home.SellMapActivity;
import com.nordator.credit.ui.activity.home.SignActivity;
import com.nordator.credit.ui.activity.mine.GoVipActivity;
import com.nordator.credit.ui.activity.neensupply.MsgOfficeDetailActivity;
import com.nordator.credit.ui.activity.neensupply.SignDockingActivity;
import com.nordator.credit.ui.activity.user.LoginFirstActivity;
import com.nordator.credit.ui.adapter.BatLayoutAdapter;
import com.nordator.credit.ui.adapter.MainHotAdapter;
import com.nordator.credit.ui.adapter.MainSupply2Adapter;
import com.nordator.credit.ui.adapter.MainTrendAdapter;
import com.nordator.credit.util.UserKeeper;
import com.nordator.credit.util.WorkUtils;
import com.nordator.credit.util.banner.BannerHolder;
import com.nordator.credit.widget.txtbanner.ITextBannerItemClickListener;
import com.nordator.credit.widget.txtbanner.TextBannerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.tbruyelle.rxpermissions2.RxPermissions;

import flexible.xd.android_base.network.rtfhttp.Transformer;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements HomeContract.View so HomePresenter, attached in initView, can hand list results back
 * through the three update callbacks.
 */
public class HomeFragment extends WorkBaseFg implements HomeContract.View {

    @BindView(R.id.activity_main)
    NestedScrollView activityMain;
    @BindView(R.id.rv_menu)
    RecyclerView rvMenu;
    @BindView(R.id.rv_space)
    RecyclerView rvSpace;
    @BindView(R.id.rv_hot)
    RecyclerView rvHot;
    @BindView(R.id.rv_risk)
    RecyclerView rvRisk;
    @BindView(R.id.tv_banner2)
    TextBannerView textBannerView;
    @BindView(R.id.srl_refresh)
    SmartRefreshLayout srlRefresh;
    @BindView(R.id.tv_space)
    TextView tvSpace;
    @BindView(R.id.rv_supply)
    RecyclerView rvSupply;
    @BindView(R.id.view_sync)
    View viewSync;
    @BindView(R.id.tv_sync)
    TextView tvSync;
    @BindView(R.id.view_space)
    View viewSpace;
    @BindView(R.id.rv_dynamic)
    RecyclerView rvDynamic;
    @BindView(R.id.view_supply)
    View viewSupply;
    @BindView(R.id.tv_supply)
    TextView tvSupply;
    @BindView(R.id.ll_tab)
    LinearLayout llTab;
    @BindView(R.id.abl_content)
    AppBarLayout ablContent;
    @BindView(R.id.cb_banner)
    ConvenientBanner cbBanner;
    @BindView(R.id.rv_more)
    RelativeLayout rvMore;
    @BindView(R.id.ll_sync)
    LinearLayout llSync;
    @BindView(R.id.ll_supply)
    LinearLayout llSupply;
    @BindView(R.id.ll_space)
    LinearLayout llSpace;
    @BindView(R.id.ll_search)
    LinearLayout llSearch;
    @BindView(R.id.et_key)
    TextView etKey;
    @BindView(R.id.ll_vip)
    LinearLayout llVip;

    /**
     * Menu entries built once in initView from workImg and workName and given to the grid adapter,
     * which reads them by position.
     */
    List<BatLayoutVo> workList = new ArrayList<>();
    /**
     * Icons for the menu grid. Index i pairs with workName[i] and with click position i in
     * initRvLayout, and this array's length (8) sets how many entries are built.
     */
    int[] workImg = {
            R.mipmap.main_menu1,
            R.mipmap.main_menu2,
            R.mipmap.main_menu3,
            R.mipmap.main_menu4,
            R.mipmap.main_menu5,
            R.mipmap.icon_share_bills,
            R.mipmap.icon_loan,
            R.mipmap.icon_social_services
    };
    /**
     * Labels for the menu grid in the same index order as workImg. Any entries past workImg's
     * length are never read.
     */
    String[] workName = {
            "信用维护",
            "精准营销",
            "云上签",
            "企业视频",
            "政策通",
            "信用商城",
            "信易贷",
            "更多服务"
    };

    /**
     * Created and attached in initView. getTopicList, getHotList and getTrendList all call it, so
     * getData cannot run before initView.
     */
    private HomePresenter mPresenter;

    /**
     * 信用空间
     */
    private List<TrendBean> mTopics;
    /**
     * Shows mTopics in rvSpace. It holds the same list instance, so updateTopicData refills
     * mTopics in place and never reassigns it.
     */
    private MainTrendAdapter mTopicAdapter;
    /**
     * 热点
     */
    private List<HotBean> mHots;
    /**
     * Horizontal list over mHots. mHots also supplies textBannerView's keywords, so a position
     * means the same item in both views.
     */
    private MainHotAdapter mMainHotAdapter;

    /**
     * 行业动态
     */
    private List<TrendBean> mTrends;
    /**
     * Shows mTrends in rvDynamic. Its item-click listener is set in initEvent, and its child-click
     * listener in initData.
     */
    private MainTrendAdapter mMainTrendAdapter;

    /**
     * 供需
     */
    private List<MainSupplyBean> supplyList;
    /**
     * Shows supplyList in rvSupply. getData fills that list only when a user is logged in.
     */
    private MainSupply2Adapter mainSupplyAdapter;
    /**
     * This same instance is passed to cbBanner.setPages, so getData's clear and addAll followed by
     * cbBanner.notifyDataSetChanged updates the pages without calling setPages again.
     */
    private List<BannerBean.ListBean> bannerList;

    @Override
    protected int layoutId() {
        return R.layout.fg_home;
    }

    @Override
    protected void initView() {
        // Every @BindView field stays null until this bind runs, so it must come before any use of
        // the views below.
        ButterKnife.bind(this, getContentView());
        // addData pairs workImg and workName by index and stops at workImg's length, so workName
        // needs at least as many entries. The order here is the position order handled by the
        // switch in initRvLayout.
        addData(workList, workImg, workName);
        // Sets the grid layout, adapter and position-based click routing for the menu.
        initRvLayout(rvMenu, workList);
        // Topics, trends and supply scroll vertically; rvHot and rvRisk scroll horizontally.
        rvSpace.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        rvDynamic.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        rvHot.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        rvRisk.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        rvSupply.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        // The presenter must exist and hold this view before initData's getData asks it for lists.
        mPresenter = new HomePresenter();
        mPresenter.onAttach(this);

        // Only pull-to-refresh is enabled. Every list request asks for page 1, so no load-more
        // step exists.
        srlRefresh.setEnableLoadMore(false);
        // Created before setPages because the banner keeps this list for all later updates.
        bannerList = new ArrayList<>();
        // Each banner page is a BannerHolder inflated from item_banner.
        cbBanner.setPages(new CBViewHolderCreator() {
            @Override
            public BannerHolder createHolder(View view) {
                return new BannerHolder(view);
            }

            @Override
            public int getLayoutId() {
                return R.layout.item_banner;
            }
        }, bannerList).setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Reads bannerList by the clicked page position and opens the detail screen with
                // the page's relation id under the key "keyword".
                startActivity(InfoDetailActivity.class, "keyword",bannerList.get(position).getRelationId());
            }
        });

        // The listener subclass below reports only changes between expanded, collapsed and
        // in-between states, so padding is not reset on every scroll pixel.
        ablContent.addOnOffsetChangedListener(new AppBarStateChangeListener() {
            @Override
            public void onStateChanged(AppBarLayout appBarLayout, State state) {
                if (state == State.EXPANDED) {

                    // Fully expanded: the tab row has no extra padding.
                    llTab.setPaddingRelative(0, 0, 0, 0);

                //折叠状态
                } else if (state == State.COLLAPSED) {

                    // Fully collapsed: 120 px top and 10 px bottom padding are added, since
                    // setPaddingRelative takes pixels.
                    llTab.setPaddingRelative(0, 120, 0, 10);

                //中间状态
                } else {

                    // Partly scrolled: padding is reset, so it is non-zero only while the bar is
                    // fully collapsed.
                    llTab.setPaddingRelative(0, 0, 0, 0);

                }
            }
        });

    }



    @Override
    protected void initData() {
        // updateTopicData mutates this instance in place, so the adapter created next keeps seeing
        // new data.
        mTopics = new ArrayList<>();
        mTopicAdapter = new MainTrendAdapter(R.layout.item_trend, mTopics);
        // Binding sets this adapter on rvSpace; no separate setAdapter call is needed.
        mTopicAdapter.bindToRecyclerView(rvSpace);
        mTopicAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Opens the detail screen with the topic's id under the key "keyword".
                startActivity(InfoDetailActivity.class, "keyword", mTopics.get(position).getId());
            }
        });
        mTopicAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Dispatches on the id of the tapped child view inside the row.
                switch (view.getId()) {
                    case R.id.iv_like:
                        // Likes need a logged-in user: both like calls read getUserInfo().getId(),
                        // which would throw a NullPointerException if no user were stored.
                        if (UserKeeper.getInstance().getUserInfo() == null) {
                            startActivity(LoginFirstActivity.class);
                            return;
                        }
                        // isSupport 1 means the item is already liked, so the tap removes the
                        // like; any other value adds one. Example: isSupport 0 goes to
                        // saveCreditTrendsSupport.
                        if(mTopics.get(position).getIsSupport() == 1){
                            unGiveLikeCompanyTrends(mTopics.get(position).getId());
                        }else{
                            saveCreditTrendsSupport(mTopics.get(position).getId());
                        }
                        break;
                    case R.id.iv_share:// 分享
                        if (UserKeeper.getInstance().getUserInfo() == null) {
                            startActivity(LoginFirstActivity.class);
                            return;
                        }
                        // The share link is ApiService.ARTICLE_DETAIL formatted with 1 and the
                        // item id, in that order.
                        String shareUrl = String.format(ApiService.ARTICLE_DETAIL, 1, mTopics.get(position).getId());
                        // Passes 4 as the share type with id, title and source. On success getData
                        // reloads every section so counts and flags refresh; a failure does
                        // nothing.
                        WorkUtils.share(4, mTopics.get(position).getId(),
                                mTopics.get(position).getNewsTitle(),
                                mTopics.get(position).getNewsSource(), shareUrl, getActivity(), new ShareOrCollectListener() {
                                    @Override
                                    public void success(String msg) {
                                        getData();
                                    }

                                    @Override
                                    public void fail(String msg) {

                                    }
                                });
                        break;
                    case R.id.iv_collect://收藏
                        if (UserKeeper.getInstance().getUserInfo() == null) {
                            startActivity(LoginFirstActivity.class);
                            return;
                        }
                        // Collects the item with type 4 and reloads the page on success; a failure
                        // is ignored.
                        WorkUtils.collect(4,mTopics.get(position).getId(), new ShareOrCollectListener() {
                            @Override
                            public void success(String msg) {
                                getData();
                            }

                            @Override
                            public void fail(String msg) {

                            }
                        });
                        break;
                    default:
                        break;
                }
            }
        });

        //热点
        mHots = new ArrayList<>();
        mMainHotAdapter = new MainHotAdapter(R.layout.item_hot, mHots);
        mMainHotAdapter.bindToRecyclerView(rvHot);
        mMainHotAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Opens the keyword's detail only when getHasTrends is non-zero; for 0 it shows an
                // error message and stays here.
                if (mHots.get(position).getHasTrends() != 0) {
                    startActivity(HotSearchDetailActivity.class, "keyword", mHots.get(position).getKeyword());
                } else {
                    onError("无行业动态");
                }
            }
        });
        //信用动态
        mTrends = new ArrayList<>();
        // A second MainTrendAdapter over its own list; it shares no data with the topic adapter.
        mMainTrendAdapter = new MainTrendAdapter(R.layout.item_trend, mTrends);
        mMainTrendAdapter.bindToRecyclerView(rvDynamic);
        mMainTrendAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.iv_like:
                        if (UserKeeper.getInstance().getUserInfo() == null) {
                            startActivity(LoginFirstActivity.class);
                            return;
                        }
                        // Same toggle as the topic list: isSupport 1 removes the like, any other
                        // value adds one.
                        if(mTrends.get(position).getIsSupport() == 1){
                            unGiveLikeCompanyTrends(mTrends.get(position).getId());
                        }else{
                            saveCreditTrendsSupport(mTrends.get(position).getId());
                        }
                        break;
                    case R.id.iv_share://分享
                        if (UserKeeper.getInstance().getUserInfo() == null) {
                            startActivity(LoginFirstActivity.class);
                            return;
                        }
                        // Builds the share link the same way as for topics: ARTICLE_DETAIL with 1
                        // and the trend id.
                        String shareUrl = String.format(ApiService.ARTICLE_DETAIL, 1, mTrends.get(position).getId());

                        WorkUtils.share(4,mTrends.get(position).getId(),
                                mTrends.get(position).getNewsTitle(), mTrends.get(position).getNewsSource(), shareUrl, getActivity(), new ShareOrCollectListener() {
                                    @Override
                                    public void success(String msg) {
                                        getData();
                                    }

                                    @Override
                                    public void fail(String msg) {

                                    }
                                });
                        break;
                    case R.id.iv_collect://收藏
                        if (UserKeeper.getInstance().getUserInfo() == null) {
                            startActivity(LoginFirstActivity.class);
                            return;
                        }
                        // Same collect call as the topic list, with type 4 and a page reload on
                        // success.
                        WorkUtils.collect(4,mTrends.get(position).getId(), new ShareOrCollectListener() {
                            @Override
                            public void success(String msg) {
                                getData();
                            }

                            @Override
                            public void fail(String msg) {

                            }
                        });
                        break;
                    default:
                        break;
                }
            }
        });
        //最新供需
        supplyList = new ArrayList<>();
        // Rows use item_main_sign2; the docking, share and collect buttons are routed by view id
        // below.
        mainSupplyAdapter = new MainSupply2Adapter(R.layout.item_main_sign2, supplyList);
        mainSupplyAdapter.bindToRecyclerView(rvSupply);
        mainSupplyAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.tv_ok: //对接
                        // Stops at once when WorkUtils.canAddOrDockSupply returns false.
                        if (!WorkUtils.canAddOrDockSupply(getActivity())) return;
                        // isDock 1 means this user already docked the item, so only a toast is
                        // shown.
                        if (supplyList.get(position).getIsDock() == 1) {
                            toast("您已对接");
                            return;
                        }
                        // A user cannot dock their own post. TextUtils.equals compares the
                        // poster's user name with the current user's and also counts two nulls as
                        // equal. This reads getUserInfo(), so a user must be stored by this point.
                        if (TextUtils.equals(supplyList.get(position).getUserName(),
                                UserKeeper.getInstance().getUserInfo().getUserName())) {
                            toast("无法对接本人需求");
                            return;
                        }
                        // Passes the id and the numeric type as a string, for example type 2
                        // becomes "2".
                        startActivity(SignDockingActivity.class, "id", supplyList.get(position).getId(),
                                "type", supplyList.get(position).getType() + "");
                        break;
                    case R.id.iv_share: // 分享
                        //先判断是供给还是需求，再取它的展示名字
                        int type = supplyList.get(position).getType();
                        // Type 1 takes the title from getDemandName, any other type from
                        // getTitile. Example: type 2 uses getTitile.
                        String title = 1 == type ? supplyList.get(position).getDemandName() : supplyList.get(position).getTitile();
                        // SUPPLY_DETAIL is formatted with the id and then "demand" for type 1 or
                        // "supply" otherwise. Comparing type + "" with "1" is the same as type ==
                        // 1.
                        String shareUrl = String.format(ApiService.SUPPLY_DETAIL, supplyList.get(position).getId(),
                                TextUtils.equals(type + "", "1") ? "demand" : "supply");
                        // Unlike the trend lists, the share type here is the item's own type
                        // rather than 4.
                        WorkUtils.share(supplyList.get(position).getType(),
                                supplyList.get(position).getId(),
                                title,
                                "", shareUrl, getActivity(), new ShareOrCollectListener() {
                                    @Override
                                    public void success(String msg) {
                                        getData();
                                    }

                                    @Override
                                    public void fail(String msg) {

                                    }
                                });
                        break;
                    case R.id.iv_collect: // 收藏
                        // Collects with the item's own type and id; success reloads the page and a
                        // failure is ignored. This branch has no login check of its own.
                        WorkUtils.collect(supplyList.get(position).getType(),
                                supplyList.get(position).getId(), new ShareOrCollectListener() {
                                    @Override
                                    public void success(String msg) {
                                        getData();
                                    }

                                    @Override
                                    public void fail(String msg) {

                                    }
                                });
                        break;
                    default:
                        break;
                }
            }
        });
        // First load of every section. changeData(1) then selects the trend tab, so rvDynamic is
        // the list shown first and chooseType becomes 1.
        getData();
        changeData(1);
    }
    /**
     * 保存信用空间点赞
     */
    private void saveCreditSpaceSupport(String id) {
        // Starts from the shared base parameters from WorkUtils.simpleParam and adds only the item
        // id.
        Map<String, Object> map = WorkUtils.simpleParam();
        map.put("id", id);
        RtfUtils.getRtf()
                .saveCreditSpaceSupport(map)
                .compose(Transformer.schedule())
                .subscribe(new WorkObserver<BaseMesBean>() {
                    @Override
                    public void doOnSubscribe(Disposable disposable) {

                    }

                    @Override
                    public void onSuccess(BaseMesBean baseMesBean) {
                        // A response with isSuccess false shows the server message and skips the
                        // reload.
                        if (!baseMesBean.isSuccess()) {
                            toast(baseMesBean.getMsg());
                            return;
                        }
                        // Reloads the whole page so the like state shown matches the server.
                        getData();
                    }

                    @Override
                    public void onFail(String msg) {
                    }
                });
    }

    /**
     * 取消信用空间点赞
     */
    private void delCreditSpaceSupport(String id) {
        // Same parameter shape as saveCreditSpaceSupport, sent to the delete endpoint.
        Map<String, Object> map = WorkUtils.simpleParam();
        map.put("id", id);
        RtfUtils.getRtf()
                .delCreditSpaceSupport(map)
                .compose(Transformer.schedule())
                .subscribe(new WorkObserver<BaseMesBean>() {
                    @Override
                    public void doOnSubscribe(Disposable disposable) {

                    }

                    @Override
                    public void onSuccess(BaseMesBean baseMesBean) {
                        // A failed result shows the server message and skips the reload; a
                        // transport failure in onFail is silent.
                        if (!baseMesBean.isSuccess()) {
                            toast(baseMesBean.getMsg());
                            return;
                        }
                        getData();
                    }

                    @Override
                    public void onFail(String msg) {
                    }
                });
    }

    /**
     * 保存信用动态点赞
     */
    private void saveCreditTrendsSupport(String id) {
        // Unlike the credit-space calls, this sends the parameters as a request body built from
        // the map.
        Map<String, Object> map = WorkUtils.simpleParam();
        map.put("id", id);
        // Dereferences the stored user, so callers must check login first, as both list listeners
        // do.
        map.put("userId", UserKeeper.getInstance().getUserInfo().getId());
        RequestBody requestBody = WorkUtils.convertMapToBody(map);

        RtfUtils.getRtf()
                .giveLikeCompanyTrends(requestBody)
                .compose(Transformer.schedule())
                .subscribe(new WorkObserver<BaseMesBean>() {
                    @Override
                    public void doOnSubscribe(Disposable disposable) {

                    }

                    @Override
                    public void onSuccess(BaseMesBean baseMesBean) {
                        // A rejected like shows the server's message and leaves the list
                        // unchanged.
                        if (!baseMesBean.isSuccess()) {
                            toast(baseMesBean.getMsg());
                            return;
                        }
                        // The reload refetches the lists, so the item's isSupport flag flips on
                        // the next render.
                        getData();
                    }

                    @Override
                    public void onFail(String msg) {
                    }
                });
    }

    /**
     * 取消信用动态点赞
     */
    private void unGiveLikeCompanyTrends(String id) {
        // Same body as saveCreditTrendsSupport (id plus userId), sent to the unlike endpoint.
        Map<String, Object> map = WorkUtils.simpleParam();
        map.put("id", id);
        map.put("userId", UserKeeper.getInstance().getUserInfo().getId());
        RequestBody requestBody = WorkUtils.convertMapToBody(map);

        RtfUtils.getRtf()
                .unGiveLikeCompanyTrends(requestBody)
                .compose(Transformer.schedule())
                .subscribe(new WorkObserver<BaseMesBean>() {
                    @Override
                    public void doOnSubscribe(Disposable disposable) {

                    }

                    @Override
                    public void onSuccess(BaseMesBean baseMesBean) {
                        // A rejected unlike shows the server's message and leaves the list
                        // unchanged.
                        if (!baseMesBean.isSuccess()) {
                            toast(baseMesBean.getMsg());
                            return;
                        }
                        getData();
                    }

                    @Override
                    public void onFail(String msg) {
                    }
                });
    }

    /**
     * Fires all requests at once with no ordering between them. Topics, hot keywords and trends
     * return through the presenter callbacks; supply and banner are handled inline.
     */
    private void getData() {
        getTopicList();
        getHotList();
        getTrendList();
        // The supply list is requested only with a stored user. When there is none, supplyList
        // keeps whatever it held before.
        if (UserKeeper.getInstance().getUserInfo() != null) {
            RtfUtils.getRtf()
                    .latestSupplyDemand()
                    .compose(Transformer.schedule())
                    .subscribe(new WorkObserver<BaseMesBean>() {
                        @Override
                        public void doOnSubscribe(Disposable disposable) {

                        }

                        @Override
                        public void onSuccess(BaseMesBean baseMesBean) {
                            // Loading is hidden on both the success and the failure path.
                            hideLoading();
                            if (!baseMesBean.isSuccess()) {
                                toast(baseMesBean.getMsg());
                                return;
                            }

                            // The list is replaced, not appended to. getObj() must be non-null
                            // here, because toString() is called on it before parsing.
                            supplyList.clear();
                            // Parses the response object's string form as a JSON array of
                            // MainSupplyBean.
                            List<MainSupplyBean> supplyBeans = JSON.parseArray(baseMesBean.getObj().toString(), MainSupplyBean.class);
                            supplyList.addAll(supplyBeans);
                            mainSupplyAdapter.notifyDataSetChanged();
                        }

                        @Override
                        public void onFail(String msg) {
                            hideLoading();
                            toast(msg);
                        }
                    });
        }

        //拿轮播图
        Map<String, Object> map = new HashMap<>();

        // Asks for the first page of at most 20 banner items. These values are strings, while the
        // list loaders pass integers.
        map.put("page", "1");
        map.put("size", "20");

        RtfUtils.getRtf()
                .findAdvertisList(map)
                .compose(Transformer.schedule())
                .subscribe(new WorkObserver<BaseMesBean>() {
                    @Override
                    public void doOnSubscribe(Disposable disposable) {

                    }

                    @Override
                    public void onSuccess(BaseMesBean baseMesBean) {
                        hideLoading();
                        if (!baseMesBean.isSuccess()) {
                            toast(baseMesBean.getMsg());
                            return;
                        }

                        // Parses the response into BannerBean. A null getList() would make the
                        // addAll below throw.
                        BannerBean bean = JSON.parseObject(baseMesBean.getObj().toString(), BannerBean.class);
                        List<BannerBean.ListBean> list = bean.getList();
                        bannerList.clear();
                        bannerList.addAll(list);
                        cbBanner.notifyDataSetChanged();
                        // Hides the banner when no pages came back and shows it again once any
                        // arrive. Example: 0 items sets GONE, 3 items sets VISIBLE.
                        if (bannerList.size() == 0) {
                            cbBanner.setVisibility(View.GONE);
                        } else {
                            cbBanner.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    public void onFail(String msg) {
                        hideLoading();
                        toast(msg);
                    }
                });

    }

    @Override
    protected void initEvent() {
        // Set here rather than in initData, so initData must have created mMainTrendAdapter before
        // this runs.
        mMainTrendAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                startActivity(InfoDetailActivity.class, "keyword", mTrends.get(position).getId());
            }
        });
        textBannerView.setItemOnClickListener(new ITextBannerItemClickListener() {

            @Override
            public void onItemClick(String s, int position) {
                // The keyword banner's position indexes mHots directly. This holds because
                // updateHotData builds the banner strings from mHots in the same order.
                if (mHots.get(position).getHasTrends() != 0) {
                    startActivity(HotSearchDetailActivity.class, "keyword", mHots.get(position).getKeyword());
                } else {
                    onError("无行业动态");
                }
            }
        });
        // Opens the supply detail with the type as a string, a fixed "collect" extra and the item
        // id.
        mainSupplyAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                MainSupplyBean bean = supplyList.get(position);
                startActivity(MsgOfficeDetailActivity.class, "type", bean.getType() + "",
                        "collect", "collect", "id", bean.getId());
            }
        });
        // Pull-to-refresh reloads everything. The spinner is stopped only in updateTrendData.
        srlRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                getData();
            }
        });

    }

    /**
     * Handles the three tab headers, the "more" row, the search box and the VIP entry.
     */
    @OnClick({R.id.ll_vip, R.id.ll_supply, R.id.ll_search, R.id.rv_more, R.id.ll_space, R.id.ll_sync})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rv_more:
                // "More" opens the full list for the current tab: chooseType 1 opens
                // CreditSpaceActivity with type "1", 2 opens it with type "2", and any other value
                // opens SignActivity.
                if (chooseType == 1) {
                    startActivity(CreditSpaceActivity.class, "type", "1", "TB_TITLE", "行业动态");
                } else if (chooseType == 2) {
                    startActivity(CreditSpaceActivity.class, "type", "2", "TB_TITLE", "市场活动");
                } else {
                    startActivity(SignActivity.class, "TB_TITLE", "最新供需");
                }
                break;
            case R.id.ll_search:
                startActivity(SearchActivity.class);
                break;
            case R.id.ll_space:
                // The ll_space header selects tab 2, which shows rvSpace; ll_sync selects tab 1,
                // which shows rvDynamic.
                changeData(2);
                break;
            case R.id.ll_sync:
                changeData(1);
                break;
            case R.id.ll_supply:
                // The supply tab needs a logged-in user, because getData loads supply data only
                // when a user is stored.
                if (UserKeeper.getInstance().getUserInfo() == null) {
                    startActivity(LoginFirstActivity.class);
                    return;
                }
                changeData(3);
                break;
            case R.id.ll_vip:
                // VIP is also login-gated; without a user the login screen opens instead.
                if (UserKeeper.getInstance().getUserInfo() == null) {
                    startActivity(LoginFirstActivity.class);
                    return;
                }
                startActivity(GoVipActivity.class);
                break;
            default:
                break;
        }
    }

    @Override
    public void updateTopicData(ListBean data) {
        // A null result leaves the current topics and adapter as they are.
        if (data == null) return;
        mTopics.clear();
        // Serializes getList() to JSON and parses it back as TrendBean, so whatever element type
        // ListBean holds becomes TrendBean.
        mTopics.addAll(JSON.parseArray(JSON.toJSONString(data.getList()), TrendBean.class));

        mTopicAdapter.notifyDataSetChanged();
    }

    /**
     * The selected tab: 0 until initData calls changeData(1), and afterwards 1, 2 or 3.
     * onViewClicked reads it to choose the "more" target.
     */
    private int chooseType;

    @Override
    public void updateHotData(ListBean data) {
        if (data == null) return;
        // Clears and refills mHots in place, so both the hot adapter and the keyword banner see
        // the same order.
        mHots.clear();
        mHots.addAll(JSON.parseArray(JSON.toJSONString(data.getList()), HotBean.class));
        // The keyword banner receives only each HotBean's keyword, one per entry, in mHots order.
        List<String> topList = new ArrayList<>();
        for (HotBean bean : mHots) {
            topList.add(bean.getKeyword());
        }
        textBannerView.setDatas(topList);
        mMainHotAdapter.notifyDataSetChanged();

    }

    @Override
    public void updateTrendData(ListBean data) {
        if (data == null) return;
        // Only the trend callback ends pull-to-refresh, and only for non-null data, since a null
        // result returns before this line.
        srlRefresh.finishRefresh();
        mTrends.clear();
        // Same JSON round trip as updateTopicData, turning the generic list into TrendBean
        // entries.
        mTrends.addAll(JSON.parseArray(JSON.toJSONString(data.getList()), TrendBean.class));
        mMainTrendAdapter.notifyDataSetChanged();

    }

    @Override
    public void onResume() {
        // Both auto-scrolls start here and stop in onStop, so they run only while the screen is
        // visible.
        super.onResume();
        //开启循环滚动
        textBannerView.startViewAnimator();
        // Config.MAIN_BANNER_TURNING is passed as the turning interval for the image banner.
        cbBanner.startTurning(Config.MAIN_BANNER_TURNING);
    }

    @Override
    public void onStop() {
        super.onStop();
        //结束循环滚动
        textBannerView.stopViewAnimator();
        cbBanner.stopTurning();
    }

    /**
     * Appends to the list without clearing it, so a second call would add every entry again. It
     * loops over imgs.length and reads names at the same index.
     */
    private void addData(List<BatLayoutVo> list, int[] imgs, String[] names) {
        for (int i = 0; i < imgs.length; i++) {
            BatLayoutVo batLayoutVo = new BatLayoutVo();
            batLayoutVo.setImg(imgs[i]);
            batLayoutVo.setName(names[i]);
            list.add(batLayoutVo);
        }
    }

    /**
     * Builds the menu grid. Clicks are routed by position, so the switch cases must follow the
     * workImg and workName order.
     */
    private void initRvLayout(RecyclerView recyclerView, List<BatLayoutVo> list) {
        // Four columns, so the eight menu entries fill two rows of four.
        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 4, LinearLayoutManager.VERTICAL, false));
        BatLayoutAdapter batLayoutAdapter = new BatLayoutAdapter(R.layout.item_bat_layout, list);
        batLayoutAdapter.bindToRecyclerView(recyclerView);
        batLayoutAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Cases are matched by value, so their written order does not matter.
                switch (position) {
                    case 0: {
                        // Position 0 needs a stored user; without one the login screen opens
                        // instead.
                        if (UserKeeper.getInstance().getUserInfo() == null) {
                            startActivity(LoginFirstActivity.class);
                            return;
                        }
                        startActivity(EvaluationActivity.class);
                    }
                    break;
                    case 1: {
                        // Position 1 first asks for fine location permission, then checks login
                        // only after it is granted. A denial shows a toast and opens nothing.
                        new RxPermissions(getActivity())
                                .request(Manifest.permission.ACCESS_FINE_LOCATION)
                                .subscribe(granted -> {
                                    if (granted) {
                                        if (UserKeeper.getInstance().getUserInfo() == null) {
                                            startActivity(LoginFirstActivity.class);
                                            return;
                                        }
                                        startActivity(SellMapActivity.class);
                                    } else {
                                        toast("您需要开启Gps！");
                                    }
                                });
                    }
                    break;
                    case 3:
                        // Positions 3 and 4 open without any login check. Position 4 passes type
                        // "3" and a title.
                        startActivity(RoadshowActivity.class);
                        break;
                    case 4:
                        startActivity(CreditSpacePolicyActivity.class, "type", "3", "TB_TITLE", "政策通");
                        break;
                    case 2:
                        // Position 2 opens SignActivity for a logged-in user and the login screen
                        // otherwise.
                        if (UserKeeper.getInstance().getUserInfo() != null) {
                            startActivity(SignActivity.class);
                        } else {
                            startActivity(LoginFirstActivity.class);
                        }
                        break;
                    case 5:
                        // Position 5 opens a fixed address in WebViewActivity under the "url"
                        // extra.
                        startActivity(WebViewActivity.class, "url", "https://shop.example/m-wap");
                        break;
                    case 6:
                        // Positions 6 and 7 both open CloseActivity and differ only by the title
                        // passed.
                        startActivity(CloseActivity.class, "TB_TITLE", "信易贷");
                        break;
                    case 7:
                        startActivity(CloseActivity.class, "TB_TITLE", "更多服务");
                        break;
                    default:
                        break;
                }
            }
        });
    }

    /**
     * Stores the selection first, so chooseType changes even for a value outside 1 to 3, which
     * then alters no views.
     */
    private void changeData(int type) {
        chooseType = type;
        switch (type) {
            case 1:
                // An unselected header uses the secondary colour, normal weight, 15 sp, and an
                // INVISIBLE indicator, which keeps its space so the row does not shift.
                tvSpace.setTextColor(ColorUtils.getColor(R.color.flexible_text_sup));
                tvSpace.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                viewSpace.setVisibility(View.INVISIBLE);
                tvSpace.setTextSize(15);

                // The selected header is black, bold, 17 sp, with its indicator shown.
                tvSync.setTextColor(ColorUtils.getColor(R.color.black));
                tvSync.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                tvSync.setTextSize(17);
                viewSync.setVisibility(View.VISIBLE);

                tvSupply.setTextColor(ColorUtils.getColor(R.color.flexible_text_sup));
                tvSupply.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                viewSupply.setVisibility(View.INVISIBLE);
                tvSupply.setTextSize(15);

                // Exactly one of the three lists is visible per tab; the others are GONE and take
                // no space.
                rvSpace.setVisibility(View.GONE);
                rvDynamic.setVisibility(View.VISIBLE);
                rvSupply.setVisibility(View.GONE);
                break;
            case 2:
                // Tab 2 highlights tvSpace and shows rvSpace, the topic list.
                tvSpace.setTextColor(ColorUtils.getColor(R.color.black));
                tvSpace.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                tvSpace.setTextSize(17);
                viewSpace.setVisibility(View.VISIBLE);

                tvSync.setTextColor(ColorUtils.getColor(R.color.flexible_text_sup));
                tvSync.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                viewSync.setVisibility(View.INVISIBLE);
                tvSync.setTextSize(15);

                tvSupply.setTextColor(ColorUtils.getColor(R.color.flexible_text_sup));
                tvSupply.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                viewSupply.setVisibility(View.INVISIBLE);
                tvSupply.setTextSize(15);

                rvSpace.setVisibility(View.VISIBLE);
                rvDynamic.setVisibility(View.GONE);
                rvSupply.setVisibility(View.GONE);
                break;
            case 3:
                tvSpace.setTextColor(ColorUtils.getColor(R.color.flexible_text_sup));
                tvSpace.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                viewSpace.setVisibility(View.INVISIBLE);
                tvSpace.setTextSize(15);

                tvSync.setTextColor(ColorUtils.getColor(R.color.flexible_text_sup));
                tvSync.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                viewSync.setVisibility(View.INVISIBLE);
                tvSync.setTextSize(15);

                // Tab 3 highlights the supply header and shows rvSupply.
                tvSupply.setTextColor(ColorUtils.getColor(R.color.black));
                tvSupply.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                viewSupply.setVisibility(View.VISIBLE);
                tvSupply.setTextSize(17);

                rvSpace.setVisibility(View.GONE);
                rvDynamic.setVisibility(View.GONE);
                rvSupply.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }
    }

    private void getTopicList() {
        // Requests page 1 of Config.SIZE topics with isDisable 0 and type 2. The result arrives in
        // updateTopicData.
        Map<String, Object> params = new HashMap<>();
        params.put("page", 1);
        params.put("size", Config.SIZE);
        params.put("isDisable", 0);
        params.put("type", 2);
        mPresenter.selectCreditSpaceTopicList(params);
    }

    private void getHotList() {
        // Requests page 1 of Config.SIZE hot keywords. The result arrives in updateHotData.
        Map<String, Object> params = new HashMap<>();
        params.put("page", 1);
        params.put("size", Config.SIZE);
        mPresenter.selectHotSearchList(params);
    }

    private void getTrendList() {
        // Requests page 1 of Config.SIZE trends with type 1. The result arrives in
        // updateTrendData.
        Map<String, Object> params = new HashMap<>();
        params.put("page", 1);
        params.put("size", Config.SIZE);
        params.put("type", 1);
        mPresenter.selectCreditTrendsList(params);
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration lasts from onCreate to onDestroy, so events arriving while the fragment is
        // stopped still trigger a reload.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters as the paired step to onCreate's registration.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Reloads on the main thread, so the callbacks may touch views directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void login(MainRefreshEvent event) {
        getData();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void loginRefresh(LoginRefreshEvent event) {
        // After a login, this reload also fetches the supply list, which getData skips while no
        // user is stored.
        getData();
    }


    /**
     * 只在 AppBarLayout 的展开/折叠/中间状态发生变化时回调
     */
    public abstract class AppBarStateChangeListener implements AppBarLayout.OnOffsetChangedListener {

        /**
         * Starts as IDLE so the first offset of 0 is reported as EXPANDED.
         */
        private State mCurrentState = State.IDLE;

        @Override
        public final void onOffsetChanged(AppBarLayout appBarLayout, int i) {
            // The offset is 0 when the bar is fully expanded and negative as it scrolls up. With a
            // scroll range of 300, -300 gives COLLAPSED and -150 gives IDLE.
            if (i == 0) {
                // Reports a state only when it differs from the last one, and records the new
                // state after the callback.
                if (mCurrentState != State.EXPANDED) {
                    onStateChanged(appBarLayout, State.EXPANDED);
                }
                mCurrentState = State.EXPANDED;
            } else if (Math.abs(i) >= appBarLayout.getTotalScrollRange()) {
                if (mCurrentState != State.COLLAPSED) {
                    onStateChanged(appBarLayout, State.COLLAPSED);
                }
                mCurrentState = State.COLLAPSED;
            } else {
                if (mCurrentState != State.IDLE) {
                    onStateChanged(appBarLayout, State.IDLE);
                }
                mCurrentState = State.IDLE;
            }
        }

        /**
         * Receives only state transitions, never raw offsets.
         */
        public abstract void onStateChanged(AppBarLayout appBarLayout, State state);
    }

    /**
     * IDLE stands for any position between fully expanded and fully collapsed.
     */
    public enum State {
        EXPANDED,
        COLLAPSED,
        IDLE
    }

}
