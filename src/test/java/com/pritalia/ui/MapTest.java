package com.pritalia.ui;

import static com.pritalia.AppTestSupport.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.location.Location;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.pritalia.AppTestSupport;
import com.pritalia.R;
import com.pritalia.service.telmeno.NaoServiceProvider;
import com.pritalia.ui.activity.ContainerActivity;
import com.pritalia.ui.fragment.map.VMEContainerFragment;
import com.pritalia.ui.fragment.offers.OffersDetailFragment;
import com.pritalia.ui.fragment.smartart.SmartArtDetailFragment;
import com.pritalia.ui.fragment.stores.StoreDetailFragment;
import com.renlevex.visiomoveessential.VMEMapView;
import com.renlevex.visiomoveessential.model.VMEBundleDescriptor;
import com.renlevex.visiomoveessential.model.VMEState;
import com.renlevex.visiomoveessential.model.VMEStatisticsHelper;
import com.prinedor.proxyclient.ProxyClient;
import com.telmeno.naosdk.api.external.NaoAlert;
import com.telmeno.sample.service.PSController;
import com.telmeno.sample.service.PSService;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Scanner;

import backend.BackendStandIn;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/** The indoor map, its route, position, smart parking, offers; the in-mall push; the art walk; map statistics. */
@RunWith(RobolectricTestRunner.class)
public class MapTest {

    /**
     * Searches the whole window's view tree, so text shown in dialogs and panels of the decor view
     * counts too.
     */
    private static boolean shows(ContainerActivity container, String text) {
        return AppTestSupport.shows(container.getWindow().getDecorView(), text);
    }

    /**
     * Waits for three things in order: the map fragment is current, its view is inflated, and the
     * view has reached the given state. It then returns that view, and the assertion fails if the
     * state never comes.
     */
    private static VMEMapView map(ContainerActivity container, VMEState state) throws InterruptedException {
        assertTrue(AppTestSupport.settleUntil(() -> container.getCurrentFragment() instanceof VMEContainerFragment
                && container.findViewById(R.id.mapView) != null
                && ((VMEMapView) container.findViewById(R.id.mapView)).getState() == state));
        // The generic `findViewById` infers `VMEMapView` from the return type, so no cast is
        // needed here.
        return container.findViewById(R.id.mapView);
    }

    /** The map of a store's Directions button, with the store's place located. */
    private static VMEMapView storeMap(ContainerActivity container, String storeId) throws InterruptedException {
        // Opens the store detail by URL. The detail's directions button only exists once that
        // fragment is current, which is why the wait below checks both.
        container.goToURL("shoppingcentre://detail?target=store&id=" + storeId, false);
        assertTrue(AppTestSupport.settleUntil(() -> container.getCurrentFragment() instanceof StoreDetailFragment
                && container.findViewById(R.id.option_footer_directions) != null));
        container.findViewById(R.id.option_footer_directions).performClick();
        // A store's map is expected to open in `PLACE_INFO` rather than `MAP`, because it shows
        // one located place.
        return map(container, VMEState.PLACE_INFO);
    }

    @Test
    public void theMapOpensFromTheMenuAndFromAStoreWithItsPlaceOnItsFloor() throws Exception {
        ContainerActivity container = (ContainerActivity) AppTestSupport.startApp();

        container.goToURL("shoppingcentre://menu?target=map", false);
        assertEquals("L0", map(container, VMEState.MAP).getScene().getFloor());
        assertEquals("Map", ((TextView) container.findViewById(R.id.toolbar_title)).getText().toString());
        // The list has to be loaded before the filter text is set. Otherwise the hidden-entry
        // check below could pass on an empty list.
        assertTrue(AppTestSupport.settleUntil(() -> shows(container, "Atelier Lumen")));
        ((EditText) container.findViewById(R.id.map_filter_search)).setText("swallow");
        // Both halves are needed: the matching entry appears and a non-matching one disappears,
        // which shows that the typed text narrows the list.
        assertTrue(AppTestSupport.settleUntil(() -> shows(container, "Paper Swallows") && !shows(container, "Atelier Lumen")));

        // The second part reuses the same activity. Opening another store's map has to move the
        // camera to that place and change the floor to its level.
        VMEMapView map = storeMap(container, "s-103");
        assertEquals("L1", map.getScene().getFloor());
        assertEquals("B104", map.getScene().getCameraTarget());
        assertTrue(AppTestSupport.settleUntil(() -> shows(container, "Cobble & Lace, First floor")));
    }

