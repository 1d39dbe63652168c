package flexible.xd.android_base.mvpBase;

/** Stand-in for flexible's IBaseView: what a presenter asks of its screen. */
public interface IBaseView {
    void showLoading();

    void hideLoading();

    void onError(String erroInfo);
}
