/*
 * Lets the user pick a VIP package and a payment method, then pays through the WeChat or Alipay
 * SDK. initData loads the packages and the visible payment methods into two RecyclerViews. Item
 * clicks store a chosen position in each adapter, and the pay button turns the chosen method's
 * paramKey into a payType for pay. The server's order data goes either to the WeChat API or to
 * PayTask on a background thread, whose result comes back through mHandler. Either confirmed
 * success, a "9000" status or a WxPaySuccessEvent, refreshes the stored user and closes the
 * screen.
 */
package com.nordator.credit.ui.activity.mine;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alipay.sdk.app.PayTask;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.nordator.credit.R;
import com.nordator.credit.app.BaseMesBean;
import com.nordator.credit.app.WorkToolBarActivity;
import com.nordator.credit.bean.PayVipBean;
import com.nordator.credit.bean.UserBean;
import com.nordator.credit.bean.event.WxPaySuccessEvent;
import com.nordator.credit.retrofit.RtfUtils;
import com.nordator.credit.retrofit.WorkObserver;
import com.nordator.credit.ui.adapter.PayTypeAdapter;
import com.nordator.credit.ui.adapter.PayVipAdapter;
import com.nordator.credit.util.PayResult;
import com.nordator.credit.util.UserKeeper;
import com.nordator.credit.util.WorkUtils;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import flexible.xd.android_base.network.rtfhttp.Transformer;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @description: 升级VIP
 **/
