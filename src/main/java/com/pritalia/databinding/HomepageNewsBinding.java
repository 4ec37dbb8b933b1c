/*
 * Holds typed references to the seven named views of the homepage_news layout and creates its
 * binding, either by inflating the layout or by binding a view already inflated from it. All
 * inflate and bind overloads end in ViewDataBinding's inflateInternal or bind with
 * R.layout.homepage_news, and the shorter forms pass DataBindingUtil's default component. The
 * fields are final. The Impl subclass constructor fills them once and decides which mapped slot
 * each one gets.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pritalia.R;

/**
 * Binding for homepage_news, one news card of the homepage carousel. HomePageFragment fills the
 * views itself; the binding only styles the title.
 */
public abstract class HomepageNewsBinding extends ViewDataBinding {
  @NonNull
  public final TextView eventDate;

  @NonNull
  public final ImageView newsBookmark;

  @NonNull
  public final LinearLayout newsFid;

  @NonNull
  public final ImageView newsFidPicto;

  @NonNull
  public final TextView newsFidText;

  /**
   * The only field the Impl subclass styles in executeBindings; the others are left for callers to
   * fill.
   */
  @NonNull
  public final TextView newsTitle;

  @NonNull
  public final ImageView newsVisual;

  /**
   * Parameters follow the field order (alphabetical); the subclass passes the views from its
   * bindings array in the same order.
   */
  protected HomepageNewsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView eventDate, ImageView newsBookmark, LinearLayout newsFid, ImageView newsFidPicto,
      TextView newsFidText, TextView newsTitle, ImageView newsVisual) {
    super(_bindingComponent, _root, _localFieldCount);
    this.eventDate = eventDate;
    this.newsBookmark = newsBookmark;
    this.newsFid = newsFid;
    this.newsFidPicto = newsFidPicto;
    this.newsFidText = newsFidText;
    this.newsTitle = newsTitle;
    this.newsVisual = newsVisual;
  }

  /**
   * With a parent, LayoutInflater takes the layout params for the card root from that parent;
   * attachToRoot true also adds the card to it.
   */
  @NonNull
  public static HomepageNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HomepageNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HomepageNewsBinding>inflateInternal(inflater, R.layout.homepage_news, root, attachToRoot, component);
  }

  @NonNull
  public static HomepageNewsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HomepageNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Without a parent, the card root's layout_* attributes are not applied at inflation.
    return ViewDataBinding.<HomepageNewsBinding>inflateInternal(inflater, R.layout.homepage_news, null, false, component);
  }

  /**
   * Only valid for a view inflated from homepage_news.
   */
  public static HomepageNewsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomepageNewsBinding bind(@NonNull View view, @Nullable Object component) {
    // Resolves to ViewDataBinding's static bind with this layout's id and narrows the result to
    // this type.
    return (HomepageNewsBinding)bind(component, view, R.layout.homepage_news);
  }
}
