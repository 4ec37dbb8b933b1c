/*
 * Shows the detail page of one store or restaurant, chosen by the STORE_ID argument, and lets a
 * signed-in user join its waitlist, book a slot or cancel a visit. afterSetContentView binds the
 * views and adapters and asks RetailerDetailViewModel for the detail; the observers registered in
 * onCreate then render it. When the store has a non-empty wait-while id, retailerObserver calls
 * loadStore and then loadQueue. loadQueue fetches the queue location, then getRemoteVisit fetches
 * the customer's visit, and loadCurrentVisit draws it. The queue flags, hasVisit, visitId and
 * availableBookings are written by those callbacks and read again by onResume and the click
 * handlers to decide which queue panel is visible.
 */
package com.pritalia.ui.fragment.stores;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.pritalia.R;
import com.pritalia.analytics.Analytics;
import com.pritalia.datas.bean.Bookmark;
import com.pritalia.datas.bean.OrchestratorResponse;
import com.pritalia.datas.bean.queue.AvailableBooking;
import com.pritalia.datas.bean.queue.LocationDetail;
import com.pritalia.datas.bean.queue.QueueStateEnum;
import com.pritalia.datas.bean.queue.VisitRequestBody;
import com.pritalia.datas.bean.queue.VisitResponseBody;
import com.pritalia.helper.FeatureNeedHelper;
import com.pritalia.helper.Logger;
import com.pritalia.helper.QueueUtils;
import com.pritalia.helper.Utils;
import com.pritalia.ui.activity.ContainerActivity;
import com.pritalia.ui.activity.LoyaltyActivity;
import com.pritalia.ui.activity.common.URActivity;
import com.pritalia.ui.adapter.HomepageNewsAdapter;
import com.pritalia.ui.adapter.OfferAdapter;
import com.pritalia.ui.adapter.RelatedStoreAdapter;
import com.pritalia.ui.component.OptionFooterView;
import com.pritalia.ui.fragment.account.ContactOptionsFragment;
import com.pritalia.ui.fragment.common.URContainerFragment;
import com.pritalia.ui.fragment.news.NewsFragment;
import com.pritalia.ui.fragment.offers.OffersListFragment;
import com.pritalia.ui.utils.DateUtils;
import com.pritalia.ui.utils.ImageUtils;
import com.pritalia.ui.utils.StringUtils;
import com.pritalia.ui.viewmodel.RetailerDetailViewModel;
import com.pritalia.ui.widget.QueueOtherSchedulesTodayDialog;
import com.pritalia.ui.widget.QueuePartySizeDialog;
import com.pritalia.ui.widget.UnScrollableTextView;
import com.prinedor.proxyclient.ProxyClient;
import com.prinedor.proxyclient.model.remote.CenterNews;
import com.prinedor.proxyclient.model.remote.CenterOffer;
import com.prinedor.proxyclient.model.remote.CenterRelatedRetailer;
import com.prinedor.proxyclient.model.remote.CenterRetailerDetail;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import rx.Subscriber;

/**
 * Fragment state is shared between view-model observers, Rx subscribers and Butterknife click
 * handlers, all of which touch the bound views directly; the queue fields below carry results from
 * one asynchronous step to the next.
 */
@Instrumented
public class StoreDetailFragment extends URContainerFragment {

    private final static Logger LOGGER = Logger.getLogger(StoreDetailFragment.class);

    /**
     * Number of lines the description shows while collapsed; toggleDescription and the layout
     * listener added in loadStore both compare the rendered line count against this value of 4.
     */
    public final int COLLAPSED_MAX_LINES = 4;

    private OfferAdapter mOfferAdapter;

    private HomepageNewsAdapter mNewsAdapter;

    /**
     * Latest detail delivered by retailerObserver; null until the first load arrives. getTitle and
     * switchBookmark check for null, while the queue and logging methods read it without a check.
     */
    private CenterRetailerDetail store;

    /**
     * Copied from the STORE_ID argument; onResume and pull-to-refresh only reload when it has been
     * set.
     */
    private String storeId;

    /**
     * Set in loadStore to "restaurant" or "store" from mTarget; it stays null for any other target
     * and is passed into Bookmark and the bookmarked banner.
     */
    private String bookmarkType;

    /**
     * Read from the STORE_HIDE_LOCATION argument; when true the directions button is not offered
     * and the flag is forwarded to the offers and store list fragments.
     */
    private boolean hideLocationButton;

    @BindView(R.id.store_bookmark)
    ImageView bookmark;

    @BindView(R.id.fragment_store_detail_logo_image_view)
    ImageView mLogoImageView;

    @BindView(R.id.fragment_store_detail_description_text_view)
    UnScrollableTextView mDescription;

    @BindView(R.id.btn_show_info_more)
    Button btnShowExpandDescription;

    @BindView(R.id.fragment_store_detail_option_footer_view)
    OptionFooterView mFooter;

    @BindView(R.id.fragment_store_detail_location_layout)
    LinearLayout mLocationLayout;

    @BindView(R.id.fragment_store_detail_location_text_view)
    TextView mLocationTextView;

    @BindView(R.id.fragment_store_detail_schedules_layout)
    LinearLayout mSchedulesLayout;

    @BindView(R.id.fragment_store_detail_schedules_text_view)
    TextView mSchedulesTextView;

    @BindView(R.id.fragment_store_detail_offer_label)
    TextView offerLabel;

    @BindView(R.id.fragment_store_detail_offer_no_offer)
    TextView noOfferLabel;

    @BindView(R.id.fragment_store_detail_news_label)
    TextView newsLabel;

    @BindView(R.id.fragment_store_detail_related_store_label)
    TextView relatedStoreLabel;

    @BindView(R.id.fragment_store_detail_newStore)
    View newStoreBanner;

    @BindView(R.id.fragment_store_detail_offer_recycler_view)
    RecyclerView mOfferRecyclerView;

    @BindView(R.id.fragment_store_detail_empty_offers)
    LinearLayout mEmptyOfferLayout;

    @BindView(R.id.fragment_store_detail_news_recycler_view)
    RecyclerView mNewsRecyclerView;

    @BindView(R.id.fragment_store_detail_related_store_recycler_view)
    RecyclerView mStoresRecyclerView;

    @BindView(R.id.fragment_store_detail_offer_layout)
    LinearLayout mOfferLayout;

    @BindView(R.id.fragment_store_detail_news_layout)
    LinearLayout mNewsLayout;

    @BindView(R.id.fragment_store_detail_related_store_layout)
    LinearLayout mStoresLayout;

    @BindView(R.id.fragment_store_detail_queuing_service_label)
    TextView queuingServiceLabel;

    @BindView(R.id.fragment_store_detail_queuing_service_container)
    LinearLayout queuingServiceContainer;

    @BindView(R.id.fragment_store_detail_queuing_service_loading)
    LinearLayout queuingServiceLoader;

