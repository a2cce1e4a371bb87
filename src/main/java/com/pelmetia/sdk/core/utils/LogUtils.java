package com.pelmetia.sdk.core.utils;

import android.util.Log;

/**
 * Logs only while the debug switch is on; it is on until SYSDK.initSdk sets it.
 */
public class LogUtils {
    private static boolean debug = true;

    public static void setDebug(boolean isDebug) {
        debug = isDebug;
    }

    public static void d(String tag, String msg) {
        if (debug) {
            Log.d(tag, msg);
        }
    }

    public static void i(String tag, String msg) {
        if (debug) {
            Log.i(tag, msg);
        }
    }
}
