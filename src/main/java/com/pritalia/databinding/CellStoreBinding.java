/*
 * Declares the fifteen view references of a retailer row, from logo and title through the offer,
 * personalQ, wait and schedule blocks to the bookmark icon. It also gives the static ways to
 * obtain a binding for the row. Every inflate overload ends in inflateInternal with the fixed
 * cell_store layout id, and the shorter forms add the default component. bind wraps a view that is
 * already inflated, and CellStoreBindingImpl fills the fields through the protected constructor.
 */
package com.pritalia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pritalia.R;

/**
 * Retailer row of the store and line pass lists. Callers fill the views; the binding only localizes
 * the new-store badge.
 */
public abstract class CellStoreBinding extends ViewDataBinding {
  @NonNull
  public final ImageView boutiqueItemIv;

  @NonNull
  public final TextView boutiqueItemNewStore;

  @NonNull
  public final LinearLayout boutiqueItemOffers;

  @NonNull
  public final TextView boutiqueItemOffersCount;

  @NonNull
  public final ImageView boutiqueItemOffersPicto;

  @NonNull
  public final LinearLayout boutiqueItemPersonalQContainer;

  @NonNull
  public final TextView boutiqueItemPersonalQText;

  @NonNull
  public final LinearLayout boutiqueItemScheduleContainer;

  @NonNull
  public final TextView boutiqueItemScheduleText;

  @NonNull
  public final TextView boutiqueItemTxtLevel;

  @NonNull
  public final TextView boutiqueItemTxtTitle;

  @NonNull
  public final LinearLayout boutiqueItemWaitContainer;

  @NonNull
  public final TextView boutiqueItemWaitText;

  /**
   * The row's root container; CellStoreBindingImpl passes array slot 0 here.
   */
  @NonNull
  public final RelativeLayout cellStoreContainer;

  /**
   * Found through the id table and bound to no expression, so whatever it shows is set by callers.
   */
  @NonNull
  public final ImageView storeBookmark;

  /**
   * Parameters run in alphabetical field order, and eleven of them are TextView or LinearLayout,
   * so passing two of the same type in the wrong order compiles and silently swaps the views.
   */
  protected CellStoreBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView boutiqueItemIv, TextView boutiqueItemNewStore, LinearLayout boutiqueItemOffers,
      TextView boutiqueItemOffersCount, ImageView boutiqueItemOffersPicto,
      LinearLayout boutiqueItemPersonalQContainer, TextView boutiqueItemPersonalQText,
      LinearLayout boutiqueItemScheduleContainer, TextView boutiqueItemScheduleText,
      TextView boutiqueItemTxtLevel, TextView boutiqueItemTxtTitle,
      LinearLayout boutiqueItemWaitContainer, TextView boutiqueItemWaitText,
      RelativeLayout cellStoreContainer, ImageView storeBookmark) {
    // Each field is final and set once here, so the references stay fixed for the binding's
    // lifetime.
    super(_bindingComponent, _root, _localFieldCount);
    this.boutiqueItemIv = boutiqueItemIv;
    this.boutiqueItemNewStore = boutiqueItemNewStore;
    this.boutiqueItemOffers = boutiqueItemOffers;
    this.boutiqueItemOffersCount = boutiqueItemOffersCount;
    this.boutiqueItemOffersPicto = boutiqueItemOffersPicto;
    this.boutiqueItemPersonalQContainer = boutiqueItemPersonalQContainer;
    this.boutiqueItemPersonalQText = boutiqueItemPersonalQText;
    this.boutiqueItemScheduleContainer = boutiqueItemScheduleContainer;
    this.boutiqueItemScheduleText = boutiqueItemScheduleText;
    this.boutiqueItemTxtLevel = boutiqueItemTxtLevel;
    this.boutiqueItemTxtTitle = boutiqueItemTxtTitle;
    this.boutiqueItemWaitContainer = boutiqueItemWaitContainer;
    this.boutiqueItemWaitText = boutiqueItemWaitText;
    this.cellStoreContainer = cellStoreContainer;
    this.storeBookmark = storeBookmark;
  }

  @NonNull
  public static CellStoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With attachToRoot false, root only lends its layout parameters; the caller must add the view.
   */
  @Deprecated
  @NonNull
  public static CellStoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id is fixed, so this always inflates cell_store.
    return ViewDataBinding.<CellStoreBinding>inflateInternal(inflater, R.layout.cell_store, root, attachToRoot, component);
  }

  @NonNull
  public static CellStoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CellStoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent, so the view carries no container layout parameters until the caller adds it.
    return ViewDataBinding.<CellStoreBinding>inflateInternal(inflater, R.layout.cell_store, null, false, component);
  }

  public static CellStoreBinding bind(@NonNull View view) {
    // Passes the default component, the same one the non-deprecated inflate forms use.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CellStoreBinding bind(@NonNull View view, @Nullable Object component) {
    // Assumes the view came from cell_store; a view from another layout fails the cast.
    return (CellStoreBinding)bind(component, view, R.layout.cell_store);
  }
}
