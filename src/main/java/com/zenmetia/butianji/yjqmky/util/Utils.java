/*
 * Two static helpers: one uses reflection on hidden framework classes to suppress a system warning
 * dialog, and the other converts dp to pixels.
 */
package com.zenmetia.butianji.yjqmky.util;

import android.content.res.Resources;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class Utils {

    /**
     * Stops Android P from showing its "Detected problems with API compatibility" dialog.
     */
    public static void closeAndroidPDialog() {
        try {
            // This block only makes a hidden constructor accessible; a failure is logged and
            // ignored, and the next block still runs.
            Class<?> aClass = Class.forName("android.content.pm.PackageParser$Package");
            Constructor<?> declaredConstructor = aClass.getDeclaredConstructor(String.class);
            declaredConstructor.setAccessible(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            Class<?> cls = Class.forName("android.app.ActivityThread");
            Method declaredMethod = cls.getDeclaredMethod("currentActivityThread");
            declaredMethod.setAccessible(true);
            Object activityThread = declaredMethod.invoke(null);
            Field mHiddenApiWarningShown = cls.getDeclaredField("mHiddenApiWarningShown");
            mHiddenApiWarningShown.setAccessible(true);
            // Marking the warning as already shown on the current ActivityThread keeps the dialog
            // from appearing.
            mHiddenApiWarningShown.setBoolean(activityThread, true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static int dp2px(float dpValue) {
        // Uses the system display density and rounds: 10dp at density 2.75 is 27.5, and adding 0.5
        // then truncating gives 28.
        return (int) (dpValue * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }
}
