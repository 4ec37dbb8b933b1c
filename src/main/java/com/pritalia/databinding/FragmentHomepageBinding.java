/*
 * Holds typed references to the views of the fragment_homepage layout and offers static factories
 * that either inflate that layout or bind a view that already holds it. Every factory ends in
 * ViewDataBinding.inflateInternal or bind with R.layout.fragment_homepage.
 * FragmentHomepageBindingImpl, below, is the subclass that locates each view and hands them all to
 * the protected constructor. It also applies the string-keyed styles. The fields are final and are
 * set once in that constructor, so callers can read them as soon as inflate or bind returns.
 */
package com.pritalia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pritalia.R;
import com.pritalia.ui.widget.CustomSwipeToRefresh;
import com.pritalia.ui.widget.LockableHorizontalScrollView;

public abstract class FragmentHomepageBinding extends ViewDataBinding {
  /**
   * Gets the logo drawable through setHomePageLogo each time the subclass runs its bindings with
   * bit 0 dirty. It sits at binding slot 3, which is a tagged view rather than one found by id.
   */
  @NonNull
  public final ImageView appHomeLogo;

  /**
   * The subclass finds this one by R.id.carroussel_flags at slot 57, next to
   * homepageLanguageFlagContainer at slot 58.
   */
  @NonNull
  public final LockableHorizontalScrollView carrousselFlags;

  /**
   * Each of the four HorizontalScrollView carousels (movies, news, offers, top) pairs with the
   * LinearLayout container field that follows it. Both are found by id, for example
   * carroussel_movies at slot 52 and carroussel_movies_container at slot 53.
   */
  @NonNull
  public final HorizontalScrollView carrousselMovies;

  @NonNull
  public final LinearLayout carrousselMoviesContainer;

  @NonNull
  public final HorizontalScrollView carrousselNews;

  @NonNull
  public final LinearLayout carrousselNewsContainer;

  @NonNull
  public final HorizontalScrollView carrousselOffers;

  @NonNull
  public final LinearLayout carrousselOffersContainer;

  @NonNull
  public final HorizontalScrollView carrousselTop;

  @NonNull
  public final LinearLayout carrousselTopContainer;

  /**
   * There are empty-state layouts for movies, news and offers but none for top. Nothing in these
   * files changes their visibility, so the code holding the binding decides when they show.
   */
  @NonNull
  public final LinearLayout emptyMovies;

  @NonNull
  public final LinearLayout emptyNews;

  @NonNull
  public final LinearLayout emptyOffers;

  /**
   * homeMovies, homeNews, homePromotions and homeTopBrands are the four titles styled with the
   * "carousel_title" key. The matching *Empty text views are only located by id and get no style
   * here.
   */
  @NonNull
  public final TextView homeMovies;

  @NonNull
  public final TextView homeMoviesEmpty;

  @NonNull
  public final TextView homeNews;

  @NonNull
  public final TextView homeNewsEmpty;

  @NonNull
  public final TextView homePromotions;

  @NonNull
  public final TextView homePromotionsEmpty;

  @NonNull
  public final TextView homeTopBrands;

  /**
   * Found by id at slot 15 and never touched by the subclass's bindings.
   */
  @NonNull
  public final ImageView homepageBackground;

  @NonNull
  public final ImageView homepageChevronBanner;

  @NonNull
  public final RelativeLayout homepageFidBanner;

  @NonNull
  public final ImageView homepageFidBannerImage;

  @NonNull
  public final ImageView homepageFidBannerImageBase;

  @NonNull
  public final RelativeLayout homepageFidBannerLayoutLastevent;

  @NonNull
  public final TextView homepageFidBannerTxtBase;

  @NonNull
  public final TextView homepageFidBannerTxtMessage;

  @NonNull
  public final TextView homepageFidBannerTxtTitle;

  /**
   * homepageFidBlack and homepageFidPink are typed as plain View, so anything beyond View methods
   * needs a cast.
   */
  @NonNull
  public final View homepageFidBlack;

  @NonNull
  public final View homepageFidPink;

  /**
   * On each full rebind its visibility is set by setVisibility with a fixed string key.
   */
  @NonNull
  public final ImageView homepageFidWestfield;

  /**
   * A FrameLayout found by id at slot 14. Unlike homepageHeaderMenu and homepageHeaderCenterName,
   * it gets no dynamic style.
   */
  @NonNull
  public final FrameLayout homepageHeader;

  @NonNull
  public final TextView homepageHeaderCenterName;

