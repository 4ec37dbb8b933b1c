package com.pritalia.ui.common.genericlistadapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SectionIndexer;

import com.pritalia.ui.bean.ScrollSection;
import com.pritalia.ui.common.genericlistadapter.generic.GenericListElementView;
import com.pritalia.ui.component.StringSectionScrollView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * ListView adapter of an A-Z list: the items are grouped by section (in the order the sections
 * first come in the data, each section's items by decreasing priority, ties kept in order), and
 * each section opens with a header row (StringSectionScrollView) that also hosts the sign-in
 * block when the section's first item asks for it. The fast scroller jumps between the items'
 * scroll sections (SectionIndexer).
 * <p>
 * View types: {@link #TYPE_SECTION} for the headers, and the subclass's child types for the items
 * (0 is built with buildElementView, any other with buildSecondaryElementView); the child types
 * must be below getViewTypeCountChild() + 1 and must not be {@link #TYPE_SECTION} unless it is
 * unused.
 *
 * @param <V> the row view of the items
 * @param <D> the item type
 */
public abstract class AlphabeticListAdapter<V extends View & GenericListElementView<D>, D> extends ListBaseAdapter<V, D> implements SectionIndexer {

    protected static final int TYPE_ELEMENT = 0;
    /**
     * ListView needs every view type in [0, getViewTypeCount()). With one child type, the types
     * used are 0 and 1.
     */
    protected static final int TYPE_SECTION = 1;

    protected Context mContext;

    /** The rows shown: ScrollSection headers and items. */
    private List<Object> mRows = new ArrayList<>();
    /** The scroll sections, in order, and the row each one starts at. */
    private List<String> mSections = new ArrayList<>();
    private List<Integer> mSectionPositions = new ArrayList<>();
    /** For each row, the index of its scroll section. */
    private List<Integer> mRowSections = new ArrayList<>();

    public AlphabeticListAdapter(Context context, List<D> datas) {
        super(datas);
        mContext = context;
        // The list is shown in sections from the start. A null list gives no rows.
        buildRows(mDatas, true);
    }

    /** Text the item is known by; its first letter is the section when the item names none. */
    protected abstract String getText(D data);

    /** Higher priorities come first within a section. */
    protected abstract int getPriority(D data);

    /** Letter (or title) of the fast scroller for the item. */
    protected abstract String getSectionScrolling(D data);

    /** Whether the item's section shows the sign-in block (for its first item). */
    protected abstract boolean isPlaceHolderForSignInBlock(D data);

    /** Title of the item's section header. */
    protected abstract String getSectionName(D data);

    /** Whether the item's section is a highlighted (personalized) one. */
    protected abstract boolean isSectionCustom(D data);

    /** Number of view types of the items. */
    protected abstract int getViewTypeCountChild();

    /** View type of an item: 0 for ordinary items, another value for secondary ones. */
    protected abstract int getItemViewTypeChild(Object data);

    /**
     * Shows the items in sections.
     */
    public void updateDatas(List<D> datas) {
        updateDatas(datas, true);
    }

    /**
     * @param withSections false shows the items as they come, without section headers (filter
     *                     results)
     */
    public void updateDatas(List<D> datas, boolean withSections) {
        // The rows are rebuilt before notifying, so the ListView never reads a stale row count.
        buildRows(datas, withSections);
        notifyDataSetChanged();
    }

    @Override
    public void setDatas(List<D> datas) {
        // Overridden so that the rows are rebuilt. The superclass version only swaps mDatas, and
        // this adapter's getCount ignores mDatas.
        updateDatas(datas);
    }

    private void buildRows(List<D> datas, boolean withSections) {
        // mDatas keeps the list in the order it was given. Only mRows holds the grouped order.
        mDatas = datas != null ? datas : new ArrayList<D>();
        // The lists are built in locals and swapped in at the end, so the four lists always match
        // each other.
        List<Object> rows = new ArrayList<>();
        List<String> sections = new ArrayList<>();
        List<Integer> sectionPositions = new ArrayList<>();
        List<Integer> rowSections = new ArrayList<>();

        String currentSection = null;
        // Without sections, the items keep their given order. Only groupBySection drops null
        // items.
        for (D data : withSections ? groupBySection(mDatas) : mDatas) {
            String scroll = getScroll(data);
            // A new scroll section starts only when the letter differs from the previous row's.
            // For example, the letters A, A, B, A give the sections [A, B, A].
            if (sections.isEmpty() || !scroll.equals(sections.get(sections.size() - 1))) {
                sections.add(scroll);
                // The position is taken before the header is added, so jumping to a section lands
                // on its header.
                sectionPositions.add(rows.size());
            }
            if (withSections) {
                String section = getSection(data);
                // currentSection starts null and getSection never returns null, so the first item
                // always opens a header.
                if (!section.equals(currentSection)) {
                    currentSection = section;
                    rows.add(new ScrollSection(section, isSectionCustom(data), isPlaceHolderForSignInBlock(data)));
                    // A header belongs to the scroll section of the item that follows it.
                    rowSections.add(sections.size() - 1);
                }
            }
            rows.add(data);
            // Every row adds one entry here, so rowSections is always as long as rows.
            rowSections.add(sections.size() - 1);
        }
        mRows = rows;
        mSections = sections;
        mSectionPositions = sectionPositions;
        mRowSections = rowSections;
    }

    private List<D> groupBySection(List<D> datas) {
        // A LinkedHashMap keeps the sections in the order their first item arrives. For example,
        // the sections B, A, B give group B with two items, then group A.
        Map<String, List<D>> groups = new LinkedHashMap<>();
        for (D data : datas) {
            if (data == null) {
                continue;
            }
            String section = getSection(data);
            List<D> group = groups.get(section);
            if (group == null) {
                group = new ArrayList<>();
                groups.put(section, group);
            }
            group.add(data);
        }
        // For example, the priorities 1, 3, 1 sort to 3, 1, 1, and the two 1s keep their given
        // order.
        List<D> ordered = new ArrayList<>();
        for (List<D> group : groups.values()) {
            // stable: items of equal priority keep their order
            Collections.sort(group, (a, b) -> Integer.compare(getPriority(b), getPriority(a)));
            ordered.addAll(group);
        }
        return ordered;
    }

    private String getSection(D data) {
        String section = getSectionName(data);
        // A null or empty section name falls back to the item's initial.
        return !TextUtils.isEmpty(section) ? section : getInitial(data);
    }

    private String getScroll(D data) {
        String scroll = getSectionScrolling(data);
        return !TextUtils.isEmpty(scroll) ? scroll : getInitial(data);
    }

    private String getInitial(D data) {
        String text = getText(data);
        // For example, "zara" gives "Z". Null or empty text gives "#". The default locale decides
        // the upper-casing.
        return !TextUtils.isEmpty(text) ? text.substring(0, 1).toUpperCase(Locale.getDefault()) : "#";
    }

    @Override
    public int getCount() {
        return mRows.size();
    }

    @Override
    public Object getItem(int position) {
        return mRows.get(position);
    }

    @Override
    public int getViewTypeCount() {
        // One extra view type is added for the section headers.
        return getViewTypeCountChild() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        Object row = mRows.get(position);
        return row instanceof ScrollSection ? TYPE_SECTION : getItemViewTypeChild(row);
    }

    @Override
    public boolean areAllItemsEnabled() {
        // Returns false because header rows are disabled. ListView then asks isEnabled for each
        // row.
        return false;
    }

    /** Section headers can't be clicked. */
    @Override
    public boolean isEnabled(int position) {
        return !(mRows.get(position) instanceof ScrollSection);
    }

    @Override
    @SuppressWarnings("unchecked")
    public View getView(int position, View convertView, ViewGroup parent) {
        Object row = mRows.get(position);
        // Falls back to the parent's context when none was given.
        Context context = mContext != null ? mContext : parent.getContext();
        if (row instanceof ScrollSection) {
            // Only a header view is reused here. Any other recycled view is replaced by a new
            // header.
            StringSectionScrollView header = convertView instanceof StringSectionScrollView
                    ? (StringSectionScrollView) convertView : new StringSectionScrollView(context);
            header.bind((ScrollSection) row, position, getSectionForPosition(position));
            return header;
        }
        // ListView hands back a view of the same view type only.
        V view;
        if (convertView != null) {
            view = (V) convertView;
        } else if (getItemViewTypeChild(row) == TYPE_ELEMENT) {
            view = buildElementView(context, row);
        } else {
            view = buildSecondaryElementView(context, row);
        }
        view.bind((D) row, position, getSectionForPosition(position));
        return view;
    }

    @Override
    public Object[] getSections() {
        // The same letter can appear more than once here when its items are not next to each
        // other.
        return mSections.toArray();
    }

    @Override
    public int getPositionForSection(int sectionIndex) {
        // With no rows, every section maps to position 0.
        if (mSectionPositions.isEmpty()) {
            return 0;
        }
        // Out-of-range indexes are clamped to the first or last section. For example, with 3
        // sections, index 5 gives the third section's position.
        int index = Math.max(0, Math.min(sectionIndex, mSectionPositions.size() - 1));
        return mSectionPositions.get(index);
    }

    @Override
    public int getSectionForPosition(int position) {
        if (mRowSections.isEmpty()) {
            return 0;
        }
        // Positions outside the rows are clamped in the same way.
        return mRowSections.get(Math.max(0, Math.min(position, mRowSections.size() - 1)));
    }
}
