/*
 * Shows three tappable entries and opens a follow-up screen for each. rl_code1 opens
 * ScenesNoCodeActivity with type "1"; rl_code2 and rl_code3 open ScenesDetailActivity with type
 * "2" or "3". Views are bound in initView, and initData and initEvent are left empty because
 * clicks arrive through the annotated onViewClicked.
 */
package com.nordator.credit.ui.activity.home;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.nordator.credit.R;
import com.nordator.credit.app.WorkToolBarActivity;

public class ScenesActivity extends WorkToolBarActivity {

    @BindView(R.id.rl_code1)
    RelativeLayout rlCode1;
    @BindView(R.id.rl_code2)
    RelativeLayout rlCode2;
    @BindView(R.id.rl_code3)
    RelativeLayout rlCode3;

    @Override
    protected int layoutId() {
        return R.layout.activity_scenes;
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initEvent() {

    }

    /**
     * Each case passes its own "type" string, so one detail screen serves both the second and the
     * third entry.
     */
    @OnClick({R.id.rl_code1, R.id.rl_code2, R.id.rl_code3})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_code1:
                startActivity(ScenesNoCodeActivity.class, "type", "1");
                break;
            case R.id.rl_code2:
                startActivity(ScenesDetailActivity.class, "type", "2");

                break;
            case R.id.rl_code3:
                startActivity(ScenesDetailActivity.class, "type", "3");

                break;
        }
    }
}
