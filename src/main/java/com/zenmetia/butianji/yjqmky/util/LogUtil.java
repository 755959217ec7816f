package com.zenmetia.butianji.yjqmky.util;

import android.util.Log;

public class LogUtil {

    public static void e(String tag, String msg) {
        // Log.e refuses a null message, and callers pass values straight from responses.
        Log.e(tag, msg == null ? "null" : msg);
    }
}
