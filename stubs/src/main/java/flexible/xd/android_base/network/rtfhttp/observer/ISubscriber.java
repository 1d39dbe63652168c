package flexible.xd.android_base.network.rtfhttp.observer;

import io.reactivex.disposables.Disposable;

/** Stand-in for flexible's ISubscriber: the callbacks a request's observer gives its caller. */
public interface ISubscriber<T> {
    void doOnSubscribe(Disposable d);

    void onSuccess(T t);

    void onFail(String msg);
}
