/*
 * Draws a vertical dotted line down the middle of the view. All four constructors funnel into
 * init, which builds one Paint whose path effect stamps a small filled circle at a fixed spacing
 * along any line drawn with it. onDraw then draws a single line from top to bottom.
 */
package com.pritalia.ui.component;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathDashPathEffect;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;

import com.pritalia.R;
import com.pritalia.ui.utils.ImageUtils;

public class DottedLine extends View {
    private Paint mPaint;

    public DottedLine(Context context) {
        super(context);
        init();
    }

    public DottedLine(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public DottedLine(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public DottedLine(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    private void init(){
        Resources res = getResources();

        mPaint = new Paint();
        mPaint.setColor(res.getColor(R.color.MEDIUM_GREY));
        // Both sizes are converted from dp and truncated to whole pixels by the cast.
        int dotSize = (int) ImageUtils.convertDiptoPix(1, getContext());
        int distanceBetweenDots = (int) ImageUtils.convertDiptoPix(12, getContext());
        mPaint.setStyle(Paint.Style.FILL);
        Path path = new Path();

        // The circle is centred on the origin, so each stamp sits centred on the line; dotSize is
        // the radius, so a dot spans twice that value.
        path.addCircle(0, 0, dotSize, Path.Direction.CW);

        // A dot is stamped every distanceBetweenDots pixels from the start of the line, with no
        // phase offset.
        mPaint.setPathEffect(new PathDashPathEffect(path, distanceBetweenDots, 0, PathDashPathEffect.Style.ROTATE));
        // The view renders in a software layer, so the path effect is applied by the software
        // canvas.
        setLayerType(LAYER_TYPE_SOFTWARE, null);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // x is half the width in integer division, e.g. a width of 5 gives x = 2, so an odd width
        // puts the line just left of the exact centre.
        canvas.drawLine(getWidth() / 2, 0, getWidth() / 2, getHeight(), mPaint);
    }
}
