/*
 * Exposes the five views of the personalized_unlogged_block layout and one bindable Boolean,
 * store, which the subclass uses to choose the title and body text keys. setStore is left to the
 * subclass, which records the value and schedules a rebind; getStore returns whatever was last
 * set, and null until then. Instances come from the inflate overloads for that layout or from bind
 * on a view already inflated from it.
 */
package com.pritalia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pritalia.R;

public abstract class PersonalizedUnloggedBlockBinding extends ViewDataBinding {
  @NonNull
  public final TextView personalizedNotLoggedBody;

  @NonNull
  public final LinearLayout personalizedNotLoggedContainer;

  @NonNull
  public final TextView personalizedNotLoggedCtaConnection;

  @NonNull
  public final TextView personalizedNotLoggedCtaRegister;

  @NonNull
  public final TextView personalizedNotLoggedTitle;

  /**
   * A nullable Boolean: the subclass unboxes it with safeUnbox, so null behaves like false.
   */
  @Bindable
  protected Boolean mStore;

  /**
   * Stores the views located by the subclass; mStore is not set here and starts null.
   */
  protected PersonalizedUnloggedBlockBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView personalizedNotLoggedBody,
      LinearLayout personalizedNotLoggedContainer, TextView personalizedNotLoggedCtaConnection,
      TextView personalizedNotLoggedCtaRegister, TextView personalizedNotLoggedTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.personalizedNotLoggedBody = personalizedNotLoggedBody;
    this.personalizedNotLoggedContainer = personalizedNotLoggedContainer;
    this.personalizedNotLoggedCtaConnection = personalizedNotLoggedCtaConnection;
    this.personalizedNotLoggedCtaRegister = personalizedNotLoggedCtaRegister;
    this.personalizedNotLoggedTitle = personalizedNotLoggedTitle;
  }

  @Nullable
  public Boolean getStore() {
    return mStore;
  }

  /**
   * The implementation also marks the binding dirty and requests a rebind so the texts follow the
   * new value.
   */
  public abstract void setStore(@Nullable Boolean store);

  @NonNull
  public static PersonalizedUnloggedBlockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PersonalizedUnloggedBlockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the tree joins root; with false, root only supplies layout
    // parameters.
    return ViewDataBinding.<PersonalizedUnloggedBlockBinding>inflateInternal(inflater, R.layout.personalized_unlogged_block, root, attachToRoot, component);
  }

  @NonNull
  public static PersonalizedUnloggedBlockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PersonalizedUnloggedBlockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent: the returned tree is unattached and has no container layout parameters.
    return ViewDataBinding.<PersonalizedUnloggedBlockBinding>inflateInternal(inflater, R.layout.personalized_unlogged_block, null, false, component);
  }

  public static PersonalizedUnloggedBlockBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PersonalizedUnloggedBlockBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Wraps an existing view rather than inflating; the cast relies on the layout id selecting
    // this binding type.
    return (PersonalizedUnloggedBlockBinding)bind(component, view, R.layout.personalized_unlogged_block);
  }
}
