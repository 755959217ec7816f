// Stand-in for the SmartRefreshLayout library's SmartRefreshLayout: a ViewGroup around one content
// view (e.g. a RecyclerView) that fills it. Dragging down while the content cannot scroll up, or
// up while it cannot scroll down, moves the content with the finger; releasing after PULL_DP dp
// starts a refresh or a load more and calls the listener. The finish* calls end that state; no
// new pull starts while one is running, and no load more while no-more-data is set.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class SmartRefreshLayout extends ViewGroup implements RefreshLayout {

    /**
     * Finger travel that starts a refresh or a load more on release.
     */
    public static final int PULL_DP = 50;

    private final int mTouchSlop;
    private final float mPullDistance;
    private OnRefreshListener mRefreshListener;
    private OnLoadMoreListener mLoadMoreListener;
    private boolean mRefreshing;
    private boolean mLoading;
    private boolean mNoMoreData;
    private float mDownY;
    /**
     * 1 while pulling down, -1 while pulling up, 0 otherwise.
     */
    private int mPull;

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mPullDistance = PULL_DP * context.getResources().getDisplayMetrics().density;
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        mRefreshListener = listener;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        mLoadMoreListener = listener;
    }

    @Override
    public void finishRefresh() {
        mRefreshing = false;
    }

    @Override
    public void finishRefresh(boolean success) {
        mRefreshing = false;
    }

    @Override
    public void finishLoadMore() {
        mLoading = false;
    }

    @Override
    public void finishLoadMore(boolean success) {
        mLoading = false;
    }

    @Override
    public void finishLoadMoreWithNoMoreData() {
        mLoading = false;
        mNoMoreData = true;
    }

    @Override
    public void setNoMoreData(boolean noMoreData) {
        mNoMoreData = noMoreData;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (getChildCount() > 0) {
            int width = getMeasuredWidth() - getPaddingLeft() - getPaddingRight();
            int height = getMeasuredHeight() - getPaddingTop() - getPaddingBottom();
            getChildAt(0).measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        if (getChildCount() > 0) {
            View content = getChildAt(0);
            content.layout(getPaddingLeft(), getPaddingTop(),
                    getPaddingLeft() + content.getMeasuredWidth(), getPaddingTop() + content.getMeasuredHeight());
        }
    }

    /**
     * The pull a finger travel of dy starts, if any.
     */
    private int pullFor(float dy) {
        if (mRefreshing || mLoading || Math.abs(dy) <= mTouchSlop || getChildCount() == 0) {
            return 0;
        }
        View content = getChildAt(0);
        if (dy > 0 && mRefreshListener != null && !content.canScrollVertically(-1)) {
            return 1;
        }
        if (dy < 0 && mLoadMoreListener != null && !mNoMoreData && !content.canScrollVertically(1)) {
            return -1;
        }
        return 0;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                mPull = 0;
                break;
            case MotionEvent.ACTION_MOVE:
                mPull = pullFor(ev.getY() - mDownY);
                break;
        }
        return mPull != 0;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        float dy = ev.getY() - mDownY;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                if (mPull == 0) {
                    mPull = pullFor(dy);
                }
                if (mPull != 0 && getChildCount() > 0) {
                    getChildAt(0).setTranslationY(mPull * dy > 0 ? dy / 2 : 0);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mPull != 0) {
                    getChildAt(0).setTranslationY(0);
                    if (ev.getActionMasked() == MotionEvent.ACTION_UP && mPull * dy >= mPullDistance) {
                        if (mPull > 0) {
                            mRefreshing = true;
                            mRefreshListener.onRefresh(this);
                        } else {
                            mLoading = true;
                            mLoadMoreListener.onLoadMore(this);
                        }
                    }
                }
                mPull = 0;
                break;
        }
        return true;
    }
}
