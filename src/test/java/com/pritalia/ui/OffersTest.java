/*
 * Robolectric tests of offers as a signed-in member and as a guest. They cover bookmarking from
 * the home carousel, burning an offer through the loyalty barcode, the category filter dialog and
 * a news item's linked offers. Each test starts the app fresh and waits with `settleUntil`. The
 * filter tests go through `filterBy`, which works on whichever alert dialog opened last.
 */
package com.pritalia.ui;

import static com.pritalia.AppTestSupport.settleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;

import com.pritalia.AppTestSupport;
import com.pritalia.R;
import com.pritalia.ui.activity.ContainerActivity;
import com.pritalia.ui.fragment.account.BarcodeFragment;
import com.pritalia.ui.fragment.offers.OffersDetailFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

/** The home carousel's heart; a burnt offer is not offered again, and is stored once; the category filter; a news item's offers. */
@RunWith(RobolectricTestRunner.class)
public class OffersTest {

    @Test
    public void carouselHeartBookmarksForTheDetailAndABurntOfferCannotBeUsedAgain() throws Exception {
        AppTestSupport.backend();
        AppTestSupport.signIn("ben.okafor@example.com", "Galleria#42");
        ContainerActivity app = (ContainerActivity) AppTestSupport.startApp();
        assertTrue(settleUntil(() -> AppTestSupport.shows(app.getWindow().getDecorView(), "20% off knitwear")));
        View card = AppTestSupport.textView(app.getWindow().getDecorView(), "20% off knitwear");
        // The found view is the offer title inside a carousel card. Walking up the parents stops
        // at the first ancestor that holds the card's bookmark button.
        while (card.findViewById(R.id.offer_bookmark) == null) {
            card = (View) card.getParent();
        }
        // Confirms the offer starts out not bookmarked, so the later true result comes from the
        // click.
        assertFalse(ContainerActivity.getUser().isBookmarked("o-301"));
        card.findViewById(R.id.offer_bookmark).performClick();
        assertTrue(settleUntil(() -> ContainerActivity.getUser().isBookmarked("o-301")));

        app.goToURL("shoppingcentre://detail?target=offer&id=o-301", false);
        // The loyalty button being visible means the detail is fully shown and the offer can still
        // be used, before it is burnt.
        assertTrue(settleUntil(() -> app.getCurrentFragment() instanceof OffersDetailFragment && app.getCurrentFragment().getView() != null
                && app.getCurrentFragment().requireView().findViewById(R.id.loyalty_button).getVisibility() == View.VISIBLE));
        ImageView heart = app.getCurrentFragment().requireView().findViewById(R.id.offer_bookmark);
        // The heart's drawable resource shows that the bookmark made from the carousel is also
        // shown on the detail screen.
        assertEquals(R.drawable.heart_36px, shadowOf(heart.getDrawable()).getCreatedFromResId());

        app.getCurrentFragment().requireView().findViewById(R.id.loyalty_button).performClick();
        assertTrue(settleUntil(() -> app.getCurrentFragment() instanceof BarcodeFragment));
        BarcodeFragment barcode = (BarcodeFragment) app.getCurrentFragment();
        // Back from the barcode screen asks for confirmation. Confirming is what burns the offer.
        app.onBackPressed();
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Task by task, until the detail is back and resumed
        for (int i = 0; i < 2000 && !(app.getCurrentFragment() instanceof OffersDetailFragment && app.getCurrentFragment().isResumed()); i++) {
            // Runs one main-looper task at a time, at most 2000. It stops as soon as the detail is
            // resumed, so the button is checked as the detail comes back and not after later
            // tasks.
            shadowOf(Looper.getMainLooper()).runOneTask();
        }
        // Once burnt, the detail hides the loyalty button, so the offer cannot be used again.
        assertEquals(View.GONE, app.getCurrentFragment().requireView().findViewById(R.id.loyalty_button).getVisibility());
        // Once the barcode screen is gone, the offer is stored as burnt once.
        assertTrue(settleUntil(() -> barcode.getView() == null));
        // Each burnt id is stored after a `;` separator. One leading separator and one id shows
        // the offer was saved exactly once.
        assertEquals(";o-301", app.getSharedPreferences("com.pritalia.zoetermeer", 0).getString("burntOffers", null));
    }

    /** Ticks these categories in the open filter dialog and confirms it. */
    private static void filterBy(String... categories) {
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        ListView choices = dialog.getListView();
        for (String category : categories) {
            for (int i = 0; i < choices.getCount(); i++) {
                // Rows are matched by their item's `toString`, so a category name must equal the
                // item's text exactly.
                if (category.equals(choices.getItemAtPosition(i).toString())) {
                    // The child at index `i` is passed as the row's view. This matches position
                    // `i` only while every row is laid out from the top, which the test's tall
                    // screen allows.
                    choices.performItemClick(choices.getChildAt(i), i, i);
                }
            }
        }
        // The positive button applies the ticks. Without it the filter stays as it was.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    @Test
    @Config(qualifiers = "h2000dp")
    public void offersCategoryFilterKeepsOnlyItsOffers() throws Exception {
        ContainerActivity app = (ContainerActivity) AppTestSupport.startApp();
        View root = app.getWindow().getDecorView();
        app.goToURL("shoppingcentre://menu?target=offers", false);
        assertTrue(settleUntil(() -> app.findViewById(R.id.multi_spinnerLayout) != null
                && AppTestSupport.shows(root, "20% off knitwear") && AppTestSupport.shows(root, "Dessert on us")));
        app.findViewById(R.id.multi_spinnerLayout).performClick();
        // After ticking only one category, the offers of other categories drop out of the list and
        // that category's offers stay.
        filterBy("World food");
        assertTrue(settleUntil(() -> !AppTestSupport.shows(root, "20% off knitwear")));
        assertTrue(AppTestSupport.shows(root, "Dessert on us") && AppTestSupport.shows(root, "Noodle lunch deal"));
        app.findViewById(R.id.multi_spinnerLayout).performClick();
        // The dialog keeps the earlier tick. Ticking a second category adds its offers back beside
        // the first category's, and the spinner label changes to its several-filters text.
        filterBy("Fashion");
        assertTrue(settleUntil(() -> AppTestSupport.shows(root, "20% off knitwear") && AppTestSupport.shows(root, "Noodle lunch deal")));
        assertTrue(AppTestSupport.shows(app.findViewById(R.id.fragment_offers_list_multi_spinner), "Several filters"));
    }

    @Test
    public void newsDetailListsItsLinkedOffersThatExist() throws Exception {
        ContainerActivity app = (ContainerActivity) AppTestSupport.startApp();
        app.goToURL("shoppingcentre://detail?target=news&id=n-402", false);
        assertTrue(settleUntil(() -> app.findViewById(R.id.news_detail_offers_recycler_view) != null
                && ((RecyclerView) app.findViewById(R.id.news_detail_offers_recycler_view)).getChildCount() > 0));
        RecyclerView offers = app.findViewById(R.id.news_detail_offers_recycler_view);
        // Exactly two offers are listed. Their order is checked on the first two rows below.
        assertEquals(2, offers.getAdapter().getItemCount());
        assertTrue(AppTestSupport.shows(offers.getChildAt(0), "Free screen protector"));
        assertTrue(AppTestSupport.shows(offers.getChildAt(1), "Gift sets 15% off"));
    }
}
