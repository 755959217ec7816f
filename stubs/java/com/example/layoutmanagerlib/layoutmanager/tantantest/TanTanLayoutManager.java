// Stand-in for the card-stack layout library (com.example.layoutmanagerlib, "tantan" cards): lays up
// to showCount cards on top of each other, adapter position 0 on top, lower cards smaller and lower.
// Written from the app's calls.
package com.example.layoutmanagerlib.layoutmanager.tantantest;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

public class TanTanLayoutManager extends RecyclerView.LayoutManager {

    private final TanTanControl control;

    public TanTanLayoutManager(TanTanControl control) {
        this.control = control;
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        detachAndScrapAttachedViews(recycler);
        int count = Math.min(control.showCount, getItemCount());
        // The deepest card is added first so that position 0 is drawn last, on top.
        for (int position = count - 1; position >= 0; position--) {
            View view = recycler.getViewForPosition(position);
            addView(view);
            measureChildWithMargins(view, 0, 0);
            int width = getDecoratedMeasuredWidth(view);
            int height = getDecoratedMeasuredHeight(view);
            int left = (getWidth() - width) / 2;
            int top = (getHeight() - height) / 2;
            layoutDecoratedWithMargins(view, left, top, left + width, top + height);
            float scale = 1 - position * control.scaleGap;
            view.setScaleX(scale);
            view.setScaleY(scale);
            view.setTranslationX(0);
            view.setTranslationY(position * control.transYGap);
        }
    }
}
