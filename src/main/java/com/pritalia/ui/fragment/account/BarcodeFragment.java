/*
 * Shows a scannable code, either for an offer passed in the arguments or, when none is given, for
 * the user's own card. The screen is at full brightness while the fragment is resumed and goes
 * back to its saved value on pause. After the layout is set, the stored orientation is read and
 * showBarcode encodes the code, fills both text views and logs a screen view. For an offer whose
 * burning is active, a timer or a confirmed back press runs burnAndExit, which records the offer
 * as burned and leaves the screen; if neither happens, onDestroyView records it.
 */
package com.pritalia.ui.fragment.account;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pritalia.R;
import com.pritalia.analytics.Analytics;
import com.pritalia.databinding.FragmentBarcodeBinding;
import com.pritalia.datas.Centre;
import com.pritalia.helper.Logger;
import com.pritalia.ui.activity.ContainerActivity;
import com.pritalia.ui.fragment.common.URContainerFragment;
import com.pritalia.ui.utils.BarCodeEncoder;
import com.prinedor.proxyclient.ProxyClient;
import com.prinedor.proxyclient.model.remote.CenterOffer;
import com.prinedor.proxyclient.model.remote.CenterOfferParcelable;

public class BarcodeFragment extends URContainerFragment {

    private static final Logger LOGGER = Logger.getLogger(BarcodeFragment.class);

    public static final String ARG_OFFER = "arg_offer";
    private static final String BARCODE_OFFER = "barcode_offer";
    private static final String BARCODE_FID = "barcode_fid";

    @BindView(R.id.fragment_barcode_barcode_text_view)
    TextView mBarcode;

    @BindView(R.id.fragment_barcode_help_text_view)
    TextView mHelpTextView;

    @BindView(R.id.fragment_barcode_turn_button)
    ImageView mRotationImageView;

    @BindView(R.id.fragment_barcode_horizontal_barcode_text_view)
    TextView mHorizontalBarcode;

    @BindView(R.id.fragment_barcode_data_matrix_image_view)
    ImageView mConiqBarcode;

    private CenterOffer mOffer;

    /**
     * 0 shows the mBarcode view with the rotate button at 0 degrees; any other value shows the
     * horizontal view with the button at 90 degrees.
     */
    private int mBarcodeOrientation = 1;

