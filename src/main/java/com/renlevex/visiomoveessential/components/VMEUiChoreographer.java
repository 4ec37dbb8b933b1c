/*
 * Places and removes the app's on-screen views in one activity layout as the state machine changes
 * state. The constructor looks up each view component by its descriptor id, and setLayout supplies
 * the ViewGroup they are drawn into. StateHandler then runs one case per new VMEState, pulling
 * views out and adding others with layout parameters built by the private helpers. The telmeno and
 * selector-visibility flags are read only when a state is entered, so they must be set beforehand
 * to take effect. ParametersLoadedHandler only stores the loaded parameters.
 */
package com.renlevex.visiomoveessential.components;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.renlevex.abaf.api.Component;
import com.renlevex.abaf.api.SignalHandler;
import com.renlevex.abaf.runtime.VgAfComponent;
import com.renlevex.abaf.runtime.VgAfSignalHandler;
import com.renlevex.abaf.runtime.VgAfStateMachine;
import com.renlevex.abaf.runtime.VgAfStateSignal;
import com.renlevex.visiomoveessential.R;
import com.renlevex.visiomoveessential.interfaces.VMEViewControlInterface;
import com.renlevex.visiomoveessential.model.VMEAppParams;
import com.renlevex.visiomoveessential.model.VMEState;
import com.renlevex.visiomoveessential.signals.VMEParametersLoadedSignal;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * This class is the component that is responsible of managing the on-screen views of the application.
 * It adds and removes the views referenced from its components according to the current state.
 *
 * <BR><BR><b>Design specification (dspec):</b>
 *        this component references the components with the following ids :
 *        sceneView, locatePlaceView, errorView, splashView, pritaliaSmartparkView, pritaliaSelectorView,
 *        pritaliaRightContainer, pritaliaResetView, pritaliaCompassView, pritaliaLocationTrackerView, pritaliaRouteView
 *
 * @see VMESceneView
 */
@Component
public class VMEUiChoreographer extends VgAfComponent implements VMEViewControlInterface
{
    /**
     * View component references filled by init() from the descriptor ids; any of them may be null,
     * which is why every use in StateHandler checks for null first.
     */
    private VMESceneView mSceneView = null;
    private VMELocatePlaceView mLocatePlaceView = null;
    private VMEErrorView mErrorView = null;
    private VMESplashView mSplashView = null;
    private VMEPritaliaRightContainerView mRightContainerView = null;
    private VMEPritaliaResetView mResetView = null;
    private VMEPritaliaSelectorView mSelectorView = null;
    private VMEPritaliaSmartparkView mSmartParkView = null;
    private VMEPritaliaCompassView mCompassView = null;
    private VMEPritaliaLocationTrackerView mTrackerView = null;
    private VMEPritaliaRouteView mRouteView = null;

    /**
     * Gates the compass and location tracker views; it is read each time MAP, SMARTPARK,
     * PLACE_INFO, ROUTE_SETUP or ROUTE is entered.
     */
    private boolean hasTelmeno = false;

    /**
     * The activity view group
     */
    private ViewGroup mViewGroup;

    /**
     * The application parameters
     */
    private VMEAppParams mAppParams = null;

    /**
     * Selector view visible flag
     */
    private boolean mSelectorViewVisible = true;

    /**
     * init() runs only after super(...) returns, because it reads mComponents from the base class.
     */
    public VMEUiChoreographer(VgAfStateMachine aStateMachine, JSONObject aDescriptor) throws JSONException {
        super(aStateMachine, aDescriptor);

        init();
    }

    /**
     * This is the activity layout given in parameter by the activity.
     * @param aViewGroup the view group the views are added to
     */
    public void setLayout(ViewGroup aViewGroup)
    {
        // Stays null until this is called, and the UPDATE_BUNDLE and ERROR cases use mViewGroup
        // without a null check, so setLayout must come before either state is entered.
        this.mViewGroup = aViewGroup;
        // Making the group focusable, including in touch mode, and then requesting focus lets it
        // take focus even when the user is interacting by touch.
        mViewGroup.setFocusable(true);
        mViewGroup.setFocusableInTouchMode(true);
        mViewGroup.requestFocus();
    }

