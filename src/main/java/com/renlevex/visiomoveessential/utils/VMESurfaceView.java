/*
 * Wraps the VisioMove native GL view so that an attached state machine receives a signal on each
 * real resize and on each drawn frame. The native library loads when the class is first
 * initialized, and rendering is switched on once the GL surface exists. setStateMachine must be
 * called before rendering starts, because both callbacks use the state machine with no null check.
 */
package com.renlevex.visiomoveessential.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;

import com.renlevex.abaf.runtime.VgAfStateMachine;
import com.renlevex.libVisioMove.VgSurfaceView;
import com.renlevex.visiomoveessential.BuildConfig;
import com.renlevex.visiomoveessential.signals.VMEFrameDrawnSignal;
import com.renlevex.visiomoveessential.signals.VMESurfaceChangedSignal;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

@SuppressWarnings({"WeakerAccess", "unused"})
public class VMESurfaceView extends VgSurfaceView {

	/////////////////////////////////////////////////////////////////////////////////////////////////
	// Constants
	/////////////////////////////////////////////////////////////////////////////////////////////////

	public static final int kInitialSurfaceViewWidth = 1;
	// A 1 by 1 size marks the placeholder surface, and onSurfaceChanged does not broadcast it.
	public static final int kInitialSurfaceViewHeight = 1;

	/////////////////////////////////////////////////////////////////////////////////////////////////
	// Member variables
	/////////////////////////////////////////////////////////////////////////////////////////////////

	private static final String TAG = BuildConfig.DEBUG
            ? VMESurfaceView.class.getSimpleName() : "VisioMoveEssential";
	
	// Reference to the state machine that receives the surface signals
	private VgAfStateMachine mStateMachine;

	/////////////////////////////////////////////////////////////////////////////////////////////////
	// Static code
	/////////////////////////////////////////////////////////////////////////////////////////////////

	static {
		if (BuildConfig.DEBUG)
			Log.i(TAG, "Loading libVisioMove native library");
		// This runs once per class load, before any instance is built, so the native code is ready
		// for the base class.
		System.loadLibrary("VisioMove");
	}

	/////////////////////////////////////////////////////////////////////////////////////////////////
	// Constructors
	/////////////////////////////////////////////////////////////////////////////////////////////////

	public VMESurfaceView(Context context, AttributeSet attributes) {
		// Call base class constructor
		super(context, attributes, false);
	}

	/////////////////////////////////////////////////////////////////////////////////////////////////
	// Rendering
	/////////////////////////////////////////////////////////////////////////////////////////////////

	@Override
	public void onSurfaceCreated(GL10 gl, EGLConfig config) {
		// Call base class implementation
		super.onSurfaceCreated(gl, config);

		// Enable rendering
		mDoRender = true;
	}

	@Override
	public void onSurfaceChanged(GL10 gl, int width, int height) {
		super.onSurfaceChanged(gl, width, height);
		// The signal is sent only when both sides differ from 1. A 1080x1920 surface is broadcast,
		// but 1x1 and 1080x1 are not.
		if (kInitialSurfaceViewWidth != width && kInitialSurfaceViewHeight != height) {
			mStateMachine.sendBroadcast(new VMESurfaceChangedSignal(width, height));
		}
	}

	@Override
	public void onDrawFrame(GL10 gl) {
		super.onDrawFrame(gl);
		// This runs after the base class has drawn, so listeners hear of each frame only once it
		// is rendered.
		mStateMachine.sendBroadcast(new VMEFrameDrawnSignal());
	}

	/////////////////////////////////////////////////////////////////////////////////////////////////
	// Getters and setters
	/////////////////////////////////////////////////////////////////////////////////////////////////

	public void setStateMachine(VgAfStateMachine stateMachine) {
		// This replaces any earlier state machine, so later signals go only to the new one.
		mStateMachine = stateMachine;
	}
}
