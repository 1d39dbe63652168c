/*
 * Lets a user fill in a demand form and then either submit it free of charge or pay through WeChat
 * or Alipay to release it. initData loads the approved-company list and the payment settings, and
 * prefills the form when a MessageDetailsBean arrives under the "bean" extra. Whether that bean is
 * present decides if sureView creates or updates the demand, and whether pay adds an "id". The
 * name, description and domain fields change through UpdateSupplyEvent on the EventBus, which is
 * registered in onCreate and unregistered in onDestroy. Each successful submission or payment
 * closes the screen and posts UpdateEvent.
 */
package com.nordator.credit.ui.activity.neensupply;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alipay.sdk.app.PayTask;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.blankj.utilcode.util.ToastUtils;
import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheet;
import com.nordator.credit.R;
import com.nordator.credit.app.BaseMesBean;
import com.nordator.credit.app.WorkToolBarActivity;
import com.nordator.credit.bean.ImageBean;
import com.nordator.credit.bean.MessageDetailsBean;
import com.nordator.credit.bean.MineCompany;
import com.nordator.credit.bean.PayVipBean;
import com.nordator.credit.bean.event.WxPaySuccessEvent;
import com.nordator.credit.model.event.UpdateEvent;
import com.nordator.credit.model.event.UpdateSupplyEvent;
import com.nordator.credit.model.listener.AreaChooseListener;
import com.nordator.credit.model.listener.UpdateListener;
import com.nordator.credit.retrofit.RtfUtils;
import com.nordator.credit.retrofit.WorkObserver;
import com.nordator.credit.ui.activity.ApplicableActivity;
import com.nordator.credit.ui.activity.AreaActivity;
import com.nordator.credit.ui.activity.EditPostActivity;
import com.nordator.credit.util.DialogUtils;
import com.nordator.credit.util.PayResult;
import com.nordator.credit.util.PickTimeUtils;
import com.nordator.credit.util.WorkUtils;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import flexible.xd.android_base.network.rtfhttp.Transformer;
import flexible.xd.android_base.utils.TimeUtils;

