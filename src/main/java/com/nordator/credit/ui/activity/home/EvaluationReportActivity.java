/*
 * Collects a delivery area, street address, phone and remark and submits an order for the report.
 * On start it fetches the price from selectOrderCount and shows creditPicMoney. Tapping the area
 * row opens a three-level city picker; the chosen town's id is kept in mAreaId and the three names
 * fill tv_area. Tapping OK runs submit, which checks area, address and phone before sending the
 * order through submitOrder. The screen closes once the server reports success.
 */
package com.nordator.credit.ui.activity.home;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.nordator.credit.R;
import com.nordator.credit.app.BaseMesBean;
import com.nordator.credit.app.WorkToolBarActivity;
import com.nordator.credit.bean.OrderCount;
import com.nordator.credit.bean.RegionBean;
import com.nordator.credit.retrofit.RtfUtils;
import com.nordator.credit.retrofit.WorkObserver;
import com.nordator.credit.util.DataKeeper;
import com.nordator.credit.util.PickTimeUtils;
import com.nordator.credit.util.WorkUtils;

import flexible.xd.android_base.network.rtfhttp.Transformer;

import io.reactivex.disposables.Disposable;

import java.util.Map;

public class EvaluationReportActivity extends WorkToolBarActivity {

    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.tv_area)
    TextView tvArea;
    @BindView(R.id.et_detail_address)
    EditText etDetailAddress;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_remark)
    EditText etRemark;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    @BindView(R.id.btn_ok)
    Button btnOk;
    @BindView(R.id.ll_area)
    LinearLayout llArea;

    /**
     * 0 means that no area has been picked yet. Example: on a fresh screen it is still 0, so
     * submit stops at the area check before reading anything else.
     */
    private int mAreaId;

    @Override
    protected int layoutId() {
        return R.layout.activity_evaluation_report;
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);

    }

    @Override
    protected void initData() {
        // The report is charged at the annual credit report price of selectOrderCount.
        RtfUtils.getRtf().selectOrderCount().compose(Transformer.schedule()).subscribe(new WorkObserver<BaseMesBean>() {
            @Override
            public void onFail(String msg) {
                // A failed price request only shows the message, and tv_money keeps the text from
                // the layout.
                toast(msg);
            }

            @Override
            public void doOnSubscribe(Disposable d) {

            }

            @Override
            public void onSuccess(BaseMesBean baseMesBean) {
                if (!baseMesBean.isSuccess()) {
                    toast(baseMesBean.getMsg());
                    return;
                }
                // obj is turned back into JSON text and parsed as OrderCount to read the price.
                OrderCount orderCount = JSON.parseObject(baseMesBean.getObj().toString(), OrderCount.class);
                tvMoney.setText("¥" + orderCount.creditPicMoney);
            }
        });
    }

    @Override
    protected void initEvent() {

    }

    @OnClick({R.id.btn_ok, R.id.ll_area})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_ok:
                submit();
                break;
            case R.id.ll_area:
                // showCityPickerView returns the picker, and the chained show() call displays it.
                PickTimeUtils.showCityPickerView(this, new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int options2, int options3, View v) {
                        // The indexes point into the region tree the picker was built from.
                        RegionBean province = DataKeeper.getInstance().getAllRegion().get(options1);
                        // Each index selects a child of the level above: province, then city, then
                        // town.
                        RegionBean city = province.getChildrenRegionList().get(options2);
                        RegionBean town = city.getChildrenRegionList().get(options3);
                        // Only the town's id is sent with the order, while the three names are
                        // joined without a separator for display.
                        mAreaId = town.getId();
                        tvArea.setText(province.getName() + city.getName() + town.getName());
                    }
                }).show();
                break;
        }
    }

    /**
     * Orders the report (goods type 3) for the default company, to be sent to the address given.
     */
    private void submit() {
        String address = etDetailAddress.getText().toString();
        String phone = etPhone.getText().toString();
        // The checks run in the order area, address, phone; the first one that fails shows its
        // toast and returns, so only one message appears.
        if (mAreaId == 0) {
            toast("请选择地区");
            return;
        }
        if (TextUtils.isEmpty(address)) {
            toast("请输入详细地址");
            return;
        }
        if (TextUtils.isEmpty(phone)) {
            toast("请输入联系电话");
            return;
        }
        // Starts from the map that WorkUtils.simpleParam returns, and the order fields are added
        // to it.
        Map<String, Object> map = WorkUtils.simpleParam();
        map.put("entid", WorkUtils.getDefaultEntid());
        map.put("goodsType", 3);
        map.put("areaId", mAreaId);
        map.put("address", address);
        map.put("phone", phone);
        // The remark is not checked and may be sent empty.
        map.put("remark", etRemark.getText().toString());
        showLoading();
        RtfUtils.getRtf().submitOrder(WorkUtils.convertMapToBody(map)).compose(Transformer.schedule()).subscribe(new WorkObserver<BaseMesBean>() {
            @Override
            public void onFail(String msg) {
                hideLoading();
                toast(msg);
            }

            @Override
            public void doOnSubscribe(Disposable d) {

            }

            @Override
            public void onSuccess(BaseMesBean baseMesBean) {
                hideLoading();
                // The server's message is shown for both outcomes, but only success closes the
                // screen, so the user can correct the fields and try again.
                toast(baseMesBean.getMsg());
                if (baseMesBean.isSuccess()) {
                    finish();
                }
            }
        });
    }

}
