/*
 * Serves the gateway's routes over the shared in-memory customers, registering each through on()
 * so that it runs while holding the Customers lock. Every route first checks the caller with
 * customer() (401 without a known token, then 404 for an unknown id, then 403 for another
 * customer's id), and most then require the engine record through lpe(). refuse() turns a Failure
 * into the 200 envelope carrying its status, message and reason. The register, update, unregister
 * and bank-error routes edit the customer record in place, so later requests to this and the other
 * handlers sharing Customers see the change.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.io.File;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.UUID;

import okhttp3.mockwebserver.MockResponse;

/**
 * The loyalty premium engine gateway, served under /gateway/. Every answer is HTTP 200 with an
 * LPEResponse {status, result, message, error}. Each call needs the access token of a session in
 * the Authorization header (401), for the token holder's own customer id (403); an unknown
 * customer, or one not registered in the engine, is a 404. A customer's engine record ("lpe" in
 * users.json) holds its card types, messages (bank errors) and timeline of events; balance and
 * threshold are the customer's premium ones.
 */
final class GatewayHandler extends ServiceHandler {

    private final Customers customers;

    GatewayHandler(File dataDir, Customers customers) {
        super(dataDir);
        this.customers = customers;
        on("POST", "customers/bank-errors", this::bankError);
        on("GET", "customers/{customerId}/tc-token", r -> {
            lpe(customer(r, r.param("customerId")));
            JsonObject token = new JsonObject();
            token.addProperty("token", UUID.randomUUID().toString());
            return answer(token);
        });
        on("POST", "customers", this::register);
        on("PATCH", "customers", this::update);
        on("GET", "customers/{customerId}/timeline", r -> {
            JsonObject timeline = new JsonObject();
            timeline.add("events", timeline(lpe(customer(r, r.param("customerId")))));
            return answer(timeline);
        });
        on("GET", "customers/{customerId}/last-event", r -> {
            JsonArray events = timeline(lpe(customer(r, r.param("customerId"))));
            return answer(events.size() == 0 ? null : events.get(0));
        });
        on("GET", "customers/{customerId}", r -> answer(infos(customer(r, r.param("customerId")))));
        on("DELETE", "customers/{customerId}", this::unregister);
        on("GET", "customers/{customerId}/messages", r -> {
            JsonObject messages = new JsonObject();
            messages.add("messages", array(lpe(customer(r, r.param("customerId"))), "messages"));
            return answer(messages);
        });
    }

    /** Routes run one at a time on the shared customers. */
    private void on(String method, String pattern, Route route) {
        route(method, pattern, r -> {
            synchronized (customers) {
                return route.answer(r);
            }
        });
    }

    private static JsonObject answer(JsonElement result) {
        JsonObject body = new JsonObject();
        body.addProperty("status", 200);
        body.add("result", result == null ? JsonNull.INSTANCE : result);
        body.addProperty("message", "OK");
        body.add("error", JsonNull.INSTANCE);
        return body;
    }

    @Override
    MockResponse refuse(Failure failure) {
        JsonObject body = new JsonObject();
        body.addProperty("status", failure.status);
        body.add("result", JsonNull.INSTANCE);
        body.addProperty("message", failure.getMessage());
        body.addProperty("error", reason(failure.status));
        return response(200, body);
    }

    private static String reason(int status) {
        switch (status) {
            case 400: return "Bad Request";
            case 401: return "Unauthorized";
            case 403: return "Forbidden";
            case 404: return "Not Found";
            case 409: return "Conflict";
            default: return "Internal Server Error";
        }
    }

    /** The customer of an id, which must be the token holder's. */
    private JsonObject customer(Request request, String customerId) {
        JsonObject holder = customers.holder(request.header("Authorization"));
        if (holder == null) {
            throw new Failure(401, "Access token missing, revoked or invalid");
        }
        JsonObject customer = customers.byId(customerId);
        if (customer == null) {
            throw new Failure(404, "No customer " + customerId);
        }
        if (customer != holder) {
            throw new Failure(403, "The token is not customer " + customerId + "'s");
        }
        return customer;
    }

