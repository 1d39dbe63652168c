/*
 * Shows one record passed in as the Serializable "bean" extra. Its registration number, type,
 * creation date and registering body fill four text views. getDate then requests
 * selectChattelMorguaInfoById using the record's entid and id, and the response only hides the
 * loading indicator.
 */
package com.nordator.credit.ui.activity;

import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.ToastUtils;
import com.nordator.credit.R;
import com.nordator.credit.app.BaseMesBean;
import com.nordator.credit.app.WorkToolBarActivity;
import com.nordator.credit.bean.ChattelMortgage;
import com.nordator.credit.retrofit.RtfUtils;
import com.nordator.credit.retrofit.WorkObserver;

import flexible.xd.android_base.network.rtfhttp.Transformer;
import flexible.xd.android_base.utils.TimeUtils;

import io.reactivex.disposables.Disposable;

import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.Map;

public class EquityPledgeDetailActivity extends WorkToolBarActivity {

    @BindView(R.id.tv_morregcno)
    TextView tvMorregcno;
    @BindView(R.id.tv_mortype)
    TextView tvMortype;
    @BindView(R.id.tv_createTime)
    TextView tvCreateTime;
    @BindView(R.id.tv_regorg)
    TextView tvRegorg;

    @Override
    protected int layoutId() {
        return R.layout.activity_equity_detail;
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {
        // Without a "bean" extra the fields keep their layout text and no request is made.
        if (getIntent().hasExtra("bean")) {
            ChattelMortgage bean = (ChattelMortgage) getIntent().getSerializableExtra("bean");
            tvMorregcno.setText(bean.morregcno);
            tvMortype.setText(bean.mortype);
            // createTime is treated as epoch milliseconds and formatted in the device's default
            // time zone. For example, 0 shows as 1970-01-01 in a UTC zone.
            tvCreateTime.setText(TimeUtils.millis2String(bean.createTime, new SimpleDateFormat("yyyy-MM-dd")));
            tvRegorg.setText(bean.regorg);
            getDate(bean);
        }
    }

    private void getDate(ChattelMortgage bean) {
        // The server key for the record id is "morregId", while entid passes through under the
        // same name.
        Map<String, Object> map = new HashMap<>();
        map.put("entid", bean.entid);
        map.put("morregId", bean.id);
        showLoading();
        RtfUtils.getRtf()
                .selectChattelMorguaInfoById(map)
                .compose(Transformer.schedule())
                .subscribe(new WorkObserver<BaseMesBean>() {
                    @Override
                    public void doOnSubscribe(Disposable d) {

                    }

                    @Override
                    public void onFail(String msg) {
                        hideLoading();
                        ToastUtils.showShort(msg);
                    }

                    @Override
                    public void onSuccess(BaseMesBean baseBean) {
                        hideLoading();
                    }
                });
    }

    @Override
    protected void initEvent() {

    }

}
