package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import okhttp3.mockwebserver.MockResponse;

/**
 * The queue (waitlist and booking) service, served under /queue/. Its locations are the
 * waitWhileId of the retailers that queues.json sets up: whether the waitlist and booking are
 * open, the largest party, how many parties make the waitlist full, how long each party takes
 * (serviceSeconds), the booking slots (every slotMinutes from now on, slotCount of them, slotSpots
 * guests each) and the parties already waiting when the stand-in starts. The waitlist moves on by
 * itself: its first party is served serviceSeconds after it came first. Visits are the customers'
 * (ids of users.json); errors are HTTP errors whose body is {message}. Dates are written like
 * the app reads them (yyyy-MM-dd'T'HH:mm:ss.SSSZ).
 */
final class QueueHandler extends ServiceHandler {

    private static final String DATE_FORMAT = "yyyy-MM-dd'T'HH:mm:ss.SSSZ";

    /** A location's waitlist and bookings. */
    private static final class Queue {
        final List<JsonObject> waiting = new ArrayList<>();
        final List<JsonObject> booked = new ArrayList<>();
        /** When the first party of the waitlist came first. */
        long headSince;
    }

    private final Customers customers;
    private final Map<String, Queue> queues = new HashMap<>();

    QueueHandler(File dataDir, Customers customers) {
        super(dataDir);
        this.customers = customers;
        on("GET", "locations", r -> {
            JsonArray list = new JsonArray();
            for (JsonObject location : locations()) {
                JsonObject item = new JsonObject();
                item.addProperty("id", string(location, "id"));
                item.add("queueStatus", status(location));
                item.add("availableBookings", bookings(location));
                list.add(item);
            }
            return list;
        });
        on("GET", "locations/{locationId}", r -> {
            JsonObject location = location(r.param("locationId"));
            JsonObject detail = new JsonObject();
            detail.add("queueStatus", status(location));
            detail.add("availableBookings", bookings(location));
            return detail;
        });
        on("GET", "customers/{customerId}/visits", this::visits);
        on("POST", "customers/{customerId}/visits", this::postVisit);
    }

    /** Routes run one at a time on the shared customers and queues. */
    private void on(String method, String pattern, Route route) {
        route(method, pattern, r -> {
            synchronized (customers) {
                return route.answer(r);
            }
        });
    }

    @Override
    MockResponse refuse(Failure failure) {
        return message(failure.status, failure.getMessage());
    }

    private static String format(long time) {
        return new SimpleDateFormat(DATE_FORMAT, Locale.US).format(new Date(time));
    }

    private static int integer(JsonObject object, String name) {
        return object.get(name).getAsInt();
    }

    // LOCATIONS

    /** The set-ups of queues.json whose id is a retailer's waitWhileId. */
    private List<JsonObject> locations() {
        Set<String> ids = new LinkedHashSet<>();
        for (JsonElement retailer : read("retailers.json").getAsJsonArray()) {
            ids.add(string(retailer.getAsJsonObject(), "waitWhileId"));
        }
        List<JsonObject> locations = new ArrayList<>();
        for (JsonElement location : read("queues.json").getAsJsonArray()) {
            if (ids.contains(string(location.getAsJsonObject(), "id"))) {
                locations.add(location.getAsJsonObject());
            }
        }
        return locations;
    }

    private JsonObject location(String id) {
        for (JsonObject location : locations()) {
            if (string(location, "id").equals(id)) {
                return location;
            }
        }
        throw new Failure(404, "No location " + id);
    }

    /** The location's queue as it is now: served parties and past bookings are gone. */
    private Queue queue(JsonObject location) {
        long now = System.currentTimeMillis();
        String id = string(location, "id");
        Queue queue = queues.get(id);
        if (queue == null) {
            queue = new Queue();
            queue.headSince = now;
            for (JsonElement partySize : array(location, "waiting")) {
                JsonObject guest = new JsonObject();
                guest.addProperty("id", UUID.randomUUID().toString());
                guest.addProperty("locationId", id);
                guest.add("customerId", JsonNull.INSTANCE);
                guest.addProperty("isScheduled", false);
                guest.addProperty("date", now);
                guest.add("partySize", partySize);
                queue.waiting.add(guest);
            }
            queues.put(id, queue);
        }
        long service = integer(location, "serviceSeconds") * 1000L;
        while (!queue.waiting.isEmpty() && now - queue.headSince >= service) {
            queue.waiting.remove(0);
            queue.headSince += service;
        }
        if (queue.waiting.isEmpty()) {
            queue.headSince = now;
        }
        queue.booked.removeIf(visit -> visit.get("date").getAsLong() + integer(visit, "duration") * 1000L <= now);
        return queue;
    }

