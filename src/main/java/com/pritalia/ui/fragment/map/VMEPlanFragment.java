/*
 * Shows an indoor map and keeps one shared set of place ids in mPlaceIds, filled from the
 * MAP_PLACE_KEY argument in onCreate and replaced by colorPlaces. onCreate starts loading offers,
 * the search list and the map links, and optionally positioning, while afterSetContentView binds
 * the layout's stubs and loads the map. When the map reports mapDidLoad, the fragment either
 * locates the ids or, when there are none, shows a searchable list of linked places and starts
 * smart parking, whose state lives in the smartParkPreferences file. The flags mMapLoaded,
 * mPlaceLocated and mPick decide which of the list, the place panel, the route sheet and the
 * parking overlays are visible.
 */
package com.pritalia.ui.fragment.map;

import android.content.Context;
import android.content.SharedPreferences;
import android.location.Location;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.util.Consumer;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pritalia.R;
import com.pritalia.databinding.FragmentVmePlanBinding;
import com.pritalia.databinding.FragmentVmeWestfieldPlanBinding;
import com.pritalia.databinding.SmartparkConfirmationBinding;
import com.pritalia.databinding.SmartparkNoEmplacementBinding;
import com.pritalia.databinding.SmartparkOverlayBinding;
import com.pritalia.databinding.SmartparkTutorialOverlayBinding;
import com.pritalia.databinding.VmeNavigationViewBinding;
import com.pritalia.service.telmeno.INaoServiceProvider;
import com.pritalia.service.telmeno.NaoServiceProvider;
import com.pritalia.ui.activity.ContainerActivity;
import com.pritalia.ui.component.MapFilterItemView;
import com.pritalia.ui.component.SmartMapOfferView;
import com.pritalia.ui.fragment.common.URFragment;
import com.pritalia.ui.model.SearchListMap;
import com.pritalia.ui.utils.ImageUtils;
import com.pritalia.ui.utils.MapUtils;
import com.pritalia.ui.utils.StringUtils;
import com.pritalia.ui.viewmodel.OffersViewModel;
import com.pritalia.ui.viewmodel.SearchViewModel;
import com.prinedor.proxyclient.ProxyClient;
import com.prinedor.proxyclient.model.remote.Artwork;
import com.prinedor.proxyclient.model.remote.CenterOffer;
import com.prinedor.proxyclient.model.remote.CenterOffersOperation;
import com.prinedor.proxyclient.model.remote.CenterRetailer;
import com.prinedor.proxyclient.model.remote.CenterService;
import com.prinedor.proxyclient.model.remote.Features;
import com.prinedor.proxyclient.model.remote.map.CenterMapLink;
import com.renlevex.visiomoveessential.VMEMapView;
import com.renlevex.visiomoveessential.model.VMEFloor;
import com.telmeno.naosdk.api.external.NaoAlert;
import com.telmeno.naosdk.api.external.TNAOFIXSTATUS;
import com.telmeno.sample.service.PSController;

import org.json.JSONArray;
import org.json.JSONObject;

import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

/**
 * The indoor map (fragment_vme_plan, or fragment_vme_westfield_plan when the configuration's isWestfield is set) with
 * the places to show: those of the MAP_PLACE_KEY argument, then of colorPlaces. Without places, it
 * lists the places on the map (apps/locations) to pick one, and runs smart parking: the
 * confirmation of the car's place found by the parking detection, the car on the map, or once a
 * session the smart parking presentation. The place panel under the map names the places and
 * lists the centre's offers there; its button sets up a route to them. With positioning on, the
 * user's position comes from NaoServiceProvider.
 */
public class VMEPlanFragment extends URFragment implements VMEMapView.VMEMapListener, INaoServiceProvider {

    /**
     * Smart parking preference keys: the suggested position is a place waiting for the user to
     * confirm it, and the saved position is the confirmed one, whose presence makes startSmartPark
     * show the car.
     */
    private static final String SUGGESTED_POSITION = "smartparkSuggestedPosition";
    private static final String SAVED_POSITION = "smartparkSavedPosition";
    /**
     * A suggested position with this value counts as no suggestion in startSmartPark.
     */
    private static final String UNKNOWN_POSITION = "unknown";

    /** What a place picked in the list is for. */
    private enum Pick {SHOW, CAR}

