/*
 * Shows an alphabetical, sectioned and filterable list of retailers for one target (stores,
 * restaurants or establishments) or for a single category, with loyalty touch points inserted
 * among the rows and queue data attached when the queue service is enabled. onCreate picks the
 * view model for the target and registers its observers, then reads the category arguments. Once
 * the layout is set, afterSetContentView binds the views and calls loadData, which chooses the
 * view-model load to start. Each retailer list the view model emits gets touch points inserted,
 * goes to the adapter, and is then passed to loadQueues, which fetches queue locations (and visits
 * when signed in) and pushes the same list again. Row clicks open a touch point's link or a store
 * detail screen.
 */
package com.pritalia.ui.fragment.stores;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;

import androidx.databinding.DataBindingUtil;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pritalia.Const;
import com.pritalia.R;
import com.pritalia.analytics.Analytics;
import com.pritalia.databinding.FragmentListAlphaBinding;
import com.pritalia.datas.Centre;
import com.pritalia.datas.bean.queue.LocationList;
import com.pritalia.datas.bean.queue.LocationsAndVisits;
import com.pritalia.datas.bean.queue.VisitResponseBody;
import com.pritalia.factory.JViewModelFactoryKt;
import com.pritalia.helper.Logger;
import com.pritalia.helper.QueueUtils;
import com.pritalia.helper.UBSharedPreferencesHelper;
import com.pritalia.ui.activity.ContainerActivity;
import com.pritalia.ui.adapter.AlphabeticStoreAdapter;
import com.pritalia.ui.fragment.common.PagerFragment;
import com.pritalia.ui.fragment.common.URContainerFragment;
import com.pritalia.ui.utils.StringUtils;
import com.pritalia.ui.viewmodel.RetailerListViewModel;
import com.prinedor.proxyclient.ProxyClient;
import com.prinedor.proxyclient.model.remote.CenterRetailer;
import com.prinedor.proxyclient.model.remote.RetailerCategory;
import com.prinedor.proxyclient.model.remote.RetailerCategoryParcelable;
import com.prinedor.proxyclient.model.remote.TouchPoints;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class AlphabeticalListFragment extends PagerFragment  {

    /**
     * Default for specialSection, which keeps this value when the target matches none of the three
     * known values.
     */
    private static final String NEW_STORE_SECTION_SCROLL = "";
    /**
     * Set from the CATEGORY_KEY argument or by the category observer; while non-null, loadData
     * scopes the list to this category.
     */
    private RetailerCategory mCategory;
    /**
     * One of "stores", "restaurants" or "establishment"; it selects the view model, the header
     * strings and the analytics screen name.
     */
    private String mTarget = "stores";
    private static Logger LOGGER = Logger.getLogger(AlphabeticalListFragment.class);
    /**
     * Header title handed to every view-model load call.
     */
    private String specialSection = NEW_STORE_SECTION_SCROLL;
    /**
     * Passed only to loadAllRetailersWithCustom, for signed-in users when the stores list is
     * personalized.
     */
    private String sectionTitlePersonalizedRetailers = "";
    /**
     * Makes the search-bar analytics fire once per view setup: set to true in afterSetContentView
     * and cleared on the first focus.
     */
    private Boolean filterFirstClick;
    private List<CenterRetailer> centerRetailers = new ArrayList<>();
    /**
     * Replaced, not merged, by each queue response in loadQueues.
     */
    private List<LocationList> queueLocations = new ArrayList<>();
    private List<VisitResponseBody> queueVisits = new ArrayList<>();

    @Override
    public int getMainLayoutId() {
        return R.layout.fragment_list_alpha;
    }

    @BindView(R.id.boutiques_list_lv)
    ListView listView;

    @BindView(R.id.refresh_layout)
    SwipeRefreshLayout refreshLayout;

    @BindView(R.id.list_filter)
    EditText listFilter;

    /**
     * Created in onCreate so the observers can feed it rows; it also does the text filtering.
     */
    private AlphabeticStoreAdapter mAdapter;

    private RetailerListViewModel viewModel;

    /**
     * Taken from the CATEGORY_ID argument; loadData uses it only when no category object is known,
     * and then fetches the category first.
     */
    private String categoryId = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null){
            // The target falls back to "stores" when the argument is absent.
            mTarget = getArguments().getString(StoreListFragment.TARGET, "stores");
        }

        // The adapter starts empty; its rows come only from the retailer LiveData.
        mAdapter = new AlphabeticStoreAdapter(getActivity(), (ContainerActivity) getActivity(), new ArrayList<>());

        // For each known target this picks the view-model type and the new-section header. For
        // stores and restaurants it also writes the matching stored "new_..." flag to false.
        if (mCategory == null) {
            if (mTarget.equals("restaurants")) {
                specialSection = getString("restaurants_header_list_new");
                viewModel = JViewModelFactoryKt.getRetailerViewModel(this, RetailerTypeEnum.RESTAURANT.getLabel());
                UBSharedPreferencesHelper.putBoolean("new_restaurants_flag", false);
            } else if (mTarget.equals("stores")) {
                specialSection = getString("stores_header_list_new");
                viewModel = JViewModelFactoryKt.getRetailerViewModel(this, RetailerTypeEnum.STORE.getLabel());
                UBSharedPreferencesHelper.putBoolean("new_stores_flag", false);
            } else if (mTarget.equals("establishment")) {
                specialSection = getString("establishments_header_list_new");
                viewModel = JViewModelFactoryKt.getRetailerViewModel(this, RetailerTypeEnum.ESTABLISHMENT.getLabel());
            }
            sectionTitlePersonalizedRetailers = getString("stores.personalized.title");
        }

        // The touch points are inserted into the emitted list in place before the adapter sees it.
        // loadQueues later sets queue fields on these same objects, so the rows are shown once
        // without queue data and again with it.
        viewModel.getRetailerAllListLiveData().observe(this, retailers -> {
            addTouchPointSection(retailers, viewModel.getTouchPointsOffset());
            mAdapter.updateDatas(retailers);
            loadQueues(retailers);
            removeLoader();
            refreshLayout.setRefreshing(false);
        });
        // Second step of the CATEGORY_ID path: the fetched category is stored, shown in the action
        // bar, and then its retailers are loaded.
        viewModel.getRetailerCategoryLiveData().observe(this, retailerCategory -> {
            mCategory = retailerCategory;
            ContainerActivity activity = ((ContainerActivity) getActivity());
            activity.setActionBarTitle(StringUtils.filterHtml(retailerCategory.getName()));
            viewModel.loadAllRetailers(specialSection,retailerCategory.getId(), false);
        });

        // Any status change removes the loader, so an error state does not leave the spinner
        // showing.
        viewModel.getStatus()
                .observe(this, state -> {
                    removeLoader();
                });

        if (getArguments() != null) {
            // Each argument is removed once read, so a later onCreate with the same bundle does
            // not apply it again.
            if (getArguments().get("CATEGORY_KEY") != null) {
                RetailerCategoryParcelable category = getArguments().getParcelable("CATEGORY_KEY");
                mCategory = category.getRetailerCategory();
                getArguments().remove("CATEGORY_KEY");
                ContainerActivity activity = (ContainerActivity) getActivity();
                activity.setActionBarTitle(StringUtils.filterHtml(mCategory.getName()));
            }
            if (getArguments().get("CATEGORY_ID") != null) {
                categoryId = getArguments().getString("CATEGORY_ID");
                getArguments().remove("CATEGORY_ID");
            }


        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    /**
     * A category's list is titled by its category; a page of the stores or restaurants pager by
     * the pager's screen.
     */
    @Override
    public String getTitle(Context context) {
        return mCategory != null ? StringUtils.filterHtml(mCategory.getName()) : super.getTitle(context);
    }

    /**
     * Asked by the pager before onCreate has run, so the target is read from the arguments.
     */
    @Override
    public String getPagerTitle(Context context) {
        switch (getArguments() != null ? getArguments().getString(StoreListFragment.TARGET, "stores") : mTarget) {
            case "restaurants":
                return getString("restaurant_menu_restaurants");
            case "establishment":
            case "stores":
                return getString("stores_menu_stores");
        }
        // Reached for any target not matched above.
        return getString("stores_menu_stores");
    }

    FragmentListAlphaBinding fragmentBinding;

    @Override
    protected void afterSetContentView() {
        View view = getMainLayout();

        // Bind the views
        ButterKnife.bind(this, view);
        // The same root view is bound by data binding after ButterKnife has filled the annotated
        // fields.
        fragmentBinding = DataBindingUtil.bind(view);
        refreshLayout.setColorSchemeResources(Const.REFRESH_LAYOUT_COLORS);

        listView.setAdapter(mAdapter);

        filterFirstClick = true;

        // The first load shows the full-screen loader. Pull-to-refresh passes true, so only the
        // swipe spinner shows.
        loadData(false);

        refreshLayout.setOnRefreshListener(() -> {
            loadData(true);
        });
        listFilter.setHint(getString("stores.menu.search.placeholder"));


        // Only the first focus sets the screen name and logs the search-bar click; later focuses
        // are not logged until the view is set up again.
        listFilter.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus && filterFirstClick) {
                filterFirstClick = false;
                setScreenName();
                Analytics.getInstance(getContext()).clickOldSearchBar();
            }
        });

        listFilter.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every edit re-filters the adapter with the full current text.
                mAdapter.filter(s.toString());
            }
        });

        // The position counts touch-point rows too, so it is resolved through the list view rather
        // than the retailer data.
        listView.setOnItemClickListener((parent, view1, position, id) -> {
            openItemPage(position);
        });
    }

    private void setScreenName(){
        // Establishments report under the stores screen name; an unknown target sets no screen
        // name.
        switch (mTarget) {
            case "stores":
                Analytics.getInstance(getContext()).setScreenName("stores/all");
                break;
            case "restaurants":
                Analytics.getInstance(getContext()).setScreenName("restaurants/all");
                break;
            case "establishment":
                Analytics.getInstance(getContext()).setScreenName("stores/all");
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Redraws the current rows on return without reloading any data.
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Chooses one of three loads. If a category object is known, its retailers are loaded. If only
     * an id is known, the category is fetched and its observer loads the retailers. Otherwise the
     * whole list is loaded: with a personalized section for signed-in users when the centre has a
     * fid, the app configuration exists and stores-list personalization is on; with the third
     * argument true for signed-out users in that case; and with it false in every other case.
     */
    private void loadData(boolean forceReload){
        if (!forceReload) {
            // A forced reload skips the loader because the swipe spinner is already showing.
            showLoader();
        }
        if (mCategory != null) {
            viewModel.loadAllRetailers(specialSection, mCategory.getId(), false);
        } else if ( categoryId != null) {
            viewModel.getRetailerCategoryById(categoryId);
        } else {
            // The configuration null check must come first, since getPersonalization is called on
            // its result.
            if (Centre.getInstance().hasFid() && ProxyClient.INSTANCE.getAppConfiguration() != null
                    && ProxyClient.INSTANCE.getAppConfiguration().getPersonalization().getStoresList()) {
                if(ContainerActivity.isUserConnected()) {
                    viewModel.loadAllRetailersWithCustom(specialSection, sectionTitlePersonalizedRetailers,null, false);
                } else {
                    viewModel.loadAllRetailers(specialSection, null, true);
                }
            } else {
                viewModel.loadAllRetailers(specialSection,null, false);
            }
        }
    }

    private void loadQueues(List<CenterRetailer> retailers){
        // When the queue service is off, no request is made and the rows keep whatever queue
        // fields they already have.
        if (!QueueUtils.isQueueServiceEnabled()){
            return;
        }
        Observable<List<LocationList>> locationsObs = mDataManager.getAllQueueLocations();

        // Signed-in path: visits and locations are zipped. Each source's error is logged with the
        // customer id and email and replaced by an empty list, so the zip can still emit one
        // combined result.
        if (ContainerActivity.isUserConnected()){
            Observable<List<VisitResponseBody>> visitsObs = mDataManager.getCustomerVisits(ContainerActivity.getUser().getCustomerId(), null)
                    .onErrorReturn(throwable -> {
                        mServiceProxy.sendLogs("queue_visits_customer", QueueUtils.getErrorResponse(throwable).getMessage(), ContainerActivity.getUser().getCustomerId(), ContainerActivity.getUser().getEmail());
                        return new ArrayList<>();
                    });

            Observable<LocationsAndVisits> obs =  Observable.zip(visitsObs, locationsObs.onErrorReturn(throwable -> {
                        mServiceProxy.sendLogs("queue_locations_list", QueueUtils.getErrorResponse(throwable).getMessage(), ContainerActivity.getUser().getCustomerId(), ContainerActivity.getUser().getEmail());
                        return new ArrayList<>();
                    }), (v, l) ->
                            new LocationsAndVisits(v, l)
            );

            // The requests run on a new thread, and results are delivered on the main thread
            // because they update the adapter.
            obs.subscribeOn(Schedulers.newThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<LocationsAndVisits>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {
                            System.err.println(e.getLocalizedMessage());
                        }

                        @Override
                        public void onNext(LocationsAndVisits locationsAndVisits) {
                            queueLocations = locationsAndVisits.getLocations();
                            queueVisits = locationsAndVisits.getVisits();
                            // Each retailer gets the queue status and the visit matched by its
                            // wait-while id, and the same list object is then pushed to the
                            // adapter again.
                            for (CenterRetailer retailer:
                                    retailers) {
                                retailer.setQueueStatus(QueueUtils.getQueueFromList(queueLocations, retailer.getWaitWhileId()));

                                retailer.setQueueVisit(QueueUtils.getVisitFromList(queueVisits, retailer.getWaitWhileId()));
                            }
                            mAdapter.updateDatas(retailers);
                        }
                    });
        } else {
            // Signed-out path: only locations are fetched, subscribed without explicit schedulers.
            // An error is only logged and leaves the list as it was.
            locationsObs.subscribe(new Subscriber<List<LocationList>>() {
                @Override
                public void onCompleted() {

                }

                @Override
                public void onError(Throwable e) {
                    mServiceProxy.sendLogs("queue_locations_list", QueueUtils.getErrorResponse(e).getMessage());
                }

                @Override
                public void onNext(List<LocationList> locationList) {
                    queueLocations = locationList;
                    for (CenterRetailer retailer:
                            retailers) {
                        retailer.setQueueStatus(QueueUtils.getQueueFromList(locationList, retailer.getWaitWhileId()));
                    }
                    mAdapter.updateDatas(retailers);
                }
            });
        }
    }

    /**
     * Inserts loyalty touch points into the retailer list at their one-based positions, shifted by
     * the view model's offset. Each insert grows the list, so later positions count earlier touch
     * points. Example: position 3 and offset 2 give index 4; on a 10-row list the touch point goes
     * in at index 4 and takes the section of the row at index 3.
     */
    private void addTouchPointSection(List<CenterRetailer> retailers, int touchPointsOffset) {

        if (ProxyClient.INSTANCE.getLoyaltyConfig() != null && ProxyClient.INSTANCE.getLoyaltyConfig().getTouchPoints() != null) {
            List<TouchPoints> touchPointsList = ProxyClient.INSTANCE.getLoyaltyConfig().getTouchPoints();
            int position;
            for (TouchPoints touchPoint : touchPointsList) {
                // Converts the one-based position to an index, then adds the offset.
                position = (touchPoint.getPosition() -1) + touchPointsOffset;

                // Stops at the first touch point that falls past the end of the list; any later
                // ones are dropped too. An index equal to size appends at the end. At index 0 the
                // touch point takes the section of the row it goes before; an empty list has none.
                if (position > retailers.size() || retailers.isEmpty()) {
                    return;
                }
                // Copying the section name and scroll value from the preceding row keeps the touch
                // point under that row's section.
                touchPoint.setSectionName(retailers.get(Math.max(position -1, 0)).getSectionName());
                touchPoint.setSectionScrolled(retailers.get(Math.max(position -1, 0)).getSectionScrolled());
                retailers.add(position, touchPoint);
            }
        }
    }

    /**
     * A touch point opens a URL chosen by user state: the premium link when the user is premium
     * and that link is set, otherwise the connected link, and the not-connected link when signed
     * out. A retailer opens StoreDetailFragment with its id and the current target.
     */
    private void openItemPage(int position) {

        Object obj = listView.getItemAtPosition(position);
        if (obj != null && obj instanceof TouchPoints) {
            setScreenName();
            TouchPoints touchPoint = (TouchPoints) obj;
            Bundle data = new Bundle();
            data.putBoolean("ORIGIN_IN_APP", false);

            Analytics.getInstance(getActivity()).clickOnTouchPoint(touchPoint.getType());

            if(ContainerActivity.isUserConnected()) {
                if(ContainerActivity.getUser().isPremium() && touchPoint.getLinkConnectedPremium() != null) {
                    ((ContainerActivity)getActivity()).goToURL(touchPoint.getLinkConnectedPremium(), true, data);
                } else {
                    ((ContainerActivity)getActivity()).goToURL(touchPoint.getLinkConnected(), true, data);
                }
            } else {
                ((ContainerActivity)getActivity()).goToURL(touchPoint.getLinkNotConnected(), true, data);
            }
        } else if (obj != null && obj instanceof CenterRetailer) {
            CenterRetailer retailer = (CenterRetailer) obj;

            URContainerFragment fragment = new StoreDetailFragment();
            Bundle data = new Bundle();
            data.putString("STORE_ID", retailer.getId());
            data.putString(StoreListFragment.TARGET, mTarget);
            fragment.setArguments(data);

            ((ContainerActivity)getActivity()).changeMainFragment(fragment, true, true);

            String screenName;
            // Personalized retailers also log a click, with a sticker name built from the generic
            // name.
            if (retailer.isCustom()){
                screenName = "stores";
                String stickerName = retailer.getGenericName() + "/sticker";
                Analytics.getInstance(getContext()).clickOnPersonalized("Personalized_stores", stickerName, screenName);
            }
        }
    }
}
