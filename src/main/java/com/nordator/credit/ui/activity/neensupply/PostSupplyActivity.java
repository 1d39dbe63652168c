/*
 * Lets the user fill in a supply listing and either save it for free or pay through WeChat or
 * Alipay to publish it. The same form serves new and existing listings: a SupplyBean passed under
 * the "bean" extra pre-fills it and switches saving to an update. The picked values live in
 * fields, not only in the text views, and every request map is built from those fields: dialogs,
 * child screens posting UpdateSupplyEvent and the company picker each write into them. Paying
 * needs the price and the channel list from getData; the Alipay result returns through mHandler,
 * and the WeChat result arrives as a WxPaySuccessEvent. Each successful path finishes the screen
 * and broadcasts UpdateEvent.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alipay.sdk.app.PayTask;
import com.blankj.utilcode.util.ToastUtils;
import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheet;
import com.nordator.credit.R;
import com.nordator.credit.app.BaseMesBean;
import com.nordator.credit.app.WorkToolBarActivity;
import com.nordator.credit.bean.ImageBean;
import com.nordator.credit.bean.MineCompany;
import com.nordator.credit.bean.PayVipBean;
import com.nordator.credit.bean.SupplyBean;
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
import com.nordator.credit.util.WorkUtils;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import flexible.xd.android_base.network.rtfhttp.Transformer;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Each form row is a RelativeLayout holding a title, a value TextView and an arrow. Submit checks
 * emptiness only on the value TextViews, so each value view must be set together with its matching
 * id field.
 */
public class PostSupplyActivity extends WorkToolBarActivity {

