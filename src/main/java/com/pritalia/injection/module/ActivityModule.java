package com.pritalia.injection.module;

import android.app.Activity;

import dagger.Module;

/**
 * The activity graph's module; it binds nothing of its own, everything comes from the
 * application graph.
 */
@Module
public class ActivityModule {

    private final Activity mActivity;

    /**
     * The module holds the activity, so a component built on it must not outlive that activity.
     */
    public ActivityModule(Activity activity) {
        mActivity = activity;
    }
}