    /** Seconds until the party at this index of the waitlist comes first (the first is being served). */
    private long waitSeconds(JsonObject location, Queue queue, int index) {
        if (index == 0) {
            return 0;
        }
        long service = integer(location, "serviceSeconds");
        long headLeft = Math.max(0, (queue.headSince + service * 1000L - System.currentTimeMillis()) / 1000L);
        return headLeft + (index - 1) * service;
    }

    private JsonObject status(JsonObject location) {
        Queue queue = queue(location);
        int guests = 0;
        for (JsonObject visit : queue.waiting) {
            guests += integer(visit, "partySize");
        }
        JsonObject status = new JsonObject();
        status.addProperty("wait", waitSeconds(location, queue, queue.waiting.size()));
        status.addProperty("isBookingOpen", bool(location, "isBookingOpen"));
        status.addProperty("isWaitlistOpen", bool(location, "isWaitlistOpen"));
        status.addProperty("isWaitlistFull", queue.waiting.size() >= integer(location, "maxWaiting"));
        status.addProperty("numWaitingGuests", guests);
        status.addProperty("numWaiting", queue.waiting.size());
        status.addProperty("maxPartySize", integer(location, "maxPartySize"));
        return status;
    }

    /** Slot start times: every slotMinutes from the next round one on, slotCount of them (none when booking is closed). */
    private static List<Long> slots(JsonObject location) {
        List<Long> slots = new ArrayList<>();
        if (!bool(location, "isBookingOpen")) {
            return slots;
        }
        long step = integer(location, "slotMinutes") * 60_000L;
        long first = (System.currentTimeMillis() / step + 1) * step;
        for (int i = 0; i < integer(location, "slotCount"); i++) {
            slots.add(first + i * step);
        }
        return slots;
    }

    private int bookedSpots(Queue queue, long slot) {
        int spots = 0;
        for (JsonObject visit : queue.booked) {
            if (visit.get("date").getAsLong() == slot) {
                spots += integer(visit, "partySize");
            }
        }
        return spots;
    }

    private JsonArray bookings(JsonObject location) {
        Queue queue = queue(location);
        JsonArray list = new JsonArray();
        for (long slot : slots(location)) {
            int booked = bookedSpots(queue, slot);
            JsonObject booking = new JsonObject();
            booking.addProperty("date", format(slot));
            booking.addProperty("numSpots", integer(location, "slotSpots"));
            booking.addProperty("numBookedSpots", booked);
            booking.addProperty("numAvailableSpots", integer(location, "slotSpots") - booked);
            list.add(booking);
        }
        return list;
    }

    // VISITS

    private void checkCustomer(String customerId) {
        if (customers.byId(customerId) == null) {
            throw new Failure(404, "No customer " + customerId);
        }
    }

    /** VisitResponseBody of a stored visit: a waitlist visit gets its position and wait. */
    private JsonObject visit(JsonObject location, Queue queue, JsonObject visit) {
        JsonObject answer = pick(visit, "id", "locationId", "isScheduled", "partySize");
        answer.addProperty("date", format(visit.get("date").getAsLong()));
        int index = queue.waiting.indexOf(visit);
        if (index >= 0) {
            answer.addProperty("position", index + 1);
            answer.addProperty("estWaitDuration", waitSeconds(location, queue, index));
        } else {
            answer.add("position", JsonNull.INSTANCE);
            answer.addProperty("estWaitDuration",
                    Math.max(0, (visit.get("date").getAsLong() - System.currentTimeMillis()) / 1000L));
        }
        return answer;
    }

