/*
 * Builds the concrete binding for homepage_news_all. mapBindings walks the inflated tree into a
 * four-slot array, and the constructor hands the slots to the base fields and to private fields
 * before marking the binding dirty. When executeBindings runs, it applies two constant theme keys:
 * one to the link layout and one to the arrow icon. The layout has no variables and no observed
 * fields, so in this class only the initial value and invalidateAll set the dirty bit.
 */
package com.pritalia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.pritalia.R;

/**
 * The card background and its arrow icon take the brand theme (setWestfieldThemeToSeeMoreCarousel); the label is set by the
 * fragment.
 */
public class HomepageNewsAllBindingImpl extends HomepageNewsAllBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The text has no expression, so its slot comes from its id: index 3, after the root card
        // (0), the layout (1) and the arrow icon (2).
        sViewsWithIds.put(R.id.text_all_news, 3);
    }
    // views
    @NonNull
    private final androidx.cardview.widget.CardView mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView2;

    public HomepageNewsAllBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private HomepageNewsAllBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        // Clears the data-binding tag on a view that has expressions, so the tag is free for other
        // use.
        this.carouselSeeAllLayout.setTag(null);
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        // Stores this binding on the root view so a later bind() on the same view finds it.
        setRootTag(root);
        // Sets the one dirty bit and schedules a pass, so the theme is applied once after
        // inflation.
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
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing under the lock keeps an invalidateAll that arrives during this
            // pass from being lost: it sets the bit again and schedules another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {
            // The background key goes to the layout and the icon key to the ImageView; both keys
            // are constants, so each pass does the same work.
            com.pritalia.binding.BindingAdaptersKt.setWestfieldThemeToSeeMoreCarousel(this.carouselSeeAllLayout, "carousel_see_all_background");
            com.pritalia.binding.BindingAdaptersKt.setWestfieldThemeToSeeMoreCarousel(this.mboundView2, "carousel_see_all_icon");
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
