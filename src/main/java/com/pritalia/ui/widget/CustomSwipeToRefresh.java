package com.pritalia.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * Pull-to-refresh layout of the home page. A gesture that first moves sideways by more than the
 * touch slop is left to the children until the finger lifts, so the horizontal carousels inside
 * the page scroll instead of starting a refresh.
 */
public class CustomSwipeToRefresh extends SwipeRefreshLayout {

    /**
     * Taken from the system at construction, so the sideways threshold scales with screen density.
     */
    private final int mTouchSlop;
    private float mDownX;
    private boolean mHorizontalGesture;

    public CustomSwipeToRefresh(Context context) {
        this(context, null);
    }

    public CustomSwipeToRefresh(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = ev.getX();
                // Each new gesture is judged afresh; the flag from the last one is dropped here.
                mHorizontalGesture = false;
                break;
            case MotionEvent.ACTION_MOVE:
                // Once a gesture has gone sideways it stays with the children until the next DOWN,
                // even if it later turns vertical.
                if (mHorizontalGesture || Math.abs(ev.getX() - mDownX) > mTouchSlop) {
                    mHorizontalGesture = true;
                    return false;
                }
                break;
            default:
                break;
        }
        // DOWN still reaches the parent, so its start point is recorded.
        return super.onInterceptTouchEvent(ev);
    }
}
