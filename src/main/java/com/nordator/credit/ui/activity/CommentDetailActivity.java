/*
 * Shows one company comment, loaded by id, and lets the current user like or unlike it. initData
 * reads the "id" extra and puts it in mParam together with the current user's id, then calls
 * getData. getData fetches the comment, parses it into mCommentBean and fills the views. A tap on
 * the thumbs-up area reads isSupport from the loaded bean and sends either an unlike or a like
 * request with mParam. After either request succeeds, getData runs again, so the count and icon
 * always come from the server. Taps do nothing until a comment has been parsed.
 */
package com.nordator.credit.ui.activity;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.nordator.credit.R;
import com.nordator.credit.app.BaseMesBean;
import com.nordator.credit.app.WorkToolBarActivity;
import com.nordator.credit.bean.CommentBean;
import com.nordator.credit.retrofit.ApiService;
import com.nordator.credit.retrofit.RtfUtils;
import com.nordator.credit.retrofit.WorkObserver;
import com.nordator.credit.util.GlideUtils;
import com.nordator.credit.util.UserKeeper;
import com.nordator.credit.util.WorkUtils;

import flexible.xd.android_base.network.rtfhttp.Transformer;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.Map;

public class CommentDetailActivity extends WorkToolBarActivity {


    @BindView(R.id.iv_logo)
    ImageView ivLogo;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_role)
    TextView tvRole;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.ll_info)
    LinearLayout llInfo;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.iv_thumbs_up)
    ImageView ivThumbsUp;

    /**
     * Holds the "id" intent extra; it stays null when the extra is absent, and that null is then
     * sent as the id in every request.
     */
    private String mId;

    /**
     * Built once in initData and reused unchanged by both the like and the unlike request, so it
     * always names the comment and user fixed when the screen opened.
     */
    private Map<String, Object> mParam = new HashMap<>();

    /**
     * The last comment parsed from a successful getData response; it is null before that, and
     * onClick checks for that case.
     */
    private CommentBean mCommentBean;

    @Override
    protected int layoutId() {
        return R.layout.activity_comment_detail;
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {
        if (getIntent().hasExtra("id")) {
            mId = getIntent().getStringExtra("id");
        }

        mParam.put("id", mId);
        mParam.put("userId", UserKeeper.getInstance().getUserInfo().getId());
        getData();
    }

    @Override
    protected void initEvent() {

    }

    /**
     * The fetch sends only the comment id, not the user id, and shows the loading indicator; each
     * callback hides it again.
     */
    private void getData() {
        Map<String, Object> params = new HashMap<>();
        params.put("id", mId);
        showLoading();
        RtfUtils.getRtf()
                .findOneCompanyCommentById(params)
                .compose(Transformer.schedule())
                .subscribe(new WorkObserver<BaseMesBean>() {

                    @Override
                    public void doOnSubscribe(Disposable d) {

                    }

                    @Override
                    public void onSuccess(BaseMesBean baseMesBean) {
                        hideLoading();
                        if (baseMesBean.isSuccess()) {
                            // obj is turned back into JSON text with toString and parsed by
                            // fastjson into a CommentBean; the views are filled only when that
                            // yields a non-null bean.
                            mCommentBean = JSON.parseObject(baseMesBean.getObj().toString(), CommentBean.class);
                            if (mCommentBean != null) {
                                tvName.setText(mCommentBean.userName);
                                // Roles 1, 2 and 3 map to the employee, partner and other-person
                                // labels; any other value leaves tvRole with whatever text it
                                // already had.
                                switch (mCommentBean.userRole) {
                                    case 1:
                                        tvRole.setText("员工");
                                        break;
                                    case 2:
                                        tvRole.setText("合作伙伴");
                                        break;
                                    case 3:
                                        tvRole.setText("其他人");
                                        break;
                                }
                                // The avatar address is ApiService.DOMAIN_IMG with picPath
                                // appended directly, so picPath must be a path relative to that
                                // domain.
                                GlideUtils.circleImg(ivLogo, ApiService.DOMAIN_IMG + mCommentBean.picPath);
                                tvNum.setText(String.valueOf(mCommentBean.supportNo));
                                tvContent.setText(mCommentBean.commentContent);
                                tvTime.setText(TimeUtils.millis2String(mCommentBean.createTime));
                                // An isSupport of 1 shows icon_like and makes the next tap send an
                                // unlike. Every other value shows icon_like_normal and leads to a
                                // like.
                                if (mCommentBean.isSupport == 1) {
                                    ivThumbsUp.setImageResource(R.mipmap.icon_like);
                                } else {
                                    ivThumbsUp.setImageResource(R.mipmap.icon_like_normal);
                                }
                            }
                        } else {
                            // On a non-success response only the server message is shown; the
                            // views and mCommentBean keep their previous values.
                            ToastUtils.showShort(baseMesBean.getMsg());
                        }
                    }

                    @Override
                    public void onFail(String errorMsg) {
                        hideLoading();
                        ToastUtils.showShort(errorMsg);
                    }
                });
    }

    @OnClick(R.id.ll_thumbs_up)
    public void onClick() {
        // Ignores taps until a comment has loaded, since the like state comes from mCommentBean.
        if (mCommentBean == null) {
            return;
        }
        if (mCommentBean.isSupport == 1) {
            unLikeCommpanyComment();
        } else {
            giveLikeCompanyComment();
        }
    }

    /**
     * Posts mParam as a request body built by WorkUtils.convertMapToBody. The server message is
     * shown either way, and getData runs only on success to refresh the count and icon.
     */
    private void unLikeCommpanyComment() {
        RtfUtils.getRtf()
                .unGiveLikeCompanyComment(WorkUtils.convertMapToBody(mParam))
                .compose(Transformer.schedule())
                .subscribe(new WorkObserver<BaseMesBean>() {

                    @Override
                    public void doOnSubscribe(Disposable d) {

                    }

                    @Override
                    public void onSuccess(BaseMesBean baseMesBean) {
                        hideLoading();
                        ToastUtils.showShort(baseMesBean.getMsg());
                        if (baseMesBean.isSuccess()) {
                            getData();
                        }
                    }

                    @Override
                    public void onFail(String errorMsg) {
                        hideLoading();
                        ToastUtils.showShort(errorMsg);
                    }
                });
    }

    /**
     * Mirrors unLikeCommpanyComment with the like endpoint. Success reloads the comment, so
     * isSupport flips only once the server reports it.
     */
    private void giveLikeCompanyComment() {
        RtfUtils.getRtf()
                .giveLikeCompanyComment(WorkUtils.convertMapToBody(mParam))
                .compose(Transformer.schedule())
                .subscribe(new WorkObserver<BaseMesBean>() {

                    @Override
                    public void doOnSubscribe(Disposable d) {

                    }

                    @Override
                    public void onSuccess(BaseMesBean baseMesBean) {
                        hideLoading();
                        ToastUtils.showShort(baseMesBean.getMsg());
                        if (baseMesBean.isSuccess()) {
                            getData();
                        }
                    }

                    @Override
                    public void onFail(String errorMsg) {
                        hideLoading();
                        ToastUtils.showShort(errorMsg);
                    }
                });
    }
}