    @Test
    public void aRouteRequestReachesTheSceneWithBothEnds() throws Exception {
        ContainerActivity container = (ContainerActivity) AppTestSupport.startApp();
        VMEMapView map = storeMap(container, "s-101");

        // The steps go from the place panel's Go button, to the start-point picker, to a search
        // typed into the selector, to the chosen result, to Start. Skipping one leaves
        // `start_button` or `selector` missing.
        container.findViewById(R.id.info_go_button).performClick();
        container.findViewById(R.id.vme_navigation_start).performClick();
        ((EditText) container.findViewById(R.id.selector)).setText("fennel");
        tap(container, "Fennel & Fig");
        container.findViewById(R.id.start_button).performClick();

        // After Start, the route's start is the place picked in the selector and its end is the
        // place of the store whose map was opened.
        assertEquals(VMEState.ROUTE, map.getState());
        assertEquals("C210", map.getScene().getRouteStart());
        assertEquals("A012", map.getScene().getRouteEnd());
        assertTrue(shows(container, "From Fennel & Fig to Atelier Lumen, Ground floor"));
    }

    @Test
    public void theCarsPlaceIsSavedAndTheHomeTileTurnsToBackToMyCar() throws Exception {
        // The parking values are written before `startApp`, so the app finds them when it reads
        // its preferences at start.
        SharedPreferences smartPark = RuntimeEnvironment.getApplication()
                .getSharedPreferences("smartParkPreferences", Context.MODE_PRIVATE);
        // What the parking detection keeps when the car stops at a spot.
        smartPark.edit().putString("smartparkSuggestedPosition", "P105").putString("parkingName", "P1 North")
                .putString("parkingSpot1", "105").apply();
        ContainerActivity container = (ContainerActivity) AppTestSupport.startApp();

        tap(container, "Smart parking");
        map(container, VMEState.SMARTPARK);
        assertTrue(AppTestSupport.settleUntil(() -> shows(container, "P1 North, space 105")));
        // Waits a fixed second so that other content could load if it were going to. The absence
        // check below then has time to fail.
        AppTestSupport.settle(1000);
        assertFalse(shows(container, "Atelier Lumen"));
        container.findViewById(R.id.confirm).performClick();

        // Confirming copies the suggested position key into the saved position key under the same
        // value.
        assertEquals("P105", smartPark.getString("smartparkSavedPosition", null));
        assertEquals("P1", ((VMEMapView) container.findViewById(R.id.mapView)).getScene().getFloor());
        // Back leaves the map. The home tile that offered smart parking now offers the way back to
        // the car instead.
        container.onBackPressed();
        assertTrue(AppTestSupport.settleUntil(() -> shows(container, "Back to my car") && !shows(container, "Smart parking")));
    }

    @Test
    public void mapStatisticsAreUploadedToTheStandIn() throws Exception {
        // A new process: no statistics helper left from an earlier test's application.
        Field instance = VMEStatisticsHelper.class.getDeclaredField("mInstance");
        // The field is private, so access has to be opened before it can be written. The null
        // target in `set` works because the field is static.
        instance.setAccessible(true);
        instance.set(null, null);
        ContainerActivity container = (ContainerActivity) AppTestSupport.startApp();
        BackendStandIn backend = AppTestSupport.backend();
        // Rows uploaded before the map opens are counted here and skipped later, so only
        // statistics caused by this test can match.
        int uploaded = backend.statistics().size();

        storeMap(container, "s-105");
        // Moves the main looper's clock forward a minute, so uploads that wait on a timer run
        // without the test sleeping.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(1));

        assertTrue(AppTestSupport.settleUntil(() -> backend.statistics().stream().skip(uploaded)
                .anyMatch(row -> row.get("event").getAsString().equals("locatePlace")
                        && row.get("places").toString().contains("A030"))));
    }

