package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.File;
import java.time.Instant;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

/**
 * The content ("proxy") API of ApiEndpoint, served under /proxy/. Each data file holds the
 * payload of one model (the "data" of its envelope); what follows from other files is computed
 * here: list items are projections of the detail records, a retailer's type is the type of its
 * categories, category item lists and counts, a retailer's offers and related retailers, the map
 * links, the news and movie carousels. The "custom" (personalised) picks are the items flagged
 * custom in home_offers.json and top_brands.json. Films are shown every day, so showtimes are
 * given today's date.
 */
final class ProxyHandler extends ServiceHandler {

    private static final String[] RETAILER_ITEM = {"content", "externalId", "genericName", "id", "level", "logo",
            "name", "nbOffersForAll", "nbOffersForRegularCustomers", "nbOffersForWorkerCustomers", "newStore", "zone",
            "typeName", "schedules", "locations", "waitWhileId"};
    private static final String[] NEWS_ITEM = {"content", "eligibility", "genericName", "id", "title", "typeName",
            "validity", "visual"};
    private static final String[] MOVIE_ITEM = {"id", "filmId", "title", "genericName", "directors", "category",
            "releaseDate", "releaseYear", "version", "visual", "newMovie", "avantPremiere", "schedules"};
    private static final String[] SERVICE_ITEM = {"category", "content", "genericName", "id", "title", "vip",
            "visualOff", "visualOn", "level", "zone", "locations"};
    private static final long TOKEN_SECONDS = 3600;

    /** POST customer/use bodies, in arrival order. */
    private final List<JsonObject> uses = new ArrayList<>();
    /** Booking tokens by customer id and company id. */
    private final Map<String, JsonObject> bookingTokens = new LinkedHashMap<>();

    ProxyHandler(File dataDir) {
        super(dataDir);
        route("POST", "customer/use", this::customerUse);
        route("POST", "customer/bookingbugToken", this::bookingToken);
        route("GET", "apps/configuration", r -> ok(read("configuration.json")));
        route("GET", "apps/faq", r -> ok(read("faq.json")));
        route("GET", "apps/home", r -> ok(read("home.json")));
        route("GET", "apps/home/carousels/movies", r -> ok(homeMovies()));
        route("GET", "apps/home/carousels/news", r -> ok(homeNews()));
        route("GET", "apps/home/carousels/offers", r -> ok(homeOffers()));
        route("GET", "apps/home/carousels/brands", r -> ok(read("top_brands.json")));
        route("GET", "apps/home/schedules", r -> ok(read("schedules.json")));
        route("GET", "apps/lexical", this::lexical);
        route("GET", "apps/loyalty", r -> ok(read("loyalty.json")));
        route("GET", "apps/locations", r -> ok(mapPlaces()));
        route("GET", "apps/movies", this::movies);
        route("GET", "apps/movies/cinema", r -> ok(read("theater.json")));
        route("GET", "apps/movies/{movieId}", r -> ok(movie(find(array("movies.json"), r.param("movieId"), "movie"))));
        route("GET", "apps/news", this::news);
        route("GET", "apps/news/categories", r -> ok(newsCategories()));
        route("GET", "apps/news/{newsId}", r -> ok(newsDetail(r.param("newsId"))));
        route("GET", "apps/notices", r -> ok(notice()));
        route("GET", "apps/offers/full", this::offers);
        route("GET", "apps/offers/{offerId}", r -> ok(find(array("offers.json"), r.param("offerId"), "offer")));
        route("GET", "apps/parking", r -> ok(read("parking.json")));
        route("GET", "apps/retailers", this::retailers);
        route("GET", "apps/retailers/full", this::retailersFull);
        route("GET", "apps/retailers/categories", this::retailerCategories);
        route("GET", "apps/retailers/{retailerId}", r -> ok(retailerDetail(r.param("retailerId"))));
        route("GET", "apps/retailers/{retailerId}/related",
                r -> ok(retailerDetail(r.param("retailerId")).get("relatedStores")));
        route("GET", "apps/services", this::services);
        route("GET", "apps/services/categories", r -> paged(r, serviceCategories()));
        route("GET", "apps/services/{serviceId}", r -> ok(find(array("services.json"), r.param("serviceId"), "service")));
        route("GET", "apps/smartart", r -> ok(smartArt()));
    }

