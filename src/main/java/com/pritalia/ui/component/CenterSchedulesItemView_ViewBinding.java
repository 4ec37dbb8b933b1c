/*
 * Binds the title and schedule text views of CenterSchedulesItemView by id through ButterKnife and
 * releases them in unbind.
 */
package com.pritalia.ui.component;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritalia.R;

public class CenterSchedulesItemView_ViewBinding implements Unbinder {
  private CenterSchedulesItemView target;

  @UiThread
  public CenterSchedulesItemView_ViewBinding(CenterSchedulesItemView target) {
    // Passing target twice makes the view the lookup root, so both ids must be inside this view's
    // hierarchy.
    this(target, target);
  }

  @UiThread
  public CenterSchedulesItemView_ViewBinding(CenterSchedulesItemView target, View source) {
    this.target = target;

    // A missing id, or a view that is not a TextView, throws here during construction rather than
    // later on first use.
    target.title = Utils.findRequiredViewAsType(source, R.id.center_schedules_title, "field 'title'", TextView.class);
    target.schedule = Utils.findRequiredViewAsType(source, R.id.center_schedules_content, "field 'schedule'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CenterSchedulesItemView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first means any later unbind call fails the null check above.
    this.target = null;

    target.title = null;
    target.schedule = null;
  }
}
