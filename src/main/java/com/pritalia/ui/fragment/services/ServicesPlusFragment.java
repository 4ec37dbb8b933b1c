/*
 * Loads the Services Plus page for the space that ServicesSpaceFragment.spaceId resolves, and
 * builds its views by hand once the page arrives. afterSetContentView binds the layout, shows the
 * loader and subscribes pageCall to mDataManager.getServicesPlus. onNext removes the loader and
 * calls showPage; onError logs and shows the web service error. showPage inflates a scrollable or
 * fixed layout for each module, adds a tile of the matching kind for each of its tiles, and makes
 * each tile call openService. onDestroyView unsubscribes pageCall so that no later result reaches
 * the destroyed views.
 */
package com.pritalia.ui.fragment.services;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pritalia.R;
import com.pritalia.databinding.FragmentServicesPlusBinding;
import com.pritalia.databinding.ServicesPlusModuleFixedBinding;
import com.pritalia.databinding.ServicesPlusModuleScrollableBinding;
import com.pritalia.databinding.ServicesPlusScrollableTileBinding;
import com.pritalia.databinding.ServicesPlusSmallTileBinding;
import com.pritalia.helper.Logger;
import com.pritalia.ui.activity.ContainerActivity;
import com.pritalia.ui.bean.ServicesPlus.ServicesPlusResponse;
import com.pritalia.ui.fragment.common.URContainerFragment;
import com.pritalia.ui.utils.ImageUtils;

import rx.Subscriber;

/**
 * The Services Plus page of a services space: its top image, then its modules, each a title over
 * its service tiles (side by side for a fixed module, in a scrolling row otherwise); a tile opens
 * its service. Argument "SERVICES_SPACE_ID" (the space, by default the centre's id).
 */
public class ServicesPlusFragment extends URContainerFragment {
    private static final Logger LOGGER = Logger.getLogger(ServicesPlusFragment.class);

    /**
     * Set in afterSetContentView before the request starts; showPage relies on it.
     */
    private FragmentServicesPlusBinding binding;
    /**
     * Kept so onDestroyView can unsubscribe it.
     */
    private Subscriber<ServicesPlusResponse> pageCall;

    @Override
    public int getMainLayoutId() {
        return R.layout.fragment_services_plus;
    }

    @Override
    public String getTitle(Context context) {
        return getString("services_space_services_plus");
    }

    @Override
    protected void afterSetContentView() {
        binding = FragmentServicesPlusBinding.bind(getMainLayout());
        showLoader();
        pageCall = new Subscriber<ServicesPlusResponse>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                LOGGER.e("services plus failed", e);
                showWebServiceError();
            }

            @Override
            public void onNext(ServicesPlusResponse page) {
                // The loader is removed only here; on error, showWebServiceError takes over the
                // screen instead.
                removeLoader();
                showPage(page);
            }
        };
        mDataManager.getServicesPlus(ServicesSpaceFragment.spaceId(getArguments())).subscribe(pageCall);
    }

    private void showPage(ServicesPlusResponse page) {
        // The placeholder stands in while the top image is missing or still loading.
        ImageUtils.loadImageIntoView(getActivity(), binding.servicesPlusTopImage, page.getTopImage(), R.drawable.visual_placeholder);
        // Clearing first keeps modules from piling up if showPage runs again.
        binding.servicesPlusModuleContainer.removeAllViews();
        // With no modules, the page shows only its top image.
        if (page.getModules() == null) {
            return;
        }
        LayoutInflater inflater = getLayoutInflater();
        for (ServicesPlusResponse.Module module : page.getModules()) {
            // Any other type, including null, falls to the fixed layout; calling equals on the
            // constant avoids a null dereference.
            boolean scrollable = ServicesPlusResponse.Module.TYPE_SCROLLABLE.equals(module.getType());
            TextView title;
            LinearLayout tiles;
            if (scrollable) {
                // Inflating with attachToParent true adds the module to the container at once; its
                // tiles go into the module's own tiles row.
                ServicesPlusModuleScrollableBinding moduleBinding = ServicesPlusModuleScrollableBinding.inflate(inflater, binding.servicesPlusModuleContainer, true);
                title = moduleBinding.servicesPlusModuleTitle;
                tiles = moduleBinding.servicesPlusModuleTiles;
            } else {
                ServicesPlusModuleFixedBinding moduleBinding = ServicesPlusModuleFixedBinding.inflate(inflater, binding.servicesPlusModuleContainer, true);
                title = moduleBinding.servicesPlusModuleTitle;
                tiles = moduleBinding.servicesPlusModuleTiles;
            }
            title.setText(module.getTitle());
            // A module without tiles still shows its title.
            if (module.getTiles() == null) {
                continue;
            }
            for (ServicesPlusResponse.Tile tile : module.getTiles()) {
                View tileView;
                TextView tileTitle;
                ImageView tileImage;
                if (scrollable) {
                    // The tile layout follows the module kind, so scrollable modules get the
                    // scrolling-row tile and fixed ones get the small tile.
                    ServicesPlusScrollableTileBinding tileBinding = ServicesPlusScrollableTileBinding.inflate(inflater, tiles, true);
                    tileView = tileBinding.getRoot();
                    tileTitle = tileBinding.servicesPlusTileTitle;
                    tileImage = tileBinding.servicesPlusTileImage;
                } else {
                    ServicesPlusSmallTileBinding tileBinding = ServicesPlusSmallTileBinding.inflate(inflater, tiles, true);
                    tileView = tileBinding.getRoot();
                    tileTitle = tileBinding.servicesPlusTileTitle;
                    tileImage = tileBinding.servicesPlusTileImage;
                }
                tileTitle.setText(tile.getTitle());
                ImageUtils.loadImageIntoView(getActivity(), tileImage, tile.getVisualOn(), R.drawable.ic_services_tile);
                // Each lambda captures the tile of its own loop pass.
                tileView.setOnClickListener(v -> openService(tile));
            }
        }
    }

    private void openService(ServicesPlusResponse.Tile tile) {
        ServiceDetailsFragment fragment = new ServiceDetailsFragment();
        Bundle data = new Bundle();
        // The tile id goes under "id", the key passed to ServiceDetailsFragment.
        data.putString("id", tile.getId());
        fragment.setArguments(data);
        ((ContainerActivity) getActivity()).changeMainFragment(fragment, true, true);
    }

    @Override
    public void onDestroyView() {
        // pageCall is null when afterSetContentView never ran.
        if (pageCall != null) {
            pageCall.unsubscribe();
        }
        super.onDestroyView();
    }
}
