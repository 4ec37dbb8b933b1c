/*
 * Connects the views of the store detail layout to typed fields and applies a fixed set of styles
 * and text attributes to some of them. The public constructor has `mapBindings` walk the view tree
 * and fill a 53-slot array. It finds slots 13–52 by view id through `sViewsWithIds`, and the
 * remaining slots through the views' binding tags. The private constructor hands each slot to the
 * superclass, clears the tags and schedules a first pass. That pass, `executeBindings`, runs only
 * while bit `0x1` of `mDirtyFlags` is set. It calls adapter functions with constant keys. No
 * variables or observable fields exist, so only `invalidateAll` can trigger another pass.
 */
package com.pritalia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pritalia.R;

public class FragmentStoreDetailBindingImpl extends FragmentStoreDetailBinding {

    /**
     * Null because the layout has no included layouts, so `mapBindings` has no include slots to
     * fill.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps a view id to its slot in the bindings array. Slots 0–12 never appear here, so
        // `mapBindings` fills them from the views' binding tags instead. A new entry needs an
        // unused slot below 53, the array size passed in the public constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.fragment_store_detail_refresh, 13);
        sViewsWithIds.put(R.id.fragment_store_detail_main_layout, 14);
        sViewsWithIds.put(R.id.fragment_store_detail_logo_image_view, 15);
        sViewsWithIds.put(R.id.store_bookmark, 16);
        sViewsWithIds.put(R.id.fragment_store_detail_location_layout, 17);
        sViewsWithIds.put(R.id.fragment_store_detail_location_text_view, 18);
        sViewsWithIds.put(R.id.fragment_store_detail_schedules_layout, 19);
        sViewsWithIds.put(R.id.fragment_store_detail_schedules_text_view, 20);
        sViewsWithIds.put(R.id.fragment_store_detail_queuing_service_description_container, 21);
        sViewsWithIds.put(R.id.fragment_store_detail_queuing_service_description_queue_time_container, 22);
        sViewsWithIds.put(R.id.fragment_store_detail_queuing_service_description_queue_time, 23);
        sViewsWithIds.put(R.id.fragment_store_detail_queuing_service_description_next_schedule_container, 24);
        sViewsWithIds.put(R.id.fragment_store_detail_queuing_service_description_next_schedule, 25);
        sViewsWithIds.put(R.id.fragment_store_detail_description_layout, 26);
        sViewsWithIds.put(R.id.info_icon, 27);
        sViewsWithIds.put(R.id.fragment_store_detail_description_text_view, 28);
        sViewsWithIds.put(R.id.btn_show_info_more, 29);
        sViewsWithIds.put(R.id.fragment_store_detail_queuing_service_container, 30);
        sViewsWithIds.put(R.id.fragment_store_detail_queuing_service_see_all, 31);
        sViewsWithIds.put(R.id.fragment_store_detail_queuing_service_not_logged, 32);
        sViewsWithIds.put(R.id.fragment_store_detail_queuing_service_logged, 33);
        sViewsWithIds.put(R.id.fragment_store_detail_queuing_service_queue_entry_container, 34);
        sViewsWithIds.put(R.id.fragment_store_detail_queuing_service_queue_entry_label, 35);
        sViewsWithIds.put(R.id.fragment_store_detail_queuing_service_schedule_entry_container, 36);
        sViewsWithIds.put(R.id.fragment_store_detail_queuing_service_schedule_entry_label, 37);
        sViewsWithIds.put(R.id.fragment_store_detail_queuing_service_loading, 38);
        sViewsWithIds.put(R.id.fragment_store_detail_queuing_service_active_container, 39);
        sViewsWithIds.put(R.id.fragment_store_detail_queuing_service_active_your_entry, 40);
        sViewsWithIds.put(R.id.fragment_store_detail_offer_layout, 41);
        sViewsWithIds.put(R.id.fragment_store_detail_offer_see_all, 42);
        sViewsWithIds.put(R.id.fragment_store_detail_offer_recycler_view, 43);
        sViewsWithIds.put(R.id.fragment_store_detail_empty_offers, 44);
        sViewsWithIds.put(R.id.fragment_store_detail_offer_no_offer, 45);
        sViewsWithIds.put(R.id.fragment_store_detail_news_layout, 46);
        sViewsWithIds.put(R.id.fragment_store_detail_news_see_all, 47);
        sViewsWithIds.put(R.id.fragment_store_detail_news_recycler_view, 48);
        sViewsWithIds.put(R.id.fragment_store_detail_related_store_layout, 49);
        sViewsWithIds.put(R.id.fragment_store_detail_related_store_see_all, 50);
        sViewsWithIds.put(R.id.fragment_store_detail_related_store_recycler_view, 51);
        sViewsWithIds.put(R.id.fragment_store_detail_option_footer_view, 52);
    }

    /**
     * Starts at -1, with every bit set, so the check on bit `0x1` in `executeBindings` succeeds
     * even before `invalidateAll` runs. Reads and writes happen under the lock on this object.
     */
    private long mDirtyFlags = -1L;

