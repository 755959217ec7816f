/*
 * Reads a string from the private preferences file config, returning defValue when the key is
 * absent.
 */
package com.zenmetia.butianji.yjqmky.util;

import android.content.Context;

public class SpUtils {

    private static final String NAME = "config";

    public static String getString(Context context, String key, String defValue) {
        return context.getSharedPreferences(NAME, Context.MODE_PRIVATE).getString(key, defValue);
    }
}
