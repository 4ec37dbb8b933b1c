/*
 * Handles the server reply to an offer bookmark toggle. Status 201 marks the offer as favorite,
 * fills the heart icon inside offerView, shows the "offer" banner, adds the bookmark to the user
 * and logs analytics. Status 204 clears the favorite, empties the icon and removes the bookmark by
 * offer id. Any other status leaves everything as it was.
 */
package com.pritalia.ui.fragment.homepage;

import android.view.View;
import android.widget.ImageView;

import com.pritalia.R;
import com.pritalia.analytics.Analytics;
import com.pritalia.datas.bean.Bookmark;
import com.pritalia.datas.bean.OrchestratorResponse;
import com.pritalia.ui.activity.ContainerActivity;
import com.pritalia.ui.utils.StringUtils;
import com.prinedor.proxyclient.model.remote.CenterHomepageOfferItem;

import java.net.HttpURLConnection;

import rx.Subscriber;

class OfferBookmarkSubscriber extends Subscriber<OrchestratorResponse> {

    final HomePageFragment homePageFragment;

    final CenterHomepageOfferItem offer;

    final View offerView;

    final Bookmark bookmarkOffer;

    OfferBookmarkSubscriber(HomePageFragment homePageFragment, CenterHomepageOfferItem item, View view, Bookmark bookmark) {
        this.homePageFragment = homePageFragment;
        this.offer = item;
        this.offerView = view;
        this.bookmarkOffer = bookmark;
    }

    @Override
    public void onError(Throwable e) {

    }

    @Override
    public void onNext(OrchestratorResponse oR) {
        if(oR.getStatus() == HttpURLConnection.HTTP_CREATED) {
            offer.setFavorite(true);
            final ImageView ivBookmark = offerView.findViewById(R.id.offer_bookmark);
            ivBookmark.setImageResource(R.drawable.heart_36px);
            homePageFragment.showBookmarkedBanner("offer");
            ContainerActivity.getUser().addBookmark(bookmarkOffer);
            // Context here comes from getActivity rather than getContext. The analytics event uses
            // the type "offers", while the banner uses "offer"; it also takes the title or generic
            // name, plus the offer's sticker as an extra argument.
            Analytics.getInstance(homePageFragment.getActivity())
                    .bookmarkUsage("offers", (StringUtils.isNotEmpty(offer.getTitle()) ? offer.getTitle() : offer.getGenericName()), offer.getSticker());

        } else if (oR.getStatus() == HttpURLConnection.HTTP_NO_CONTENT) {
            offer.setFavorite(false);
            final ImageView ivBookmark = offerView.findViewById(R.id.offer_bookmark);
            ivBookmark.setImageResource(R.drawable.heart_empty_36px);
            // Removal goes by the offer's id, not by the stored Bookmark, and no banner is shown.
            ContainerActivity.getUser().removeBookmark(offer.getId());
        }

    }

    @Override
    public void onCompleted() {

    }
}
