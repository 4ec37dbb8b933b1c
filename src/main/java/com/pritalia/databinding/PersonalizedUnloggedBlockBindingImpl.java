/*
 * Chooses title and body text keys from the store flag and applies fixed styles and call-to-action
 * labels for the personalized block. executeBindings is driven by two dirty bits: invalidateAll
 * sets one that reruns everything, and setStore sets one that reruns only the two store-dependent
 * texts. store can change through setStore directly or through setVariable with its id; both paths
 * record the value, notify observers and request a rebind. Flag reads and writes in these methods
 * happen under the instance lock.
 */
package com.pritalia.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pritalia.R;
import com.pritalia.binding.BindingAdaptersKt;

public class PersonalizedUnloggedBlockBindingImpl extends PersonalizedUnloggedBlockBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the container is found by id, in slot 5; slot 0 is the root and slots 1 to 4 hold
        // the tagged text views.
        sViewsWithIds.put(R.id.personalized_not_logged_container, 5);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public PersonalizedUnloggedBlockBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private PersonalizedUnloggedBlockBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[2]
            , (LinearLayout) bindings[5]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            , (TextView) bindings[1]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.personalizedNotLoggedBody.setTag(null);
        this.personalizedNotLoggedCtaConnection.setTag(null);
        this.personalizedNotLoggedCtaRegister.setTag(null);
        this.personalizedNotLoggedTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only 0x2, but executeBindings tests 0x3 for the texts, so a full invalidate
                // also recomputes them from the current mStore.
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
        // 10 is the generated id of the "store" variable
        if (10 == variableId) {
            // The cast throws ClassCastException for a non-Boolean value; null is accepted.
            setStore((Boolean) variable);
        }
        else {
            // Any other id leaves state unchanged and returns false.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setStore(@Nullable Boolean store) {
        this.mStore = store;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Uses the same id 10 that setVariable matches, so observers of the store property hear
        // about the change.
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean store = mStore;
        java.lang.String storesPersonalizedTitleOffersPersonalizedTitle = null;
        java.lang.String storesPromotionsPersonnalizedDescriptionOfferPromotionsPersonnalizedDescription = null;

        if ((dirtyFlags & 0x3L) != 0) {
            // safeUnbox turns null into false. Example: right after construction the flags are 0x2
            // and store is null, so the title key becomes offers.personalized.title; after
            // setStore(true) the flags are 0x1 and it becomes stores.personalized.title.
            boolean safeUnboxStore = ViewDataBinding.safeUnbox(store);
            if((dirtyFlags & 0x3L) != 0) {
                if(safeUnboxStore) {
                    // These bits record the branch taken in the local copy only; they never reach
                    // mDirtyFlags.
                    dirtyFlags |= 0x8L | 0x20L;
                }
                else {
                    dirtyFlags |= 0x4L | 0x10L;
                }
            }
            storesPersonalizedTitleOffersPersonalizedTitle = ((safeUnboxStore) ? ("stores.personalized.title") : ("offers.personalized.title"));
            storesPromotionsPersonnalizedDescriptionOfferPromotionsPersonnalizedDescription = ((safeUnboxStore) ? ("stores.promotions.personnalized.description") : ("offer.promotions.personnalized.description"));
        }
        if ((dirtyFlags & 0x3L) != 0) {
            BindingAdaptersKt.setTextAttr(this.personalizedNotLoggedBody, storesPromotionsPersonnalizedDescriptionOfferPromotionsPersonnalizedDescription);
            BindingAdaptersKt.setTextAttr(this.personalizedNotLoggedTitle, storesPersonalizedTitleOffersPersonalizedTitle);
        }
        if ((dirtyFlags & 0x2L) != 0) {
            // Runs only after invalidateAll: a setStore alone sets 0x1, which skips these fixed
            // styles and labels.
            BindingAdaptersKt.setDynamicStyle(this.personalizedNotLoggedBody, "personalized_not_logged_body");
            BindingAdaptersKt.setTextAttr(this.personalizedNotLoggedCtaConnection, "label.signin");
            BindingAdaptersKt.setTextAttr(this.personalizedNotLoggedCtaRegister, "offer.promotions.personnalized.signup");
            BindingAdaptersKt.applyTextFormat(this.personalizedNotLoggedCtaRegister, "underline");
            BindingAdaptersKt.setDynamicStyle(this.personalizedNotLoggedTitle, "personalized_not_logged_title");
        }
    }
    // dirty flag: 0x1L store changed, 0x2L static bindings pending
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
