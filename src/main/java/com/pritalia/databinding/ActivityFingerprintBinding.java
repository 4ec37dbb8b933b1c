/*
 * Holds the six views of the activity_fingerprint layout as final fields and provides static
 * inflate and bind factories that call the data binding runtime with
 * R.layout.activity_fingerprint. The runtime builds the concrete binding, which passes the
 * resolved views to the protected constructor. No bindable variable field or setter is declared
 * here.
 */
package com.pritalia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.pritalia.R;
import com.pritalia.ui.widget.Toolbar;

public abstract class ActivityFingerprintBinding extends ViewDataBinding {
  /**
   * Uses the app's own Toolbar class, so the layout must place that class at this view for the
   * subclass's cast to succeed.
   */
  @NonNull
  public final Toolbar containerToolbar;

  @NonNull
  public final Button fingerprintButton;

  @NonNull
  public final ImageView fingerprintImg;

  @NonNull
  public final TextView fingerprintMessage;

  @NonNull
  public final TextView fingerprintTitle;

  @NonNull
  public final AppBarLayout toolbarLayout;

  /**
   * View arguments follow the same alphabetical order as the field assignments. Two of them are
   * TextViews, so swapping fingerprintMessage and fingerprintTitle in a caller would still compile
   * but bind the wrong views.
   */
  protected ActivityFingerprintBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Toolbar containerToolbar, Button fingerprintButton, ImageView fingerprintImg,
      TextView fingerprintMessage, TextView fingerprintTitle, AppBarLayout toolbarLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.containerToolbar = containerToolbar;
    this.fingerprintButton = fingerprintButton;
    this.fingerprintImg = fingerprintImg;
    this.fingerprintMessage = fingerprintMessage;
    this.fingerprintTitle = fingerprintTitle;
    this.toolbarLayout = toolbarLayout;
  }

  /**
   * Uses the default component from DataBindingUtil; attachToRoot decides whether the inflated
   * views are added to root or root only supplies layout parameters.
   */
  @NonNull
  public static ActivityFingerprintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityFingerprintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityFingerprintBinding>inflateInternal(inflater, R.layout.activity_fingerprint, root, attachToRoot, component);
  }

  /**
   * Builds the layout with no parent and no attachment, so the caller must add getRoot() to a view
   * hierarchy itself.
   */
  @NonNull
  public static ActivityFingerprintBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityFingerprintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityFingerprintBinding>inflateInternal(inflater, R.layout.activity_fingerprint, null, false, component);
  }

  public static ActivityFingerprintBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityFingerprintBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind returns a general ViewDataBinding, so it is cast here; the view passed in must
    // come from activity_fingerprint, since the lookup is keyed by that layout id.
    return (ActivityFingerprintBinding)bind(component, view, R.layout.activity_fingerprint);
  }
}
