/*
 * On construction, looks up the parking list and its refresh layout in the given view and writes
 * them into ParkingFragment's fields. unbind clears those fields again and may run only once.
 */
package com.pritalia.ui.fragment.infosPratiques;

import android.view.View;
import android.widget.ListView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritalia.R;

/**
 * Binds the parking list and its pull-to-refresh layout.
 */
public class ParkingFragment_ViewBinding implements Unbinder {
  private ParkingFragment target;

  @UiThread
  public ParkingFragment_ViewBinding(ParkingFragment target, View source) {
    this.target = target;

    // Throws if no view with this id exists or if it has another type; the quoted field name goes
    // into the message.
    target.listView = Utils.findRequiredViewAsType(source, R.id.parking_listView, "field 'listView'", ListView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ParkingFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listView = null;
    target.refreshLayout = null;
  }
}
