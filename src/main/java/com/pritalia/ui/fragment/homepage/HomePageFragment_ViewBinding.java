/*
 * Binds the home page fragment to its inflated layout. The constructor looks up each required view
 * by resource id, stores it in the matching fragment field, and attaches click listeners that
 * forward to six fragment methods. unbind undoes all of this: it nulls every field it set and
 * detaches each listener. It may run only once, because a second call throws. The binding keeps
 * its own references to the six clickable views so it can still reach them to remove their
 * listeners, including the header menu view, which has no fragment field.
 */
package com.pritalia.ui.fragment.homepage;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pritalia.R;
import com.pritalia.ui.widget.CustomSwipeToRefresh;
import com.pritalia.ui.widget.LockableHorizontalScrollView;

public class HomePageFragment_ViewBinding implements Unbinder {
    /**
     * Fragment being bound. It is non-null from construction until unbind sets it to null, and
     * from then on null serves as the already-cleared marker.
     */
    private HomePageFragment target;

    /**
     * The six view fields below each hold one view that received a click listener, so unbind can
     * detach those listeners. Each is assigned exactly once, in the constructor.
     */
    private View view2131297007;

    private View view2131297009;

    private View view2131297017;

    /**
     * Header menu view. The fragment has no field for it, so this is the only reference unbind can
     * use to clear its listener.
     */
    private View view2131296540;

    private View view2131297067;

    private View view2131297056;

