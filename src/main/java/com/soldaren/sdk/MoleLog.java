/*
 * Static wrappers over android.util.Log for the SDK layer. The public flag is read on every i
 * call, so a change to it affects the calls that follow.
 */
package com.soldaren.sdk;

import android.util.Log;

/**
 * The SDK layer's log, under one tag. showLog (set from gameSetting.json's debug_mode) gates the
 * info lines; errors are always written.
 */
public class MoleLog {
    private static final String TAG = "MoleSDK";
    public static boolean showLog = false;

    public static void i(String msg) {
        if (showLog) {
            Log.i(TAG, msg);
        }
    }

    public static void e(String msg) {
        Log.e(TAG, msg);
    }

    public static void e(String msg, Throwable tr) {
        Log.e(TAG, msg, tr);
    }
}
