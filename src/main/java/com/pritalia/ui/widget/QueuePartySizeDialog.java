package com.pritalia.ui.widget;

import android.app.Activity;
import android.app.Dialog;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.pritalia.R;
import com.pritalia.datas.bean.queue.AvailableBooking;

import java.util.List;

/**
 * Asks how many people come along before a store's queue is joined or a time slot is booked: a
 * count from 1 to the store's largest party size, changed with minus and plus buttons. Confirming
 * closes the dialog and hands the count to the {@link OnDialogResult} set with
 * {@link #setDialogResult(OnDialogResult)}; the slot itself is chosen afterwards, by the caller.
 */
public class QueuePartySizeDialog extends Dialog {

    /**
     * Receives the party size chosen in the dialog.
     */
    public interface OnDialogResult {
        void onResult(int partySize);
    }

    private final int mMaxPartySize;
    private final TextView mValue;
    private final Button mMinus;
    private final Button mPlus;
    private int mPartySize = 1;
    /**
     * Null until setDialogResult is called; confirming then only closes the dialog.
     */
    private OnDialogResult mDialogResult;

    /**
     * @param maxPartySize largest party the store accepts; below 1 counts as 1
     * @param storeName    shown at the top of the dialog
     * @param storeId      the store the party size is asked for
     * @param availableBookings the store's bookable slots; the dialog does not filter them, the
     *                     caller matches them to the chosen size once the dialog has answered
     */
    public QueuePartySizeDialog(Activity activity, int maxPartySize, String storeName, String storeId,
                                List<AvailableBooking> availableBookings) {
        super(activity);
        // Clamped so the range 1..max is never empty; a store reporting 0 still allows a party of
        // one.
        mMaxPartySize = Math.max(1, maxPartySize);

        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_queue_party_size);

        ((TextView) findViewById(R.id.queue_party_size_store)).setText(storeName);
        mValue = findViewById(R.id.queue_party_size_value);
        mMinus = findViewById(R.id.queue_party_size_minus);
        mPlus = findViewById(R.id.queue_party_size_plus);

        // Both buttons go through setPartySize, so the clamping and the enabled states stay in one
        // place.
        mMinus.setOnClickListener(v -> setPartySize(mPartySize - 1));
        mPlus.setOnClickListener(v -> setPartySize(mPartySize + 1));
        findViewById(R.id.queue_party_size_cancel).setOnClickListener(v -> dismiss());
        findViewById(R.id.queue_party_size_confirm).setOnClickListener(v -> {
            // Dismissed first, so whatever the result opens is not covered by the dialog.
            dismiss();
            if (mDialogResult != null) {
                // The size reported is always within 1..max, because every change passes through
                // setPartySize.
                mDialogResult.onResult(mPartySize);
            }
        });
        // Shows the starting count and sets the buttons' state; with a maximum of 1, both buttons
        // start disabled.
        setPartySize(mPartySize);
    }

    public void setDialogResult(OnDialogResult dialogResult) {
        mDialogResult = dialogResult;
    }

    private void setPartySize(int partySize) {
        // A press past either end leaves the count unchanged. Example with max 4: 4 + 1 stays 4,
        // and 1 - 1 stays 1.
        mPartySize = Math.max(1, Math.min(mMaxPartySize, partySize));
        mValue.setText(String.valueOf(mPartySize));
        // Disabling a button at its limit means it cannot be pressed to no effect.
        mMinus.setEnabled(mPartySize > 1);
        mPlus.setEnabled(mPartySize < mMaxPartySize);
    }
}
