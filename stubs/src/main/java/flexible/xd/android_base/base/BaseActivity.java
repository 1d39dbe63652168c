package flexible.xd.android_base.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import java.io.Serializable;

/** Stand-in for flexible's BaseActivity: sets layoutId() as content, then runs initView, initData, initEvent once. */
public abstract class BaseActivity extends AppCompatActivity implements View.OnClickListener {
    private final Loading loading = new Loading();

    protected abstract int layoutId();

    protected abstract void initView();

    protected abstract void initData();

    protected abstract void initEvent();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupContent();
        initView();
        initData();
        initEvent();
    }

    /** Puts layoutId() on screen; ToolBarActivity wraps it in its frame. */
    void setupContent() {
        setContentView(layoutId());
    }

    @Override
    protected void onDestroy() {
        loading.set(this, false);
        super.onDestroy();
    }

    /** Screens override this for their clicks (ButterKnife @OnClick handlers are declared as onClick). */
    @Override
    public void onClick(View v) {
    }

    public void isLoad(boolean show) {
        loading.set(this, show);
    }

    public void toast(String str) {
        Toast.makeText(this, str, Toast.LENGTH_SHORT).show();
    }

    public void toast(int resId) {
        Toast.makeText(this, resId, Toast.LENGTH_SHORT).show();
    }

    /** Starts cls with extras given as key, value, key, value...; values are String, int, Serializable or null. */
    public void startActivity(Class<?> cls, Object... keyValuePairs) {
        startActivity(intent(this, cls, keyValuePairs));
    }

    public void startActivityForResult(Class<?> cls, int requestCode) {
        startActivityForResult(new Intent(this, cls), requestCode);
    }

    static Intent intent(Context context, Class<?> cls, Object... keyValuePairs) {
        Intent intent = new Intent(context, cls);
        for (int i = 0; i + 1 < keyValuePairs.length; i += 2) {
            String key = String.valueOf(keyValuePairs[i]);
            Object value = keyValuePairs[i + 1];
            if (value == null || value instanceof String) {
                intent.putExtra(key, (String) value);
            } else if (value instanceof Integer) {
                intent.putExtra(key, (int) (Integer) value);
            } else if (value instanceof Serializable) {
                intent.putExtra(key, (Serializable) value);
            } else {
                throw new IllegalArgumentException("Unsupported extra " + key + ": " + value.getClass());
            }
        }
        return intent;
    }
}
