package com.renlevex.visiomoveessential.components;

import android.view.View;
import android.widget.FrameLayout;

import com.renlevex.abaf.api.Component;
import com.renlevex.abaf.runtime.VgAfComponent;
import com.renlevex.abaf.runtime.VgAfStateMachine;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The route views, shown in the route state. They are placed once and shown or hidden, so adding
 * and removing them needs no view group.
 */
@Component
public class VMEPritaliaRouteView extends VgAfComponent {

    private View mView = null;

    public VMEPritaliaRouteView(VgAfStateMachine aStateMachine, JSONObject aDescriptor) throws JSONException {
        super(aStateMachine, aDescriptor);
    }

    private View getOrCreateView() {
        if (mView == null) {
            mView = new FrameLayout(mStateMachine.getContext());
            mView.setVisibility(View.GONE);
        }
        return mView;
    }

    /** Shows the route views. */
    public void addViews() {
        getOrCreateView().setVisibility(View.VISIBLE);
    }

    /** Hides the route views. */
    public void removeViews() {
        getOrCreateView().setVisibility(View.GONE);
    }
}
