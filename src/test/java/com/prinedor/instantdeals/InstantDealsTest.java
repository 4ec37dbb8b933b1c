/*
 * Drives the deal detail view of the instant-deals library in a bare Robolectric activity, against
 * a signed-in app session. The activate helper mounts a fresh DealsDetailView for each attempt and
 * returns the first outcome that becomes visible, so each attempt reads as null or as a message.
 * The order matters: the first activation must succeed before the second can be refused, and
 * disconnectUser runs last because it ends the session the earlier steps need.
 */
package com.prinedor.instantdeals;

import static com.pritalia.AppTestSupport.settleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.pritalia.AppTestSupport;
import com.prinedor.instantdeals.models.webservice.WSInstantDeal;
import com.prinedor.instantdeals.views.DealsDetailView;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** A deal is activated once through the dialog, then refused; a customer not connected is refused. */
@RunWith(RobolectricTestRunner.class)
public class InstantDealsTest {

    /** Shows the deal, taps "Activate" and "Yes"; the message of a refusal, or null once its countdown shows. */
    private static String activate(Activity activity, WSInstantDeal deal) throws InterruptedException {
        // A fresh view for each call, built with no attributes, so no state carries over from the
        // previous attempt.
        DealsDetailView view = new DealsDetailView(activity, null);
        view.setDeal(deal);
        activity.setContentView(view);
        view.findViewById(R.id.deals_detail_activate).performClick();
        // The confirmation dialog is the latest one shown after the tap.
        ShadowDialog.getLatestDialog().findViewById(R.id.bt_yes).performClick();
        TextView message = view.findViewById(R.id.deals_detail_message);
        // Waits for either outcome, the refusal message or the countdown of an active deal;
        // assertTrue fails the test if neither appears.
        assertTrue(settleUntil(() -> message.getVisibility() == View.VISIBLE
                || view.findViewById(R.id.deals_item_timer).getVisibility() == View.VISIBLE));
        return message.getVisibility() == View.VISIBLE ? message.getText().toString() : null;
    }

    @Test
    public void aDealIsActivatedOnceThenRefused() throws Exception {
        AppTestSupport.startApp();
        AppTestSupport.signIn("ben.okafor@example.com", "Galleria#42");
        // The list comes from the session signed in above.
        List<WSInstantDeal> deals = InstantDeals.getInstance().getDeals().blockingGet();
        assertEquals(2, deals.size());
        assertEquals("Blue Heron Outfitters", deals.get(0).getLinks().getRetailer().getName());
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

        assertEquals(null, activate(activity, deals.get(0)));
        assertEquals("This deal is already active", activate(activity, deals.get(0)));
        // A fresh fetch shows the activation was kept: the first deal's first redemption reports
        // "active".
        assertEquals("active", InstantDeals.getInstance().getDeals().blockingGet().get(0).getRedemptionStatus().get(0).getStatus());

        InstantDeals.getInstance().disconnectUser();
        // The second deal is used after the session ends, so the refusal is about the session and
        // not a repeat.
        assertEquals("Sign in to activate this deal", activate(activity, deals.get(1)));
    }
}
