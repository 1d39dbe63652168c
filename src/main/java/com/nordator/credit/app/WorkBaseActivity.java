/*
 * Base activity that routes IBaseView loading callbacks to the parent's isLoad and shows errors
 * and messages as short toasts.
 */
package com.nordator.credit.app;

import com.blankj.utilcode.util.ToastUtils;

import flexible.xd.android_base.base.BaseActivity;
import flexible.xd.android_base.mvpBase.IBaseView;

import me.jessyan.autosize.AutoSize;

public abstract class WorkBaseActivity extends BaseActivity implements IBaseView {

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on each resume rather than once, so the width-based density for a 375 design is
        // restored whenever this activity comes back to the front.
        AutoSize.autoConvertDensity(this, 375, true);
    }

    /**
     * 显示加载动画
     */
    @Override
    public void showLoading() {
        isLoad(true);
    }

    /**
     * 隐藏加载动画
     */
    @Override
    public void hideLoading() {
        isLoad(false);
    }

    /**
     * 错误时回调
     */
    @Override
    public void onError(String erroInfo) {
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
