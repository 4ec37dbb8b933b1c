/*
 * Binds the fragment's list from the root view by id and nulls it on unbind.
 * findRequiredViewAsType throws if the view is absent or not a ListView, and a second unbind
 * throws IllegalStateException.
 */
package com.pritalia.ui.fragment.services;

import android.view.View;
import android.widget.ListView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritalia.R;

public class ServicesSpaceButtonsFragment_ViewBinding implements Unbinder {
  private ServicesSpaceButtonsFragment target;

  @UiThread
  public ServicesSpaceButtonsFragment_ViewBinding(ServicesSpaceButtonsFragment target,
      View source) {
    this.target = target;

    target.mlist = Utils.findRequiredViewAsType(source, R.id.services_space_info_list, "field 'mlist'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ServicesSpaceButtonsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mlist = null;
  }
}