    private JsonArray array(String file) {
        return read(file).getAsJsonArray();
    }

    private String centerId() {
        return string(object(read("configuration.json").getAsJsonObject(), "details"), "centerId");
    }

    // POSTS

    /** Records a CustomerUse; the meta counts the uses recorded for that device. */
    private JsonElement customerUse(Request request) {
        JsonObject body = request.json();
        String aaid = required(body, "aaid");
        if (!body.has("inside") || !body.get("inside").isJsonPrimitive() || !body.getAsJsonPrimitive("inside").isBoolean()) {
            throw new Failure(400, "inside must be true or false");
        }
        checkCenter(required(body, "center"));
        int count = 0;
        synchronized (uses) {
            body.addProperty("receivedAt", Instant.now().toString());
            uses.add(body);
            for (JsonObject use : uses) {
                if (aaid.equals(string(use, "aaid"))) {
                    count++;
                }
            }
        }
        return meta(200, null, "Use recorded", count, 1, count);
    }

    /**
     * Gives a customer a booking token for a company (by default the one of the centre's bookable
     * events), the same one while it is valid.
     */
    private JsonElement bookingToken(Request request) {
        JsonObject body = request.json();
        checkCenter(required(body, "center"));
        String customerId = required(body, "customerId");
        required(body, "firstName");
        required(body, "lastName");
        if (!required(body, "email").matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
            throw new Failure(400, "email is not an e-mail address");
        }
        String companyId = string(body, "companyId");
        if (companyId == null || companyId.isEmpty()) {
            for (JsonElement news : array("news.json")) {
                companyId = string(object(news.getAsJsonObject(), "bookingBug"), "companyId");
                if (companyId != null) {
                    break;
                }
            }
        }
        int company;
        try {
            company = Integer.parseInt(companyId);
        } catch (NumberFormatException e) {
            throw new Failure(400, "Unknown booking company " + companyId);
        }
        synchronized (bookingTokens) {
            String key = customerId + "/" + company;
            JsonObject token = bookingTokens.get(key);
            if (token == null || Instant.parse(string(token, "expiration")).isBefore(Instant.now())) {
                token = new JsonObject();
                token.addProperty("token", UUID.randomUUID().toString());
                token.addProperty("companyId", company);
                token.addProperty("expiration", Instant.now().plusSeconds(TOKEN_SECONDS).toString());
                bookingTokens.put(key, token);
            }
            return ok(token.deepCopy());
        }
    }

    private void checkCenter(String center) {
        if (!center.equals(centerId())) {
            throw new Failure(400, "Unknown center " + center);
        }
    }

    // HOME

    private JsonObject carousels() {
        return object(read("home.json").getAsJsonObject(), "carousels");
    }

    private static int max(JsonObject carousels, String flag, String max) {
        return bool(carousels, flag) ? carousels.get(max).getAsInt() : 0;
    }

    private JsonArray homeMovies() {
        List<JsonObject> movies = objects(array("movies.json"));
        movies.sort(Comparator.comparing(m -> !bool(m, "newMovie")));
        JsonArray items = new JsonArray();
        for (JsonObject movie : movies.subList(0, Math.min(movies.size(), max(carousels(), "hasCinema", "maxMovies")))) {
            items.add(movie(movie));
        }
        return items;
    }

    private JsonArray homeNews() {
        JsonArray news = array("news.json");
        JsonArray items = new JsonArray();
        for (int i = 0; i < Math.min(news.size(), max(carousels(), "hasNews", "maxNews")); i++) {
            items.add(newsItem(news.get(i).getAsJsonObject()));
        }
        return items;
    }

    private JsonObject homeOffers() {
        JsonObject offers = read("home_offers.json").getAsJsonObject();
        JsonArray all = array(offers, "items");
        JsonArray items = new JsonArray();
        for (int i = 0; i < Math.min(all.size(), max(carousels(), "hasOffers", "maxOffers")); i++) {
            items.add(all.get(i));
        }
        offers.add("items", items);
        return offers;
    }

