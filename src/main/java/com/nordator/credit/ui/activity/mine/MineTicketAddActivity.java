/*
 * Form for adding or editing a company's invoice info. initData reads the company from the
 * "company" JSON extra. If an "info" JSON extra is present, it switches to edit mode and loads
 * that record into the six inputs; otherwise it prefills the name and address from the company.
 * submit sends the form plus the company and user ids to the save endpoint, adding the record id
 * in edit mode. On success it closes the screen and posts an UpdateEvent so listening screens
 * reload.
 */
package com.nordator.credit.ui.activity.mine;

import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.StringUtils;
import com.nordator.credit.R;
import com.nordator.credit.app.BaseMesBean;
import com.nordator.credit.app.WorkToolBarActivity;
import com.nordator.credit.bean.CompanyBean;
import com.nordator.credit.bean.TicketBean;
import com.nordator.credit.bean.UserBean;
import com.nordator.credit.model.event.UpdateEvent;
import com.nordator.credit.retrofit.RtfUtils;
import com.nordator.credit.retrofit.WorkObserver;
import com.nordator.credit.util.UserKeeper;
import com.nordator.credit.util.WorkUtils;

import flexible.xd.android_base.network.rtfhttp.Transformer;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 票业务添加
 */
public class MineTicketAddActivity extends WorkToolBarActivity {
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_tax)
    EditText etTax;
    @BindView(R.id.et_address)
    EditText etAddress;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_bank_name)
    EditText etBankName;
    @BindView(R.id.et_account)
    EditText etAccount;

    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    @BindView(R.id.btn_ok)
    Button btnOk;

    /**
     * Logged-in user, read in initView. Its id is sent as userId on submit.
     */
    private UserBean userInfo;
    // invoice being edited; null when adding a new one
    private TicketBean.ListDTO data;
    /**
     * Parsed from the "company" extra. It is dereferenced in add-mode prefilling and in every
     * submit.
     */
    private CompanyBean company;

    @Override
    protected int layoutId() {
        return R.layout.acitivty_mine_ticket_add;
    }


    @Override
    protected void initView() {
        ButterKnife.bind(this);
        userInfo = UserKeeper.getInstance().getUserInfo();
    }

    @Override
    protected void initData() {
        // The JSON comes from MineTicketActivity, which serializes its companyBean into this
        // extra.
        company = JSON.parseObject(getIntent().getStringExtra("company"), CompanyBean.class);
        String info = getIntent().getStringExtra("info");
        // StringUtils.isEmpty treats null and "" alike, so a missing "info" extra means add mode.
        if (!StringUtils.isEmpty(info)) {
            data = JSON.parseObject(info, TicketBean.ListDTO.class);
            etName.setText(data.getEntname());
            etPhone.setText(data.getPhone());
            etTax.setText(data.getTaxid());
            etAccount.setText(data.getBankAccount());
            etBankName.setText(data.getBank());
            etAddress.setText(data.getDom());
        } else {
            // In add mode only the name and address are prefilled. The tax, phone and bank fields
            // start empty.
            etName.setText(company.getEntname());
            etAddress.setText(company.getDom());
        }
    }

    @OnClick(R.id.btn_ok)
    public void onClick() {
        submit();
    }

    private void submit() {

        // Values are sent exactly as typed, because no field is checked for emptiness here.
        String name = etName.getText().toString();
        String address = etAddress.getText().toString();
        String bankName = etBankName.getText().toString();
        String account = etAccount.getText().toString();
        String phone = etPhone.getText().toString();
        String tax = etTax.getText().toString();

        Map<String, Object> objectMap = new HashMap<>();
        objectMap.put("entName", name);
        objectMap.put("phone", phone);
        objectMap.put("dom", address);
        objectMap.put("taxid", tax);
        objectMap.put("bank", bankName);
        objectMap.put("bankAccount", account);
        objectMap.put("companyId", company.getId());
        objectMap.put("userId", userInfo.getId());

        // The id key is the only difference between an edit request and a request for a new
        // record.
        if (data != null) {
            objectMap.put("id", data.getId());
        }
        // WorkUtils.convertMapToBody turns the map into the request body.
        RtfUtils.getRtf().savaCompanyInvoiceInfo(WorkUtils.convertMapToBody(objectMap))
                .compose(Transformer.schedule())
                .subscribe(new WorkObserver<BaseMesBean>() {
                    @Override
                    public void onFail(String errorMsg) {
                        hideLoading();
                        toast(errorMsg);
                    }

                    @Override
                    public void onSuccess(BaseMesBean value) {
                        hideLoading();
                        if (!value.isSuccess()) {
                            toast(value.getMsg());
                            return;
                        }
                        toast(value.getMsg());
                        // finish is called before posting. The event reaches subscribers that are
                        // registered at the moment of the post.
                        finish();
                        EventBus.getDefault().post(new UpdateEvent());
                    }

                    @Override
                    public void doOnSubscribe(Disposable d) {

                    }
                });
    }

    @Override
    protected void initEvent() {

    }
}
