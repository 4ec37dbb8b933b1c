/*
 * Looks up the store list pager and its tab indicator in the source view and stores them in the
 * target fragment's fields. unbind later sets both fields to null.
 */
package com.pritalia.ui.fragment.stores;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritalia.R;
import com.viewpagerindicator.TabPageIndicator;

public class StoreListFragment_ViewBinding implements Unbinder {
  private StoreListFragment target;

  @UiThread
  public StoreListFragment_ViewBinding(StoreListFragment target, View source) {
    this.target = target;

    // Both lookups are required, so Butter Knife throws if either id is missing or has the wrong
    // view type, and names the field in the message.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.boutiques_list_pager, "field 'viewPager'", ViewPager.class);
    target.indicator = Utils.findRequiredViewAsType(source, R.id.boutiques_list_pager_indicator, "field 'indicator'", TabPageIndicator.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StoreListFragment target = this.target;
    // Unbinding is allowed only once, because the first call sets target to null and any later
    // call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.indicator = null;
  }
}
