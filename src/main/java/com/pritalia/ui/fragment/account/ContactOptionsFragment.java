/*
 * Shows and edits the user's contact consents: switches for loyalty, commercial email, SMS and
 * push, plus one that mirrors the system notification setting. Setup copies the activity's user
 * into the switches and only then attaches the listeners. Loyalty, email and SMS changes go
 * through changeContactingUserOption, which writes the field on the held user and sends the whole
 * user in a patch; push uses its own request. A failed request flips its switch back with the
 * listener detached, and the matching user field follows. Pending requests sit in one composite
 * that is cleared with the view, when the toolbar changes are also undone.
 */
package com.pritalia.ui.fragment.account;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.SwitchCompat;

import javax.net.ssl.HttpsURLConnection;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pritalia.R;
import com.pritalia.analytics.Analytics;
import com.pritalia.datas.bean.OrchestratorResponse;
import com.pritalia.datas.bean.User;
import com.pritalia.helper.FeatureNeedHelper;
import com.pritalia.helper.Logger;
import com.pritalia.helper.UBSharedPreferencesHelper;
import com.pritalia.ui.activity.ContainerActivity;
import com.pritalia.ui.fragment.common.URContainerFragment;
import com.pritalia.ui.utils.StringUtils;

import rx.Observable;
import rx.Subscriber;
import rx.subscriptions.CompositeSubscription;

public class ContactOptionsFragment extends URContainerFragment {

    private static final Logger LOGGER = Logger.getLogger(ContactOptionsFragment.class);

    @BindView(R.id.optin_loyalty)
    TextView textOptinLoyalty;
    @BindView(R.id.label_optin_loyalty)
    TextView labelLoyalty;
    @BindView(R.id.optinloyalty)
    SwitchCompat toggleLoyalty;
    @BindView(R.id.optin_commercial)
    TextView textOptinCommercial;
    @BindView(R.id.label_optin_email)
    TextView labelEmail;
    @BindView(R.id.optinEmail)
    SwitchCompat toggleEmail;
    @BindView(R.id.label_optin_sms)
    TextView labelSms;
    @BindView(R.id.optinSMS)
    SwitchCompat toggleSms;
    @BindView(R.id.label_optin_notification)
    TextView labelNotification;
    @BindView(R.id.optinNotification)
    SwitchCompat toggleNotification;
    @BindView(R.id.tooltip_container)
    RelativeLayout tooltipContainer;
    @BindView(R.id.tooltip_label)
    TextView tooltipLabel;
    @BindView(R.id.optin_push_container)
    LinearLayout pushContainer;
    @BindView(R.id.optin_push_title)
    TextView textOptinPush;
    @BindView(R.id.label_optin_push_queue)
    TextView labelPush;
    @BindView(R.id.optinQueue)
    SwitchCompat togglePush;
    @BindView(R.id.tooltip_push_container)
    RelativeLayout tooltipPushContainer;
    @BindView(R.id.tooltip_push_label)
    TextView tooltipPushLabel;

    /**
     * Taken from the activity during setup; while it is null, no patch request is made.
     */
    User user;

    /**
     * Kept as fields so that failure handlers can detach them and attach the same listener again
     * after flipping a switch back.
     */
    CompoundButton.OnCheckedChangeListener listener;
    CompoundButton.OnCheckedChangeListener pushListener;
    /** The pending push and patch requests, dropped when the view goes. */
    private final CompositeSubscription subscriptions = new CompositeSubscription();

    @Override
    public String getTitle(Context context) {
        return getString("profile_manage_alerts");
    }