    /**
     * Stays BARCODE_FID unless onCreate finds an offer, and it picks the title, the help text and
     * the analytics path.
     */
    private String mKind = BARCODE_FID;
    private AlertDialog mAlertDialog;
    /**
     * Set only by burnAndExit, so a back press made after confirming is not intercepted again.
     */
    private boolean mBurnOfferConfirmation;
    private Runnable mRunnable;
    /**
     * Saved in onResume so onPause can put back whatever brightness the window had before,
     * including the window's default value.
     */
    private float currentBrightness;
    private Handler mHandler;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
        if (getArguments() != null) {
            CenterOfferParcelable offerParcelable = getArguments().getParcelable(ARG_OFFER);
            // Removed after reading, so a recreated fragment whose arguments are kept does not
            // read the offer again and falls back to the card code.
            getArguments().remove(ARG_OFFER);
            if (offerParcelable != null) {
                mOffer = offerParcelable.getOffer();
            }
            if (mOffer != null) {
                mKind = BARCODE_OFFER;
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        WindowManager.LayoutParams layoutParams = getActivity().getWindow().getAttributes();
        // Saved before being replaced with 1.0f, which is full brightness for this window only.
        currentBrightness = layoutParams.screenBrightness;
        layoutParams.screenBrightness = 1.0f;
        getActivity().getWindow().setAttributes(layoutParams);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Back to current brightness
        WindowManager.LayoutParams layoutParams = getActivity().getWindow().getAttributes();
        layoutParams.screenBrightness = currentBrightness;
        getActivity().getWindow().setAttributes(layoutParams);

    }

    @Override
    public void onDestroyView() {
        // Leaving the screen by any route still counts an active-burning offer as used; after
        // burnAndExit, mOffer is null and this is skipped.
        if (mOffer != null && mOffer.getBurning().getActive()) {
            mHandler.removeCallbacks(mRunnable);
            mDataManager.addBurnedOfferId(mOffer.getId());
        }
        super.onDestroyView();
    }

    @Override
    protected void afterSetContentView() {

        View mainLayout = getMainLayout();
        ButterKnife.bind(this, mainLayout);
        FragmentBarcodeBinding mBinding = FragmentBarcodeBinding.bind(mainLayout);
        // Called before the null check below, so getAppConfiguration() is checked here as well.
        if (ProxyClient.INSTANCE.getAppConfiguration() != null) {
            mBinding.setIsWestfield(ProxyClient.INSTANCE.getAppConfiguration().getDetails().isWestfield());
        }

        if (getActivity() != null && Centre.getInstance() != null && ProxyClient.INSTANCE.getAppConfiguration() != null) {
            if (ProxyClient.INSTANCE.getAppConfiguration().getFeatures().getHasTabBar()) {
                // Marks the barcode tab as current only when the configuration has a tab bar and
                // both the activity and Centre are present.
                currentTabItem = R.id.tab_bar_barcode;
            }
        }

        mBarcodeOrientation = mDataManager.getBarcodeOrientation();

        // Help text is shown only for offers, never for the card code.
        mHelpTextView.setVisibility((BARCODE_FID.equals(mKind)) ? View.GONE : View.VISIBLE);

        // A null barcode makes showBarcode fall back to the user's card code.
        showBarcode(mOffer != null ? mOffer.getBarcode() : null);
    }

    @Override
    public boolean showSearchIcon() {
        return false;
    }

    @Override
    public String getTitle(Context context) {
        String titleKey;
        switch (mKind) {
            case BARCODE_FID:
                titleKey = "menu_loyaltyCard";
                break;
            default:
                titleKey = "offers_details_barcode_title";
                break;
        }
        return getString(titleKey);
    }

    @Override
    public boolean overrideBackPressed() {
        // Intercepts back only for an active-burning offer not yet confirmed; returning true
        // leaves the screen open while the dialog asks, and choosing OK runs burnAndExit.
        if (mOffer != null && mOffer.getBurning().getActive() && !mBurnOfferConfirmation) {
            mAlertDialog = new AlertDialog.Builder(getActivity())
                    .setTitle(getString("offers_burn_dialog_title"))
                    .setMessage(getString("offers_burn_back_dialog_desc"))
                    .setNegativeButton(getString("label_cancel"), null)
                    .setPositiveButton(getString("label_ok"), (dialog, which) -> burnAndExit())
                    .show();
            return true;
        }

        return false;
    }

    private void burnAndExit() {
        mBurnOfferConfirmation = true;
        if (mAlertDialog != null && mAlertDialog.isShowing()) {
            mAlertDialog.hide();
        }
        // Recorded before going back, so the screen shown next already sees the offer as burnt;
        // the timer is cancelled and the offer let go here, so that onDestroyView records it no
        // second time.
        mHandler.removeCallbacks(mRunnable);
        mDataManager.addBurnedOfferId(mOffer.getId());
        mOffer = null;
        getActivity().onBackPressed();
    }

    private void updateBarcodeRotation() {
        // The two text views are shown one at a time: orientation 0 shows mBarcode only, and 1
        // shows mHorizontalBarcode only.
        mBarcode.setVisibility(mBarcodeOrientation == 0 ? View.VISIBLE : View.GONE);
        mHorizontalBarcode.setVisibility(mBarcodeOrientation == 0 ? View.GONE : View.VISIBLE);
        mRotationImageView.setRotation(mBarcodeOrientation == 0 ? 0 : 90);
    }

    private void showBarcode(String barcode) {

        ContainerActivity.getUser();

        BarCodeEncoder encoder;
        // An offer code is encoded as given; without one, the encoder builds an EAN-13 code for
        // the user.
        if (barcode != null) {
            encoder = mBarcodeHelper.generateBarcode(barcode);
        } else {
            encoder = mBarcodeHelper.generateEAN13Barcode(getActivity());
        }

        if (encoder != null) {
            mBarcodeHelper.displayBarcode(getActivity(), encoder.getEncodedCode(), mBarcode);
            mBarcodeHelper.displayBarcode(getActivity(), encoder.getEncodedCode(), mHorizontalBarcode);
            mRotationImageView.setVisibility(View.VISIBLE);
            updateBarcodeRotation();

        } else {
            // When nothing could be encoded, the image view is shown in place of the horizontal
            // text and the rotate button.
            mHorizontalBarcode.setVisibility(View.GONE);
            mRotationImageView.setVisibility(View.GONE);
            mConiqBarcode.setVisibility(View.VISIBLE);
        }

        if (mOffer != null && mOffer.getBurning().getActive()) {
            mHandler = new Handler();
            mRunnable = () -> burnAndExit();
            // The timer value is multiplied by 60 and then by 1000, so it is taken as minutes; for
            // example, 5 gives 300000 ms before burnAndExit runs.
            mHandler.postDelayed(mRunnable, mOffer.getBurning().getTimerBeforeBurning() * 60 * 1000);
        }

        if (mKind.equals(BARCODE_OFFER)) {
            Bundle analyticParams = new Bundle();
            analyticParams.putString("contentGrouping2", mOffer.getEligibility().getGenericName());
            analyticParams.putString("contentGrouping3", mOffer.getCommercialOperation().getGenericName());
            analyticParams.putString("shopId", mOffer.getStore().getId());
            analyticParams.putString("retailerName", mOffer.getStore().getRetailerName());
            analyticParams.putInt("offerEngagedUsageCount", Analytics.getInstance(getContext()).getOfferEngagedUsageCount());
            // The last path segment tells the two cases apart; for retailer R and sticker S, an
            // offer with its own code logs offers/details/R/S/offerbarcode, otherwise
            // offers/details/R/S/cardbarcode.
            if (mOffer.getBarcode() != null) {
                Analytics.getInstance(getContext()).screenView("offers/details/" + mOffer.getStore().getRetailerName() + "/" + mOffer.getSticker() + "/offerbarcode", "offers", analyticParams);
            } else {
                Analytics.getInstance(getContext()).screenView("offers/details/" + mOffer.getStore().getRetailerName() + "/" + mOffer.getSticker() + "/cardbarcode", "offers", analyticParams);
            }
        } else {
            Analytics.getInstance(getContext()).screenView("my_account/card/barcode", "account");
        }
    }

    @OnClick(R.id.fragment_barcode_turn_button)
    public void turnBarcode() {
        // Toggles between 0 and 1, and any other stored value becomes 0; the choice is saved so
        // the next opening reads it in afterSetContentView.
        mBarcodeOrientation = mBarcodeOrientation == 0 ? 1 : 0;
        mDataManager.setBarcodeOrientation(mBarcodeOrientation);
        updateBarcodeRotation();
    }

    @Override
    public int getMainLayoutId() {
        return R.layout.fragment_barcode;
    }
}
