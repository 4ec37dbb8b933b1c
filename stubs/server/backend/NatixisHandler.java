package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.File;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import okhttp3.mockwebserver.MockResponse;

/**
 * The gift card service, served under /natixis/. Requests and answers are envelopes {body: ...};
 * cards come from cards.json, looked up by the card number of the request. A card's balance (in
 * pence, as text) is the sum of its operations. paramToForce (the pre-production switch) changes
 * nothing here. Errors are HTTP errors whose body is {message}.
 */
final class NatixisHandler extends ServiceHandler {

    private static final String[] CARD_INFO = {"cardNumber", "cardId", "realTimeBalance", "cardExpiryDate",
            "activated", "blocked"};

    NatixisHandler(File dataDir) {
        super(dataDir);
        route("POST", "cards/info", r -> envelope(pick(card(r.json()), CARD_INFO)));
        route("POST", "cards/history", r -> {
            JsonObject body = object(r.json(), "body");
            JsonObject card = card(r.json());
            if (!required(body, "cardId").equals(string(card, "cardId"))) {
                throw new Failure(404, "No card " + string(body, "cardId") + " with this number");
            }
            List<JsonObject> operations = new ArrayList<>();
            for (JsonElement operation : array(card, "operations")) {
                operations.add(operation.getAsJsonObject());
            }
            operations.sort(Comparator.comparing((JsonObject operation) -> string(operation, "date")).reversed());
            JsonArray list = new JsonArray();
            operations.forEach(list::add);
            JsonObject history = pick(card, "cardNumber", "cardId");
            history.add("operations", list);
            return envelope(history);
        });
    }

    @Override
    MockResponse refuse(Failure failure) {
        return message(failure.status, failure.getMessage());
    }

    private static JsonObject envelope(JsonObject body) {
        JsonObject envelope = new JsonObject();
        envelope.add("body", body);
        return envelope;
    }

    /** The card of the request's body.cardNumber, with its balance. */
    private JsonObject card(JsonObject request) {
        String number = required(object(request, "body"), "cardNumber").replace(" ", "");
        for (JsonElement element : read("cards.json").getAsJsonArray()) {
            JsonObject card = element.getAsJsonObject();
            if (number.equals(string(card, "cardNumber"))) {
                long balance = 0;
                for (JsonElement operation : array(card, "operations")) {
                    balance += operation.getAsJsonObject().get("amount").getAsLong();
                }
                card.addProperty("realTimeBalance", String.valueOf(balance));
                return card;
            }
        }
        throw new Failure(404, "No card " + number);
    }
}
