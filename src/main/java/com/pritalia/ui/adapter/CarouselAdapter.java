/*
 * The caller hands over a whole list through setData, which replaces the cards and redraws them
 * all. Each bind recomputes the heart from the signed-in user's bookmarks and writes it onto the
 * offer, and the heart's click reads that flag as the current state. A card click opens the detail
 * fragment inside ContainerActivity. A heart click either goes through the data manager, updating
 * the offer, the icon and the user's bookmarks together, or sends a signed-out user to log in.
 */
package com.pritalia.ui.adapter;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.pritalia.R;
import com.pritalia.analytics.Analytics;
import com.pritalia.databinding.CellCarouselBinding;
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
 * Carousel of offer cards (cell_carousel): visual, sticker, title, teaser, loyalty eligibility and
 * bookmark heart; a card opens the offer's detail.
 */
public class CarouselAdapter extends RecyclerView.Adapter<CarouselAdapter.CarouselViewHolder> {

    /**
     * Set by the activity's component in the constructor; it is null before that line runs.
     */
    @Inject
    DataManager mDataManager;
    ContainerActivity mActivity;
    private final List<CenterOffer> mOffers = new ArrayList<>();

    public CarouselAdapter(ContainerActivity activity) {
        mActivity = activity;
        mActivity.activityComponent().inject(this);
    }

    public void setData(List<CenterOffer> offers) {
        // The offers are copied, so later changes to the caller's list do not reach the cards. A
        // null list throws in addAll.
        mOffers.clear();
        mOffers.addAll(offers);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public CarouselViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new CarouselViewHolder(CellCarouselBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull CarouselViewHolder holder, int position) {
        holder.bind(mOffers.get(position));
    }

    @Override
    public int getItemCount() {
        return mOffers.size();
    }

    class CarouselViewHolder extends RecyclerView.ViewHolder {

        final CellCarouselBinding binding;

        CarouselViewHolder(CellCarouselBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        void bind(final CenterOffer offer) {
            binding.carouselTitle.setText(offer.getTitle());
            binding.carouselSticker.setText(offer.getSticker());
            // An empty sticker hides the badge rather than showing a blank one.
            binding.carouselSticker.setVisibility(StringUtils.isNotEmpty(offer.getSticker()) ? View.VISIBLE : View.GONE);
            binding.carouselDescription.setText(Utils.fromHtml(offer.getTeaser()));
            ImageUtils.loadImageIntoView(mActivity, binding.carouselVisual, offer.getVisual(), 0, R.drawable.placeholder_offer_visual);

            // Only loyalty and worker offers show the eligibility badge, in the eligibility's
            // colour. Any other or missing eligibility hides it, which matters because a recycled
            // view keeps the previous card's state.
            if (offer.getEligibility() != null
                    && (offer.getEligibility().getCode() == EligibilityType.LOYALTY.getCode()
                    || offer.getEligibility().getCode() == EligibilityType.WORKER.getCode())) {
                binding.carouselFid.setVisibility(View.VISIBLE);
                // The colour string must be one Color.parseColor accepts, such as "#E2001A".
                int pictoColor = Color.parseColor(offer.getEligibility().getColor());
                binding.carouselFidPicto.setColorFilter(pictoColor);
                binding.carouselFidText.setTextColor(pictoColor);
                binding.carouselFidText.setText(offer.getEligibility().getName());
            } else {
                binding.carouselFid.setVisibility(View.GONE);
            }

            // && short-circuits, so getUser is only read when connected. The heart is recomputed
            // on every bind because a recycled view would otherwise show the previous card's icon.
            boolean isInWishlist = ContainerActivity.isUserConnected() && ContainerActivity.getUser().isBookmarked(offer.getId());
            // Stored on the offer so switchBookmark can pass the current state to the data
            // manager.
            offer.setFavorite(isInWishlist);
            binding.carouselBookmark.setImageResource(isInWishlist ? R.drawable.heart_36px : R.drawable.heart_empty_36px);
            binding.carouselBookmark.setOnClickListener(v -> switchBookmark(offer));

            binding.carousel.setOnClickListener(v -> {
                // A new fragment for each click, carrying only the offer id as a string under
                // OFFERS_ID_KEY.
                OffersDetailFragment fragment = new OffersDetailFragment();
                Bundle bundle = new Bundle();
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
            // Built once so both branches use the same bookmark: type "offer", the offer id and
            // its generic name.
            final Bookmark bookmark = new Bookmark("offer", offer.getId(), offer.getGenericName());
            if (ContainerActivity.isUserConnected()) {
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
                                // 201 means created: the offer flag, the icon, the banner, the
                                // user's bookmark list and analytics all follow. Analytics gets
                                // the title, or the generic name when the title is empty, plus the
                                // sticker.
                                if (response.getStatus() == 201) {
                                    offer.setFavorite(true);
                                    binding.carouselBookmark.setImageResource(R.drawable.heart_36px);
                                    mActivity.showBookmarkedBanner("offer");
                                    ContainerActivity.getUser().addBookmark(bookmark);
                                    Analytics.getInstance(mActivity).bookmarkUsage("offers",
                                            StringUtils.isNotEmpty(offer.getTitle()) ? offer.getTitle() : offer.getGenericName(),
                                            offer.getSticker());
                                } else if (response.getStatus() == 204) {
                                    offer.setFavorite(false);
                                    binding.carouselBookmark.setImageResource(R.drawable.heart_empty_36px);
                                    ContainerActivity.getUser().removeBookmark(offer.getId());
                                }
                            }
                        });
            } else {
                Intent login = new Intent(mActivity, LoyaltyActivity.class);
                login.putExtra("prehomeReason", "prehomeLogin");
                login.putExtra("ORIGIN", "fromDiscover");
                login.putExtra("bookmarkToSave", new Gson().toJson(bookmark));
                // The heart is filled and the flag set before the log-in screen opens, and the
                // bookmark goes along as JSON under "bookmarkToSave".
                binding.carouselBookmark.setImageResource(R.drawable.heart_36px);
                offer.setFavorite(true);
                // The result comes back to ContainerActivity under LOGIN_REQUEST; slide_up with
                // hold brings the log-in screen up over this one.
                mActivity.startActivityForResult(login, ContainerActivity.LOGIN_REQUEST);
                mActivity.overridePendingTransition(R.anim.slide_up, R.anim.hold);
            }
        }
    }
}