    /**
     * Returns the layout parameters to use with the Splash
     */
    private RelativeLayout.LayoutParams getSplashLayoutParam() {
        // Wraps content with no alignment rules, so RelativeLayout places the splash at the
        // top-left of the layout.
        return new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
    }

    /**
     * Returns the layout parameters to use with the Locate Place button
     */
    private RelativeLayout.LayoutParams getLocatePlaceButtonLayoutParam() {

        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        final Context context = mStateMachine.getContext();

        int sides = (int) context.getResources().getDimension(R.dimen.margin);
        int left = 0;
        int right = 0;
        int top = sides;
        int bottom = 0;
        params.setMargins(left, top, right, bottom);
        params.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        params.addRule(RelativeLayout.ALIGN_PARENT_END);
        params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        return params;
    }

    /**
     * Returns the layout parameters to use with the Locate Place Frame Layout
     */
    private RelativeLayout.LayoutParams getLocatePlaceLayoutParam() {
        // Wrap-content size, but the view is aligned to all four parent edges below, and
        // RelativeLayout stretches a view that is aligned to opposite edges, so the locate-place
        // frame ends up covering the whole layout.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);

        int sides = 0;
        int left = sides;
        int right = sides;
        int top = sides;
        int bottom = sides;
        params.setMargins(left, top, right, bottom);
        params.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        // START/END handle right-to-left layouts, and the LEFT/RIGHT rules below cover platforms
        // that ignore the relative rules.
        params.addRule(RelativeLayout.ALIGN_PARENT_START);
        params.addRule(RelativeLayout.ALIGN_PARENT_END);

        params.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        return params;
    }

    /**
     * Returns the layout parameters to use with the error Frame Layout
     */
    private RelativeLayout.LayoutParams getErrorLayoutParam() {
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        final Context context = mStateMachine.getContext();

        // getDimension returns a float in pixels and the cast truncates it, so a 16.75 px margin
        // becomes 16 px on every side.
        int sides = (int) context.getResources().getDimension(R.dimen.margin);
        int left = sides;
        int right = sides;
        int top = sides;
        int bottom = sides;
        params.setMargins(left, top, right, bottom);
        // -1 is RelativeLayout.TRUE, so this enables centring on both axes rather than naming an
        // anchor view.
        params.addRule(RelativeLayout.CENTER_IN_PARENT, -1);
        return params;
    }

    /**
     * Returns the layout parameters to use with the Selector View
     */
    private RelativeLayout.LayoutParams getSelectorLayoutParam() {
        // Full width and aligned to the parent's bottom. The zero top margin keeps the default
        // spacing.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);

        int sides = 0;
        params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        params.topMargin = sides;
        return params;
    }

    /**
     * Returns the minimal layout parameters to use with the Scene View
     */
    private RelativeLayout.LayoutParams getSceneLayoutSmallParam() {
        RelativeLayout.LayoutParams lParams = new RelativeLayout.LayoutParams(1, 1);
        return lParams;
    }

    /**
     * Returns the layout parameters to use with the Scene View
     */
    private RelativeLayout.LayoutParams getSceneLayoutParam() {
        // Fills the parent with zero margins, so the scene view covers the whole layout underneath
        // any overlays added later.
        RelativeLayout.LayoutParams lParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        int left = 0;
        int right = left;
        int top = left;
        int bottom = left;
        lParams.setMargins(left, top, right, bottom);
        lParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        lParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        lParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        lParams.addRule(RelativeLayout.ALIGN_PARENT_START);
        lParams.addRule(RelativeLayout.ALIGN_PARENT_END);
        return lParams;
    }

