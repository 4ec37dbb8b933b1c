package com.pritalia.ui.fragment.map;

import android.os.Bundle;

import com.pritalia.R;
import com.pritalia.ui.activity.common.URActivity;
import com.pritalia.ui.fragment.common.URFragment;
import com.pritalia.ui.utils.MenuUtils;
import com.prinedor.proxyclient.model.remote.MainMenuItem;

/**
 * The map screen: hosts the map (VMEPlanFragment), opened on the places of its MAP_PLACE_KEY
 * argument. colorPlaces shows other places on the map already shown.
 */
public class VMEContainerFragment extends URFragment {

    private VMEPlanFragment mPlanFragment;

    @Override
    public int getMainLayoutId() {
        return R.layout.fragment_vme_container;
    }

    @Override
    protected void afterSetContentView() {
        // After recreation the child fragment manager brings back the earlier plan fragment. A new
        // one is added only when none is found, so two maps are never stacked in the container.
        mPlanFragment = (VMEPlanFragment) getChildFragmentManager().findFragmentById(R.id.vme_container_content);
        if (mPlanFragment == null) {
            mPlanFragment = new VMEPlanFragment();
            // The plan fragment gets a copy of the bundle, so its own updates to MAP_PLACE_KEY do
            // not reach this fragment's arguments.
            mPlanFragment.setArguments(getArguments() != null ? new Bundle(getArguments()) : new Bundle());
            getChildFragmentManager().beginTransaction().replace(R.id.vme_container_content, mPlanFragment).commit();
        }
    }

    /**
     * The toolbar shows the map's title: the name of the centre's map menu item.
     */
    @Override
    public void onResume() {
        super.onResume();
        MainMenuItem map = MenuUtils.getMapMenuItem(requireContext()).get("map");
        ((URActivity) requireActivity()).setActionBarTitle(map != null ? map.getName() : getString(R.string.map_title));
    }

    /**
     * Shows these places (ids joined by StringUtils.getLocationString) on the map.
     */
    public void colorPlaces(String placeIds) {
        // Before the view is set up there is no plan fragment, and the places passed are dropped.
        if (mPlanFragment != null) {
            mPlanFragment.colorPlaces(placeIds);
        }
    }
}