    /** Ids of the items flagged custom in a carousel file. */
    private Set<String> customPicks(String file) {
        Set<String> ids = new HashSet<>();
        for (JsonElement item : array(read(file).getAsJsonObject(), "items")) {
            if (bool(item.getAsJsonObject(), "custom")) {
                ids.add(string(item.getAsJsonObject(), "id"));
            }
        }
        return ids;
    }

    // LEXICAL

    private JsonElement lexical(Request request) {
        JsonObject all = read("lexical.json").getAsJsonObject();
        JsonArray keys = new JsonArray();
        for (String key : all.keySet()) {
            keys.add(key);
        }
        JsonObject meta = pageMeta(request, keys.size());
        JsonObject data = new JsonObject();
        for (JsonElement key : slice(meta, keys)) {
            data.add(key.getAsString(), all.get(key.getAsString()));
        }
        return envelope(meta, data);
    }

    // MAP

    /** The map's places with a link for every location of a retailer, service, cinema or artwork. */
    private JsonObject mapPlaces() {
        JsonArray links = new JsonArray();
        for (JsonObject retailer : objects(array("retailers.json"))) {
            addLinks(links, retailer, typeOf(retailer));
        }
        for (JsonObject service : objects(array("services.json"))) {
            addLinks(links, service, "service");
        }
        addLinks(links, read("theater.json").getAsJsonObject(), "cinema");
        for (JsonObject artwork : objects(array("smartart.json"))) {
            addLinks(links, artwork, "smartArt");
        }
        JsonObject places = read("locations.json").getAsJsonObject();
        places.add("links", links);
        return places;
    }

    private static void addLinks(JsonArray links, JsonObject item, String type) {
        for (JsonElement location : array(item, "locations")) {
            JsonObject link = new JsonObject();
            link.addProperty("id", string(item, "id"));
            link.addProperty("location", location.getAsString());
            link.addProperty("type", type);
            links.add(link);
        }
    }

    // MOVIES

    private JsonElement movies(Request request) {
        String released = request.query("released");
        JsonArray items = new JsonArray();
        for (JsonObject movie : objects(array("movies.json"))) {
            boolean isNew = bool(movie, "newMovie");
            if ("new".equalsIgnoreCase(released) && !isNew || "old".equalsIgnoreCase(released) && isNew) {
                continue;
            }
            items.add(pick(movie(movie), MOVIE_ITEM));
        }
        return paged(request, items);
    }

    /** A film record with its showtimes moved to today. */
    private static JsonObject movie(JsonObject record) {
        JsonObject movie = record.deepCopy();
        JsonArray schedules = new JsonArray();
        String today = LocalDate.now().toString();
        for (JsonElement schedule : array(record, "schedules")) {
            schedules.add(today + schedule.getAsString().substring(today.length()));
        }
        movie.add("schedules", schedules);
        return movie;
    }

    // NEWS

    private JsonElement news(Request request) {
        String categoryId = request.query("categoryId");
        String storeId = request.query("storeId");
        Set<String> ids = request.ids("ids");
        JsonArray items = new JsonArray();
        for (JsonObject news : objects(array("news.json"))) {
            if ((categoryId == null || categoryId.equals(string(object(news, "category"), "id")))
                    && (storeId == null || storeId.equals(string(object(news, "store"), "id")))
                    && (ids == null || ids.contains(string(news, "id")))) {
                items.add(newsItem(news));
            }
        }
        return paged(request, items);
    }

    private static JsonObject newsItem(JsonObject news) {
        JsonObject item = news.deepCopy();
        item.addProperty("typeName", string(object(news, "category"), "name"));
        return pick(item, NEWS_ITEM);
    }

