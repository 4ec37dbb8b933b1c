package com.pritalia.ui.fragment.map;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProviders;

import com.pritalia.R;
import com.pritalia.databinding.FragmentVmePlanBinding;
import com.pritalia.databinding.FragmentVmeWestfieldPlanBinding;
import com.pritalia.ui.activity.ContainerActivity;
import com.pritalia.ui.component.SmartMapOfferView;
import com.pritalia.ui.fragment.common.URFragment;
import com.pritalia.ui.utils.StringUtils;
import com.pritalia.ui.viewmodel.OffersViewModel;
import com.prinedor.proxyclient.ProxyClient;
import com.prinedor.proxyclient.model.remote.CenterOffer;
import com.prinedor.proxyclient.model.remote.CenterOffersOperation;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * The indoor map (fragment_vme_plan, or fragment_vme_westfield_plan for a Westfield centre) with
 * the places to show: those of the MAP_PLACE_KEY argument, then of colorPlaces. The place panel
 * under the map lists the centre's offers at those places; its close button hides it.
 */
public class VMEPlanFragment extends URFragment {

    private final List<String> mPlaceIds = new ArrayList<>();
    private List<CenterOffersOperation> mOperations;
    private boolean mIsWestfield;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mIsWestfield = ProxyClient.INSTANCE.getAppConfiguration() != null
                && ProxyClient.INSTANCE.getAppConfiguration().getDetails() != null
                && ProxyClient.INSTANCE.getAppConfiguration().getDetails().isWestfield();
        if (getArguments() != null) {
            setPlaces(getArguments().getString("MAP_PLACE_KEY"));
        }

        OffersViewModel offersViewModel = ViewModelProviders.of(this).get(OffersViewModel.class);
        offersViewModel.offersOperationLiveData.observe(this, operations -> {
            mOperations = operations;
            showPlaceOffers();
        });
        offersViewModel.loadOffersOperations();
    }

    @Override
    public int getMainLayoutId() {
        return mIsWestfield ? R.layout.fragment_vme_westfield_plan : R.layout.fragment_vme_plan;
    }

    @Override
    protected void afterSetContentView() {
        if (mIsWestfield) {
            FragmentVmeWestfieldPlanBinding.bind(getMainLayout()).setIsWestfield(true);
        } else {
            FragmentVmePlanBinding.bind(getMainLayout()).setIsWestfield(false);
        }
        findViewById(R.id.info_close_button).setOnClickListener(v ->
                findViewById(R.id.vme_place_info_container).setVisibility(View.GONE));
        showPlaceOffers();
    }

    /**
     * Shows these places (ids joined by StringUtils.getLocationString) in place of the previous
     * ones.
     */
    public void colorPlaces(String placeIds) {
        if (getArguments() != null) {
            getArguments().putString("MAP_PLACE_KEY", placeIds);
        }
        setPlaces(placeIds);
        showPlaceOffers();
    }

    private void setPlaces(String placeIds) {
        mPlaceIds.clear();
        if (StringUtils.isNotEmpty(placeIds)) {
            mPlaceIds.addAll(Arrays.asList(placeIds.split(",")));
        }
    }

    /**
     * Fills the place panel with the offers located at one of the places; without any, the panel
     * stays hidden. Waits for both the view and the offers.
     */
    private void showPlaceOffers() {
        if (getMainLayout() == null || mOperations == null || getActivity() == null) {
            return;
        }
        LinearLayout offersLayout = findViewById(R.id.longPlaceInfo);
        offersLayout.removeAllViews();
        for (CenterOffersOperation operation : mOperations) {
            List<CenterOffer> offers = operation.getItems() != null ? operation.getItems() : Collections.emptyList();
            for (CenterOffer offer : offers) {
                if (offer.getLocations() != null && !Collections.disjoint(offer.getLocations(), mPlaceIds)) {
                    offersLayout.addView(new SmartMapOfferView(requireContext(), offer, (ContainerActivity) getActivity(), this));
                }
            }
        }
        boolean hasOffers = offersLayout.getChildCount() > 0;
        offersLayout.setVisibility(hasOffers ? View.VISIBLE : View.GONE);
        findViewById(R.id.vme_place_info_container).setVisibility(hasOffers ? View.VISIBLE : View.GONE);
    }
}
