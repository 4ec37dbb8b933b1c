/*
 * Builds the concrete binding for container_main. A static table maps view ids to slots of a
 * 35-slot bindings array, the constructor has mapBindings fill it from the root and hands every
 * slot to a field of the parent, and a dirty flag schedules a pass that applies fixed style keys
 * to five TextViews through BindingAdaptersKt. invalidateAll at the end of construction sets the
 * only flag bit and requests a rebind, so that pass follows creation and each later invalidateAll.
 * No variables or observed fields exist, so setVariable and onFieldChange change nothing.
 */
package com.pritalia.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.pritalia.R;

public class ContainerMainBindingImpl extends ContainerMainBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 7 to 34 are found by id; slots 0 to 6 are not listed and hold drawerLayout,
        // container, toolbarTitle, tutoTitle, tutoBody, tutoCta and noticesBannerTitle, in that
        // order.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.login_incitation, 7);
        sViewsWithIds.put(R.id.blur_image, 8);
        sViewsWithIds.put(R.id.container_content, 9);
        sViewsWithIds.put(R.id.map_banner_click_store, 10);
        sViewsWithIds.put(R.id.map_banner_click_store_cross, 11);
        sViewsWithIds.put(R.id.map_banner_click_store_label, 12);
        sViewsWithIds.put(R.id.container_mainLayout, 13);
        sViewsWithIds.put(R.id.loader, 14);
        sViewsWithIds.put(R.id.bookmarked_banner, 15);
        sViewsWithIds.put(R.id.bookmarked_banner_label, 16);
        sViewsWithIds.put(R.id.toolbar_layout, 17);
        sViewsWithIds.put(R.id.notification, 18);
        sViewsWithIds.put(R.id.chevron_notif, 19);
        sViewsWithIds.put(R.id.notification_title, 20);
        sViewsWithIds.put(R.id.notification_subtitle, 21);
        sViewsWithIds.put(R.id.notification_image, 22);
        sViewsWithIds.put(R.id.container_toolbar, 23);
        sViewsWithIds.put(R.id.toolbar_logo, 24);
        sViewsWithIds.put(R.id.tuto_container_homepage, 25);
        sViewsWithIds.put(R.id.tuto_animation_container, 26);
        sViewsWithIds.put(R.id.tuto_balls, 27);
        sViewsWithIds.put(R.id.tuto_close, 28);
        sViewsWithIds.put(R.id.tuto_image, 29);
        sViewsWithIds.put(R.id.tab_bar, 30);
        sViewsWithIds.put(R.id.notices_banner, 31);
        sViewsWithIds.put(R.id.notices_banner_close_btn, 32);
        sViewsWithIds.put(R.id.notices_banner_image, 33);
        sViewsWithIds.put(R.id.notices_banner_details, 34);
    }

    public ContainerMainBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 35 is one more than the highest slot, 34, so a view mapped to a higher slot also needs
        // this length raised.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 35, sIncludes, sViewsWithIds));
    }
    /**
     * Private, so the bindings array always comes from mapBindings through the public constructor.
     */
    private ContainerMainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast picks the slot for the parent's next parameter, e.g. blurImage from slot 8 and
        // drawerLayout from slot 0; a wrong index fails the cast or quietly binds another view of
        // the same type. Every slot has a parent field, so no private view fields are needed.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[8]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.FrameLayout) bindings[9]
            , (android.widget.RelativeLayout) bindings[13]
            , (com.pritalia.ui.widget.Toolbar) bindings[23]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.ProgressBar) bindings[14]
            , (android.view.View) bindings[7]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.LinearLayout) bindings[31]
            , (android.widget.ImageButton) bindings[32]
            , (android.widget.TextView) bindings[34]
            , (android.widget.ImageView) bindings[33]
            , (android.widget.TextView) bindings[6]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[20]
            , (com.pritalia.ui.widget.CustomBottomNavigationView) bindings[30]
            , (android.widget.RelativeLayout) bindings[17]
            , (android.widget.ImageView) bindings[24]
            , (android.widget.TextView) bindings[2]
            , (android.widget.RelativeLayout) bindings[26]
            , (android.widget.ImageView) bindings[27]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[28]
            , (android.widget.FrameLayout) bindings[25]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[29]
            , (android.widget.TextView) bindings[3]
            );
        // The seven views from slots 0 to 6 are already mapped, so their tags are reset to null;
        // the views found by id are left as they are.
        this.container.setTag(null);
        this.drawerLayout.setTag(null);
        this.noticesBannerTitle.setTag(null);
        this.toolbarTitle.setTag(null);
        this.tutoBody.setTag(null);
        this.tutoCta.setTag(null);
        this.tutoTitle.setTag(null);
        // Stores this binding on the root view so DataBindingUtil can find the existing binding
        // from it.
        setRootTag(root);
        // Must come last, since it schedules the first executeBindings, which reads the fields
        // assigned above.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Under the lock on this, 0x1 replaces any earlier value, including the all-ones
                // start value.
                mDirtyFlags = 0x1L;
        }
        // Called outside the lock; the pass is scheduled, not run here.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts, so this is true from construction or invalidateAll until
            // executeBindings clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
            // Stores nothing and reports every variable id as handled, whatever the value.
            return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields, no change ever asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing under one lock means an invalidateAll that races with this pass
        // sets the flag again and leads to another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // 0x1 is the only bit used, so each pass reapplies all five styles in full.
        if ((dirtyFlags & 0x1L) != 0) {

            // The styled TextViews all come from slots 2 to 6, and each key is passed to
            // setDynamicStyle exactly as written.
            com.pritalia.binding.BindingAdaptersKt.setDynamicStyle(this.noticesBannerTitle, "carousel_title");
            com.pritalia.binding.BindingAdaptersKt.setDynamicStyle(this.toolbarTitle, "");
            com.pritalia.binding.BindingAdaptersKt.setDynamicStyle(this.tutoBody, "tuto_body");
            com.pritalia.binding.BindingAdaptersKt.setDynamicStyle(this.tutoCta, "tuto_cta");
            com.pritalia.binding.BindingAdaptersKt.setDynamicStyle(this.tutoTitle, "tuto_title");
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
