package flexible.xd.android_base.utils;

import android.content.Context;

/** Stand-in for flexible's Utils: holds the application context the other utils use. */
public class Utils {
    private static Context context;

    public static void init(Context ctx) {
        context = ctx.getApplicationContext();
    }

    static Context getContext() {
        return context;
    }
}
