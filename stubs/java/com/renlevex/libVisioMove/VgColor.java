/*
 * Stand-in for the colour type of the native map renderer (libVisioMove), which can't be had here.
 * It only holds the three channels, each in 0..1.
 */
package com.renlevex.libVisioMove;

public class VgColor {

    public float mRed;
    public float mGreen;
    public float mBlue;

    public VgColor(float red, float green, float blue) {
        mRed = red;
        mGreen = green;
        mBlue = blue;
    }
}
