/*
 * Fills one store or restaurant list cell from a CenterRetailer: name, level, bookmark heart,
 * new-store badge, logo, offers count and queue state. bind does all the work in a fixed order. It
 * also attaches a click listener to the heart. When signed in, that listener toggles the bookmark
 * through the injected DataManager; when signed out, it opens the login screen carrying the
 * bookmark. The queue area shows the retailer's own visit when there is one, and otherwise falls
 * back to displayQueueStatus for the shop's waitlist and booking state. Both the bookmark and the
 * offers paths read mActivity, which only the two-argument constructor sets.
 */
package com.pritalia.ui.component;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.newrelic.agent.android.instrumentation.Instrumented;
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
import com.pritalia.ui.fragment.stores.RetailerTypeEnum;
import com.pritalia.ui.utils.DateUtils;
import com.pritalia.ui.utils.ImageUtils;
import com.pritalia.ui.utils.StringUtils;
import com.prinedor.proxyclient.ProxyClient;
import com.prinedor.proxyclient.model.remote.CenterRetailer;
import com.prinedor.proxyclient.model.remote.QueueStatus;

import java.util.Date;

import javax.inject.Inject;

import rx.Subscriber;

@Instrumented
public class StoreItemView extends GenericStoreItemView {
  /**
   * Filled from the activity component in the two-argument constructor; the bookmark click calls
   * switchBookmark on it.
   */
  @Inject DataManager mDataManager;

  @BindView(R.id.boutique_item_txtTitle) TextView title;
  @BindView(R.id.boutique_item_txtLevel) TextView areaLevel;
  @BindView(R.id.boutique_item_offers) View offersLayout;
  @BindView(R.id.boutique_item_offers_picto) ImageView offersPicto;
  @BindView(R.id.boutique_item_offers_count) TextView offersText;
  @BindView(R.id.boutique_item_newStore) TextView newStore;
  @BindView(R.id.boutique_item_iv) ImageView image;
  @BindView(R.id.store_bookmark) ImageView bookmark;
  @BindView(R.id.boutique_item_wait_container) LinearLayout waitLayoutContainer;
  @BindView(R.id.boutique_item_schedule_container) LinearLayout scheduleLayoutContainer;
  @BindView(R.id.boutique_item_personalQ_container) LinearLayout personalQLayoutContainer;

  @BindView(R.id.boutique_item_wait_text) TextView waitLayoutText;
  @BindView(R.id.boutique_item_schedule_text) TextView scheduleLayoutText;
  @BindView(R.id.boutique_item_personalQ_text) TextView personalQLayoutText;

  /**
   * Host activity used for the login screen, the bookmarked banner, analytics and offer colours;
   * it stays null after the one-argument constructor.
   */
  ContainerActivity mActivity;

  CellStoreBinding cellStoreBinding;

  private Context mContext;

  /**
   * Binds the inflated cell_store views into the fields but neither injects nor sets mActivity, so
   * mDataManager and mActivity stay null.
   */
  public StoreItemView(Context context) {
    super(context);
    ButterKnife.bind(this, inflate(context, R.layout.cell_store, this));
  }

  public StoreItemView(Context context, ContainerActivity activity) {
    super(context);
    ButterKnife.bind(this, inflate(context, R.layout.cell_store, this));
    // Injection runs after view binding and fills mDataManager from the host activity's component.
    activity.activityComponent().inject(this);
    mActivity = activity;
  }

