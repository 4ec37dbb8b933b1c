/*
 * Builds a discovery screen for the loyalty programme. afterSetContentView sets the heading and
 * inflates one row per pillar from the loyalty configuration held by ProxyClient.INSTANCE.
 * onResume decides again, each time the screen comes back, whether the sign-up and log-in buttons
 * appear. Both buttons start LoyaltyActivity for a result through the hosting activity, so the
 * outcome of a log-in or sign-up reaches that activity rather than this fragment. Subclasses can
 * change when and how the buttons show by overriding the two protected showButtons methods.
 */
package com.pritalia.ui.fragment.loyalty;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pritalia.R;
import com.pritalia.ui.activity.ContainerActivity;
import com.pritalia.ui.activity.LoyaltyActivity;
import com.pritalia.ui.fragment.common.URContainerFragment;
import com.pritalia.ui.utils.ImageUtils;
import com.prinedor.proxyclient.ProxyClient;
import com.prinedor.proxyclient.model.remote.Pillars;

/**
 * Presents the loyalty programme (first version) to a user who is not a member: its pillars from
 * the loyalty configuration, and joining or logging in when nobody is connected.
 */
public class DiscoverLoyaltyFragment extends URContainerFragment {

    @Override
    public int getMainLayoutId() {
        return R.layout.fragment_discover_loyalty;
    }

    @Override
    public String getTitle(Context context) {
        return getString("discover_loyalty_title");
    }

    @Override
    protected void afterSetContentView() {
        ((TextView) findViewById(R.id.discover_title)).setText(getTitle(getContext()));
        // Pillars are added once per content view; showPillars never clears the container, so
        // calling it again on the same view would append a second copy of every row.
        showPillars();
    }

    /**
     * The buttons follow the session, which a log-in or sign-up over this screen changes.
     */
    @Override
    public void onResume() {
        super.onResume();
        // The buttons are hidden first so that a session opened since the last resume leaves no
        // stale buttons; the block below only ever shows them.
        findViewById(R.id.discover_buttons).setVisibility(View.GONE);
        if (showButtons()) {
            showButtons(findViewById(R.id.discover_buttons), findViewById(R.id.discover_signup), findViewById(R.id.discover_login));
        }
    }

    /**
     * Whether the join and log-in buttons are offered.
     */
    protected boolean showButtons() {
        // The session is read again on every resume, so the answer follows a log-in that happened
        // while another screen was on top.
        return !ContainerActivity.isUserConnected();
    }

    /**
     * Sign-up and log-in; the log-in button stays hidden when a user is connected.
     */
    protected void showButtons(LinearLayout buttons, Button signup, Button login) {
        buttons.setVisibility(View.VISIBLE);
        signup.setText(getString("discover_signup"));
        signup.setOnClickListener(v -> openLoyaltyActivity("prehomeRegister", ContainerActivity.REGISTER_REQUEST));
        login.setText(getString("label_signin"));
        login.setOnClickListener(v -> openLoyaltyActivity("prehomeLogin", ContainerActivity.LOGIN_REQUEST));
        // With the default showButtons() this method runs only when nobody is connected, so the
        // log-in button is visible then; the check matters for a subclass that also offers the
        // buttons to connected users.
        login.setVisibility(ContainerActivity.isUserConnected() ? View.GONE : View.VISIBLE);
    }

    private void showPillars() {
        LinearLayout container = findViewById(R.id.discover_pillars);
        // Nothing is drawn when the configuration or its pillar list is missing; an empty list
        // simply adds no rows.
        if (ProxyClient.INSTANCE.getLoyaltyConfig() == null || ProxyClient.INSTANCE.getLoyaltyConfig().getPillars() == null) {
            return;
        }
        LayoutInflater inflater = LayoutInflater.from(getContext());
        for (Pillars pillar : ProxyClient.INSTANCE.getLoyaltyConfig().getPillars()) {
            // attachToRoot is false so the row gets the container's layout params, but it joins
            // the container only through the addView call below.
            View row = inflater.inflate(R.layout.cell_discover_pillar, container, false);
            ((TextView) row.findViewById(R.id.discover_pillar_title)).setText(pillar.getTitle());
            ((TextView) row.findViewById(R.id.discover_pillar_content)).setText(pillar.getContent());
            ImageUtils.loadImageIntoView(getContext(), (ImageView) row.findViewById(R.id.discover_pillar_picto), pillar.getPicto());
            container.addView(row);
        }
    }

    /**
     * Log-in (LOGIN_REQUEST) or sign-up (REGISTER_REQUEST); ContainerActivity gets the result.
     */
    private void openLoyaltyActivity(String prehomeReason, int requestCode) {
        // A click can arrive after the fragment is detached; getActivity() is then null and
        // nothing is started.
        if (getActivity() == null) {
            return;
        }
        Intent intent = new Intent(getActivity(), LoyaltyActivity.class);
        intent.putExtra("prehomeReason", prehomeReason);
        intent.putExtra("ORIGIN", "fromDiscover");
        // The activity, not the fragment, starts the request, so the request code reaches the
        // activity's onActivityResult unchanged.
        getActivity().startActivityForResult(intent, requestCode);
        // The new screen slides up while this one holds still; the transition has to follow the
        // start call to apply to it.
        getActivity().overridePendingTransition(R.anim.slide_up, R.anim.hold);
    }
}
