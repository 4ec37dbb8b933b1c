/*
 * Sets the app bar background from two Booleans: FULL_BLACK only when isWestfield is true and
 * hiddenToolbar is not, and LIGHT_GREY otherwise. Each setter stores its value, sets a dirty bit
 * (0x1 for isWestfield, 0x2 for hiddenToolbar), notifies observers and requests a rebind.
 * invalidateAll sets 0x4. executeBindings snapshots and clears the bits under the lock and
 * recomputes the color whenever any of the three is set. The toolbar's dynamic style is applied
 * only on a full invalidation.
 */
package com.pritalia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.pritalia.zoetermeer.R;

public class ActivityRegistrationTermsBindingImpl extends ActivityRegistrationTermsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the terms text is found by view id; the root, the app bar and the toolbar are
        // located by the binding tags that mapBindings reads.
        sViewsWithIds.put(R.id.signup_terms_textview, 3);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityRegistrationTermsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 slots: root at 0, app bar at 1, toolbar at 2, terms text at 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityRegistrationTermsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[1]
            , (com.pritalia.ui.widget.Toolbar) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        // The tags used to locate bound views are cleared once the views are held in fields.
        this.appBar.setTag(null);
        this.containerToolbar.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 falls inside the 0x7 mask, so the color is recomputed, and it is the only
                // bit that re-applies the toolbar style.
                mDirtyFlags = 0x4L;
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
            // Ids 1 and 3 are the ones the setters pass to notifyPropertyChanged; any other id
            // returns false, and a value that is not a Boolean fails the cast with
            // ClassCastException.
            if (1 == variableId) {
                setIsWestfield((java.lang.Boolean) variable);
            }
            else if (3 == variableId) {
                setHiddenToolbar((java.lang.Boolean) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setIsWestfield(@Nullable java.lang.Boolean IsWestfield) {
        this.mIsWestfield = IsWestfield;
        synchronized(this) {
            // The bit is set under the same monitor that executeBindings uses to read and clear
            // the flags, so a change made during a rebind is not lost.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public void setHiddenToolbar(@Nullable java.lang.Boolean HiddenToolbar) {
        this.mHiddenToolbar = HiddenToolbar;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The fields are read after the flags are cleared, so a setter running now sets its bit
        // again and causes another pass.
        java.lang.Boolean isWestfield = mIsWestfield;
        java.lang.Boolean hiddenToolbar = mHiddenToolbar;
        int cAppBarInverseBindingAdapterAndroidBackgroundIsWestfieldValueOfColorColorFULL_BLACKValueOfColorColorLIGHT_GREY = 0;
        boolean isWestfieldBoolean = false;
        boolean isWestfieldNotHiddenToolbar = false;

        // Any of the three bits (0x7) means the color must be recomputed from fresh values.
        if ((dirtyFlags & 0x7L) != 0) {

            // A null isWestfield leaves isWestfieldBoolean false, which ends in LIGHT_GREY.
            if (isWestfield != null) {
                // read isWestfield == true
                isWestfieldBoolean = androidx.databinding.ViewDataBinding.safeUnbox(isWestfield);
            }
            if ((dirtyFlags & 0x7L) != 0) {
                if(isWestfieldBoolean) {
                        // 0x40 and 0x20 record the branch isWestfield took; only 0x40 makes
                        // hiddenToolbar worth reading.
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
        }
        // safeUnbox turns a null hiddenToolbar into false, so isWestfield true with hiddenToolbar
        // null gives true and a FULL_BLACK app bar.
        if ((dirtyFlags & 0x40L) != 0) {

                // read !hiddenToolbar
                isWestfieldNotHiddenToolbar = !androidx.databinding.ViewDataBinding.safeUnbox(hiddenToolbar);
        }
        // Applies the short circuit: when isWestfield is false, the result is false whatever
        // hiddenToolbar holds, e.g. isWestfield false and hiddenToolbar false still give
        // LIGHT_GREY.
        if ((dirtyFlags & 0x7L) != 0) {

                // read isWestfield ? !hiddenToolbar : false
                isWestfieldNotHiddenToolbar = ((isWestfieldBoolean) ? (isWestfieldNotHiddenToolbar) : (false));
            if ((dirtyFlags & 0x7L) != 0) {
                if(isWestfieldNotHiddenToolbar) {
                        // 0x10 and 0x8 record which color branch was taken; nothing later in this
                        // method tests them.
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // read (isWestfield && !hiddenToolbar) ? FULL_BLACK : LIGHT_GREY
                cAppBarInverseBindingAdapterAndroidBackgroundIsWestfieldValueOfColorColorFULL_BLACKValueOfColorColorLIGHT_GREY = ((isWestfieldNotHiddenToolbar) ? (getColorFromResource(appBar, com.pritalia.R.color.FULL_BLACK)) : (getColorFromResource(appBar, com.pritalia.R.color.LIGHT_GREY)));
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // The resolved color int is wrapped in a drawable before it is set as the app bar
            // background.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.appBar, androidx.databinding.adapters.Converters.convertColorToDrawable(cAppBarInverseBindingAdapterAndroidBackgroundIsWestfieldValueOfColorColorFULL_BLACKValueOfColorColorLIGHT_GREY));
        }
        // The style name is fixed, so it is applied on a full invalidation only, not when either
        // Boolean changes.
        if ((dirtyFlags & 0x4L) != 0) {

            com.pritalia.binding.BindingAdaptersKt.setDynamicStyle(this.containerToolbar, "loyalty_toolbar");
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable objects are watched, so field changes never request a rebind.
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
