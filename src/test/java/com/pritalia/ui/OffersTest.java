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

import com.pritalia.AppTestSupport;
import com.pritalia.R;
import com.pritalia.ui.activity.ContainerActivity;
import com.pritalia.ui.fragment.account.BarcodeFragment;
import com.pritalia.ui.fragment.offers.OffersDetailFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/** J37: the home carousel's heart; J36: a burnt offer is not offered again, and is stored once. */
@RunWith(RobolectricTestRunner.class)
public class OffersTest {

    @Test
    public void carouselHeartBookmarksForTheDetailAndABurntOfferCannotBeUsedAgain() throws Exception {
        AppTestSupport.backend();
        AppTestSupport.signIn("ben.okafor@example.com", "Galleria#42");
        ContainerActivity app = (ContainerActivity) AppTestSupport.startApp();
        assertTrue(settleUntil(() -> AppTestSupport.shows(app.getWindow().getDecorView(), "20% off knitwear")));
        View card = AppTestSupport.textView(app.getWindow().getDecorView(), "20% off knitwear");
        while (card.findViewById(R.id.offer_bookmark) == null) {
            card = (View) card.getParent();
        }
        assertFalse(ContainerActivity.getUser_2().isBookmarked("o-301"));
        card.findViewById(R.id.offer_bookmark).performClick();
        assertTrue(settleUntil(() -> ContainerActivity.getUser_2().isBookmarked("o-301")));

        app.goToURL("shoppingcentre://detail?target=offer&id=o-301", false);
        assertTrue(settleUntil(() -> app.getCurrentFragment() instanceof OffersDetailFragment && app.getCurrentFragment().getView() != null
                && app.getCurrentFragment().requireView().findViewById(R.id.loyalty_button).getVisibility() == View.VISIBLE));
        ImageView heart = app.getCurrentFragment().requireView().findViewById(R.id.offer_bookmark);
        assertEquals(R.drawable.heart_36px, shadowOf(heart.getDrawable()).getCreatedFromResId());

        app.getCurrentFragment().requireView().findViewById(R.id.loyalty_button).performClick();
        assertTrue(settleUntil(() -> app.getCurrentFragment() instanceof BarcodeFragment));
        BarcodeFragment barcode = (BarcodeFragment) app.getCurrentFragment();
        app.onBackPressed();
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Task by task, until the detail is back and resumed
        for (int i = 0; i < 2000 && !(app.getCurrentFragment() instanceof OffersDetailFragment && app.getCurrentFragment().isResumed()); i++) {
            shadowOf(Looper.getMainLooper()).runOneTask();
        }
        assertEquals(View.GONE, app.getCurrentFragment().requireView().findViewById(R.id.loyalty_button).getVisibility());
        // Once the barcode screen is gone, the offer is stored as burnt once.
        assertTrue(settleUntil(() -> barcode.getView() == null));
        assertEquals(";o-301", app.getSharedPreferences("com.pritalia.zoetermeer", 0).getString("burntOffers", null));
    }
}