  @Override
  @SuppressLint("SetTextI18n") public void bind(CenterRetailer retailer, int position, int sectionId) {
    title.setText(retailer.getName());
    areaLevel.setText(retailer.getLevel());

    // Holds the bookmarked state: true only when a user is signed in and that user's bookmarks
    // contain this retailer id.
    boolean isConnected =
        ContainerActivity.isUserConnected() && ContainerActivity.getUser().isBookmarked(retailer.getId());

    // Copies that state into the retailer, so the click handler, which reads
    // retailer.isFavorite(), starts from what the heart shows.
    retailer.setFavorite(isConnected);
    bookmark.setVisibility(View.VISIBLE);
    bookmark.setImageResource(isConnected ? R.drawable.heart_36px : R.drawable.heart_empty_36px);

    // A type name equal to the restaurant label, ignoring case, gives "restaurant" for the
    // Bookmark and banner and "restaurants" for analytics; any other type, including null, gives
    // the store forms.
    String type = RetailerTypeEnum.RESTAURANT.getLabel().equalsIgnoreCase(retailer.getTypeName()) ?
        "restaurant" :
        "store";
    String gaCategory = RetailerTypeEnum.RESTAURANT.getLabel().equalsIgnoreCase(retailer.getTypeName()) ?
        "restaurants" :
        "stores";

    bookmark.setOnClickListener(v -> {
      // Built on each click from the retailer's id and generic name; it is used both for the
      // request and for updating the local user on success.
      Bookmark bookmark1 = new Bookmark(type, retailer.getId(), retailer.getGenericName());
      if (ContainerActivity.isUserConnected()) {

        // Sends the favorite flag as read at click time, but the reply status decides the new
        // heart: 201 fills it and records the bookmark, 204 empties it and removes the id, and any
        // other status or an error leaves everything unchanged.
        mDataManager.switchBookmark(bookmark1, retailer.isFavorite(), mActivity)
            .subscribe(new Subscriber<OrchestratorResponse>() {
              @Override
              public void onCompleted() {

              }

              @Override
              public void onError(Throwable e) {
              }

              @Override
              public void onNext(OrchestratorResponse orchestratorResponse) {
                if (orchestratorResponse.getStatus() == 201) {
                  retailer.setFavorite(true);
                  StoreItemView.this.bookmark.setImageResource(R.drawable.heart_36px);
                  mActivity.showBookmarkedBanner(type);
                  ContainerActivity.getUser().addBookmark(bookmark1);

                  // The analytics label falls back to the generic name when the retailer's name is
                  // empty.
                  Analytics.getInstance(mActivity)
                      .bookmarkUsage(gaCategory, StringUtils.isNotEmpty(retailer.getName()) ?
                          retailer.getName() :
                          retailer.getGenericName());
                } else {
                  if (orchestratorResponse.getStatus() == 204) {
                    retailer.setFavorite(false);
                    StoreItemView.this.bookmark.setImageResource(R.drawable.heart_empty_36px);
                    ContainerActivity.getUser().removeBookmark(retailer.getId());
                  }
                }
              }
            });
      } else {
        // Signed-out path: the heart is filled before login and the bookmark goes to the login
        // screen as JSON, so it can be saved once the result comes back for LOGIN_REQUEST.
        if (mActivity != null) {
          Intent intent = new Intent(mActivity, LoyaltyActivity.class);
          intent.putExtra("prehomeReason", "prehomeLogin");
          intent.putExtra("ORIGIN", "fromDiscover");
          Gson gson = new Gson();
          String stores = gson.toJson(bookmark1);
          intent.putExtra("bookmarkToSave", stores);
          StoreItemView.this.bookmark.setImageResource(R.drawable.heart_36px);
          retailer.setFavorite(true);
          mActivity.startActivityForResult(intent, ContainerActivity.LOGIN_REQUEST);
          mActivity.overridePendingTransition(R.anim.slide_up, R.anim.hold);
        }
      }
    });

    // The badge text comes from a localized key; the custom font is applied only when the app
    // configuration details flag is set.
    if (retailer.getNewStore()) {
      newStore.setVisibility(View.VISIBLE);
      newStore.setText(ViewExtensionKt.getString(newStore, "stores.list.new"));
      if (ProxyClient.INSTANCE.getAppConfiguration().getDetails().isWestfield()) {
        Typeface westFieldFont = ResourcesCompat.getFont(getContext(), R.font.flama_condensed_basic);
        newStore.setTypeface(westFieldFont);
      }
    } else {
      newStore.setVisibility(View.GONE);
    }

    // Without a logo, any pending image load is cleared and the drawable removed, so a logo from
    // an earlier bind of this view is not left showing.
    if (!TextUtils.isEmpty(retailer.getLogo())) {
      ImageUtils.loadImageIntoView(getContext(), image, retailer.getLogo(), 0, R.drawable.menu_ico_boutiques_off);
    } else {
      Glide.with(getContext()).clear(image);
      image.setImageDrawable(null);
    }

    // The offers row is shown when the all-customers, regular-customers or worker-customers count
    // is above zero.
    if (retailer.getNbOffersForAll() > 0 ||
        retailer.getNbOffersForRegularCustomers() > 0 ||
        retailer.getNbOffersForWorkerCustomers() > 0) {
      offersLayout.setVisibility(View.VISIBLE);
      offersPicto.setVisibility(View.VISIBLE);
      // Default offer colour, picked by the configuration details flag and used only by the
      // all-customers branch below.
      int globalColor;
      if (ProxyClient.INSTANCE.getAppConfiguration().getDetails().isWestfield()) {
        globalColor = mActivity.getResources().getColor(R.color.westfield_secondary);
      } else {
        globalColor = mActivity.getResources().getColor(R.color.pritalia_secondary);
      }

      int nbCommercialOffersForAll = retailer.getNbOffersForAll();
      // Signed-in VIP users with worker offers see the sum of all three counts in black; for
      // example 2 all-customers, 1 regular and 3 worker offers give "6" with the plural label,
      // while a total of exactly 1 uses the singular label.
      if (retailer.getNbOffersForWorkerCustomers() > 0 &&
          ContainerActivity.isUserConnected() &&
          ContainerActivity.getUser().isVIP()) {
        int nbOffersForVip = retailer.getNbOffersForWorkerCustomers() +
            retailer.getNbOffersForRegularCustomers();
        if (nbCommercialOffersForAll + nbOffersForVip == 1) {
          // The two int operands are added before the string is appended, because + is evaluated
          // left to right.
          offersText.setText(nbCommercialOffersForAll +
              nbOffersForVip +
              " " +
              this.getResources().getString(R.string.stores_list_offers_singular));
        } else {
          offersText.setText(nbCommercialOffersForAll +
              nbOffersForVip +
              " " +
              this.getResources().getString(R.string.stores_list_offers));
        }
        offersText.setTextColor(Color.parseColor("#000000"));
        offersPicto.setColorFilter(Color.parseColor("#000000"));
      } else if (retailer.getNbOffersForRegularCustomers() > 0 && Centre.getInstance().hasFid()) {
        if (nbCommercialOffersForAll + retailer.getNbOffersForRegularCustomers() == 1) {
          offersText.setText(nbCommercialOffersForAll +
              retailer.getNbOffersForRegularCustomers() +
              " " +
              this.getResources().getString(R.string.stores_list_offers_singular));
        } else {
          offersText.setText(nbCommercialOffersForAll +
              retailer.getNbOffersForRegularCustomers() +
              " " +
              this.getResources().getString(R.string.stores_list_offers));
        }
        if (ProxyClient.INSTANCE.getLoyaltyConfig() != null) {
          offersText.setTextColor(Color.parseColor(ProxyClient.INSTANCE.getLoyaltyConfig().getColor()));
          offersPicto.setColorFilter(Color.parseColor(ProxyClient.INSTANCE.getLoyaltyConfig().getColor()));
        }
      } else {
        // When none of these counts applies, only the all-customers count is shown; without it the
        // row is hidden.
        if (retailer.getNbOffersForAll() > 0) {
          // The singular label is used only for exactly one offer.
          if (retailer.getNbOffersForAll() == 1) {
            offersText.setText(nbCommercialOffersForAll +
                " " +
                this.getResources().getString(R.string.stores_list_offers_singular));
          } else {
            offersText.setText(nbCommercialOffersForAll +
                " " +
                this.getResources().getString(R.string.stores_list_offers));
          }
          offersText.setTextColor(globalColor);
          offersPicto.setColorFilter(globalColor);
        } else {
          // Reached when only worker or regular counts exist but neither branch above applies,
          // e.g. 2 worker offers for a non-VIP user with no regular offers, which hides the row.
          offersPicto.setVisibility(View.GONE);
          offersLayout.setVisibility(View.GONE);
        }
      }
    } else {
      offersPicto.setVisibility(View.GONE);
      offersLayout.setVisibility(View.GONE);
    }

    try {

      // Unit labels come from localized keys and fall back to "h" and "min" when those keys give
      // an empty string.
      String hour;
      if (StringUtils.isEmpty(ViewExtensionKt.getString(waitLayoutText, "movies.hour"))) {
        hour = "h";
      } else {
        hour = ViewExtensionKt.getString(waitLayoutText, "movies.hour");
      }
      String minutes;
      if (StringUtils.isEmpty(ViewExtensionKt.getString(waitLayoutText, "movies.minutes"))) {
        minutes = "min";
      } else {
        minutes = ViewExtensionKt.getString(waitLayoutText, "movies.minutes");
      }

      // A retailer carrying the user's own visit shows that visit and hides the booking row;
      // otherwise the shop-wide status is shown.
      if (retailer.getQueueVisit() != null) { //personal Q

        personalQLayoutContainer.setVisibility(View.VISIBLE);
        waitLayoutContainer.setVisibility(View.VISIBLE);
        scheduleLayoutContainer.setVisibility(View.GONE);

        // isScheduled is a nullable Boolean, so null counts as not scheduled and goes to the
        // walk-in queue branch.
        if (retailer.getQueueVisit().isScheduled() != null && retailer.getQueueVisit().isScheduled()) {
          //arrive now
          if (QueueUtils.isCheckinNow(retailer.getQueueVisit().getDate())) {
            personalQLayoutText.setText(Html.fromHtml("<strong>" +
                ViewExtensionKt.getString(personalQLayoutText, "queue.retailers.check.now") +
                "</strong>"));
            waitLayoutContainer.setVisibility(View.GONE);
          }//arrive later
          else {
            personalQLayoutText.setText(ViewExtensionKt.getString(personalQLayoutText,
                "queue.retailers.your.time.slot") +
                " " +
                QueueUtils.getYourScheduledStringValue(retailer.getQueueVisit().getDate()));
            // The scheduled entry time is formatted with the unit labels above and made bold
            // through Html.fromHtml.
            waitLayoutText.setText(Html.fromHtml(ViewExtensionKt.getString(waitLayoutText,
                "queue.retailers.scheduled.entry.in") +
                "<strong> " +
                QueueUtils.getScheduledWaitStringValue(retailer.getQueueVisit().getDate(), hour, minutes) +
                "</strong>"));
          }
        } else {
          // A visit at position 1 is next in line, so it shows check-in instead of a wait time.
          //arrive now
          if (retailer.getQueueVisit().getPosition() != null && retailer.getQueueVisit().getPosition() == 1) {
            personalQLayoutText.setText(ViewExtensionKt.getString(personalQLayoutText, "queue.retailers.check.now"));
            waitLayoutContainer.setVisibility(View.GONE);
          } //waiting queue
          else {

            // Guests ahead is the position minus one, so position 4 shows 3 guests ahead.
            personalQLayoutText.setText(ViewExtensionKt.getString(personalQLayoutText, "queue.retailers.guest.ahead",
                retailer.getQueueVisit().getPosition() - 1));
            // The estimated wait becomes a target time by adding getEstWaitDuration to the current
            // time, which getScheduledWaitStringValue then formats with the unit labels.
            waitLayoutText.setText(Html.fromHtml(ViewExtensionKt.getString(waitLayoutText,
                "queue.retailers.estimated.wait") +
                " " +
                "<strong>" +
                QueueUtils.getScheduledWaitStringValue(DateUtils.addSecondToDate(new Date(),
                    retailer.getQueueVisit().getEstWaitDuration()), hour, minutes) +
                "</strong>" +
                " "));
          }
        }
      } else {  //retailer status
        displayQueueStatus(retailer, hour, minutes);
      }
    } catch (Exception ex) {
      // Any exception in the queue area is printed and swallowed, so bind still returns; rows
      // changed before the failure keep their new state.
      System.err.println(ex.getLocalizedMessage());
    }
  }