    private void init()
    {
        // Each lookup uses a fixed id string from the descriptor; the casts throw
        // ClassCastException if an id maps to a component of another type.
        mSceneView = (VMESceneView) mComponents.get("sceneView");
        mLocatePlaceView = (VMELocatePlaceView) mComponents.get("locatePlaceView");
        mErrorView = (VMEErrorView) mComponents.get("errorView");
        mSplashView = (VMESplashView) mComponents.get("splashView");

        mSmartParkView = (VMEPritaliaSmartparkView) mComponents.get("pritaliaSmartparkView");
        mSelectorView = (VMEPritaliaSelectorView) mComponents.get("pritaliaSelectorView");
        mRightContainerView = (VMEPritaliaRightContainerView) mComponents.get("pritaliaRightContainer");
        mResetView = (VMEPritaliaResetView) mComponents.get("pritaliaResetView");

        mCompassView = (VMEPritaliaCompassView) mComponents.get("pritaliaCompassView");
        mTrackerView = (VMEPritaliaLocationTrackerView) mComponents.get("pritaliaLocationTrackerView");

        mRouteView = (VMEPritaliaRouteView) mComponents.get("pritaliaRouteView");
    }

    /**
     * Only affects states entered after this call, as the comment in the MAP case explains.
     */
    public void setHasTelmeno(boolean telmeno) {
        hasTelmeno = telmeno;
    }

    /**
     * Adds nothing to the base-class cleanup; views already placed in mViewGroup are not removed
     * here.
     */
    @Override
    public void dispose()
    {
        super.dispose();
    }

    @Override
    public void setSelectorViewVisible(boolean aSelectorViewVisible) {
        // This only stores the flag. The selector view is not added or removed until the next MAP,
        // PLACE_INFO or ROUTE state.
        mSelectorViewVisible = aSelectorViewVisible;
    }

    @Override
    public boolean getSelectorViewVisible() {
        // Reports true only when the selector component exists and the flag is set; a true flag
        // with no selector component still gives false.
        boolean lSelectorViewVisibility = false;
        if (mSelectorView != null && mSelectorViewVisible) {
            lSelectorViewVisibility = true;
        }
        return lSelectorViewVisibility;
    }

