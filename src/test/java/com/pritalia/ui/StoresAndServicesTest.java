package com.pritalia.ui;

import static com.pritalia.AppTestSupport.settleUntil;
import static com.pritalia.AppTestSupport.shows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.URApplication;

import com.pritalia.AppTestSupport;
import com.pritalia.R;
import com.pritalia.datas.bean.ServicesSpaceService;
import com.pritalia.ui.activity.ContainerActivity;
import com.pritalia.ui.fragment.homepage.HomePageFragment;
import com.pritalia.ui.fragment.infosPratiques.YourMallFragment;
import com.pritalia.ui.fragment.services.ServicesPlusFragment;
import com.pritalia.ui.fragment.services.ServicesSpaceButtonsFragment;
import com.pritalia.ui.fragment.services.ServicesSpaceFragment;
import com.pritalia.ui.fragment.stores.AlphabeticalListFragment;
import com.pritalia.ui.fragment.stores.QueueScheduleSlotFragment;
import com.pritalia.ui.fragment.stores.StoreDetailFragment;
import com.pritalia.ui.fragment.stores.StoreListFragment;
import com.prinedor.proxyclient.ProxyClient;
import com.prinedor.proxyclient.model.remote.CenterRetailer;
import com.prinedor.proxyclient.model.remote.TouchPoints;

import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

/** The New badge; filter, titles and touch points; queue and line pass; the services space, its buttons and Services Plus; parking; Your mall; cinema. */
@RunWith(RobolectricTestRunner.class)
public class StoresAndServicesTest {

    /** The rows of the current screen's list (none before it shows). */
    private static Object[] rows(ContainerActivity app, int listId) {
        // Returns an empty array when the current fragment has no view yet or holds no list with
        // that id, rather than failing, so it can be polled during navigation.
        View screen = app.getCurrentFragment().getView();
        ListView list = screen == null ? null : screen.findViewById(listId);
        Object[] rows = new Object[list == null ? 0 : list.getCount()];
        for (int i = 0; i < rows.length; i++) {
            rows[i] = list.getItemAtPosition(i);
        }
        return rows;
    }

    /**
     * Only retailer rows are kept: touch point rows are skipped explicitly, and other rows such as
     * section titles fail the CenterRetailer check.
     */
    private static List<String> retailerNames(ContainerActivity app) {
        List<String> names = new ArrayList<>();
        for (Object row : rows(app, R.id.boutiques_list_lv)) {
            if (row instanceof CenterRetailer && !(row instanceof TouchPoints)) {
                names.add(((CenterRetailer) row).getName());
            }
        }
        return names;
    }

    /**
     * Index of the first touch point row in the store list, or -1 while the list is empty or has
     * no touch point.
     */
    private static int touchPointRow(ContainerActivity app) {
        Object[] rows = rows(app, R.id.boutiques_list_lv);
        for (int i = 0; i < rows.length; i++) {
            if (rows[i] instanceof TouchPoints) {
                return i;
            }
        }
        return -1;
    }

    @Test
    public void touchPointsStayInPlaceAndListsAreTitledByTargetAndCategory() throws Exception {
        ContainerActivity app = (ContainerActivity) AppTestSupport.startApp();
        // The home page's schedules caption link opens the stores list; the toolbar title checked
        // later confirms this.
        app.findViewById(R.id.homepage_schedules_caption_link).performClick();
        // A row above 0 shows that the touch point sits among the stores rather than at the top.
        assertTrue(settleUntil(() -> touchPointRow(app) > 0));
        int row = touchPointRow(app);
        // After a store detail and Back, the rebuilt list must put the touch point at the same
        // index again.
        app.goToURL("shoppingcentre://detail?target=store&id=s-101", false);
        AppTestSupport.settle(300);
        app.onBackPressed();
        assertTrue(settleUntil(() -> touchPointRow(app) == row));
        assertEquals("Stores", ((TextView) app.findViewById(R.id.toolbar_title)).getText().toString());

        app.goToURL("shoppingcentre://menu?target=restaurants", false);
        assertTrue(settleUntil(() -> shows(app.getWindow().getDecorView(), "Cuisines")));
        ViewPager pager = app.findViewById(R.id.boutiques_list_pager);
        // The restaurants list is paged, and the first page's title is the list-wide "All
        // restaurants".
        assertEquals("All restaurants", pager.getAdapter().getPageTitle(0));

        pager.setCurrentItem(1);
        // A touch point at position 1 of a list without new stores is its first row, after its
        // section's title.
        ReflectionHelpers.setField(ProxyClient.INSTANCE.getLoyaltyConfig().getTouchPoints().get(0), "position", 1);
        // The click is retried inside the wait because the category text appears only after page 1
        // loads; performClick returns true only when a listener ran.
        assertTrue(settleUntil(() -> {
            TextView category = AppTestSupport.textView(app.getWindow().getDecorView(), "World food");
            return category != null && category.performClick();
        }));
        assertTrue(settleUntil(() -> app.getCurrentFragment() instanceof AlphabeticalListFragment
                && Arrays.asList("Fennel & Fig", "Lotus Lantern Noodles").equals(retailerNames(app))));
        assertEquals(1, touchPointRow(app));
        assertEquals("World food", ((TextView) app.findViewById(R.id.toolbar_title)).getText().toString());
    }

