/*
 * Stand-in for the GL surface of the native map renderer (libVisioMove), which can't be had here.
 * It is a plain GLSurfaceView that renders through its own callbacks and draws nothing: the native
 * scene these callbacks would drive is absent.
 */
package com.renlevex.libVisioMove;

import android.content.Context;
import android.graphics.PixelFormat;
import android.opengl.GLSurfaceView;
import android.util.AttributeSet;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

public class VgSurfaceView extends GLSurfaceView implements GLSurfaceView.Renderer {

    /** Set by subclasses once the surface exists; frames are drawn only while it is set. */
    protected boolean mDoRender = false;

    public VgSurfaceView(Context context, AttributeSet attributes, boolean translucent) {
        super(context, attributes);
        if (translucent) {
            getHolder().setFormat(PixelFormat.TRANSLUCENT);
        }
        setEGLContextClientVersion(2);
        setRenderer(this);
    }

    @Override
    public void onSurfaceCreated(GL10 gl, EGLConfig config) {
    }

    @Override
    public void onSurfaceChanged(GL10 gl, int width, int height) {
    }

    @Override
    public void onDrawFrame(GL10 gl) {
    }
}
