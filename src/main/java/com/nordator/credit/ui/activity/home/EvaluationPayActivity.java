/*
 * Shows a payment amount and, when an order is passed in, its payment method, then leads on to the
 * invoice request screen. With a serializable "bean" extra holding an OrderBean, the title changes
 * and that order's payType and payMoney are shown. Without it, the "price" extra is shown, and the
 * "price" and "id" extras are used instead. The OK button passes the id, the price and the default
 * company id to ApplyInvoiceActivity.
 */
package com.nordator.credit.ui.activity.home;

import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.ToastUtils;
import com.nordator.credit.R;
import com.nordator.credit.app.BaseMesBean;
import com.nordator.credit.app.WorkToolBarActivity;
import com.nordator.credit.bean.MineCompany;
import com.nordator.credit.bean.OrderBean;
import com.nordator.credit.retrofit.RtfUtils;
import com.nordator.credit.retrofit.WorkObserver;
import com.nordator.credit.ui.activity.mine.ApplyInvoiceActivity;
import com.nordator.credit.util.WorkUtils;

import flexible.xd.android_base.network.rtfhttp.Transformer;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class EvaluationPayActivity extends WorkToolBarActivity {


    /**
     * Filled by getCompanyData, which appends up to 50 entries to it.
     */
    private List<MineCompany.ListDTO> companyList = new ArrayList<>();


    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.tv_money)
    TextView tvMoney;

    /**
     * Set only when the "bean" extra is present; onClick reads it under the same check.
     */
    private OrderBean mOrderBean;

    @Override
    protected int layoutId() {
        return R.layout.activity_evaluation_pay;
    }


    @Override
    protected void initView() {
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {

        // The presence of "bean" decides between the order view and the plain price view; onClick
        // repeats this exact test.
        if (getIntent().hasExtra("bean")) {
            setTitle("支付成功");
            mOrderBean = (OrderBean) getIntent().getSerializableExtra("bean");
            setView();
        } else {
            // The price extra is shown as given after the currency sign; if that extra is missing,
            // string concatenation shows "null".
            tvMoney.setText("¥" + getIntent().getStringExtra("price"));
        }

    }

    @Override
    protected void initEvent() {

    }

    @OnClick(R.id.btn_ok)
    public void onClick() {
        String id;
        String price;
        // Because this is the same hasExtra test as in initData, mOrderBean has been set whenever
        // this branch reads it.
        if (getIntent().hasExtra("bean")) {
            id = mOrderBean.refId;
            // payMoney is turned into text so that both branches hand over a String price.
            price = String.valueOf(mOrderBean.payMoney);
        } else {
            price = getIntent().getStringExtra("price");
            id = getIntent().getStringExtra("id");
        }
        startActivity(ApplyInvoiceActivity.class,
                "id", id,
                "price", price,
                "entid", WorkUtils.getDefaultEntid());
    }

    /**
     * payType 1 and 2 each set their own label, and any other value leaves tv_type as the layout
     * has it. The amount is shown after the currency sign in both cases.
     */
    private void setView() {
        switch (mOrderBean.payType) {
            case 1:
                tvType.setText("微信");
                break;
            case 2:
                tvType.setText("支付宝");
                break;
            default:
                break;
        }
        tvMoney.setText("¥" + mOrderBean.payMoney);

    }


    /**
     * Sends the same request as EvaluationModifyActivity: page 1, size 50 and auditStatus 1. The
     * entries from a successful response are appended to companyList.
     */
    private void getCompanyData() {
        Map<String, Object> map = new HashMap<>();
        map.put("size", 50);
        map.put("page", 1);
        map.put("auditStatus", 1);
        RtfUtils.getRtf()
                .findCompanyAuthPassList(map)
                .compose(Transformer.schedule())
                .subscribe(new WorkObserver<BaseMesBean>() {
                    @Override
                    public void onFail(String s) {
                        hideLoading();
                        ToastUtils.showShort(s);
                    }

                    @Override
                    public void onSuccess(BaseMesBean baseMesBean) {
                        hideLoading();
                        if (baseMesBean.isSuccess()) {
                            // obj is turned back into JSON text and parsed as MineCompany before
                            // its list is appended.
                            MineCompany mineCompany = JSON.parseObject(baseMesBean.getObj().toString(), MineCompany.class);
                            companyList.addAll(mineCompany.getList());
                        } else {
                            ToastUtils.showShort(baseMesBean.getMsg());
                        }
                    }

                    @Override
                    public void doOnSubscribe(Disposable d) {

                    }
                });
    }


}
