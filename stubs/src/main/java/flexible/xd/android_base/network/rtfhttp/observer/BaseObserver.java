package flexible.xd.android_base.network.rtfhttp.observer;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import retrofit2.HttpException;

/** Stand-in for flexible's BaseObserver: subscription goes to doOnSubscribe, each item to onSuccess, errors to network401 or onFail. */
public abstract class BaseObserver<T> implements Observer<T>, ISubscriber<T> {

    @Override
    public void onSubscribe(Disposable d) {
        doOnSubscribe(d);
    }

    @Override
    public void onNext(T t) {
        onSuccess(t);
    }

    @Override
    public void onComplete() {
    }

    @Override
    public void onError(Throwable e) {
        if (e instanceof HttpException && ((HttpException) e).code() == 401) {
            network401();
        } else {
            onFail(e.getMessage());
        }
    }

    /** The server answered 401 Unauthorized. */
    public void network401() {
        onFail("401 Unauthorized");
    }
}
