/*
 * Toolbar base activity implementing IBaseView: loading callbacks call the parent's isLoad, errors
 * and messages show as short toasts, and each resume reapplies the width-based density for a 375
 * design.
 */
package com.nordator.credit.app;

import android.os.Bundle;

import com.blankj.utilcode.util.ToastUtils;

import flexible.xd.android_base.base.ToolBarActivity;
import flexible.xd.android_base.mvpBase.IBaseView;

import me.jessyan.autosize.AutoSize;

public abstract class WorkToolBarActivity extends ToolBarActivity implements IBaseView {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Adds nothing beyond the parent's onCreate, so all setup happens in ToolBarActivity.
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onResume() {
        super.onResume();
        AutoSize.autoConvertDensity(this, 375, true);
    }

    @Override
    public void showLoading() {
        isLoad(true);
    }

    @Override
    public void hideLoading() {
        isLoad(false);
    }

    @Override
    public void onError(String erroInfo) {
        // Passes the message to toast(String) unchanged, so null or empty text goes straight to
        // ToastUtils.
        toast(erroInfo);
    }

    @Override
    public void toast(String str) {
        ToastUtils.showShort(str);
    }

    @Override
    public void toast(int resId) {
        ToastUtils.showShort(resId);
    }
}
