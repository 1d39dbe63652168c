/*
 * Shows three tabs of two-column grids: company videos, VR items, and a third video list from its
 * own endpoint. Each tab has its own list and adapter, but all share one request map `param`, one
 * nested `entity` filter map and one `page` counter. initData builds the request map and adapters,
 * opens tab 1 and loads the category menu; initEvent then wires item taps, share/like/collect
 * buttons and load-more, so it needs the adapters initData creates. Tab switches, search, category
 * picks, successful share/collect and VideoEvent posts all reload page 1 of the tab chosen in
 * `chooseType`.
 */
package com.nordator.credit.ui.activity.home;

import android.content.DialogInterface;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.ColorUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.nordator.credit.R;
import com.nordator.credit.app.BaseMesBean;
import com.nordator.credit.app.WorkBaseActivity;
import com.nordator.credit.bean.CompanyVideoBean;
import com.nordator.credit.bean.PayVipBean;
import com.nordator.credit.bean.VrBean;
import com.nordator.credit.bean.listener.ShareOrCollectListener;
import com.nordator.credit.model.event.VideoEvent;
import com.nordator.credit.retrofit.ApiService;
import com.nordator.credit.retrofit.RtfUtils;
import com.nordator.credit.retrofit.WorkObserver;
import com.nordator.credit.ui.activity.VideoActivity;
import com.nordator.credit.ui.activity.VrActivity;
import com.nordator.credit.ui.activity.user.LoginFirstActivity;
import com.nordator.credit.ui.adapter.RoadShowAdapter;
import com.nordator.credit.ui.adapter.VrAdapter;
import com.nordator.credit.util.DialogUtils;
import com.nordator.credit.util.UserKeeper;
import com.nordator.credit.util.WorkUtils;

import flexible.xd.android_base.network.rtfhttp.Transformer;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 路演厅
 */