    @Test
    public void aMapBundleForANewerRendererOrPastItsExpiryIsRefused() throws Exception {
        // The `\A` delimiter makes the scanner return the whole asset as one token, which is then
        // parsed as JSON.
        JSONObject bundle = new JSONObject(new Scanner(RuntimeEnvironment.getApplication().getAssets().open("renlevex.json"))
                .useDelimiter("\\A").next()).getJSONArray("maps").getJSONObject(0);

        assertTrue(new VMEBundleDescriptor(bundle).isValid());
        // Each change goes into a fresh copy parsed from the string. The valid `bundle` stays
        // unchanged, so each refusal comes from one field alone.
        assertFalse(new VMEBundleDescriptor(new JSONObject(bundle.toString()).put("expiry_date", "2020/01/31")).isValid());
        assertFalse(new VMEBundleDescriptor(new JSONObject(bundle.toString()).put("sdk_min_version", "9.0")).isValid());
    }

    @Test
    public void theArtWalkListsTheArtworksAndOpensOne() throws Exception {
        ContainerActivity container = (ContainerActivity) AppTestSupport.startApp();

        container.goToURL("shoppingcentre://menu?target=smartArt", false);
        // The art walk list's titles join a number and the artwork name. Waiting for the first
        // entry ensures the list is filled before a tap.
        assertTrue(AppTestSupport.settleUntil(() -> shows(container, "Artwork 1: Paper Swallows")));
        tap(container, "Artwork 2: The Copper Tide");
        assertTrue(AppTestSupport.settleUntil(() -> container.getCurrentFragment() instanceof SmartArtDetailFragment
                && shows(container, "Omar Reyes")));

        // An id with no artwork still opens the detail, which shows a message instead of an
        // artwork.
        container.goToURL("shoppingcentre://detail?target=smartArt&id=sa-000", false);
        assertTrue(AppTestSupport.settleUntil(() -> shows(container, "This artwork is not part of the art walk.")));
    }

    @Test
    public void theSmartArtPushIsOnTheAppsChannelAndOpensTheArtwork() throws Exception {
        ContainerActivity container = (ContainerActivity) AppTestSupport.startApp();
        NotificationManager notifications = (NotificationManager) container.getSystemService(Context.NOTIFICATION_SERVICE);

        // The provider has to be initialised with a context before an alert is sent. Otherwise it
        // has nothing to post the notification from.
        NaoServiceProvider.getInstance().init(container.getApplicationContext(), "key", "");
        NaoServiceProvider.getInstance().sendAlert("ENTER_ART_sa-901");
        assertTrue(AppTestSupport.settleUntil(() -> shadowOf(notifications).getAllNotifications().size() == 1));

        Notification push = shadowOf(notifications).getAllNotifications().get(0);
        // The channel id of the posted notification must name a channel that is registered with
        // the notification manager.
        assertTrue(notifications.getNotificationChannel(push.getChannelId()) != null);
        // The push's pending intent is followed by reading its saved intent's URL and opening that
        // URL. This is the same path a tap on the notification would take.
        container.goToURL(shadowOf(push.contentIntent).getSavedIntent().getData().toString(), false);
        assertTrue(AppTestSupport.settleUntil(() -> shows(container, "Artwork 1: Paper Swallows")
                && shows(container, "Lena Holt")));
    }

