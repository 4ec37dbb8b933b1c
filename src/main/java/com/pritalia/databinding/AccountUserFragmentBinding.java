/*
 * Exposes the views of the account_user_fragment layout as public final fields, plus one bindable
 * User slot, and offers static factories that inflate that layout or attach to an already inflated
 * one. Every inflate and bind overload ends in ViewDataBinding.inflateInternal or bind with
 * R.layout.account_user_fragment. The data binding runtime then creates the concrete binding for
 * that layout, and its constructor hands each resolved view up to the protected constructor here.
 * Callers receive the type declared here, while the view lookup, the setUser behaviour and the
 * bind pass live in the subclass.
 */
package com.pritalia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;
import com.pritalia.R;
import com.pritalia.datas.bean.User;
import com.pritalia.ui.component.ArcProgress;

/**
 * Abstract because setUser has no body here. Instances come from the static factories below or
 * from a subclass, since the constructor is protected.
 */
public abstract class AccountUserFragmentBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout accountContainer;

  /**
   * Typed only as View, so callers get just the View methods on it unless they cast.
   */
  @NonNull
  public final View accountErrorServer;

  @NonNull
  public final LinearLayout accountMenuLine1;

  @NonNull
  public final LinearLayout accountMenuLine2;

  @NonNull
  public final TextView accountPro;

  /**
   * The layout root: the subclass fills this from slot 0 of its mapped view array.
   */
  @NonNull
  public final ScrollView accountScroll;

  @NonNull
  public final CardView accountTemptingBlock;

  @NonNull
  public final LinearLayout accountTemptingCtaContainer2Options;

  @NonNull
  public final TextView accountTemptingCtaDismiss;

  @NonNull
  public final TextView accountTemptingCtaValidate;

  @NonNull
  public final TextView accountTemptingCtaValidateSolo;

  @NonNull
  public final TextView accountTemptingDescription;

  @NonNull
  public final LinearLayout accountTemptingFormContainer;

  @NonNull
  public final ImageView accountTemptingIcon;

  @NonNull
  public final EditText accountTemptingLicensePlate;

  @NonNull
  public final TextInputLayout accountTemptingLicensePlatePlaceholder;

  @NonNull
  public final TextView accountTemptingTitle;

  @NonNull
  public final LinearLayout accountTemptingTitleContainer;

  /**
   * Declared with the app's own ArcProgress type, so the layout must place that class at this
   * view. Any other class there makes the subclass's cast throw ClassCastException while the
   * binding is being constructed.
   */
  @NonNull
  public final ArcProgress arcProgress;

  @NonNull
  public final ImageView backgroundPro;

  @NonNull
  public final Button btnRewardEnroll;

  @NonNull
  public final TextView cardNumber;

  @NonNull
  public final TextView centerName;

  @NonNull
  public final RelativeLayout codeBarContainer;

  @NonNull
  public final CardView containerPassPremium;

  @NonNull
  public final RelativeLayout containerPassRelative;

  @NonNull
  public final ImageView dataMatrix;

  @NonNull
  public final LinearLayout enlargeCodebar;

  @NonNull
  public final RelativeLayout gaugeContainer;

  @NonNull
  public final ImageView homepageChevronBanner;

  @NonNull
  public final ImageView homepageFidBannerImage;

  @NonNull
  public final ImageView homepageFidBannerImageBase;

  @NonNull
  public final ImageView homepageFidWestfield;

  @NonNull
  public final CardView pointsContainerBasic;

  @NonNull
  public final CardView pointsContainerPremium;

  @NonNull
  public final RelativeLayout premiumAccountFidBanner;

  @NonNull
  public final TextView premiumAccountFidBannerTxt;

  @NonNull
  public final View premiumAccountFidPink;

  @NonNull
  public final TextView premiumPointsForCashback;

  @NonNull
  public final TextView premiumUnlockPurchase;

  @NonNull
  public final TextView textEnlarge;

  @NonNull
  public final TextView textLinkSeeMore;

  @NonNull
  public final TextView textRewardAmount;

  @NonNull
  public final TextView textRewardDescription;

  @NonNull
  public final TextView textRewardInvitation;

  @NonNull
  public final TextView titlePointsBasic;

  @NonNull
  public final TextView titlePointsPremium;

  @NonNull
  public final RelativeLayout unlockedGaugeContainer;

  @NonNull
  public final TextView userName;

  @Bindable
  protected User mUser;

  /**
   * Takes the binding component, the root view and the count of locally observed fields for the
   * base class, then one argument per view field in alphabetical field order. Many arguments share
   * a type, such as the TextViews, so a caller that swaps two of them still compiles but binds the
   * wrong views.
   */
  protected AccountUserFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout accountContainer, View accountErrorServer, LinearLayout accountMenuLine1,
      LinearLayout accountMenuLine2, TextView accountPro, ScrollView accountScroll,
      CardView accountTemptingBlock, LinearLayout accountTemptingCtaContainer2Options,
      TextView accountTemptingCtaDismiss, TextView accountTemptingCtaValidate,
      TextView accountTemptingCtaValidateSolo, TextView accountTemptingDescription,
      LinearLayout accountTemptingFormContainer, ImageView accountTemptingIcon,
      EditText accountTemptingLicensePlate,
      TextInputLayout accountTemptingLicensePlatePlaceholder, TextView accountTemptingTitle,
      LinearLayout accountTemptingTitleContainer, ArcProgress arcProgress, ImageView backgroundPro,
      Button btnRewardEnroll, TextView cardNumber, TextView centerName,
      RelativeLayout codeBarContainer, CardView containerPassPremium,
      RelativeLayout containerPassRelative, ImageView dataMatrix, LinearLayout enlargeCodebar,
      RelativeLayout gaugeContainer, ImageView homepageChevronBanner,
      ImageView homepageFidBannerImage, ImageView homepageFidBannerImageBase,
      ImageView homepageFidWestfield, CardView pointsContainerBasic, CardView pointsContainerPremium,
      RelativeLayout premiumAccountFidBanner, TextView premiumAccountFidBannerTxt,
      View premiumAccountFidPink, TextView premiumPointsForCashback, TextView premiumUnlockPurchase,
      TextView textEnlarge, TextView textLinkSeeMore, TextView textRewardAmount,
      TextView textRewardDescription, TextView textRewardInvitation, TextView titlePointsBasic,
      TextView titlePointsPremium, RelativeLayout unlockedGaugeContainer, TextView userName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.accountContainer = accountContainer;
    this.accountErrorServer = accountErrorServer;
    this.accountMenuLine1 = accountMenuLine1;
    this.accountMenuLine2 = accountMenuLine2;
    this.accountPro = accountPro;
    this.accountScroll = accountScroll;
    this.accountTemptingBlock = accountTemptingBlock;
    this.accountTemptingCtaContainer2Options = accountTemptingCtaContainer2Options;
    this.accountTemptingCtaDismiss = accountTemptingCtaDismiss;
    this.accountTemptingCtaValidate = accountTemptingCtaValidate;
    this.accountTemptingCtaValidateSolo = accountTemptingCtaValidateSolo;
    this.accountTemptingDescription = accountTemptingDescription;
    this.accountTemptingFormContainer = accountTemptingFormContainer;
    this.accountTemptingIcon = accountTemptingIcon;
    this.accountTemptingLicensePlate = accountTemptingLicensePlate;
    this.accountTemptingLicensePlatePlaceholder = accountTemptingLicensePlatePlaceholder;
    this.accountTemptingTitle = accountTemptingTitle;
    this.accountTemptingTitleContainer = accountTemptingTitleContainer;
    this.arcProgress = arcProgress;
    this.backgroundPro = backgroundPro;
    this.btnRewardEnroll = btnRewardEnroll;
    this.cardNumber = cardNumber;
    this.centerName = centerName;
    this.codeBarContainer = codeBarContainer;
    this.containerPassPremium = containerPassPremium;
    this.containerPassRelative = containerPassRelative;
    this.dataMatrix = dataMatrix;
    this.enlargeCodebar = enlargeCodebar;
    this.gaugeContainer = gaugeContainer;
    this.homepageChevronBanner = homepageChevronBanner;
    this.homepageFidBannerImage = homepageFidBannerImage;
    this.homepageFidBannerImageBase = homepageFidBannerImageBase;
    this.homepageFidWestfield = homepageFidWestfield;
    this.pointsContainerBasic = pointsContainerBasic;
    this.pointsContainerPremium = pointsContainerPremium;
    this.premiumAccountFidBanner = premiumAccountFidBanner;
    this.premiumAccountFidBannerTxt = premiumAccountFidBannerTxt;
    this.premiumAccountFidPink = premiumAccountFidPink;
    this.premiumPointsForCashback = premiumPointsForCashback;
    this.premiumUnlockPurchase = premiumUnlockPurchase;
    this.textEnlarge = textEnlarge;
    this.textLinkSeeMore = textLinkSeeMore;
    this.textRewardAmount = textRewardAmount;
    this.textRewardDescription = textRewardDescription;
    this.textRewardInvitation = textRewardInvitation;
    this.titlePointsBasic = titlePointsBasic;
    this.titlePointsPremium = titlePointsPremium;
    this.unlockedGaugeContainer = unlockedGaugeContainer;
    this.userName = userName;
  }

  /**
   * Abstract so the subclass decides what happens when a new User arrives; getUser returns
   * whatever that implementation last stored in mUser.
   */
  public abstract void setUser(@Nullable User user);

  /**
   * Returns null before any setUser call and after setUser(null).
   */
  @Nullable
  public User getUser() {
    return mUser;
  }

  /**
   * Uses the default component held by DataBindingUtil. With attachToRoot true the inflated views
   * are added to root; with false, root only supplies layout parameters and the caller attaches
   * getRoot() itself.
   */
  @NonNull
  public static AccountUserFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Lets the caller pass an explicit binding component; the non-deprecated overloads funnel into
   * this method or its no-root sibling with the default component. The layout id passed here must
   * match the one used in the no-root overload and in bind, or the factories would build different
   * layouts.
   */
  @Deprecated
  @NonNull
  public static AccountUserFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AccountUserFragmentBinding>inflateInternal(inflater, R.layout.account_user_fragment, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent: the default component is forwarded to the overload below, which
   * passes a null root and attachToRoot false.
   */
  @NonNull
  public static AccountUserFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AccountUserFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AccountUserFragmentBinding>inflateInternal(inflater, R.layout.account_user_fragment, null, false, component);
  }

  /**
   * Wraps a view that was already inflated instead of inflating a new one. The lookup is keyed by
   * account_user_fragment, so the view must come from that layout.
   */
  public static AccountUserFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AccountUserFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind returns a general ViewDataBinding, so the cast narrows it to this type and
    // throws ClassCastException if a binding of another class comes back.
    return (AccountUserFragmentBinding)bind(component, view, R.layout.account_user_fragment);
  }
}
