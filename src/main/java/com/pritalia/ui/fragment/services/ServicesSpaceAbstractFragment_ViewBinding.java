/*
 * Binds the three views that ServicesSpaceAbstractFragment declares with @BindView from the given
 * root view, and clears them again on unbind. The ButterKnife.bind call in afterSetContentView
 * creates this binding. findRequiredViewAsType throws if a view is missing or has the wrong type.
 */
package com.pritalia.ui.fragment.services;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritalia.R;
import com.pritalia.ui.widget.ParallaxScrollListView;

public class ServicesSpaceAbstractFragment_ViewBinding implements Unbinder {
  private ServicesSpaceAbstractFragment target;

  @UiThread
  public ServicesSpaceAbstractFragment_ViewBinding(ServicesSpaceAbstractFragment target,
      View source) {
    this.target = target;

    target.mlist = Utils.findRequiredViewAsType(source, R.id.services_space_list, "field 'mlist'", ParallaxScrollListView.class);
    target.mstickyActionsBarWrapper = Utils.findRequiredViewAsType(source, R.id.services_space_actions_sticky_wrapper, "field 'mstickyActionsBarWrapper'", LinearLayout.class);
    target.mstickyActionsBarContainer = Utils.findRequiredViewAsType(source, R.id.services_space_actions_sticky_container, "field 'mstickyActionsBarContainer'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ServicesSpaceAbstractFragment target = this.target;
    // Target is nulled on the first unbind, so a second call throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mlist = null;
    target.mstickyActionsBarWrapper = null;
    target.mstickyActionsBarContainer = null;
  }
}
