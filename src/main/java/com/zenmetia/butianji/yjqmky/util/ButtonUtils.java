package com.zenmetia.butianji.yjqmky.util;

public class ButtonUtils {

    private static final long DIFF = 1000;
    private static long lastClickTime = 0;
    private static int lastButtonId = -1;

    public static boolean isFastDoubleClick() {
        return isFastDoubleClick(-1);
    }

    /**
     * True when the same button was tapped less than 1000 ms ago; otherwise records this tap.
     */
    public static boolean isFastDoubleClick(int buttonId) {
        long time = System.currentTimeMillis();
        if (lastButtonId == buttonId && lastClickTime > 0 && time - lastClickTime < DIFF) {
            return true;
        }
        lastClickTime = time;
        lastButtonId = buttonId;
        return false;
    }
}
