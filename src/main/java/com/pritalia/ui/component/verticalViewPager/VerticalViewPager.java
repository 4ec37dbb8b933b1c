/*
 * A ViewPager that pages vertically. Each touch event has its x and y swapped and rescaled to the
 * view's size before the horizontal pager logic sees it, so a vertical drag is handled as a
 * horizontal one. Both constructors install a DefaultTransformer. The pager's private scroller is
 * replaced by reflection with ScrollerCustomDuration, which multiplies every scroll duration by a
 * settable factor.
 */
package com.pritalia.ui.component.verticalViewPager;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.animation.Interpolator;
import android.widget.Scroller;

import androidx.viewpager.widget.ViewPager;

import java.lang.reflect.Field;

public class VerticalViewPager extends ViewPager {
    private ScrollerCustomDuration mScroller = null;

    /**
     * Swaps the x and y coordinates of the event, scaled to the view size.
     */
    private MotionEvent swapTouchEvent(MotionEvent event) {
        float width = getWidth();
        float height = getHeight();

        // Example: on a 1000×2000 view, a touch at (200, 500) becomes (250, 400). Swapping that
        // again gives (200, 500), so the swap is its own inverse. The event is changed in place.
        float swappedX = (event.getY() / height) * width;
        float swappedY = (event.getX() / width) * height;

        event.setLocation(swappedX, swappedY);

        return event;
    }

    public VerticalViewPager(Context context) {
        this(context, null);
        // The two-argument constructor already ran postInitViewPager, so this call installs a
        // second, fresh scroller and the duration factor starts again at 1.
        postInitViewPager();
    }

    public VerticalViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        postInitViewPager();
        setPageTransformer(false, new DefaultTransformer());
    }

    /**
     * Replaces the pager's scroller through reflection with one whose scroll duration can be scaled.
     */
    private void postInitViewPager() {
        try {
            // If either private field can't be found or set, the exception is ignored, the pager
            // keeps its own scroller, and mScroller stays null.
            Field scrollerField = ViewPager.class.getDeclaredField("mScroller");
            scrollerField.setAccessible(true);
            Field interpolatorField = ViewPager.class.getDeclaredField("sInterpolator");
            interpolatorField.setAccessible(true);

            // sInterpolator is static, so it is read with a null instance.
            mScroller = new ScrollerCustomDuration(getContext(), (Interpolator) interpolatorField.get(null));
            scrollerField.set(this, mScroller);
        } catch (Exception e) {
        }
    }

    // Sets the factor applied to the scroll duration
    public void setScrollDurationFactor(double scrollFactor) {
        // This relies on postInitViewPager having succeeded; otherwise mScroller is null.
        mScroller.setScrollDurationFactor(scrollFactor);
    }

    public class ScrollerCustomDuration extends Scroller {
        private double mScrollFactor = 1;

        public ScrollerCustomDuration(Context context) {
            super(context);
        }

        public ScrollerCustomDuration(Context context, Interpolator interpolator) {
            super(context, interpolator);
        }

        @SuppressLint("NewApi")
        public ScrollerCustomDuration(Context context, Interpolator interpolator, boolean flywhee) {
            super(context, interpolator, flywhee);
        }

        /**
         * Set the factor by which the duration will change
         */
        public void setScrollDurationFactor(double scrollFactor) {
            mScrollFactor = scrollFactor;
        }

        @Override
        public void startScroll(int startX, int startY, int dx, int dy, int duration) {
            // With a factor of 2, a 600 ms scroll takes 1200 ms; the int cast truncates any
            // fraction.
            super.startScroll(startX, startY, dx, dy,
                    (int) (duration * mScrollFactor));
        }
    }


    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        boolean intercepted = super.onInterceptTouchEvent(swapTouchEvent(ev));
        // Swapping a second time restores the original coordinates, so child views that receive
        // this event afterwards see it unchanged.
        swapTouchEvent(ev);    // return touch coordinates to original reference frame for any child views
        return intercepted;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Unlike onInterceptTouchEvent, the event is not swapped back after use.
        return super.onTouchEvent(swapTouchEvent(ev));
    }
}