    @Test
    public void servicesSpaceShowsItsCategoryServicesAndServicesPlus() throws Exception {
        ContainerActivity app = (ContainerActivity) AppTestSupport.startApp();
        // The CATEGORY_ID parameter narrows the services space to one category, giving six rows
        // that mix ServicesSpaceService entries and retailers.
        app.goToURL("shoppingcentre://menu?target=servicesSpace&CATEGORY_ID=c-family", false);
        assertTrue(settleUntil(() -> rows(app, R.id.services_space_list).length == 6));
        Object[] rows = rows(app, R.id.services_space_list);
        assertEquals("Family services", ((ServicesSpaceService) rows[2]).getTitle());
        assertEquals("Atelier Lumen", ((CenterRetailer) rows[4]).getName());
        assertEquals("Morning Crumb Bakery", ((CenterRetailer) rows[5]).getName());

        ((ListView) app.getCurrentFragment().requireView().findViewById(R.id.services_space_list)).performItemClick(null, 5, 0);
        assertTrue(settleUntil(() -> app.getCurrentFragment() instanceof StoreDetailFragment));
        assertEquals("restaurants", app.getCurrentFragment().requireArguments().getString(StoreListFragment.TARGET));
        app.onBackPressed();
        // Back rebuilds the services space, so the test waits for its six rows before clicking
        // again.
        assertTrue(settleUntil(() -> app.getCurrentFragment() instanceof ServicesSpaceFragment && rows(app, R.id.services_space_list).length == 6));
        ((ListView) app.getCurrentFragment().requireView().findViewById(R.id.services_space_list)).performItemClick(null, 2, 0);
        assertTrue(settleUntil(() -> app.getCurrentFragment() instanceof ServicesSpaceButtonsFragment
                && shows(app.getWindow().getDecorView(), "Borrow a pushchair")));
        // Without a category the space shows four rows, and position 1 opens Services Plus with
        // its own title and services.
        app.goToURL("shoppingcentre://menu?target=servicesSpace", false);
        assertTrue(settleUntil(() -> rows(app, R.id.services_space_list).length == 4));
        ((ListView) app.getCurrentFragment().requireView().findViewById(R.id.services_space_list)).performItemClick(null, 1, 0);
        assertTrue(settleUntil(() -> app.getCurrentFragment() instanceof ServicesPlusFragment
                && shows(app.getWindow().getDecorView(), "At your service") && shows(app.getWindow().getDecorView(), "Free Wi-Fi")));

        app.goToURL("shoppingcentre://menu?target=yourMall", false);
        View root = app.getWindow().getDecorView();
        assertTrue(settleUntil(() -> app.getCurrentFragment() instanceof YourMallFragment && shows(root, "Quillfield")
                && shows(root, "1 Orchard Row") && shows(root, "+44 20 7946 0100") && shows(root, "Restaurants")));
    }

