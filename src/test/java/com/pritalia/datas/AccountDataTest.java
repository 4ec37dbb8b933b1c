package com.pritalia.datas;

import static com.pritalia.AppTestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.URApplication;
import com.pritalia.AppTestSupport;
import com.pritalia.datas.bean.Bookmark;
import com.pritalia.datas.bean.CognitoAuthentication;
import com.pritalia.datas.bean.OrchestratorResponse;
import com.pritalia.datas.bean.UserAuthentication;
import com.pritalia.helper.UBSharedPreferencesHelper;
import com.prinedor.instantdeals.InstantDeals;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Log-in and bookmarks through DataManager, against the servers' stand-in. */
@RunWith(RobolectricTestRunner.class)
public class AccountDataTest {

    private DataManager dataManager;

    @BeforeClass
    public static void startBackend() throws Exception {
        AppTestSupport.backend();
    }

    @Before
    public void setUp() {
        // Read again for each test, because the runner gives each test a fresh application.
        dataManager = ((URApplication) RuntimeEnvironment.getApplication()).mDataManager;
    }

    /**
     * Sends the same fields as AppTestSupport.signIn, but returns the response instead of
     * asserting 200, so a refusal can be checked.
     */
    private OrchestratorResponse<CognitoAuthentication> logIn(String email, String password) throws InterruptedException {
        UserAuthentication authentication = new UserAuthentication();
        authentication.setCenterId(421);
        authentication.setOrigin("email");
        authentication.setEmail(email);
        authentication.setPassword(password);
        return await(dataManager.customerLogin(authentication));
    }

    @Test
    public void logInStoresTheSessionOnlyWithTheRightPassword() throws InterruptedException {
        // The wrong password goes first, while the fresh app has no session, so the null checks
        // show that a refused log-in stores nothing.
        OrchestratorResponse<CognitoAuthentication> refused = logIn("ada.marlow@example.com", "wrong-password");
        assertEquals(400, refused.getStatus());
        assertNull(refused.getResponse());
        assertNull(UBSharedPreferencesHelper.getConnectedUser());
        assertNull(UBSharedPreferencesHelper.getCognitoAccessToken());

        OrchestratorResponse<CognitoAuthentication> accepted = logIn("ada.marlow@example.com", "Quill-2024!");
        assertEquals(200, accepted.getStatus());
        assertEquals("10001", UBSharedPreferencesHelper.getConnectedUser().getCustomerId());
        assertEquals(accepted.getResponse().getTokens().getAccessToken(), UBSharedPreferencesHelper.getCognitoAccessToken());
        // A successful log-in also initialises the InstantDeals SDK.
        assertTrue(InstantDeals.getInstance().isSdkInitialized());
    }

    @Test
    public void bookmarkIsAddedThenRemovedWithTheSessionToken() throws InterruptedException {
        assertEquals(200, logIn("ben.okafor@example.com", "Galleria#42").getStatus());
        Bookmark bookmark = new Bookmark("store", "s-104", "store-s-104");

        // The flag false adds and true removes. Adding gives 201, removing gives 204, and removing
        // again gives 404 because the bookmark is already gone.
        assertEquals(201, await(dataManager.switchBookmark(bookmark, false, null)).getStatus());
        assertEquals(204, await(dataManager.switchBookmark(bookmark, true, null)).getStatus());
        assertEquals(404, await(dataManager.switchBookmark(bookmark, true, null)).getStatus());

        UBSharedPreferencesHelper.disconnectUser();
        // The same add, once the stored session is cleared, is refused with 401. This shows the
        // call takes its token from the stored session.
        assertEquals(401, await(dataManager.switchBookmark(bookmark, false, null)).getStatus());
        assertNotNull(bookmark.getSitecoreId());
    }
}
