/*
 * Shows the details of one order passed in through the intent extra "bean". initData fills the
 * order number, creation time and amount from the OrderBean, then getData chooses which rows to
 * show according to goodsType. For goodsType 4 it asks the server for the linked record by refId:
 * a demand when refType is 1, a supply when refType is 2. The response is parsed and written into
 * the same shared text views. Each request's Disposable is collected in mDisposables, and
 * onDestroy clears that set so pending callbacks stop. A loading indicator is shown before each
 * request and hidden in both its success and failure callbacks.
 */
package com.nordator.credit.ui.activity.mine;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.nordator.credit.R;
import com.nordator.credit.app.BaseMesBean;
import com.nordator.credit.app.WorkToolBarActivity;
import com.nordator.credit.bean.MessageDetailsBean;
import com.nordator.credit.bean.OrderBean;
import com.nordator.credit.bean.SupplyBean;
import com.nordator.credit.retrofit.RtfUtils;
import com.nordator.credit.retrofit.WorkObserver;
import com.nordator.credit.util.WorkUtils;

import flexible.xd.android_base.network.rtfhttp.Transformer;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.Map;

public class OrderDetailActivity extends WorkToolBarActivity {

    @BindView(R.id.tv_order_type)
    TextView tvOrderType;
    @BindView(R.id.tv_order_name)
    TextView tvOrderName;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_type_role)
    TextView tvTypeRole;
    @BindView(R.id.tv_devep_time)
    TextView tvDevepTime;
    @BindView(R.id.tv_budget)
    TextView tvBudget;
    @BindView(R.id.tv_area)
    TextView tvArea;
    @BindView(R.id.tv_domain)
    TextView tvDomain;
    @BindView(R.id.tv_cutoff_time)
    TextView tvCutoffTime;
    @BindView(R.id.ll_need)
    LinearLayout llNeed;
    @BindView(R.id.tv_type_intr)
    TextView tvTypeIntr;
    @BindView(R.id.tv_desc)
    TextView tvDesc;
    @BindView(R.id.tv_order_no)
    TextView tvOrderNo;
    @BindView(R.id.tv_order_time)
    TextView tvOrderTime;
    @BindView(R.id.tv_order_price)
    TextView tvOrderPrice;
    @BindView(R.id.activity_main)
    LinearLayout activityMain;
    @BindView(R.id.ll_type_role)
    LinearLayout llTypeRole;
    @BindView(R.id.ll_desc)
    LinearLayout llDesc;
    /**
     * Order read from the intent in initData; getData and both request methods read goodsType,
     * refType and refId from it.
     */
    private OrderBean mOrderBean;
    /**
     * Holds every request subscription so onDestroy can dispose them all at once; clear() leaves
     * the set usable.
     */
    private final CompositeDisposable mDisposables = new CompositeDisposable();

    @Override
    protected int layoutId() {
        return R.layout.activity_order_detail;
    }

    @Override
    protected void initView() {
        // Assigns the @BindView fields; until this runs they are null.
        ButterKnife.bind(this);
    }

    @Override
    protected void initEvent() {
    }

    @Override
    protected void onDestroy() {
        // Disposing before super.onDestroy stops any in-flight request from reaching onSuccess or
        // onFail and writing to this activity's views.
        mDisposables.clear();
        super.onDestroy();
    }

    @Override
    protected void initData() {
        // Without the extra nothing is filled in and no request is sent.
        if (getIntent().hasExtra("bean")) {
            mOrderBean = (OrderBean) getIntent().getSerializableExtra("bean");
            // Only payStatus 1, 3 and 4 have labels; any other value leaves tvOrderType with the
            // text from the layout.
            switch (mOrderBean.payStatus) {
                case 1:
                    tvOrderType.setText("正在支付");
                    break;
                case 3:
                    tvOrderType.setText("支付失败");
                    break;
                case 4:
                    tvOrderType.setText("已取消");
                    break;
            }
            tvOrderNo.setText("订单编号:" + mOrderBean.id);
            // createTime is treated as epoch milliseconds and formatted with date and time to the
            // second.
            tvOrderTime.setText("下单时间:" + TimeUtils.millis2String(mOrderBean.createTime, new SimpleDateFormat("yyyy-MM-dd HH:mm:ss")));
            // payMoney is appended as it is, with the currency suffix after it.
            tvOrderPrice.setText("订单金额:" + mOrderBean.payMoney + "元");
            // Must run after mOrderBean is assigned, since getData and the requests it starts read
            // its fields.
            getData();
        }
    }

    private void getData() {
        // Types 2 and 5 differ only in the text of tvName and both hide the demand, rule and
        // description rows. Type 4 depends on refType. Any other goodsType leaves the layout
        // unchanged.
        switch (mOrderBean.goodsType) {
            case 2:
                tvOrderName.setText("基本信息");
                tvName.setText("信用等级评估");
                llNeed.setVisibility(View.GONE);
                llTypeRole.setVisibility(View.GONE);
                llDesc.setVisibility(View.GONE);
                break;
            case 4:
                // A refType other than 1 or 2 sets no labels and sends no request.
                if (mOrderBean.refType == 1) {
                    tvOrderName.setText("需求名称");
                    tvTypeRole.setText("需求规则");
                    tvTypeIntr.setText("需求介绍");
                    getOneDomain();
                } else if (mOrderBean.refType == 2) {
                    tvOrderName.setText("供给名称");
                    tvTypeRole.setText("供给规则");
                    tvTypeIntr.setText("供给介绍");
                    getOneSupply();
                }
                break;
            case 5:
                tvOrderName.setText("基本信息");
                tvName.setText("VIP会员订单");
                llNeed.setVisibility(View.GONE);
                llTypeRole.setVisibility(View.GONE);
                llDesc.setVisibility(View.GONE);
                break;
        }
    }

    private void getOneSupply() {
        // The request body is a single "id" entry holding refId, turned into a request body by
        // WorkUtils.convertMapToBody.
        Map map = new HashMap<>();
        map.put("id", mOrderBean.refId);
        showLoading();
        RtfUtils.getRtf().getOneSupply(WorkUtils.convertMapToBody(map))
                .compose(Transformer.schedule())
                .subscribe(new WorkObserver<BaseMesBean>() {
                    @Override
                    public void doOnSubscribe(Disposable d) {
                        // Registered so onDestroy can dispose this request.
                        mDisposables.add(d);

                    }

                    @Override
                    public void onSuccess(BaseMesBean bean) {
                        hideLoading();
                        if (bean.isSuccess()){
                            // The payload is turned back into text with toString and then parsed
                            // by fastjson into a SupplyBean.
                            SupplyBean bean1 = JSON.parseObject(bean.getObj().toString(),SupplyBean.class);
                            tvName.setText(bean1.getTitile());
                            // Only handOverForm values 1 to 3 are mapped; any other value leaves
                            // tvDevepTime as the layout set it.
                            switch (bean1.getHandOverForm()){
                                case 1:
                                    tvDevepTime.setText("交付形式:    产品");
                                    break;
                                case 2:
                                    tvDevepTime.setText("交付形式:    工艺");
                                    break;
                                case 3:
                                    tvDevepTime.setText("交付形式:    方案");
                                    break;
                            }
                            // A patentStatus of 1 shows the "yes" text, and any other value, 0
                            // included, shows "no".
                            tvBudget.setText("专利状态:    "+(bean1.getPatentStatus()==1?"有":"无"));
                            tvArea.setText("所在地:    "+bean1.getAreaName());
                            tvDomain.setText("需求领域:    "+bean1.getSupplyFieldString());
                            // A supply has no cutoff date, so that row is hidden; demands fill it
                            // instead.
                            tvCutoffTime.setVisibility(View.GONE);
                            tvDesc.setText(bean1.getDemoDetail());
                        }else {
                            // For an unsuccessful response the server's message is shown and the
                            // views stay as they were.
                            ToastUtils.showShort(bean.getMsg());
                        }
                    }

                    @Override
                    public void onFail(String message) {
                        hideLoading();
                        ToastUtils.showShort(message);
                    }
                });
    }

    private void getOneDomain() {
        Map map = new HashMap<>();
        map.put("id", mOrderBean.refId);
        showLoading();
        RtfUtils.getRtf().getOneDemand(WorkUtils.convertMapToBody(map))
                .compose(Transformer.schedule())
                .subscribe(new WorkObserver<BaseMesBean>() {
                    @Override
                    public void doOnSubscribe(Disposable d) {
                        mDisposables.add(d);

                    }

                    @Override
                    public void onSuccess(BaseMesBean bean) {
                        hideLoading();
                        if (bean.isSuccess()){
                            // Same re-parse as for supplies, but into MessageDetailsBean.
                            MessageDetailsBean bean1 = JSON.parseObject(bean.getObj().toString(),MessageDetailsBean.class);
                            tvName.setText(bean1.getDemandName());
                            // Shows the cycle as a range; for example, start 3 and end 6 gives
                            // "3-6" followed by the month unit.
                            tvDevepTime.setText("研发周期:    "+bean1.getStartCycleMonth()+"-"+bean1.getEndCycleMonth()+"个月");
                            tvBudget.setText("预算(元):    "+bean1.getMoney());
                            tvArea.setText("所在地:    "+bean1.getAreaName());
                            // tvDomain holds the delivery date here, while the supply path uses it
                            // for the field. Both dates are epoch milliseconds shown as
                            // year-month-day only.
                            tvDomain.setText("需求交付日期:    "+ TimeUtils.millis2String(bean1.getDeliveryDate(), new SimpleDateFormat("yyyy-MM-dd")));
                            tvCutoffTime.setText("需求截止日期:    "+TimeUtils.millis2String(bean1.getClosingDate(), new SimpleDateFormat("yyyy-MM-dd")));
                            tvDesc.setText(bean1.getDetailInfo());
                        }else {
                            ToastUtils.showShort(bean.getMsg());
                        }
                    }

                    @Override
                    public void onFail(String message) {
                        // On a failed request the indicator is hidden and the failure message is
                        // shown.
                        hideLoading();
                        ToastUtils.showShort(message);
                    }
                });
    }
}
