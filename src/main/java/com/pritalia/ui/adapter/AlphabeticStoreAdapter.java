/*
 * Feeds CenterRetailer data into an alphabetic list adapter by mapping each hook to a retailer
 * getter, and adds name filtering on top. The unfiltered list is kept in baseList; each data
 * update replaces it and reapplies the last filter text, so the shown list matches the current
 * filter.
 */
package com.pritalia.ui.adapter;

import android.content.Context;
import android.text.TextUtils;

import com.pritalia.ui.activity.ContainerActivity;
import com.pritalia.ui.common.genericlistadapter.AlphabeticListAdapter;
import com.pritalia.ui.component.GenericStoreItemView;
import com.pritalia.ui.component.StoreItemView;
import com.pritalia.ui.component.TouchPointView;
import com.prinedor.proxyclient.model.remote.CenterRetailer;
import com.prinedor.proxyclient.model.remote.TouchPoints;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class AlphabeticStoreAdapter extends AlphabeticListAdapter<GenericStoreItemView, CenterRetailer> {

	private List<CenterRetailer> baseList;
	private String mFilter;
    private ContainerActivity activity;

	public AlphabeticStoreAdapter(Context c,ContainerActivity activity, List<CenterRetailer> datas) {
		super(c, datas);
        // Holds the caller's list itself; the update methods store copies instead.
        baseList = datas;
        this.activity = activity;
	}

	@Override
	protected String getText(CenterRetailer data) {
		return data.getName();
	}

	@Override
	protected int getPriority(CenterRetailer data) {
		return data.getPriority();
	}

	@Override
	protected String getSectionScrolling(CenterRetailer data) {
		return data.getSectionScrolled();
	}

	@Override
	protected boolean isPlaceHolderForSignInBlock(CenterRetailer data) {
		return data.isPlaceHolderForSignInBlock();
	}

	@Override
	protected String getSectionName(CenterRetailer data) {
		return data.getSectionName();
	}

	@Override
	protected boolean isSectionCustom(CenterRetailer data) {
		return data.isCustom();
	}

	@Override
	public GenericStoreItemView buildElementView(Context context, Object data) {
		return new StoreItemView(context, activity);
	}

	@Override
	protected int getViewTypeCountChild() {
		return 2;
	}

	@Override
	public GenericStoreItemView buildSecondaryElementView(Context context, Object data) {
		return new TouchPointView(context);
	}

	@Override
	protected int getItemViewTypeChild(Object data) {
		// TouchPoints entries get child type 2 and every other entry 0.
		if (data instanceof TouchPoints) {
			return 2;
		} else {
			return 0;
		}
	}

	@Override
	public GenericStoreItemView signInBlockView(Context context){
		return new TouchPointView(context);
	}

	@Override
	public void updateDatas(List<CenterRetailer> dataList) {
		baseList = new ArrayList<CenterRetailer>(dataList);
		filter(mFilter);
	}

	public void updateDatasWithCat(List<CenterRetailer> datas) {
		this.baseList = new ArrayList<>(datas);
		filter(this.mFilter);
	}

	/**
	 * Matching is case-insensitive substring on the name, and the lowered text is kept for later
	 * reapplication; a null or empty text shows the whole baseList.
	 */
	public void filter(String text) {
		mFilter = text;

		if (!TextUtils.isEmpty(mFilter)) {
			mFilter = mFilter.toLowerCase();


			List<CenterRetailer> datas = new ArrayList<CenterRetailer>();
			if (baseList != null) {
				for (CenterRetailer data : baseList) {
					// Entries or names that are null never match a non-empty filter.
					if (data != null && data.getName() != null ) {
						if (data.getName().toLowerCase().contains(mFilter)) {
							datas.add(data);
						}
					}
				}
			}
			filterDoublon(datas);
			super.updateDatas(datas, false);
		} else {
			super.updateDatas(baseList);
		}
	}

	/**
	 * Drops each element that still has an equal later copy, so the last occurrence survives: [A,
	 * B, A] removes A at 0, steps back, then keeps B and A.
	 */
	private void filterDoublon(List<CenterRetailer> datas) {
		for (int i = 0; i < datas.size(); i++) {
			if (Collections.frequency(datas, datas.get(i)) > 1) {
				datas.remove(i);
				// Steps back so the element shifted into index i is checked.
				i--;
			}
		}
	}
}
