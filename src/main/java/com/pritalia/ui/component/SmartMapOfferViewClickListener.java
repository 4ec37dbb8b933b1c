/*
 * Forwards a click on an offer view back to its SmartMapOfferView, together with the offer,
 * activity, image view and plan fragment captured when this listener was built.
 */
package com.pritalia.ui.component;

import android.view.View;
import android.widget.ImageView;

import com.pritalia.ui.activity.ContainerActivity;
import com.pritalia.ui.fragment.map.VMEPlanFragment;
import com.prinedor.proxyclient.model.remote.CenterOffer;

public final class SmartMapOfferViewClickListener implements View.OnClickListener {
    private final SmartMapOfferView offerView;
    private final CenterOffer offer;
    private final ContainerActivity activity;
    private final ImageView imageView;
    private final VMEPlanFragment fragment;

    public SmartMapOfferViewClickListener(SmartMapOfferView smartMapOfferView, CenterOffer centerOffer, ContainerActivity containerActivity, ImageView imageView, VMEPlanFragment vMEPlanFragment) {
        this.offerView = smartMapOfferView;
        this.offer = centerOffer;
        this.activity = containerActivity;
        this.imageView = imageView;
        this.fragment = vMEPlanFragment;
    }

    @Override
    public final void onClick(View view) {
        // The clicked view goes last, after the captured values, so onOfferClick receives both
        // what was stored at construction and the view that fired the click.
        this.offerView.onOfferClick(this.offer, this.activity, this.imageView, this.fragment, view);
    }
}