    /**
     * The state signal handler
     */
    @SignalHandler(signal=VgAfStateSignal.class)
    public class StateHandler extends VgAfSignalHandler<VgAfStateSignal>
    {
        @Override
        public void handleSignal(VgAfStateSignal aSignal) {
            // Both states are cast to VMEState, so this handler assumes the state machine only
            // uses VMEState values.
            final VMEState lOldState = (VMEState) aSignal.mOldState;
            final VMEState lNewState = (VMEState) aSignal.mNewState;

            // Each case changes only the views it names. Views not mentioned keep their current
            // presence, so what is on screen depends on the path of states taken, not just the
            // current one.
            switch (lNewState) {
                // Clearing every child first makes the splash the only view, whatever state the
                // layout was left in.
                case UPDATE_BUNDLE:
                    //Remove the layout
                    mViewGroup.removeAllViews();

                    //Add Splash on top of layout
                    if (mSplashView != null) {
                        mSplashView.addView(mViewGroup, getSplashLayoutParam());
                    }

                    break;
                case SELECT_DATASET:
                    if (mSceneView != null) {
                        //The Splash is already displayed, add MapView behind it
                        mSceneView.addView(mViewGroup, getSceneLayoutParam());
                    }
                    break;
                // Tears down every overlay from the loading and special states and then builds the
                // normal map controls: the right container is attached to the layout and reset,
                // compass, selector and tracker are added into its view in that order.
                case MAP:
                    //Remove Smart Park view
                    if (mSmartParkView != null) {
                        // SMARTPARK, PLACE_INFO, ROUTE_SETUP, ROUTE and LOCATE_PLACE also remove
                        // it, so the smart park view is only ever shown while in SMARTPARK.
                        mSmartParkView.removeViews(mViewGroup);
                    }
                    //Remove Splash
                    if (mSplashView != null) {
                        mSplashView.removeView(mViewGroup);
                    }

                    //Remove Locate Place
                    if (mLocatePlaceView != null) {
                        mLocatePlaceView.removeView(mViewGroup);
                    }

                    //Remove Route view and add elements from "normal" state
                    if (mRouteView != null) {
                        mRouteView.removeViews();
                    }
                    if (mRightContainerView != null) {
                        // The container's own view is the parent for the four controls below, so
                        // it is attached to the layout first.
                        mRightContainerView.addViews(mViewGroup);

                        if (mResetView != null) {
                            mResetView.addViews(mRightContainerView.getView());
                        }
                        // The compass and tracker are only shown when setHasTelmeno(true) was
                        // called before this state was entered; changing the flag later does not
                        // add or remove views already on screen.
                        if (hasTelmeno && mCompassView != null) {
                            mCompassView.addViews(mRightContainerView.getView());
                        }
                        // Unlike the compass and tracker, the selector is also gated by
                        // mSelectorViewVisible, so setSelectorViewVisible(false) keeps it out of
                        // the container for this entry.
                        if (mSelectorViewVisible && mSelectorView != null) {
                            mSelectorView.addViews(mRightContainerView.getView());
                        }
                        if (hasTelmeno && mTrackerView != null) {
                            mTrackerView.addViews(mRightContainerView.getView());
                        }
                    }
                    break;
                // Removes the smart park view first and adds it back at the end, so this state
                // starts from the same set of views whether or not it was already showing.
                case SMARTPARK:
                    //Hide Smart Park view
                    if (mSmartParkView != null) {
                        mSmartParkView.removeViews(mViewGroup);
                    }
                    //Remove Splash
                    if (mSplashView != null) {
                        mSplashView.removeView(mViewGroup);
                    }

                    //Remove Locate Place
                    if (mLocatePlaceView != null) {
                        mLocatePlaceView.removeView(mViewGroup);
                    }

                    //Remove elements from "normal" state
                    if (mRouteView != null) {
                        mRouteView.removeViews();
                    }
                    if (mRightContainerView != null) {
                        // Children are removed from the container's view before the container
                        // itself is detached from the layout. The same order is used in
                        // ROUTE_SETUP.
                        if (mResetView != null) {
                            mResetView.removeViews(mRightContainerView.getView());
                        }
                        if (hasTelmeno && mCompassView != null) {
                            mCompassView.removeViews(mRightContainerView.getView());
                        }
                        // Removal is not gated by mSelectorViewVisible, so the selector is taken
                        // out even if the flag changed after it was added.
                        if (mSelectorView != null) {
                            mSelectorView.removeViews(mRightContainerView.getView());
                        }
                        if (hasTelmeno && mTrackerView != null) {
                            mTrackerView.removeViews(mRightContainerView.getView());
                        }
                        mRightContainerView.removeViews(mViewGroup);
                    }

                    //Show Smart Park view
                    if (mSmartParkView != null) {
                        mSmartParkView.addViews(mViewGroup);
                    }

                    break;
                // Builds the same right-container controls in the same order as MAP, but leaves
                // the splash and the route view as they are.
                case PLACE_INFO:
                    if (mRightContainerView != null) {
                        mRightContainerView.addViews(mViewGroup);

                        if (mResetView != null) {
                            mResetView.addViews(mRightContainerView.getView());
                        }
                        if (hasTelmeno && mCompassView != null) {
                            mCompassView.addViews(mRightContainerView.getView());
                        }
                        if (mSelectorViewVisible && mSelectorView != null) {
                            mSelectorView.addViews(mRightContainerView.getView());
                        }
                        if (hasTelmeno && mTrackerView != null) {
                            mTrackerView.addViews(mRightContainerView.getView());
                        }
                    }

                    //Remove Locate Place
                    if (mLocatePlaceView != null) {
                        mLocatePlaceView.removeView(mViewGroup);
                    }

                    //Remove Smart Park view
                    if (mSmartParkView != null) {
                        mSmartParkView.removeViews(mViewGroup);
                    }

                    break;
                // Clears the map controls and overlays without adding anything; the route view is
                // only added when ROUTE follows.
                case ROUTE_SETUP:
                    //Remove Locate Place
                    if (mLocatePlaceView != null) {
                        mLocatePlaceView.removeView(mViewGroup);
                    }

                    if (mRightContainerView != null) {
                        if (mResetView != null) {
                            mResetView.removeViews(mRightContainerView.getView());
                        }
                        if (hasTelmeno && mCompassView != null) {
                            mCompassView.removeViews(mRightContainerView.getView());
                        }
                        if (mSelectorView != null) {
                            mSelectorView.removeViews(mRightContainerView.getView());
                        }
                        if (hasTelmeno && mTrackerView != null) {
                            mTrackerView.removeViews(mRightContainerView.getView());
                        }
                        mRightContainerView.removeViews(mViewGroup);
                    }

                    //Remove Smart Park view
                    if (mSmartParkView != null) {
                        mSmartParkView.removeViews(mViewGroup);
                    }
                    break;
                case ROUTE:
                    //Add Route view and elements from "normal" state
                    if (mRouteView != null) {
                        // Called without the layout argument, so the route view places itself; MAP
                        // and SMARTPARK undo this with removeViews().
                        mRouteView.addViews();
                    }
                    // Restores the same container contents as MAP, so the controls are back after
                    // ROUTE_SETUP removed them.
                    if (mRightContainerView != null) {
                        mRightContainerView.addViews(mViewGroup);

                        if (mResetView != null) {
                            mResetView.addViews(mRightContainerView.getView());
                        }
                        if (hasTelmeno && mCompassView != null) {
                            mCompassView.addViews(mRightContainerView.getView());
                        }
                        if (mSelectorViewVisible && mSelectorView != null) {
                            mSelectorView.addViews(mRightContainerView.getView());
                        }
                        if (hasTelmeno && mTrackerView != null) {
                            mTrackerView.addViews(mRightContainerView.getView());
                        }
                    }
                    //Remove Smart Park view
                    if (mSmartParkView != null) {
                        mSmartParkView.removeViews(mViewGroup);
                    }
                    break;
                // Only the locate-place frame is added, on top of whatever is already shown. The
                // right container stays in place underneath because it is not removed here.
                case LOCATE_PLACE:
                    //Add Locate Place
                    if (mLocatePlaceView != null) {
                        // Uses the parameters that stretch the frame to every parent edge; MAP,
                        // PLACE_INFO and ROUTE_SETUP remove it again.
                        mLocatePlaceView.addView(mViewGroup, getLocatePlaceLayoutParam());
                    }

                    //Remove Smart Park view
                    if (mSmartParkView != null) {
                        mSmartParkView.removeViews(mViewGroup);
                    }
                    break;
                // Like UPDATE_BUNDLE, clears the whole layout, so after an error only the centred
                // error view remains.
                case ERROR:
                    //Remove the layout
                    mViewGroup.removeAllViews();

                    //Error View
                    if (mErrorView != null) {
                        mErrorView.addView(mViewGroup, getErrorLayoutParam());
                    }

                    break;

                // Any other state leaves the layout unchanged.
                default:
                    break;
            }
        }
    }

    /**
     * The handler for VMEParametersLoadedSignal
     */
    @SignalHandler(signal=VMEParametersLoadedSignal.class)
    public class ParametersLoadedHandler extends VgAfSignalHandler<VMEParametersLoadedSignal>
    {
        @Override
        public void handleSignal(VMEParametersLoadedSignal aSignal)
        {
            // Each signal overwrites the stored parameters with the latest ones; until the first
            // signal, mAppParams stays null.
            mAppParams = aSignal.mAppParams;
        }
    }
}