  /**
   * Receives the "home_banner" background, the same key as homepageLightGrayGradient, so both
   * change together.
   */
  @NonNull
  public final RelativeLayout homepageHeaderMenu;

  @NonNull
  public final LinearLayout homepageLanguageFlagContainer;

  @NonNull
  public final ImageView homepageLightGrayGradient;

  @NonNull
  public final LinearLayout homepageMenu6;

  @NonNull
  public final LinearLayout homepageMenuLine1;

  @NonNull
  public final LinearLayout homepageMenuLine2;

  /**
   * Of the schedule views, only homepageScheduleHour and homepageScheduleTxt are styled, each with
   * its own key. The exceptional text, the captions and the space are just located by id.
   */
  @NonNull
  public final TextView homepageScheduleExceptional;

  @NonNull
  public final TextView homepageScheduleHour;

  @NonNull
  public final ConstraintLayout homepageScheduleSpace;

  @NonNull
  public final TextView homepageScheduleTxt;

  @NonNull
  public final TextView homepageSchedulesCaption;

  @NonNull
  public final TextView homepageSchedulesCaptionLink;

  /**
   * The scroll view that holds the page content, found by id at slot 13.
   */
  @NonNull
  public final ScrollView homepageScrollview;

  /**
   * moreMovies, moreNews, moreOffers and moreTop are the per-carousel "more" layouts. Each sits
   * one slot after its section layout, for example offers_layout at 34 and more_offers at 35.
   */
  @NonNull
  public final LinearLayout moreMovies;

  @NonNull
  public final LinearLayout moreNews;

  @NonNull
  public final LinearLayout moreOffers;

  @NonNull
  public final LinearLayout moreTop;

  @NonNull
  public final LinearLayout moviesLayout;

  @NonNull
  public final LinearLayout newsLayout;

  @NonNull
  public final LinearLayout offersLayout;

  /**
   * Found by id at slot 12, the lowest id-mapped slot, and cast to the app's own swipe-to-refresh
   * type.
   */
  @NonNull
  public final CustomSwipeToRefresh refreshHome;

  @NonNull
  public final View separatorSchedules;

  @NonNull
  public final LinearLayout topLayout;

  /**
   * Found by id at slot 56. Its text is not set by any binding here.
   */
  @NonNull
  public final TextView version;

