/*
 * A row or column of step indicator images, one per step, where only the current step's image is
 * selected so a selector drawable can highlight it. The step count, current step, drawable and
 * spacing come from XML attributes. init builds the images when inflation finishes or setNumSteps
 * is called. The one-argument constructor reads no attributes, so that instance shows no images
 * until setNumSteps.
 */
package com.renlevex.visiomoveessential.utils;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.renlevex.visiomoveessential.R;

public class VMEPagerWidget extends LinearLayout {

    private int mNumSteps;
    private int mCurStep;
    /**
     * Empty until init runs, so setCurStep before then changes nothing.
     */
    private ImageView[] mImageViews = new ImageView[0];
    private int mStepDrawable;
    private int mStepMargin;

    public VMEPagerWidget(Context context) {
        super(context);
    }

    public VMEPagerWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
        getStyleable(context, attrs, 0, 0);
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public VMEPagerWidget(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        getStyleable(context, attrs, defStyleAttr, 0);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public VMEPagerWidget(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        getStyleable(context, attrs, defStyleAttr, defStyleRes);
    }

    private void getStyleable(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.VMEPagerWidget, defStyleAttr, defStyleRes);
        mNumSteps = a.getInt(R.styleable.VMEPagerWidget_numSteps, 0);
        mCurStep = a.getInt(R.styleable.VMEPagerWidget_curStep, 0);
        mStepDrawable = a.getResourceId(R.styleable.VMEPagerWidget_stepDrawable, 0);
        // Gap in pixels placed before each indicator except the first.
        mStepMargin = a.getDimensionPixelSize(R.styleable.VMEPagerWidget_stepMargin, 0);
        a.recycle();
    }

    /**
     * Runs after XML inflation, once the styled fields and the orientation attribute are applied.
     */
    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        init();
    }

    private void init() {
        mImageViews = new ImageView[mNumSteps];
        for (int i = 0; i < mNumSteps; i++) {
            mImageViews[i] = new ImageView(getContext());
            mImageViews[i].setImageResource(mStepDrawable);
            mImageViews[i].setSelected(false);
            LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);

            switch(getOrientation()){

                // Later items get a start margin as well as a left one, so in right-to-left
                // layouts the gap still falls between indicators.
                case HORIZONTAL:
                    if (i == 0) {
                        params.setMargins(0, 0, 0, 0);
                        params.setMarginStart(0);
                        params.setMarginEnd(0);
                    } else {
                        params.setMargins(mStepMargin, 0, 0, 0);
                        params.setMarginStart(mStepMargin);
                        params.setMarginEnd(0);
                    }
                    break;
                case VERTICAL:
                    if (i == 0) {
                        params.setMargins(0, 0, 0, 0);
                        params.setMarginStart(0);
                        params.setMarginEnd(0);
                    } else {
                        // Vertical stacking puts the gap in the top margin.
                        params.setMargins(0, mStepMargin, 0, 0);
                        params.setMarginStart(0);
                        params.setMarginEnd(0);
                    }
                    break;
            }
            addView(mImageViews[i], params);
        }
        // An out-of-range current step leaves every indicator unselected.
        if (mCurStep < mImageViews.length) {
            mImageViews[mCurStep].setSelected(true);
        }
        requestLayout();
    }

    public void setNumSteps(int numSteps) {
        // Old indicators are removed before rebuilding; mCurStep is kept and selected again if
        // still in range.
        removeAllViews();
        mNumSteps = numSteps;
        init();
    }

    public void setCurStep(int curStep) {
        // Out-of-range steps are ignored and the previous selection stays, so at most one
        // indicator is selected.
        if (curStep < mImageViews.length) {
            if (mCurStep < mImageViews.length) {
                mImageViews[mCurStep].setSelected(false);
            }
            mCurStep = curStep;
            mImageViews[mCurStep].setSelected(true);
        }
    }
}
