// Stand-in for the IndicatorView library (cn.carbs): a bar under the selected segment, one segment
// per ViewPager page, kept in step with the pager. Written from the app's calls.
package cn.carbs.android.indicatorview.library;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;

public class IndicatorView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ViewPager viewPager;
    private int index;

    /**
     * The bar colour is fixed here and attrs go only to View, so no XML attribute is read and no
     * segment text is drawn; the library's view takes its colours and texts from XML attributes.
     */
    public IndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.parseColor("#333C4F"));
    }

    public void setViewPager(ViewPager viewPager) {
        this.viewPager = viewPager;
        index = viewPager.getCurrentItem();
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                index = position;
                invalidate();
            }
        });
        invalidate();
    }

    public void setIndexWithViewPager(int index) {
        this.index = index;
        invalidate();
        if (viewPager != null) {
            viewPager.setCurrentItem(index);
        }
    }

    public void increaseSelectedIndexWithViewPager() {
        if (index + 1 < getCount()) {
            setIndexWithViewPager(index + 1);
        }
    }

    private int getCount() {
        if (viewPager == null || viewPager.getAdapter() == null) {
            return 0;
        }
        return viewPager.getAdapter().getCount();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int count = getCount();
        if (count <= 0) {
            return;
        }
        float segment = (float) getWidth() / count;
        float barHeight = Math.min(getHeight(), 3 * getResources().getDisplayMetrics().density);
        float left = segment * index + segment / 4;
        canvas.drawRect(left, getHeight() - barHeight, left + segment / 2, getHeight(), paint);
    }
}
