package com.pritalia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.pritalia.R;

/**
 * Dirty bits: 0x1 service, 0x2 isWestfield, 0x4 isVIPcategory, 0x8 full rebind. The badge is shown
 * for a VIP service outside a VIP category, and inside a VIP category the name is drawn in white,
 * or in black when isWestfield is set, to read on the category background.
 */
public class CellClassicServiceBindingImpl extends CellClassicServiceBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No id-only views: the root and the three bound views are found through binding tags.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public CellClassicServiceBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 slots: the root LinearLayout at 0, logo at 1, name at 2 and badge at 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private CellClassicServiceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        // Binding tags are cleared once the views are mapped, so the layout's tags are not left on
        // the views.
        this.serviceLogo.setTag(null);
        this.serviceName.setTag(null);
        this.serviceVip.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Every group test below includes bit 0x8, so a full rebind refreshes all three
                // views.
                mDirtyFlags = 0x8L;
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
        // Returns false for an unknown id, so the caller can tell the variable is not in this
        // layout.
        boolean variableSet = true;
        // 7, 1 and 5 are the generated property ids of service, isWestfield and isVIPcategory.
        if (7 == variableId) {
            setService((com.prinedor.proxyclient.model.remote.CenterService) variable);
        }
        else if (1 == variableId) {
            setIsWestfield((java.lang.Boolean) variable);
        }
        else if (5 == variableId) {
            setIsVIPcategory((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setService(@Nullable com.prinedor.proxyclient.model.remote.CenterService Service) {
        // Same order in all three setters: store, mark the bit, notify property 7, request a
        // rebind.
        this.mService = Service;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }
    @Override
    public void setIsWestfield(@Nullable java.lang.Boolean IsWestfield) {
        this.mIsWestfield = IsWestfield;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public void setIsVIPcategory(@Nullable java.lang.Boolean IsVIPcategory) {
        this.mIsVIPcategory = IsVIPcategory;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Flags are read and cleared under the lock. A setter that runs during the pass sets its
        // bit again and gets another pass, so no change is lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.prinedor.proxyclient.model.remote.CenterService service = mService;
        java.lang.Boolean isWestfield = mIsWestfield;
        java.lang.Boolean isVIPcategory = mIsVIPcategory;
        // These defaults stand when service is null: no title, no visual, badge hidden.
        java.lang.String serviceTitle = null;
        java.lang.String serviceVisual = null;
        boolean serviceVip = false;
        int serviceVipVisibility = 0;
        int serviceNameTextColor = 0;

        // 0x9: the service changed or a full rebind.
        if ((dirtyFlags & 0x9L) != 0) {

                if (service != null) {
                    // read service.title
                    serviceTitle = service.getTitle();
                    // read service.visualOff, or service.visualOn when there is no "off" visual
                    serviceVisual = android.text.TextUtils.isEmpty(service.getVisualOff()) ? service.getVisualOn() : service.getVisualOff();
                }
        }
        // 0xd: the badge depends on the service and on isVIPcategory.
        if ((dirtyFlags & 0xdL) != 0) {

                if (service != null) {
                    // read service.vip
                    serviceVip = service.getVip();
                }
                // read (service.vip && !isVIPcategory) ? View.VISIBLE : View.GONE
                serviceVipVisibility = (serviceVip && !androidx.databinding.ViewDataBinding.safeUnbox(isVIPcategory)) ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        // 0xe: the name colour depends on isVIPcategory and isWestfield.
        if ((dirtyFlags & 0xeL) != 0) {

                // read isVIPcategory ? (isWestfield ? @color/BLACK : @color/text_on_dark) : @color/text_primary
                serviceNameTextColor = androidx.databinding.ViewDataBinding.safeUnbox(isVIPcategory) ? (androidx.databinding.ViewDataBinding.safeUnbox(isWestfield) ? getColorFromResource(serviceName, R.color.BLACK) : getColorFromResource(serviceName, R.color.text_on_dark)) : getColorFromResource(serviceName, R.color.text_primary);
        }
        // Views are written only for dirty groups, so a change to isWestfield alone (0x2) touches
        // only the name colour.
        if ((dirtyFlags & 0x9L) != 0) {

            // Without a visual the placeholder from the layout stays.
            if (!android.text.TextUtils.isEmpty(serviceVisual)) {
                com.pritalia.binding.BindingAdaptersKt.setImageFromUrl(this.serviceLogo, serviceVisual);
            }
            // A null title clears the name text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.serviceName, serviceTitle);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            this.serviceVip.setVisibility(serviceVipVisibility);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            this.serviceName.setTextColor(serviceNameTextColor);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
