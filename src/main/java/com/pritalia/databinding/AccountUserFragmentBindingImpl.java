/*
 * Resolves the views of account_user_fragment into one fifty-slot array, hands them to the
 * abstract binding, and runs a bind pass that applies fixed string keys to seven views through
 * BindingAdaptersKt. State flows through mDirtyFlags. The constructor calls invalidateAll, which
 * sets bit 0x2 and requests a rebind. executeBindings then copies and clears the flags under the
 * object's lock and applies the adapters only when that bit was set. No observable fields are
 * tracked, and the user variable is stored but read by no binding expression here.
 */
package com.pritalia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pritalia.R;

public class AccountUserFragmentBindingImpl extends AccountUserFragmentBinding {

    /**
     * Null because the layout includes no other binding layouts, so mapBindings has no included
     * bindings to wire.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps a view id to its slot in the bindings array for views found by id. Slots 9 to 49 come
     * from this table, while slots 0 to 8 are located through binding tags on the views
     * themselves.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.account_error_server, 9);
        // For example, account_container maps to 10, and the private constructor casts
        // bindings[10] to ConstraintLayout for accountContainer. Changing a number in this table
        // without changing the matching index there hands the wrong view to that field.
        sViewsWithIds.put(R.id.account_container, 10);
        sViewsWithIds.put(R.id.title_points_basic, 11);
        sViewsWithIds.put(R.id.points_container_basic, 12);
        sViewsWithIds.put(R.id.center_name, 13);
        sViewsWithIds.put(R.id.container_pass_premium, 14);
        sViewsWithIds.put(R.id.container_pass_relative, 15);
        sViewsWithIds.put(R.id.background_pro, 16);
        sViewsWithIds.put(R.id.code_bar_container, 17);
        sViewsWithIds.put(R.id.data_matrix, 18);
        sViewsWithIds.put(R.id.enlarge_codebar, 19);
        sViewsWithIds.put(R.id.text_enlarge, 20);
        sViewsWithIds.put(R.id.user_name, 21);
        sViewsWithIds.put(R.id.account_pro, 22);
        sViewsWithIds.put(R.id.card_number, 23);
        sViewsWithIds.put(R.id.account_tempting_block, 24);
        sViewsWithIds.put(R.id.account_tempting_title_container, 25);
        sViewsWithIds.put(R.id.account_tempting_icon, 26);
        sViewsWithIds.put(R.id.account_tempting_description, 27);
        sViewsWithIds.put(R.id.account_tempting_form_container, 28);
        sViewsWithIds.put(R.id.account_tempting_license_plate_placeholder, 29);
        sViewsWithIds.put(R.id.account_tempting_license_plate, 30);
        sViewsWithIds.put(R.id.account_tempting_cta_container_2_options, 31);
        sViewsWithIds.put(R.id.account_tempting_cta_dismiss, 32);
        sViewsWithIds.put(R.id.account_tempting_cta_validate, 33);
        sViewsWithIds.put(R.id.account_tempting_cta_validate_solo, 34);
        sViewsWithIds.put(R.id.title_points_premium, 35);
        sViewsWithIds.put(R.id.points_container_premium, 36);
        sViewsWithIds.put(R.id.unlocked_gauge_container, 37);
        sViewsWithIds.put(R.id.gauge_container, 38);
        sViewsWithIds.put(R.id.arc_progress, 39);
        sViewsWithIds.put(R.id.premium_points_for_cashback, 40);
        sViewsWithIds.put(R.id.premium_unlock_purchase, 41);
        sViewsWithIds.put(R.id.premium_account_fid_banner, 42);
        sViewsWithIds.put(R.id.premium_account_fid_pink, 43);
        sViewsWithIds.put(R.id.homepage_fid_banner_image_base, 44);
        sViewsWithIds.put(R.id.homepage_fid_banner_image, 45);
        sViewsWithIds.put(R.id.premium_account_fid_banner_txt, 46);
        sViewsWithIds.put(R.id.homepage_chevron_banner, 47);
        sViewsWithIds.put(R.id.account_menu_line1, 48);
        sViewsWithIds.put(R.id.account_menu_line2, 49);
    }

    /**
     * Slot 7 is a RelativeLayout with no public field; here it is used only to clear its tag.
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView7;

    /**
     * mapBindings walks the view tree under root and returns an array of 50 slots, one for each
     * index 0 to 49 used below; a view the layout lacks leaves its slot null.
     */
    public AccountUserFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 50, sIncludes, sViewsWithIds));
    }
    /**
     * Casts each slot to its field's type in the parent constructor's argument order and passes 0
     * local observable fields. For example, slot 0 is the root ScrollView passed as accountScroll,
     * slot 6 becomes accountTemptingTitle and slot 4 becomes btnRewardEnroll.
     */
    private AccountUserFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (android.view.View) bindings[9]
            , (android.widget.LinearLayout) bindings[48]
            , (android.widget.LinearLayout) bindings[49]
            , (android.widget.TextView) bindings[22]
            , (android.widget.ScrollView) bindings[0]
            , (androidx.cardview.widget.CardView) bindings[24]
            , (android.widget.LinearLayout) bindings[31]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[27]
            , (android.widget.LinearLayout) bindings[28]
            , (android.widget.ImageView) bindings[26]
            , (android.widget.EditText) bindings[30]
            , (com.google.android.material.textfield.TextInputLayout) bindings[29]
            , (android.widget.TextView) bindings[6]
            , (android.widget.LinearLayout) bindings[25]
            , (com.pritalia.ui.component.ArcProgress) bindings[39]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.Button) bindings[4]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[13]
            , (android.widget.RelativeLayout) bindings[17]
            , (androidx.cardview.widget.CardView) bindings[14]
            , (android.widget.RelativeLayout) bindings[15]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.RelativeLayout) bindings[38]
            , (android.widget.ImageView) bindings[47]
            , (android.widget.ImageView) bindings[45]
            , (android.widget.ImageView) bindings[44]
            , (android.widget.ImageView) bindings[8]
            , (androidx.cardview.widget.CardView) bindings[12]
            , (androidx.cardview.widget.CardView) bindings[36]
            , (android.widget.RelativeLayout) bindings[42]
            , (android.widget.TextView) bindings[46]
            , (android.view.View) bindings[43]
            , (android.widget.TextView) bindings[40]
            , (android.widget.TextView) bindings[41]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[35]
            , (android.widget.RelativeLayout) bindings[37]
            , (android.widget.TextView) bindings[21]
            );
        // Slots 0 to 8 were located by their binding tags, which are needed only for that lookup.
        // Each of those nine views has its tag cleared here, including slot 7, which has no public
        // field.
        this.accountScroll.setTag(null);
        this.accountTemptingTitle.setTag(null);
        this.btnRewardEnroll.setTag(null);
        this.homepageFidWestfield.setTag(null);
        this.mboundView7 = (android.widget.RelativeLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.textLinkSeeMore.setTag(null);
        this.textRewardAmount.setTag(null);
        this.textRewardDescription.setTag(null);
        this.textRewardInvitation.setTag(null);
        // Stores this binding on the root view so DataBindingUtil.getBinding can find it from that
        // view later.
        setRootTag(root);
        // Schedules the first bind pass, so the fixed texts and styles are applied even though no
        // variable has been set.
        invalidateAll();
    }

    /**
     * Overwrites the flags with 0x2 rather than ORing it in, which is the only bit executeBindings
     * tests. The lock keeps this write from interleaving with the read-and-clear in
     * executeBindings. requestRebind then lets the base class schedule the pass that calls
     * executeBindings.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * Reads the flags under the same lock as their writers. The result is true from construction
     * until a bind pass clears the flags, and true again after each later invalidateAll.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Generic entry for setting a variable by id: only id 12 is accepted and routed to setUser.
     * Any other id returns false, telling the caller that this layout has no such variable. A
     * value that is not a User throws ClassCastException at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // generated id of the "user" layout variable
        if (12 == variableId) {
            setUser((com.pritalia.datas.bean.User) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setUser(@Nullable com.pritalia.datas.bean.User User) {
        this.mUser = User;
    }

    /**
     * The switch has no cases because the base class was given 0 local fields, so no observed
     * field can report a change. The method always returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    /**
     * Copies the flags and zeroes them inside the lock, then calls the adapters outside it. An
     * invalidateAll that lands after the copy sets 0x2 again and is picked up by the next pass
     * instead of being lost.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Bit 0x2 is set by invalidateAll, so this block runs on the first pass and after each
        // later invalidateAll; the initial all-ones value would also pass the test. Each call
        // passes a view and a constant string key, and the keys never change, so repeating the
        // pass reapplies the same values.
        if ((dirtyFlags & 0x2L) != 0) {

            com.pritalia.binding.BindingAdaptersKt.setDynamicStyle(this.accountTemptingTitle, "account_tempting_title");
            com.pritalia.binding.BindingAdaptersKt.setTextAttr(this.btnRewardEnroll, "associate.bank.account");
            com.pritalia.binding.BindingAdaptersKt.setDynamicStyle(this.btnRewardEnroll, "btn_reward_enroll");
            com.pritalia.binding.BindingAdaptersKt.setVisibility(this.homepageFidWestfield, "fid_banner_westfield");
            com.pritalia.binding.BindingAdaptersKt.setTextAttr(this.textLinkSeeMore, "label.seeMore");
            com.pritalia.binding.BindingAdaptersKt.setDynamicStyle(this.textLinkSeeMore, "text_link_see_more");
            com.pritalia.binding.BindingAdaptersKt.setTextAttr(this.textRewardAmount, "account.points.explanation.amount");
            com.pritalia.binding.BindingAdaptersKt.setDynamicStyle(this.textRewardAmount, "account_points_explanation_amount");
            com.pritalia.binding.BindingAdaptersKt.setTextAttr(this.textRewardDescription, "account.points.explanation.message");
            com.pritalia.binding.BindingAdaptersKt.setDynamicStyle(this.textRewardDescription, "text_reward_description");
            com.pritalia.binding.BindingAdaptersKt.setTextAttr(this.textRewardInvitation, "account.points.explanation");
            com.pritalia.binding.BindingAdaptersKt.setDynamicStyle(this.textRewardInvitation, "text_reward_invitation");
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
