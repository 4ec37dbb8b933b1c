/*
 * Backs a search result list that mixes four kinds of entries: stores, services, menu items, and
 * store or restaurant categories. Callers load data through setAllItems, which keeps an unfiltered
 * copy per kind and builds one combined list, then call filter with a pattern to narrow every kind
 * at once and reorder that combined list. Positions in the RecyclerView index the combined list,
 * so the view type, the bound object and the page opened on tap all come from the same entry. Taps
 * open a detail page, a URL or a category's retailer list, and location buttons send a place to a
 * listener or the map screen.
 */
package com.pritalia.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.pritalia.R;
import com.pritalia.analytics.Analytics;
import com.pritalia.helper.Utils;
import com.pritalia.ui.activity.ContainerActivity;
import com.pritalia.ui.fragment.common.URContainerFragment;
import com.pritalia.ui.fragment.map.RedirectionListener;
import com.pritalia.ui.fragment.map.VMEContainerFragment;
import com.pritalia.ui.fragment.services.ServiceDetailsFragment;
import com.pritalia.ui.fragment.stores.AlphabeticalListFragment;
import com.pritalia.ui.fragment.stores.RetailerTypeEnum;
import com.pritalia.ui.fragment.stores.StoreDetailFragment;
import com.pritalia.ui.fragment.stores.StoreListFragment;
import com.pritalia.ui.utils.ImageUtils;
import com.pritalia.ui.utils.StringUtils;
import com.prinedor.proxyclient.model.remote.CenterRetailer;
import com.prinedor.proxyclient.model.remote.CenterService;
import com.prinedor.proxyclient.model.remote.MainMenuItem;
import com.prinedor.proxyclient.model.remote.RetailerCategory;
import com.prinedor.proxyclient.model.remote.RetailerCategoryParcelable;
import com.prinedor.proxyclient.model.remote.SortableObject;

import java.text.Normalizer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.regex.Pattern;

