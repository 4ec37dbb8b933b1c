/*
 * Feeds a horizontal list of related offers, each drawn with the home page offer layout, where
 * every card can be bookmarked or opened. setData replaces mOffers, and the holder's bind resets
 * every view on each call because holders are reused. A heart tap goes to the holder's
 * switchBookmark. When the user is connected, it sends the bookmark through DataManager and
 * redraws the heart from the reply status. When signed out, it opens LoyaltyActivity with the
 * bookmark as JSON and fills the heart straight away.
 */
package com.pritalia.ui.adapter;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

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
import com.pritalia.ui.fragment.offers.OffersDetailFragment;
import com.pritalia.ui.utils.ImageUtils;
import com.pritalia.ui.utils.StringUtils;
import com.prinedor.proxyclient.model.remote.CenterOffer;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import rx.Subscriber;

/**
 * Horizontal carousel of the offers related to a detail page, as the home page's offer cards:
 * bookmark heart, sticker, loyalty eligibility; a card opens the offer's detail.
 */
public class RelatedOfferAdapter extends RecyclerView.Adapter<RelatedOfferAdapter.RelatedOfferViewHolder> {

    /**
     * Injected in the constructor and used only by the holder's switchBookmark.
     */
    @Inject
    DataManager mDataManager;
    ContainerActivity mActivity;
    /**
     * The adapter owns this list: setData copies the given offers into it, so later changes to the
     * caller's list do not show until setData is called again.
     */
    private final List<CenterOffer> mOffers = new ArrayList<>();

    public RelatedOfferAdapter(ContainerActivity activity) {
        mActivity = activity;
        mActivity.activityComponent().inject(this);
    }

