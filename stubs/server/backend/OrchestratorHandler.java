package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.io.File;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ThreadLocalRandom;

import okhttp3.mockwebserver.MockResponse;

/**
 * The orchestrator (customers, authentication, bookmarks), served under /orchestrator/. Every
 * answer is HTTP 200 with an OrchestratorResponse {status, response, info, error {message,
 * details}} whose status is the outcome. Calls on customers/me need the access token of a
 * session in the Authorization header (401 otherwise). Log-in refusals follow what the app reads:
 * a wrong password is a 400 "Incorrect username or password", an unknown e-mail a 404, an e-mail
 * registered through another origin a 409 whose details list that origin.
 * The sign-up in steps (an e-mailed code) keeps pending registrations by e-mail. No mail leaves
 * this stand-in: what it would send (the sign-up code, the password reset key) goes to an
 * in-memory mailbox, last mail by address, and to its standard output.
 * A customer without origin holds a loyalty card made at the centre and no app account yet: its
 * e-mail is in use (409) with no origin to log in with, and it has no password until it chooses
 * one.
 */
final class OrchestratorHandler extends ServiceHandler {

    private static final String INCORRECT = "Incorrect username or password";
    private static final String[] PATCHABLE = {"firstName", "lastName", "companyName", "phone", "licensePlate",
            "optinPush", "optinLoyalty", "optinCommercial", "optinSMS"};
    private static final String[] SOCIAL = {"facebook", "google"};

    private final Customers customers;
    /** Sign-ups between step 1 and step 3, by e-mail (lower case). */
    private final Map<String, JsonObject> pending = new HashMap<>();
    /** The last mail sent to each address (lower case). */
    private final Map<String, String> mailbox = new HashMap<>();

    OrchestratorHandler(File dataDir, Customers customers) {
        super(dataDir);
        this.customers = customers;
        on("POST", "customers/me/bookmarks", this::createBookmark);
        on("DELETE", "customers/me/bookmarks/{sitecoreId}", this::deleteBookmark);
        on("GET", "companies", this::companies);
        on("PATCH", "customers/me", this::patch);
        on("POST", "customers/signup", r -> answer(201, customers.signIn(signUp(r.json(), true))));
        on("POST", "customers/signup/step1", this::step1);
        on("POST", "customers/signup/step2", this::step2);
        on("POST", "customers/signup/step3", this::step3);
        on("POST", "customers/signup/step1/resend-code", this::resendCode);
        on("DELETE", "customers/me", r -> {
            customers.remove(string(me(r), "customerId"));
            return answer(204, null);
        });
        on("POST", "customers/login", this::login);
        on("POST", "customers/password/forgot", this::forgotPassword);
        on("POST", "customers/me/password", this::changePassword);
        on("GET", "customers/email-check", this::checkEmail);
        on("POST", "customers/me/logout", r -> {
            me(r);
            customers.signOut(r.header("Authorization"));
            return answer(204, null);
        });
        on("POST", "customers/me/push-tokens", this::pushToken);
    }

    /** Routes run one at a time on the shared customers. */
    private void on(String method, String pattern, Route route) {
        route(method, pattern, r -> {
            synchronized (customers) {
                return route.answer(r);
            }
        });
    }

    static JsonObject answer(int status, JsonElement response) {
        JsonObject body = new JsonObject();
        body.addProperty("status", status);
        body.add("response", response == null ? JsonNull.INSTANCE : response);
        body.add("info", JsonNull.INSTANCE);
        body.add("error", JsonNull.INSTANCE);
        return body;
    }

    @Override
    MockResponse refuse(Failure failure) {
        JsonObject error = new JsonObject();
        error.addProperty("message", failure.getMessage());
        error.add("details", failure.details == null ? JsonNull.INSTANCE : failure.details);
        JsonObject body = answer(failure.status, null);
        body.add("error", error);
        return response(200, body);
    }

    private static JsonObject details(String code, String message) {
        JsonObject details = new JsonObject();
        details.addProperty("code", code);
        details.addProperty("message", message);
        return details;
    }

