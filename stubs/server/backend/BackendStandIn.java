/*
 * Stand-in for the app's servers, which can't be had here. One MockWebServer on the loopback
 * address serves every service under its own path prefix (/proxy/, /orchestrator/, ...); its
 * dispatcher hands each request to the handler of its prefix, which answers from the JSON files of
 * a data folder (stubs/data by default) and from what earlier requests stored in memory.
 */
package backend;

import com.google.gson.JsonObject;

import java.io.File;
import java.io.IOException;
import java.net.InetAddress;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * The servers' stand-in. Each service prefix has one {@link ServiceHandler}; a prefix without a
 * handler, like a path without a route, is answered 404. The customers of users.json, read once,
 * are the in-memory state that the orchestrator, gateway, queue, Salesforce and instant-deals
 * handlers share.
 */
public class BackendStandIn {

    /** Service prefixes, also the names of the endpoint.* system properties the app reads. */
    private static final String[] SERVICES =
            {"proxy", "orchestrator", "gateway", "natixis", "queue", "salesforce", "servicesplus", "instantdeals", "stats"};

    private final MockWebServer server = new MockWebServer();
    private final Map<String, ServiceHandler> handlers = new HashMap<>();
    private final OrchestratorHandler orchestrator;
    private final StatsHandler stats;

    /** Serves the data folder named by the system property backend.data, else stubs/data. */
    public BackendStandIn() {
        this(defaultDataDir());
    }

    public BackendStandIn(File dataDir) {
        Customers customers = new Customers(ServiceHandler.read(dataDir, "users.json").getAsJsonArray());
        handlers.put("proxy", new ProxyHandler(dataDir));
        orchestrator = new OrchestratorHandler(dataDir, customers);
        handlers.put("orchestrator", orchestrator);
        handlers.put("gateway", new GatewayHandler(dataDir, customers));
        handlers.put("natixis", new NatixisHandler(dataDir));
        handlers.put("queue", new QueueHandler(dataDir, customers));
        handlers.put("salesforce", new SalesForceHandler(dataDir, customers));
        handlers.put("servicesplus", new ServicesPlusHandler(dataDir));
        handlers.put("instantdeals", new InstantDealsHandler(dataDir, customers));
        stats = new StatsHandler(dataDir);
        handlers.put("stats", stats);
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                List<String> path = request.getRequestUrl().pathSegments();
                if (!path.isEmpty() && path.get(path.size() - 1).isEmpty()) {
                    path = path.subList(0, path.size() - 1);
                }
                ServiceHandler handler = path.isEmpty() ? null : handlers.get(path.get(0));
                if (handler == null) {
                    return ServiceHandler.error(404, "No service at " + request.getPath());
                }
                return handler.handle(request, path.subList(1, path.size()));
            }
        });
    }

    /** The folder of backend.data, or stubs/data of the project (Maven's basedir, else the working directory). */
    public static File defaultDataDir() {
        String dataDir = System.getProperty("backend.data");
        return dataDir != null ? new File(dataDir) : new File(System.getProperty("basedir", "."), "stubs/data");
    }

    /** Binds on the loopback address, on any free port. */
    public void start() throws IOException {
        server.start(InetAddress.getLoopbackAddress(), 0);
    }

    public void shutdown() throws IOException {
        server.shutdown();
    }

    /** The last mail that the orchestrator sent to an address (a sign-up code, a reset key), or null. */
    public String lastMail(String address) {
        return orchestrator.lastMail(address);
    }

    /** The map statistics rows uploaded so far. */
    public List<JsonObject> statistics() {
        return stats.rows();
    }

    /** Base URL of a service, e.g. url("proxy") = http://host:port/proxy/. */
    public String url(String service) {
        return server.url("/" + service + "/").toString();
    }

    /** Sets the endpoint.* system properties, from which the app reads its base URLs, to this server. */
    public void pointAppAt() {
        for (String service : SERVICES) {
            System.setProperty("endpoint." + service, url(service));
        }
    }
}
