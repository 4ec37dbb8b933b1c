package com.pritalia.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.pritalia.AppTestSupport;
import com.pritalia.R;
import com.pritalia.helper.UBSharedPreferencesHelper;
import com.pritalia.ui.activity.ContainerActivity;
import com.pritalia.ui.fragment.account.AboutSettingsFragment;
import com.pritalia.ui.fragment.account.AccountFragment;
import com.pritalia.ui.fragment.account.BarcodeFragment;
import com.pritalia.ui.fragment.common.URFragment;
import com.pritalia.ui.fragment.homepage.HomePageFragment;
import com.pritalia.ui.fragment.loyalty.DiscoverLoyaltyFragment;
import com.pritalia.ui.fragment.stores.StoreListFragment;
import com.prinedor.proxyclient.ProxyClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.util.ReflectionHelpers;

/**
 * J70: the Profile tab of a signed-in user, its "see more" and the card tab; J26: About; J04: Back
 * from a screen opened with animation.
 */
@RunWith(RobolectricTestRunner.class)
public class ProfileAndBackTest {

    @Test
    public void profileTabShowsTheSignedInUsersCard() throws Exception {
        AppTestSupport.backend();
        AppTestSupport.signIn("ada.marlow@example.com", "Quill-2024!");
        ContainerActivity container = (ContainerActivity) AppTestSupport.startApp();

        container.findViewById(R.id.tab_bar_profile).performClick();
        assertTrue(AppTestSupport.settleUntil(() -> container.getCurrentFragment() instanceof AccountFragment));
        TextView card = container.findViewById(R.id.card_number);
        assertTrue(AppTestSupport.settleUntil(() -> card.getText().toString().contains("242100010001")));
        assertEquals(R.id.tab_bar_profile, ContainerActivity.getCurrentTabItem());
        // Opted in already, she is not offered the commercial opt-in.
        assertEquals(View.GONE, container.findViewById(R.id.account_tempting_block).getVisibility());
    }

    @Test
    public void accountSeeMoreOpensTheProgrammeAsTheHomePageDoes() throws Exception {
        AppTestSupport.backend();
        AppTestSupport.signIn("ben.okafor@example.com", "Galleria#42");
        ContainerActivity container = (ContainerActivity) AppTestSupport.startApp();
        // A centre with the premium programme: a member who is not premium sees "see more".
        ReflectionHelpers.setField(ProxyClient.INSTANCE.getAppConfiguration().getLoyalty(), "hasPremium", true);
        container.findViewById(R.id.tab_bar_profile).performClick();
        assertTrue(AppTestSupport.settleUntil(() -> container.getCurrentFragment() instanceof AccountFragment));
        container.findViewById(R.id.text_link_see_more).performClick();
        assertTrue(AppTestSupport.settleUntil(() -> container.getCurrentFragment() instanceof DiscoverLoyaltyFragment));
    }

    @Test
    public void cardTabDrawsACardNumberThatIsNotEan13() throws Exception {
        AppTestSupport.backend();
        AppTestSupport.signIn("ben.okafor@example.com", "Galleria#42");
        ContainerActivity container = (ContainerActivity) AppTestSupport.startApp();
        ReflectionHelpers.setField(ContainerActivity.getUser_2(), "barCode", "BEN-CARD-42");
        UBSharedPreferencesHelper.setConnectedUser(ContainerActivity.getUser_2());
        container.findViewById(R.id.tab_bar_barcode).performClick();
        assertTrue(AppTestSupport.settleUntil(() -> container.getCurrentFragment() instanceof BarcodeFragment));
        TextView barcode = container.findViewById(R.id.fragment_barcode_barcode_text_view);
        assertEquals("BEN-CARD-42", barcode.getText().toString());
        assertNotNull(barcode.getCompoundDrawables()[1]);
    }

    @Test
    public void aboutShowsTheVersionOfTheManifest() throws Exception {
        ContainerActivity container = (ContainerActivity) AppTestSupport.startApp();
        container.findViewById(R.id.version).performClick();
        assertTrue(AppTestSupport.settleUntil(() -> container.getCurrentFragment() instanceof AboutSettingsFragment));
        assertTrue(AppTestSupport.shows(container.findViewById(R.id.about_settings_infos), "Version: 5.81.0 (581)"));
    }

    @Test
    public void backFromAnAnimatedScreenLeavesItAndIdlesOnHome() throws Exception {
        ContainerActivity container = (ContainerActivity) AppTestSupport.startApp();
        container.goToURL("shoppingcentre://menu?target=stores", true);
        assertTrue(AppTestSupport.settleUntil(() -> container.getCurrentFragment() instanceof StoreListFragment));
        URFragment stores = container.getCurrentFragment();

        container.onBackPressed();
        // A second of frames, each at its time: frames that moved the clock themselves would let an
        // endless animation keep the looper busy for ever, and the left screen would stay.
        ShadowChoreographer.setPaused(true);
        for (int frame = 0; frame < 60; frame++) {
            shadowOf(Looper.getMainLooper()).idleFor(ShadowChoreographer.getFrameDelay());
        }
        assertTrue(container.getCurrentFragment() instanceof HomePageFragment);
        assertNull(stores.getView());
    }
}
