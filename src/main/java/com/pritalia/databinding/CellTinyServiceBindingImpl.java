/*
 * Fills a tiny service tile from a CenterService. setService stores the value, sets bit 0x1,
 * notifies property 7 and requests a rebind, while invalidateAll sets bit 0x2. executeBindings
 * snapshots and clears the flags under the lock, then derives the title, image URL and badge
 * visibility and writes all three views in one pass. With a null service the URL stays null, so
 * the logo keeps whatever it already showed.
 */
package com.pritalia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Dirty bits: 0x1 service, 0x2 full rebind; either one rewrites the logo, the name and the badge
 * visibility.
 */
public class CellTinyServiceBindingImpl extends CellTinyServiceBinding {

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

    public CellTinyServiceBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: root at 0, then logo, name and badge at 1 to 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private CellTinyServiceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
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
                // Assigning drops a pending 0x1, which loses nothing because executeBindings
                // treats both bits alike.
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
        // 7 is the generated property id of service.
        if (7 == variableId) {
            // A non-null value of another type makes the cast throw ClassCastException; null is
            // accepted.
            setService((com.prinedor.proxyclient.model.remote.CenterService) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setService(@Nullable com.prinedor.proxyclient.model.remote.CenterService Service) {
        // The field is set outside the lock, and executeBindings reads whatever service is current
        // when it runs.
        this.mService = Service;
        synchronized(this) {
            // ORed so that a pending 0x2 from invalidateAll survives.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7);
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
        // Read once, so all three views are derived from the same service within one pass.
        com.prinedor.proxyclient.model.remote.CenterService service = mService;
        java.lang.String serviceTitle = null;
        java.lang.String serviceVisual = null;
        boolean serviceVip = false;
        int serviceVipVisibility = 0;

        // Mask 0x3 admits either bit: flags 0x2 after construction or 0x1 after setService both
        // enter.
        if ((dirtyFlags & 0x3L) != 0) {

                if (service != null) {
                    // read service.title
                    serviceTitle = service.getTitle();
                    // read service.visualOff, or service.visualOn when there is no "off" visual
                    serviceVisual = android.text.TextUtils.isEmpty(service.getVisualOff()) ? service.getVisualOn() : service.getVisualOff();
                    // read service.vip
                    serviceVip = service.getVip();
                }
                // read service.vip ? View.VISIBLE : View.GONE
                serviceVipVisibility = serviceVip ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Without a visual the placeholder from the layout stays.
            if (!android.text.TextUtils.isEmpty(serviceVisual)) {
                com.pritalia.binding.BindingAdaptersKt.setImageFromUrl(this.serviceLogo, serviceVisual);
            }
            // TextViewBindingAdapter.setText skips the write when the text is unchanged.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.serviceName, serviceTitle);
            // False vip, including the null-service case, gives GONE, so the badge takes no space.
            this.serviceVip.setVisibility(serviceVipVisibility);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
