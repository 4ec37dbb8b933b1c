package com.prinedor.instantdeals.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.prinedor.instantdeals.InstantDeals;
import com.prinedor.instantdeals.R;
import com.prinedor.instantdeals.views.DealsDetailView;

/**
 * The Class ActivateDealDialog for showing the Activate Deal Dialog.
 */
public class ActivateDealDialog extends Dialog {

	/** The LinearLayout for the not now button. */
	private LinearLayout mLLNotNow;

	/** The LinearLayout for the yes button. */
	private LinearLayout mLLYes;

	/** The TextView for showing the sub title. */
	private TextView mTVDealInfo;

	/** The TextView for the not now button. */
	private TextView mTVNotNow;

	/** The TextView for the yes button. */
	private TextView mTVYes;

	/** The TextView for the dialog title. */
	private TextView mTVTitle;

	private TextView mTVSuggestion;

	/**
	 * Constructor.
	 * 
	 * @param context
	 *            The Context object
	 * @param detailView
	 *            The DealsDetailView object
	 * @param title
	 *            The deal title shown in the confirmation text
	 */
	public ActivateDealDialog(@NonNull Context context, final DealsDetailView detailView, final String title) {
		// Confirmation asked before a deal is activated; the dialog cannot be dismissed by back
		// press or an outside tap, only by its buttons.
		super(context);

		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activate_deal_dialog);
		// initialize the TextView for showing the sub title

		mTVDealInfo = (TextView) findViewById(R.id.tv_deal_info);
		setCancelable(false);
		// The deal title is put into the localized confirmation text.
		mTVDealInfo.setText(InstantDeals.getInstance().getString("instant.deals.detail.activation.confirmation", title));
		// initialize the LinearLayout and the TextView for the not now button
		mLLNotNow = (LinearLayout) findViewById(R.id.bt_not_now);
		mLLYes = (LinearLayout) findViewById(R.id.bt_yes);
		mTVNotNow = (TextView) findViewById(R.id.tv_not_now);
		mTVYes = (TextView) findViewById(R.id.tv_yes);
		// All visible text comes from the library's string lookup, not from the layout.
		mTVNotNow.setText(InstantDeals.getInstance().getString("instant.deals.detail.activation.no"));
		mTVYes.setText(InstantDeals.getInstance().getString("instant.deals.detail.activation.yes"));

		mTVTitle = (TextView) findViewById(R.id.tv_activate_dialog_title);
		mTVSuggestion = (TextView) findViewById(R.id.tv_deal_info_2);
		mTVTitle.setText(InstantDeals.getInstance().getString("instant.deals.detail.button.activate"));
		mTVSuggestion.setText(InstantDeals.getInstance().getString("instant.deals.suggestion"));

		mLLNotNow.setOnClickListener(view -> {
            if (view != null)
                dismiss();
        });
		mLLYes.setOnClickListener(view -> {
            // Dismissed before the activation call, so the dialog is gone whatever that call then
            // shows.
            dismiss();
            detailView.callActivateDealAPI();
        });
	}
}
