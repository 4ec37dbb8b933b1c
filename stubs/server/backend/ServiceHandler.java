package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Instant;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import okhttp3.Headers;
import okhttp3.HttpUrl;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * Base of the stand-in's service handlers: one subclass per service prefix registers its routes
 * with {@link #route}, and {@link #handle} answers a request with the first route whose method and
 * path match. Answers are JSON (a null answer is a 204 without body); a route refuses a request by
 * throwing {@link Failure}, which {@link #refuse} turns into the service's error answer (by
 * default with the proxy's "meta" block). Data files are read from the data folder on every request.
 */
abstract class ServiceHandler {

    private static final Gson GSON = new GsonBuilder().serializeNulls().create();

    /** Answers one matched request with the whole JSON body. */
    interface Route {
        JsonElement answer(Request request);
    }

    /** A refused request: its status, message and, for some services, details. */
    static final class Failure extends RuntimeException {
        final int status;
        /** What the service adds to the message, or null. */
        final JsonObject details;

        Failure(int status, String message) {
            this(status, message, null);
        }

        Failure(int status, String message, JsonObject details) {
            super(message);
            this.status = status;
            this.details = details;
        }
    }

    /** What a route sees of a request: path parameters, query, headers, body. */
    static final class Request {
        private final HttpUrl url;
        private final Map<String, String> params;
        private final Headers headers;
        private final String body;

        Request(HttpUrl url, Map<String, String> params, Headers headers, String body) {
            this.url = url;
            this.params = params;
            this.headers = headers;
            this.body = body;
        }

        /** Header value, or null when absent or blank. */
        String header(String name) {
            String value = headers.get(name);
            return value == null || value.trim().isEmpty() ? null : value.trim();
        }

        /** Path parameter named {name} in the route's pattern. */
        String param(String name) {
            return params.get(name);
        }

        /** Query parameter, or null when absent or blank. */
        String query(String name) {
            String value = url.queryParameter(name);
            return value == null || value.trim().isEmpty() ? null : value.trim();
        }

        boolean flag(String name) {
            return "true".equalsIgnoreCase(query(name));
        }

        /** Positive integer query parameter, or fallback when absent. */
        int number(String name, int fallback) {
            String value = query(name);
            if (value == null) {
                return fallback;
            }
            try {
                int number = Integer.parseInt(value);
                if (number > 0) {
                    return number;
                }
            } catch (NumberFormatException ignored) {
                // refused below
            }
            throw new Failure(400, name + " must be a positive integer, not " + value);
        }

        /** Comma-separated ids of a query parameter, or null when absent. */
        Set<String> ids(String name) {
            String value = query(name);
            if (value == null) {
                return null;
            }
            Set<String> ids = new LinkedHashSet<>();
            for (String id : value.split(",")) {
                if (!id.trim().isEmpty()) {
                    ids.add(id.trim());
                }
            }
            return ids;
        }

        /** A field of a form-encoded body, or null when absent. */
        String form(String name) {
            for (String field : body.split("&")) {
                String[] pair = field.split("=", 2);
                if (pair.length == 2 && java.net.URLDecoder.decode(pair[0], StandardCharsets.UTF_8).equals(name)) {
                    return java.net.URLDecoder.decode(pair[1], StandardCharsets.UTF_8);
                }
            }
            return null;
        }

        /** The body as a JSON object. */
        JsonObject json() {
            try {
                JsonElement element = JsonParser.parseString(body);
                if (element.isJsonObject()) {
                    return element.getAsJsonObject();
                }
            } catch (JsonParseException ignored) {
                // refused below
            }
            throw new Failure(400, "The body must be a JSON object");
        }
    }

    private static final class Entry {
        final String method;
        final String[] pattern;
        final Route route;

        Entry(String method, String pattern, Route route) {
            this.method = method;
            this.pattern = pattern.split("/");
            this.route = route;
        }

        /** The path parameters when method and path match, else null. */
        Map<String, String> match(String method, List<String> path) {
            if (!this.method.equals(method) || pattern.length != path.size()) {
                return null;
            }
            Map<String, String> params = new HashMap<>();
            for (int i = 0; i < pattern.length; i++) {
                if (pattern[i].startsWith("{")) {
                    params.put(pattern[i].substring(1, pattern[i].length() - 1), path.get(i));
                } else if (!pattern[i].equals(path.get(i))) {
                    return null;
                }
            }
            return params;
        }
    }

    private final List<Entry> routes = new ArrayList<>();
    private final File dataDir;

    ServiceHandler(File dataDir) {
        this.dataDir = dataDir;
    }

    /** Adds a route; pattern segments in braces are parameters. Earlier routes win. */
    final void route(String method, String pattern, Route route) {
        routes.add(new Entry(method, pattern, route));
    }

    /** Answers a request whose path (after the service prefix) is given as segments. */
    final MockResponse handle(RecordedRequest request, List<String> path) {
        for (Entry entry : routes) {
            Map<String, String> params = entry.match(request.getMethod(), path);
            if (params != null) {
                try {
                    JsonElement body = entry.route.answer(new Request(
                            request.getRequestUrl(), params, request.getHeaders(), request.getBody().readUtf8()));
                    return body == null ? new MockResponse().setResponseCode(204) : response(200, body);
                } catch (Failure failure) {
                    return refuse(failure);
                } catch (RuntimeException e) {
                    return refuse(new Failure(500, String.valueOf(e)));
                }
            }
        }
        return refuse(new Failure(404, "No route " + request.getMethod() + " " + String.join("/", path)));
    }

    /** The answer to a refused request; services with another error format override it. */
    MockResponse refuse(Failure failure) {
        return error(failure.status, failure.getMessage());
    }

    /** An error answer whose body is only the message, as the queue service gives it. */
    static MockResponse message(int status, String message) {
        JsonObject body = new JsonObject();
        body.addProperty("message", message);
        return response(status, body);
    }

    static MockResponse response(int status, JsonElement body) {
        return new MockResponse()
                .setResponseCode(status)
                .setHeader("Content-Type", "application/json; charset=utf-8")
                .setBody(GSON.toJson(body));
    }

    /** An error answer: meta with the error, no data. */
    static MockResponse error(int status, String message) {
        JsonObject body = new JsonObject();
        body.add("meta", meta(status, reason(status), message, 0, 0, 0));
        body.add("data", JsonNull.INSTANCE);
        return response(status, body);
    }

    private static String reason(int status) {
        switch (status) {
            case 400: return "Bad Request";
            case 404: return "Not Found";
            default: return "Internal Server Error";
        }
    }

    static JsonObject meta(int status, String error, String message, int limit, int page, int totalItems) {
        JsonObject pagination = new JsonObject();
        pagination.addProperty("limit", limit);
        pagination.addProperty("page", page);
        pagination.addProperty("totalItems", totalItems);
        pagination.addProperty("totalPages", limit == 0 ? 0 : (totalItems + limit - 1) / limit);
        JsonObject meta = new JsonObject();
        meta.addProperty("error", error);
        meta.addProperty("message", message);
        meta.add("pagination", pagination);
        meta.addProperty("status", status);
        meta.addProperty("timestamp", Instant.now().toString());
        return meta;
    }

    static JsonObject envelope(JsonObject meta, JsonElement data) {
        JsonObject body = new JsonObject();
        body.add("meta", meta);
        body.add("data", data);
        return body;
    }

    /** Unpaged answer: a list counts its items, anything else counts as one. */
    static JsonObject ok(JsonElement data) {
        int count = data.isJsonArray() ? data.getAsJsonArray().size() : 1;
        return envelope(meta(200, null, "OK", count, 1, count), data);
    }

    /** Page of items chosen by the request's limit (default: all) and page (default: 1). */
    static JsonObject paged(Request request, JsonArray all) {
        JsonObject meta = pageMeta(request, all.size());
        return envelope(meta, slice(meta, all));
    }

    static JsonObject pageMeta(Request request, int total) {
        int limit = request.number("limit", Math.max(total, 1));
        int page = request.number("page", 1);
        return meta(200, null, "OK", limit, page, total);
    }

    /** The items of the page that meta describes. */
    static JsonArray slice(JsonObject meta, JsonArray all) {
        JsonObject pagination = meta.getAsJsonObject("pagination");
        int limit = pagination.get("limit").getAsInt();
        long from = (long) (pagination.get("page").getAsInt() - 1) * limit;
        JsonArray items = new JsonArray();
        for (long i = from; i < Math.min(all.size(), from + limit); i++) {
            items.add(all.get((int) i));
        }
        return items;
    }

    /** A data file of the data folder, parsed. */
    final JsonElement read(String name) {
        return read(dataDir, name);
    }

    static JsonElement read(File dataDir, String name) {
        File file = new File(dataDir, name);
        try {
            return JsonParser.parseString(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
        } catch (IOException | JsonParseException e) {
            throw new Failure(500, "Cannot read data file " + file + ": " + e.getMessage());
        }
    }

    /** Object of an array whose "id" is id, or a 404 naming what. */
    static JsonObject find(JsonArray items, String id, String what) {
        for (JsonElement item : items) {
            if (id.equals(string(item.getAsJsonObject(), "id"))) {
                return item.getAsJsonObject();
            }
        }
        throw new Failure(404, "No " + what + " with id " + id);
    }

    /** Copy of an object with only the named members. */
    static JsonObject pick(JsonObject source, String... names) {
        JsonObject copy = new JsonObject();
        for (String name : names) {
            copy.add(name, source.has(name) ? source.get(name) : JsonNull.INSTANCE);
        }
        return copy;
    }

    /** String value of a member (numbers as text), or null. */
    static String string(JsonObject object, String name) {
        JsonElement value = object == null ? null : object.get(name);
        return value == null || value.isJsonNull() ? null : value.getAsString();
    }

    /** Non-blank string member of a body, or a 400 naming it. */
    static String required(JsonObject body, String name) {
        String value = body != null && body.has(name) && body.get(name).isJsonPrimitive()
                ? body.get(name).getAsString().trim() : "";
        if (value.isEmpty()) {
            throw new Failure(400, name + " is required");
        }
        return value;
    }

    static boolean bool(JsonObject object, String name) {
        JsonElement value = object.get(name);
        return value != null && value.isJsonPrimitive() && value.getAsBoolean();
    }

    /** Object member, or null when absent or null. */
    static JsonObject object(JsonObject object, String name) {
        JsonElement value = object == null ? null : object.get(name);
        return value != null && value.isJsonObject() ? value.getAsJsonObject() : null;
    }

    /** Array member, or an empty array when absent or null. */
    static JsonArray array(JsonObject object, String name) {
        JsonElement value = object == null ? null : object.get(name);
        return value != null && value.isJsonArray() ? value.getAsJsonArray() : new JsonArray();
    }
}
