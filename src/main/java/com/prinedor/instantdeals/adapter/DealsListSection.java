/*
 * Feeds one titled section of a sectioned RecyclerView with deal rows and a header. Each row
 * holder shows a deal and counts down to the expiry of its first active, unexpired redemption.
 * When that countdown finishes, the holder removes the deal from the section's list, which it
 * shares with the section, and the section removes itself once that list is empty.
 */
package com.prinedor.instantdeals.adapter;

import android.os.CountDownTimer;
import android.os.Handler;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.prinedor.instantdeals.InstantDeals;
import com.prinedor.instantdeals.R;
import com.prinedor.instantdeals.interfaces.OnDealClickListener;
import com.prinedor.instantdeals.models.webservice.WSInstantDeal;
import com.prinedor.instantdeals.models.webservice.WSRedemptionStatus;

import io.github.luizgrp.sectionedrecyclerviewadapter.Section;
import io.github.luizgrp.sectionedrecyclerviewadapter.SectionParameters;
import io.github.luizgrp.sectionedrecyclerviewadapter.SectionedRecyclerViewAdapter;

import java.util.Date;
import java.util.List;

/**
 * Deals List section
 */
public class DealsListSection extends Section {

    private SectionedRecyclerViewAdapter adapter;
    /**
     * Shown in order and shrunk in place when a countdown finishes; a null list counts as zero
     * rows.
     */
    private List<WSInstantDeal> dataSet;
    private OnDealClickListener onDealClickListener;
    private String sectionTitle;

    public DealsListSection(String sectionTitle, List<WSInstantDeal> dataSet, OnDealClickListener onDealClickListener, SectionedRecyclerViewAdapter adapter) {
        // The EU or US layouts are chosen once, here, for both rows and header, so a change of
        // region afterwards does not affect this section.
        super(SectionParameters.builder()
                .itemResourceId(InstantDeals.getInstance().isEU() ? R.layout.eu_deals_list_item_cell : R.layout.us_deals_list_item_cell)
                .headerResourceId(InstantDeals.getInstance().isEU() ? R.layout.eu_deals_list_header_cell : R.layout.us_deals_list_header_cell)
                .build());
        this.dataSet = dataSet;
        this.onDealClickListener = onDealClickListener;
        this.sectionTitle = sectionTitle;
        this.adapter = adapter;
    }

    @Override
    public int getContentItemsTotal() {
        return dataSet != null ? dataSet.size() : 0;
    }

    @Override
    public RecyclerView.ViewHolder getItemViewHolder(View view) {
        return new DealsListItemViewHolder(view, onDealClickListener);
    }

    @Override
    public void onBindItemViewHolder(RecyclerView.ViewHolder holder, final int position) {
        DealsListItemViewHolder dealsListItemViewHolder = (DealsListItemViewHolder) holder;
        // The position is used directly as an index into dataSet and is kept by the holder for its
        // later removal.
        dealsListItemViewHolder.bind(dataSet.get(position), position);
    }

    @Override
    public RecyclerView.ViewHolder getHeaderViewHolder(View view) {
        return new DealsListHeaderViewHolder(view);
    }

    @Override
    public void onBindHeaderViewHolder(RecyclerView.ViewHolder holder) {
        super.onBindHeaderViewHolder(holder);
        DealsListHeaderViewHolder headerHolder = (DealsListHeaderViewHolder) holder;
        headerHolder.setSectionTitle(sectionTitle);
    }

    /**
     * The deal is removed only if the entry at position still has the same title, so a row whose
     * index has shifted since binding does not remove a different deal; for example, a row bound
     * at 2 whose neighbour was removed first finds another title at 2 and removes nothing.
     */
    private void removeFromSection(int position, String title){
        try {
            if (
                    dataSet != null
                    && !dataSet.isEmpty()
                    && position < dataSet.size()
                    && dataSet.get(position).getTitle().equals(title)
            ) {
                dataSet.remove(position);
                // The refresh is posted to the current thread's looper, so it runs after the
                // calling timer callback has returned.
                new Handler().post(() -> adapter.notifyDataSetChanged());
            }

            // This check runs even when nothing was removed, so an empty list always drops the
            // section.
            if (dataSet == null || dataSet.isEmpty()) {
                adapter.removeSection(this);
            }

        } catch (Exception e) {
            // Any failure, such as a deal with a null title, is only printed and the list is left
            // as it was.
            System.err.println("ERROR - Catch in removeFromSection with error: " + e.getLocalizedMessage());
        }
    }

