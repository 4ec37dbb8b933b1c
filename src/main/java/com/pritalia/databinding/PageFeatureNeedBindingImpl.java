/*
 * Applies one title style to the feature-need page's two title text views and holds the nine views
 * found in that layout. The constructor maps the tree, hands the views to the parent in its
 * parameter order, clears the tags on the views it styles, and invalidates so the first pass runs.
 * Afterwards the flag word stays zero, and executeBindings does nothing until invalidateAll is
 * called again.
 */
package com.pritalia.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pritalia.R;
import com.pritalia.binding.BindingAdaptersKt;

public class PageFeatureNeedBindingImpl extends PageFeatureNeedBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Six views are found by id in slots 3 to 8; slot 0 is the root and slots 1 and 2 are the
        // tagged title views, the only ones later styled.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.page_feature_need_classic, 3);
        sViewsWithIds.put(R.id.page_feature_need_image_view, 4);
        sViewsWithIds.put(R.id.page_feature_need_content_text_view, 5);
        sViewsWithIds.put(R.id.page_feature_need_push_geo, 6);
        sViewsWithIds.put(R.id.page_feature_need_push_geo_image_view, 7);
        sViewsWithIds.put(R.id.page_feature_need_push_geo_content_text_view, 8);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public PageFeatureNeedBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private PageFeatureNeedBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are reordered to the parent's parameter order: for example, slot 3, the classic
        // container, goes first and slot 1, the title, goes last.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[3]
            , (TextView) bindings[5]
            , (ImageView) bindings[4]
            , (LinearLayout) bindings[6]
            , (TextView) bindings[8]
            , (ImageView) bindings[7]
            , (TextView) bindings[2]
            , (TextView) bindings[1]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.pageFeatureNeedPushGeoTitleTextView.setTag(null);
        this.pageFeatureNeedTitleTextView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables exist here: the id is ignored and true is returned.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // A local field count of 0 means no observable fields are watched, so nothing but
        // invalidateAll marks this binding dirty.
        return false;
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {
            // Both title views get the same style key.
            BindingAdaptersKt.setDynamicStyle(this.pageFeatureNeedPushGeoTitleTextView, "feature_needed_title");
            BindingAdaptersKt.setDynamicStyle(this.pageFeatureNeedTitleTextView, "feature_needed_title");
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
