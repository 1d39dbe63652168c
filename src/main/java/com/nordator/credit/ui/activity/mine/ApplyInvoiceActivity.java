/*
 * Shows an invoice request form for one company and posts it to the server. initData starts two
 * independent requests, both keyed by the "entid" intent extra. One loads the company's basic
 * record into companyBean and the name field. The other takes the first saved invoice profile and
 * pre-fills the tax number, bank, phone and address. The confirm button calls save, which needs
 * companyBean and combines it with the edited fields, the current user id and the "price" and "id"
 * extras; the screen closes once the server reports success.
 */
package com.nordator.credit.ui.activity.mine;

import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.ToastUtils;
import com.nordator.credit.R;
import com.nordator.credit.app.BaseMesBean;
import com.nordator.credit.app.WorkToolBarActivity;
import com.nordator.credit.bean.CompanyBean;
import com.nordator.credit.bean.TicketBean;
import com.nordator.credit.retrofit.RtfUtils;
import com.nordator.credit.retrofit.WorkObserver;
import com.nordator.credit.util.UserKeeper;
import com.nordator.credit.util.WorkUtils;

import flexible.xd.android_base.network.rtfhttp.Transformer;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ApplyInvoiceActivity extends WorkToolBarActivity {

    @BindView(R.id.btn_ok)
    Button btnOk;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.et_company_name)
    TextView etCompanyName;
    @BindView(R.id.et_company_no)
    EditText etCompanyNo;
    @BindView(R.id.tv_bank_no)
    EditText tvBankNo;
    @BindView(R.id.tv_bank_name)
    TextView tvBankName;
    @BindView(R.id.ll_account)
    LinearLayout llAccount;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_detail_address)
    EditText etDetailAddress;

    // 公司基本数据
    private CompanyBean companyBean;

    @Override
    protected void initView() {
        // ButterKnife.bind must run before any bound view is touched. The same "price" extra shown
        // here is later sent as payMoney, so the displayed and submitted amounts match.
        ButterKnife.bind(this);
        tvMoney.setText(getIntent().getStringExtra("price"));
    }

    @Override
    protected void initData() {
        // Both requests run concurrently and may finish in either order, but each writes only its
        // own views, so the order does not matter. Only getCompanyInfo shows the loading
        // indicator, and whichever callback runs first hides it.
        getCompanyInfo();
        getAccount();
    }

    private void getAccount() {
        // Starts from the shared paging parameters and asks for page 1, since only the first entry
        // of the result is used.
        Map<String, Object> params = WorkUtils.pageKey();
        params.put("page", 1);
        params.put("entid", getIntent().getStringExtra("entid"));
        RtfUtils.getRtf().findCompanyInvoiceInfoList(params)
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
                        // obj is turned into a string and parsed again into TicketBean; a null
                        // bean means there is nothing to pre-fill and the form stays blank.
                        TicketBean bean = JSON.parseObject(baseMesBean.getObj().toString(), TicketBean.class);
                        if (bean == null) {
                            return;
                        }
                        List<TicketBean.ListDTO> list = bean.getList();
                        // With an empty list the fields stay blank for manual entry; with several
                        // saved profiles, only list.get(0) fills them.
                        if (list.size() == 0) {
                            return;
                        }
                        TicketBean.ListDTO listDTO = list.get(0);
                        changeView(listDTO);

                    }

                    @Override
                    public void doOnSubscribe(Disposable d) {

                    }
                });

    }

    /**
     * Copies one saved profile into the form; the user can still edit every field before save
     * reads the values back.
     */
    private void changeView(TicketBean.ListDTO listDTO) {
        etPhone.setText(listDTO.getPhone());
        etCompanyNo.setText(listDTO.getTaxid());
        tvBankNo.setText(listDTO.getBankAccount());
        tvBankName.setText(listDTO.getBank());
        etDetailAddress.setText(listDTO.getDom());
    }

    private void getCompanyInfo() {
        Map<String, Object> params = new HashMap<>();
        params.put("entid", getIntent().getStringExtra("entid"));
        // The indicator shown here is hidden in both callbacks, on success and on failure.
        showLoading();
        RtfUtils.getRtf().selectCompanyBasicByEntid(params)
                .compose(Transformer.schedule())
                .subscribe(new WorkObserver<BaseMesBean>() {
                    @Override
                    public void onFail(String msg) {
                        hideLoading();
                        ToastUtils.showShort(msg);
                    }

                    @Override
                    public void onSuccess(BaseMesBean baseMesBean) {
                        hideLoading();
                        if (!baseMesBean.isSuccess()) {
                            ToastUtils.showShort(baseMesBean.getMsg());
                            return;
                        }
                        // companyBean is the only state this callback shares with save; until this
                        // line runs, save fetches the company again instead of submitting.
                        companyBean = JSON.parseObject(baseMesBean.getObj().toString(), CompanyBean.class);
                        etCompanyName.setText(companyBean.getEntname());

                    }

                    @Override
                    public void doOnSubscribe(Disposable d) {

                    }
                });
    }

    @Override
    protected void initEvent() {

    }

    @Override
    protected int layoutId() {
        return R.layout.activity_apply_invoice;
    }

    @OnClick(R.id.btn_ok)
    public void onClick() {
        save();
    }

    /**
     * This reads companyBean, so it depends on getCompanyInfo having succeeded before the button
     * is pressed; if it has not, the company info is requested again and nothing is sent. Field
     * values are sent exactly as entered.
     */
    private void save() {
        // A press before the company data arrives, or after its request failed, only starts a new
        // fetch; the user has to press again once it completes.
        if (companyBean == null) {
            getCompanyInfo();
            return;
        }
        String companyNo = etCompanyNo.getText().toString();
        String detailAddress = etDetailAddress.getText().toString();
        String phone = etPhone.getText().toString();
        String bankName = tvBankName.getText().toString();
        String bankNo = tvBankNo.getText().toString();

        Map<String, Object> params = new HashMap<>();
        // Company id and name come from the server record, not from the form, so etCompanyName, a
        // plain TextView, cannot change what is submitted.
        params.put("companyId", companyBean.getId());
        params.put("entname", companyBean.getEntname());
        params.put("userId", UserKeeper.getInstance().getUserInfo().getId());
        params.put("taxid", companyNo);
        params.put("dom", detailAddress);
        params.put("phone", phone);
        params.put("bank", bankName);
        // A fixed project label is sent with every request, whatever the form contains.
        params.put("projectName", "信用等级评估");
        params.put("bankAccount", bankNo);
        params.put("payMoney", getIntent().getStringExtra("price"));
        params.put("refId", getIntent().getStringExtra("id"));
        showLoading();
        // This request sends the map as a body built by WorkUtils.convertMapToBody; the two
        // lookups pass their maps directly.
        RtfUtils.getRtf().applyInvoiceInfo(WorkUtils.convertMapToBody(params))
                .compose(Transformer.schedule())
                .subscribe(new WorkObserver<BaseMesBean>() {
                    @Override
                    public void onFail(String msg) {
                        hideLoading();
                        ToastUtils.showShort(msg);
                    }

                    @Override
                    public void onSuccess(BaseMesBean baseMesBean) {
                        hideLoading();
                        if (!baseMesBean.isSuccess()) {
                            ToastUtils.showShort(baseMesBean.getMsg());
                            return;
                        }
                        // On success the server message is shown and the screen closes. On failure
                        // it stays open with the entered values, so the user can press again.
                        ToastUtils.showShort(baseMesBean.getMsg());
                        finish();
                    }

                    @Override
                    public void doOnSubscribe(Disposable d) {

                    }
                });
    }
}