    /** The 409 of an e-mail in use: its details give the origin it was registered with. */
    private static Failure emailInUse(JsonObject customer) {
        JsonObject details = details("UsernameExistsException", "An account with the given email already exists.");
        JsonArray origins = new JsonArray();
        if (string(customer, "origin") != null) {
            origins.add(string(customer, "origin"));
        }
        details.add("origins", origins);
        return new Failure(409, "Email already used", details);
    }

    /** The customer of the request's access token. */
    private JsonObject me(Request request) {
        JsonObject customer = customers.holder(request.header("Authorization"));
        if (customer == null) {
            throw new Failure(401, "Access token missing, revoked or invalid",
                    details("NotAuthorizedException", "Invalid Access Token"));
        }
        return customer;
    }

    private String fidCenterId() {
        return string(object(read("configuration.json").getAsJsonObject(), "loyalty"), "fidCenterId");
    }

    private static boolean social(String origin) {
        for (String network : SOCIAL) {
            if (network.equals(origin)) {
                return true;
            }
        }
        return false;
    }

    private static void checkPassword(String password) {
        if (password.length() < 8) {
            throw new Failure(400, "Password does not conform to policy: minimum length 8",
                    details("InvalidPasswordException", "Password does not conform to policy"));
        }
    }

    // SIGN-UP

    /**
     * Checks a sign-up (UserAuthentication: centerId, email, origin, then password, or token for
     * a social origin) and, when store is set, stores the new customer.
     */
    private JsonObject signUp(JsonObject body, boolean store) {
        if (!required(body, "centerId").equals(fidCenterId())) {
            throw new Failure(400, "Unknown center " + string(body, "centerId"));
        }
        String email = required(body, "email").toLowerCase(Locale.ROOT);
        if (!email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
            throw new Failure(400, "email is not an e-mail address");
        }
        JsonObject known = customers.byEmail(email);
        if (known != null) {
            throw emailInUse(known);
        }
        String origin = string(body, "origin") == null ? "email" : string(body, "origin");
        String password = null;
        if (social(origin)) {
            required(body, "token");
        } else if ("email".equals(origin) || "site".equals(origin)) {
            password = required(body, "password");
            checkPassword(password);
        } else {
            throw new Failure(400, "Unknown origin " + origin);
        }
        JsonObject customer = new JsonObject();
        customer.addProperty("email", email);
        customer.addProperty("password", password);
        customer.addProperty("firstName", string(body, "firstName"));
        customer.addProperty("lastName", string(body, "lastName"));
        customer.add("companyName", JsonNull.INSTANCE);
        customer.addProperty("phone", string(body, "phone"));
        customer.addProperty("origin", origin);
        customer.addProperty("centerId", required(body, "centerId"));
        customer.addProperty("isVIP", false);
        customer.addProperty("isPremium", false);
        JsonObject premium = new JsonObject();
        premium.addProperty("scan", false);
        premium.addProperty("balance", 0);
        premium.addProperty("threshold", object(read("loyalty.json").getAsJsonObject(), "premium").get("threshold").getAsInt());
        customer.add("premium", premium);
        for (String optin : new String[]{"optinPush", "optinLoyalty", "optinCommercial", "optinSMS"}) {
            customer.addProperty(optin, bool(body, optin));
        }
        customer.add("fidBookmarks", new JsonArray());
        customer.add("lpe", JsonNull.INSTANCE);
        return store ? customers.add(customer) : customer;
    }

    /** Step 1: checks the sign-up, keeps it and "mails" a 6-digit code. */
    private JsonElement step1(Request request) {
        JsonObject body = request.json();
        signUp(body, false);
        JsonObject registration = new JsonObject();
        registration.add("signUp", body);
        pending.put(string(body, "email").trim().toLowerCase(Locale.ROOT), registration);
        sendCode(registration);
        JsonObject response = answer(200, null);
        response.add("info", step(2));
        return response;
    }

    private static JsonObject step(int number) {
        JsonObject info = new JsonObject();
        info.addProperty("currentRegistrationStep", number);
        return info;
    }

