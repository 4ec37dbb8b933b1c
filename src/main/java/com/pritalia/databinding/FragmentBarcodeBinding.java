/*
 * Declares the barcode screen's views and its nullable isWestfield variable, and builds bindings
 * by inflating fragment_barcode or by wrapping a view inflated from it. Only the turn button takes
 * a bound value, its background colour. The help text, the two barcode texts and the data-matrix
 * image receive no bound value. Short overloads pass DataBindingUtil's default component on to the
 * fuller ones.
 */
package com.pritalia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pritalia.R;

/**
 * Full-screen barcode of the loyalty card or of an offer. The fragment fills the barcode views;
 * isWestfield picks the colour of the turn button.
 */
public abstract class FragmentBarcodeBinding extends ViewDataBinding {
  /**
   * Found by id; the binding never writes to it.
   */
  @NonNull
  public final TextView fragmentBarcodeBarcodeTextView;

  @NonNull
  public final ImageView fragmentBarcodeDataMatrixImageView;

  @NonNull
  public final TextView fragmentBarcodeHelpTextView;

  @NonNull
  public final TextView fragmentBarcodeHorizontalBarcodeTextView;

  /**
   * The one view the binding writes to: its background follows isWestfield.
   */
  @NonNull
  public final ImageView fragmentBarcodeTurnButton;

  /**
   * Nullable; null reads as false.
   */
  @Bindable
  protected Boolean mIsWestfield;

  /**
   * Each view comes from a fixed slot of the mapped bindings array; the implementation passes 0
   * local fields.
   */
  protected FragmentBarcodeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView fragmentBarcodeBarcodeTextView, ImageView fragmentBarcodeDataMatrixImageView,
      TextView fragmentBarcodeHelpTextView, TextView fragmentBarcodeHorizontalBarcodeTextView,
      ImageView fragmentBarcodeTurnButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fragmentBarcodeBarcodeTextView = fragmentBarcodeBarcodeTextView;
    this.fragmentBarcodeDataMatrixImageView = fragmentBarcodeDataMatrixImageView;
    this.fragmentBarcodeHelpTextView = fragmentBarcodeHelpTextView;
    this.fragmentBarcodeHorizontalBarcodeTextView = fragmentBarcodeHorizontalBarcodeTextView;
    this.fragmentBarcodeTurnButton = fragmentBarcodeTurnButton;
  }

  /**
   * Stores the value and requests a rebind; the colour changes only when that rebind runs.
   */
  public abstract void setIsWestfield(@Nullable Boolean isWestfield);

  /**
   * Returns the last value set, or null before any; null stays null here even though the colour
   * treats it as false.
   */
  @Nullable
  public Boolean getIsWestfield() {
    return mIsWestfield;
  }

  /**
   * With attachToRoot true the root is added to the given parent; the binding is returned either
   * way.
   */
  @NonNull
  public static FragmentBarcodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentBarcodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id is fixed, so this always inflates fragment_barcode.
    return ViewDataBinding.<FragmentBarcodeBinding>inflateInternal(inflater, R.layout.fragment_barcode, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and does not attach the root.
   */
  @NonNull
  public static FragmentBarcodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentBarcodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentBarcodeBinding>inflateInternal(inflater, R.layout.fragment_barcode, null, false, component);
  }

  public static FragmentBarcodeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentBarcodeBinding bind(@NonNull View view, @Nullable Object component) {
    // Assumes the view came from fragment_barcode; a view from another layout fails the cast.
    return (FragmentBarcodeBinding)bind(component, view, R.layout.fragment_barcode);
  }
}
