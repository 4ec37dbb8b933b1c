/*
 * Shows one offer held by OfferDetailViewModel. onCreate asks the view model for the offer named
 * by OFFERS_ID_KEY. afterSetContentView binds the views with ButterKnife and observes the offer
 * and the load status, and showOffer fills every view and stores the offer in mOffer. Everything
 * after the first delivery acts on mOffer: onResume redraws the heart and the buttons, and the
 * click handlers bookmark, open the map, start sign-up or log-in through the hosting activity, or
 * open BarcodeFragment. The view fields are valid only after afterSetContentView has bound them.
 */
package com.pritalia.ui.fragment.offers;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProviders;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.pritalia.Const;
import com.pritalia.R;
import com.pritalia.analytics.Analytics;
import com.pritalia.datas.bean.Bookmark;
import com.pritalia.datas.bean.EligibilityType;
import com.pritalia.datas.bean.OrchestratorResponse;
import com.pritalia.helper.UBSharedPreferencesHelper;
import com.pritalia.helper.Utils;
import com.pritalia.ui.activity.ContainerActivity;
import com.pritalia.ui.activity.LoyaltyActivity;
import com.pritalia.ui.common.State;
import com.pritalia.ui.fragment.account.BarcodeFragment;
import com.pritalia.ui.fragment.common.URContainerFragment;
import com.pritalia.ui.fragment.map.VMEContainerFragment;
import com.pritalia.ui.utils.ImageUtils;
import com.pritalia.ui.utils.StringUtils;
import com.pritalia.ui.viewmodel.OfferDetailViewModel;
import com.prinedor.proxyclient.model.remote.CenterOffer;
import com.prinedor.proxyclient.model.remote.CenterOfferParcelable;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

import rx.Subscriber;

/**
 * One offer: visual, store, sticker, teaser, validity, text, commercial operation and
 * eligibility. Its buttons bookmark it, show it on the map, and either show its barcode or ask the
 * user to sign up or in when the offer is for members. Argument OFFERS_ID_KEY: the offer id.
 */
public class OffersDetailFragment extends URContainerFragment {

    @BindView(R.id.offer_logo)
    ImageView logo;

    @BindView(R.id.offer_bookmark)
    ImageView bookmark;

    @BindView(R.id.offer_geoloc)
    ImageView geoloc;

    @BindView(R.id.offer_validity)
    TextView validity;

    @BindView(R.id.offer_store)
    TextView storeName;

    @BindView(R.id.offer_sticker)
    TextView sticker;

    @BindView(R.id.offer_teaser)
    TextView teaser;

    @BindView(R.id.offer_content)
    TextView content;

    @BindView(R.id.offer_commercial_logo)
    ImageView commercialLogo;

    @BindView(R.id.offer_commercial)
    TextView commercial;

    @BindView(R.id.offer_eligibility_logo)
    ImageView eligibilityLogo;

    @BindView(R.id.offer_eligibility)
    TextView eligibility;

    @BindView(R.id.fragment_offers_detail_sign_up_button)
    TextView mSignUpButton;

    @BindView(R.id.fragment_offers_detail_sign_in_button)
    TextView mSignInButton;

    /**
     * This button opens the barcode; showButtons shows it only when the offer can be used and is
     * not burnt.
     */
    @BindView(R.id.loyalty_button)
    TextView button;

    private OfferDetailViewModel offerDetailViewModel;

    /**
     * mOffer is null until the first offer is delivered. onResume, getTitle and the click handlers
     * check for that, while showBookmark and showButtons expect the offer to be set.
     */
    private CenterOffer mOffer;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        offerDetailViewModel = ViewModelProviders.of(this).get(OfferDetailViewModel.class);
        // No load is requested when the argument is missing.
        String offerId = getArguments() != null ? getArguments().getString("OFFERS_ID_KEY") : null;
        if (offerId != null) {
            offerDetailViewModel.loadOfferDetail(offerId);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Back from log-in or from the barcode, the session or the burnt offers may have changed.
        if (mOffer != null) {
            showBookmark();
            showButtons();
        }
    }

    @Override
    public String getTitle(Context context) {
        // An empty title falls back to the base class's default title.
        if (mOffer != null && StringUtils.isNotEmpty(mOffer.getTitle())) {
            return StringUtils.filterHtml(mOffer.getTitle());
        }
        return super.getTitle(context);
    }

