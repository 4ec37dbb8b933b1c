package com.renlevex.visiomoveessential.components;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renlevex.abaf.api.Component;
import com.renlevex.abaf.runtime.VgAfComponent;
import com.renlevex.abaf.runtime.VgAfStateMachine;
import com.renlevex.visiomoveessential.R;
import com.renlevex.visiomoveessential.model.VMEFloor;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;

/**
 * The floor selector, shown in the right container: one button a floor, the highest on top; the
 * current floor's button is selected.
 * Not a view itself: it puts its view in the group it is given.
 */
@Component
public class VMEPritaliaSelectorView extends VgAfComponent {

    /** Told of the floor the user picks. */
    public interface FloorListener {
        void onFloorSelected(String aFloorId);
    }

    private LinearLayout mView = null;

    public VMEPritaliaSelectorView(VgAfStateMachine aStateMachine, JSONObject aDescriptor) throws JSONException {
        super(aStateMachine, aDescriptor);
    }

    private LinearLayout getOrCreateView() {
        if (mView == null) {
            mView = new LinearLayout(mStateMachine.getContext());
            mView.setOrientation(LinearLayout.VERTICAL);
        }
        return mView;
    }

    /** Shows a button for each floor, given from the lowest to the highest. */
    public void setFloors(List<VMEFloor> aFloors, String aCurrentFloorId, FloorListener aListener) {
        LinearLayout lView = getOrCreateView();
        lView.removeAllViews();
        int lPadding = (int) mStateMachine.getContext().getResources().getDimension(R.dimen.margin);
        for (VMEFloor lFloor : aFloors) {
            TextView lButton = new TextView(mStateMachine.getContext());
            lButton.setText(lFloor.mShortName.isEmpty() ? lFloor.mName : lFloor.mShortName);
            lButton.setTag(lFloor.mId);
            lButton.setGravity(Gravity.CENTER);
            lButton.setPadding(lPadding, lPadding / 2, lPadding, lPadding / 2);
            lButton.setOnClickListener(v -> aListener.onFloorSelected(lFloor.mId));
            lView.addView(lButton, 0);
        }
        setCurrentFloor(aCurrentFloorId);
    }

    /** Selects the button of the floor shown. */
    public void setCurrentFloor(String aFloorId) {
        LinearLayout lView = getOrCreateView();
        for (int i = 0; i < lView.getChildCount(); i++) {
            View lButton = lView.getChildAt(i);
            boolean lSelected = lButton.getTag().equals(aFloorId);
            lButton.setSelected(lSelected);
            lButton.setBackgroundColor(lSelected ? 0xFF333333 : 0xFFFFFFFF);
            ((TextView) lButton).setTextColor(lSelected ? 0xFFFFFFFF : 0xFF333333);
        }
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
