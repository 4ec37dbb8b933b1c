/*
 * Shows the Line Pass screen as two sections: retailers where the signed-in user has a queue
 * visit, and every retailer that has a queue status or a visit. Two independent loads feed it: the
 * retailer list from the view model's LiveData, and queue locations (plus visits when signed in)
 * from the data manager. Each load stores its result and calls mapData, which builds the sections
 * only once both have arrived. loadData runs on every resume and on pull-to-refresh; it clears
 * both results and cancels any pending queue request before starting again, and onPause cancels it
 * too.
 */
package com.pritalia.ui.fragment.stores;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pritalia.R;
import com.pritalia.analytics.Analytics;
import com.pritalia.datas.bean.queue.LocationList;
import com.pritalia.datas.bean.queue.LocationsAndVisits;
import com.pritalia.datas.bean.queue.VisitResponseBody;
import com.pritalia.helper.QueueUtils;
import com.pritalia.ui.activity.ContainerActivity;
import com.pritalia.ui.adapter.LinePass.LinePassSection;
import com.pritalia.ui.common.State;
import com.pritalia.ui.fragment.common.URContainerFragment;
import com.pritalia.ui.viewmodel.LinePassViewModel;
import com.prinedor.proxyclient.model.remote.CenterRetailer;
import com.prinedor.proxyclient.model.remote.QueueStatus;
import com.prinedor.proxyclient.model.remote.QueueVisit;

