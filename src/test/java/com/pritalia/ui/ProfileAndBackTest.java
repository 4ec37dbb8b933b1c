/*
 * Tests the signed-in Profile tab, its links and settings, the card, history and favourites,
 * About, search, and Back and Home navigation under Robolectric. Most tests sign a member in
 * through AppTestSupport before starting the app, then drive ContainerActivity by clicks, by taps
 * on visible text or by goToURL. Before a check, tests wait for the current fragment or for screen
 * text with settleUntil. Several tests change static state between steps: the signed-in user, the
 * proxy's configuration and the stored access token. That token is set to "expired" to make the
 * server refuse a request and is restored afterwards.
 */
package com.pritalia.ui;

import static com.pritalia.AppTestSupport.settleUntil;
import static com.pritalia.AppTestSupport.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.URApplication;
import com.pritalia.AppTestSupport;
import com.pritalia.R;
import com.pritalia.datas.DataManager;
import com.pritalia.datas.bean.User;
import com.pritalia.datas.bean.UserAuthentication;
import com.pritalia.helper.UBSharedPreferencesHelper;
import com.pritalia.ui.activity.ContainerActivity;
import com.pritalia.ui.activity.LoyaltyPremiumActivity;
import com.pritalia.ui.fragment.account.AboutSettingsFragment;
import com.pritalia.ui.fragment.account.AccountFragment;
import com.pritalia.ui.fragment.account.BarcodeFragment;
import com.pritalia.ui.fragment.account.ContactOptionsFragment;
import com.pritalia.ui.fragment.common.URFragment;
import com.pritalia.ui.fragment.homepage.HomePageFragment;
import com.pritalia.ui.fragment.loyalty.DiscoverLoyaltyFragment;
import com.pritalia.ui.fragment.map.VMEContainerFragment;
import com.pritalia.ui.fragment.search.SearchFragment;
import com.pritalia.ui.fragment.stores.StoreListFragment;
import com.prinedor.instantdeals.InstantDeals;
import com.prinedor.proxyclient.ProxyClient;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/**
 * The Profile tab of a signed-in user, its "see more" and the card tab, its history, favourites,
 * settings; About; Back from a screen opened with animation or without back stack; the Home tab.
 */
@RunWith(RobolectricTestRunner.class)
public class ProfileAndBackTest {

    /** The Profile tab of a member signed in before the start. */
    private static ContainerActivity profile(String email, String password) throws Exception {
        // Called before signIn, as every signed-in test here does.
        AppTestSupport.backend();
        // Signing in before the start makes the app open with this member already connected.
        AppTestSupport.signIn(email, password);
        ContainerActivity container = (ContainerActivity) AppTestSupport.startApp();
        // A centre with the premium programme.
        ReflectionHelpers.setField(ProxyClient.INSTANCE.getAppConfiguration().getLoyalty(), "hasPremium", true);
        container.findViewById(R.id.tab_bar_profile).performClick();
        // The Profile tab shows the account fragment, so every caller starts from there.
        assertTrue(settleUntil(() -> container.getCurrentFragment() instanceof AccountFragment));
        return container;
    }

