/*
 * Lays characters out in columns. onMeasure takes the height from the longest run between newlines
 * unless the parent fixes it, works out how many characters a column holds, and sizes the width by
 * the columns that columnCount finds. onDraw places characters one by one and opens a new column
 * on a newline or when the next character would cross the bottom padding.
 */
package com.zenmetia.butianji.yjqmky.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;

/**
 * Draws its text in vertical columns: each column top to bottom, the columns from right to
 * left. A '\n' starts a new column. Text that does not fit the view is cut off.
 */
public class TextViewVertical extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private String text = "";

    public TextViewVertical(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.parseColor("#333333"));
        // Paint sizes are in pixels, so this is 36px, not scaled by density.
        paint.setTextSize(36);
    }

    public void setText(String text) {
        this.text = text == null ? "" : text;
        requestLayout();
        invalidate();
    }

    public void setTypeface(Typeface typeface) {
        paint.setTypeface(typeface);
        requestLayout();
        invalidate();
    }

    /** Size in pixels. */
    public void setTextSize(float size) {
        paint.setTextSize(size);
        requestLayout();
        invalidate();
    }

    private float charHeight() {
        // With 36px text a character slot is 43.2px tall, and a column below is 54px wide.
        return paint.getTextSize() * 1.2f;
    }

    private float columnWidth() {
        return paint.getTextSize() * 1.5f;
    }

    /** Number of columns the text needs when a column holds perColumn characters. */
    private int columnCount(int perColumn) {
        int columns = 0;
        // Starting full makes the first character open a column; a newline resets to full so the
        // next character opens a new one, and repeated newlines add no empty column.
        int inColumn = perColumn;
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            if (c == '\n') {
                inColumn = perColumn;
                continue;
            }
            if (inColumn >= perColumn) {
                columns++;
                inColumn = 0;
            }
            inColumn++;
        }
        return columns;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        int longest = 0;
        // The longest run between newlines sets the natural height: for "abcde\nfg" at 36px that
        // is ceil(5 * 43.2) = 216 plus padding.
        for (String column : text.split("\n")) {
            longest = Math.max(longest, column.length());
        }
        int wanted = (int) Math.ceil(longest * charHeight()) + getPaddingTop() + getPaddingBottom();
        // UNSPECIFIED takes the natural height, AT_MOST takes it only when it is smaller, and
        // EXACTLY keeps the parent's size.
        if (heightMode == MeasureSpec.UNSPECIFIED || (heightMode == MeasureSpec.AT_MOST && wanted < height)) {
            height = wanted;
        }
        // Characters per column come from the final height, with a minimum of one: 216 / 43.2
        // gives 5.
        int perColumn = Math.max(1, (int) ((height - getPaddingTop() - getPaddingBottom()) / charHeight()));
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // One column width per column: "abcde\nfg" with 5 per column needs 2 columns, which is
        // 108px plus padding.
        int wantedWidth = (int) Math.ceil(columnCount(perColumn) * columnWidth()) + getPaddingLeft() + getPaddingRight();
        if (widthMode == MeasureSpec.UNSPECIFIED || (widthMode == MeasureSpec.AT_MOST && wantedWidth < width)) {
            width = wantedWidth;
        }
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float charHeight = charHeight();
        float columnWidth = columnWidth();
        float top = getPaddingTop();
        float bottom = getHeight() - getPaddingBottom();
        float baselineOffset = -paint.getFontMetrics().ascent;
        // The first column sits against the right padding, and later columns step left by
        // columnWidth.
        float x = getWidth() - getPaddingRight() - columnWidth;
        float y = top;
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            if (c == '\n' || y + charHeight > bottom) {
                x -= columnWidth;
                y = top;
                if (c == '\n') {
                    continue;
                }
            }
            // Once a column would start left of the left padding, the rest of the text is dropped.
            if (x < getPaddingLeft()) {
                break;
            }
            String s = String.valueOf(c);
            // Centers each character horizontally within its column.
            canvas.drawText(s, x + (columnWidth - paint.measureText(s)) / 2, y + baselineOffset, paint);
            y += charHeight;
        }
    }
}
