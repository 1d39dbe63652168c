/*
 * Displays a credit trend fetched by keyword and lets the user collect, share or like it. getData
 * asks HotSearchDeatailPresenter for the trend, and the presenter hands it back through
 * getDeatailData. That method stores the bean and fills the title, source, date, HTML body, icons
 * and counts. Each action first passes checkLogin, which needs both a user and a loaded bean. A
 * successful action calls getData again, so the icons and counts always come from a fresh fetch.
 */
package com.nordator.credit.ui.activity;

import android.graphics.Color;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.nordator.credit.R;
import com.nordator.credit.app.BaseMesBean;
import com.nordator.credit.app.WorkToolBarActivity;
import com.nordator.credit.bean.HotSearchDeatailsBean;
import com.nordator.credit.bean.listener.ShareOrCollectListener;
import com.nordator.credit.contract.HotSearchDeatailContract;
import com.nordator.credit.presenter.HotSearchDeatailPresenter;
import com.nordator.credit.retrofit.ApiService;
import com.nordator.credit.retrofit.RtfUtils;
import com.nordator.credit.retrofit.WorkObserver;
import com.nordator.credit.ui.activity.user.LoginFirstActivity;
import com.nordator.credit.util.UserKeeper;
import com.nordator.credit.util.WorkUtils;

import flexible.xd.android_base.network.rtfhttp.Transformer;

import io.reactivex.disposables.Disposable;

import java.util.Map;

/**
 * 热搜详情: the credit trend found for the "keyword" extra, with like, collect and share.
 */
