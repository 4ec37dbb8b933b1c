/*
 * Binds one category row: a text view for the item count and one for the title, fed from a
 * nullable RetailerCategory variable. The setter is abstract so that the subclass can mark the
 * change and schedule a rebind. The getter returns the last value set. The inflate and bind
 * overloads pass R.layout.category_item to the base ViewDataBinding helpers, and the shorter ones
 * add the default component.
 */
package com.pritalia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pritalia.R;
import com.prinedor.proxyclient.model.remote.RetailerCategory;

public abstract class CategoryItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView boutiqueItemCatTxtNbr;

  @NonNull
  public final TextView boutiqueItemCatTxtTitle;

  /**
   * Null is allowed; the subclass then shows a null title and a count of "0".
   */
  @Bindable
  protected RetailerCategory mStoreCategory;

  /**
   * The subclass passes the count view from slot 2 and the title from slot 1, so argument order
   * does not follow slot order.
   */
  protected CategoryItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView boutiqueItemCatTxtNbr, TextView boutiqueItemCatTxtTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.boutiqueItemCatTxtNbr = boutiqueItemCatTxtNbr;
    this.boutiqueItemCatTxtTitle = boutiqueItemCatTxtTitle;
  }

  /**
   * Implementations must flag the change and request a rebind, or the row keeps showing the old
   * category.
   */
  public abstract void setStoreCategory(@Nullable RetailerCategory storeCategory);

  @Nullable
  public RetailerCategory getStoreCategory() {
    return mStoreCategory;
  }

  @NonNull
  public static CategoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CategoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A non-null root supplies layout params, and attachToRoot true also adds the row to it.
    return ViewDataBinding.<CategoryItemBinding>inflateInternal(inflater, R.layout.category_item, root, attachToRoot, component);
  }

  @NonNull
  public static CategoryItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CategoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The row is inflated without a parent, as for a detached item view.
    return ViewDataBinding.<CategoryItemBinding>inflateInternal(inflater, R.layout.category_item, null, false, component);
  }

  public static CategoryItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CategoryItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from category_item.
    return (CategoryItemBinding)bind(component, view, R.layout.category_item);
  }
}
