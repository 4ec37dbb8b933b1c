/*
 * Turns either commercial operations or plain offers into RecyclerView rows, and links each offer
 * row to bookmarking, the map and the offer's detail screen. setOperations and setOffers both fill
 * the single mItems list. The class of each element decides its view type, so getItemViewType,
 * onCreateViewHolder and onBindViewHolder must agree on that class. The flags set by setFromMap,
 * disableBackgroundColor and setTarget are read only when a row is bound or clicked, so rows
 * already on screen keep their old look until they are bound again. A heart tap goes to
 * switchBookmark, which either asks DataManager to switch the bookmark and redraws the heart from
 * the reply, or sends a signed-out user to LoyaltyActivity with the bookmark attached.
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
import androidx.core.content.ContextCompat;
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
import com.pritalia.ui.fragment.map.VMEContainerFragment;
import com.pritalia.ui.fragment.offers.OffersDetailFragment;
import com.pritalia.ui.utils.ImageUtils;
import com.pritalia.ui.utils.StringUtils;
import com.prinedor.proxyclient.model.remote.CenterOffer;
import com.prinedor.proxyclient.model.remote.CenterOffersOperation;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import rx.Subscriber;

/**
 * Vertical list of offers: either grouped under the header of their commercial operation
 * (setOperations, the offers screen) or plain (setOffers, a store's page). Each row has a bookmark
 * heart, a way to the offer on the map unless setFromMap hid it, and opens the offer's detail.
 */
