/*
 * Connects the views of one related-store row to the view holder's fields and later clears them.
 * The constructor looks up each view by its id in the row's root view and assigns it to the
 * matching field. unbind() sets every field back to null and drops the holder reference.
 */
package com.pritalia.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritalia.R;

	public class RelatedStoreAdapter$RelatedStoreViewHolder_ViewBinding implements Unbinder {
	private RelatedStoreAdapter.RelatedStoreViewHolder target;

	@UiThread
	public RelatedStoreAdapter$RelatedStoreViewHolder_ViewBinding(RelatedStoreAdapter.RelatedStoreViewHolder target,
			View source) {
		this.target = target;

		// Each lookup is required, so a row layout without one of these ids fails at construction
		// rather than leaving a null field.
		target.view = Utils.findRequiredView(source, R.id.topbrand_view, "field 'view'");
		target.viewContainer = Utils.findRequiredViewAsType(source, R.id.topbrand_view_container, "field 'viewContainer'", LinearLayout.class);
		target.storeImage = Utils.findRequiredViewAsType(source, R.id.topbrand_visual, "field 'storeImage'", ImageView.class);
		target.bookmarkIcon = Utils.findRequiredViewAsType(source, R.id.store_bookmark, "field 'bookmarkIcon'", ImageView.class);
		target.storeName = Utils.findRequiredViewAsType(source, R.id.topbrand_title, "field 'storeName'", TextView.class);
		target.storeNew = Utils.findRequiredViewAsType(source, R.id.topbrand_new, "field 'storeNew'", TextView.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		RelatedStoreAdapter.RelatedStoreViewHolder target = this.target;
		// A second unbind() call throws because the target reference is cleared on the first call.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.view = null;
		target.viewContainer = null;
		target.storeImage = null;
		target.bookmarkIcon = null;
		target.storeName = null;
		target.storeNew = null;
	}
}
