/*
 * Tests the retailers request of ApiEndpoint against a MockWebServer. Each test builds Retrofit on
 * the server's URL with Gson and RxJava 2 adapters and serves a JSON fixture from the test
 * resources. It then checks both the query string Retrofit builds and the fields Gson parses.
 */
package com.prinedor.proxyclient.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.prinedor.proxyclient.model.remote.CenterRetailer;
import com.prinedor.proxyclient.model.remote.CenterRetailersRes;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.List;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class ApiEndpointTest {

    /**
     * JUnit makes a new instance per test, so each test gets its own server, started in setUp and
     * shut down in tearDown.
     */
    private final MockWebServer server = new MockWebServer();
    private ApiEndpoint api;

    @Before
    public void setUp() throws Exception {
        server.start();
        // The base URL ends with "/", as Retrofit needs for relative paths.
        api = new Retrofit.Builder()
                .baseUrl(server.url("/"))
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
                .create(ApiEndpoint.class);
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    @Test
    public void retailersListIsFetchedAndParsed() throws Exception {
        try (InputStream in = getClass().getResourceAsStream("/proxy/retailers.json")) {
            // The whole fixture becomes the body of the one queued response; the resource must
            // exist, or in is null.
            server.enqueue(new MockResponse().setBody(new String(in.readAllBytes(), StandardCharsets.UTF_8)));
        }

        // The null arguments do not appear in the path asserted below, as Retrofit leaves out null
        // query values.
        CenterRetailersRes res = api.getCenterRetailers(10, 1, "store", null, true, false, null, null).blockingGet();

        // Returns the request the server received, so its exact path can be checked.
        RecordedRequest request = server.takeRequest();
        assertEquals("/apps/retailers?limit=10&page=1&type=store&onlyNew=true&custom=false", request.getPath());
        // The pagination total matches the three parsed items.
        assertEquals(3, res.getMeta().getPagination().getTotalItems());
        List<CenterRetailer> retailers = res.getData();
        assertEquals(3, retailers.size());
        CenterRetailer first = retailers.get(0);
        assertEquals("r1", first.getId());
        assertEquals("Atelier Lumen", first.getName());
        assertEquals(Boolean.TRUE, first.getNewStore());
        assertEquals(Integer.valueOf(2), first.getNbOffersForAll());
        assertEquals(List.of("C07", "C08"), retailers.get(2).getLocations());
        assertEquals("ww-2", retailers.get(1).getWaitWhileId());
        // Gson builds each retailer through its no-arg constructor, before its name is set; the
        // name is still its sortable name, and the client-side fields keep their defaults.
        for (CenterRetailer retailer : retailers) {
            assertEquals(retailer.getName(), retailer.getSortableName());
            assertFalse(retailer.isFavorite());
        }
        // Identity rests on the id alone.
        assertTrue(first.equals(new com.google.gson.Gson().fromJson("{\"id\":\"r1\"}", CenterRetailer.class)));
    }
}
