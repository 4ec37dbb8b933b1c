/*
 * Shows the connected user's bookmarked offers as rows and lets each heart remove its bookmark.
 * setData copies the offers into the adapter's own list, and bind fills a recycled cell from one
 * offer. A heart tap calls DataManager.switchBookmark with true, the same argument
 * SmartMapOfferView passes as an offer's current favourite state. Only a 204 reply has an effect:
 * it drops the offer from the session user's bookmarks and removes the row from the shared list.
 * The list is touched only by setData and by those replies, and getItemCount always reflects its
 * size.
 */
package com.pritalia.ui.adapter.bookmark;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pritalia.R;
import com.pritalia.datas.DataManager;
import com.pritalia.datas.bean.Bookmark;
import com.pritalia.datas.bean.EligibilityType;
import com.pritalia.datas.bean.OrchestratorResponse;
import com.pritalia.helper.Utils;
import com.pritalia.ui.activity.ContainerActivity;
import com.pritalia.ui.fragment.map.VMEContainerFragment;
import com.pritalia.ui.fragment.offers.OffersDetailFragment;
import com.pritalia.ui.utils.ImageUtils;
import com.pritalia.ui.utils.StringUtils;
import com.prinedor.proxyclient.model.remote.CenterOffer;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import rx.Subscriber;

/**
 * The connected user's bookmarked offers, as the offers list's rows. Every heart is filled: a tap
 * removes the bookmark on the server and, once removed, the row.
 */
public class BookmarkOffersAdapter extends RecyclerView.Adapter<BookmarkOffersAdapter.BookmarkOfferViewHolder> {

    /**
     * Filled by the activity component in the constructor, so it is null until inject has run.
     */
    @Inject
    DataManager mDataManager;
    ContainerActivity mActivity;
    /**
     * The adapter's own list, which is never the caller's list, so removing rows never changes the
     * list passed to setData.
     */
    private final List<CenterOffer> mOffers = new ArrayList<>();

    public BookmarkOffersAdapter(ContainerActivity activity) {
        mActivity = activity;
        // Injection happens in the constructor because removeBookmark needs mDataManager as soon
        // as any row has been bound.
        mActivity.activityComponent().inject(this);
    }

    /**
     * Replaces every row at once. An empty list gives an empty view, and a null list makes addAll
     * throw.
     */
    public void setData(List<CenterOffer> offers) {
        mOffers.clear();
        mOffers.addAll(offers);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public BookmarkOfferViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the cell itself.
        return new BookmarkOfferViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.cell_offer, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull BookmarkOfferViewHolder holder, int position) {
        holder.bind(mOffers.get(position));
    }

    @Override
    public int getItemCount() {
        return mOffers.size();
    }

    class BookmarkOfferViewHolder extends RecyclerView.ViewHolder {

        final ImageView visual;
        final TextView sticker;
        final ImageView bookmarkIcon;
        final View fid;
        final ImageView fidPicto;
        final TextView fidText;
        final TextView title;
        final TextView storeName;
        final TextView description;
        final View geoloc;

        BookmarkOfferViewHolder(View view) {
            super(view);
            visual = view.findViewById(R.id.offer_visual);
            sticker = view.findViewById(R.id.offer_sticker);
            bookmarkIcon = view.findViewById(R.id.offer_bookmark);
            fid = view.findViewById(R.id.offer_fid);
            fidPicto = view.findViewById(R.id.offer_fid_picto);
            fidText = view.findViewById(R.id.offer_fid_text);
            title = view.findViewById(R.id.offer_title);
            storeName = view.findViewById(R.id.offer_store_name);
            description = view.findViewById(R.id.offer_description);
            geoloc = view.findViewById(R.id.offer_geoloc);
        }

