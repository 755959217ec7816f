/*
 * Builds a white-on-dark TextView bar, adds it at full width to the top of the activity window's
 * decor view, and posts its own removal after the duration. The two setters only store values and
 * return this, so they can be chained in any order before show(). Each show() adds its own bar,
 * and bars still on screen are left in place.
 */
package com.zenmetia.butianji.yjqmky.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * A message bar laid over the top of the activity, removed again after the duration.
 * Usage: new TopToast(activity).setMessageText("...").duration(1500).show();
 */
public class TopToast {

    private final Activity activity;
    private String message;
    private int duration = 1500;

    public TopToast(Context context) {
        // The context must be an Activity because show() needs its window; any other Context makes
        // this cast throw ClassCastException.
        this.activity = (Activity) context;
    }

    public TopToast setMessageText(String message) {
        this.message = message;
        return this;
    }

    public TopToast duration(int duration) {
        this.duration = duration;
        return this;
    }

    public void show() {
        final ViewGroup decorView = (ViewGroup) activity.getWindow().getDecorView();
        final TextView textView = new TextView(activity);
        textView.setText(message);
        textView.setTextColor(Color.WHITE);
        textView.setTextSize(15);
        textView.setGravity(Gravity.CENTER);
        textView.setBackgroundColor(Color.parseColor("#E6333C4F"));
        float density = activity.getResources().getDisplayMetrics().density;
        // 12 dp in pixels; at a density of 3.0 this is 36 px.
        int padding = (int) (12 * density);
        // The bar starts under the status bar.
        int statusBarHeight = 0;
        int resId = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        // getIdentifier returns 0 when the resource is not found, and then the top padding is only
        // the 12 dp.
        if (resId > 0) {
            statusBarHeight = activity.getResources().getDimensionPixelSize(resId);
        }
        textView.setPadding(padding, statusBarHeight + padding, padding, padding);
        decorView.addView(textView, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP));
        // Removes the same view that was added, timed from this call, so a duration of 1500 keeps
        // the bar up for about 1.5 s.
        textView.postDelayed(() -> decorView.removeView(textView), duration);
    }
}
