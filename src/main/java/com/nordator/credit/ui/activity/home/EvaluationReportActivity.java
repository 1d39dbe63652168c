package com.nordator.credit.ui.activity.home;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.nordator.credit.R;
import com.nordator.credit.app.WorkToolBarActivity;
import com.nordator.credit.util.PickTimeUtils;

/**
 * Report request form with an area picker, a detailed address, a phone number and a remark. btn_ok
 * and the area row share one click handler.
 */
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
                // PickTimeUtils builds the city picker with this selection callback, and show()
                // displays it right away.
                PickTimeUtils.showCityPickerView(this, new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int options2, int options3, View v) {

                    }
                }).show();
                break;
        }
    }

    private void submit() {
    }

}
