package com.prinedor.instantdeals.utils;

/**
 * The instant-deals back end the module talks to.
 */
public enum EnvironmentEnum {
    /**
     * One value per back end; the app passes it to initEuSdk.
     */
    PROD,
    TEST
}