public class RoadshowActivity extends WorkBaseActivity {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.et_key)
    EditText etKey;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.ll_video)
    LinearLayout llVideo;
    @BindView(R.id.tv_video)
    TextView tvVideo;
    @BindView(R.id.view_video)
    View viewVideo;
    @BindView(R.id.ll_vr)
    LinearLayout llVr;
    @BindView(R.id.tv_vr)
    TextView tvVr;
    @BindView(R.id.view_vr)
    View viewVr;
    @BindView(R.id.ll_mine)
    LinearLayout llMine;
    @BindView(R.id.tv_mine)
    TextView tvMine;
    @BindView(R.id.view_mine)
    View viewMine;
    @BindView(R.id.ll_clazz)
    LinearLayout llClazz;
    @BindView(R.id.tv_clazz)
    TextView tvClazz;
    @BindView(R.id.rv_data)
    RecyclerView rvData;
    @BindView(R.id.rv_mine)
    RecyclerView rvMine;
    @BindView(R.id.rv_vr)
    RecyclerView rvVr;
    @BindView(R.id.tb_title)
    Toolbar tbTitle;
    /**
     * Next page number to request, shared by all three tabs, so changeData, search, category picks
     * and update reset it to 1. It rises only after a successful response reports another page.
     * Example: tab 1 loads page 1 with hasNextPage true, page becomes 2, and the next load-more
     * puts 2 into param.
     */
    private int page = 1;
    /**
     * Picks the visible grid and which fetch method update, search and category picks call; values
     * other than 1 and 2 fall through to getMine there. Each fetch's success handler compares
     * against it and drops replies for a tab that is no longer chosen.
     */
    private int chooseType = 1;//1视频 2.vr 3.我的
    /**
     * Request map reused by every list fetch: page, the nested entity filters, approveStatus and,
     * after a search, companyName. getVrData sends it as a map; getData and getMine convert it
     * with WorkUtils.convertMapToBody first.
     */
    private Map<String, Object> param;

    private RoadShowAdapter dataAdapter;
    /**
     * Backing list for the video tab; getData clears or appends to it and then notifies
     * dataAdapter, and the click handlers read items from it by adapter position.
     */
    private List<CompanyVideoBean.ListDTO> dataList;

    private RoadShowAdapter mineAdapter;
    /**
     * Backing list for the third tab, filled only by getMine and read by the mine click handlers.
     */
    private List<CompanyVideoBean.ListDTO> mineList;

    private VrAdapter vrAdapter;
    /**
     * Backing list for the VR tab, filled only by getVrData and read by the VR click handlers.
     */
    private List<VrBean.ListDTO> vrList;

    /**
     * Category menu created in initView; videoInfo adds the category items only after its request
     * succeeds, so if that request fails, no category items are added.
     */
    private QMUIDialog.MenuDialogBuilder colorDialog;
    /**
     * Categories loaded by videoInfo; menu item `which` maps to typeList.get(which - 1) because
     * index 0 of the menu is the added "全部" entry.
     */
    private List<PayVipBean> typeList;
    /**
     * Filter map stored in param under "entity". Because param holds this same map object, later
     * put/remove calls on entity (classification, companyName) change what every following request
     * sends, on every tab.
     */
    private HashMap<Object, Object> entity;


    @Override
    protected void initView() {
        // Views must be bound here before the layout managers and dialog below, and before
        // initData, touch them.
        ButterKnife.bind(this);

        // All three grids use the same two-column vertical layout, so switching tabs only changes
        // visibility.
        rvMine.setLayoutManager(new GridLayoutManager(this, 2, RecyclerView.VERTICAL, false));
        rvData.setLayoutManager(new GridLayoutManager(this, 2, RecyclerView.VERTICAL, false));
        rvVr.setLayoutManager(new GridLayoutManager(this, 2, RecyclerView.VERTICAL, false));

        // The dialog gets its items later in videoInfo, once the category list arrives.
        colorDialog = DialogUtils.listDialog(this);
    }


    @Override
    protected void initData() {
        // Page starts at 1 and the empty entity map is attached now, so search and category picks
        // only need to mutate entity. The approveStatus value "2" goes out with every request
        // built from param.
        param = WorkUtils.pageKey();
        page = 1;
        param.put("page", page);
        entity = new HashMap<>();
        param.put("entity", entity);
        param.put("approveStatus", "2");

        dataList = new ArrayList<>();
        // Each adapter wraps its own list and shows the shared empty layout while that list has no
        // items.
        dataAdapter = new RoadShowAdapter(R.layout.item_road_show, dataList);
        dataAdapter.bindToRecyclerView(rvData);
        dataAdapter.setEmptyView(R.layout.view_empty_content, rvData);

        vrList = new ArrayList<>();
        vrAdapter = new VrAdapter(R.layout.item_road_show, vrList);
        vrAdapter.bindToRecyclerView(rvVr);
        vrAdapter.setEmptyView(R.layout.view_empty_content, rvData);

        mineList = new ArrayList<>();
        mineAdapter = new RoadShowAdapter(R.layout.item_road_show, mineList);
        mineAdapter.bindToRecyclerView(rvMine);
        mineAdapter.setEmptyView(R.layout.view_empty_content, rvMine);
        // Opens the video tab, which also fires the first getData; videoInfo then loads the
        // categories for the menu independently.
        changeData(1);

        videoInfo();
    }

    @Override
    protected void initEvent() {
        // Tapping a video opens VideoActivity with the whole item serialized as JSON under the
        // "info" key.
        dataAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                startActivity(VideoActivity.class, "info", JSON.toJSONString(dataList.get(position)));
            }
        });
        // Load-more sends the page value the last successful getData left behind, so the request
        // fetches the next unseen page.
        dataAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                param.put("page", page);
                getData();
            }
        }, rvData);
        // Share, like and collect buttons inside a video cell are told apart by the clicked view's
        // id.
        dataAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                int id = view.getId();
                if (id == R.id.ll_share) {
                    // The share picture is DOMAIN_IMG plus the first attachment's path, so each
                    // shared item needs at least one attachment; an empty list makes get(0) throw.
                    String pic = ApiService.DOMAIN_IMG + dataList.get(position).getBaseAttachments().get(0).getFilePath();
                    // Video items pass 6 as the first argument to share and collect, VR items pass
                    // 7.
                    WorkUtils.share(6, dataList.get(position).getId(), dataList.get(position).getVideoName(), dataList.get(position).getVideoDesc(), pic, RoadshowActivity.this, new ShareOrCollectListener() {
                        @Override
                        public void success(String msg) {
                            // A successful share reloads page 1 of the current tab; update never
                            // reads its event argument, so null is accepted.
                            update(null);
                        }

                        @Override
                        public void fail(String msg) {

                        }
                    });
                } else if (id == R.id.ll_like) {
                    // Like toggling, the login check and the cell refresh all live in videoLike.
                    videoLike(dataList.get(position), position);
                } else if (id == R.id.ll_collect) {
                    // A successful collect reloads the current tab from page 1, as sharing does.
                    WorkUtils.collect(6, dataList.get(position).getId(), new ShareOrCollectListener() {
                        @Override
                        public void success(String msg) {
                            update(null);
                        }

                        @Override
                        public void fail(String msg) {

                        }
                    });
                }
            }
        });
        // The third tab repeats the video tab's wiring but reads items from mineList and toggles
        // likes through mineLike.
        mineAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                startActivity(VideoActivity.class, "info", JSON.toJSONString(mineList.get(position)));
            }
        });
        mineAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Like the other tabs, load-more sends the shared page counter; getMine advances
                // it on success.
                param.put("page", page);
                getMine();
            }
        }, rvData);
        mineAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                int id = view.getId();
                if (id == R.id.ll_share) {
                    String pic = ApiService.DOMAIN_IMG + mineList.get(position).getBaseAttachments().get(0).getFilePath();
                    WorkUtils.share(6, mineList.get(position).getId(), mineList.get(position).getVideoName(), mineList.get(position).getVideoDesc(), pic, RoadshowActivity.this, new ShareOrCollectListener() {
                        @Override
                        public void success(String msg) {
                            update(null);
                        }

                        @Override
                        public void fail(String msg) {

                        }
                    });
                } else if (id == R.id.ll_like) {
                    mineLike(mineList.get(position), position);
                } else if (id == R.id.ll_collect) {
                    WorkUtils.collect(6, mineList.get(position).getId(), new ShareOrCollectListener() {
                        @Override
                        public void success(String msg) {
                            update(null);
                        }

                        @Override
                        public void fail(String msg) {

                        }
                    });
                }
            }
        });
        // Tapping a VR item opens VrActivity with the item as JSON under "info".
        vrAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                startActivity(VrActivity.class, "info", JSON.toJSONString(vrList.get(position)));
            }
        });
        vrAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                int id = view.getId();
                if (id == R.id.ll_share) {
                    // VR shares use the item's vrUrl as the picture as-is, with no DOMAIN_IMG
                    // prefix.
                    String pic = vrList.get(position).getVrUrl();
                    WorkUtils.share(7, vrList.get(position).getId(), vrList.get(position).getVrName(), vrList.get(position).getVrDesc(), pic, RoadshowActivity.this, new ShareOrCollectListener() {
                        @Override
                        public void success(String msg) {
                            update(null);
                        }

                        @Override
                        public void fail(String msg) {

                        }
                    });
                } else if (id == R.id.ll_like) {
                    // VR likes use a different flag and endpoints, handled in vrLike.
                    vrLike(vrList.get(position), position);
                } else if (id == R.id.ll_collect) {
                    WorkUtils.collect(7, vrList.get(position).getId(), new ShareOrCollectListener() {
                        @Override
                        public void success(String msg) {
                            update(null);
                        }

                        @Override
                        public void fail(String msg) {

                        }
                    });
                }
            }
        });
        // VR load-more sends the page value the last successful getVrData left behind.
        vrAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                param.put("page", page);
                getVrData();
            }
        }, rvVr);

        // The back arrow closes the screen.
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

    }

    /**
     * Fetches one page of VR items for tab 2, sending param as a plain map rather than a converted
     * body.
     */
    private void getVrData() {
        RtfUtils.getRtf().findCompanyVrList(param)
                .compose(Transformer.schedule())
                .subscribe(new WorkObserver<BaseMesBean>() {
                    @Override
                    public void doOnSubscribe(Disposable disposable) {

                    }

                    @Override
                    public void onFail(String msg) {
                        // On a failed request the load-more footer switches to its retry state;
                        // page is unchanged, so a retry asks for the same page again.
                        hideLoading();
                        vrAdapter.loadMoreFail();
                        toast(msg);
                    }

                    @Override
                    public void onSuccess(BaseMesBean success) {
                        hideLoading();
                        // A server-side rejection is only toasted; list contents and paging stay
                        // as they were.
                        if (!success.isSuccess()) {
                            toast(success.getMsg());
                            return;
                        }
                        // Replies that arrive after the user left the VR tab are dropped, so they
                        // can't overwrite the shared page counter or refill a hidden list.
                        if (chooseType != 2) {
                            return;
                        }

                        VrBean bean = JSON.parseObject(success.getObj().toString(), VrBean.class);
                        List<VrBean.ListDTO> temp = bean.getList();
                        // Page 1 replaces the list (refresh, tab switch, search); later pages
                        // append. Example: page 2 with 10 items after 10 on page 1 leaves vrList
                        // at 20.
                        if (page == 1) {
                            vrList.clear();
                            vrList.addAll(temp);
                            vrAdapter.notifyDataSetChanged();
                            vrAdapter.loadMoreComplete();
                        } else {
                            vrAdapter.loadMoreComplete();
                            vrList.addAll(temp);
                            vrAdapter.notifyDataSetChanged();
                        }

                        //是否有下一页
                        boolean hasMore = bean.getHasNextPage();
                        // With no next page the footer shows its end state and stops load-more;
                        // otherwise page++ prepares the following request.
                        if (!hasMore) {
                            vrAdapter.loadMoreEnd();
                        } else {
                            page++;
                        }
                    }
                });
    }


    /**
     * Fetches one page of company videos for tab 1, using the same paging flow as getVrData but
     * posting param as a converted body.
     */
    private void getData() {
        RtfUtils.getRtf().findCompanyVideoList(WorkUtils.convertMapToBody(param))
                .compose(Transformer.schedule())
                .subscribe(new WorkObserver<BaseMesBean>() {
                    @Override
                    public void doOnSubscribe(Disposable disposable) {

                    }

                    @Override
                    public void onFail(String msg) {
                        hideLoading();
                        // A failure puts the footer into retry; page is untouched, so the same
                        // page is requested again.
                        dataAdapter.loadMoreFail();
                        toast(msg);
                    }

                    @Override
                    public void onSuccess(BaseMesBean success) {
                        hideLoading();
                        if (!success.isSuccess()) {
                            toast(success.getMsg());
                            return;
                        }
                        // Drops replies that arrive after the user left the video tab.
                        if (chooseType != 1) {
                            return;
                        }
                        CompanyVideoBean bean = JSON.parseObject(success.getObj().toString(), CompanyVideoBean.class);
                        List<CompanyVideoBean.ListDTO> temp = bean.getList();
                        // First page replaces dataList, later pages append to it before the
                        // adapter is notified.
                        if (page == 1) {
                            dataList.clear();
                            dataList.addAll(temp);
                            dataAdapter.notifyDataSetChanged();
                            dataAdapter.loadMoreComplete();
                        } else {
                            dataAdapter.loadMoreComplete();
                            dataList.addAll(temp);
                            dataAdapter.notifyDataSetChanged();
                        }

                        //是否有下一页
                        boolean hasMore = bean.getHasNextPage();
                        // hasNextPage false ends load-more; true increments page, e.g. from 3 to
                        // 4, for the next scroll.
                        if (!hasMore) {
                            dataAdapter.loadMoreEnd();
                        } else {
                            page++;
                        }
                    }
                });

    }

    /**
     * Fetches one page for tab 3 from myAttentionVideoList, parsed into the same CompanyVideoBean
     * shape as tab 1.
     */
    private void getMine() {
        RtfUtils.getRtf().myAttentionVideoList(WorkUtils.convertMapToBody(param))
                .compose(Transformer.schedule())
                .subscribe(new WorkObserver<BaseMesBean>() {
                    @Override
                    public void doOnSubscribe(Disposable disposable) {

                    }

                    @Override
                    public void onFail(String msg) {
                        hideLoading();
                        // Failure leaves page unchanged so the footer's retry fetches the same
                        // page.
                        mineAdapter.loadMoreFail();
                        toast(msg);
                    }

                    @Override
                    public void onSuccess(BaseMesBean success) {
                        hideLoading();
                        if (!success.isSuccess()) {
                            toast(success.getMsg());
                            return;
                        }
                        // Drops replies that arrive after the user left the third tab.
                        if (chooseType != 3) {
                            return;
                        }
                        CompanyVideoBean bean = JSON.parseObject(success.getObj().toString(), CompanyVideoBean.class);
                        List<CompanyVideoBean.ListDTO> temp = bean.getList();
                        // Page 1 replaces mineList, later pages append.
                        if (page == 1) {
                            mineList.clear();
                            mineList.addAll(temp);
                            mineAdapter.notifyDataSetChanged();
                            mineAdapter.loadMoreComplete();
                        } else {
                            mineAdapter.loadMoreComplete();
                            mineList.addAll(temp);
                            mineAdapter.notifyDataSetChanged();
                        }

                        //是否有下一页
                        boolean hasMore = bean.getHasNextPage();
                        // Same end-or-advance rule as the other tabs, applied to mineAdapter.
                        if (!hasMore) {
                            mineAdapter.loadMoreEnd();
                        } else {
                            page++;
                        }
                    }
                });

    }


    @Override
    protected int layoutId() {
        return R.layout.activity_road_show;
    }


    /**
     * Registers with EventBus so update receives VideoEvent posts; onDestroy unregisters so a
     * destroyed activity stops receiving them.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Reloads page 1 of whichever tab is chosen, on the main thread; the event's contents are
     * never read, which lets the share and collect callbacks pass null.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void update(VideoEvent event) {
        page = 1;
        param.put("page", page);

        if (chooseType == 1) {
            getData();
        } else if (chooseType == 2) {
            getVrData();
        } else {
            getMine();
        }
    }

    /**
     * Tab headers switch tabs, the category row opens the menu, and the search button reloads the
     * current tab with the typed keyword.
     */
    @Override
    @OnClick({R.id.ll_video, R.id.ll_vr, R.id.ll_mine, R.id.tv_search, R.id.ll_clazz})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_clazz:
                colorDialog.show();
                break;
            case R.id.tv_search:
                // Resetting page first makes the search result replace the list instead of
                // appending.
                page = 1;
                param.put("page", page);
                // The keyword goes both at the top level of param and inside entity; it stays
                // there on later tab switches until another search overwrites it, and an empty box
                // sends an empty string.
                param.put("companyName", etKey.getText().toString());
                entity.put("companyName", etKey.getText().toString());
                if (chooseType == 1) {
                    getData();
                } else if (chooseType == 2) {
                    getVrData();
                } else {
                    getMine();
                }
                break;
            case R.id.ll_video:
                changeData(1);
                break;
            case R.id.ll_vr:
                changeData(2);
                break;
            case R.id.ll_mine:
                changeData(3);
                break;
        }

    }

    /**
     * Sets chooseType before fetching so the new tab's reply passes its tab check, resets page,
     * highlights the chosen header and fetches.
     */
    private void changeData(int i) {
        chooseType = i;
        page = 1;
        param.put("page", page);
        // The category row is shown for every tab here and hidden again only in the VR case.
        llClazz.setVisibility(View.VISIBLE);
        switch (i) {
            case 1:
                tvVideo.setTextColor(ColorUtils.getColor(R.color.black));
                tvVideo.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                viewVideo.setVisibility(View.VISIBLE);
                tvVr.setTextColor(ColorUtils.getColor(R.color.flexible_text_sup));
                tvVr.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                viewVr.setVisibility(View.INVISIBLE);
                tvMine.setTextColor(ColorUtils.getColor(R.color.flexible_text_sup));
                tvMine.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                viewMine.setVisibility(View.INVISIBLE);

                rvData.setVisibility(View.VISIBLE);
                rvVr.setVisibility(View.GONE);
                rvMine.setVisibility(View.GONE);
                getData();
                break;
            case 2:
                tvVideo.setTextColor(ColorUtils.getColor(R.color.flexible_text_sup));
                tvVideo.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                viewVideo.setVisibility(View.INVISIBLE);
                tvVr.setTextColor(ColorUtils.getColor(R.color.black));
                tvVr.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                viewVr.setVisibility(View.VISIBLE);
                tvMine.setTextColor(ColorUtils.getColor(R.color.flexible_text_sup));
                tvMine.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                viewMine.setVisibility(View.INVISIBLE);

                rvData.setVisibility(View.GONE);
                rvVr.setVisibility(View.VISIBLE);
                rvMine.setVisibility(View.GONE);
                // The VR tab hides the category selector, though any classification already in
                // entity is still sent with VR requests.
                llClazz.setVisibility(View.GONE);
                getVrData();
                break;
            case 3:
                tvVideo.setTextColor(ColorUtils.getColor(R.color.flexible_text_sup));
                tvVideo.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                viewVideo.setVisibility(View.INVISIBLE);
                tvVr.setTextColor(ColorUtils.getColor(R.color.flexible_text_sup));
                tvVr.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                viewVr.setVisibility(View.INVISIBLE);
                tvMine.setTextColor(ColorUtils.getColor(R.color.black));
                tvMine.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                viewMine.setVisibility(View.VISIBLE);

                rvData.setVisibility(View.GONE);
                rvVr.setVisibility(View.GONE);
                rvMine.setVisibility(View.VISIBLE);
                getMine();
                break;
        }
    }

    /**
     * Toggles a video-tab like. Logged-out users are sent to LoginFirstActivity and nothing is
     * requested.
     */
    public void videoLike(final CompanyVideoBean.ListDTO info, final int position) {
        if (UserKeeper.getInstance().getUserInfo() == null) {
            startActivity(LoginFirstActivity.class);
            return;
        }
        Observable<BaseMesBean> observable;
        // A currentUserLiked value of 1 calls likeCompanyVideo; any other value calls
        // dislikeCompanyVideo.
        if (info.getCurrentUserLiked() == 1) {
            observable = RtfUtils.getRtf().likeCompanyVideo(info.getId());
        } else {
            observable = RtfUtils.getRtf().dislikeCompanyVideo(info.getId());
        }
        observable.compose(Transformer.schedule())
                .subscribe(new WorkObserver<BaseMesBean>() {
                    @Override
                    public void doOnSubscribe(Disposable disposable) {

                    }

                    @Override
                    public void onFail(String msg) {
                        toast(msg);
                    }

                    @Override
                    public void onSuccess(BaseMesBean success) {
                        if (!success.isSuccess()) {
                            toast(success.getMsg());
                            return;
                        }

                        // The item is changed in place only after the server accepts. Example:
                        // flag 1 and likenum 5 becomes flag 2 and likenum 6; flag 2 and likenum 6
                        // becomes flag 1 and likenum 5.
                        if (info.getCurrentUserLiked() == 1) {
                            info.setCurrentUserLiked(2);
                            info.setLikenum(info.getLikenum() + 1);
                        } else {
                            info.setCurrentUserLiked(1);
                            info.setLikenum(info.getLikenum() - 1);
                        }
                        // Only the clicked cell is redrawn, using the position captured at click
                        // time.
                        dataAdapter.notifyItemChanged(position);
                    }
                });

    }

    /**
     * Same toggle as videoLike, for items in the third tab, refreshing mineAdapter.
     */
    public void mineLike(final CompanyVideoBean.ListDTO info, final int position) {
        if (UserKeeper.getInstance().getUserInfo() == null) {
            startActivity(LoginFirstActivity.class);
            return;
        }
        Observable<BaseMesBean> observable;
        if (info.getCurrentUserLiked() == 1) {
            observable = RtfUtils.getRtf().likeCompanyVideo(info.getId());
        } else {
            observable = RtfUtils.getRtf().dislikeCompanyVideo(info.getId());
        }
        observable.compose(Transformer.schedule())
                .subscribe(new WorkObserver<BaseMesBean>() {
                    @Override
                    public void doOnSubscribe(Disposable disposable) {

                    }

                    @Override
                    public void onFail(String msg) {
                        toast(msg);
                    }

                    @Override
                    public void onSuccess(BaseMesBean success) {
                        if (!success.isSuccess()) {
                            toast(success.getMsg());
                            return;
                        }

                        // Flag 1 becomes 2 with one more like; any other flag becomes 1 with one
                        // fewer.
                        if (info.getCurrentUserLiked() == 1) {
                            info.setCurrentUserLiked(2);
                            info.setLikenum(info.getLikenum() + 1);
                        } else {
                            info.setCurrentUserLiked(1);
                            info.setLikenum(info.getLikenum() - 1);
                        }
                        mineAdapter.notifyItemChanged(position);
                    }
                });

    }

    /**
     * Toggles a VR like, posting the logged-in user's id and the item id as a body.
     */
    public void vrLike(final VrBean.ListDTO info, final int position) {
        if (UserKeeper.getInstance().getUserInfo() == null) {
            startActivity(LoginFirstActivity.class);
            return;
        }
        Observable<BaseMesBean> observable;

        Map<String, Object> params = WorkUtils.simpleParam();
        params.put("userId", UserKeeper.getInstance().getUserInfo().getId());
        params.put("id", info.getId());
        // isSupport 0 calls giveLikeCompanyVr; any other value calls unGiveLikeCompanyVr.
        if (info.getIsSupport() == 0) {
            observable = RtfUtils.getRtf().giveLikeCompanyVr(WorkUtils.convertMapToBody(params));
        } else {
            observable = RtfUtils.getRtf().unGiveLikeCompanyVr(WorkUtils.convertMapToBody(params));
        }
        observable.compose(Transformer.schedule())
                .subscribe(new WorkObserver<BaseMesBean>() {
                    @Override
                    public void doOnSubscribe(Disposable disposable) {

                    }

                    @Override
                    public void onFail(String msg) {
                        toast(msg);
                    }

                    @Override
                    public void onSuccess(BaseMesBean success) {
                        if (!success.isSuccess()) {
                            toast(success.getMsg());
                            return;
                        }

                        // On success the item flips locally. Example: isSupport 0 and supportNo 3
                        // becomes 1 and 4; isSupport 1 and supportNo 4 becomes 0 and 3.
                        if (info.getIsSupport() == 1) {
                            info.setIsSupport(0);
                            info.setSupportNo(info.getSupportNo() - 1);
                        } else {
                            info.setIsSupport(1);
                            info.setSupportNo(info.getSupportNo() + 1);
                        }
                        vrAdapter.notifyItemChanged(position);
                    }
                });

    }

    /**
     * Loads the "videoClassification" categories into the category menu and wires what a pick
     * does.
     */
    private void videoInfo() {
        RtfUtils.getRtf().selectListByType("videoClassification")
                .compose(Transformer.schedule())
                .subscribe(new WorkObserver<BaseMesBean>() {
                    @Override
                    public void doOnSubscribe(Disposable disposable) {

                    }

                    @Override
                    public void onFail(String msg) {
                        hideLoading();
                        toast(msg);
                    }

                    @Override
                    public void onSuccess(BaseMesBean success) {
                        hideLoading();
                        if (!success.isSuccess()) {
                            toast(success.getMsg());
                            return;
                        }
                        // The reply's obj is parsed as an array; each entry contributes its
                        // paramName as a label and its id as the filter value.
                        typeList = JSON.parseArray(success.getObj().toString(), PayVipBean.class);
                        List<String> colorNameList = new ArrayList<>();
                        // "全部" is inserted first, so menu item 0 means no category filter and item
                        // n maps to typeList entry n - 1.
                        colorNameList.add("全部");
                        for (PayVipBean info : typeList) {
                            colorNameList.add(info.getParamName());
                        }
                        // Adds the labels to the dialog built in initView.
                        colorDialog.addItems(colorNameList.toArray(new String[colorNameList.size()]),
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                        tvClazz.setText(colorNameList.get(which));
                                        // A pick resets page so the filtered result replaces the
                                        // list.
                                        page = 1;
                                        param.put("page", page);
                                        // Index 0 removes the classification key; any other index
                                        // stores the category id. Example: which 2 stores
                                        // typeList.get(1).getId().
                                        if (which == 0) {
                                            entity.remove("classification");
                                        } else {
                                            entity.put("classification",typeList.get(which-1).getId());

                                        }
                                        // The current tab is refetched with the new filter.
                                        if(chooseType==1) {
                                            getData();
                                        } else if(chooseType==2){
                                            getVrData();
                                        }else{
                                            getMine();
                                        }
                                    }
                                });
                    }
                });
    }
}
