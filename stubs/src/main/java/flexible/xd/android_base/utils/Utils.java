package flexible.xd.android_base.utils;

import android.app.Application;
import android.content.Context;

/** Stand-in for flexible's Utils: holds the application context the other utils use, and hands it to utilcode's Utils. */
public class Utils {
    private static Context context;

    public static void init(Context ctx) {
        context = ctx.getApplicationContext();
        com.blankj.utilcode.util.Utils.init((Application) context);
    }

    static Context getContext() {
        return context;
    }
}
