package flexible.xd.android_base.utils;

import android.util.Log;

/** Stand-in for flexible's LogUtils: writes to logcat. */
public class LogUtils {
    public static void LOGE(String tag, String msg) {
        Log.e(tag, msg);
    }
}
