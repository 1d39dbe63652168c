/*
 * Base fragment that implements IBaseView like the activity base: loading callbacks toggle isLoad,
 * and errors become short toasts.
 */
package com.nordator.credit.app;

import com.blankj.utilcode.util.ToastUtils;

import flexible.xd.android_base.base.BaseFragment;
import flexible.xd.android_base.mvpBase.IBaseView;

import me.jessyan.autosize.AutoSize;

public abstract class WorkBaseFg extends BaseFragment implements IBaseView {


    @Override
    public void onResume() {
        super.onResume();
        // Density is converted on the host activity, width-based on a 375 design; getActivity() is
        // attached while the fragment is resuming.
        AutoSize.autoConvertDensity(getActivity(), 375, true);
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
