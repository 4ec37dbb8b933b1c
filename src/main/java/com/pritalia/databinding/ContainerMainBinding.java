/*
 * Exposes the views of the container_main layout as typed public final fields and offers static
 * factories that inflate that layout or attach to a view already inflated from it. Each factory
 * ends in ViewDataBinding's inflateInternal or bind with R.layout.container_main, falling back to
 * DataBindingUtil's default component when none is given. ContainerMainBindingImpl calls the
 * protected constructor with views taken from its bindings array, and the fields are then fixed
 * for the life of the binding.
 */
package com.pritalia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pritalia.R;
import com.pritalia.ui.widget.CustomBottomNavigationView;
import com.pritalia.ui.widget.Toolbar;

@SuppressWarnings("unchecked")
public abstract class ContainerMainBinding extends ViewDataBinding {
  @NonNull
  public final ImageView blurImage;

  @NonNull
  public final LinearLayout bookmarkedBanner;

  @NonNull
  public final TextView bookmarkedBannerLabel;

  @NonNull
  public final ImageView chevronNotif;

  /**
   * RelativeLayout from slot 1 in ContainerMainBindingImpl, one level below the root held by
   * drawerLayout.
   */
  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final FrameLayout containerContent;

  @NonNull
  public final RelativeLayout containerMainLayout;

  /**
   * This is com.pritalia.ui.widget.Toolbar from the imports, not the platform or AndroidX Toolbar,
   * so code expecting those types cannot take this field.
   */
  @NonNull
  public final Toolbar containerToolbar;

  /**
   * Despite its name this is a RelativeLayout, and it is the root of the tree, taken from slot 0
   * in ContainerMainBindingImpl.
   */
  @NonNull
  public final RelativeLayout drawerLayout;

  @NonNull
  public final ProgressBar loader;

  /**
   * Typed as plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View loginIncitation;

  @NonNull
  public final LinearLayout mapBannerClickStore;

  @NonNull
  public final ImageView mapBannerClickStoreCross;

  @NonNull
  public final TextView mapBannerClickStoreLabel;

  @NonNull
  public final LinearLayout noticesBanner;

  /**
   * The only ImageButton among the fields; the other image fields are plain ImageView.
   */
  @NonNull
  public final ImageButton noticesBannerCloseBtn;

  @NonNull
  public final TextView noticesBannerDetails;

  @NonNull
  public final ImageView noticesBannerImage;

  @NonNull
  public final TextView noticesBannerTitle;

  @NonNull
  public final LinearLayout notification;

  @NonNull
  public final ImageView notificationImage;

  @NonNull
  public final TextView notificationSubtitle;

  @NonNull
  public final TextView notificationTitle;

  /**
   * Custom bottom navigation widget from com.pritalia.ui.widget, kept as that type so its own
   * methods can be called directly.
   */
  @NonNull
  public final CustomBottomNavigationView tabBar;

  @NonNull
  public final RelativeLayout toolbarLayout;

  @NonNull
  public final ImageView toolbarLogo;

  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final RelativeLayout tutoAnimationContainer;

  @NonNull
  public final ImageView tutoBalls;

  @NonNull
  public final TextView tutoBody;

  @NonNull
  public final ImageView tutoClose;

  @NonNull
  public final FrameLayout tutoContainerHomepage;

  @NonNull
  public final TextView tutoCta;

  @NonNull
  public final ImageView tutoImage;

  @NonNull
  public final TextView tutoTitle;

