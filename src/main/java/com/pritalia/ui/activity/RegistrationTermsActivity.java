package com.pritalia.ui.activity;

import android.os.Bundle;
import android.text.util.Linkify;
import android.view.MenuItem;
import android.view.ViewGroup;

import androidx.appcompat.app.ActionBar;
import androidx.databinding.DataBindingUtil;

import com.pritalia.R;
import com.pritalia.databinding.ActivityRegistrationTermsBinding;
import com.pritalia.ui.activity.common.URActivity;
import com.prinedor.proxyclient.ProxyClient;
import com.prinedor.proxyclient.model.remote.Links;

/**
 * The terms of use that the sign-up form asks to accept (opened from its consent): what they cover
 * and the centre's links to their full text and to the privacy policy. Up or Back closes it.
 */
public class RegistrationTermsActivity extends URActivity {

    @Override
    public int getMainLayoutId() {
        return R.layout.activity_registration_terms;
    }

    @Override
    public void onChangeMainFragment(boolean animation) {
        // no fragments on this screen
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // URActivity set the layout with setContentView, so the binding is taken from the content
        // view's first child.
        ActivityRegistrationTermsBinding binding = DataBindingUtil.bind(((ViewGroup) findViewById(android.R.id.content)).getChildAt(0));
        binding.setIsWestfield(ProxyClient.INSTANCE.getAppConfiguration().getDetails().isWestfield());
        binding.setHiddenToolbar(false);
        // Applies the variables now, before the toolbar is made the action bar.
        binding.executePendingBindings();

        setSupportActionBar(binding.containerToolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setTitle(getString("signup_terms_title"));
        }
        Links links = ProxyClient.INSTANCE.getAppConfiguration().getLinks();
        // The terms-of-use and privacy-policy links fill the string's first and second format
        // arguments.
        binding.signupTermsTextview.setText(getString(R.string.signup_terms_text, links.getTermsOfUse(), links.getPrivacyPolicy()));
        // Must follow setText. It makes the web URLs in that text tappable.
        Linkify.addLinks(binding.signupTermsTextview, Linkify.WEB_URLS);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Up closes the screen instead of going to a parent activity.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
