package com.pritalia.ui.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.ListView;

/**
 * List of the services-space screens whose header holds a picture. While the header scrolls off,
 * the picture moves at half the list's speed (parallax); pulling the list down at its top stretches
 * the picture up to twice its height, and it shrinks back when the finger lifts.
 * <p>
 * The list keeps its own scroll listener for this; a listener set with
 * {@link #setOnScrollListener(OnScrollListener)} is called after it.
 */
public class ParallaxScrollListView extends ListView implements AbsListView.OnScrollListener {

    /**
     * The stretched height is capped at this multiple of the resting height.
     */
    private static final float MAX_ZOOM = 2f;
    private static final long RESTORE_DURATION_MS = 200;

    private ImageView mImageView;
    private View mImageContainer;
    /** Height of the picture at rest; 0 until set, then the picture's laid-out height is used. */
    private int mImageViewHeight;
    private OnScrollListener mOnScrollListener;
    private ValueAnimator mRestoreAnimator;

    public ParallaxScrollListView(Context context) {
        super(context);
        init();
    }

    public ParallaxScrollListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        // Goes to the parent on purpose. The overridden setOnScrollListener would store this list
        // as its own forwarded listener, and onScroll would then call itself without end.
        super.setOnScrollListener(this);
    }

    public void setParallaxImageView(ImageView imageView) {
        mImageView = imageView;
    }

    /**
     * The view that holds the picture inside the header; it is laid out again whenever the picture's
     * height changes.
     */
    public void setParallaxImageContainer(View imageContainer) {
        mImageContainer = imageContainer;
    }

    /**
     * Height of the picture at rest, in pixels; 0 or less means the height the picture was laid out
     * with.
     */
    public void setmImageViewHeight(int imageViewHeight) {
        mImageViewHeight = imageViewHeight;
    }

    @Override
    public void setOnScrollListener(OnScrollListener l) {
        // The caller's listener is only forwarded to, never installed, so the parallax keeps
        // working. Null stops the forwarding.
        mOnScrollListener = l;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        if (mOnScrollListener != null) {
            mOnScrollListener.onScrollStateChanged(view, scrollState);
        }
    }

    /**
     * Runs before the caller's listener, so that listener sees the picture already moved.
     */
    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        if (mImageView != null) {
            View first = getChildAt(0);
            // The header is the first row; once it has scrolled out there is nothing to move.
            if (firstVisibleItem == 0 && first != null && first.getTop() < 0) {
                // Moves the picture down by half the header's upward scroll. Example: header top
                // at -80 px gives a translation of 40 px.
                mImageView.setTranslationY(-first.getTop() / 2f);
            } else {
                mImageView.setTranslationY(0);
            }
        }
        if (mOnScrollListener != null) {
            mOnScrollListener.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
        }
    }

    /**
     * Only pulls made by touch count; flings hitting the top still over-scroll the list normally.
     */
    @Override
    protected boolean overScrollBy(int deltaX, int deltaY, int scrollX, int scrollY, int scrollRangeX,
                                   int scrollRangeY, int maxOverScrollX, int maxOverScrollY, boolean isTouchEvent) {
        // A pull downwards past the top stretches the picture instead of over-scrolling the list.
        if (mImageView != null && isTouchEvent && deltaY < 0 && getFirstVisiblePosition() == 0) {
            int restHeight = getRestHeight();
            // 0 means the picture has no laid-out height yet, so there is nothing to stretch from.
            if (restHeight > 0) {
                // Stops a running shrink, so it does not undo the new pull frame by frame.
                cancelRestore();
                // Adds half the pull to the height. Example: rest 300, current 400, deltaY -60
                // gives min(430, 600) = 430. Integer division drops odd pixels, so a deltaY of -1
                // adds nothing.
                int height = Math.min(mImageView.getHeight() - deltaY / 2, (int) (restHeight * MAX_ZOOM));
                setImageHeight(height);
                // The parent is skipped, so the list does not over-scroll while the picture
                // stretches.
                return true;
            }
        }
        return super.overScrollBy(deltaX, deltaY, scrollX, scrollY, scrollRangeX, scrollRangeY,
                maxOverScrollX, maxOverScrollY, isTouchEvent);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        int action = ev.getActionMasked();
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            // Runs on CANCEL too, so an interrupted gesture does not leave the picture stretched.
            restoreImageHeight();
        }
        return super.onTouchEvent(ev);
    }

    private int getRestHeight() {
        // Has a side effect: it keeps the first non-zero laid-out height as the resting height
        // from then on.
        if (mImageViewHeight <= 0 && mImageView != null) {
            // First stretch: the height the header was laid out with is the resting one.
            mImageViewHeight = mImageView.getHeight();
        }
        return mImageViewHeight;
    }

    private void setImageHeight(int height) {
        ViewGroup.LayoutParams params = mImageView.getLayoutParams();
        // Skipping an unchanged height avoids a layout pass on every animation frame. Null params
        // mean there is nothing to resize.
        if (params == null || params.height == height) {
            return;
        }
        params.height = height;
        mImageView.setLayoutParams(params);
        if (mImageContainer != null) {
            mImageContainer.requestLayout();
        }
    }

    private void restoreImageHeight() {
        // Does nothing unless the picture is taller than its resting height, for example after a
        // plain tap.
        if (mImageView == null || mImageViewHeight <= 0 || mImageView.getHeight() <= mImageViewHeight) {
            return;
        }
        cancelRestore();
        // Starts from the current height, so a shrink begins wherever the pull stopped.
        mRestoreAnimator = ValueAnimator.ofInt(mImageView.getHeight(), mImageViewHeight);
        mRestoreAnimator.setDuration(RESTORE_DURATION_MS);
        mRestoreAnimator.addUpdateListener(animation -> setImageHeight((int) animation.getAnimatedValue()));
        mRestoreAnimator.start();
    }

    private void cancelRestore() {
        if (mRestoreAnimator != null) {
            mRestoreAnimator.cancel();
            // Dropped after cancelling, so a later cancelRestore does nothing.
            mRestoreAnimator = null;
        }
    }
}
