package com.pritalia.ui;

import static com.pritalia.AppTestSupport.settle;
import static com.pritalia.AppTestSupport.settleUntil;
import static com.pritalia.AppTestSupport.startApp;
import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProviders;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.pritalia.AppTestSupport;
import com.pritalia.R;
import com.pritalia.analytics.MyFirebaseMessagingService;
import com.pritalia.helper.UBSharedPreferencesHelper;
import com.pritalia.ui.activity.ContainerActivity;
import com.pritalia.ui.activity.FeatureNeedsActivity;
import com.pritalia.ui.fragment.account.FaqFragment;
import com.pritalia.ui.fragment.infosPratiques.CenterInfosFragment;
import com.pritalia.ui.fragment.news.NewsFragment;
import com.pritalia.ui.fragment.search.SearchFragment;
import com.pritalia.ui.fragment.services.ServiceDetailsFragment;
import com.pritalia.ui.fragment.services.ServicesSpaceInfoFragment;
import com.pritalia.ui.fragment.services.ServicesListFragment;
import com.pritalia.ui.fragment.stores.StoreDetailFragment;
import com.pritalia.ui.fragment.stores.StoreListFragment;
import com.pritalia.ui.viewmodel.NoticesViewModel;
import com.prinedor.instantdeals.InstantDeals;
import com.prinedor.proxyclient.ProxyClient;
import com.prinedor.proxyclient.model.remote.MainMenuItem;
import com.prinedor.proxyclient.model.remote.Tutorial;
import com.prinedor.proxyclient.model.remote.request.CustomerUse;
import com.telmeno.sample.service.PSController;
import com.telmeno.sample.service.PSSettings;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.Consumer;

import backend.BackendStandIn;
import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The router, notices, tutorials, the splash fallback, the session, language switch, on-site wake-up, the notification need and Firebase pushes. */
@RunWith(RobolectricTestRunner.class)
public class StartAndRouterTest {

    /**
     * Scheme prefix of the deep links handed to goToURL; "menu" links open a screen by target, and
     * "detail" links open one item by target and id.
     */
    private static final String APP = "shoppingcentre://";

    @Rule
    public TemporaryFolder temp = new TemporaryFolder();

    /**
     * Backend started by serveConfiguration, or null in tests that never call it; pointBack shuts
     * it down.
     */
    private BackendStandIn own;

    @After
    public void pointBack() throws Exception {
        if (own != null) {
            own.shutdown();
        }
        AppTestSupport.backend().pointAppAt();
        ProxyClient.INSTANCE.setApiEndpoint(null);
    }

    /** Serves a copy of the stand-in's data with its configuration changed. */
    private void serveConfiguration(Consumer<JsonObject> change) throws Exception {
        AppTestSupport.backend();
        // Every file of the default data directory is copied, so the new server has the full data
        // set and only configuration.json differs.
        File dir = temp.newFolder();
        for (File file : BackendStandIn.defaultDataDir().listFiles()) {
            Files.copy(file.toPath(), new File(dir, file.getName()).toPath());
        }
        File file = new File(dir, "configuration.json");
        // The configuration is read as UTF-8 and parsed into a mutable tree; the caller's change
        // edits it in place before it is written back over the copy.
        JsonObject configuration = JsonParser.parseString(new String(Files.readAllBytes(file.toPath()), UTF_8)).getAsJsonObject();
        change.accept(configuration);
        Files.write(file.toPath(), configuration.toString().getBytes(UTF_8));
        // The new server starts on the copied folder, and the app is pointed at it; resetting the
        // endpoint afterwards keeps a cached one from using the old address.
        own = new BackendStandIn(dir);
        own.start();
        own.pointAppAt();
        ProxyClient.INSTANCE.setApiEndpoint(null);
    }

    /** Points the app at a server that is gone. */
    private static void goOffline() throws Exception {
        BackendStandIn gone = new BackendStandIn();
        gone.start();
        gone.pointAppAt();
        gone.shutdown();
        ProxyClient.INSTANCE.setApiEndpoint(null);
    }

