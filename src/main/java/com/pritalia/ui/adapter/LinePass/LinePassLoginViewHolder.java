/*
 * Shows the line-pass cell that either invites a logged-out user to log in or, once the user is
 * logged in, shows an empty-state message. bind() reads the connection state each time it runs,
 * sets both texts from localized keys, and wires the call-to-action to open the login activity for
 * a result.
 */
package com.pritalia.ui.adapter.LinePass;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pritalia.R;
import com.pritalia.databinding.CellLinePassLoginBinding;
import com.pritalia.extensions.ViewExtensionKt;
import com.pritalia.ui.activity.ContainerActivity;
import com.pritalia.ui.activity.LoyaltyActivity;

public class LinePassLoginViewHolder extends RecyclerView.ViewHolder {


    @BindView(R.id.cell_line_pass_login_cta)
    TextView textViewCta;
    @BindView(R.id.cell_line_pass_login_description)
    TextView textViewDescription;

    @BindView(R.id.cell_line_pass_empty_state_container)
    LinearLayout containerEmptyState;
    @BindView(R.id.cell_line_pass_login_container)
    LinearLayout containerLogin;
    @BindView(R.id.cell_line_pass_empty_state_text)
    TextView emptyStateText;
    /**
     * Activity used to start login and play the slide-up transition; it may be null, in which case
     * the button does nothing.
     */
    private Activity mActivity;

    public LinePassLoginViewHolder(@NonNull View itemView, Activity mContext) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        CellLinePassLoginBinding.bind(itemView);
        this.mActivity = mContext;
    }


    public void bind(){

        // Exactly one of the two containers is visible: the login block when logged out, the empty
        // state when logged in.
        containerLogin.setVisibility(ContainerActivity.isUserConnected()?View.GONE:View.VISIBLE);
        containerEmptyState.setVisibility(ContainerActivity.isUserConnected()?View.VISIBLE:View.GONE);
        emptyStateText.setText(ViewExtensionKt.getString(emptyStateText, "queue.retailers.no.reservations"));
        textViewDescription.setText(ViewExtensionKt.getString(textViewDescription, "queue.retailer.detail.entry.unlogged.body"));

        textViewCta.setOnClickListener(v->{
            // Only the prehomeReason extra is set, so, unlike the retailer row's heart, no origin
            // or bookmark payload is sent.
            Intent intent = new Intent(mActivity, LoyaltyActivity.class);
            intent.putExtra("prehomeReason", "prehomeLogin");
            // When the activity is null the click does nothing; LOGIN_REQUEST matches the
            // bookmark login flow in the retailer row.
            if (mActivity != null) {
                mActivity.startActivityForResult(intent, ContainerActivity.LOGIN_REQUEST);
                mActivity.overridePendingTransition(R.anim.slide_up, R.anim.hold);
            }
        });
    }
}
