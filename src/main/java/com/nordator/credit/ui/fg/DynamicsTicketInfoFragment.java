/*
 * Shows the invoice details stored for one enterprise in a read-only panel, or an add panel when
 * none exist. onCreate takes the enterprise id from the fragment arguments, and initData sends it
 * to findCompanyInvoiceInfoListByEnt. The success callback picks which of the two panels is
 * visible. When the server returns entries, data keeps the first one and changeView copies its
 * fields into the text views, so changeView depends on data having been set first.
 */
package com.nordator.credit.ui.fg;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.nordator.credit.R;
import com.nordator.credit.app.BaseMesBean;
import com.nordator.credit.app.WorkBaseFg;
import com.nordator.credit.bean.TicketBean;
import com.nordator.credit.retrofit.RtfUtils;
import com.nordator.credit.retrofit.WorkObserver;
import com.nordator.credit.util.WorkUtils;

import flexible.xd.android_base.network.rtfhttp.Transformer;

import io.reactivex.disposables.Disposable;

import java.util.List;
import java.util.Map;

public class DynamicsTicketInfoFragment extends WorkBaseFg {
    @BindView(R.id.tv_add)
    TextView tvAdd;
    @BindView(R.id.ll_add)
    LinearLayout llAdd;
    @BindView(R.id.tv_delete)
    TextView tvDelete;
    @BindView(R.id.tv_modify)
    TextView tvModify;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    @BindView(R.id.tv_send_email)
    TextView tvSendEmail;
    @BindView(R.id.et_name)
    TextView etName;
    @BindView(R.id.et_tax)
    TextView etTax;
    @BindView(R.id.et_address)
    TextView etAddress;
    @BindView(R.id.et_phone)
    TextView etPhone;
    @BindView(R.id.et_bank_name)
    TextView etBankName;
    @BindView(R.id.et_account)
    TextView etAccount;
    @BindView(R.id.rl_info)
    RelativeLayout rlInfo;
    private String mEntId;
    private int mType;
    /**
     * First entry of the last non-empty reply; null until a request succeeds with at least one
     * entry.
     */
    private TicketBean.ListDTO data;

    @Override
    protected int layoutId() {
        return R.layout.acitivty_company_ticket;
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this, getContentView());
        // The add panel stays hidden until a reply arrives, so it does not flash on screen before
        // the server reports whether invoice info exists.
        llAdd.setVisibility(View.GONE);
    }

    @Override
    protected void initData() {
        getData();
    }

    @Override
    protected void initEvent() {

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            // Without an "entid" argument mEntId stays null, and that null is what goes into the
            // request map; Bundle.getInt gives 0 for a missing "type".
            mEntId = bundle.getString("entid");
            mType = bundle.getInt("type");
        }
    }

    private void getData() {
        Map<String, Object> map = WorkUtils.pageKey();
        // Only the first page is requested, so only its leading entries can reach the screen, and
        // of those only the first is shown.
        map.put("page", 1);
        map.put("entid", mEntId);
        RtfUtils.getRtf().findCompanyInvoiceInfoListByEnt(map)
                .compose(Transformer.schedule())
                .subscribe(new WorkObserver<BaseMesBean>() {
                    @Override
                    public void onFail(String msg) {
                        hideLoading();
                        toast(msg);
                    }

                    @Override
                    public void onSuccess(BaseMesBean ret) {
                        hideLoading();
                        // A reply that arrives but reports failure only shows its message; the
                        // panels keep whatever visibility they had.
                        if (!ret.isSuccess()) {
                            toast(ret.getMsg());
                            return;
                        }
                        TicketBean bean = JSON.parseObject(ret.getObj().toString(), TicketBean.class);
                        if (bean == null) {
                            return;
                        }
                        List<TicketBean.ListDTO> list = bean.getList();
                        // An empty list means no invoice info, so the info panel is hidden and the
                        // add panel shown; with three entries, entry 0 fills the form and the
                        // other two are not shown.
                        if (list.size() == 0) {
                            rlInfo.setVisibility(View.GONE);
                            llAdd.setVisibility(View.VISIBLE);
                        } else {
                            llAdd.setVisibility(View.GONE);
                            data = list.get(0);
                            rlInfo.setVisibility(View.VISIBLE);
                            changeView();
                        }

                    }

                    @Override
                    public void doOnSubscribe(Disposable disposable) {

                    }
                });
    }

    private void changeView() {
        etName.setText(data.getEntname());
        etPhone.setText(data.getPhone());
        etTax.setText(data.getTaxid());
        etAccount.setText(data.getBankAccount());
        etBankName.setText(data.getBank());
        etAddress.setText(data.getDom());
    }
}
