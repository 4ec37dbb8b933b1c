/*
 * Builds one smart-map offer cell, filling it once in the constructor, because the view is never
 * rebound. The heart's first state comes from the session user's bookmarks. One listener is set on
 * both the heart and the whole view, and onOfferClick tells the two apart by the clicked view. A
 * heart click either asks the server to switch the bookmark and follows the reply status, or, when
 * signed out, fills the heart and opens the login screen carrying the bookmark as JSON.
 */
package com.pritalia.ui.component;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.pritalia.R;
import com.pritalia.analytics.Analytics;
import com.pritalia.datas.DataManager;
import com.pritalia.datas.bean.Bookmark;
import com.pritalia.datas.bean.EligibilityType;
import com.pritalia.datas.bean.OrchestratorResponse;
import com.pritalia.helper.Utils;
import com.pritalia.ui.activity.ContainerActivity;
import com.pritalia.ui.activity.LoyaltyActivity;
import com.pritalia.ui.fragment.map.VMEPlanFragment;
import com.pritalia.ui.fragment.offers.OffersDetailFragment;
import com.pritalia.ui.utils.ImageUtils;
import com.pritalia.ui.utils.StringUtils;
import com.prinedor.proxyclient.model.remote.CenterOffer;

import javax.inject.Inject;

import rx.Subscriber;

/**
 * An offer of the places shown on the smart map, as an offer row (cell_offer) without the map
 * button. The heart switches the bookmark; the rest of the cell opens the offer's detail.
 */
public class SmartMapOfferView extends FrameLayout {

    @Inject
    DataManager mDataManager;

    public SmartMapOfferView(Context context, CenterOffer offer, ContainerActivity activity, VMEPlanFragment fragment) {
        // The layout is inflated into this frame, and injection happens before any click can reach
        // switchBookmark, which uses mDataManager.
        super(context);
        inflate(context, R.layout.cell_offer, this);
        activity.activityComponent().inject(this);

        ((TextView) findViewById(R.id.offer_title)).setText(offer.getTitle());
        ((TextView) findViewById(R.id.offer_description)).setText(Utils.fromHtml(offer.getTeaser()));
        TextView storeName = findViewById(R.id.offer_store_name);
        // The view is built fresh for one offer, so only the cases that hide something need
        // setting. The store-name fallback is the retailer name, as in the bookmark lists.
        if (offer.getStore() != null) {
            storeName.setText(StringUtils.isNotEmpty(offer.getStore().getName())
                    ? offer.getStore().getName() : offer.getStore().getRetailerName());
        } else {
            storeName.setVisibility(View.GONE);
        }
        TextView sticker = findViewById(R.id.offer_sticker);
        sticker.setText(offer.getSticker());
        sticker.setVisibility(StringUtils.isNotEmpty(offer.getSticker()) ? View.VISIBLE : View.GONE);
        ImageUtils.loadImageIntoView(context, findViewById(R.id.offer_visual), offer.getVisual(), 0, R.drawable.placeholder_offer_visual);
        // The map button is always hidden, since this cell already sits on the map.
        findViewById(R.id.offer_geoloc).setVisibility(View.GONE);

        // Only LOYALTY and WORKER eligibilities keep the band. Its colour string must parse with
        // Color.parseColor.
        if (offer.getEligibility() != null
                && (offer.getEligibility().getCode() == EligibilityType.LOYALTY.getCode()
                || offer.getEligibility().getCode() == EligibilityType.WORKER.getCode())) {
            int pictoColor = Color.parseColor(offer.getEligibility().getColor());
            ((ImageView) findViewById(R.id.offer_fid_picto)).setColorFilter(pictoColor);
            TextView fidText = findViewById(R.id.offer_fid_text);
            fidText.setTextColor(pictoColor);
            fidText.setText(offer.getEligibility().getName());
        } else {
            findViewById(R.id.offer_fid).setVisibility(View.GONE);
        }

        ImageView imageView = findViewById(R.id.offer_bookmark);
        // Thanks to the short circuit, getUser is only called when a user is connected; when
        // signed out, the offer starts as not bookmarked.
        boolean isInWishlist = ContainerActivity.isUserConnected() && ContainerActivity.getUser().isBookmarked(offer.getId());
        offer.setFavorite(isInWishlist);
        imageView.setImageResource(isInWishlist ? R.drawable.heart_36px : R.drawable.heart_empty_36px);

        // The same listener goes on the heart and on the frame. It receives the clicked view,
        // which onOfferClick compares with imageView.
        SmartMapOfferViewClickListener listener = new SmartMapOfferViewClickListener(this, offer, activity, imageView, fragment);
        imageView.setOnClickListener(listener);
        setOnClickListener(listener);
    }