    @Override
    public int getMainLayoutId() {
        return R.layout.fragment_offers_detail;
    }

    @Override
    protected void afterSetContentView() {
        View mainLayout = getMainLayout();
        ButterKnife.bind(this, mainLayout);
        // The data binding is attached to the same view after ButterKnife, and the binding object
        // it returns is not kept.
        DataBindingUtil.bind(mainLayout);

        // The loader shows only on a first load; a recreated view gets the offer already held
        // straight from the observer.
        if (offerDetailViewModel.getOfferDetailLiveData().getValue() == null) {
            showLoader();
        }
        offerDetailViewModel.getOfferDetailLiveData().observe(getViewLifecycleOwner(), this::showOffer);
        offerDetailViewModel.getStatus().observe(getViewLifecycleOwner(), state -> {
            if (State.ERROR.equals(state)) {
                showErrorView();
            }
        });
    }

    private void showOffer(CenterOffer offer) {
        removeLoader();
        if (offer == null) {
            return;
        }
        mOffer = offer;
        // getTitle can now read mOffer, so the bar shows the offer's title, or the default title
        // when that title is empty.
        setTitle(getTitle(getActivity()));

        ImageUtils.loadImageIntoView(getActivity(), logo, offer.getVisual(), 0, R.drawable.placeholder_offer_visual);
        showBookmark();

        String name = offer.getStore() != null ? offer.getStore().getName() : null;
        storeName.setText(name != null ? name : "");
        // The map pin appears only when the offer has locations; goToPlan checks the same list
        // again.
        geoloc.setVisibility(Utils.isNotEmptyList(offer.getLocations()) ? View.VISIBLE : View.GONE);

        sticker.setText(offer.getSticker());
        sticker.setVisibility(StringUtils.isNotEmpty(offer.getSticker()) ? View.VISIBLE : View.GONE);
        // An empty teaser sets empty text rather than leaving the old text in place.
        teaser.setText(StringUtils.isNotEmpty(offer.getTeaser()) ? Utils.fromHtml(offer.getTeaser()) : "");

        // Both ends are needed; if either is missing, the validity line is hidden. Each end goes
        // through formatDate before it is put into the string.
        if (StringUtils.isNotEmpty(offer.getValidityFrom()) && StringUtils.isNotEmpty(offer.getValidityTo())) {
            validity.setText(getString(R.string.offers_details_validity, formatDate(offer.getValidityFrom()), formatDate(offer.getValidityTo())));
            validity.setVisibility(View.VISIBLE);
        } else {
            validity.setVisibility(View.GONE);
        }

        // The terms and conditions follow the text.
        String text = offer.getContent() != null ? offer.getContent().trim() : "";
        if (StringUtils.isNotEmpty(offer.getTermsAndConditions())) {
            // Content "Save" with terms "Once per visit" gives "Save<br/><br/>Once per visit", a
            // blank line between them once rendered. With no content, the terms stand alone.
            text = text.isEmpty() ? offer.getTermsAndConditions() : text + "<br/><br/>" + offer.getTermsAndConditions();
        }
        content.setText(Utils.fromHtml(text));
        content.setMovementMethod(LinkMovementMethod.getInstance());

        // All three must hold: an operation exists, its display flag is set, and it has a name.
        // Otherwise both the name and the logo are hidden.
        if (offer.getCommercialOperation() != null && offer.getCommercialOperation().getDisplay()
                && StringUtils.isNotEmpty(offer.getCommercialOperation().getName())) {
            commercial.setText(offer.getCommercialOperation().getName());
            ImageUtils.loadImageIntoView(getActivity(), commercialLogo, offer.getCommercialOperation().getUrlIcon(), 0);
            commercial.setVisibility(View.VISIBLE);
            commercialLogo.setVisibility(View.VISIBLE);
        } else {
            commercial.setVisibility(View.GONE);
            commercialLogo.setVisibility(View.GONE);
        }

        // Offers for members carry their eligibility in its own colour.
        if (offer.getEligibility() != null && offer.getEligibility().getCode() != EligibilityType.ALL.getCode()) {
            eligibility.setText(offer.getEligibility().getName());
            // The server colour is applied only when it matches the pattern; a colour that fails
            // it leaves the layout's default colours on the name and logo.
            if (StringUtils.matchesRegex(offer.getEligibility().getColor(), Const.REGEX_RGB_ARGB)) {
                int color = Color.parseColor(offer.getEligibility().getColor());
                eligibility.setTextColor(color);
                eligibilityLogo.setColorFilter(color);
            }
            eligibility.setVisibility(View.VISIBLE);
            eligibilityLogo.setVisibility(View.VISIBLE);
        } else {
            eligibility.setVisibility(View.GONE);
            eligibilityLogo.setVisibility(View.GONE);
        }

        showButtons();

        Bundle bundle = new Bundle();
        bundle.putString("shopId", offer.getStore() != null ? offer.getStore().getId() : null);
        bundle.putString("retailerName", offer.getStore() != null ? offer.getStore().getRetailerName() : null);
        // The screen name joins the retailer name and the sticker: retailer R and sticker S give
        // "offers/details/R/S". With no store, the retailer part is empty, giving
        // "offers/details//S".
        Analytics.getInstance(getContext()).screenView("offers/details/" + (offer.getStore() != null ? offer.getStore().getRetailerName() : "") + "/" + offer.getSticker(), "offers", bundle);
    }

