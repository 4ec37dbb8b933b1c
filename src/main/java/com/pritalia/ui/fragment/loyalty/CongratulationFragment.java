/*
 * Shows the sign-up confirmation screen of the loyalty flow. It picks a premium or basic text
 * variant from the "source" argument and sets up one big button whose label and action depend on
 * how the screen was reached. onCreate reads the center name and the ORIGIN, bank and
 * edit-credentials arguments into fields. afterSetContentView runs later, once the layout exists:
 * it binds the views, sends a screen-view event built from those fields, fills the texts and sets
 * the button. The button either returns RESULT_OK and finishes, goes back to the container
 * activity, or finishes the host activity.
 */
package com.pritalia.ui.fragment.loyalty;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pritalia.R;
import com.pritalia.analytics.Analytics;
import com.pritalia.databinding.FragmentCongratulationLoyaltyBinding;
import com.pritalia.ui.activity.ContainerActivity;
import com.pritalia.ui.activity.LoyaltyPremiumActivity;
import com.pritalia.ui.fragment.common.URContainerFragment;
import com.pritalia.ui.utils.StringUtils;
import com.prinedor.proxyclient.ProxyClient;

public class CongratulationFragment extends URContainerFragment {

    /**
     * Value of the SOURCE_CONGRATULATION argument that selects the premium texts; any other value,
     * or none, gives the basic texts.
     */
    public static final String PREMIUM_CONGRATULATION = "premium_congratulation";
    public static final String BASIC_CONGRATULATION = "basic_congratulation";
    public static final String SOURCE_CONGRATULATION = "source";
    /**
     * Content and ui elements
     */
    @BindView(R.id.signup_title)
    TextView signupTitle;
    @BindView(R.id.signup_description)
    TextView signupDescription;
    @BindView(R.id.image_congratulation_card)
    ImageView signupConfirmationCardImg;
    @BindView(R.id.signup_form_bigbutton)
    Button bigButton;
    /**
     * Set in onCreate, so it is ready before afterSetContentView uses it in the basic title.
     */
    private String centerName;

