package com.renlevex.visiomoveessential.components;

import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.renlevex.abaf.api.Component;
import com.renlevex.abaf.runtime.VgAfComponent;
import com.renlevex.abaf.runtime.VgAfStateMachine;
import com.renlevex.visiomoveessential.utils.VMESurfaceView;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The map scene: hosts the surface the map is rendered on, which reports its size and its frames
 * to the state machine. Not a view itself: it puts the surface in the group it is given.
 * The surface is created on first use, which loads the native renderer.
 */
@Component
public class VMESceneView extends VgAfComponent {

    private VMESurfaceView mSurfaceView = null;

    public VMESceneView(VgAfStateMachine aStateMachine, JSONObject aDescriptor) throws JSONException {
        super(aStateMachine, aDescriptor);
    }

    /** The surface the map is rendered on, which receives the scene's requests. */
    public VMESurfaceView getSurfaceView() {
        if (mSurfaceView == null) {
            mSurfaceView = new VMESurfaceView(mStateMachine.getContext(), null);
            mSurfaceView.setStateMachine(mStateMachine);
        }
        return mSurfaceView;
    }

    /** Puts the surface in the given group, taking it out of any group it is in. */
    public void addView(ViewGroup aParent, RelativeLayout.LayoutParams aParams) {
        getSurfaceView();
        if (mSurfaceView.getParent() instanceof ViewGroup) {
            ((ViewGroup) mSurfaceView.getParent()).removeView(mSurfaceView);
        }
        aParent.addView(mSurfaceView, aParams);
    }
}