    @BindView(R.id.fragment_store_detail_queuing_service_logged)
    LinearLayout queuingServiceLoggedContainer;

    @BindView(R.id.fragment_store_detail_queuing_service_not_logged)
    LinearLayout queuingServiceNotLoggedContainer;

    @BindView(R.id.fragment_store_detail_queuing_service_not_logged_body)
    TextView queuingServiceNotLoggedDescription;

    @BindView(R.id.fragment_store_detail_queuing_service_not_logged_cta_connection)
    TextView queuingServiceNotLoggedCTA;

    @BindView(R.id.fragment_store_detail_queuing_service_queue_entry_container)
    RelativeLayout queuingServiceQueueButton;

    @BindView(R.id.fragment_store_detail_queuing_service_schedule_entry_container)
    RelativeLayout queuingServiceScheduleButton;

    @BindView(R.id.fragment_store_detail_queuing_service_queue_entry_label)
    TextView queuingServiceQueueButtonText;

    @BindView(R.id.fragment_store_detail_queuing_service_schedule_entry_label)
    TextView queuingServiceScheduleButtonText;

    @BindView(R.id.fragment_store_detail_queuing_service_active_timer)
    TextView queuingServiceActiveTimer;

    @BindView(R.id.fragment_store_detail_queuing_service_active_other_slots)
    TextView queuingServiceActiveOtherSlots;

    @BindView(R.id.fragment_store_detail_queuing_service_active_cancel)
    TextView queuingServiceActiveCancel;

    @BindView(R.id.fragment_store_detail_queuing_service_active_container)
    LinearLayout queuingServiceActiveContainer;

    @BindView(R.id.fragment_store_detail_queuing_service_active_your_turn)
    TextView queuingServiceActiveYourTurn;

    @BindView(R.id.fragment_store_detail_queuing_service_active_your_entry)
    TextView queuingServiceActiveYourEntry;

    @BindView(R.id.fragment_store_detail_queuing_service_active_checkin_description)
    TextView queuingServiceActiveCheckInDescription;

    @BindView(R.id.fragment_store_detail_queuing_service_description_queue_time_container)
    LinearLayout queuingServiceQueueTimeContainer;

    @BindView(R.id.fragment_store_detail_queuing_service_description_queue_time)
    TextView queuingServiceQueueTime;

    @BindView(R.id.fragment_store_detail_queuing_service_description_next_schedule_container)
    LinearLayout queuingServiceNextScheduleContainer;

    @BindView(R.id.fragment_store_detail_queuing_service_description_next_schedule)
    TextView queuingServiceNextSchedule;

    @BindView(R.id.fragment_store_detail_refresh)
    SwipeRefreshLayout swipeRefreshLayout;

    /**
     * Created only inside the argument branch of afterSetContentView, and fed both by loadStore
     * and by relatedObserver, so whichever list arrives last is the one shown.
     */
    private RelatedStoreAdapter mRStoresAdapter;

    private RetailerDetailViewModel retailerDetailViewModel;

    /**
     * Built by loadCurrentVisit for scheduled visits; queueOtherSlot does nothing while it is
     * null.
     */
    private QueueOtherSchedulesTodayDialog otherSchedulesTodayDialog = null;

    /**
     * Built on each successful loadQueue with the current max party size and bookings; both entry
     * buttons ignore the click while it is null.
     */
    private QueuePartySizeDialog partySizeDialog = null;

    private CenterRelatedRetailer mRelatedStores;

    /**
     * Starts at 100 and is replaced by the location's max party size before the party-size dialog
     * is created.
     */
    private int maxPartySize = 100;

    /**
     * Replaced with the location's bookings on every successful loadQueue, then handed to the
     * other-schedules dialog and the slot fragment.
     */
    private List<AvailableBooking> availableBookings = new ArrayList<>();
    private String gaType;

    /**
     * Drives the single countdown runnable; countDownTimer removes the previous updateTimer before
     * posting a new one and a successful cancel removes it too.
     */
    Handler customHandler = new Handler();
    Runnable updateTimer;

    /**
     * Id of the visit shown in the active panel, set by loadCurrentVisit and sent back by
     * queueCancel with the CANCELLED state.
     */
    private String visitId = null;

    /**
     * Chooses the scheduled or waitlist wording of the cancel dialog.
     */
    private boolean isScheduled = false;
    /**
     * Both open flags are recomputed in loadQueue; either one being true makes the queue section
     * and its login or join panel eligible to show.
     */
    private boolean queueBookingEnable = false;
    private boolean queueWaitingEnable = false;
    /**
     * True once a visit has been rendered; onResume keeps the join buttons hidden while it is set,
     * and getRemoteVisit clears it when the server has no visit.
     */
    private boolean hasVisit = false;

    /**
     * Defaults to "stores" and is overwritten by the TARGET argument; the switches in this class
     * only act on "restaurants" and "stores".
     */
    private String mTarget = "stores";

    /**
     * Per-instance guards so each tutorial is shown at most once for this fragment object, even if
     * afterSetContentView runs again.
     */
    private boolean tutoShownStore = false;
    private boolean tutoShownResto = false;

    /**
     * Kept in fields so the same instances stay registered with the LiveData for the fragment's
     * lifecycle.
     */
    private Observer<CenterRetailerDetail> retailerObserver = null;
    private Observer<List<CenterRelatedRetailer>> relatedObserver = null;
    private Observer<com.pritalia.ui.common.State> stateObserver = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Observers are registered here with the fragment as lifecycle owner, so they receive data
        // from loads started later in afterSetContentView, onResume and refresh.
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
        // The view model is scoped to this fragment, so it is reused across recreations that keep
        // the same fragment owner.
        retailerDetailViewModel = ViewModelProviders.of(this).get(RetailerDetailViewModel.class);

        // Each delivery replaces store, removes both the page loader and the refresh spinner,
        // renders the page and, only when the store carries a wait-while id, starts the queue
        // load; a null detail only clears the loaders.
        retailerObserver = s -> {
            store = s;
            removeLoader();
            swipeRefreshLayout.setRefreshing(false);
            if (store != null) {
                loadStore();
                if (StringUtils.isNotEmpty(store.getWaitWhileId())) {
                    loadQueue();
                }
            }
        };

        // Related stores from the view model go through the same rendering as the list embedded in
        // the store detail.
        relatedObserver = this::loadStores;
        // Only ERROR is handled; success is signalled by the data observers themselves, so other
        // states are ignored here.
        stateObserver = s -> {
            if (com.pritalia.ui.common.State.ERROR.equals(s)) {
                swipeRefreshLayout.setRefreshing(false);
                removeLoader();
                showErrorView();
            }
        };

