package com.prinedor.instantdeals.adapter;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import io.github.luizgrp.sectionedrecyclerviewadapter.SectionedRecyclerViewAdapter;

/**
 * Adapter that stops a deal row's countdown whenever its holder leaves the screen or is recycled,
 * so a timer never keeps updating a row now showing another deal, and starts it again when the
 * holder comes back without a rebind.
 */
public class DealListAdapter extends SectionedRecyclerViewAdapter {

    @Override
    public void onViewRecycled(@NonNull RecyclerView.ViewHolder holder) {
        if (holder instanceof DealsListSection.DealsListItemViewHolder) {
            ((DealsListSection.DealsListItemViewHolder) holder).cancelTimer();
        }
        super.onViewRecycled(holder);
    }

    @Override
    public void onViewDetachedFromWindow(@NonNull RecyclerView.ViewHolder holder) {
        // Cancelled on detach as well, since a detached holder may be reattached without being
        // rebound and its timer would otherwise tick off screen.
        if (holder instanceof DealsListSection.DealsListItemViewHolder) {
            ((DealsListSection.DealsListItemViewHolder) holder).cancelTimer();
        }
        super.onViewDetachedFromWindow(holder);
    }

    @Override
    public void onViewAttachedToWindow(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        if (holder instanceof DealsListSection.DealsListItemViewHolder) {
            ((DealsListSection.DealsListItemViewHolder) holder).resumeTimer();
        }
    }
}
