package com.pritalia.ui.common.genericlistadapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.pritalia.ui.common.genericlistadapter.generic.GenericListElementView;

import java.util.ArrayList;
import java.util.List;

/**
 * ListView adapter over a list of items, each shown by a row view that binds itself to its item
 * (GenericListElementView). Subclasses say how to build the row views.
 *
 * @param <V> the row view
 * @param <D> the item type
 */
public abstract class ListBaseAdapter<V extends View & GenericListElementView<D>, D> extends BaseAdapter {

    /**
     * The constructor and setDatas keep this non-null by replacing null with an empty list.
     */
    protected List<D> mDatas;

    public ListBaseAdapter(List<D> datas) {
        mDatas = datas != null ? datas : new ArrayList<D>();
    }

    /**
     * Replaces the items and redraws the list; a null list empties it.
     */
    public void setDatas(List<D> datas) {
        mDatas = datas != null ? datas : new ArrayList<D>();
        notifyDataSetChanged();
    }

    /**
     * The row view of an ordinary item.
     */
    public abstract V buildElementView(Context context, Object data);

    /**
     * The row view of an item of the secondary kind (e.g. a touch point among the stores).
     */
    public abstract V buildSecondaryElementView(Context context, Object data);

    /**
     * The row view that invites a disconnected user to sign in.
     */
    public abstract V signInBlockView(Context context);

    @Override
    public int getCount() {
        return mDatas.size();
    }

    @Override
    public Object getItem(int position) {
        return mDatas.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is the position, so ids change whenever the items move.
        return position;
    }

    /**
     * Reuses convertView when given, else builds the row, then binds it to the item.
     */
    @Override
    @SuppressWarnings("unchecked")
    public View getView(int position, View convertView, ViewGroup parent) {
        D item = mDatas.get(position);
        // Only buildElementView is used here. Secondary rows and the sign-in block are left to
        // subclasses.
        V view = convertView != null ? (V) convertView : buildElementView(parent.getContext(), item);
        // The section id is always 0 because this adapter has no sections.
        view.bind(item, position, 0);
        return view;
    }
}
