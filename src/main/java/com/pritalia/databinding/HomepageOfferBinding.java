/*
 * Holds typed references to the seven named views of the homepage_offer layout and creates its
 * binding, either by inflating the layout or by binding a view already inflated from it. All
 * inflate and bind overloads end in ViewDataBinding's inflateInternal or bind with
 * R.layout.homepage_offer, and the shorter forms pass DataBindingUtil's default component. The
 * Impl subclass constructor fills the final fields once and chooses the mapped slot for each.
 */
package com.pritalia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pritalia.R;

/**
 * Binding for homepage_offer, one offer card of the homepage carousel. HomePageFragment fills the
 * views itself; the binding only styles the texts.
 */
public abstract class HomepageOfferBinding extends ViewDataBinding {
  @NonNull
  public final ImageView offerBookmark;

  @NonNull
  public final TextView offerDescription;

  @NonNull
  public final ImageView offerFidPicto;

  @NonNull
  public final TextView offerFidText;

  @NonNull
  public final TextView offerSticker;

  /**
   * The title, description and fid text are the three fields the Impl subclass styles; the sticker
   * text only gets a reference.
   */
  @NonNull
  public final TextView offerTitle;

  @NonNull
  public final ImageView offerVisual;

  /**
   * Parameters follow the field order (alphabetical); the subclass passes the views from its
   * bindings array in the same order.
   */
  protected HomepageOfferBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView offerBookmark, TextView offerDescription, ImageView offerFidPicto,
      TextView offerFidText, TextView offerSticker, TextView offerTitle, ImageView offerVisual) {
    super(_bindingComponent, _root, _localFieldCount);
    this.offerBookmark = offerBookmark;
    this.offerDescription = offerDescription;
    this.offerFidPicto = offerFidPicto;
    this.offerFidText = offerFidText;
    this.offerSticker = offerSticker;
    this.offerTitle = offerTitle;
    this.offerVisual = offerVisual;
  }

  /**
   * With a parent, LayoutInflater takes the layout params for the card root from that parent;
   * attachToRoot true also adds the card to it.
   */
  @NonNull
  public static HomepageOfferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HomepageOfferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HomepageOfferBinding>inflateInternal(inflater, R.layout.homepage_offer, root, attachToRoot, component);
  }

  @NonNull
  public static HomepageOfferBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HomepageOfferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Without a parent, the card root's layout_* attributes are not applied at inflation.
    return ViewDataBinding.<HomepageOfferBinding>inflateInternal(inflater, R.layout.homepage_offer, null, false, component);
  }

  /**
   * Only valid for a view inflated from homepage_offer.
   */
  public static HomepageOfferBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomepageOfferBinding bind(@NonNull View view, @Nullable Object component) {
    // Resolves to ViewDataBinding's static bind with this layout's id and narrows the result to
    // this type.
    return (HomepageOfferBinding)bind(component, view, R.layout.homepage_offer);
  }
}
