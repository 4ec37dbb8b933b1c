/*
 * Premium webview screen that watches the URLs its page loads and, for callback URLs built by
 * LoyaltyPremiumActivity.getFullUrl, ends the flow, shows an error dialog or notifies the LPE
 * backend. A registration-success URL with cidTC and cType registers the customer with LPE,
 * refreshes the login with the stored Cognito refresh token, replaces ContainerActivity's user and
 * opens the congratulation screen. A receipt-success URL either ends the flow for scan tickets or
 * updates the LPE customer, refreshes the login and ends the flow. customerId and email come from
 * onResume, and noticedToLpe limits LPE notification to one per fragment instance. The "override"
 * intent extra decides how every exit path leaves the screen.
 */
package com.pritalia.ui.fragment.webview;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.pritalia.R;
import com.pritalia.analytics.Analytics;
import com.pritalia.datas.Centre;
import com.pritalia.datas.bean.CognitoAuthentication;
import com.pritalia.datas.bean.LPE.LPEBankError;
import com.pritalia.datas.bean.LPE.LPECustomer;
import com.pritalia.datas.bean.LPE.LPEResponse;
import com.pritalia.datas.bean.LPE.LPEUpdateCustomer;
import com.pritalia.datas.bean.OrchestratorResponse;
import com.pritalia.datas.bean.TCExternalActionEnum;
import com.pritalia.datas.bean.TCExternalUrlTypeEnum;
import com.pritalia.datas.bean.User;
import com.pritalia.datas.bean.UserAuthentication;
import com.pritalia.helper.Logger;
import com.pritalia.helper.UBSharedPreferencesHelper;
import com.pritalia.ui.activity.ContainerActivity;
import com.pritalia.ui.activity.LoyaltyPremiumActivity;
import com.pritalia.ui.fragment.homepage.HomePageFragment;
import com.pritalia.ui.fragment.loyalty.CongratulationFragment;
import com.pritalia.ui.utils.StringUtils;
import com.prinedor.proxyclient.ProxyClient;

import java.text.SimpleDateFormat;
import java.util.Date;

import rx.Subscriber;

public class PremiumWebViewFragment extends WebViewFragment {

    private static final Logger LOGGER = Logger.getLogger(PremiumWebViewFragment.class);
    /**
     * Query parameter names read from the callback URLs, plus the cType value that marks a scan
     * ticket.
     */
    private static final String C_ID_TC = "cidTC";
    private static final String C_TYPE = "cType";
    private static final String C_TYPE_SCAN = "scan";
    /**
     * Parsed again from every URL passed to overrideLoading, matching or not, and later read by
     * buildLPECustomer and buildLPEUpdateCustomer.
     */
    private String cidTC;
    private String cType;
    private User user;
    private String email;
    /**
     * Captured once from ContainerActivity's user in onResume and reused by the registration path
     * and its logs.
     */
    private String customerId;
    /**
     * Set before the first LPE register or update call and never reset, so a callback URL loaded
     * again does not notify LPE a second time.
     */
    private boolean noticedToLpe = false;
    private LinearLayout loaderContainer;
    /**
     * Read from the activity intent; getBoolean yields false when the extra is absent.
     */
    private Boolean override = false;

