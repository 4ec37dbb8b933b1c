package com.pritalia.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import com.pritalia.AppTestSupport;
import com.pritalia.R;
import com.pritalia.ui.activity.ContainerActivity;
import com.pritalia.ui.fragment.account.AboutSettingsFragment;
import com.pritalia.ui.fragment.account.AccountFragment;
import com.pritalia.ui.fragment.common.URFragment;
import com.pritalia.ui.fragment.homepage.HomePageFragment;
import com.pritalia.ui.fragment.stores.StoreListFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;

/** J70: the Profile tab of a signed-in user; J26: About; J04: Back from a screen opened with animation. */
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