public class MultipleSearchAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Image loaded for a menu item whose own image is empty; FALLBACK_SERVICE plays the same part
     * for services.
     */
    private static String FALLBACK_MENU = "https://static.shopping-center.example/menus/ico_informations.png";
    private static String FALLBACK_SERVICE = "https://static.shopping-center.example/menus/ico_services.png";

    /**
     * mAllItems and each mAll list keep the last loaded data, untouched by filter; mItems and the
     * per-kind lists without All hold the current matches. mItems is the list that every adapter
     * position refers to.
     */
    private List<Object> mAllItems = new ArrayList<>();
    private List<Object> mItems = new ArrayList<>();

    private List<CenterRetailer> mAllStores = new ArrayList<>();
    private List<CenterRetailer> mStores = new ArrayList<>();
    private List<CenterService> mAllServices = new ArrayList<>();
    private List<CenterService> mServices = new ArrayList<>();
    private List<MainMenuItem> mAllMenus = new ArrayList<>();
    private List<MainMenuItem> mMenus = new ArrayList<>();
    private List<RetailerCategory> mAllStoreCategories = new ArrayList<>();
    private List<RetailerCategory> mStoreCategories = new ArrayList<>();
    private List<RetailerCategory> mAllRestaurantCategories = new ArrayList<>();
    private List<RetailerCategory> mRestaurantCategories = new ArrayList<>();

    private Context mContext;
    private Activity mActivity;
    /**
     * When true, the location button of store and service cells stays invisible even for items
     * that have locations.
     */
    private boolean hideLocationButton;

    /**
     * Optional; when set it receives the place string and takes priority over the map navigation
     * done in this class.
     */
    private RedirectionListener redirectionListener;

    public void setRedirectionListener(RedirectionListener redirectionListener) {
        this.redirectionListener = redirectionListener;
    }

    /**
     * activity is cast to ContainerActivity when a cell is tapped, so it must be one; context
     * supplies resources, image loading and analytics.
     */
    public MultipleSearchAdapter(Activity activity,
                                 Context context,
                                 boolean hideLocationButton) {
        mActivity = activity;
        mContext = context;
        this.hideLocationButton = hideLocationButton;
    }

    /**
     * Maps the codes from getItemViewType to layouts: 0 store, 1 service, 2 menu, 3 category. The
     * -1 returned for an unknown or out-of-range entry falls to default and gets a category cell,
     * which onBindViewHolder then leaves unbound.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;

        switch (viewType) {
            case 0:
                viewHolder = new SearchStoreViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.cell_search, parent, false));
                break;
            case 1:
                viewHolder = new SearchServiceViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.cell_search_service, parent, false));
                break;
            case 2:
                viewHolder = new SearchMenuViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.cell_search_menu, parent, false));
                break;
            case 3:
                viewHolder = new SearchCategoryViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.cell_search_category, parent, false));
                break;
            default:
                viewHolder = new SearchCategoryViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.cell_search_category, parent, false));
                break;
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Each case casts the entry at position to the class that getItemViewType tested, so both
        // methods must keep the same code-to-class mapping. A position past the end of mItems gets
        // -1, matches no case and binds nothing.
        switch (getItemViewType(position)) {
            case 0:
                SearchStoreViewHolder searchStoreViewHolder = (SearchStoreViewHolder) holder;
                if (mItems != null && mItems.size() > 0)
                    searchStoreViewHolder.bind((CenterRetailer) mItems.get(position));
                break;
            case 1:
                SearchServiceViewHolder searchServiceViewHolder = (SearchServiceViewHolder) holder;
                if (mItems != null && mItems.size() > 0)
                    searchServiceViewHolder.bind((CenterService) mItems.get(position));
                break;
            case 2:
                SearchMenuViewHolder searchMenuViewHolder = (SearchMenuViewHolder) holder;
                if (mItems != null && mItems.size() > 0)
                    searchMenuViewHolder.bind((MainMenuItem) mItems.get(position));
                break;

            case 3:
                SearchCategoryViewHolder searchCategoryViewHolder = (SearchCategoryViewHolder) holder;
                if (mItems != null && mItems.size() > 0)
                    searchCategoryViewHolder.bind((RetailerCategory) mItems.get(position));
                break;
        }
    }

    @Override
    public int getItemCount() {
        // Counts the per-kind filtered lists rather than mItems. The two agree after setAllItems
        // and after a non-empty filter, which rebuild mItems from those lists; the single-kind
        // setters change only their own lists, so mItems has to be rebuilt afterwards for
        // positions to line up.
        return mStores.size() + mServices.size() + mMenus.size() + mStoreCategories.size() + mRestaurantCategories.size();
    }

    /**
     * Size of the combined list that positions index, as opposed to the per-kind sum in
     * getItemCount.
     */
    public int getmItemsFiltered() {
        return mItems.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Checks run in order and the first matching class wins; a position at or beyond
        // mItems.size() skips all four and returns -1.
        if ((position < mItems.size()) && (mItems.get(position) instanceof CenterRetailer)) {
            return 0;
        }

        if ((position < mItems.size()) && (mItems.get(position) instanceof CenterService)) {
            return 1;
        }

        if ((position < mItems.size()) && (mItems.get(position) instanceof MainMenuItem)) {
            return 2;
        }

        if ((position < mItems.size()) && (mItems.get(position) instanceof RetailerCategory)) {
            return 3;
        }

        return -1;
    }

    /**
     * Replaces both the full and the filtered store list with the same contents, dropping any
     * earlier filter result; a null list throws from addAll. mItems is not touched here.
     */
    public void setStores(List<CenterRetailer> stores) {
        mAllStores.clear();
        mStores.clear();
        mAllStores.addAll(stores);
        mStores.addAll(stores);
        notifyDataSetChanged();
    }

    public void setServices(List<CenterService> services) {
        mAllServices.clear();
        mServices.clear();
        mAllServices.addAll(services);
        mServices.addAll(services);
        notifyDataSetChanged();
    }

    /**
     * Unlike the other setters, a null list clears both menu lists and returns without notifying
     * the view.
     */
    public void setMenus(List<MainMenuItem> menus) {
        mAllMenus.clear();
        mMenus.clear();
        if (null != menus) {
            mAllMenus.addAll(menus);
            mMenus.addAll(menus);
            notifyDataSetChanged();
        }
    }

    public void setStoreCategories(List<RetailerCategory> storeCategories) {
        mAllStoreCategories.clear();
        mStoreCategories.clear();
        mAllStoreCategories.addAll(storeCategories);
        mStoreCategories.addAll(storeCategories);
        notifyDataSetChanged();
    }

    public void setRestaurantCategories(List<RetailerCategory> restaurantCategories) {
        mAllRestaurantCategories.clear();
        mRestaurantCategories.clear();
        mAllRestaurantCategories.addAll(restaurantCategories);
        mRestaurantCategories.addAll(restaurantCategories);
        notifyDataSetChanged();
    }

    /**
     * Loads all five kinds, then rebuilds mItems grouped by kind in a fixed order: stores,
     * services, menus, store categories, restaurant categories. No sorting happens here, only in
     * filter. Each setter has already notified before mItems is rebuilt, and no notification
     * follows the rebuild.
     */
    public void setAllItems(List<CenterRetailer> stores, List<CenterService> services, List<MainMenuItem> menus, List<RetailerCategory> storeCategories, List<RetailerCategory> restaurantCategories) {
        setStores(stores);
        setServices(services);
        setMenus(menus);

        setStoreCategories(storeCategories);
        setRestaurantCategories(restaurantCategories);

        mAllItems.clear();
        mItems.clear();
        mAllItems.addAll(mAllStores);
        mAllItems.addAll(mAllServices);
        mAllItems.addAll(mAllMenus);
        mAllItems.addAll(mAllStoreCategories);
        mAllItems.addAll(mAllRestaurantCategories);

        mItems.addAll(mStores);
        mItems.addAll(mServices);
        mItems.addAll(mMenus);
        mItems.addAll(mStoreCategories);
        mItems.addAll(mRestaurantCategories);
    }

    /**
     * Filter the items with matching query.
     *
     * @param constraints pattern matched against the accent-stripped item names
     * @return number of matching items
     */
    public int filter(Pattern constraints) {


        // The result is the number of matches across all five kinds, which equals the new
        // getItemCount.
        int objectCount = 0;
        // An empty pattern skips filtering entirely: every list keeps the result of the previous
        // filter and only its size is returned.
        if (StringUtils.isNotEmpty(constraints.toString())) {
            List<CenterRetailer> availableStoreResults = new ArrayList<>();
            // A candidate needs a non-null entry and a non-empty name. The name is decomposed to
            // NFD and its combining accents removed before matching, so "Café" is tested as
            // "Cafe"; the pattern itself is used as given.
            if (mAllStores != null) {
                for (CenterRetailer store : mAllStores) {
                    if (store != null) {
                        if (StringUtils.isNotEmpty(store.getName()) && StringUtils.matchesRegex(Normalizer.normalize(store.getName(), Normalizer.Form.NFD)
                                .replaceAll("[\\p{InCombiningDiacriticalMarks}]", ""), constraints)) {
                            availableStoreResults.add(store);
                        }
                    }

                }
            }


            // The filtered store list is replaced, not merged, so a store left out of this match
            // disappears from the list even if an earlier pattern matched it.
            mStores.clear();
            mStores.addAll(availableStoreResults);

            // Services are matched on getTitle rather than a name; otherwise the step repeats the
            // store test.
            List<CenterService> availableServiceResults = new ArrayList<>();

            if (mAllServices != null) {
                for (CenterService service : mAllServices) {
                    if (service != null) {
                        if (StringUtils.isNotEmpty(service.getTitle()) && StringUtils.matchesRegex(Normalizer.normalize(service.getTitle(), Normalizer.Form.NFD)
                                .replaceAll("[\\p{InCombiningDiacriticalMarks}]", ""), constraints)) {
                            availableServiceResults.add(service);
                        }
                    }
                }
            }

            mServices.clear();
            mServices.addAll(availableServiceResults);

            List<MainMenuItem> availableMenuResults = new ArrayList<>();

            if (mAllMenus != null) {
                for (MainMenuItem menu : mAllMenus) {
                    if (menu != null) {
                        if (StringUtils.isNotEmpty(menu.getName()) && StringUtils.matchesRegex(Normalizer.normalize(menu.getName(), Normalizer.Form.NFD)
                                .replaceAll("[\\p{InCombiningDiacriticalMarks}]", ""), constraints)) {
                            availableMenuResults.add(menu);
                        }
                    }
                }
            }

            mMenus.clear();
            mMenus.addAll(availableMenuResults);


            // Store and restaurant categories are filtered into separate lists with the same name
            // test, so getItemCount counts each kind apart.
            List<RetailerCategory> availableCategoryResults = new ArrayList<>();

            if (mAllStoreCategories != null) {
                for (RetailerCategory category : mAllStoreCategories) {
                    if (category != null) {
                        if (StringUtils.isNotEmpty(category.getName()) && StringUtils.matchesRegex(Normalizer.normalize(category.getName(), Normalizer.Form.NFD)
                                .replaceAll("[\\p{InCombiningDiacriticalMarks}]", ""), constraints)) {
                            availableCategoryResults.add(category);
                        }
                    }
                }
            }

            mStoreCategories.clear();
            mStoreCategories.addAll(availableCategoryResults);


            List<RetailerCategory> availableRestaurantCategoryResults = new ArrayList<>();

            if (mAllRestaurantCategories != null) {
                for (RetailerCategory category : mAllRestaurantCategories) {
                    if (category != null) {
                        if (StringUtils.isNotEmpty(category.getName()) && StringUtils.matchesRegex(Normalizer.normalize(category.getName(), Normalizer.Form.NFD)
                                .replaceAll("[\\p{InCombiningDiacriticalMarks}]", ""), constraints)) {
                            availableRestaurantCategoryResults.add(category);
                        }
                    }
                }
            }

            mRestaurantCategories.clear();
            mRestaurantCategories.addAll(availableRestaurantCategoryResults);

            // mItems is rebuilt in kind order and then re-sorted, so after a filter, positions
            // follow the sort and no longer the kind grouping.
            mItems.clear();
            mItems.addAll(mStores);
            mItems.addAll(mServices);
            mItems.addAll(mMenus);
            mItems.addAll(mStoreCategories);
            mItems.addAll(mRestaurantCategories);

            // Orders by sortable name length first, then alphabetically within one length: "Gap"
            // (3) comes before "Apple" (5), and "Ace" before "Gap". String.compareTo compares char
            // codes, so upper case sorts before lower case. Every entry must be a SortableObject
            // or the cast throws. A null sortable name is written back as an empty string on the
            // object itself, so such entries sort first.
            Collections.sort(mItems, (o1, o2) -> {
                SortableObject left = (SortableObject) o1;
                SortableObject right = (SortableObject) o2;
                left.setSortableName(left.getSortableName() == null ? "" : left.getSortableName());
                right.setSortableName(right.getSortableName() != null ? right.getSortableName() : "");

                if (left.getSortableName().length() == right.getSortableName().length()) {
                    return left.getSortableName().compareTo(right.getSortableName());
                } else {
                    return left.getSortableName().length() - right.getSortableName().length();
                }
            });

            // The counts come from the fresh result lists, which now equal the per-kind filtered
            // lists.
            objectCount = availableStoreResults.size() + availableServiceResults.size() + availableMenuResults.size() + availableCategoryResults.size() + availableRestaurantCategoryResults.size();

        } else {
            objectCount = mStores.size() + mServices.size() + mMenus.size() + mStoreCategories.size() + mRestaurantCategories.size();
        }

        // No notifyDataSetChanged is called in filter; the caller has to refresh the list after
        // it.
        return objectCount;
    }

    /**
     * Store cell: title, offer count, logo, new-store badge and a location button. Tapping the
     * whole cell opens the store's detail page.
     */
    class SearchStoreViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @BindView(R.id.boutique_item_txtTitle)
        TextView title;
        @BindView(R.id.boutique_item_offerCount)
        TextView offerCount;
        @BindView(R.id.boutique_item_iv)
        ImageView image;
        @BindView(R.id.boutique_item_newStore)
        View newStore;
        @BindView(R.id.redirection_btn)
        LinearLayout redirection;
        @BindView(R.id.search_cell_offer_tag_container)
        LinearLayout searchCellOfferTagContainer;

        SearchStoreViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
        }

        void bind(CenterRetailer store) {
            title.setText(store.getName());
            // Sums offers for all customers and for regular customers, plus worker-customer offers
            // only for a connected VIP user; each null count counts as 0. Example: counts 2, null
            // and 3 give 5 for a VIP user and 2 otherwise.
            int offers = (store.getNbOffersForAll() == null ? 0 : store
                    .getNbOffersForAll())
                    + (store
                    .getNbOffersForRegularCustomers() == null ? 0
                    : store
                    .getNbOffersForRegularCustomers())
                    + ((ContainerActivity.isUserConnected() && ContainerActivity
                    .getUser().isVIP()) ? (store
                    .getNbOffersForWorkerCustomers() == null ? 0
                    : store.getNbOffersForWorkerCustomers()) : 0);

            // Zero offers leave the text empty, and that empty text then makes the tag container
            // INVISIBLE, which keeps its space in the row.
            offerCount.setText(offers > 0 ? (offers + " " + mContext.getResources()
                    .getString(R.string.stores_details_offers)) : "");
            searchCellOfferTagContainer.setVisibility(offerCount.getText().toString().isEmpty() ? View.INVISIBLE : View.VISIBLE);
            // Without a logo, the pending Glide request is cleared and the drawable removed, so a
            // recycled cell neither keeps nor later receives the previous store's logo.
            if (StringUtils.isNotEmpty(store.getLogo()))
                ImageUtils.loadImageIntoView(mContext, image, store.getLogo(), 0, R.drawable.menu_ico_boutiques_off);
            else {
                Glide.with(mContext).clear(image);
                image.setImageDrawable(null);
            }

            // The button shows only for stores with locations while hideLocationButton is false;
            // the click checks the locations again, logs the event and sends only the first
            // location.
            if (Utils.isNotEmptyList(store.getLocations()) && !hideLocationButton) {
                redirection.setVisibility(View.VISIBLE);
                redirection.setOnClickListener(view -> {
                    if (Utils.isNotEmptyList(store.getLocations())) {
                        Analytics.getInstance(mContext).mapGeoLocation("search", store.getName());
                        goToPlanWithStore(store.getLocations().get(0));
                    }
                });
            } else {
                // INVISIBLE rather than GONE keeps the button's space, so rows with and without a
                // location stay aligned.
                redirection.setVisibility(View.INVISIBLE);
            }

            // getNewStore is a Boolean; null counts as not new, and GONE removes the badge's
            // space.
            if (store.getNewStore() != null && store.getNewStore()) {
                newStore.setVisibility(View.VISIBLE);

            } else {
                newStore.setVisibility(View.GONE);
            }
        }

        @Override
        public void onClick(View view) {
            // getLayoutPosition indexes mItems, the same list the cell was bound from.
            openDetailPage(getLayoutPosition());
        }
    }

    /**
     * Service cell: title, an image with a fixed fallback, and a location button that sends all of
     * the service's locations.
     */
    class SearchServiceViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @BindView(R.id.boutique_item_txtTitle)
        TextView title;
        @BindView(R.id.boutique_item_iv)
        ImageView image;
        @BindView(R.id.redirection_btn)
        LinearLayout redirection;

        SearchServiceViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
        }


        void bind(CenterService service) {
            title.setText(service.getTitle());
            if (StringUtils.isNotEmpty(service.getVisualOff())) {
                ImageUtils.loadImageIntoView(mContext, image, service.getVisualOff(), 0);
            } else {
                ImageUtils.loadImageIntoView(mContext, image, FALLBACK_SERVICE, 0);
            }
            // Same visibility rule as the store cell; the analytics label uses getGenericName
            // while navigation is given the whole service.
            if (Utils.isNotEmptyList(service.getLocations()) && !hideLocationButton) {
                redirection.setVisibility(View.VISIBLE);
                redirection.setOnClickListener(view -> {
                    if (Utils.isNotEmptyList(service.getLocations())) {
                        Analytics.getInstance(mContext).mapGeoLocation("search", service.getGenericName());
                        goToPlanWithService(service);
                    }
                });
            } else {
                redirection.setVisibility(View.INVISIBLE);
            }
        }

        @Override
        public void onClick(View view) {
            openDetailPage(getLayoutPosition());
        }
    }

    /**
     * Menu cell: title and image, falling back to FALLBACK_MENU; tapping opens the menu item's
     * URL.
     */
    class SearchMenuViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.boutique_item_txtTitle)
        TextView title;
        @BindView(R.id.boutique_item_iv)
        ImageView image;


        SearchMenuViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
        }

        void bind(MainMenuItem menu) {
            title.setText(menu.getName());
            if (StringUtils.isNotEmpty(menu.getImage())) {
                ImageUtils.loadImageIntoView(mContext, image, menu.getImage(), 0);
            } else {
                ImageUtils.loadImageIntoView(mContext, image, FALLBACK_MENU, 0);
            }
        }

        @Override
        public void onClick(View view) {
            openDetailPage(getLayoutPosition());
        }
    }


    /**
     * Category cell: the category name plus a label that tells store categories from restaurant
     * ones.
     */
    class SearchCategoryViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.cell_category_name)
        TextView title;
        @BindView(R.id.cell_category_type)
        TextView type;

        SearchCategoryViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
        }

        void bind(RetailerCategory retailerCategory) {
            title.setText(retailerCategory.getName());
            // Case-insensitive match on the STORE label; any other type, null included, is
            // labelled as restaurants.
            if (RetailerTypeEnum.STORE.getLabel().equalsIgnoreCase(retailerCategory.getType())) {
                type.setText(mContext.getResources().getString(R.string.menu_stores));
            } else {
                type.setText(mContext.getResources().getString(R.string.menu_restaurants));
            }
        }

        @Override
        public void onClick(View view) {
            openDetailPage(getLayoutPosition());
        }
    }

    /**
     * Chooses the screen for the entry at position by its view type and pushes it through
     * ContainerActivity; an entry of type -1 does nothing.
     */
    private void openDetailPage(int position) {
        URContainerFragment fragment = null;
        Bundle args = new Bundle();

        switch (getItemViewType(position)) {
            case 0:
                CenterRetailer storeItem = (CenterRetailer) mItems.get(position);
                fragment = new StoreDetailFragment();
                args.putString("STORE_ID", storeItem.getId());
                // typeName picks the list target: the restaurant and establishment labels, matched
                // case-insensitively, get their own targets, and anything else gets "stores".
                if (RetailerTypeEnum.RESTAURANT.getLabel().equalsIgnoreCase(storeItem.getTypeName())) {
                    args.putString(StoreListFragment.TARGET, "restaurants");
                } else {
                    if (RetailerTypeEnum.ESTABLISHMENT.getLabel().equalsIgnoreCase(storeItem.getTypeName())) {
                        args.putString(StoreListFragment.TARGET, "establishment");
                    } else {
                        args.putString(StoreListFragment.TARGET, "stores");
                    }
                }
                break;
            case 1:
                CenterService serviceItem = (CenterService) mItems.get(position);
                fragment = new ServiceDetailsFragment();
                args.putString("id", serviceItem.getId());
                break;
            case 2:
                // Menu entries open their URL directly, so fragment stays null and the push below
                // is skipped.
                MainMenuItem menuItem = (MainMenuItem) mItems.get(position);
                ((ContainerActivity) mActivity).goToURL(menuItem.getUrl(), true);
                break;
            case 3:
                fragment = new AlphabeticalListFragment();
                RetailerCategory storeCategory = (RetailerCategory) mItems.get(position);
                // The target mirrors the label shown in the category cell: the STORE type gives
                // "stores", every other type gives "restaurants".
                if (RetailerTypeEnum.STORE.getLabel().equalsIgnoreCase(storeCategory.getType())) {
                    args.putString(StoreListFragment.TARGET, "stores");
                } else {
                    args.putString(StoreListFragment.TARGET, "restaurants");
                }
                // A null items list is replaced on the category object itself with an empty one
                // before the category is wrapped in a RetailerCategoryParcelable for the bundle.
                if (storeCategory.getItems() == null) {
                    storeCategory.setItems(new ArrayList<>());
                }
                args.putParcelable("CATEGORY_KEY", new RetailerCategoryParcelable(storeCategory));
                break;
        }

        if (fragment != null) {
            fragment.setArguments(args);
            ((ContainerActivity) mActivity).changeMainFragment(fragment, true, true);
        }

    }

    /**
     * Sends one place string, trying in turn the redirection listener, the map fragment already on
     * screen, and finally a new map fragment opened with the place under MAP_PLACE_KEY. An empty
     * place does nothing.
     */
    private void goToPlanWithStore(String map_place) {
        if (!Utils.isStringEmpty(map_place)) {
            if (redirectionListener != null) {
                redirectionListener.redirectToPlace(map_place);
            } else if (mActivity instanceof ContainerActivity && ((ContainerActivity) mActivity).getCurrentFragment() instanceof VMEContainerFragment) {

                ((VMEContainerFragment) ((ContainerActivity) mActivity).getCurrentFragment()).colorPlaces(map_place);
            } else {
                VMEContainerFragment fragment = new VMEContainerFragment();
                Bundle bundle = new Bundle();
                bundle.putString("MAP_PLACE_KEY", map_place);
                fragment.setArguments(bundle);

                // This branch casts mContext, not mActivity, so the context passed to the
                // constructor must itself be a ContainerActivity here; the null check after the
                // cast only covers a null context.
                ContainerActivity cActivity = (ContainerActivity) mContext;
                if (cActivity != null) {
                    cActivity.changeMainFragment(fragment, true, false);
                }
            }
        }
    }

    /**
     * Same three-way routing as goToPlanWithStore, but the place string is built from all of the
     * service's locations by StringUtils.getLocationString. A null service, or one without
     * locations, does nothing.
     */
    private void goToPlanWithService(CenterService service) {
        if (service != null && Utils.isNotEmptyList(service.getLocations())) {
            if (redirectionListener != null) {
                redirectionListener.redirectToPlace(StringUtils.getLocationString(service.getLocations()));
            } else if (mActivity instanceof ContainerActivity && ((ContainerActivity) mActivity).getCurrentFragment() instanceof VMEContainerFragment) {

                ((VMEContainerFragment) ((ContainerActivity) mActivity).getCurrentFragment()).colorPlaces(StringUtils.getLocationString(service.getLocations()));
            } else {
                VMEContainerFragment fragment = new VMEContainerFragment();
                Bundle bundle = new Bundle();
                bundle.putString("MAP_PLACE_KEY", StringUtils.getLocationString(service.getLocations()));
                fragment.setArguments(bundle);

                ContainerActivity cActivity = (ContainerActivity) mContext;
                if (cActivity != null) {
                    cActivity.changeMainFragment(fragment, true, false);
                }
            }
        }
    }
}