    public FragmentStoreDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 53 is the highest slot used, 52, plus one. Raising a slot index in `sViewsWithIds`
        // without raising this count would put the slot outside the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 53, sIncludes, sViewsWithIds));
    }
    /**
     * Each slot is cast to the view type the superclass expects at that parameter position. The
     * order of the arguments must match the superclass parameters one for one, or a view lands in
     * the wrong field or the cast fails. A local field count of 0 matches `onFieldChange`, which
     * has no fields to watch.
     */
    private FragmentStoreDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[29]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[26]
            , (com.pritalia.ui.widget.UnScrollableTextView) bindings[28]
            , (android.widget.LinearLayout) bindings[44]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ScrollView) bindings[14]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[11]
            , (android.widget.LinearLayout) bindings[46]
            , (androidx.recyclerview.widget.RecyclerView) bindings[48]
            , (android.widget.LinearLayout) bindings[47]
            , (android.widget.TextView) bindings[10]
            , (android.widget.LinearLayout) bindings[41]
            , (android.widget.TextView) bindings[45]
            , (androidx.recyclerview.widget.RecyclerView) bindings[43]
            , (android.widget.LinearLayout) bindings[42]
            , (com.pritalia.ui.component.OptionFooterView) bindings[52]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.LinearLayout) bindings[39]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[40]
            , (android.widget.TextView) bindings[6]
            , (android.widget.LinearLayout) bindings[30]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.TextView) bindings[25]
            , (android.widget.LinearLayout) bindings[24]
            , (android.widget.TextView) bindings[23]
            , (android.widget.LinearLayout) bindings[22]
            , (android.widget.TextView) bindings[2]
            , (android.widget.LinearLayout) bindings[38]
            , (android.widget.LinearLayout) bindings[33]
            , (android.widget.LinearLayout) bindings[32]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.RelativeLayout) bindings[34]
            , (android.widget.TextView) bindings[35]
            , (android.widget.RelativeLayout) bindings[36]
            , (android.widget.TextView) bindings[37]
            , (android.widget.LinearLayout) bindings[31]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[13]
            , (android.widget.TextView) bindings[12]
            , (android.widget.LinearLayout) bindings[49]
            , (androidx.recyclerview.widget.RecyclerView) bindings[51]
            , (android.widget.LinearLayout) bindings[50]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.TextView) bindings[20]
            , (android.widget.ImageView) bindings[27]
            , (android.widget.ImageView) bindings[16]
            );
        // These views were located through their binding tags. Setting each tag back to null after
        // lookup leaves them without binding tags.
        this.fragmentStoreDetailNewStore.setTag(null);
        this.fragmentStoreDetailNewsLabel.setTag(null);
        this.fragmentStoreDetailOfferLabel.setTag(null);
        this.fragmentStoreDetailParentLayout.setTag(null);
        this.fragmentStoreDetailQueuingServiceActiveCancel.setTag(null);
        this.fragmentStoreDetailQueuingServiceActiveCheckinDescription.setTag(null);
        this.fragmentStoreDetailQueuingServiceActiveOtherSlots.setTag(null);
        this.fragmentStoreDetailQueuingServiceActiveTimer.setTag(null);
        this.fragmentStoreDetailQueuingServiceActiveYourTurn.setTag(null);
        this.fragmentStoreDetailQueuingServiceLabel.setTag(null);
        this.fragmentStoreDetailQueuingServiceNotLoggedBody.setTag(null);
        this.fragmentStoreDetailQueuingServiceNotLoggedCtaConnection.setTag(null);
        this.fragmentStoreDetailRelatedStoreLabel.setTag(null);
        // Stores this binding on the root view, so a later bind call on the same view can find it
        // rather than building a second one.
        setRootTag(root);
        // Marks the bindings dirty and requests a pass, so the fixed styles in `executeBindings`
        // get applied after construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Sets only bit `0x1`, the one flag `executeBindings` checks. The lock keeps this write
        // from racing with the read-and-clear there.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True from construction or any `invalidateAll` until `executeBindings` resets the flags
        // to 0.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout declares no variables, so nothing is stored. Every id, known or not, is
        // reported as set.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero local fields, no field change can mark anything dirty, so this always reports
        // no change.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and zeroed in one locked step. If `invalidateAll` runs during the
        // pass, it sets bit `0x1` again and earns its own pass rather than being wiped out by a
        // clear done afterward.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Example: after construction the flags hold -1, so `-1 & 0x1` is 1 and the block runs.
        // Once the pass has run, the flags are 0 and later passes skip this block until
        // `invalidateAll` sets bit `0x1` again.
        if ((dirtyFlags & 0x1L) != 0) {
            // Each call hands a view and a constant key to a `BindingAdaptersKt` function, which
            // decides what the key does to the view. Since the keys never change, repeating the
            // pass gives the same result.
            com.pritalia.binding.BindingAdaptersKt.setNewLabelLanguage(this.fragmentStoreDetailNewStore, "new");
            com.pritalia.binding.BindingAdaptersKt.setDynamicStyle(this.fragmentStoreDetailNewsLabel, "carousel_title");
            com.pritalia.binding.BindingAdaptersKt.setDynamicStyle(this.fragmentStoreDetailOfferLabel, "carousel_title");
            com.pritalia.binding.BindingAdaptersKt.setDynamicStyle(this.fragmentStoreDetailQueuingServiceActiveCancel, "queue_cancel");
            com.pritalia.binding.BindingAdaptersKt.setDynamicStyle(this.fragmentStoreDetailQueuingServiceActiveCheckinDescription, "queuing_service_active_checkin");
            com.pritalia.binding.BindingAdaptersKt.applyTextFormat(this.fragmentStoreDetailQueuingServiceActiveOtherSlots, "underline");
            com.pritalia.binding.BindingAdaptersKt.setDynamicStyle(this.fragmentStoreDetailQueuingServiceActiveTimer, "queuing_service_active_timer");
            com.pritalia.binding.BindingAdaptersKt.setDynamicStyle(this.fragmentStoreDetailQueuingServiceActiveYourTurn, "queuing_service_active_your_turn");
            com.pritalia.binding.BindingAdaptersKt.setDynamicStyle(this.fragmentStoreDetailQueuingServiceLabel, "carousel_title");
            com.pritalia.binding.BindingAdaptersKt.setDynamicStyle(this.fragmentStoreDetailQueuingServiceNotLoggedBody, "personalized_not_logged_body");
            com.pritalia.binding.BindingAdaptersKt.setTextAttr(this.fragmentStoreDetailQueuingServiceNotLoggedCtaConnection, "label.signin");
            com.pritalia.binding.BindingAdaptersKt.setDynamicStyle(this.fragmentStoreDetailRelatedStoreLabel, "carousel_title");
        }
    }
}