  /**
   * Arguments must come in the same order as the fields. Many share a type such as LinearLayout or
   * TextView, so a swapped argument in the subclass still compiles and silently wires the wrong
   * view. _localFieldCount is the number of observable fields the base class tracks, and the
   * subclass passes 0.
   */
  protected FragmentHomepageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView appHomeLogo, LockableHorizontalScrollView carrousselFlags,
      HorizontalScrollView carrousselMovies, LinearLayout carrousselMoviesContainer,
      HorizontalScrollView carrousselNews, LinearLayout carrousselNewsContainer,
      HorizontalScrollView carrousselOffers, LinearLayout carrousselOffersContainer,
      HorizontalScrollView carrousselTop, LinearLayout carrousselTopContainer,
      LinearLayout emptyMovies, LinearLayout emptyNews, LinearLayout emptyOffers,
      TextView homeMovies, TextView homeMoviesEmpty, TextView homeNews, TextView homeNewsEmpty,
      TextView homePromotions, TextView homePromotionsEmpty, TextView homeTopBrands,
      ImageView homepageBackground, ImageView homepageChevronBanner,
      RelativeLayout homepageFidBanner, ImageView homepageFidBannerImage,
      ImageView homepageFidBannerImageBase, RelativeLayout homepageFidBannerLayoutLastevent,
      TextView homepageFidBannerTxtBase, TextView homepageFidBannerTxtMessage,
      TextView homepageFidBannerTxtTitle, View homepageFidBlack, View homepageFidPink,
      ImageView homepageFidWestfield, FrameLayout homepageHeader, TextView homepageHeaderCenterName,
      RelativeLayout homepageHeaderMenu, LinearLayout homepageLanguageFlagContainer,
      ImageView homepageLightGrayGradient, LinearLayout homepageMenu6,
      LinearLayout homepageMenuLine1, LinearLayout homepageMenuLine2,
      TextView homepageScheduleExceptional, TextView homepageScheduleHour,
      ConstraintLayout homepageScheduleSpace, TextView homepageScheduleTxt,
      TextView homepageSchedulesCaption, TextView homepageSchedulesCaptionLink,
      ScrollView homepageScrollview, LinearLayout moreMovies, LinearLayout moreNews,
      LinearLayout moreOffers, LinearLayout moreTop, LinearLayout moviesLayout,
      LinearLayout newsLayout, LinearLayout offersLayout, CustomSwipeToRefresh refreshHome,
      View separatorSchedules, LinearLayout topLayout, TextView version) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appHomeLogo = appHomeLogo;
    this.carrousselFlags = carrousselFlags;
    this.carrousselMovies = carrousselMovies;
    this.carrousselMoviesContainer = carrousselMoviesContainer;
    this.carrousselNews = carrousselNews;
    this.carrousselNewsContainer = carrousselNewsContainer;
    this.carrousselOffers = carrousselOffers;
    this.carrousselOffersContainer = carrousselOffersContainer;
    this.carrousselTop = carrousselTop;
    this.carrousselTopContainer = carrousselTopContainer;
    this.emptyMovies = emptyMovies;
    this.emptyNews = emptyNews;
    this.emptyOffers = emptyOffers;
    this.homeMovies = homeMovies;
    this.homeMoviesEmpty = homeMoviesEmpty;
    this.homeNews = homeNews;
    this.homeNewsEmpty = homeNewsEmpty;
    this.homePromotions = homePromotions;
    this.homePromotionsEmpty = homePromotionsEmpty;
    this.homeTopBrands = homeTopBrands;
    this.homepageBackground = homepageBackground;
    this.homepageChevronBanner = homepageChevronBanner;
    this.homepageFidBanner = homepageFidBanner;
    this.homepageFidBannerImage = homepageFidBannerImage;
    this.homepageFidBannerImageBase = homepageFidBannerImageBase;
    this.homepageFidBannerLayoutLastevent = homepageFidBannerLayoutLastevent;
    this.homepageFidBannerTxtBase = homepageFidBannerTxtBase;
    this.homepageFidBannerTxtMessage = homepageFidBannerTxtMessage;
    this.homepageFidBannerTxtTitle = homepageFidBannerTxtTitle;
    this.homepageFidBlack = homepageFidBlack;
    this.homepageFidPink = homepageFidPink;
    this.homepageFidWestfield = homepageFidWestfield;
    this.homepageHeader = homepageHeader;
    this.homepageHeaderCenterName = homepageHeaderCenterName;
    this.homepageHeaderMenu = homepageHeaderMenu;
    this.homepageLanguageFlagContainer = homepageLanguageFlagContainer;
    this.homepageLightGrayGradient = homepageLightGrayGradient;
    this.homepageMenu6 = homepageMenu6;
    this.homepageMenuLine1 = homepageMenuLine1;
    this.homepageMenuLine2 = homepageMenuLine2;
    this.homepageScheduleExceptional = homepageScheduleExceptional;
    this.homepageScheduleHour = homepageScheduleHour;
    this.homepageScheduleSpace = homepageScheduleSpace;
    this.homepageScheduleTxt = homepageScheduleTxt;
    this.homepageSchedulesCaption = homepageSchedulesCaption;
    this.homepageSchedulesCaptionLink = homepageSchedulesCaptionLink;
    this.homepageScrollview = homepageScrollview;
    this.moreMovies = moreMovies;
    this.moreNews = moreNews;
    this.moreOffers = moreOffers;
    this.moreTop = moreTop;
    this.moviesLayout = moviesLayout;
    this.newsLayout = newsLayout;
    this.offersLayout = offersLayout;
    this.refreshHome = refreshHome;
    this.separatorSchedules = separatorSchedules;
    this.topLayout = topLayout;
    this.version = version;
  }

  /**
   * Uses the default binding component. With attachToRoot true the inflated tree is added to root;
   * with false, root only supplies layout params.
   */
  @NonNull
  public static FragmentHomepageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component is typed as Object and passed straight to inflateInternal along with this
   * layout's id.
   */
  @Deprecated
  @NonNull
  public static FragmentHomepageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentHomepageBinding>inflateInternal(inflater, R.layout.fragment_homepage, root, attachToRoot, component);
  }

  /**
   * There is no parent here, so the returned tree is detached and the caller must add it to a
   * container.
   */
  @NonNull
  public static FragmentHomepageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentHomepageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentHomepageBinding>inflateInternal(inflater, R.layout.fragment_homepage, null, false, component);
  }

  /**
   * For a view that already holds the inflated fragment_homepage hierarchy. The view passed must
   * be that layout's root.
   */
  public static FragmentHomepageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentHomepageBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind is untyped, so the result is cast to this class.
    return (FragmentHomepageBinding)bind(component, view, R.layout.fragment_homepage);
  }
}
