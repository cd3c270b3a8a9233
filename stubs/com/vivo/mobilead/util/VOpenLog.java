// Stand-in for vivo's ad SDK; no registry serves it.
package com.vivo.mobilead.util;

import android.util.Log;

public class VOpenLog {
    private static boolean enableLog;

    public static void setEnableLog(boolean enable) {
        enableLog = enable;
    }

    public static void d(String tag, String message) {
        if (enableLog) Log.d(tag, message);
    }

    public static void e(String tag, String message) {
        if (enableLog) Log.e(tag, message);
    }
}
