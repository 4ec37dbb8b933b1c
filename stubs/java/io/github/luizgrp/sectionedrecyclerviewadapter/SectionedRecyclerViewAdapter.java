/*
 * A stand-in for the sectionedrecyclerviewadapter library, which is not served here. Written from
 * the app's callers: only the members they use.
 */
package io.github.luizgrp.sectionedrecyclerviewadapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

/**
 * A RecyclerView adapter that lays its sections out one after another, each as its header row (when
 * it has one) followed by its items or its empty row. Every added section gets its own view types,
 * so holders are created from that section's layouts and bound through it.
 *
 * Adding or removing sections does not notify the RecyclerView; callers notify (or set the
 * adapter again) themselves.
 */
public class SectionedRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int VIEW_TYPE_HEADER = 0;
    private static final int VIEW_TYPE_ITEM = 1;
    private static final int VIEW_TYPE_EMPTY = 2;
    private static final int VIEW_TYPES_PER_SECTION = 3;

    private final List<Section> sections = new ArrayList<>();
    private final Map<Section, Integer> sectionKeys = new IdentityHashMap<>();
    private final Map<Integer, Section> sectionsByKey = new HashMap<>();
    private int nextSectionKey = 0;

    public void addSection(Section section) {
        // Adding a section already present does nothing here; the library adds it again under a
        // new tag.
        if (sectionKeys.containsKey(section)) {
            return;
        }
        int key = nextSectionKey++;
        sections.add(section);
        sectionKeys.put(section, key);
        sectionsByKey.put(key, section);
    }

    public void removeSection(Section section) {
        Integer key = sectionKeys.remove(section);
        if (key != null) {
            sections.remove(section);
            sectionsByKey.remove(key);
        }
    }

    public void removeAllSections() {
        sections.clear();
        sectionKeys.clear();
        sectionsByKey.clear();
    }

    @Override
    public int getItemCount() {
        int count = 0;
        for (Section section : sections) {
            count += section.getSectionItemsTotal();
        }
        return count;
    }

    @Override
    public int getItemViewType(int position) {
        Row row = rowAt(position);
        return sectionKeys.get(row.section) * VIEW_TYPES_PER_SECTION + row.viewType;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        Section section = sectionsByKey.get(viewType / VIEW_TYPES_PER_SECTION);
        if (section == null) {
            throw new IllegalStateException("No section for view type " + viewType);
        }
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        switch (viewType % VIEW_TYPES_PER_SECTION) {
            case VIEW_TYPE_HEADER:
                return section.getHeaderViewHolder(inflate(inflater, section.getHeaderResourceId(), parent));
            case VIEW_TYPE_EMPTY:
                return section.getEmptyViewHolder(inflate(inflater, section.getEmptyResourceId(), parent));
            default:
                return section.getItemViewHolder(inflate(inflater, section.getItemResourceId(), parent));
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        Row row = rowAt(position);
        switch (row.viewType) {
            case VIEW_TYPE_HEADER:
                row.section.onBindHeaderViewHolder(holder);
                break;
            case VIEW_TYPE_EMPTY:
                row.section.onBindEmptyViewHolder(holder);
                break;
            default:
                row.section.onBindItemViewHolder(holder, row.positionInSection);
                break;
        }
    }

    private static View inflate(LayoutInflater inflater, int layoutId, ViewGroup parent) {
        return inflater.inflate(layoutId, parent, false);
    }

    /**
     * Finds the section and the kind of row at an adapter position; for an item, also its position
     * among the section's content items.
     */
    private Row rowAt(int position) {
        int start = 0;
        for (Section section : sections) {
            int total = section.getSectionItemsTotal();
            if (position < start + total) {
                int offset = position - start;
                if (section.hasHeader()) {
                    if (offset == 0) {
                        return new Row(section, VIEW_TYPE_HEADER, -1);
                    }
                    offset--;
                }
                // Only EMPTY gets a row of its own here; other states show items, whereas the
                // library gives loading and failed states their own rows.
                if (section.getState() == Section.State.EMPTY) {
                    return new Row(section, VIEW_TYPE_EMPTY, -1);
                }
                return new Row(section, VIEW_TYPE_ITEM, offset);
            }
            start += total;
        }
        throw new IndexOutOfBoundsException("Invalid position " + position + ", item count " + getItemCount());
    }

    private static final class Row {
        final Section section;
        final int viewType;
        final int positionInSection;

        Row(Section section, int viewType, int positionInSection) {
            this.section = section;
            this.viewType = viewType;
            this.positionInSection = positionInSection;
        }
    }
}
