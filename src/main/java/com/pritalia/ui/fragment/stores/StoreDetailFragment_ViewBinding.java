/*
 * Connects the store detail fragment to its layout. It copies about forty views into the
 * fragment's fields and routes ten of them to fragment methods through click listeners, then
 * undoes all of that on unbind. The constructor performs every lookup and cast at once, so the
 * layout must contain every id, with the expected view types, before the fragment can use any of
 * them. Click views are kept in this object's own fields because unbind must detach their
 * listeners. For the three "see all" views these fields are the only reference anywhere in this
 * code. Between construction and unbind, the listeners hold the fragment and call its handler
 * methods directly.
 */
package com.pritalia.ui.fragment.stores;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pritalia.R;
import com.pritalia.ui.component.OptionFooterView;
import com.pritalia.ui.widget.UnScrollableTextView;

public class StoreDetailFragment_ViewBinding implements Unbinder {

    /**
     * Set by the constructor and nulled by unbind. A null value here is how unbind detects that
     * the bindings were already cleared.
     */
    private StoreDetailFragment target;

    /**
     * Each click view field holds the same View that received a listener in the constructor, so
     * unbind can remove that exact listener later.
     */
    private View bookmarkClickView;

    private View showDescriptionClickView;

    private View queueLoginClickView;

    private View queueEntryClickView;

    private View scheduleEntryClickView;

    private View queueCancelClickView;

    private View otherSlotsClickView;

    /**
     * These three views are click targets only and are never copied into a fragment field. This
     * binding's reference is therefore what unbind uses to release them.
     */
    private View seeAllOffersClickView;
    private View seeAllStoresClickView;
    private View seeAllNewsClickView;

