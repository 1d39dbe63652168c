/*
 * Offers three choices, each opening ProficientListActivity with a "type" extra of "1", "2" or "3"
 * depending on which view was tapped. On startup it also fetches company entries with audit status
 * 1 from findCompanyAuthPassList and appends them to companyList. The result of that request only
 * fills the list; nothing on screen changes except for a toast when the server reports a failure.
 */
package com.nordator.credit.ui.activity.home;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.ToastUtils;
import com.nordator.credit.R;
import com.nordator.credit.app.BaseMesBean;
import com.nordator.credit.app.WorkToolBarActivity;
import com.nordator.credit.bean.MineCompany;
import com.nordator.credit.retrofit.RtfUtils;
import com.nordator.credit.retrofit.WorkObserver;

import flexible.xd.android_base.network.rtfhttp.Transformer;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class EvaluationModifyActivity extends WorkToolBarActivity {


    /**
     * Filled in place by getCompanyData; entries are appended and never cleared.
     */
    private List<MineCompany.ListDTO> companyList = new ArrayList<>();


    @Override
    protected int layoutId() {
        return R.layout.activity_evaluation_modify;
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {
        getCompanyData();
    }

    @Override
    protected void initEvent() {

    }

    /**
     * The three ids each map to their own type string; any other id falls through the switch and
     * does nothing.
     */
    @OnClick({R.id.tv_personal, R.id.tv_company, R.id.tv_company_admin})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_personal:
                startActivity(ProficientListActivity.class, "type", "1");
                break;
            case R.id.tv_company:
                startActivity(ProficientListActivity.class, "type", "2");
                break;
            case R.id.tv_company_admin:
                startActivity(ProficientListActivity.class, "type", "3");
                break;
        }
    }

    /**
     * Requests a single page: page 1 with size 50 and auditStatus 1, so any entries past the first
     * 50 are not fetched.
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
                            // obj is turned back into JSON text and parsed as MineCompany, whose
                            // list is then appended.
                            MineCompany mineCompany = JSON.parseObject(baseMesBean.getObj().toString(), MineCompany.class);
                            companyList.addAll(mineCompany.getList());
                        } else {
                            // A failed response leaves companyList as it was and only shows the
                            // server's message.
                            ToastUtils.showShort(baseMesBean.getMsg());
                        }
                    }

                    @Override
                    public void doOnSubscribe(Disposable d) {

                    }
                });
    }


}
