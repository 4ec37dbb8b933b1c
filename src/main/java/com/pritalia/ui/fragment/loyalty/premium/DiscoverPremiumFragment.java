package com.pritalia.ui.fragment.loyalty.premium;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pritalia.R;
import com.pritalia.datas.bean.User;
import com.pritalia.ui.activity.ContainerActivity;
import com.pritalia.ui.activity.LoyaltyPremiumActivity;
import com.pritalia.ui.fragment.loyalty.DiscoverLoyaltyFragment;
import com.pritalia.ui.utils.StringUtils;
import com.prinedor.proxyclient.ProxyClient;
import com.prinedor.proxyclient.model.remote.Premium;

/**
 * Presents the premium loyalty programme (second version): its cashback, payout threshold and
 * welcome offer, its pillars and a link to more. With the argument "Show Discover Buttons" (true
 * unless given), it offers joining or logging in, or, to a connected member who is not premium,
 * the premium subscription.
 */
public class DiscoverPremiumFragment extends DiscoverLoyaltyFragment {

    public static final String SHOW_DISCOVER_BUTTONS = "Show Discover Buttons";

    @Override
    public String getTitle(Context context) {
        return getString("discover_premium_title");
    }

    @Override
    protected void afterSetContentView() {
        super.afterSetContentView();
        // Without a premium configuration the method stops here, so the premium block is never
        // made visible and the details and link stay unset.
        Premium premium = ProxyClient.INSTANCE.getLoyaltyConfig() != null ? ProxyClient.INSTANCE.getLoyaltyConfig().getPremium() : null;
        if (premium == null) {
            return;
        }
        findViewById(R.id.discover_premium_block).setVisibility(View.VISIBLE);
        // The space is part of the suffix, so a missing currency leaves no trailing blank. For
        // example, 5 with "EUR" gives "5 EUR", and 5 without a currency gives "5".
        String currency = StringUtils.isNotEmpty(premium.getCurrency()) ? " " + premium.getCurrency() : "";
        String details = getString("discover_premium_cashback") + " " + premium.getCashbackValue() + currency
                + "\n" + getString("discover_premium_threshold") + " " + premium.getThreshold() + currency;
        // The welcome offer line is added only when its value is above zero. A missing offer or a
        // zero value adds nothing.
        if (premium.getWelcomeOffer() != null && premium.getWelcomeOffer().getValue() > 0) {
            details += "\n" + getString("discover_premium_welcome_offer") + " " + premium.getWelcomeOffer().getValue() + currency;
        }
        ((TextView) findViewById(R.id.discover_premium_details)).setText(details);

        TextView more = findViewById(R.id.discover_premium_more);
        // With no discover URL the link is hidden rather than left without an action.
        if (StringUtils.isNotEmpty(premium.getUrlDiscover())) {
            more.setText(getString("discover_premium_more"));
            more.setOnClickListener(v -> startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(premium.getUrlDiscover()))));
        } else {
            more.setVisibility(View.GONE);
        }
    }

    /**
     * Only when asked for, and not to a premium member.
     */
    @Override
    protected boolean showButtons() {
        // No arguments, or no such key, counts as asked. Only an explicit false hides the buttons.
        boolean asked = getArguments() == null || getArguments().getBoolean(SHOW_DISCOVER_BUTTONS, true);
        User user = ContainerActivity.getUser();
        // No user counts as not premium, so visitors still see the buttons.
        return asked && (user == null || !user.isPremium());
    }

    /**
     * A connected member subscribes to premium.
     */
    @Override
    protected void showButtons(LinearLayout buttons, Button signup, Button login) {
        // The parent sets up both buttons first. Only the signup button's label and action are
        // then replaced, and only for a connected user.
        super.showButtons(buttons, signup, login);
        if (ContainerActivity.isUserConnected()) {
            signup.setText(getString("discover_premium_subscribe"));
            signup.setOnClickListener(v -> {
                Intent intent = new Intent(getActivity(), LoyaltyPremiumActivity.class);
                intent.putExtra("ORIGIN", "fromDiscover");
                // ContainerActivity follows the result's URL (back to the account).
                requireActivity().startActivityForResult(intent, ContainerActivity.LOGIN_REQUEST);
            });
        }
    }
}