public class HotSearchDetailActivity extends WorkToolBarActivity implements HotSearchDeatailContract.View {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_source)
    TextView tvSource;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.wv_data)
    WebView wvContent;
    @BindView(R.id.iv_collect)
    ImageView ivCollect;
    @BindView(R.id.tv_collect_num)
    TextView tvCollectNum;
    @BindView(R.id.ll_collect)
    LinearLayout llCollect;
    @BindView(R.id.iv_share)
    ImageView ivShare;
    @BindView(R.id.tv_share_num)
    TextView tvShareNum;
    @BindView(R.id.ll_share)
    LinearLayout llShare;
    @BindView(R.id.iv_like)
    ImageView ivLike;
    @BindView(R.id.tv_like_num)
    TextView tvLikeNum;
    @BindView(R.id.ll_like)
    LinearLayout llLike;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    @BindView(R.id.activity_main)
    RelativeLayout activityMain;

    protected HotSearchDeatailPresenter mPresenter;
    /**
     * Null until getDeatailData runs; checkLogin returns false while it is null, which keeps the
     * click handlers from dereferencing it.
     */
    private HotSearchDeatailsBean mBean;

    @Override
    protected int layoutId() {
        return R.layout.activity_hot_search_detail;
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        mPresenter = new HotSearchDeatailPresenter();
        mPresenter.onAttach(this);
    }

    @Override
    protected void initData() {
        getData();
    }

    /**
     * Looks the trend up by keyword; InfoDetailActivity looks it up by id instead.
     */
    protected void getData() {
        // The keyword extra is added as is; getStringExtra gives null when it is absent, and that
        // null goes into the request map.
        Map<String, Object> map = WorkUtils.simpleParam();
        map.put("keyword", getIntent().getStringExtra("keyword"));
        mPresenter.selectCreditTrendsByKeyword(map);
    }

    @Override
    protected void initEvent() {
        llCollect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (checkLogin()) {
                    // 4 is passed as the first argument to both collect and share. reload
                    // refreshes the trend on success and toasts the message on failure.
                    WorkUtils.collect(4, mBean.getId(), reload);
                }
            }
        });
        llShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (checkLogin()) {
                    // ARTICLE_DETAIL is a format string filled with 1 and the trend id to build
                    // the shared link.
                    String url = String.format(ApiService.ARTICLE_DETAIL, 1, mBean.getId());
                    WorkUtils.share(4, mBean.getId(), mBean.getNewsTitle(), mBean.getNewsSource(), url, HotSearchDetailActivity.this, reload);
                }
            }
        });
        llLike.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (checkLogin()) {
                    // The current state picks the request: isSupport 1 sends an unlike, and any
                    // other value, null included, sends a like.
                    like(isOn(mBean.getIsSupport()));
                }
            }
        });
    }

    /**
     * Shared by collect and share. On success it reloads the whole trend rather than patching
     * counts, so the icons and numbers reflect the server's state.
     */
    private final ShareOrCollectListener reload = new ShareOrCollectListener() {
        @Override
        public void success(String msg) {
            getData();
        }

        @Override
        public void fail(String msg) {
            toast(msg);
        }
    };

    /**
     * A missing user opens the login screen and returns false. A logged-in user still gets false
     * while mBean is null, so a tap before the data arrives is silently ignored.
     */
    private boolean checkLogin() {
        if (UserKeeper.getInstance().getUserInfo() == null) {
            startActivity(LoginFirstActivity.class);
            return false;
        }
        return mBean != null;
    }

    /**
     * Removes the like when the trend is liked, adds one otherwise, then reloads the counts.
     */
    private void like(boolean liked) {
        // Both endpoints take the same body of trend id and user id; getUserInfo is non-null here
        // because checkLogin passed just before this call.
        Map<String, Object> map = WorkUtils.simpleParam();
        map.put("id", mBean.getId());
        map.put("userId", UserKeeper.getInstance().getUserInfo().getId());
        (liked ? RtfUtils.getRtf().unGiveLikeCompanyTrends(WorkUtils.convertMapToBody(map))
                : RtfUtils.getRtf().giveLikeCompanyTrends(WorkUtils.convertMapToBody(map)))
                .compose(Transformer.schedule())
                .subscribe(new WorkObserver<BaseMesBean>() {
                    @Override
                    public void onFail(String msg) {
                        toast(msg);
                    }

                    @Override
                    public void onSuccess(BaseMesBean baseMesBean) {
                        // A response can arrive without a transport error yet report failure; its
                        // message is toasted and the view is left unchanged.
                        if (!baseMesBean.isSuccess()) {
                            toast(baseMesBean.getMsg());
                            return;
                        }
                        // Reloads rather than flipping the icon locally, so the count shown
                        // matches the server, e.g. 12 becomes 13 only once the server has counted
                        // the like.
                        getData();
                    }

                    @Override
                    public void doOnSubscribe(Disposable d) {

                    }
                });
    }

    /**
     * A null-safe flag test: null or any value other than 1 counts as off, avoiding the
     * NullPointerException that unboxing null in flag == 1 would throw.
     */
    private static boolean isOn(Integer flag) {
        return flag != null && flag == 1;
    }

    /**
     * Maps a missing count to 0 so getNumDesc always receives an int; null gives 0 and 12 gives
     * 12.
     */
    private static int num(Integer count) {
        return count == null ? 0 : count;
    }

    @Override
    public void getDeatailData(HotSearchDeatailsBean data) {
        mBean = data;
        tvTitle.setText(data.getNewsTitle());
        tvSource.setText(data.getNewsSource());
        tvTime.setText(WorkUtils.getDate(data.getCreateTime(), "yyyy-MM-dd"));
        // The body is HTML rendered straight from the response; with a null base URL the page
        // loads as about:blank, so relative links in it do not resolve.
        wvContent.loadDataWithBaseURL(null, data.getNewsContent(), "text/html", "utf-8", null);
        // Each action shows its active icon and a #4773DB count when its flag is 1, otherwise the
        // gray or unset icon and a #666666 count.
        ivShare.setImageResource(isOn(data.getIsShare()) ? R.mipmap.share : R.mipmap.share_gray);
        ivCollect.setImageResource(isOn(data.getIsCollection()) ? R.mipmap.collect : R.mipmap.uncollect);
        ivLike.setImageResource(isOn(data.getIsSupport()) ? R.mipmap.like : R.mipmap.unlike);
        tvShareNum.setText(WorkUtils.getNumDesc(num(data.getShareNo())));
        tvCollectNum.setText(WorkUtils.getNumDesc(num(data.getCollectionNo())));
        tvLikeNum.setText(WorkUtils.getNumDesc(num(data.getSupportNo())));
        tvShareNum.setTextColor(Color.parseColor(isOn(data.getIsShare()) ? "#4773DB" : "#666666"));
        tvCollectNum.setTextColor(Color.parseColor(isOn(data.getIsCollection()) ? "#4773DB" : "#666666"));
        tvLikeNum.setTextColor(Color.parseColor(isOn(data.getIsSupport()) ? "#4773DB" : "#666666"));
    }
}
