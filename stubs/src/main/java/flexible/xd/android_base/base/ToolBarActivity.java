package flexible.xd.android_base.base;

import android.view.MenuItem;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;

import com.nordator.credit.R;

/** Stand-in for flexible's ToolBarActivity: layoutId() inside layoutFrameResId(), whose toolbar has a back arrow and the "TB_TITLE" extra as title. */
public abstract class ToolBarActivity extends BaseActivity {

    /** The frame holding the toolbar (flexible__toolbar) and the content (flexible__content). */
    protected int layoutFrameResId() {
        return R.layout.flexible__blue__content;
    }

    @Override
    void setupContent() {
        setContentView(layoutFrameResId());
        getLayoutInflater().inflate(layoutId(), (ViewGroup) findViewById(R.id.flexible__content), true);
        setSupportActionBar((Toolbar) findViewById(R.id.flexible__toolbar));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        String title = getIntent().getStringExtra("TB_TITLE");
        if (title != null) {
            setTitle(title);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
