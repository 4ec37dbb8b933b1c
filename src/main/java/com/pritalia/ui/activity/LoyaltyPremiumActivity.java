/*
 * Runs the premium loyalty flow inside a web view. onCreate reads the intent extras ORIGIN,
 * override, registration and loyalty_premium_source, maps the source to a transaction-connect
 * action, and looks up that action's entry URL with getFullUrl. openRegistrationLink then builds a
 * PremiumWebViewFragment from that URL. For non-premium users it does this at once; for premium
 * users it first fetches a token asynchronously. Fragments call showActionBar to choose the cancel
 * or later menu, which onCreateOptionsMenu inflates. The close, later and back paths end in
 * displayCongratulationRegister, a restart of ContainerActivity when override is set, or finish.
 */
package com.pritalia.ui.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;

import com.pritalia.R;
import com.pritalia.analytics.Analytics;
import com.pritalia.datas.Centre;
import com.pritalia.datas.bean.LPE.LPEResponse;
import com.pritalia.datas.bean.LPE.LPETcToken;
import com.pritalia.datas.bean.OriginEnum;
import com.pritalia.datas.bean.SalesForce.PostFormStep;
import com.pritalia.datas.bean.SalesForce.SalesForceValues;
import com.pritalia.datas.bean.TCExternalActionEnum;
import com.pritalia.datas.bean.TCExternalUrlTypeEnum;
import com.pritalia.ui.activity.common.URActivity;
import com.pritalia.ui.fragment.common.URFragment;
import com.pritalia.ui.fragment.loyalty.CongratulationFragment;
import com.pritalia.ui.fragment.webview.PremiumWebViewFragment;
import com.pritalia.ui.utils.LocaleUtils;
import com.pritalia.ui.utils.StringUtils;
import com.pritalia.webservice.WebserviceUrlBuilder;
import com.prinedor.proxyclient.ProxyClient;
import com.prinedor.proxyclient.model.remote.ExternalTC;
import com.prinedor.proxyclient.model.remote.TransactionConnect;

import rx.Subscriber;

public class LoyaltyPremiumActivity extends URActivity
{
	/**
	 * Copies of the last showActionBar arguments; onCreateOptionsMenu reads them after
	 * invalidateOptionsMenu to decide which menu to inflate and whether cancel is visible.
	 */
	private boolean showClose = true;
	private boolean showLater = false;

	private ActionBar mActionBar;
    /**
     * Set for the sources "edition" and "edition_bank_credentials". It makes
     * displayCongratulationRegister finish instead of showing the congratulation screen, and it
     * suppresses the later menu.
     */
    private boolean isFromEdition = false;
    /**
     * Defaults to the email origin label and is replaced only by a non-null ORIGIN extra. It is
     * forwarded to the congratulation fragment and embedded in the cancellation analytics path.
     */
    private String origin = OriginEnum.EMAIL.getLabel();
    /**
     * When true, back and a confirmed exit relaunch ContainerActivity with clear-top and new-task
     * flags instead of the normal back behaviour; it is also passed on to the web view fragment.
     */
    private Boolean override = false;
    /**
     * Starts as an empty string so the equals checks in onCreate never see null; an empty value
     * falls through to the default registration branch.
     */
    private String source = "";
    /**
     * When true, the cancel action on the web view asks for confirmation instead of finishing
     * immediately.
     */
    private boolean registration = false;

    @Override
	public int getMainLayoutId() {
		return R.layout.activity_loyalty_premium;
	}

	@Override
	public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        if(getIntent().getStringExtra("ORIGIN") != null)
        {
            origin = getIntent().getStringExtra("ORIGIN");
        }

        override = getIntent().getBooleanExtra("override", false);

        registration = getIntent().getBooleanExtra("registration", false);
        registration = getIntent().getBooleanExtra("registration", false);

        setSupportActionBar((Toolbar) findViewById(R.id.container_toolbar));
        mActionBar = getSupportActionBar();

        if (mActionBar != null)
        {
            mActionBar.setShowHideAnimationEnabled(false);
            mActionBar.setDisplayHomeAsUpEnabled(false);
        }

        if (getIntent().getStringExtra("loyalty_premium_source") != null)
        {
            source = getIntent().getStringExtra("loyalty_premium_source");
        }

        // For example, source "edition_bank_credentials" sets isFromEdition and also selects the
        // CONNECTIONS branch below, while "edition_iban" does not set isFromEdition.
        if (!StringUtils.isEmpty(source) && (source.equals("edition") || source.equals("edition_bank_credentials")))
        {
            isFromEdition = true;
        }