import io.github.luizgrp.sectionedrecyclerviewadapter.SectionedRecyclerViewAdapter;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class LinePassFragment extends URContainerFragment {

    private LinePassViewModel viewModel;
    private SectionedRecyclerViewAdapter adapter;
    /**
     * Null means the queue result for the current load round has not arrived yet.
     */
    private LocationsAndVisits locationsAndVisits = null;
    /**
     * Null means the retailer list for the current load round has not arrived yet.
     */
    private List<CenterRetailer> retailers = null;
    /**
     * Kept so that a pause or a new load can cancel the pending queue request before it writes
     * into the fields of a newer round.
     */
    private Subscription queueSubscription;

    @BindView(R.id.line_pass_recyclerview)
    RecyclerView recyclerView;

    @BindView(R.id.line_pass_refresh)
    SwipeRefreshLayout swipeRefreshLayout;

    @Override
    public int getMainLayoutId() {
        return R.layout.fragment_line_pass;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewModel = ViewModelProviders.of(this).get(LinePassViewModel.class);
        adapter = new SectionedRecyclerViewAdapter();
        viewModel.getRetailerAllListLiveData().observe(this, retailers -> {
            this.retailers = retailers;
            mapData();
        });

        viewModel.getStatus().observe(this, state -> {
            // Only the ERROR state is handled; other states do nothing.
            if (state.equals(State.ERROR)) {
                errorLoading("LinePassFragment : Error loading retailers");
            }
        });
    }

    @Override
    public String getTitle(Context context) {
        String title = getString("queue.retailers.title");
        // Falls back to the parent title when the string is missing.
        if (title != null) {
            return title;
        }
        return super.getTitle(context);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume with the loader shown, so data is refetched each time the screen
        // returns.
        loadData(false);

        Analytics.getInstance(getContext()).screenView("Line_Pass", "Line_Pass");

    }

    @Override
    public void onPause() {
        if (queueSubscription != null) {
            queueSubscription.unsubscribe();
        }
        super.onPause();
    }

    @Override
    protected void afterSetContentView() {
        View view = getMainLayout();

        // Bind the views
        ButterKnife.bind(this, view);
        DataBindingUtil.bind(view);

        swipeRefreshLayout.setOnRefreshListener(() -> loadData(true));

    }

    /**
     * Stops both progress indicators and shows a generic dialog; the passed message is only
     * printed to stderr.
     */
    private void errorLoading(String message) {
        swipeRefreshLayout.setRefreshing(false);
        removeLoader();
        System.err.println(message);
        new AlertDialog.Builder(getContext())
                .setMessage(getString("share.error"))
                .setPositiveButton(getString("label.ok"), (dialog, which) -> {
                }).show();
    }

    private void loadData(boolean forceRefresh) {
        if (queueSubscription != null) {
            queueSubscription.unsubscribe();
        }
        if (!forceRefresh) {
            showLoader();
        }
        // Both halves are reset before the loads start, so mapData waits for two fresh results
        // instead of mixing in old ones.
        locationsAndVisits = null;
        retailers = null;

        viewModel.loadAllRetailers();
        Observable<List<LocationList>> locationsObs = mDataManager.getAllQueueLocations();

        if (ContainerActivity.isUserConnected()) {
            Observable<List<VisitResponseBody>> visitsObs = mDataManager.getCustomerVisits(ContainerActivity.getUser().getCustomerId(), null)
                    .onErrorReturn(throwable -> {
                        mServiceProxy.sendLogs("queue_visits_customer", QueueUtils.getErrorResponse(throwable).getMessage(), ContainerActivity.getUser().getCustomerId(), ContainerActivity.getUser().getEmail());
                        return new ArrayList<>();
                    });

            // Both sources map their errors to empty lists after logging them, so on this path the
            // zip can still emit a combined result.
            Observable<LocationsAndVisits> obs = Observable.zip(visitsObs, locationsObs.onErrorReturn(throwable -> {
                        mServiceProxy.sendLogs("queue_locations_list", QueueUtils.getErrorResponse(throwable).getMessage(), ContainerActivity.getUser().getCustomerId(), ContainerActivity.getUser().getEmail());
                        return new ArrayList<>();
                    }), (v, l) ->
                            new LocationsAndVisits(v, l)
            );

            // Fetched on a new thread and delivered on the main thread, where mapData touches
            // views.
            queueSubscription = obs.subscribeOn(Schedulers.newThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<LocationsAndVisits>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {
                            errorLoading(e.getLocalizedMessage());
                        }

                        @Override
                        public void onNext(LocationsAndVisits locationsAndVisitsCombined) {
                            locationsAndVisits = locationsAndVisitsCombined;
                            mapData();
                        }
                    });
        } else {
            // Signed out: only locations are fetched; an error is logged and the error dialog is
            // shown.
            queueSubscription = locationsObs.subscribe(new Subscriber<List<LocationList>>() {
                @Override
                public void onCompleted() {
                }

                @Override
                public void onError(Throwable e) {
                    mServiceProxy.sendLogs("queue_locations_list", QueueUtils.getErrorResponse(e).getMessage());
                    errorLoading(e.getLocalizedMessage());
                }

                @Override
                public void onNext(List<LocationList> locationList) {
                    // Visits are left null because there is no signed-in user.
                    locationsAndVisits = new LocationsAndVisits(null, locationList);
                    mapData();
                }
            });
        }
    }

    private void mapData() {
        // Returns until both halves are present; whichever result arrives second builds the
        // sections.
        if (retailers == null || locationsAndVisits == null) {
            return;
        }

        List<CenterRetailer> mine = new ArrayList<>();
        List<CenterRetailer> all = new ArrayList<>();

        if (retailers != null && locationsAndVisits != null) {
            for (CenterRetailer retailer :
                    retailers) {
                // Retailers without a wait-while id are skipped. Of the rest, only those with a
                // visit or a status are kept. Example: a visit and a status puts the retailer in
                // both sections, a status alone only in all, and neither in no section.
                if (retailer.getWaitWhileId() != null) {
                    QueueVisit queueVisit = QueueUtils.getVisitFromList(locationsAndVisits.getVisits(), retailer.getWaitWhileId());
                    QueueStatus queueStatus = QueueUtils.getQueueFromList(locationsAndVisits.getLocations(), retailer.getWaitWhileId());

                    if (queueVisit != null || queueStatus != null) {
                        retailer.setQueueVisit(queueVisit);
                        retailer.setQueueStatus(queueStatus);
                        if (queueVisit != null) {
                            mine.add(retailer);
                        }
                        all.add(retailer);
                    }
                }
            }
        }

        // The sections are rebuilt from scratch on each call; an empty "mine" uses the constructor
        // that takes no list.
        adapter.removeAllSections();
        if (mine.isEmpty()) {
            adapter.addSection(new LinePassSection(getString("queue.retailers.my.reservation"), (ContainerActivity) getActivity()));
        } else {
            adapter.addSection(new LinePassSection(getString("queue.retailers.my.reservation"), (ContainerActivity) getActivity(), mine));
        }
        adapter.addSection(new LinePassSection(getString("queue.retailers.participating.stores"), (ContainerActivity) getActivity(), all));

        // A new layout manager and the adapter are set on every rebuild, then both loading
        // indicators are stopped.
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
        swipeRefreshLayout.setRefreshing(false);
        removeLoader();
    }
}
