/*
 * Gives typed access to the four views of fragment_congratulation_loyalty and to its one bound
 * variable. Every inflate and bind overload ends in the data binding library with this fixed
 * layout id. The library builds the concrete subclass, which holds the dirty flags and does the
 * binding pass. Callers read the public view fields directly. They change isWestfield only through
 * the abstract setter, because only the setter schedules a rebind.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pritalia.R;

/**
 * Last screen of the loyalty sign-up. The fragment fills the texts; the binding styles them and
 * isWestfield picks the colour of the big button.
 */
public abstract class FragmentCongratulationLoyaltyBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageCongratulationCard;

  @NonNull
  public final TextView signupDescription;

  @NonNull
  public final Button signupFormBigbutton;

  @NonNull
  public final TextView signupTitle;

  /**
   * Nullable; null reads as false.
   */
  @Bindable
  protected Boolean mIsWestfield;

  /**
   * Only a subclass constructor calls this, after it has looked up every view. _localFieldCount is
   * the number of observable fields ViewDataBinding tracks for this layout, and the concrete class
   * passes 0.
   */
  protected FragmentCongratulationLoyaltyBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView imageCongratulationCard, TextView signupDescription,
      Button signupFormBigbutton, TextView signupTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageCongratulationCard = imageCongratulationCard;
    this.signupDescription = signupDescription;
    this.signupFormBigbutton = signupFormBigbutton;
    this.signupTitle = signupTitle;
  }

  /**
   * Abstract so the concrete binding can set its own dirty bit and request a rebind. Writing
   * mIsWestfield directly would leave the button colour unchanged.
   */
  public abstract void setIsWestfield(@Nullable Boolean isWestfield);

  @Nullable
  public Boolean getIsWestfield() {
    // Returns the last value set, possibly null; it reads nothing back from the button.
    return mIsWestfield;
  }

  @NonNull
  public static FragmentCongratulationLoyaltyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in whatever component was set as the DataBindingUtil default, which is null if none
    // was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentCongratulationLoyaltyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id is fixed, so this always inflates fragment_congratulation_loyalty.
    return ViewDataBinding.<FragmentCongratulationLoyaltyBinding>inflateInternal(inflater, R.layout.fragment_congratulation_loyalty, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCongratulationLoyaltyBinding inflate(@NonNull LayoutInflater inflater) {
    // The tree is inflated with no parent, so it is not attached, and the caller must add the root
    // to a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentCongratulationLoyaltyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentCongratulationLoyaltyBinding>inflateInternal(inflater, R.layout.fragment_congratulation_loyalty, null, false, component);
  }

  public static FragmentCongratulationLoyaltyBinding bind(@NonNull View view) {
    // No inflation happens here: the view tree must already exist and is only mapped onto a new
    // binding.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCongratulationLoyaltyBinding bind(@NonNull View view, @Nullable Object component) {
    // Assumes the view came from fragment_congratulation_loyalty; a view from another layout fails the cast.
    return (FragmentCongratulationLoyaltyBinding)bind(component, view, R.layout.fragment_congratulation_loyalty);
  }
}
