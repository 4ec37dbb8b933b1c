/*
 * Stand-in for the surface of the native map renderer (libVisioMove), which can't be had here. It
 * draws nothing and computes nothing (no route, no licence): it keeps what the map layer sets on
 * the scene (the floor shown, the camera target, the highlighted places, the ends of the route and
 * the user's position), so that the layer's state can be read, and calls the renderer callbacks of
 * its subclass when it gets a size and when it is drawn.
 */
package com.renlevex.libVisioMove;

import android.content.Context;
import android.graphics.Canvas;
import android.location.Location;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

public class VgSurfaceView extends View {

    /** Set by subclasses once the surface exists; frames are drawn only while it is set. */
    protected boolean mDoRender = false;

    private boolean mCreated = false;
    private String mFloor;
    private String mCameraTarget;
    private final List<String> mHighlightedPlaces = new ArrayList<>();
    private String mRouteStart;
    private String mRouteEnd;
    private Location mUserPosition;

    public VgSurfaceView(Context context, AttributeSet attributes, boolean translucent) {
        super(context, attributes);
        setWillNotDraw(false);
    }

    @Override
    protected void onSizeChanged(int width, int height, int oldWidth, int oldHeight) {
        super.onSizeChanged(width, height, oldWidth, oldHeight);
        if (!mCreated) {
            mCreated = true;
            onSurfaceCreated(null, null);
        }
        onSurfaceChanged(null, width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mDoRender) {
            onDrawFrame(null);
        }
    }

    public void onSurfaceCreated(GL10 gl, EGLConfig config) {
    }

    public void onSurfaceChanged(GL10 gl, int width, int height) {
    }

    public void onDrawFrame(GL10 gl) {
    }

    public void showFloor(String floorId) {
        mFloor = floorId;
    }

    public String getFloor() {
        return mFloor;
    }

    public void setCameraTarget(String placeId) {
        mCameraTarget = placeId;
    }

    public String getCameraTarget() {
        return mCameraTarget;
    }

    public void setHighlightedPlaces(List<String> placeIds) {
        mHighlightedPlaces.clear();
        mHighlightedPlaces.addAll(placeIds);
    }

    public List<String> getHighlightedPlaces() {
        return new ArrayList<>(mHighlightedPlaces);
    }

    /** The ends of the route to show; null ends clear it. */
    public void setRoute(String start, String end) {
        mRouteStart = start;
        mRouteEnd = end;
    }

    public String getRouteStart() {
        return mRouteStart;
    }

    public String getRouteEnd() {
        return mRouteEnd;
    }

    public void setUserPosition(Location position) {
        mUserPosition = position;
    }

    public Location getUserPosition() {
        return mUserPosition;
    }
}
