/*
 * Draws a loyalty gauge as a custom View. Each setter stores its value and calls invalidate, and
 * onDraw works out all the geometry again from the current size and padding on every pass. The
 * arc, the dot and the text offsets share one stroke width, converted from dp at construction. The
 * three Paint objects are reused across draws, with their colour and size set again before each
 * use.
 */
package com.pritalia.ui.component;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.pritalia.R;

/**
 * Gauge of the loyalty account: an arc open at the bottom, filled from its left end in proportion
 * to progress / max, with a dot at the end of the filled part, the progress value written in the
 * middle and a suffix text (for example "/300") under it.
 * <p>
 * "progress" can be animated with an ObjectAnimator (setProgress(int)).
 */
public class ArcProgress extends View {

    /** Angle covered by the arc; the gap is centred at the bottom. */
    private static final float ARC_ANGLE = 270f;
    /**
     * Side of the square the view asks for when the parent leaves its size open; converted to
     * pixels in onMeasure.
     */
    private static final int DEFAULT_SIZE_DP = 120;
    private static final int STROKE_WIDTH_DP = 8;

    private final Paint mArcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mPointPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mArcRect = new RectF();
    private final float mStrokeWidth;

    /**
     * A float so that mProgress / mMax in onDraw divides as float: 150 / 300 gives 0.5 rather than
     * 0.
     */
    private float mProgress;
    private int mMax = 100;
    private int mFinishedStrokeColor;
    private int mUnfinishedStrokeColor;
    private int mFinishedPointColor = Color.WHITE;
    private int mTextColor;
    private int mSuffixColor;
    private String mSuffixTextBottom;

    public ArcProgress(Context context) {
        this(context, null);
    }

    public ArcProgress(Context context, AttributeSet attrs) {
        super(context, attrs);
        mStrokeWidth = dpToPx(STROKE_WIDTH_DP);
        mFinishedStrokeColor = ContextCompat.getColor(context, R.color.LOYALTY_BLUE);
        mUnfinishedStrokeColor = ContextCompat.getColor(context, R.color.arc_progress_unfinished);
        mTextColor = ContextCompat.getColor(context, R.color.BLACK);
        mSuffixColor = ContextCompat.getColor(context, R.color.BLACK);
        mArcPaint.setStyle(Paint.Style.STROKE);
        mArcPaint.setStrokeCap(Paint.Cap.ROUND);
        mArcPaint.setStrokeWidth(mStrokeWidth);
        mPointPaint.setStyle(Paint.Style.FILL);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
    }

    /**
     * The value shown in the middle; the arc is full from max on.
     */
    public void setProgress(int progress) {
        // A negative value draws as 0. A value above max keeps the arc full but still shows its
        // own number in the middle.
        mProgress = Math.max(0, progress);
        invalidate();
    }

    public float getProgress() {
        return mProgress;
    }

    public void setMax(int max) {
        // A zero or negative max is ignored and the previous value is kept, so the division by
        // mMax in onDraw never has zero as its divisor.
        if (max > 0) {
            mMax = max;
            invalidate();
        }
    }

    public void setFinishedStrokeColor(int color) {
        mFinishedStrokeColor = color;
        invalidate();
    }

    public void setUnfinishedStrokeColor(int color) {
        mUnfinishedStrokeColor = color;
        invalidate();
    }

    /** Colour of the dot at the end of the filled part. */
    public void setFinishedPointColor(int color) {
        mFinishedPointColor = color;
        invalidate();
    }

    public void setTextColor(int color) {
        mTextColor = color;
        invalidate();
    }

    public void setSuffixColor(int color) {
        mSuffixColor = color;
        invalidate();
    }

    /** Text written under the value, such as "/300"; null for none. */
    public void setSuffixTextBottom(String suffixTextBottom) {
        mSuffixTextBottom = suffixTextBottom;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // resolveSize keeps the 120 dp default when the spec is UNSPECIFIED, takes the smaller of
        // the default and the limit under AT_MOST, and takes the given size under EXACTLY.
        int defaultSize = (int) dpToPx(DEFAULT_SIZE_DP);
        setMeasuredDimension(resolveSize(defaultSize, widthMeasureSpec), resolveSize(defaultSize, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        int height = getHeight() - getPaddingTop() - getPaddingBottom();
        float size = Math.min(width, height);
        // With no room beyond the stroke the radius would be zero or negative, so nothing is
        // drawn.
        if (size <= mStrokeWidth) {
            return;
        }
        float centerX = getPaddingLeft() + width / 2f;
        float centerY = getPaddingTop() + height / 2f;
        // Insetting by half a stroke keeps the stroke inside the square: with a 120 px side and an
        // 8 px stroke the radius is 56, so the outer edge of the stroke reaches 60.
        float radius = (size - mStrokeWidth) / 2f;
        mArcRect.set(centerX - radius, centerY - radius, centerX + radius, centerY + radius);

        // Canvas angles run clockwise from 3 o'clock, so 90 + 45 gives 135 degrees, the lower
        // left. The arc ends 270 degrees later at 45 degrees, the lower right, which leaves the
        // gap at the bottom.
        float startAngle = 90f + (360f - ARC_ANGLE) / 2f;
        // For progress 150 of max 300 the sweep is 135 degrees, so the fill ends at 270 degrees,
        // the top of the gauge.
        float sweep = ARC_ANGLE * Math.min(1f, mProgress / mMax);

        mArcPaint.setColor(mUnfinishedStrokeColor);
        // The whole track is drawn first so that the filled part paints over it.
        canvas.drawArc(mArcRect, startAngle, ARC_ANGLE, false, mArcPaint);
        if (sweep > 0) {
            mArcPaint.setColor(mFinishedStrokeColor);
            canvas.drawArc(mArcRect, startAngle, sweep, false, mArcPaint);
        }

        // Places the dot on the circle where the fill ends; at progress 0 it marks the start of
        // the arc.
        double endAngle = Math.toRadians(startAngle + sweep);
        mPointPaint.setColor(mFinishedPointColor);
        canvas.drawCircle((float) (centerX + radius * Math.cos(endAngle)), (float) (centerY + radius * Math.sin(endAngle)),
                mStrokeWidth / 4f, mPointPaint);

        mTextPaint.setColor(mTextColor);
        mTextPaint.setTextSize(size * 0.25f);
        String value = String.valueOf(Math.round(mProgress));
        // Ascent is negative, so moving the baseline by half of descent plus ascent centres the
        // digits vertically on centerY.
        canvas.drawText(value, centerX, centerY - (mTextPaint.descent() + mTextPaint.ascent()) / 2f, mTextPaint);

        if (mSuffixTextBottom != null && !mSuffixTextBottom.isEmpty()) {
            // Takes the value text's bottom as half its size below the centre. The suffix baseline
            // then sits one ascent of the smaller size plus half a stroke below that.
            float valueBottom = centerY + mTextPaint.getTextSize() / 2f;
            mTextPaint.setColor(mSuffixColor);
            mTextPaint.setTextSize(size * 0.1f);
            canvas.drawText(mSuffixTextBottom, centerX, valueBottom - mTextPaint.ascent() + mStrokeWidth / 2f, mTextPaint);
        }
    }

    private float dpToPx(int dp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }
}
