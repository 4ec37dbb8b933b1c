package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

/**
 * The customers of the loyalty programme and their sessions, in memory, shared by the
 * orchestrator, gateway, queue and Salesforce handlers. Seeded from users.json: each record is the
 * customer as the orchestrator gives it, plus what it keeps to itself (the password, the push
 * tokens of its devices, and "lpe", its record in the loyalty premium engine). A session is a pair
 * of random tokens; the access token goes raw in the Authorization header. Callers hold the lock
 * of this object while they read or change a customer.
 */
final class Customers {

    /** Members of a record that no answer shows. */
    private static final String[] PRIVATE = {"password", "lpe", "pushTokens"};

    private final Map<String, JsonObject> byId = new LinkedHashMap<>();
    /** Customer id by access token, and by refresh token. */
    private final Map<String, String> accessTokens = new HashMap<>();
    private final Map<String, String> refreshTokens = new HashMap<>();
    /** Refresh token of each access token's session. */
    private final Map<String, String> sessions = new HashMap<>();

    Customers(JsonArray seed) {
        for (JsonElement customer : seed) {
            JsonObject record = customer.getAsJsonObject().deepCopy();
            byId.put(ServiceHandler.string(record, "customerId"), record);
        }
    }

    JsonObject byId(String customerId) {
        return customerId == null ? null : byId.get(customerId);
    }

    /** The customer with this e-mail address, whatever its case, or null. */
    JsonObject byEmail(String email) {
        for (JsonObject customer : byId.values()) {
            if (email != null && email.trim().equalsIgnoreCase(ServiceHandler.string(customer, "email"))) {
                return customer;
            }
        }
        return null;
    }

    /** Stores a new customer under the next free id, with a loyalty card number made from it. */
    JsonObject add(JsonObject customer) {
        long id = 10000;
        for (String known : byId.keySet()) {
            id = Math.max(id, Long.parseLong(known));
        }
        id++;
        customer.addProperty("customerId", String.valueOf(id));
        customer.addProperty("barCode", String.format("2%03d%08d",
                Integer.parseInt(ServiceHandler.string(customer, "centerId")), id));
        byId.put(String.valueOf(id), customer);
        return customer;
    }

    /** Forgets a customer and ends its sessions. */
    void remove(String customerId) {
        byId.remove(customerId);
        Iterator<Map.Entry<String, String>> tokens = accessTokens.entrySet().iterator();
        while (tokens.hasNext()) {
            Map.Entry<String, String> token = tokens.next();
            if (token.getValue().equals(customerId)) {
                refreshTokens.remove(sessions.remove(token.getKey()));
                tokens.remove();
            }
        }
    }

    /** Opens a session: the CognitoAuthentication {customer, tokens} of a log-in. */
    JsonObject signIn(JsonObject customer) {
        return authentication(customer, UUID.randomUUID().toString());
    }

    /** A new access token for the session of a refresh token, or null when it is unknown. */
    JsonObject refresh(String refreshToken) {
        JsonObject customer = refreshToken == null ? null : byId(refreshTokens.get(refreshToken));
        return customer == null ? null : authentication(customer, refreshToken);
    }

    private JsonObject authentication(JsonObject customer, String refreshToken) {
        String customerId = ServiceHandler.string(customer, "customerId");
        String accessToken = UUID.randomUUID().toString();
        accessTokens.put(accessToken, customerId);
        refreshTokens.put(refreshToken, customerId);
        sessions.put(accessToken, refreshToken);
        JsonObject tokens = new JsonObject();
        tokens.addProperty("accessToken", accessToken);
        tokens.addProperty("refreshToken", refreshToken);
        JsonObject authentication = new JsonObject();
        authentication.add("customer", view(customer));
        authentication.add("tokens", tokens);
        return authentication;
    }

    /** The customer whose access token this is, or null. */
    JsonObject holder(String accessToken) {
        return accessToken == null ? null : byId(accessTokens.get(accessToken));
    }

    /** Ends the session of an access token: its refresh token and every access token it gave stop working. */
    void signOut(String accessToken) {
        String refreshToken = sessions.get(accessToken);
        refreshTokens.remove(refreshToken);
        Iterator<Map.Entry<String, String>> session = sessions.entrySet().iterator();
        while (session.hasNext()) {
            Map.Entry<String, String> entry = session.next();
            if (entry.getValue().equals(refreshToken)) {
                accessTokens.remove(entry.getKey());
                session.remove();
            }
        }
    }

    /** The customer as answers show it. */
    static JsonObject view(JsonObject customer) {
        JsonObject copy = customer.deepCopy();
        for (String name : PRIVATE) {
            copy.remove(name);
        }
        return copy;
    }
}