        /**
         * Holders are recycled, so every view whose state depends on the offer is set on both
         * branches. Otherwise a cell would keep the sticker, band or map button of the offer it
         * showed before.
         */
        void bind(final CenterOffer offer) {
            title.setText(offer.getTitle());
            description.setText(Utils.fromHtml(offer.getTeaser()));
            if (offer.getStore() != null) {
                storeName.setVisibility(View.VISIBLE);
                // When the store's own name is empty, the retailer's name is shown instead.
                storeName.setText(StringUtils.isNotEmpty(offer.getStore().getName())
                        ? offer.getStore().getName() : offer.getStore().getRetailerName());
            } else {
                storeName.setVisibility(View.GONE);
            }
            sticker.setVisibility(StringUtils.isNotEmpty(offer.getSticker()) ? View.VISIBLE : View.GONE);
            sticker.setText(offer.getSticker());
            ImageUtils.loadImageIntoView(mActivity, visual, offer.getVisual(), 0, R.drawable.placeholder_offer_visual);

            // Only the LOYALTY and WORKER eligibility codes show the band. Its colour string must
            // be one that Color.parseColor accepts, such as "#RRGGBB".
            if (offer.getEligibility() != null
                    && (offer.getEligibility().getCode() == EligibilityType.LOYALTY.getCode()
                    || offer.getEligibility().getCode() == EligibilityType.WORKER.getCode())) {
                fid.setVisibility(View.VISIBLE);
                int pictoColor = Color.parseColor(offer.getEligibility().getColor());
                fidPicto.setColorFilter(pictoColor);
                fidText.setTextColor(pictoColor);
                fidText.setText(offer.getEligibility().getName());
            } else {
                fid.setVisibility(View.GONE);
            }

            // Every row here is bookmarked, so the offer is marked as a favourite whatever its
            // incoming flag. The click listener captures this offer, and the next bind replaces
            // the listener.
            offer.setFavorite(true);
            bookmarkIcon.setImageResource(R.drawable.heart_36px);
            bookmarkIcon.setOnClickListener(v -> removeBookmark(offer));

            // The map button appears only when the offer has locations. They are joined by
            // StringUtils.getLocationString and passed under MAP_PLACE_KEY.
            if (Utils.isNotEmptyList(offer.getLocations())) {
                geoloc.setVisibility(View.VISIBLE);
                geoloc.setOnClickListener(v -> {
                    VMEContainerFragment mapFragment = new VMEContainerFragment();
                    Bundle args = new Bundle();
                    args.putString("MAP_PLACE_KEY", StringUtils.getLocationString(offer.getLocations()));
                    mapFragment.setArguments(args);
                    mActivity.changeMainFragment(mapFragment, true, true);
                });
            } else {
                geoloc.setVisibility(View.GONE);
            }

            // A tap anywhere else on the cell opens the offer's detail, which is looked up by its
            // id.
            itemView.setOnClickListener(v -> {
                OffersDetailFragment fragment = new OffersDetailFragment();
                Bundle bundle = new Bundle();
                bundle.putString("OFFERS_ID_KEY", offer.getId());
                fragment.setArguments(bundle);
                mActivity.changeMainFragment(fragment, true, true);
            });
        }

        /**
         * 204 means the bookmark is gone: it leaves the user's bookmarks and the list.
         */
        private void removeBookmark(CenterOffer offer) {
            Bookmark bookmark = new Bookmark("offer", offer.getId(), offer.getGenericName());
            // The argument true is the offer's favourite state, which is always true on this list.
            mDataManager.switchBookmark(bookmark, true, mActivity)
                    .subscribe(new Subscriber<OrchestratorResponse>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {

                        }

                        @Override
                        public void onNext(OrchestratorResponse response) {
                            // Any other status changes nothing, and so does an error, because
                            // onError is empty. In both cases the row and its filled heart stay.
                            if (response.getStatus() == 204) {
                                offer.setFavorite(false);
                                if (ContainerActivity.getUser() != null) {
                                    ContainerActivity.getUser().removeBookmark(offer.getId());
                                }
                                // The position is looked up again instead of using the holder's
                                // position. Rows may have moved between the tap and the reply, and
                                // if setData has replaced the list meanwhile, indexOf finds
                                // nothing (-1) and nothing is removed.
                                int position = mOffers.indexOf(offer);
                                if (position >= 0) {
                                    mOffers.remove(position);
                                    // notifyItemRemoved animates the removal and shifts the later
                                    // rows up without rebinding the whole list.
                                    notifyItemRemoved(position);
                                }
                            }
                        }
                    });
        }
    }
}
