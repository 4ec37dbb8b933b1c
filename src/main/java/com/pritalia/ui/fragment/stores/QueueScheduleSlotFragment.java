/*
 * Lists a store's queue slots for a party and returns the one tapped to the fragment that opened
 * this screen. onCreate reads the arguments and filters the bookings by party size before any view
 * exists. afterSetContentView then binds the views, fills the header and shows the filtered list
 * in a grid whose cells give each slot's time and free spots. A tap pops this screen and passes
 * the slot to the target fragment's onActivityResult.
 */
package com.pritalia.ui.fragment.stores;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pritalia.R;
import com.pritalia.datas.bean.queue.AvailableBooking;
import com.pritalia.helper.QueueUtils;
import com.pritalia.ui.fragment.common.URContainerFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Time slots of a store's queue that have room for the party, to book one. Arguments:
 * "storeName" (String), "partySize" (int), "bookings" (ArrayList of AvailableBooking). Opened by
 * the store screen as its target fragment; a tap on a slot goes back and hands the store screen
 * the result (the target request code, RESULT_OK, "selectedBooking" and "partySize").
 */
public class QueueScheduleSlotFragment extends URContainerFragment {

    /**
     * ButterKnife fills these four fields in afterSetContentView; they are null before that.
     */
    @BindView(R.id.schedule_entry_slots_store_name)
    TextView textViewStoreName;
    @BindView(R.id.schedule_entry_slots_description)
    TextView textViewDescription;
    @BindView(R.id.schedule_entry_slots_time_slot_title)
    TextView textViewTitle;
    @BindView(R.id.schedule_entry_slots_time_slot_grid)
    GridView gridView;

    private String storeName;
    /**
     * Stays 1 when there are no arguments.
     */
    private int partySize = 1;
    /**
     * Starts empty so the grid always gets a list, even without arguments or when the filter
     * returns null.
     */
    private List<AvailableBooking> bookings = new ArrayList<>();

    @Override
    public int getMainLayoutId() {
        return R.layout.fragment_queue_schedule_slot;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            storeName = getArguments().getString("storeName");
            partySize = getArguments().getInt("partySize", 1);
            List<AvailableBooking> all = (List<AvailableBooking>) getArguments().getSerializable("bookings");
            List<AvailableBooking> fitting = QueueUtils.getAvailableBookingWithEnoughSlots(all, partySize);
            // The filtered list replaces the default only when the filter returns one.
            if (fitting != null) {
                bookings = fitting;
            }
        }
    }

    @Override
    public String getTitle(Context context) {
        return getString("queue_schedule_slot_screen_title");
    }

    @Override
    protected void afterSetContentView() {
        ButterKnife.bind(this, getMainLayout());

        textViewStoreName.setText(storeName);
        // The party size is formatted into the description resource.
        textViewDescription.setText(getResources().getString(R.string.queue_schedule_slot_description, partySize));
        textViewTitle.setText(getString("queue_schedule_slot_title"));

        // The grid shows this view instead when no slot is left.
        gridView.setEmptyView(findViewById(R.id.schedule_entry_slots_empty));
        gridView.setAdapter(new ArrayAdapter<AvailableBooking>(requireContext(), R.layout.cell_queue_schedule_slot, bookings) {
            @NonNull
            @Override
            public View getView(int position, View convertView, @NonNull ViewGroup parent) {
                // The cell layout's root must be a TextView, since ArrayAdapter's own view and
                // this cast both rely on it.
                TextView cell = (TextView) super.getView(position, convertView, parent);
                AvailableBooking booking = getItem(position);
                cell.setText(getResources().getString(R.string.queue_schedule_slot_cell,
                        QueueUtils.getYourScheduledStringValue(booking.getDate()), booking.getNumAvailableSpots()));
                return cell;
            }
        });
        // position indexes the same list the adapter shows.
        gridView.setOnItemClickListener((parent, view, position, id) -> selectBooking(bookings.get(position)));
    }

    /**
     * Goes back to the store screen first (so its views exist again), then hands it the slot.
     */
    private void selectBooking(AvailableBooking booking) {
        // Target and request code are read while this fragment is still attached, before the pop
        // below.
        Fragment target = getTargetFragment();
        int requestCode = getTargetRequestCode();
        Intent data = new Intent();
        data.putExtra("selectedBooking", booking);
        data.putExtra("partySize", partySize);
        // The immediate pop runs synchronously, so the store screen is back before
        // onActivityResult is called.
        getParentFragmentManager().popBackStackImmediate();
        // Without a target the chosen slot is dropped and only the pop happens.
        if (target != null) {
            target.onActivityResult(requestCode, Activity.RESULT_OK, data);
        }
    }
}