    public void setData(List<CenterOffer> offers) {
        mOffers.clear();
        // offers must not be null: addAll throws NullPointerException on null, and by then the old
        // offers have already been cleared.
        mOffers.addAll(offers);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RelatedOfferViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.homepage_offer, parent, false);
        // DataBindingUtil.bind attaches the layout's binding to the view, but the holder still
        // finds its views with findViewById.
        DataBindingUtil.bind(view);
        return new RelatedOfferViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RelatedOfferViewHolder holder, int position) {
        holder.bind(mOffers.get(position));
    }

    @Override
    public int getItemCount() {
        return mOffers.size();
    }

    class RelatedOfferViewHolder extends RecyclerView.ViewHolder {

        final ImageView visual;
        final TextView title;
        final TextView sticker;
        final TextView description;
        final ImageView bookmarkIcon;
        final ImageView fidPicto;
        final TextView fidText;

        RelatedOfferViewHolder(View view) {
            super(view);
            visual = view.findViewById(R.id.offer_visual);
            title = view.findViewById(R.id.offer_title);
            sticker = view.findViewById(R.id.offer_sticker);
            description = view.findViewById(R.id.offer_description);
            bookmarkIcon = view.findViewById(R.id.offer_bookmark);
            fidPicto = view.findViewById(R.id.offer_fid_picto);
            fidText = view.findViewById(R.id.offer_fid_text);
        }

        void bind(final CenterOffer offer) {
            title.setText(offer.getTitle());
            sticker.setText(offer.getSticker());
            // An empty sticker hides the view, so a reused card does not show the previous offer's
            // sticker space.
            sticker.setVisibility(StringUtils.isNotEmpty(offer.getSticker()) ? View.VISIBLE : View.GONE);
            description.setText(Utils.fromHtml(offer.getTeaser()));
            ImageUtils.loadImageIntoView(visual.getContext(), visual, offer.getVisual(), 0, R.drawable.placeholder_offer_visual);

            // Only loyalty and worker eligibilities show the picto and text. Here the two views
            // are shown or hidden one by one, not through a shared container.
            if (offer.getEligibility() != null
                    && (offer.getEligibility().getCode() == EligibilityType.LOYALTY.getCode()
                    || offer.getEligibility().getCode() == EligibilityType.WORKER.getCode())) {
                fidPicto.setVisibility(View.VISIBLE);
                fidText.setVisibility(View.VISIBLE);
                // Color.parseColor throws IllegalArgumentException on a colour string it cannot
                // read. The parsed colour tints both the picto and the text.
                int pictoColor = Color.parseColor(offer.getEligibility().getColor());
                fidPicto.setColorFilter(pictoColor);
                fidText.setTextColor(pictoColor);
                fidText.setText(offer.getEligibility().getName());
            } else {
                fidPicto.setVisibility(View.GONE);
                fidText.setVisibility(View.GONE);
            }

            // When signed out, isBookmarked is never called and the heart is empty.
            boolean isInWishlist = ContainerActivity.isUserConnected() && ContainerActivity.getUser().isBookmarked(offer.getId());
            // Stored on the offer because switchBookmark sends offer.isFavorite() with its
            // request.
            offer.setFavorite(isInWishlist);
            bookmarkIcon.setImageResource(isInWishlist ? R.drawable.heart_36px : R.drawable.heart_empty_36px);
            // Every card gets the same spoken description for the heart, taken from the activity's
            // resources.
            bookmarkIcon.setContentDescription(mActivity.getString(R.string.content_description_bookmark_homepage));
            // The lambda captures this bound offer; rebinding replaces the listener, so a reused
            // card acts on its new offer.
            bookmarkIcon.setOnClickListener(v -> switchBookmark(offer));

            itemView.setOnClickListener(v -> {
                OffersDetailFragment fragment = new OffersDetailFragment();
                Bundle bundle = new Bundle();
                // Only the offer's id is put in the detail fragment's arguments.
                bundle.putString("OFFERS_ID_KEY", offer.getId());
                fragment.setArguments(bundle);
                mActivity.changeMainFragment(fragment, true, true);
            });
        }

        /**
         * Connected, the reply status decides the heart (201 created, 204 removed); signed out,
         * the log-in screen opens with the bookmark to save.
         */
        private void switchBookmark(CenterOffer offer) {
            // Built before the branch because the server request and the log-in extra both need
            // it.
            final Bookmark bookmark = new Bookmark("offer", offer.getId(), offer.getGenericName());
            if (ContainerActivity.isUserConnected()) {
                // The heart follows the reply, not the tap: nothing changes until onNext arrives.
                mDataManager.switchBookmark(bookmark, offer.isFavorite(), mActivity)
                        .subscribe(new Subscriber<OrchestratorResponse>() {
                            @Override
                            public void onCompleted() {

                            }

                            @Override
                            public void onError(Throwable e) {

                            }

                            @Override
                            public void onNext(OrchestratorResponse response) {
                                // Any other status changes nothing.
                                if (response.getStatus() == 201) {
                                    offer.setFavorite(true);
                                    bookmarkIcon.setImageResource(R.drawable.heart_36px);
                                    mActivity.showBookmarkedBanner("offer");
                                    // Updating the cached user makes later binds, which ask
                                    // isBookmarked, draw the same filled heart.
                                    ContainerActivity.getUser().addBookmark(bookmark);
                                    Analytics.getInstance(mActivity).bookmarkUsage("offers",
                                            StringUtils.isNotEmpty(offer.getTitle()) ? offer.getTitle() : offer.getGenericName(),
                                            offer.getSticker());
                                } else if (response.getStatus() == 204) {
                                    offer.setFavorite(false);
                                    bookmarkIcon.setImageResource(R.drawable.heart_empty_36px);
                                    ContainerActivity.getUser().removeBookmark(offer.getId());
                                }
                            }
                        });
            } else {
                Intent login = new Intent(mActivity, LoyaltyActivity.class);
                login.putExtra("prehomeReason", "prehomeLogin");
                login.putExtra("ORIGIN", "fromDiscover");
                // Gson turns the Bookmark into a string extra for the log-in screen.
                login.putExtra("bookmarkToSave", new Gson().toJson(bookmark));
                // The heart is filled and the flag set before the log-in result, which returns to
                // the activity under LOGIN_REQUEST.
                bookmarkIcon.setImageResource(R.drawable.heart_36px);
                offer.setFavorite(true);
                mActivity.startActivityForResult(login, ContainerActivity.LOGIN_REQUEST);
                mActivity.overridePendingTransition(R.anim.slide_up, R.anim.hold);
            }
        }
    }
}