    private void sendCode(JsonObject registration) {
        String code = String.format("%06d", ThreadLocalRandom.current().nextInt(1_000_000));
        registration.addProperty("code", code);
        mail(string(object(registration, "signUp"), "email"), "Your sign-up code: " + code);
    }

    private void mail(String address, String text) {
        mailbox.put(address.trim().toLowerCase(Locale.ROOT), text);
        System.out.println("[orchestrator] mail to " + address + ": " + text);
    }

    /** The last mail sent to an address, or null. */
    String lastMail(String address) {
        synchronized (customers) {
            return mailbox.get(address.trim().toLowerCase(Locale.ROOT));
        }
    }

    private JsonObject pendingFor(JsonObject body) {
        JsonObject registration = pending.get(required(body, "email").toLowerCase(Locale.ROOT));
        if (registration == null) {
            throw new Failure(404, "No sign-up in progress for " + string(body, "email"));
        }
        return registration;
    }

    private JsonElement resendCode(Request request) {
        sendCode(pendingFor(request.json()));
        return answer(204, null);
    }

    /** Step 2: the code (email, code) gives the registration reference that step 3 takes. */
    private JsonElement step2(Request request) {
        JsonObject body = request.json();
        JsonObject registration = pendingFor(body);
        if (!required(body, "code").equals(string(registration, "code"))) {
            throw new Failure(400, "Invalid verification code provided, please try again.",
                    details("CodeMismatchException", "Invalid verification code provided, please try again."));
        }
        String reference = UUID.randomUUID().toString();
        registration.addProperty("registration", reference);
        JsonObject response = answer(200, null);
        JsonObject info = step(3);
        info.addProperty("registration", reference);
        response.add("info", info);
        return response;
    }

    /** Step 3: creates the customer of a confirmed registration, with the names of the body, and signs it in. */
    private JsonElement step3(Request request) {
        String reference = request.query("registration");
        JsonObject body = request.json();
        Iterator<JsonObject> registrations = pending.values().iterator();
        while (registrations.hasNext()) {
            JsonObject registration = registrations.next();
            if (reference != null && reference.equals(string(registration, "registration"))) {
                JsonObject signUp = object(registration, "signUp");
                for (String name : new String[]{"firstName", "lastName"}) {
                    if (string(body, name) != null) {
                        signUp.addProperty(name, string(body, name));
                    }
                }
                JsonObject customer = signUp(signUp, true);
                registrations.remove();
                return answer(201, customers.signIn(customer));
            }
        }
        throw new Failure(404, "Unknown registration " + reference);
    }

    // AUTHENTICATION

    /** Logs in with a refresh token, a social account or an e-mail and password. */
    private JsonElement login(Request request) {
        JsonObject body = request.json();
        if (bool(body, "refresh")) {
            JsonObject authentication = customers.refresh(string(body, "token"));
            if (authentication == null) {
                throw new Failure(401, "Invalid Refresh Token", details("NotAuthorizedException", "Invalid Refresh Token"));
            }
            return answer(200, authentication);
        }
        String origin = string(body, "origin") == null ? "email" : string(body, "origin");
        JsonObject customer = customers.byEmail(required(body, "email"));
        if (social(origin)) {
            required(body, "token");
        } else {
            required(body, "password");
        }
        if (customer == null) {
            throw new Failure(404, "User does not exist.", details("UserNotFoundException", "User does not exist."));
        }
        if (social(origin) != social(string(customer, "origin")) || social(origin) && !origin.equals(string(customer, "origin"))) {
            throw emailInUse(customer);
        }
        if (!social(origin) && !string(body, "password").equals(string(customer, "password"))) {
            throw new Failure(400, INCORRECT, details("NotAuthorizedException", INCORRECT));
        }
        return answer(200, customers.signIn(customer));
    }

    /**
     * Mails a password reset link for an e-mail account or a card holder (User: email); social
     * accounts have no password.
     */
    private JsonElement forgotPassword(Request request) {
        JsonObject customer = customers.byEmail(required(request.json(), "email"));
        if (customer == null) {
            throw new Failure(404, "User does not exist.", details("UserNotFoundException", "User does not exist."));
        }
        if (social(string(customer, "origin"))) {
            throw emailInUse(customer);
        }
        mail(string(customer, "email"), "Choose a new password with this reset key: " + UUID.randomUUID());
        return answer(204, null);
    }

