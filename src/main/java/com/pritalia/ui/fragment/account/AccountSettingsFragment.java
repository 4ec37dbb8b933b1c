/*
 * Builds the account settings screen as a RecyclerView list whose rows depend on the app
 * configuration and the current user, and runs the actions those rows trigger. afterSetContentView
 * binds the views, checks fingerprint support and reads the user, then setupAdapter adds every row
 * in display order; the fingerprint fields must be set first because setupAdapter reads them.
 * Logout, account deletion and bank or scan unlinking each ask for confirmation in a dialog, then
 * call a data-manager observable and update the session. The logged-in user and token live as
 * static state on ContainerActivity and are read and cleared from several callbacks here.
 */
package com.pritalia.ui.fragment.account;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pritalia.R;
import com.pritalia.analytics.Analytics;
import com.pritalia.datas.bean.CognitoAuthentication;
import com.pritalia.datas.bean.LPE.LPEResponse;
import com.pritalia.datas.bean.OrchestratorResponse;
import com.pritalia.datas.bean.OriginEnum;
import com.pritalia.datas.bean.User;
import com.pritalia.datas.bean.UserAuthentication;
import com.pritalia.helper.Logger;
import com.pritalia.helper.UBSharedPreferencesHelper;
import com.pritalia.ui.activity.ContainerActivity;
import com.pritalia.ui.activity.LoyaltyPremiumActivity;
import com.pritalia.ui.adapter.AccountSettingsAdapter;
import com.pritalia.ui.fragment.common.URContainerFragment;
import com.pritalia.ui.fragment.common.URFragment;
import com.pritalia.ui.utils.AppInfosUtils;
import com.pritalia.ui.utils.FingerprintCustomManager;
import com.pritalia.ui.utils.StringUtils;
import com.prinedor.instantdeals.InstantDeals;
import com.prinedor.proxyclient.ProxyClient;

import java.net.HttpURLConnection;
import java.util.LinkedHashMap;

import rx.Observer;
import rx.Subscriber;

public class AccountSettingsFragment extends URContainerFragment {
    static final Logger LOGGER = Logger.getLogger(AccountSettingsFragment.class);
    /**
     * Set by setupAdapter and kept so that addFingerprintSwitchItem can add a row later, for
     * example after a permission result; the local variable in afterSetContentView holds the same
     * instance.
     */
    private AccountSettingsAdapter adapter;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @BindView(R.id.dissociate_bank_account)
    TextView dissociateBankAccount;

    private FingerprintCustomManager fingerprintManager;
    /**
     * True only on API levels above M, so API 23 gives false and API 24 gives true; when false,
     * fingerprintManager stays null.
     */
    private boolean isCompatibleFingerprint;
    /**
     * Snapshot of the user taken once in afterSetContentView and read by the row callbacks and
     * deleteBankInfos; the dialog callbacks read ContainerActivity.getUser() again instead.
     */
    private User user;

    @Override
    protected void afterSetContentView() {
        // The bound fields are null until this runs, so it must come before any use of
        // recyclerView.
        ButterKnife.bind(this, getMainLayout());

        // Show the mall title and hide the navigation icon
        if (getActivity() instanceof ContainerActivity) {
            ((ContainerActivity) getActivity()).getMallTitle().setVisibility(View.VISIBLE);
            ((ContainerActivity) getActivity()).getToolbar().setNavigationIcon(null);
        }
        isCompatibleFingerprint = Build.VERSION.SDK_INT > Build.VERSION_CODES.M;
        if (isCompatibleFingerprint) {
            // Only created on compatible devices; setupAdapter relies on isCompatibleFingerprint
            // being checked first so this null field is never dereferenced.
            fingerprintManager = FingerprintCustomManager.getInstance(getActivity());
        }
        // May be null; setupAdapter guards each row that needs the user, and OriginEnum.isFromSite
        // receives it as is.
        user = ContainerActivity.getUser();

        // Must run after the fingerprint fields and user are set, since the rows it adds depend on
        // them.
        AccountSettingsAdapter adapter = setupAdapter();

        /* Setup list*/
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
    }

    @Override
    public String getTitle(Context context) {
        return getString("profile_settings");
    }

