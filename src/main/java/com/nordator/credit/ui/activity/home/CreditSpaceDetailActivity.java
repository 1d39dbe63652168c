/*
 * Shows one credit space entry in three steps. initView binds the views and attaches a
 * CreditDynamicDetailPresenter to this activity. initData sends the "id" extra to
 * selectCreditSpaceById. The presenter answers through updateData, which fills the four text
 * views. initView must run before initData, because initData uses mPresenter.
 */
package com.nordator.credit.ui.activity.home;

import android.text.Html;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.nordator.credit.R;
import com.nordator.credit.app.WorkToolBarActivity;
import com.nordator.credit.bean.DynamicDetailBean;
import com.nordator.credit.contract.CreditDynamicDetailContract;
import com.nordator.credit.presenter.CreditDynamicDetailPresenter;
import com.nordator.credit.util.WorkUtils;

import java.util.Map;

/**
 * 信用空间详情: one credit space entry, loaded by the "id" extra.
 */
public class CreditSpaceDetailActivity extends WorkToolBarActivity implements CreditDynamicDetailContract.View {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_source)
    TextView tvSource;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_desc)
    TextView tvDesc;

    private CreditDynamicDetailPresenter mPresenter;

    @Override
    protected int layoutId() {
        return R.layout.activity_credit_space_detail;
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        mPresenter = new CreditDynamicDetailPresenter();
        mPresenter.onAttach(this);
    }

    @Override
    protected void initData() {
        Map<String, Object> map = WorkUtils.simpleParam();
        // A missing extra puts null under "id", and the request is still sent.
        map.put("id", getIntent().getStringExtra("id"));
        mPresenter.selectCreditSpaceById(map);
    }

    @Override
    protected void initEvent() {

    }

    @Override
    public void updateData(DynamicDetailBean data) {
        tvTitle.setText(data.getTitle());
        tvSource.setText(data.getSource());
        // Only year, month and day of createTime are shown; the time of day is dropped.
        tvTime.setText(WorkUtils.getDate(data.getCreateTime(), "yyyy-MM-dd"));
        // Content is HTML and is rendered with Html.fromHtml; a null body shows empty text and is
        // never passed to fromHtml.
        tvDesc.setText(data.getContent() == null ? "" : Html.fromHtml(data.getContent()));
    }
}
