/*
 * Supplies the sectioned adapter with a row count and view holders for its three layouts. The
 * header holder receives the title, and each item holder binds one retailer with the activity. The
 * empty holder binds the log-in cell. The section's state is chosen once, in the constructor, from
 * whether the retailer list is empty. The adapter therefore draws either the retailer rows or the
 * single empty cell below the header.
 */
package com.pritalia.ui.adapter.LinePass;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.pritalia.R;
import com.pritalia.ui.activity.ContainerActivity;
import com.prinedor.proxyclient.model.remote.CenterRetailer;

import io.github.luizgrp.sectionedrecyclerviewadapter.Section;
import io.github.luizgrp.sectionedrecyclerviewadapter.SectionParameters;

import java.util.ArrayList;
import java.util.List;

/**
 * A section of the line pass list: a title header (cell_line_pass_header) over retailer rows
 * (cell_store). A section built without retailers is empty and shows the log-in invitation, or
 * for a connected customer the empty reservations state (cell_line_pass_login).
 */
public class LinePassSection extends Section {

    private final String title;
    private final ContainerActivity activity;
    private final List<CenterRetailer> retailers;

    public LinePassSection(String title, ContainerActivity activity) {
        // The one-argument form always gives an empty list, so the section starts EMPTY and shows
        // only the log-in cell.
        this(title, activity, new ArrayList<>());
    }

    public LinePassSection(String title, ContainerActivity activity, List<CenterRetailer> retailers) {
        super(SectionParameters.builder()
                .itemResourceId(R.layout.cell_store)
                .headerResourceId(R.layout.cell_line_pass_header)
                .emptyResourceId(R.layout.cell_line_pass_login)
                .build());
        this.title = title;
        this.activity = activity;
        // A null retailers argument becomes an empty list, which then sets the EMPTY state below.
        this.retailers = retailers != null ? retailers : new ArrayList<>();
        // The state is set only here, so retailers added to the list later do not switch the
        // section from EMPTY to LOADED.
        setState(this.retailers.isEmpty() ? State.EMPTY : State.LOADED);
    }

    @Override
    public int getContentItemsTotal() {
        // Counts the rows shown in the LOADED state: one cell_store row per retailer.
        return retailers.size();
    }

    @Override
    public RecyclerView.ViewHolder getItemViewHolder(View view) {
        return new LinePassItemViewHolder(view, activity);
    }

    /**
     * The cast holds because getItemViewHolder builds only LinePassItemViewHolder. Position
     * indexes this section's retailers, not the whole list.
     */
    @Override
    public void onBindItemViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((LinePassItemViewHolder) holder).bind(retailers.get(position));
    }

    @Override
    public RecyclerView.ViewHolder getHeaderViewHolder(View view) {
        return new LinePassHeaderViewHolder(view);
    }

    /**
     * The header shows the title exactly as passed in; a null title is handed to setText
     * unchanged.
     */
    @Override
    public void onBindHeaderViewHolder(RecyclerView.ViewHolder holder) {
        ((LinePassHeaderViewHolder) holder).binding.cellLinePassHeaderTitle.setText(title);
    }

    @Override
    public RecyclerView.ViewHolder getEmptyViewHolder(View view) {
        // The empty cell gets the activity but no title or retailer; bind() works only from what
        // the holder itself holds.
        return new LinePassLoginViewHolder(view, activity);
    }

    @Override
    public void onBindEmptyViewHolder(RecyclerView.ViewHolder holder) {
        ((LinePassLoginViewHolder) holder).bind();
    }
}
