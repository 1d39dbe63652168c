package flexible.xd.android_base.mvpBase;

/** Stand-in for flexible's BasePresenter: onAttach keeps the view and creates the model with bindModel(). */
public abstract class BasePresenter<V extends IBaseView, M extends IBaseModel> implements IBasePresenter<V> {
    protected V mView;
    protected M mModel;

    protected abstract M bindModel();

    @Override
    public void onAttach(V view) {
        mView = view;
        mModel = bindModel();
    }
}
