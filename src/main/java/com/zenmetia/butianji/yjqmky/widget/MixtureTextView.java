/*
 * Wraps its text around the child views. layoutText walks the text one line at a time and narrows
 * each line to the free span beside any child that overlaps it vertically. It either only measures
 * or also draws. onMeasure runs it without a canvas to size the height, and onDraw runs it with
 * one, so both follow the same line breaks.
 */
package com.zenmetia.butianji.yjqmky.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.RelativeLayout;

/**
 * A RelativeLayout whose text flows around its children: lines level with a child use the
 * space beside it (the side away from the child), lines below it use the full width.
 */
public class MixtureTextView extends RelativeLayout {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int gap;
    private String text = "";

    public MixtureTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // ViewGroups skip onDraw by default; without this call the text is never drawn.
        setWillNotDraw(false);
        paint.setColor(Color.parseColor("#666666"));
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14, getResources().getDisplayMetrics()));
        gap = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, getResources().getDisplayMetrics());
    }

    public void setText(String text) {
        this.text = text == null ? "" : text;
        requestLayout();
        invalidate();
    }

    private float lineHeight() {
        // With 14sp at density 2 the text is 28px, so each line is 42px tall.
        return paint.getTextSize() * 1.5f;
    }

    /**
     * Lays the text out line by line and draws it when canvas is not null.
     * Returns the bottom of the last line.
     */
    private float layoutText(Canvas canvas, int width) {
        float lineHeight = lineHeight();
        float baselineOffset = -paint.getFontMetrics().ascent;
        float y = getPaddingTop();
        int i = 0;
        while (i < text.length()) {
            float left = getPaddingLeft();
            float right = width - getPaddingRight();
            for (int c = 0; c < getChildCount(); c++) {
                View child = getChildAt(c);
                // Only visible children whose span overlaps this line's band, from y to y +
                // lineHeight, shrink the line.
                if (child.getVisibility() == GONE || child.getBottom() <= y || child.getTop() >= y + lineHeight) {
                    continue;
                }
                // The child's centre is compared with the middle: width 1000 and a child from 0 to
                // 300 give 300 < 1000, so the child is on the left and the text starts gap pixels
                // after it.
                if (child.getLeft() + child.getRight() < width) {
                    left = Math.max(left, child.getRight() + gap);
                } else {
                    right = Math.min(right, child.getLeft() - gap);
                }
            }
            // A newline here, at the text start or right after another newline, leaves this line
            // empty.
            if (text.charAt(i) == '\n') {
                i++;
            } else if (right - left >= paint.getTextSize()) {
                // At least one character is taken, so i advances on this branch even when
                // breakText fits none.
                int end = i + Math.max(1, paint.breakText(text, i, text.length(), true, right - left, null));
                int newline = text.indexOf('\n', i);
                // A newline inside the fitted range ends the line there and is consumed with it.
                if (newline >= 0 && newline <= end) {
                    end = newline + 1;
                }
                if (canvas != null) {
                    // The trailing newline is left out of the drawn range.
                    canvas.drawText(text, i, text.charAt(end - 1) == '\n' ? end - 1 : end, left, y + baselineOffset, paint);
                }
                i = end;
            }
            y += lineHeight;
        }
        return y;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // An exact height from the parent is kept as measured.
        if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY) {
            return;
        }
        // Children are placed in onLayout; place them now so the text height can be worked out.
        super.onLayout(false, 0, 0, getMeasuredWidth(), getMeasuredHeight());
        // Height is the larger of the children's measured height and the bottom of the text plus
        // the bottom padding.
        int height = Math.max(getMeasuredHeight(), (int) Math.ceil(layoutText(null, getMeasuredWidth())) + getPaddingBottom());
        if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.AT_MOST) {
            height = Math.min(height, MeasureSpec.getSize(heightMeasureSpec));
        }
        setMeasuredDimension(getMeasuredWidth(), height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        layoutText(canvas, getWidth());
    }
}
