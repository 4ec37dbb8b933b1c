package com.pritalia.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.navigation.NavAction;
import androidx.navigation.NavController;
import androidx.navigation.NavGraph;
import androidx.navigation.NavGraphNavigator;
import androidx.navigation.NavOptions;
import androidx.navigation.NavigatorProvider;
import androidx.navigation.fragment.FragmentNavigator;
import androidx.navigation.fragment.NavHostFragment;

import com.pritalia.R;
import com.pritalia.databinding.ActivityPreHomeBinding;
import com.pritalia.ui.activity.common.URActivity;
import com.pritalia.ui.fragment.common.URFragment;
import com.pritalia.ui.fragment.loyalty.EmailInUseFragment;
import com.pritalia.ui.fragment.loyalty.ForgottenPasswordFragment;
import com.pritalia.ui.fragment.loyalty.LoginFragment;
import com.pritalia.ui.fragment.loyalty.RedirectionSignupFragment;
import com.pritalia.ui.fragment.loyalty.RegisterFragment;
import com.pritalia.ui.fragment.loyalty.SignUpFragment;

/**
 * Log-in and sign-up to the loyalty programme, over the screen that asked for it. Its screens are
 * the destinations of a navigation graph: the log-in (loyaltyLoginFragment) and sign-up
 * (registerFragment) forms, the sign-up form in steps, the redirection to the sign-in method of an
 * existing account, the e-mail in use and Twitter removed notices and the forgotten password.
 * Extras: "prehomeReason" ("prehomeLogin" or "prehomeRegister": the first screen), "ORIGIN" (the
 * asking screen, read by the loyalty screens) and
 * "bookmarkToSave" (a Bookmark as JSON). Once logged in, it finishes with RESULT_OK and gives the
 * bookmark back, for ContainerActivity to save it.
 */
public class LoyaltyActivity extends URActivity {

    /**
     * Value of "prehomeReason" that opens on the sign-up form; any other value, or none, opens on
     * the log-in form.
     */
    public static final String PREHOME_REASON = "prehomeReason";
    public static final String PREHOME_REGISTER = "prehomeRegister";
    public static final String BOOKMARK_TO_SAVE = "bookmarkToSave";

    private NavHostFragment mNavHostFragment;

