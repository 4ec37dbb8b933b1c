/*
 * Root Dagger component for the whole process, built from ApplicationModule. Its inject methods
 * fill the fields of the application and of two service classes, and its provision methods are the
 * only bindings that dependent components can use.
 */
package com.pritalia.injection.component;

import android.app.Application;
import android.content.Context;

import com.URApplication;
import com.pritalia.datas.DataManager;
import com.pritalia.helper.BarcodeHelper;
import com.pritalia.injection.ApplicationContext;
import com.pritalia.injection.module.ApplicationModule;
import com.pritalia.service.telmeno.NaoServiceProvider;
import com.pritalia.webservice.service.ServiceProxy;
import com.telmeno.sample.service.PSController;

import javax.inject.Singleton;

import dagger.Component;

/**
 * The application-wide graph: the data layer and what the activity graph takes from it.
 */
@Singleton
@Component(modules = ApplicationModule.class)
public interface ApplicationComponent {

    void inject(URApplication application);

    void inject(NaoServiceProvider naoServiceProvider);

    void inject(PSController psController);

    /**
     * The qualifier must match: a dependent that asks for a plain Context does not receive this
     * one.
     */
    @ApplicationContext
    Context context();

    Application application();

    DataManager dataManager();

    ServiceProxy serviceProxy();

    BarcodeHelper barcodeHelper();
}