    /**
     * The ids currently asked for, read by locatePlaces, showPlaceInfo and openRouteSetup; an
     * empty list means the map shows the place list instead.
     */
    private final List<String> mPlaceIds = new ArrayList<>();
    /**
     * Null until OffersViewModel delivers; showPlaceInfo treats null as no offers.
     */
    private List<CenterOffersOperation> mOperations;
    /**
     * Set in onCreate, before getMainLayoutId reads it to choose the layout; it also picks the
     * navigation style and the car pin.
     */
    private boolean mIsWestfield;
    /**
     * Holds the map places request so that onDestroy can dispose it.
     */
    private final CompositeDisposable mDisposables = new CompositeDisposable();
    /**
     * Null until SearchViewModel delivers; getMapPlaces returns an empty list while it is null.
     */
    private SearchListMap mSearchList;
    /**
     * Starts empty and stays empty if the request fails, so getMapPlaces links nothing until the
     * links arrive.
     */
    private List<CenterMapLink> mLinks = Collections.emptyList();
    /**
     * Smart parking state (saved and suggested positions, parking name and spot, parked time),
     * opened in onCreate.
     */
    private SharedPreferences mSmartPark;

    private VMEMapView mMapView;
    /**
     * True from mapDidLoad until the next afterSetContentView; colorPlaces and onLocationChanged
     * touch the map only while it is set, and showPlaceList shows nothing before it.
     */
    private boolean mMapLoaded;
    /**
     * Result of the last locatePlaces; it gates the place panel, the route sheet and the place
     * list.
     */
    private boolean mPlaceLocated;
    /**
     * The five stubs come from whichever binding afterSetContentView used, and show inflates each
     * one only on first use.
     */
    private ViewStubProxy mFilterStub;
    private ViewStubProxy mOverlayStub;
    private ViewStubProxy mConfirmationStub;
    private ViewStubProxy mNoEmplacementStub;
    private ViewStubProxy mTutorialStub;
    /**
     * Route sheet binding, inflated on the first openRouteSetup; it is reset with each new view so
     * it is inflated into the new layout.
     */
    private VmeNavigationViewBinding mNavigation;
    /**
     * CAR only after Edit on the car confirmation; pickPlace puts it back to SHOW.
     */
    private Pick mPick = Pick.SHOW;
    /** The route's start: a place id, or null for the user's position. */
    private String mRouteStart;
    /**
     * Label shown for mRouteStart in the sheet and the route description.
     */
    private String mRouteStartName;
    /**
     * Latest position from NaoServiceProvider, null until the first fix; startRoute needs it when
     * no start place is picked.
     */
    private Location mLocation;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Each level is null-checked, so a missing configuration or detail block means the
        // standard layout.
        mIsWestfield = ProxyClient.INSTANCE.getAppConfiguration() != null
                && ProxyClient.INSTANCE.getAppConfiguration().getDetails() != null
                && ProxyClient.INSTANCE.getAppConfiguration().getDetails().isWestfield();
        mSmartPark = requireContext().getSharedPreferences("smartParkPreferences", Context.MODE_MULTI_PROCESS);
        if (getArguments() != null) {
            // Initial places: an argument of "a,b" gives the ids [a, b].
            setPlaces(getArguments().getString("MAP_PLACE_KEY"));
        }

        OffersViewModel offersViewModel = ViewModelProviders.of(this).get(OffersViewModel.class);
        // The fragment is the lifecycle owner; each delivery refreshes the offers in the place
        // panel.
        offersViewModel.offersOperationLiveData.observe(this, operations -> {
            mOperations = operations;
            showPlaceInfo();
        });
        offersViewModel.loadOffersOperations();

        SearchViewModel searchViewModel = ViewModelProviders.of(this).get(SearchViewModel.class);
        // The search list and the map links arrive independently, and onPlacesLoaded runs after
        // each, so the lists fill when the second one arrives, since getMapPlaces needs both.
        searchViewModel.getSearchListMapLiveData().observe(this, searchList -> {
            mSearchList = searchList;
            onPlacesLoaded();
        });
        searchViewModel.loadSearchListMap();
        // The request runs on the io scheduler and its result is observed on the main thread, so
        // mLinks is written on the thread that reads it for the UI.
        mDisposables.add(ProxyClient.INSTANCE.getApiEndpoint().getCenterMapPlaces()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(places -> {
                    mLinks = places.getData().getLinks();
                    onPlacesLoaded();
                }, error -> showWebServiceError()));

