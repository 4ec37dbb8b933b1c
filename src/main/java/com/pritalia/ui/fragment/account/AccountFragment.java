/*
 * Runs the signed-in user's account screen: it shows the loyalty card with barcode, name and pro
 * label, a grid of menu tiles, and, when the configuration enables the premium program, a points
 * gauge, a cashback line and a server error banner. It can also show one tempting block (a
 * commercial opt-in offer) and suggest fingerprint setup once. afterSetContentView binds the views
 * and draws from cached data. Each onResume reloads the user and calls initCard, which for premium
 * users fetches fresh customer data and calls updateLayout again. onPause cancels that request.
 * The fields user, userLPE, currentBalance, oldBalance and oldAnimator carry state between these
 * passes.
 */
package com.pritalia.ui.fragment.account;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnLongClick;

import com.google.android.material.textfield.TextInputLayout;
import com.google.zxing.WriterException;
import com.pritalia.R;
import com.pritalia.analytics.Analytics;
import com.pritalia.databinding.AccountUserFragmentBinding;
import com.pritalia.datas.Centre;
import com.pritalia.datas.bean.LPE.LPECustomerMessagesResponse;
import com.pritalia.datas.bean.LPE.LPECustomerResponse;
import com.pritalia.datas.bean.LPE.LPEResponse;
import com.pritalia.datas.bean.OrchestratorResponse;
import com.pritalia.datas.bean.OriginEnum;
import com.pritalia.datas.bean.User;
import com.pritalia.event.NavEvent;
import com.pritalia.helper.Logger;
import com.pritalia.helper.Utils;
import com.pritalia.ui.activity.ContainerActivity;
import com.pritalia.ui.activity.FingerprintActivity;
import com.pritalia.ui.activity.LoyaltyPremiumActivity;
import com.pritalia.ui.activity.common.URActivity;
import com.pritalia.ui.component.ArcProgress;
import com.pritalia.ui.fragment.account.bookmark.BookmarkFragment;
import com.pritalia.ui.fragment.account.temptingBlock.TemptingBlock;
import com.pritalia.ui.fragment.account.temptingBlock.TemptingBlockTypeEnum;
import com.pritalia.ui.fragment.common.URContainerFragment;
import com.pritalia.ui.fragment.common.URFragment;
import com.pritalia.ui.fragment.loyalty.HistoryPointFragment;
import com.pritalia.ui.fragment.loyalty.premium.DiscoverPremiumFragment;
import com.pritalia.ui.model.AccountMenuItem;
import com.pritalia.ui.utils.AppInfosUtils;
import com.pritalia.ui.utils.FingerprintCustomManager;
import com.pritalia.ui.utils.ImageUtils;
import com.pritalia.ui.utils.StringUtils;
import com.prinedor.proxyclient.ProxyClient;
import com.prinedor.proxyclient.model.remote.CenterLoyaltyConfig;

import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import rx.Subscriber;

public class AccountFragment extends URContainerFragment {
    static final Logger LOGGER = Logger.getLogger(AccountFragment.class);
    /**
     * Used both as the gauge animation duration and as the start delay of a follow-up animation in
     * setGaugeValue, in milliseconds as ObjectAnimator expects.
     */
    private static int ANIMATION_TIME = 500;

    /**
     * Reloaded from ContainerActivity in afterSetContentView (premium mode) and on each resume.
     * Before it is replaced, afterSetContentView compares the value left from the previous view
     * with the current activity user.
     */
    User user;
    /**
     * Set in afterSetContentView only when the proxy client has a loyalty config. While it is
     * null, the gauge maximum falls back to the user's threshold and the cashback sentence is
     * replaced by a generic text.
     */
    private CenterLoyaltyConfig configLP;
    /**
     * Subscriber for the premium customer request started in initCard, kept so onPause can
     * unsubscribe it and stop its callbacks from redrawing views after the fragment pauses.
     */
    private Subscriber<LPEResponse<LPECustomerResponse>> lpeCustomerCall;
    /**
     * Last successful customer result. It supplies the message code for the error banner and the
     * balance for the gauge, and it stays null until the first OK response.
     */
    private LPECustomerResponse userLPE = null;
    /**
     * Read once from the premium_animation argument. That argument is then removed, so a rebuilt
     * view does not replay the gauge animation.
     */
    private boolean displayAnim = false;
    /**
     * Mirrors the configuration's premium flag. It selects the gauge, the error banner and the
     * five-tile menu instead of the three-tile one.
     */
    private boolean isLPV2 = false;
    /**
     * Makes showTutorials run at most once per fragment instance, even when the view is rebuilt.
     */
    private boolean tutoShown = false;
    private static final int MENU_ELEVATION_MAX = 8;
    /**
     * Elevation applied to every menu tile in initializeMenu.
     */
    private static final int MENU_ELEVATION_MIN = 6;
    /**
     * Most recent gauge animator. Once it is set, later animated updates start from oldBalance
     * after a delay instead of from the arc's current progress.
     */
    private ObjectAnimator oldAnimator = null;
    /**
     * Balance last drawn on the gauge. displayPremiumViews compares it with the next customer
     * result to decide whether the change is animated.
     */
    private int currentBalance = 0;
    /**
     * Premium balance held on the user just before the latest customer response overwrote it.
     * Follow-up gauge animations start from this value.
     */
    private int oldBalance = 0;
    /**
     * Data binding over the same root view that ButterKnife binds. It gives access to the premium
     * and basic point containers, the see-more link and the enroll button.
     */
    private AccountUserFragmentBinding binding;
    /**
     * The userPreferences store, which holds the fingerprintSuggested flag. It is assigned only
     * when an activity is attached during afterSetContentView.
     */
    private SharedPreferences preferences;

    @BindView(R.id.container_pass_relative)
    RelativeLayout relativePassContainer;

    @BindView(R.id.user_name)
    TextView loyaltyUserName;

    @BindView(R.id.account_pro)
    TextView loyaltyUserPro;

    @BindView(R.id.center_name)
    TextView loyaltyCenterName;

