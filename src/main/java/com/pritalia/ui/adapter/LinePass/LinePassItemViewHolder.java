/*
 * Fills one retailer row of the line-pass list with its name, logo, level, bookmark heart, offers
 * badge and queue block. The constructor binds the same item view two ways, through ButterKnife
 * fields and a CellStoreBinding, and then takes its DataManager from the hosting activity's
 * component. bind() sets up the row and adds two click handlers: the row opens the store detail
 * screen, and the heart toggles the bookmark through DataManager or, when logged out, starts
 * login. The queue block shows the user's own visit when one exists for a logged-in user;
 * otherwise displayQueueStatus shows the retailer's public waitlist and booking state.
 */
package com.pritalia.ui.adapter.LinePass;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.pritalia.R;
import com.pritalia.analytics.Analytics;
import com.pritalia.databinding.CellStoreBinding;
import com.pritalia.datas.Centre;
import com.pritalia.datas.DataManager;
import com.pritalia.datas.bean.Bookmark;
import com.pritalia.datas.bean.OrchestratorResponse;
import com.pritalia.extensions.ViewExtensionKt;
import com.pritalia.helper.QueueUtils;
import com.pritalia.ui.activity.ContainerActivity;
import com.pritalia.ui.activity.LoyaltyActivity;
import com.pritalia.ui.fragment.common.URContainerFragment;
import com.pritalia.ui.fragment.stores.RetailerTypeEnum;
import com.pritalia.ui.fragment.stores.StoreDetailFragment;
import com.pritalia.ui.fragment.stores.StoreListFragment;
import com.pritalia.ui.utils.DateUtils;
import com.pritalia.ui.utils.ImageUtils;
import com.pritalia.ui.utils.StringUtils;
import com.prinedor.proxyclient.ProxyClient;
import com.prinedor.proxyclient.model.remote.CenterRetailer;
import com.prinedor.proxyclient.model.remote.QueueStatus;

import java.util.Date;

import javax.inject.Inject;

import rx.Subscriber;

public class LinePassItemViewHolder extends RecyclerView.ViewHolder {


    /**
     * Hosting activity, set in the constructor; used to inject this holder, swap the main
     * fragment, show the bookmark banner and launch login.
     */
    ContainerActivity mActivity;
    @BindView(R.id.cell_store_container)
    RelativeLayout cellStoreContainer;
    @BindView(R.id.boutique_item_txtTitle)
    TextView title;
    @BindView(R.id.boutique_item_txtLevel)
    TextView areaLevel;
    @BindView(R.id.boutique_item_iv)
    ImageView image;
    @BindView(R.id.boutique_item_offers)
    View offersLayout;
    @BindView(R.id.boutique_item_offers_picto)
    ImageView offersPicto;
    @BindView(R.id.boutique_item_offers_count)
    TextView offersText;
    @BindView(R.id.store_bookmark)
    ImageView bookmark;
    /**
     * View binding over the same item view as the ButterKnife fields; bind() writes the title
     * through it and every other view through the annotated fields.
     */
    private CellStoreBinding binding;

    @BindView(R.id.boutique_item_wait_container)
    LinearLayout waitLayoutContainer;
    @BindView(R.id.boutique_item_schedule_container)
    LinearLayout scheduleLayoutContainer;
    @BindView(R.id.boutique_item_personalQ_container)
    LinearLayout personalQLayoutContainer;

    @BindView(R.id.boutique_item_wait_text)
    TextView waitLayoutText;
    @BindView(R.id.boutique_item_schedule_text)
    TextView scheduleLayoutText;
    @BindView(R.id.boutique_item_personalQ_text)
    TextView personalQLayoutText;


    /**
     * Set by the activity component during construction and used only by the bookmark click
     * handler.
     */
    @Inject DataManager mDataManager;

