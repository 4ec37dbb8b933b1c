/*
 * Checks that the application Robolectric builds is the manifest's URApplication, with its data
 * manager and companion instance in place. It also checks that the configuration bundled with the
 * app names the same centre as the one the backend returns.
 */
package com.pritalia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.URApplication;
import com.prinedor.proxyclient.ProxyClient;
import com.prinedor.proxyclient.model.remote.AppConfiguration;
import com.prinedor.proxyclient.model.remote.ConfigurationData;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The application starts as the manifest names it. */
@RunWith(RobolectricTestRunner.class)
public class ApplicationStartTest {

    @BeforeClass
    public static void startBackend() throws Exception {
        // Started once before the test, so the configuration request below has a backend to answer
        // it.
        AppTestSupport.backend();
    }

    @Test
    public void applicationBuildsItsGraphAndLoadsTheConfiguration() {
        URApplication application = (URApplication) RuntimeEnvironment.getApplication();
        assertNotNull(application.mDataManager);
        assertNotNull(URApplication.Companion.getInstance());

        ConfigurationData local = ProxyClient.INSTANCE.getAppConfiguration();
        assertEquals("Quillfield Galleria", local.getDetails().getName());

        // blockingGet waits for the request, so the assertions see its answer.
        AppConfiguration remote = ProxyClient.INSTANCE.getApiEndpoint().getCenterConfiguration().blockingGet();
        assertEquals(200, remote.getMeta().getStatus());
        // The centre id is what links the bundled configuration to the remote one.
        assertEquals(local.getDetails().getCenterId(), remote.getData().getDetails().getCenterId());
    }
}
