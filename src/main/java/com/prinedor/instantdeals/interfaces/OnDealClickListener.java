package com.prinedor.instantdeals.interfaces;

import com.prinedor.instantdeals.models.webservice.WSInstantDeal;

/**
 * Told when a deal row of the deals list is tapped.
 */
public interface OnDealClickListener {

    /**
     * @param position the adapter position of the row (section headers included)
     * @param deal     the deal of the row
     */
    void onDealItemClick(int position, WSInstantDeal deal);
}
