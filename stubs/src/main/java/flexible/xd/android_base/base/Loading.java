package flexible.xd.android_base.base;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;

import com.nordator.credit.R;

/** Part of the flexible stand-in: the one loading dialog of a screen, shown and hidden by isLoad. */
final class Loading {
    private Dialog dialog;

    void set(Context context, boolean show) {
        if (show) {
            if (dialog == null) {
                dialog = new Dialog(context);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setContentView(R.layout.flexible__loading);
                dialog.setCanceledOnTouchOutside(false);
            }
            if (!dialog.isShowing()) {
                dialog.show();
            }
        } else if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
