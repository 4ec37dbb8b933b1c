/*
 * Stand-in for the SDK's emulator harness (a runner that replays a recorded asset file instead
 * of running the positioning engine), which can't be had here. Only the type is given: no runner
 * is ever created, so the "emulator" key path of INAOServiceProvider ends where the code has it
 * (start() returns false).
 */
package com.telmeno.emulator.adapters;

public abstract class AdapterBase {

    /** Name of the asset file the runner replays. */
    public abstract String getAssetFileName();

    public abstract void start();

    public abstract void stop();
}