    private static void logIn() throws Exception {
        AppTestSupport.backend();
        AppTestSupport.signIn("ada.marlow@example.com", "Quill-2024!");
    }

    /**
     * Depth-first search for a TextView whose text equals the given string exactly. A view that is
     * not VISIBLE returns null at once, so matches inside invisible or gone subtrees are never
     * found. Children are tried in order and the first match wins; null means no match.
     */
    private static TextView find(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && ((TextView) view).getText().toString().equals(text)) {
            return (TextView) view;
        }
        // The instanceof test sits in the loop condition, so a leaf view skips the loop and falls
        // through to null.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            TextView found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /**
     * Searches the whole window from its decor view, so text in toolbars, banners and overlays
     * counts, not only text in the current fragment.
     */
    private static boolean shows(Activity activity, String text) {
        return find(activity.getWindow().getDecorView(), text) != null;
    }

    /** Runs the main looper with its clock moving, so that animations play. */
    private static void play(long millis) {
        // idleFor moves the looper's clock forward, so delayed posts and animations run their
        // course; the tutorial tests rely on this to let overlays appear and disappear.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    @Test
    public void routerOpensTheScreensOfTheirTargets() throws Exception {
        ContainerActivity container = (ContainerActivity) startApp();

        container.goToURL(APP + "menu?target=faq", false);
        // settleUntil returns false if the condition never holds, so each navigation is asserted
        // to have landed on the expected screen type.
        assertTrue(settleUntil(() -> container.getCurrentFragment() instanceof FaqFragment));
        container.goToURL(APP + "menu?target=servicesSpaceInfo", false);
        assertTrue(settleUntil(() -> container.getCurrentFragment() instanceof ServicesSpaceInfoFragment));
        container.goToURL(APP + "detail?target=service&id=sv-701", false);
        // Waits for the fragment type and for the service's loaded name, because the detail fills
        // in after its data arrives.
        assertTrue(settleUntil(() -> container.getCurrentFragment() instanceof ServiceDetailsFragment && shows(container, "Free Wi-Fi")));
        // A detail opened by URL over a list: a restaurant's, and the list keeps its title.
        container.goToURL(APP + "menu?target=services", false);
        // The singular "restaurant" target in the URL reaches the detail as the TARGET argument
        // "restaurants", although the list underneath is the services list.
        container.goToURL(APP + "detail?target=restaurant&id=r-201", false);
        assertTrue(settleUntil(() -> container.getCurrentFragment() instanceof StoreDetailFragment));
        assertEquals("restaurants", container.getCurrentFragment().requireArguments().getString(StoreListFragment.TARGET));
        container.onBackPressed();
        // After Back, the test waits until the services list is resumed as well as current, so the
        // toolbar title checked next has been set again by that list.
        assertTrue(settleUntil(() -> container.getCurrentFragment() instanceof ServicesListFragment && container.getCurrentFragment().isResumed()));
        assertEquals("Services", ((TextView) container.findViewById(R.id.toolbar_title)).getText().toString());

        // The notice banner closed: the practical information's sub-items fit the small screen below it.
        container.findViewById(R.id.notices_banner_close_btn).performClick();
        container.goToURL(APP + "menu?target=practicalInformation", false);
        assertTrue(settleUntil(() -> container.getCurrentFragment() instanceof CenterInfosFragment && shows(container, "Parking")));
        // The ListView items are read through the adapter, not the views, so the comparison covers
        // every entry in order, including rows laid out off screen.
        ListView children = container.findViewById(R.id.infos_pratiques_lv);
        List<Object> entries = new ArrayList<>();
        for (int i = 0; i < children.getCount(); i++) {
            entries.add(children.getItemAtPosition(i));
        }
        assertEquals(Arrays.asList("Parking", "News & events", "Line pass", "Services space", "Your mall", "FAQ"), entries);
        TextView news = find(children, "News & events");
        // The row's own view and position are passed, as a real tap would pass them, so the item
        // handler sees which entry was chosen.
        children.performItemClick(news, children.getPositionForView(news), 0);
        assertTrue(settleUntil(() -> container.getCurrentFragment() instanceof NewsFragment));

        // Runs the clock briefly so the news screen's pending posts have run before its toolbar
        // menu is used.
        play(100);
        assertTrue(container.getToolbar().getMenu().performIdentifierAction(R.id.actionbar_search, 0));
        assertTrue(settleUntil(() -> container.getCurrentFragment() instanceof SearchFragment));
        assertEquals("Search", ((TextView) container.findViewById(R.id.toolbar_title)).getText().toString());
        play(100);
        // On the search screen the search action is no longer in the toolbar menu, so findItem
        // returns null.
        assertNull(container.getToolbar().getMenu().findItem(R.id.actionbar_search));
    }

    @Test
    public void establishmentOpensAsStoresTitledByItsMenuItem() throws Exception {
        ContainerActivity container = (ContainerActivity) startApp();
        Gson gson = new Gson();
        // The first main menu item is copied through Gson and given a new generic name and display
        // name, then appended to the cached homepage, so the router finds a menu entry for the
        // "establishment" target.
        JsonObject places = gson.toJsonTree(ProxyClient.INSTANCE.getAppHomepage().getMainMenuItems().get(0)).getAsJsonObject();
        places.addProperty("genericName", "establishment");
        places.addProperty("name", "Places to visit");
        ProxyClient.INSTANCE.getAppHomepage().getMainMenuItems().add(gson.fromJson(places, MainMenuItem.class));

        container.goToURL(APP + "menu?target=establishment", false);
        assertTrue(settleUntil(() -> container.getCurrentFragment() instanceof StoreListFragment));
        assertEquals("establishment", container.getCurrentFragment().requireArguments().getString(StoreListFragment.TARGET));
        // The toolbar title comes from the added menu item's name rather than from the target.
        assertEquals("Places to visit", ((TextView) container.findViewById(R.id.toolbar_title)).getText().toString());
    }

    @Test
    public void noticeBannerShowsTheCurrentNoticeUntilDismissedForTheDay() throws Exception {
        ContainerActivity container = (ContainerActivity) startApp();
        String title = ProxyClient.INSTANCE.getApiEndpoint().getCenterNotices().blockingGet().getData().getTitle();
        View banner = container.findViewById(R.id.notices_banner);
        // A positive height proves the banner has been laid out; the next assertion then checks
        // that the content area begins below it.
        assertTrue(settleUntil(() -> banner.getVisibility() == View.VISIBLE && shows(container, title) && banner.getHeight() > 0));
        assertTrue(container.findViewById(R.id.container_content).getTop() >= banner.getBottom());

        container.findViewById(R.id.notices_banner_close_btn).performClick();
        // The close button hides the banner synchronously, with no settle in between.
        assertEquals(View.GONE, banner.getVisibility());

        ContainerActivity again = (ContainerActivity) startApp();
        // On the second start, the test waits until the notices LiveData holds a value so the
        // banner's show-or-hide decision has been made before the check; the dismissal is kept
        // across starts.
        assertTrue(settleUntil(() -> ViewModelProviders.of(again).get(NoticesViewModel.class).getNoticesLiveData().getValue() != null));
        settle(200);
        assertEquals(View.GONE, again.findViewById(R.id.notices_banner).getVisibility());
    }

    @Test
    public void eachScreenShowsItsOwnTutorialOnlyWhileCurrent() throws Exception {
        ContainerActivity container = (ContainerActivity) startApp();
        Gson gson = new Gson();
        // The first tutorial is cloned with a new id, a stores-only target and a new title text,
        // then added to the cached configuration, so the stores list has a tutorial of its own.
        JsonObject stores = gson.toJsonTree(ProxyClient.INSTANCE.getAppConfiguration().getTutorials().get(0)).getAsJsonObject();
        stores.addProperty("id", "tu-2");
        stores.add("targets", JsonParser.parseString("[\"stores\"]"));
        stores.getAsJsonObject("title").getAsJsonArray("text").get(0).getAsJsonObject().addProperty("value", "Browse by category");
        ProxyClient.INSTANCE.getAppConfiguration().getTutorials().add(gson.fromJson(stores, Tutorial.class));
        View overlay = container.findViewById(R.id.tuto_container_homepage);
        TextView title = container.findViewById(R.id.tuto_title);

        play(1000);
        assertEquals(View.VISIBLE, overlay.getVisibility());
        assertEquals("Welcome to Quillfield", title.getText().toString());
        // The call-to-action moves to the stores list, and after two seconds the overlay shows the
        // stores tutorial's title instead of home's.
        container.findViewById(R.id.tuto_cta).performClick();
        play(2000);
        assertTrue(container.getCurrentFragment() instanceof StoreListFragment);
        assertEquals(View.VISIBLE, overlay.getVisibility());
        assertEquals("Browse by category", title.getText().toString());

        container.findViewById(R.id.tuto_close).performClick();
        play(1000);
        assertEquals(View.GONE, overlay.getVisibility());
        // Home shows its tutorial a second time (repeat 1), but the user has left it at once.
        container.showHomePageView(false);
        // Navigating away at once must keep home's second tutorial from appearing over the news
        // screen.
        container.goToURL(APP + "menu?target=news", false);
        play(2000);
        assertTrue(container.getCurrentFragment() instanceof NewsFragment);
        assertEquals(View.GONE, overlay.getVisibility());
    }

    @Test
    public void offlineStartShowsTheHomePageSavedLast() throws Exception {
        // A first start offline, nothing stored: the local configuration's texts show.
        goOffline();
        Activity first = startApp();
        assertTrue(settleUntil(() -> shows(first, "Welcome to Quillfield")));
        // One online start stores the homepage; going offline and clearing the cached homepage
        // then leaves the stored copy as the only source of the texts checked below.
        AppTestSupport.backend().pointAppAt();
        ProxyClient.INSTANCE.setApiEndpoint(null);
        startApp();
        goOffline();
        ProxyClient.INSTANCE.setAppHomepage(null);

        Activity activity = startApp();
        assertTrue(settleUntil(() -> shows(activity, "Shops open today 9:30 - 20:00") && shows(activity, "Cinema")));
    }

    @Test
    public void failedLanguageSwitchEndsItsLoader() throws Exception {
        // A second language is added to the served languages, so the language picker shows
        // "Français".
        serveConfiguration(configuration -> configuration.getAsJsonArray("languages")
                .add(JsonParser.parseString("{\"code\": \"fr_FR\", \"defaultLanguage\": false, \"name\": \"Français\"}")));
        ContainerActivity container = (ContainerActivity) startApp();
        // The app goes offline only after the start, so the language request fails while the
        // screen is already shown.
        goOffline();

        ((View) find(container.getWindow().getDecorView(), "Français").getParent()).performClick();
        // The loader must appear at the tap and must be hidden again once the request has failed.
        View loader = container.findViewById(R.id.loader);
        assertEquals(View.VISIBLE, loader.getVisibility());
        assertTrue(settleUntil(() -> loader.getVisibility() == View.GONE));
    }

    @Test
    public void storedSessionIsCheckedAtStartAndConnectedToInstantDeals() throws Exception {
        logIn();
        startApp();
        // A stored session is checked at start and also initialises the InstantDeals SDK, whose
        // label lookup then returns text.
        assertTrue(ContainerActivity.isUserConnected());
        assertTrue(InstantDeals.getInstance().isSdkInitialized());
        assertEquals("OK", InstantDeals.getInstance().getString("label.ok"));

        // After an empty access token is stored, the next start treats the user as logged out and
        // clears the stored user.
        UBSharedPreferencesHelper.setCognitoAccessToken("");
        startApp();
        assertFalse(ContainerActivity.isUserConnected());
        assertNull(UBSharedPreferencesHelper.getConnectedUser());
    }

    @Test
    public void onSiteWakeUpIsEnabledAtStartWelcomesAtTheCarParkAndReportsPresence() throws Exception {
        serveConfiguration(configuration -> {
            // The telmeno map feature is switched on with on-site wake-up and a key, so the start
            // should pass the key to PSSettings.
            JsonObject telmeno = configuration.getAsJsonObject("features").getAsJsonObject("map").getAsJsonObject("telmeno");
            telmeno.addProperty("active", true);
            telmeno.addProperty("wakeUpOnSite", true);
            telmeno.addProperty("apiKey", "site-key-7");
        });
        Context app = RuntimeEnvironment.getApplication();
        startApp();
        assertEquals("site-key-7", PSSettings.getTelmenoKey(app));
        // The engine reports the car park's entry: the push welcomes the driver.
        LocalBroadcastManager.getInstance(app).sendBroadcast(new Intent("service_events").putExtra("enter_parking", "P1"));
        NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        assertTrue(settleUntil(() -> shadowOf(notifications).getAllNotifications().size() == 1));
        Notification push = shadowOf(notifications).getAllNotifications().get(0);
        assertEquals("Welcome!", shadowOf(push).getContentTitle());
        assertEquals("Your car may be parked nearby", shadowOf(push).getContentText());

        // A fixed ANDROID_ID makes the device id that the app reports equal to the one the test
        // queries.
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "device-9");
        PSController.getInstance(app).sendAndroidIDToServer(true);
        // Each look posts one use of its own: the count passes them once the app's has arrived.
        int[] looks = {0};
        assertTrue(settleUntil(() -> ++looks[0] < ProxyClient.INSTANCE.getApiEndpoint()
                .customerUse(new CustomerUse("device-9", true, "421")).blockingGet().getPagination().getTotalItems()));
    }

