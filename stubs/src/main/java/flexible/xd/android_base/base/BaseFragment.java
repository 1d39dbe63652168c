package flexible.xd.android_base.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

/** Stand-in for flexible's BaseFragment: inflates layoutId() once and then runs initView, initData, initEvent once. */
public abstract class BaseFragment extends Fragment implements View.OnClickListener {
    private final Loading loading = new Loading();
    private View contentView;
    private boolean initialized;

    protected abstract int layoutId();

    protected abstract void initView();

    protected abstract void initData();

    protected abstract void initEvent();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (contentView == null) {
            contentView = inflater.inflate(layoutId(), container, false);
        } else if (contentView.getParent() instanceof ViewGroup) {
            // The view is kept when the fragment's view is recreated (e.g. in a ViewPager).
            ((ViewGroup) contentView.getParent()).removeView(contentView);
        }
        return contentView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (!initialized) {
            initialized = true;
            initView();
            initData();
            initEvent();
        }
    }

    @Override
    public void onDestroy() {
        loading.set(getActivity(), false);
        super.onDestroy();
    }

    public View getContentView() {
        return contentView;
    }

    /** Screens override this for their clicks (ButterKnife @OnClick handlers are declared as onClick). */
    @Override
    public void onClick(View v) {
    }

    public void isLoad(boolean show) {
        if (getActivity() != null) {
            loading.set(getActivity(), show);
        }
    }

    public void toast(String str) {
        Toast.makeText(requireContext(), str, Toast.LENGTH_SHORT).show();
    }

    public void toast(int resId) {
        Toast.makeText(requireContext(), resId, Toast.LENGTH_SHORT).show();
    }

    /** Same extras as BaseActivity.startActivity(Class, Object...). */
    public void startActivity(Class<?> cls, Object... keyValuePairs) {
        startActivity(BaseActivity.intent(requireContext(), cls, keyValuePairs));
    }
}