public class OfferAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * These values are only compared with each other; getItemViewType picks one from the class of
     * the item at a position.
     */
    private static final int VIEW_TYPE_OPERATION = 0;
    private static final int VIEW_TYPE_OFFER = 1;

    /**
     * Filled in by the activity component in the constructor and used only by switchBookmark.
     */
    @Inject
    DataManager mDataManager;
    /**
     * Used for fragment changes, the bookmark banner, analytics and the log-in screen, and it
     * supplies the injection component.
     */
    ContainerActivity mActivity;

    /**
     * Operation headers (CenterOffersOperation) and offer rows (CenterOffer), in display order.
     */
    private final List<Object> mItems = new ArrayList<>();
    /**
     * False by default, so any offer with locations shows the map button until setFromMap(true) is
     * called.
     */
    private boolean mHideLocationButton;
    /**
     * True by default. No method sets it back once disableBackgroundColor has cleared it.
     */
    private boolean mBackgroundColor = true;
    /**
     * "stores" or "restaurants" on a retailer's page, where clicks are logged for that retailer
     * list; null on the offers screen.
     */
    private String mTarget;

    /**
     * Injection runs here, so mDataManager is set before any row can be bound or clicked.
     */
    public OfferAdapter(ContainerActivity activity) {
        mActivity = activity;
        mActivity.activityComponent().inject(this);
    }

    /**
     * Shows each operation that has offers as a header followed by its offers.
     */
    public void setOperations(List<CenterOffersOperation> operations) {
        // The old rows are dropped first, so a second call replaces the list instead of adding to
        // it.
        mItems.clear();
        // A null list just leaves the adapter empty.
        if (operations != null) {
            for (CenterOffersOperation operation : operations) {
                // An operation whose items fail Utils.isNotEmptyList adds neither its header nor
                // any rows, so a header never stands alone. For example, operation A with 2 offers
                // and operation B with none give three items: A, A's first offer, A's second
                // offer.
                if (Utils.isNotEmptyList(operation.getItems())) {
                    mItems.add(operation);
                    mItems.addAll(operation.getItems());
                }
            }
        }
        // A full refresh, because rows of both types may have moved.
        notifyDataSetChanged();
    }

    /**
     * No headers are added here, so every position is bound as an offer row.
     */
    public void setOffers(List<CenterOffer> offers) {
        mItems.clear();
        if (offers != null) {
            mItems.addAll(offers);
        }
        notifyDataSetChanged();
    }

    /**
     * Removes every row; observers are told through notifyItemRangeRemoved.
     */
    public void clear() {
        // The size must be read before clearing, because after clear() it is zero and no removal
        // would be reported.
        int count = mItems.size();
        mItems.clear();
        notifyItemRangeRemoved(0, count);
    }

    /**
     * The rows get no map button when the list is reached from the map.
     */
    public void setFromMap(boolean hideLocationButton) {
        mHideLocationButton = hideLocationButton;
    }

    /**
     * Rows keep the background of the screen they are on instead of the list's grey.
     */
    public void disableBackgroundColor() {
        mBackgroundColor = false;
    }

    public void setTarget(String target) {
        mTarget = target;
    }

    @Override
    public int getItemViewType(int position) {
        // Anything that is not an operation counts as an offer, and onBindViewHolder then casts it
        // to CenterOffer.
        return mItems.get(position) instanceof CenterOffersOperation ? VIEW_TYPE_OPERATION : VIEW_TYPE_OFFER;
    }

    @Override
    public int getItemCount() {
        return mItems.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (viewType == VIEW_TYPE_OPERATION) {
            return new OperationViewHolder(inflater.inflate(R.layout.cell_offer_operation, parent, false));
        }
        return new OfferViewHolder(inflater.inflate(R.layout.cell_offer, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The holder was built from this position's view type, so its class tells which cast is
        // valid.
        if (holder instanceof OperationViewHolder) {
            ((OperationViewHolder) holder).bind((CenterOffersOperation) mItems.get(position));
        } else {
            ((OfferViewHolder) holder).bind((CenterOffer) mItems.get(position));
        }
    }

    class OperationViewHolder extends RecyclerView.ViewHolder {

        final ImageView icon;
        final TextView name;

        OperationViewHolder(View view) {
            super(view);
            icon = view.findViewById(R.id.offer_operation_icon);
            name = view.findViewById(R.id.offer_operation_name);
        }

        void bind(CenterOffersOperation operation) {
            name.setText(operation.getName());
            // With no icon URL the icon is hidden, so a recycled header does not keep the previous
            // operation's icon.
            if (StringUtils.isNotEmpty(operation.getUrlIcon())) {
                icon.setVisibility(View.VISIBLE);
                ImageUtils.loadImageIntoView(icon.getContext(), icon, operation.getUrlIcon());
            } else {
                icon.setVisibility(View.GONE);
            }
        }
    }

    class OfferViewHolder extends RecyclerView.ViewHolder {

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

        OfferViewHolder(View view) {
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

        void bind(final CenterOffer offer) {
            // Set on every bind, because holders are reused across rows with different flags.
            itemView.setBackgroundColor(mBackgroundColor
                    ? ContextCompat.getColor(itemView.getContext(), R.color.LIGHT_GREY) : Color.TRANSPARENT);

            title.setText(offer.getTitle());
            description.setText(Utils.fromHtml(offer.getTeaser()));
            // The store's own name is shown first; if it is empty, the retailer name is used
            // instead.
            if (offer.getStore() != null) {
                storeName.setVisibility(View.VISIBLE);
                storeName.setText(StringUtils.isNotEmpty(offer.getStore().getName())
                        ? offer.getStore().getName() : offer.getStore().getRetailerName());
            } else {
                storeName.setVisibility(View.GONE);
            }
            sticker.setVisibility(StringUtils.isNotEmpty(offer.getSticker()) ? View.VISIBLE : View.GONE);
            sticker.setText(offer.getSticker());
            ImageUtils.loadImageIntoView(visual.getContext(), visual, offer.getVisual(), 0, R.drawable.placeholder_offer_visual);

            // Loyalty and worker offers show their eligibility in its colour; offers for all show
            // none.
            if (offer.getEligibility() != null
                    && (offer.getEligibility().getCode() == EligibilityType.LOYALTY.getCode()
                    || offer.getEligibility().getCode() == EligibilityType.WORKER.getCode())) {
                fid.setVisibility(View.VISIBLE);
                // Color.parseColor accepts strings such as #RRGGBB or #AARRGGBB and throws
                // IllegalArgumentException on anything else. The same colour tints both the picto
                // and the text.
                int pictoColor = Color.parseColor(offer.getEligibility().getColor());
                fidPicto.setColorFilter(pictoColor);
                fidText.setTextColor(pictoColor);
                fidText.setText(offer.getEligibility().getName());
            } else {
                fid.setVisibility(View.GONE);
            }

            // A signed-out user never sees a filled heart.
            boolean isInWishlist = ContainerActivity.isUserConnected() && ContainerActivity.getUser().isBookmarked(offer.getId());
            // The result is written back onto the offer because switchBookmark sends
            // offer.isFavorite() with its request, so that flag must match the heart on screen.
            offer.setFavorite(isInWishlist);
            bookmarkIcon.setImageResource(isInWishlist ? R.drawable.heart_36px : R.drawable.heart_empty_36px);
            // The listener captures this offer and this holder's icon. Rebinding replaces it, so a
            // reused holder never acts on its previous offer.
            bookmarkIcon.setOnClickListener(v -> switchBookmark(offer, bookmarkIcon));

            // The button shows only when the flag allows it and the offer has at least one
            // location.
            if (!mHideLocationButton && Utils.isNotEmptyList(offer.getLocations())) {
                geoloc.setVisibility(View.VISIBLE);
                geoloc.setOnClickListener(v -> {
                    VMEContainerFragment mapFragment = new VMEContainerFragment();
                    Bundle args = new Bundle();
                    // The offer's locations are turned into one string and passed to the map
                    // fragment under MAP_PLACE_KEY.
                    args.putString("MAP_PLACE_KEY", StringUtils.getLocationString(offer.getLocations()));
                    mapFragment.setArguments(args);
                    mActivity.changeMainFragment(mapFragment, true, true);
                });
            } else {
                geoloc.setVisibility(View.GONE);
            }

            itemView.setOnClickListener(v -> {
                if (mTarget != null) {
                    // getAdapterPosition counts from zero, so the first row is logged as 1. With
                    // setOperations, header rows count too: the first offer under the first header
                    // is logged as 2. If RecyclerView has no position for the holder, it returns
                    // NO_POSITION (-1) and 0 is logged.
                    Integer position = getAdapterPosition() + 1;
                    Analytics.getInstance(mActivity).clickRetailerOffer(mTarget, position.toString(), offer.getTitle());
                }
                // Custom offers also log a personalised click, labelled with the retailer target,
                // or with "offers" when no target is set.
                if (offer.isCustom()) {
                    Analytics.getInstance(mActivity).clickOnPersonalized("Personalized_offers",
                            offer.getGenericName() + "/sticker", mTarget != null ? mTarget : "offers");
                }
                OffersDetailFragment fragment = new OffersDetailFragment();
                Bundle bundle = new Bundle();
                // Only the offer's id is put in the detail fragment's arguments.
                bundle.putString("OFFERS_ID_KEY", offer.getId());
                fragment.setArguments(bundle);
                mActivity.changeMainFragment(fragment, true, true);
            });
        }
    }

    /**
     * Connected, the bookmark is switched on the server and the reply status decides the heart:
     * 201 created, 204 removed. Signed out, the log-in screen opens with the bookmark to save.
     */
    private void switchBookmark(CenterOffer offer, ImageView bookmarkIcon) {
        // Built before the branch because both paths use it: sent to DataManager when connected,
        // or turned into JSON for the log-in screen otherwise.
        final Bookmark bookmark = new Bookmark("offer", offer.getId(), offer.getGenericName());
        if (ContainerActivity.isUserConnected()) {
            // The offer's current favourite flag goes with the request. The heart changes only in
            // onNext, after the reply, never at the moment of the tap.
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
                            // Any status other than 201 or 204 leaves the heart, the flag and the
                            // user's bookmarks unchanged.
                            if (response.getStatus() == 201) {
                                offer.setFavorite(true);
                                bookmarkIcon.setImageResource(R.drawable.heart_36px);
                                mActivity.showBookmarkedBanner("offer");
                                // The cached user is updated so that later binds, which ask
                                // isBookmarked, draw the same filled heart.
                                ContainerActivity.getUser().addBookmark(bookmark);
                                // The offer's title labels the event, or its generic name when the
                                // title is empty.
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
            // Gson turns the Bookmark into a string so it can travel as an intent extra.
            login.putExtra("bookmarkToSave", new Gson().toJson(bookmark));
            // The heart is filled and the flag set before log-in completes. The log-in result
            // comes back to the activity under LOGIN_REQUEST.
            bookmarkIcon.setImageResource(R.drawable.heart_36px);
            offer.setFavorite(true);
            mActivity.startActivityForResult(login, ContainerActivity.LOGIN_REQUEST);
            mActivity.overridePendingTransition(R.anim.slide_up, R.anim.hold);
        }
    }
}
