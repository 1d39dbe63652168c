/*
 * Credit-score screen shown inside a blue content frame: it binds its image view and tints the
 * navigation bar with the app's primary color.
 */
package com.nordator.credit.ui.activity;

import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.BarUtils;
import com.nordator.credit.R;
import com.nordator.credit.app.WorkToolBarActivity;

/**
 * @Description: 信用评分
 */
public class CreditScoreActivity extends WorkToolBarActivity {


    @BindView(R.id.iv_other_credit)
    ImageView ivOtherCredit;


    @Override
    protected int layoutId() {
        return R.layout.acitivty_credit_socre;
    }

    @Override
    protected int layoutFrameResId() {
        return R.layout.flexible__blue__content;
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        BarUtils.setNavBarColor(this, getResources().getColor(R.color.colorPrimary));
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initEvent() {

    }

    /**
     * The binder registers this as the click handler for iv_other_credit, behind a debouncing
     * listener.
     */
    @OnClick(R.id.iv_other_credit)
    public void onViewClicked() {
    }
}
