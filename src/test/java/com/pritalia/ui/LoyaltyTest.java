/*
 * Tests the loyalty sign-up and log-in screens, the password change, the bank error screen, the
 * premium screen and Facebook and Google log-in, all run under Robolectric. Each test starts
 * signed out on the home screen. The `open` helper clicks through to the programme's screen and
 * then builds the LoyaltyActivity from the intent that home asked to start for a result. The view
 * helpers below all look inside `loyalty`'s current fragment, so they need `open` or a direct
 * build to have run first. Answers from Google and Facebook are delivered as activity results on
 * the intent that the loyalty screen started.
 */
package com.pritalia.ui;

import static com.pritalia.AppTestSupport.settleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import com.URApplication;
import com.facebook.AccessToken;
import com.facebook.FacebookSdk;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.material.textfield.TextInputLayout;
import com.pritalia.AppTestSupport;
import com.pritalia.GraphStandIn;
import com.pritalia.R;
import com.pritalia.datas.bean.UserChangePassword;
import com.pritalia.ui.activity.ContainerActivity;
import com.pritalia.ui.activity.ErrorBankActivity;
import com.pritalia.ui.activity.LoyaltyActivity;
import com.pritalia.ui.activity.LoyaltyPremiumActivity;
import com.pritalia.ui.fragment.account.AccountFragment;
import com.pritalia.ui.fragment.account.EditProfileFragment;
import com.pritalia.ui.fragment.loyalty.DiscoverLoyaltyFragment;
import com.pritalia.ui.fragment.loyalty.EmailInUseFragment;
import com.pritalia.ui.fragment.loyalty.ForgottenPasswordFragment;
import com.pritalia.ui.fragment.loyalty.LoginFragment;
import com.pritalia.ui.fragment.loyalty.RedirectionSignupFragment;
import com.pritalia.ui.fragment.loyalty.RegisterFragment;
import com.pritalia.ui.fragment.loyalty.SignUpFragment;
import com.pritalia.ui.fragment.loyalty.premium.DiscoverPremiumFragment;
import com.pritalia.ui.utils.CipherUtils;
import com.pritalia.ui.utils.FingerprintCustomManager;

import java.lang.reflect.Method;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowFingerprintManager;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/**
 * Sign-up and log-in from the home page's loyalty banner; the password change; the bank error
 * screen after a log-in; the premium screen's congratulation and result; Facebook and Google
 * log-in, whose services' answers are handed in as the app receives them.
 */
@RunWith(RobolectricTestRunner.class)
public class LoyaltyTest {

    /**
     * Home screen started fresh before each test; the password and premium tests also drive its
     * fragments directly.
     */
    private ContainerActivity home;
    /**
     * Set only by `open` or by a test that builds the activity itself, so the view helpers fail
     * with a null pointer before that.
     */
    private LoyaltyActivity loyalty;

    @Before
    public void startSignedOut() throws Exception {
        // The signed-in user is static and outlives a test, so it is cleared before the app
        // starts; otherwise a log-in from an earlier test would still be current.
        ContainerActivity.setUser(null);
        home = (ContainerActivity) AppTestSupport.startApp();
    }

    /** The banner opens the programme's screen, whose button opens LoyaltyActivity. */
    private void open(int button) throws Exception {
        home.findViewById(R.id.homepage_fid_banner).performClick();
        // Fails the test if the programme's screen has not appeared by the time settling gives up.
        assertTrue(settleUntil(() -> home.getCurrentFragment() instanceof DiscoverLoyaltyFragment));
        home.findViewById(button).performClick();
        // Robolectric only records the start, so the intent is taken from the shadow and the
        // activity is built by hand below.
        Intent intent = shadowOf(home).getNextStartedActivityForResult().intent;
        // setup() takes the activity through create, start and resume, so its first fragment
        // exists on return.
        loyalty = Robolectric.buildActivity(LoyaltyActivity.class, intent).setup().get();
        // Lets posted work and the first fragment transaction run before the helpers read views.
        AppTestSupport.settle(200);
    }

    private boolean shows(Class<?> screen) throws InterruptedException {
        // isInstance is false for a null fragment, so a screen still loading just keeps the wait
        // going rather than throwing.
        return settleUntil(() -> screen.isInstance(loyalty.getCurrentFragment()));
    }

    private <T extends View> T view(int id) {
        // requireView throws IllegalStateException when the current fragment has no view yet.
        return loyalty.getCurrentFragment().requireView().findViewById(id);
    }