        retailerDetailViewModel.retailerDetailLiveData.observe(this, retailerObserver);
        retailerDetailViewModel.relatedRetailerLiveData.observe(this, relatedObserver);
        retailerDetailViewModel.status.observe(this, stateObserver);
        // Offers and news are requested by loadStore once the detail is known, and arrive through
        // these two observers.
        retailerDetailViewModel.offersRetailerLiveData.observe(this, (Observer<List<CenterOffer>>) this::loadOffers);
        retailerDetailViewModel.newsRetailerLiveData.observe(this, (Observer<List<CenterNews>>) this::loadNews);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Logged out: adapters are asked to rebind, the heart is reset to empty and the logged-in
        // queue panels are hidden; the login prompt only appears if the last loadQueue found
        // booking or the waitlist open.
        if (!ContainerActivity.isUserConnected()) {
            mOfferAdapter.notifyDataSetChanged();
            mRStoresAdapter.notifyDataSetChanged();
            mNewsAdapter.notifyDataSetChanged();
            //hide the new heart if the user is not logged
            bookmark.setImageResource(R.drawable.heart_empty_36px);
            queuingServiceLoggedContainer.setVisibility(View.GONE);
            queuingServiceActiveContainer.setVisibility(View.GONE);

            if (queueBookingEnable || queueWaitingEnable) {
                queuingServiceNotLoggedContainer.setVisibility(View.VISIBLE);
            }
        } else {
            // Logged in: reloading the detail runs retailerObserver again, which rerenders the
            // page and calls loadQueue, so a login made elsewhere is reflected in the bookmark and
            // the visit.
            if (storeId != null) {
                retailerDetailViewModel.loadRelatedByRetailer(storeId);
                retailerDetailViewModel.loadRetailerDetail(storeId);
            }
            queuingServiceNotLoggedContainer.setVisibility(View.GONE);

            // The join buttons come back only when no visit is known, so an active visit card is
            // not doubled by the entry buttons.
            if ((queueBookingEnable || queueWaitingEnable) && !hasVisit) {
                queuingServiceLoggedContainer.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public String getTitle(Context context) {
        // Falls back to the parent title until the first detail has loaded.
        if (store != null)
            return store.getName();
        else
            return super.getTitle(context);
    }

    @Override
    public int getMainLayoutId() {
        return R.layout.fragment_store_detail;
    }

    @Override
    protected void afterSetContentView() {

        View mainLayout = getMainLayout();
        // Views are bound before any listener or adapter is attached, since every following step
        // touches a bound field.
        ButterKnife.bind(this, mainLayout);
        DataBindingUtil.bind(mainLayout);
        Bundle b = getArguments();
        // Pull-to-refresh reloads both detail and related stores; the spinner is stopped by
        // retailerObserver or by stateObserver on error.
        swipeRefreshLayout.setOnRefreshListener(() -> {
            if (storeId != null) {
                retailerDetailViewModel.loadRetailerDetail(storeId);
                retailerDetailViewModel.loadRelatedByRetailer(storeId);
            }
        });

        // Labels are looked up through getString(String) by text key rather than from Android
        // string resources.
        offerLabel.setText(getString("stores.details.offers"));
        noOfferLabel.setText(getString("home.offers.empty"));
        newsLabel.setText(getString("stores.details.news"));
        relatedStoreLabel.setText(getString("stores.details.stores"));

        // init recycler views
        mOfferAdapter = new OfferAdapter(((ContainerActivity) getActivity()));
        // Offers use a vertical list while news and related stores below use horizontal ones.
        mOfferAdapter.disableBackgroundColor();
        mOfferAdapter.setFromMap(hideLocationButton);
        mOfferRecyclerView.setHasFixedSize(true);
        mOfferRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mOfferRecyclerView.setAdapter(mOfferAdapter);
        mNewsAdapter = new HomepageNewsAdapter(((ContainerActivity) getActivity()));
        mNewsRecyclerView.setHasFixedSize(true);
        mNewsRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.HORIZONTAL, false));
        mNewsRecyclerView.setAdapter(mNewsAdapter);
        if (b != null) {
            // The target selects the wording, analytics and tutorial for the rest of the page;
            // without arguments it stays "stores".
            mTarget = getArguments().getString(StoreListFragment.TARGET, "stores");
            mOfferAdapter.setTarget(mTarget);
            mNewsAdapter.setTarget(mTarget);
            mRStoresAdapter = new RelatedStoreAdapter(((ContainerActivity) getActivity()), mTarget);
            mStoresRecyclerView.setHasFixedSize(true);
            mStoresRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.HORIZONTAL, false));
            mStoresRecyclerView.setAdapter(mRStoresAdapter);
            // Read after setFromMap above has already been called with the field's earlier value.
            hideLocationButton = b.getBoolean("STORE_HIDE_LOCATION");

