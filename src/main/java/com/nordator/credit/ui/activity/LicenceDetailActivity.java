/*
 * Shows the details of one licence passed in the bean extra as a serialized LicenceBean, copying
 * its name, id, licanth, valform and valto into text views.
 */
package com.nordator.credit.ui.activity;

import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.nordator.credit.R;
import com.nordator.credit.app.WorkToolBarActivity;
import com.nordator.credit.bean.LicenceBean;

public class LicenceDetailActivity extends WorkToolBarActivity {
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_id)
    TextView tvId;
    @BindView(R.id.tv_licanth)
    TextView tvLicanth;
    @BindView(R.id.tv_val_form)
    TextView tvValForm;
    @BindView(R.id.tv_val_to)
    TextView tvValTo;
    @BindView(R.id.tv_content)
    TextView tvContent;

    @Override
    protected int layoutId() {
        return R.layout.activity_licence_detail;
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {
        // Without the bean extra the views keep their layout text. With it, the cast expects the
        // extra to be a LicenceBean.
        if (getIntent().hasExtra("bean")) {
            LicenceBean bean = (LicenceBean) getIntent().getSerializableExtra("bean");
            tvName.setText(bean.licname);
            tvId.setText(bean.id);
            tvLicanth.setText(bean.licanth);
            tvValForm.setText(bean.valform);
            tvValTo.setText(bean.valto);
        }
    }

    @Override
    protected void initEvent() {

    }
}