    @Override
    public int getMainLayoutId() {
        return R.layout.activity_loyalty;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Toolbar toolbar = findViewById(R.id.container_toolbar);
        setSupportActionBar(toolbar);

        // The binding wraps the drawer root, which setContentView already inflated. A null binding
        // leaves the banner as the layout has it.
        ActivityPreHomeBinding binding = DataBindingUtil.bind(findViewById(R.id.drawer_layout));
        if (binding != null) {
            // The invitation to join stays for a sign-up.
            binding.signUpBanner.setVisibility(PREHOME_REGISTER.equals(getIntent().getStringExtra(PREHOME_REASON)) ? View.VISIBLE : View.GONE);
            binding.signUpBannerCross.setOnClickListener(v -> binding.signUpBanner.setVisibility(View.GONE));
        }

        // On first creation the host is added with commitNow, so getNavController below finds it
        // attached. On recreation the fragment manager has restored the host; adding another would
        // stack a second one.
        if (savedInstanceState == null) {
            mNavHostFragment = new NavHostFragment();
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.container_content, mNavHostFragment)
                    .setPrimaryNavigationFragment(mNavHostFragment)
                    .commitNow();
        } else {
            mNavHostFragment = (NavHostFragment) getSupportFragmentManager().findFragmentById(R.id.container_content);
        }
        NavController navController = mNavHostFragment.getNavController();
        // The graph is rebuilt on every creation. The intent extras become the start screen's
        // arguments, so ORIGIN and bookmarkToSave reach it.
        navController.setGraph(buildGraph(navController.getNavigatorProvider()), getIntent().getExtras());
    }

    /**
     * The graph of the screens and of the actions between them; it starts on the sign-up form for
     * a "prehomeRegister" reason, else on the log-in form.
     */
    private NavGraph buildGraph(NavigatorProvider provider) {
        NavOptions slide = new NavOptions.Builder()
                .setEnterAnim(R.anim.push_in_right)
                .setExitAnim(R.anim.push_out_left)
                .setPopEnterAnim(R.anim.push_in_left)
                .setPopExitAnim(R.anim.push_out_right)
                .build();

        // The actions are the graph's own, so that every screen that fires one reaches its destination.
        NavGraph graph = new NavGraph(provider.getNavigator(NavGraphNavigator.class));
        // Each screen's actions are put on the graph rather than on its destination, so any screen
        // can fire them.
        FragmentNavigator.Destination login = destination(provider, R.id.loyaltyLoginFragment, LoginFragment.class);
        graph.putAction(R.id.action_loginFragment_to_RedirectionFragment, new NavAction(R.id.redirectionFragment, slide));
        graph.putAction(R.id.action_loginFragment_to_SignUpFragment, new NavAction(R.id.signUpFragment, slide));
        graph.putAction(R.id.action_loginFragment_to_EmailInUseFragment, new NavAction(R.id.emailInUseFragment, slide));

        FragmentNavigator.Destination register = destination(provider, R.id.registerFragment, RegisterFragment.class);
        graph.putAction(R.id.action_registerFragment_to_SignUpFragment, new NavAction(R.id.signUpFragment, slide));
        graph.putAction(R.id.action_registerFragment_to_RedirectionFragment, new NavAction(R.id.redirectionFragment, slide));
        graph.putAction(R.id.action_registerFragment_to_TwitterRemoved, new NavAction(R.id.twitterRemovedFragment, slide));
        graph.putAction(R.id.action_registerFragment_to_EmailInUseFragment, new NavAction(R.id.emailInUseFragment, slide));

        FragmentNavigator.Destination redirection = destination(provider, R.id.redirectionFragment, RedirectionSignupFragment.class);
        graph.putAction(R.id.action_redirectionFragment_to_ForgottenPassword, new NavAction(R.id.forgottenPasswordFragment, slide));

        // Every action target must be added here, or navigating to it fails.
        graph.addDestination(login);
        graph.addDestination(register);
        graph.addDestination(redirection);
        graph.addDestination(destination(provider, R.id.signUpFragment, SignUpFragment.class));
        graph.addDestination(destination(provider, R.id.emailInUseFragment, EmailInUseFragment.class));
        graph.addDestination(destination(provider, R.id.twitterRemovedFragment, EmailInUseFragment.class));
        graph.addDestination(destination(provider, R.id.forgottenPasswordFragment, ForgottenPasswordFragment.class));
        // Must be one of the ids added above. Any reason other than "prehomeRegister", or none,
        // starts on the log-in form.
        graph.setStartDestination(PREHOME_REGISTER.equals(getIntent().getStringExtra(PREHOME_REASON)) ? R.id.registerFragment : R.id.loyaltyLoginFragment);
        return graph;
    }

    /**
     * A fragment destination that the navigator creates from the class name.
     */
    private static FragmentNavigator.Destination destination(NavigatorProvider provider, int id, Class<? extends Fragment> screen) {
        FragmentNavigator.Destination destination = new FragmentNavigator.Destination(provider);
        destination.setId(id);
        destination.setClassName(screen.getName());
        return destination;
    }

    /**
     * Shows a screen in place of the current one (the log-in form in place of the sign-up form,
     * and the other way round).
     */
    public void switchTo(int destinationId, Bundle args) {
        NavController navController = mNavHostFragment.getNavController();
        // popUpTo the current screen, inclusive, removes it from the back stack, so Back does not
        // come back to it. With no current destination it pops up to the target id instead.
        NavOptions replace = new NavOptions.Builder()
                .setPopUpTo(navController.getCurrentDestination() != null ? navController.getCurrentDestination().getId() : destinationId, true)
                .build();
        navController.navigate(destinationId, args, replace);
    }

    /**
     * The screen shown by the navigation host.
     */
    @Override
    public URFragment getCurrentFragment() {
        // The shown screen is the host's primary navigation fragment. findFragmentById on
        // container_content would give the NavHostFragment, which is no URFragment.
        Fragment fragment = mNavHostFragment != null ? mNavHostFragment.getChildFragmentManager().getPrimaryNavigationFragment() : null;
        return fragment instanceof URFragment ? (URFragment) fragment : null;
    }

    /**
     * Screens change through the NavController, never through changeMainFragment.
     */
    @Override
    public void onChangeMainFragment(boolean animation) {
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_actionbar_connection, menu);
        menu.findItem(R.id.actionbar_cancel).getIcon().setTint(getResources().getColor(R.color.BLACK));
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.actionbar_cancel) {
            closePrehome();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Leaves without logging in.
     */
    public void closePrehome() {
        // Hidden before finish, so the keyboard does not stay over the screen below.
        hideSoftKeyboard();
        setResult(Activity.RESULT_CANCELED);
        finish();
        // Called after finish so the closing slides down. It pairs with the slide_up used to open
        // it.
        overridePendingTransition(R.anim.hold, R.anim.slide_down);
    }

    /**
     * Leaves logged in: RESULT_OK, with the bookmark to save when one was given.
     */
    public void backToContainerActivity() {
        hideSoftKeyboard();
        Intent data = new Intent();
        // The bookmark JSON goes back unchanged. Without the extra, RESULT_OK carries no bookmark.
        if (getIntent().hasExtra(BOOKMARK_TO_SAVE)) {
            data.putExtra(BOOKMARK_TO_SAVE, getIntent().getStringExtra(BOOKMARK_TO_SAVE));
        }
        setResult(Activity.RESULT_OK, data);
        finish();
        overridePendingTransition(R.anim.hold, R.anim.slide_down);
    }
}
