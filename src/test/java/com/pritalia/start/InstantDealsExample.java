package com.pritalia.start;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pritalia.AppTestSupport;
import com.pritalia.helper.SDKUtils;
import com.prinedor.instantdeals.InstantDeals;
import com.prinedor.instantdeals.R;
import com.prinedor.instantdeals.adapter.DealListAdapter;
import com.prinedor.instantdeals.adapter.DealsListSection;
import com.prinedor.instantdeals.views.DealsDetailView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/**
 * Not a test: an example of the instant-deals module, which no screen of the app opens. The app
 * starts as in StartApp and a member signs in, which connects the module; the centre's deals come
 * from the servers' stand-in through InstantDeals and are listed with DealListAdapter and
 * DealsListSection; a tap on the first shows it in a DealsDetailView, whose "Activate" asks in an
 * ActivateDealDialog, and "Yes" activates it; the list, loaded again, shows its countdown. Each
 * screen's text is printed and saved to target/deals-N.png.
 * Run: mvn test -Dtest=InstantDealsExample [-Dbackend.data=folder]
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
public class InstantDealsExample {

    /**
     * A plain Activity, not a screen of the app: each step sets the list or the detail view into
     * it as content.
     */
    private Activity activity;
    /**
     * Counts the saved screens; show() increments it before use, so the files are deals-1.png,
     * deals-2.png and so on, in the order shown.
     */
    private int screens;

    @Test
    public void listAndActivate() throws Exception {
        AppTestSupport.startApp();
        // Signing in is what connects the instant-deals module, so it has to come after the start
        // and before any call to InstantDeals.
        AppTestSupport.signIn("ben.okafor@example.com", "Galleria#42");
        // as the app does once the home page is loaded again
        SDKUtils.updateSdksLexical();
        // Built only after sign-in, because the views below need a connected module and some
        // activity to host them.
        activity = Robolectric.buildActivity(Activity.class).setup().get();

        RecyclerView list = showDeals();
        // Adapter position 1 is the first deal; the section's title row sits before it.
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        show(activity.getWindow().getDecorView());
        activity.findViewById(R.id.deals_detail_activate).performClick();
        // The dialog has a window of its own, so its decor view is drawn rather than the
        // activity's.
        show(ShadowDialog.getLatestDialog().getWindow().getDecorView());
        ShadowDialog.getLatestDialog().findViewById(R.id.bt_yes).performClick();
        // Activation completes asynchronously; the countdown view turning visible is the sign that
        // it has been applied.
        AppTestSupport.settleUntil(() -> activity.findViewById(R.id.deals_item_timer).getVisibility() == View.VISIBLE);
        show(activity.getWindow().getDecorView());
        // A new list fetches the deals again, so the activated deal now shows its countdown.
        showDeals();
    }

    /** The centre's deals in one section; a tap shows the deal. */
    private RecyclerView showDeals() throws Exception {
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        DealListAdapter adapter = new DealListAdapter();
        adapter.addSection(new DealsListSection(InstantDeals.getInstance().getString("instant.deals.title"),
                InstantDeals.getInstance().getDeals().blockingGet(), (position, deal) -> {
                    DealsDetailView detail = new DealsDetailView(activity, null);
                    detail.setDeal(deal);
                    activity.setContentView(detail);
                }, adapter));
        list.setAdapter(adapter);
        activity.setContentView(list);
        show(activity.getWindow().getDecorView());
        return list;
    }

    private void show(View root) throws Exception {
        // Settles first, so the text read and the bitmap drawn reflect the finished layout.
        AppTestSupport.settle(1500);
        StringBuilder text = new StringBuilder();
        collectText(root, text);
        // basedir is set by Maven's test run. Without it, target/ is resolved against the working
        // directory.
        File png = new File(System.getProperty("basedir", "."), "target/deals-" + ++screens + ".png");
        System.out.println("=== screen " + screens + " ===\n" + text + "Screenshot: " + png.getAbsolutePath());
        // Sized from the laid-out root. A zero width or height makes createBitmap throw, so the
        // root must have been laid out by now.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (OutputStream out = new FileOutputStream(png)) {
            // PNG is lossless, so the quality argument has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    /**
     * Depth-first, in child order. A view that is not VISIBLE is skipped together with its whole
     * subtree, so hidden text is never printed.
     */
    private static void collectText(View view, StringBuilder text) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Empty texts are left out so that blank lines don't pad the output.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            text.append(((TextView) view).getText()).append('\n');
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            collectText(((ViewGroup) view).getChildAt(i), text);
        }
    }
}
