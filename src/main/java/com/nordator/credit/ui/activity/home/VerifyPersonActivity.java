/*
 * Collects a name and ID number, asks the backend to start a face-verification session, passes the
 * returned id to the ZIMFacade verify flow, and on a success code asks the backend for the result
 * before reloading the user record. getData runs at startup and again after a confirmed result. It
 * parses the server object into userBean, and changeView then chooses between the entry form and
 * the read-only summary. Each network call runs through Transformer.schedule() and reports through
 * WorkObserver's onSuccess or onFail; a response whose isSuccess is false only shows its message.
 */
package com.nordator.credit.ui.activity.home;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.aliyun.aliyunface.api.ZIMCallback;
import com.aliyun.aliyunface.api.ZIMFacade;
import com.aliyun.aliyunface.api.ZIMFacadeBuilder;
import com.aliyun.aliyunface.api.ZIMResponse;
import com.nordator.credit.R;
import com.nordator.credit.app.BaseMesBean;
import com.nordator.credit.app.WorkToolBarActivity;
import com.nordator.credit.bean.UserBean;
import com.nordator.credit.retrofit.RtfUtils;
import com.nordator.credit.retrofit.WorkObserver;
import com.nordator.credit.util.WorkUtils;

import flexible.xd.android_base.network.rtfhttp.Transformer;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.Map;

public class VerifyPersonActivity extends WorkToolBarActivity {
    @BindView(R.id.tv_ok)
    TextView tvOk;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_id_card)
    EditText etIdCard;
    @BindView(R.id.ll_ok)
    LinearLayout llOk;
    @BindView(R.id.rl_submit)
    RelativeLayout rlSubmit;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_id_card)
    TextView tvIdCard;


    /**
     * Last user record fetched by getData. It is null until the first successful fetch, and
     * changeView reads it without a null check, so changeView must only run after this field is
     * assigned.
     */
    private UserBean userBean;

    @Override
    protected int layoutId() {
        return R.layout.activity_verify_mine;
    }

    @Override
    protected void initView() {
        // Binding fills the @BindView fields and wires tv_ok to onClick. This must happen before
        // getData's callbacks reach changeView, which touches those fields.
        ButterKnife.bind(this);
    }

    @Override
    protected void initEvent() {

    }

    @Override
    protected void initData() {
        getData();
    }

    @OnClick(R.id.tv_ok)
    public void onClick() {
        submit();
    }

    private void submit() {
        // Device meta info from the face SDK is sent with the typed name and number. The text
        // fields are sent exactly as typed, with no empty check.
        String metaInfo = ZIMFacade.getMetaInfos(this);
        String name = etName.getText().toString();
        String id = etIdCard.getText().toString();
        final Map<String, Object> bodyMap = new HashMap<>();
        bodyMap.put("certName", name);
        bodyMap.put("certNo", id);
        bodyMap.put("MetaInfo", metaInfo);
        RtfUtils.getRtf().goToStartAuth(WorkUtils.convertMapToBody(bodyMap)).compose(Transformer.schedule()).subscribe(new WorkObserver<BaseMesBean>() {
            @Override
            public void doOnSubscribe(Disposable d) {

            }

            @Override
            public void onSuccess(BaseMesBean baseMesBean) {
                hideLoading();
                if (!baseMesBean.isSuccess()) {
                    toast(baseMesBean.getMsg());
                    return;
                }
                // The start response's obj, as a string, is used both as the id passed to verify
                // and later as the CertifyId for the result query.
                ZIMFacadeBuilder.create(VerifyPersonActivity.this).verify(baseMesBean.getObj().toString(), true, new ZIMCallback() {
                    @Override
                    public boolean response(ZIMResponse response) {
                        // Only a non-null response with code 1000 counts as success. Any other
                        // code, or a null response, ends with the failure toast and no further
                        // call.
                        if (response != null && 1000 == response.code) {
                            toast("认证成功");
                            //认证成功
                            getAuthData(baseMesBean.getObj().toString());
                        } else {
                            toast("认证失败");
                            //认证失败
                        }
                        return true;
                    }
                });
            }

            @Override
            public void onFail(String message) {
                hideLoading();
                toast(message);
            }
        });
    }

    private void getAuthData(String certifyId) {
        final Map<String, Object> bodyMap = new HashMap<>();
        bodyMap.put("CertifyId", certifyId);
        RtfUtils.getRtf().getAuthResult(WorkUtils.convertMapToBody(bodyMap)).compose(Transformer.schedule()).subscribe(new WorkObserver<BaseMesBean>() {
            @Override
            public void doOnSubscribe(Disposable d) {
            }

            @Override
            public void onSuccess(BaseMesBean baseMesBean) {
                if (!baseMesBean.isSuccess()) {
                    toast(baseMesBean.getMsg());
                    return;
                }
                // After the server confirms the result, the user record is reloaded so that
                // changeView swaps the form for the summary.
                getData();
            }

            @Override
            public void onFail(String message) {
                toast(message);
            }
        });
    }

    private void getData() {
        RtfUtils.getRtf().getUserForView().compose(Transformer.schedule()).subscribe(new WorkObserver<BaseMesBean>() {
            @Override
            public void doOnSubscribe(Disposable d) {

            }

            @Override
            public void onSuccess(BaseMesBean baseMesBean) {
                if (!baseMesBean.isSuccess()) {
                    toast(baseMesBean.getMsg());
                    return;
                }
                // Re-serialising obj to JSON and parsing it as UserBean turns the generic object
                // in the response into the typed bean.
                userBean = JSON.parseObject(JSON.toJSONString(baseMesBean.getObj()), UserBean.class);


                changeView();
            }

            @Override
            public void onFail(String message) {
                toast(message);
            }
        });
    }

    private void changeView() {
        // A flag of 1 keeps the submit form visible and hides the summary. Any other value shows
        // the summary, filled with the stored ID number and real name.
        if (userBean.getAuthenticationFlag() == 1) {
            rlSubmit.setVisibility(View.VISIBLE);
            llOk.setVisibility(View.GONE);
        } else {
            llOk.setVisibility(View.VISIBLE);
            rlSubmit.setVisibility(View.GONE);
            tvIdCard.setText(userBean.getIdNumber());
            tvName.setText(userBean.getTrueName());
        }

    }
}
