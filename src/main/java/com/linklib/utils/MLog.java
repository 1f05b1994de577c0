package com.linklib.utils;

import android.app.Application;
import android.util.Log;

public final class MLog {
    /**
     * Logs go to logcat, which needs no setup.
     */
    public static void init(Application app) {
    }

    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }
}
