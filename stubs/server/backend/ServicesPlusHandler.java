package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.File;

/**
 * The services space pages, served under /servicesplus/ (paths of the proxy API, answers without
 * its envelope). A space's id is the centre's id. services_space.json holds each space's area
 * (phone, place, actions); services_plus.json its Services Plus page, whose modules name services
 * of services.json and get their tiles from them.
 */
final class ServicesPlusHandler extends ServiceHandler {

    ServicesPlusHandler(File dataDir) {
        super(dataDir);
        route("GET", "apps/services-space/{spaceId}",
                r -> find(read("services_space.json").getAsJsonArray(), r.param("spaceId"), "services space"));
        route("GET", "apps/services-plus/{spaceId}", r -> servicesPlus(r.param("spaceId")));
    }

    private JsonObject servicesPlus(String spaceId) {
        JsonObject page = find(read("services_plus.json").getAsJsonArray(), spaceId, "services plus page").deepCopy();
        JsonArray services = read("services.json").getAsJsonArray();
        for (JsonElement module : array(page, "modules")) {
            JsonArray tiles = new JsonArray();
            for (JsonElement serviceId : array(module.getAsJsonObject(), "services")) {
                JsonObject service = find(services, serviceId.getAsString(), "service");
                JsonObject tile = pick(service, "id", "genericName", "title", "content", "visualOn");
                tiles.add(tile);
            }
            module.getAsJsonObject().remove("services");
            module.getAsJsonObject().add("tiles", tiles);
        }
        return page;
    }
}