    /** The categories that news use, with their number of news. */
    private JsonArray newsCategories() {
        Map<String, JsonObject> categories = new LinkedHashMap<>();
        for (JsonObject news : objects(array("news.json"))) {
            JsonObject category = object(news, "category");
            JsonObject entry = categories.computeIfAbsent(string(category, "id"), id -> {
                JsonObject generic = pick(category, "genericName", "id", "name", "nbItems", "code", "parentId", "type");
                generic.addProperty("id", id);
                generic.addProperty("nbItems", 0);
                return generic;
            });
            entry.addProperty("nbItems", entry.get("nbItems").getAsInt() + 1);
        }
        JsonArray list = new JsonArray();
        categories.values().forEach(list::add);
        return list;
    }

    private JsonObject newsDetail(String id) {
        JsonObject news = find(array("news.json"), id, "news").deepCopy();
        JsonObject category = object(news, "category");
        for (JsonElement counted : newsCategories()) {
            if (string(counted.getAsJsonObject(), "id").equals(string(category, "id"))) {
                category.add("nbItems", counted.getAsJsonObject().get("nbItems"));
            }
        }
        return news;
    }

    // NOTICES

    /** The current notice, an emergency before any other. */
    private JsonObject notice() {
        JsonObject current = null;
        for (JsonObject notice : objects(array("notices.json"))) {
            if (Instant.parse(string(notice, "expiredAt")).isAfter(Instant.now())
                    && (current == null || "emergency".equals(string(notice, "type")) && !"emergency".equals(string(current, "type")))) {
                current = notice;
            }
        }
        if (current == null) {
            throw new Failure(404, "No current notice");
        }
        return current;
    }

    // OFFERS

    /** Offers grouped by commercial operation, with the categories of their stores. */
    private JsonElement offers(Request request) {
        Set<String> ids = request.ids("ids");
        String storeId = request.query("storeId");
        Set<String> picks = request.flag("custom") ? customPicks("home_offers.json") : null;
        Map<String, JsonObject> operations = new LinkedHashMap<>();
        Map<String, JsonObject> categories = new LinkedHashMap<>();
        int count = 0;
        for (JsonObject offer : objects(array("offers.json"))) {
            String id = string(offer, "id");
            JsonObject store = object(offer, "store");
            if (ids != null && !ids.contains(id) || storeId != null && !storeId.equals(string(store, "id"))
                    || picks != null && !picks.contains(id)) {
                continue;
            }
            count++;
            JsonObject operation = object(offer, "commercialOperation");
            operations.computeIfAbsent(string(operation, "id"), key -> {
                JsonObject group = pick(operation, "id", "name", "genericName", "urlIcon");
                group.add("items", new JsonArray());
                return group;
            }).getAsJsonArray("items").add(offer);
            for (JsonObject category : objects(array(store, "categories"))) {
                categories.computeIfAbsent(string(category, "id"), key -> {
                    JsonObject entry = pick(category, "genericName", "id", "items", "name", "parentId", "type");
                    entry.add("items", new JsonArray());
                    if (string(category, "parentId") != null) {
                        entry.addProperty("parentId", string(category, "parentId"));
                    }
                    return entry;
                }).getAsJsonArray("items").add(id);
            }
        }
        JsonObject data = new JsonObject();
        data.add("categories", values(categories));
        data.add("items", values(operations));
        return envelope(meta(200, null, "OK", count, 1, count), data);
    }

    // RETAILERS

    private static String typeOf(JsonObject retailer) {
        JsonArray categories = array(retailer, "categories");
        return categories.size() == 0 ? null : string(categories.get(0).getAsJsonObject(), "type");
    }

    private static boolean hasCategory(JsonObject retailer, String categoryId) {
        for (String list : new String[]{"categories", "subCategories"}) {
            for (JsonObject category : objects(array(retailer, list))) {
                if (categoryId.equals(string(category, "id"))) {
                    return true;
                }
            }
        }
        return false;
    }

