/*
 * Concrete overlay binding that maps the layout's views into an array, then redraws on demand from
 * a long of dirty bits. The setter sets bit 0x1 and invalidateAll sets bit 0x2. executeBindings
 * takes and clears the bits under a lock, applies the fixed text styles only on 0x2, and chooses
 * the pin drawable whenever 0x1 or 0x2 is set. The constructor ends in invalidateAll, so the first
 * pass applies the styles and the image together.
 */
package com.pritalia.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.pritalia.R;
import com.pritalia.binding.BindingAdaptersKt;

public class SmartparkTutorialOverlayBindingImpl extends SmartparkTutorialOverlayBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the button is listed by id, at slot 4. Slots 0 to 3 hold the views whose tags the
        // constructor clears afterwards.
        sViewsWithIds.put(R.id.sp_tuto_button, 4);
    }
    /**
     * Starts with all bits set, so any check before the constructor's invalidateAll reads as
     * pending.
     */
    private long mDirtyFlags = -1L;

    public SmartparkTutorialOverlayBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Asks for 5 slots, one per view reference handed to the superclass.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private SmartparkTutorialOverlayBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (android.widget.Button) bindings[4]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.spTutoBody.setTag(null);
        this.spTutoContainer.setTag(null);
        this.spTutoPinCar.setTag(null);
        this.spTutoTitle.setTag(null);
        setRootTag(root);
        // Runs last, once the fields and tags are in place, so that the first rebind sees every
        // view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so a pending 0x1 is replaced. Nothing is lost, because
                // 0x2 also falls inside the 0x3 mask that recomputes the drawable.
                mDirtyFlags = 0x2L;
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
        // Any other id leaves the state alone and returns false, so the caller knows the variable
        // is not part of this layout.
        if (1 == variableId) {
            setIsWestfield((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsWestfield(@Nullable Boolean IsWestfield) {
        // The field is written outside the lock; only the dirty-bit update is synchronized.
        this.mIsWestfield = IsWestfield;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and then zeroing under the lock means a setter call during this pass sets
            // fresh bits for the next rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean isWestfield = mIsWestfield;
        boolean androidxDatabindingViewDataBindingSafeUnboxIsWestfield = false;
        android.graphics.drawable.Drawable spTutoPinCarIsWestfieldDrawableSpTutoPinCarIsWestfieldTrueSpTutoPinCarAndroidDrawablePinCarPritaliaSpTutoPinCarAndroidDrawablePinCarWestfield = null;

        // Mask 0x3 means either the flag changed or a full refresh was requested. For example,
        // after setIsWestfield(true) the bits are 0x1, so the drawable is recomputed but the
        // styles are skipped.
        if ((dirtyFlags & 0x3L) != 0) {
                // safeUnbox turns null into false. For example, null gives pin_car_pritalia.
                androidxDatabindingViewDataBindingSafeUnboxIsWestfield = androidx.databinding.ViewDataBinding.safeUnbox(isWestfield);
            if((dirtyFlags & 0x3L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxIsWestfield) {
                        // The 0x4 and 0x8 bits only record which branch was taken; the later
                        // checks in this method test 0x2 and 0x3 alone.
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
                // pin icon depends on the mall brand
                spTutoPinCarIsWestfieldDrawableSpTutoPinCarIsWestfieldTrueSpTutoPinCarAndroidDrawablePinCarPritaliaSpTutoPinCarAndroidDrawablePinCarWestfield = getDrawableFromResource(spTutoPinCar, androidxDatabindingViewDataBindingSafeUnboxIsWestfield ? R.drawable.pin_car_westfield : R.drawable.pin_car_pritalia);
        }
        // Only a full refresh reapplies these style keys, since they do not depend on the
        // variable.
        if ((dirtyFlags & 0x2L) != 0) {
            BindingAdaptersKt.setDynamicStyle(this.spTutoBody, "sp_tuto_body");
            BindingAdaptersKt.setDynamicStyle(this.spTutoTitle, "sp_tuto_title");
        }
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.spTutoPinCar, spTutoPinCarIsWestfieldDrawableSpTutoPinCarIsWestfieldTrueSpTutoPinCarAndroidDrawablePinCarPritaliaSpTutoPinCarAndroidDrawablePinCarWestfield);
        }
    }
}
