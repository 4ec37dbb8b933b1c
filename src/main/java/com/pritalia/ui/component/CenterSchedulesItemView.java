/*
 * Shows one RegularSchedules entry as a row of a generic list adapter. init inflates the layout
 * into this vertical LinearLayout and binds the two text views. bind fills them again for each
 * item.
 */
package com.pritalia.ui.component;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pritalia.R;
import com.pritalia.ui.common.genericlistadapter.generic.GenericListElementView;
import com.prinedor.proxyclient.model.remote.RegularSchedules;

/**
 * Row of the centre's regular opening hours: a title (days) over its schedules, one per line.
 */
public class CenterSchedulesItemView extends LinearLayout implements GenericListElementView<RegularSchedules> {

    @BindView(R.id.center_schedules_title) TextView title;
    @BindView(R.id.center_schedules_content) TextView schedule;

    public CenterSchedulesItemView(Context context) {
        super(context);
        init(context);
    }

    public CenterSchedulesItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        setOrientation(VERTICAL);
        inflate(context, R.layout.center_schedules_item, this);
        // Binding has to follow inflate, because the bound ids are looked up among the children
        // inflate just added.
        ButterKnife.bind(this);
    }

    @Override
    public void bind(RegularSchedules item, int position, int sectionId) {
        title.setText(item.getTitle());
        // Joins the schedules one per line, so two entries show as two lines. A null list sets
        // empty text so that a reused row drops the previous item's hours.
        schedule.setText(item.getSchedules() != null ? TextUtils.join("\n", item.getSchedules()) : "");
    }
}
