/*
 * Loads one company's registration details for the entid in the arguments and fills a read-only
 * form of TextViews. onCreate stores mEntId, initView binds the views, and initData sends a single
 * request with that entid. A successful response is parsed into CompanyBean and passed to
 * updateCompanyData, which writes each field into its view. A transport failure or a
 * server-reported failure only hides the loading indicator and shows a toast, leaving the views as
 * the layout set them. There is no refresh here; data is fetched once for each initData call.
 */
package com.nordator.credit.ui.fg;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.ToastUtils;
import com.nordator.credit.R;
import com.nordator.credit.app.BaseMesBean;
import com.nordator.credit.app.WorkBaseFg;
import com.nordator.credit.bean.CompanyBean;
import com.nordator.credit.retrofit.RtfUtils;
import com.nordator.credit.retrofit.WorkObserver;

import flexible.xd.android_base.network.rtfhttp.Transformer;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.Map;

public class RegisterInfoFragment extends WorkBaseFg {

    @BindView(R.id.tv_fr_name)
    TextView tvFrName;
    @BindView(R.id.tv_es_date)
    TextView tvEsDate;
    @BindView(R.id.tv_registered_capital)
    TextView tvRegisteredCapital;
    @BindView(R.id.tv_register_status)
    TextView tvRegisterStatus;
    @BindView(R.id.tv_paid_capital)
    TextView tvPaidCapital;
    @BindView(R.id.tv_personnel_size)
    TextView tvPersonnelSize;
    @BindView(R.id.tv_company_type)
    TextView tvCompanyType;
    @BindView(R.id.tv_register_num)
    TextView tvRegisterNum;
    @BindView(R.id.tv_credit_num)
    TextView tvCreditNum;
    @BindView(R.id.tv_identification_num)
    TextView tvIdentificationNum;
    @BindView(R.id.tv_industry)
    TextView tvIndustry;
    @BindView(R.id.tv_nature)
    TextView tvNature;
    @BindView(R.id.tv_term)
    TextView tvTerm;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.tv_dep)
    TextView tvDep;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_email)
    TextView tvEmail;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    /**
     * Set from the "entid" argument in onCreate; stays null when there are no arguments and is
     * then sent as-is in the request map.
     */
    private String mEntId;

    @Override
    protected void initView() {
        ButterKnife.bind(this, getContentView());
    }

    @Override
    protected void initData() {
        // This call passes the map directly, whereas the list screen converts its map into a
        // request body first.
        Map<String, Object> datas = new HashMap<>();
        datas.put("entid", mEntId);
        showLoading();
        RtfUtils.getRtf().selectCompanyBasicByEntid(datas).compose(Transformer.schedule())
                .subscribe(new WorkObserver<BaseMesBean>() {
                    @Override
                    public void onFail(String msg) {
                        hideLoading();
                        ToastUtils.showShort(msg);
                    }

                    @Override
                    public void onSuccess(BaseMesBean response) {
                        hideLoading();
                        if (!response.isSuccess()) {
                            ToastUtils.showShort(response.getMsg());
                            return;
                        }
                      // obj is written back to JSON text and parsed into CompanyBean before the
                      // views are filled.
                      updateCompanyData(JSON.parseObject(response.getObj().toString(), CompanyBean.class));

                    }

                    @Override
                    public void doOnSubscribe(Disposable d) {

                    }
                });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        if (arguments != null) {
            mEntId = arguments.getString("entid");
        }
    }

    @Override
    protected void initEvent() {

    }

    @Override
    protected int layoutId() {
        return R.layout.fg_register_info;
    }
    /**
     * Copies each bean field into its view. Both capital fields get the unit 万 (ten thousand)
     * appended, so a regcap of 500 is shown as "500万". The operating term is shown as opfrom, then
     * " 至 ", then opto.
     */
    private void updateCompanyData(CompanyBean bean){
        tvFrName.setText(bean.getFrname());
        tvEsDate.setText(bean.getEsdate());
        tvRegisterStatus.setText(bean.getEntstatus());
        tvRegisteredCapital.setText(bean.getRegcap()+"万");
        tvPaidCapital.setText(bean.getReccap()+"万");
        tvPersonnelSize.setText(bean.getEmpnum());
        tvCompanyType.setText(bean.getEnttype());
        tvRegisterNum.setText(bean.getRegno());
        tvCreditNum.setText(bean.getUniscid());
        // The credit number view and the identification number view both show uniscid.
        tvIdentificationNum.setText(bean.getUniscid());
        tvIndustry.setText(bean.getNicName());
        tvNature.setText(bean.getCbuitem());
        tvTerm.setText(bean.getOpfrom()+" 至 "+bean.getOpto());
        tvDate.setText(bean.getApprdate());
        tvDep.setText(bean.getRegorg());
        tvPhone.setText(bean.getContact());
        tvEmail.setText(bean.getEmail());
        tvAddress.setText(bean.getDom());
    }
}
