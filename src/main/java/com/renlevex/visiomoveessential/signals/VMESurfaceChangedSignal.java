package com.renlevex.visiomoveessential.signals;

/** Sent when the map surface takes a new size. */
public class VMESurfaceChangedSignal {

    public final int mWidth;
    public final int mHeight;

    public VMESurfaceChangedSignal(int aWidth, int aHeight) {
        mWidth = aWidth;
        mHeight = aHeight;
    }
}