        // The listener is registered before init and connect so that the first positions reach
        // onLocationChanged; the same API key is used for both calls.
        if (hasTelmeno()) {
            NaoServiceProvider provider = NaoServiceProvider.getInstance();
            provider.registerServiceListener(this);
            String apiKey = getFeatures().getMap().getTelmeno().getApiKey();
            provider.init(requireContext().getApplicationContext(), apiKey, "");
            provider.connect(requireContext().getApplicationContext(), apiKey, "");
        }
    }

    @Override
    public void onDestroy() {
        // Disposing stops the map places callback from running on a destroyed fragment; the
        // Telmeno teardown mirrors the setup in onCreate.
        mDisposables.dispose();
        if (hasTelmeno()) {
            NaoServiceProvider.getInstance().unregisterServiceListener(this);
            NaoServiceProvider.getInstance().disconnectNaoLocation();
        }
        super.onDestroy();
    }

    /**
     * No null checks here: callers need the app configuration and its features, map and telmeno
     * entries to be present.
     */
    private static Features getFeatures() {
        return ProxyClient.INSTANCE.getAppConfiguration().getFeatures();
    }

    private static boolean hasTelmeno() {
        return getFeatures().getMap().getTelmeno().getActive();
    }

    @Override
    public int getMainLayoutId() {
        return mIsWestfield ? R.layout.fragment_vme_westfield_plan : R.layout.fragment_vme_plan;
    }

    @Override
    protected void afterSetContentView() {
        // Both binding classes expose the same stub fields, so setStubs keeps the rest of the
        // class independent of the layout chosen.
        if (mIsWestfield) {
            FragmentVmeWestfieldPlanBinding binding = FragmentVmeWestfieldPlanBinding.bind(getMainLayout());
            binding.setIsWestfield(true);
            setStubs(binding.smartmapFilterImport, binding.smartparkOverlayImport, binding.smartparkConfirmationImport,
                    binding.smartparkNoEmplacementImport, binding.smartparkTutorialOverlayImport);
        } else {
            FragmentVmePlanBinding binding = FragmentVmePlanBinding.bind(getMainLayout());
            binding.setIsWestfield(false);
            setStubs(binding.smartmapFilterImport, binding.smartparkOverlayImport, binding.smartparkConfirmationImport,
                    binding.smartparkNoEmplacementImport, binding.smartparkTutorialOverlayImport);
        }
        // Closing the panel hides it only; the places stay located on the map.
        findViewById(R.id.info_close_button).setOnClickListener(v ->
                findViewById(R.id.vme_place_info_container).setVisibility(View.GONE));
        // The panel's go button, go_button and routeSetupButton all open the same route sheet.
        findViewById(R.id.info_go_button).setOnClickListener(v -> openRouteSetup());
        findViewById(R.id.go_button).setOnClickListener(v -> openRouteSetup());
        findViewById(R.id.routeSetupButton).setOnClickListener(v -> openRouteSetup());
        findViewById(R.id.clearRouteButton).setOnClickListener(v -> {
            mMapView.clearRoute();
            findViewById(R.id.routeViewContainer).setVisibility(View.GONE);
        });
        findViewById(R.id.close_button).setOnClickListener(v -> closeRouteSetup());

        // A new view: its map loads again.
        mMapLoaded = false;
        // mNavigation is cleared because its binding belongs to the previous view.
        mPlaceLocated = false;
        mNavigation = null;
        mMapView = findViewById(R.id.mapView);
        mMapView.setListener(this);
        mMapView.setHasTelmeno(hasTelmeno());
        // The listener is set first, so mapDidLoad or mapDidFail on this fragment continues once
        // loading ends.
        mMapView.loadMap();
        // With mPlaceLocated false, this hides the panel until a place is located.
        showPlaceInfo();
    }

    private void setStubs(ViewStubProxy filter, ViewStubProxy overlay, ViewStubProxy confirmation,
                          ViewStubProxy noEmplacement, ViewStubProxy tutorial) {
        mFilterStub = filter;
        mOverlayStub = overlay;
        mConfirmationStub = confirmation;
        mNoEmplacementStub = noEmplacement;
        mTutorialStub = tutorial;
    }

    /** Inflates the stub's layout if needed and shows it; returns its binding, if it has one. */
    private ViewDataBinding show(ViewStubProxy stub) {
        // The stub is inflated once; later calls only make its root visible again, and getBinding
        // is null for a layout without data binding.
        if (!stub.isInflated()) {
            stub.getViewStub().inflate();
        }
        stub.getRoot().setVisibility(View.VISIBLE);
        return stub.getBinding();
    }

    private static void hide(ViewStubProxy stub) {
        // Hiding a stub that was never inflated does nothing, so hiding never inflates.
        if (stub.isInflated()) {
            stub.getRoot().setVisibility(View.GONE);
        }
    }

    /** The map shown: the places asked for, or the list of places and smart parking. */
    @Override
    public void mapDidLoad(VMEMapView mapView) {
        // Set before locatePlaces so that later colorPlaces calls go straight to the map.
        mMapLoaded = true;
        // Places asked for take precedence: smart parking does not start in that case.
        if (!mPlaceIds.isEmpty()) {
            locatePlaces();
            return;
        }
        showPlaceList();
        // Smart parking runs only when its feature flag is active in the configuration.
        if (getFeatures().getMap().getSmartpark().getActive()) {
            startSmartPark();
        }
    }

    @Override
    public void mapDidFail(VMEMapView mapView) {
        // The fragment may already be detached when the failure arrives.
        if (getContext() != null) {
            Toast.makeText(getContext(), R.string.map_unavailable, Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Shows these places (ids joined by StringUtils.getLocationString) in place of the previous
     * ones.
     */
    public void colorPlaces(String placeIds) {
        // Arguments are kept with the fragment's saved state, so a recreated fragment reopens on
        // these places.
        if (getArguments() != null) {
            getArguments().putString("MAP_PLACE_KEY", placeIds);
        }
        setPlaces(placeIds);
        // Before the map loads, the ids are only stored and mapDidLoad locates them.
        if (mMapLoaded) {
            locatePlaces();
        }
    }

    private void setPlaces(String placeIds) {
        mPlaceIds.clear();
        if (StringUtils.isNotEmpty(placeIds)) {
            // String.split drops trailing empty parts, so "a,b," gives [a, b]; a null or empty
            // string leaves no place.
            mPlaceIds.addAll(Arrays.asList(placeIds.split(",")));
        }
    }

    private void locatePlaces() {
        // When the map cannot locate the ids, the list is shown instead so the user can pick a
        // place.
        mPlaceLocated = mMapView.locatePlaces(mPlaceIds);
        if (mPlaceLocated) {
            hide(mFilterStub);
        } else {
            showPlaceList();
        }
        showPlaceInfo();
    }

    // ------------------------------------------------------------------
    // Places
    // ------------------------------------------------------------------

    /** A thing on the map: a store, a restaurant, a service or an artwork, at its places. */
    private static final class MapPlace {
        final String id;
        final String name;
        final String logo;
        final String level;
        final List<String> locations;

        MapPlace(String id, String name, String logo, String level, List<String> locations) {
            this.id = id;
            this.name = name;
            this.logo = logo;
            this.level = level;
            // Null locations become an empty list so that pickPlace and setRouteStart can test
            // isEmpty.
            this.locations = locations != null ? locations : Collections.emptyList();
        }
    }

    /** The things of the search list that the map places (apps/locations) link to a place. */
    private List<MapPlace> getMapPlaces() {
        List<MapPlace> all = new ArrayList<>();
        if (mSearchList == null) {
            return all;
        }
        // Stores and restaurants share the retailer fields; services use their visual as a logo,
        // and artworks have no logo or level.
        List<CenterRetailer> retailers = new ArrayList<>(mSearchList.getStores().getItems());
        retailers.addAll(mSearchList.getRestaurants().getItems());
        for (CenterRetailer retailer : retailers) {
            all.add(new MapPlace(retailer.getId(), retailer.getName(), retailer.getLogo(), getLevelName(retailer.getLevel()), retailer.getLocations()));
        }
        for (CenterService service : mSearchList.getServices()) {
            all.add(new MapPlace(service.getId(), service.getTitle(), service.getVisualOn(), getLevelName(service.getLevel()), service.getLocations()));
        }
        for (Artwork artwork : mSearchList.getArtworks()) {
            all.add(new MapPlace(artwork.getId(), artwork.getTitle(), null, "", artwork.getLocations()));
        }
        // A thing is kept when any map link carries its id, and the search list order is kept:
        // with things [A, B, C] and links for C and A, the result is [A, C].
        List<MapPlace> linked = new ArrayList<>();
        for (MapPlace place : all) {
            for (CenterMapLink link : mLinks) {
                if (link.getId().equals(place.id)) {
                    linked.add(place);
                    break;
                }
            }
        }
        return linked;
    }

    /** The name of a level, from the app's map locations; empty when unknown. */
    private String getLevelName(String levelId) {
        // Linear search of the local map locations' levels array: a levels array [{id "L1", name
        // "Level 1"}] asked for "L1" gives "Level 1", and an unknown id or missing JSON gives "".
        JSONObject locations = mDataManager.getLocalMapLocations();
        JSONArray levels = locations != null ? locations.optJSONArray("levels") : null;
        for (int i = 0; levels != null && i < levels.length(); i++) {
            if (levels.optJSONObject(i).optString("id").equals(levelId)) {
                return levels.optJSONObject(i).optString("name");
            }
        }
        return "";
    }

    /** The names of what the map places link to these places. */
    private String getPlaceNames(List<String> placeIds) {
        // Goes link by link: each link whose location is among the ids adds the names of the
        // things with the link's id, skipping repeats, so two links to the same store give one
        // name.
        List<String> names = new ArrayList<>();
        List<MapPlace> places = getMapPlaces();
        for (CenterMapLink link : mLinks) {
            if (placeIds.contains(link.getLocation())) {
                for (MapPlace place : places) {
                    if (place.id.equals(link.getId()) && !names.contains(place.name)) {
                        names.add(place.name);
                    }
                }
            }
        }
        return TextUtils.join(", ", names);
    }

    /** Lists again the places that match the field's text each time it changes. */
    private void fillPlacesOnInput(EditText field, RecyclerView list, Consumer<MapPlace> onPick) {
        // Only afterTextChanged acts: the list is rebuilt after each edit from the whole current
        // text.
        field.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                fillPlaces(list, s.toString(), onPick);
            }
        });
    }

    /** Fills a list with the places whose name holds the query; a tap hands the place on. */
    private void fillPlaces(RecyclerView list, String query, Consumer<MapPlace> onPick) {
        List<MapPlace> places = new ArrayList<>();
        for (MapPlace place : getMapPlaces()) {
            // Case-insensitive substring match on the trimmed query; an empty query keeps every
            // place that has a name, and places without a name are skipped.
            if (place.name != null && place.name.toLowerCase().contains(query.trim().toLowerCase())) {
                places.add(place);
            }
        }
        // A new adapter is set for each query instead of updating the old one.
        list.setAdapter(new PlaceAdapter(places, onPick));
    }

    private static final class PlaceAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private final List<MapPlace> mPlaces;
        private final Consumer<MapPlace> mOnPick;

        PlaceAdapter(List<MapPlace> places, Consumer<MapPlace> onPick) {
            mPlaces = places;
            mOnPick = onPick;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Each row is a MapFilterItemView; onBindViewHolder finds its title, level and logo
            // views by id.
            MapFilterItemView row = new MapFilterItemView(parent.getContext());
            row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            // An empty anonymous subclass, because RecyclerView.ViewHolder is abstract.
            return new RecyclerView.ViewHolder(row) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            MapPlace place = mPlaces.get(position);
            ((TextView) holder.itemView.findViewById(R.id.boutique_item_txtTitle)).setText(place.name);
            ((TextView) holder.itemView.findViewById(R.id.boutique_item_txtLevel)).setText(place.level);
            ImageUtils.loadImageIntoView(holder.itemView.getContext(), holder.itemView.findViewById(R.id.boutique_item_iv), place.logo);
            // The listener is set on each bind, so a recycled row hands on the place it currently
            // shows.
            holder.itemView.setOnClickListener(v -> mOnPick.accept(place));
        }

        @Override
        public int getItemCount() {
            return mPlaces.size();
        }
    }

    /** Shows the places loaded in the lists and the place panel. */
    private void onPlacesLoaded() {
        // The route start selector is refreshed only while it is open; otherwise it fills when
        // opened.
        showPlaceList();
        if (mNavigation != null && mNavigation.navigationSelector.getVisibility() == View.VISIBLE) {
            fillPlaces(mNavigation.selectorList, mNavigation.selector.getText().toString(), this::setRouteStart);
        }
    }

    /**
     * The list of places over the map, when the map shows no place and no car place is being
     * confirmed: picking one shows it, or, when editing the car's place, takes it as that place.
     */
    private void showPlaceList() {
        // && binds tighter than ||: the list stays hidden before the map loads, while a place is
        // located and no car place is being picked, or while the car confirmation is visible.
        if (!mMapLoaded || mPlaceLocated && mPick == Pick.SHOW
                || mConfirmationStub.isInflated() && mConfirmationStub.getRoot().getVisibility() == View.VISIBLE) {
            showPlaceInfo();
            return;
        }
        // Read before show inflates the stub, to tell the first display from later ones.
        boolean firstShown = !mFilterStub.isInflated();
        show(mFilterStub);
        RecyclerView list = mFilterStub.getRoot().findViewById(R.id.map_filter_list);
        EditText search = mFilterStub.getRoot().findViewById(R.id.map_filter_search);
        // The layout manager and text watcher are attached only once, since each call to
        // fillPlacesOnInput adds another watcher.
        if (firstShown) {
            list.setLayoutManager(new LinearLayoutManager(getContext()));
            fillPlacesOnInput(search, list, this::pickPlace);
        }
        // Refilled with the current text because the places may have changed since the last
        // display.
        fillPlaces(list, search.getText().toString(), this::pickPlace);
    }

    private void pickPlace(MapPlace place) {
        // Picking the car's place: its first location becomes the suggested position with the
        // place's name, and parkingSpot1 is removed so the confirmation label uses that name;
        // startSmartPark then asks to confirm it.
        if (mPick == Pick.CAR) {
            mPick = Pick.SHOW;
            hide(mFilterStub);
            // A place without locations stores nothing, so startSmartPark falls back to the
            // earlier suggestion.
            if (!place.locations.isEmpty()) {
                mSmartPark.edit().putString(SUGGESTED_POSITION, place.locations.get(0))
                        .putString("parkingName", place.name).remove("parkingSpot1").apply();
            }
            startSmartPark();
        } else {
            // Showing a place: its locations are joined and located, and once located the list is
            // hidden.
            colorPlaces(StringUtils.getLocationString(place.locations));
        }
    }

    /**
     * The place panel: the names of the places shown and the offers there; hidden while no place
     * is shown.
     */
    private void showPlaceInfo() {
        // Observers can call this before the view exists or after the fragment is detached.
        if (getMainLayout() == null || getActivity() == null) {
            return;
        }
        // A single id equal to the saved car position is labelled as the user's car instead of by
        // place names.
        boolean isCar = mPlaceIds.size() == 1 && mPlaceIds.get(0).equals(mSmartPark.getString(SAVED_POSITION, null));
        String names = isCar ? getString(R.string.smartpark_your_car) : getPlaceNames(mPlaceIds);
        VMEFloor floor = null;
        // The floor comes from the first id the map can place on one, and only while places are
        // located; otherwise only the names are shown.
        for (int i = 0; mPlaceLocated && floor == null && i < mPlaceIds.size(); i++) {
            floor = mMapView.getPlaceFloor(mPlaceIds.get(i));
        }
        ((TextView) findViewById(R.id.place_info_name)).setText(floor == null ? names
                : getString(R.string.map_place_on_floor, names, floor.mName));

        LinearLayout offersLayout = findViewById(R.id.longPlaceInfo);
        offersLayout.removeAllViews();
        List<CenterOffersOperation> operations = mOperations != null ? mOperations : Collections.emptyList();
        for (CenterOffersOperation operation : operations) {
            List<CenterOffer> offers = operation.getItems() != null ? operation.getItems() : Collections.emptyList();
            for (CenterOffer offer : offers) {
                // An offer is listed when any of its locations is among the shown ids; offers
                // without locations are skipped.
                if (offer.getLocations() != null && !Collections.disjoint(offer.getLocations(), mPlaceIds)) {
                    offersLayout.addView(new SmartMapOfferView(requireContext(), offer, (ContainerActivity) getActivity(), this));
                }
            }
        }
        // The offers block is hidden when it is empty, and the whole panel is hidden until a place
        // is located.
        offersLayout.setVisibility(offersLayout.getChildCount() > 0 ? View.VISIBLE : View.GONE);
        findViewById(R.id.vme_place_info_container).setVisibility(mPlaceLocated ? View.VISIBLE : View.GONE);
    }

    // ------------------------------------------------------------------
    // Route
    // ------------------------------------------------------------------

    /**
     * The itinerary sheet to the place shown: from the user's position, or from a place picked in
     * its list; Go shows the route on the map.
     */
    private void openRouteSetup() {
        // The route sheet needs a located destination.
        if (!mPlaceLocated) {
            Toast.makeText(getContext(), R.string.map_route_no_destination, Toast.LENGTH_LONG).show();
            return;
        }
        // The destination is the first id the map places on a floor, else the first id.
        String destination = mPlaceIds.get(0);
        for (String placeId : mPlaceIds) {
            if (mMapView.getPlaceFloor(placeId) != null) {
                destination = placeId;
                break;
            }
        }
        // Final copy so the start button's lambda can use it.
        final String end = destination;
        // The sheet is inflated once per view and its listeners are set once; the start button is
        // reset on each opening because the destination can change.
        if (mNavigation == null) {
            mNavigation = VmeNavigationViewBinding.inflate(LayoutInflater.from(getContext()),
                    findViewById(R.id.vme_place_info_container_navigation), true);
            mNavigation.setIsWestfield(mIsWestfield);
            mNavigation.selectorList.setLayoutManager(new LinearLayoutManager(getContext()));
            mNavigation.vmeNavigationStart.setOnClickListener(v -> {
                mNavigation.navigationScroll.setVisibility(View.GONE);
                mNavigation.navigationSelector.setVisibility(View.VISIBLE);
                fillPlaces(mNavigation.selectorList, mNavigation.selector.getText().toString(), this::setRouteStart);
            });
            fillPlacesOnInput(mNavigation.selector, mNavigation.selectorList, this::setRouteStart);
            mNavigation.cancelButton.setOnClickListener(v -> closeRouteSetup());
        }
        mNavigation.startButton.setOnClickListener(v -> startRoute(end));
        mNavigation.vmeNavigationDestinations.removeAllViews();
        TextView destinationName = new TextView(getContext());
        // The destination is named by the place panel's text, floor included.
        destinationName.setText(((TextView) findViewById(R.id.place_info_name)).getText());
        mNavigation.vmeNavigationDestinations.addView(destinationName);
        // A start picked earlier is kept across openings; otherwise the default start label shows.
        mNavigation.vmeNavigationStart.setText(mRouteStart == null ? getString(R.string.vme_navigation_start) : mRouteStartName);
        mNavigation.navigationSelector.setVisibility(View.GONE);
        mNavigation.navigationScroll.setVisibility(View.VISIBLE);
        findViewById(R.id.vme_place_info_container).setVisibility(View.GONE);
        findViewById(R.id.vme_navigation_sheet).setVisibility(View.VISIBLE);
    }

    private void setRouteStart(MapPlace place) {
        // A place without locations is ignored and the selector stays open.
        if (place.locations.isEmpty()) {
            return;
        }
        mRouteStart = place.locations.get(0);
        mRouteStartName = place.name;
        mNavigation.vmeNavigationStart.setText(place.name);
        mNavigation.navigationSelector.setVisibility(View.GONE);
        mNavigation.navigationScroll.setVisibility(View.VISIBLE);
    }

    private void closeRouteSetup() {
        findViewById(R.id.vme_navigation_sheet).setVisibility(View.GONE);
        showPlaceInfo();
    }

    /** Shows the route on the map, from the start picked or else from the user's known position. */
    private void startRoute(String end) {
        // A route needs either a picked start place or a known position.
        if (mRouteStart == null && mLocation == null) {
            Toast.makeText(getContext(), R.string.map_route_no_position, Toast.LENGTH_LONG).show();
            return;
        }
        // Without a picked start, the route begins at the map's user position.
        mMapView.computeRoute(mRouteStart != null ? mRouteStart : VMEMapView.USER_POSITION, end);
        // One more itinerary counted for each route computed.
        mDataManager.setItineraryStarted(mDataManager.getItineraryStarted() + 1);
        findViewById(R.id.vme_navigation_sheet).setVisibility(View.GONE);
        LinearLayout routeView = findViewById(R.id.routeView);
        routeView.removeAllViews();
        TextView description = new TextView(getContext());
        description.setText(getString(R.string.map_route_description,
                mRouteStart != null ? mRouteStartName : getString(R.string.vme_navigation_start),
                ((TextView) findViewById(R.id.place_info_name)).getText()));
        routeView.addView(description);
        findViewById(R.id.routeViewContainer).setVisibility(View.VISIBLE);
    }

    // ------------------------------------------------------------------
    // Smart parking
    // ------------------------------------------------------------------

    /**
     * The car on the map once its place is saved; else the confirmation of the place the parking
     * detection suggests; else, once a session, the smart parking presentation.
     */
    private void startSmartPark() {
        // Order of precedence: a saved car, then a pending suggestion, then the one-time
        // presentation.
        String saved = mSmartPark.getString(SAVED_POSITION, null);
        String suggested = mSmartPark.getString(SUGGESTED_POSITION, null);
        if (StringUtils.isNotEmpty(saved)) {
            showCar(saved);
        } else if (StringUtils.isNotEmpty(suggested) && !UNKNOWN_POSITION.equals(suggested)) {
            confirmCarPlace(suggested);
        } else if (mDataManager.shouldDisplaySmartParkInterstitial()) {
            SmartparkNoEmplacementBinding noEmplacement = (SmartparkNoEmplacementBinding) show(mNoEmplacementStub);
            noEmplacement.smartparkNoEmplacementActivate.setOnClickListener(v -> {
                mDataManager.setSmartParkInterstitialDisplayed();
                hide(mNoEmplacementStub);
                PSController.getInstance(requireContext().getApplicationContext()).enable();
            });
        }
    }

    /** Asks whether the car is at this place: Confirm saves it, Edit picks another in the list. */
    private void confirmCarPlace(String placeId) {
        // Only the suggested place is located on the map; mPlaceIds stays unchanged until the
        // place is confirmed.
        hide(mFilterStub);
        mMapView.locatePlaces(Collections.singletonList(placeId));
        mMapView.setSmartParkMode(true);
        SmartparkConfirmationBinding confirmation = (SmartparkConfirmationBinding) show(mConfirmationStub);
        // The label comes from the stored parking spot and name, and falls back to the raw place
        // id.
        String place = MapUtils.getParkingPlaceName(requireContext(), mSmartPark.getString("parkingSpot1", ""),
                mSmartPark.getString("parkingName", ""));
        confirmation.parkingPlace.setText(StringUtils.isNotEmpty(place) ? place : placeId);
        confirmation.confirm.setOnClickListener(v -> {
            // Confirming stores the saved position and the time and drops the suggestion, so the
            // next startSmartPark shows the car directly.
            mSmartPark.edit().putString(SAVED_POSITION, placeId).putLong("parkedTime", System.currentTimeMillis())
                    .remove(SUGGESTED_POSITION).apply();
            hide(mConfirmationStub);
            mMapView.setSmartParkMode(false);
            showCar(placeId);
        });
        confirmation.edit.setOnClickListener(v -> {
            hide(mConfirmationStub);
            mMapView.setSmartParkMode(false);
            // With mPick at CAR and the confirmation hidden just before, showPlaceList passes its
            // guard and the next pick goes to pickPlace's car branch.
            mPick = Pick.CAR;
            showPlaceList();
        });
    }

    /** The car at its place, with the time it was parked; the place panel guides back to it. */
    private void showCar(String placeId) {
        SmartparkOverlayBinding overlay = (SmartparkOverlayBinding) show(mOverlayStub);
        overlay.setIsWestfield(mIsWestfield);
        overlay.pin.setImageResource(mIsWestfield ? R.drawable.pin_car_westfield : R.drawable.pin_car_pritalia);
        // A missing parkedTime reads as 0, which formats as the epoch's time in the device's zone.
        overlay.parkedTime.setText(getString(R.string.smartpark_parked_at,
                DateFormat.getTimeInstance(DateFormat.SHORT).format(new Date(mSmartPark.getLong("parkedTime", 0)))));
        // Makes the car's place the only shown id, so showPlaceInfo labels it as the user's car.
        colorPlaces(placeId);
        // The tutorial shows until its button records that smart parking was launched.
        if (!mDataManager.wasSmartParkLaunched()) {
            SmartparkTutorialOverlayBinding tutorial = (SmartparkTutorialOverlayBinding) show(mTutorialStub);
            tutorial.spTutoButton.setOnClickListener(v -> {
                mDataManager.setSmartParkLaunched();
                hide(mTutorialStub);
            });
        }
    }

    // ------------------------------------------------------------------
    // Positioning
    // ------------------------------------------------------------------

    @Override
    public void onLocationChanged(Location location) {
        // The position is stored even before the map loads so that startRoute can use it; the map
        // gets it only once loaded.
        mLocation = location;
        if (mMapLoaded) {
            mMapView.updateLocation(location);
        }
    }

    /**
     * Status, alert and calibration events change nothing on this screen.
     */
    @Override
    public void onStatusChanged(TNAOFIXSTATUS status) {
    }

    @Override
    public void onAlertChanged(String alertName) {
    }

    @Override
    public void onFireNaoAlert(NaoAlert alert) {
    }

    @Override
    public void onDisplayHeadingCalibration() {
    }
}
