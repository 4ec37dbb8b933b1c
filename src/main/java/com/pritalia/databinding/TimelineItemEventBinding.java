/*
 * Declares the typed view holder for the timeline_item_event layout. It holds twelve non-null
 * views and no bindable variables: a card with an image, type and title texts, a row of two button
 * texts with a separator, a bookmark image, and a block with its own image and text. Static
 * inflate and bind factories pass the layout id to ViewDataBinding, and the runtime returns the
 * concrete subclass that fills these fields. Callers use the views directly, since the binding
 * sets no values on them.
 */
package com.pritalia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pritalia.R;

public abstract class TimelineItemEventBinding extends ViewDataBinding {
  @NonNull
  public final CardView actuItem;

  @NonNull
  public final TextView actuItemButton1;

  @NonNull
  public final TextView actuItemButton2;

  @NonNull
  public final LinearLayout actuItemButtons;

  /**
   * Typed as plain View, so the separator can be any view kind in the layout.
   */
  @NonNull
  public final View actuItemButtonsSeparator;

  @NonNull
  public final ImageView actuItemIv;

  @NonNull
  public final TextView actuItemTxtTitle;

  @NonNull
  public final TextView actuItemTxtType;

  @NonNull
  public final ImageView newsBookmark;

  @NonNull
  public final LinearLayout newsFid;

  @NonNull
  public final ImageView newsFidPicto;

  @NonNull
  public final TextView newsFidText;

  /**
   * Stores each reference as given; the subclass supplies them in this parameter order from its
   * bindings array.
   */
  protected TimelineItemEventBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView actuItem, TextView actuItemButton1, TextView actuItemButton2,
      LinearLayout actuItemButtons, View actuItemButtonsSeparator, ImageView actuItemIv,
      TextView actuItemTxtTitle, TextView actuItemTxtType, ImageView newsBookmark,
      LinearLayout newsFid, ImageView newsFidPicto, TextView newsFidText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actuItem = actuItem;
    this.actuItemButton1 = actuItemButton1;
    this.actuItemButton2 = actuItemButton2;
    this.actuItemButtons = actuItemButtons;
    this.actuItemButtonsSeparator = actuItemButtonsSeparator;
    this.actuItemIv = actuItemIv;
    this.actuItemTxtTitle = actuItemTxtTitle;
    this.actuItemTxtType = actuItemTxtType;
    this.newsBookmark = newsBookmark;
    this.newsFid = newsFid;
    this.newsFidPicto = newsFidPicto;
    this.newsFidText = newsFidText;
  }

  @NonNull
  public static TimelineItemEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default binding component; root may be null when attachToRoot is false.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TimelineItemEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<TimelineItemEventBinding>inflateInternal(inflater, R.layout.timeline_item_event, root, attachToRoot, component);
  }

  @NonNull
  public static TimelineItemEventBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TimelineItemEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Never attaches: root is null and attachToRoot is false, so the caller adds the returned root
    // view to a parent itself.
    return ViewDataBinding.<TimelineItemEventBinding>inflateInternal(inflater, R.layout.timeline_item_event, null, false, component);
  }

  public static TimelineItemEventBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TimelineItemEventBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from timeline_item_event.
    return (TimelineItemEventBinding)bind(component, view, R.layout.timeline_item_event);
  }
}
