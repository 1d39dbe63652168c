/*
 * Runs a paid evaluation from order to payment. The button first creates an order with
 * submitOrder, keeps the returned id, and then calls pay. pay asks waitPay for payment data and
 * hands it either to the WeChat SDK or to Alipay's PayTask. Both routes end in paid: WeChat's
 * through an EventBus event, Alipay's through the returned result status.
 */
package com.nordator.credit.ui.activity.home;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alipay.sdk.app.PayTask;
import com.nordator.credit.R;
import com.nordator.credit.app.BaseMesBean;
import com.nordator.credit.app.WorkToolBarActivity;
import com.nordator.credit.bean.OrderBean;
import com.nordator.credit.bean.event.WxPaySuccessEvent;
import com.nordator.credit.retrofit.RtfUtils;
import com.nordator.credit.retrofit.WorkObserver;
import com.nordator.credit.util.PayResult;
import com.nordator.credit.util.WorkUtils;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import flexible.xd.android_base.network.rtfhttp.Transformer;

import io.reactivex.disposables.Disposable;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 信用等级评估: orders the paid evaluation of the company in "entid" at "price" (submitOrder, goods
 * type 2), pays it with WeChat Pay or Alipay (waitPay), and on success opens EvaluationPayActivity.
 */
public class EvaluationlevelActivity extends WorkToolBarActivity {

    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.rb_wx)
    RadioButton rbWx;

    /**
     * The price text from the intent, shown with a ¥ sign and sent unchanged as payMoney; it is
     * neither parsed nor checked here.
     */
    private String mPrice;
    /**
     * Set when submitOrder succeeds and read by pay and paid; until then it is null.
     */
    private String mOrderId;

    @Override
    protected int layoutId() {
        return R.layout.activity_evaluation_level;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration lasts until onDestroy, so the WeChat result event can reach paySuccess
        // while this activity still exists.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering keeps EventBus from holding a destroyed activity and calling paid on it.
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {
        mPrice = getIntent().getStringExtra("price");
        // A missing extra shows "¥null", because string concatenation prints null as text.
        tvMoney.setText("¥" + mPrice);
    }

    @Override
    protected void initEvent() {

    }

    /**
     * 1 is WeChat Pay and 2 is Alipay, as in OrderBean.payType.
     */
    @OnClick(R.id.btn_ok)
    public void onClick() {
        // The choice is read once at click time and captured, so changing the radio button while
        // the order request runs does not change the pay type.
        int payType = rbWx.isChecked() ? 1 : 2;
        Map<String, Object> map = WorkUtils.simpleParam();
        map.put("entid", getIntent().getStringExtra("entid"));
        map.put("goodsType", 2);
        map.put("payMoney", mPrice);
        showLoading();
        RtfUtils.getRtf().submitOrder(WorkUtils.convertMapToBody(map))
                .compose(Transformer.schedule())
                .subscribe(new WorkObserver<BaseMesBean>() {
                    @Override
                    public void onFail(String msg) {
                        hideLoading();
                        toast(msg);
                    }

                    @Override
                    public void onSuccess(BaseMesBean baseMesBean) {
                        hideLoading();
                        if (!baseMesBean.isSuccess()) {
                            toast(baseMesBean.getMsg());
                            return;
                        }
                        // Only the order's id is kept, and payment starts at once with the pay
                        // type captured at click time.
                        mOrderId = JSON.parseObject(JSON.toJSONString(baseMesBean.getObj()), OrderBean.class).id;
                        pay(payType);
                    }

                    @Override
                    public void doOnSubscribe(Disposable d) {

                    }
                });
    }

    /**
     * Relies on mOrderId from a successful submitOrder; it sends that id and payType to waitPay,
     * whose obj carries the fields for the chosen provider.
     */
    private void pay(final int payType) {
        Map<String, Object> map = WorkUtils.simpleParam();
        map.put("id", mOrderId);
        map.put("payType", payType);
        showLoading();
        RtfUtils.getRtf().waitPay(WorkUtils.convertMapToBody(map))
                .compose(Transformer.schedule())
                .subscribe(new WorkObserver<BaseMesBean>() {
                    @Override
                    public void onFail(String msg) {
                        hideLoading();
                        toast(msg);
                    }

                    @Override
                    public void onSuccess(BaseMesBean baseMesBean) {
                        hideLoading();
                        if (!baseMesBean.isSuccess()) {
                            toast(baseMesBean.getMsg());
                            return;
                        }
                        JSONObject json = JSON.parseObject(JSON.toJSONString(baseMesBean.getObj()));
                        if (payType == 1) {
                            // The result comes back through WxPaySuccessEvent.
                            IWXAPI api = WXAPIFactory.createWXAPI(EvaluationlevelActivity.this, json.getString("appid"), false);
                            // The PayReq fields are filled one by one from waitPay's reply, with
                            // no checks; only prepayId is nested.
                            PayReq request = new PayReq();
                            request.appId = json.getString("appid");
                            request.partnerId = json.getString("partnerid");
                            // payString holds JSON text of its own, so it is parsed a second time
                            // to get prepay_id.
                            request.prepayId = JSON.parseObject(json.getString("payString")).getString("prepay_id");
                            request.packageValue = json.getString("packageWx");
                            request.nonceStr = json.getString("noncestr");
                            request.timeStamp = json.getString("timestamp");
                            request.sign = json.getString("sign");
                            api.sendReq(request);
                        } else {
                            // For Alipay, payString is the whole order string and goes to payV2 as
                            // it is.
                            String orderInfo = json.getString("payString");
                            // payV2 blocks until the payment ends, so it runs off the main thread.
                            new Thread(() -> {
                                Map<String, String> result = new PayTask(EvaluationlevelActivity.this).payV2(orderInfo, true);
                                // The result is handled on the main thread, because paid and toast
                                // touch the UI and start an activity.
                                runOnUiThread(() -> {
                                    // Only the status "9000" counts as paid; any other status
                                    // shows the failure toast and leaves the user on this screen.
                                    if (TextUtils.equals(new PayResult(result).getResultStatus(), "9000")) {
                                        paid();
                                    } else {
                                        toast("支付失败");
                                    }
                                });
                            }).start();
                        }
                    }

                    @Override
                    public void doOnSubscribe(Disposable d) {

                    }
                });
    }

    /**
     * MAIN mode delivers the event on the main thread whatever thread posted it, so paid can touch
     * the UI.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void paySuccess(WxPaySuccessEvent event) {
        paid();
    }

    /**
     * Shared end of both pay routes. It passes mPrice and mOrderId to EvaluationPayActivity as
     * "price" and "id" and then finishes, so back does not return to this pay screen.
     */
    private void paid() {
        toast("支付成功");
        startActivity(EvaluationPayActivity.class, "price", mPrice, "id", mOrderId);
        finish();
    }
}