    private void showBookmark() {
        // The flag is recomputed from the signed-in user's bookmarks, so a change made elsewhere
        // shows when the screen resumes; a signed-out user always sees the empty heart.
        mOffer.setFavorite(ContainerActivity.isUserConnected() && ContainerActivity.getUser().isBookmarked(mOffer.getId()));
        bookmark.setImageResource(mOffer.isFavorite() ? R.drawable.heart_36px : R.drawable.heart_empty_36px);
    }

    /**
     * An offer for everyone can be used when it has its own barcode; an offer for members shows
     * the card barcode of a signed-in member, and the sign-up and sign-in buttons otherwise. A
     * burnt offer cannot be used again.
     */
    private void showButtons() {
        // Any eligibility code other than ALL makes this a members' offer; a null eligibility
        // counts as an offer for everyone.
        boolean forMembers = mOffer.getEligibility() != null && mOffer.getEligibility().getCode() != EligibilityType.ALL.getCode();
        boolean connected = ContainerActivity.isUserConnected();
        // The burnt state is looked up by offer id on every call, and so on every resume.
        boolean burnt = UBSharedPreferencesHelper.isOfferBurned(mOffer.getId());
        boolean canUse;
        if (forMembers) {
            // A WORKER offer also needs a VIP user, while any other members' code needs only a
            // connected user. A connected non-VIP user therefore gets the button for other
            // members' codes but not for WORKER.
            canUse = connected && (mOffer.getEligibility().getCode() != EligibilityType.WORKER.getCode() || ContainerActivity.getUser().isVIP());
        } else {
            // An offer for everyone can be used only when it has its own barcode, whether or not a
            // user is connected.
            canUse = StringUtils.isNotEmpty(mOffer.getBarcode());
        }
        button.setVisibility(canUse && !burnt ? View.VISIBLE : View.GONE);
        // Sign-up and sign-in always appear together, only for a members' offer while nobody is
        // connected, and never for an offer for everyone.
        mSignUpButton.setVisibility(forMembers && !connected ? View.VISIBLE : View.GONE);
        mSignInButton.setVisibility(forMembers && !connected ? View.VISIBLE : View.GONE);
    }

    /**
     * A server date such as "2026-12-01" in the user's date format; anything else as it is.
     */
    private String formatDate(String date) {
        try {
            // parse ignores any text after the date part, such as a time. A value that does not
            // start with a readable date is returned unchanged, and the output uses the device's
            // default locale.
            return DateFormat.getDateInstance(DateFormat.MEDIUM).format(new SimpleDateFormat("yyyy-MM-dd", Locale.US).parse(date));
        } catch (ParseException e) {
            return date;
        }
    }

