package com.pritalia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.pritalia.R;

/**
 * Dirty bits: 0x1 itemSearch, 0x2 itemHome, 0x4 full rebind. The tile shows the home menu item's
 * name and image; when no home item is set, the search item's are used instead.
 */
public class HomeFidBannerItemOneThirdBindingImpl extends HomeFidBannerItemOneThirdBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 1 to 3 are the bound views found by tag; the logo only needs an id.
        sViewsWithIds.put(R.id.menu_logo, 4);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public HomeFidBannerItemOneThirdBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 slots: the root, tagged views 1 to 3, and the logo in slot 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private HomeFidBannerItemOneThirdBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order follows the superclass fields, so the logo from slot 4 is passed
        // second.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.menuImage.setTag(null);
        this.menuTitle.setTag(null);
        this.newTag.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only the full-rebind bit is set. It falls inside the 0x7 mask, so both sources
                // are read on the first pass.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Unknown ids return false, so a caller can tell that this layout has no such variable.
        boolean variableSet = true;
            // 6 and 8 are the generated property ids for itemSearch and itemHome.
            if (6 == variableId) {
                setItemSearch((com.prinedor.proxyclient.model.remote.SearchItem) variable);
            }
            else if (8 == variableId) {
                setItemHome((com.prinedor.proxyclient.model.remote.MainMenuItem) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setItemSearch(@Nullable com.prinedor.proxyclient.model.remote.SearchItem ItemSearch) {
        this.mItemSearch = ItemSearch;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    @Override
    public void setItemHome(@Nullable com.prinedor.proxyclient.model.remote.MainMenuItem ItemHome) {
        this.mItemHome = ItemHome;
        synchronized(this) {
            // OR keeps a pending itemSearch or full-rebind bit. Repeated calls before a pass
            // collapse into one rebind.
            mDirtyFlags |= 0x2L;
        }
        // Notifies listeners of property 8 before scheduling the rebind.
        notifyPropertyChanged(8);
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reading the fields once keeps title and image from one consistent pair of sources for
        // this pass.
        com.prinedor.proxyclient.model.remote.SearchItem itemSearch = mItemSearch;
        com.prinedor.proxyclient.model.remote.MainMenuItem itemHome = mItemHome;
        java.lang.String title = null;
        java.lang.String image = null;

        // 0x7 is either variable or a full rebind; both sources are read again every time.
        if ((dirtyFlags & 0x7L) != 0) {

            // itemHome takes precedence even if itemSearch is also set. If both are null, title
            // and image stay null and the views are updated with nulls.
            if (itemHome != null) {
                // read itemHome.name, itemHome.image
                title = itemHome.getName();
                image = itemHome.getImage();
            }
            else if (itemSearch != null) {
                // read itemSearch.name, itemSearch.image
                title = itemSearch.getName();
                image = itemSearch.getImage();
            }
        }
        // For example, after setItemSearch alone the flags are 0x1: 0x1 & 0x7 is non-zero, so this
        // block runs. 0x1 & 0x4 is 0, so the badge is left as it was.
        if ((dirtyFlags & 0x7L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.menuTitle, title);
            com.pritalia.binding.BindingAdaptersKt.setImageFromUrl(this.menuImage, image);
            // Runs after the title and icon are set, so the brand colours apply to them.
            com.pritalia.binding.BindingAdaptersKt.setFIDmenuItemStyle(this.mboundView0, image);
        }
        // The badge text is a constant key, so it is only applied on a full rebind.
        if ((dirtyFlags & 0x4L) != 0) {

            com.pritalia.binding.BindingAdaptersKt.setNewLabelLanguage(this.newTag, "new");
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
