/*
 * Declares the six view references of the search-result row and the static ways to obtain a
 * binding for it. Every inflate overload ends in inflateInternal with the fixed cell_search layout
 * id, and the shorter forms supply the default binding component. bind instead wraps a view that
 * is already inflated. CellSearchBindingImpl supplies the views through the protected constructor.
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
 * Store row of the search results. Callers fill the views; the binding only localizes the new-store
 * badge.
 */
public abstract class CellSearchBinding extends ViewDataBinding {
  @NonNull
  public final ImageView boutiqueItemIv;

  @NonNull
  public final TextView boutiqueItemNewStore;

  @NonNull
  public final TextView boutiqueItemOfferCount;

  @NonNull
  public final TextView boutiqueItemTxtTitle;

  @NonNull
  public final LinearLayout redirectionBtn;

  @NonNull
  public final LinearLayout searchCellOfferTagContainer;

  /**
   * Views arrive in alphabetical field order, not layout order, so a subclass must pass them in
   * exactly this sequence; swapping the two LinearLayout or three TextView arguments would still
   * compile.
   */
  protected CellSearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView boutiqueItemIv, TextView boutiqueItemNewStore, TextView boutiqueItemOfferCount,
      TextView boutiqueItemTxtTitle, LinearLayout redirectionBtn,
      LinearLayout searchCellOfferTagContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.boutiqueItemIv = boutiqueItemIv;
    this.boutiqueItemNewStore = boutiqueItemNewStore;
    this.boutiqueItemOfferCount = boutiqueItemOfferCount;
    this.boutiqueItemTxtTitle = boutiqueItemTxtTitle;
    this.redirectionBtn = redirectionBtn;
    this.searchCellOfferTagContainer = searchCellOfferTagContainer;
  }

  @NonNull
  public static CellSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With attachToRoot false, root only lends its layout parameters and the caller must add the
   * view itself.
   */
  @Deprecated
  @NonNull
  public static CellSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id is fixed, so this always inflates cell_search.
    return ViewDataBinding.<CellSearchBinding>inflateInternal(inflater, R.layout.cell_search, root, attachToRoot, component);
  }

  @NonNull
  public static CellSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CellSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the view gets no container layout parameters until the caller adds it
    // somewhere.
    return ViewDataBinding.<CellSearchBinding>inflateInternal(inflater, R.layout.cell_search, null, false, component);
  }

  public static CellSearchBinding bind(@NonNull View view) {
    // Uses the default component, the same one the non-deprecated inflate forms pass.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CellSearchBinding bind(@NonNull View view, @Nullable Object component) {
    // Assumes the view came from cell_search; a view from another layout fails the cast.
    return (CellSearchBinding)bind(component, view, R.layout.cell_search);
  }
}
