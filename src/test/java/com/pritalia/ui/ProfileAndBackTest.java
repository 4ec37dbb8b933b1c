package com.pritalia.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pritalia.AppTestSupport;
import com.pritalia.R;
import com.pritalia.ui.activity.ContainerActivity;
import com.pritalia.ui.fragment.account.AccountFragment;
import com.pritalia.ui.fragment.common.URFragment;
import com.pritalia.ui.fragment.homepage.HomePageFragment;
import com.pritalia.ui.fragment.map.VMEContainerFragment;
import com.pritalia.ui.fragment.search.SearchFragment;
import com.pritalia.ui.fragment.stores.StoreListFragment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;

/** J70: the Profile tab of a signed-in user; J04: Back from a screen opened with animation or without back stack; the Home tab. */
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

    @Test
    public void backFromTheMapOfASearchResultGoesBackToTheSearch() throws Exception {
        ContainerActivity container = (ContainerActivity) AppTestSupport.startApp();
        container.goToURL("shoppingcentre://menu?target=search", false);
        assertTrue(AppTestSupport.settleUntil(() -> container.getCurrentFragment() instanceof SearchFragment));
        ((EditText) container.findViewById(R.id.search_field)).setText("Atelier Lumen");
        RecyclerView results = container.findViewById(R.id.search_recycler_view);
        assertTrue(AppTestSupport.settleUntil(() -> results.getChildCount() == 1));
        results.getChildAt(0).findViewById(R.id.redirection_btn).performClick();
        assertTrue(AppTestSupport.settleUntil(() -> container.getCurrentFragment() instanceof VMEContainerFragment));
        URFragment map = container.getCurrentFragment();

        container.onBackPressed();
        assertTrue(AppTestSupport.settleUntil(() -> container.getCurrentFragment() instanceof SearchFragment && map.getView() == null));
    }

    @Test
    public void homeTabLeavesNoFormerScreenOnTheWindow() throws Exception {
        ContainerActivity container = (ContainerActivity) AppTestSupport.startApp();
        List<View> screens = new ArrayList<>();
        container.getSupportFragmentManager().registerFragmentLifecycleCallbacks(new FragmentManager.FragmentLifecycleCallbacks() {
            @Override
            public void onFragmentViewCreated(FragmentManager manager, Fragment fragment, View view, Bundle state) {
                screens.add(view);
            }
        }, false);
        container.goToURL("shoppingcentre://menu?target=stores", true);
        assertTrue(AppTestSupport.settleUntil(() -> container.getCurrentFragment() instanceof StoreListFragment));

        container.findViewById(R.id.tab_bar_home).performClick();
        assertTrue(AppTestSupport.settleUntil(() -> container.getCurrentFragment() instanceof HomePageFragment));
        AppTestSupport.settle(500);
        screens.removeIf(screen -> !screen.isAttachedToWindow());
        assertEquals(Collections.singletonList(container.getCurrentFragment().getView()), screens);
    }
}