    /** Retailers of a type (any when null), sorted by name. */
    private List<JsonObject> retailersOfType(String type) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject retailer : objects(array("retailers.json"))) {
            if (type == null || type.equalsIgnoreCase(typeOf(retailer))) {
                list.add(retailer);
            }
        }
        list.sort(Comparator.comparing(r -> string(r, "name").toLowerCase(Locale.ROOT)));
        return list;
    }

    private JsonElement retailers(Request request) {
        String categoryId = request.query("mainCategoryId");
        String filter = request.query("filter");
        Set<String> ids = request.ids("ids");
        boolean onlyNew = request.flag("onlyNew");
        Set<String> picks = request.flag("custom") ? customPicks("top_brands.json") : null;
        JsonArray offers = array("offers.json");
        JsonArray items = new JsonArray();
        for (JsonObject retailer : retailersOfType(request.query("type"))) {
            if ((categoryId == null || hasCategory(retailer, categoryId))
                    && (filter == null || matches(retailer, filter))
                    && (ids == null || ids.contains(string(retailer, "id")))
                    && (!onlyNew || bool(retailer, "newStore"))
                    && (picks == null || picks.contains(string(retailer, "id")))) {
                items.add(retailerItem(retailer, offers));
            }
        }
        return paged(request, items);
    }

    private static boolean matches(JsonObject retailer, String filter) {
        String text = filter.toLowerCase(Locale.ROOT);
        return string(retailer, "name").toLowerCase(Locale.ROOT).contains(text)
                || string(retailer, "genericName").toLowerCase(Locale.ROOT).contains(text);
    }

    /** The list item (CenterRetailer) of a retailer record. */
    private static JsonObject retailerItem(JsonObject retailer, JsonArray offers) {
        JsonObject item = retailer.deepCopy();
        item.addProperty("typeName", typeOf(retailer));
        item.addProperty("nbOffersForAll", offerIds(retailer, offers, "all").size());
        item.addProperty("nbOffersForRegularCustomers", offerIds(retailer, offers, "loyalty").size());
        item.addProperty("nbOffersForWorkerCustomers", offerIds(retailer, offers, "worker").size());
        return pick(item, RETAILER_ITEM);
    }

    /** Ids of a retailer's offers whose eligibility has the given generic name. */
    private static JsonArray offerIds(JsonObject retailer, JsonArray offers, String eligibility) {
        JsonArray ids = new JsonArray();
        for (JsonObject offer : objects(offers)) {
            if (string(retailer, "id").equals(string(object(offer, "store"), "id"))
                    && eligibility.equals(string(object(offer, "eligibility"), "genericName"))) {
                ids.add(string(offer, "id"));
            }
        }
        return ids;
    }

    /** The categories (or subcategories) of some retailers, each with the ids of its retailers. */
    private static JsonArray categoriesOf(List<JsonObject> retailers, String list) {
        Map<String, JsonObject> categories = new LinkedHashMap<>();
        for (JsonObject retailer : retailers) {
            for (JsonObject category : objects(array(retailer, list))) {
                categories.computeIfAbsent(string(category, "id"), id -> withItems(category, retailers));
            }
        }
        List<JsonObject> sorted = new ArrayList<>(categories.values());
        sorted.sort(Comparator.comparing(c -> string(c, "name").toLowerCase(Locale.ROOT)));
        JsonArray array = new JsonArray();
        sorted.forEach(array::add);
        return array;
    }

    private static JsonObject withItems(JsonObject category, List<JsonObject> retailers) {
        JsonObject copy = pick(category, "id", "name", "genericName", "type", "nbItems", "items", "parentId");
        JsonArray items = new JsonArray();
        for (JsonObject retailer : retailers) {
            if (hasCategory(retailer, string(category, "id"))) {
                items.add(string(retailer, "id"));
            }
        }
        copy.addProperty("nbItems", items.size());
        copy.add("items", items);
        return copy;
    }

    private JsonElement retailersFull(Request request) {
        List<JsonObject> retailers = retailersOfType(request.query("type"));
        JsonArray offers = array("offers.json");
        JsonArray items = new JsonArray();
        for (JsonObject retailer : retailers) {
            items.add(retailerItem(retailer, offers));
        }
        JsonObject meta = pageMeta(request, items.size());
        JsonObject data = new JsonObject();
        data.add("categories", categoriesOf(retailers, "categories"));
        data.add("subCategories", categoriesOf(retailers, "subCategories"));
        data.add("items", slice(meta, items));
        return envelope(meta, data);
    }

    /** Main categories of a type, or the category (main or sub) with the given id. */
    private JsonElement retailerCategories(Request request) {
        String id = request.query("id");
        List<JsonObject> retailers = retailersOfType(request.query("type"));
        JsonArray result = new JsonArray();
        for (String list : id == null ? new String[]{"categories"} : new String[]{"categories", "subCategories"}) {
            for (JsonObject category : objects(categoriesOf(retailers, list))) {
                if (id == null || id.equals(string(category, "id"))) {
                    result.add(category);
                }
            }
        }
        return paged(request, result);
    }

    /**
     * A retailer record with its offers by eligibility, its categories' items, and as related
     * retailers those of the same type that share one of its main categories.
     */
    private JsonObject retailerDetail(String id) {
        JsonObject retailer = find(array("retailers.json"), id, "retailer").deepCopy();
        JsonArray offers = array("offers.json");
        List<JsonObject> sameType = retailersOfType(typeOf(retailer));
        retailer.add("offersForAll", offerIds(retailer, offers, "all"));
        retailer.add("offersForRegularCustomers", offerIds(retailer, offers, "loyalty"));
        retailer.add("offersForWorkerCustomers", offerIds(retailer, offers, "worker"));
        for (String list : new String[]{"categories", "subCategories"}) {
            JsonArray categories = new JsonArray();
            for (JsonObject category : objects(array(retailer, list))) {
                categories.add(withItems(category, sameType));
            }
            retailer.add(list, categories);
        }
        Set<String> picks = customPicks("top_brands.json");
        JsonArray related = new JsonArray();
        for (JsonObject other : sameType) {
            if (id.equals(string(other, "id"))) {
                continue;
            }
            for (JsonObject category : objects(array(retailer, "categories"))) {
                if (hasCategory(other, string(category, "id"))) {
                    JsonObject item = pick(other, "id", "genericName", "name", "logo", "newStore", "custom");
                    item.addProperty("custom", picks.contains(string(other, "id")));
                    related.add(item);
                    break;
                }
            }
        }
        retailer.add("relatedStores", related);
        return retailer;
    }

    // SERVICES

    private JsonElement services(Request request) {
        String categoryId = request.query("categoryId");
        Set<String> ids = request.ids("ids");
        JsonArray items = new JsonArray();
        for (JsonObject service : objects(array("services.json"))) {
            if ((categoryId == null || categoryId.equals(string(object(service, "category"), "id")))
                    && (ids == null || ids.contains(string(service, "id")))) {
                items.add(pick(service, SERVICE_ITEM));
            }
        }
        return paged(request, items);
    }

    /** The categories that services use, by code, with their services' ids. */
    private JsonArray serviceCategories() {
        Map<String, JsonObject> categories = new LinkedHashMap<>();
        for (JsonObject service : objects(array("services.json"))) {
            JsonObject category = object(service, "category");
            categories.computeIfAbsent(string(category, "id"), id -> {
                JsonObject entry = pick(category, "id", "code", "genericName", "name", "vip", "items", "nbItems");
                entry.add("items", new JsonArray());
                return entry;
            }).getAsJsonArray("items").add(string(service, "id"));
        }
        List<JsonObject> sorted = new ArrayList<>(categories.values());
        sorted.sort(Comparator.comparing(c -> c.get("code").getAsInt()));
        JsonArray list = new JsonArray();
        for (JsonObject category : sorted) {
            category.addProperty("nbItems", String.valueOf(category.getAsJsonArray("items").size()));
            list.add(category);
        }
        return list;
    }

    // SMART ART

    private JsonArray smartArt() {
        List<JsonObject> artworks = objects(array("smartart.json"));
        artworks.sort(Comparator.comparing(a -> a.get("order").getAsInt()));
        JsonArray list = new JsonArray();
        artworks.forEach(list::add);
        return list;
    }

    // HELPERS

    private static List<JsonObject> objects(JsonArray array) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement element : array) {
            list.add(element.getAsJsonObject());
        }
        return list;
    }

    private static JsonArray values(Map<String, JsonObject> map) {
        JsonArray array = new JsonArray();
        map.values().forEach(array::add);
        return array;
    }
}
