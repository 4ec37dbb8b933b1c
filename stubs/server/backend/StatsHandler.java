package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.List;

/**
 * The map's statistics server, served under /stats/: SDKStatLogger.php takes a form with the rows
 * (log, a JSON array), their hash, compress and sdk_timestamp, checks the hash as the app's
 * signing stand-in makes it (SHA-256 of the rows and the salt) and keeps the rows in memory.
 */
final class StatsHandler extends ServiceHandler {

    private final List<JsonObject> rows = new ArrayList<>();

    StatsHandler(File dataDir) {
        super(dataDir);
        route("POST", "SDKStatLogger.php", r -> {
            String log = r.form("log");
            if (log == null || !sha256(log + "<STATS_HASH_SALT>").equals(r.form("hash"))) {
                throw new Failure(403, "Unsigned statistics");
            }
            if (!"false".equals(r.form("compress")) || r.form("sdk_timestamp") == null) {
                throw new Failure(400, "compress=false and sdk_timestamp are required");
            }
            JsonArray received;
            try {
                received = JsonParser.parseString(log).getAsJsonArray();
            } catch (JsonParseException | IllegalStateException e) {
                throw new Failure(400, "log must be a JSON array");
            }
            synchronized (rows) {
                for (JsonElement row : received) {
                    rows.add(row.getAsJsonObject());
                }
            }
            JsonObject answer = new JsonObject();
            answer.addProperty("received", received.size());
            return answer;
        });
    }

    /** The rows received so far. */
    List<JsonObject> rows() {
        synchronized (rows) {
            return new ArrayList<>(rows);
        }
    }

    private static String sha256(String text) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("SHA-256").digest(text.getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