    /**
     * The click on the heart (imageView) switches the offer's bookmark; a click elsewhere opens
     * the offer's detail while the map is still shown.
     */
    void onOfferClick(CenterOffer offer, ContainerActivity activity, ImageView imageView, VMEPlanFragment fragment, View view) {
        // This is an identity comparison, so only a click on this exact heart view switches the
        // bookmark.
        if (view == imageView) {
            switchBookmark(offer, activity, imageView);
        } else if (fragment.isAdded()) {
            OffersDetailFragment detail = new OffersDetailFragment();
            Bundle bundle = new Bundle();
            bundle.putString("OFFERS_ID_KEY", offer.getId());
            detail.setArguments(bundle);
            activity.changeMainFragment(detail, true, true);
        }
    }

    /**
     * Connected, the reply status decides the heart (201 created, 204 removed); signed out, the
     * log-in screen opens with the bookmark to save.
     */
    private void switchBookmark(CenterOffer offer, ContainerActivity activity, ImageView imageView) {
        final Bookmark bookmark = new Bookmark("offer", offer.getId(), offer.getGenericName());
        if (ContainerActivity.isUserConnected()) {
            // The offer's current favourite state tells switchBookmark which way to switch. The
            // reply status, not that flag, sets the new heart.
            mDataManager.switchBookmark(bookmark, offer.isFavorite(), activity)
                    .subscribe(new Subscriber<OrchestratorResponse>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {

                        }

                        @Override
                        public void onNext(OrchestratorResponse response) {
                            // On 201 the same Bookmark object that was sent is stored in the
                            // session user, and the banner and analytics are fired. Analytics uses
                            // the title, or the generic name when the title is empty.
                            if (response.getStatus() == 201) {
                                offer.setFavorite(true);
                                imageView.setImageResource(R.drawable.heart_36px);
                                activity.showBookmarkedBanner("offer");
                                ContainerActivity.getUser().addBookmark(bookmark);
                                Analytics.getInstance(activity).bookmarkUsage("offers",
                                        StringUtils.isNotEmpty(offer.getTitle()) ? offer.getTitle() : offer.getGenericName(),
                                        offer.getSticker());
                            } else if (response.getStatus() == 204) {
                                offer.setFavorite(false);
                                imageView.setImageResource(R.drawable.heart_empty_36px);
                                ContainerActivity.getUser().removeBookmark(offer.getId());
                            }
                        }
                    });
        } else {
            // When signed out, the bookmark is passed to the login screen as JSON under
            // "bookmarkToSave". The heart is filled and the offer flagged as a favourite before
            // the login result is known.
            Intent login = new Intent(activity, LoyaltyActivity.class);
            login.putExtra("prehomeReason", "prehomeLogin");
            login.putExtra("ORIGIN", "fromDiscover");
            login.putExtra("bookmarkToSave", new Gson().toJson(bookmark));
            imageView.setImageResource(R.drawable.heart_36px);
            offer.setFavorite(true);
            // The result comes back to the activity under LOGIN_REQUEST, not to this view.
            activity.startActivityForResult(login, ContainerActivity.LOGIN_REQUEST);
            activity.overridePendingTransition(R.anim.slide_up, R.anim.hold);
        }
    }
}
