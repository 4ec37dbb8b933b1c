/*
 * Tests deal activation through the real detail view and its confirmation dialog, under
 * Robolectric. After starting the app and signing in through AppTestSupport, it fetches the deals,
 * activates the first one twice, and checks the stored redemption status. It then puts the deals
 * in a list to check that a row's timer keeps ticking after detach and reattach. Finally it signs
 * out and checks the refusal message.
 */
package com.prinedor.instantdeals;

import static com.pritalia.AppTestSupport.settleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pritalia.AppTestSupport;
import com.prinedor.instantdeals.adapter.DealListAdapter;
import com.prinedor.instantdeals.adapter.DealsListSection;
import com.prinedor.instantdeals.models.webservice.WSInstantDeal;
import com.prinedor.instantdeals.views.DealsDetailView;

import java.time.Duration;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * A deal is activated once through the dialog, then refused, and counts down in the list; a
 * customer not connected is refused.
 */
@RunWith(RobolectricTestRunner.class)
public class InstantDealsTest {

    /** Shows the deal, taps "Activate" and "Yes"; the message of a refusal, or null once its countdown shows. */
    private static String activate(Activity activity, WSInstantDeal deal) throws InterruptedException {
        // Each call builds a new view and replaces the activity's content, so only what the
        // service holds carries over between calls.
        DealsDetailView view = new DealsDetailView(activity, null);
        view.setDeal(deal);
        activity.setContentView(view);
        view.findViewById(R.id.deals_detail_activate).performClick();
        // The latest dialog is the confirmation opened by the tap above.
        ShadowDialog.getLatestDialog().findViewById(R.id.bt_yes).performClick();
        TextView message = view.findViewById(R.id.deals_detail_message);
        // Waits until either the message or the timer shows; the assertion fails the test when
        // neither does.
        assertTrue(settleUntil(() -> message.getVisibility() == View.VISIBLE
                || view.findViewById(R.id.deals_item_timer).getVisibility() == View.VISIBLE));
        return message.getVisibility() == View.VISIBLE ? message.getText().toString() : null;
    }

    @Test
    public void aDealIsActivatedOnceThenRefused() throws Exception {
        AppTestSupport.startApp();
        AppTestSupport.signIn("ben.okafor@example.com", "Galleria#42");
        List<WSInstantDeal> deals = InstantDeals.getInstance().getDeals().blockingGet();
        // Exactly two deals are expected, and the first retailer's name pins their order.
        assertEquals(2, deals.size());
        assertEquals("Blue Heron Outfitters", deals.get(0).getLinks().getRetailer().getName());
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

        // Null for the first activation, a message for the second.
        assertEquals(null, activate(activity, deals.get(0)));
        assertEquals("This deal is already active", activate(activity, deals.get(0)));
        // Read from a new fetch, so the activation must be recorded by the service, not only in
        // the view.
        assertEquals("active", InstantDeals.getInstance().getDeals().blockingGet().get(0).getRedemptionStatus().get(0).getStatus());

        // In the list, its countdown goes on once its row has been off screen and back without a rebind.
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        DealListAdapter adapter = new DealListAdapter();
        adapter.addSection(new DealsListSection("Deals", InstantDeals.getInstance().getDeals().blockingGet(), (position, deal) -> { }, adapter));
        list.setAdapter(adapter);
        activity.setContentView(list);
        // Lets the list lay out so the view holder below exists.
        AppTestSupport.settle(200);
        RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(1);
        TextView timer = row.itemView.findViewById(R.id.deals_item_timer);
        // Detach and reattach with no rebind, as when the row scrolls off screen and back.
        adapter.onViewDetachedFromWindow(row);
        adapter.onViewAttachedToWindow(row);
        String shown = timer.getText().toString();
        // Advancing the main looper two seconds runs the timer's pending callbacks, so the text
        // must change.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertNotEquals(shown, timer.getText().toString());

        InstantDeals.getInstance().disconnectUser();
        // After disconnecting, the second deal is refused with the sign-in message.
        assertEquals("Sign in to activate this deal", activate(activity, deals.get(1)));
    }
}