    /**
     * Bundle.getString returns null for a missing "external_origin" key, which is why getTitle
     * null-checks it.
     */
    private String origin = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getActivity() != null && getActivity().getIntent().getExtras() != null) {
            override = getActivity().getIntent().getExtras().getBoolean("override");
        }
        if (getArguments() != null) {
            origin = getArguments().getString("external_origin");
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        user = ContainerActivity.getUser();
        // The fields are filled only while both are still empty, so values from an earlier resume
        // survive. If there is no user on the first resume, both stay empty and the error dialog
        // appears.
        if (user != null && StringUtils.isEmpty(customerId) && StringUtils.isEmpty(email)) {
            customerId = user.getCustomerId();
            email = user.getEmail();
        } else {
            if (StringUtils.isEmpty(customerId) || StringUtils.isEmpty(email)) {
                showError();
            }
        }
    }


    @Override
    public String getTitle(Context context) {

        // The order matters: origin wins first, then a premium user with scan, then a non-premium
        // user, and only then the parent title.
        if (origin != null && origin.equals("external_manage_iban")) {
            return getString("profile.manage.iban");
        } else if (origin != null && origin.equals("external_update_credential")) {
            return getString("profile.manage.bank");
        } else if (ContainerActivity.getUser() != null && ContainerActivity.getUser().isPremium() && ContainerActivity.getUser().getPremium() != null && ContainerActivity.getUser().getPremium().isScan()) {
            return getString("premium.scan.title");
        } else if (ContainerActivity.getUser() != null && !ContainerActivity.getUser().isPremium()) {
            return getString("associate.an.account");
        } else {
            return super.getTitle(context);
        }

    }

    @Override
    protected void overrideOnPageStarted(String url) {
        // Without a Centre instance, no callback URL is checked.
        if (Centre.getInstance() == null) return;

        String connectionSuccessFullUrl = LoyaltyPremiumActivity.getFullUrl(TCExternalActionEnum.CONNECTIONS, TCExternalUrlTypeEnum.OUT_SUCCESS);
        String connectionErrorFullUrl = LoyaltyPremiumActivity.getFullUrl(TCExternalActionEnum.CONNECTIONS, TCExternalUrlTypeEnum.OUT_ERROR);

        String paybackSuccessFullUrl = LoyaltyPremiumActivity.getFullUrl(TCExternalActionEnum.CASHBACK, TCExternalUrlTypeEnum.OUT_SUCCESS);
        String paybackErrorFullUrl = LoyaltyPremiumActivity.getFullUrl(TCExternalActionEnum.CASHBACK, TCExternalUrlTypeEnum.OUT_ERROR);

        String detailSuccessFullUrl = LoyaltyPremiumActivity.getFullUrl(TCExternalActionEnum.PROFILE, TCExternalUrlTypeEnum.OUT_SUCCESS);

        String marketSuccessUrl = LoyaltyPremiumActivity.getFullUrl(TCExternalActionEnum.ACTIVITIES, TCExternalUrlTypeEnum.OUT_SUCCESS);

        String claimSuccessUrl = LoyaltyPremiumActivity.getFullUrl(TCExternalActionEnum.CLAIM, TCExternalUrlTypeEnum.OUT_SUCCESS);
        // The payback, detail and market checks are independent ifs, so each prefix match calls
        // terminateProcess on its own. The claim and connection checks below form a separate
        // else-if chain.
        if (StringUtils.isNotEmpty(paybackSuccessFullUrl) && StringUtils.isNotEmpty(url) && url.startsWith(paybackSuccessFullUrl)) {
            terminateProcess();
        }
        if (StringUtils.isNotEmpty(detailSuccessFullUrl) && StringUtils.isNotEmpty(url) && url.startsWith(detailSuccessFullUrl)) {
            terminateProcess();
        }

        if (StringUtils.isNotEmpty(marketSuccessUrl) && StringUtils.isNotEmpty(url) && url.startsWith(marketSuccessUrl)) {
            terminateProcess();
        }
        if (StringUtils.isNotEmpty(claimSuccessUrl) && StringUtils.isNotEmpty(url) && url.startsWith(claimSuccessUrl)) {
            terminateProcess();
        } else if (StringUtils.isNotEmpty(connectionSuccessFullUrl) && StringUtils.isNotEmpty(url) && url.startsWith(connectionSuccessFullUrl)) {
            terminateProcess();
        } else if (StringUtils.isNotEmpty(connectionErrorFullUrl) && url.startsWith(connectionErrorFullUrl)) {
            showError(getString("profile.change.bank.error"));
        } else if (StringUtils.isNotEmpty(paybackErrorFullUrl) && url.startsWith(paybackErrorFullUrl)) {
            if (ContainerActivity.isUserConnected()) {
                mServiceProxy.sendLogs("premium_tc_error", "Error Url callback called : " + url, ContainerActivity.getUser().getCustomerId(), ContainerActivity.getUser().getEmail());
            } else {
                mServiceProxy.sendLogs("premium_tc_error", "User not connected, Error Url callback called : " + url);
            }
            showError();
        }

    }

    private void updateCustomerAndTerminate() {
        mDataManager.customerLogin(null);
    }

    @Override
    public boolean overrideBackPressed() {
        // Back steps through web history first. It always returns true, so the activity's own back
        // handling is never used here.
        if (webview.canGoBack()) {
            webview.goBack();
        } else if (override && getActivity() != null && getActivity() instanceof LoyaltyPremiumActivity) {
            ((LoyaltyPremiumActivity) getActivity()).changeMainFragment(new HomePageFragment(), true, false);
        } else if (getActivity() != null) {
            ((LoyaltyPremiumActivity) getActivity()).displayCongratulationRegister();
        }
        return true;
    }

    @Override
    protected void loadView() {
        loaderContainer = findViewById(R.id.premium_loader_container);
        // The "premiumFakeLoader" extra shows a loader overlay with the action bar hidden. The
        // overlay closes after 10000 ms or on a button tap, whichever comes first.
        if (getActivity() != null && getActivity().getIntent() != null && getActivity().getIntent().getExtras() != null && getActivity().getIntent().getExtras().getBoolean("premiumFakeLoader")) {
            ImageView imageView = findViewById(R.id.premium_loader_img);
            TextView title = findViewById(R.id.premium_loader_title);
            TextView message = findViewById(R.id.premium_loader_msg);
            Button button = findViewById(R.id.premium_loader_button);
            loaderContainer.setVisibility(View.VISIBLE);
            title.setText(getString("premium.loader.title"));
            message.setText(getString("premium.loader.msg"));
            button.setText(getString("premium.loader.cta"));
            if (getActivity() != null && getActivity() instanceof LoyaltyPremiumActivity) {
                ((LoyaltyPremiumActivity) getActivity()).showActionBar(false, false);
            }
            Runnable runnable = () -> {
                loaderContainer.setVisibility(View.GONE);
                loaderContainer.startAnimation(AnimationUtils.loadAnimation(getActivity(), R.anim.push_out_left));
                if (getActivity() != null && getActivity() instanceof LoyaltyPremiumActivity) {
                    ((LoyaltyPremiumActivity) getActivity()).showActionBar(false, true);
                }
            };
            // new Handler() binds to the calling thread's looper, so the delayed runnable runs on
            // that same thread.
            Handler handler = new Handler();
            handler.postDelayed(runnable, 10000);

            button.setOnClickListener(v -> {
                // Removing the pending runnable stops the timed close from running again after a
                // tap.
                handler.removeCallbacks(runnable);
                loaderContainer.setVisibility(View.GONE);
                loaderContainer.startAnimation(AnimationUtils.loadAnimation(getActivity(), R.anim.push_out_left));
                if (getActivity() != null && getActivity() instanceof LoyaltyPremiumActivity) {
                    ((LoyaltyPremiumActivity) getActivity()).showActionBar(false, true);
                }
            });

            // The screen view is logged only when a user has already been captured.
            if (user != null) {
                Analytics.getInstance(getContext()).screenView("my_account/sign_up/" + user.getOrigin() + "/form/premium/loader", "sign up");
            }
        } else {
            loaderContainer.setVisibility(View.GONE);
        }
    }

    @Override
    protected void overrideLoading(String url) {
        super.overrideLoading(url);
        // super.overrideLoading has already run. Without a loyalty config or an external
        // registration setting, none of the callback URLs are checked.
        if (ProxyClient.INSTANCE.getLoyaltyConfig() == null
                || ProxyClient.INSTANCE.getLoyaltyConfig().getPremium().getTransactionConnect().getExternalRegistration() == null) {
            return;
        }


        String registrationSuccessFullUrl = LoyaltyPremiumActivity.getFullUrl(TCExternalActionEnum.REGISTRATION, TCExternalUrlTypeEnum.OUT_SUCCESS);
        String receiptSuccessFullUrl = LoyaltyPremiumActivity.getFullUrl(TCExternalActionEnum.RECEIPT, TCExternalUrlTypeEnum.OUT_SUCCESS);

        String registrationErrorFullUrl = LoyaltyPremiumActivity.getFullUrl(TCExternalActionEnum.REGISTRATION, TCExternalUrlTypeEnum.OUT_ERROR);
        String receiptErrorFullUrl = LoyaltyPremiumActivity.getFullUrl(TCExternalActionEnum.RECEIPT, TCExternalUrlTypeEnum.OUT_ERROR);

        // Missing query parameters give null, so both fields can be cleared by an unrelated URL.
        cidTC = Uri.parse(url).getQueryParameter(C_ID_TC);
        cType = Uri.parse(url).getQueryParameter(C_TYPE);
        LOGGER.e("External Registration : url retrieved from TC " + url);
        // This uses contains, unlike the startsWith checks in overrideOnPageStarted, so the
        // callback URL may appear anywhere inside url.
        if (StringUtils.isNotEmpty(registrationSuccessFullUrl) && StringUtils.isNotEmpty(url) && url.contains(registrationSuccessFullUrl)) {
            // Registration goes ahead only with both parameters present, cidTC not the literal
            // text "null", and no earlier LPE notice. The loader replaces the webview while the
            // requests run.
            if ((StringUtils.isNotEmpty(cidTC) && StringUtils.isNotEmpty(cType)) && !"null".equalsIgnoreCase(cidTC) && !noticedToLpe) {
                LOGGER.e("External Registration : cidTC retrieved from TC " + cidTC);
                LOGGER.e("External Registration : cType retrieved from TC " + cType);

                mServiceProxy.sendLogs("prem_end", "The customer is created on TC part", customerId, email);

                noticedToLpe = true;
                registerToLpe();
                displayLoader();
            } else {
                // Only the literal "null" cidTC is logged and reported. Empty parameters on a
                // success URL are silently ignored.
                if ("null".equalsIgnoreCase(cidTC)) {
                    mServiceProxy.sendLogs("prem_fail", "The cidTC sent by TC is equal to String 'null'", customerId, email);
                    showError();
                }
            }

        } else if (StringUtils.isNotEmpty(receiptSuccessFullUrl) && StringUtils.isNotEmpty(url) && url.contains(receiptSuccessFullUrl) && (ContainerActivity.getUser() != null && ContainerActivity.getUser().isPremium()) && (ContainerActivity.getUser().getPremium().isScan()) && getActivity() != null
                && StringUtils.isNotEmpty(Uri.parse(url).getQueryParameter(C_ID_TC)) && StringUtils.isNotEmpty(Uri.parse(url).getQueryParameter(C_TYPE))) {

            // Reached only for a receipt-success URL when the current user is premium with scan
            // enabled and both parameters are present. A "scan" cType ends the flow at once, while
            // any other type updates LPE a single time.
            if (StringUtils.isNotEmpty(cType)) {
                if (cType.equals(C_TYPE_SCAN)) {
                    LOGGER.d("External Registration : scan ticket");
                    terminateProcess();
                } else if (!noticedToLpe) {
                    LOGGER.d("External Registration : cType retrieved from TC " + cType);
                    mServiceProxy.sendLogs("prem_end", "The customer is updated on TC part", ContainerActivity.getUser().getCustomerId(), ContainerActivity.getUser().getEmail());

                    noticedToLpe = true;
                    updateToLpe();
                    displayLoader();
                }
            }
        } else if ((StringUtils.isNotEmpty(registrationErrorFullUrl) && url.contains(registrationErrorFullUrl)) || (StringUtils.isNotEmpty(receiptErrorFullUrl) && url.contains(receiptErrorFullUrl))) {
            // Registration and receipt error URLs both show the default error dialog.
            showError();
        }
    }

    /**
     * Reports a "missingIban" bank error for the current user, whose customer id must be numeric
     * text for Integer.valueOf. On any response it clears the local "missingIban" error, logs by
     * status and ends the flow.
     */
    private void sendUpdateBankError() {
        mDataManager.updateBankError(new LPEBankError(Integer.valueOf(ContainerActivity.getUser().getCustomerId()), "missingIban")).subscribe(new Subscriber<LPEResponse>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                showError(PremiumWebViewFragment.this.getString("profile.change.bank.error"));
            }

            @Override
            public void onNext(LPEResponse lpeResponse) {
                mDataManager.removeErrorBanks("missingIban", null);
                // Only status 200 counts as success. Other statuses are logged under "lpe_"
                // followed by the status code, but the flow still ends.
                if (lpeResponse.getStatus() != 200) {
                    mServiceProxy.sendLogs("lpe_" + lpeResponse.getStatus(), lpeResponse.getMessage(), ContainerActivity.getUser().getCustomerId(), ContainerActivity.getUser().getEmail());
                } else {
                    mServiceProxy.sendLogs("prem_iban_lpe", "Notifying LPE for IBAN update", ContainerActivity.getUser().getCustomerId(), ContainerActivity.getUser().getEmail());

                }
                terminateProcess();
            }
        });
    }

    /**
     * Hides the webview and slides in tc_loader with its loading message. If the layout has no
     * tc_loader, it falls back to the parent's showLoader.
     */
    private void displayLoader() {
        if (webview != null) webview.setVisibility(View.GONE);
        View loader = findViewById(R.id.tc_loader);
        if (loader != null) {
            loader.setVisibility(View.VISIBLE);
            if (getActivity() != null)
                loader.startAnimation(AnimationUtils.loadAnimation(getActivity(), R.anim.push_in_right));
            TextView tvMessage = findViewById(R.id.validate_account_loading_message);
            if (tvMessage != null) {
                tvMessage.setText(getString("premium.loading.message"));
            }
        } else {
            showLoader();
        }
    }

    /**
     * First step of the registration chain. Only a 200 status continues to getCustomer(true),
     * while a non-200 status or a failed request shows the error dialog.
     */
    private void registerToLpe() {
        LOGGER.d("External Registration : registerToLpe");

        mDataManager.registerLPECustomer(buildLPECustomer()).subscribe(new Subscriber<LPEResponse>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                showError();
            }

            @Override
            public void onNext(LPEResponse lpeResponse) {
                if (lpeResponse.getStatus() != 200) {
                    mServiceProxy.sendLogs("lpe_" + lpeResponse.getStatus(), lpeResponse.getMessage(), customerId, email);
                    showError();
                } else {
                    mServiceProxy.sendLogs("prem_lpe", "The customer is created on LPE", customerId, email);

                    getCustomer(true);
                }
            }
        });
    }

    /**
     * Unlike registerToLpe, the update path and its logs read the id and email from
     * ContainerActivity's current user rather than the captured fields.
     */
    private void updateToLpe() {
        LOGGER.d("External Registration : updateToLpe");
        mDataManager.updateLPECustomer(buildLPEUpdateCustomer()).subscribe(new Subscriber<LPEResponse>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                showError();
            }

            @Override
            public void onNext(LPEResponse lpeResponse) {
                if (lpeResponse.getStatus() != 200) {
                    mServiceProxy.sendLogs("lpe_" + lpeResponse.getStatus(), lpeResponse.getMessage(), ContainerActivity.getUser().getCustomerId(), ContainerActivity.getUser().getEmail());
                    showError();
                } else {
                    mServiceProxy.sendLogs("prem_lpe", "The customer is updated on LPE", ContainerActivity.getUser().getCustomerId(), ContainerActivity.getUser().getEmail());
                    getCustomer(false);
                }
            }
        });
    }

    /**
     * Refreshes authentication with the refresh token kept in shared preferences. A 200 response
     * replaces ContainerActivity's user with the returned customer, and any other status or error
     * shows the error dialog.
     */
    private void getCustomer(final boolean fromRegister) {
        UserAuthentication userAuthentication = new UserAuthentication();
        userAuthentication.setRefresh(true);
        userAuthentication.setToken(UBSharedPreferencesHelper.getCognitoRefreshToken());
        mDataManager.customerLogin(userAuthentication)
                .subscribe(new Subscriber<OrchestratorResponse<CognitoAuthentication>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        showError();
                    }

                    @Override
                    public void onNext(OrchestratorResponse<CognitoAuthentication> customer) {
                        if (customer.getStatus() != 200) {
                            mServiceProxy.sendOrchestratorLogs(customer, email, "getCustomer");
                            LOGGER.e("Error get customer: " + customer.getErrorMessage());
                            showError();
                        } else {
                            // fromRegister picks the ending: registration goes to the
                            // congratulation screen, an update shows a toast and ends the flow.
                            if (fromRegister) {
                                ContainerActivity.setUser(customer.getResponse().getCustomer());
                                displayCongratulationScreen();
                            } else {
                                ContainerActivity.setUser(customer.getResponse().getCustomer());
                                Toast.makeText(getContext(), getString("premium.message.credentials.updated"), Toast.LENGTH_SHORT).show();
                                terminateProcess();
                            }
                        }
                    }
                });
    }

    /**
     * The congratulation fragment is shown only when override is off. With override on,
     * ContainerActivity is started instead and this screen is finished.
     */
    private void displayCongratulationScreen() {
        CongratulationFragment congratulationFragmentFragment = new CongratulationFragment();
        Bundle arg = new Bundle();
        arg.putString("source", "premium_congratulation");
        congratulationFragmentFragment.setArguments(arg);
        if (override && getActivity() != null && getActivity() instanceof LoyaltyPremiumActivity) {
            Intent i = new Intent(getActivity(), ContainerActivity.class);
            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(i);
            finish();
        } else if (getActivity() != null) {
            ((LoyaltyPremiumActivity) getActivity()).changeMainFragment(congratulationFragmentFragment, true, true);
        }
    }

    @Override
    public int getMainLayoutId() {
        // loadView expects this layout to contain premium_loader_container, and displayLoader
        // looks here for tc_loader.
        return R.layout.fragment_webview_premium;
    }


    /**
     * centerId and customerId must be numeric text, since Integer.parseInt throws
     * NumberFormatException otherwise. The premium date uses the current time in the given
     * pattern.
     */
    private LPECustomer buildLPECustomer() {
        LPECustomer customer = new LPECustomer();
        customer.setCenterId(Integer.parseInt(user.getCenterId()));
        customer.setEmail(email);
        customer.setCustomerId(Integer.parseInt(customerId));
        customer.setCustomerIdTransactionConnect(cidTC);
        customer.setCardType(cType);
        String dateFormatted = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'").format(new Date());
        customer.setDatePremium(dateFormatted);
        return customer;
    }

    /**
     * The update carries only the current user's customer id and the new card type from the
     * callback URL.
     */
    private LPEUpdateCustomer buildLPEUpdateCustomer() {
        LPEUpdateCustomer customer = new LPEUpdateCustomer(ContainerActivity.getUser().getCustomerId());
        customer.setAddCardType(cType);
        return customer;
    }

    /**
     * With override on, it restarts ContainerActivity using NEW_TASK and CLEAR_TOP and finishes
     * this screen. Otherwise it asks LoyaltyPremiumActivity to go back, and does nothing when the
     * host is another activity or is gone.
     */
    private void terminateProcess() {
        if (override && getActivity() != null && getActivity() instanceof LoyaltyPremiumActivity) {
            Intent i = new Intent(getActivity(), ContainerActivity.class);
            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(i);
            finish();
        } else if (getActivity() != null && getActivity() instanceof LoyaltyPremiumActivity) {
            ((LoyaltyPremiumActivity) getActivity()).backToContainerActivity();
        }
    }

    /**
     * The dialog cannot be cancelled, and both its dismiss listener and its positive button end
     * the flow through terminateProcess. Without a context, no dialog appears and the flow is not
     * ended.
     */
    private void showError(String message) {
        if (getContext() != null) {
            AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
            builder.setMessage(message)
                    .setCancelable(false)
                    .setOnDismissListener(dialogInterface -> terminateProcess())
                    .setPositiveButton(getString("premium_access_account"), (dialog, id) -> {
                        terminateProcess();
                    })
                    .show();
        }
    }

    /**
     * Default error text used by most failure paths.
     */
    private void showError() {
        showError(getString("premium_bank_connection_error"));
    }
}
