/*
 * Declares the typed view holder for the string_section layout. It holds seven non-null views and
 * a bindable Boolean store: a sign-in block, a prompt with a title, a body and two call-to-action
 * texts, a container, and a plain text. Static inflate and bind factories pass the layout id to
 * ViewDataBinding, whose runtime returns the concrete subclass that fills these fields. Callers
 * change store through setStore, which the subclass implements so that it also triggers a rebind.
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

public abstract class StringSectionBinding extends ViewDataBinding {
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

  @NonNull
  public final LinearLayout signInBlock;

  @NonNull
  public final TextView stringSectionTxt;

  /**
   * Null until setStore runs; getStore returns it as stored, without unboxing.
   */
  @Bindable
  protected Boolean mStore;

  /**
   * Stores each reference in parameter order, which the subclass must match when it passes views
   * from its bindings array.
   */
  protected StringSectionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView personalizedNotLoggedBody, LinearLayout personalizedNotLoggedContainer,
      TextView personalizedNotLoggedCtaConnection, TextView personalizedNotLoggedCtaRegister,
      TextView personalizedNotLoggedTitle, LinearLayout signInBlock, TextView stringSectionTxt) {
    super(_bindingComponent, _root, _localFieldCount);
    this.personalizedNotLoggedBody = personalizedNotLoggedBody;
    this.personalizedNotLoggedContainer = personalizedNotLoggedContainer;
    this.personalizedNotLoggedCtaConnection = personalizedNotLoggedCtaConnection;
    this.personalizedNotLoggedCtaRegister = personalizedNotLoggedCtaRegister;
    this.personalizedNotLoggedTitle = personalizedNotLoggedTitle;
    this.signInBlock = signInBlock;
    this.stringSectionTxt = stringSectionTxt;
  }

  /**
   * Abstract so that the concrete subclass can store the value, mark it dirty and request a
   * rebind.
   */
  public abstract void setStore(@Nullable Boolean store);

  @Nullable
  public Boolean getStore() {
    return mStore;
  }

  @NonNull
  public static StringSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default binding component; root may be null when attachToRoot is false.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static StringSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<StringSectionBinding>inflateInternal(inflater, R.layout.string_section, root, attachToRoot, component);
  }

  @NonNull
  public static StringSectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static StringSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Never attaches: root is null and attachToRoot is false, so the caller adds the returned root
    // view itself.
    return ViewDataBinding.<StringSectionBinding>inflateInternal(inflater, R.layout.string_section, null, false, component);
  }

  public static StringSectionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static StringSectionBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from string_section.
    return (StringSectionBinding)bind(component, view, R.layout.string_section);
  }
}
