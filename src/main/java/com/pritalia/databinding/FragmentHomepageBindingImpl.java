/*
 * Concrete binding for fragment_homepage: it fills 59 view slots in one pass, passes them to the
 * parent constructor, and applies fixed string-keyed styling through BindingAdaptersKt.
 * sViewsWithIds maps layout ids to slots 12 to 58, while slots 0 to 11 are views the layout marks
 * with binding tags; mapBindings fills the bindings array from both. The constructor clears those
 * tags and calls invalidateAll, which sets dirty bit 0 and schedules executeBindings. That method
 * takes and clears mDirtyFlags under the object lock and, when bit 0 was set, reapplies every
 * style. There are no variables or observable fields, so after construction only invalidateAll
 * marks the binding dirty.
 */
package com.pritalia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.pritalia.R;
import com.pritalia.binding.BindingAdaptersKt;

public class FragmentHomepageBindingImpl extends FragmentHomepageBinding {

    /**
     * Null tells mapBindings there are no included layouts to bind.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps a view id to its slot in the bindings array, starting at 12 because slots 0 to 11
     * belong to tagged views. For example, R.id.refresh_home maps to 12, and bindings[12] is then
     * cast to CustomSwipeToRefresh and passed as refreshHome.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.refresh_home, 12);
        sViewsWithIds.put(R.id.homepage_scrollview, 13);
        sViewsWithIds.put(R.id.homepage_header, 14);
        sViewsWithIds.put(R.id.homepage_background, 15);
        sViewsWithIds.put(R.id.homepage_schedule_space, 16);
        sViewsWithIds.put(R.id.homepage_schedule_exceptional, 17);
        sViewsWithIds.put(R.id.separator_schedules, 18);
        sViewsWithIds.put(R.id.homepage_schedules_caption, 19);
        sViewsWithIds.put(R.id.homepage_schedules_caption_link, 20);
        sViewsWithIds.put(R.id.homepage_menu6, 21);
        sViewsWithIds.put(R.id.homepage_menu_line1, 22);
        sViewsWithIds.put(R.id.homepage_menu_line2, 23);
        sViewsWithIds.put(R.id.homepage_fid_banner, 24);
        sViewsWithIds.put(R.id.homepage_fid_black, 25);
        sViewsWithIds.put(R.id.homepage_fid_pink, 26);
        sViewsWithIds.put(R.id.homepage_fid_banner_image_base, 27);
        sViewsWithIds.put(R.id.homepage_fid_banner_image, 28);
        sViewsWithIds.put(R.id.homepage_fid_banner_txt_base, 29);
        sViewsWithIds.put(R.id.homepage_fid_banner_layout_lastevent, 30);
        sViewsWithIds.put(R.id.homepage_fid_banner_txt_title, 31);
        sViewsWithIds.put(R.id.homepage_fid_banner_txt_message, 32);
        sViewsWithIds.put(R.id.homepage_chevron_banner, 33);
        // Each section takes a run of consecutive slots: layout, more link, scroll view,
        // container, then the empty layout and empty text where they exist. Offers uses 34 to 39,
        // while top has no empty pair and stops at 49.
        sViewsWithIds.put(R.id.offers_layout, 34);
        sViewsWithIds.put(R.id.more_offers, 35);
        sViewsWithIds.put(R.id.carroussel_offers, 36);
        sViewsWithIds.put(R.id.carroussel_offers_container, 37);
        sViewsWithIds.put(R.id.empty_offers, 38);
        sViewsWithIds.put(R.id.home_promotions_empty, 39);
        sViewsWithIds.put(R.id.news_layout, 40);
        sViewsWithIds.put(R.id.more_news, 41);
        sViewsWithIds.put(R.id.carroussel_news, 42);
        sViewsWithIds.put(R.id.carroussel_news_container, 43);
        sViewsWithIds.put(R.id.empty_news, 44);
        sViewsWithIds.put(R.id.home_news_empty, 45);
        sViewsWithIds.put(R.id.top_layout, 46);
        sViewsWithIds.put(R.id.more_top, 47);
        sViewsWithIds.put(R.id.carroussel_top, 48);
        sViewsWithIds.put(R.id.carroussel_top_container, 49);
        sViewsWithIds.put(R.id.movies_layout, 50);
        sViewsWithIds.put(R.id.more_movies, 51);
        sViewsWithIds.put(R.id.carroussel_movies, 52);
        sViewsWithIds.put(R.id.carroussel_movies_container, 53);
        sViewsWithIds.put(R.id.empty_movies, 54);
        sViewsWithIds.put(R.id.home_movies_empty, 55);
        // The last two entries bring the highest slot to 58, which sets the array size of 59 used
        // in the constructor below.
        sViewsWithIds.put(R.id.version, 56);
        sViewsWithIds.put(R.id.carroussel_flags, 57);
        sViewsWithIds.put(R.id.homepage_language_flag_container, 58);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * 59 is one past the highest slot, 58. A new id mapped above 58 must come with a larger size,
     * or its index would fall outside the array.
     */
    public FragmentHomepageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 59, sIncludes, sViewsWithIds));
    }
    /**
     * The casts follow the parent constructor's parameter order, not slot order. For example, the
     * first argument is bindings[3] for appHomeLogo and the second is bindings[57] for
     * carrousselFlags. The 0 matches onFieldChange tracking no observable fields.
     */
    private FragmentHomepageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (com.pritalia.ui.widget.LockableHorizontalScrollView) bindings[57]
            , (android.widget.HorizontalScrollView) bindings[52]
            , (android.widget.LinearLayout) bindings[53]
            , (android.widget.HorizontalScrollView) bindings[42]
            , (android.widget.LinearLayout) bindings[43]
            , (android.widget.HorizontalScrollView) bindings[36]
            , (android.widget.LinearLayout) bindings[37]
            , (android.widget.HorizontalScrollView) bindings[48]
            , (android.widget.LinearLayout) bindings[49]
            , (android.widget.LinearLayout) bindings[54]
            , (android.widget.LinearLayout) bindings[44]
            , (android.widget.LinearLayout) bindings[38]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[55]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[45]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[39]
            , (android.widget.TextView) bindings[10]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[33]
            , (android.widget.RelativeLayout) bindings[24]
            , (android.widget.ImageView) bindings[28]
            , (android.widget.ImageView) bindings[27]
            , (android.widget.RelativeLayout) bindings[30]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[31]
            , (android.view.View) bindings[25]
            , (android.view.View) bindings[26]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.FrameLayout) bindings[14]
            , (android.widget.TextView) bindings[4]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[58]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.LinearLayout) bindings[22]
            , (android.widget.LinearLayout) bindings[23]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[20]
            , (android.widget.ScrollView) bindings[13]
            , (android.widget.LinearLayout) bindings[51]
            , (android.widget.LinearLayout) bindings[41]
            , (android.widget.LinearLayout) bindings[35]
            , (android.widget.LinearLayout) bindings[47]
            , (android.widget.LinearLayout) bindings[50]
            , (android.widget.LinearLayout) bindings[40]
            , (android.widget.LinearLayout) bindings[34]
            , (com.pritalia.ui.widget.CustomSwipeToRefresh) bindings[12]
            , (android.view.View) bindings[18]
            , (android.widget.LinearLayout) bindings[46]
            , (android.widget.TextView) bindings[56]
            );
        // Clears the layout-assigned binding tags from the tagged views (slots 1 to 11 here, slot
        // 0 below). Id-mapped views carry no such tag and are skipped.
        this.appHomeLogo.setTag(null);
        this.homeMovies.setTag(null);
        this.homeNews.setTag(null);
        this.homePromotions.setTag(null);
        this.homeTopBrands.setTag(null);
        this.homepageFidWestfield.setTag(null);
        this.homepageHeaderCenterName.setTag(null);
        this.homepageHeaderMenu.setTag(null);
        this.homepageLightGrayGradient.setTag(null);
        this.homepageScheduleHour.setTag(null);
        this.homepageScheduleTxt.setTag(null);
        // Slot 0 is the layout's root ConstraintLayout. The parent has no field for it, so it is
        // kept only here.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view, so a later bind on the same root can find it.
        setRootTag(root);
        // Schedules the first pass so the styles are applied without the caller having to invoke
        // executePendingBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock guards mDirtyFlags between a thread that invalidates and the one that runs
        // executeBindings. The plain assignment is enough because only bit 0 is ever read.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Returns true while any bit is set, including the all-ones starting value before the
        // first pass runs.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Stores nothing and returns true for every variableId.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and then clearing under the lock means an invalidateAll arriving while the
        // adapters run sets the bit again. That triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
            // All eleven adapter calls share this one bit, so any invalidation reapplies every
            // style and the logo.
            if ((dirtyFlags & 0x1L) != 0) {

                    // getDrawableFromResource resolves R.drawable.logo through the view's own
                    // context on every pass.
                    BindingAdaptersKt.setHomePageLogo(this.appHomeLogo, getDrawableFromResource(this.appHomeLogo, R.drawable.logo));
                    BindingAdaptersKt.setDynamicStyle(this.homeMovies, "carousel_title");
                    BindingAdaptersKt.setDynamicStyle(this.homeNews, "carousel_title");
                    BindingAdaptersKt.setDynamicStyle(this.homePromotions, "carousel_title");
                    BindingAdaptersKt.setDynamicStyle(this.homeTopBrands, "carousel_title");
                    BindingAdaptersKt.setVisibility(this.homepageFidWestfield, "fid_banner_westfield");
                    BindingAdaptersKt.setDynamicStyle(this.homepageHeaderCenterName, "home_center_name");
                    BindingAdaptersKt.setDynamicBackground(this.homepageHeaderMenu, "home_banner");
                    BindingAdaptersKt.setDynamicBackground(this.homepageLightGrayGradient, "home_banner");
                    BindingAdaptersKt.setDynamicStyle(this.homepageScheduleHour, "homepage_schedule");
                    BindingAdaptersKt.setDynamicStyle(this.homepageScheduleTxt, "homepage_schedule_label");
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
