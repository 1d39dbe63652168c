/*
 * Shows a company's roadshow videos and VR items in two tabbed, paged grids, either for the
 * logged-in user's own company (no "info" extra) or for another company parsed from the "info"
 * JSON extra. initData builds one request map, param, with page, entId and a nested entity map,
 * and both getData and getVrData send it. changeData sets chooseType, resets page to 1 and loads
 * the chosen tab. Each loader replaces its list on page 1, appends on later pages and advances
 * page while the server reports more. Item taps drive like, collect, share and delete requests; a
 * category dialog and a VideoEvent both reload from page 1.
 */
package com.nordator.credit.ui.activity.mine;

import android.content.DialogInterface;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.ColorUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;
import com.nordator.credit.R;
import com.nordator.credit.app.BaseMesBean;
import com.nordator.credit.app.WorkToolBarActivity;
import com.nordator.credit.bean.CompanyBean;
import com.nordator.credit.bean.CompanyVideoBean;
import com.nordator.credit.bean.PayVipBean;
import com.nordator.credit.bean.UserBean;
import com.nordator.credit.bean.VrBean;
import com.nordator.credit.bean.listener.ShareOrCollectListener;
import com.nordator.credit.model.event.VideoEvent;
import com.nordator.credit.retrofit.ApiService;
import com.nordator.credit.retrofit.RtfUtils;
import com.nordator.credit.retrofit.WorkObserver;
import com.nordator.credit.ui.activity.VideoActivity;
import com.nordator.credit.ui.activity.VrActivity;
import com.nordator.credit.ui.activity.user.LoginFirstActivity;
import com.nordator.credit.ui.adapter.MineRoadShowAdapter;
import com.nordator.credit.ui.adapter.MineVrAdapter;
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
 * 企业路演视频与VR列表
 */
public class MineRoadshowActivity extends WorkToolBarActivity {

