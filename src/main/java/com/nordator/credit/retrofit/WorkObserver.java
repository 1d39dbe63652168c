/*
 * Base observer for the app's requests that turns a Throwable into a user-facing message passed to
 * onFail. An HTTP 401 is instead turned into a LoginEvent on the default EventBus. The presenters'
 * anonymous subclasses implement onFail, onSuccess and doOnSubscribe.
 */
package com.nordator.credit.retrofit;

import flexible.xd.android_base.model.event.LoginEvent;
import flexible.xd.android_base.network.rtfhttp.observer.BaseObserver;
import flexible.xd.android_base.network.rtfhttp.observer.ISubscriber;

import io.reactivex.Observer;

import org.greenrobot.eventbus.EventBus;

import retrofit2.HttpException;

public abstract class WorkObserver<T> extends BaseObserver<T> implements Observer<T>, ISubscriber<T> {

    @Override
    public void network401() {
        EventBus.getDefault().post(new LoginEvent());
    }

    @Override
    public void onError(Throwable e) {
        if (e instanceof HttpException) {     //   HTTP错误
            HttpException httpException = (HttpException) e;
            //可以在这里自行处理http code
            if (httpException.code() == 401) {
                network401();
            } else if (httpException.code() == 403) {
                onFail("没有权限处理");
            } else {
                onFail("服务器异常，请稍后再试");
            }
        } else {
            // Any non-HTTP Throwable, such as a connectivity failure, gets the network-check
            // message.
            onFail("获取失败，请检查网络状态");
        }
    }
}