    @Test
    public void notificationNeedShowsOnceOnBookmarkAndNotNowIsKept() throws Exception {
        logIn();
        ContainerActivity container = (ContainerActivity) startApp();
        // Notifications are turned off in the shadow, so a bookmark needs the notification
        // permission screen.
        shadowOf((NotificationManager) container.getSystemService(Context.NOTIFICATION_SERVICE)).setNotificationsEnabled(false);

        container.goToURL(APP + "detail?target=store&id=s-101", false);
        assertTrue(settleUntil(() -> shows(container, "Atelier Lumen")));
        container.findViewById(R.id.store_bookmark).performClick();
        // The bookmark tap starts FeatureNeedsActivity, which is then built by hand from the same
        // intent to check its texts.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(FeatureNeedsActivity.class.getName(), intent.getComponent().getClassName());
        Activity need = Robolectric.buildActivity(FeatureNeedsActivity.class, intent).setup().get();
        assertTrue(shows(need, "Notifications"));
        assertTrue(shows(need, need.getString(R.string.tutorial_permission_notification_bookmark_message)));
        // "Later" finishes the need screen, and that choice is kept.
        need.findViewById(R.id.feature_need_later).performClick();
        assertTrue(need.isFinishing());

        // A bookmark on another store starts no activity: the need screen is shown only once.
        container.goToURL(APP + "detail?target=store&id=s-102", false);
        assertTrue(settleUntil(() -> shows(container, "Blue Heron Outfitters")));
        container.findViewById(R.id.store_bookmark).performClick();
        settle(500);
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void aFirebasePushOpensTheAppWhenTapped() throws Exception {
        startApp();
        Bundle message = new Bundle();
        // The bundle carries the keys RemoteMessage reads for a notification payload's flag, title
        // and body.
        message.putString("gcm.n.e", "1");
        message.putString("gcm.n.title", "Late-night shopping");
        message.putString("gcm.n.body", "Open until 22:00 on Thursday");
        // The service is created by Robolectric and given the message directly, with no Firebase
        // delivery involved.
        Robolectric.buildService(MyFirebaseMessagingService.class).create().get().onMessageReceived(new RemoteMessage(message));
        NotificationManager notifications = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        Notification push = shadowOf(notifications).getAllNotifications().get(0);
        assertEquals("Late-night shopping", shadowOf(push).getContentTitle());
        // Sending the notification's content intent starts ContainerActivity, as a tap would.
        push.contentIntent.send();
        assertEquals(ContainerActivity.class.getName(), shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }
}