    /** The customer's current visits, at one location when locationId is given, soonest first. */
    private JsonElement visits(Request request) {
        String customerId = request.param("customerId");
        checkCustomer(customerId);
        String locationId = request.query("locationId");
        record Found(long time, JsonObject visit) {
        }
        List<Found> found = new ArrayList<>();
        for (JsonObject location : locations()) {
            if (locationId != null && !locationId.equals(string(location, "id"))) {
                continue;
            }
            Queue queue = queue(location);
            List<JsonObject> visits = new ArrayList<>(queue.waiting);
            visits.addAll(queue.booked);
            for (JsonObject visit : visits) {
                if (customerId.equals(string(visit, "customerId"))) {
                    found.add(new Found(visit.get("date").getAsLong(), visit(location, queue, visit)));
                }
            }
        }
        found.sort(Comparator.comparingLong(Found::time));
        JsonArray list = new JsonArray();
        found.forEach(visit -> list.add(visit.visit()));
        return list;
    }

    /** Cancels the visit whose id the body gives, or creates a waiting or booked one. */
    private JsonElement postVisit(Request request) {
        String customerId = request.param("customerId");
        checkCustomer(customerId);
        JsonObject body = request.json();
        String state = required(body, "state");
        if (string(body, "id") != null) {
            if (!"cancelled".equals(state)) {
                throw new Failure(400, "A visit can only be cancelled");
            }
            return cancel(customerId, string(body, "id"));
        }
        JsonObject location = location(required(body, "locationId"));
        Queue queue = queue(location);
        for (JsonObject visit : queue.waiting) {
            if (customerId.equals(string(visit, "customerId"))) {
                throw new Failure(409, "The customer is already in this waitlist");
            }
        }
        for (JsonObject visit : queue.booked) {
            if (customerId.equals(string(visit, "customerId"))) {
                throw new Failure(409, "The customer already has a booking here");
            }
        }
        int partySize;
        try {
            partySize = Integer.parseInt(required(body, "partySize"));
        } catch (NumberFormatException e) {
            partySize = 0;
        }
        if (partySize < 1 || partySize > integer(location, "maxPartySize")) {
            throw new Failure(400, "partySize must be between 1 and " + integer(location, "maxPartySize"));
        }
        JsonObject visit = new JsonObject();
        visit.addProperty("id", UUID.randomUUID().toString());
        visit.addProperty("locationId", string(location, "id"));
        visit.addProperty("customerId", customerId);
        visit.addProperty("partySize", partySize);
        if ("waiting".equals(state)) {
            if (!bool(location, "isWaitlistOpen")) {
                throw new Failure(400, "The waitlist is closed");
            }
            if (queue.waiting.size() >= integer(location, "maxWaiting")) {
                throw new Failure(400, "The waitlist is full");
            }
            visit.addProperty("isScheduled", false);
            visit.addProperty("date", System.currentTimeMillis());
            queue.waiting.add(visit);
        } else if ("booked".equals(state)) {
            long date;
            try {
                date = new SimpleDateFormat(DATE_FORMAT, Locale.US).parse(required(body, "date")).getTime();
            } catch (ParseException e) {
                throw new Failure(400, "date must be written " + DATE_FORMAT);
            }
            if (!slots(location).contains(date)) {
                throw new Failure(400, "No booking slot at " + string(body, "date"));
            }
            if (integer(location, "slotSpots") - bookedSpots(queue, date) < partySize) {
                throw new Failure(409, "Not enough spots left at " + string(body, "date"));
            }
            visit.addProperty("isScheduled", true);
            visit.addProperty("date", date);
            visit.addProperty("duration", string(body, "duration") == null
                    ? integer(location, "slotMinutes") * 60 : body.get("duration").getAsInt());
            queue.booked.add(visit);
        } else {
            throw new Failure(400, "Unknown state " + state);
        }
        return visit(location, queue, visit);
    }

    private JsonElement cancel(String customerId, String visitId) {
        for (JsonObject location : locations()) {
            Queue queue = queue(location);
            for (List<JsonObject> visits : List.of(queue.waiting, queue.booked)) {
                for (JsonObject visit : visits) {
                    if (visitId.equals(string(visit, "id")) && customerId.equals(string(visit, "customerId"))) {
                        JsonObject answer = visit(location, queue, visit);
                        if (queue.waiting.indexOf(visit) == 0) {
                            queue.headSince = System.currentTimeMillis();
                        }
                        visits.remove(visit);
                        answer.add("position", JsonNull.INSTANCE);
                        answer.addProperty("estWaitDuration", 0);
                        return answer;
                    }
                }
            }
        }
        throw new Failure(404, "No visit " + visitId);
    }
}
