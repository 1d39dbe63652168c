/*
 * Shows the evaluation menu and loads one order-count value, the price shown in tvLevelPrice and
 * passed to the level evaluation screen. getData runs when the screen opens, and runs again if
 * that price is still missing when its menu item is tapped. The three evaluation items open their
 * screens only for an audited account of user type 2; other accounts get a toast or a membership
 * dialog. The report, record and credit space links open their screens directly.
 */
package com.nordator.credit.ui.activity.home;

import android.view.View;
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
import com.nordator.credit.bean.OrderCount;
import com.nordator.credit.model.listener.UpdateListener;
import com.nordator.credit.retrofit.RtfUtils;
import com.nordator.credit.retrofit.WorkObserver;
import com.nordator.credit.ui.activity.mine.GoVipActivity;
import com.nordator.credit.util.DialogUtils;
import com.nordator.credit.util.UserKeeper;
import com.nordator.credit.util.WorkUtils;

import flexible.xd.android_base.network.rtfhttp.Transformer;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class EvaluationActivity extends WorkToolBarActivity {

    @BindView(R.id.tv_level_price)
    TextView tvLevelPrice;
    @BindView(R.id.tv_modify_price)
    TextView tvModifyPrice;

    private List<MineCompany.ListDTO> companyList = new ArrayList<>();

    /**
     * The bare diffMoney text from the last successful getData. It stays null until one succeeds,
     * and the fl_menu2 branch checks for that.
     */
    private String levelPrice;

    @Override
    protected int layoutId() {
        return R.layout.activity_evaluation;
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {
        getData();
    }

    @OnClick({R.id.fl_menu1, R.id.fl_menu2, R.id.fl_menu3, R.id.tv_more_report, R.id.tv_more_record, R.id.tv_more_credit_space})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.fl_menu1:
                // getUserInfo() is used here and in the other two menu branches without a null
                // check, so these items expect a logged-in user. An audit status other than 1
                // stops at a toast.
                if (UserKeeper.getInstance().getUserInfo().getAuditStatus() != 1) {
                    toast("企业还未认证或正在认证中");
                    return;
                }
                // An audited account whose user type is not 2 gets a two-option dialog instead.
                // Only position 0 does something, opening GoVipActivity.
                if (UserKeeper.getInstance().getUserInfo().getUserType() != 2) {
                    List<String> strings = new ArrayList<>();
                    strings.add("开通会员");
                    strings.add("看看在说");
                    DialogUtils.showBottomPortDialog(this, strings, new UpdateListener() {
                        @Override
                        public void onChoose(int position) {
                            if (position == 0) {
                                startActivity(GoVipActivity.class);
                            }
                        }
                    });
                    return;
                }
                // Opens the free evaluation screen with type "1" and the default entid.
                startActivity(EvaluationFreeActivity.class, "type",
                        "1", "entid", WorkUtils.getDefaultEntid());
                break;
            case R.id.fl_menu2:
                // Same gating as fl_menu1: first the audit status, then the user type.
                if (UserKeeper.getInstance().getUserInfo().getAuditStatus() != 1) {
                    toast("企业还未认证或正在认证中");
                    return;
                }
                if (UserKeeper.getInstance().getUserInfo().getUserType() != 2) {
                    List<String> strings = new ArrayList<>();
                    strings.add("开通会员");
                    strings.add("看看在说");
                    DialogUtils.showBottomPortDialog(this, strings, new UpdateListener() {
                        @Override
                        public void onChoose(int position) {
                            if (position == 0) {
                                startActivity(GoVipActivity.class);
                            }
                        }
                    });
                    return;
                }
                // Passes the price loaded in getData without the "¥" prefix, so "¥300" is passed as
                // "300". If the price has not loaded yet, it is requested again instead.
                if (levelPrice == null) {
                    getData();
                    return;
                }
                startActivity(EvaluationlevelActivity.class, "price", levelPrice, "entid", WorkUtils.getDefaultEntid());
                break;
            case R.id.fl_menu3:
                // Same gating again, before the modify screen opens with no extras.
                if (UserKeeper.getInstance().getUserInfo().getAuditStatus() != 1) {
                    toast("企业还未认证或正在认证中");
                    return;
                }
                if (UserKeeper.getInstance().getUserInfo().getUserType() != 2) {
                    List<String> strings = new ArrayList<>();
                    strings.add("开通会员");
                    strings.add("看看在说");
                    DialogUtils.showBottomPortDialog(this, strings, new UpdateListener() {
                        @Override
                        public void onChoose(int position) {
                            if (position == 0) {
                                startActivity(GoVipActivity.class);
                            }
                        }
                    });
                    return;
                }
                startActivity(EvaluationModifyActivity.class);
                break;
            case R.id.tv_more_report:
                startActivity(EvaluationReportActivity.class);
                break;
            case R.id.tv_more_record:
                startActivity(EvaluationFreeApplyActivity.class, "entid", WorkUtils.getDefaultEntid());
                break;
            case R.id.tv_more_credit_space:
                // The "topicName" extra opens the credit space list rather than the trends.
                startActivity(CreditSpaceActivity.class, "topicName", "");
                break;
        }
    }

    private void getData() {
        // The loading indicator is hidden first on both the failure and the success path.
        showLoading();
        RtfUtils.getRtf().selectOrderCount().compose(Transformer.schedule()).subscribe(new WorkObserver<BaseMesBean>() {
            @Override
            public void onFail(String msg) {
                hideLoading();
                ToastUtils.showShort(msg);
            }

            @Override
            public void doOnSubscribe(Disposable d) {

            }

            @Override
            public void onSuccess(BaseMesBean baseMesBean) {
                hideLoading();
                // A reply that is not successful shows the server message and leaves levelPrice
                // and the price text as they were.
                if (!baseMesBean.isSuccess()) {
                    ToastUtils.showShort(baseMesBean.getMsg());
                    return;
                }
                // The payload object is turned back into a string and parsed as OrderCount; a null
                // result leaves the price unset.
                OrderCount orderCount = JSON.parseObject(baseMesBean.getObj().toString(), OrderCount.class);
                if (orderCount != null) {
                    levelPrice = String.valueOf(orderCount.diffMoney);
                    tvLevelPrice.setText("¥" + levelPrice);
                }
            }
        });
    }

    @Override
    protected void initEvent() {

    }

}
