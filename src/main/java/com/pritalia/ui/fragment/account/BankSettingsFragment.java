/*
 * Shows the bank-settings screen of the account area. Once the layout is set, it binds its views
 * and fills the empty-state texts from localized keys. The empty state is shown unless the
 * signed-in user has a premium account that is not of the scan kind. The button opens the premium
 * loyalty activity, and when the host is a ContainerActivity the mall title is shown and the
 * toolbar's navigation icon removed.
 */
package com.pritalia.ui.fragment.account;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pritalia.R;
import com.pritalia.helper.Logger;
import com.pritalia.ui.activity.ContainerActivity;
import com.pritalia.ui.activity.LoyaltyPremiumActivity;
import com.pritalia.ui.fragment.common.URContainerFragment;

/**
 *
 * Fragment used for manage bank settings
 */

public class BankSettingsFragment extends URContainerFragment {

    private static final Logger LOGGER = Logger.getLogger(BankSettingsFragment.class);

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @BindView(R.id.empty_state)
    View emptyState;

    @BindView(R.id.cta_link_bank)
    Button ctaLinkBank;

    @BindView(R.id.empty_state_title)
    TextView emptyStateTitle;

    @Override
    public String getTitle(Context context) {
        return getString("profile.manage.bank");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void afterSetContentView() {
        // Binding must run first, because every view field used below is null until ButterKnife
        // fills it from the main layout.
        ButterKnife.bind(BankSettingsFragment.this, getMainLayout());
        emptyStateTitle.setText(getString("bank.not.associated"));
        ctaLinkBank.setText(getString("bank.not.associated.cta"));

        // All four checks must pass to hide the empty state; a connected premium user whose
        // premium is scan-based still sees it, and so does a non-premium user.
        if (ContainerActivity.isUserConnected() && ContainerActivity.getUser() != null && ContainerActivity.getUser().isPremium() && !ContainerActivity.getUser().getPremium().isScan()) {
            emptyState.setVisibility(View.GONE);
        } else {
            emptyState.setVisibility(View.VISIBLE);
        }
        if (getActivity() instanceof ContainerActivity) {
            ((ContainerActivity)getActivity()).getMallTitle().setVisibility(View.VISIBLE);
            ((ContainerActivity) getActivity()).getToolbar().setNavigationIcon(null);
        }
    }

    @OnClick(R.id.cta_link_bank)
    public void linkBankAccount() {
        Intent intent = new Intent(getActivity(), LoyaltyPremiumActivity.class);
        intent.putExtra("loyalty_premium_source", "edition");
        intent.putExtra("ORIGIN","Account");
        // Started from the activity, so the result for request code 128 reaches the activity's
        // onActivityResult, not this fragment's.
        getActivity().startActivityForResult(intent, 128);
    }

    @Override
    public int getMainLayoutId() {
        return R.layout.fragment_account_settings;
    }
}
