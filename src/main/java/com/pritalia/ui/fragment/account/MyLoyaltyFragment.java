package com.pritalia.ui.fragment.account;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.pritalia.ui.activity.ContainerActivity;
import com.pritalia.ui.fragment.loyalty.DiscoverLoyaltyFragment;

/**
 * "My programme" of a member of the loyalty programme's first version (account screen's services
 * tile): the programme's pillars, as the presentation shows them, and a button to the member's
 * loyalty card.
 */
public class MyLoyaltyFragment extends DiscoverLoyaltyFragment {

    @Override
    public String getTitle(Context context) {
        return getString("my_loyalty_title");
    }

    /**
     * The card button is offered only to a connected user.
     */
    @Override
    protected boolean showButtons() {
        return ContainerActivity.isUserConnected();
    }

    @Override
    protected void showButtons(LinearLayout buttons, Button card, Button other) {
        buttons.setVisibility(View.VISIBLE);
        card.setText(getString("my_loyalty_card"));
        // Assumes the host activity is a ContainerActivity.
        card.setOnClickListener(v -> ((ContainerActivity) getActivity()).changeMainFragment(new BarcodeFragment(), true));
        // Only the card button is used here, so the second button stays hidden.
        other.setVisibility(View.GONE);
    }
}
