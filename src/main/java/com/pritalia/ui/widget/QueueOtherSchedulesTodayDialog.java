package com.pritalia.ui.widget;

import android.app.Activity;
import android.app.Dialog;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.pritalia.R;
import com.pritalia.datas.bean.queue.AvailableBooking;
import com.pritalia.helper.QueueUtils;
import com.pritalia.ui.utils.DateUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists, for a visitor who already booked a time slot, the store's other slots still to come today
 * that have room for the whole party: start time and free places, earliest first.
 */
public class QueueOtherSchedulesTodayDialog extends Dialog {

    /**
     * @param partySize         size of the booked party; slots with fewer free places are left out
     * @param availableBookings the store's bookable slots
     */
    public QueueOtherSchedulesTodayDialog(Activity activity, int partySize, List<AvailableBooking> availableBookings) {
        super(activity);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_queue_other_schedules_today);

        List<String> rows = new ArrayList<>();
        // Null when a slot without a date made the sorting fail.
        List<AvailableBooking> fitting = QueueUtils.getAvailableBookingWithEnoughSlots(availableBookings, partySize);
        // A null result shows as no rows, so the empty view appears.
        for (AvailableBooking booking : fitting != null ? fitting : new ArrayList<AvailableBooking>()) {
            // Slots without a date are skipped. Only slots DateUtils places today and in the
            // future are kept, so slots earlier today drop out.
            if (booking.getDate() != null && DateUtils.isToday(booking.getDate().getTime())
                    && DateUtils.isDateInTheFuture(booking.getDate())) {
                // Rows keep the order of the returned list.
                rows.add(activity.getString(R.string.queue_other_schedules_row,
                        QueueUtils.getYourScheduledStringValue(booking.getDate()), booking.getNumAvailableSpots()));
            }
        }

        ListView list = findViewById(R.id.queue_other_schedules_list);
        // Shown instead of the list when no slot survives the filtering.
        list.setEmptyView(findViewById(R.id.queue_other_schedules_empty));
        list.setAdapter(new ArrayAdapter<>(activity, android.R.layout.simple_list_item_1, rows));
        findViewById(R.id.queue_other_schedules_close).setOnClickListener(v -> dismiss());
    }
}
