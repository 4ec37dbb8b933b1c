/*
 * Feeds a RecyclerView of related store or restaurant cards, with an optional login invitation
 * card placed in the second slot. setData copies the retailer list, first inserting a placeholder
 * entry at index 1 when the user is logged out and personalization allows it. getItemViewType
 * applies the same test to choose the invitation layout at that position. Store cards show the
 * logo, name, a "new" tag and a bookmark heart. Tapping a card opens the store detail screen, and
 * tapping the heart either toggles the bookmark through DataManager or sends a logged-out user to
 * login with the bookmark attached.
 */
package com.pritalia.ui.adapter;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.pritalia.R;
import com.pritalia.analytics.Analytics;
import com.pritalia.databinding.HomepageCarouselStoresRegistrationInviteBinding;
import com.pritalia.datas.Centre;
import com.pritalia.datas.DataManager;
import com.pritalia.datas.bean.Bookmark;
import com.pritalia.datas.bean.OrchestratorResponse;
import com.pritalia.event.NavEvent;
import com.pritalia.extensions.ViewExtensionKt;
import com.pritalia.helper.Utils;
import com.pritalia.ui.activity.ContainerActivity;
import com.pritalia.ui.activity.LoyaltyActivity;
import com.pritalia.ui.fragment.common.URContainerFragment;
import com.pritalia.ui.fragment.stores.StoreDetailFragment;
import com.pritalia.ui.fragment.stores.StoreListFragment;
import com.pritalia.ui.utils.ImageUtils;
import com.pritalia.ui.utils.StringUtils;
import com.prinedor.proxyclient.ProxyClient;
import com.prinedor.proxyclient.model.remote.CenterRelatedRetailer;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

import rx.Subscriber;