    /** The customer's record in the engine. */
    private static JsonObject lpe(JsonObject customer) {
        JsonObject lpe = object(customer, "lpe");
        if (lpe == null) {
            throw new Failure(404, "Customer " + string(customer, "customerId") + " is not registered");
        }
        return lpe;
    }

    /** LPECustomerResponse: the types of the messages, balance and threshold. */
    private static JsonObject infos(JsonObject customer) {
        JsonArray types = new JsonArray();
        for (JsonElement message : array(lpe(customer), "messages")) {
            types.add(string(message.getAsJsonObject(), "type"));
        }
        JsonObject premium = object(customer, "premium");
        JsonObject infos = new JsonObject();
        infos.add("messages", types);
        infos.add("currentBalance", premium.get("balance"));
        infos.add("threshold", premium.get("threshold"));
        return infos;
    }

    /** The events, newest first. */
    private static JsonArray timeline(JsonObject lpe) {
        List<JsonObject> events = new ArrayList<>();
        for (JsonElement event : array(lpe, "timeline")) {
            events.add(event.getAsJsonObject());
        }
        events.sort(Comparator.comparing((JsonObject event) -> string(event, "date")).reversed());
        JsonArray list = new JsonArray();
        events.forEach(list::add);
        return list;
    }

    /** LPEBankError {customerId, type}: the bank error of that type is dealt with; its messages, if any, go. */
    private JsonElement bankError(Request request) {
        JsonObject body = request.json();
        JsonObject lpe = lpe(customer(request, required(body, "customerId")));
        String type = required(body, "type");
        Iterator<JsonElement> messages = array(lpe, "messages").iterator();
        while (messages.hasNext()) {
            if (type.equals(string(messages.next().getAsJsonObject(), "type"))) {
                messages.remove();
            }
        }
        return answer(null);
    }

    /** LPECustomer: registers the customer, who becomes premium with its first card type. */
    private JsonElement register(Request request) {
        JsonObject body = request.json();
        JsonObject customer = customer(request, required(body, "customerId"));
        if (object(customer, "lpe") != null) {
            throw new Failure(409, "Customer " + string(customer, "customerId") + " is already registered");
        }
        if (!required(body, "email").equalsIgnoreCase(string(customer, "email"))
                || !required(body, "centerId").equals(string(customer, "centerId"))) {
            throw new Failure(400, "email and centerId must be the customer's");
        }
        String cardType = required(body, "cardType");
        JsonObject lpe = new JsonObject();
        lpe.addProperty("customerIdTransactionConnect", required(body, "customerIdTransactionConnect"));
        JsonArray cardTypes = new JsonArray();
        cardTypes.add(cardType);
        lpe.add("cardTypes", cardTypes);
        lpe.addProperty("datePremium", required(body, "datePremium"));
        lpe.add("messages", new JsonArray());
        lpe.add("timeline", new JsonArray());
        customer.add("lpe", lpe);
        customer.addProperty("isPremium", true);
        object(customer, "premium").addProperty("scan", "scan".equals(cardType));
        return answer(null);
    }

    /** LPEUpdateCustomer {customerId, addCardType}: adds a card type. */
    private JsonElement update(Request request) {
        JsonObject body = request.json();
        JsonObject customer = customer(request, required(body, "customerId"));
        String cardType = required(body, "addCardType");
        JsonArray cardTypes = array(lpe(customer), "cardTypes");
        if (!cardTypes.contains(new JsonPrimitive(cardType))) {
            cardTypes.add(cardType);
            object(customer, "lpe").add("cardTypes", cardTypes);
        }
        if ("scan".equals(cardType)) {
            object(customer, "premium").addProperty("scan", true);
        }
        return answer(infos(customer));
    }

    /** Unregisters the customer, who is no longer premium. */
    private JsonElement unregister(Request request) {
        JsonObject customer = customer(request, request.param("customerId"));
        lpe(customer);
        customer.add("lpe", JsonNull.INSTANCE);
        customer.addProperty("isPremium", false);
        object(customer, "premium").addProperty("scan", false);
        return answer(null);
    }
}
