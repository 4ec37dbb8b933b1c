/*
 * Base for loyalty login and sign-up screens that offer Facebook and Google sign-in and send the
 * result to the app's customer login service. afterSetContentView binds the optional buttons and
 * registers both providers. The provider result comes back through onActivityResult or the
 * Facebook callback, is turned into a UserAuthentication and is sent by loginSocialAccount. The
 * returned status decides the next step: finish login and leave, open the sign-up form, or open a
 * redirection or email-in-use screen. isLogin picks the login or register navigation actions, and
 * the analytics fragment name picks the sign-up or sign-in log codes.
 */
package com.pritalia.ui.fragment.loyalty;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.fragment.app.Fragment;
import androidx.navigation.Navigation;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.FacebookSdk;
import com.facebook.GraphRequest;
import com.facebook.internal.CallbackManagerImpl;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.facebook.login.widget.LoginButton;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.SignInButton;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.Task;
import com.pritalia.R;
import com.pritalia.databinding.ConnectionFragmentBinding;
import com.pritalia.datas.bean.CognitoAuthentication;
import com.pritalia.datas.bean.OrchestratorResponse;
import com.pritalia.datas.bean.OriginEnum;
import com.pritalia.datas.bean.User;
import com.pritalia.datas.bean.UserAuthentication;
import com.pritalia.helper.Logger;
import com.pritalia.helper.UBSharedPreferencesHelper;
import com.pritalia.ui.activity.ContainerActivity;
import com.pritalia.ui.activity.ErrorBankActivity;
import com.pritalia.ui.activity.LoyaltyActivity;
import com.pritalia.ui.fragment.common.URFragment;
import com.pritalia.ui.fragment.homepage.HomePageFragment;
import com.pritalia.ui.utils.StringUtils;
import com.prinedor.proxyclient.ProxyClient;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Objects;

import javax.annotation.Nullable;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Subscriber;

