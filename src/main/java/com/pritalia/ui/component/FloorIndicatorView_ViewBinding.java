/*
 * Looks up the container, arrow and floor-number views of FloorIndicatorView inside the view
 * itself and assigns them to its fields. unbind clears the same three fields and can be called
 * only once.
 */
package com.pritalia.ui.component;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritalia.R;

public class FloorIndicatorView_ViewBinding implements Unbinder {
  private FloorIndicatorView target;

  @UiThread
  public FloorIndicatorView_ViewBinding(FloorIndicatorView target) {
    this(target, target);
  }

  @UiThread
  public FloorIndicatorView_ViewBinding(FloorIndicatorView target, View source) {
    this.target = target;

    // The declared classes are checked: container must be a LinearLayout, arrow an ImageView and
    // floor a TextView, or the constructor throws.
    target.container = Utils.findRequiredViewAsType(source, R.id.floor_indicator_container, "field 'container'", LinearLayout.class);
    target.arrow = Utils.findRequiredViewAsType(source, R.id.floor_indicator_arrow, "field 'arrow'", ImageView.class);
    target.floor = Utils.findRequiredViewAsType(source, R.id.floor_indicator_number, "field 'floor'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FloorIndicatorView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before the fields means a repeated unbind throws rather than clearing the
    // fields again.
    this.target = null;

    target.container = null;
    target.arrow = null;
    target.floor = null;
  }
}
