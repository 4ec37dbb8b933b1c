package com.pritalia;

import static java.nio.charset.StandardCharsets.UTF_8;

import com.facebook.GraphRequest;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.UnknownHostException;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Stand-in for Facebook's Graph API, which can't be reached here (installed by
 * src/test/resources/robolectric.properties): the connection the Facebook SDK opens answers its
 * profile ("me") request with {@link #profile} when a test sets one; any other request, as any
 * without a profile, finds no network. The SDK's own code runs up to the connection.
 */
@Implements(GraphRequest.class)
public class GraphStandIn {

    /** The signed-in Facebook user's profile, as JSON, or null. */
    public static String profile;

    @Implementation
    protected static HttpURLConnection createConnection(URL url) {
        // Every request the SDK makes gets this connection, so nothing leaves the process.
        return new HttpURLConnection(url) {
            public void connect() {}
            public void disconnect() {}
            public boolean usingProxy() { return false; }
            // The body is read first, so a missing profile or other path fails as no network
            // before any status is given.
            public int getResponseCode() throws IOException { getInputStream(); return 200; }
            public InputStream getInputStream() throws IOException {
                // Only paths that end in /me are answered, whatever comes before that.
                if (profile == null || !url.getPath().endsWith("/me")) {
                    throw new UnknownHostException(url.getHost());
                }
                return new ByteArrayInputStream(profile.getBytes(UTF_8));
            }
        };
    }
}