            // retrieve the CenterRetailerDetail and all the infos
            String storeId = null;
            // The same argument fills both the local used to start the load and the field used
            // later by refresh and onResume.
            if (b.containsKey("STORE_ID")) {
                storeId = b.getString("STORE_ID");
                this.storeId = b.getString("STORE_ID");
            }
            if (storeId != null) {
                // The loader shown here is removed by retailerObserver or by stateObserver on
                // error.
                showLoader();
                retailerDetailViewModel.loadRetailerDetail(storeId);
                // then wait for retailerObserver to receive it
            }
        }


        // Shows the tutorial matching the target once per instance; any other target shows none.
        switch (mTarget) {
            case "restaurants":
                if (!tutoShownResto) {
                    tutoShownResto = true;
                    showTutorials("restaurant");
                }
                break;
            case "stores":
                if (!tutoShownStore) {
                    tutoShownStore = true;
                    showTutorials("store");
                }
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Handles the result of QueueScheduleSlotFragment, which scheduleEntryButton registers as
        // a target with request code 42069; the party size defaults to 1 when the extra is
        // missing.
        if (resultCode == Activity.RESULT_OK && requestCode == 42069) {

            // A null intent, a missing booking or a failed cast lands in the catch, which only
            // prints the message, so no booking request is sent.
            try {
                Serializable elem = data.getSerializableExtra("selectedBooking");
                int partySize = data.getIntExtra("partySize", 1);
                scheduleEntry((AvailableBooking) elem, partySize);
            } catch (Exception e) {
                System.err.println(e.getLocalizedMessage());
            }
        }
    }

    /**
     * The spinner replaces the join buttons only while no active visit card is visible, so a
     * refresh does not hide a visit the user already has.
     */
    private void showQueueLoader() {
        if (queuingServiceActiveContainer.getVisibility() != View.VISIBLE) {
            queuingServiceLoggedContainer.setVisibility(View.GONE);
            queuingServiceLoader.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Always re-shows the join buttons; loadCurrentVisit hides them again right after calling this
     * when a visit exists.
     */
    private void hideQueueLoader() {
        queuingServiceLoggedContainer.setVisibility(View.VISIBLE);
        queuingServiceLoader.setVisibility(View.GONE);
    }

    private void loadQueue() {
        // Nothing in the queue section is filled or fetched when the queue service is disabled
        // globally.
        if (!QueueUtils.isQueueServiceEnabled()) {
            return;
        }

        queuingServiceLabel.setText(getString("queue.retailer.detail.entry.title"));
        queuingServiceNotLoggedDescription.setText(getString("queue.retailer.detail.entry.unlogged.body"));
        queuingServiceQueueButtonText.setText((getString("queue.retailer.detail.entry.queue")));
        queuingServiceScheduleButtonText.setText((getString("queue.retailer.detail.entry.schedule")));
        this.queuingServiceActiveOtherSlots.setText(getString("queue.retailer.detail.queued.other.schedules"));
        // The underline flag is OR-ed into the existing paint flags so the other flags on the view
        // are kept.
        queuingServiceActiveOtherSlots.setPaintFlags(queuingServiceActiveOtherSlots.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        queuingServiceActiveCheckInDescription.setText(getString("queue.retailer.detail.checkin.description"));
        this.queuingServiceActiveCancel.setText(getString("label.cancel"));

        // The try only catches exceptions thrown while building or subscribing; failures of the
        // request itself arrive in onError.
        try {
            mDataManager.getQueueLocation(store.getWaitWhileId())
                    .subscribe(new Subscriber<LocationDetail>() {
                        @Override
                        public void onCompleted() {
                        }

                        @Override
                        public void onError(Throwable e) {
                            // On failure both description rows are hidden and the wait text
                            // becomes a dash, but the customer's visit is still fetched so an
                            // existing visit card can appear.
                            sendLogsQueue("queue_location", QueueUtils.getErrorResponse(e).getMessage());
                            queuingServiceQueueTimeContainer.setVisibility(View.GONE);
                            queuingServiceNextScheduleContainer.setVisibility(View.GONE);
                            queuingServiceQueueTime.setText(Html.fromHtml(getString("queue.retailer.detail.description.wait") + "<strong> - </strong>"));
                            getRemoteVisit();
                        }

                        @Override
                        public void onNext(LocationDetail location) {
                            availableBookings = location.getAvailableBookings();
                            // Booking counts as enabled only when it is open and at least one slot
                            // exists; the waitlist only needs its open flag. Example: booking open
                            // with an empty list hides the schedule button, yet the next-schedule
                            // row below still shows the no-slot text.
                            queueBookingEnable = location.getQueueStatus().getIsBookingOpen() && location.getAvailableBookings() != null && !location.getAvailableBookings().isEmpty();
                            queueWaitingEnable = location.getQueueStatus().getIsWaitlistOpen();

                            queuingServiceScheduleButton.setVisibility(queueBookingEnable ? View.VISIBLE : View.GONE);
                            queuingServiceQueueButton.setVisibility(queueWaitingEnable ? View.VISIBLE : View.GONE);

                            if (queueWaitingEnable) {
                                queuingServiceQueueTimeContainer.setVisibility(View.VISIBLE);
                                // The wait, read as seconds, is added to the current time and
                                // formatted with the hour and minute labels; for a wait of 900 the
                                // target time is 15 minutes ahead. An empty result switches to the
                                // no-estimate wording.
                                String estimated = QueueUtils.getScheduledWaitStringValue(DateUtils.addSecondToDate(new Date(), location.getQueueStatus().getWait()), getString("movies.hour"), getString("movies.minutes"));
                                if (StringUtils.isEmpty(estimated)) {
                                    queuingServiceQueueTime.setText(Html.fromHtml(getString("queue.retailers.estimated.wait") + " <strong>" + getString("queue.retailers.no.estimated.wait") + "</strong>"));
                                } else {
                                    queuingServiceQueueTime.setText(Html.fromHtml(getString("queue.retailer.detail.description.wait") + " <strong>" + estimated + "</strong>"));
                                }
                            } else {
                                queuingServiceQueueTimeContainer.setVisibility(View.GONE);
                            }
                            if (location.getQueueStatus().getIsBookingOpen()) {
                                queuingServiceNextScheduleContainer.setVisibility(View.VISIBLE);
                                if (location.getAvailableBookings() != null && !location.getAvailableBookings().isEmpty()) {
                                    // The next slot text is computed by QueueUtils from the
                                    // booking list; the row only shows this when at least one
                                    // booking exists.
                                    String estimated = QueueUtils.getWaitStringValueMinutes(QueueUtils.getNextAvailableScheduleTime(location.getAvailableBookings()),
                                            getString("movies.hour"), getString("movies.minutes"), true);
                                    queuingServiceNextSchedule.setText(Html.fromHtml(getString("queue.retailer.detail.description.schedule") + " <strong>" + estimated + "</strong>"));
                                } else {
                                    queuingServiceNextSchedule.setText(getString("queue.schedule.no.available.slot"));
                                }
                            } else {
                                queuingServiceNextScheduleContainer.setVisibility(View.GONE);
                            }

                            // The section becomes visible only when booking or waitlist is open;
                            // logged-out users then see the login prompt instead of the buttons.
                            if (queueBookingEnable || queueWaitingEnable) {
                                queuingServiceContainer.setVisibility(View.VISIBLE);
                                if (!ContainerActivity.isUserConnected()) {
                                    queuingServiceNotLoggedContainer.setVisibility(View.VISIBLE);
                                }
                            }
                            // The dialog is rebuilt on each load so it carries the latest
                            // party-size limit and bookings for this store.
                            maxPartySize = location.getQueueStatus().getMaxPartySize();
                            partySizeDialog = new QueuePartySizeDialog(getActivity(), maxPartySize, store.getName(), store.getId(), location.getAvailableBookings());

                            // The visit is fetched after the flags above are set, so its panels
                            // are drawn on top of the current open state.
                            getRemoteVisit();
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Replaces the position or schedule text and the timer with the your-turn message and the
     * check-in instructions.
     */
    private void yourTurnDisplay() {
        queuingServiceActiveYourEntry.setVisibility(View.GONE);
        queuingServiceActiveCheckInDescription.setVisibility(View.VISIBLE);

        queuingServiceActiveYourTurn.setVisibility(View.VISIBLE);
        queuingServiceActiveTimer.setVisibility(View.GONE);

        queuingServiceActiveYourTurn.setText(getString("queue.retailer.detail.your.turn"));
    }

    private void countDownTimer(final Date scheduledTime) {
        // Removing the old runnable first keeps a single countdown loop per fragment when a new
        // visit is rendered.
        if (updateTimer != null) {
            customHandler.removeCallbacks(updateTimer);
        }
        updateTimer = new Runnable() {
            public void run() {
                // Runs at once (delay 0), then every 10 seconds while the formatted remaining time
                // is non-empty; the first empty result shows the your-turn display and stops
                // reposting. Example: a slot 25 minutes ahead keeps refreshing its text until
                // QueueUtils returns empty.
                String displayTime = QueueUtils.getScheduledWaitStringValue(scheduledTime, getString("movies.hour"), getString("movies.minutes"));
                if (StringUtils.isNotEmpty(displayTime)) {
                    customHandler.postDelayed(this, 10 * 1000);
                    queuingServiceActiveTimer.setVisibility(View.VISIBLE);
                    queuingServiceActiveYourTurn.setVisibility(View.GONE);
                    queuingServiceActiveTimer.setText(displayTime);
                } else {
                    yourTurnDisplay();
                }
            }
        };
        customHandler.postDelayed(updateTimer, 0);
    }

    private void loadCurrentVisit(VisitResponseBody visit) {
        // Hides the spinner and then swaps the join buttons for the visit card, recording id and
        // kind for cancel.
        hideQueueLoader();
        hasVisit = true;
        visitId = visit.getId();
        isScheduled = visit.getScheduled();
        queuingServiceActiveContainer.setVisibility(View.VISIBLE);
        queuingServiceActiveYourEntry.setVisibility(View.VISIBLE);
        queuingServiceLoggedContainer.setVisibility(View.GONE);
        queuingServiceActiveCheckInDescription.setVisibility(View.GONE);

        // Scheduled visits show their booked time, the other-slots link and a dialog of today's
        // other bookings for the same party size; check-in time reached shows your turn, otherwise
        // the countdown starts.
        if (visit.getScheduled()) {
            queuingServiceActiveOtherSlots.setVisibility(View.VISIBLE);
            queuingServiceActiveYourEntry.setText(getString("queue.retailer.detail.queued.your.schedule", QueueUtils.getYourScheduledStringValue(visit.getDate())));
            otherSchedulesTodayDialog = new QueueOtherSchedulesTodayDialog(getActivity(), visit.getPartySize(), availableBookings);
            if (QueueUtils.isCheckinNow(visit.getDate())) {
                yourTurnDisplay();
            } else {
                //and the countdown
                countDownTimer(visit.getDate());
            }
        } else {
            // Waitlist visits show the position; position 1 means your turn, while a null or
            // larger position shows an estimated wait computed once from the visit's wait seconds,
            // with no repeating timer.
            queuingServiceActiveOtherSlots.setVisibility(View.GONE);
            queuingServiceActiveYourEntry.setText(getString("queue.retailer.detail.queued.your.position", visit.getPosition()));
            if (visit.getPosition() != null && visit.getPosition() == 1) {
                yourTurnDisplay();
            } else {
                //and the countdown
                queuingServiceActiveTimer.setVisibility(View.VISIBLE);
                queuingServiceActiveYourTurn.setVisibility(View.GONE);
                String c = QueueUtils.getScheduledWaitStringValue(DateUtils.addSecondToDate(new Date(), visit.getEstWaitDuration()), getString("movies.hour"), getString("movies.minutes"));
                queuingServiceActiveTimer.setText(c);
            }
        }
    }

    private void getRemoteVisit() {
        // Same global gate as loadQueue; logged-out users never fetch a visit.
        if (!QueueUtils.isQueueServiceEnabled()) {
            return;
        }
        if (ContainerActivity.isUserConnected()) {
            showQueueLoader();
            // Asks for the customer's visits at this location and treats the first element as the
            // current visit.
            mDataManager.getCustomerVisits(ContainerActivity.getUser().getCustomerId(), store.getWaitWhileId())
                    .subscribe(new Subscriber<List<VisitResponseBody>>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable error) {
                            // On error the join buttons are shown and the card hidden, but
                            // hasVisit keeps its previous value.
                            hideQueueLoader();
                            System.err.println(error.getLocalizedMessage());
                            queuingServiceLoggedContainer.setVisibility(View.VISIBLE);
                            queuingServiceActiveContainer.setVisibility(View.GONE);
                            sendLogsQueue("queue_visits_customer", QueueUtils.getErrorResponse(error).getMessage());
                        }

                        @Override
                        public void onNext(List<VisitResponseBody> response) {
                            // A null or empty list means no visit: hasVisit is cleared and the
                            // join buttons return.
                            if (response == null || response.size() < 1) {
                                hasVisit = false;
                                hideQueueLoader();
                                queuingServiceLoggedContainer.setVisibility(View.VISIBLE);
                                queuingServiceActiveContainer.setVisibility(View.GONE);
                            } else {
                                queuingServiceContainer.setVisibility(View.VISIBLE);
                                loadCurrentVisit(response.get(0));
                            }
                        }
                    });
        }
    }

    /**
     * Posts a new visit in WAITING state for the chosen party size; the returned visit is rendered
     * directly without a refetch, and a failure shows a generic error dialog.
     */
    private void queueEntry(int partySize) {
        showQueueLoader();
        VisitRequestBody vrb = new VisitRequestBody();
        vrb.setPartySize(partySize);
        vrb.setLocationId(store.getWaitWhileId());
        vrb.setState(QueueStateEnum.WAITING.getLabel());
        mDataManager.postCustomerVisits(ContainerActivity.getUser().getCustomerId(), vrb)
                .subscribe(new Subscriber<VisitResponseBody>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable error) {
                        sendLogsQueue("queue_visit_waitlist_error", QueueUtils.getErrorResponse(error).getMessage());
                        System.err.println(error.getLocalizedMessage());

                        hideQueueLoader();
                        new AlertDialog.Builder(getContext())
                                .setMessage(getString("share.error"))
                                .setPositiveButton(getString("label.ok"), (dialog, which) -> {
                                }).show();
                    }

                    @Override
                    public void onNext(VisitResponseBody response) {
                        sendLogsQueue("queue_visit_waitlist_success");
                        loadCurrentVisit(response);
                    }
                });
    }

    /**
     * Posts a BOOKED visit at the chosen slot; the date is formatted in the device's default time
     * zone with milliseconds and a numeric offset such as +0100.
     */
    private void scheduleEntry(AvailableBooking booking, int partySize) {
        showQueueLoader();
        try {
            VisitRequestBody vrb = new VisitRequestBody();
            vrb.setPartySize(partySize);
            vrb.setDate(new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ").format(booking.getDate()));
            vrb.setLocationId(store.getWaitWhileId());
            vrb.setState(QueueStateEnum.BOOKED.getLabel());
            // Every booking is sent with this fixed duration.
            vrb.setDuration(1_800);
            mDataManager.postCustomerVisits(ContainerActivity.getUser().getCustomerId(), vrb)
                    .subscribe(new Subscriber<VisitResponseBody>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable error) {
                            sendLogsQueue("queue_visit_booking_error", QueueUtils.getErrorResponse(error).getMessage());
                            System.err.println(error.getLocalizedMessage());

                            hideQueueLoader();
                            new AlertDialog.Builder(getContext())
                                    .setMessage(getString("share.error"))
                                    .setPositiveButton(getString("label.ok"), (dialog, which) -> {
                                    }).show();
                        }

                        @Override
                        public void onNext(VisitResponseBody response) {
                            sendLogsQueue("queue_visit_booking_success");
                            loadCurrentVisit(response);
                        }
                    });
        } catch (Exception e) {
            hideQueueLoader();
            System.err.println(e.getLocalizedMessage());
        }
    }

    /**
     * Shown when notifications or push opt-in are missing: "settings" opens the contact options
     * screen, "not now" shows an explanation dialog whose only button dismisses it.
     */
    private void checkNotification() {
        DialogInterface.OnClickListener notifListenerInfos = (dialog, which) -> {
            switch (which) {
                case AlertDialog.BUTTON_POSITIVE:
                case AlertDialog.BUTTON_NEGATIVE:
                    dialog.dismiss();
                    break;
            }
        };
       // Built before the second listener so that listener can show it; each show call creates a
       // new dialog from this builder.
       AlertDialog.Builder notifInfos = new AlertDialog.Builder(getContext());
        notifInfos.setTitle(getString("queue.notifications.required.title"))
                .setMessage(getString("queue.notifications.required.description"))
                .setPositiveButton(getString("label.ok"), notifListenerInfos);

        DialogInterface.OnClickListener notifListener = (dialog, which) -> {
            switch (which) {
                case AlertDialog.BUTTON_POSITIVE:
                    dialog.dismiss();
                    ContactOptionsFragment fragment;
                    // go to ContactOptionFragment
                    fragment = new ContactOptionsFragment();
                    ((URActivity) (getActivity())).changeMainFragment(fragment, true);
                    break;
                case AlertDialog.BUTTON_NEGATIVE:
                    // explain why notifications are required
                    dialog.dismiss();
                    notifInfos.show();
                    break;
            }
        };
        new AlertDialog.Builder(getContext())
                .setTitle(getString("queue.notifications.enable.title"))
                .setMessage(getString("queue.notifications.enable.description"))
                .setPositiveButton(getString("profile.settings"), notifListener)
                .setNegativeButton(getString("queue.notifications.enable.not.now"), notifListener)
                .show();
    }

    /**
     * Each branch only makes its own view visible: a non-empty list fills the adapter, otherwise
     * the empty-offers layout is shown.
     */
    private void loadOffers(List<CenterOffer> offers) {
        if (Utils.isNotEmptyList(offers)) {
            mOfferRecyclerView.setVisibility(View.VISIBLE);
            mOfferAdapter.setOffers(offers);
        } else {
            mEmptyOfferLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The whole news section is hidden when Utils.isNotEmptyList rejects the list.
     */
    private void loadNews(List<CenterNews> newsList) {
        if (Utils.isNotEmptyList(newsList)) {
            mNewsLayout.setVisibility(View.VISIBLE);
            mNewsAdapter.setData(newsList);
        } else {
            mNewsLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Same rule as news: the related-store section shows only for a non-empty list.
     */
    private void loadStores(List<CenterRelatedRetailer> relatedRetailers) {
        if (Utils.isNotEmptyList(relatedRetailers)) {
            mStoresLayout.setVisibility(View.VISIBLE);
            mRStoresAdapter.setData(relatedRetailers);
        } else {
            mStoresLayout.setVisibility(View.GONE);
        }
    }

    private void loadStore() {

        // Carries the shop id and retailer name as extra analytics parameters for the screen view
        // below.
        Bundle bundle = new Bundle();
        bundle.putString("shopId", store.getId());
        bundle.putString("retailerName", store.getRetailerName());

        // display if the store is bookmarked
        boolean storeIsBookmarked;
        // Logged-out users always see an empty heart; the favorite flag is synced on store because
        // switchBookmark sends it to the server as the current state.
        if (ContainerActivity.isUserConnected()) {
            storeIsBookmarked = ContainerActivity.getUser().isBookmarked(store.getId());
        } else {
            storeIsBookmarked = false;
        }

        this.bookmark.setImageResource(storeIsBookmarked ? R.drawable.heart_36px : R.drawable.heart_empty_36px);
        store.setFavorite(storeIsBookmarked);

        //sendAnalytics info
        switch (mTarget) {
            case "restaurants":
                Analytics.getInstance(getContext()).screenView("restaurant/details/" + store.getRetailerName(), "restaurants", bundle);
                bookmarkType = "restaurant";
                gaType = "restaurants";
                break;
            case "stores":
                Analytics.getInstance(getContext()).screenView("store/details/" + store.getRetailerName(), "stores", bundle);
                bookmarkType = "store";
                gaType = "stores";
                break;
        }

        String title = store.getName();

        // The action bar title is only changed while the fragment is visible, with HTML stripped
        // from the name.
        if (isVisible())
            ((ContainerActivity) getActivity()).setActionBarTitle(StringUtils.filterHtml(title));

        String retailerName = store.getName();
        String category = null;
        if (Utils.isNotEmptyList(store.getCategories())) {
            category = store.getCategories().get(0).getName();
        }
        // Falls back to the shops menu icon when the logo is missing or fails.
        ImageUtils.loadImageIntoView(getActivity(), mLogoImageView, store.getLogo(), 0, R.drawable.menu_ico_boutiques_off);

        // The level row only appears for a non-empty level; it is never hidden again here.
        if (store.getLevel() != null && store.getLevel().length() > 0) {
            mLocationLayout.setVisibility(View.VISIBLE);
            mLocationTextView.setText(store.getLevel());
        }

        // Schedule lines are joined with newlines, with no trailing one; e.g. entries "Mon-Fri
        // 9-19" and "Sat 10-18" give two lines.
        if (store.getSchedules() != null && store.getSchedules().size() > 0) {
            mSchedulesLayout.setVisibility(View.VISIBLE);
            String s = "";
            for (int i = 0; i < store.getSchedules().size(); i++) {
                if (i > 0) {
                    s += "\n";
                }
                s += store.getSchedules().get(i);
            }
            mSchedulesTextView.setText(s);

        }
        if (store.getContent() != null) {
            // Content is trimmed and rendered as HTML, and links are made clickable through the
            // movement method.
            mDescription.setText(Utils.fromHtml(store.getContent().trim()));
            mDescription.setMovementMethod(LinkMovementMethod.getInstance());
            // Listener fires on each layout pass; when the text fits in COLLAPSED_MAX_LINES it
            // calls toggleDescription, which from the collapsed state leaves the view unchanged
            // because of its own line check and from the expanded state collapses it.
            mDescription.getViewTreeObserver().addOnGlobalLayoutListener(() -> {
                if (mDescription.getLineCount() <= COLLAPSED_MAX_LINES) {
                    toggleDescription();
                }
            });
        }
        mDescription.setMovementMethod(LinkMovementMethod.getInstance());

        // The banner is set in both branches so a reload can remove it.
        if (store.getNewStore()) {
            newStoreBanner.setVisibility(View.VISIBLE);
        } else {
            newStoreBanner.setVisibility(View.GONE);
        }

        String phoneNumber = store.getPhone();
        // An empty store phone falls back to the phone number in the app configuration.
        if (Utils.isStringEmpty(phoneNumber)) {
            phoneNumber = ProxyClient.INSTANCE.getAppConfiguration().getDetails().getPhone();
        }

        // The call button only appears on devices that can place calls and when some number
        // exists; tapping it records analytics for the current target.
        if (Utils.deviceCanTelephone(getActivity()) && StringUtils.isNotEmpty(phoneNumber)) {
            mFooter.showPhoneButton();
            final String finalPhoneNumber = phoneNumber;//final trick for lambdas
            mFooter.setPhoneClickInfos(finalPhoneNumber, () -> {
                switch (mTarget) {
                    case "restaurants":
                        Analytics.getInstance(getContext()).callUsage("restaurant", store.getRetailerName());
                        break;
                    case "stores":
                        Analytics.getInstance(getContext()).callUsage("store", store.getRetailerName());
                        break;
                }
            });
        }
        // Directions use the first location and are skipped when the location button is hidden;
        // the bundle passed along is empty.
        if (Utils.isNotEmptyList(store.getLocations()) && !hideLocationButton) {
            Bundle tmpBundle = new Bundle();
            mFooter.showDirectionsButton();
            mFooter.setDirectionClickInfos(store.getLocations().get(0), retailerName, () -> {
                switch (mTarget) {
                    case "restaurants":
                        Analytics.getInstance(getContext()).mapGeoLocation("restaurant", store.getRetailerName());
                        break;
                    case "stores":
                        Analytics.getInstance(getContext()).mapGeoLocation("store", store.getRetailerName());
                        break;
                }
            }, tmpBundle);
        }
        // Offers and news are requested only now that the store id is known; their results arrive
        // through the observers set in onCreate.
        retailerDetailViewModel.loadOffersByRetailer(store.getId());
        retailerDetailViewModel.loadNewsByRetailer(store.getId());
        loadStores(store.getRelatedRetailers());
    }

    @OnClick(R.id.fragment_store_detail_offer_resume_cta)
    public void showAllOffers() {
        // Opens the full offers list, passing on the hidden-location flag; no store filter is
        // passed.
        Analytics.getInstance(getContext()).clickRetailerOffer(mTarget, "all", null);
        OffersListFragment fragment = new OffersListFragment();
        Bundle b = new Bundle();

        if (hideLocationButton) {
            b.putBoolean("OFFER_HIDE_LOCATION", true);
        }
        fragment.setArguments(b);
        ((ContainerActivity) getActivity()).changeMainFragment(fragment, true);
    }

    @OnClick(R.id.fragment_store_detail_related_store_resume_cta)
    public void showAllStores() {
        // Any target other than "restaurants" opens the list as stores.
        Analytics.getInstance(getContext()).clickCrossSelling(mTarget, "all", null);
        StoreListFragment fragment = new StoreListFragment();
        Bundle b = new Bundle();
        if (mTarget.equals("restaurants")) {
            b.putString(StoreListFragment.TARGET, "restaurants");
        } else {
            b.putString(StoreListFragment.TARGET, "stores");
        }
        if (hideLocationButton) {
            b.putBoolean("STORE_HIDE_LOCATION", true);
        }
        fragment.setArguments(b);
        ((ContainerActivity) getActivity()).changeMainFragment(fragment, true);
    }

    @OnClick(R.id.fragment_store_detail_news_resume_cta)
    public void showAllNews() {
        // Opens the news list with no arguments.
        Analytics.getInstance(getContext()).clickRetailerNews(mTarget, "all", null);
        NewsFragment fragment = new NewsFragment();
        ((ContainerActivity) getActivity()).changeMainFragment(fragment, true);
    }

    /**
     * True while the description is shown in full.
     */
    private boolean expandableDescription = false;

    @OnClick({R.id.btn_show_info_more})
    public void toggleDescription() {
        // Collapsing restores 4 lines with an end ellipsis; expanding happens only when the text
        // has more than 4 lines. Example: 6 lines expand with the minus icon, 3 lines leave
        // everything as is.
        if (expandableDescription) {
            btnShowExpandDescription.setBackground(getResources().getDrawable(R.drawable.plus_24px));
            mDescription.setMaxLines(COLLAPSED_MAX_LINES);
            mDescription.setEllipsize(TextUtils.TruncateAt.END);
            expandableDescription = false;
        } else {
            if (mDescription.getLineCount() > COLLAPSED_MAX_LINES) {
                btnShowExpandDescription.setBackground(getResources().getDrawable(R.drawable.minus_24px));
                mDescription.setMaxLines(Integer.MAX_VALUE);
                mDescription.setEllipsize(null);
                expandableDescription = true;
            }
        }
    }

    @OnClick(R.id.store_bookmark)
    public void switchBookmark() {
        // Does nothing until a store has loaded.
        if (store != null) {
            // Bookmark the current store
            Bookmark bookmark = new Bookmark(bookmarkType, store.getId(), store.getGenericName());
            if (ContainerActivity.isUserConnected()) {
                // The server toggles using the current favorite flag; status 201 marks the
                // bookmark added, 204 removed, and any other status or an error leaves icon and
                // flag unchanged.
                mDataManager.switchBookmark(bookmark, store.isFavorite(), getActivity())
                        .subscribe(new Subscriber<OrchestratorResponse>() {
                            @Override
                            public void onCompleted() {
                            }

                            @Override
                            public void onError(Throwable e) {

                            }

                            @Override
                            public void onNext(OrchestratorResponse response) {
                                if (response.getStatus() == 201) {
                                    store.setFavorite(true);
                                    StoreDetailFragment.this.bookmark.setImageResource(R.drawable.heart_36px);
                                    if (getActivity() != null && getActivity() instanceof ContainerActivity) {
                                        ((ContainerActivity) getActivity()).showBookmarkedBanner(bookmarkType);
                                    }
                                    // push the new bookmarked object to the singleton
                                    ContainerActivity.getUser().addBookmark(bookmark);

                                    //Analytic : add a bookmark object
                                    Analytics.getInstance(getContext())
                                            .bookmarkUsage(gaType,
                                                    StringUtils.isNotEmpty(store.getName()) ? store.getName() : store.getGenericName());

                                } else if (response.getStatus() == 204) {
                                    store.setFavorite(false);
                                    StoreDetailFragment.this.bookmark.setImageResource(R.drawable.heart_empty_36px);
                                    // Removed from the user object by store id, matching the
                                    // lookup in loadStore.
                                    ContainerActivity.getUser().removeBookmark(store.getId());
                                }
                            }
                        });
            } else {
                // redirect to LoyaltyActivity to log in
                Intent redirection = new Intent(getActivity(), LoyaltyActivity.class);
                redirection.putExtra("prehomeReason", "prehomeLogin");
                redirection.putExtra("ORIGIN", "fromDiscover");

                // keep the current store to bookmark it once the user is logged in
                Gson gson = new Gson();
                // The bookmark travels as JSON in the login intent so the login flow can save it
                // afterwards; the heart and favorite flag are set before the login has happened.
                String json = gson.toJson(bookmark);
                redirection.putExtra("bookmarkToSave", json);
                this.bookmark.setImageResource(R.drawable.heart_36px);
                this.store.setFavorite(true);
                if (getActivity() != null) {
                    // Started from the activity, so the result goes to the activity under
                    // LOGIN_REQUEST rather than to this fragment.
                    getActivity().startActivityForResult(redirection, ContainerActivity.LOGIN_REQUEST);
                    getActivity().overridePendingTransition(R.anim.slide_up, R.anim.hold);
                }
            }
        }
    }

    @OnClick(R.id.fragment_store_detail_queuing_service_not_logged_cta_connection)
    public void queueLoginCta() {
        // Same login launch as switchBookmark, without the origin extra or a pending bookmark.
        Intent redirection = new Intent(getActivity(), LoyaltyActivity.class);
        redirection.putExtra("prehomeReason", "prehomeLogin");
        if (getActivity() != null) {
            getActivity().startActivityForResult(redirection, ContainerActivity.LOGIN_REQUEST);
            getActivity().overridePendingTransition(R.anim.slide_up, R.anim.hold);
        }
    }

    @OnClick(R.id.fragment_store_detail_queuing_service_schedule_entry_container)
    public void scheduleEntryButton() {
        // Booking needs both the notification check and push opt-in; otherwise the notification
        // dialogs explain why.
        if (FeatureNeedHelper.checkNotification(getContext()) && ContainerActivity.getUser().isOptinPush()) {
            if (partySizeDialog != null) {
                partySizeDialog.show();
                if (partySizeDialog.getWindow() != null) {
                    partySizeDialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
                    // After a party size is picked, the slot screen opens with this fragment as
                    // target under request code 42069; the chosen slot returns through
                    // onActivityResult. Bookings are copied into an ArrayList, which is
                    // Serializable, for the bundle.
                    partySizeDialog.setDialogResult(partySizeResult -> {
                        Bundle args = new Bundle();

                        QueueScheduleSlotFragment fragment = new QueueScheduleSlotFragment();
                        fragment.setTargetFragment(StoreDetailFragment.this, 42069);
                        args.putString("storeName", store.getName());
                        args.putInt("partySize", partySizeResult);
                        args.putSerializable("bookings", new ArrayList<>(availableBookings));

                        fragment.setArguments(args);
                        ((URActivity) (getActivity())).changeMainFragment(fragment, true);
                    });
                }
            }
        } else {
            checkNotification();
        }
    }

    @OnClick(R.id.fragment_store_detail_queuing_service_queue_entry_container)
    public void queueEntryButton() {
        // Same gate as booking; the chosen party size goes straight to queueEntry.
        if (FeatureNeedHelper.checkNotification(getContext()) && ContainerActivity.getUser().isOptinPush()) {
            if (partySizeDialog != null) {
                partySizeDialog.show();
                if (partySizeDialog.getWindow() != null) {
                    partySizeDialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
                    partySizeDialog.setDialogResult(partySizeResult -> queueEntry(partySizeResult));
                }
            }
        } else {
            checkNotification();
        }
    }

    @OnClick(R.id.fragment_store_detail_queuing_service_active_other_slots)
    public void queueOtherSlot() {
        if (otherSchedulesTodayDialog != null) {
            otherSchedulesTodayDialog.show();
            if (otherSchedulesTodayDialog.getWindow() != null) {
                // Full screen width and half its height; on a 1080x2340 screen the dialog is
                // 1080x1170.
                int width = (int) (getResources().getDisplayMetrics().widthPixels);
                int height = (int) (getResources().getDisplayMetrics().heightPixels * 0.5);
                otherSchedulesTodayDialog.getWindow().setLayout(width, height);
            }
        }
    }

    @OnClick(R.id.fragment_store_detail_queuing_service_active_cancel)
    public void queueCancel() {
        // Only the positive button sends the cancel request; negative just closes.
        DialogInterface.OnClickListener listener = (dialog, which) -> {
            switch (which) {
                case AlertDialog.BUTTON_NEGATIVE:
                    dialog.dismiss();
                    break;
                case AlertDialog.BUTTON_POSITIVE:
                    dialog.dismiss();
                    // Cancelling posts the current visitId with the CANCELLED state to the same
                    // visits endpoint used for joining.
                    VisitRequestBody vrb = new VisitRequestBody();
                    vrb.setId(this.visitId);
                    vrb.setState(QueueStateEnum.CANCELLED.getLabel());
                    vrb.setLocationId(store.getWaitWhileId());
                    mDataManager.postCustomerVisits(ContainerActivity.getUser().getCustomerId(), vrb)
                            .subscribe(new Subscriber<VisitResponseBody>() {
                                @Override
                                public void onCompleted() {

                                }

                                @Override
                                public void onError(Throwable error) {
                                    sendLogsQueue("queue_visit_cancel_error", QueueUtils.getErrorResponse(error).getMessage());
                                    System.err.println(error.getLocalizedMessage());

                                    new AlertDialog.Builder(getContext())
                                            .setMessage(getString("share.error"))
                                            .setPositiveButton(getString("label.ok"), (dialog, which) -> {
                                            }).show();
                                }

                                @Override
                                public void onNext(VisitResponseBody response) {
                                    sendLogsQueue("queue_visit_cancel_success");
                                    // Success swaps the visit card for the join buttons and stops
                                    // any countdown.
                                    queuingServiceActiveContainer.setVisibility(View.GONE);
                                    queuingServiceLoggedContainer.setVisibility(View.VISIBLE);
                                    if (customHandler != null && updateTimer != null) {
                                        customHandler.removeCallbacks(updateTimer);
                                    }
                                }
                            });
                    break;
            }
        };

        new AlertDialog.Builder(getContext())
                .setTitle(getString("queue.cancel.title"))
                .setMessage(getString("queue.cancel.description.base") + (isScheduled ? getString("queue.cancel.description.scheduled") : getString("queue.cancel.description.waitlist")))
                .setPositiveButton(getString("queue.cancel.yes"), listener)
                .setNegativeButton(getString("queue.cancel.no"), listener)
                .show();
    }

    final void sendLogsQueue(String code) {
        // Passing null makes the log message just the location id.
        sendLogsQueue(code, null);
    }

    final void sendLogsQueue(String code, String message) {
        try {
            // The location id is always appended; e.g. message "timeout" with id "abc" becomes
            // "timeout, locationId: abc".
            if (StringUtils.isEmpty(message)) {
                message = "locationId: " + store.getWaitWhileId();
            } else {
                message += ", locationId: " + store.getWaitWhileId();
            }

            // Logged-in users add their customer id and email to the log entry.
            if (ContainerActivity.isUserConnected()) {
                mServiceProxy.sendLogs(code, message, ContainerActivity.getUser().getCustomerId(), ContainerActivity.getUser().getEmail());
            } else {
                mServiceProxy.sendLogs(code, message);
            }
        } catch (Exception e) {
        }
    }
}