    @BindView(R.id.data_matrix)
    ImageView loyaltyCardBardcode;

    @BindView(R.id.card_number)
    TextView loyaltyCardNumber;

    @BindView(R.id.background_pro)
    ImageView backgroundPro;

    @BindView(R.id.text_enlarge)
    TextView textEnlarge;

    @BindView(R.id.btn_reward_enroll)
    Button rewardEnrollButton;

    @BindView(R.id.arc_progress)
    ArcProgress arcProgress;

    @BindView(R.id.premium_points_for_cashback)
    TextView pointsForCashback;


    @BindView(R.id.title_points_basic)
    TextView titlePoints;

    @BindView(R.id.title_points_premium)
    TextView titlePointsPremium;

    @BindView(R.id.premium_unlock_purchase)
    TextView pointsForCashbackDetail;

    @BindView(R.id.account_menu_line1)
    LinearLayout menuLine1;

    @BindView(R.id.account_menu_line2)
    LinearLayout menuLine2;

    @BindView(R.id.account_scroll)
    ScrollView scrollView;

    @BindView(R.id.premium_account_fid_banner)
    RelativeLayout premiumFidBanner;

    @BindView(R.id.account_error_server)
    View errorServer;

    @BindView(R.id.cell_error_text)
    TextView errorMessage;

    @BindView(R.id.cell_error_img_warning)
    ImageView warningIcon;

    @BindView(R.id.premium_account_fid_banner_txt)
    TextView premiumFidBannerText;

    @BindView(R.id.premium_account_fid_pink)
    View homepageFidPink;

    @BindView(R.id.points_container_basic)
    View pointsContainer;

    @BindView(R.id.account_tempting_cta_container_2_options)
    LinearLayout temptingBlockCtaContainer;

    @BindView(R.id.account_tempting_block)
    CardView temptingBlockCardView;
    @BindView(R.id.account_tempting_form_container)
    LinearLayout temptingBlockFormContainer;
    @BindView(R.id.account_tempting_description)
    TextView temptingBlockDescription;
    @BindView(R.id.account_tempting_title)
    TextView temptingBlockTitle;
    @BindView(R.id.account_tempting_icon)
    ImageView temptingBlockIcon;
    @BindView(R.id.account_tempting_license_plate_placeholder)
    TextInputLayout temptingBlockLicensePlatePlaceholder;
    @BindView(R.id.account_tempting_cta_validate)
    TextView temptingBlockCtaValidate;
    @BindView(R.id.account_tempting_cta_validate_solo)
    TextView temptingBlockCtaValidateSolo;
    @BindView(R.id.account_tempting_cta_dismiss)
    TextView temptingBlockCtaDismiss;

    /**
     * Puts the hosting activity's action bar into searching mode, but only when that host is a
     * ContainerActivity.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getActivity() != null && getActivity() instanceof ContainerActivity) {
            ContainerActivity mainAct = (ContainerActivity) getActivity();
            mainAct.setActionBarSearchingMode(true);
        }
    }

    /**
     * Runs once the main layout exists. The order matters: ButterKnife and the binding must be set
     * before any view is touched, and in premium mode user must be reloaded before updateLayout
     * reads it.
     */
    @Override
    protected void afterSetContentView() {
        View view = getMainLayout();
        ButterKnife.bind(this, view);
        binding = DataBindingUtil.bind(view);
        // The profile tab is marked as current only when the app configuration enables the tab
        // bar.
        if (getActivity() != null && Centre.getInstance() != null && ProxyClient.INSTANCE.getAppConfiguration() != null && ProxyClient.INSTANCE.getAppConfiguration().getFeatures().getHasTabBar()) {
            currentTabItem = R.id.tab_bar_profile;
        }

        // Falls back to a bundled name string when no homepage has been loaded.
        loyaltyCenterName.setText(getString("account_title_pass", ProxyClient.INSTANCE.getAppHomepage() == null ? getString(R.string.pritalia_mall_name) : ProxyClient.INSTANCE.getAppHomepage().getCenter().getName()));
        textEnlarge.setText(getString("account.enlarge"));
        isLPV2 = ProxyClient.INSTANCE.getAppConfiguration().getLoyalty().getHasPremium();

        initTemptingBlock();

        if (isLPV2) {
            // At this point user still holds the previous view's value, so this compares the old
            // premium state with the activity's current user.
            if (user != null && user.isPremium() && !ContainerActivity.getUser().isPremium()) {
                //User has unsubscribed from premium, so it needs to scroll to the top
                scrollView.smoothScrollTo(0, 0);
            }

            user = ContainerActivity.getUser();
            displayAnim = false;
            if (getArguments() != null) {
                displayAnim = getArguments().getBoolean("premium_animation", false);
                getArguments().remove("premium_animation");
            }

            // When the proxy client returns null, configLP keeps whatever value it already had.
            if (ProxyClient.INSTANCE.getLoyaltyConfig() != null) {
                configLP = ProxyClient.INSTANCE.getLoyaltyConfig();
            }
            updateLayout();
            titlePoints.setText(getString("account.title.points"));
            titlePointsPremium.setText(getString("account.title.points"));
            pointsForCashbackDetail.setText(getString("premium.account.unlock.purchase"));
        } else {
            // Without the premium program, the basic points title and its container are hidden
            // entirely.
            titlePoints.setVisibility(View.GONE);
            pointsContainer.setVisibility(View.GONE);
        }
        if (getActivity() != null) {
            // MODE_PRIVATE keeps the preference file readable only by this app.
            preferences = getActivity().getSharedPreferences("userPreferences", Context.MODE_PRIVATE);
            //fingerprint incitation in email account creation
            if (Build.VERSION.SDK_INT > 23 && FingerprintCustomManager.getInstance(getActivity()).isDeviceFingerprintReady()
                    && !preferences.contains("fingerprintSuggested") && OriginEnum.isFromSite(user)
                    && ContainerActivity.isUserConnected()
                    && ContainerActivity.getUser() != null
                    && StringUtils.isNotEmpty(ContainerActivity.getUser().getOrigin())
                    && ContainerActivity.getUser().getOrigin().equals("email")) {
                // Reached only while the fingerprintSuggested key is absent.
                // displayFingerprintIncitation writes that key, so this branch is not taken again
                // while the preference file is kept.
                displayFingerprintIncitation();
            }
        }
        if (!tutoShown) {
            tutoShown = true;
            showTutorials("account");
        }
    }