    /** The "New" badge of the home page's tile of that generic name. */
    private static View newBadge(ContainerActivity app, String tile) {
        ArrayList<View> tiles = new ArrayList<>();
        app.getWindow().getDecorView().findViewsWithText(tiles, tile, View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        return tiles.get(0).findViewById(R.id.new_tag);
    }

    @Test
    public void newBadgeOfTheStoresTileIsClearedOnceTheirListIsOpened() throws Exception {
        ContainerActivity app = (ContainerActivity) AppTestSupport.startApp();
        assertTrue(settleUntil(() -> newBadge(app, "stores").getVisibility() == View.VISIBLE));
        ((View) newBadge(app, "stores").getParent()).performClick();
        // Rows appearing proves the stores list opened, which is what clears that tile's badge.
        assertTrue(settleUntil(() -> rows(app, R.id.boutiques_list_lv).length > 0));
        app.onBackPressed();
        // The home page checks again: the stores' badge goes, the restaurants' (whose list stayed closed) stays.
        assertTrue(settleUntil(() -> app.getCurrentFragment() instanceof HomePageFragment
                && newBadge(app, "restaurants").getVisibility() == View.VISIBLE
                && newBadge(app, "stores").getVisibility() == View.GONE));
    }

    @Test
    public void storeListFilterKeepsOnlyTheStoresWhoseNameMatches() throws Exception {
        ContainerActivity app = (ContainerActivity) AppTestSupport.startApp();
        app.goToURL("shoppingcentre://menu?target=stores", false);
        assertTrue(settleUntil(() -> retailerNames(app).contains("Threadbare Lane")));
        EditText filter = app.getCurrentFragment().requireView().findViewById(R.id.list_filter);
        filter.setText("LA");
        assertEquals(Arrays.asList("Cobble & Lace", "Threadbare Lane"), retailerNames(app));
        filter.setText("zz");
        assertEquals(0, rows(app, R.id.boutiques_list_lv).length);
    }

    /** The first text of each row of the current screen's recycler list: section titles and names. */
    private static List<String> rowTexts(ContainerActivity app, int listId) {
        List<String> texts = new ArrayList<>();
        View screen = app.getCurrentFragment().getView();
        RecyclerView list = screen == null ? null : screen.findViewById(listId);
        for (int i = 0; list != null && i < list.getChildCount(); i++) {
            TextView name = list.getChildAt(i).findViewById(R.id.boutique_item_txtTitle);
            texts.add((name != null ? name : AppTestSupport.textView(list.getChildAt(i), "")).getText().toString());
        }
        return texts;
    }

    /**
     * isShown also requires every ancestor to be visible, so a view inside a hidden container
     * counts as not shown.
     */
    private static boolean shown(ContainerActivity app, int id) {
        View view = app.findViewById(id);
        return view != null && view.isShown();
    }

    @Test
    @Config(qualifiers = "h2000dp")
    public void queueJoinedShowsItsPositionAndLinePassUntilCancelled() throws Exception {
        AppTestSupport.backend();
        AppTestSupport.signIn("ada.marlow@example.com", "Quill-2024!");
        ContainerActivity app = (ContainerActivity) AppTestSupport.startApp();
        View root = app.getWindow().getDecorView();
        app.goToURL("shoppingcentre://detail?target=store&id=s-103", false);
        // Store s-103 offers a scheduled queue entry, which opens a party-size dialog.
        assertTrue(settleUntil(() -> shown(app, R.id.fragment_store_detail_queuing_service_schedule_entry_container)));
        app.findViewById(R.id.fragment_store_detail_queuing_service_schedule_entry_container).performClick();
        Dialog party = ShadowDialog.getLatestDialog();
        // Plus is tapped until it disables, so the largest party is requested and no slot has room
        // for it.
        while (party.findViewById(R.id.queue_party_size_plus).isEnabled()) {
            party.findViewById(R.id.queue_party_size_plus).performClick();
        }
        party.findViewById(R.id.queue_party_size_confirm).performClick();
        assertTrue(settleUntil(() -> app.getCurrentFragment() instanceof QueueScheduleSlotFragment && shows(root, "No time slot has room for your party.")));
        app.onBackPressed();

        assertTrue(settleUntil(() -> shown(app, R.id.fragment_store_detail_queuing_service_queue_entry_container)));
        // The screen, made again by Back, loads the queue twice (view and resume): an answer asked before the tap would undo it
        AppTestSupport.settle(1000);
        // The number already waiting is read from the data manager, so the joined position is
        // expected one behind them.
        int ahead = AppTestSupport.await(((URApplication) app.getApplication()).mDataManager.getQueueLocation("ww-103")).getQueueStatus().getNumWaiting();
        app.findViewById(R.id.fragment_store_detail_queuing_service_queue_entry_container).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.queue_party_size_confirm).performClick();
        assertTrue(settleUntil(() -> shows(root, "Your position in the queue: " + (ahead + 1))));
        app.goToURL("shoppingcentre://menu?target=linePass", false);
        List<String> lines = Arrays.asList("My reservation", "Cobble & Lace", "Participating stores", "Cobble & Lace", "Lotus Lantern Noodles", "Pixel Harbour");
        // The wait's result is ignored, so the following assertEquals reports the actual rows if
        // they never match.
        settleUntil(() -> lines.equals(rowTexts(app, R.id.line_pass_recyclerview)));
        assertEquals(lines, rowTexts(app, R.id.line_pass_recyclerview));
        app.onBackPressed();

        assertTrue(settleUntil(() -> shown(app, R.id.fragment_store_detail_queuing_service_active_cancel)));
        AppTestSupport.settle(1000);
        app.findViewById(R.id.fragment_store_detail_queuing_service_active_cancel).performClick();
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(settleUntil(() -> shown(app, R.id.fragment_store_detail_queuing_service_queue_entry_container)));
        app.goToURL("shoppingcentre://menu?target=linePass", false);
        // After cancelling, the line pass still has six rows, and its second row becomes the
        // empty-reservation text.
        assertTrue(settleUntil(() -> rowTexts(app, R.id.line_pass_recyclerview).size() == 6 && rowTexts(app, R.id.line_pass_recyclerview).get(1).equals("You have no reservation yet")));
    }