    private void type(int field, String text) {
        ((EditText) view(field)).setText(text);
    }

    private void tap(int id) {
        view(id).performClick();
    }

    private String text(int id) {
        return ((TextView) view(id)).getText().toString();
    }

    private String error(int layout) {
        // String.valueOf turns a missing error into the text "null", so comparing it with a
        // message fails the assertion instead of throwing.
        return String.valueOf(((TextInputLayout) view(layout)).getError());
    }

    /** The sign-up screen sends this e-mail with a password. */
    private void signUp(String email) {
        type(R.id.form_email_signup_input, email);
        type(R.id.form_password_register_input, "Orchard-77");
        // Every sign-up uses the same password; only the e-mail decides which screen follows.
        tap(R.id.form_register_button);
    }

    private void logIn(String email, String password) throws Exception {
        open(R.id.discover_login);
        type(R.id.form_email_login_input, email);
        type(R.id.form_password_login_input, password);
        tap(R.id.form_login_button);
        // A successful log-in finishes the loyalty screen, so finishing is the sign of success.
        assertTrue(settleUntil(loyalty::isFinishing));
    }

    /** Google's sign-in screen, opened by this button, answers with the account of this e-mail. */
    private void googleAnswers(int button, String email) throws Exception {
        ((ViewGroup) view(button)).getChildAt(0).performClick();
        // The result must be handed back for this exact intent, so the started one is taken from
        // the shadow first.
        Intent asked = shadowOf(loyalty).getNextStartedActivity();
        // The account is parsed from JSON text. Only the e-mail varies, and the given and family
        // names are always the same, so a test that sees other names knows they came from the
        // app's own account.
        GoogleSignInAccount account = GoogleSignInAccount.zaa("{\"email\":\"" + email
                + "\",\"givenName\":\"Gil\",\"familyName\":\"Rowan\",\"tokenId\":\"google-token\",\"expirationTime\":\"0\",\"grantedScopes\":[],\"obfuscatedIdentifier\":\"g1\"}");
        // Delivered under the "googleSignInAccount" extra as if Google's screen had returned.
        shadowOf(loyalty).receiveResult(asked, Activity.RESULT_OK, new Intent().putExtra("googleSignInAccount", account));
    }

    @Test
    public void aNewEmailSignsUpThroughEveryStep() throws Exception {
        // The sign-up button opens the register step directly, so no wait is needed before the
        // next check.
        open(R.id.discover_signup);
        assertTrue(loyalty.getCurrentFragment() instanceof RegisterFragment);
        String email = "erin.quayle@example.com";
        // This e-mail has no account yet, which leads on to the sign-up form.
        signUp(email);
        assertTrue(shows(SignUpFragment.class));

        // Tapping with the form empty must raise the first-name error and show the terms-of-use
        // error together.
        tap(R.id.signup_form_bigbutton);
        assertEquals("Please fill in this field", error(R.id.signup_form_firstname_layout));
        assertEquals(View.VISIBLE, view(R.id.error_legal_consent_intro_term_of_use).getVisibility());
        type(R.id.signup_form_firstname, "Erin");
        type(R.id.signup_form_lastname, "Quayle");
        ((CompoundButton) view(R.id.signup_form_accept_termsofuse)).setChecked(true);
        tap(R.id.signup_form_bigbutton);
        // Step 2 appears only after the server accepts the form, hence the wait.
        assertTrue(settleUntil(() -> view(R.id.signup_form_step2).getVisibility() == View.VISIBLE));
        assertEquals("Check your mailbox", ((TextView) view(R.id.signup_form_step2).findViewById(R.id.email_validation_title)).getText());

        tap(R.id.email_validation_continue);
        String mail = AppTestSupport.backend().lastMail(email);
        // The code is taken as the text after the last space; for example, a mail ending in "is
        // 482913" gives "482913".
        String code = mail.substring(mail.lastIndexOf(' ') + 1);
        // A code certain to be wrong is typed first: "000000", or "000001" when the real code
        // happens to be "000000".
        type(R.id.validation_code_input, code.equals("000000") ? "000001" : "000000");
        tap(R.id.email_validation_validate);
        assertTrue(settleUntil(() -> error(R.id.validation_code_layout).equals("This code is not valid")));
        type(R.id.validation_code_input, code);
        tap(R.id.email_validation_validate);
        assertTrue(settleUntil(() -> view(R.id.signup_form_confirmation).getVisibility() == View.VISIBLE));
        // Validation signs the user in; the static user carries the first name typed on the form.
        assertEquals("Erin", ContainerActivity.getUser().getFirstName());

        tap(R.id.signup_form_bigbutton);
        assertTrue(loyalty.isFinishing());
        // RESULT_OK tells home that the sign-up completed.
        assertEquals(Activity.RESULT_OK, shadowOf(loyalty).getResultCode());
    }