        // Each edition, scan, claim or add_bank source picks an action and an external_origin tag
        // and asks for its IN (entry) URL. If the configuration lacks that URL, getFullUrl returns
        // null and openRegistrationLink shows nothing.
        if (source.equals("edition_iban"))
        {
            String urlInRegistration = getFullUrl(TCExternalActionEnum.CASHBACK, TCExternalUrlTypeEnum.IN);

            openRegistrationLink(urlInRegistration, "external_manage_iban");
        }
        else if (source.equals("edition_connections"))
        {
            String urlInRegistration = getFullUrl(TCExternalActionEnum.CONNECTIONS, TCExternalUrlTypeEnum.IN);

            openRegistrationLink(urlInRegistration, "external_update_credential");
        }
        else if(source.equals("edition_bank_credentials"))
        {
            String urlInRegistration = getFullUrl(TCExternalActionEnum.CONNECTIONS, TCExternalUrlTypeEnum.IN);

            openRegistrationLink(urlInRegistration, "external_update_credential");
        }
        else if (source.equals("edition_bank_profile"))
        {
            String urlInRegistration = getFullUrl(TCExternalActionEnum.PROFILE, TCExternalUrlTypeEnum.IN);

            openRegistrationLink(urlInRegistration, "external_manage_iban");
        }
        else if (source.equals("scan_activities"))
        {
            String urlInRegistration = getFullUrl(TCExternalActionEnum.ACTIVITIES, TCExternalUrlTypeEnum.IN);

            openRegistrationLink(urlInRegistration, "external_update_credential");
        }
        else if (source.equals("claim"))
        {
            String urlInRegistration = getFullUrl(TCExternalActionEnum.CLAIM, TCExternalUrlTypeEnum.IN);

            openRegistrationLink(urlInRegistration, "external_update_credential");
        }
        else if (source.equals("add_bank"))
        {
            String urlInRegistration = getFullUrl(TCExternalActionEnum.CONNECTIONS, TCExternalUrlTypeEnum.IN);

            openRegistrationLink(urlInRegistration, "external_update_credential");
        }
        else
        {
            // Any other source, including empty, is the plain registration path. It first posts
            // the Salesforce step, then opens RECEIPT for users whose premium has scan enabled and
            // REGISTRATION otherwise, with no external_origin. Without a user nothing is loaded.
            sendSalesforceInfo();

            if (ContainerActivity.getUser() != null)
            {
                if (ContainerActivity.getUser().getPremium() != null && ContainerActivity.getUser().getPremium().isScan())
                {
                    String urlInRegistration = getFullUrl(TCExternalActionEnum.RECEIPT, TCExternalUrlTypeEnum.IN);

                    openRegistrationLink(urlInRegistration);
                }
                else
                {
                    String urlInRegistration = getFullUrl(TCExternalActionEnum.REGISTRATION, TCExternalUrlTypeEnum.IN);

                    openRegistrationLink(urlInRegistration);
                }
            }
        }
    }

    public void hideActionBar()
	{
		if (mActionBar != null)
		{
			mActionBar.hide();
		}
	}

	@Override
	public void changeMainFragment(URFragment fragment, boolean animation)
	{
		super.changeMainFragment(fragment, animation);
	}

    /**
     * Returns RESULT_OK and finishes in every case. A deep link is set only for a connected user:
     * account for ORIGIN "fromDiscover" or "Account", or map plus the fromLoyalty flag for
     * "fromMap". Otherwise the result intent carries no data.
     */
    public void backToContainerActivity()
    {
        Intent data = new Intent();

        if (getIntent() != null && getIntent().hasExtra("ORIGIN"))
        {
            if ((getIntent().getStringExtra("ORIGIN").equals("fromDiscover") || getIntent().getStringExtra("ORIGIN").equals("Account")) && ContainerActivity.isUserConnected())
            {
                data.setData(Uri.parse(getString("app_scheme") + "://menu?target=account"));
            }
            else if (getIntent().getStringExtra("ORIGIN").equals("fromMap") && ContainerActivity.isUserConnected())
            {
                data.setData(Uri.parse(getString("app_scheme") + "://menu?target=map"));
                data.putExtra("fromLoyalty", true);
            }
        }

        setResult(Activity.RESULT_OK, data);
        finish();
    }

	@Override
	public void hideSoftKeyboard()
	{
		// Hiding needs the focused view's window token, so the call does nothing when no view has
		// focus.
		InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);

		if (inputMethodManager != null && getCurrentFocus() != null)
		{
			inputMethodManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
		}
	}

	/**
	 * Reuses the launching intent's extras bundle and overwrites ORIGIN with the resolved origin
	 * and source with "basic_congratulation". If the intent has no extras, the fragment gets no
	 * arguments. Edition flows skip the screen and simply finish.
	 */
	public void displayCongratulationRegister()
    {
        CongratulationFragment fragment = new CongratulationFragment();

        if(!isFromEdition)
        {
            Bundle extra = getIntent().getExtras();

            if (extra != null)
            {
                extra.putString("ORIGIN", origin);
                extra.putString("source", "basic_congratulation");

                fragment.setArguments(extra);
            }

            changeMainFragment(fragment, true, true);
        }
        else
        {
            finish();
        }
    }

    private void sendAnalyticsOnClose()
    {
        // Only a screen on the web view is tracked. For example, origin "fromMap" yields the path
        // my_account/sign_up/fromMap/form/premium/tcRegistration/cancellation_popin.
        if (getCurrentFragment() instanceof PremiumWebViewFragment)
        {
            Analytics.getInstance(this).screenView("my_account/sign_up/" + origin + "/form/premium/tcRegistration/cancellation_popin", "sign up");
        }
    }

    @Override
    public void onBackPressed()
    {
        // With override the back stack is replaced by a fresh ContainerActivity rather than
        // returning to whatever launched this screen.
        if (override)
        {
            Intent intent = new Intent(this, ContainerActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);

            startActivity(intent);
            finish();
        }
        else
        {
            super.onBackPressed();
        }
    }

	@Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
    	switch (item.getItemId())
    	{
	    	// The up button goes through onBackPressed so the override handling applies to it as
	    	// well.
	    	case android.R.id.home:
	    		onBackPressed();

	    		return true;
	    	case R.id.actionbar_cancel:
	    		// On the web view outside registration, cancel closes at once; in every other case
	    		// a yes/no confirmation is shown first.
	    		if (getCurrentFragment() instanceof PremiumWebViewFragment && !registration)
                {
	    			finish();
	    		}
	    		else
                {
	    			new AlertDialog.Builder(this)
						.setTitle(getString("label_exit"))
						.setMessage(getString("premium.stop.subscription"))
						.setPositiveButton(getString("label_yes"), (dialogInterface, i) ->
                        {
                            // Checked in order: override restarts the container,
                            // "edition_bank_credentials" reports RESULT_CANCELED, and anything
                            // else shows the congratulation screen and records the cancellation
                            // analytics.
                            if (override)
                            {
                                Intent intent = new Intent(this, ContainerActivity.class);
                                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);

                                startActivity(intent);
                                finish();
                            }
                            else if(source.equals("edition_bank_credentials"))
                            {
                                setResult(Activity.RESULT_CANCELED);
                                finish();
                            }
							else
                            {
                                displayCongratulationRegister();
                                sendAnalyticsOnClose();
                            }
                        })
						.setNegativeButton(getString("label_no"), (dialog, which) ->
                        {
                            // Do nothing
                        }).show();
				}

	    		return true;
	    	// Later skips confirmation and goes straight to the congratulation screen, which
	    	// finishes instead when coming from edition.
	    	case R.id.actionbar_later:
            {
	    		displayCongratulationRegister();

	    		return true;
	    	}
	    	default:
	    		return super.onOptionsItemSelected(item);
    	}
    }

	/**
	 * Shorthand that hides the later menu and shows the title.
	 */
	public void showActionBar(boolean showCenterName, boolean showClose)
	{
		showActionBar(showCenterName, showClose, false, true);
	}

	/**
	 * Shorthand that hides the later menu.
	 */
	public void showActionBar(boolean showCenterName, boolean showClose, boolean showTitle)
	{
		showActionBar(showCenterName, showClose, false, showTitle);
	}

	/**
	 * Home shows the close icon and up shows the centre name. The title is hidden whenever later
	 * is shown or showTitle is false; for example, (true, true, true, true) still hides it.
	 */
	public void showActionBar(boolean showCenterName, boolean showClose, boolean showLater, boolean showTitle)
	{
		if (mActionBar != null)
		{
			mActionBar.show();

			mActionBar.setDisplayShowHomeEnabled(showClose);
			mActionBar.setDisplayHomeAsUpEnabled(showCenterName);

            if (showLater || !showTitle)
            {
				mActionBar.setDisplayShowTitleEnabled(false);
			}
            else
            {
				mActionBar.setDisplayShowTitleEnabled(true);
			}
		}

		// Stored even when there is no action bar, so the rebuilt menu still follows the requested
		// state.
		this.showClose = showClose;
		this.showLater = showLater;

		invalidateOptionsMenu();
	}

    @Override
    public boolean onCreateOptionsMenu(Menu menu)
    {
        MenuInflater inflater = getMenuInflater();

        // The later menu appears only outside edition flows. Otherwise the connection menu is
        // used, with cancel shown according to showClose and its icon tinted black.
        if (showLater && !isFromEdition)
        {
            inflater.inflate(R.menu.menu_actionbar_dismiss, menu);
            menu.findItem(R.id.actionbar_later).setTitle(getString("rating.later"));
        }
        else
        {
            inflater.inflate(R.menu.menu_actionbar_connection, menu);
            menu.findItem(R.id.actionbar_cancel).setVisible(showClose);
            menu.findItem(R.id.actionbar_cancel).getIcon().setTint(getResources().getColor(R.color.BLACK));
        }

        return true;
    }

    /**
     * Opens the given URL with no external_origin tag.
     */
    private void openRegistrationLink(String linkType)
    {
        openRegistrationLink(linkType, null);
    }

    /**
     * linkType is the entry URL itself. The method returns without changing the screen when there
     * is no user or no URL, and the bundle already carries external_origin when one is given.
     */
    private void openRegistrationLink(String linkType, @Nullable String externalOrigin)
    {
        URFragment fragment = new PremiumWebViewFragment();
        Bundle bundle = new Bundle();

        if(externalOrigin != null)
        {
            bundle.putString("external_origin", externalOrigin);
        }

        if (ContainerActivity.getUser() == null || linkType == null)
        {
            return;
        }

        // Non-premium users get a registration URL built from the entry URL, locale and customer
        // id, and the fragment is shown synchronously.
        if (!ContainerActivity.getUser().isPremium())
        {
            mServiceProxy.sendLogs("prem_start_external", "Start of external premium registration", ContainerActivity.getUser().getCustomerId(), ContainerActivity.getUser().getEmail());

            Uri urlWithParameters = WebserviceUrlBuilder.getInstance(this).getLPV2RegistrationWithParametersUri(linkType, LocaleUtils.getString(LocaleUtils.getLocale()), ContainerActivity.getUser().getCustomerId());

            bundle.putString("loyalty_premium_source", "edition");
            bundle.putString("URL", urlWithParameters.toString());
            bundle.putBoolean("override", override);

            fragment.setArguments(bundle);
            changeMainFragment(fragment, true);
        }
        else
        {
            mServiceProxy.sendLogs("prem_modify_start", "Start of external premium modify", ContainerActivity.getUser().getCustomerId(), ContainerActivity.getUser().getEmail());

            // Premium users need a token first. The customer id is parsed as an integer for this
            // request, and the fragment appears only later, from onNext.
            mDataManager.getTcToken(Integer.valueOf(ContainerActivity.getUser().getCustomerId())).subscribe(new Subscriber<LPEResponse<LPETcToken>>()
            {
                @Override
                public void onCompleted()
                {
                    // nothing to do
                }

                @Override
                public void onError(Throwable e)
                {
                    // A failure is only logged; the activity keeps whatever fragment it already
                    // shows.
                    mServiceProxy.sendLogs("lpe_InternalError", "Get token onError : " + e.getLocalizedMessage(), ContainerActivity.getUser().getCustomerId(), ContainerActivity.getUser().getEmail());

                    e.printStackTrace();
                }

                @Override
                public void onNext(LPEResponse<LPETcToken> lpeTcTokenLPEResponse)
                {
                    // A non-200 status is logged under a tag built from the status, for example
                    // "lpe_401", and no web view is opened.
                    if (lpeTcTokenLPEResponse.getStatus() != 200)
                    {
                        mServiceProxy.sendLogs("lpe_" + lpeTcTokenLPEResponse.getStatus(), "Message : " + lpeTcTokenLPEResponse.getMessage() + " / Error :" + lpeTcTokenLPEResponse.getError(), ContainerActivity.getUser().getCustomerId(), ContainerActivity.getUser().getEmail());
                    }
                    else
                    {
                        String token = lpeTcTokenLPEResponse.getResult().getToken();

                        // The token replaces the customer id in the URL; unlike the non-premium
                        // path, no loyalty_premium_source is added to the bundle.
                        Uri urlWithParameters = WebserviceUrlBuilder.getLPV2TCUri(linkType, LocaleUtils.getString(LocaleUtils.getLocale()), token);

                        bundle.putString("URL", urlWithParameters.toString());
                        bundle.putBoolean("override", override);

                        fragment.setArguments(bundle);
                        changeMainFragment(fragment, true);
                    }
                }
            });
        }
    }

    /**
     * Returns null when any level of the loyalty configuration is missing or when the requested
     * action's ExternalTC fails isExternalUrlValid. For example, asking for the CONNECTIONS entry
     * URL gives null if only its error URL is empty.
     */
    public static String getFullUrl(TCExternalActionEnum tceas, TCExternalUrlTypeEnum tceute)
    {
        if (ProxyClient.INSTANCE != null && ProxyClient.INSTANCE.getLoyaltyConfig() != null && ProxyClient.INSTANCE.getLoyaltyConfig().getPremium() != null
                && ProxyClient.INSTANCE.getLoyaltyConfig().getPremium().getTransactionConnect() != null)
        {
            TransactionConnect tc = ProxyClient.INSTANCE.getLoyaltyConfig().getPremium().getTransactionConnect();

            switch (tceas)
            {
                case REGISTRATION:
                    if (isExternalUrlValid(tc.getExternalRegistration()))
                    {
                        return getUrlByType(tc.getExternalRegistration(), tceute);
                    }
                    break;
                case RECEIPT:
                    if (isExternalUrlValid(tc.getExternalScan()))
                    {
                        return getUrlByType(tc.getExternalScan(), tceute);
                    }
                    break;
                case CASHBACK:
                    if (isExternalUrlValid(tc.getExternalCashback()))
                    {
                        return getUrlByType(tc.getExternalCashback(), tceute);
                    }
                    break;
                case CONNECTIONS:
                    if (isExternalUrlValid(tc.getExternalConnections()))
                    {
                        return getUrlByType(tc.getExternalConnections(), tceute);
                    }
                    break;
                case PROFILE:
                    if (isExternalUrlValid(tc.getExternalProfile()))
                    {
                        return getUrlByType(tc.getExternalProfile(), tceute);
                    }
                    break;
                case ACTIVITIES:
                    if (isExternalUrlValid(tc.getExternalActivities()))
                    {
                        return getUrlByType(tc.getExternalActivities(), tceute);
                    }
                    break;
                case CLAIM:
                    if (isExternalUrlValid(tc.getExternalClaim()))
                    {
                        return getUrlByType(tc.getExternalClaim(), tceute);
                    }
                    break;
            }
        }
        return null;
    }

    /**
     * Picks one of the three URLs of an ExternalTC according to the requested type.
     */
    public static String getUrlByType(@NonNull ExternalTC externalTc, @NonNull TCExternalUrlTypeEnum typeEnum)
    {
        switch (typeEnum)
        {
            case IN:
                return externalTc.getUrlIn();
            case OUT_SUCCESS:
                return externalTc.getUrlOutSuccess();
            case OUT_ERROR:
                return externalTc.getUrlOutError();
        }
        return null;
    }

    /**
     * Valid only when the entry, success and error URLs are all present and non-empty.
     */
    public static boolean isExternalUrlValid(ExternalTC externalTc)
    {
        if (externalTc == null)
        {
            return false;
        }

        return externalTc.getUrlIn() != null && !StringUtils.isEmpty(externalTc.getUrlIn()) && externalTc.getUrlOutSuccess() != null && !StringUtils.isEmpty(externalTc.getUrlOutSuccess()) && externalTc.getUrlOutError() != null && !StringUtils.isEmpty(externalTc.getUrlOutError());
    }

    private void sendSalesforceInfo()
    {
        // Posts only when a user, a Centre instance and an app configuration exist and the loyalty
        // centre id is non-zero.
        if (ContainerActivity.getUser() != null && Centre.getInstance() != null && ProxyClient.INSTANCE.getAppConfiguration() != null && ProxyClient.INSTANCE.getAppConfiguration().getLoyalty().getFidCenterId() != 0)
        {
            PostFormStep postFormStep = new PostFormStep();

            // The step carries the loyalty centre id, the platform label "appAndroid" and a true
            // flag.
            postFormStep.setValues(new SalesForceValues(ProxyClient.INSTANCE.getAppConfiguration().getLoyalty().getFidCenterId(), "appAndroid", true));

            // The result is only logged, so a failed post does not affect the registration flow.
            mDataManager.sendCancellationStep(ContainerActivity.getUser().getCustomerId(), postFormStep).subscribe(new Subscriber<Void>()
            {
                @Override
                public void onCompleted()
                {
                    // not used
                }

                @Override
                public void onError(Throwable e)
                {
                    Log.d("log salesforce", "Log not sent to salesforce " + e.getMessage());
                }

                @Override
                public void onNext(Void aVoid)
                {
                    Log.d("log salesforce", "Log sent to salesforce");
                }
            });
        }
    }

    /**
     * No extra work is needed here when the main fragment changes.
     */
    @Override
    public void onChangeMainFragment(boolean animation)
    {
    }
}