  /**
   * Parameters follow the alphabetical field order one to one, and ContainerMainBindingImpl
   * supplies them by position, so adding or reordering one needs the matching change there;
   * _localFieldCount goes to ViewDataBinding, and the subclass passes 0.
   */
  protected ContainerMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView blurImage, LinearLayout bookmarkedBanner, TextView bookmarkedBannerLabel,
      ImageView chevronNotif, RelativeLayout container, FrameLayout containerContent,
      RelativeLayout containerMainLayout, Toolbar containerToolbar, RelativeLayout drawerLayout,
      ProgressBar loader, View loginIncitation, LinearLayout mapBannerClickStore,
      ImageView mapBannerClickStoreCross, TextView mapBannerClickStoreLabel,
      LinearLayout noticesBanner, ImageButton noticesBannerCloseBtn,
      TextView noticesBannerDetails, ImageView noticesBannerImage, TextView noticesBannerTitle,
      LinearLayout notification, ImageView notificationImage, TextView notificationSubtitle,
      TextView notificationTitle, CustomBottomNavigationView tabBar, RelativeLayout toolbarLayout,
      ImageView toolbarLogo, TextView toolbarTitle, RelativeLayout tutoAnimationContainer,
      ImageView tutoBalls, TextView tutoBody, ImageView tutoClose,
      FrameLayout tutoContainerHomepage, TextView tutoCta, ImageView tutoImage,
      TextView tutoTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.blurImage = blurImage;
    this.bookmarkedBanner = bookmarkedBanner;
    this.bookmarkedBannerLabel = bookmarkedBannerLabel;
    this.chevronNotif = chevronNotif;
    this.container = container;
    this.containerContent = containerContent;
    this.containerMainLayout = containerMainLayout;
    this.containerToolbar = containerToolbar;
    this.drawerLayout = drawerLayout;
    this.loader = loader;
    this.loginIncitation = loginIncitation;
    this.mapBannerClickStore = mapBannerClickStore;
    this.mapBannerClickStoreCross = mapBannerClickStoreCross;
    this.mapBannerClickStoreLabel = mapBannerClickStoreLabel;
    this.noticesBanner = noticesBanner;
    this.noticesBannerCloseBtn = noticesBannerCloseBtn;
    this.noticesBannerDetails = noticesBannerDetails;
    this.noticesBannerImage = noticesBannerImage;
    this.noticesBannerTitle = noticesBannerTitle;
    this.notification = notification;
    this.notificationImage = notificationImage;
    this.notificationSubtitle = notificationSubtitle;
    this.notificationTitle = notificationTitle;
    this.tabBar = tabBar;
    this.toolbarLayout = toolbarLayout;
    this.toolbarLogo = toolbarLogo;
    this.toolbarTitle = toolbarTitle;
    this.tutoAnimationContainer = tutoAnimationContainer;
    this.tutoBalls = tutoBalls;
    this.tutoBody = tutoBody;
    this.tutoClose = tutoClose;
    this.tutoContainerHomepage = tutoContainerHomepage;
    this.tutoCta = tutoCta;
    this.tutoImage = tutoImage;
    this.tutoTitle = tutoTitle;
  }

  /**
   * Uses the default component; root and attachToRoot act as in LayoutInflater.inflate, so true
   * adds the new tree to root and false uses root only for layout params.
   */
  @NonNull
  public static ContainerMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes an explicit component; this and the two-argument component overload are the only places
   * here that name R.layout.container_main for inflating.
   */
  @Deprecated
  @NonNull
  public static ContainerMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ContainerMainBinding>inflateInternal(inflater, R.layout.container_main, root, attachToRoot, component);
  }

  /**
   * Passes no parent, so the returned root has no layout params until it is added to a container.
   */
  @NonNull
  public static ContainerMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Hands inflateInternal a null root and false for attaching, matching the no-parent overload
   * above.
   */
  @Deprecated
  @NonNull
  public static ContainerMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ContainerMainBinding>inflateInternal(inflater, R.layout.container_main, null, false, component);
  }

  /**
   * Wraps a view already inflated from R.layout.container_main instead of inflating a new one.
   */
  public static ContainerMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ContainerMainBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind returns the general ViewDataBinding type, hence the cast.
    return (ContainerMainBinding)bind(component, view, R.layout.container_main);
  }
}