    @Test
    public void anEmailInUseLeadsToItsLogIn() throws Exception {
        open(R.id.discover_signup);
        signUp("dora.pike@example.com");
        assertTrue(shows(EmailInUseFragment.class));
        assertEquals("E-mail already in use", text(R.id.email_in_use_title));
        tap(R.id.email_in_use_login);
        assertTrue(shows(LoginFragment.class));
        assertEquals("dora.pike@example.com", text(R.id.form_email_login_input));

        // An account of the app: the log-in of its sign-in method.
        tap(R.id.form_signup_button);
        // The form's sign-up link returns to the register step within the same activity.
        assertTrue(shows(RegisterFragment.class));
        signUp("ben.okafor@example.com");
        // This address belongs to an account with another sign-in method, so a redirection screen
        // appears instead of the in-use one.
        assertTrue(shows(RedirectionSignupFragment.class));
        assertEquals(View.VISIBLE, view(R.id.form_login_section).getVisibility());
    }

    @Test
    public void aForgottenPasswordIsMailed() throws Exception {
        open(R.id.discover_login);
        type(R.id.form_email_login_input, "nobody@example.com");
        tap(R.id.form_password_forgotten);
        assertTrue(shows(ForgottenPasswordFragment.class));
        // Sending for the address given so far must be refused with the no-account error before a
        // known address is tried.
        tap(R.id.forgotten_password_button);
        assertTrue(settleUntil(() -> error(R.id.forgotten_password_email_layout).equals("No account uses this e-mail address")));

        type(R.id.forgotten_password_email, "ben.okafor@example.com");
        tap(R.id.forgotten_password_button);
        assertTrue(settleUntil(() -> text(R.id.forgotten_password_text).contains("has been sent to ben.okafor@example.com")));
        // The mail to a known address begins with the reset text, so the request reached the
        // backend.
        assertTrue(AppTestSupport.backend().lastMail("ben.okafor@example.com").startsWith("Choose a new password"));
        loyalty.onBackPressed();
        // Back from the reset screen returns to the log-in form, not out of the activity.
        assertTrue(shows(LoginFragment.class));
    }

    @Test
    public void aRecognisedFingerLogsInWithTheStoredPassword() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Without USE_FINGERPRINT granted, the fingerprint option would not be offered.
        shadowOf(app).grantPermissions(Manifest.permission.USE_FINGERPRINT);
        ShadowFingerprintManager sensor = Shadow.extract(app.getSystemService(FingerprintManager.class));
        sensor.setIsHardwareDetected(true);
        // One enrolled fingerprint, along with detected hardware, makes the sensor usable.
        sensor.setDefaultFingerprints(1);
        // Clears the static sInstance, so no instance kept from an earlier test is reused with
        // other sensor settings.
        ReflectionHelpers.setStaticField(FingerprintCustomManager.class, "sInstance", null);
        // commit() writes the preferences synchronously, so they are in place before the log-in
        // screen reads them.
        app.getSharedPreferences("fingerprintPreferences", Context.MODE_PRIVATE).edit()
                .putBoolean("fingerprintEnabled", true)
                .putString("fingerprintEmail", "ada.marlow@example.com")
                .putString("fingerprintPassword", CipherUtils.encrypt(app, "Quill-2024!"))
                .commit();

