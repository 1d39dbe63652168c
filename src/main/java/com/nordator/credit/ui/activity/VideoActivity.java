/*
 * Shows one company video, passed in as JSON under the "info" intent extra, with its title,
 * description, logo and like count, and lets a signed-in user toggle a like. initData reads the
 * views that initView binds, so binding has to happen first. Playback is set up only after the
 * storage permission request succeeds and the item has an attachment, and all players are released
 * when the screen pauses. The parsed info object holds the only copy of the liked state. Its flag
 * picks which like request onClick sends, and on success onClick flips the flag, adjusts the
 * count, redraws and posts a VideoEvent.
 */
package com.nordator.credit.ui.activity;

import android.Manifest;
import android.content.pm.ActivityInfo;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jzvd.Jzvd;
import cn.jzvd.JzvdStd;

import com.alibaba.fastjson.JSON;
import com.nordator.credit.R;
import com.nordator.credit.app.BaseMesBean;
import com.nordator.credit.app.WorkBaseActivity;
import com.nordator.credit.bean.CompanyVideoBean;
import com.nordator.credit.model.event.VideoEvent;
import com.nordator.credit.retrofit.ApiService;
import com.nordator.credit.retrofit.RtfUtils;
import com.nordator.credit.retrofit.WorkObserver;
import com.nordator.credit.ui.activity.user.LoginFirstActivity;
import com.nordator.credit.util.GlideUtils;
import com.nordator.credit.util.UserKeeper;
import com.nordator.credit.util.WorkUtils;
import com.tbruyelle.rxpermissions2.RxPermissions;

import flexible.xd.android_base.network.rtfhttp.Transformer;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import org.greenrobot.eventbus.EventBus;

public class VideoActivity extends WorkBaseActivity {

    @BindView(R.id.vd_content)
    JzvdStd vdContent;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_desc)
    TextView tvDesc;
    @BindView(R.id.iv_head)
    ImageView ivHead;
    /**
     * Parsed once in initData and changed in place by onClick after each successful like or
     * unlike, so the icon and count always come from this object.
     */
    private CompanyVideoBean.ListDTO info;
    @BindView(R.id.iv_collect)
    ImageView ivCollect;
    @BindView(R.id.tv_count)
    TextView tvCount;


    @Override
    protected void initView() {
        ButterKnife.bind(this);

    }

    @Override
    protected void initData() {
        // Every later read of info, including those in onClick, depends on this parse producing an
        // object.
        info = JSON.parseObject(getIntent().getStringExtra("info"), CompanyVideoBean.ListDTO.class);
        tvTitle.setText(info.getVideoName());
        tvCount.setText("" + info.getLikenum());
        tvDesc.setText(info.getVideoDesc());
        GlideUtils.circleImg(ivHead, WorkUtils.covertImgUrl(info.getEntLog()));
        // A currentUserLiked of 1 shows road_show_collect and any other value shows
        // road_show_collected; onClick uses the same test to choose its request.
        GlideUtils.getRequest().load(info.getCurrentUserLiked() == 1 ? R.mipmap.road_show_collect : R.mipmap.road_show_collected).into(ivCollect);

        // This is a static setting on Jzvd, so it applies to every Jzvd player in the process, not
        // just this one.
        Jzvd.NORMAL_ORIENTATION = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
        RxPermissions rxPermission = new RxPermissions(this);
        // The subscriber receives one boolean, which is true only when every requested permission
        // is granted.
        rxPermission.request(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(b -> {
                    if (b) {
                        // With no attachment the text and images stay filled in, but no player is
                        // set up and nothing plays.
                        if (info.getBaseAttachments() == null || info.getBaseAttachments().size() == 0) return;
                        // Only the first attachment is played; its path is appended to the image
                        // domain to form the video address.
                        String url = ApiService.DOMAIN_IMG + info.getBaseAttachments().get(0).getFilePath();
                        vdContent.setUp(url, "", 1);
                        vdContent.startVideoAfterPreloading();
                    } else {
                        toast("您需要开启存储权限！");
                    }
                });
        // The player's own back button closes the whole screen instead of only leaving the player.
        vdContent.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });


    }

    @Override
    public void onBackPressed() {
        // When the player handles the back press itself, the activity stays open.
        if (Jzvd.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Releasing all players here stops playback whenever the screen leaves the foreground.
        Jzvd.releaseAllVideos();
    }

    @Override
    protected void initEvent() {

    }

    @Override
    protected int layoutId() {
        return R.layout.avtivity_video;
    }

    @OnClick({R.id.iv_collect})
    public void onClick() {
        // Without a stored user, the tap opens the login screen and sends no request.
        if (UserKeeper.getInstance().getUserInfo() == null) {
            startActivity(LoginFirstActivity.class);
            return;
        }
        Observable<BaseMesBean> observable;
        // A flag of 1 sends likeCompanyVideo and any other value sends dislikeCompanyVideo, both
        // keyed by the video id.
        observable = info.getCurrentUserLiked() == 1 ? RtfUtils.getRtf().likeCompanyVideo(info.getId()) : RtfUtils.getRtf().dislikeCompanyVideo(info.getId());
        observable.compose(Transformer.schedule()).subscribe(new WorkObserver<BaseMesBean>() {
            @Override
            public void doOnSubscribe(Disposable d) {
            }

            @Override
            public void onSuccess(BaseMesBean baseMesBean) {
                if (!baseMesBean.isSuccess()) {
                    toast(baseMesBean.getMsg());
                    return;
                }
                toast(baseMesBean.getMsg());
                // The flag changes only after the server reports success. For example, flag 1 with
                // likenum 5 becomes flag 2 with 6, and tapping again takes it back to flag 1 with
                // 5.
                if (info.getCurrentUserLiked() == 1) {
                    info.setCurrentUserLiked(2);
                    info.setLikenum(info.getLikenum() + 1);
                } else {
                    info.setCurrentUserLiked(1);
                    info.setLikenum(info.getLikenum() - 1);
                }
                GlideUtils.getRequest().load(info.getCurrentUserLiked() == 1 ? R.mipmap.road_show_collect : R.mipmap.road_show_collected).into(ivCollect);
                tvCount.setText("" + info.getLikenum());
                // Other screens subscribed to VideoEvent can use this to refresh their lists.
                EventBus.getDefault().post(new VideoEvent());

            }

            @Override
            public void onFail(String msg) {
                toast(msg);
            }
        });
    }
}
