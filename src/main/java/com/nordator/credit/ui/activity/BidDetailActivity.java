/*
 * Displays one company bid, fetched by the "id" string extra, as its title and issue time.
 * initData shows the loading indicator and, when the extra is present, sends it as the only
 * request parameter. The success handler hides the indicator and shows a server message when the
 * response reports failure. Otherwise it parses the payload into a BidBean and fills the two text
 * views.
 */
package com.nordator.credit.ui.activity;

import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.ToastUtils;
import com.nordator.credit.R;
import com.nordator.credit.app.BaseMesBean;
import com.nordator.credit.app.WorkToolBarActivity;
import com.nordator.credit.bean.BidBean;
import com.nordator.credit.retrofit.RtfUtils;
import com.nordator.credit.retrofit.WorkObserver;

import flexible.xd.android_base.network.rtfhttp.Transformer;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.Map;

public class BidDetailActivity extends WorkToolBarActivity {

    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_issuetime)
    TextView tvIssuetime;

    @Override
    protected int layoutId() {
        return R.layout.activity_bid_detail;
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);

    }

    @Override
    protected void initData() {
        showLoading();

        // The request is sent only when the launching intent carries "id"; without it no call is
        // made.
        if (getIntent().hasExtra("id")) {
            Map<String, Object> params = new HashMap<>();
            params.put("id", getIntent().getStringExtra("id"));

            RtfUtils.getRtf()
                    .selectCompanyBidById(params)
                    .compose(Transformer.<BaseMesBean>schedule())
                    .subscribe(new WorkObserver<BaseMesBean>() {
                        @Override
                        public void onFail(String errMsg) {
                            hideLoading();
                            ToastUtils.showShort(errMsg);
                        }

                        @Override
                        public void onSuccess(BaseMesBean data) {
                            hideLoading();
                            // A response that arrives but reports failure is shown as a toast with
                            // the server's message and leaves the views empty.
                            if (!data.isSuccess()) {
                                ToastUtils.showShort(data.getMsg());
                                return;
                            }

                            // The payload object is turned back into a JSON string and parsed as a
                            // BidBean, whose title and issuetime fields are read directly.
                            BidBean bidBean = JSON.parseObject(data.getObj().toString(), BidBean.class);

                            tvName.setText(bidBean.title);
                            tvIssuetime.setText(bidBean.issuetime);

                        }

                        @Override
                        public void doOnSubscribe(Disposable d) {

                        }
                    });
        }
    }

    @Override
    protected void initEvent() {

    }

}
