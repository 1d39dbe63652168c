/*
 * Loads and shows the credit score and level of one company. initData sends the "entid" and "type"
 * extras to companyCreditScore and shows a loading indicator. The observer hides that indicator on
 * both failure and success, toasts the server message when the reply reports failure, and
 * otherwise reads score and level out of the reply's obj.
 */
package com.nordator.credit.ui.activity.home;

import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.nordator.credit.R;
import com.nordator.credit.app.BaseMesBean;
import com.nordator.credit.app.WorkToolBarActivity;
import com.nordator.credit.retrofit.RtfUtils;
import com.nordator.credit.retrofit.WorkObserver;
import com.nordator.credit.util.WorkUtils;

import flexible.xd.android_base.network.rtfhttp.Transformer;

import io.reactivex.disposables.Disposable;

import java.util.Map;

/**
 * 免费评估: shows the credit score of the company in the "entid" extra ("type" is sent along);
 * btn_ok opens the appeal form for that company.
 */
public class EvaluationFreeActivity extends WorkToolBarActivity {

    @BindView(R.id.tv_score)
    TextView tvScore;
    @BindView(R.id.tv_level)
    TextView tvLevel;

    @Override
    protected int layoutId() {
        return R.layout.activity_evaluation_free;
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {
        Map<String, Object> map = WorkUtils.simpleParam();
        map.put("entid", getIntent().getStringExtra("entid"));
        map.put("type", getIntent().getStringExtra("type"));
        showLoading();
        RtfUtils.getRtf().companyCreditScore(map)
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
                        // A reply that arrives but reports failure is handled here; transport
                        // failures go to onFail instead.
                        if (!baseMesBean.isSuccess()) {
                            toast(baseMesBean.getMsg());
                            return;
                        }
                        // obj is written back to JSON text and parsed again so that it can be read
                        // as a JSONObject whatever type it was read into; if this yields null,
                        // both views keep their old text.
                        JSONObject score = JSON.parseObject(JSON.toJSONString(baseMesBean.getObj()));
                        if (score != null) {
                            // getString gives null for a missing key, and setText with null leaves
                            // that view empty.
                            tvScore.setText(score.getString("score"));
                            tvLevel.setText(score.getString("level"));
                        }
                    }

                    @Override
                    public void doOnSubscribe(Disposable d) {

                    }
                });
    }

    @Override
    protected void initEvent() {

    }

    @OnClick(R.id.btn_ok)
    public void onClick() {
        // entid is read from the intent again, so the appeal form gets the same company this
        // screen was opened for.
        startActivity(EvaluationFreeApplyAddActivity.class, "entid", getIntent().getStringExtra("entid"));
    }
}