public abstract class ConnectionFragment extends URFragment {
    private static final Logger LOGGER = Logger.getLogger(ConnectionFragment.class);
    /**
     * Request code passed to startActivityForResult for the Google intent and matched in
     * onActivityResult; it must not clash with the Facebook request codes, which are checked first
     * there.
     */
    public static final int GOOGLE_LOGIN_REQUEST_CODE = 158;
    /**
     * Static and rebuilt in each afterSetContentView, so all instances share the most recently
     * built bold card label.
     */
    protected static String LOYALTY_CARD;
    View contentView;
    @BindView(R.id.or_container)
    @Nullable
    LinearLayout orContainer;
    @BindView(R.id.or)
    @Nullable
    TextView orText;
    /**
     * Facebook
     */
    @BindView(R.id.form_facebook_button)
    @Nullable
    LoginButton facebookButton;
    /**
     * Created in afterSetContentView before the Facebook button registers against it;
     * onActivityResult forwards Facebook login results to it.
     */
    protected CallbackManager callbackManager;
    /**
     * Google
     */
    @BindView(R.id.form_google_button)
    @Nullable
    SignInButton googleButton;
    /**
     * Chooses between the login-screen and register-screen navigation actions in goToRedirectFlow.
     */
    protected boolean isLogin = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getActivity() != null) {
            // Asks the host to rebuild its options menu when this screen is created.
            getActivity().invalidateOptionsMenu();
        }
    }

    @Override
    protected void afterSetContentView() {
        contentView = this.getMainLayout();
        ButterKnife.bind(this, contentView);
        ConnectionFragmentBinding mBinding = ConnectionFragmentBinding.bind(contentView);
        LOYALTY_CARD = "<b>" + getString("label_loyaltycard") + "</b>";

        // Must exist before setupFacebookLogin, which registers its callback with this manager.
        callbackManager = CallbackManager.Factory.create();
        // facebookButton is optional in the binding but is used in setupFacebookLogin without a
        // null check, so layouts for these screens must include the Facebook button.
        setupFacebookLogin(facebookButton, this);
        setupGoogleLogin(googleButton);

        if (orText != null) {
            orText.setText(getString("label.or"));
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public boolean overrideBackPressed() {
        // Button back
        if (getActivity() != null && getActivity() instanceof LoyaltyActivity) {
            ((LoyaltyActivity) getActivity()).closePrehome();
        }
        return true;
    }


    /**
     * Call when the activity returns a result (Facebook or Google login)
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // FACEBOOK login
        if (FacebookSdk.isFacebookRequestCode(requestCode)) {
            // Only Facebook's login request code reaches the callback manager; other Facebook
            // request codes are not forwarded.
            if (requestCode == CallbackManagerImpl.RequestCodeOffset.Login.toRequestCode()) {
                callbackManager.onActivityResult(requestCode, resultCode, data);
            }
        } else if (requestCode == GOOGLE_LOGIN_REQUEST_CODE) {
            // GOOGLE login
            Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(data);
            // The intent is handed on even when sign-in failed; handleGoogleResult catches the
            // resulting ApiException.
            handleGoogleResult(task);
        }
        // The base call runs after both branches, for every request code.
        super.onActivityResult(requestCode, resultCode, data);
    }

    public void continueSocialLogin(CognitoAuthentication oAuth) {
        User customer = oAuth.getCustomer();
        // The customer and access token go into ContainerActivity statics, where
        // CongratulationFragment also reads the user.
        ContainerActivity.setUser(customer);
        ContainerActivity.setToken(oAuth.getTokens().getAccessToken());

        int logCode;
        String logMessage;
        // Any origin other than the Facebook label is logged as a Google login, with code 222.
        if (OriginEnum.FACEBOOK.getLabel().equals(customer.getOrigin())) {
            logCode = 221;
            logMessage = "Successful login by Facebook";
        } else {
            logCode = 222;
            logMessage = "Successful login by Google+";
        }
        mServiceProxy.sendLogs(String.valueOf(logCode), logMessage, customer.getCustomerId(), customer.getEmail());

        // On the first sign-in or sign-up the flag is recorded and the homepage banner animation
        // is marked as already shown.
        if (mDataManager.firstSignInOrUp()) {
            mDataManager.setFirstSignInOrUp();
            HomePageFragment.bannerAnimationHasBeenShown = true;
        }

        // Back to the container activity, then ErrorBankActivity, while the screen is attached.
        if (getActivity() != null && getActivity() instanceof LoyaltyActivity) {
            ((LoyaltyActivity) getActivity()).backToContainerActivity();
            // Runs only when the host is LoyaltyActivity; with any other host the current screen
            // stays in place.
            startActivity(new Intent(getActivity(), ErrorBankActivity.class));
        }
    }

    /**
     * Opens the sign-up form prefilled from the social account: the serialized UserAuthentication
     * goes under "user_temp" and the origin label under "ORIGIN".
     */
    public void redirectToRegisterForm(OriginEnum origin, UserAuthentication userAuthentication) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("user_temp", userAuthentication);
        bundle.putString("ORIGIN", origin.getLabel());
        switch (origin) {
            case FACEBOOK:
                mServiceProxy.sendLogs("SUS2", "Begin signup by Facebook");
                break;
            case GOOGLE:
                mServiceProxy.sendLogs("SUS3", "Begin signup by Google");
                break;
            case EMAIL:
                // Only the email origin passes the address to the log.
                mServiceProxy.sendLogs("SUS1", "Begin signup by email", userAuthentication.getEmail());
            default:
                break;
        }
        // The action depends on the current destination: from the login fragment it uses the
        // login-to-sign-up action, from any other destination the register-to-sign-up one.
        if (Navigation.findNavController(contentView).getCurrentDestination() != null &&
                Navigation.findNavController(contentView).getCurrentDestination().getId() == R.id.loyaltyLoginFragment) {
            Navigation.findNavController(contentView).navigate(R.id.action_loginFragment_to_SignUpFragment, bundle);
        } else {
            Navigation.findNavController(contentView).navigate(R.id.action_registerFragment_to_SignUpFragment, bundle);
        }
    }

    /**
     * Facebook
     */
    protected void setupFacebookLogin(LoginButton button, final Fragment fragment) {
        // Requests email and gender read permissions; the email can still come back absent, which
        // loginSocialAccount handles.
        button.setReadPermissions(Arrays.asList("email", "user_gender"));
        // Ties the login to this fragment so that the login result returns through its
        // onActivityResult.
        button.setFragment(fragment);
        // Callback registration
        button.registerCallback(callbackManager, new FacebookCallback<LoginResult>() {
            @Override
            public void onSuccess(LoginResult loginResult) {
                handleFacebookResult(loginResult);
            }

            @Override
            public void onCancel() {
                System.out.println("ERROR FACEBOOK");
            }

            @Override
            public void onError(FacebookException exception) {
                exception.printStackTrace();
            }
        });
    }

    private void handleFacebookResult(LoginResult loginResult) {
        // Authentication facebook succeed
        if (getAnalyticsFragmentName().equalsIgnoreCase("Register")) {
            mServiceProxy.sendLogs("SUS2", "Begin signup by Facebook");
        } else {
            mServiceProxy.sendLogs("SIS2", "Begin signin by Facebook");
        }
        // The Graph "me" request runs asynchronously; its callback passes the returned JSON,
        // possibly null, and the same token to loginFacebookAccount.
        GraphRequest request = GraphRequest.newMeRequest(
                loginResult.getAccessToken(),
                (object, response) -> loginFacebookAccount(object, loginResult.getAccessToken()));

        Bundle parameters = new Bundle();
        // The Graph "me" request asks only for these fields; loginFacebookAccount leaves email
        // or names unset if they are missing.
        parameters.putString("fields", "id,gender,email,birthday,first_name,last_name");
        request.setParameters(parameters);
        request.executeAsync();
    }

    protected void setupGoogleLogin(SignInButton googleButton) {

        // The server client id feeds requestIdToken so that the account carries an id token for
        // the service; it stays empty if there is no activity yet.
        String serverClientId = "";
        if (getActivity() != null) {
            serverClientId = getActivity().getString(R.string.google_application_id);
        }

        if (googleButton != null) {
            // Relabels the first TextView child of the Google button with the localized text, then
            // stops.
            for (int i = 0; i < googleButton.getChildCount(); i++) {
                View v = googleButton.getChildAt(i);
                if (v instanceof TextView) {
                    TextView tv = (TextView) v;
                    tv.setText(getString("GoogleButton.LogInContinue"));
                    break;
                }
            }
        }
        // Sign in google
        GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestIdToken(serverClientId)
                .requestEmail()
                .build();
        // Start signin on click
        if (getActivity() != null && googleButton != null) {
            GoogleSignInClient mGoogleSignInClient = GoogleSignIn.getClient(getActivity(), gso);
            // The client is captured by the click listener; the result arrives in onActivityResult
            // under GOOGLE_LOGIN_REQUEST_CODE.
            googleButton.setOnClickListener(v -> startActivityForResult(mGoogleSignInClient.getSignInIntent(), GOOGLE_LOGIN_REQUEST_CODE));
        }
    }

    private void handleGoogleResult(Task<GoogleSignInAccount> completedTask) {
        // Authentication google succeed
        if (getAnalyticsFragmentName().equalsIgnoreCase("Register")) {
            mServiceProxy.sendLogs("SUS3", "Begin signup by Google");
        } else {
            mServiceProxy.sendLogs("SIS3", "Begin signin by Google");
        }
        try {
            // Throws ApiException when sign-in failed or was cancelled; that case is only printed
            // and no login call is made.
            GoogleSignInAccount account = completedTask.getResult(ApiException.class);
            if (account != null) {
                loginGoogleAccount(account);
            }
        } catch (ApiException | NullPointerException e) {
            e.printStackTrace();
        }
    }

    /**
     * Call to the WS to connect user with his social account
     */
    private void loginGoogleAccount(GoogleSignInAccount account) {
        UserAuthentication userAuthentication = new UserAuthentication();
        // The loyalty center id from the app configuration sets which center the login is for.
        userAuthentication.setCenterId(ProxyClient.INSTANCE.getAppConfiguration().getLoyalty().getFidCenterId());
        userAuthentication.setEmail(account.getEmail());
        // The Google id token is sent as the credential.
        userAuthentication.setToken(account.getIdToken());
        userAuthentication.setFirstName(account.getGivenName());
        userAuthentication.setLastName(account.getFamilyName());
        userAuthentication.setOrigin(OriginEnum.GOOGLE.getLabel());
        loginSocialAccount(userAuthentication);
    }

    private void loginFacebookAccount(final JSONObject object, AccessToken accessToken) {
        // A null profile means the Graph request returned no data; the Facebook session is logged
        // out and nothing is sent.
        if (object == null) {
            LoginManager.getInstance().logOut();
            return;
        }
        UserAuthentication userAuthentication = new UserAuthentication();
        try {
            userAuthentication.setCenterId(ProxyClient.INSTANCE.getAppConfiguration().getLoyalty().getFidCenterId());
            // Missing fields become null; a missing email sends the request down the refresh-token
            // path in loginSocialAccount.
            userAuthentication.setEmail(object.has("email") ? object.getString("email") : null);
            userAuthentication.setFirstName(object.has("first_name") ? object.getString("first_name") : null);
            userAuthentication.setLastName(object.has("last_name") ? object.getString("last_name") : null);
            userAuthentication.setOrigin(OriginEnum.FACEBOOK.getLabel());
            userAuthentication.setToken(accessToken.getToken());
            loginSocialAccount(userAuthentication);
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * Call to the WS to connect user with his social account
     */
    private void loginSocialAccount(final UserAuthentication userAuthentication) {
        // The progress indicator is hidden in onNext or onError, whichever ends the request.
        showProgress();
        Subscriber<OrchestratorResponse<CognitoAuthentication>> subscriber = new Subscriber<OrchestratorResponse<CognitoAuthentication>>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                hideProgress();
                LOGGER.e("onError", e);
                mServiceProxy.sendTechnicalErrorLogs("socialLogin", userAuthentication.getEmail());
                showWebServiceError();
            }

            @Override
            public void onNext(OrchestratorResponse<CognitoAuthentication> baseWebServiceResult) {
                hideProgress();
                // Status routing: 200 finishes the login, 404 means no account so the sign-up form
                // opens, and 409 or any other status goes to the redirection flow with the origins
                // the service returned. Only the other statuses also send the orchestrator log.
                if (baseWebServiceResult.getStatus() == 200) {
                    continueSocialLogin(baseWebServiceResult.getResponse());
                } else if (baseWebServiceResult.getStatus() == 404) {
                    resetToolbarTitle();
                    redirectToRegisterForm(OriginEnum.getEnumByLabel(userAuthentication.getOrigin()), userAuthentication);
                } else if (baseWebServiceResult.getStatus() == 409) {
                    goToRedirectFlow(userAuthentication.getEmail(), baseWebServiceResult.getOrigins(), userAuthentication.getOrigin());
                } else {
                    mServiceProxy.sendOrchestratorLogs(baseWebServiceResult, userAuthentication.getEmail());
                    ArrayList<String> origins = baseWebServiceResult.getOrigins();
                    goToRedirectFlow(userAuthentication.getEmail(), origins, userAuthentication.getOrigin());
                }
                // The Facebook session is logged out after every response, Google logins included.
                LoginManager.getInstance().logOut();
            }
        };

        // Without an email the request is sent as a refresh, with the stored refresh token
        // replacing the provider token; with an email, refresh is false and the provider token set
        // earlier is kept.
        if (StringUtils.isEmpty(userAuthentication.getEmail())) {
            mServiceProxy.sendLogs(String.valueOf(99999), "Error, no permission to retrieve the email", null, null, true);
            userAuthentication.setRefresh(true);
            userAuthentication.setToken(UBSharedPreferencesHelper.getCognitoRefreshToken());
            mDataManager.customerLogin(userAuthentication)
                    .subscribe(subscriber);
        } else {
            userAuthentication.setRefresh(false);
            mDataManager.customerLogin(userAuthentication)
                    .subscribe(subscriber);
        }
    }

    /**
     * Routes by the origins the service lists for the email. A null or empty list opens the
     * email-in-use screen, and any Facebook, Google, email or undefined label opens the
     * redirection screen. For example, a list holding the Google label with isLogin false uses the
     * register-to-redirection action.
     */
    protected void goToRedirectFlow(String email, ArrayList<String> origins, String originInApp) {
        Bundle bundle = new Bundle();
        bundle.putString("email", email);
        bundle.putStringArrayList("ORIGIN", origins);
        bundle.putString("ORIGIN_IN_APP", originInApp);

        if (origins != null && !origins.isEmpty()) {
            if (origins.contains(OriginEnum.FACEBOOK.getLabel()) || origins.contains(OriginEnum.GOOGLE.getLabel())
                    || origins.contains(OriginEnum.EMAIL.getLabel()) || origins.contains(OriginEnum.UNDEFINED.getLabel())) {
                if (isLogin)
                    Navigation.findNavController(contentView).navigate(R.id.action_loginFragment_to_RedirectionFragment, bundle);
                else
                    Navigation.findNavController(contentView).navigate(R.id.action_registerFragment_to_RedirectionFragment, bundle);
            } else if (origins.contains(OriginEnum.TWITTER.getLabel())) {
                // Reached when the list holds the TWITTER label and none of the four labels above;
                // this action starts from the register screen whatever isLogin is.
                Navigation.findNavController(contentView).navigate(R.id.action_registerFragment_to_TwitterRemoved, bundle);
            } else {
                if (origins != null && !origins.isEmpty()) {
                    // Reached when the list is non-empty but holds no known origin label; a 999
                    // log is sent and an error is shown.
                    mServiceProxy.sendLogs(String.valueOf(999), "No origin available; Origin : null", null, email, false);
                    showWebServiceError(999);
                }
            }
        } else {
            if (isLogin) {
                Navigation.findNavController(contentView).navigate(R.id.action_loginFragment_to_EmailInUseFragment, bundle);
            } else {
                Navigation.findNavController(contentView).navigate(R.id.action_registerFragment_to_EmailInUseFragment, bundle);
            }
        }
    }

    protected void resetToolbarTitle() {
        // Expects a LoyaltyActivity host: the cast throws for another activity type, while a
        // missing host is skipped.
        LoyaltyActivity loyaltyActivity = ((LoyaltyActivity) getActivity());
        if (loyaltyActivity != null) {
            // requireNonNull throws at once if the host has no support action bar.
            ActionBar ab = Objects.requireNonNull(loyaltyActivity.getSupportActionBar());
            // Switches the bar from a custom view back to the plain title before the sign-up form
            // opens.
            ab.setDisplayShowCustomEnabled(false);
            ab.setDisplayShowTitleEnabled(true);
        }
    }

    @Override
    public int getMainLayoutId() {
        return R.layout.connection_fragment;
    }

}