    /**
     * Disconnect the user by probing the orchestrator to clean session, disconnect the user locally
     * and launch the connection screen after a disconnection
     */
    private void disconnectUser() {

        // Only the positive button does work; the negative button just cancels the dialog.
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle(getString("label_logout"));
        builder.setMessage(getString("profile_logout_confirmation"));

        builder.setPositiveButton(getString("label_yes"), (dialog, id) -> {
            User user = ContainerActivity.getUser();
            // With no user the dialog closes and nothing else happens, so no server call and no
            // local logout.
            if (user != null) {
                // The logout event is logged before the server call, so it is recorded whatever
                // the call's outcome.
                mServiceProxy.sendLogs("LOGOUT", "User logout", user.getCustomerId(), user.getEmail());
                // Both onError and onNext clear the local session, so the user is logged out on
                // the device whether or not the server call succeeds; onCompleted does nothing.
                mDataManager.customerLogout().subscribe(new Observer<OrchestratorResponse<Void>>() {

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        disconnectUserLocally();
                    }

                    @Override
                    public void onNext(OrchestratorResponse<Void> response) {
                        disconnectUserLocally();
                    }
                });
            }
        });

        builder.setNegativeButton(getString("label_no"), (dialog, id) -> {
            dialog.cancel();
        });

        builder.show();
    }

    /**
     * Clears the static user and token, the stored preferences and the InstantDeals session, then
     * reopens ContainerActivity with the blockCounter extra and finishes the current activity.
     * When the fragment is detached only the state is cleared and no screen is started.
     */
    final void disconnectUserLocally() {
        ContainerActivity.setUser(null);
        ContainerActivity.setToken(null);
        UBSharedPreferencesHelper.disconnectUser();
        InstantDeals.getInstance().disconnectUser();
        if (getActivity() != null) {
            Intent connexionIntent = new Intent(getActivity(), ContainerActivity.class);
            connexionIntent.putExtra("blockCounter", true);
            startActivity(connexionIntent);
            getActivity().finish();
        }
    }

    /**
     * Delete the current user from the login platform
     */
    private void deleteUser() {

        // Unlike logout, a failed deletion keeps the user connected and shows an error toast
        // instead.
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle(getString("profile_delete_account"));
        builder.setMessage(getString("profile_settings_delete_account_confirmation"));
        builder.setPositiveButton(getString("label_yes"), (dialog, id) -> {
            User user = ContainerActivity.getUser();
            if (user != null) {
                mServiceProxy.sendLogs("DELETE", "User deleted", user.getCustomerId(), user.getEmail());
                if (getActivity() != null) {
                    // The stored fingerprint flag is removed before the request, so fingerprint
                    // login stays turned off even if the deletion then fails.
                    SharedPreferences mPrefs = getActivity().getSharedPreferences("fingerprintPreferences", Context.MODE_PRIVATE);
                    mPrefs.edit().remove("fingerprintEnabled").apply();
                }
                // Every path of the subscriber below calls removeLoader, on error, on an error
                // status and on success.
                showLoader();
                mDataManager.customerDelete().subscribe(new Subscriber<OrchestratorResponse<Void>>() {

                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        LOGGER.e("Error delete customer");
                        removeLoader();
                        Analytics.getInstance(getContext()).error();
                        if (getActivity() != null) {
                            Toast.makeText(getActivity(),
                                    getString("share_error"),
                                    Toast.LENGTH_LONG).show();
                        }
                        // Uses the user captured in the dialog callback, which was checked
                        // non-null before the request.
                        mServiceProxy.sendTechnicalErrorLogs("deleteCustomer", user.getEmail(), "DELETE");
                    }

                    @Override
                    public void onNext(OrchestratorResponse<Void> response) {
                        // Any status above 299 is logged as an orchestrator error and shown as the
                        // error above; the user stays connected, since the account remains.
                        if (response.getStatus() > HttpURLConnection.HTTP_OK + 99) {
                            mServiceProxy.sendOrchestratorLogs(response, user.getEmail(), "DELETE");
                            removeLoader();
                            if (getActivity() != null) {
                                Toast.makeText(getActivity(), getString("share_error"), Toast.LENGTH_LONG).show();
                            }
                            return;
                        } else {
                            LOGGER.d("Customer deleted successfully");
                        }
                        // disconnectUserLocally starts the connection screen and finishes the
                        // activity when one is attached.
                        disconnectUserLocally();
                        removeLoader();
                    }
                });
            } else {
                // With no user there is nothing to delete on the server, so the local session is
                // cleared and the connection screen opened directly.
                disconnectUserLocally();
                Intent connexionIntent = new Intent(getActivity(), ContainerActivity.class);
                connexionIntent.putExtra("blockCounter", true);
                startActivity(connexionIntent);
                getActivity().finish();
            }
        });

        builder.setNegativeButton(getString("label_no"), (dialog, id) -> {
            dialog.cancel();
        });

        builder.show();
    }


    /***
     * Delete Bank or Scan info
     */
    public void deleteBankInfos() {
        // Computed once when the dialog is built from the field snapshot; it picks both the
        // confirmation text and the success toast, and is false when the user or its premium data
        // is null.
        boolean isScan = user != null && user.getPremium() != null && user.getPremium().isScan();

        // Confirmation popup before unlinking the bank or scan account
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity())
                .setTitle(getString("profile_unlink_bank_title"));
        builder.setMessage(getString(isScan ? "profile_unlink_scan_message" : "profile_unlink_bank_message"))
                .setPositiveButton(getString("label_yes"), (dialog, id) -> {
                    showLoader();
                    // The request uses the customer id from ContainerActivity's current user, not
                    // the field snapshot.
                    mDataManager.deleteLPEUser(ContainerActivity.getUser().getCustomerId())
                            .subscribe(new Subscriber<LPEResponse>() {
                                @Override
                                public void onCompleted() {

                                }

                                @Override
                                public void onError(Throwable e) {
                                    LOGGER.e("Error delete customer : " + e.getMessage());
                                    removeLoader();
                                    Analytics.getInstance(getContext()).error();
                                    if (getActivity() != null) {
                                        Toast.makeText(getActivity(),
                                                getString("share_error"),
                                                Toast.LENGTH_LONG).show();
                                    }
                                    mServiceProxy.sendTechnicalErrorLogs("deleteCustomer", ContainerActivity.getUser().getEmail(), "DELETE");
                                }

                                @Override
                                public void onNext(LPEResponse response) {
                                    // On success the downgrade is logged, the user is told, the
                                    // local user is marked non-premium and a token refresh is run
                                    // to fetch the updated customer.
                                    mServiceProxy.sendLogs("prem_downgrade", "Downgrade done", ContainerActivity.getUser().getCustomerId(), ContainerActivity.getUser().getEmail());
                                    Toast.makeText(getContext(), getString(isScan ? "profile.unlink.scan.success.message" : "profile.unlink.bank.success.message"), Toast.LENGTH_SHORT).show();
                                    // Set before the refresh so the local user already shows the
                                    // downgrade if the refresh request fails.
                                    ContainerActivity.getUser().setPremium(false);
                                    UserAuthentication userAuthentication = new UserAuthentication();
                                    userAuthentication.setRefresh(true);
                                    // A refresh login reuses the stored Cognito refresh token
                                    // instead of credentials to get a fresh customer record.
                                    userAuthentication.setToken(UBSharedPreferencesHelper.getCognitoRefreshToken());
                                    mDataManager.customerLogin(userAuthentication).subscribe(new Subscriber<OrchestratorResponse<CognitoAuthentication>>() {
                                        @Override
                                        public void onCompleted() {

                                        }

                                        @Override
                                        public void onError(Throwable e) {
                                            // A failed refresh is only logged; the user keeps the
                                            // local premium flag set to false and the screen stays
                                            // open.
                                            LOGGER.e("Error get customer: " + e.getMessage());
                                        }

                                        @Override
                                        public void onNext(OrchestratorResponse<CognitoAuthentication> response) {
                                            // Only status 200 with a body replaces the static
                                            // user; any other status is logged with the
                                            // orchestrator response, and both branches then leave
                                            // this screen with a back press.
                                            if (response.getStatus() == 200 && response.getResponse() != null) {
                                                ContainerActivity.setUser(response.getResponse().getCustomer());
                                                if (getActivity() != null) {
                                                    getActivity().onBackPressed();
                                                }
                                            } else {
                                                mServiceProxy.sendOrchestratorLogs(response, ContainerActivity.getUser().getEmail(), "getCustomer");
                                                LOGGER.e("Error get customer: " + response.getErrorMessage());
                                                if (getActivity() != null) {
                                                    getActivity().onBackPressed();
                                                }
                                            }
                                        }
                                    });
                                }
                            });
                })
                .setNegativeButton(getString("label_no"), (dialog, id) -> {
                    dialog.cancel();
                });
        builder.show();
    }

    /**
     * Open an email to the contact address, with the application infos appended to the text.
     */
    private void sendEmail() {
        // When no contact address is configured, tapping the row does nothing.
        if (StringUtils.isNotEmpty(ProxyClient.INSTANCE.getAppConfiguration().getDetails().getEmail())) {
            Intent emailIntent = new Intent(Intent.ACTION_SENDTO);
            // ACTION_SENDTO with a mailto URI limits the chooser to email apps; Uri.encode escapes
            // the address.
            emailIntent.setData(Uri.parse("mailto:" + Uri.encode(ProxyClient.INSTANCE.getAppConfiguration().getDetails().getEmail())));
            // Each key becomes one line of the body, and a value of 0 puts a separator line before
            // its key; for keys A=0, B=1 the text is two newlines, a separator, A, B, then a
            // closing separator.
            LinkedHashMap<String, Integer> appInfos = AppInfosUtils.getApplicationInfos(getActivity());
            String textToAdd = "\n\n";
            for (String key : appInfos.keySet()) {
                if (appInfos.get(key) == 0) {
                    textToAdd += "------------------------------- \n";
                }
                textToAdd += key + "\n";
            }
            textToAdd += "------------------------------- \n";
            emailIntent.putExtra(Intent.EXTRA_TEXT, textToAdd);
            startActivity(Intent.createChooser(emailIntent, getString("about_questions_send_email")));
        }
    }

    /**
     * Logs GO2TC with the source plus "_from_settings", such as scan_activities_from_settings,
     * then opens LoyaltyPremiumActivity with that source and the Account origin.
     */
    private void goToTC(String source) {
        mServiceProxy.sendLogs("GO2TC", source + "_from_settings");
        Intent loyaltyPremiumIntent = new Intent(AccountSettingsFragment.this.getActivity(), LoyaltyPremiumActivity.class);
        loyaltyPremiumIntent.putExtra("loyalty_premium_source", source);
        loyaltyPremiumIntent.putExtra("ORIGIN", "Account");
        if (getActivity() != null) {
            getActivity().startActivity(loyaltyPremiumIntent);
        }
    }

    /**
     * Setup the RecyclerView's Adapter in order to add the list's element
     *
     * @return the configured adapter instance
     */
    private AccountSettingsAdapter setupAdapter() {

        // The order of addItem calls is the display order, with sections framed by LINE rows and
        // separated by SPACE rows; visibility is decided once here from the configuration and the
        // user snapshot.
        adapter = new AccountSettingsAdapter((ContainerActivity) getActivity());

        adapter.addItem(AccountSettingsAdapter.Type.SPACE);
        adapter.addItem(AccountSettingsAdapter.Type.LINE);
        // Category
        adapter.addItem(AccountSettingsAdapter.Type.CATEGORY, getString("profile.header"));
        // details
        adapter.addItem(AccountSettingsAdapter.Type.SETTING, getString("profile.edit.details"), () -> {
            Bundle editBundle = new Bundle();
            editBundle.putString("TYPE", EditProfileFragment.Type.DETAILS.getName());
            URContainerFragment fragment = new EditProfileFragment();
            fragment.setArguments(editBundle);
            ((ContainerActivity) getActivity()).changeMainFragment(fragment, true, true);
        });

        // The bank row and the premium-only rows exist only when the loyalty configuration has
        // premium enabled.
        if (ProxyClient.INSTANCE.getAppConfiguration().getLoyalty().getHasPremium()) {
            // Connections bank
            adapter.addItem(AccountSettingsAdapter.Type.SETTING, getString("profile.manage.bank"), () -> {
                // With no user, tapping the row does nothing.
                if (user != null) {
                    // A premium user without scan data goes to the connection editor, including
                    // when getPremium() is null; a scan user or a non-premium user goes to
                    // BankSettingsFragment.
                    if (user.isPremium() && (user.getPremium() == null || !user.getPremium().isScan())) {
                        // go to native premium -> edit connection
                        Intent loyaltyPremiumIntent = new Intent(AccountSettingsFragment.this.getActivity(), LoyaltyPremiumActivity.class);
                        loyaltyPremiumIntent.putExtra("loyalty_premium_source", "edition_connections");
                        loyaltyPremiumIntent.putExtra("ORIGIN", "Account");
                        if (getActivity() != null) {
                            getActivity().startActivity(loyaltyPremiumIntent);
                        }
                    } else {
                        // go to bank/scan management
                        Bundle bankBundle = new Bundle();
                        URContainerFragment bankSettingsFragment = new BankSettingsFragment();
                        // BankSettingsFragment is given an empty bundle, so it gets no arguments
                        // from here.
                        bankSettingsFragment.setArguments(bankBundle);
                        ((ContainerActivity) getActivity()).changeMainFragment(bankSettingsFragment, true, true);
                    }
                }
            });
            // Additional menu
            if (user != null && user.isPremium()) {
                // terms and conditions
                adapter.addItem(AccountSettingsAdapter.Type.SETTING, getString("profile.tc.profile"), () -> {
                    goToTC("edition_bank_profile");
                });
                // Scan users get an extra activities terms row and the scan unlink label; both
                // unlink rows call deleteBankInfos, which works out the scan case again on its
                // own.
                if (user.getPremium() != null && user.getPremium().isScan()) {
                    adapter.addItem(AccountSettingsAdapter.Type.SETTING, getString("profile.tc.activities"), () -> {
                        goToTC("scan_activities");
                    });
                    adapter.addItem(AccountSettingsAdapter.Type.DELETE_LPV2, getString("profile.unlink.scan"), () -> {
                        deleteBankInfos();
                    });
                } else {
                    adapter.addItem(AccountSettingsAdapter.Type.DELETE_LPV2, getString("profile.unlink.bank"), () -> {
                        deleteBankInfos();
                    });
                }

            }
        }
        // Password editing is offered only to users for whom OriginEnum.isFromSite returns true.
        if (OriginEnum.isFromSite(user)) {
            // Password
            adapter.addItem(AccountSettingsAdapter.Type.SETTING, getString("profile.edit.password"), () -> {
                Bundle editBundle = new Bundle();
                editBundle.putString("TYPE", EditProfileFragment.Type.PASSWORD.getName());
                URContainerFragment editContainerFragment = new EditProfileFragment();
                editContainerFragment.setArguments(editBundle);
                ((ContainerActivity) getActivity()).changeMainFragment(editContainerFragment, true, true);
            });
        }

        // The short-circuit order matters: isCompatibleFingerprint is checked before
        // fingerprintManager is used, because the manager is null on older devices.
        if (isCompatibleFingerprint && OriginEnum.isFromSite(user) && fingerprintManager.isDeviceFingerprintReady()) {
            addFingerprintSwitchItem();
        }

        adapter.addItem(AccountSettingsAdapter.Type.LINE);
        // Add a space between the profile details settings and the options
        adapter.addItem(AccountSettingsAdapter.Type.SPACE);

        // Check if user options part of the settings should be displayed or not
        if (ProxyClient.INSTANCE.getAppConfiguration().getLoyalty().getHasWorker() ||
                ProxyClient.INSTANCE.getAppConfiguration().getFeatures().getHasNumberPlate()) {
            adapter.addItem(AccountSettingsAdapter.Type.LINE);

            // My options part of the settings
            adapter.addItem(AccountSettingsAdapter.Type.CATEGORY, getString("profile_myoptions"));
            if (ProxyClient.INSTANCE.getAppConfiguration().getLoyalty().getHasWorker()) {
                adapter.addItem(AccountSettingsAdapter.Type.SETTING, getString("profile_workers"), () -> {
                    Bundle editBundle = new Bundle();
                    editBundle.putString("TYPE", EditProfileFragment.Type.COMPANY.getName());
                    URContainerFragment editContainerFragment = new EditProfileFragment();
                    editContainerFragment.setArguments(editBundle);
                    ((ContainerActivity) getActivity()).changeMainFragment(editContainerFragment, true, true);
                });
            }
            if (ProxyClient.INSTANCE.getAppConfiguration().getFeatures().getHasNumberPlate()) {
                adapter.addItem(AccountSettingsAdapter.Type.SETTING, getString("profile_license_plate"), () -> {
                    Bundle editBundle = new Bundle();
                    editBundle.putString("TYPE", EditProfileFragment.Type.LICENSE_PLATE.getName());
                    URContainerFragment editContainerFragment = new EditProfileFragment();
                    editContainerFragment.setArguments(editBundle);
                    ((ContainerActivity) getActivity()).changeMainFragment(editContainerFragment, true, true);
                });
            }
            adapter.addItem(AccountSettingsAdapter.Type.LINE);
            // Add a space between the "my options" items and the alerts
            adapter.addItem(AccountSettingsAdapter.Type.SPACE);
        }

        adapter.addItem(AccountSettingsAdapter.Type.LINE);
        // Alerts part of the settings
        adapter.addItem(AccountSettingsAdapter.Type.CATEGORY, getString("profile_alerts"));
        adapter.addItem(AccountSettingsAdapter.Type.SETTING, getString("profile_manage_alerts"), () -> {
            ((ContainerActivity) getActivity()).changeMainFragment(new ContactOptionsFragment(), true, true);
        });

        adapter.addItem(AccountSettingsAdapter.Type.LINE);
        // Add a space between the alerts and the help part
        adapter.addItem(AccountSettingsAdapter.Type.SPACE);

        adapter.addItem(AccountSettingsAdapter.Type.LINE);
        // Help part of the settings
        adapter.addItem(AccountSettingsAdapter.Type.CATEGORY, getString("profile_help"));
        // The FAQ row shares the premium condition with the bank rows and passes fromDiscover as
        // false.
        if (ProxyClient.INSTANCE.getAppConfiguration().getLoyalty().getHasPremium()) {
            adapter.addItem(AccountSettingsAdapter.Type.SETTING, getString("profile_faq"), () -> {
                Bundle bankBundle = new Bundle();
                URFragment faqFragment = new FaqFragment();
                bankBundle.putBoolean("fromDiscover", false);
                faqFragment.setArguments(bankBundle);
                ((ContainerActivity) getActivity()).changeMainFragment(faqFragment, true, true);
            });
        }
        // Always present; sendEmail itself skips when no address is configured.
        adapter.addItem(AccountSettingsAdapter.Type.SETTING, getString("profile_contact"), this::sendEmail);

        adapter.addItem(AccountSettingsAdapter.Type.LINE);
        // Add a space between the help part and the disconnect part
        adapter.addItem(AccountSettingsAdapter.Type.SPACE);

        adapter.addItem(AccountSettingsAdapter.Type.LINE);
        // Disconnect button
        adapter.addItem(AccountSettingsAdapter.Type.DISCONNECT, getString("label_logout"), this::disconnectUser);

        adapter.addItem(AccountSettingsAdapter.Type.LINE);
        // Delete button
        adapter.addItem(AccountSettingsAdapter.Type.DELETE_ACCOUNT, getString("profile_delete_account"), this::deleteUser);

        return adapter;
    }

    /**
     * Only request code 300 is handled; a grant adds the switch row to the adapter already built
     * in setupAdapter, without checking the device support again.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Called with the result of a permission request
        if (requestCode == 300) {
            // If the fingerprint permission has been granted, show the switch
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                addFingerprintSwitchItem();
            } else {
                LOGGER.i("permission refused");
            }
        } else {
            LOGGER.i("unknown permission request");
        }
    }

    private void addFingerprintSwitchItem() {
        // The switch row is added with a label only, and no callback is passed from this fragment.
        adapter.addItem(AccountSettingsAdapter.Type.SWITCH_SETTING,
                getString("fingerprint.switch.label"));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Declares that the fragment contributes to the options menu.
        setHasOptionsMenu(true);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reported on each resume, so returning to the screen logs another view.
        Analytics.getInstance(getContext()).screenView("my_account/settings", "account");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Undoes the toolbar changes made in afterSetContentView, and restores the profile icon
        // only when no navigation icon is set.
        if (getActivity() instanceof ContainerActivity) {
            ((ContainerActivity) getActivity()).restoreToolBar();
            ((ContainerActivity) getActivity()).getMallTitle().setVisibility(View.VISIBLE);
            if (((ContainerActivity) getActivity()).getToolbar().getNavigationIcon() == null) {
                ((ContainerActivity) getActivity()).setProfileIcon(getContext(), ((ContainerActivity) getActivity()).getToolbar());
            }
        }
    }

    @Override
    public int getMainLayoutId() {
        // The layout must contain both ids bound by the view binding, since those bindings fail
        // when a view is missing.
        return R.layout.fragment_account_settings;
    }
}