    private String mbankName;
    /**
     * Default used as the analytics content group and screen-name segment when the ORIGIN argument
     * is missing or empty.
     */
    private String origin = "Account";
    /**
     * When true and the host is LoyaltyPremiumActivity, the button reports RESULT_OK and closes
     * instead of going back to the container activity.
     */
    private boolean editBankCredentials = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getActivity() instanceof LoyaltyPremiumActivity) {
            ((LoyaltyPremiumActivity) getActivity()).showActionBar(false, false, false);
        }
        // Without a homepage the app name string takes the place of the center name, so the title
        // formatting always gets a value.
        if (ProxyClient.INSTANCE.getAppHomepage() == null) {
            centerName = getResources().getString(R.string.pritalia_app_name);
        } else {
            centerName = ProxyClient.INSTANCE.getAppHomepage().getCenter().getName();
        }
        if (getArguments() != null) {
            if (StringUtils.isNotEmpty(getArguments().getString("ORIGIN"))) {
                origin = getArguments().getString("ORIGIN");
            }
            // getBoolean returns false when the key is absent, which keeps the default.
            editBankCredentials = getArguments().getBoolean("loyalty_premium_source");
            mbankName = getArguments().getString("premiumBank");
        }
    }

    /**
     * Reads the center name again rather than using centerName, falling back to the
     * "pritalia_app_name" string when there is no homepage.
     */
    private void loadPremiumCongratulation() {
        signupTitle.setText(getString("premium.subscription.new.member.premium.title",
                ProxyClient.INSTANCE.getAppHomepage() == null ? getString("pritalia_app_name")
                        : ProxyClient.INSTANCE.getAppHomepage().getCenter().getName()));
        signupDescription.setText(getString("premium.subscription.new.member.premium"));
    }

    private void loadBasicCongratulation() {
        // Only the basic variant makes the card image visible; the premium variant leaves it as
        // the layout sets it.
        signupConfirmationCardImg.setVisibility(View.VISIBLE);
        signupTitle.setText(getString("premium.subscription.new.member.basic.title", centerName));
        signupDescription.setText(getString("premium.subscription.new.member"));
    }

    private void sendAnalytics() {
        Bundle bundle = new Bundle();
        bundle.putString("contentGrouping2", origin);
        // Example: with origin "Account" and a premium user the screen name becomes
        // "my_account/sign_up/Account/confirmationPremium"; otherwise it ends in "confirmation".
        String screenName = "my_account/sign_up/" + origin + "/";
        // Premium status comes from the static user held by ContainerActivity, not from the source
        // argument, so the analytics branch and the displayed texts are chosen independently.
        if (ContainerActivity.getUser() != null && ContainerActivity.getUser().isPremium()) {
            screenName += "confirmationPremium";
            // Only the premium branch adds the bank name, which is null if the argument was
            // absent.
            bundle.putString("premiumBank", mbankName);
            Analytics.getInstance(getContext())
                    .screenView(screenName, "sign up", bundle, true);
        } else {
            screenName += "confirmation";
            Analytics.getInstance(getContext()).screenView(screenName, "sign up", bundle);
        }
    }

    @Override
    protected void afterSetContentView() {
        View view = getMainLayout();
        // Binding must happen before any of the @BindView fields are used below.
        ButterKnife.bind(this, view);

        FragmentCongratulationLoyaltyBinding binding = FragmentCongratulationLoyaltyBinding.bind(view);
        binding.setIsWestfield(ProxyClient.INSTANCE.getAppConfiguration().getDetails().isWestfield());
        signupTitle.setText(getString("label.congratulations"));
        sendAnalytics();
        // Requires arguments to be set: unlike onCreate, this read does not check for a null
        // bundle.
        String source = getArguments().getString(SOURCE_CONGRATULATION);
        // a premium source shows the premium congratulation, anything else the basic one
        if (source != null && source.equals(PREMIUM_CONGRATULATION)) {
            loadPremiumCongratulation();
        } else {
            loadBasicCongratulation();
        }
        bigButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The action is decided at click time, from the current host activity and the
                // editBankCredentials flag read in onCreate.
                if (getActivity() instanceof LoyaltyPremiumActivity) {
                    if (editBankCredentials) {
                        getActivity().setResult(Activity.RESULT_OK);
                        getActivity().finish();
                    } else {
                        ((LoyaltyPremiumActivity) getActivity()).backToContainerActivity();
                    }
                } else {
                    getActivity().finish();
                }
            }
        });
        // Button label priority: an ORIGIN extra of "fromOffer" or "fromNews" picks the offers or
        // events label, else the account label; a "bookmarkToSave" extra then overrides whichever
        // was chosen. These read the host activity's intent, not the fragment arguments read in
        // onCreate.
        if (getActivity() != null && getActivity().getIntent() != null && getActivity().getIntent().getStringExtra("ORIGIN") != null
                && getActivity().getIntent().getStringExtra("ORIGIN").equals("fromOffer")) {
            bigButton.setText(getString("discover_goto_offers"));
        } else if (getActivity() != null && getActivity().getIntent() != null && getActivity().getIntent().getStringExtra("ORIGIN") != null
                && getActivity().getIntent().getStringExtra("ORIGIN").equals("fromNews")) {
            bigButton.setText(getString("discover_goto_events"));
        } else {
            bigButton.setText(getString("premium_access_account"));
        }
        if (getActivity() != null && getActivity().getIntent() != null && getActivity().getIntent().hasExtra("bookmarkToSave")) {
            bigButton.setText(getString("redirection.bookmark.message"));
        }
    }


    @Override
    public int getMainLayoutId() {
        return R.layout.fragment_congratulation_loyalty;
    }

    @Override
    public boolean overrideBackPressed() {
        return true;
    }


}