    /** Changes the password (UserChangePassword: oldPassword, newPassword). */
    private JsonElement changePassword(Request request) {
        JsonObject customer = me(request);
        JsonObject body = request.json();
        if (!required(body, "oldPassword").equals(string(customer, "password"))) {
            throw new Failure(400, INCORRECT, details("NotAuthorizedException", INCORRECT));
        }
        String password = required(body, "newPassword");
        checkPassword(password);
        customer.addProperty("password", password);
        return answer(204, null);
    }

    private JsonElement checkEmail(Request request) {
        String email = request.query("email");
        if (email == null) {
            throw new Failure(400, "email is required");
        }
        if (!fidCenterId().equals(request.query("centerId"))) {
            throw new Failure(400, "Unknown center " + request.query("centerId"));
        }
        JsonObject customer = customers.byEmail(email);
        if (customer != null) {
            throw emailInUse(customer);
        }
        return answer(200, null);
    }

    // PROFILE

    /** Applies the patchable members that the body (a User) gives, and returns the customer. */
    private JsonElement patch(Request request) {
        JsonObject customer = me(request);
        JsonObject body = request.json();
        for (String name : PATCHABLE) {
            JsonElement value = body.get(name);
            if (value != null && !value.isJsonNull()) {
                if (!value.isJsonPrimitive() || name.startsWith("optin") != value.getAsJsonPrimitive().isBoolean()) {
                    throw new Failure(400, name + " has the wrong type");
                }
                customer.add(name, value);
            }
        }
        return answer(200, Customers.view(customer));
    }

    /** Stores the push token of a device (PushTokenRequest) and the customer's push opt-in. */
    private JsonElement pushToken(Request request) {
        JsonObject customer = me(request);
        JsonObject body = request.json();
        String token = required(body, "token");
        required(body, "platform");
        JsonObject tokens = object(customer, "pushTokens");
        if (tokens == null) {
            tokens = new JsonObject();
            customer.add("pushTokens", tokens);
        }
        tokens.add(token, pick(body, "platform", "language", "optinPush"));
        customer.addProperty("optinPush", bool(body, "optinPush"));
        return answer(204, null);
    }

    // BOOKMARKS

    private JsonElement createBookmark(Request request) {
        JsonObject customer = me(request);
        JsonObject body = request.json();
        String sitecoreId = required(body, "sitecoreId");
        required(body, "type");
        JsonArray bookmarks = customer.getAsJsonArray("fidBookmarks");
        for (JsonElement bookmark : bookmarks) {
            if (sitecoreId.equals(string(bookmark.getAsJsonObject(), "sitecoreId"))) {
                throw new Failure(409, "Already bookmarked: " + sitecoreId);
            }
        }
        JsonObject bookmark = pick(body, "type", "sitecoreId", "genericName");
        bookmarks.add(bookmark);
        return answer(201, bookmark);
    }

    private JsonElement deleteBookmark(Request request) {
        JsonObject customer = me(request);
        String sitecoreId = request.param("sitecoreId");
        Iterator<JsonElement> bookmarks = customer.getAsJsonArray("fidBookmarks").iterator();
        while (bookmarks.hasNext()) {
            if (sitecoreId.equals(string(bookmarks.next().getAsJsonObject(), "sitecoreId"))) {
                bookmarks.remove();
                return answer(204, null);
            }
        }
        throw new Failure(404, "No bookmark " + sitecoreId);
    }

    // COMPANIES

    private JsonElement companies(Request request) {
        String centerId = request.query("centerId");
        if (centerId == null) {
            throw new Failure(400, "centerId is required");
        }
        JsonArray list = new JsonArray();
        for (JsonElement company : read("companies.json").getAsJsonArray()) {
            if (centerId.equals(string(company.getAsJsonObject(), "centerId"))) {
                list.add(company);
            }
        }
        return answer(200, list);
    }
}
