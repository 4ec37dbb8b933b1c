package com.telmeno.sample;

import com.telmeno.naosdk.managers.NaoServiceManager;

/**
 * The app's NAO background service, declared in the manifest and given to every SDK handle.
 */
public class PSNaoService extends NaoServiceManager {
}
