package com.renlevex.visiomoveessential.signals;

/** Sent after each frame the map surface draws. */
public class VMEFrameDrawnSignal {
}
