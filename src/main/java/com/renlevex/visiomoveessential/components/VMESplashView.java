package com.renlevex.visiomoveessential.components;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.renlevex.abaf.api.Component;
import com.renlevex.abaf.runtime.VgAfComponent;
import com.renlevex.abaf.runtime.VgAfStateMachine;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The view shown while the map is loading.
 * Not a view itself: it puts its view in the group it is given.
 */
@Component
public class VMESplashView extends VgAfComponent {

    private FrameLayout mView = null;

    public VMESplashView(VgAfStateMachine aStateMachine, JSONObject aDescriptor) throws JSONException {
        super(aStateMachine, aDescriptor);
    }

    private FrameLayout getOrCreateView() {
        if (mView == null) {
            mView = new FrameLayout(mStateMachine.getContext());
        }
        return mView;
    }

    /** Puts the view in the given group, taking it out of any group it is in. */
    public void addView(ViewGroup aParent, RelativeLayout.LayoutParams aParams) {
        View lView = getOrCreateView();
        if (lView.getParent() instanceof ViewGroup) {
            ((ViewGroup) lView.getParent()).removeView(lView);
        }
        aParent.addView(lView, aParams);
    }

    /** Takes the view out of the given group. */
    public void removeView(ViewGroup aParent) {
        if (mView != null) {
            aParent.removeView(mView);
        }
    }
}