    @Override
    protected void afterSetContentView() {
        // Must run first, since every view field used below is filled by this binding.
        ButterKnife.bind(this, getMainLayout());
        if (getActivity() instanceof ContainerActivity) {
            ((ContainerActivity) getActivity()).getMallTitle().setVisibility(View.VISIBLE);
            ((ContainerActivity) getActivity()).getToolbar().setNavigationIcon(null);
        }
        user = ContainerActivity.getUser();
        // With no user, no switch is read from data and both tooltips keep the visibility set in
        // the layout.
        if (user != null) {
            // All switches are set here before any listener is attached below, so loading the
            // saved values sends no request.
            toggleLoyalty.setChecked(user.isOptinLoyalty());
            // When loyalty is off, email and SMS are disabled and keep their layout state instead
            // of the user's values.
            if (!user.isOptinLoyalty()) {
                toggleEmail.setEnabled(false);
                toggleSms.setEnabled(false);
                tooltipContainer.setVisibility(View.VISIBLE);
            } else {
                toggleEmail.setChecked(user.isOptinCommercial());
                toggleSms.setChecked(user.isOptinSMS());
                tooltipContainer.setVisibility(View.GONE);
            }

            togglePush.setChecked(user.isOptinPush());
            // The push tooltip shows when the user wants push but the system has notifications
            // turned off for the app.
            if (user.isOptinPush() && !FeatureNeedHelper.checkNotification(getContext())) {
                tooltipPushContainer.setVisibility(View.VISIBLE);
            } else {
                tooltipPushContainer.setVisibility(View.GONE);
            }
        }

        textOptinLoyalty.setText(getString("optin.loyalty.label"));
        textOptinCommercial.setText(getString("prehome.form.account.accept", getString("pritalia_mall_name")));
        textOptinPush.setText(getString("queue.optin.push.title"));
        tooltipLabel.setText(getString("sitecore.settings.optin.loyalty.info"));
        tooltipPushLabel.setText(getString("queue.optin.push.disclaimer"));

        // Ignores isChecked and passes the button, whose current state changeContactingUserOption
        // reads itself.
        listener = (button, isChecked) -> changeContactingUserOption(button);
        toggleLoyalty.setOnCheckedChangeListener(listener);
        toggleEmail.setOnCheckedChangeListener(listener);
        toggleSms.setOnCheckedChangeListener(listener);
        // Push is saved through its own request rather than the shared patch. On a null observable,
        // an error or a status other than 204, the switch is set back to the opposite of the
        // requested value, with its listener detached so that no opposite request is sent.
        pushListener = (button, isChecked) -> {
            showProgress();

            // A null observable means no request could be made, and it is handled like a failed
            // one.
            Observable<OrchestratorResponse> observable = mDataManager.setOptinPush(isChecked);

            if (observable == null) {
                hideProgress();
                // Detached so that flipping the switch back does not call pushListener again.
                togglePush.setOnCheckedChangeListener(null);
                togglePush.setChecked(!isChecked);
                togglePush.setOnCheckedChangeListener(pushListener);

                new AlertDialog.Builder(getContext()).setMessage(getString("share.error")).setPositiveButton(getString("label.ok"), (dialog1, which) -> {
                }).show();
                return;
            }

            // Added to the composite so onDestroyView can drop the request if it is still pending.
            subscriptions.add(observable.subscribe(new Subscriber<OrchestratorResponse>() {
                @Override
                public void onCompleted() {

                }

                @Override
                public void onError(Throwable e) {
                    hideProgress();
                    togglePush.setOnCheckedChangeListener(null);
                    togglePush.setChecked(!isChecked);
                    togglePush.setOnCheckedChangeListener(pushListener);

                    new AlertDialog.Builder(getContext()).setMessage(getString("share.error")).setPositiveButton(getString("label.ok"), (dialog1, which) -> {
                    }).show();
                }

                @Override
                public void onNext(OrchestratorResponse response) {
                    hideProgress();
                    // Only a 204 status counts as success. Then the new value goes to the local
                    // user, the activity's user and shared preferences, when a user is loaded. Any
                    // other status updates none of them and fails as an error does.
                    if (response.getStatus() == HttpsURLConnection.HTTP_NO_CONTENT) {
                        togglePush.setChecked(isChecked);
                        if (user != null) {
                            user.setOptinPush(isChecked);
                            ContainerActivity.getUser().setOptinPush(isChecked);
                            UBSharedPreferencesHelper.setConnectedUser(user);
                        }
                    } else {
                        // The throwable passed here is null; this onError never reads it.
                        onError(null);
                    }
                }
            }));
        };
        togglePush.setOnCheckedChangeListener(pushListener);

        // Reflects the system setting, not a saved option; with no context it shows off.
        toggleNotification.setChecked(getContext() != null && FeatureNeedHelper.checkNotification(getContext()));
        // A tap flips the switch at once, but only opens the system settings; onActivityResult
        // then sets the switch to the real system state.
        toggleNotification.setOnClickListener(view -> allowNotifications());

        toggleSms.setOnClickListener(view -> {
            // SMS needs a phone number. Without one, or without a loaded user, an error is shown
            // and the switch is forced back off.
            if (toggleSms.isChecked() && (user == null || StringUtils.isEmpty(user.getPhone()))) {
                TextView errorTextView = findViewById(R.id.error);
                errorTextView.setText(getString("error_accept_sms"));
                errorTextView.setVisibility(View.VISIBLE);
                // If the switch is on, this fires the shared listener, which patches the user with
                // SMS off.
                toggleSms.setChecked(false);
            }
        });

        // The loyalty label uses the same text as the email label.
        labelLoyalty.setText(getString("label.by.email"));
        labelEmail.setText(getString("label.by.email"));
        labelSms.setText((getString("label.by.SMS")));

        labelNotification.setText(getString("label.by.notification"));
        labelPush.setText(getString("label.by.notification"));

        Analytics.getInstance(getContext()).screenView("my_account/settings/contact", "account");
    }