    private static void answerYes() {
        // Needs a dialog to be showing; the latest one's positive button confirms it.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    @Test
    public void profileTabShowsTheSignedInUsersCard() throws Exception {
        AppTestSupport.backend();
        AppTestSupport.signIn("ada.marlow@example.com", "Quill-2024!");
        ContainerActivity container = (ContainerActivity) AppTestSupport.startApp();

        container.findViewById(R.id.tab_bar_profile).performClick();
        assertTrue(AppTestSupport.settleUntil(() -> container.getCurrentFragment() instanceof AccountFragment));
        TextView card = container.findViewById(R.id.card_number);
        // The card number appears after loading, so the text is awaited rather than read at once.
        assertTrue(AppTestSupport.settleUntil(() -> card.getText().toString().contains("242100010001")));
        // The static current tab follows the tab bar click.
        assertEquals(R.id.tab_bar_profile, ContainerActivity.getCurrentTabItem());
        // Opted in already, she is not offered the commercial opt-in.
        assertEquals(View.GONE, container.findViewById(R.id.account_tempting_block).getVisibility());
    }

    @Test
    public void accountSeeMoreOpensTheProgrammeAsTheHomePageDoes() throws Exception {
        // A member who is not premium sees "see more".
        ContainerActivity container = profile("ben.okafor@example.com", "Galleria#42");
        // "See more" leads to the same programme screen as the home banner.
        container.findViewById(R.id.text_link_see_more).performClick();
        assertTrue(AppTestSupport.settleUntil(() -> container.getCurrentFragment() instanceof DiscoverLoyaltyFragment));
    }

    @Test
    public void scanBannerOpensThePremiumScreenAndBackFromTheAccountStillGoesHome() throws Exception {
        AppTestSupport.backend();
        AppTestSupport.signIn("ada.marlow@example.com", "Quill-2024!");
        ContainerActivity container = (ContainerActivity) AppTestSupport.startApp();
        // A premium member who scans, in a centre on the programme's version 2.
        ReflectionHelpers.setField(ContainerActivity.getUser().getPremium(), "scan", true);
        // Uses setField on the proxy's loyalty configuration for this test only.
        ReflectionHelpers.setField(ProxyClient.INSTANCE.getLoyaltyConfig(), "version", 2);
        container.findViewById(R.id.tab_bar_profile).performClick();
        assertTrue(settleUntil(() -> container.getCurrentFragment() instanceof AccountFragment));
        container.findViewById(R.id.premium_account_fid_banner).performClick();
        // The request code kept here decides below whether a result can be handed back.
        ShadowActivity.IntentForResult asked = shadowOf(container).getNextStartedActivityForResult();
        assertEquals(LoyaltyPremiumActivity.class.getName(), asked.intent.getComponent().getClassName());
        LoyaltyPremiumActivity premium = Robolectric.buildActivity(LoyaltyPremiumActivity.class, asked.intent).setup().get();
        // The premium screen asks to return to the container itself, as its own back action would.
        premium.backToContainerActivity();
        // Android hands the premium screen's answer back only to a start for a result.
        if (asked.requestCode >= 0) {
            AppTestSupport.returnFrom(premium);
        }
        // Back from the account screen must reach home even after a trip through the premium
        // screen.
        container.onBackPressed();
        assertTrue(settleUntil(() -> container.getCurrentFragment() instanceof HomePageFragment));
    }

    @Test
    public void cardTabDrawsACardNumberThatIsNotEan13() throws Exception {
        AppTestSupport.backend();
        AppTestSupport.signIn("ben.okafor@example.com", "Galleria#42");
        ContainerActivity container = (ContainerActivity) AppTestSupport.startApp();
        // A value that is not a 13-digit EAN is put on the user to check that the card tab still
        // draws it.
        ReflectionHelpers.setField(ContainerActivity.getUser(), "barCode", "BEN-CARD-42");
        // The changed user is also stored as the connected one, in case the tab reads it from
        // preferences.
        UBSharedPreferencesHelper.setConnectedUser(ContainerActivity.getUser());
        container.findViewById(R.id.tab_bar_barcode).performClick();
        assertTrue(AppTestSupport.settleUntil(() -> container.getCurrentFragment() instanceof BarcodeFragment));
        TextView barcode = container.findViewById(R.id.fragment_barcode_barcode_text_view);
        assertEquals("BEN-CARD-42", barcode.getText().toString());
        // Index 1 of getCompoundDrawables is the top drawable, so the drawn barcode sits above its
        // text.
        assertNotNull(barcode.getCompoundDrawables()[1]);
    }

    @Test
    public void aboutShowsTheVersionOfTheManifest() throws Exception {
        ContainerActivity container = (ContainerActivity) AppTestSupport.startApp();
        container.findViewById(R.id.version).performClick();
        assertTrue(AppTestSupport.settleUntil(() -> container.getCurrentFragment() instanceof AboutSettingsFragment));
        // The About text shows the app's version name and code.
        assertTrue(AppTestSupport.shows(container.findViewById(R.id.about_settings_infos), "Version: 5.81.0 (581)"));
    }

    @Test
    public void backFromAnAnimatedScreenLeavesItAndIdlesOnHome() throws Exception {
        ContainerActivity container = (ContainerActivity) AppTestSupport.startApp();
        // Opened with animation, as the true argument of goToURL asks here, so that Back has an
        // animation to finish.
        container.goToURL("shoppingcentre://menu?target=stores", true);
        assertTrue(AppTestSupport.settleUntil(() -> container.getCurrentFragment() instanceof StoreListFragment));
        // Kept so it can be checked afterwards that this screen's view was destroyed.
        URFragment stores = container.getCurrentFragment();

        container.onBackPressed();
        // A second of frames, each at its time: frames that moved the clock themselves would let an
        // endless animation keep the looper busy for ever, and the left screen would stay.
        ShadowChoreographer.setPaused(true);
        // Each pass advances the main looper by one frame delay and runs only what is due by then.
        for (int frame = 0; frame < 60; frame++) {
            shadowOf(Looper.getMainLooper()).idleFor(ShadowChoreographer.getFrameDelay());
        }
        assertTrue(container.getCurrentFragment() instanceof HomePageFragment);
        // A null view means the screen that was left has been torn down, not just hidden.
        assertNull(stores.getView());
    }

    @Test
    public void historyListsThePremiumMembersEventsNewestFirst() throws Exception {
        ContainerActivity container = profile("ada.marlow@example.com", "Quill-2024!");
        tap(container, "My history");
        // The history list loads asynchronously; its oldest event appearing means the list has
        // been filled.
        assertTrue(settleUntil(() -> AppTestSupport.shows(container.getWindow().getDecorView(), "Welcome to Quillfield Premium, Ada!")));
        RecyclerView events = container.findViewById(R.id.history_point_timeline_recycler_view);
        String[] newestFirst = {"12 points earned", "18 points earned", "Welcome to Quillfield Premium, Ada!"};
        for (int i = 0; i < newestFirst.length; i++) {
            // Children are in display order, so index 0 must be the newest event.
            assertEquals(newestFirst[i], ((TextView) events.getChildAt(i).findViewById(R.id.history_point_event_title)).getText().toString());
        }
        // A text that ends with a percent sign shows it.
        assertEquals("Purchase at Cobble & Lace, with points boosted by 50%",
                ((TextView) events.getChildAt(1).findViewById(R.id.history_point_event_message)).getText().toString());
    }

    @Test
    public void favouritesListTheMembersBookmarksInTheirTabs() throws Exception {
        ContainerActivity container = profile("ada.marlow@example.com", "Quill-2024!");
        View screen = container.getWindow().getDecorView();
        tap(container, "My favourites");
        // The first tab of favourites lists the member's bookmarked stores.
        assertTrue(settleUntil(() -> AppTestSupport.shows(screen, "Cobble & Lace")));
        View tabs = container.findViewById(R.id.bookmark_pager_indicator);
        // Tabs are found by their label inside the pager indicator.
        AppTestSupport.textView(tabs, "Offers").performClick();
        assertTrue(settleUntil(() -> AppTestSupport.shows(screen, "20% off knitwear")));
        AppTestSupport.textView(tabs, "News").performClick();
        assertTrue(settleUntil(() -> AppTestSupport.shows(screen, "Repair days at Pixel Harbour")));
        // Only bookmarked news is listed, so an item that is not bookmarked must be absent.
        assertFalse(AppTestSupport.shows(screen, "Late-night shopping"));
    }

    @Test
    @Config(qualifiers = "h1200dp")
    public void settingsFollowTheUserAndUnlinkingTheBankMakesTheAccountBasic() throws Exception {
        ContainerActivity container = profile("eve.lund@example.com", "Lantern-88");
        View screen = container.getWindow().getDecorView();
        tap(container, "Settings");
        tap(container, "Unlink my bank account");
        // The confirmation dialog names the premium profile that will be lost.
        assertTrue(AppTestSupport.shows(screen, "My premium profile"));
        answerYes();
        assertTrue(settleUntil(() -> container.getCurrentFragment() instanceof AccountFragment));
        assertEquals("Your bank account has been unlinked.", ShadowToast.getTextOfLatestToast());
        // Once the bank is unlinked, the member is no longer premium.
        assertFalse(ContainerActivity.getUser().isPremium());

        tap(container, "Settings");
        // A basic account's settings still offer the bank account but no longer offer unlinking
        // it.
        assertTrue(settleUntil(() -> AppTestSupport.shows(screen, "My bank account") && !AppTestSupport.shows(screen, "Unlink")));
        tap(container, "My bank account");
        assertTrue(settleUntil(() -> AppTestSupport.shows(screen, "No bank account is linked yet")));
    }

    @Test
    @Config(qualifiers = "h1200dp")
    public void anOptInIsSavedOnTheServerAndSmsIsRefusedWithoutAPhoneNumber() throws Exception {
        ContainerActivity container = profile("eve.lund@example.com", "Lantern-88");
        tap(container, "Settings");
        tap(container, "Manage my alerts");
        assertTrue(settleUntil(() -> container.getCurrentFragment() instanceof ContactOptionsFragment));
        // The server's answer replaces the user object, so an identity check shows that the answer
        // has arrived.
        User before = ContainerActivity.getUser();
        container.findViewById(R.id.optinEmail).performClick();
        assertTrue(settleUntil(() -> ContainerActivity.getUser() != before && ContainerActivity.getUser().isOptinCommercial()));
        AppTestSupport.signIn("eve.lund@example.com", "Lantern-88");
        // After a fresh sign-in, the connected user in preferences still has the opt-in, so it was
        // saved beyond the screen.
        assertTrue(UBSharedPreferencesHelper.getConnectedUser().isOptinCommercial());

        CompoundButton sms = container.findViewById(R.id.optinSMS);
        sms.performClick();
        // Without a phone number, the SMS switch turns back off at once and a message explains
        // why.
        assertFalse(sms.isChecked());
        assertTrue(AppTestSupport.shows(container.getWindow().getDecorView(), "Add a phone number to your profile to receive text messages."));
    }

    @Test
    @Config(qualifiers = "h1200dp")
    public void refusedOptInsAreSwitchedBackAndNotSentWithTheNextChange() throws Exception {
        ContainerActivity container = profile("eve.lund@example.com", "Lantern-88");
        // A push token is set so that the push opt-in has a device to register.
        UBSharedPreferencesHelper.setLocalFirebasePushToken("device-eve");
        tap(container, "Settings");
        tap(container, "Manage my alerts");
        assertTrue(settleUntil(() -> container.getCurrentFragment() instanceof ContactOptionsFragment));
        // The session has run out: the server refuses both changes.
        String token = UBSharedPreferencesHelper.getCognitoAccessToken();
        UBSharedPreferencesHelper.setCognitoAccessToken("expired");
        CompoundButton email = container.findViewById(R.id.optinEmail);
        email.performClick();
        // The refused e-mail opt-in is switched back off.
        assertTrue(settleUntil(() -> !email.isChecked()));
        CompoundButton push = container.findViewById(R.id.optinQueue);
        // Its state is recorded first, because the push switch may start either on or off, and a
        // refusal must restore it.
        boolean pushed = push.isChecked();
        push.performClick();
        assertTrue(settleUntil(() -> push.isChecked() == pushed));

        UBSharedPreferencesHelper.setCognitoAccessToken(token);
        // The next change succeeds, and the user is replaced when the server answers.
        User before = ContainerActivity.getUser();
        container.findViewById(R.id.optinloyalty).performClick();
        assertTrue(settleUntil(() -> ContainerActivity.getUser() != before));
        assertFalse(ContainerActivity.getUser().isOptinLoyalty());
        // The commercial opt-in stays off, so the refused e-mail change was not sent with this
        // one.
        assertFalse(ContainerActivity.getUser().isOptinCommercial());
    }

    @Test
    @Config(qualifiers = "h1200dp")
    public void logOutClearsTheSessionAndADeletedAccountCannotLogInAgain() throws Exception {
        ContainerActivity container = profile("ben.okafor@example.com", "Galleria#42");
        tap(container, "Settings");
        tap(container, "Log out");
        answerYes();
        // Log-out finishes the container and starts a new one, checked on the next line.
        assertTrue(settleUntil(container::isFinishing));
        assertEquals(ContainerActivity.class.getName(), shadowOf(container).getNextStartedActivity().getComponent().getClassName());
        assertNull(ContainerActivity.getUser());
        assertNull(UBSharedPreferencesHelper.getConnectedUser());
        // The deals library's customer field is cleared too, so no member data remains after
        // log-out.
        assertNull(ReflectionHelpers.getField(InstantDeals.getInstance(), "mCustomer"));

        UserAuthentication newcomer = new UserAuthentication();
        // A new account for centre 421, using e-mail and password as its origin.
        newcomer.setCenterId(421);
        newcomer.setOrigin("email");
        newcomer.setEmail("gil.arden@example.com");
        newcomer.setPassword("Harbour-55");
        DataManager data = ((URApplication) RuntimeEnvironment.getApplication()).mDataManager;
        // The server answers 201 when it creates the account.
        assertEquals(201, AppTestSupport.await(data.customerSignUp(newcomer)).getStatus());
        ContainerActivity again = profile("gil.arden@example.com", "Harbour-55");
        tap(again, "Settings");
        // A deletion that the server refuses leaves the member signed in, and says so.
        String token = UBSharedPreferencesHelper.getCognitoAccessToken();
        // An expired token makes the server refuse the deletion.
        UBSharedPreferencesHelper.setCognitoAccessToken("expired");
        tap(again, "Delete my account");
        answerYes();
        assertTrue(settleUntil(() -> ShadowToast.getLatestToast() != null));
        // A refused deletion shows a toast and keeps the container open with the member still set.
        assertFalse(again.isFinishing());
        assertNotNull(ContainerActivity.getUser());
        UBSharedPreferencesHelper.setCognitoAccessToken(token);
        tap(again, "Delete my account");
        answerYes();
        assertTrue(settleUntil(again::isFinishing));
        // After deletion, logging in with the same credentials no longer succeeds.
        assertNotEquals(200, AppTestSupport.await(data.customerLogin(newcomer)).getStatus());
    }

    @Test
    public void searchListsShorterNamesFirstAndBackFromTheMapOfAResultGoesBackToIt() throws Exception {
        ContainerActivity container = (ContainerActivity) AppTestSupport.startApp();
        // Opened without animation this time.
        container.goToURL("shoppingcentre://menu?target=search", false);
        assertTrue(AppTestSupport.settleUntil(() -> container.getCurrentFragment() instanceof SearchFragment));
        ((EditText) container.findViewById(R.id.search_field)).setText("caf");
        RecyclerView results = container.findViewById(R.id.search_recycler_view);
        // Results are awaited until exactly two are shown for "caf".
        assertTrue(AppTestSupport.settleUntil(() -> results.getChildCount() == 2));
        // Shorter names come first: "Cafés & bakeries" has 16 characters and "Kettle Corner Cafe"
        // has 18.
        assertTrue(AppTestSupport.shows(results.getChildAt(0), "Cafés & bakeries"));
        assertTrue(AppTestSupport.shows(results.getChildAt(1), "Kettle Corner Cafe"));

        ((EditText) container.findViewById(R.id.search_field)).setText("Atelier Lumen");
        assertTrue(AppTestSupport.settleUntil(() -> results.getChildCount() == 1));
        // A result's redirection button opens the map.
        results.getChildAt(0).findViewById(R.id.redirection_btn).performClick();
        assertTrue(AppTestSupport.settleUntil(() -> container.getCurrentFragment() instanceof VMEContainerFragment));
        URFragment map = container.getCurrentFragment();

        container.onBackPressed();
        // Back returns to the search screen, and the map's view is destroyed.
        assertTrue(AppTestSupport.settleUntil(() -> container.getCurrentFragment() instanceof SearchFragment && map.getView() == null));
    }

    @Test
    public void homeTabLeavesNoFormerScreenOnTheWindow() throws Exception {
        ContainerActivity container = (ContainerActivity) AppTestSupport.startApp();
        List<View> screens = new ArrayList<>();
        // Records every fragment view as it is created; false leaves out child fragment managers.
        container.getSupportFragmentManager().registerFragmentLifecycleCallbacks(new FragmentManager.FragmentLifecycleCallbacks() {
            @Override
            public void onFragmentViewCreated(FragmentManager manager, Fragment fragment, View view, Bundle state) {
                screens.add(view);
            }
        }, false);
        container.goToURL("shoppingcentre://menu?target=stores", true);
        assertTrue(AppTestSupport.settleUntil(() -> container.getCurrentFragment() instanceof StoreListFragment));

        container.findViewById(R.id.tab_bar_home).performClick();
        assertTrue(AppTestSupport.settleUntil(() -> container.getCurrentFragment() instanceof HomePageFragment));
        // Extra settling gives views that are being removed time to leave the window.
        AppTestSupport.settle(500);
        screens.removeIf(screen -> !screen.isAttachedToWindow());
        // Of all views ever created, only the Home screen's remains attached to the window.
        assertEquals(Collections.singletonList(container.getCurrentFragment().getView()), screens);
    }
}