    public class DealsListItemViewHolder extends RecyclerView.ViewHolder
            implements View.OnClickListener {

        private TextView storeNameView;
        private TextView titleView;
        private TextView descriptionView;
        private ImageView logoView;
        private TextView timer;
        /**
         * Null means no countdown was started or cancelTimer stopped it; resumeTimer relies on
         * that null.
         */
        private CountDownTimer countDownTimer;
        private WSInstantDeal deal;
        private OnDealClickListener onDealClickListener;
        private int currentPos;

        private DealsListItemViewHolder(@NonNull View itemView, OnDealClickListener onDealClickListener) {
            super(itemView);
            storeNameView = itemView.findViewById(R.id.deals_item_store_name);
            titleView = itemView.findViewById(R.id.deals_item_title);
            descriptionView = itemView.findViewById(R.id.deals_item_description);
            timer = itemView.findViewById(R.id.deals_item_timer);
            logoView = itemView.findViewById(R.id.deals_item_logo);
            this.onDealClickListener = onDealClickListener;

            itemView.setOnClickListener(this);
        }

        private void bind(WSInstantDeal deal, int currentPos) {
            try {
                this.deal = deal;
                this.currentPos = currentPos;
                storeNameView.setText(deal.getLinks().getRetailer().getName());
                titleView.setText(deal.getTitle());
                // The mobile offer visual is loaded when it is non-empty, otherwise the retailer
                // logo link.
                Glide.with(this.itemView)
                        .load(!TextUtils.isEmpty(deal.getMobileOfferVisual()) ? deal.getMobileOfferVisual() : deal.getLinks().getRetailerLogo().getHref())
                        .into(logoView);
                CharSequence description = deal.getDescription() == null ? "" : Html.fromHtml(deal.getDescription());
                descriptionView.setText(description);

                // A recycled holder may still run the previous deal's timer, so it is stopped
                // before a new one can start.
                if (countDownTimer != null) {
                    countDownTimer.cancel();
                }

                WSRedemptionStatus activeRedemption = getActiveRedemption(deal.getRedemptionStatus());

                if (activeRedemption != null) {
                    timer.setVisibility(View.VISIBLE);
                    // The timer runs for the time left until expiry and ticks once per second.
                    countDownTimer = new CountDownTimer(activeRedemption.getExpiresAt().getTime() - new Date().getTime(), 1000) {
                        @Override
                        public void onTick(long millisUntilFinished) {
                            // For example, 3,725,000 ms left gives 3725 s, 62 min and 1 h, shown
                            // as 01:02:05; hours wrap at 24, so 25 hours left shows as 01:00:00.
                            long seconds = millisUntilFinished / 1000;
                            long minutes = seconds / 60;
                            long hours = minutes / 60;
                            String time = String.format("%s %02d:%02d:%02d", InstantDeals.getInstance().getString("instant.deals.expires.in"), hours % 24, minutes % 60, seconds % 60);
                            timer.setText(time);
                        }

                        @Override
                        public void onFinish() {
                            cancel();
                            // Removal uses the position and deal saved by the last bind.
                            expireItem();
                        }
                    }.start();
                } else {
                    timer.setVisibility(View.GONE);
                }
            } catch (Exception e) {}
        }

      /**
       * Returns the first entry in list order whose expiry is set and still in the future and
       * whose status equals the ACTIVE label; a null list or no match gives null.
       */
      public static WSRedemptionStatus getActiveRedemption(final List<WSRedemptionStatus> redemptionStatus){
          Date now = new Date();
          if(redemptionStatus == null)
              return null;
          for(WSRedemptionStatus onStatus : redemptionStatus){
              if (
                      onStatus.getExpiresAt() != null
                      && onStatus.getExpiresAt().after(now)
                      && WSRedemptionStatus.RedemptionStatusEnum.ACTIVE.getLabel().equals(onStatus.getStatus())
              ) {
                  return onStatus;
              }
          }
          return null;
      }

        private void expireItem(){
            removeFromSection(currentPos, deal.getTitle());
        }

        public void cancelTimer() {
            if (countDownTimer != null) {
                // Setting the field to null marks the timer as stopped, which is what lets
                // resumeTimer rebind.
                countDownTimer.cancel();
                countDownTimer = null;
            }
        }

        /**
         * Starts again a countdown that cancelTimer stopped, by binding the same deal again; a
         * holder whose countdown runs, or whose deal has none, is left as it is.
         */
        public void resumeTimer() {
            if (countDownTimer == null && deal != null && getActiveRedemption(deal.getRedemptionStatus()) != null) {
                // Rebinding refreshes the whole row and starts a new countdown measured from the
                // current time.
                bind(deal, currentPos);
            }
        }

        @Override
        public void onClick(View view) {
            // This passes the holder's position in the whole adapter, which also counts headers
            // and other sections, and not its index in dataSet.
            onDealClickListener.onDealItemClick(getAdapterPosition(), deal);
        }
    }

    /**
     * Only shows the section title that onBindHeaderViewHolder passes in.
     */
    public class DealsListHeaderViewHolder extends RecyclerView.ViewHolder {

        private TextView sectionTitleView;

        public DealsListHeaderViewHolder(@NonNull View itemView) {
            super(itemView);
            sectionTitleView = itemView.findViewById(R.id.deals_header_title);
        }

        public void setSectionTitle(String title) {
            sectionTitleView.setText(title);
        }
    }
}
