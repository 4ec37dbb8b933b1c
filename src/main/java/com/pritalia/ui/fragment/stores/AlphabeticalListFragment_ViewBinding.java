/*
 * Binds the fragment's three annotated view fields in ButterKnife style. The constructor looks up
 * each view by id in the source view and assigns it, failing if a view is missing or has the wrong
 * type. unbind clears the fields and may run only once.
 */
package com.pritalia.ui.fragment.stores;

import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritalia.R;

public class AlphabeticalListFragment_ViewBinding implements Unbinder {
  private AlphabeticalListFragment target;

  @UiThread
  public AlphabeticalListFragment_ViewBinding(AlphabeticalListFragment target, View source) {
    this.target = target;

    target.listView = Utils.findRequiredViewAsType(source, R.id.boutiques_list_lv, "field 'listView'", ListView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SwipeRefreshLayout.class);
    target.listFilter = Utils.findRequiredViewAsType(source, R.id.list_filter, "field 'listFilter'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AlphabeticalListFragment target = this.target;
    // A second unbind throws, because the target reference is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listView = null;
    target.refreshLayout = null;
    target.listFilter = null;
  }
}
