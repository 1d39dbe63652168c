/*
 * Chooses the first screen at launch by comparing the version stored by DataKeeper with the
 * running app's version name. If they differ, GuideViewActivity opens at once. Otherwise, after
 * one second, the comparison is made again and MainActivity opens unless the versions now differ.
 * finish follows each start, so Back never returns to the splash.
 */
package com.nordator.credit.ui.activity;

import android.os.Handler;
import android.text.TextUtils;

import com.blankj.utilcode.util.AppUtils;
import com.nordator.credit.R;
import com.nordator.credit.app.WorkBaseActivity;
import com.nordator.credit.util.DataKeeper;

public class SplashActivity extends WorkBaseActivity {

    @Override
    protected int layoutId() {
        return R.layout.activity_splash;
    }

    @Override
    protected void initView() {
        // TextUtils.equals treats a null stored version as unequal to any non-null version name,
        // so a null stored version leads to the guide.
        if (!TextUtils.equals(DataKeeper.getInstance().getLastVersion(), AppUtils.getAppVersionName())) {
            startActivity(GuideViewActivity.class);
            finish();
        } else {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (!TextUtils.equals(DataKeeper.getInstance().getLastVersion(), AppUtils.getAppVersionName())) {
                        startActivity(GuideViewActivity.class);
                        finish();
                    } else {
                        startActivity(MainActivity.class);
                        finish();
                    }
                }
            }, 1000);
        }
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initEvent() {

    }
}