    /**
     * Chooses the error banner. The first message code from the customer result names a message
     * type. That type is looked up in the messages cached on the activity user, and if it is not
     * found there, the messages are fetched from the server. An empty code, or no customer result,
     * hides the banner. Example: with codes ["missingIban"], a cached missingIban entry is shown
     * directly; otherwise getUserMessages is called and its matching entry is shown.
     */
    private void setServerErrorMessage() {
        String msg = "";
        if (userLPE != null && userLPE.getMessages() != null && userLPE.getMessages().size() > 0) {
            msg = userLPE.getMessages().get(0);
        }
        // Copied to a final local so the anonymous subscriber below can capture it.
        final String errorType = msg;
        LPECustomerMessagesResponse.LPECustomerMessage errorMessage = getErrorMessageFromLPECustomer(ContainerActivity.getUser().getLpeCustomerMessages(), errorType);
        if (errorMessage != null) {
            displayErrorMessage(errorMessage);
        } else if (!StringUtils.isEmpty(errorType)){
            // The request uses the field user's customer id. Its result arrives asynchronously,
            // after updateLayout has already returned.
            mDataManager.getUserMessages(user.getCustomerId()).subscribe(new Subscriber<LPEResponse<LPECustomerMessagesResponse>>() {
                @Override
                public void onCompleted() {

                }

                @Override
                public void onError(Throwable e) {
                    // A failed message fetch hides the banner.
                    errorServer.setVisibility(View.GONE);
                }

                @Override
                public void onNext(LPEResponse<LPECustomerMessagesResponse> lpeCustomerMessagesResponseLPEResponse) {
                    // The fetched list replaces the cached messages, so the next call can resolve
                    // the type without a request.
                    ContainerActivity.getUser().setLpeCustomerMessages(lpeCustomerMessagesResponseLPEResponse.getResult().getMessages());
                    LPECustomerMessagesResponse.LPECustomerMessage message = getErrorMessageFromLPECustomer(lpeCustomerMessagesResponseLPEResponse.getResult().getMessages(), errorType);
                    displayErrorMessage(message);
                }
            });
        } else {
            errorServer.setVisibility(View.GONE);
        }
    }

    /**
     * Linear search that returns the first message whose type equals errorType exactly. A null
     * list or no match returns null.
     */
    private LPECustomerMessagesResponse.LPECustomerMessage getErrorMessageFromLPECustomer(List<LPECustomerMessagesResponse.LPECustomerMessage> customerMessages, String errorType) {
        if (customerMessages != null) {
            for (LPECustomerMessagesResponse.LPECustomerMessage message : customerMessages) {
                if (message.getType().equals(errorType)) {
                    return message;
                }
            }
        }
        return null;
    }

    /**
     * Shows the banner with the message's background colour, HTML body and image, then sets a
     * click action by type: invalidCredentials opens bank credential editing, cashbackRejected
     * opens an email draft, and missingIban opens IBAN editing. Other types get no listener here.
     */
    private void displayErrorMessage(LPECustomerMessagesResponse.LPECustomerMessage bodyErrorMessage) {
        GradientDrawable shape = new GradientDrawable();
        shape.setShape(GradientDrawable.RECTANGLE);
        errorServer.setVisibility(View.VISIBLE);
        // An empty colour falls back to black. A non-empty value must be in a format
        // Color.parseColor accepts, or the call throws IllegalArgumentException.
        shape.setColor(Color.parseColor(StringUtils.isEmpty(bodyErrorMessage.getBoxColorBackground()) ? "#000000" : bodyErrorMessage.getBoxColorBackground()));
        errorServer.setBackground(shape);
        errorMessage.setText(Utils.fromHtml(bodyErrorMessage.getBoxBody()));
        ImageUtils.loadImageIntoView(getContext(), warningIcon, bodyErrorMessage.getBoxImage());

        if (bodyErrorMessage.getType().equals("invalidCredentials")) {
            errorServer.setOnClickListener(v -> {
                Analytics.getInstance(getContext()).updateBankInfo("invalidCredentials", "profile_message");
                Intent intent = new Intent(getContext(), LoyaltyPremiumActivity.class);
                intent.putExtra("loyalty_premium_source", "edition_bank_credentials");
                intent.putExtra("ORIGIN", "Account");
                startActivity(intent);
            });
        } else if (bodyErrorMessage.getType().equals("cashbackRejected")) {
            errorServer.setOnClickListener(v -> {
                Analytics.getInstance(getContext()).updateBankInfo("cashbackRejected", "profile_message");
                sendEmail();
            });
        } else if (bodyErrorMessage.getType().equals("missingIban")) {
            // In this configuration variant, the missing-IBAN warning icon is also tinted red.
            if (ProxyClient.INSTANCE.getAppConfiguration().getDetails().isWestfield()) {
                warningIcon.setColorFilter(Color.RED, PorterDuff.Mode.SRC_ATOP);
            }
            errorServer.setOnClickListener(v -> {
                Analytics.getInstance(getContext()).updateBankInfo("missingIban", "profile_message");
                gotoIbanInformationScreen();
            });
        }
    }

    /**
     * Opens the premium activity in IBAN-edition mode with Account as the origin. It does nothing
     * when no activity is attached.
     */
    private void gotoIbanInformationScreen() {
        if (getActivity() != null) {
            Intent intent = new Intent(getActivity(), LoyaltyPremiumActivity.class);
            intent.putExtra("loyalty_premium_source", "edition_iban");
            intent.putExtra("ORIGIN", "Account");
            if (getActivity() != null) {
                getActivity().startActivity(intent);
            }
        }
    }

