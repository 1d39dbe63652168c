/*
 * Declares a screen whose layout is activity_competition and whose only setup is binding the
 * toolbar and image fields; it loads no data and wires no events.
 */
package com.nordator.credit.ui.activity.home;

import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.nordator.credit.R;
import com.nordator.credit.app.WorkBaseActivity;

/**
 * Competition screen: a toolbar over one image.
 */
public class CompetitionActivity extends WorkBaseActivity {

    @BindView(R.id.tb_title)
    Toolbar tbTitle;
    @BindView(R.id.iv_img)
    ImageView ivImg;

    @Override
    protected int layoutId() {
        return R.layout.activity_competition;
    }

    @Override
    protected void initView() {
        // Fills tbTitle and ivImg from the activity's views; before this call both fields are
        // null.
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initEvent() {

    }
}