    /**
     * The activity must be non-null here, because the component is pulled from it right after
     * assignment; injection would fail before any of the later null checks on mActivity are
     * reached.
     */
    public LinePassItemViewHolder(@NonNull View itemView, ContainerActivity activity) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        binding= CellStoreBinding.bind(itemView);
        mActivity = activity;
        mActivity.activityComponent().inject(this);

    }



    /**
     * Rows are recycled, so bind() has to overwrite what an earlier retailer left behind. For
     * example, with no logo both the pending Glide request and the drawable are cleared, so a
     * reused row does not show the previous logo.
     */
    @SuppressLint("SetTextI18n")
    public void bind(CenterRetailer retailer){

        binding.boutiqueItemTxtTitle.setText(retailer.getName());

        if (!TextUtils.isEmpty(retailer.getLogo())) {
            ImageUtils.loadImageIntoView(itemView.getContext(), image, retailer.getLogo(), 0, R.drawable.menu_ico_boutiques_off);
        } else {
            Glide.with(itemView.getContext()).clear(image);
            image.setImageDrawable(null);
        }
        areaLevel.setText(retailer.getLevel());

        // True only when a user is logged in and has this retailer's id bookmarked. Storing it on
        // the retailer keeps isFavorite() in step with the heart icon, and the click handler
        // passes that flag to switchBookmark as the current state.
        boolean showBookmark = (ContainerActivity.isUserConnected() && ContainerActivity.getUser().isBookmarked(retailer.getId()));
        retailer.setFavorite(showBookmark);
        bookmark.setVisibility(View.VISIBLE);
        bookmark.setImageResource(showBookmark ? R.drawable.heart_36px : R.drawable.heart_empty_36px);

        // Both values come from one case-insensitive comparison of the type name with the
        // restaurant label. A match gives "restaurant" and "restaurants"; anything else, including
        // a null type name, gives "store" and "stores". target goes into the Bookmark and the
        // banner, gaType only into analytics.
        String target = RetailerTypeEnum.RESTAURANT.getLabel().equalsIgnoreCase(retailer.getTypeName())?"restaurant":"store";
        String gaType = RetailerTypeEnum.RESTAURANT.getLabel().equalsIgnoreCase(retailer.getTypeName())?"restaurants":"stores";
        // Opens the detail screen for this retailer. The id travels under "STORE_ID", and the list
        // target is looked up from the type name through RetailerTypeEnum rather than taken from
        // target above.
        cellStoreContainer.setOnClickListener(view -> {
            URContainerFragment fragment = new StoreDetailFragment();
            Bundle bundle = new Bundle();
            bundle.putString("STORE_ID", retailer.getId());
            bundle.putString(StoreListFragment.TARGET, RetailerTypeEnum.getTargetByType(retailer.getTypeName()));
            fragment.setArguments(bundle);
            mActivity.changeMainFragment(fragment,true,true);
        });

        bookmark.setOnClickListener(view -> {
            // A fresh Bookmark is built on every tap from the values captured at bind time.
            Bookmark  bookmarkBean = new Bookmark(target, retailer.getId(), retailer.getGenericName());
            if (ContainerActivity.isUserConnected()) {
                // isFavorite() tells switchBookmark the state before the tap, and the reply status
                // decides the outcome. With 201 the heart fills, the banner shows, the bookmark is
                // added to the user and analytics is logged. With 204 the heart empties and the
                // bookmark is removed from the user. Any other status changes nothing.
                mDataManager.switchBookmark(bookmarkBean, retailer.isFavorite(), bookmark.getContext())
                        .subscribe(new Subscriber<OrchestratorResponse>() {
                            @Override
                            public void onCompleted() {}
                            @Override
                            public void onError(Throwable e) {

                            }
                            @Override
                            public void onNext(OrchestratorResponse response) {
                                if (response.getStatus() == 201) {
                                    retailer.setFavorite(true);
                                    bookmark.setImageResource(R.drawable.heart_36px);
                                    if (mActivity!=null)
                                        mActivity.showBookmarkedBanner(target);
                                    ContainerActivity.getUser().addBookmark(bookmarkBean);
                                    // Analytics gets the display name, or the generic name when
                                    // the display name is empty.
                                    Analytics.getInstance(bookmark.getContext()).bookmarkUsage(gaType, StringUtils.isNotEmpty(retailer.getName()) ? retailer.getName():retailer.getGenericName());
                                } else if (response.getStatus() == 204) {
                                    retailer.setFavorite(false);
                                    bookmark.setImageResource(R.drawable.heart_empty_36px);
                                    ContainerActivity.getUser().removeBookmark(retailer.getId());
                                }
                            }
                        });
            } else {
                if (mActivity != null) {
                    Intent intent = new Intent(mActivity, LoyaltyActivity.class);
                    intent.putExtra("prehomeReason", "prehomeLogin");
                    intent.putExtra("ORIGIN","fromDiscover");
                    intent.putExtra("bookmarkToSave", new Gson().toJson(bookmarkBean));
                    // The heart is filled before login finishes; the serialized bookmark travels
                    // with the intent so it can be saved after login, and LOGIN_REQUEST is
                    // shared with the login cell.
                    bookmark.setImageResource(R.drawable.heart_36px);
                    retailer.setFavorite(true);
                    mActivity.startActivityForResult(intent, ContainerActivity.LOGIN_REQUEST);
                    mActivity.overridePendingTransition(R.anim.slide_up, R.anim.hold);
                }
            }
        });

        //offers
        if (retailer.getNbOffersForAll() > 0 || retailer.getNbOffersForRegularCustomers() > 0 || retailer.getNbOffersForWorkerCustomers() > 0) {
            offersLayout.setVisibility(View.VISIBLE);
            offersPicto.setVisibility(View.VISIBLE);

            // The default offer colour is one of two secondary colour resources, chosen by a flag
            // in the app configuration details; it is applied only in the offers-for-all case.
            int colorDef = 0 ;
            if (ProxyClient.INSTANCE.getAppConfiguration().getDetails().isWestfield())
                colorDef = offersPicto.getContext().getResources().getColor(R.color.westfield_secondary);
            else
                colorDef = offersPicto.getContext().getResources().getColor(R.color.pritalia_secondary);
            int totalOffers = retailer.getNbOffersForAll();
            if (retailer.getNbOffersForWorkerCustomers() > 0 && ContainerActivity.isUserConnected() && ContainerActivity.getUser().isVIP()) {
                totalOffers = totalOffers + (retailer.getNbOffersForWorkerCustomers() + retailer.getNbOffersForRegularCustomers());
                // The singular key is chosen only when the total is exactly 1; every other total
                // uses the plural key.
                if (totalOffers == 1) {
                    offersText.setText(totalOffers + " " + ViewExtensionKt.getString(offersText, "stores.list.offers.singular"));
                } else {
                    offersText.setText(totalOffers + " " + ViewExtensionKt.getString(offersText, "stores.list.offers"));
                }
                offersText.setTextColor(Color.parseColor("#000000"));
                offersPicto.setColorFilter(Color.parseColor("#000000"));
            } else {
                if (retailer.getNbOffersForRegularCustomers() > 0 && Centre.getInstance().hasFid()) {
                    totalOffers = totalOffers + retailer.getNbOffersForRegularCustomers();
                    if (totalOffers == 1) {
                        offersText.setText(totalOffers + " " + ViewExtensionKt.getString(offersText, "stores.list.offers.singular"));
                    } else {
                        offersText.setText(totalOffers + " " + ViewExtensionKt.getString(offersText, "stores.list.offers"));
                    }
                    // The loyalty colour string is parsed with Color.parseColor; with no loyalty
                    // config, the text and icon keep the colours already on them.
                    if (ProxyClient.INSTANCE.getLoyaltyConfig() != null) {
                        offersText.setTextColor(Color.parseColor(ProxyClient.INSTANCE.getLoyaltyConfig().getColor()));
                        offersPicto.setColorFilter(Color.parseColor(ProxyClient.INSTANCE.getLoyaltyConfig().getColor()));
                    }
                } else if (retailer.getNbOffersForAll() > 0) {
                    if (retailer.getNbOffersForAll() == 1) {
                        offersText.setText(retailer.getNbOffersForAll() + " " + ViewExtensionKt.getString(offersText, "stores.list.offers.singular"));
                    } else {
                        offersText.setText(retailer.getNbOffersForAll() + " " + ViewExtensionKt.getString(offersText, "stores.list.offers"));
                    }
                    offersText.setTextColor(colorDef);
                    offersPicto.setColorFilter(colorDef);
                } else {
                    offersLayout.setVisibility(View.GONE);
                    offersPicto.setVisibility(View.GONE);
                }
            }


        } else {
            offersLayout.setVisibility(View.GONE);
            offersPicto.setVisibility(View.GONE);
        }
        // Unit labels for the wait strings fall back to "h" and "min" when the localized key is
        // empty; each key is read twice, once to test it and once to use it.
        String hour = StringUtils.isEmpty(ViewExtensionKt.getString(waitLayoutText, "movies.hour")) ? "h" : ViewExtensionKt.getString(waitLayoutText, "movies.hour");
        String min = StringUtils.isEmpty(ViewExtensionKt.getString(waitLayoutText, "movies.minutes")) ? "min" : ViewExtensionKt.getString(waitLayoutText, "movies.minutes");
        //          - prendre en compte si le QueueVisit est présent ou non dans le retailer
        if (ContainerActivity.isUserConnected() && retailer.getQueueVisit() != null) {
            personalQLayoutContainer.setVisibility(View.VISIBLE);
            waitLayoutContainer.setVisibility(View.VISIBLE);
            scheduleLayoutContainer.setVisibility(View.GONE);
            // isScheduled() is a Boolean, so null counts as not scheduled and falls through to the
            // walk-in branch.
            if (retailer.getQueueVisit() != null
                    && retailer.getQueueVisit().isScheduled() != null
                    && retailer.getQueueVisit().isScheduled()) {
                // When QueueUtils says check-in is due now, only the bold check-now line shows.
                // Otherwise the slot time and the time left until entry are shown, both formatted
                // from the visit date.
                if (QueueUtils.isCheckinNow(retailer.getQueueVisit().getDate())) {
                        personalQLayoutText.setText(Html.fromHtml("<strong>"+ViewExtensionKt.getString(personalQLayoutText, "queue.retailers.check.now")+"</strong>"));
                        waitLayoutContainer.setVisibility(View.GONE);
                } else {
                        personalQLayoutText.setText(Html.fromHtml(ViewExtensionKt.getString(personalQLayoutText, "queue.retailers.your.time.slot") + " <strong>" + QueueUtils.getYourScheduledStringValue(retailer.getQueueVisit().getDate()) + "</strong>"));
                    waitLayoutText.setText(Html.fromHtml(ViewExtensionKt.getString(waitLayoutText, "queue.retailers.scheduled.entry.in") + "<strong> " + QueueUtils.getScheduledWaitStringValue(retailer.getQueueVisit().getDate(), hour, min) + "</strong>"));
                }
            } else {
                // Walk-in visits: position 1 means the user is next, otherwise guests ahead is
                // position minus one, e.g. position 4 shows 3.
                if (retailer.getQueueVisit() != null
                        && retailer.getQueueVisit().getPosition() != null) {
                    if (retailer.getQueueVisit().getPosition() == 1) {
                        personalQLayoutText.setText(Html.fromHtml("<strong>"+ViewExtensionKt.getString(personalQLayoutText, "queue.retailers.check.now")+"</strong>"));
                        waitLayoutContainer.setVisibility(View.GONE);
                    } else {
                            personalQLayoutText.setText(Html.fromHtml(ViewExtensionKt.getString(personalQLayoutText, "queue.retailers.guest.ahead", "<strong>" + (retailer.getQueueVisit().getPosition() - 1) + "</strong>")));
                        // The estimated wait becomes an end time by adding getEstWaitDuration() to
                        // the current time with DateUtils.addSecondToDate, and is then formatted
                        // back into a duration with the hour and minute labels.
                        waitLayoutText.setText(Html.fromHtml(ViewExtensionKt.getString(waitLayoutText, "queue.retailers.estimated.wait") + " <strong>" + QueueUtils.getScheduledWaitStringValue(DateUtils.addSecondToDate(new Date(), retailer.getQueueVisit().getEstWaitDuration()), hour, min) + "</strong> "));

                    }
                }
            }
        } else {
            // When logged out, or when this retailer has no visit, the retailer's public queue
            // status is shown instead.
            displayQueueStatus(retailer, hour, min);
        }

    }


    /**
     * Shows the public queue state, where a null Boolean flag counts as closed. The wait block
     * shows when the waitlist is open, with a no-estimate text when the formatted wait is empty.
     * The slot block shows only when booking is open and at least one booking is listed. A null
     * status hides all three blocks.
     */
    private void displayQueueStatus(CenterRetailer retailer, String hour, String min) {
        personalQLayoutContainer.setVisibility(View.GONE);

        QueueStatus queueStatus = retailer.getQueueStatus();
        if (queueStatus != null) {
            if (queueStatus.isWaitlistOpen()
                    != null && queueStatus.isWaitlistOpen()) {
                waitLayoutContainer.setVisibility(View.VISIBLE);
                //get the right string
                String estimatedTime = QueueUtils.getScheduledWaitStringValue( DateUtils.addSecondToDate(new Date(), queueStatus.getWait()), hour, min);
                if (StringUtils.isEmpty(estimatedTime)) {
                    waitLayoutText.setText(Html.fromHtml(ViewExtensionKt.getString(waitLayoutText, "queue.retailers.estimated.wait") + " <strong>" +ViewExtensionKt.getString(waitLayoutText, "queue.retailers.no.estimated.wait") + "</strong>"));
                } else {
                    waitLayoutText.setText(Html.fromHtml(ViewExtensionKt.getString(waitLayoutText, "queue.retailers.estimated.wait") + " <strong>" + estimatedTime + "</strong>"));
                }
            } else {
                waitLayoutContainer.setVisibility(View.GONE);
            }

            // The checks run left to right, so the null checks guard the unboxing and the
            // isEmpty() call that follow them.
            if (queueStatus.isBookingOpen() != null && queueStatus.isBookingOpen() && queueStatus.getAvailableBookings() != null && !queueStatus.getAvailableBookings().isEmpty()) {
                scheduleLayoutContainer.setVisibility(View.VISIBLE);
                //get the right string
                scheduleLayoutText.setText(ViewExtensionKt.getString(scheduleLayoutText, "queue.retailers.slots.available"));
            } else {
                scheduleLayoutContainer.setVisibility(View.GONE);
            }
        } else {
            personalQLayoutContainer.setVisibility(View.GONE);
            waitLayoutContainer.setVisibility(View.GONE);
            scheduleLayoutContainer.setVisibility(View.GONE);
        }
    }
}
