/*
 * Lists the center's car parks with pull-to-refresh. afterSetContentView binds the views, sets up
 * the list adapter, calls loadData and wires the refresh gesture to loadData as well. loadData
 * shows the loader, asks ParkingViewModel to load parkings and observes both its parking list and
 * its status. A new list goes to parkingListLoaded, which hides the loader and spinner and
 * replaces the adapter's data; an ERROR status only hides them.
 */
package com.pritalia.ui.fragment.infosPratiques;

import android.content.Context;
import android.os.Bundle;
import android.widget.ListView;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pritalia.Const;
import com.pritalia.R;
import com.pritalia.analytics.Analytics;
import com.pritalia.ui.common.State;
import com.pritalia.ui.common.genericlistadapter.ListBaseAdapter;
import com.pritalia.ui.component.ParkingItemView;
import com.pritalia.ui.fragment.common.URContainerFragment;
import com.pritalia.ui.viewmodel.ParkingViewModel;
import com.prinedor.proxyclient.model.remote.CenterParking;

import java.util.ArrayList;
import java.util.List;

public class ParkingFragment extends URContainerFragment {

    @BindView(R.id.parking_listView)
    ListView listView;

    @BindView(R.id.refresh_layout)
    SwipeRefreshLayout refreshLayout;

    // ----------
    // Analytics
    // ----------

    private static String ANALYTICS_JOB_NAME = "Refresh Parking";

    private ListBaseAdapter<ParkingItemView, CenterParking> adapter;
    private ParkingViewModel parkingViewModel;

    @Override
    public String getTitle(Context context) {
        return getString("infosPratiques.parking.comment");
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Scoped to this fragment, so refreshes reuse the same view model and its LiveData.
        parkingViewModel = ViewModelProviders.of(this).get(ParkingViewModel.class);
    }

    @Override
    protected void afterSetContentView() {
        ButterKnife.bind(this, getMainLayout());

        Analytics.getInstance(getContext()).screenView("practical_infos/parkings", "general information");

        // Starts empty until the first parking list arrives; only the primary element view is
        // built, the secondary and sign-in views are never provided.
        adapter = new ListBaseAdapter<ParkingItemView, CenterParking>(new ArrayList<CenterParking>()) {
            @Override
            public ParkingItemView buildElementView(Context context, Object data) {
                return new ParkingItemView(context);
            }

            @Override
            public ParkingItemView buildSecondaryElementView(Context context, Object data) {
                return null;
            }

            @Override
            public ParkingItemView signInBlockView(Context context) {
                return null;
            }
        };
        listView.setAdapter(adapter);

        loadData();

        // The swipe gesture calls loadData, which goes through the same loader and observers as
        // the first load.
        refreshLayout.setColorSchemeResources(Const.REFRESH_LAYOUT_COLORS);
        refreshLayout.setOnRefreshListener(
                this::loadData
        );

    }

    /**
     * Each call shows the loader before the request, so every path that delivers data or an error
     * must remove it.
     */
    protected void loadData() {
        showLoader();
        parkingViewModel.loadParking();
        final Observer<List<CenterParking>> parkingsObserver = this::parkingListLoaded;
        parkingViewModel.parkingLiveData.observe(this, parkingsObserver);

        final Observer<State> statusObserver = state -> {
            // On error the loader and the refresh spinner are removed; the previous list stays
            // visible.
            if (State.ERROR.equals(state)) {
                removeLoader();
                refreshLayout.setRefreshing(false);
            }
        };
        parkingViewModel.status.observe(this, statusObserver);
    }


    /**
     * Clears both the full-screen loader and the swipe spinner, whichever started the load, then
     * shows the new list.
     */
    public void parkingListLoaded(List<CenterParking> parkings) {
        removeLoader();
        refreshLayout.setRefreshing(false);
        adapter.setDatas(parkings);

    }

    @Override
    public int getMainLayoutId() {
        return R.layout.fragment_parking;
    }


}