    @BindView(R.id.rv_company)
    RelativeLayout rvCompany;
    @BindView(R.id.tv_company)
    TextView tvCompany;
    @BindView(R.id.tv_company_title)
    TextView tvCompanyTitle;
    @BindView(R.id.iv_company)
    ImageView ivCompany;
    @BindView(R.id.ll_submit)
    LinearLayout llSubmit;
    @BindView(R.id.btn_sure)
    Button btnSure;
    @BindView(R.id.rv_title)
    RelativeLayout rvTitle;
    @BindView(R.id.tv_name_title)
    TextView tvNameTitle;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.iv_name)
    ImageView ivName;
    @BindView(R.id.rv_form)
    RelativeLayout rvForm;
    @BindView(R.id.tv_form_title)
    TextView tvFormTitle;
    @BindView(R.id.tv_form)
    TextView tvForm;
    @BindView(R.id.iv_form)
    ImageView ivForm;
    @BindView(R.id.rv_status)
    RelativeLayout rvStatus;
    @BindView(R.id.tv_status_title)
    TextView tvStatusTitle;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.iv_status)
    ImageView ivStatus;
    @BindView(R.id.rv_area)
    RelativeLayout rvArea;
    @BindView(R.id.tv_area_title)
    TextView tvAreaTitle;
    @BindView(R.id.tv_area)
    TextView tvArea;
    @BindView(R.id.iv_area)
    ImageView ivArea;
    @BindView(R.id.rv_domain)
    RelativeLayout rvDomain;
    @BindView(R.id.tv_domain_title)
    TextView tvDomainTitle;
    @BindView(R.id.tv_domain)
    TextView tvDomain;
    @BindView(R.id.iv_domain)
    ImageView ivDomain;
    @BindView(R.id.tv_desc_title)
    TextView tvDescTitle;
    @BindView(R.id.tv_desc)
    TextView tvDesc;
    @BindView(R.id.iv_desc)
    ImageView ivDesc;
    @BindView(R.id.btn_pay_sure)
    Button btnPaySure;
    /**
     * Companies loaded by getCompanyData. Indexes here line up with the names shown in the company
     * picker.
     */
    private List<MineCompany.ListDTO> companyList = new ArrayList<>();
    /**
     * Company id sent as "companyId". It starts as the default entid and is replaced when the user
     * picks a company.
     */
    private String entid;
    /**
     * Area id chosen in the area dialog or copied from the bean. It stays 0 for a new listing
     * until an area is picked.
     */
    private int mAreaId;
    /**
     * Non-null only when editing. This decides update versus save and adds "id" to the pay
     * request.
     */
    private SupplyBean mSupplyBean;
    /**
     * Domain ids sent as "supplyFieldList". They are also passed to the domain screen as JSON, so
     * that screen can show the current selection.
     */
    private List<String> mDomainId;
    /**
     * Delivery form code: 1, 2 and 3 in the order of the three picker entries. The picker stores
     * position + 1.
     */
    private int mHandOverForm;
    /**
     * Patent status code: 1 for the first entry and 2 for the second, using the same position + 1
     * mapping.
     */
    private int mPattent;
    /**
     * Payment channels from the "payment" query. Their paramKey values "zfb" and "wx" with isHide
     * 0 make a channel visible.
     */
    private List<PayVipBean> payList;
    /**
     * Price text taken from the first "payRelease" entry. It stays null until that request
     * succeeds with a non-empty list.
     */
    private String price;
    /**
     * Attachment list sent as "fileList". It is set from the bean or from a description
     * UpdateSupplyEvent, and is otherwise null.
     */
    private List<ImageBean> mFileLists;
    /**
     * WeChat API handle created per payment with the appid the server returns.
     */
    IWXAPI api;
    /**
     * Message code that marks an Alipay result posted to mHandler.
     */
    private static final int SDK_PAY_FLAG = 1;

    @Override
    protected void initView() {
        ButterKnife.bind(this);
    }

    @Override
    protected void initEvent() {

    }

    @Override
    protected void initData() {
        // Starting with an empty list makes rv_domain send "[]" instead of "null" for a new
        // listing.
        mDomainId = new ArrayList<>();
        entid = WorkUtils.getDefaultEntid();
        // Starts the company list loading early, so the picker usually has entries by the time it
        // is opened.
        getCompanyData();
        // Only the edit path pre-fills. Without the extra, every value view stays empty and submit
        // stays blocked until the user sets each one.
        if (getIntent().hasExtra("bean")) {
            mSupplyBean = (SupplyBean) getIntent().getSerializableExtra("bean");
            if (mSupplyBean != null) {
                tvName.setText(mSupplyBean.getTitile());
                // A code outside 1–3 leaves the form text empty, so validation then forces the
                // user to pick a form again.
                switch (mSupplyBean.getHandOverForm()) {
                    case 1:
                        tvForm.setText("产品");
                        break;
                    case 2:
                        tvForm.setText("工艺");
                        break;
                    case 3:
                        tvForm.setText("方案");
                        break;
                }
                switch (mSupplyBean.getPatentStatus()) {
                    case 1:
                        tvStatus.setText("有");
                        break;
                    case 2:
                        tvStatus.setText("无");
                        break;
                }
                tvArea.setText(mSupplyBean.getAreaName());
                tvDomain.setText(mSupplyBean.getSupplyFieldString());
                tvDesc.setText(mSupplyBean.getDemoDetail());
                // The id fields are copied alongside the texts because the requests read the
                // fields, not the text views.
                mAreaId = mSupplyBean.getAreaId();
                mDomainId = mSupplyBean.getSupplyFieldList();
                mHandOverForm = mSupplyBean.getHandOverForm();
                mPattent = mSupplyBean.getPatentStatus();
                mFileLists = mSupplyBean.getFileList();
            }
        }
        // Price and payment channels load in parallel with the company list; the pay sheet reads
        // whatever has arrived.
        getData();
    }

    @Override
    protected int layoutId() {
        return R.layout.activity_post_supply;
    }

    @Override
    @OnClick({R.id.rv_title, R.id.tv_desc, R.id.rv_form, R.id.rv_status, R.id.rv_area, R.id.rv_domain, R.id.rv_company, R.id.btn_sure, R.id.btn_pay_sure})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rv_title:
                // Passes the current title under "name" only when one exists, so the editor can
                // open pre-filled.
                if (TextUtils.isEmpty(tvName.getText())) {
                    startActivity(EditPostActivity.class);
                } else {
                    startActivity(EditPostActivity.class, "name", tvName.getText().toString());
                }
                break;
            case R.id.tv_desc:
                startActivity(ApplicableActivity.class);
                break;
            case R.id.rv_form:
                // The order of this list defines the codes: choosing the second entry stores
                // mHandOverForm = 2.
                List<String> forms = new ArrayList<>();
                forms.add("产品");
                forms.add("工艺");
                forms.add("方案");
                DialogUtils.showBottomPortDialog(PostSupplyActivity.this, forms, new UpdateListener() {
                    @Override
                    public void onChoose(int position) {
                        tvForm.setText(forms.get(position));
                        // position + 1 turns the zero-based pick into a 1-based code, the same
                        // values initData switches on.
                        mHandOverForm = position + 1;
                    }
                });
                break;
            case R.id.rv_status:
                List<String> status = new ArrayList<>();
                status.add("有");
                status.add("无");
                DialogUtils.showBottomPortDialog(PostSupplyActivity.this, status, new UpdateListener() {
                    @Override
                    public void onChoose(int position) {
                        tvStatus.setText(status.get(position));
                        mPattent = position + 1;
                    }
                });
                break;
            case R.id.rv_area:
                // The callback supplies both display text and id, so tvArea and mAreaId always
                // change together.
                DialogUtils.showBottomAreaTwoDialog(PostSupplyActivity.this, new AreaChooseListener() {
                    @Override
                    public void updateArea(String content, int areaId) {
                        tvArea.setText(content);
                        mAreaId = areaId;
                    }
                });
                break;
            case R.id.rv_domain:
                // For example, ids ["3","7"] are sent as the string ["3","7"]. The chosen domains
                // come back through login with position 2.
                startActivity(AreaActivity.class, "ids", JSON.toJSONString(mDomainId));
                break;
            case R.id.rv_company:
                // Names are built from whatever companyList holds right now. If loading has not
                // finished, the picker lists fewer entries or none.
                List<String> name = new ArrayList<>();
                for (MineCompany.ListDTO bean : companyList) {
                    name.add(bean.getCompanyName());
                }
                DialogUtils.showBottomPortDialog(this, name, new UpdateListener() {
                    @Override
                    public void onChoose(int position) {
                        // The same position indexes companyList and name, because the name list
                        // was built by iterating companyList in order.
                        entid = companyList.get(position).getEntid();
                        tvCompany.setText(name.get(position));
                    }
                });
                break;
            case R.id.btn_sure:
                // Checks run in form order and stop at the first empty field, so only one message
                // shows per tap.
                if (TextUtils.isEmpty(tvName.getText().toString())) {
                    ToastUtils.showShort("供给名称不能为空");
                    return;
                }
                if (TextUtils.isEmpty(tvForm.getText().toString())) {
                    ToastUtils.showShort("交付形式不能为空");
                    return;
                }
                if (TextUtils.isEmpty(tvStatus.getText().toString())) {
                    ToastUtils.showShort("专利状态不能为空");
                    return;
                }
                if (TextUtils.isEmpty(tvArea.getText().toString())) {
                    ToastUtils.showShort("所在地不能为空");
                    return;
                }
                if (TextUtils.isEmpty(tvDomain.getText().toString())) {
                    ToastUtils.showShort("所属领域不能为空");
                    return;
                }
                if (TextUtils.isEmpty(tvDesc.getText().toString())) {
                    ToastUtils.showShort("适用描述不能为空");
                    return;
                }
                // With no bean, a new record is saved; with one, the existing record is updated by
                // its id.
                if (mSupplyBean == null) {
                    normalSubmit();
                } else {
                    updateSupply();
                }
                break;
            case R.id.btn_pay_sure:
                payView();
                break;
        }
    }

    /**
     * Repeats the submit checks, so the pay sheet opens only for a complete form.
     */
    private void payView() {
        if (TextUtils.isEmpty(tvName.getText().toString())) {
            ToastUtils.showShort("供给名称不能为空");
            return;
        }
        if (TextUtils.isEmpty(tvForm.getText().toString())) {
            ToastUtils.showShort("交付形式不能为空");
            return;
        }
        if (TextUtils.isEmpty(tvStatus.getText().toString())) {
            ToastUtils.showShort("专利状态不能为空");
            return;
        }
        if (TextUtils.isEmpty(tvArea.getText().toString())) {
            ToastUtils.showShort("所在地不能为空");
            return;
        }
        if (TextUtils.isEmpty(tvDomain.getText().toString())) {
            ToastUtils.showShort("所属领域不能为空");
            return;
        }
        if (TextUtils.isEmpty(tvDesc.getText().toString())) {
            ToastUtils.showShort("适用描述不能为空");
            return;
        }
        QMUIBottomSheet qmuiBottomSheet = new QMUIBottomSheet(this);
        View inflate = LayoutInflater.from(this).inflate(R.layout.view_need_supply_pay, null, false);
        View wxView = inflate.findViewById(R.id.ll_wx);
        View alipayView = inflate.findViewById(R.id.ll_ali);
        // Both channels start hidden, so a channel shows only when payList explicitly enables it.
        // With payList null or empty, neither shows.
        wxView.setVisibility(View.GONE);
        alipayView.setVisibility(View.GONE);
        if (payList != null && payList.size() > 0) {
            for (PayVipBean bean : payList) {
                if (TextUtils.equals("zfb", bean.getParamKey())) {
                    alipayView.setVisibility(bean.getIsHide() == 0 ? View.VISIBLE : View.GONE);
                }
                if (TextUtils.equals("wx", bean.getParamKey())) {
                    wxView.setVisibility(bean.getIsHide() == 0 ? View.VISIBLE : View.GONE);
                }
            }
        }
        TextView tvPrice = inflate.findViewById(R.id.tv_price);
        TextView tvTruePrice = inflate.findViewById(R.id.tv_true_price);
        tvPrice.setText(price);
        // The same price string fills both the amount and the "actual payment" line.
        tvTruePrice.setText(String.format("实际支付金额%s元", price));
        alipayView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                qmuiBottomSheet.dismiss();
                // The sheet is dismissed before the request starts; payType 2 takes the Alipay
                // branch in pay.
                pay(2);
            }
        });
        wxView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                qmuiBottomSheet.dismiss();
                // payType 1 takes the WeChat branch in pay.
                pay(1);
            }
        });
        qmuiBottomSheet.addContentView(inflate);
        qmuiBottomSheet.show();
    }

    /**
     * Sends the same fields as the save/update maps plus payType, and gets back an order for the
     * chosen SDK. payType 1 means WeChat; any other value takes the Alipay branch.
     */
    private void pay(int payType) {
        Map<String, Object> map = new HashMap<>();
        map.put("companyId", entid);
        map.put("areaId", mAreaId);
        map.put("titile", tvName.getText().toString());
        map.put("demoDetail", tvDesc.getText().toString());
        map.put("supplyFieldList", mDomainId);
        map.put("handOverForm", mHandOverForm);
        map.put("patentStatus", mPattent);
        map.put("fileList", mFileLists);
        map.put("payType", payType);
        // Adding the id makes the paid release apply to the listing being edited.
        if (mSupplyBean != null) {
            map.put("id", mSupplyBean.getId());
        }
        // Prints the whole request map as pretty-printed JSON to the debug log.
        Log.d("apple", JSON.toJSONString(map, true));
        showLoading();
        RtfUtils.getRtf().supplyPayRelease(WorkUtils.convertMapToBody(map)).compose(Transformer.schedule()).subscribe(new WorkObserver<BaseMesBean>() {
            @Override
            public void doOnSubscribe(Disposable disposable) {

            }

            @Override
            public void onSuccess(BaseMesBean baseMesBean) {
                hideLoading();
                // On failure the server message is shown and no SDK is started.
                if (baseMesBean.isSuccess()) {
                    // The payload's obj is re-parsed from its string form; both branches read
                    // their fields from this object.
                    JSONObject jsonobject = JSON.parseObject(baseMesBean.getObj().toString());
                    if (payType == 1) {
                        api = WXAPIFactory.createWXAPI(PostSupplyActivity.this, jsonobject.getString("appid"), false);
                        PayReq req = new PayReq();
                        req.appId = jsonobject.getString("appid");
                        req.partnerId = jsonobject.getString("partnerid");
                        // prepay_id is not a top-level field: payString holds a JSON string, which
                        // is parsed a second time.
                        req.prepayId = JSON.parseObject(jsonobject.getString("payString")).getString("prepay_id");
                        req.packageValue = jsonobject.getString("packageWx");
                        req.nonceStr = jsonobject.getString("noncestr");
                        req.timeStamp = jsonobject.getString("timestamp");
                        req.sign = jsonobject.getString("sign");
                        req.extData = "2";
                        api.sendReq(req);
                    } else {
                        String orderInfo = jsonobject.getString("payString");
                        // PayTask.payV2 blocks until the user finishes in Alipay, so it runs on a
                        // new thread rather than on the main thread.
                        Runnable payRunnable = new Runnable() {
                            @Override
                            public void run() {
                                PayTask alipay = new PayTask(PostSupplyActivity.this);
                                // The true flag asks the SDK to show its loading indicator while
                                // it works.
                                Map<String, String> result = alipay.payV2(orderInfo, true);
                                Message msg = new Message();
                                msg.what = SDK_PAY_FLAG;
                                msg.obj = result;
                                // The result map goes back through mHandler, so UI work happens on
                                // the thread that created the handler (the main thread).
                                mHandler.sendMessage(msg);
                            }
                        };
                        Thread payThread = new Thread(payRunnable);
                        payThread.start();
                    }
                } else {
                    ToastUtils.showShort(baseMesBean.getMsg());
                }
            }

            @Override
            public void onFail(String why) {
                hideLoading();
                ToastUtils.showShort(why);
            }
        });
    }

    /**
     * A Handler built with no arguments binds to the looper of the thread that creates it; this
     * field is set up with the activity on the main thread.
     */
    private Handler mHandler = new Handler() {
        @Override
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    // Wraps the raw Alipay result map so the status and result text can be read by
                    // name.
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        toast("支付成功");
                        // finish only schedules closing, so the UpdateEvent posted right after
                        // still goes out, and other subscribers can refresh.
                        finish();
                        EventBus.getDefault().post(new UpdateEvent());
                    } else {
                        toast("支付失败");
                    }
                    break;
                }
            }
        };
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registering here lets the UpdateSupplyEvent and WxPaySuccessEvent subscribers receive
        // events while the screen exists.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering stops EventBus from keeping a reference to this activity and delivering
        // events to it after destruction.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Runs on the main thread, so views can be set directly. The event's position chooses the row:
     * 0 title, 1 description with files, 2 domains; other values are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void login(UpdateSupplyEvent event) {
        int position = event.getPosition();
        switch (position) {
            case 0:
                tvName.setText(event.getValue());
                break;
            case 1:
                // The attachments and the description text arrive together, so fileList always
                // matches the description shown.
                mFileLists = event.getImageBeans();
                tvDesc.setText(event.getValue());
                break;
            case 2:
                // Display text and id list are updated together; the ids are what the requests
                // send.
                tvDomain.setText(event.getValue());
                mDomainId = event.getList();
                break;
        }
    }

    /**
     * WeChat reports its result through this event instead of a callback. It closes the screen and
     * broadcasts UpdateEvent just as Alipay success does.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void paySuccess(WxPaySuccessEvent event) {
        toast("支付成功");
        finish();
        EventBus.getDefault().post(new UpdateEvent());
    }

    /**
     * Assumes mSupplyBean is non-null, which holds because the submit handler calls this only in
     * that case.
     */
    private void updateSupply() {
        Map<String, Object> map = new HashMap<>();
        map.put("companyId", entid);
        map.put("areaId", mAreaId);
        map.put("titile", tvName.getText().toString());
        map.put("demoDetail", tvDesc.getText().toString());
        map.put("supplyFieldList", mDomainId);
        map.put("handOverForm", mHandOverForm);
        map.put("patentStatus", mPattent);
        map.put("fileList", mFileLists);
        // The id picks the record to overwrite; the other keys match normalSubmit.
        map.put("id", mSupplyBean.getId());
        RtfUtils.getRtf().updateOneSupply(WorkUtils.convertMapToBody(map)).compose(Transformer.schedule()).subscribe(new WorkObserver<BaseMesBean>() {
            @Override
            public void doOnSubscribe(Disposable disposable) {

            }

            @Override
            public void onSuccess(BaseMesBean baseMesBean) {
                hideLoading();
                ToastUtils.showShort(baseMesBean.getMsg());
                // The server message is always shown, and the screen closes only on success.
                if (baseMesBean.isSuccess()) {
                    finish();
                    EventBus.getDefault().post(new UpdateEvent());
                }
            }

            @Override
            public void onFail(String why) {
                hideLoading();
                ToastUtils.showShort(why);
            }
        });
    }

    /**
     * Creates a new listing from the current fields with no id and no payment. mFileLists is sent
     * as null when no description event has set it.
     */
    private void normalSubmit() {
        Map<String, Object> map = new HashMap<>();
        map.put("companyId", entid);
        map.put("areaId", mAreaId);
        map.put("titile", tvName.getText().toString());
        map.put("demoDetail", tvDesc.getText().toString());
        map.put("supplyFieldList", mDomainId);
        map.put("handOverForm", mHandOverForm);
        map.put("patentStatus", mPattent);
        map.put("fileList", mFileLists);
        RtfUtils.getRtf().saveOneSupply(WorkUtils.convertMapToBody(map)).compose(Transformer.schedule()).subscribe(new WorkObserver<BaseMesBean>() {
            @Override
            public void doOnSubscribe(Disposable disposable) {

            }

            @Override
            public void onSuccess(BaseMesBean baseMesBean) {
                hideLoading();
                ToastUtils.showShort(baseMesBean.getMsg());
                if (baseMesBean.isSuccess()) {
                    finish();
                    EventBus.getDefault().post(new UpdateEvent());
                }
            }

            @Override
            public void onFail(String why) {
                hideLoading();
                ToastUtils.showShort(why);
                // UpdateEvent is posted here as well, after the failure message.
                EventBus.getDefault().post(new UpdateEvent());
            }
        });
    }

    /**
     * Runs two independent queries whose results can arrive in either order. Each one only fills
     * its own field, price or payList.
     */
    private void getData() {
        // Only the first entry of the "payRelease" list is used, as the price shown on the pay
        // sheet.
        RtfUtils.getRtf().selectListByType("payRelease").compose(Transformer.schedule()).subscribe(new WorkObserver<BaseMesBean>() {

            @Override
            public void doOnSubscribe(Disposable disposable) {

            }

            @Override
            public void onSuccess(BaseMesBean baseMesBean) {
                hideLoading();
                if (!baseMesBean.isSuccess()) {
                    toast(baseMesBean.getMsg());
                    return;
                }
                List<PayVipBean> payVipBeans = JSON.parseArray(baseMesBean.getObj().toString(), PayVipBean.class);
                // An empty list leaves price unchanged, so the sheet keeps showing the previous
                // value, or none.
                if (payVipBeans.size() != 0) {
                    price = payVipBeans.get(0).getParamValue();
                }
            }

            @Override
            public void onFail(String why) {
                hideLoading();
                toast(why);
            }
        });
        // The parsed list replaces payList completely, and payView reads it for channel
        // visibility.
        RtfUtils.getRtf().selectListByType("payment").compose(Transformer.schedule()).subscribe(new WorkObserver<BaseMesBean>() {
            @Override
            public void doOnSubscribe(Disposable disposable) {

            }

            @Override
            public void onSuccess(BaseMesBean baseMesBean) {
                hideLoading();
                if (baseMesBean.isSuccess()) {
                    // Parsing assumes obj is a JSON array of PayVipBean.
                    payList = JSON.parseArray(baseMesBean.getObj().toString(), PayVipBean.class);
                } else {
                    toast(baseMesBean.getMsg());
                }
            }

            @Override
            public void onFail(String why) {
                hideLoading();
                toast(why);
            }
        });
    }

    /**
     * Requests only the first page, up to 50 companies with auditStatus 1; companies past the
     * first 50 never reach the picker.
     */
    private void getCompanyData() {
        Map<String, Object> map = new HashMap<>();
        map.put("size", 50);
        map.put("page", 1);
        map.put("auditStatus", 1);
        RtfUtils.getRtf().findCompanyAuthPassList(map).compose(Transformer.schedule()).subscribe(new WorkObserver<BaseMesBean>() {
            @Override
            public void doOnSubscribe(Disposable disposable) {

            }

            @Override
            public void onSuccess(BaseMesBean baseMesBean) {
                hideLoading();
                if (baseMesBean.isSuccess()) {
                    MineCompany object = JSON.parseObject(baseMesBean.getObj().toString(), MineCompany.class);
                    // addAll appends, so calling this again without clearing would list each
                    // company twice.
                    companyList.addAll(object.getList());
                } else {
                    ToastUtils.showShort(baseMesBean.getMsg());
                }
            }

            @Override
            public void onFail(String why) {
                hideLoading();
                ToastUtils.showShort(why);
            }

        });
    }
}
