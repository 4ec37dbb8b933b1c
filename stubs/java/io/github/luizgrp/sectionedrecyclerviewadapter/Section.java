/*
 * A stand-in for the sectionedrecyclerviewadapter library, which is not served here. Written from
 * the app's callers: only the members they use.
 */
package io.github.luizgrp.sectionedrecyclerviewadapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * One section of a {@link SectionedRecyclerViewAdapter}: an optional header row over either its
 * content items (state {@link State#LOADED}, the default) or a single empty-state row (state
 * {@link State#EMPTY}, shown only when the parameters name an empty layout).
 */
public abstract class Section {

    /**
     * Only LOADED and EMPTY here; the library's State also has LOADING and FAILED.
     */
    public enum State {
        LOADED,
        EMPTY
    }

    private final SectionParameters parameters;
    private State state = State.LOADED;

    public Section(SectionParameters parameters) {
        this.parameters = parameters;
    }

    public final void setState(State state) {
        this.state = state;
    }

    final State getState() {
        return state;
    }

    final boolean hasHeader() {
        return parameters.headerResourceId != null;
    }

    final int getItemResourceId() {
        return parameters.itemResourceId;
    }

    final Integer getHeaderResourceId() {
        return parameters.headerResourceId;
    }

    final Integer getEmptyResourceId() {
        return parameters.emptyResourceId;
    }

    /**
     * Rows below the header in the current state: the content items when loaded, one row when
     * empty and an empty layout is set, none otherwise.
     */
    final int getBodyRowCount() {
        if (state == State.EMPTY) {
            return parameters.emptyResourceId != null ? 1 : 0;
        }
        return getContentItemsTotal();
    }

    /** All the rows of this section, header included. */
    final int getSectionItemsTotal() {
        return (hasHeader() ? 1 : 0) + getBodyRowCount();
    }

    /** The number of content items, shown when the section is loaded. */
    public abstract int getContentItemsTotal();

    public abstract RecyclerView.ViewHolder getItemViewHolder(View view);

    /** Binds the content item at {@code position}, counted from the first item of this section. */
    public abstract void onBindItemViewHolder(RecyclerView.ViewHolder holder, int position);

    /** Called only for a section with a header layout, which must then override it. */
    public RecyclerView.ViewHolder getHeaderViewHolder(View view) {
        throw new UnsupportedOperationException("A section with a header layout must create its header holder");
    }

    public void onBindHeaderViewHolder(RecyclerView.ViewHolder holder) {
    }

    /** Called only for an empty section with an empty layout, which must then override it. */
    public RecyclerView.ViewHolder getEmptyViewHolder(View view) {
        throw new UnsupportedOperationException("A section with an empty layout must create its empty holder");
    }

    public void onBindEmptyViewHolder(RecyclerView.ViewHolder holder) {
    }
}
