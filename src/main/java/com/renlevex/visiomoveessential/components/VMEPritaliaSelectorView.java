package com.renlevex.visiomoveessential.components;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.renlevex.abaf.api.Component;
import com.renlevex.abaf.runtime.VgAfComponent;
import com.renlevex.abaf.runtime.VgAfStateMachine;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The selector control, shown in the right container.
 * Not a view itself: it puts its view in the group it is given.
 */
@Component
public class VMEPritaliaSelectorView extends VgAfComponent {

    private FrameLayout mView = null;

    public VMEPritaliaSelectorView(VgAfStateMachine aStateMachine, JSONObject aDescriptor) throws JSONException {
        super(aStateMachine, aDescriptor);
    }

    private FrameLayout getOrCreateView() {
        if (mView == null) {
            mView = new FrameLayout(mStateMachine.getContext());
        }
        return mView;
    }

    /** Puts the views in the given group, once. */
    public void addViews(ViewGroup aParent) {
        View lView = getOrCreateView();
        if (lView.getParent() == aParent) {
            return;
        }
        if (lView.getParent() instanceof ViewGroup) {
            ((ViewGroup) lView.getParent()).removeView(lView);
        }
        aParent.addView(lView);
    }

    /** Takes the views out of the given group. */
    public void removeViews(ViewGroup aParent) {
        if (mView != null) {
            aParent.removeView(mView);
        }
    }
}
