package com.pritalia.ui.utils;

import android.content.Context;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Text view that shrinks its text, from the size it was given down to a floor of
 * {@link #MIN_TEXT_SIZE_SP} sp, until its longest line fits the available width (the centre's name
 * on the practical information screen).
 */
public class ResizeTextView extends AppCompatTextView {

    private static final float MIN_TEXT_SIZE_SP = 10f;

    /**
     * A separate paint for measuring, so trial sizes never touch the paint that draws the text.
     */
    private final Paint mTestPaint = new Paint();
    /** The size set from the layout or by setTextSize; the text is never drawn bigger. */
    private float mMaxTextSize;
    private float mMinTextSize;

    public ResizeTextView(Context context) {
        super(context);
        init();
    }

    public ResizeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        mMaxTextSize = getTextSize();
        mMinTextSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, MIN_TEXT_SIZE_SP,
                getResources().getDisplayMetrics());
    }

    @Override
    public void setTextSize(int unit, float size) {
        super.setTextSize(unit, size);
        // A size set from code becomes the new ceiling, and the text is refitted to it.
        mMaxTextSize = getTextSize();
        refitText(getText(), getWidth());
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        refitText(text, getWidth());
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Only a change of width can change the fit, since height is never measured.
        if (w != oldw) {
            refitText(getText(), w);
        }
    }

    private void refitText(CharSequence text, int viewWidth) {
        // Called from the super constructor's setText before init has run.
        if (mMaxTextSize <= 0 || text == null) {
            return;
        }
        // Compound padding includes any drawables beside the text, which take width from it.
        int available = viewWidth - getCompoundPaddingLeft() - getCompoundPaddingRight();
        if (available <= 0) {
            return;
        }
        mTestPaint.set(getPaint());
        float size = mMaxTextSize;
        mTestPaint.setTextSize(size);
        // Steps down 1 px at a time and stops at the floor even if the text still does not fit.
        // For example, going from 48 px to a line that fits at 40 px takes 8 steps.
        while (size > mMinTextSize && widestLine(text) > available) {
            size = Math.max(mMinTextSize, size - 1f);
            mTestPaint.setTextSize(size);
        }
        // Only a changed size is applied. The super call in px leaves mMaxTextSize untouched, so
        // the ceiling stays.
        if (size != getTextSize()) {
            super.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
        }
    }

    private float widestLine(CharSequence text) {
        float widest = 0;
        // Lines are split on "\n" only. Wrapping done by the view itself is not taken into
        // account.
        for (String line : text.toString().split("\n")) {
            widest = Math.max(widest, mTestPaint.measureText(line));
        }
        return widest;
    }
}