    /**
     * Must run on the main thread. Each lookup throws when its id is absent from source, and the
     * typed lookups also throw when the view has another class; the description string names the
     * field or method in that error. A failure partway through leaves the earlier fields already
     * assigned.
     */
    @UiThread
    public HomePageFragment_ViewBinding(final HomePageFragment target, View source) {
        this.target = target;

        target.homepageHeader = Utils.findRequiredViewAsType(source, R.id.homepage_header, "field 'homepageHeader'", FrameLayout.class);
        // Scratch variable reused for each view that needs both a field and a listener. The raw
        // View is needed for the listener and the stored reference, while the field may want a
        // narrower type.
        View view;
        // Looked up as a plain View first and then cast, so the same object serves as the
        // RelativeLayout field, the stored listener view and the click source.
        view = Utils.findRequiredView(source, R.id.homepage_fid_banner, "field 'homepageFidBanner' and method 'clickOnBanner'");
        target.homepageFidBanner = Utils.castView(view, R.id.homepage_fid_banner, "field 'homepageFidBanner'", RelativeLayout.class);
        view2131297007 = view;
        // The debouncing listener drops a click that arrives before the previous one has been
        // handled, so a quick double tap calls clickOnBanner once. The anonymous listener captures
        // target, which is why unbind has to detach it.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickOnBanner();
            }
        });
        // These two are bound as plain View with no cast, so any view class in the layout is
        // accepted.
        target.homepageFidBlack = Utils.findRequiredView(source, R.id.homepage_fid_black, "field 'homepageFidBlack'");
        target.homepageFidPink = Utils.findRequiredView(source, R.id.homepage_fid_pink, "field 'homepageFidPink'");
        target.homepageScheduleSpace = Utils.findRequiredViewAsType(source, R.id.homepage_schedule_space, "field 'homepageScheduleSpace'", ConstraintLayout.class);
        target.homepageMenuLine1 = Utils.findRequiredViewAsType(source, R.id.homepage_menu_line1, "field 'homepageMenuLine1'", LinearLayout.class);
        target.homepageMenuLine2 = Utils.findRequiredViewAsType(source, R.id.homepage_menu_line2, "field 'homepageMenuLine2'", LinearLayout.class);
        target.homepageMenu6 = Utils.findRequiredViewAsType(source, R.id.homepage_menu6, "field 'homepageMenu6'", LinearLayout.class);
        target.homepageScheduleTxt = Utils.findRequiredViewAsType(source, R.id.homepage_schedule_txt, "field 'homepageScheduleTxt'", TextView.class);
        target.homepageFidBannerTxtBase = Utils.findRequiredViewAsType(source, R.id.homepage_fid_banner_txt_base, "field 'homepageFidBannerTxtBase'", TextView.class);
        target.homepageFidBannerLayoutLastEvent = Utils.findRequiredViewAsType(source, R.id.homepage_fid_banner_layout_lastevent, "field 'homepageFidBannerLayoutLastEvent'", RelativeLayout.class);
        target.homepageFidBannerTxtTitle = Utils.findRequiredViewAsType(source, R.id.homepage_fid_banner_txt_title, "field 'homepageFidBannerTxtTitle'", TextView.class);
        target.homepageFidBannerTxtMessage = Utils.findRequiredViewAsType(source, R.id.homepage_fid_banner_txt_message, "field 'homepageFidBannerTxtMessage'", TextView.class);
        target.homepageFidBannerImage = Utils.findRequiredViewAsType(source, R.id.homepage_fid_banner_image, "field 'homepageFidBannerImage'", ImageView.class);
        target.homepageFidBannerImageBase = Utils.findRequiredViewAsType(source, R.id.homepage_fid_banner_image_base, "field 'homepageFidBannerImageBase'", ImageView.class);
        target.homepageScheduleHour = Utils.findRequiredViewAsType(source, R.id.homepage_schedule_hour, "field 'homepageScheduleHour'", TextView.class);
        target.homepageScheduleExceptional = Utils.findRequiredViewAsType(source, R.id.homepage_schedule_exceptional, "field 'homepageScheduleExceptional'", TextView.class);
        target.homepageSchedulesCaption = Utils.findRequiredViewAsType(source, R.id.homepage_schedules_caption, "field 'homepageSchedulesCaption'", TextView.class);
        target.homepageSchedulesCaptionLink = Utils.findRequiredViewAsType(source, R.id.homepage_schedules_caption_link, "field 'homepageSchedulesCaptionLink'", TextView.class);
        target.separorSchedules = Utils.findRequiredView(source, R.id.separator_schedules, "field 'separorSchedules'");
        target.homepageLightGrayGradient = Utils.findRequiredViewAsType(source, R.id.homepage_light_gray_gradient, "field 'homepageLightGrayGradient'", ImageView.class);
        target.homepageBackground = Utils.findRequiredViewAsType(source, R.id.homepage_background, "field 'homepageBackground'", ImageView.class);
        target.carrousselTops = Utils.findRequiredViewAsType(source, R.id.carroussel_top_container, "field 'carrousselTops'", LinearLayout.class);
        target.moreTops = Utils.findRequiredViewAsType(source, R.id.more_top, "field 'moreTops'", LinearLayout.class);
        target.carrousselOffers = Utils.findRequiredViewAsType(source, R.id.carroussel_offers_container, "field 'carrousselOffers'", LinearLayout.class);
        // moreOffers is stored as a plain View, unlike the banner, so no type check happens before
        // its listener is attached.
        view = Utils.findRequiredView(source, R.id.more_offers, "field 'moreOffers' and method 'goToOffersList'");
        target.moreOffers = view;
        view2131297067 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.goToOffersList();
            }
        });
        target.emptyOffers = Utils.findRequiredView(source, R.id.empty_offers, "field 'emptyOffers'");
        target.carrousselNews = Utils.findRequiredViewAsType(source, R.id.carroussel_news_container, "field 'carrousselNews'", LinearLayout.class);
        // moreNews follows the same pattern as moreOffers: a plain View field, a stored reference
        // and a debounced call to goToNewsList.
        view = Utils.findRequiredView(source, R.id.more_news, "field 'moreNews' and method 'goToNewsList'");
        target.moreNews = view;
        view2131297056 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.goToNewsList();
            }
        });
        target.emptyNews = Utils.findRequiredView(source, R.id.empty_news, "field 'emptyNews'");
        target.moviesLayout = Utils.findRequiredView(source, R.id.movies_layout, "field 'moviesLayout'");
        target.offersLayout = Utils.findRequiredView(source, R.id.offers_layout, "field 'offersLayout'");
        target.homeNews = Utils.findRequiredViewAsType(source, R.id.home_news, "field 'homeNews'", TextView.class);
        target.homeNewsEmpty = Utils.findRequiredViewAsType(source, R.id.home_news_empty, "field 'homeNewsEmpty'", TextView.class);
        target.homeTopBrands = Utils.findRequiredViewAsType(source, R.id.home_top_brands, "field 'homeTopBrands'", TextView.class);
        target.homeMovies = Utils.findRequiredViewAsType(source, R.id.home_movies, "field 'homeMovies'", TextView.class);
        target.homeMoviesEmpty = Utils.findRequiredViewAsType(source, R.id.home_movies_empty, "field 'homeMoviesEmpty'", TextView.class);
        target.homePromotions = Utils.findRequiredViewAsType(source, R.id.home_promotions, "field 'homePromotions'", TextView.class);
        target.homePromotionsEmpty = Utils.findRequiredViewAsType(source, R.id.home_promotions_empty, "field 'homePromotionsEmpty'", TextView.class);
        target.news_layout = Utils.findRequiredView(source, R.id.news_layout, "field 'news_layout'");
        target.topLayout = Utils.findRequiredViewAsType(source, R.id.top_layout, "field 'topLayout'", LinearLayout.class);
        target.carrousselMovies = Utils.findRequiredViewAsType(source, R.id.carroussel_movies_container, "field 'carrousselMovies'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.more_movies, "field 'moreMovies' and method 'goToMoviesList'");
        target.moreMovies = view;
        view2131297017 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.goToMoviesList();
            }
        });
        target.emptyMovies = Utils.findRequiredView(source, R.id.empty_movies, "field 'emptyMovies'");
        // version is cast to TextView for its field, and it also calls goToAppInfos on click.
        view = Utils.findRequiredView(source, R.id.version, "field 'version' and method 'goToAppInfos'");
        target.version = Utils.castView(view, R.id.version, "field 'version'", TextView.class);
        view2131297009 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.goToAppInfos();
            }
        });
        // refreshLayout and scrollViewFlags use the app's own widget classes, so the layout must
        // declare those exact types or the cast fails.
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_home, "field 'refreshLayout'", CustomSwipeToRefresh.class);
        target.flagContainer = Utils.findRequiredViewAsType(source, R.id.homepage_language_flag_container, "field 'flagContainer'", LinearLayout.class);
        target.scrollViewFlags = Utils.findRequiredViewAsType(source, R.id.carroussel_flags, "field 'scrollViewFlags'", LockableHorizontalScrollView.class);
        target.homepageHeaderCenterName = Utils.findRequiredViewAsType(source, R.id.homepage_header_center_name, "field 'homepageHeaderCenterName'", TextView.class);
        // Header menu is bound only for its click; no fragment field receives it.
        view = Utils.findRequiredView(source, R.id.homepage_header_menu, "method 'goToCenterInfo'");
        view2131296540 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.goToCenterInfo();
            }
        });
    }

    /**
     * Subclasses that override this must call super. The order matters: it reads and nulls
     * this.target first so a second call hits the guard, then clears every fragment field, then
     * detaches the listeners through the binding's own view references.
     */
    @Override
    @CallSuper
    public void unbind() {
        HomePageFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling each field leaves the fragment with no references to this layout's views; code
        // that reads them after unbind sees null.
        target.homepageHeader = null;
        target.homepageFidBanner = null;
        target.homepageFidBlack = null;
        target.homepageFidPink = null;
        target.homepageScheduleSpace = null;
        target.homepageMenuLine1 = null;
        target.homepageMenuLine2 = null;
        target.homepageMenu6 = null;
        target.homepageScheduleTxt = null;
        target.homepageFidBannerTxtBase = null;
        target.homepageFidBannerLayoutLastEvent = null;
        target.homepageFidBannerTxtTitle = null;
        target.homepageFidBannerTxtMessage = null;
        target.homepageFidBannerImage = null;
        target.homepageFidBannerImageBase = null;
        target.homepageScheduleHour = null;
        target.homepageScheduleExceptional = null;
        target.homepageSchedulesCaption = null;
        target.homepageSchedulesCaptionLink = null;
        target.separorSchedules = null;
        target.homepageLightGrayGradient = null;
        target.homepageBackground = null;
        target.carrousselTops = null;
        target.moreTops = null;
        target.carrousselOffers = null;
        target.moreOffers = null;
        target.emptyOffers = null;
        target.carrousselNews = null;
        target.moreNews = null;
        target.emptyNews = null;
        target.moviesLayout = null;
        target.offersLayout = null;
        target.homeNews = null;
        target.homeNewsEmpty = null;
        target.homeTopBrands = null;
        target.homeMovies = null;
        target.homeMoviesEmpty = null;
        target.homePromotions = null;
        target.homePromotionsEmpty = null;
        target.news_layout = null;
        target.topLayout = null;
        target.carrousselMovies = null;
        target.moreMovies = null;
        target.emptyMovies = null;
        target.version = null;
        target.refreshLayout = null;
        target.flagContainer = null;
        target.scrollViewFlags = null;
        target.homepageHeaderCenterName = null;

        // Setting the listener to null removes the anonymous listener, and with it the captured
        // fragment, from each view. The view field is then nulled so the binding holds no view
        // either.
        view2131297007.setOnClickListener(null);
        view2131297007 = null;
        view2131297067.setOnClickListener(null);
        view2131297067 = null;
        view2131297056.setOnClickListener(null);
        view2131297056 = null;
        view2131297017.setOnClickListener(null);
        view2131297017 = null;
        view2131297009.setOnClickListener(null);
        view2131297009 = null;
        view2131296540.setOnClickListener(null);
        view2131296540 = null;
    }
}
