/*
 * Shows one instant deal and lets the customer activate it. setDeal fills the texts and sends the
 * deal's redemptions to showRedemption. showRedemption shows either the Activate button or a
 * one-second countdown to expiry. callActivateDealAPI sends its result back through showRedemption
 * on the main thread, or shows the refusal in mMessage. The timer and the pending request are held
 * in fields so that detaching can release them.
 */
package com.prinedor.instantdeals.views;

import android.content.Context;
import android.os.CountDownTimer;
import android.text.Html;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.prinedor.instantdeals.InstantDeals;
import com.prinedor.instantdeals.R;
import com.prinedor.instantdeals.adapter.DealsListSection;
import com.prinedor.instantdeals.dialogs.ActivateDealDialog;
import com.prinedor.instantdeals.models.webservice.WSInstantDeal;
import com.prinedor.instantdeals.models.webservice.WSRedemptionStatus;

import java.util.Collections;
import java.util.Date;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

/**
 * The view showing one deal's detail: its store, title and description, and while the customer's
 * redemption of it is active, its countdown as the deals list shows it; otherwise "Activate", which
 * asks for confirmation in an ActivateDealDialog, whose "Yes" calls {@link #callActivateDealAPI()}.
 */
public class DealsDetailView extends FrameLayout {

    private final TextView mStoreName;
    private final TextView mTitle;
    private final TextView mDescription;
    private final TextView mTimer;
    private final TextView mMessage;
    private final TextView mActivate;

    private WSInstantDeal mDeal;
    private CountDownTimer mCountDownTimer;
    private Disposable mActivation;

    public DealsDetailView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(context, R.layout.deals_detail_view, this);
        mStoreName = findViewById(R.id.deals_item_store_name);
        mTitle = findViewById(R.id.deals_item_title);
        mDescription = findViewById(R.id.deals_item_description);
        mTimer = findViewById(R.id.deals_item_timer);
        mMessage = findViewById(R.id.deals_detail_message);
        mActivate = findViewById(R.id.deals_detail_activate);
        mActivate.setText(InstantDeals.getInstance().getString("instant.deals.detail.button.activate"));
        // Reads mDeal when tapped, so setDeal must have run before the button is used. The dialog
        // gets this view so that it can call back.
        mActivate.setOnClickListener(v -> new ActivateDealDialog(getContext(), this, mDeal.getTitle()).show());
    }

    public void setDeal(WSInstantDeal deal) {
        mDeal = deal;
        mStoreName.setText(deal.getLinks().getRetailer().getName());
        mTitle.setText(deal.getTitle());
        mDescription.setText(deal.getDescription() == null ? "" : Html.fromHtml(deal.getDescription()));
        mMessage.setVisibility(GONE);
        // A null result shows Activate and hides the timer.
        showRedemption(DealsListSection.DealsListItemViewHolder.getActiveRedemption(deal.getRedemptionStatus()));
    }

    /**
     * Activates the shown deal for the connected customer, then shows its countdown, or the
     * message of the refusal.
     */
    public void callActivateDealAPI() {
        mMessage.setVisibility(GONE);
        // Kept so onDetachedFromWindow can dispose it. InstantDeals subscribes on the io
        // scheduler, and observeOn brings the result back to the main thread before any view is
        // touched.
        mActivation = InstantDeals.getInstance().activateDeal(mDeal.getId())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(redemption -> showRedemption(DealsListSection.DealsListItemViewHolder.getActiveRedemption(Collections.singletonList(redemption))), error -> {
                    mMessage.setText(InstantDeals.getInstance().getErrorMessage(error));
                    mMessage.setVisibility(VISIBLE);
                });
    }

    /** The countdown of an active redemption, else "Activate". */
    private void showRedemption(WSRedemptionStatus redemption) {
        // Cancelling first stops an earlier timer from still writing into mTimer once a new
        // redemption is shown.
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
        }
        mActivate.setVisibility(redemption == null ? VISIBLE : GONE);
        mTimer.setVisibility(redemption == null ? GONE : VISIBLE);
        if (redemption == null) {
            return;
        }
        // Duration is expiry minus now. For example, an expiry at 10:30:00 with now at 10:00:00
        // gives 1800000 ms, ticking every 1000 ms.
        mCountDownTimer = new CountDownTimer(redemption.getExpiresAt().getTime() - new Date().getTime(), 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // For example, 3725000 ms gives 3725 s, 62 min and 1 h, shown as 01:02:05 after
                // the lexical prefix. Hours are taken modulo 24, so 25 h shows 01.
                long seconds = millisUntilFinished / 1000;
                long minutes = seconds / 60;
                long hours = minutes / 60;
                mTimer.setText(String.format("%s %02d:%02d:%02d", InstantDeals.getInstance().getString("instant.deals.expires.in"), hours % 24, minutes % 60, seconds % 60));
            }

            @Override
            public void onFinish() {
                // The redemption is over; the deal cannot be activated again.
                mTimer.setVisibility(View.GONE);
            }
        }.start();
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops the ticks and drops the pending activation, so neither touches the views after the
        // view has left the window.
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
        }
        if (mActivation != null) {
            mActivation.dispose();
        }
        super.onDetachedFromWindow();
    }
}
