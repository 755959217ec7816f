/*
 * Shows a short toast centered on the screen, from any thread.
 */
package com.zenmetia.butianji.yjqmky.util;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.Toast;

public class ToastUtils {

    public static void showShortToastForCenter(final Context context, final String msg) {
        // Network callbacks call this from OkHttp's thread; a Toast needs the main looper.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            // Reposts the same call to the main looper, where the check passes and the toast is
            // built.
            new Handler(Looper.getMainLooper()).post(() -> showShortToastForCenter(context, msg));
            return;
        }
        Toast toast = Toast.makeText(context, msg, Toast.LENGTH_SHORT);
        // Zero offsets keep the toast exactly centered.
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }
}
