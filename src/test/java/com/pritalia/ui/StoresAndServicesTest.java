package com.pritalia.ui;

import static com.pritalia.AppTestSupport.settleUntil;
import static com.pritalia.AppTestSupport.shows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.pritalia.AppTestSupport;
import com.pritalia.R;
import com.pritalia.datas.bean.ServicesSpaceService;
import com.pritalia.ui.activity.ContainerActivity;
import com.pritalia.ui.fragment.infosPratiques.YourMallFragment;
import com.pritalia.ui.fragment.services.ServicesPlusFragment;
import com.pritalia.ui.fragment.services.ServicesSpaceButtonsFragment;
import com.pritalia.ui.fragment.services.ServicesSpaceFragment;
import com.pritalia.ui.fragment.stores.AlphabeticalListFragment;
import com.pritalia.ui.fragment.stores.StoreDetailFragment;
import com.pritalia.ui.fragment.stores.StoreListFragment;
import com.prinedor.proxyclient.model.remote.CenterRetailer;
import com.prinedor.proxyclient.model.remote.TouchPoints;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** J27-J29 titles and touch points; J49-J51 the services space, its buttons and Services Plus; J54 Your mall. */
@RunWith(RobolectricTestRunner.class)
public class StoresAndServicesTest {

    /** The rows of the current screen's list (none before it shows). */
    private static Object[] rows(ContainerActivity app, int listId) {
        View screen = app.getCurrentFragment().getView();
        ListView list = screen == null ? null : screen.findViewById(listId);
        Object[] rows = new Object[list == null ? 0 : list.getCount()];
        for (int i = 0; i < rows.length; i++) {
            rows[i] = list.getItemAtPosition(i);
        }
        return rows;
    }

    private static List<String> retailerNames(ContainerActivity app) {
        List<String> names = new ArrayList<>();
        for (Object row : rows(app, R.id.boutiques_list_lv)) {
            if (row instanceof CenterRetailer && !(row instanceof TouchPoints)) {
                names.add(((CenterRetailer) row).getName());
            }
        }
        return names;
    }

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
        app.findViewById(R.id.homepage_schedules_caption_link).performClick();
        assertTrue(settleUntil(() -> touchPointRow(app) > 0));
        int row = touchPointRow(app);
        app.goToURL("shoppingcentre://detail?target=store&id=s-101", false);
        AppTestSupport.settle(300);
        app.onBackPressed();
        assertTrue(settleUntil(() -> touchPointRow(app) == row));
        assertEquals("Stores", ((TextView) app.findViewById(R.id.toolbar_title)).getText().toString());

        app.goToURL("shoppingcentre://menu?target=restaurants", false);
        assertTrue(settleUntil(() -> shows(app.getWindow().getDecorView(), "Cuisines")));
        ViewPager pager = app.findViewById(R.id.boutiques_list_pager);
        assertEquals("All restaurants", pager.getAdapter().getPageTitle(0));

        pager.setCurrentItem(1);
        assertTrue(settleUntil(() -> {
            TextView category = AppTestSupport.textView(app.getWindow().getDecorView(), "World food");
            return category != null && category.performClick();
        }));
        assertTrue(settleUntil(() -> app.getCurrentFragment() instanceof AlphabeticalListFragment
                && Arrays.asList("Fennel & Fig", "Lotus Lantern Noodles").equals(retailerNames(app))));
        assertEquals("World food", ((TextView) app.findViewById(R.id.toolbar_title)).getText().toString());
    }

    @Test
    public void servicesSpaceShowsItsCategoryServicesAndServicesPlus() throws Exception {
        ContainerActivity app = (ContainerActivity) AppTestSupport.startApp();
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
        assertTrue(settleUntil(() -> app.getCurrentFragment() instanceof ServicesSpaceFragment && rows(app, R.id.services_space_list).length == 6));
        ((ListView) app.getCurrentFragment().requireView().findViewById(R.id.services_space_list)).performItemClick(null, 2, 0);
        assertTrue(settleUntil(() -> app.getCurrentFragment() instanceof ServicesSpaceButtonsFragment
                && shows(app.getWindow().getDecorView(), "Borrow a pushchair")));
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
}