    @BindView(R.id.iv_logo)
    ImageView ivLogo;
    @BindView(R.id.rv_data)
    RecyclerView rvData;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.ll_clazz)
    LinearLayout llClazz;

    @BindView(R.id.tv_video)
    TextView tvVideo;
    @BindView(R.id.view_video)
    View viewVideo;

    @BindView(R.id.tv_vr)
    TextView tvVr;
    @BindView(R.id.view_vr)
    View viewVr;

    @BindView(R.id.iv_add)
    ImageView ivAdd;
    private MineRoadShowAdapter dataAdapter;
    /**
     * Backing list handed to dataAdapter, so it is changed in place and then the adapter is
     * notified, never replaced.
     */
    private List<CompanyVideoBean.ListDTO> dataList;
    /**
     * Raw "info" extra; empty or absent means the own-company view, and getData checks it again to
     * pick the endpoint.
     */
    private String data;
    private boolean isMine;
    /**
     * One page counter shared by the video and VR tabs; set back to 1 on tab switch, filter change
     * and VideoEvent, and advanced only when a response reports a next page.
     */
    private int page = 1;
    /**
     * Request map sent by both loaders; holds page, entId, approveStatus for another company, and
     * the nested entity map under "entity".
     */
    private Map<String, Object> param;
    private String companyId;
    private List<PayVipBean> typeList;

    /**
     * Nested filter map stored inside param by reference, so a later put or remove (such as
     * classification) takes effect on the next request without re-adding it to param.
     */
    private HashMap<Object, Object> entity;
    @BindView(R.id.tv_clazz)
    TextView tvClazz;
    /**
     * Category picker; it has no items until videoInfo's request succeeds and adds them.
     */
    private QMUIDialog.MenuDialogBuilder colorDialog;

    @BindView(R.id.ll_video)
    LinearLayout llVideo;
    @BindView(R.id.ll_vr)
    LinearLayout llVr;
    @BindView(R.id.ll_roadshow)
    LinearLayout llRoadshow;

    @BindView(R.id.rv_vr)
    RecyclerView rvVr;
    private MineVrAdapter vrAdapter;
    private List<VrBean.ListDTO> vrList;
    /**
     * 1 for the video tab, 2 for the VR tab; stays 0 until the first changeData call in initData.
     */
    private int chooseType;

    @Override
    protected int layoutId() {
        return R.layout.acitivty_mine_roadshow;
    }


    @Override
    protected void initView() {
        ButterKnife.bind(this);
        // Two spans, orientation 1 (vertical), not reversed; the VR grid below uses the same
        // layout.
        rvData.setLayoutManager(new GridLayoutManager(this, 2, 1, false));
        rvVr.setLayoutManager(new GridLayoutManager(this, 2, 1, false));

        colorDialog = DialogUtils.listDialog(this);

        // The category request is asynchronous; its click handler only uses param and entity when
        // the user picks an item.
        videoInfo();
    }

    @Override
    protected void initData() {
        param = WorkUtils.pageKey();
        page = 1;
        param.put("page", page);
        entity = new HashMap<>();
        data = getIntent().getStringExtra("info");
        // No "info" extra selects the own-company mode: company name, logo and id come from the
        // stored user, and userId is added to the filter.
        if (TextUtils.isEmpty(data)) {
            //我的列表
            isMine = true;
            UserBean userInfo = UserKeeper.getInstance().getUserInfo();
            companyId = userInfo.getCompanyId();
            tvName.setText(userInfo.getCompanyName());

            if (!TextUtils.isEmpty(userInfo.getCompanyPic())) {
                Glide.with(this).load(WorkUtils.covertImgUrl(userInfo.getCompanyPic())).into(ivLogo);

            }
            // Only the own-company view shows the add button.
            ivAdd.setVisibility(View.VISIBLE);
            entity.put("userId", userInfo.getId());
            entity.put("companyId", companyId);
            param.put("entId", companyId);

        } else {
            //点击进来的是他人企业
            isMine = false;
            // Another company's view parses the extra as CompanyBean and also sends approveStatus
            // "2", which the own-company request leaves out.
            CompanyBean bean = JSON.parseObject(data, CompanyBean.class);
            tvName.setText(bean.getEntname());
            companyId = bean.getEntid();
            if (bean.getEntLog() != null) {
                Glide.with(this).load(WorkUtils.covertImgUrl(bean.getEntLog())).into(ivLogo);
            }
            ivAdd.setVisibility(View.GONE);
            param.put("entId", bean.getEntid());
            param.put("approveStatus", "2");
            entity.put("companyId", companyId);
        }
        // Done after both branches so entity holds companyId (and userId in own mode) before it is
        // attached.
        param.put("entity", entity);
        dataList = new ArrayList<>();
        // isMine is passed through to both adapters unchanged.
        dataAdapter = new MineRoadShowAdapter(R.layout.item_mine_road_show, dataList, isMine);
        dataAdapter.bindToRecyclerView(rvData);
        dataAdapter.setEmptyView(R.layout.view_empty_content, rvData);

        vrList = new ArrayList<>();
        vrAdapter = new MineVrAdapter(R.layout.item_mine_road_show, vrList, isMine);
        vrAdapter.bindToRecyclerView(rvVr);
        vrAdapter.setEmptyView(R.layout.view_empty_content, rvVr);

        // Any non-empty "position" extra opens the VR tab; its value is not otherwise read.
        String type = getIntent().getStringExtra("position");
        if (!TextUtils.isEmpty(type)) {
            changeData(2);
        } else {
            changeData(1);
        }
    }

    @Override
    protected void initEvent() {
        dataAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The tapped item travels to VideoActivity as a JSON string under "info".
                startActivity(VideoActivity.class, "info", JSON.toJSONString(dataList.get(position)));
            }
        });

        dataAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.ll_collect:
                        // Collect uses type code 6 for videos (7 is used for VR below); on success
                        // getData reruns with param as it stands at that moment.
                        WorkUtils.collect(6, dataList.get(position).getId(), new ShareOrCollectListener() {
                            @Override
                            public void success(String id) {
                                getData();
                            }

                            @Override
                            public void fail(String msg) {

                            }
                        });
                        break;
                    case R.id.ll_like:
                        videoLike(dataList.get(position), position);
                        break;
                    case R.id.ll_share:
                        // The share image is DOMAIN_IMG plus the first attachment's file path, so
                        // an item with no attachments throws here.
                        String url = ApiService.DOMAIN_IMG + dataList.get(position).getBaseAttachments().get(0).getFilePath();
                        WorkUtils.share(6, dataList.get(position).getId(), dataList.get(position).getVideoName(), dataList.get(position).getVideoDesc(), url, MineRoadshowActivity.this, new ShareOrCollectListener() {
                            @Override
                            public void success(String id) {
                                getData();
                            }

                            @Override
                            public void fail(String msg) {

                            }
                        });
                        break;
                    case R.id.tv_delete:
                        // Only the confirm action deletes; the item id and position are taken when
                        // confirm is tapped.
                        DialogUtils.okAndCancelDialog(MineRoadshowActivity.this).setMessage("确认删除").setTitle("提示")
                                .addAction("取消", new QMUIDialogAction.ActionListener() {
                                    @Override
                                    public void onClick(QMUIDialog dialog, int index) {
                                        dialog.dismiss();
                                    }
                                })
                                .addAction("确定", new QMUIDialogAction.ActionListener() {
                                    @Override
                                    public void onClick(QMUIDialog dialog, int index) {
                                        dialog.dismiss();
                                        delete(dataList.get(position).getId(), position);
                                    }
                                })
                                .show();
                        break;
                }
            }
        });

        dataAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // page already holds the next page number, advanced by the last successful load,
                // so it is written into param just before fetching.
                param.put("page", page);
                getData();
            }
        }, rvData);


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
                    case R.id.ll_collect:
                        WorkUtils.collect(7, vrList.get(position).getId(), new ShareOrCollectListener() {
                            @Override
                            public void success(String id) {
                                getVrData();
                            }

                            @Override
                            public void fail(String msg) {

                            }
                        });
                        break;
                    case R.id.ll_like:
                        vrLike(vrList.get(position), position);
                        break;
                    case R.id.ll_share:
                        // VR shares use the item's vrUrl as is, without the image domain prefix.
                        String url = vrList.get(position).getVrUrl();
                        WorkUtils.share(7, vrList.get(position).getId(), vrList.get(position).getVrName(), vrList.get(position).getVrDesc(), url, MineRoadshowActivity.this, new ShareOrCollectListener() {
                            @Override
                            public void success(String id) {
                                getVrData();
                            }

                            @Override
                            public void fail(String msg) {

                            }
                        });
                        break;
                    case R.id.tv_delete:
                        DialogUtils.okAndCancelDialog(MineRoadshowActivity.this).setMessage("确认删除").setTitle("提示")
                                .addAction("取消", new QMUIDialogAction.ActionListener() {
                                    @Override
                                    public void onClick(QMUIDialog dialog, int index) {
                                        dialog.dismiss();
                                    }
                                })
                                .addAction("确定", new QMUIDialogAction.ActionListener() {
                                    @Override
                                    public void onClick(QMUIDialog dialog, int index) {
                                        dialog.dismiss();
                                        deleteVr(vrList.get(position).getId(), position);
                                    }
                                })
                                .show();
                        break;
                }
            }
        });

        vrAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The VR list pages through the same page counter and param map as the video list.
                param.put("page", page);
                getVrData();
            }
        }, rvVr);

        ivAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // chooseType is passed as a string "1" or "2", so the add screen opens for the tab
                // currently shown.
                startActivity(RoadshowAddActivity.class, "type", chooseType + "");
            }
        });
    }

    /**
     * Sends a one-element id list as the request body; on success the row at the tapped position
     * is removed and only that row is animated out.
     */
    private void delete(String id, int position) {
        List<String> list = new ArrayList<>();
        list.add(id);
        RtfUtils.getRtf().deleteCompanyVideo(WorkUtils.convertListToBody(list)).compose(Transformer.<BaseMesBean>schedule()).subscribe(new WorkObserver<BaseMesBean>() {
            @Override
            public void doOnSubscribe(Disposable d) {

            }

            @Override
            public void onFail(String msg) {
                hideLoading();
                toast(msg);
            }

            @Override
            public void onSuccess(BaseMesBean data) {
                hideLoading();
                if (!data.isSuccess()) {
                    toast(data.getMsg());
                    return;
                }
                toast("删除成功");
                dataList.remove(position);
                dataAdapter.notifyItemRemoved(position);
            }
        });
    }


    /**
     * Same flow as delete, but against the VR delete endpoint and vrList.
     */
    private void deleteVr(String id, int position) {
        List<String> list = new ArrayList<>();
        list.add(id);
        RtfUtils.getRtf().deleteCompanyVr(WorkUtils.convertListToBody(list)).compose(Transformer.<BaseMesBean>schedule()).subscribe(new WorkObserver<BaseMesBean>() {
            @Override
            public void doOnSubscribe(Disposable d) {

            }

            @Override
            public void onFail(String msg) {
                hideLoading();
                toast(msg);
            }

            @Override
            public void onSuccess(BaseMesBean data) {
                hideLoading();
                if (!data.isSuccess()) {
                    toast(data.getMsg());
                    return;
                }
                toast("删除成功");
                vrList.remove(position);
                vrAdapter.notifyItemRemoved(position);
            }
        });
    }


    /**
     * Own-company mode calls the per-user video endpoint and other companies the general one; both
     * receive param converted to a body.
     */
    private void getData() {
        Observable<BaseMesBean> observable;
        if (TextUtils.isEmpty(data)) {
            //我的列表
            observable = RtfUtils.getRtf().findCompanyVideoListByUser(WorkUtils.convertMapToBody(param));
        } else {
            //他人的列表
            observable = RtfUtils.getRtf().findCompanyVideoList(WorkUtils.convertMapToBody(param));
        }
        observable.compose(Transformer.<BaseMesBean>schedule()).subscribe(new WorkObserver<BaseMesBean>() {
            @Override
            public void doOnSubscribe(Disposable d) {

            }

            @Override
            public void onFail(String msg) {
                hideLoading();
                toast(msg);
                // loadMoreFail only applies past page 1, because page 1 loads come from
                // changeData, the filter or events rather than the load-more footer.
                if (page > 1) {
                    dataAdapter.loadMoreFail();
                }
            }

            @Override
            public void onSuccess(BaseMesBean data) {
                hideLoading();
                if (!data.isSuccess()) {
                    toast(data.getMsg());
                    if (page > 1) {
                        dataAdapter.loadMoreFail();
                    }
                    return;
                }
                // A response arriving after the user switched to the VR tab is dropped, so the
                // hidden video list is not changed.
                if (chooseType != 1) {
                    return;
                }
                CompanyVideoBean javaBean = JSON.parseObject(data.getObj().toString(), CompanyVideoBean.class);
                List<CompanyVideoBean.ListDTO> newData = javaBean.getList();
                // Page 1 replaces the list, later pages append; e.g. page 1 returns 10 items with
                // a next page, page becomes 2, and the next load-more appends page 2's items to
                // those 10.
                if (page == 1) {
                    dataList.clear();
                    dataList.addAll(newData);
                    dataAdapter.notifyDataSetChanged();
                    dataAdapter.loadMoreComplete();
                } else {
                    dataAdapter.loadMoreComplete();
                    dataList.addAll(newData);
                    dataAdapter.notifyDataSetChanged();
                }
                // loadMoreEnd(true) hides the end-of-list footer; the VR list below calls
                // loadMoreEnd() and keeps it visible.
                if (!javaBean.getHasNextPage()) {
                    //没有更多的数据了
                    dataAdapter.loadMoreEnd(true);
                } else {
                    page++;
                }
            }
        });
    }

    /**
     * Both modes call the same VR endpoint and pass the param map itself rather than a converted
     * body.
     */
    private void getVrData() {
        Observable<BaseMesBean> observable;
        if (TextUtils.isEmpty(data)) {
            //我的列表
            observable = RtfUtils.getRtf().findCompanyVrList(param);
        } else {
            //他人的列表
            observable = RtfUtils.getRtf().findCompanyVrList(param);
        }
        observable.compose(Transformer.<BaseMesBean>schedule()).subscribe(new WorkObserver<BaseMesBean>() {
            @Override
            public void doOnSubscribe(Disposable d) {

            }

            @Override
            public void onFail(String msg) {
                hideLoading();
                toast(msg);
                if (page > 1) {
                    vrAdapter.loadMoreFail();
                }
            }

            @Override
            public void onSuccess(BaseMesBean data) {
                hideLoading();
                if (!data.isSuccess()) {
                    toast(data.getMsg());
                    if (page > 1) {
                        vrAdapter.loadMoreFail();
                    }
                    return;
                }
                // Dropped only when the video tab is active, so a response with chooseType still 0
                // is applied.
                if (chooseType == 1) {
                    return;
                }
                VrBean javaBean = JSON.parseObject(data.getObj().toString(), VrBean.class);
                List<VrBean.ListDTO> newData = javaBean.getList();
                if (page == 1) {
                    vrList.clear();
                    vrList.addAll(newData);
                    vrAdapter.notifyDataSetChanged();
                    vrAdapter.loadMoreComplete();
                } else {
                    vrAdapter.loadMoreComplete();
                    vrList.addAll(newData);
                    vrAdapter.notifyDataSetChanged();
                }
                if (!javaBean.getHasNextPage()) {
                    //没有更多的数据了
                    vrAdapter.loadMoreEnd();
                } else {
                    page++;
                }
            }
        });
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here and unregistered in onDestroy so update receives VideoEvent only while
        // the activity exists.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * 收到视频事件后从第一页重新加载当前列表
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void update(VideoEvent videoEvent) {
        // Restarts paging so the reload replaces the current tab's list instead of appending.
        page = 1;
        param.put("page", page);
        if (chooseType == 1) {
            //视频
            getData();

        } else {
            //vr
            getVrData();
        }

    }


    @OnClick({R.id.ll_vr, R.id.ll_video, R.id.ll_clazz})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_video:
                //视频
                changeData(1);
                break;
            case R.id.ll_vr:
                //vr
                changeData(2);
                break;
            case R.id.ll_clazz:
                colorDialog.show();
                break;
        }
    }

    /**
     * Styles the selected tab bold and black and the other tab normal with its underline hidden,
     * then loads from page 1; a value other than 1 or 2 only sets chooseType and page.
     */
    private void changeData(int i) {
        chooseType = i;
        page = 1;
        param.put("page", page);
        switch (i) {
            case 1:
                tvVideo.setTextColor(ColorUtils.getColor(R.color.black));
                tvVideo.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                viewVideo.setVisibility(View.VISIBLE);
                tvVr.setTextColor(ColorUtils.getColor(R.color.flexible_text_sup));
                tvVr.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                viewVr.setVisibility(View.INVISIBLE);

                // Shows the video section and hides the VR grid; case 2 does the reverse.
                llRoadshow.setVisibility(View.VISIBLE);
                rvVr.setVisibility(View.GONE);
                getData();
                break;
            case 2:
                tvVideo.setTextColor(ColorUtils.getColor(R.color.flexible_text_sup));
                tvVideo.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                viewVideo.setVisibility(View.INVISIBLE);
                tvVr.setTextColor(ColorUtils.getColor(R.color.black));
                tvVr.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                viewVr.setVisibility(View.VISIBLE);

                llRoadshow.setVisibility(View.GONE);
                rvVr.setVisibility(View.VISIBLE);
                getVrData();
                break;
        }
    }

    /**
     * Without a logged-in user it opens the login screen and sends nothing.
     */
    public void videoLike(CompanyVideoBean.ListDTO data, int position) {

        if (UserKeeper.getInstance().getUserInfo() == null) {
            //未登录
            startActivity(LoginFirstActivity.class);
            return;
        }
        Observable<BaseMesBean> observable;
        // currentUserLiked 1 sends the like request, any other value sends the dislike request.
        if (data.getCurrentUserLiked().intValue() == 1) {
            observable = RtfUtils.getRtf().likeCompanyVideo(data.getId());
        } else {
            observable = RtfUtils.getRtf().dislikeCompanyVideo(data.getId());
        }
        observable.compose(Transformer.<BaseMesBean>schedule()).subscribe(new WorkObserver<BaseMesBean>() {
            @Override
            public void doOnSubscribe(Disposable d) {

            }

            @Override
            public void onFail(String msg) {
                toast(msg);
            }

            @Override
            public void onSuccess(BaseMesBean data1) {
                if (!data1.isSuccess()) {
                    toast(data1.getMsg());
                    return;
                }

                // data still holds the state from before the request, so this takes the same
                // branch as the request: e.g. currentUserLiked 1 and likenum 5 become 2 and 6, and
                // 2 with likenum 6 becomes 1 with 5.
                if (data.getCurrentUserLiked().intValue() == 1) {
                    data.setCurrentUserLiked(2);
                    data.setLikenum(data.getLikenum() + 1);
                } else {
                    data.setCurrentUserLiked(1);
                    data.setLikenum(data.getLikenum() - 1);
                }
                dataAdapter.notifyItemChanged(position);
            }
        });
    }


    /**
     * Without a logged-in user it opens the login screen and sends nothing.
     */
    public void vrLike(VrBean.ListDTO data, int position) {
        if (UserKeeper.getInstance().getUserInfo() == null) {
            //未登录
            startActivity(LoginFirstActivity.class);
            return;
        }

        // Body carries the current user's id and the VR item id.
        Map<String, Object> map = WorkUtils.simpleParam();
        map.put("userId", UserKeeper.getInstance().getUserInfo().getId());
        map.put("id", data.getId());


        Observable<BaseMesBean> observable;
        // isSupport 0 sends the like request, any other value sends the un-like request.
        if (data.getIsSupport().intValue() == 0) {
            observable = RtfUtils.getRtf().giveLikeCompanyVr(WorkUtils.convertMapToBody(map));
        } else {
            observable = RtfUtils.getRtf().unGiveLikeCompanyVr(WorkUtils.convertMapToBody(map));
        }
        observable.compose(Transformer.<BaseMesBean>schedule()).subscribe(new WorkObserver<BaseMesBean>() {

            @Override
            public void doOnSubscribe(Disposable d) {

            }

            @Override
            public void onFail(String msg) {
                toast(msg);
            }

            @Override
            public void onSuccess(BaseMesBean data1) {
                if (!data1.isSuccess()) {
                    toast(data1.getMsg());
                    return;
                }

                // e.g. isSupport 0 with supportNo 3 becomes 1 and 4; isSupport 1 with supportNo 4
                // becomes 0 and 3.
                if (data.getIsSupport().intValue() == 1) {
                    data.setIsSupport(0);
                    data.setSupportNo(data.getSupportNo() - 1);
                } else {
                    data.setIsSupport(1);
                    data.setSupportNo(data.getSupportNo() + 1);
                }
                vrAdapter.notifyItemChanged(position);
            }
        });
    }


    private void videoInfo() {
        //获取视频分类
        RtfUtils.getRtf().selectListByType("videoClassification").compose(Transformer.<BaseMesBean>schedule()).subscribe(new WorkObserver<BaseMesBean>() {
            @Override
            public void doOnSubscribe(Disposable d) {

            }

            @Override
            public void onFail(String msg) {
                hideLoading();
                toast(msg);
            }

            @Override
            public void onSuccess(BaseMesBean data) {
                hideLoading();
                if (!data.isSuccess()) {
                    toast(data.getMsg());
                    return;
                }
                typeList = JSON.parseArray(data.getObj().toString(), PayVipBean.class);
                List<String> colorNameList = new ArrayList<>();
                // "全部" is inserted at index 0, so picker index which maps to typeList[which - 1];
                // e.g. which 2 selects typeList[1].
                colorNameList.add("全部");
                for (PayVipBean bean1 : typeList) {
                    colorNameList.add(bean1.getParamName());
                }
                colorDialog.addItems(colorNameList.toArray(new String[colorNameList.size()]), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        tvClazz.setText(colorNameList.get(which));
                        page = 1;
                        param.put("page", page);
                        if (which == 0) {
                            //全部
                            entity.remove("classification");
                        } else {
                            entity.put("classification", typeList.get(which - 1).getId());
                        }
                        // Always reloads the video list; while the VR tab is active getData's
                        // result is dropped by its chooseType check.
                        getData();
                    }
                });
            }
        });
    }

}
