/*
 * Connects the service category header holder to its title text and to two service containers, a
 * LinearLayout for classicServices and a GridLayout for tinyServices. The constructor fills them
 * with ButterKnife lookups and unbind clears them again.
 */
package com.pritalia.ui.common.viewholder;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.gridlayout.widget.GridLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritalia.zoetermeer.R;

/**
 * The R class here comes from the zoetermeer package, so the title and both container ids must
 * exist in that resource set.
 */
public final class ServiceCategoryHeaderViewHolder_ViewBinding implements Unbinder {
  private ServiceCategoryHeaderViewHolder target;

  @UiThread
  public ServiceCategoryHeaderViewHolder_ViewBinding(ServiceCategoryHeaderViewHolder target,
      View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.services_category_title, "field 'title'", TextView.class);
    target.classicServices = Utils.findRequiredViewAsType(source, R.id.classic_services_container, "field 'classicServices'", LinearLayout.class);
    // The androidx GridLayout class is checked here, so the layout must use that class for the
    // type check to pass.
    target.tinyServices = Utils.findRequiredViewAsType(source, R.id.tiny_services_container, "field 'tinyServices'", GridLayout.class);
  }

  @Override
  public void unbind() {
    ServiceCategoryHeaderViewHolder target = this.target;
    // A second unbind throws instead of silently doing nothing, because the first call set target
    // to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.classicServices = null;
    target.tinyServices = null;
  }
}
