/*
 * Edits a company introduction. The text field is prefilled from the "stain" extra. On confirm,
 * the non-empty text is sent to the save endpoint as a request body, together with the "companyId"
 * and "id" extras. A successful save posts an UpdateEvent on the default EventBus so subscribers
 * can refresh, then closes the screen; a failure leaves the screen open and shows a message.
 */
package com.nordator.credit.ui.activity;

import android.text.TextUtils;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.nordator.credit.R;
import com.nordator.credit.app.BaseMesBean;
import com.nordator.credit.app.WorkToolBarActivity;
import com.nordator.credit.model.event.UpdateEvent;
import com.nordator.credit.retrofit.RtfUtils;
import com.nordator.credit.retrofit.WorkObserver;
import com.nordator.credit.util.WorkUtils;

import flexible.xd.android_base.network.rtfhttp.Transformer;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * @description:简介编辑
 */
public class DescEditActivity extends WorkToolBarActivity {


    @BindView(R.id.tv_desc)
    EditText tvDesc;

    /**
     * Null when the "companyId" extra is absent, and sent that way.
     */
    private String mCompanyId;

    @Override
    protected int layoutId() {
        return R.layout.acitivty_edit_stain;
    }


    @Override
    protected void initView() {
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {
        if (getIntent().hasExtra("companyId")) {
            mCompanyId = getIntent().getStringExtra("companyId");
        }
        if(getIntent().hasExtra("stain")){
            tvDesc.setText(getIntent().getStringExtra("stain"));
        }
    }

    @Override
    protected void initEvent() {

    }

    @OnClick(R.id.btn_sure)
    public void onClick() {
        // Empty text stops before any request is made; text made only of spaces passes this check.
        if (TextUtils.isEmpty(tvDesc.getText())){
            ToastUtils.showShort("内容不能为空");
            return;
        }
        // convertMapToBody turns this map into the request body.
        Map map = new HashMap<>();
        map.put("companyId", mCompanyId);
        map.put("introduce", tvDesc.getText().toString());
        // "id" is read from the intent at click time and is null if the extra was not supplied.
        map.put("id", getIntent().getStringExtra("id"));
        showLoading();
        RtfUtils.getRtf().saveCardBasicInfo(WorkUtils.convertMapToBody(map))
                .compose(Transformer.schedule())
                .subscribe(new WorkObserver<BaseMesBean>() {
                    @Override
                    public void onFail(String msg) {
                        hideLoading();
                        ToastUtils.showShort(msg);
                    }

                    @Override
                    public void onSuccess(BaseMesBean success) {
                        hideLoading();
                        // The server message is shown for a delivered reply whether or not it
                        // reports success.
                        ToastUtils.showShort(success.getMsg());
                        if (success.isSuccess()) {
                            // Only a successful reply posts the event and closes the screen;
                            // otherwise the user can edit and try again.
                            EventBus.getDefault().post(new UpdateEvent());
                            finish();
                        }
                    }

                    @Override
                    public void doOnSubscribe(Disposable disposable) {

                    }
                });
    }
}
