package com.pritalia.ui.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.animation.LinearInterpolator;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;

import com.pritalia.R;

/**
 * Root of the smart-park overlay: draws rings that grow from the centre and fade out behind its
 * children (the parked-car pin), for as long as the view is attached to a window.
 */
public class RippleBackground extends RelativeLayout {

    private static final int RIPPLE_COUNT = 3;
    private static final long RIPPLE_DURATION_MS = 3000;
    /** Radius a ring starts from, as a share of the largest radius. */
    private static final float START_SCALE = 0.2f;

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ValueAnimator mAnimator;
    /** Phase of the first ring, 0..1; the others follow at equal steps. */
    private float mPhase;

    public RippleBackground(Context context) {
        super(context);
        init(context);
    }

    public RippleBackground(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setColor(ContextCompat.getColor(context, R.color.ripple_background));
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // A new animator is made on each attach, and detaching cancels it, so the rings move only
        // while the view is attached.
        mAnimator = ValueAnimator.ofFloat(0f, 1f);
        mAnimator.setDuration(RIPPLE_DURATION_MS);
        mAnimator.setRepeatCount(ValueAnimator.INFINITE);
        // Linear timing makes every ring grow and fade at a steady rate.
        mAnimator.setInterpolator(new LinearInterpolator());
        mAnimator.addUpdateListener(animation -> {
            mPhase = (float) animation.getAnimatedValue();
            // Each frame forces a redraw; the rings exist only in dispatchDraw.
            invalidate();
        });
        mAnimator.start();
    }

    @Override
    protected void onDetachedFromWindow() {
        if (mAnimator != null) {
            mAnimator.cancel();
            mAnimator = null;
        }
        super.onDetachedFromWindow();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // The largest radius is half the shorter side, so the rings fit inside the view. Before
        // layout this is 0 and no ring is drawn.
        float maxRadius = Math.min(getWidth(), getHeight()) / 2f;
        if (maxRadius > 0) {
            // The paint is shared across rings, so its base alpha is saved and restored after the
            // loop.
            int baseAlpha = mPaint.getAlpha();
            for (int i = 0; i < RIPPLE_COUNT; i++) {
                // Rings are spaced a third of a cycle apart. Example: mPhase 0.5 gives 0.5, 0.833
                // and 0.167.
                float phase = (mPhase + (float) i / RIPPLE_COUNT) % 1f;
                // Example: maxRadius 100 and phase 0.5 give a radius of 100 × (0.2 + 0.4) = 60.
                float radius = maxRadius * (START_SCALE + (1f - START_SCALE) * phase);
                // Alpha reaches 0 as phase nears 1, so a ring has faded out before it wraps back
                // to the small radius.
                mPaint.setAlpha((int) (baseAlpha * (1f - phase)));
                canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, radius, mPaint);
            }
            mPaint.setAlpha(baseAlpha);
        }
        // Drawn after the rings, so the children appear on top of them.
        super.dispatchDraw(canvas);
    }
}