    @Test
    public void aPositionFromTheProviderReachesTheMapAndGoRoutesFromIt() throws Exception {
        ContainerActivity container = (ContainerActivity) AppTestSupport.startApp();
        // Turns on the positioning feature in the loaded configuration before the map opens, so
        // the map screen is built with it on.
        ReflectionHelpers.setField(ProxyClient.INSTANCE.getAppConfiguration().getFeatures().getMap().getTelmeno(), "active", true);
        VMEMapView map = storeMap(container, "s-101");
        assertTrue(AppTestSupport.settleUntil(() -> shows(container, "Atelier Lumen, Ground floor")));
        container.findViewById(R.id.info_go_button).performClick();
        container.findViewById(R.id.start_button).performClick();
        // With the feature on but no fix yet, Start does not build a route. It asks for a start
        // point with a toast instead.
        assertTrue(AppTestSupport.settleUntil(() -> "Your position is not known: choose where you start.".equals(ShadowToast.getTextOfLatestToast())));

        // A fix as the positioning engine hands it to the app's listener.
        Location here = new Location("nao");
        here.setLatitude(51.5072);
        here.setLongitude(-0.1276);
        // Calls the provider's listener method directly, so the fix goes through the same path as
        // one from the positioning engine.
        NaoServiceProvider.getInstance().onLocationChanged(here);
        assertEquals(here, map.getScene().getUserPosition());
        container.findViewById(R.id.start_button).performClick();
        // With a known position, the route's start is the map's user-position constant rather than
        // a place id.
        assertEquals(VMEMapView.USER_POSITION, map.getScene().getRouteStart());
        assertEquals("A012", map.getScene().getRouteEnd());
        assertTrue(shows(container, "From My position to Atelier Lumen, Ground floor"));
    }

    @Test
    public void aPlacesOffersAreListedInItsPanelAndATapOpensTheOffer() throws Exception {
        ContainerActivity container = (ContainerActivity) AppTestSupport.startApp();
        // The place panel of a store's map lists that store's offers. Tapping one must open its
        // offer detail.
        storeMap(container, "s-105");
        tap(container, "Gift sets 15% off");
        // Checked right after the tap: an offer from another store is not in this panel.
        assertFalse(shows(container, "20% off knitwear"));
        assertTrue(AppTestSupport.settleUntil(() -> container.getCurrentFragment() instanceof OffersDetailFragment
                && shows(container, "Wrapped for free")));
    }

    @Test
    public void aZonesStoresGiveAPushForTheirOfferUntilTheDailyLimit() throws Exception {
        ContainerActivity container = (ContainerActivity) AppTestSupport.startApp();
        NotificationManager notifications = (NotificationManager) container.getSystemService(Context.NOTIFICATION_SERVICE);
        // Creates the controller singleton with the activity's context before the service is
        // built.
        PSController.getInstance(container);
        // A zero delay lets each zone's push be posted at once, so the loop below does not wait on
        // a timer.
        ReflectionHelpers.setField(ProxyClient.INSTANCE.getAppConfiguration().getFeatures().getMap().getTelmeno(), "geofencePushDelay", 0);
        PSService service = Robolectric.buildService(PSService.class).create().get();
        String[] stores = {"s-101", "s-104", "s-105", "s-102"};
        String[] pushes = {"Two lamps for one : 2 for 1", "Free screen protector : Free", "Gift sets 15% off : -15%"};
        for (int zone = 0; zone < stores.length; zone++) {
            // Each zone's alert carries a JSON payload listing one store id. The service turns
            // that store's offer into a push.
            service.onFireNaoAlert(new NaoAlert(zone, "zone-" + zone, "{\"stores\": [{\"id\": \"" + stores[zone] + "\"}]}", "", 0, 1));
            // The fourth zone's store has an offer too, but three pushes a day is the limit.
            AppTestSupport.settle(zone == 3 ? 1000 : 0);
            // The index stops at 2. For zone 3 the check looks for the third push again (still
            // present from zone 2), and no fourth text is expected.
            String push = pushes[Math.min(zone, 2)];
            assertTrue(push, AppTestSupport.settleUntil(() -> shadowOf(notifications).getAllNotifications().stream()
                    .anyMatch(shown -> String.valueOf(shown.extras.getCharSequence(Notification.EXTRA_TEXT)).startsWith(push))));
        }
    }
}
