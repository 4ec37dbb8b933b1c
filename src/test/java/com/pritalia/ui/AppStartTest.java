/*
 * Starts the app through AppTestSupport.startApp and follows it to the home page, then drives the
 * URL router of ContainerActivity. Screens load asynchronously, so each check waits with
 * settleUntil instead of asserting at once. The second test opens two screens by URL and checks
 * that an unknown target leaves the current screen in place. It then backs out twice to the home
 * page.
 */
package com.pritalia.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import com.pritalia.AppTestSupport;
import com.pritalia.R;
import com.pritalia.ui.activity.ContainerActivity;
import com.pritalia.ui.fragment.homepage.HomePageFragment;
import com.pritalia.ui.fragment.offers.OffersDetailFragment;
import com.pritalia.ui.fragment.stores.StoreListFragment;
import com.prinedor.proxyclient.ProxyClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** From the launcher to the home page; the router. */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void launcherLoadsTheCentreAndOpensItsHomePage() throws Exception {
        Activity activity = AppTestSupport.startApp();

        assertTrue(activity instanceof ContainerActivity);
        ContainerActivity container = (ContainerActivity) activity;
        // The home data is loaded before the home fragment's content is checked.
        assertEquals("Quillfield", ProxyClient.INSTANCE.getAppHomepage().getCenter().getShortName());
        assertTrue(container.getCurrentFragment() instanceof HomePageFragment);
        View root = activity.getWindow().getDecorView();
        // Waits until the three texts are on screen, because the home sections fill in after the
        // fragment is shown.
        assertTrue(AppTestSupport.settleUntil(() -> AppTestSupport.shows(root, "Shops open today")
                && AppTestSupport.shows(root, "20% off knitwear") && AppTestSupport.shows(root, "Late-night shopping")));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tab_bar).getVisibility());
    }

    @Test
    public void appUrlsOpenTheirScreensAndBackReturnsHome() throws Exception {
        ContainerActivity container = (ContainerActivity) AppTestSupport.startApp();

        // A detail URL: the target picks the screen, and the id reaches it as the OFFERS_ID_KEY
        // argument.
        container.goToURL("shoppingcentre://detail?target=offer&id=o-301", false);
        assertTrue(AppTestSupport.settleUntil(() -> container.getCurrentFragment() instanceof OffersDetailFragment));
        assertEquals("o-301", container.getCurrentFragment().requireArguments().getString("OFFERS_ID_KEY"));
        assertTrue(AppTestSupport.settleUntil(() -> AppTestSupport.shows(container.getWindow().getDecorView(), "20% off knitwear")));

        // A menu URL also selects the matching menu entry, whose label is checked next.
        container.goToURL("shoppingcentre://menu?target=stores", false);
        assertTrue(AppTestSupport.settleUntil(() -> container.getCurrentFragment() instanceof StoreListFragment));
        assertEquals("Stores", container.getCurrentMenuLabel());

        container.goToURL("shoppingcentre://menu?target=unknown", false);
        // A fixed wait, because a router that ignores the target changes nothing that settleUntil
        // could wait for.
        AppTestSupport.settle(200);
        assertTrue(container.getCurrentFragment() instanceof StoreListFragment);

        // The two backs undo the two screens opened by URL; the unknown target added none.
        container.onBackPressed();
        container.onBackPressed();
        assertTrue(AppTestSupport.settleUntil(() -> container.getCurrentFragment() instanceof HomePageFragment));
        // The home fragment is shown again, with a view.
        assertNotNull(container.getCurrentFragment().getView());
    }
}
