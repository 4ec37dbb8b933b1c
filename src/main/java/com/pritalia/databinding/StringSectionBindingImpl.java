/*
 * Concrete binding for the string section that picks localized text keys from the store flag and
 * redraws from a long of dirty bits. setStore sets 0x1 and invalidateAll sets 0x2. executeBindings
 * takes and clears the bits under a lock. When 0x1 or 0x2 is set it chooses the title and body
 * keys from the stores or offers side; only on 0x2 does it apply the fixed styles, call-to-action
 * labels and underline. The constructor ends in invalidateAll, so the first pass does all of this.
 */
package com.pritalia.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.pritalia.R;
import com.pritalia.binding.BindingAdaptersKt;

public class StringSectionBindingImpl extends StringSectionBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 5 to 7 hold views found only by id. Slots 0 to 4 hold the root and the four views
        // whose tags the constructor clears.
        sViewsWithIds.put(R.id.sign_in_block, 5);
        sViewsWithIds.put(R.id.personalized_not_logged_container, 6);
        sViewsWithIds.put(R.id.string_section_txt, 7);
    }
    /**
     * Root LinearLayout at slot 0, kept here because the abstract class has no field for it.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    private long mDirtyFlags = -1L;

    public StringSectionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 slots: the root plus the seven views handed to the superclass.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private StringSectionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.TextView) bindings[7]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.personalizedNotLoggedBody.setTag(null);
        this.personalizedNotLoggedCtaConnection.setTag(null);
        this.personalizedNotLoggedCtaRegister.setTag(null);
        this.personalizedNotLoggedTitle.setTag(null);
        setRootTag(root);
        // Runs last, once every field and tag is set, so the first rebind fills all texts.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment drops a pending 0x1. This is harmless, because 0x2 still passes the
                // 0x3 mask that recomputes the text keys.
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
        // Any other id is ignored and reported as not set by returning false.
        if (10 == variableId) {
            setStore((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setStore(@Nullable Boolean Store) {
        // The field is written outside the lock; only the dirty-bit update is synchronized.
        this.mStore = Store;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(10);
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
            // Taking and zeroing the bits under the lock means a setStore during this pass
            // schedules a fresh rebind rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean store = mStore;
        boolean androidxDatabindingViewDataBindingSafeUnboxStore = false;
        java.lang.String personalizedNotLoggedBodyTextAttrPersonalizedNotLoggedBodyAndroidStringStoresPromotionsPersonnalizedDescriptionPersonalizedNotLoggedBodyAndroidStringOfferPromotionsPersonnalizedDescriptionBindingAdapterTextAttrS = null;
        java.lang.String personalizedNotLoggedTitleTextAttrPersonalizedNotLoggedTitleAndroidStringStoresPersonalizedTitlePersonalizedNotLoggedTitleAndroidStringOffersPersonalizedTitleBindingAdapterTextAttrS = null;

        // For example, setStore(false) leaves only 0x1. Both keys then come from the offers side,
        // and only the title and body texts are set, while the styles and fixed labels wait for a
        // full refresh. A null store behaves the same, because it unboxes to false.
        if ((dirtyFlags & 0x3L) != 0) {
                androidxDatabindingViewDataBindingSafeUnboxStore = androidx.databinding.ViewDataBinding.safeUnbox(store);
            if((dirtyFlags & 0x3L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxStore) {
                        // Bits 0x4 through 0x20 only record the branch taken; nothing later in
                        // this method reads them.
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x4L;
                        dirtyFlags |= 0x10L;
                }
            }
                // texts keys depend on whether the section is about stores or offers
                personalizedNotLoggedTitleTextAttrPersonalizedNotLoggedTitleAndroidStringStoresPersonalizedTitlePersonalizedNotLoggedTitleAndroidStringOffersPersonalizedTitleBindingAdapterTextAttrS = androidxDatabindingViewDataBindingSafeUnboxStore ? "stores.personalized.title" : "offers.personalized.title";
                personalizedNotLoggedBodyTextAttrPersonalizedNotLoggedBodyAndroidStringStoresPromotionsPersonnalizedDescriptionPersonalizedNotLoggedBodyAndroidStringOfferPromotionsPersonnalizedDescriptionBindingAdapterTextAttrS = androidxDatabindingViewDataBindingSafeUnboxStore ? "stores.promotions.personnalized.description" : "offer.promotions.personnalized.description";
        }
        // Sets both texts on every rebind that passes the mask, including the first pass from the
        // constructor.
        if ((dirtyFlags & 0x3L) != 0) {
            BindingAdaptersKt.setTextAttr(this.personalizedNotLoggedBody, personalizedNotLoggedBodyTextAttrPersonalizedNotLoggedBodyAndroidStringStoresPromotionsPersonnalizedDescriptionPersonalizedNotLoggedBodyAndroidStringOfferPromotionsPersonnalizedDescriptionBindingAdapterTextAttrS);
            BindingAdaptersKt.setTextAttr(this.personalizedNotLoggedTitle, personalizedNotLoggedTitleTextAttrPersonalizedNotLoggedTitleAndroidStringStoresPersonalizedTitlePersonalizedNotLoggedTitleAndroidStringOffersPersonalizedTitleBindingAdapterTextAttrS);
        }
        // Runs only on 0x2. These keys and styles are constants, so one application holds until
        // the next invalidateAll.
        if ((dirtyFlags & 0x2L) != 0) {
            BindingAdaptersKt.setDynamicStyle(this.personalizedNotLoggedBody, "personalized_not_logged_body");
            BindingAdaptersKt.setTextAttr(this.personalizedNotLoggedCtaConnection, "label.signin");
            BindingAdaptersKt.setTextAttr(this.personalizedNotLoggedCtaRegister, "offer.promotions.personnalized.signup");
            BindingAdaptersKt.applyTextFormat(this.personalizedNotLoggedCtaRegister, "underline");
            BindingAdaptersKt.setDynamicStyle(this.personalizedNotLoggedTitle, "personalized_not_logged_title");
        }
    }
}
