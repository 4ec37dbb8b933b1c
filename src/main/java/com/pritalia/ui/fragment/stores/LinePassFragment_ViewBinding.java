/*
 * Finds the line pass list and its pull-to-refresh container in an inflated layout and stores them
 * in the fragment's fields. unbind clears those fields again. The constructor needs a layout that
 * already contains both ids. unbind may run only once for each binding.
 */
package com.pritalia.ui.fragment.stores;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritalia.R;

public class LinePassFragment_ViewBinding implements Unbinder {

    private LinePassFragment target;

    @UiThread
    public LinePassFragment_ViewBinding(LinePassFragment target, View source) {

        this.target = target;

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.line_pass_recyclerview, "field 'recyclerView'", RecyclerView.class);

        target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.line_pass_refresh, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
        
    }

    @Override
    @CallSuper
    public void unbind() {
        LinePassFragment target = this.target;
        
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // The target reference is dropped before the fields are cleared, so a second unbind call
        // reaches the exception above instead of running again.
        this.target = null;
        target.recyclerView = null;
        
        target.swipeRefreshLayout = null;
        
    }
    
}