    /**
     * The target parameter is final so the anonymous click listeners below can capture it. Each
     * listener keeps the fragment reachable until unbind clears it.
     */
    @UiThread
    public StoreDetailFragment_ViewBinding(final StoreDetailFragment target, View source) {

        this.target = target;

        target.mFooter = Utils.findRequiredViewAsType(source, R.id.fragment_store_detail_option_footer_view, "field 'mFooter'", OptionFooterView.class);

        target.mLogoImageView = Utils.findRequiredViewAsType(source, R.id.fragment_store_detail_logo_image_view, "field 'mLogoImageView'", ImageView.class);

        // newStoreBanner is looked up without a type cast, unlike its neighbours. It still fails
        // with an exception if the id is absent from the layout.
        target.newStoreBanner = Utils.findRequiredView(source, R.id.fragment_store_detail_newStore, "field 'newStoreBanner'");

        target.mLocationLayout = Utils.findRequiredViewAsType(source, R.id.fragment_store_detail_location_layout, "field 'mLocationLayout'", LinearLayout.class);

        target.mLocationTextView = Utils.findRequiredViewAsType(source, R.id.fragment_store_detail_location_text_view, "field 'mLocationTextView'", TextView.class);

        target.mSchedulesLayout = Utils.findRequiredViewAsType(source, R.id.fragment_store_detail_schedules_layout, "field 'mSchedulesLayout'", LinearLayout.class);

        target.mSchedulesTextView = Utils.findRequiredViewAsType(source, R.id.fragment_store_detail_schedules_text_view, "field 'mSchedulesTextView'", TextView.class);

        // The description is cast to the app's own UnScrollableTextView. If the layout puts a
        // plain TextView under this id, the bind fails at this line.
        target.mDescription = Utils.findRequiredViewAsType(source, R.id.fragment_store_detail_description_text_view, "field 'mDescription'", UnScrollableTextView.class);

        target.mOfferLayout = Utils.findRequiredViewAsType(source, R.id.fragment_store_detail_offer_layout, "field 'mOfferLayout'", LinearLayout.class);

        target.mOfferRecyclerView = Utils.findRequiredViewAsType(source, R.id.fragment_store_detail_offer_recycler_view, "field 'mOfferRecyclerView'", RecyclerView.class);

        target.mEmptyOfferLayout = Utils.findRequiredViewAsType(source, R.id.fragment_store_detail_empty_offers, "field 'mEmptyOfferLayout'", LinearLayout.class);

        target.mNewsLayout = Utils.findRequiredViewAsType(source, R.id.fragment_store_detail_news_layout, "field 'mNewsLayout'", LinearLayout.class);

        target.mNewsRecyclerView = Utils.findRequiredViewAsType(source, R.id.fragment_store_detail_news_recycler_view, "field 'mNewsRecyclerView'", RecyclerView.class);

        target.mStoresLayout = Utils.findRequiredViewAsType(source, R.id.fragment_store_detail_related_store_layout, "field 'mStoresLayout'", LinearLayout.class);

        target.mStoresRecyclerView = Utils.findRequiredViewAsType(source, R.id.fragment_store_detail_related_store_recycler_view, "field 'mStoresRecyclerView'", RecyclerView.class);

        target.offerLabel = Utils.findRequiredViewAsType(source, R.id.fragment_store_detail_offer_label, "field 'offerLabel'", TextView.class);

        target.noOfferLabel = Utils.findRequiredViewAsType(source, R.id.fragment_store_detail_offer_no_offer, "field 'noOfferLabel'", TextView.class);

        target.newsLabel = Utils.findRequiredViewAsType(source, R.id.fragment_store_detail_news_label, "field 'newsLabel'", TextView.class);

        target.relatedStoreLabel = Utils.findRequiredViewAsType(source, R.id.fragment_store_detail_related_store_label, "field 'relatedStoreLabel'", TextView.class);

        // A view that is both a field and a click target is looked up once. It is then cast for
        // the field and stored for unbind. The message names both the field and the handler, so a
        // missing id reports both uses.
        View bookmarkView = Utils.findRequiredView(source, R.id.store_bookmark, "field 'bookmark' and method 'switchBookmark'");
        // castView fails if the view found under store_bookmark is not an ImageView, even though
        // the untyped lookup above succeeded.
        target.bookmark = Utils.castView(bookmarkView, R.id.store_bookmark, "field 'bookmark'", ImageView.class);
        bookmarkClickView = bookmarkView;

        // DebouncingOnClickListener skips a click that arrives before an earlier debounced click
        // has been re-enabled. A fast double tap therefore calls switchBookmark once instead of
        // toggling the bookmark twice.
        bookmarkView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.switchBookmark();
            }
        });

        // The expand button is bound both as a Button field and as the trigger for
        // toggleDescription, following the same find, cast, store and listen steps as the
        // bookmark.
        View showDescriptionView = Utils.findRequiredView(source, R.id.btn_show_info_more, "field 'btnShowExpandDescription' and method 'toggleDescription'");
        target.btnShowExpandDescription = Utils.castView(showDescriptionView, R.id.btn_show_info_more, "field 'btnShowExpandDescription'", Button.class);
        showDescriptionClickView = showDescriptionView;

        showDescriptionView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.toggleDescription();
            }
        });

        // The refresh layout is a plain field with no listener here, so any refresh callback has
        // to be attached by the fragment itself.
        target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.fragment_store_detail_refresh, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);

        target.queuingServiceContainer = Utils.findRequiredViewAsType(source, R.id.fragment_store_detail_queuing_service_container, "field 'queuingServiceContainer'", LinearLayout.class);

        target.queuingServiceLabel = Utils.findRequiredViewAsType(source, R.id.fragment_store_detail_queuing_service_label, "field 'queuingServiceLabel'", TextView.class);

        target.queuingServiceNotLoggedContainer = Utils.findRequiredViewAsType(source, R.id.fragment_store_detail_queuing_service_not_logged, "field 'queuingServiceNotLoggedContainer'", LinearLayout.class);

        target.queuingServiceLoggedContainer = Utils.findRequiredViewAsType(source, R.id.fragment_store_detail_queuing_service_logged, "field 'queuingServiceLoggedContainer'", LinearLayout.class);

        target.queuingServiceNotLoggedDescription = Utils.findRequiredViewAsType(source, R.id.fragment_store_detail_queuing_service_not_logged_body, "field 'queuingServiceNotLoggedDescription'", TextView.class);

        // The login call-to-action is the only clickable view in the not-logged-in container. It
        // forwards to queueLoginCta and is bound as a TextView.
        View queueLoginView = Utils.findRequiredView(source, R.id.fragment_store_detail_queuing_service_not_logged_cta_connection, "field 'queuingServiceNotLoggedCTA' and method 'queueLoginCta'");
        target.queuingServiceNotLoggedCTA = Utils.castView(queueLoginView, R.id.fragment_store_detail_queuing_service_not_logged_cta_connection, "field 'queuingServiceNotLoggedCTA'", TextView.class);
        queueLoginClickView = queueLoginView;

        queueLoginView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.queueLoginCta();
            }
        });

        // The clickable element is the RelativeLayout container, not its label. A tap anywhere
        // inside the container calls queueEntryButton.
        View queueEntryView = Utils.findRequiredView(source, R.id.fragment_store_detail_queuing_service_queue_entry_container, "field 'queuingServiceQueueButton' and method 'queueEntryButton'");
        target.queuingServiceQueueButton = Utils.castView(queueEntryView, R.id.fragment_store_detail_queuing_service_queue_entry_container, "field 'queuingServiceQueueButton'", RelativeLayout.class);
        queueEntryClickView = queueEntryView;

        queueEntryView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.queueEntryButton();
            }
        });

        // The schedule entry works the same way as the queue entry: its container is cast to
        // RelativeLayout and calls scheduleEntryButton when tapped.
        View scheduleEntryView = Utils.findRequiredView(source, R.id.fragment_store_detail_queuing_service_schedule_entry_container, "field 'queuingServiceScheduleButton' and method 'scheduleEntryButton'");
        target.queuingServiceScheduleButton = Utils.castView(scheduleEntryView, R.id.fragment_store_detail_queuing_service_schedule_entry_container, "field 'queuingServiceScheduleButton'", RelativeLayout.class);
        scheduleEntryClickView = scheduleEntryView;

        scheduleEntryView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.scheduleEntryButton();
            }
        });

        // These labels sit in fields separate from the clickable containers above. Only the
        // containers carry listeners.
        target.queuingServiceQueueButtonText = Utils.findRequiredViewAsType(source, R.id.fragment_store_detail_queuing_service_queue_entry_label, "field 'queuingServiceQueueButtonText'", TextView.class);

        target.queuingServiceScheduleButtonText = Utils.findRequiredViewAsType(source, R.id.fragment_store_detail_queuing_service_schedule_entry_label, "field 'queuingServiceScheduleButtonText'", TextView.class);

        target.queuingServiceNextScheduleContainer = Utils.findRequiredViewAsType(source, R.id.fragment_store_detail_queuing_service_description_next_schedule_container, "field 'queuingServiceNextScheduleContainer'", LinearLayout.class);

        target.queuingServiceQueueTimeContainer = Utils.findRequiredViewAsType(source, R.id.fragment_store_detail_queuing_service_description_queue_time_container, "field 'queuingServiceQueueTimeContainer'", LinearLayout.class);

        target.queuingServiceNextSchedule = Utils.findRequiredViewAsType(source, R.id.fragment_store_detail_queuing_service_description_next_schedule, "field 'queuingServiceNextSchedule'", TextView.class);

        target.queuingServiceQueueTime = Utils.findRequiredViewAsType(source, R.id.fragment_store_detail_queuing_service_description_queue_time, "field 'queuingServiceQueueTime'", TextView.class);

        // The active-entry group's views are bound here. Its cancel and other-slots views are the
        // only ones in the group that take clicks.
        target.queuingServiceActiveContainer = Utils.findRequiredViewAsType(source, R.id.fragment_store_detail_queuing_service_active_container, "field 'queuingServiceActiveContainer'", LinearLayout.class);

        target.queuingServiceActiveYourEntry = Utils.findRequiredViewAsType(source, R.id.fragment_store_detail_queuing_service_active_your_entry, "field 'queuingServiceActiveYourEntry'", TextView.class);

        target.queuingServiceActiveTimer = Utils.findRequiredViewAsType(source, R.id.fragment_store_detail_queuing_service_active_timer, "field 'queuingServiceActiveTimer'", TextView.class);

        target.queuingServiceActiveCheckInDescription = Utils.findRequiredViewAsType(source, R.id.fragment_store_detail_queuing_service_active_checkin_description, "field 'queuingServiceActiveCheckInDescription'", TextView.class);

        target.queuingServiceActiveYourTurn = Utils.findRequiredViewAsType(source, R.id.fragment_store_detail_queuing_service_active_your_turn, "field 'queuingServiceActiveYourTurn'", TextView.class);

        // The cancel view is a TextView that is also a click target. A tap calls queueCancel
        // through the same debouncing listener type.
        View queueCancelView = Utils.findRequiredView(source, R.id.fragment_store_detail_queuing_service_active_cancel, "field 'queuingServiceActiveCancel' and method 'queueCancel'");
        target.queuingServiceActiveCancel = Utils.castView(queueCancelView, R.id.fragment_store_detail_queuing_service_active_cancel, "field 'queuingServiceActiveCancel'", TextView.class);
        queueCancelClickView = queueCancelView;

        queueCancelView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.queueCancel();
            }
        });

        // The other-slots view forwards to queueOtherSlot. Its reference is stored so unbind can
        // detach it.
        View otherSlotsView = Utils.findRequiredView(source, R.id.fragment_store_detail_queuing_service_active_other_slots, "field 'queuingServiceActiveOtherSlots' and method 'queueOtherSlot'");
        target.queuingServiceActiveOtherSlots = Utils.castView(otherSlotsView, R.id.fragment_store_detail_queuing_service_active_other_slots, "field 'queuingServiceActiveOtherSlots'", TextView.class);
        otherSlotsClickView = otherSlotsView;

        otherSlotsView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.queueOtherSlot();
            }
        });

        // The loader is bound as a LinearLayout field with no listener. It is the last view of the
        // queuing group.
        target.queuingServiceLoader = Utils.findRequiredViewAsType(source, R.id.fragment_store_detail_queuing_service_loading, "field 'queuingServiceLoader'", LinearLayout.class);

        // These three lookups have no field, so the message names only the handler method. A
        // missing id still fails the bind.
        seeAllOffersClickView = Utils.findRequiredView(source, R.id.fragment_store_detail_offer_see_all, "method 'showAllOffers'");

        seeAllOffersClickView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.showAllOffers();
            }
        });

        // Same pattern for related stores: the click view is kept only in this binding and calls
        // showAllStores.
        seeAllStoresClickView = Utils.findRequiredView(source, R.id.fragment_store_detail_related_store_see_all, "method 'showAllStores'");

        seeAllStoresClickView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.showAllStores();
            }
        });

        // The news "see all" view is the last click target bound. Its listener calls showAllNews.
        seeAllNewsClickView = Utils.findRequiredView(source, R.id.fragment_store_detail_news_see_all, "method 'showAllNews'");

        seeAllNewsClickView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.showAllNews();
            }
        });

    }

    /**
     * Reverses the constructor. It nulls every fragment field, then removes every listener so the
     * views stop holding the fragment. It must run at most once, because a second call throws.
     */
    @Override
    @CallSuper
    public void unbind() {
        StoreDetailFragment target = this.target;
        
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // The target is nulled before anything else so a repeated unbind fails at the check above
        // instead of dereferencing already-cleared click views.
        this.target = null;
        // After this point the fragment's view fields are null. Fragment code that runs after
        // unbind and touches any of them gets a NullPointerException.
        target.mFooter = null;
        
        target.mLogoImageView = null;
        
        target.newStoreBanner = null;
        
        target.mLocationLayout = null;
        
        target.mLocationTextView = null;
        
        target.mSchedulesLayout = null;
        
        target.mSchedulesTextView = null;
        
        target.mDescription = null;
        
        target.mOfferLayout = null;
        
        target.mOfferRecyclerView = null;
        
        target.mEmptyOfferLayout = null;
        
        target.mNewsLayout = null;
        
        target.mNewsRecyclerView = null;
        
        target.mStoresLayout = null;
        
        target.mStoresRecyclerView = null;
        
        target.offerLabel = null;
        
        target.noOfferLabel = null;
        
        target.newsLabel = null;
        
        target.relatedStoreLabel = null;
        
        target.bookmark = null;
        
        target.btnShowExpandDescription = null;
        
        target.swipeRefreshLayout = null;
        
        target.queuingServiceContainer = null;
        
        target.queuingServiceLabel = null;
        
        target.queuingServiceNotLoggedContainer = null;
        
        target.queuingServiceLoggedContainer = null;
        
        target.queuingServiceNotLoggedDescription = null;
        
        target.queuingServiceNotLoggedCTA = null;
        
        target.queuingServiceQueueButton = null;
        
        target.queuingServiceScheduleButton = null;
        
        target.queuingServiceQueueButtonText = null;
        
        target.queuingServiceScheduleButtonText = null;
        
        target.queuingServiceNextScheduleContainer = null;
        
        target.queuingServiceQueueTimeContainer = null;
        
        target.queuingServiceNextSchedule = null;
        
        target.queuingServiceQueueTime = null;
        
        target.queuingServiceActiveContainer = null;
        
        target.queuingServiceActiveYourEntry = null;
        
        target.queuingServiceActiveTimer = null;
        
        target.queuingServiceActiveCheckInDescription = null;
        
        target.queuingServiceActiveYourTurn = null;
        
        target.queuingServiceActiveCancel = null;
        
        target.queuingServiceActiveOtherSlots = null;
        
        target.queuingServiceLoader = null;
        

        // Setting the listener to null drops the anonymous class that captured the fragment. The
        // view no longer keeps the fragment reachable through its click handler.
        bookmarkClickView.setOnClickListener(null);
        bookmarkClickView = null;

        showDescriptionClickView.setOnClickListener(null);
        showDescriptionClickView = null;

        queueLoginClickView.setOnClickListener(null);
        queueLoginClickView = null;

        queueEntryClickView.setOnClickListener(null);
        queueEntryClickView = null;

        scheduleEntryClickView.setOnClickListener(null);
        scheduleEntryClickView = null;

        queueCancelClickView.setOnClickListener(null);
        queueCancelClickView = null;

        otherSlotsClickView.setOnClickListener(null);
        otherSlotsClickView = null;

        // These three views are referenced nowhere else in this code, so clearing them here
        // releases the last reference this binding holds.
        seeAllOffersClickView.setOnClickListener(null);
        seeAllOffersClickView = null;
        seeAllStoresClickView.setOnClickListener(null);
        seeAllStoresClickView = null;
        seeAllNewsClickView.setOnClickListener(null);
        seeAllNewsClickView = null;
    }
}
