package flexible.xd.android_base.mvpBase;

/** Stand-in for flexible's IBasePresenter: a presenter is attached to its view. */
public interface IBasePresenter<V extends IBaseView> {
    void onAttach(V view);
}