    // Opens the system notification settings of the app; the result is handled with request code 2
    private void allowNotifications() {
        if (getContext() != null) {
            Intent intent = new Intent();

            // Each Android level opens the notification settings in its own way: from API 26 with
            // the standard package extra, from 21 to 25 with package and uid extras, and on KitKat
            // through the app details page.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                intent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
                intent.putExtra(Settings.EXTRA_APP_PACKAGE, getContext().getPackageName());
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                intent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
                intent.putExtra("app_package", getContext().getPackageName());
                intent.putExtra("app_uid", getContext().getApplicationInfo().uid);
            } else if (Build.VERSION.SDK_INT == Build.VERSION_CODES.KITKAT) {
                intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                intent.addCategory(Intent.CATEGORY_DEFAULT);
                intent.setData(Uri.parse("package:" + getContext().getPackageName()));
            }

            // Request code 2 is the one onActivityResult checks.
            startActivityForResult(intent, 2);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // The state is read again whatever resultCode is, since the user may change the setting
        // and come back in any way.
        if (requestCode == 2) {
            boolean isNotificationActivated = FeatureNeedHelper.checkNotification(getContext());
            toggleNotification.setChecked(isNotificationActivated);
        }
    }

    private void changeContactingUserOption(CompoundButton toggle) {
        // With no user, nothing is sent and no progress is shown; the switch stays where the user
        // left it.
        if (user == null) {
            return;
        }

        // Shown before the loyalty branch, whose setChecked calls below can enter this method
        // again for email and SMS.
        showProgress();

        if (toggle.getId() == toggleLoyalty.getId()) {
            boolean isChecked = toggle.isChecked();
            user.setOptinLoyalty(isChecked);

            // Each of these switches that was on fires the shared listener and sends its own
            // patch. Example: loyalty, email and SMS all on, then loyalty off, gives three
            // patches: email, then SMS, then loyalty.
            if (!isChecked) {
                toggleEmail.setChecked(false);
                toggleSms.setChecked(false);

                toggleEmail.setEnabled(false);
                toggleSms.setEnabled(false);
            } else {
                // Turning loyalty back on only enables email and SMS; it does not check them
                // again.
                toggleEmail.setEnabled(true);
                toggleSms.setEnabled(true);
            }
        } else if (toggle.getId() == toggleEmail.getId()) {
            user.setOptinCommercial(toggle.isChecked());
        } else if (toggle.getId() == toggleSms.getId()) {
            user.setOptinSMS(toggle.isChecked());
        }

        // The whole user object is sent, holding the value just set from the switch. On failure
        // the switch is flipped back, and that field with it.
        subscriptions.add(mDataManager.patchCustomer(user).subscribe(new Subscriber<OrchestratorResponse<User>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                hideProgress();
                mServiceProxy.sendTechnicalErrorLogs("patchCustomer", user.getEmail());
                LOGGER.e("Error update customer: " + e);
                Analytics.getInstance(getContext()).error();
                Toast.makeText(getActivity(), getString("profile_password_change_error"), Toast.LENGTH_SHORT).show();

                // Detached so that flipping back sends no new patch; revertUserOption then makes
                // the user field match the restored switch.
                toggle.setOnCheckedChangeListener(null);
                toggle.toggle();
                toggle.setOnCheckedChangeListener(listener);
                revertUserOption(toggle);

                // Only the loyalty switch drives the tooltips.
                if (toggle.getId() == toggleLoyalty.getId()) {
                    displayTooltip(toggle);
                }
            }

            @Override
            public void onNext(OrchestratorResponse<User> response) {
                hideProgress();
                // Here only a 200 status counts as success, unlike the 204 that the push request
                // expects.
                if (response.getStatus() != HttpsURLConnection.HTTP_OK) {
                    mServiceProxy.sendOrchestratorLogs(response, user.getEmail(), "patchCustomer");
                    LOGGER.e("Error update customer: " + response.getErrorMessage());
                    Analytics.getInstance(getContext()).error();
                    Toast.makeText(getActivity(), getString("profile_password_change_error"), Toast.LENGTH_SHORT).show();

                    toggle.setOnCheckedChangeListener(null);
                    toggle.toggle();
                    toggle.setOnCheckedChangeListener(listener);
                    revertUserOption(toggle);
                } else {
                    // The activity's user becomes the object the server returned.
                    ContainerActivity.setUser(response.getResponse());
                }

                // Runs on success and failure alike, so the tooltips follow whatever state the
                // switch ended in.
                if (toggle.getId() == toggleLoyalty.getId()) {
                    displayTooltip(toggle);
                }
            }
        }));
    }

    /**
     * Puts a switch's state, flipped back after a failed patch, back into the user's matching
     * field, so that the next patch does not send the refused value.
     */
    private void revertUserOption(CompoundButton toggle) {
        if (toggle.getId() == toggleLoyalty.getId()) {
            user.setOptinLoyalty(toggle.isChecked());
        } else if (toggle.getId() == toggleEmail.getId()) {
            user.setOptinCommercial(toggle.isChecked());
        } else if (toggle.getId() == toggleSms.getId()) {
            user.setOptinSMS(toggle.isChecked());
        }
    }

    /**
     * Called only from the patch callbacks, which run only when user is non-null, so user is not
     * checked here.
     */
    private void displayTooltip(CompoundButton toggle) {
        // The loyalty tooltip shows exactly while the loyalty switch is off.
        if (!toggle.isChecked()) {
            tooltipContainer.setVisibility(View.VISIBLE);
        } else {
            tooltipContainer.setVisibility(View.GONE);
        }

        // Same push tooltip rule as in setup, so the tooltip also tracks system setting changes
        // made since then.
        if (user.isOptinPush() && !FeatureNeedHelper.checkNotification(getContext())) {
            tooltipPushContainer.setVisibility(View.VISIBLE);
        } else {
            tooltipPushContainer.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // A request still pending is dropped with the view, and its loader with it.
        subscriptions.clear();
        hideProgress();

        // Undoes the toolbar changes made in afterSetContentView.
        if (getActivity() instanceof ContainerActivity) {
            ((ContainerActivity) getActivity()).restoreToolBar();
            ((ContainerActivity) getActivity()).getMallTitle().setVisibility(View.VISIBLE);
            // Setup cleared the navigation icon, so the profile icon is set only when none has
            // been put back.
            if (((ContainerActivity) getActivity()).getToolbar().getNavigationIcon() == null) {
                ((ContainerActivity) getActivity()).setProfileIcon(getContext(), ((ContainerActivity) getActivity()).getToolbar());
            }
        }
    }

    @Override
    public int getMainLayoutId() {
        // This layout must hold every id bound above.
        return R.layout.fragment_contact_options;
    }

    @Override
    public boolean showSearchIcon() {
        return false;
    }
}