import io.reactivex.disposables.Disposable;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PostNeedActivity extends WorkToolBarActivity {
    @BindView(R.id.ll_submit)
    LinearLayout llSubmit;
    @BindView(R.id.rv_title)
    RelativeLayout rvTitle;
    @BindView(R.id.rv_area)
    RelativeLayout rvArea;
    @BindView(R.id.rv_domain)
    RelativeLayout rvDomain;
    @BindView(R.id.rv_desc)
    RelativeLayout rvDesc;
    @BindView(R.id.rv_company)
    RelativeLayout rvCompany;
    @BindView(R.id.rv_dead_line)
    RelativeLayout rvDeadLine;
    @BindView(R.id.rv_date)
    RelativeLayout rvDate;
    @BindView(R.id.iv_name)
    ImageView ivName;
    @BindView(R.id.iv_date)
    ImageView ivDate;
    @BindView(R.id.iv_company)
    ImageView ivCompany;
    @BindView(R.id.iv_dead_line)
    ImageView ivDeadLine;
    @BindView(R.id.iv_area)
    ImageView ivArea;
    @BindView(R.id.iv_domain)
    ImageView ivDomain;
    @BindView(R.id.iv_desc)
    ImageView ivDesc;
    @BindView(R.id.btn_sure)
    Button btnSure;
    @BindView(R.id.btn_pay_sure)
    Button btnPaySure;
    @BindView(R.id.tv_desc_title)
    TextView tvDescTitle;
    @BindView(R.id.tv_desc)
    TextView tvDesc;
    @BindView(R.id.tv_domain_title)
    TextView tvDomainTitle;
    @BindView(R.id.tv_domain)
    TextView tvDomain;
    @BindView(R.id.tv_area_title)
    TextView tvAreaTitle;
    @BindView(R.id.tv_area)
    TextView tvArea;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.tv_form_title)
    TextView tvFormTitle;
    @BindView(R.id.rv_form)
    RelativeLayout rvForm;
    @BindView(R.id.tv_name_title)
    TextView tvNameTitle;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_dead_line)
    TextView tvDeadLine;
    @BindView(R.id.tv_dead_line_desc)
    TextView tvDeadLineDesc;
    @BindView(R.id.tv_due_date)
    TextView tvDueDate;
    @BindView(R.id.tv_money)
    EditText tvMoney;
    @BindView(R.id.et_from_time)
    EditText etFromTime;
    @BindView(R.id.et_to_time)
    EditText etToTime;
    @BindView(R.id.tv_company)
    TextView tvCompany;
    @BindView(R.id.tv_company_title)
    TextView tvCompanyTitle;
    @BindView(R.id.tv_status_title)
    TextView tvStatusTitle;
    @BindView(R.id.sw_open)
    Switch swOpen;
    @BindView(R.id.tv_open)
    TextView tvOpen;
    /**
     * Attachments, taken from the edited bean or from a position-1 UpdateSupplyEvent and sent as
     * "fileList". The field stays null if neither happens.
     */
    private List<ImageBean> mImageBeanList;
    /**
     * Stays -1 until an area is picked or prefilled, and is sent as "areaId" as it stands. The
     * submit checks look only at tvArea's text, not at this id.
     */
    private int mAreaId = -1;
    /**
     * Selected domain ids. They are passed to AreaActivity as JSON and replaced wholesale by the
     * prefill or by a position-2 event.
     */
    private List<String> mDomainId = new ArrayList<>();
    /**
     * Approved companies appended by getCompanyData. Index i here matches row i of the company
     * picker.
     */
    private List<MineCompany.ListDTO> list = new ArrayList<>();
    /**
     * Company id sent as "companyId". It starts as the WorkUtils default and is overridden by the
     * edited bean's company or by a picker choice.
     */
    private String entid;
    /**
     * Non-null only when an existing demand is being edited. Then sureView updates instead of
     * creating, and pay adds "id" to its request.
     */
    private MessageDetailsBean mMessageDetailsBean;
    /**
     * Empty until the "payRelease" settings load, and shown as it is in the pay sheet. If the
     * sheet opens earlier, the price text is blank.
     */
    private String price = "";
    /**
     * Payment-method settings, null until the "payment" request succeeds. While null, payView
     * shows neither payment row.
     */
    private List<PayVipBean> payList;

    @Override
    protected void initView() {
        // The @BindView fields above stay null until this binding runs.
        ButterKnife.bind(this);
    }

    @Override
    protected void initEvent() {

    }

    @Override
    protected int layoutId() {
        return R.layout.activity_post_need;
    }


    @Override
    protected void initData() {
        entid = WorkUtils.getDefaultEntid();
        // Runs asynchronously, so the company picker can show an empty list if it is opened before
        // the reply arrives.
        getCompanyData();
        if (getIntent().hasExtra("bean")) {
            // Copies each stored field into its view and the matching state fields, so an
            // unchanged form resubmits the same values.
            mMessageDetailsBean = (MessageDetailsBean) getIntent().getSerializableExtra("bean");
            if (mMessageDetailsBean != null) {
                tvName.setText(mMessageDetailsBean.getDemandName());
                etFromTime.setText(mMessageDetailsBean.getStartCycleMonth());
                etToTime.setText(mMessageDetailsBean.getEndCycleMonth());
                tvMoney.setText(mMessageDetailsBean.getMoney());
                tvArea.setText(mMessageDetailsBean.getAreaName());
                mAreaId = mMessageDetailsBean.getAreaId();
                entid = mMessageDetailsBean.getCompanyId();
                mImageBeanList = mMessageDetailsBean.getFileList();
                mDomainId = mMessageDetailsBean.getDemandFieldList();
                tvDomain.setText(mMessageDetailsBean.getDemandFieldString());
                // The closing and delivery dates arrive as epoch millis and are written as
                // yyyy-MM-dd, the same format the date pickers produce. That string is what the
                // submit methods send back.
                tvDueDate.setText(TimeUtils.millis2String(mMessageDetailsBean.getClosingDate(), new SimpleDateFormat("yyyy-MM-dd")));
                tvDeadLine.setText(TimeUtils.millis2String(mMessageDetailsBean.getDeliveryDate(), new SimpleDateFormat("yyyy-MM-dd")));

                tvDesc.setText(mMessageDetailsBean.getDetailInfo());
                // A stored flag of 1 checks the switch and any other value leaves it off. The
                // submit methods write 1 for on and 2 for off.
                swOpen.setChecked(mMessageDetailsBean.getDemandStartFlag() == 1);
            }
        }
        // Fetches the price and the payment methods that payView needs to build its sheet.
        getData();
    }

    @Override
    @OnClick({R.id.btn_pay_sure, R.id.btn_sure, R.id.rv_title, R.id.rv_area, R.id.rv_domain, R.id.rv_desc, R.id.rv_company, R.id.rv_date, R.id.rv_dead_line})
    public void onClick(View view) {
        // These launches request no result. The name, description and domain views are updated
        // only in login() when an UpdateSupplyEvent arrives.
        switch (view.getId()) {
            case R.id.btn_pay_sure: {
                payView();
                break;
            }
            case R.id.rv_title: {
                if (TextUtils.isEmpty(tvName.getText())) {
                    // The current name goes along as the "name" extra only when it is non-empty,
                    // so the editor starts blank otherwise.
                    startActivity(EditPostActivity.class, "TB_TITLE", "发布需求");
                } else {
                    startActivity(EditPostActivity.class, "TB_TITLE", "发布需求", "name", tvName.getText().toString());
                }

                break;
            }
            case R.id.rv_area: {
                // The dialog callback sets the visible area text and mAreaId together, which keeps
                // the text and the submitted id in step.
                DialogUtils.showBottomAreaTwoDialog(this, new AreaChooseListener() {
                    @Override
                    public void updateArea(String content, int id) {
                        tvArea.setText(content);
                        mAreaId = id;
                    }
                });
                break;
            }
            case R.id.rv_desc: {
                startActivity(ApplicableActivity.class);
                break;
            }
            case R.id.rv_domain: {
                // The current ids go as a JSON array string, for example ids "3" and "7" become
                // ["3","7"].
                startActivity(AreaActivity.class, "ids", JSON.toJSONString(mDomainId));
                break;
            }
            case R.id.btn_sure: {
                sureView();
                break;
            }
            case R.id.rv_company: {
                // Names are collected in list order, so the position the picker returns indexes
                // both list and list1.
                List<String> list1 = new ArrayList<>();
                for (MineCompany.ListDTO l : list) {
                    list1.add(l.getCompanyName());
                }
                DialogUtils.showBottomPortDialog(this, list1, new UpdateListener() {
                    @Override
                    public void onChoose(int position) {
                        // Maps the chosen row back to its company id. The displayed text comes
                        // from the same position in list1.
                        entid = list.get(position).getEntid();
                        tvCompany.setText(list1.get(position));
                    }
                });
                break;
            }
            case R.id.rv_dead_line: {
                // tvDeadLine holds the delivery date (sent as "deliveryDate") and tvDueDate the
                // closing date (sent as "closingDate"). Both use the same three-column picker and
                // yyyy-MM-dd format.
                PickTimeUtils.showPickThree(PostNeedActivity.this, new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        tvDeadLine.setText(TimeUtils.date2String(date, new SimpleDateFormat("yyyy-MM-dd")));
                    }
                }).show();
                break;
            }
            case R.id.rv_date: {
                PickTimeUtils.showPickThree(PostNeedActivity.this, new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        tvDueDate.setText(TimeUtils.date2String(date, new SimpleDateFormat("yyyy-MM-dd")));
                    }
                }).show();
                break;
            }
            default:
                break;
        }
    }

    /**
     * Runs the same nine empty-field checks as sureView, in the same order, and stops at the first
     * empty one with a toast. Only when every field is filled does it open a bottom sheet that
     * offers the payment rows.
     */
    private void payView() {
        if (TextUtils.isEmpty(tvName.getText())) {
            ToastUtils.showShort("需求名称不能为空");
            return;
        }

        if (TextUtils.isEmpty(etFromTime.getText())) {
            ToastUtils.showShort("研发周期开始不能为空");
            return;
        }

        if (TextUtils.isEmpty(etToTime.getText())) {
            ToastUtils.showShort("研发周期结束不能为空");
            return;
        }


        if (TextUtils.isEmpty(tvMoney.getText())) {
            ToastUtils.showShort("预算不能为空");
            return;
        }

        if (TextUtils.isEmpty(tvArea.getText())) {
            ToastUtils.showShort("所在地不能为空");
            return;
        }

        if (TextUtils.isEmpty(tvDomain.getText())) {
            ToastUtils.showShort("需求领域不能为空");
            return;
        }

        if (TextUtils.isEmpty(tvDueDate.getText())) {
            ToastUtils.showShort("截止日期不能为空");
            return;
        }
        if (TextUtils.isEmpty(tvDeadLine.getText())) {
            ToastUtils.showShort("交付日期不能为空");
            return;
        }

        if (TextUtils.isEmpty(tvDesc.getText())) {
            ToastUtils.showShort("需求介绍不能为空");
            return;
        }
        QMUIBottomSheet sheet = new QMUIBottomSheet(this);
        final View sheetView = LayoutInflater.from(this).inflate(R.layout.view_need_supply_pay, null, false);
        View ll_wx = sheetView.findViewById(R.id.ll_wx);
        // Both rows start hidden. A row becomes visible only if payList holds an entry with its
        // key ("zfb" or "wx") and isHide equal to 0. With payList null or empty, the sheet shows
        // only the price.
        ll_wx.setVisibility(View.GONE);
        View ll_ali = sheetView.findViewById(R.id.ll_ali);
        ll_ali.setVisibility(View.GONE);
        if (payList != null && payList.size() > 0) {
            // Entries are applied in order, so if two share a key, the last one decides that row's
            // visibility.
            for (PayVipBean bean : payList) {
                if (TextUtils.equals("zfb", bean.getParamKey())) {
                    ll_ali.setVisibility(bean.getIsHide() == 0 ? View.VISIBLE : View.GONE);
                }

                if (TextUtils.equals("wx", bean.getParamKey())) {
                    ll_wx.setVisibility(bean.getIsHide() == 0 ? View.VISIBLE : View.GONE);
                }
            }
        }
        TextView tv_price = sheetView.findViewById(R.id.tv_price);
        TextView tv_true_price = sheetView.findViewById(R.id.tv_true_price);
        tv_price.setText(price);
        // The same price string appears twice: alone, and inside the "actual amount" sentence. For
        // example, price "9.9" is placed into the %s slot.
        tv_true_price.setText(String.format("实际支付金额%s元", price));

        // The sheet is dismissed before the request starts. This row calls pay(2), which takes the
        // PayTask branch; the other row calls pay(1) for WeChat.
        ll_ali.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                sheet.dismiss();
                pay(2);
            }
        });
        ll_wx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                sheet.dismiss();
                pay(1);

            }
        });

        sheet.addContentView(sheetView);
        sheet.show();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered after super.onCreate and held until onDestroy. login and paySuccess receive
        // events only in that window.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void login(UpdateSupplyEvent event) {
        switch (event.getPosition()) {
            case 0:
                tvName.setText(event.getValue());
                break;
            case 1:
                tvDesc.setText(event.getValue());
                mImageBeanList = event.getImageBeans();
                break;
            case 2:
                tvDomain.setText(event.getValue());
                mDomainId = event.getList();
                break;
            default:
                break;
        }
    }

    /**
     * The budget and the cycle months are only checked for being non-empty, not parsed. Any text
     * passes and is sent as a string.
     */
    private void sureView() {
        if (TextUtils.isEmpty(tvName.getText())) {
            ToastUtils.showShort("需求名称不能为空");
            return;
        }

        if (TextUtils.isEmpty(etFromTime.getText())) {
            ToastUtils.showShort("研发周期开始不能为空");
            return;
        }

        if (TextUtils.isEmpty(etToTime.getText())) {
            ToastUtils.showShort("研发周期结束不能为空");
            return;
        }


        if (TextUtils.isEmpty(tvMoney.getText())) {
            ToastUtils.showShort("预算不能为空");
            return;
        }

        if (TextUtils.isEmpty(tvArea.getText())) {
            ToastUtils.showShort("所在地不能为空");
            return;
        }

        if (TextUtils.isEmpty(tvDomain.getText())) {
            ToastUtils.showShort("需求领域不能为空");
            return;
        }

        if (TextUtils.isEmpty(tvDueDate.getText())) {
            ToastUtils.showShort("截止日期不能为空");
            return;
        }
        if (TextUtils.isEmpty(tvDeadLine.getText())) {
            ToastUtils.showShort("交付日期不能为空");
            return;
        }

        if (TextUtils.isEmpty(tvDesc.getText())) {
            ToastUtils.showShort("需求介绍不能为空");
            return;
        }
        // The edit bean chooses the endpoint: with no bean a new demand is created, with a bean
        // the existing one is updated by id.
        if (mMessageDetailsBean == null) {
            normalSubmit();
        } else {
            updateOneDemand();
        }


    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void paySuccess(WxPaySuccessEvent wxPaySuccessEvent) {
        toast("支付成功");
        finish();
        EventBus.getDefault().post(new UpdateEvent());

    }

    /**
     * The message "what" value that marks a result from the Alipay thread in mHandler.
     */
    private static final int SDK_PAY_FLAG = 1;
    /**
     * Created as a field initializer of the activity, so it is bound to the main thread's looper.
     * The Alipay result crosses back to the UI thread through it.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    // msg.obj is the Map returned by payV2 on the background thread.
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    // The return value is discarded; only resultStatus decides between the success
                    // and failure toasts.
                    payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        toast("支付成功");
                        finish();
                        EventBus.getDefault().post(new UpdateEvent());
                    } else {
                        toast("支付失败");
                    }
                    break;
                }
            }
        }
    };
    /**
     * Created afresh for each WeChat payment, using the appid from the server response.
     */
    IWXAPI api;

    /**
     * Sends the same form fields as normalSubmit, plus payType (1 for WeChat, 2 for Alipay) and
     * "id" when editing, to payRelease. The server's obj then carries either WeChat request fields
     * or an Alipay order string, and that is what branches on payType below.
     */
    private void pay(int payType) {
        Map<String, Object> params = new HashMap<>();
        params.put("companyId", entid);
        params.put("demandName", tvName.getText().toString());
        params.put("areaId", mAreaId);
        params.put("detailInfo", tvDesc.getText().toString());
        params.put("closingDate", tvDueDate.getText().toString());
        params.put("deliveryDate", tvDeadLine.getText().toString());
        params.put("endCycleMonth", etToTime.getText().toString());
        params.put("startCycleMonth", etFromTime.getText().toString());
        params.put("demandFieldList", mDomainId);
        params.put("fileList", mImageBeanList);
        params.put("money", tvMoney.getText().toString());
        // Switch on sends 1 and off sends 2, matching how initData reads the flag back.
        params.put("demandStartFlag", swOpen.isChecked() ? 1 : 2);
        params.put("payType", payType);
        if (mMessageDetailsBean != null) {
            params.put("id", mMessageDetailsBean.getId());
        }
        // Logs the whole pretty-printed payload under the tag "apple".
        Log.d("apple", JSON.toJSONString(params, true));
        // Only this request shows the loading indicator; both callbacks hide it.
        showLoading();
        RtfUtils.getRtf().payRelease(WorkUtils.convertMapToBody(params))
                .compose(Transformer.schedule())
                .subscribe(new WorkObserver<BaseMesBean>() {

                    @Override
                    public void onFail(String msg) {
                        hideLoading();
                        ToastUtils.showShort(msg);
                    }

                    @Override
                    public void onSuccess(BaseMesBean mBaseMesBean) {
                        hideLoading();
                        if (mBaseMesBean.isSuccess()) {
                            // obj is turned into a string and parsed again as JSON, so a missing
                            // key gives null for that PayReq field.
                            JSONObject object = JSON.parseObject(mBaseMesBean.getObj().toString());
                            if (payType == 1) {
                                api = WXAPIFactory.createWXAPI(PostNeedActivity.this, object.getString("appid"), false);
                                PayReq req = new PayReq();
                                req.appId = object.getString("appid");
                                req.partnerId = object.getString("partnerid");
                                // payString is itself a JSON string, so it is parsed a second time
                                // to read prepay_id.
                                req.prepayId = JSON.parseObject(object.getString("payString")).getString("prepay_id");
                                req.packageValue = object.getString("packageWx");
                                req.nonceStr = object.getString("noncestr");
                                req.timeStamp = object.getString("timestamp");
                                req.sign = object.getString("sign");
                                // extData "1" is attached to the WeChat request as it stands.
                                req.extData = "1";
                                api.sendReq(req);
                            } else {
                                String orderInfo = object.getString("payString");   // 订单信息
                                Runnable payRunnable = new Runnable() {
                                    @Override
                                    public void run() {
                                        PayTask alipay = new PayTask(PostNeedActivity.this);
                                        // payV2 blocks until the user leaves the payment UI, which
                                        // is why this runs on its own thread. Its result map goes
                                        // to mHandler tagged SDK_PAY_FLAG.
                                        Map<String, String> result = alipay.payV2(orderInfo, true);
                                        Message msg = new Message();
                                        msg.what = SDK_PAY_FLAG;
                                        msg.obj = result;
                                        mHandler.sendMessage(msg);
                                    }
                                };

                                // 在后台线程中调起支付宝支付
                                Thread payThread = new Thread(payRunnable);
                                payThread.start();
                            }

                        } else {
                            ToastUtils.showShort(mBaseMesBean.getMsg());
                        }
                    }

                    @Override
                    public void doOnSubscribe(Disposable d) {

                    }
                });

    }

    private void updateOneDemand() {
        Map<String, Object> params = new HashMap<>();
        params.put("companyId", entid);
        params.put("demandName", tvName.getText().toString());
        params.put("areaId", mAreaId);
        params.put("detailInfo", tvDesc.getText().toString());
        params.put("closingDate", tvDueDate.getText().toString());
        params.put("endCycleMonth", etToTime.getText().toString());
        params.put("startCycleMonth", etFromTime.getText().toString());
        params.put("demandFieldList", mDomainId);
        params.put("fileList", mImageBeanList);
        params.put("money", tvMoney.getText().toString());
        params.put("demandStartFlag", swOpen.isChecked() ? 1 : 2);
        params.put("id", mMessageDetailsBean.getId());
        params.put("deliveryDate", tvDeadLine.getText().toString());
        Log.d("apple", JSON.toJSONString(params, true));
        // No loading indicator is shown before this call, though both callbacks call hideLoading.
        RtfUtils.getRtf().updateOneDemand(WorkUtils.convertMapToBody(params))
                .compose(Transformer.schedule())
                .subscribe(new WorkObserver<BaseMesBean>() {

                    @Override
                    public void onFail(String msg) {
                        hideLoading();
                        ToastUtils.showShort(msg);
                    }

                    @Override
                    public void onSuccess(BaseMesBean mBaseMesBean) {
                        hideLoading();
                        // The server message is shown whether or not the update succeeded. Only
                        // success closes the screen and notifies listeners.
                        ToastUtils.showShort(mBaseMesBean.getMsg());
                        if (mBaseMesBean.isSuccess()) {
                            finish();
                            EventBus.getDefault().post(new UpdateEvent());
                        }

                    }

                    @Override
                    public void doOnSubscribe(Disposable d) {

                    }
                });
    }

    /**
     * Creates a demand without payment: no payType and no id are sent.
     */
    private void normalSubmit() {
        Map<String, Object> params = new HashMap<>();
        params.put("companyId", entid);
        params.put("demandName", tvName.getText().toString());
        params.put("areaId", mAreaId);
        params.put("detailInfo", tvDesc.getText().toString());
        params.put("closingDate", tvDueDate.getText().toString());
        params.put("endCycleMonth", etToTime.getText().toString());
        params.put("startCycleMonth", etFromTime.getText().toString());
        params.put("demandFieldList", mDomainId);
        params.put("fileList", mImageBeanList);
        params.put("money", tvMoney.getText().toString());
        params.put("demandStartFlag", swOpen.isChecked() ? 1 : 2);
        params.put("deliveryDate", tvDeadLine.getText().toString());
        Log.d("apple", JSON.toJSONString(params, true));
        // The request body is built from the map by WorkUtils.convertMapToBody, the same as in pay
        // and updateOneDemand.
        RtfUtils.getRtf().createDemand(WorkUtils.convertMapToBody(params))
                .compose(Transformer.schedule())
                .subscribe(new WorkObserver<BaseMesBean>() {

                    @Override
                    public void onFail(String msg) {
                        hideLoading();
                        ToastUtils.showShort(msg);
                    }

                    @Override
                    public void onSuccess(BaseMesBean mBaseMesBean) {
                        hideLoading();
                        ToastUtils.showShort(mBaseMesBean.getMsg());
                        if (mBaseMesBean.isSuccess()) {
                            finish();
                            EventBus.getDefault().post(new UpdateEvent());
                        }

                    }

                    @Override
                    public void doOnSubscribe(Disposable d) {

                    }
                });
    }

    /**
     * Fires two independent requests. If the first fails, price stays "". If the second fails,
     * payList stays null and payView shows no payment row.
     */
    private void getData() {
        RtfUtils.getRtf().selectListByType("payRelease")
                .compose(Transformer.schedule())
                .subscribe(new WorkObserver<BaseMesBean>() {

                    @Override
                    public void onFail(String msg) {
                        hideLoading();
                        toast(msg);
                    }

                    @Override
                    public void onSuccess(BaseMesBean mBaseMesBean) {
                        hideLoading();
                        if (mBaseMesBean.isSuccess()) {
                            List<PayVipBean> payVipBeans = JSON.parseArray(mBaseMesBean.getObj().toString(), PayVipBean.class);
                            // Only the first entry's paramValue is used as the price, for example
                            // [{"paramValue":"9.9"}, …] gives "9.9". An empty list keeps "".
                            if (payVipBeans.size() != 0) {
                                price = payVipBeans.get(0).getParamValue();
                            }
                        } else {
                            toast(mBaseMesBean.getMsg());
                        }

                    }

                    @Override
                    public void doOnSubscribe(Disposable d) {

                    }
                });

        // The result replaces payList whole, and payView reads it only when the sheet opens.
        RtfUtils.getRtf().selectListByType("payment")
                .compose(Transformer.schedule())
                .subscribe(new WorkObserver<BaseMesBean>() {

                    @Override
                    public void onFail(String msg) {
                        hideLoading();
                        toast(msg);
                    }

                    @Override
                    public void onSuccess(BaseMesBean mBaseMesBean) {
                        hideLoading();
                        if (mBaseMesBean.isSuccess()) {
                            payList = JSON.parseArray(mBaseMesBean.getObj().toString(), PayVipBean.class);
                        } else {
                            toast(mBaseMesBean.getMsg());
                        }

                    }

                    @Override
                    public void doOnSubscribe(Disposable d) {

                    }
                });
    }


    /**
     * Asks for page 1, with 50 companies at most, filtered by auditStatus 1. Companies beyond 50
     * are not fetched or listed in the picker.
     */
    private void getCompanyData() {
        Map<String, Object> params = new HashMap<>();
        params.put("size", 50);
        params.put("page", 1);
        params.put("auditStatus", 1);
        RtfUtils.getRtf().findCompanyAuthPassList(params).compose(Transformer.schedule())
                .subscribe(new WorkObserver<BaseMesBean>() {

                    @Override
                    public void onFail(String msg) {
                        hideLoading();
                        ToastUtils.showShort(msg);

                    }

                    @Override
                    public void onSuccess(BaseMesBean mBaseMesBean) {
                        hideLoading();
                        if (mBaseMesBean.isSuccess()) {
                            MineCompany mMyCompany = JSON.parseObject(mBaseMesBean.getObj().toString(), MineCompany.class);
                            // Appends rather than replaces, so the picker rows match this list
                            // only because initData calls this method once.
                            list.addAll(mMyCompany.getList());

                        } else {
                            ToastUtils.showShort(mBaseMesBean.getMsg());
                        }
                    }

                    @Override
                    public void doOnSubscribe(Disposable d) {

                    }
                });
    }
}