public class GoVipActivity extends WorkToolBarActivity {
    /**
     * Marks Alipay result messages sent to mHandler; handleMessage ignores any other what value.
     */
    private static final int SDK_PAY_FLAG = 1;
    @BindView(R.id.rv_type)
    RecyclerView rvType;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_remark)
    TextView tvRemark;
    @BindView(R.id.tv_personal)
    TextView tvPersonal;
    @BindView(R.id.rv_pay_type)
    RecyclerView rvPayType;
    @BindView(R.id.btn_ok)
    Button btnOk;
    @BindView(R.id.ll_submit)
    LinearLayout llSubmit;
    @BindView(R.id.ll_ali)
    LinearLayout llAli;
    @BindView(R.id.ll_type_role)
    LinearLayout llTypeRole;

    private List<PayVipBean> dataList;
    private PayVipAdapter payVipAdapter;
    private List<PayVipBean> payList;
    private PayTypeAdapter payTypeAdapter;
    private boolean isHas;

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        // Packages scroll in one horizontal row; payment methods are laid out two per row.
        rvType.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        rvPayType.setLayoutManager(new GridLayoutManager(this, 2, RecyclerView.VERTICAL, false));
        llAli.setVisibility(View.GONE);
    }

    @Override
    protected void initData() {
        dataList = new ArrayList<>();
        payList = new ArrayList<>();
        payVipAdapter = new PayVipAdapter(R.layout.item_pay_vip, dataList);
        // The adapters hold dataList and payList themselves. Later code changes these lists in
        // place and calls notifyDataSetChanged, so the fields must never be reassigned to new
        // lists.
        payVipAdapter.bindToRecyclerView(rvType);
        payTypeAdapter = new PayTypeAdapter(R.layout.item_pay_type, payList);
        payTypeAdapter.bindToRecyclerView(rvPayType);
        getUserInfo();
    }

    @Override
    protected void initEvent() {
        payVipAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // pay later reads this chosen position to pick the paramKey, so the highlighted
                // package is the one bought. For example, tapping position 2 shows that package's
                // name, price and comment and sets the button to "立即支付 ¥<its paramValue> 成为VIP".
                payVipAdapter.setChoosePos(position);
                payVipAdapter.notifyDataSetChanged();
                tvName.setText(String.format("套餐名称:%s", dataList.get(position).getParamName()));
                tvPrice.setText(String.format("订单金额:¥%s", dataList.get(position).getParamValue()));
                tvRemark.setText(dataList.get(position).getComment());
                btnOk.setText(String.format("立即支付 ¥%s 成为VIP", dataList.get(position).getParamValue()));
            }
        });

        payTypeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // onClick reads this position from the filtered payList to decide between "zfb"
                // and "wx".
                payTypeAdapter.setChoosePos(position);
                payTypeAdapter.notifyDataSetChanged();
            }
        });
    }


    /**
     * Loads the VIP package list and the payment method list with two parallel requests that do
     * not depend on each other.
     */
    private void getUserInfo() {
        RtfUtils.getRtf().selectVipList()
                .compose(Transformer.schedule())
                .subscribe(new WorkObserver<BaseMesBean>() {

                    @Override
                    public void onSuccess(BaseMesBean baseMesBean) {
                        if (!baseMesBean.isSuccess()) {
                            return;
                        }
                        dataList.clear();
                        dataList.addAll(JSON.parseArray(baseMesBean.getObj().toString(), PayVipBean.class));
                        payVipAdapter.notifyDataSetChanged();
                        // When at least one package exists, the first is preselected and
                        // summarised, so pay has a valid choice without any tap.
                        if (dataList.size() > 0) {
                            payVipAdapter.setChoosePos(0);
                            payVipAdapter.notifyDataSetChanged();
                            tvName.setText(String.format("套餐名称:%s", dataList.get(0).getParamName()));
                            tvPrice.setText(String.format("订单金额:¥%s", dataList.get(0).getParamValue()));
                            btnOk.setText(String.format("立即支付 ¥%s 成为VIP", dataList.get(0).getParamValue()));
                        }
                    }

                    @Override
                    public void onFail(String msg) {

                    }

                    @Override
                    public void doOnSubscribe(Disposable d) {

                    }
                });


        // Only this callback hides the loading indicator and reports errors; failures of the
        // package request are ignored.
        RtfUtils.getRtf().selectListByType("payment")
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
                        List<PayVipBean> list = JSON.parseArray(baseMesBean.getObj().toString(), PayVipBean.class);
                        payList.clear();
                        if (list != null && list.size() > 0) {
                            for (PayVipBean listBean :
                                    list) {
                                // Only entries whose isHide is 0 are listed. For example, three
                                // methods with isHide 0, 1, 0 give two grid cells, and adapter
                                // positions refer to this filtered list, not to the server's list.
                                if (listBean.getIsHide() == 0) {
                                    payList.add(listBean);
                                }
                            }
                        }

                        payTypeAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void doOnSubscribe(Disposable d) {

                    }
                });
    }

    /**
     * payType 1 takes the WeChat branch and any other value takes the PayTask branch; onClick
     * passes 1 for "wx" and 2 for "zfb".
     */
    private void pay(final int payType) {
        Map<String, Object> params = WorkUtils.simpleParam();
        // The package key comes from the package adapter's chosen position, which initData or a
        // tap has set.
        params.put("paramKey", dataList.get(payVipAdapter.getChoosePos()).getParamKey());
        params.put("payType", payType);
        showLoading();
        RtfUtils.getRtf().payForVip(WorkUtils.convertMapToBody(params))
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
                        JSONObject jsonObject = JSON.parseObject(baseMesBean.getObj().toString());
                        if (payType == 1) {
                            // Most request fields are copied straight from the response; prepayId
                            // is read from the JSON nested inside the payString field.
                            api = WXAPIFactory.createWXAPI(GoVipActivity.this, jsonObject.getString("appid"), false);
                            PayReq request = new PayReq();
                            request.appId = jsonObject.getString("appid");
                            request.partnerId = jsonObject.getString("partnerid");
                            request.prepayId = JSON.parseObject(jsonObject.getString("payString")).getString("prepay_id");
                            request.packageValue = jsonObject.getString("packageWx");
                            request.nonceStr = jsonObject.getString("noncestr");
                            request.timeStamp = jsonObject.getString("timestamp");
                            request.sign = jsonObject.getString("sign");
                            request.extData = "1";
                            // The result does not come back here; success is handled in paySuccess
                            // when a WxPaySuccessEvent is posted on the EventBus.
                            api.sendReq(request);
                        } else {
                            // For this branch, payString is used as the order string as it stands.
                            String orderInfo = jsonObject.getString("payString");
                            Runnable payRunnable = new Runnable() {
                                @Override
                                public void run() {
                                    // payV2 runs on a new thread rather than the main thread. Its
                                    // result map is posted to mHandler, so the toast and finish
                                    // run on the main thread.
                                    PayTask alipay = new PayTask(GoVipActivity.this);
                                    Map<String, String> result = alipay.payV2(orderInfo, true);
                                    Message msg = new Message();
                                    msg.what = SDK_PAY_FLAG;
                                    msg.obj = result;
                                    mHandler.sendMessage(msg);
                                }
                            };
                            Thread payThread = new Thread(payRunnable);
                            payThread.start();

                        }

                    }

                    @Override
                    public void doOnSubscribe(Disposable d) {

                    }
                });
    }

    IWXAPI api;

    /**
     * A Handler built without a Looper attaches to the thread that creates it; as a field
     * initializer it is created along with the activity.
     */
    private Handler mHandler = new Handler() {
        @Override
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // The refresh request starts before finish. Its callback writes only to
                        // UserKeeper and touches no views.
                        keepUserInfo();
                        toast("支付成功");
                        finish();
                    } else {
                        toast("支付失败");
                    }
                    break;
                }
            }
        }
    };

    @Override
    protected int layoutId() {
        return R.layout.activity_go_vip;
    }

    @OnClick(R.id.btn_ok)
    public void onClick() {
        // If the chosen key is neither "zfb" nor "wx", the click does nothing.
        String payKey = payList.get(payTypeAdapter.getChoosePos()).getParamKey();
        if (TextUtils.equals("zfb", payKey)) {
            pay(2);
        } else if (TextUtils.equals("wx", payKey)) {
            pay(1);
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registering in onCreate and unregistering in onDestroy keep paySuccess receiving events
        // for the activity's whole life, including while another app is in front.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void paySuccess(WxPaySuccessEvent event) {
        keepUserInfo();
        toast("支付成功");
        finish();
    }

    private void keepUserInfo() {
        RtfUtils.getRtf().getUserForView()
                .compose(Transformer.schedule())
                .subscribe(new WorkObserver<BaseMesBean>() {

                    @Override
                    public void onSuccess(BaseMesBean baseMesBean) {
                        if (!baseMesBean.isSuccess()) {
                            return;
                        }
                        // obj is turned into JSON and parsed again into UserBean, which replaces
                        // the user kept by UserKeeper. If the request fails, the previous user
                        // stays in place.
                        UserKeeper.getInstance().keepUserInfo(JSON.parseObject(JSON.toJSONString(baseMesBean.getObj()), UserBean.class));
                    }

                    @Override
                    public void onFail(String msg) {

                    }

                    @Override
                    public void doOnSubscribe(Disposable d) {

                    }
                });
    }
}