    @OnClick(R.id.offer_bookmark)
    void switchBookmark() {
        if (mOffer == null) {
            return;
        }
        // The bookmark is built before the branch because both the toggle request and the log-in
        // redirection need it.
        Bookmark offerBookmark = new Bookmark("offer", mOffer.getId(), mOffer.getGenericName());
        if (ContainerActivity.isUserConnected()) {
            // The current flag is sent with the bookmark; mOffer and the heart change only once
            // the response arrives.
            mDataManager.switchBookmark(offerBookmark, mOffer.isFavorite(), getActivity())
                    .subscribe(new Subscriber<OrchestratorResponse>() {
                        @Override
                        public void onCompleted() {
                        }

                        @Override
                        public void onError(Throwable e) {
                        }

                        @Override
                        public void onNext(OrchestratorResponse response) {
                            // 201: the bookmark was added; 204: it was removed.
                            if (response.getStatus() == 201) {
                                mOffer.setFavorite(true);
                                bookmark.setImageResource(R.drawable.heart_36px);
                                if (getActivity() instanceof ContainerActivity) {
                                    ((ContainerActivity) getActivity()).showBookmarkedBanner("offer");
                                }
                                // The in-memory user is updated as well, so the showBookmark call
                                // on the next resume keeps the new state without a reload.
                                ContainerActivity.getUser().addBookmark(offerBookmark);
                                Analytics.getInstance(getContext()).bookmarkUsage("offers",
                                        StringUtils.isNotEmpty(mOffer.getTitle()) ? mOffer.getTitle() : mOffer.getGenericName(), mOffer.getSticker());
                            } else if (response.getStatus() == 204) {
                                mOffer.setFavorite(false);
                                bookmark.setImageResource(R.drawable.heart_empty_36px);
                                ContainerActivity.getUser().removeBookmark(mOffer.getId());
                            }
                        }
                    });
        } else {
            Intent redirection = new Intent(getActivity(), LoyaltyActivity.class);
            redirection.putExtra("prehomeReason", "prehomeLogin");
            redirection.putExtra("ORIGIN", "fromDiscover");
            redirection.putExtra("bookmarkToSave", new Gson().toJson(offerBookmark));
            // The heart is filled before log-in. On return, showBookmark redraws it from the
            // user's bookmarks, so it stays filled only if the bookmark is among them by then.
            bookmark.setImageResource(R.drawable.heart_36px);
            mOffer.setFavorite(true);
            if (getActivity() != null) {
                getActivity().startActivityForResult(redirection, ContainerActivity.LOGIN_REQUEST);
                getActivity().overridePendingTransition(R.anim.slide_up, R.anim.hold);
            }
        }
    }

    @OnClick(R.id.offer_geoloc)
    void goToPlan() {
        // These are the same locations that decide whether the map pin shows; without them the
        // click does nothing.
        if (mOffer == null || !Utils.isNotEmptyList(mOffer.getLocations())) {
            return;
        }
        Analytics.getInstance(getContext()).mapGeoLocation("offer", mOffer.getStore() != null ? mOffer.getStore().getRetailerName() : mOffer.getGenericName());
        VMEContainerFragment fragment = new VMEContainerFragment();
        Bundle args = new Bundle();
        // The locations are packed into one string, which the map fragment receives under
        // MAP_PLACE_KEY.
        args.putString("MAP_PLACE_KEY", StringUtils.getLocationString(mOffer.getLocations()));
        fragment.setArguments(args);
        ((ContainerActivity) getActivity()).changeMainFragment(fragment, true);
    }

    @OnClick(R.id.fragment_offers_detail_sign_up_button)
    void signUp() {
        // Sign-up and sign-in differ only in the reason and the request code; the hosting activity
        // receives the result.
        openLoyalty("prehomeRegister", ContainerActivity.REGISTER_REQUEST);
    }

    @OnClick(R.id.fragment_offers_detail_sign_in_button)
    void signIn() {
        openLoyalty("prehomeLogin", ContainerActivity.LOGIN_REQUEST);
    }

    private void openLoyalty(String reason, int requestCode) {
        Intent redirection = new Intent(getActivity(), LoyaltyActivity.class);
        redirection.putExtra("prehomeReason", reason);
        // The intent is built first, but nothing starts while the fragment is detached.
        if (getActivity() != null) {
            getActivity().startActivityForResult(redirection, requestCode);
            getActivity().overridePendingTransition(R.anim.slide_up, R.anim.hold);
        }
    }

    /**
     * Shows the barcode to scan at the till: the offer's own, or the member's card.
     */
    @OnClick(R.id.loyalty_button)
    void useOffer() {
        // This guards against a click that comes before the first delivery.
        if (mOffer == null) {
            return;
        }
        BarcodeFragment fragment = new BarcodeFragment();
        Bundle args = new Bundle();
        // The offer is wrapped in a CenterOfferParcelable so that it can travel in the fragment's
        // argument bundle.
        args.putParcelable(BarcodeFragment.ARG_OFFER, new CenterOfferParcelable(mOffer));
        fragment.setArguments(args);
        ((ContainerActivity) getActivity()).changeMainFragment(fragment, true);
    }
}
