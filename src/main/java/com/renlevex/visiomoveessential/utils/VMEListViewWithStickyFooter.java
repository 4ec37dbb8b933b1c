/*
 * A LinearLayout that hosts a ListView built from the same XML attributes, plus an optional footer
 * inflated from the listFooter attribute and attached as a ListView footer view. Its own onLayout
 * replaces the linear layout: the list gets its measured height, capped at this view's height
 * minus the further children, and those children are stacked directly under it. They follow short
 * content and stay pinned at the bottom once the list must scroll. Child 0 is the list, and
 * hideFooter and showFooter remove the footer view from it or add it back.
 */
package com.renlevex.visiomoveessential.utils;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.renlevex.visiomoveessential.BuildConfig;
import com.renlevex.visiomoveessential.R;

public class VMEListViewWithStickyFooter extends LinearLayout {

    private final static String TAG = BuildConfig.DEBUG ? VMEListViewWithStickyFooter.class.getSimpleName() : "VisioMoveEssential";
    private static final boolean DEBUG = BuildConfig.DEBUG && false;
    /**
     * Child 0 of this layout, created in init.
     */
    private ListView mListView;

    /**
     * Layout resource id read from listFooter; 0 when the attribute is unset.
     */
    private int mFooterRes;
    private View mFooterView;

    public VMEListViewWithStickyFooter(Context context) {
        super(context);
        init(context, null, 0, 0);
    }

    public VMEListViewWithStickyFooter(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0, 0);
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public VMEListViewWithStickyFooter(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr, 0);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private VMEListViewWithStickyFooter(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * recycle returns the TypedArray to a shared pool, so it must not be read afterwards.
     */
    private void getStyleable(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        TypedArray a = context.obtainStyledAttributes(
                attrs, R.styleable.VMEListViewWithStickyFooter, defStyleAttr, defStyleRes);
        mFooterRes = a.getResourceId(R.styleable.VMEListViewWithStickyFooter_listFooter, 0);
        a.recycle();
    }

    private void init(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        getStyleable(context, attrs, defStyleAttr, defStyleRes);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // The list gets this view's attrs and styles, so attributes on the tag also style the
            // inner ListView; the four-argument constructor exists from API 21.
            mListView = new ListView(getContext(), attrs, defStyleAttr, defStyleRes);
        }
        else {
            mListView = new ListView(getContext(), attrs, defStyleAttr);
        }
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        if (mFooterRes != 0) {
            // Inflated without a parent, so layout params on the footer layout's root are ignored.
            mFooterView = inflater.inflate(mFooterRes, null);
            // On older platforms footers must be added before setAdapter, which init guarantees
            // since it runs in the constructor.
            mListView.addFooterView(mFooterView);
        }
        // Index 0 keeps the list ahead of children added later from XML, which onLayout treats as
        // footers.
        addView(mListView, 0);
        // Edits the params addView created; wrap_content height lets the list report its content
        // height for onLayout to compare.
        mListView.getLayoutParams().width = LayoutParams.MATCH_PARENT;
        mListView.getLayoutParams().height = LayoutParams.WRAP_CONTENT;
    }

    public View getFooterView() {
        return mFooterView;
    }

    public void hideFooter() {
        // The footer-count checks stop a double remove or a double add; only this one footer is
        // added to the list here.
        if (mFooterView != null && mListView.getFooterViewsCount() > 0) {
            mListView.removeFooterView(mFooterView);
        }
    }

    public void showFooter() {
        if (mFooterView != null && mListView.getFooterViewsCount() == 0) {
            mListView.addFooterView(mFooterView);
        }
    }

    public void setAdapter(ListAdapter adapter) {
        mListView.setAdapter(adapter);
    }

    /**
     * Each child is measured again with this view's own specs, so its measured height is the
     * height it wants rather than a linear-layout share.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
        }
    }

    @Override
    protected void onLayout(boolean sizeChanged, int startLeft, int startTop, int rightEnd, int bottomEnd) {
        if (DEBUG) {
            Log.i(TAG, String.format("onLayout in VMGBListViewWithStickyFooter (%b, %d, %d, %d, %d)",
                    sizeChanged, startLeft, startTop, rightEnd, bottomEnd));
        }
        // Total measured height of every child after the list.
        int footerHeight = 0;
        for (int i = 1; i < getChildCount(); i++) {
            footerHeight += getChildAt(i).getMeasuredHeight();
        }
        if (DEBUG) {
            Log.i(TAG, String.format("    -> footer height: %d", footerHeight));
        }
        // Example: with height 1000 and footers of 200, 800 is available; a list measuring 1200 is
        // clamped to 800 with footers at 800..1000, while one measuring 300 keeps 300 and footers
        // start at 300.
        int availableHeight = (bottomEnd - startTop) - footerHeight;
        if (DEBUG) {
            Log.i(TAG, String.format("    -> available height for list: %d)", availableHeight));
        }
        View list = getChildAt(0);
        int measuredHeight = list.getMeasuredHeight();
        if (DEBUG) {
            Log.i(TAG, String.format("    -> list measured height: %d)", measuredHeight));
        }
        int fillHeight;
        if (measuredHeight > availableHeight) {
            if (DEBUG) {
                Log.i(TAG, String.format("    -> layout list (%d, %d, %d, %d)",
                        startLeft, 0, rightEnd, availableHeight));
            }
            // Child coordinates are relative to this view, hence the 0 origin and width rightEnd -
            // startLeft.
            list.layout(0, 0, rightEnd - startLeft, availableHeight);
            fillHeight = list.getHeight();
        }
        else {
            if (DEBUG) {
                Log.i(TAG, String.format("    -> layout list (%d, %d, %d, %d)",
                        startLeft, 0, rightEnd, measuredHeight));
            }
            list.layout(0, 0, rightEnd - startLeft, measuredHeight);
            fillHeight = list.getHeight();
        }
        if (DEBUG) {
            Log.i(TAG, String.format("    -> list measured height: %d)", measuredHeight));
        }
        if (DEBUG) {
            Log.i(TAG, String.format("    -> footer starts at %d", fillHeight));
        }
        for (int i = 1; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (DEBUG) {
                Log.i(TAG, String.format("    -> layout child (%d, %d, %d, %d)",
                        startLeft, fillHeight, rightEnd, child.getMeasuredHeight() + fillHeight));
            }
            // Each further child spans the full width and sits just below the previous one.
            child.layout(0, fillHeight, rightEnd - startLeft, child.getMeasuredHeight() + fillHeight);
            fillHeight += child.getMeasuredHeight();
        }
    }

    public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
        mListView.setOnItemClickListener(listener);
    }
}
