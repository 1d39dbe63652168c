/*
 * Shows one invoice-info record for a company and lets the user add, edit, delete or email it. The
 * company id arrives as the "entid" extra. initData starts two requests, one for the company
 * details and one for the invoice list, and keeps the results in companyBean and data. The buttons
 * pass those objects as JSON extras to the add/edit and send screens. The list is reloaded after a
 * delete and whenever an UpdateEvent arrives over EventBus while the screen is started, so the
 * card follows the latest server response.
 */
package com.nordator.credit.ui.activity.mine;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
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
import com.nordator.credit.model.event.UpdateEvent;
import com.nordator.credit.retrofit.RtfUtils;
import com.nordator.credit.retrofit.WorkObserver;
import com.nordator.credit.util.WorkUtils;

import flexible.xd.android_base.network.rtfhttp.Transformer;

import io.reactivex.disposables.Disposable;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 开发票
 */
public class MineTicketActivity extends WorkToolBarActivity {
    @BindView(R.id.tv_add)
    TextView tvAdd;
    @BindView(R.id.tv_delete)
    TextView tvDelete;
    @BindView(R.id.tv_modify)
    TextView tvModify;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;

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
    @BindView(R.id.ll_add)
    LinearLayout llAdd;

    /**
     * First record from the latest list response. It stays null until a non-empty list has loaded.
     */
    private TicketBean.ListDTO data;
    /**
     * Company details parsed from the basic-info call. It is serialized into the extras for the
     * add, edit and send screens.
     */
    private CompanyBean companyBean;
    @Override
    protected int layoutId() {
        return R.layout.acitivty_mine_ticket;
    }


    @Override
    protected void initView() {
        ButterKnife.bind(this);

    }

    @Override
    protected void initData() {
        // Both requests start without waiting on each other. Only getCompanyInfo shows the loading
        // indicator, and whichever response returns first hides it.
        getCompanyInfo();
        getData();
    }

    private void getCompanyInfo() {
        Map<String, Object> objectMap = new HashMap<>();
        objectMap.put("entid", getIntent().getStringExtra("entid"));
        showLoading();
        RtfUtils.getRtf().selectCompanyBasicByEntid(objectMap)
                .compose(Transformer.schedule())
                .subscribe(new WorkObserver<BaseMesBean>() {
                    @Override
                    public void onFail(String errorMsg) {
                        hideLoading();
                        ToastUtils.showShort(errorMsg);
                    }

                    @Override
                    public void onSuccess(BaseMesBean value) {
                        hideLoading();
                        if (!value.isSuccess()) {
                            ToastUtils.showShort(value.getMsg());
                            return;
                        }
                        // getObj is turned back into a string and reparsed, so the payload becomes
                        // a CompanyBean through fastjson's field matching.
                        companyBean = JSON.parseObject(value.getObj().toString(), CompanyBean.class);
                    }

                    @Override
                    public void doOnSubscribe(Disposable d) {

                    }
                });
    }

    private void getData() {
        // Starts from the shared paging keys and asks for page 1 only, because the screen uses
        // just the first record of that page.
        Map<String, Object> objectMap = WorkUtils.pageKey();
        objectMap.put("page", 1);
        objectMap.put("entid", getIntent().getStringExtra("entid"));
        RtfUtils.getRtf().findCompanyInvoiceInfoList(objectMap)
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

                        // A null parse result and an empty list both fall back to the "add" panel
                        // and hide the info card.
                        TicketBean bean = JSON.parseObject(value.getObj().toString(), TicketBean.class);
                        if (bean == null) {
                            rlInfo.setVisibility(View.GONE);
                            llAdd.setVisibility(View.VISIBLE);
                            return;
                        }
                        List<TicketBean.ListDTO> beanList = bean.getList();
                        if (beanList.size() == 0) {
                            rlInfo.setVisibility(View.GONE);
                            llAdd.setVisibility(View.VISIBLE);
                        } else {
                            // Only this first record is shown, edited, deleted or emailed. Any
                            // further entries in the list are ignored.
                            data = beanList.get(0);
                            llAdd.setVisibility(View.GONE);
                            rlInfo.setVisibility(View.VISIBLE);
                            changeView();
                        }
                    }

                    @Override
                    public void doOnSubscribe(Disposable d) {

                    }
                });
    }

    private void delete() {
        // Deletes by a one-element id list, then reloads on success. If nothing remains, the panel
        // switches to "add".
        RtfUtils.getRtf().deleteCompanyInvoiceInfoList(Arrays.asList(data.getId()))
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
                        getData();
                    }

                    @Override
                    public void doOnSubscribe(Disposable d) {

                    }
                });
    }

    /**
     * Copies the current record's fields into the read-only text views. It is called only right
     * after data has been set.
     */
    private void changeView() {
        etName.setText(data.getEntname());
        etPhone.setText(data.getPhone());
        etTax.setText(data.getTaxid());
        etAccount.setText(data.getBankAccount());
        etBankName.setText(data.getBank());
        etAddress.setText(data.getDom());
    }


    @OnClick({R.id.tv_add, R.id.tv_delete, R.id.tv_modify, R.id.tv_send_email})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_add:
                // A new record needs only the company, which the add screen uses to prefill the
                // name and address.
                startActivity(MineTicketAddActivity.class, "TB_TITLE", "新增", "company", JSON.toJSONString(companyBean));
                break;
            case R.id.tv_delete:
                delete();
                break;

            case R.id.tv_modify:
                // Editing also passes the record as "info". This puts the add screen into edit
                // mode and makes it send the record's id.
                startActivity(MineTicketAddActivity.class, "TB_TITLE", "编辑", "info", JSON.toJSONString(data), "company", JSON.toJSONString(companyBean));
                break;
            case R.id.tv_send_email:
                // The send screen receives the record id together with the company.
                startActivity(MineTicketSendActivity.class, "id", data.getId(),"company", JSON.toJSONString(companyBean));
                break;

            default:
                break;
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registration spans onStart to onStop, so UpdateEvents are handled only while the screen
        // is started.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);

    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void login(UpdateEvent updateEvent) {
        getData();
    }

    @Override
    protected void initEvent() {

    }
}