    /**
     * Builds an email to the configured contact address, with application details in the body.
     * Nothing happens when no address is configured.
     */
    private void sendEmail() {
        if (StringUtils.isNotEmpty(ProxyClient.INSTANCE.getAppConfiguration().getDetails().getEmail())) {
            Intent sendIntent = new Intent(Intent.ACTION_SENDTO);
            // Uri.encode escapes the address so that characters such as '+' survive inside the
            // mailto URI.
            sendIntent.setData(Uri.parse("mailto:" + Uri.encode(ProxyClient.INSTANCE.getAppConfiguration().getDetails().getEmail())));
            LinkedHashMap<String, Integer> infos = AppInfosUtils.getApplicationInfos(getContext());
            StringBuilder sb = new StringBuilder("\n\n");
            // LinkedHashMap keeps insertion order. Each key becomes a line, and a value of 0 puts
            // a dashed separator before that key. Example: {A:0, B:1, C:0, D:1} gives two blank
            // lines, dashes, A, B, dashes, C, D, and then the closing dashes.
            for (String s : infos.keySet()) {
                int value = infos.get(s);
                if (value == 0) {
                    sb.append("------------------------------- \n");
                }
                sb.append(s).append("\n");
            }
            sb.append("------------------------------- \n");
            sendIntent.putExtra(Intent.EXTRA_TEXT, sb.toString());
            // The chooser lets the user pick which mail app handles the draft.
            startActivity(Intent.createChooser(sendIntent, getString(R.string.about_questions_send_email)));
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Only request code 300 is handled. A granted first permission re-runs the fingerprint
        // suggestion for site-origin users.
        switch (requestCode) {
            case 300:
                // If request is cancelled, the result arrays are empty.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    if (OriginEnum.isFromSite(user)) {
                        displayFingerprintIncitation();
                    }
                } else {
                    LOGGER.i("permission refused");
                }
                break;
            default:
                LOGGER.i("unknown permission request");
        }
    }

    /**
     * Launches the fingerprint screen with FINGERPRINT_REQUEST on the activity, so the result goes to
     * the activity and not to this fragment. The flag is written even when there is no activity,
     * so the suggestion is never attempted again.
     */
    private void displayFingerprintIncitation() {
        if (getActivity() != null) {
            Intent intent = new Intent(getActivity(), FingerprintActivity.class);
            getActivity().startActivityForResult(intent, ContainerActivity.FINGERPRINT_REQUEST);
        }
        // apply writes asynchronously, so the flag is in memory at once but may reach disk later.
        preferences.edit().putBoolean("fingerprintSuggested", true).apply();
    }

    /**
     * The screen view is logged before the user check, so it is sent even when the fragment
     * redirects at once. A missing user restarts ContainerActivity; otherwise initCard refreshes
     * the card.
     */
    @Override
    public void onResume() {
        sendAnalytics();
        user = ContainerActivity.getUser();
        if (user != null) {
            initCard();
        } else {
            finishFragment();
        }
        super.onResume();
    }

    /**
     * Only starts ContainerActivity with the blockCounter extra. It does not pop or finish this
     * fragment itself.
     */
    private void finishFragment() {
        Intent intent = new Intent(getActivity(), ContainerActivity.class);
        intent.putExtra("blockCounter", true);
        startActivity(intent);
    }

    /**
     * Redraws the card from user and, in premium mode, the gauge and the error banner. It is
     * called from setup, from initCard, and from both the success and error paths of the customer
     * request, so repeated calls must not stack content; initializeMenu clears its rows for that
     * reason.
     */
    private void updateLayout() {
        if (user == null) {
            finishFragment();
            return;
        }
        if (isLPV2) {
            if (user.isPremium()) {
                displayPremiumViews();
            } else {
                displayBasicViews();
            }
            setServerErrorMessage();
        }

        loyaltyUserName.setText(user.getFullName());

        //Display company name if customer is a pro
        if (user.isVIP()) {
            loyaltyUserPro.setVisibility(View.VISIBLE);
            String labelCompanyName = getString("label_loyalty_space_pro");
            String proName = labelCompanyName + " - " + user.getCompanyName();
            loyaltyUserPro.setText(proName);
        } else {
            // Without the pro line, the name gets 14dp of bottom padding, converted to pixels for
            // the current screen density.
            loyaltyUserName.setPadding(0, 0, 0, ImageUtils.convertDiptoPix(14, getContext()));
        }

        //Select card background
        if (!ProxyClient.INSTANCE.getAppConfiguration().getDetails().isWestfield()) {
            // Premium mode uses a white card with black text. Otherwise VIP users get the
            // transparent primary colour plus the pro background image, and everyone else gets a
            // pink card; both use white text. In the excluded configuration variant, none of these
            // colours are applied.
            if (isLPV2) {
                relativePassContainer.setBackgroundColor(getResources().getColor(R.color.WHITE));
                loyaltyCardNumber.setTextColor(getResources().getColor(R.color.BLACK));
                loyaltyUserName.setTextColor(getResources().getColor(R.color.BLACK));
                loyaltyUserPro.setTextColor(getResources().getColor(R.color.BLACK));
                textEnlarge.setTextColor(getResources().getColor(R.color.BLACK));
            } else if (user.isVIP()) {
                relativePassContainer.setBackgroundColor(getResources().getColor(R.color.color_primary_transparent));
                backgroundPro.setVisibility(View.VISIBLE);
                loyaltyCardNumber.setTextColor(getResources().getColor(R.color.WHITE));
                loyaltyUserName.setTextColor(getResources().getColor(R.color.WHITE));
                loyaltyUserPro.setTextColor(getResources().getColor(R.color.WHITE));
            } else {
                relativePassContainer.setBackgroundColor(getResources().getColor(R.color.color_primary_transparent));
                relativePassContainer.setBackgroundColor(getResources().getColor(R.color.LOYALTY_PINK));
                loyaltyCardNumber.setTextColor(getResources().getColor(R.color.WHITE));
                loyaltyUserName.setTextColor(getResources().getColor(R.color.WHITE));
                loyaltyUserPro.setTextColor(getResources().getColor(R.color.WHITE));
            }
        }
        showBarCode();
        initializeMenu();
    }

    /**
     * Tile order decides placement, because initializeMenu puts the first three items in row one
     * and the rest in row two. Premium mode therefore gives three plus two tiles, and basic mode
     * three plus none. Each type string becomes the tile's content description.
     */
    private List<AccountMenuItem> getItemMenu() {
        List<AccountMenuItem> menus = new ArrayList<>();
        if (isLPV2) {
            //LPE V2
            menus.add(new AccountMenuItem(R.drawable.ico_timeline, getString("profile_timeline"), "timeline"));
            menus.add(new AccountMenuItem(R.drawable.services, getString("profile_advantages"), "services"));
            menus.add(new AccountMenuItem(R.drawable.ico_favorite, getString("profile_favorites"), "favorites"));
            menus.add(new AccountMenuItem(R.drawable.ico_faq, getString("profile_help"), "faq"));
            menus.add(new AccountMenuItem(R.drawable.ico_parameters, getString("profile_settings"), "settings"));
        } else {
            //LPE V1
            menus.add(new AccountMenuItem(R.drawable.ico_favorite, getString("profile_favorites"), "favorites"));
            menus.add(new AccountMenuItem(R.drawable.services, getString("profile_advantages"), "services"));
            menus.add(new AccountMenuItem(R.drawable.ico_parameters, getString("profile_settings"), "settings"));
        }
        return menus;
    }

    /**
     * For premium users, shows the scan banner when the user's premium data has its scan flag set,
     * then requests fresh customer data; the redraw waits for the response or the error.
     * Non-premium users are laid out at once from cached data.
     */
    private void initCard() {
        if (user.isPremium()) { //Premium layout
            if (ContainerActivity.getUser() != null && ContainerActivity.getUser().getPremium() != null && ContainerActivity.getUser().getPremium().isScan()) {
                premiumFidBanner.setVisibility(View.VISIBLE);
                homepageFidPink.setBackgroundColor(Centre.getInstance().getCenterColor(getContext()));
                premiumFidBannerText.setText(getString("home.banner.lpv2.connected.premium.scan"));
            } else {
                premiumFidBanner.setVisibility(View.GONE);
            }
            // Reassigned on every resume. onPause has already unsubscribed the previous subscriber
            // before a new one is created here.
            lpeCustomerCall = new Subscriber<LPEResponse<LPECustomerResponse>>() {
                @Override
                public void onCompleted() {
                }

                @Override
                public void onError(Throwable e) {
                    // On failure, the layout is still drawn from the cached user data.
                    updateLayout();
                    Analytics.getInstance(getContext()).screenView("my_account/card", "Not Logged");
                    mServiceProxy.sendTechnicalErrorLogs("getCustomer lpe", ContainerActivity.getUser().getEmail());
                    LOGGER.e("AccountFragment: " + e);
                }

                @Override
                public void onNext(LPEResponse<LPECustomerResponse> response) {
                    // A non-200 status is only logged, and updateLayout is not called on this
                    // path.
                    if (response.getStatus() != HttpURLConnection.HTTP_OK) {
                        mServiceProxy.sendTechnicalErrorLogs("getCustomer lpe", ContainerActivity.getUser().getEmail());
                        LOGGER.e("AccountFragment: " + response.getError());
                    } else {
                        userLPE = response.getResult();
                        // Saved before it is overwritten. Example: a cached balance of 120 and a
                        // server balance of 150 give oldBalance 120, so a follow-up animation runs
                        // from 120 to 150.
                        oldBalance = user.getPremium().getBalance();
                        user.getPremium().setBalance(userLPE.getCurrentBalance());
                        user.getPremium().setThreshold(userLPE.getThreshold());
                        user.setLpeCustomer(response.getResult());
                        // Writes the updated user back to ContainerActivity, so later getUser
                        // calls see the new balance and threshold.
                        ContainerActivity.setUser(user);
                        updateLayout();
                    }
                }
            };
            mDataManager.getLPEInfoUser(user.getCustomerId()).subscribe(lpeCustomerCall);

        } else {
            updateLayout();
        }
    }

    private void sendAnalytics() {
        Analytics.getInstance(getContext()).screenView("my_account/card", "account");
    }

    @Override
    public String getTitle(Context context) {
        return getString("my.profile");
    }

    @Override
    public void onPause() {
        // Unsubscribing stops a pending customer response from calling updateLayout on a paused
        // fragment.
        if (lpeCustomerCall != null) {
            lpeCustomerCall.unsubscribe();
        }
        super.onPause();
    }

    /**
     * Encodes the barcode string into a bitmap with the size arguments 200 and 98. On
     * WriterException the image view is left unchanged, but the card number text is still set with
     * the 'N° ' prefix.
     */
    private void showBarCode() {
        // display the barcode and the card number
        String barCode = user.getBarCode();
        try {
            Bitmap bmpTest = mBarcodeHelper.encodeCodeBarAsBitmap(getResources(), barCode, 200, 98);
            loyaltyCardBardcode.setImageBitmap(bmpTest);
        } catch (WriterException e) {
            e.printStackTrace();
        }
        String numCard = "N° " + barCode;
        loyaltyCardNumber.setText(numCard);
    }

    /**
     * Rebuilds both tile rows on every call. Actions are chosen by icon resource id, so two items
     * that share an icon would also share an action.
     */
    private void initializeMenu() {

        List<AccountMenuItem> menuItems = getItemMenu();

        menuLine1.removeAllViews();
        menuLine2.removeAllViews();
        menuLine1.setVisibility(View.VISIBLE);
        menuLine2.setVisibility(View.VISIBLE);
        for (int i = 0; i < menuItems.size(); i++) {
            AccountMenuItem item = menuItems.get(i);

            LinearLayout layout = menuLine1;
            // Example: with five items, indices 0 to 2 go to row one and 3 to 4 to row two. With
            // three items, row two stays visible but empty.
            if (i < 3) {
                layout = menuLine1;
            } else {
                layout = menuLine2;
            }
            // Inflated with attachToRoot false, so the row's LayoutParams are applied while the
            // view is added explicitly at the end of the loop.
            View view = getActivity().getLayoutInflater().inflate(R.layout.home_fid_banner_item_one_third, layout, false);

            ImageView icon = (ImageView) view.findViewById(R.id.menu_image);
            icon.setImageResource(item.getId());

            TextView title = (TextView) view.findViewById(R.id.menu_title);
            title.setText(item.getName());
            view.setContentDescription(item.getType());

            view.setElevation(MENU_ELEVATION_MIN);

            if (item.getId() == R.drawable.ico_parameters) {
                view.setOnClickListener(v -> {
                    Analytics.getInstance(getContext()).clickOnAccountTile("Settings");
                    AccountSettingsFragment parametersFragment = new AccountSettingsFragment();
                    ((URActivity) getActivity()).changeMainFragment(parametersFragment, true, true);
                });
            }
            if (item.getId() == R.drawable.ico_faq) {
                view.setOnClickListener(v -> {
                    Analytics.getInstance(getContext()).clickOnAccountTile("Help");
                    Bundle mBundle = new Bundle();
                    URFragment helpFragment = new FaqFragment();
                    mBundle.putBoolean("fromDiscover", false);
                    helpFragment.setArguments(mBundle);
                    ((ContainerActivity) getActivity()).changeMainFragment(helpFragment, true, true);
                });
            }
            if (item.getId() == R.drawable.ico_timeline) {

                TextView textView = (TextView) view.findViewById(R.id.menu_title);
                ImageView imageView = (ImageView) view.findViewById(R.id.menu_image);
                // For non-premium users the timeline tile is greyed out, and tapping it leads to
                // premium subscription instead of the points history.
                if (!user.isPremium()) {
                    int explanationBackgroundColor = getResources().getColor(R.color.LIGHT_GREY);
                    int textAndIconColor = getResources().getColor(R.color.MEDIUM_GREY);
                    textView.setTextColor(textAndIconColor);
                    imageView.setColorFilter(textAndIconColor);
                    view.setBackgroundColor(explanationBackgroundColor);
                }

                view.setOnClickListener(v -> {
                    Analytics.getInstance(getContext()).clickOnAccountTile("Timeline");
                    // user is read when the tile is tapped, not when it was built.
                    if (!user.isPremium()) {
                        goToPremiumSubscription();
                    } else {
                        ((ContainerActivity) getActivity()).changeMainFragment(new HistoryPointFragment(), true, true);
                    }
                });
            }
            if (item.getId() == R.drawable.services) {
                view.setOnClickListener(v -> {
                    Analytics.getInstance(getContext()).clickOnAccountTile("My_program");
                    if (isLPV2) {
                        Bundle bundle = new Bundle();
                        bundle.putBoolean("Show Discover Buttons", false);
                        URFragment premiumBenefits = new DiscoverPremiumFragment();
                        premiumBenefits.setArguments(bundle);
                        ((ContainerActivity) getActivity()).changeMainFragment(premiumBenefits, true, true);
                    } else {
                        ((ContainerActivity) getActivity()).changeMainFragment(new MyLoyaltyFragment(), true, true);
                    }
                });
            }
            if (item.getId() == R.drawable.ico_favorite) {
                view.setOnClickListener(v -> {
                    Analytics.getInstance(getContext()).clickOnAccountTile("Bookmarks");
                    ((ContainerActivity) getActivity()).changeMainFragment(new BookmarkFragment(), true, true);
                });
            }
            layout.addView(view);
        }
    }

    /**
     * Works only for connected users. It loads the stored blocks for the customer, lets the data
     * manager merge in new ones, and shows the showable block with the lowest priority number. A
     * null list or no showable block hides the card.
     */
    private void initTemptingBlock() {
        if (!ContainerActivity.isUserConnected()) {
            return;
        }

        String customerId =  ContainerActivity.getUser().getCustomerId();
        ArrayList<TemptingBlock> tempTemptingBlocks = mDataManager.getTemptingBlocks(customerId);
        ArrayList<TemptingBlock> temptingBlocks = mDataManager.setNewTemptingBlocks(tempTemptingBlocks, customerId);

        if (temptingBlocks == null) {
            temptingBlockCardView.setVisibility(View.GONE);
            return;
        }

        TemptingBlock block = getHighestPriorityBlock(temptingBlocks);
        if (block == null) {
            temptingBlockCardView.setVisibility(View.GONE);
            return;
        }

        temptingBlockCardView.setVisibility(View.VISIBLE);
        showTemptingBlock(block.getType(), block, temptingBlocks, customerId);
    }

    /**
     * Only COMMERCIAL_OPTIN fills the card. A null type returns without any change.
     */
    private void showTemptingBlock(TemptingBlockTypeEnum blockType, TemptingBlock currentBlock, ArrayList<TemptingBlock> temptingBlocks, String customerId) {
        if (blockType == null) {
            return;
        }
        switch (blockType) {
            case COMMERCIAL_OPTIN:
                temptingBlockTitle.setText(getString("tempting.block.title.specialoffer"));
                Utils.setTextViewHtml(temptingBlockDescription, getString("basic.legalConsentIntroPrivacyPolicy"), getActivity());
                temptingBlockFormContainer.setVisibility(View.GONE);
                temptingBlockCtaContainer.setVisibility(View.VISIBLE);
                temptingBlockCtaValidateSolo.setVisibility(View.GONE);
                temptingBlockCtaValidate.setText(getString("tempting.block.cta.yes"));
                temptingBlockCtaDismiss.setText(getString("tempting.block.cta.no.thanks"));

                // Dismissing hides the card and records the block through updateTemptingBlocks,
                // without changing the user.
                temptingBlockCtaDismiss.setOnClickListener(v -> {
                    Toast.makeText(v.getContext(), getString("tempting.block.toast.dismiss.specialoffer"), Toast.LENGTH_SHORT).show();
                    temptingBlockCardView.setVisibility(View.GONE);
                    mDataManager.updateTemptingBlocks(currentBlock, temptingBlocks, customerId);
                });

                // Accepting sets the opt-in on the field user and records the block before the
                // patch result is known, so the block is recorded even when the patch fails.
                temptingBlockCtaValidate.setOnClickListener(v -> {

                    user.setOptinCommercial(true);

                    mDataManager.updateTemptingBlocks(currentBlock, temptingBlocks, customerId);
                    mDataManager.patchCustomer(user).subscribe(new Subscriber<OrchestratorResponse<User>>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {
                            mServiceProxy.sendTechnicalErrorLogs("patchCustomer", user.getEmail());
                            LOGGER.e("Error update customer: " + e);
                            Analytics.getInstance(getContext()).error();
                            if (getActivity() != null) {
                                Toast.makeText(getActivity(), getString("profile_password_change_error"), Toast.LENGTH_SHORT).show();
                            }
                        }

                        @Override
                        public void onNext(OrchestratorResponse<User> userOrchestratorResponse) {
                            // A non-200 status and a transport error both show the same error
                            // toast.
                            if (userOrchestratorResponse.getStatus() != HttpURLConnection.HTTP_OK) {
                                mServiceProxy.sendOrchestratorLogs(userOrchestratorResponse, user.getEmail(), "patchCustomer");
                                LOGGER.e("Error update customer: " + userOrchestratorResponse.getErrorMessage());
                                Analytics.getInstance(getContext()).error();
                                Toast.makeText(getActivity(), getString("profile_password_change_error"), Toast.LENGTH_SHORT).show();
                            } else {
                                // On success, the server's user replaces the activity user. The
                                // field user keeps its own object until the next resume reloads
                                // it.
                                ContainerActivity.setUser(userOrchestratorResponse.getResponse());
                                Toast.makeText(v.getContext(), getString("tempting.block.toast.validate.specialoffer"), Toast.LENGTH_SHORT).show();
                                temptingBlockCardView.setVisibility(View.GONE);
                            }
                        }
                    });
                });
                break;
            default:
                break;
        }
    }

    /**
     * Lower priority numbers win, and the strict comparison makes ties keep the earlier block.
     * Example: showable blocks with priorities 3, 1 and 1 select the first block with priority 1.
     * Blocks whose canShow is false are skipped, and an empty list returns null.
     */
    private TemptingBlock getHighestPriorityBlock(ArrayList<TemptingBlock> blocks) {
        TemptingBlock highestPriorityBlock = null;
        for (TemptingBlock block : blocks) {
            if (block.canShow()
                    && (highestPriorityBlock == null || block.getType().getPriority() < highestPriorityBlock.getType().getPriority())) {
                highestPriorityBlock = block;
            }
        }
        return highestPriorityBlock;
    }

    /**
     * Shows the premium gauge and the cashback text. The maximum comes from the loyalty config's
     * premium threshold, else from the user's premium threshold, else from the customer result.
     */
    private void displayPremiumViews() {
        Centre.getInstance().getCenterColor(getContext());
        int maxPoints = 0;

        //Get threshold
        if (configLP != null && configLP.getPremium() != null) {
            maxPoints = configLP.getPremium().getThreshold();
        } else if (user != null) {
            maxPoints = user.getPremium().getThreshold();
        } else if (userLPE != null) {
            maxPoints = userLPE.getThreshold();
        }

        //Show cashback value
        pointsForCashback.setVisibility(View.VISIBLE);
        pointsForCashbackDetail.setVisibility(View.VISIBLE);
        binding.titlePointsPremium.setVisibility(View.VISIBLE);
        binding.pointsContainerPremium.setVisibility(View.VISIBLE);
        binding.pointsContainerPremium.setOnClickListener(v -> {
            Analytics.getInstance(getContext()).clickOnGauge();
            if (getActivity() != null && getActivity() instanceof ContainerActivity) {
                ((ContainerActivity) getActivity()).changeMainFragment(new HistoryPointFragment(), true);
            }
        });
        binding.titlePointsBasic.setVisibility(View.GONE);
        binding.pointsContainerBasic.setVisibility(View.GONE);


        // With a customer result, the change counts only when its balance differs from the last
        // drawn one. Without a result, it is always treated as changed. Example: currentBalance 0
        // and a result of 40 counts as changed; a second call with 40 again does not.
        boolean isScoreIncreased = false;
        if (userLPE != null) {
            isScoreIncreased = !(currentBalance == userLPE.getCurrentBalance());
            currentBalance = userLPE.getCurrentBalance();
        } else {
            if (user != null && user.getPremium() != null) {
                currentBalance = user.getPremium().getBalance();
            }
            isScoreIncreased = true;
        }


        // Animates only when the fragment was opened with premium_animation, the balance is not
        // negative, and the score changed.
        setGaugeValue(currentBalance, displayAnim && currentBalance >= 0 && isScoreIncreased);

        int pointColor = getResources().getColor(R.color.WHITE);
        //Set arc progress color
        if (Centre.getInstance() != null && ProxyClient.INSTANCE.getLoyaltyConfig() != null) {
            arcProgress.setUnfinishedStrokeColor(Color.parseColor(ProxyClient.INSTANCE.getLoyaltyConfig().getTertiaryColor()));
            arcProgress.setTextColor(Color.parseColor(ProxyClient.INSTANCE.getLoyaltyConfig().getColor()));
            arcProgress.setFinishedStrokeColor(Color.parseColor(ProxyClient.INSTANCE.getLoyaltyConfig().getSecondaryColor()));
            // A zero or negative balance colours the gauge point with the secondary colour instead
            // of white.
            if (currentBalance <= 0) {
                pointColor = Color.parseColor(ProxyClient.INSTANCE.getLoyaltyConfig().getSecondaryColor());
            }

        }
        arcProgress.setFinishedPointColor(Color.WHITE);
        arcProgress.setSuffixColor(Color.BLACK);
        arcProgress.setMax(maxPoints);
        // Example: a threshold of 500 gives the suffix "/500".
        arcProgress.setSuffixTextBottom("/" + String.valueOf(maxPoints));
        if (getContext() != null) {
            arcProgress.setContentDescription(getContext().getString(R.string.content_description_premium_arc));
        }
        arcProgress.setFinishedPointColor(pointColor);
        // Without a positive balance or a premium config, a generic make-a-purchase text is shown
        // and the detail line is hidden. Otherwise the text is formatted with the threshold, the
        // cashback value and the currency.
        if (currentBalance <= 0 || configLP == null || configLP.getPremium() == null) {
            pointsForCashback.setText(getString("premium_account_make_purchase"));
            pointsForCashbackDetail.setVisibility(View.GONE);
        } else {
            pointsForCashback.setText(getString("premium_account_points_for_cashback", maxPoints, configLP.getPremium().getCashbackValue(), configLP.getPremium().getCurrency()));
        }

        // The basic points container gets the same tap action, which opens the points history.
        pointsContainer.setOnClickListener(v -> {
            Analytics.getInstance(getContext()).clickOnGauge();
            if (getActivity() != null && getActivity() instanceof ContainerActivity) {
                ((ContainerActivity) getActivity()).changeMainFragment(new HistoryPointFragment(), true);
            }
        });
    }

    /**
     * Without animation the arc jumps straight to value. With animation, the first run tweens the
     * "progress" property from the arc's rounded progress to value. Once an earlier animator
     * exists, the tween instead runs from oldBalance to value after a delay. Example: oldBalance
     * 120, value 150 and an earlier animator give a 500 ms wait and then 120 to 150 over 500 ms.
     */
    private void setGaugeValue(int value, boolean needAnim) {
        if (needAnim) {
            PropertyValuesHolder propertyValuesHolder;
            if (Math.round(arcProgress.getProgress()) <= value) {
                propertyValuesHolder = PropertyValuesHolder.ofInt("progress", Math.round(arcProgress.getProgress()), value);
            } else {
                propertyValuesHolder = PropertyValuesHolder.ofInt("progress", value, Math.round(arcProgress.getProgress()));
            }
            ObjectAnimator animator = ObjectAnimator.ofPropertyValuesHolder(arcProgress, propertyValuesHolder);
            if (oldAnimator != null) {
                propertyValuesHolder = PropertyValuesHolder.ofInt("progress", oldBalance, value);
                animator = ObjectAnimator.ofPropertyValuesHolder(arcProgress, propertyValuesHolder);
                animator.setStartDelay(ANIMATION_TIME);
            }
            animator.setInterpolator(new AccelerateDecelerateInterpolator());
            animator.setDuration(ANIMATION_TIME);
            oldAnimator = animator;
            animator.start();
        } else {
            arcProgress.setProgress(value);
        }
    }

    /**
     * Resets the gauge to 0 in greys and hides the cashback texts. It then sets the see-more link
     * and the enroll button actions and shows the basic containers in place of the premium ones.
     */
    private void displayBasicViews() {
        arcProgress.setProgress(0);
        pointsForCashback.setVisibility(View.GONE);
        pointsForCashbackDetail.setVisibility(View.GONE);
        arcProgress.setFinishedStrokeColor(getResources().getColor(R.color.LIGHT_GREY));
        arcProgress.setFinishedPointColor(getResources().getColor(R.color.MEDIUM_GREY));
        arcProgress.setSuffixColor(getResources().getColor(R.color.MEDIUM_GREY));
        arcProgress.setTextColor(getResources().getColor(R.color.MEDIUM_GREY));
        arcProgress.setUnfinishedStrokeColor(getResources().getColor(R.color.LIGHT_GREY));

        binding.textLinkSeeMore.setPaintFlags(Paint.UNDERLINE_TEXT_FLAG);
        // Navigates by posting an event on the default EventBus instead of changing the fragment
        // directly.
        binding.textLinkSeeMore.setOnClickListener(v ->
                EventBus.getDefault().post(new NavEvent.GoFIDprogramIntroduction()));


        binding.btnRewardEnroll.setOnClickListener(v -> {
            Analytics.getInstance(getContext()).clickOnGauge();
            this.goToPremiumSubscription();
        });
        binding.titlePointsBasic.setVisibility(View.VISIBLE);
        binding.pointsContainerBasic.setVisibility(View.VISIBLE);
        binding.titlePointsPremium.setVisibility(View.GONE);
        binding.pointsContainerPremium.setVisibility(View.GONE);
    }

    /**
     * Opens the premium activity in plain edition mode with Account as the origin. It does nothing
     * when no activity is attached.
     */
    private void goToPremiumSubscription() {
        Intent intent = new Intent(getActivity(), LoyaltyPremiumActivity.class);
        intent.putExtra("loyalty_premium_source", "edition");
        intent.putExtra("ORIGIN", "Account");
        if (getActivity() != null) {
            getActivity().startActivity(intent);
        }
    }

    /**
     * Opens the full-size barcode screen, but only when hosted by a ContainerActivity.
     */
    @OnClick(R.id.enlarge_codebar)
    public void enlargeCodebar() {
        if (getActivity() != null && getActivity() instanceof ContainerActivity) {
            ((ContainerActivity) getActivity()).changeMainFragment(new BarcodeFragment(), true);
        }
    }

    @OnClick(R.id.premium_account_fid_banner)
    void clickOnBanner() {
        // Posts a GoFID navigation event with Card as its argument.
        EventBus.getDefault().post(new NavEvent.GoFID("Card"));
    }

    /**
     * Copies the raw barcode from the activity user, without the 'N° ' prefix shown on screen.
     * Returning true consumes the long press, so no click follows it.
     */
    @OnLongClick(R.id.card_number)
    protected boolean copyCardNumber() {
        if (getActivity() != null) {
            ClipboardManager clipboard = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData clip = ClipData.newPlainText("copiedBarcode", ContainerActivity.getUser().getBarCode());
            if (clipboard != null) {
                clipboard.setPrimaryClip(clip);
            }
            Toast.makeText(getActivity(), getString("label_copy_clipboard"), Toast.LENGTH_SHORT).show();
        }
        return true;
    }

    @Override
    public int getMainLayoutId() {
        return R.layout.account_user_fragment;
    }

    /**
     * The search icon is hidden on this screen.
     */
    @Override
    public boolean showSearchIcon() {
        return false;
    }

}
