package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.File;
import java.time.Instant;
import java.time.temporal.ChronoUnit;
import java.util.HashMap;
import java.util.Map;

import okhttp3.mockwebserver.MockResponse;

/**
 * Stand-in for the instant-deals back end (com.prinedor.instantdeals), served under
 * /instantdeals/. A centre's deals are those of deals.json with its centerId whose endsAt is still
 * to come, each with the name and logo of its retailer (retailers.json) and, for a customer signed
 * in through the orchestrator (access token in the Authorization header), that customer's
 * redemption of it. An activation lasts the deal's activationMinutes and is kept in memory; it is
 * refused (HTTP error, body {message}) to a customer not connected, for a deal already active for
 * the customer, and for a deal whose end or whose customer's redemption has passed.
 */
final class InstantDealsHandler extends ServiceHandler {

    private final Customers customers;
    /** When each activation ends, by customer id and deal id. */
    private final Map<String, Instant> activations = new HashMap<>();

    InstantDealsHandler(File dataDir, Customers customers) {
        super(dataDir);
        this.customers = customers;
        route("GET", "centers/{centerId}/deals", this::deals);
        route("POST", "deals/{dealId}/activations", this::activate);
    }

    private JsonElement deals(Request request) {
        String customerId = customerId(request);
        JsonArray retailers = read("retailers.json").getAsJsonArray();
        JsonArray deals = new JsonArray();
        for (JsonElement element : read("deals.json").getAsJsonArray()) {
            JsonObject deal = element.getAsJsonObject();
            if (request.param("centerId").equals(string(deal, "centerId")) && !ended(deal)) {
                JsonObject retailer = find(retailers, string(deal, "retailerId"), "retailer");
                JsonObject links = new JsonObject();
                links.add("retailer", link(string(retailer, "url"), string(retailer, "name")));
                links.add("retailerLogo", link(string(retailer, "logo"), string(retailer, "name")));
                JsonObject item = pick(deal, "id", "title", "description", "mobileOfferVisual");
                item.add("_links", links);
                JsonArray redemptions = new JsonArray();
                Instant end = ends(customerId, string(deal, "id"));
                if (end != null) {
                    redemptions.add(redemption(end));
                }
                item.add("redemptionStatus", redemptions);
                deals.add(item);
            }
        }
        return deals;
    }

    private JsonElement activate(Request request) {
        String customerId = customerId(request);
        if (customerId == null) {
            throw new Failure(401, "Sign in to activate this deal");
        }
        JsonObject deal = find(read("deals.json").getAsJsonArray(), request.param("dealId"), "deal");
        synchronized (activations) {
            Instant end = ends(customerId, string(deal, "id"));
            if (end != null && end.isAfter(Instant.now())) {
                throw new Failure(409, "This deal is already active");
            }
            if (end != null || ended(deal)) {
                throw new Failure(410, "This deal has expired");
            }
            end = Instant.now().plus(deal.get("activationMinutes").getAsLong(), ChronoUnit.MINUTES).truncatedTo(ChronoUnit.SECONDS);
            activations.put(customerId + "/" + string(deal, "id"), end);
            return redemption(end);
        }
    }

    private Instant ends(String customerId, String dealId) {
        synchronized (activations) {
            return customerId == null ? null : activations.get(customerId + "/" + dealId);
        }
    }

    private static boolean ended(JsonObject deal) {
        return !Instant.parse(string(deal, "endsAt")).isAfter(Instant.now());
    }

    private static JsonObject redemption(Instant end) {
        JsonObject redemption = new JsonObject();
        redemption.addProperty("status", end.isAfter(Instant.now()) ? "active" : "expired");
        redemption.addProperty("expiresAt", end.toString());
        return redemption;
    }

    private static JsonObject link(String href, String name) {
        JsonObject link = new JsonObject();
        link.addProperty("href", href);
        link.addProperty("name", name);
        return link;
    }

    /** The id of the customer whose access token the request carries, or null. */
    private String customerId(Request request) {
        synchronized (customers) {
            return string(customers.holder(request.header("Authorization")), "customerId");
        }
    }

    @Override
    MockResponse refuse(Failure failure) {
        return message(failure.status, failure.getMessage());
    }
}