public class RelatedStoreAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final String TARGET_STORES = "stores";
    private static final String TARGET_RESTAURANTS = "restaurants";

    /**
     * Filled by the activity component in the constructor and needed only by the bookmark toggle
     * in bound rows.
     */
    @Inject
    DataManager mDataManager;
    ContainerActivity mActivity;
    /**
     * Decides whether detail screens, bookmarks and analytics use the restaurant or the store
     * variant; only "restaurants" selects the restaurant variant.
     */
    private String mTarget = TARGET_STORES;
    private List<CenterRelatedRetailer> stores = new ArrayList<>();
    /**
     * Kept distinct from the default view type 0 that the superclass returns for ordinary store
     * rows.
     */
    private static int VIEW_TYPE_INVITATION = 9999;
    /**
     * Zero-based, so the invitation appears as the second card after the first retailer.
     */
    private static int INVITATION_POSITION = 1;
    public RelatedStoreAdapter(ContainerActivity activity, String target) {
        mActivity = activity;
        mTarget = target;
        // Injection runs here, so mDataManager is set before any row can be bound or clicked.
        mActivity.activityComponent().inject(this);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The invitation card has no per-item data, so its click handler is attached once, when
        // the holder is created.
        if (viewType == VIEW_TYPE_INVITATION) {
            HomepageCarouselStoresRegistrationInviteBinding inviteBinding;
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.homepage_carousel_stores_registration_invite, parent, false);
            inviteBinding = DataBindingUtil.bind(view);
            if (inviteBinding != null) {
                inviteBinding.getRoot().setOnClickListener(view1 -> {
                    // Login is requested through the event bus rather than by starting an activity
                    // directly.
                    EventBus.getDefault().post(new NavEvent.GoLogin("fromStoreDetail"));
                    Analytics.getInstance(parent.getContext()).clickOnPersonalized("Login", TARGET_STORES, TARGET_STORES);
                });
            }
            return new InvitationBlockViewHolder(view);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.homepage_topbrand, parent, false);
            // The binding result is not used; the holder's constructor attaches the fields itself.
            DataBindingUtil.bind(view);
            return new RelatedStoreViewHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Invitation holders need no binding, so only store rows are filled here.
        if (getItemViewType(position) != VIEW_TYPE_INVITATION) {
            RelatedStoreViewHolder viewHolder = (RelatedStoreViewHolder) holder;
            viewHolder.bind(stores.get(position));
            // A single store card is stretched to full width. When the invitation was inserted the
            // list holds at least 2 entries, so this applies only to a lone retailer without the
            // invitation.
            if (stores.size() == 1) {
                viewHolder.setStoreFullsize();
            }
        }
    }

    @Override
    public int getItemViewType(int position) {
        // These conditions must match those in setData, so that the placeholder entry at index 1
        // is drawn with the invitation layout instead of as a store.
        if (position == INVITATION_POSITION && !ContainerActivity.isUserConnected()
                && Centre.getInstance().hasFid() && ProxyClient.INSTANCE.getAppConfiguration() != null
                && ProxyClient.INSTANCE.getAppConfiguration().getPersonalization().getStoresDetail())
            return VIEW_TYPE_INVITATION;
        return super.getItemViewType(position);
    }

    @Override
    public int getItemCount() {
        return stores.size();
    }

    public void setData(List<CenterRelatedRetailer> retailers) {
        // The adapter keeps its own list, so the caller's list is copied into it after the
        // optional insertion.
        stores.clear();
        // the invitation block is inserted as a placeholder item at INVITATION_POSITION
        if (retailers.size() >= INVITATION_POSITION && !ContainerActivity.isUserConnected() && Centre.getInstance().hasFid()
                && ProxyClient.INSTANCE.getAppConfiguration() != null
                && ProxyClient.INSTANCE.getAppConfiguration().getPersonalization().getStoresDetail())
            retailers.add(INVITATION_POSITION, new CenterRelatedRetailer("dummy id to display invitation block",
                    "", "", "", false, false));
        // The placeholder entry is also added into the caller's retailers list, not only into
        // stores. With 1 retailer and the conditions met, the list becomes [retailer,
        // placeholder]; with 0 retailers nothing is inserted and the list stays empty.
        stores.addAll(retailers);
        notifyDataSetChanged();
    }

    /**
     * Shows one retailer card and wires its card-tap and bookmark-tap handlers each time it is
     * bound.
     */
    @Instrumented
    class RelatedStoreViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.topbrand_view)
        View view;

        @BindView(R.id.topbrand_view_container)
        LinearLayout viewContainer;

        @BindView(R.id.topbrand_visual)
        ImageView storeImage;

        @BindView(R.id.store_bookmark)
        ImageView bookmarkIcon;

        @BindView(R.id.topbrand_title)
        TextView storeName;

	    @BindView(R.id.topbrand_new)
	    TextView storeNew;

        public RelatedStoreViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        /**
         * A recycled holder gets new listeners on every bind, so each handler refers to the
         * retailer passed in the latest call.
         */
        void bind(final CenterRelatedRetailer retailer) {
            if (!ContainerActivity.isUserConnected()) {
                retailer.setFavorite(false);
            }
            // The heart state comes from the user's bookmarks, not from the incoming favorite
            // flag. A logged-out user always sees an empty heart.
            boolean isInWishlist = ContainerActivity.isUserConnected() && ContainerActivity.getUser().isBookmarked(retailer.getId());
            bookmarkIcon.setImageResource(isInWishlist ? R.drawable.heart_36px : R.drawable.heart_empty_36px);
            retailer.setFavorite(isInWishlist);

            ImageUtils.loadImageIntoView(storeImage.getContext(), storeImage,
                    retailer.getLogo(), 0, R.drawable.menu_ico_boutiques_off);


            storeName.setText(retailer.getName());
            // INVISIBLE rather than GONE keeps the tag's space, so card layouts stay aligned
            // whether or not a store is new.
            if (retailer.getNewStore()) {
            	ViewExtensionKt.applyNewTag(storeNew);
            	storeNew.setVisibility(View.VISIBLE);
            } else {
                storeNew.setVisibility(View.INVISIBLE);
            }

            view.setOnClickListener(v -> {
                // Reports a 1-based position; the card at adapter position 2 is sent as "3". The
                // invitation card counts toward this numbering.
                Integer position = getAdapterPosition() + 1;
                Analytics.getInstance(mActivity).clickCrossSelling(mTarget,
                        position.toString(), retailer.getName());
                URContainerFragment fragment = new StoreDetailFragment();
                Bundle bundle = new Bundle();
                if (mTarget.equals(TARGET_RESTAURANTS)) {
                    bundle.putString(StoreListFragment.TARGET, TARGET_RESTAURANTS);
                } else {
                    bundle.putString(StoreListFragment.TARGET, TARGET_STORES);
                }
                // The detail fragment receives the retailer id together with the store or
                // restaurant target.
                bundle.putSerializable("STORE_ID", retailer.getId());
                fragment.setArguments(bundle);
                // Custom retailers send an extra analytics event built from the generic name plus
                // "/sticker".
                if (retailer.getCustom()) {
                    String eventLabel = retailer.getGenericName() + "/sticker";
                    Analytics.getInstance(v.getContext()).clickOnPersonalized("Personalized_stores", eventLabel, TARGET_STORES);
                }
                mActivity.changeMainFragment(fragment, true, true);
            });

            String bookmarkType;
            String launchEventsTarget = TARGET_STORES;

            if (mTarget.equals(TARGET_RESTAURANTS)) {
                bookmarkType = "restaurant";
                launchEventsTarget = TARGET_RESTAURANTS;
            } else {
                bookmarkType = "store";
                launchEventsTarget = TARGET_STORES;
            }

            // Copied into an effectively final local so the bookmark callback below can capture
            // it.
            final String analyticsBookmarkType = launchEventsTarget;

            itemView.findViewById(R.id.store_bookmark).setOnClickListener(item -> {
                final Bookmark bookmark = new Bookmark(bookmarkType, retailer.getId(), retailer.getGenericName());
                // The current favorite flag tells switchBookmark whether to add or remove the
                // bookmark.
                if (ContainerActivity.isUserConnected() && StringUtils.isNotEmpty(bookmarkType)) {
                    // if connected, update the bookmark on server side and sync data in user object
                    mDataManager.switchBookmark(bookmark, retailer.isFavorite(), mActivity)
                            .subscribe(new Subscriber<OrchestratorResponse>() {
                                @Override
                                public void onCompleted() {

                                }

                                @Override
                                public void onError(Throwable e) {

                                }

                                @Override
                                public void onNext(OrchestratorResponse response) {
                                    // 201 means the bookmark was created and 204 that it was
                                    // removed; the icon, the retailer flag and the user's bookmark
                                    // list are updated to match. Other statuses change nothing.
                                    if (response.getStatus() == 201) {
                                        retailer.setFavorite(true);
                                        bookmarkIcon.setImageResource(R.drawable.heart_36px);
                                        mActivity.showBookmarkedBanner(bookmarkType);
                                        ContainerActivity.getUser().addBookmark(bookmark);
                                        Analytics.getInstance(mActivity).bookmarkUsage(analyticsBookmarkType, StringUtils.isNotEmpty(retailer.getName()) ? retailer.getName() : retailer.getGenericName());
                                    } else if (response.getStatus() == 204) {
                                        retailer.setFavorite(false);
                                        bookmarkIcon.setImageResource(R.drawable.heart_empty_36px);
                                        ContainerActivity.getUser().removeBookmark(retailer.getId());
                                    }
                                }
                            });
                } else {
                    if (mActivity != null) {
                        // if not connected, display prehome and pass the bookmark to save
                        Intent login = new Intent(mActivity, LoyaltyActivity.class);
                        login.putExtra("prehomeReason", "prehomeLogin");
                        login.putExtra("ORIGIN", "fromDiscover");
                        // The bookmark is passed to the login screen as JSON so it can be saved
                        // after the user logs in.
                        login.putExtra("bookmarkToSave", new Gson().toJson(bookmark));
                        // The heart is filled before login finishes; it reflects the pending
                        // bookmark, not a saved one.
                        bookmarkIcon.setImageResource(R.drawable.heart_36px);
                        retailer.setFavorite(true);
                        // LOGIN_REQUEST identifies this login result in the activity.
                        mActivity.startActivityForResult(login, ContainerActivity.LOGIN_REQUEST);
                        mActivity.overridePendingTransition(R.anim.slide_up, R.anim.hold);
                    }
                }
            });
        }

        /**
         * Used for a lone store: the card fills the width with 8 dp margins on every side, and its
         * inner container gets a fixed 124 dp height.
         */
        void setStoreFullsize() {
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.setMargins(Utils.convertDpToPixels(8, view.getResources()), Utils.convertDpToPixels(8, view.getResources()), Utils.convertDpToPixels(8, view.getResources()), Utils.convertDpToPixels(8, view.getResources()));
            view.setLayoutParams(layoutParams);

            layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, Utils.convertDpToPixels(124, view.getResources()));
            viewContainer.setLayoutParams(layoutParams);

        }

    }

    /**
     * Holds only the invitation view; its click handler is attached in onCreateViewHolder and
     * nothing is bound per position.
     */
    class InvitationBlockViewHolder extends RecyclerView.ViewHolder {
        public InvitationBlockViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }

}
