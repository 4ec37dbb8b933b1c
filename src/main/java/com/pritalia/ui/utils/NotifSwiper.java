/*
 * Swipe-to-dismiss for one view: a touch that moves past the touch slop becomes a drag that shifts
 * and fades the view. On lift, the view slides off, slides back, or a click is forwarded if it
 * never dragged.
 */
package com.pritalia.ui.utils;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

/**
 * Lets the user swipe the in-app notification banner sideways to dismiss it. A touch that does
 * not move is passed on as a click.
 */
public class NotifSwiper implements View.OnTouchListener {

    private static final long ANIMATION_DURATION = 200;

    private final View mNotif;
    private final int mTouchSlop;
    private float mDownX;
    private boolean mSwiping;

    public NotifSwiper(View notif) {
        mNotif = notif;
        mTouchSlop = ViewConfiguration.get(notif.getContext()).getScaledTouchSlop();
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Raw screen x is used because the view moves during the drag, and view-relative x
                // would move with it.
                mDownX = event.getRawX();
                mSwiping = false;
                return true;
            case MotionEvent.ACTION_MOVE: {
                float dx = event.getRawX() - mDownX;
                if (!mSwiping && Math.abs(dx) > mTouchSlop) {
                    mSwiping = true;
                }
                if (mSwiping) {
                    mNotif.setTranslationX(dx);
                    // Alpha falls with distance: on a 300 px wide view a 150 px drag gives 0.5,
                    // clamped at 0.
                    mNotif.setAlpha(Math.max(0f, 1f - Math.abs(dx) / mNotif.getWidth()));
                }
                return true;
            }
            case MotionEvent.ACTION_UP: {
                float dx = event.getRawX() - mDownX;
                // Dismissal needs more than a third of the width, over 100 px on a 300 px view;
                // the sign of dx picks the side.
                if (mSwiping && Math.abs(dx) > mNotif.getWidth() / 3f) {
                    dismiss(dx > 0);
                } else if (mSwiping) {
                    restore();
                } else {
                    v.performClick();
                }
                mSwiping = false;
                return true;
            }
            case MotionEvent.ACTION_CANCEL:
                // A cancelled gesture never dismisses or clicks; the view just returns.
                restore();
                mSwiping = false;
                return true;
            default:
                return false;
        }
    }

    private void dismiss(boolean toRight) {
        mNotif.animate()
                .translationX(toRight ? mNotif.getWidth() : -mNotif.getWidth())
                .alpha(0f)
                .setDuration(ANIMATION_DURATION)
                .withEndAction(() -> {
                    // Resetting after hiding lets the view reappear in place and opaque when shown
                    // again.
                    mNotif.setVisibility(View.GONE);
                    mNotif.setTranslationX(0f);
                    mNotif.setAlpha(1f);
                });
    }

    private void restore() {
        mNotif.animate().translationX(0f).alpha(1f).setDuration(ANIMATION_DURATION);
    }
}
