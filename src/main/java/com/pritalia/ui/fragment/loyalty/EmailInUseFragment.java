package com.pritalia.ui.fragment.loyalty;

import android.os.Bundle;

import androidx.navigation.Navigation;

import com.pritalia.R;
import com.pritalia.databinding.FragmentEmailInUseLoyaltycardBinding;
import com.pritalia.datas.bean.OriginEnum;
import com.pritalia.ui.activity.LoyaltyActivity;
import com.pritalia.ui.fragment.common.URFragment;

import java.util.ArrayList;

/**
 * An e-mail already in use, in LoyaltyActivity (destinations emailInUseFragment and
 * twitterRemovedFragment). Arguments: "email" and "ORIGIN", the sign-in methods of its account.
 * Without any, the account is a loyalty card made at the centre: the button goes to the log-in
 * form with that e-mail. A Twitter account can no longer log in with Twitter: the button goes to
 * the forgotten password, to choose a password.
 */
public class EmailInUseFragment extends URFragment {

    @Override
    public int getMainLayoutId() {
        return R.layout.fragment_email_in_use_loyaltycard;
    }

    @Override
    protected void afterSetContentView() {
        FragmentEmailInUseLoyaltycardBinding binding = FragmentEmailInUseLoyaltycardBinding.bind(getMainLayout());
        // Applies the binding's pending values now, before the texts below are set.
        binding.executePendingBindings();
        // The next destination receives only the e-mail, not the sign-in methods.
        Bundle args = new Bundle();
        ArrayList<String> origins = null;
        if (getArguments() != null) {
            args.putString("email", getArguments().getString("email"));
            origins = getArguments().getStringArrayList("ORIGIN");
        }
        // With no arguments or no "ORIGIN" list, the account is treated as a loyalty card, not a
        // Twitter account.
        boolean twitter = origins != null && origins.contains(OriginEnum.TWITTER.getLabel());
        String title = getString(twitter ? "twitter_removed_title" : "email_in_use_title");

        if (getActivity() != null) {
            getActivity().setTitle(title);
        }
        binding.emailInUseTitle.setText(title);
        binding.emailInUseDescription.setText(getString(twitter ? "twitter_removed_text" : "email_in_use_text"));
        binding.emailInUseLogin.setText(getString(twitter ? "twitter_removed_button" : "email_in_use_button"));
        // On Twitter, the forgotten-password form is pushed on the navigation graph. Otherwise,
        // the activity switches to the log-in form. Both get the e-mail.
        binding.emailInUseLogin.setOnClickListener(v -> {
            if (twitter) {
                Navigation.findNavController(v).navigate(R.id.forgottenPasswordFragment, args);
            } else {
                ((LoyaltyActivity) requireActivity()).switchTo(R.id.loyaltyLoginFragment, args);
            }
        });
    }
}