    @Test
    public void parkingListsEachZonesFreePlaces() throws Exception {
        ContainerActivity app = (ContainerActivity) AppTestSupport.startApp();
        app.goToURL("shoppingcentre://menu?target=parking", false);
        View root = app.getWindow().getDecorView();
        // Each zone's name and its free-place count must both appear.
        assertTrue(settleUntil(() -> shows(root, "P1 North") && shows(root, "214 free places")
                && shows(root, "P2 South") && shows(root, "87 free places")));
    }

    @Test
    @Config(qualifiers = "h2000dp")
    public void cinemaListsNewAndStillShowingFilmsAndAFilmsDetail() throws Exception {
        ContainerActivity app = (ContainerActivity) AppTestSupport.startApp();
        View root = app.getWindow().getDecorView();
        app.goToURL("shoppingcentre://menu?target=movies", false);
        List<String> titles = Arrays.asList("New releases", "The Lighthouse Keeper's Daughter", "Orbit of Paper Moons",
                "Still showing", "Quiet Streets", "The Clockmaker's Fox");
        assertTrue(settleUntil(() -> rowTexts(app, R.id.movies_recycle_view).containsAll(titles)));
        // The first six rows must match exactly and in order: each section title comes before its
        // films.
        assertEquals(titles, rowTexts(app, R.id.movies_recycle_view).subList(0, titles.size()));
        View film = AppTestSupport.textView(root, titles.get(1));
        // Climbs from the title text to the first ancestor with a click listener, which is the
        // film's row.
        while (!film.hasOnClickListeners()) {
            film = (View) film.getParent();
        }
        film.performClick();
        assertTrue(settleUntil(() -> shows(root, "Directed by Ada Merrow") && shows(root, "Drama - 104 min")));
        // Today's showtimes of the film (moved to today by the stand-in) that are still to come
        List<String> left = new ArrayList<>();
        for (String time : new String[] {"14:00", "17:30", "20:45"}) {
            // Each showtime is taken as UTC on today's date and kept only if it is still to come
            // and falls on today in local time. Example: at UTC+1 and 16:00 local, 14:00Z has
            // passed, while 17:30Z and 20:45Z show as 18:30 and 21:45.
            Instant showtime = Instant.parse(LocalDate.now() + "T" + time + ":00Z");
            if (showtime.isAfter(Instant.now()) && showtime.atZone(ZoneId.systemDefault()).toLocalDate().equals(LocalDate.now())) {
                left.add(DateTimeFormatter.ofPattern("HH:mm").withZone(ZoneId.systemDefault()).format(showtime));
            }
        }
        ViewGroup times = app.findViewById(R.id.schedulesContainer);
        List<String> shown = new ArrayList<>();
        for (int i = 0; i < times.getChildCount(); i++) {
            shown.add(((TextView) times.getChildAt(i)).getText().toString());
        }
        // The schedules container must list exactly those remaining times, formatted in local time
        // and in the same order.
        assertEquals(left, shown);
    }
}