  /**
   * Shows the shop-wide queue state when the user has no visit. The personal row is hidden here.
   * The wait row follows the waitlist flag. The booking row follows the booking flag and the
   * available slots.
   */
  private void displayQueueStatus(CenterRetailer retailer, String hour, String minutes) {
    personalQLayoutContainer.setVisibility(View.GONE);

    QueueStatus status = retailer.getQueueStatus();
    if (status != null) //check queue status
    {
      //waiting queue
      if (status.isWaitlistOpen() != null && status.isWaitlistOpen()) {
        waitLayoutContainer.setVisibility(View.VISIBLE);

        // The wait is added to the current time and formatted; an empty result shows the
        // no-estimated-wait text in its place.
        String scheduled = QueueUtils.getScheduledWaitStringValue(DateUtils.addSecondToDate(new Date(),
            status.getWait()), hour, minutes);

        if (StringUtils.isEmpty(scheduled)) {
          waitLayoutText.setText(Html.fromHtml(ViewExtensionKt.getString(waitLayoutText,
              "queue.retailers.estimated.wait") +
              " " +
              "<strong>" +
              ViewExtensionKt.getString(waitLayoutText, "queue.retailers.no.estimated.wait") +
              "</strong>"));
        } else {
          waitLayoutText.setText(Html.fromHtml(ViewExtensionKt.getString(waitLayoutText,
              "queue.retailers.estimated.wait") +
              " " +
              "<strong>" +
              scheduled +
              "</strong>"));
        }
      } else {
        waitLayoutContainer.setVisibility(View.GONE);
      }
      //scheduled queue
      if (status.isBookingOpen() != null &&
          status.isBookingOpen() &&
          status.getAvailableBookings() != null &&
          !status.getAvailableBookings().isEmpty()) {
        scheduleLayoutContainer.setVisibility(View.VISIBLE);
        scheduleLayoutText.setText(ViewExtensionKt.getString(scheduleLayoutText,
            "queue.retailers.slots.available"));
      } else {
        scheduleLayoutContainer.setVisibility(View.GONE);
      }
    } else {
      // Without any status, all three queue rows are hidden.
      personalQLayoutContainer.setVisibility(View.GONE);
      waitLayoutContainer.setVisibility(View.GONE);
      scheduleLayoutContainer.setVisibility(View.GONE);
    }
  }
}
