package com.renlevex.visiomoveessential.components;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.renlevex.abaf.api.Component;
import com.renlevex.abaf.runtime.VgAfComponent;
import com.renlevex.abaf.runtime.VgAfStateMachine;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The vertical container, at the trailing edge, of the map controls.
 * Not a view itself: it puts its view in the group it is given.
 */
@Component
public class VMEPritaliaRightContainerView extends VgAfComponent {

    /**
     * Built on first use, by addViews or getView.
     */
    private LinearLayout mView = null;

    public VMEPritaliaRightContainerView(VgAfStateMachine aStateMachine, JSONObject aDescriptor) throws JSONException {
        super(aStateMachine, aDescriptor);
    }

    private LinearLayout getOrCreateView() {
        if (mView == null) {
            mView = createContainer();
        }
        return mView;
    }

    /** Puts the views in the given group, once. */
    public void addViews(ViewGroup aParent) {
        View lView = getOrCreateView();
        // Returning early keeps the container's position among its siblings and its layout params.
        if (lView.getParent() == aParent) {
            return;
        }
        // A view can have only one parent. Adding it while it is attached elsewhere would throw.
        if (lView.getParent() instanceof ViewGroup) {
            ((ViewGroup) lView.getParent()).removeView(lView);
        }
        // Top trailing corner. ALIGN_PARENT_END follows right-to-left layouts, and
        // ALIGN_PARENT_RIGHT keeps the container on the right where end rules are not supported.
        RelativeLayout.LayoutParams lParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        lParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        lParams.addRule(RelativeLayout.ALIGN_PARENT_END);
        lParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        aParent.addView(lView, lParams);
    }

    /** Takes the views out of the given group. */
    public void removeViews(ViewGroup aParent) {
        if (mView != null) {
            aParent.removeView(mView);
        }
    }

    /** @return the container the controls are put in */
    public ViewGroup getView() {
        // Builds the container if needed, so controls can be put in it before it is placed.
        return getOrCreateView();
    }

    private LinearLayout createContainer() {
        LinearLayout lContainer = new LinearLayout(mStateMachine.getContext());
        // Vertical, so controls stack from top to bottom in the order they are added.
        lContainer.setOrientation(LinearLayout.VERTICAL);
        return lContainer;
    }
}
