package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.io.File;
import java.time.Instant;
import java.util.HashMap;
import java.util.Map;

import okhttp3.mockwebserver.MockResponse;

/**
 * The Salesforce form service, served under /salesforce/: it stores the steps posted for a case
 * (the customer id of users.json) and answers 204. Errors are HTTP errors whose body is {message}.
 */
final class SalesForceHandler extends ServiceHandler {

    private final Customers customers;
    /** PostFormStep bodies by case id, in arrival order. */
    private final Map<String, JsonArray> steps = new HashMap<>();

    SalesForceHandler(File dataDir, Customers customers) {
        super(dataDir);
        this.customers = customers;
        route("POST", "cases/{caseId}/cancellation-steps", r -> {
            String caseId = r.param("caseId");
            JsonObject step = r.json();
            JsonObject values = object(step, "values");
            String fidCenterId = string(object(read("configuration.json").getAsJsonObject(), "loyalty"), "fidCenterId");
            if (!required(values, "fidCenterId").equals(fidCenterId)) {
                throw new Failure(400, "Unknown center " + string(values, "fidCenterId"));
            }
            required(values, "source");
            synchronized (customers) {
                if (customers.byId(caseId) == null) {
                    throw new Failure(404, "No case " + caseId);
                }
                step.addProperty("receivedAt", Instant.now().toString());
                steps.computeIfAbsent(caseId, id -> new JsonArray()).add(step);
            }
            return null;
        });
    }

    @Override
    MockResponse refuse(Failure failure) {
        return message(failure.status, failure.getMessage());
    }
}
