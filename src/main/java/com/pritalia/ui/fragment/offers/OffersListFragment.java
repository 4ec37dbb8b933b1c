/*
 * Shows a centre's offer operations in a list that can be filtered by store category, with an
 * empty state and a sign-in prompt block. onCreate builds the adapter and view model and
 * subscribes to the view model's offers. afterSetContentView binds the views and wires the
 * spinner, the refresh gesture and the prompt block. Each onResume and each swipe calls
 * loadOffers, which clears the list, shows the loader and asks the view model to reload. The
 * observer then builds the categories on first use, stores the operations and runs
 * filterOperations, which calls applyFilter and then displayOffers. The operations, filtered list,
 * categories and selection map are shared across these steps.
 */
package com.pritalia.ui.fragment.offers;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pritalia.Const;
import com.pritalia.R;
import com.pritalia.analytics.Analytics;
import com.pritalia.databinding.FragmentOffersListBinding;
import com.pritalia.databinding.PersonalizedUnloggedBlockBinding;
import com.pritalia.datas.Centre;
import com.pritalia.helper.Logger;
import com.pritalia.helper.Utils;
import com.pritalia.ui.activity.ContainerActivity;
import com.pritalia.ui.activity.LoyaltyActivity;
import com.pritalia.ui.adapter.OfferAdapter;
import com.pritalia.ui.component.MultiSpinner;
import com.pritalia.ui.component.OfferMultiSpinner;
import com.pritalia.ui.fragment.common.URContainerFragment;
import com.pritalia.ui.utils.StringUtils;
import com.pritalia.ui.viewmodel.OffersViewModel;
import com.prinedor.proxyclient.ProxyClient;
import com.prinedor.proxyclient.model.remote.CenterOffer;
import com.prinedor.proxyclient.model.remote.CenterOffersOperation;
import com.prinedor.proxyclient.model.remote.GenericCategory;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OffersListFragment extends URContainerFragment {
    private static final Logger LOGGER = Logger.getLogger(OffersListFragment.class);

    /** List of the offers */
    private List<CenterOffersOperation> mOperationsList;
    /** List of the filtered offers */
    private List<CenterOffersOperation> mFilteredOperationsList = new ArrayList<>();
    /** List of the possible filters */
    private List<GenericCategory> mFilterCategories = new ArrayList<>();
    /** List of the filters that are currently selected */
    private Map<String, Boolean> mSelectedFilters = new HashMap<>();

    /**
     * Created in onCreate, so it already exists when afterSetContentView registers its data
     * observer and sets its options.
     */
    private OfferAdapter mOfferAdapter;

    @BindView(R.id.refresh_layout)
    SwipeRefreshLayout swipeRefreshLayout;

    @BindView(R.id.offers_recyclerview)
    RecyclerView recyclerView;

    @BindView(R.id.emptyview_all)
    View emptyViewAll;

    @BindView(R.id.emptyview_favorite)
    View emptyViewFavorites;

    @BindView(R.id.fragment_offers_list_multi_spinner)
    OfferMultiSpinner mMultiSpinner;

    @BindView(R.id.multi_spinnerLayout)
    LinearLayout multiSpinnerLayout;

    @BindView(R.id.no_offers)
    TextView noOffers;

    @BindView(R.id.favorite_offers)
    TextView favoriteOffers;

    /**
     * view stub for the block login or connect
     */
    private View stub;

    FragmentOffersListBinding fragmentOffersListBinding;
    /**
     * Read from the OFFER_HIDE_LOCATION argument, which defaults to false, and passed to the
     * adapter's setFromMap.
     */
    private boolean hideLocationButton;

    private OffersViewModel offersViewModel;

    /**
     * Makes showTutorials("offers") run once per fragment instance, even if its view is created
     * again.
     */
    private boolean tutoShown = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        setHasOptionsMenu(true);
        // The host activity must be a ContainerActivity, because the cast fails for any other
        // host.
        mOfferAdapter = new OfferAdapter((ContainerActivity) getActivity());
        super.onCreate(savedInstanceState);


        // Scoped to this fragment, so the same view model and its LiveData are returned for this
        // fragment's lifetime.
        offersViewModel = ViewModelProviders.of(this).get(OffersViewModel.class);
        initObserver();
    }

    private void initObserver() {
        // The lambda parameter shadows the field, so the field is assigned explicitly through this
        // below.
        Observer<List<CenterOffersOperation>> loadObserver = mOperationsList -> {

            // Every delivery ends loading, whether it came from onResume or a swipe, so both the
            // loader and the refresh spinner are cleared here.
            removeLoader();
            swipeRefreshLayout.setRefreshing(false);
            //Create all the possible filters, the first time
            loadFilter(mOperationsList);

            this.mOperationsList = mOperationsList;
            //then display only the filtered offers
            filterOperations();
        };

        offersViewModel.offersOperationLiveData.observe(this,loadObserver);
    }

    @Override
    public void onResume() {
        super.onResume();
        //reload offers in case user connection state has changed
        if (!ContainerActivity.isUserConnected()) {
            mOfferAdapter.notifyDataSetChanged();
        }

        // Each resume, including the first, reloads the offers.
        loadOffers(false);
        if (stub != null) {
            // The sign-in block shows only for a disconnected user in a centre that has a fid,
            // when the app configuration exists and enables the personalized offers list;
            // otherwise it is hidden.
            if (!ContainerActivity.isUserConnected() && Centre.getInstance().hasFid() && ProxyClient.INSTANCE.getAppConfiguration() != null && ProxyClient.INSTANCE.getAppConfiguration().getPersonalization().getOffersList()) {
                stub.setVisibility(View.VISIBLE);
            } else {
                stub.setVisibility(View.GONE);
            }
        }
    }

    @Override
    protected void afterSetContentView() {
        View view = getMainLayout();
        ButterKnife.bind(this, view);
        fragmentOffersListBinding = DataBindingUtil.bind(view);

        if (fragmentOffersListBinding != null) {
            // The inflate listener must be set before the inflate() call below, or the CTA click
            // handlers would never be attached.
            fragmentOffersListBinding.stubOfferPersonalizedBlock.getViewStub().setOnInflateListener((viewStub, view1) -> {
                PersonalizedUnloggedBlockBinding binding = DataBindingUtil.bind(view1);

                binding.setStore(false);

                // underline CTA
                binding.personalizedNotLoggedCtaRegister.setPaintFlags(binding.personalizedNotLoggedCtaRegister.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);


                // The login CTA opens LoyaltyActivity from the activity, so the activity receives
                // the LOGIN_REQUEST result, not this fragment.
                binding.personalizedNotLoggedCtaConnection.setOnClickListener(v -> {
                    Intent intent = new Intent(getActivity(), LoyaltyActivity.class);
                    intent.putExtra("prehomeReason", "prehomeLogin");
                    if (getActivity() != null) {
                        // The result goes to the activity, with LOGIN_REQUEST for login and
                        // REGISTER_REQUEST for register.
                        getActivity().startActivityForResult(intent, ContainerActivity.LOGIN_REQUEST);
                        getActivity().overridePendingTransition(R.anim.slide_up, R.anim.hold);
                        Analytics.getInstance(getContext()).clickOnPersonalized("Login", "offers", "offers");

                    }
                });

                // The register CTA also tags the origin as fromOffer and uses REGISTER_REQUEST, so
                // the activity can tell the two results apart.
                binding.personalizedNotLoggedCtaRegister.setOnClickListener(v -> {
                    Intent intent = new Intent(getActivity(), LoyaltyActivity.class);
                    intent.putExtra("prehomeReason", "prehomeRegister");
                    intent.putExtra("ORIGIN", "fromOffer");
                    if (getActivity() != null) {
                        getActivity().startActivityForResult(intent, ContainerActivity.REGISTER_REQUEST);
                        getActivity().overridePendingTransition(R.anim.slide_up, R.anim.hold);
                        Analytics.getInstance(getContext()).clickOnPersonalized("Login", "offers", "offers");

                    }
                });


            });

            // A ViewStub can be inflated only once, so it is inflated only while the binding
            // reports it has not been yet.
            if (!fragmentOffersListBinding.stubOfferPersonalizedBlock.isInflated()) {
                stub = fragmentOffersListBinding.stubOfferPersonalizedBlock.getViewStub().inflate();
            }

        }


        noOffers.setText(getString("offers.no.offers"));
        favoriteOffers.setText(getString("offers.empty.favorite.offers"));

        Bundle arguments = getArguments();
        if (arguments != null) {
            hideLocationButton = arguments.getBoolean("OFFER_HIDE_LOCATION");
        }

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(linearLayoutManager);

        // Spinner open and close events are reported to analytics only; they do not change the
        // list.
        mMultiSpinner.setStatusListener(new MultiSpinner.StatusListener() {
            @Override
            public void onSpinnerOpened() {
                Analytics.getInstance(getContext()).screenView("offers/filters", "offers");
            }

            @Override
            public void onSpinnerClosed(List<String> selected) {
                // Builds an analytics path from the selection: ["Food", null, "Fashion"] gives
                // "Food_all_Fashion_", and the trailing underscore is cut to "Food_all_Fashion".
                // An empty selection leaves "" and reports "offers/filtered/".
                String filter = "";

                for (String select : selected) {
                    filter += (select != null ? select : "all") + "_";
                }

                if (StringUtils.isNotEmpty(filter)) {
                    filter = filter.substring(0, filter.length() - 1);
                }
                Analytics.getInstance(getContext()).screenView("offers/filtered/" + filter, "offers");
            }
        });

        // A new spinner selection replaces the selection map, refilters, and scrolls back to the
        // first row.
        mMultiSpinner.setListener(selected -> {
            mSelectedFilters = selected;

            filterOperations();

            linearLayoutManager.scrollToPosition(0);
        });

        // Only removals are watched: when removing items leaves the adapter with no rows, the
        // empty view replaces the list.
        RecyclerView.AdapterDataObserver adapterDataObserver = new RecyclerView.AdapterDataObserver() {
            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                super.onItemRangeRemoved(positionStart, itemCount);

                //Verify if adapter is empty. If so, display the EmptyView
                if (mOfferAdapter.getItemCount() == 0) {
                    showEmptyView();
                }
            }
        };
        // To display or hide EmptyView
        mOfferAdapter.registerAdapterDataObserver(adapterDataObserver);

        mOfferAdapter.setFromMap(hideLocationButton);
        mOfferAdapter.notifyDataSetChanged();
        recyclerView.setHasFixedSize(true);

        // The refresh gesture runs the same loadOffers path as onResume, and the observer stops
        // the spinner when data arrives.
        swipeRefreshLayout.setColorSchemeResources(Const.REFRESH_LAYOUT_COLORS);
        swipeRefreshLayout.setOnRefreshListener(() -> {
            // send request to server
            loadOffers(true);
        });

        // Checked here, not in onCreate, because this runs once the layout exists.
        if(!tutoShown){
            tutoShown = true;
            showTutorials("offers");
        }

        // Tapping anywhere on the surrounding layout opens the spinner, as if the spinner itself
        // were tapped.
        multiSpinnerLayout.setOnClickListener(v -> mMultiSpinner.performClick());
    }

    @Override
    public String getTitle(Context context) {
        return getString("menu_offers");
    }

    @SuppressLint("CheckResult")
    private void loadOffers(boolean isSwipeToRefresh) {

        showLoader();

        // The old rows are cleared at once, so stale offers don't stay on screen while the new
        // load is in progress.
        mOfferAdapter.clear();

        Analytics.getInstance(getContext()).screenView("offers/all", "offers");

        // Personalized offers are requested only for a connected user when the app configuration
        // enables the personalized offers list; every other case loads the standard operations.
        if (ContainerActivity.isUserConnected() && ProxyClient.INSTANCE.getAppConfiguration() != null &&
            ProxyClient.INSTANCE.getAppConfiguration().getPersonalization().getOffersList()) {

            offersViewModel.loadOffersOperationsWithCustom();

        } else {

            offersViewModel.loadOffersOperations();
        }

    }

    private void displayOffers() {
        // The choice uses the unfiltered list, so when offers exist but no category matches,
        // showList runs with an empty filtered list and the spinner stays visible to change the
        // filter.
        if (mOperationsList != null && mOperationsList.size() > 0) {
            showList();
        } else {
            showEmptyView();
        }
    }

    public void showList() {
        recyclerView.setVisibility(View.VISIBLE);
        mMultiSpinner.setVisibility(View.VISIBLE);
        emptyViewAll.setVisibility(View.GONE);
        emptyViewFavorites.setVisibility(View.GONE);
        // The adapter gets the filtered operations, never the full list.
        mOfferAdapter.setOperations(mFilteredOperationsList);
        recyclerView.setAdapter(mOfferAdapter);
    }

    public void showEmptyView() {
        recyclerView.setVisibility(View.GONE);
        mMultiSpinner.setVisibility(View.GONE);
        emptyViewAll.setVisibility(View.VISIBLE);
        // The favorites empty view is hidden in both states; only emptyViewAll is ever shown.
        emptyViewFavorites.setVisibility(View.GONE);

    }

    private void loadFilter(List<CenterOffersOperation> operationList) {

        // add all the filters that are possible according to the set of offers
        // and load them into the filter
        if (mFilterCategories.size() == 0) {
            for (CenterOffersOperation operation : operationList) {
                List<CenterOffer> offerList = operation.getItems();
                for (CenterOffer offer : offerList) {
                    for (GenericCategory category : offer.getStore().getCategories()) {
                        // Duplicates are skipped by contains, so two categories count as the same
                        // when GenericCategory equality says so.
                        if (!mFilterCategories.contains(category)) {
                            mFilterCategories.add(category);
                        }
                    }
                }
            }
            GenericCategory all = new GenericCategory(getString("label_filter_all"));
            //we want 'All' to be displayed first in the list
            if (!mFilterCategories.contains(all)) {
                // "All" must be at index 0: applyFilter uses the first category as the "no
                // filtering" entry and as the default selection.
                mFilterCategories.add(0,all);
            }
        }

    }

    /**
     * filter the offers based on the selected filters
     */
    private void filterOperations() {

        //filter the offers...
        mFilteredOperationsList = applyFilter(mOperationsList);

        //...and load them into the recycler view
        displayOffers();
    }

    /**
     * apply the selected filter to the set of offers
     * @param aList the operations to filter
     */
    private List<CenterOffersOperation> applyFilter(List<CenterOffersOperation> aList) {

        //get the current selections
        if (mMultiSpinner.getSelected().size() > 0)
            mSelectedFilters = mMultiSpinner.getSelected();
        // Despite its name, this becomes true when "All" is selected, and that makes the method
        // return the list unfiltered.
        boolean isFiltered = false;

        //if there's no selection, then we select 'All'
        if (mSelectedFilters.size() == 0) {
            // An empty selection defaults to the first category, which is "All" once loadFilter
            // has run, so a fresh list starts unfiltered.
            if (mFilterCategories != null &&  Utils.isNotEmptyList(mFilterCategories))
                mSelectedFilters.put(mFilterCategories.get(0).getName(), true);
        }

        //re-load the filters with the selected choice
        mMultiSpinner.updateItems(mFilterCategories, mSelectedFilters);

        // if the 'All' filter is selected, we don't do anything
        if (mFilterCategories.size() > 0 && mSelectedFilters.containsKey(mFilterCategories.get(0).getName()) && mSelectedFilters != null && mFilterCategories != null && mFilterCategories.size() > 0 && mSelectedFilters.get(mFilterCategories.get(0).getName())) {
            isFiltered = true;
        }
        // Filtering runs only when "All" is absent or mapped to false and at least one selection
        // exists. Otherwise the input list is returned.
        if (!isFiltered && mSelectedFilters.size() != 0) {

            // An offer is kept when any category of its store has a name that is a selected key
            // mapped to true. For example, with {Food:true, Fashion:false}, a store in [Fashion,
            // Food] is kept and a store in [Fashion] is dropped.
            List<CenterOffersOperation> outputOperationList = new ArrayList<>();
            for (CenterOffersOperation lOperation : aList) {
                List<CenterOffer> offerList = new ArrayList<>();
                for (CenterOffer lOffer : lOperation.getItems()) {

                    // for each store, verify that a category is selected by
                    // the filter
                    for (GenericCategory lCategory : lOffer.getStore().getCategories()) {

                        for (Map.Entry<String, Boolean> lSelection : mSelectedFilters.entrySet()) {

                            if (lCategory.getName().equals(lSelection.getKey())) {
                                // if the category is selected but
                                // offer isn't in the output list, we add it
                                if (!offerList.contains(lOffer) && lSelection.getValue()) {
                                    offerList.add(lOffer);
                                }
                            }
                        }
                    }
                }
                // if we have at least one offer for the operation
                if (offerList.size() > 0) {
                    // we add the operation to the output list and fill the new
                    // operation's offers with the selection
                    CenterOffersOperation cop = new CenterOffersOperation(lOperation);
                    // The matching offers are set on a new operation built from the original, not
                    // on the original operation itself.
                    cop.setItems(offerList);
                    // Operations with no matching offer are left out of the output altogether.
                    outputOperationList.add(cop);
                }
            }
            return outputOperationList;
        } else {
            // A null input gives a new empty list; otherwise the caller gets the same list
            // instance it passed in.
            return aList == null ? new ArrayList<>() : aList;
        }
    }

    @Override
    public int getMainLayoutId() {
        // The layout must contain every view id bound by the fields above, since all of them are
        // required lookups.
        return R.layout.fragment_offers_list;
    }
}
