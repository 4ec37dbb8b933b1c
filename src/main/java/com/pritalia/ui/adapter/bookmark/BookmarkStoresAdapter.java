/*
 * Shows the connected user's bookmarked stores and restaurants, and a heart tap removes a
 * bookmark. setData copies the retailers into the adapter's own list, and bind fills a recycled
 * cell_store row, hiding its list-only parts. removeBookmark derives the bookmark type from the
 * retailer's type name and calls switchBookmark with true. A 204 reply updates the session user
 * and removes the row from the shared list. A tap on the row opens the store detail, with a target
 * chosen from the type.
 */
package com.pritalia.ui.adapter.bookmark;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.pritalia.R;
import com.pritalia.datas.DataManager;
import com.pritalia.datas.bean.Bookmark;
import com.pritalia.datas.bean.OrchestratorResponse;
import com.pritalia.extensions.ViewExtensionKt;
import com.pritalia.ui.activity.ContainerActivity;
import com.pritalia.ui.fragment.stores.RetailerTypeEnum;
import com.pritalia.ui.fragment.stores.StoreDetailFragment;
import com.pritalia.ui.fragment.stores.StoreListFragment;
import com.pritalia.ui.utils.ImageUtils;
import com.prinedor.proxyclient.model.remote.CenterRetailer;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import rx.Subscriber;

/**
 * The connected user's bookmarked stores or restaurants, as the store list's rows (cell_store).
 * Every heart is filled: a tap removes the bookmark on the server and, once removed, the row.
 */
public class BookmarkStoresAdapter extends RecyclerView.Adapter<BookmarkStoresAdapter.BookmarkStoreViewHolder> {

    /**
     * Filled in the constructor by the activity component; removeBookmark needs it.
     */
    @Inject
    DataManager mDataManager;
    ContainerActivity mActivity;
    /**
     * The adapter's own copy of the rows. Only setData and a 204 reply change it.
     */
    private final List<CenterRetailer> mRetailers = new ArrayList<>();

    public BookmarkStoresAdapter(ContainerActivity activity) {
        mActivity = activity;
        mActivity.activityComponent().inject(this);
    }

    /**
     * Replaces every row at once; an empty list leaves the view empty.
     */
    public void setData(List<CenterRetailer> retailers) {
        mRetailers.clear();
        mRetailers.addAll(retailers);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public BookmarkStoreViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.cell_store, parent, false);
        // The layout's binding is created, but the returned object is not kept; the holder reads
        // its views with findViewById.
        DataBindingUtil.bind(view);
        return new BookmarkStoreViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull BookmarkStoreViewHolder holder, int position) {
        holder.bind(mRetailers.get(position));
    }

    @Override
    public int getItemCount() {
        return mRetailers.size();
    }

    class BookmarkStoreViewHolder extends RecyclerView.ViewHolder {

        final ImageView logo;
        final TextView name;
        final TextView level;
        final TextView newStore;
        final ImageView bookmarkIcon;

        BookmarkStoreViewHolder(View view) {
            super(view);
            logo = view.findViewById(R.id.boutique_item_iv);
            name = view.findViewById(R.id.boutique_item_txtTitle);
            level = view.findViewById(R.id.boutique_item_txtLevel);
            newStore = view.findViewById(R.id.boutique_item_newStore);
            bookmarkIcon = view.findViewById(R.id.store_bookmark);
            // Offer counts and queue states belong to the store lists, not to the bookmarks.
            view.findViewById(R.id.boutique_item_offers).setVisibility(View.GONE);
            view.findViewById(R.id.boutique_item_personalQ_container).setVisibility(View.GONE);
            view.findViewById(R.id.boutique_item_wait_container).setVisibility(View.GONE);
            view.findViewById(R.id.boutique_item_schedule_container).setVisibility(View.GONE);
        }

        void bind(final CenterRetailer retailer) {
            name.setText(retailer.getName());
            level.setText(retailer.getLevel());
            // Boolean.TRUE.equals treats a null flag as "not new", so a missing value never
            // throws.
            if (Boolean.TRUE.equals(retailer.getNewStore())) {
                newStore.setVisibility(View.VISIBLE);
                // The label comes from the key "stores.list.new" through
                // ViewExtensionKt.getString.
                newStore.setText(ViewExtensionKt.getString(newStore, "stores.list.new"));
            } else {
                newStore.setVisibility(View.GONE);
            }
            // TextUtils.isEmpty also covers a null logo, which shows the default icon without
            // loading anything.
            if (!TextUtils.isEmpty(retailer.getLogo())) {
                ImageUtils.loadImageIntoView(mActivity, logo, retailer.getLogo(), 0, R.drawable.menu_ico_boutiques_off);
            } else {
                logo.setImageResource(R.drawable.menu_ico_boutiques_off);
            }

            // Every row here is bookmarked, so the heart is always filled and always visible. The
            // listener captures this bound retailer, and the next bind replaces it.
            retailer.setFavorite(true);
            bookmarkIcon.setVisibility(View.VISIBLE);
            bookmarkIcon.setImageResource(R.drawable.heart_36px);
            bookmarkIcon.setOnClickListener(v -> removeBookmark(retailer));

            itemView.setOnClickListener(v -> {
                StoreDetailFragment fragment = new StoreDetailFragment();
                Bundle bundle = new Bundle();
                // The detail's target comes from the retailer's type name through
                // RetailerTypeEnum. The id is passed as a Serializable under "STORE_ID".
                bundle.putString(StoreListFragment.TARGET, RetailerTypeEnum.getTargetByType(retailer.getTypeName()));
                bundle.putSerializable("STORE_ID", retailer.getId());
                fragment.setArguments(bundle);
                mActivity.changeMainFragment(fragment, true, true);
            });
        }

        /**
         * 204 means the bookmark is gone: it leaves the user's bookmarks and the list.
         */
        private void removeBookmark(CenterRetailer retailer) {
            // A type name equal to the RESTAURANT label, ignoring case, gives "restaurant".
            // Anything else, including null, gives "store", because equalsIgnoreCase(null) is
            // false.
            String type = RetailerTypeEnum.RESTAURANT.getLabel().equalsIgnoreCase(retailer.getTypeName()) ? "restaurant" : "store";
            Bookmark bookmark = new Bookmark(type, retailer.getId(), retailer.getGenericName());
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
                            // Only 204 removes the row. Other statuses and errors leave it, with
                            // its heart still filled.
                            if (response.getStatus() == 204) {
                                retailer.setFavorite(false);
                                if (ContainerActivity.getUser() != null) {
                                    ContainerActivity.getUser().removeBookmark(retailer.getId());
                                }
                                // The position is looked up again because rows may have moved or
                                // been replaced by setData before the reply arrived. A missing
                                // retailer (-1) removes nothing.
                                int position = mRetailers.indexOf(retailer);
                                if (position >= 0) {
                                    mRetailers.remove(position);
                                    // Only the removed row is animated out, and the later rows
                                    // shift up.
                                    notifyItemRemoved(position);
                                }
                            }
                        }
                    });
        }
    }
}
