/*
 * Shows one company VR item, passed in as JSON under the "info" intent extra, and loads its VR
 * page into a WebView with JavaScript, DOM storage and pinch zoom enabled. A signed-in user can
 * toggle support for the item. Both the support and unsupport requests send the same body, built
 * from the simple parameters plus userId and the item id, and only the endpoint differs. The
 * isSupport flag and supportNo count in info drive the icon and the count. finish destroys the
 * WebView, so both the back icon and a system back press tear it down.
 */
package com.nordator.credit.ui.activity;

import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.nordator.credit.R;
import com.nordator.credit.app.BaseMesBean;
import com.nordator.credit.app.WorkBaseActivity;
import com.nordator.credit.bean.VrBean;
import com.nordator.credit.model.event.VideoEvent;
import com.nordator.credit.retrofit.RtfUtils;
import com.nordator.credit.retrofit.WorkObserver;
import com.nordator.credit.ui.activity.user.LoginFirstActivity;
import com.nordator.credit.util.GlideUtils;
import com.nordator.credit.util.UserKeeper;
import com.nordator.credit.util.WorkUtils;

import flexible.xd.android_base.network.rtfhttp.Transformer;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class VrActivity extends WorkBaseActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_desc)
    TextView tvDesc;
    @BindView(R.id.iv_head)
    ImageView ivHead;
    /**
     * Parsed once in initData and changed in place after each successful support toggle; it is the
     * screen's only record of that state.
     */
    private VrBean.ListDTO info;
    @BindView(R.id.iv_collect)
    ImageView ivCollect;
    @BindView(R.id.tv_count)
    TextView tvCount;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    /**
     * Bound to the vd_content id, which is the same id the video screen uses for its player.
     */
    @BindView(R.id.vd_content)
    WebView wvContent;


    @Override
    protected void initView() {
        ButterKnife.bind(this);

    }

    @Override
    protected void initData() {
        info = JSON.parseObject(getIntent().getStringExtra("info"), VrBean.ListDTO.class);
        tvTitle.setText(info.getVrName());
        tvCount.setText("" + info.getSupportNo());
        tvDesc.setText(info.getVrDesc());
        GlideUtils.circleImg(ivHead, WorkUtils.covertImgUrl(info.getEntLog()));
        // An isSupport of 0 shows road_show_collect and any other value shows road_show_collected,
        // matching the test onClick uses to pick its request.
        GlideUtils.getRequest().load(info.getIsSupport() == 0 ? R.mipmap.road_show_collect : R.mipmap.road_show_collected).into(ivCollect);

        WebSettings setting = wvContent.getSettings();
        setting.setJavaScriptEnabled(true);
        setting.setDomStorageEnabled(true);
        setting.setSupportZoom(true);
        setting.setBuiltInZoomControls(true);
        setting.setDisplayZoomControls(false);
        wvContent.setVerticalScrollBarEnabled(false);
        wvContent.setHorizontalScrollBarEnabled(false);
        // Every link the page navigates to is loaded in this same WebView, and returning true
        // keeps it from opening in an outside browser.
        wvContent.setWebViewClient(new WebViewClient() {

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Returns early if the view field has already been cleared; otherwise nothing more
                // happens when a page finishes.
                if (wvContent == null) return;

            }

        });
        // The VR address from info is loaded as given, with no domain added.
        wvContent.loadUrl(info.getVrUrl());
    }

    @Override
    public void finish() {
        super.finish();
        // The WebView is destroyed after the activity is told to finish, so it is released on
        // every path that closes the screen through finish.
        wvContent.destroy();

    }

    @Override
    protected void initEvent() {

    }

    @Override
    protected int layoutId() {
        return R.layout.avtivity_vr;
    }

    @Override
    @OnClick({R.id.iv_collect, R.id.iv_back})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_collect:
                // Without a stored user, the tap opens the login screen and sends no request.
                if (UserKeeper.getInstance().getUserInfo() == null) {
                    startActivity(LoginFirstActivity.class);
                    return;
                }
                Map<String, Object> param = WorkUtils.simpleParam();
                param.put("userId", UserKeeper.getInstance().getUserInfo().getId());
                param.put("id", info.getId());
                Observable<BaseMesBean> observable;
                // An isSupport of 0 calls giveLikeCompanyVr; any other value calls
                // unGiveLikeCompanyVr with the same body.
                observable = info.getIsSupport() == 0 ? RtfUtils.getRtf().giveLikeCompanyVr(WorkUtils.convertMapToBody(param)) : RtfUtils.getRtf().unGiveLikeCompanyVr(WorkUtils.convertMapToBody(param));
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
                        // Counts change only after the server reports success. For example,
                        // isSupport 0 with supportNo 3 becomes 1 with 4, and tapping again returns
                        // to 0 with 3.
                        if (info.getIsSupport() == 0) {
                            info.setIsSupport(1);
                            info.setSupportNo(info.getSupportNo() + 1);
                        } else {
                            info.setIsSupport(0);
                            info.setSupportNo(info.getSupportNo() - 1);
                        }
                        GlideUtils.getRequest().load(info.getIsSupport() == 0 ? R.mipmap.road_show_collect : R.mipmap.road_show_collected).into(ivCollect);
                        tvCount.setText("" + info.getSupportNo());
                        // Posts the same VideoEvent type as the video screen, so its listeners
                        // refresh after a VR support change as well.
                        EventBus.getDefault().post(new VideoEvent());
                    }

                    @Override
                    public void onFail(String msg) {
                        toast(msg);
                    }
                });
                break;
            case R.id.iv_back:
                finish();
                break;
        }
    }
}
