/*
 * Exposes the eight views of fragment_news_detail for showing one news item and its related
 * offers. It also provides the factories that inflate the layout or attach a binding to an
 * existing tree. Each factory passes the same layout id to the data binding library, which returns
 * the concrete subclass filled from the view tree. No data is bound here: calling code fills the
 * texts and images and gives newsDetailOffersRecyclerView its adapter and layout manager.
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
import androidx.recyclerview.widget.RecyclerView;

import com.pritalia.R;

/**
 * Binding for the fragment_news_detail layout: visual, bookmark, type, title, date and text of one
 * news item, and the list of its related offers; the layout declares no variables.
 */
public abstract class FragmentNewsDetailBinding extends ViewDataBinding {
  @NonNull
  public final ImageView newsDetailBookmark;

  @NonNull
  public final TextView newsDetailDate;

  @NonNull
  public final TextView newsDetailDescription;

  /**
   * Holds the related offers; nothing here sets its adapter, so calling code must do that before
   * items can appear.
   */
  @NonNull
  public final RecyclerView newsDetailOffersRecyclerView;

  @NonNull
  public final TextView newsDetailOffersTitle;

  @NonNull
  public final TextView newsDetailTitle;

  @NonNull
  public final TextView newsDetailType;

  @NonNull
  public final ImageView newsDetailVisual;

  /**
   * Parameter order follows the field order; the implementation passes its bindings slots in the
   * same order.
   */
  protected FragmentNewsDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView newsDetailBookmark, TextView newsDetailDate, TextView newsDetailDescription,
      RecyclerView newsDetailOffersRecyclerView, TextView newsDetailOffersTitle,
      TextView newsDetailTitle, TextView newsDetailType, ImageView newsDetailVisual) {
    // The concrete class passes 0 for _localFieldCount, because the layout has no observable
    // fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.newsDetailBookmark = newsDetailBookmark;
    this.newsDetailDate = newsDetailDate;
    this.newsDetailDescription = newsDetailDescription;
    this.newsDetailOffersRecyclerView = newsDetailOffersRecyclerView;
    this.newsDetailOffersTitle = newsDetailOffersTitle;
    this.newsDetailTitle = newsDetailTitle;
    this.newsDetailType = newsDetailType;
    this.newsDetailVisual = newsDetailVisual;
  }

  @NonNull
  public static FragmentNewsDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the DataBindingUtil default component, which is null if none was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentNewsDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated tree is added to root before the binding is
    // returned. When it is false, root only supplies layout params.
    return ViewDataBinding.<FragmentNewsDetailBinding>inflateInternal(inflater, R.layout.fragment_news_detail, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentNewsDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // The inflated tree has no parent and is not attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentNewsDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null and false mean no parent layout params are applied and the caller must add the root
    // itself.
    return ViewDataBinding.<FragmentNewsDetailBinding>inflateInternal(inflater, R.layout.fragment_news_detail, null, false, component);
  }

  public static FragmentNewsDetailBinding bind(@NonNull View view) {
    // Only maps an existing view tree onto a new binding; nothing is inflated.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentNewsDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from fragment_news_detail; a view from another layout fails
    // here.
    return (FragmentNewsDetailBinding)bind(component, view, R.layout.fragment_news_detail);
  }
}
