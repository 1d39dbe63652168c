/*
 * Shows the company name taken from the "company" JSON extra. On confirm, it posts the "id" extra
 * with a typed e-mail address to sendMailCompanyInvoiceInfoList. The address is trimmed and
 * checked by RegexUtils before any request is made. The server's message is toasted either way,
 * and the screen closes only when the response reports success.
 */
package com.nordator.credit.ui.activity.mine;

import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.RegexUtils;
import com.nordator.credit.R;
import com.nordator.credit.app.BaseMesBean;
import com.nordator.credit.app.WorkToolBarActivity;
import com.nordator.credit.bean.CompanyBean;
import com.nordator.credit.retrofit.RtfUtils;
import com.nordator.credit.retrofit.WorkObserver;

import flexible.xd.android_base.network.rtfhttp.Transformer;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.Map;

/**
 * 发送开票信息: e-mails the invoice record "id" of the company passed as "company" (JSON).
 */
public class MineTicketSendActivity extends WorkToolBarActivity {

    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.et_email)
    EditText etEmail;

    @Override
    protected int layoutId() {
        return R.layout.activity_ticket_send;
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        setTitle("发送到邮箱");
    }

    @Override
    protected void initData() {
        // "company" is "null" when MineTicketActivity could not load the company.
        CompanyBean company = JSON.parseObject(getIntent().getStringExtra("company"), CompanyBean.class);
        // A "null" extra parses to null, so in that case the name view keeps its layout text.
        if (company != null) {
            tvName.setText(company.getEntname());
        }
    }

    @Override
    protected void initEvent() {

    }

    @OnClick(R.id.btn_ok)
    public void onClick() {
        // Trimming first means an address typed with surrounding spaces still passes the check and
        // is sent without them.
        String email = etEmail.getText().toString().trim();
        if (!RegexUtils.isEmail(email)) {
            toast("请输入正确的邮箱");
            return;
        }
        Map<String, Object> map = new HashMap<>();
        // The record id is read from the intent at click time, not kept from initData.
        map.put("id", getIntent().getStringExtra("id"));
        map.put("email", email);
        showLoading();
        RtfUtils.getRtf().sendMailCompanyInvoiceInfoList(map)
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
                        // The server message is shown on both success and business failure; only
                        // success closes the screen, so the user can correct the address and try
                        // again.
                        toast(value.getMsg());
                        if (value.isSuccess()) {
                            finish();
                        }
                    }

                    @Override
                    public void doOnSubscribe(Disposable d) {

                    }
                });
    }
}
