/*
 * ButterKnife binding for TouchPointView: the constructor resolves six required child views by id
 * from the source view and stores them in the target's fields. unbind sets them back to null and
 * can run only once per binding.
 */
package com.pritalia.ui.component;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritalia.R;

public class TouchPointView_ViewBinding implements Unbinder {
  private TouchPointView target;

  @UiThread
  public TouchPointView_ViewBinding(TouchPointView target) {
    // Passing the target as the source searches the ids inside the TouchPointView itself, whose
    // layout was already inflated into it.
    this(target, target);
  }

  @UiThread
  public TouchPointView_ViewBinding(TouchPointView target, View source) {
    this.target = target;

    // The quoted field name appears in the error ButterKnife raises when a required id is not
    // found in the source.
    target.title = Utils.findRequiredViewAsType(source, R.id.touch_point_title, "field 'title'", TextView.class);
    target.description = Utils.findRequiredViewAsType(source, R.id.touch_point_description, "field 'description'", TextView.class);
    target.imageTouchPoint = Utils.findRequiredViewAsType(source, R.id.touch_point_logo, "field 'imageTouchPoint'", ImageView.class);
    target.container = Utils.findRequiredViewAsType(source, R.id.touch_point_cell, "field 'container'", RelativeLayout.class);
    target.chevron = Utils.findRequiredViewAsType(source, R.id.chevron, "field 'chevron'", ImageView.class);
    target.detailContainer = Utils.findRequiredViewAsType(source, R.id.detail_container, "field 'detailContainer'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TouchPointView target = this.target;
    // target is null after the first unbind, so any later call throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.description = null;
    target.imageTouchPoint = null;
    target.container = null;
    target.chevron = null;
    target.detailContainer = null;
  }
}
