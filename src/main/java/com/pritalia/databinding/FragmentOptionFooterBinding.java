/*
 * Holds the six views of the option footer layout in two groups of container, icon and label, and
 * provides the factory methods that inflate or bind that layout. The overloads without a component
 * argument pass DataBindingUtil's default component to the deprecated ones. Those call
 * inflateInternal or the base bind with R.layout.fragment_option_footer. The protected constructor
 * only stores the views the concrete subclass passes in.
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
 * Binding for the fragment_option_footer layout: the call and directions buttons of the option
 * footer, each a container with an icon and a label; both start hidden and the layout declares no
 * variables.
 */
public abstract class FragmentOptionFooterBinding extends ViewDataBinding {
  /**
   * The concrete binding sets no click listeners, so any handling of these containers is attached
   * from outside.
   */
  @NonNull
  public final LinearLayout optionFooterDirections;

  @NonNull
  public final ImageView optionFooterDirectionsIcon;

  @NonNull
  public final TextView optionFooterDirectionsText;

  @NonNull
  public final LinearLayout optionFooterPhone;

  @NonNull
  public final ImageView optionFooterPhoneIcon;

  @NonNull
  public final TextView optionFooterPhoneText;

  /**
   * Parameter order follows the field order; the implementation passes its bindings slots in the
   * same order.
   */
  protected FragmentOptionFooterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout optionFooterDirections, ImageView optionFooterDirectionsIcon,
      TextView optionFooterDirectionsText, LinearLayout optionFooterPhone,
      ImageView optionFooterPhoneIcon, TextView optionFooterPhoneText) {
    // The implementation passes 0, as the layout has no observed fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.optionFooterDirections = optionFooterDirections;
    this.optionFooterDirectionsIcon = optionFooterDirectionsIcon;
    this.optionFooterDirectionsText = optionFooterDirectionsText;
    this.optionFooterPhone = optionFooterPhone;
    this.optionFooterPhoneIcon = optionFooterPhoneIcon;
    this.optionFooterPhoneText = optionFooterPhoneText;
  }

  @NonNull
  public static FragmentOptionFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the view to root immediately; false uses root only for layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentOptionFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal picks the concrete binding by this layout id.
    return ViewDataBinding.<FragmentOptionFooterBinding>inflateInternal(inflater, R.layout.fragment_option_footer, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentOptionFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentOptionFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Always inflates detached, with no parent for layout parameters.
    return ViewDataBinding.<FragmentOptionFooterBinding>inflateInternal(inflater, R.layout.fragment_option_footer, null, false, component);
  }

  public static FragmentOptionFooterBinding bind(@NonNull View view) {
    // The view must be the root of an inflated fragment_option_footer.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentOptionFooterBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the binding created for this layout id is of this type.
    return (FragmentOptionFooterBinding)bind(component, view, R.layout.fragment_option_footer);
  }
}
