/*
 * Fills the fragment's store name, description, slot title and slot grid fields from views in an
 * inflated layout, and clears them on unbind. Every lookup is required: if an id is missing from
 * the layout, binding stops with an exception whose message names the field. No click handlers are
 * attached, so unbind only has to reset fields and drop the target.
 */
package com.pritalia.ui.fragment.stores;

import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritalia.R;

public class QueueScheduleSlotFragment_ViewBinding implements Unbinder {

    private QueueScheduleSlotFragment target;

    @UiThread
    public QueueScheduleSlotFragment_ViewBinding(QueueScheduleSlotFragment target, View source) {

        this.target = target;

        target.textViewStoreName = Utils.findRequiredViewAsType(source, R.id.schedule_entry_slots_store_name, "field 'textViewStoreName'", TextView.class);

        target.textViewDescription = Utils.findRequiredViewAsType(source, R.id.schedule_entry_slots_description, "field 'textViewDescription'", TextView.class);

        target.textViewTitle = Utils.findRequiredViewAsType(source, R.id.schedule_entry_slots_time_slot_title, "field 'textViewTitle'", TextView.class);

        // The grid is cast to GridView, so a view of another type under this id fails the bind
        // here rather than handing the fragment a wrong reference.
        target.gridView = Utils.findRequiredViewAsType(source, R.id.schedule_entry_slots_time_slot_grid, "field 'gridView'", GridView.class);
        
    }

    @Override
    @CallSuper
    public void unbind() {
        QueueScheduleSlotFragment target = this.target;
        
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Nulling the target first means a repeated unbind throws instead of silently succeeding.
        this.target = null;
        target.textViewStoreName = null;
        
        target.textViewDescription = null;
        
        target.textViewTitle = null;
        
        target.gridView = null;
        
    }
    
}