        open(R.id.discover_login);
        assertEquals(View.VISIBLE, view(R.id.form_fingerprint_option).getVisibility());
        assertEquals("ada.marlow@example.com", text(R.id.form_fingerprint_email));
        // A failed match keeps the screen open and changes only the instructions.
        sensor.authenticationFails();
        assertEquals("Fingerprint not recognised, please try again.", text(R.id.form_fingerprint_instructions));
        sensor.authenticationSucceeds();
        // A recognised finger logs in with the stored e-mail and decrypted password, which
        // finishes the screen.
        assertTrue(settleUntil(loyalty::isFinishing));
        assertEquals("ada.marlow@example.com", ContainerActivity.getUser().getEmail());
    }

    @Test
    public void aMemberChangesThePassword() throws Exception {
        // Logs in through the loyalty screen first, because changing a password needs a signed-in
        // member.
        logIn("ben.okafor@example.com", "Galleria#42");
        EditProfileFragment edit = new EditProfileFragment();
        Bundle args = new Bundle();
        // The TYPE argument selects the password form of the edit-profile screen.
        args.putString("TYPE", EditProfileFragment.Type.PASSWORD.getName());
        edit.setArguments(args);
        home.changeMainFragment(edit, false, true);
        // The form's fields exist only once the fragment's view has been created.
        assertTrue(settleUntil(() -> edit.getView() != null));
        ((EditText) home.findViewById(R.id.edit_profile_old_password)).setText("Wrong-password");
        ((EditText) home.findViewById(R.id.edit_profile_new_password)).setText("Kettle-2025");
        ((EditText) home.findViewById(R.id.edit_profile_confirm_password)).setText("Kettle-2025");
        // The old password is wrong, so the server's refusal must show in the form's error text.
        home.findViewById(R.id.edit_profile_save).performClick();
        TextView error = home.findViewById(R.id.edit_profile_error);
        assertTrue(settleUntil(() -> error.getText().toString().equals("Incorrect username or password")));

        ((EditText) home.findViewById(R.id.edit_profile_old_password)).setText("Galleria#42");
        // The new and confirmation fields still hold the new password, so only the old one is
        // corrected.
        home.findViewById(R.id.edit_profile_save).performClick();
        assertTrue(settleUntil(() -> "Saved".equals(ShadowToast.getTextOfLatestToast())));
        // The new password is the account's: changing it back needs it (and leaves ben's for the other tests).
        assertEquals(204, AppTestSupport.await(URApplication.Companion.get(home).getComponent().dataManager()
                .customerChangePassword(new UserChangePassword("Kettle-2025", "Galleria#42"))).getStatus());
    }

    @Test
    public void aMemberLoggedInOverThePremiumScreenGoesPremiumAndEndsOnTheAccount() throws Exception {
        // Opens the premium screen directly as the main fragment rather than through the banner.
        home.changeMainFragment(new DiscoverPremiumFragment(), false, true);
        assertTrue(settleUntil(() -> home.getCurrentFragment() instanceof DiscoverPremiumFragment));
        // On the premium screen, the log-in button starts the loyalty screen for a result, like
        // the programme's screen does.
        home.findViewById(R.id.discover_login).performClick();
        loyalty = Robolectric.buildActivity(LoyaltyActivity.class, shadowOf(home).getNextStartedActivityForResult().intent).setup().get();
        type(R.id.form_email_login_input, "ben.okafor@example.com");
        type(R.id.form_password_login_input, "Galleria#42");
        tap(R.id.form_login_button);
        assertTrue(settleUntil(loyalty::isFinishing));
        // Once home has the log-in's outcome back, its other button must read "Go premium".
        AppTestSupport.returnFrom(loyalty);
        Button premium = home.findViewById(R.id.discover_signup);
        assertEquals("Go premium", premium.getText().toString());

        premium.performClick();
        LoyaltyPremiumActivity subscription = Robolectric.buildActivity(LoyaltyPremiumActivity.class,
                shadowOf(home).getNextStartedActivityForResult().intent).setup().get();
        // Going back from the subscription screen shows its congratulation.
        subscription.onBackPressed();
        assertTrue(settleUntil(() -> AppTestSupport.shows(subscription.findViewById(R.id.signup_title), "Welcome to the Quillfield Galleria loyalty programme!")));
        subscription.findViewById(R.id.signup_form_bigbutton).performClick();
        AppTestSupport.returnFrom(subscription);
        // Finishing the congratulation and returning to home ends on the account screen.
        assertTrue(settleUntil(() -> home.getCurrentFragment() instanceof AccountFragment));
    }

    @Test
    public void aPremiumMembersBankErrorShowsAfterLogIn() throws Exception {
        // This member's log-in is followed by the bank error screen rather than just finishing.
        logIn("ada.marlow@example.com", "Quill-2024!");
        Intent next = shadowOf(loyalty).getNextStartedActivity();
        // The error screen is started with a plain start, not one for a result, so
        // getNextStartedActivity finds it.
        assertEquals(ErrorBankActivity.class.getName(), next.getComponent().getClassName());
        ErrorBankActivity bank = Robolectric.buildActivity(ErrorBankActivity.class, next).setup().get();
        // The message view may appear only after loading, hence the wait before reading its text.
        assertTrue(settleUntil(() -> bank.findViewById(R.id.error_bank_message) != null));
        assertTrue(((TextView) bank.findViewById(R.id.error_bank_message)).getText().toString()
                .contains("Harbour Bank connection needs new credentials"));
    }

    @Test
    public void aFacebookAccountOfANewEmailIsOfferedTheSignUpWithItsNames() throws Exception {
        GraphStandIn.profile = "{\"id\":\"fb7\",\"email\":\"fern.lowe@example.com\",\"first_name\":\"Fern\",\"last_name\":\"Lowe\"}";
        open(R.id.discover_login);
        tap(R.id.form_facebook_button);
        Intent asked = shadowOf(loyalty).getNextStartedActivity();
        // The log-in request travels in a bundle inside the intent, and the result has to be built
        // from that same request.
        Parcelable request = asked.getBundleExtra("com.facebook.LoginFragment:Request").getParcelable("request");
        // Facebook's log-in screen answers with a token (its result is the SDK's own parcel).
        Method tokenResult = Class.forName("com.facebook.login.LoginClient$Result").getDeclaredMethod("createTokenResult", request.getClass(), AccessToken.class);
        // setAccessible lets invoke reach the factory found by getDeclaredMethod even when it is
        // not public.
        tokenResult.setAccessible(true);
        // A token for user "fb7" with only the "email" permission granted; the remaining arguments
        // are left null.
        AccessToken token = new AccessToken("fb-token", FacebookSdk.getApplicationId(), "fb7", List.of("email"), null, null, null, null, null, null);
        shadowOf(loyalty).receiveResult(asked, Activity.RESULT_OK,
                new Intent().putExtra("com.facebook.LoginFragment:Result", (Parcelable) tokenResult.invoke(null, request, token)));
        // The profile's e-mail has no account, so the sign-up form opens, filled with the
        // profile's names.
        assertTrue(shows(SignUpFragment.class));
        assertEquals("Fern", text(R.id.signup_form_firstname));
        assertEquals("Lowe", text(R.id.signup_form_lastname));
        // Cleared so that later tests start without this profile.
        GraphStandIn.profile = null;
    }

    @Test
    public void aGoogleAccountLogsIn() throws Exception {
        open(R.id.discover_login);
        googleAnswers(R.id.form_google_button, "chloe.varga@example.com");
        assertTrue(settleUntil(loyalty::isFinishing));
        // The first name comes from the existing account, since the Google answer always carries
        // other names.
        assertEquals("Chloe", ContainerActivity.getUser().getFirstName());
    }

    @Test
    public void aTwitterAccountTryingGoogleAtTheLogInIsToldTwitterIsGone() throws Exception {
        open(R.id.discover_login);
        googleAnswers(R.id.form_google_button, "ezra.holt@example.com");
        // The e-mail belongs to an account that signed in with Twitter, so Google log-in lands on
        // the in-use screen with the removal title.
        assertTrue(shows(EmailInUseFragment.class));
        assertEquals("Twitter log-in removed", text(R.id.email_in_use_title));
    }

    @Test
    public void anotherGoogleAccountChosenOnTheRedirectionScreenIsOfferedTheSignUp() throws Exception {
        // The e-mail of a Google account, signed up with a password: its log-in is Google's.
        open(R.id.discover_signup);
        signUp("chloe.varga@example.com");
        // This e-mail's account signs in with Google, so the password sign-up is redirected.
        assertTrue(shows(RedirectionSignupFragment.class));
        // A different Google account is chosen on the redirection screen, and it has no account
        // yet.
        googleAnswers(R.id.form_google_button_redirection, "gil.rowan@example.com");
        assertTrue(shows(SignUpFragment.class));
        assertEquals("Gil", text(R.id.signup_form_firstname));
        assertEquals("Rowan", text(R.id.signup_form_lastname));
        // The details given on the form are the new account's.
        type(R.id.signup_form_phone, "+44 7700 900123");
        ((CompoundButton) view(R.id.signup_form_accept_ads)).setChecked(true);
        ((CompoundButton) view(R.id.signup_form_accept_termsofuse)).setChecked(true);
        tap(R.id.signup_form_bigbutton);
        // The confirmation shows once the server has created the account.
        assertTrue(settleUntil(() -> view(R.id.signup_form_confirmation).getVisibility() == View.VISIBLE));
        assertEquals("+44 7700 900123", ContainerActivity.getUser().getPhone());
        // The phone number and the commercial opt-in typed on the form end up on the signed-in
        // user.
        assertTrue(ContainerActivity.getUser().isOptinCommercial());
    }
}
