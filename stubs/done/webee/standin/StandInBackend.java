/*
 * Stand-in for the app's servers, which cannot be had: the hotel API behind DoneService, the
 * settings host of AppSettingsService, the BookIt host of BookItService, and the hosts some jobs
 * call directly (pre-signed uploads and their public files, the push-open log, matches.json, the
 * payment pages of card orders and dues). One JDK HttpServer on loopback; state in memory, seeded
 * from seed.json. For tests.
 */
package done.webee.standin;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.Instant;
import java.time.LocalDate;
import java.time.YearMonth;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class StandInBackend {

    private static final Gson GSON = new Gson();
    private static final DateTimeFormatter TS = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'").withZone(ZoneOffset.UTC);
    private static final Pattern REL_DATE = Pattern.compile("@(day|ts|unix)([+-]\\d+)");
    private static final Pattern WORD = Pattern.compile("\\p{L}+");

    private final HttpServer server;
    private final String base;
    private final JsonObject state;
    private final List<Route> routes = new ArrayList<>();
    private final Map<String, Integer> failures = new HashMap<>();
    /** The payment page is a billing service: it answers unpaid unless a test's own call accepts payments. */
    private boolean paymentsAccepted;
    private final Map<String, String> presigned = new HashMap<>();
    private final Map<String, byte[]> files = new HashMap<>();
    private final Map<String, String> fileTypes = new HashMap<>();
    private final List<JsonObject> emails = new ArrayList<>();
    private final List<JsonObject> pushLogs = new ArrayList<>();
    private final List<String> calls = new ArrayList<>();
    private final java.util.Set<String> bookItTokens = new java.util.HashSet<>();
    private long seq = 5000;

    private interface Handler { Object on(Req r) throws IOException; }

    private static final class Route {
        final String method; final String[] path; final boolean keyed; final Handler handler;
        Route(String method, String path, boolean keyed, Handler handler) {
            this.method = method; this.path = path.split("/"); this.keyed = keyed; this.handler = handler;
        }
    }

    private static final class Fail extends RuntimeException {
        final int code;
        Fail(int code, String message) { super(message); this.code = code; }
    }

    private static final class Raw {
        final int code; final String type; final byte[] body; final String location;
        Raw(int code, String type, byte[] body, String location) { this.code = code; this.type = type; this.body = body; this.location = location; }
    }

    private static final class Req {
        final HttpExchange x; final byte[] body;
        final Map<String, String> q = new HashMap<>(), p = new HashMap<>();
        Req(HttpExchange x, byte[] body) { this.x = x; this.body = body; }
        String q(String k) { String v = q.get(k); return v == null || v.isEmpty() ? null : v; }
        String need(String k) { String v = q(k); if (v == null) throw new Fail(400, k + " is required"); return v; }
        String p(String k) { return p.get(k); }
        String header(String k) { return x.getRequestHeaders().getFirst(k); }
        JsonElement json() {
            try { return JsonParser.parseString(new String(body, StandardCharsets.UTF_8)); }
            catch (RuntimeException e) { throw new Fail(400, "malformed JSON"); }
        }
        JsonObject obj() {
            JsonElement e = json();
            if (!e.isJsonObject()) throw new Fail(400, "a JSON object is required");
            return e.getAsJsonObject();
        }
    }

    private StandInBackend(JsonObject seed) throws IOException {
        InetAddress loopback = InetAddress.getLoopbackAddress();
        server = HttpServer.create(new InetSocketAddress(loopback, 0), 0);
        base = "http://" + loopback.getHostAddress() + ":" + server.getAddress().getPort();
        state = resolve(seed).getAsJsonObject();
        config().addProperty("base_api_url", base);
        for (Map.Entry<String, JsonElement> f : obj(state, "files").entrySet()) {
            JsonObject o = f.getValue().getAsJsonObject();
            files.put(f.getKey(), o.has("b64") ? Base64.getDecoder().decode(str(o, "b64")) : str(o, "text").getBytes(StandardCharsets.UTF_8));
            fileTypes.put(f.getKey(), str(o, "type"));
        }
        for (JsonElement e : table("requests")) attachService(e.getAsJsonObject());
        routes();
        server.createContext("/", this::handle);
        server.start();
    }

    /** Starts a server seeded from seed.json (class path, else stubs/done/webee/standin/seed.json). */
    public static StandInBackend start() {
        try (InputStream in = openSeed(); Reader r = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            return new StandInBackend(JsonParser.parseReader(r).getAsJsonObject());
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private static InputStream openSeed() throws IOException {
        InputStream in = StandInBackend.class.getResourceAsStream("seed.json");
        if (in != null) return in;
        Path p = Paths.get(System.getProperty("user.dir"), "stubs", "done", "webee", "standin", "seed.json");
        return Files.newInputStream(p);
    }

    public void stop() { server.stop(0); }

    /** Base URL of this server, e.g. http://127.0.0.1:PORT (no trailing slash); also the config's base_api_url. */
    public String url() { return base; }

    /** Base URL for the BookIt host (BookItService's paths live under it). */
    public String bookItUrl() { return base + "/bookit/"; }

    /** URL a push payload can carry as its log url; posts to it are kept in pushLogs(). */
    public String pushLogUrl() { return base + "/guest-log"; }

    /** The live settings config that app-settings answers with (base_api_url = url()). */
    public synchronized JsonObject config() { return obj(state, "config"); }

    public synchronized String apiKey() { return str(config(), "api_key"); }

    /** Sets (or, with null, removes) one config key, e.g. setConfig("is_app_disabled", true). */
    public synchronized void setConfig(String key, Object value) {
        if (value == null) config().remove(key); else config().add(key, GSON.toJsonTree(value));
    }

    /** Makes every request to this path (without leading slash, e.g. "hotels") answer status; 0 restores it. */
    public synchronized void fail(String path, int status) {
        if (status <= 0) failures.remove(path); else failures.put(path, status);
    }

    /** Makes the settings endpoint answer status (e.g. 500); 0 restores it. */
    public void failSettings(int status) { fail("app-settings", status); }

    public synchronized void acceptPayments(boolean accepted) { paymentsAccepted = accepted; }

    /** The live rows of a table (hotels, services, offers, requests, bookings, users, ...). */
    public synchronized JsonArray table(String name) {
        JsonObject tables = obj(state, "tables");
        if (!tables.has(name)) tables.add(name, new JsonArray());
        return tables.getAsJsonArray(name);
    }

    /** The row of a table with this id (or cognito_user_id), or null. */
    public synchronized JsonObject find(String table, String id) {
        for (JsonElement e : table(table)) if (isKey(e.getAsJsonObject(), id)) return e.getAsJsonObject();
        return null;
    }

    public synchronized List<JsonObject> sentEmails() { return new ArrayList<>(emails); }

    public synchronized List<JsonObject> pushLogs() { return new ArrayList<>(pushLogs); }

    /** Bytes stored under a public key (uploads: "hotelId/requestId/name.ext", images: "images/..."), or null. */
    public synchronized byte[] file(String key) { return files.get(key); }

    /** Every request received, as "METHOD path?query". */
    public synchronized List<String> calls() { return new ArrayList<>(calls); }

    private void routes() {
        open("GET", "app-settings", r -> {
            String app = r.q("hotel_identifier");
            if (app != null && !app.equals(str(config(), "id"))) throw new Fail(404, "unknown app " + app);
            return config();
        });
        // BookItService, under bookItUrl()
        open("POST", "bookit/app/login", r -> {
            JsonObject b = r.obj();
            if (!String.valueOf(apiKey()).equals(str(b, "api_key"))) throw new Fail(401, "invalid api key");
            row("hotels", str(b, "hotel_id"));
            String token = UUID.randomUUID().toString();
            bookItTokens.add(token);
            return object("token", token);
        });
        open("POST", "bookit/users", r -> {
            JsonObject b = bookItBody(r);
            if (str(b, "email") == null || str(b, "password") == null) throw new Fail(400, "email and password are required");
            for (JsonElement e : table("bookit_users")) if (str(b, "email").equalsIgnoreCase(str(e.getAsJsonObject(), "email"))) throw new Fail(409, "email is taken");
            b.add("app_user_id", b.remove("user_id"));
            return object("user_id", str(insert("bookit_users", b), "id"));
        });
        open("PUT", "bookit/users", r -> {
            JsonObject b = bookItBody(r), user = row("bookit_users", str(b, "user_id"));
            b.remove("user_id");
            for (Map.Entry<String, JsonElement> e : b.entrySet()) if (e.getValue().isJsonPrimitive() && !e.getValue().getAsString().isEmpty()) user.add(e.getKey(), e.getValue());
            user.addProperty("updated_at", now());
            return new JsonObject();
        });

        // DoneService: every call carries the x-api-key of the config
        on("POST", "keyless/create-mobile-key", r -> {
            JsonObject b = r.obj(), booking = row("bookings", str(b, "booking_id"));
            if (str(b, "user_id") == null || !str(b, "user_id").equals(str(booking, "user_id"))) throw new Fail(403, "the booking is not this user's");
            if (!"true".equals(str(booking, "keyless_integration_enabled"))) throw new Fail(409, "keyless is not enabled for this booking");
            boolean invited = false;
            for (JsonElement e : table("invitations")) invited |= String.valueOf(str(b, "endpoint_id")).equals(str(e.getAsJsonObject(), "endpointId"));
            if (!invited) throw new Fail(404, "endpoint " + str(b, "endpoint_id") + " not found");
            b.addProperty("credentialID", newId("credential"));
            insert("mobile_keys", b);
            return object("credentialID", str(b, "credentialID"), "message", "mobile key created");
        });
        on("POST", "keyless/endpoint-invitation", r -> {
            JsonObject b = r.obj();
            if (str(b, "endpoint_id") == null) throw new Fail(400, "endpoint_id is required");
            JsonObject inv = object("endpointId", newId("endpoint"), "invitationCode", String.valueOf(100000 + seq % 900000),
                    "code", "200", "message", "invitation created");
            inv.addProperty("endpoint_id", str(b, "endpoint_id"));
            table("invitations").add(inv);
            return inv;
        });
        on("DELETE", "keyless/endpoint-invitation/{id}", r -> {
            remove("invitations", "endpointId", r.p("id"));
            return object("message", "endpoint deleted");
        });
        on("POST", "users", add("users"));
        on("POST", "users/v2", r -> upsert("users", r.obj(), "cognito_user_id"));
        on("GET", "users", r -> { // the guests with a stay at the hotel
            String hotel = r.need("hotel_id");
            JsonArray out = new JsonArray();
            for (JsonElement u : table("users")) {
                boolean stays = false;
                for (JsonElement b : table("bookings")) stays |= hotel.equals(str(b.getAsJsonObject(), "hotel_id")) && isKey(u.getAsJsonObject(), String.valueOf(str(b.getAsJsonObject(), "user_id")));
                if (stays) out.add(u);
            }
            return out;
        });
        on("GET", "users/preferences/{id}", r -> preferencesOf(r.p("id")));
        on("PUT", "users/preferences/{id}", r -> { preferencesOf(r.p("id")); return put("preferences").on(r); });
        on("PATCH", "users/update-ip/{id}", r -> { merge(row("users", r.p("id")), r.obj()); return null; });
        on("GET", "users/permission/{id}", get("permissions"));
        on("POST", "users/permission", add("permissions"));
        on("PUT", "users/permission/{id}", put("permissions"));
        on("DELETE", "users/terminate-membership/{id}", r -> { remove("users", null, r.p("id")); return null; });
        on("GET", "users/bookings", list("bookings", "hotel_id,user_id"));
        on("POST", "users/bookings", r -> insert("bookings", newBooking(r.obj())));
        on("PUT", "users/bookings/{id}", put("bookings"));
        on("GET", "users/dues", r -> dues((JsonObject) one("dues", "hotel_id,booking_id,user_id").on(r)));
        on("GET", "users/offers", list("offers", "hotel_id,user_id,status=booking_status,stage=booking_stage"));
        on("PUT", "users/{id}", put("users"));
        on("GET", "hotels", r -> {
            String code = r.header("redeem");
            JsonArray out = new JsonArray();
            for (JsonElement e : table("hotels")) if (code != null && has(e.getAsJsonObject().get("redeem_codes"), code)) out.add(hotelWithBookings(e.getAsJsonObject()));
            if (out.size() == 0) throw new Fail(404, "unknown redeem code " + code);
            return out;
        });
        on("GET", "hotels/services", list("services", "hotel_id"));
        on("GET", "hotels/activityProgram", list("activities", "hotel_id"));
        on("GET", "hotels/survey/meta", r -> {
            if (r.q("survey_id") == null) return one("survey_meta", "hotel_id,survey_type").on(r);
            JsonObject survey = row("surveys", r.q("survey_id")); // a stored survey: the meta of its own hotel and type
            for (JsonElement e : table("survey_meta"))
                if (str(survey, "survey_type").equals(str(e.getAsJsonObject(), "survey_type")) && str(survey, "hotel_id").equals(str(e.getAsJsonObject(), "hotel_id"))) return e;
            throw new Fail(404, "no survey_meta for survey " + r.q("survey_id"));
        });
        on("GET", "hotels/restaurants", r -> {
            JsonObject hotel = row("hotels", r.need("hotel_id"));
            if (r.q("booking_id") != null) row("bookings", r.q("booking_id"));
            String id = r.need("restaurant_id");
            for (JsonElement e : arr(hotel, "restaurants")) if (isKey(e.getAsJsonObject(), id)) return withBookings(e.getAsJsonObject());
            if (hotel.get("in_room_dining") instanceof JsonObject && isKey(hotel.getAsJsonObject("in_room_dining"), id)) return hotel.get("in_room_dining");
            throw new Fail(404, "restaurant " + id + " not found");
        });
        on("GET", "hotels/survey/{id}", get("surveys"));
        on("POST", "hotels/survey", r -> upsert("surveys", r.obj(), "id"));
        on("PUT", "hotels/survey/{id}", put("surveys"));
        on("GET", "hotels/{id}", r -> hotelWithBookings(row("hotels", r.p("id"))));
        on("GET", "requests", list("requests", "hotel_id,requester_id"));
        on("POST", "requests", r -> createRequest(r.obj()));
        on("GET", "requests/comments/upload", r -> {
            row("hotels", r.need("hotelId"));
            String key = r.need("hotelId") + "/" + (r.q("requestId") == null ? "misc" : r.q("requestId")) + "/"
                    + UUID.randomUUID() + "." + r.need("extension");
            presigned.put(key, r.q("contentType") == null ? "" : r.q("contentType"));
            return object("preSignedUrl", base + "/upload/" + key);
        });
        on("GET", "requests/{id}", r -> {
            JsonObject req = row("requests", r.p("id")).deepCopy();
            String target = r.q("target_language");
            if ("true".equals(r.q("is_translation_needed")) && target != null) {
                for (JsonElement c : arr(req, "comments")) {
                    JsonObject t = new JsonObject();
                    t.addProperty(target, translate(String.valueOf(str(c.getAsJsonObject(), "body")), null, target)[0]);
                    c.getAsJsonObject().add("translations", t);
                }
            }
            return req;
        });
        on("PUT", "requests/{id}", put("requests"));
        on("POST", "requests/cancelRequest/{id}", r -> {
            JsonObject req = row("requests", r.p("id"));
            req.addProperty("status", "CANCELED");
            req.addProperty("updated_at", now());
            return object("id", str(req, "id"), "status", "CANCELED", "message", "request canceled");
        });
        on("POST", "requests/comments/{id}", r -> {
            JsonObject req = row("requests", r.p("id")), c = r.obj();
            if (str(c, "body") == null && arr(c, "attachments").size() == 0) throw new Fail(400, "comment is empty");
            if (str(c, "created_at") == null) c.addProperty("created_at", now());
            if (!req.has("comments")) req.add("comments", new JsonArray());
            req.getAsJsonArray("comments").add(c);
            req.addProperty("updated_at", now());
            return c;
        });
        on("POST", "image/upload", r -> {
            JsonObject b = r.obj();
            String image = str(b, "image");
            if (image == null) throw new Fail(400, "image is required");
            byte[] bytes;
            try { bytes = Base64.getMimeDecoder().decode(image.substring(image.indexOf(',') + 1)); }
            catch (IllegalArgumentException e) { throw new Fail(400, "image is not base64"); }
            String key = "images/" + newId("image") + "/" + (str(b, "name") == null ? "image" : str(b, "name"));
            files.put(key, bytes);
            fileTypes.put(key, str(b, "mime"));
            return object("imageURL", base + "/public/" + key);
        });
        on("GET", "notification", list("notifications", "user_id,hotel_id"));
        on("PUT", "notification/{id}", put("notifications"));
        on("POST", "utilities/translate", r -> {
            JsonObject b = r.obj();
            String target = str(b, "target");
            if (target == null) throw new Fail(400, "target is required");
            JsonArray ids = arr(b, "idList"), texts = arr(b, "text"), out = new JsonArray();
            for (int i = 0; i < texts.size(); i++) {
                String[] t = translate(texts.get(i).getAsString(), str(b, "source"), target);
                JsonObject o = object("translation", t[0], "detectedSourceLanguage", t[1]);
                if (i < ids.size()) o.add("id", ids.get(i));
                out.add(o);
            }
            return out;
        });
        on("POST", "utilities/email", r -> {
            JsonObject mail = r.obj();
            mail.addProperty("sent_at", now());
            emails.add(mail);
            return null;
        });
        on("POST", "authorization/token", r -> {
            JsonObject b = r.obj();
            for (JsonElement e : arr(state, "clients")) {
                JsonObject c = e.getAsJsonObject();
                if (str(c, "username").equals(str(b, "username")) && str(c, "password").equals(str(b, "password"))) {
                    JsonObject o = new JsonObject();
                    o.add("body", object("token", UUID.randomUUID().toString()));
                    return o;
                }
            }
            throw new Fail(401, "wrong username or password");
        });
        on("GET", "integrations/bookingWhizz/getLoyaltyInfoByEmail", r -> {
            JsonArray found = filter("loyalty", r, "email");
            // the app reads the body's code: an unknown e-mail is a 200 answer with code 404
            return found.size() > 0 && r.q("email") != null ? found.get(0) : object("code", 404, "message", "no loyalty member with e-mail " + r.q("email"));
        });
        on("GET", "pms/fasterInternet/{booking_id}", r -> {
            JsonObject booking = row("bookings", r.p("booking_id")), svc = null;
            for (JsonElement e : table("services")) {
                JsonObject s = e.getAsJsonObject();
                if ("premium_wifi".equals(str(s, "module")) && String.valueOf(str(s, "hotel_id")).equals(str(booking, "hotel_id"))) svc = s;
            }
            if (svc == null) throw new Fail(404, "no premium wifi at hotel " + str(booking, "hotel_id"));
            JsonObject req = null;
            for (JsonElement e : table("requests")) // the stay's upgrade request, if it asked before
                if (str(svc, "id").equals(str(e.getAsJsonObject(), "service_id")) && str(booking, "id").equals(str(e.getAsJsonObject(), "booking_id"))) req = e.getAsJsonObject();
            if (req == null) req = createRequest(object("service_id", str(svc, "id"), "hotel_id", str(booking, "hotel_id"), "booking_id", str(booking, "id"),
                    "requester_id", str(booking, "user_id")));
            JsonObject o = object("status", str(req, "status"), "result", str(req, "result"));
            o.add("service", svc);
            return o;
        });
        on("POST", "integrations/hotspotKarecode/upgrade", r -> {
            String tel = str(r.obj(), "tel");
            if (tel == null) throw new Fail(400, "tel is required");
            boolean known = false;
            for (JsonElement e : table("users")) known |= tel.equals(String.valueOf(str(e.getAsJsonObject(), "phone_number")).replace("+", ""));
            JsonObject o = new JsonObject(), data = new JsonObject();
            o.addProperty("api", true);
            o.addProperty("date", now());
            o.addProperty("status", known);
            data.addProperty("status", known ? 1 : 0);
            data.addProperty("title", known ? "Internet upgraded" : "Unknown number");
            data.addProperty("message", known ? "The line of " + tel + " is upgraded." : "No guest has the number " + tel + ".");
            o.add("data", data);
            if (known) insert("karecode_upgrades", object("tel", tel)); else o.addProperty("error", "unknown number");
            return o;
        });
        on("GET", "integrations/lifeco/GetCategories", list("therapy_categories", "languageCode"));
        on("GET", "integrations/lifeco/GetTherapies", list("therapies", "categoryId,languageCode"));
        on("GET", "integrations/lifeco/GetTherapist", list("therapists", "terapiyId=therapyId"));
        on("GET", "integrations/lifeco/GetAvailableDates", r -> {
            JsonArray out = new JsonArray();
            for (JsonElement e : filter("therapy_dates", r, "therapyId,therapistId")) out.add(e.getAsJsonObject().get("date"));
            return out;
        });
        on("GET", "integrations/lifeco/GetAvailableSlots", r -> {
            JsonArray out = new JsonArray();
            for (JsonElement e : filter("therapy_slots", r, "pDate=date,therapiyId=therapyId,therapistId")) {
                JsonObject s = e.getAsJsonObject(), therapist = find("therapists", str(s, "therapistId"));
                String start = str(s, "date") + " " + str(s, "saat").split("-")[0];
                boolean booked = false;
                for (String[] b : therapyBookings()) booked |= b[0].equals(start) && (b[2].equals(str(s, "therapistId")) || therapist != null && b[2].equals(str(therapist, "name")));
                if (!booked) out.add(s);
            }
            return out;
        });
        on("GET", "integrations/lifeco/getAvailableRooms", r -> {
            String start = r.need("startDate"), end = r.need("endDate");
            JsonArray out = new JsonArray();
            rooms:
            for (JsonElement e : filter("therapy_rooms", r, "therapiyId=therapyId")) {
                JsonObject room = e.getAsJsonObject();
                for (String[] b : therapyBookings()) if (b[0].compareTo(end) < 0 && start.compareTo(b[1]) < 0 && (b[3].equals(str(room, "roomNo")) || b[3].equals(str(room, "id")))) continue rooms;
                out.add(room);
            }
            return out;
        });
        on("POST", "integrations/lifeco/addUpdateAccomodation", r -> { insert("accommodations", r.obj()); return null; });
        on("GET", "integrations/lifeco/getUserEvents", r -> {
            JsonArray out = new JsonArray();
            for (JsonElement e : filter("user_events", r, "musteriId,firstName,lastName,gsmNo,email")) {
                String day = String.valueOf(str(e.getAsJsonObject(), "startTime"));
                if ((r.q("startDate") == null || day.compareTo(r.q("startDate")) >= 0) && (r.q("endDate") == null || day.compareTo(r.q("endDate") + "~") <= 0)) out.add(e);
            }
            return out;
        });
        on("GET", "integrations/elektraweb/countries", list("elektra_countries", ""));
        on("GET", "integrations/elektraweb/params", r -> obj(state, "elektra_params"));
        on("POST", "integrations/elektraweb/checkin", r -> {
            JsonObject b = r.obj(), booking = row("bookings", str(b, "booking_id"));
            if (arr(b, "guest_list").size() == 0) return object("success", false, "message", "guest_list is empty");
            booking.addProperty("elektra_checkin_id", str(insert("elektra_checkins", b), "id"));
            return object("success", true, "message", "check-in received");
        });
        on("POST", "integrations/elektraweb/checkout", r -> {
            JsonObject b = r.obj(), booking = row("bookings", str(b, "bookingId"));
            double debt = debt(str(booking, "elektrawebResvUid"));
            if (debt > 0) return json(402, object("success", false, "message", "open balance " + debt));
            booking.addProperty("elektra_checkout_id", str(insert("elektra_checkouts", b), "id"));
            return object("success", true, "message", "check-out done");
        });
        on("POST", "integrations/elektraweb/findGuestUser", r -> {
            JsonObject b = r.obj();
            for (JsonElement e : table("elektra_guests")) {
                JsonObject g = e.getAsJsonObject();
                if ((str(b, "email") != null && str(b, "email").equalsIgnoreCase(str(g, "email")))
                        || (str(b, "phone") != null && str(b, "phone").equals(str(g, "phone")))) return object("guest_id", g.get("id"));
            }
            throw new Fail(404, "guest not found");
        });
        on("GET", "integrations/elektraweb/guestDetails", r -> {
            JsonObject g = row("elektra_guests", r.need("guestId")), o = new JsonObject();
            o.add("guest_info", g.get("guest_info"));
            o.add("allergens", arr(g, "allergens"));
            return o;
        });
        on("POST", "integrations/elektraweb/updateGuestDetails/{guestId}", r -> {
            JsonObject g = row("elektra_guests", r.p("guestId"));
            if (!(g.get("guest_info") instanceof JsonObject)) g.add("guest_info", new JsonObject());
            merge(g.getAsJsonObject("guest_info"), r.obj());
            return null;
        });
        on("POST", "integrations/elektraweb/updateGuestAllergies/{guestId}", setList("allergens"));
        on("POST", "integrations/elektraweb/updateGuestFavoriteRoom/{guestId}", setList("favorite_rooms"));
        on("GET", "integrations/elektraweb/favoriteRooms", r -> arr(row("elektra_guests", r.need("guestId")), "favorite_rooms"));
        on("GET", "integrations/elektraweb/bonusLog", r -> arr(row("elektra_guests", r.need("guestId")), "bonus_log"));
        on("GET", "integrations/elektraweb/loyaltyCards", r -> arr(row("elektra_guests", r.need("guestId")), "loyalty_cards"));
        on("GET", "integrations/elektraweb/totalBonus", r -> {
            double sum = 0;
            for (JsonElement e : arr(row("elektra_guests", r.need("guestId")), "bonus_log")) {
                JsonObject b = e.getAsJsonObject();
                if (r.q("currency") == null || r.q("currency").equals(str(b, "currency"))) sum += b.get("amount").getAsDouble();
            }
            return object("usable_bonus", (int) sum);
        });
        on("GET", "integrations/elektraweb/updateWithGuestId", r -> {
            row("elektra_guests", r.need("guestId")).addProperty("synced_at", now());
            return null;
        });
        on("GET", "integrations/elektraweb/debtTotal", r -> {
            String uid = r.need("elektrawebResvUid");
            JsonArray log = filter("elektra_debts", r, "elektrawebResvUid");
            boolean known = log.size() > 0;
            for (JsonElement e : table("bookings")) known |= uid.equals(str(e.getAsJsonObject(), "elektrawebResvUid"));
            if (!known) throw new Fail(404, "reservation " + uid + " not found");
            return object("department_name", "total", "dept_amount", debt(uid), "debt_total", debt(uid), "debt_currency", log.size() > 0 ? str(log.get(0).getAsJsonObject(), "debt_currency") : null);
        });
        on("GET", "integrations/elektraweb/debtLog", list("elektra_debts", "elektrawebResvUid"));
        on("GET", "oracle/fetchProfileWithEmail", list("oracle_bookings", "email,firstName"));
        on("GET", "oracle/fetchProfileWithCheckinRoomNo", r -> {
            if (r.q("checkin") != null) r.q.put("checkin", r.q("checkin").replaceAll("T.*", "")); // the app sends yyyy-MM-ddT00:00:00
            return filter("oracle_bookings", r, "checkin,roomNo,firstName");
        });
        on("GET", "oracle/updateWithOracleId", r -> { // ties the profile's reservations at the hotel to the signed-in user
            JsonArray found = filter("oracle_bookings", r, "oracleId");
            String user = tokenUser(r.header("authorization")), hotel = r.header("hotel_id");
            if (r.q("oracleId") == null || found.size() == 0 || user == null) throw new Fail(404, "no Oracle profile " + r.q("oracleId") + " for this user");
            for (JsonElement e : found) {
                JsonObject o = e.getAsJsonObject();
                boolean linked = false;
                for (JsonElement b : table("bookings")) linked |= user.equals(str(b.getAsJsonObject(), "user_id")) && String.valueOf(str(o, "resvId")).equals(str(b.getAsJsonObject(), "oracleResvId"));
                if (linked) continue;
                JsonObject h = row("hotels", hotel), booking = object("hotel_id", hotel, "user_id", user, "hotel_name", str(h, "name"), "hotel_photo", str(h, "photo"),
                        "oracleResvId", str(o, "resvId"), "oracleId", str(o, "oracleId"), "rooms", new String[]{str(o, "roomNo")},
                        "checkin", String.valueOf(LocalDate.parse(str(o, "checkin")).atTime(14, 0).toEpochSecond(ZoneOffset.UTC)),
                        "checkout", String.valueOf(LocalDate.parse(str(o, "checkout")).atTime(12, 0).toEpochSecond(ZoneOffset.UTC)));
                booking.addProperty("status", LocalDate.parse(str(o, "checkin")).isBefore(LocalDate.now(ZoneOffset.UTC)) ? "hotel_guest" : "awaiting_approval"); // in house, or arriving
                insert("bookings", newBooking(booking));
            }
            return found;
        });
        on("POST", "oracle/checkin", r -> oracleStay(r.obj(), "checked_in"));
        on("POST", "oracle/checkout", r -> oracleStay(r.obj(), "checked_out"));
        on("POST", "oracle/postCharge", r -> {
            JsonObject b = r.obj(), booking = row("bookings", str(b, "bookingId"));
            try { Double.parseDouble(String.valueOf(str(b, "price"))); } catch (NumberFormatException e) { throw new Fail(400, "price is not a number"); }
            insert("oracle_invoices", object("resvId", str(booking, "oracleResvId"), "oracleId", str(booking, "oracleId"), "description", str(b, "productName"),
                    "amount", str(b, "price"), "type", str(b, "productType"), "quantity", "1", "date", LocalDate.now(ZoneOffset.UTC).toString()));
            return object("result", "success", "message", "charge posted");
        });
        on("GET", "oracle/invoice", r -> {
            JsonArray items = filter("oracle_invoices", r, "resvId,oracleId"), out = new JsonArray(), total = new JsonArray();
            if (items.size() == 0) return out;
            java.math.BigDecimal sum = java.math.BigDecimal.ZERO;
            for (JsonElement e : items) sum = sum.add(new java.math.BigDecimal(str(e.getAsJsonObject(), "amount")));
            total.add(object("amount", sum.setScale(2, java.math.RoundingMode.HALF_UP).toPlainString(), "currency", str(items.get(0).getAsJsonObject(), "currency")));
            JsonObject invoice = object("oracleId", r.q("oracleId"));
            invoice.add("items", items);
            invoice.add("total", total);
            out.add(invoice);
            return out;
        });

        // other hosts
        open("PUT", "upload/{*}", r -> {
            String key = r.p("*"), type = presigned.get(key), sent = r.header("Content-Type");
            if (type == null) throw new Fail(403, "no upload was signed for " + key);
            if (!type.isEmpty() && (sent == null || !sent.split(";")[0].trim().equalsIgnoreCase(type))) throw new Fail(403, "content type differs from the signed one");
            files.put(key, r.body);
            fileTypes.put(key, sent);
            return null;
        });
        open("GET", "public/{*}", r -> {
            byte[] b = files.get(r.p("*"));
            if (b == null) throw new Fail(404, "no file " + r.p("*"));
            return new Raw(200, fileTypes.get(r.p("*")), b, null);
        });
        open("POST", "guest-log", r -> {
            JsonObject log = r.obj();
            if (!"insert_guest_log".equals(str(log, "command"))) throw new Fail(400, "unknown command");
            pushLogs.add(log);
            return object("result", "ok");
        });
        open("GET", "matches.json", r -> obj(state, "matches"));
        open("GET", "payment/payment_start.php", r -> html(200, "<html><body><form id='f' method='post'>"
                + "<input name='order_id' id='o'><input name='card_number' id='n'><input name='expiration' id='e'>"
                + "<input name='cvv' id='c'><input name='holder' id='h'><button>Pay</button></form><script>"
                + "if(window.WeBee){o.value=WeBee.getOrderId();n.value=WeBee.getCardNumber();e.value=WeBee.getExpirationDate();"
                + "c.value=WeBee.getCvv();h.value=WeBee.getCardHolderName();f.submit();}</script></body></html>", null));
        open("POST", "payment/payment_start.php", r -> {
            Map<String, String> form = new HashMap<>();
            parseQuery(new String(r.body, StandardCharsets.UTF_8), form);
            JsonObject req = null;
            for (JsonElement e : table("requests")) if (form.containsKey("order_id") && form.get("order_id").equals(str(e.getAsJsonObject(), "order_id"))) req = e.getAsJsonObject();
            if (req == null) throw new Fail(404, "order not found");
            boolean ok = "awaiting_payment".equals(str(req, "order_status")) && cardPays(form);
            if (ok) { req.addProperty("order_status", "paid"); req.addProperty("updated_at", now()); }
            return html(302, "", base + "/payment/payment_result.php?simulate=" + (ok ? "success" : "fail") + "&order_id=" + str(req, "order_id"));
        });
        open("GET", "payment/dues/{id}", r -> duesPage(row("dues", r.p("id")), null));
        open("POST", "payment/dues/{id}", r -> { // the guest's card pays the open dues: the billing stand-in declines unless a test accepts payments
            JsonObject stored = row("dues", r.p("id"));
            Map<String, String> form = new HashMap<>();
            parseQuery(new String(r.body, StandardCharsets.UTF_8), form);
            boolean ok = new java.math.BigDecimal(str(dues(stored), "total_balance")).signum() > 0 && cardPays(form);
            if (ok) for (JsonElement e : arr(stored, "dues")) e.getAsJsonObject().addProperty("status", "paid");
            return duesPage(stored, ok ? "Payment done" : "Payment failed");
        });
        open("GET", "payment/payment_result.php", r -> html(200, "<html><body>Payment " + ("success".equals(r.q("simulate")) ? "done" : "failed") + "</body></html>", null));
    }

    private void on(String method, String path, Handler h) { routes.add(new Route(method, path, true, h)); }

    private void open(String method, String path, Handler h) { routes.add(new Route(method, path, false, h)); }

    private synchronized void handle(HttpExchange x) throws IOException {
        try {
            String path = x.getRequestURI().getRawPath().replaceAll("^/+|/+$", ""), query = x.getRequestURI().getRawQuery();
            // a fixed *.example host of the app, sent here by the "webee.backend" setting (data/network/Hosts)
            if (path.matches("[^/]+\\.example(/.*)?")) {
                String host = path.replaceAll("/.*", "");
                path = (host.equals("guest-booking.example") ? "bookit/" : "") + path.substring(host.length()).replaceAll("^/+", "");
            }
            calls.add(x.getRequestMethod() + " " + path + (query == null ? "" : "?" + query));
            Req r = new Req(x, x.getRequestBody().readAllBytes());
            parseQuery(query, r.q);
            Object out;
            try {
                if (failures.containsKey(path)) throw new Fail(failures.get(path), "failure set by the test");
                Route route = match(x.getRequestMethod(), path, r);
                if (route == null) throw new Fail(404, "no endpoint " + x.getRequestMethod() + " " + path);
                String key = r.header("x-api-key");
                if (route.keyed && (key == null || !key.equals(apiKey()))) throw new Fail(403, "invalid api key");
                out = route.handler.on(r);
            } catch (Fail f) {
                out = json(f.code, object("message", f.getMessage()));
            } catch (IllegalStateException | ClassCastException | UnsupportedOperationException | NullPointerException e) {
                out = json(400, object("message", "bad request: " + e));
            } catch (RuntimeException e) {
                out = json(500, object("message", String.valueOf(e)));
            }
            if (out == null) out = new Raw(200, null, new byte[0], null);
            if (out instanceof JsonElement) out = json(200, (JsonElement) out);
            Raw raw = (Raw) out;
            if (raw.type != null) x.getResponseHeaders().set("Content-Type", raw.type);
            if (raw.location != null) x.getResponseHeaders().set("Location", raw.location);
            x.sendResponseHeaders(raw.code, raw.body.length == 0 ? -1 : raw.body.length);
            if (raw.body.length > 0) x.getResponseBody().write(raw.body);
        } finally {
            x.close();
        }
    }

    private Route match(String method, String path, Req r) {
        String[] segs = path.split("/");
        for (Route route : routes) {
            String[] pat = route.path;
            boolean wild = pat[pat.length - 1].equals("{*}"), ok = route.method.equals(method);
            if (!ok || (wild ? segs.length < pat.length : segs.length != pat.length)) continue;
            r.p.clear();
            for (int i = 0; ok && i < pat.length; i++) {
                if (wild && i == pat.length - 1) r.p.put("*", decode(String.join("/", Arrays.copyOfRange(segs, i, segs.length))));
                else if (pat[i].startsWith("{")) r.p.put(pat[i].substring(1, pat[i].length() - 1), decode(segs[i]));
                else ok = pat[i].equals(segs[i]);
            }
            if (ok) return route;
        }
        return null;
    }

    private Handler list(String t, String spec) { return r -> filter(t, r, spec); }

    private Handler one(String t, String spec) {
        return r -> {
            JsonArray a = filter(t, r, spec);
            if (a.size() == 0) throw new Fail(404, "no " + t + " matches");
            return a.get(0);
        };
    }

    private Handler get(String t) { return r -> row(t, r.p("id")); }

    /** A known user's preferences row, empty (no preferences, no loyalty points) until one is stored; an unknown user is 404. */
    private JsonObject preferencesOf(String id) {
        if (find("preferences", id) != null) return row("preferences", id);
        row("users", id);
        JsonObject empty = object("cognito_user_id", id);
        empty.add("preferences", new JsonArray());
        empty.addProperty("loyalty_point", 0);
        return insert("preferences", empty);
    }

    private Handler add(String t) { return r -> insert(t, r.obj()); }

    /** The row of t that b's key field names (an id or cognito_user_id), updated with b; b inserted if there is none. */
    private JsonObject upsert(String t, JsonObject b, String key) {
        JsonObject known = str(b, key) == null ? null : find(t, str(b, key));
        if (known == null) return insert(t, b);
        merge(known, b).addProperty("updated_at", now());
        return known;
    }

    private Handler put(String t) {
        return r -> {
            JsonObject row = merge(row(t, r.p("id")), r.obj());
            row.addProperty("updated_at", now());
            return row;
        };
    }

    private JsonObject bookItBody(Req r) {
        JsonObject b = r.obj();
        if (!bookItTokens.contains(String.valueOf(str(b, "token")))) throw new Fail(401, "invalid token");
        b.remove("token");
        return b;
    }

    private Handler setList(String field) {
        return r -> {
            JsonElement list = r.json();
            if (!list.isJsonArray()) throw new Fail(400, "a JSON array is required");
            row("elektra_guests", r.p("guestId")).add(field, list);
            return null;
        };
    }

    /** Rows whose fields equal the given query values; spec is "query[=field],..."; an absent query value or row field does not restrict. */
    private JsonArray filter(String t, Req r, String spec) {
        JsonArray out = new JsonArray();
        rows:
        for (JsonElement e : table(t)) {
            for (String s : spec.isEmpty() ? new String[0] : spec.split(",")) {
                String[] kv = s.split("=");
                String want = r.q(kv[0]);
                JsonElement have = e.getAsJsonObject().get(kv.length > 1 ? kv[1] : kv[0]);
                if (want != null && have != null && !have.isJsonNull() && !has(have, want)) continue rows;
            }
            out.add(e);
        }
        return out;
    }

    private static boolean has(JsonElement have, String want) {
        if (have == null) return false;
        if (have.isJsonArray()) {
            for (JsonElement e : have.getAsJsonArray()) if (e.isJsonPrimitive() && want.equals(e.getAsString())) return true;
            return false;
        }
        return have.isJsonPrimitive() && want.equals(have.getAsString());
    }

    private JsonObject row(String t, String id) {
        JsonObject row = id == null ? null : find(t, id);
        if (row == null) throw new Fail(404, t + " " + id + " not found");
        return row;
    }

    private static boolean isKey(JsonObject row, String id) {
        return id.equals(str(row, "id")) || id.equals(str(row, "cognito_user_id"));
    }

    private JsonObject insert(String t, JsonObject o) {
        if (str(o, "id") == null) o.addProperty("id", newId(t));
        else if (find(t, str(o, "id")) != null) throw new Fail(409, t + " " + str(o, "id") + " exists");
        if (str(o, "created_at") == null) o.addProperty("created_at", now());
        o.addProperty("updated_at", now());
        table(t).add(o);
        return o;
    }

    private void remove(String t, String field, String id) {
        JsonArray a = table(t);
        for (int i = 0; i < a.size(); i++) {
            JsonObject o = a.get(i).getAsJsonObject();
            if (field == null ? isKey(o, id) : id.equals(str(o, field))) { a.remove(i); return; }
        }
        throw new Fail(404, t + " " + id + " not found");
    }

    private static JsonObject merge(JsonObject row, JsonObject changes) {
        for (Map.Entry<String, JsonElement> e : changes.entrySet()) if (!e.getKey().equals("id")) row.add(e.getKey(), e.getValue());
        return row;
    }

    private JsonObject createRequest(JsonObject b) {
        if (str(b, "hotel_id") == null) throw new Fail(400, "hotel_id is required");
        row("hotels", str(b, "hotel_id"));
        b.addProperty("status", "OPEN");
        b.addProperty("order_number", String.valueOf(++seq));
        attachService(b);
        JsonObject svc = b.get("service") instanceof JsonObject ? b.getAsJsonObject("service") : null;
        if (svc != null && "true".equals(str(svc, "payable"))) {
            b.addProperty("order_id", newId("order"));
            b.addProperty("order_status", "awaiting_payment");
            if (str(b, "total_amount") == null && str(svc, "price") != null) b.addProperty("total_amount", str(svc, "price"));
            if (str(b, "price_currency") == null && str(svc, "price_currency") != null) b.addProperty("price_currency", str(svc, "price_currency"));
        }
        cartTotal(b);
        if (svc != null && str(svc, "success_message") != null) b.addProperty("result", str(svc, "success_message"));
        return insert("requests", b);
    }

    /** A cart order (lines in custom fields 191, in-room dining and restaurant, or 30, shop) totals price times quantity, less its discount in percent. */
    private static void cartTotal(JsonObject b) {
        java.math.BigDecimal sum = null;
        String currency = null;
        for (JsonElement e : arr(b, "custom_fields_values")) {
            JsonObject cf = e.getAsJsonObject();
            if (!"191".equals(str(cf, "id")) && !"30".equals(str(cf, "id"))) continue;
            JsonObject line = JsonParser.parseString(str(cf, "value")).getAsJsonObject();
            sum = (sum == null ? java.math.BigDecimal.ZERO : sum).add(new java.math.BigDecimal(str(line, "price")).multiply(new java.math.BigDecimal(str(line, "quantity"))));
            currency = str(line, "price_currency"); // "<language>_<currency>"
        }
        if (sum == null) return;
        String discount = str(b, "discount");
        if (discount != null && discount.matches("\\d+(\\.\\d+)?")) sum = sum.subtract(sum.multiply(new java.math.BigDecimal(discount)).movePointLeft(2));
        b.addProperty("total_amount", sum.setScale(2, java.math.RoundingMode.HALF_UP).toPlainString());
        if (currency != null) b.addProperty("price_currency", currency.substring(currency.lastIndexOf('_') + 1));
    }

    /** Dues with each line's total the sum of its details and the balance the sum of the lines not paid. */
    private static JsonObject dues(JsonObject stored) {
        JsonObject out = stored.deepCopy();
        java.math.BigDecimal balance = java.math.BigDecimal.ZERO;
        for (JsonElement e : arr(out, "dues")) {
            JsonObject due = e.getAsJsonObject();
            java.math.BigDecimal total = java.math.BigDecimal.ZERO;
            for (JsonElement d : arr(due, "dues_details")) total = total.add(new java.math.BigDecimal(str(d.getAsJsonObject(), "price")));
            due.addProperty("total_price", total.setScale(2, java.math.RoundingMode.HALF_UP).toPlainString());
            if (!"paid".equals(str(due, "status"))) balance = balance.add(total);
        }
        out.addProperty("total_balance", balance.setScale(2, java.math.RoundingMode.HALF_UP).toPlainString());
        return out;
    }

    /** The dues' own payment page: the open balance and a card form that posts back to it; after a post, its result first. */
    private Raw duesPage(JsonObject stored, String result) {
        JsonObject d = dues(stored);
        return html(200, "<html><body>" + (result == null ? "" : "<p>" + result + "</p>") + "<p>Open balance: " + str(d, "total_balance") + " " + str(d, "currency")
                + "</p><form method='post'><input name='card_number'><input name='expiration'><input name='cvv'><input name='holder'><button>Pay</button></form></body></html>", null);
    }

    /**
     * A restaurant as its bookings leave it: each slot's seats are its quota less the people of the
     * live (not canceled) requests for it; the calendar's times drop those its live requests hold.
     */
    private JsonObject withBookings(JsonObject restaurant) {
        JsonObject out = restaurant.deepCopy();
        java.time.ZoneId zone = java.time.ZoneId.of(str(out, "timezone_id") == null ? "UTC" : str(out, "timezone_id"));
        DateTimeFormatter minute = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm").withZone(zone);
        java.util.Set<String> taken = new java.util.HashSet<>();
        Map<String, Integer> seated = new HashMap<>();
        for (JsonElement e : table("requests")) {
            JsonObject req = e.getAsJsonObject();
            if ("CANCELED".equals(str(req, "status"))) continue;
            if (str(req, "reservation_id") != null) {
                for (JsonElement c : arr(req, "custom_fields_values")) {
                    if (!"212".equals(str(c.getAsJsonObject(), "id"))) continue;
                    JsonObject n = JsonParser.parseString(str(c.getAsJsonObject(), "value")).getAsJsonObject();
                    seated.merge(str(req, "reservation_id"), Integer.parseInt(str(n, "people_count")) + Integer.parseInt(str(n, "children_count")), Integer::sum);
                }
            }
            if (str(req, "due_at") != null && String.valueOf(str(req, "service_id")).equals(str(out, "guest_service_id")))
                taken.add(minute.format(Instant.ofEpochSecond(Long.parseLong(str(req, "due_at")))));
        }
        for (JsonElement e : arr(out, "listOfReservationSlots")) {
            JsonObject slot = e.getAsJsonObject();
            slot.addProperty("available_seats", String.valueOf(Math.max(0, slot.get("quata").getAsInt() - seated.getOrDefault(str(slot, "id"), 0))));
        }
        for (JsonElement e : arr(out, "reservation_slot_list")) {
            JsonObject day = e.getAsJsonObject();
            String date = minute.format(Instant.ofEpochSecond(Long.parseLong(str(day, "date")))).substring(0, 10);
            JsonArray free = new JsonArray();
            for (JsonElement t : arr(day, "time_slots")) if (!taken.contains(date + "T" + t.getAsString())) free.add(t);
            day.add("time_slots", free);
        }
        return out;
    }

    /** A hotel with each of its restaurants as its bookings leave it (see withBookings). */
    private JsonObject hotelWithBookings(JsonObject hotel) {
        JsonObject out = hotel.deepCopy();
        JsonArray restaurants = new JsonArray();
        for (JsonElement e : arr(hotel, "restaurants")) restaurants.add(withBookings(e.getAsJsonObject()));
        if (hotel.has("restaurants")) out.add("restaurants", restaurants);
        return out;
    }

    /** Therapy bookings among the requests: {start, end ("yyyy-MM-dd HH:mm"), therapist, room}. */
    private List<String[]> therapyBookings() {
        List<String[]> out = new ArrayList<>();
        for (JsonElement e : table("requests")) {
            JsonElement t = e.getAsJsonObject().get("life_co_teraphy");
            String slot = t instanceof JsonObject ? str((JsonObject) t, "teraphy_slot") : null;
            if (slot == null || !slot.contains("-")) continue;
            JsonObject th = (JsonObject) t;
            String day = str(th, "teraphy_date") + " ";
            out.add(new String[]{day + slot.split("-")[0], day + slot.split("-")[1], String.valueOf(str(th, "terapist_id")), String.valueOf(str(th, "teraphy_room"))});
        }
        return out;
    }

    private void attachService(JsonObject req) {
        String id = str(req, "service_id");
        JsonObject svc = id == null ? null : find("services", id);
        for (JsonElement e : id == null && str(req, "service_type") != null ? table("services") : new JsonArray()) // tied by type at its hotel
            if (str(req, "service_type").equals(str(e.getAsJsonObject(), "type")) && String.valueOf(str(req, "hotel_id")).equals(str(e.getAsJsonObject(), "hotel_id"))) svc = e.getAsJsonObject();
        if (svc != null) {
            req.add("service", svc.deepCopy());
            req.addProperty("service_type", str(svc, "type"));
            req.addProperty("payable", str(svc, "payable"));
        }
    }

    /** A new stay awaits the hotel's approval; its stage follows its dates (epoch seconds). */
    private static JsonObject newBooking(JsonObject b) {
        if (str(b, "status") == null) b.addProperty("status", "awaiting_approval");
        long now = Instant.now().getEpochSecond();
        String in = str(b, "checkin"), out = str(b, "checkout");
        if (str(b, "stage") == null) b.addProperty("stage", in != null && in.matches("\\d+") && Long.parseLong(in) > now ? "PRE_ARRIVAL"
                : out != null && out.matches("\\d+") && Long.parseLong(out) < now ? "POST_STAY" : "IN_STAY");
        return b;
    }

    /** The username in a (sign-in stand-in's) access token, or null. */
    private static String tokenUser(String jwt) {
        try { return str(JsonParser.parseString(new String(Base64.getUrlDecoder().decode(jwt.split("\\.")[1]), StandardCharsets.UTF_8)).getAsJsonObject(), "username"); }
        catch (RuntimeException e) { return null; }
    }

    private Object oracleStay(JsonObject b, String status) {
        JsonObject booking = row("bookings", str(b, "bookingId"));
        if (!cardValid(str(b, "cardNumber"), str(b, "expire"), str(b, "nameSurname")))
            return new Raw(400, "text/plain; charset=utf-8", "Card declined".getBytes(StandardCharsets.UTF_8), null); // the screens show this body as it is
        booking.addProperty("oracle_status", status);
        if (status.equals("checked_in")) booking.addProperty("status", "hotel_guest");
        return object("result", "success", "message", status.replace('_', ' '));
    }

    private double debt(String resvUid) {
        double sum = 0;
        for (JsonElement e : table("elektra_debts")) {
            JsonObject d = e.getAsJsonObject();
            if (resvUid != null && resvUid.equals(str(d, "elektrawebResvUid"))) sum += d.get("dept_amount").getAsDouble();
        }
        return sum;
    }

    /** Whether the payment page's card form (card_number, expiration, cvv, holder) pays: never unless a test accepts payments. */
    private boolean cardPays(Map<String, String> form) {
        return paymentsAccepted && cardValid(form.get("card_number"), form.get("expiration"), form.get("holder")) && String.valueOf(form.get("cvv")).matches("\\d{3,4}");
    }

    /** Luhn check of the number, an expiry (MM/YY, MM/YYYY, MMYY or year-month-01) not in the past and a holder name. */
    private static boolean cardValid(String number, String expiry, String holder) {
        if (expiry != null && expiry.matches("\\d{2,4}-\\d{1,2}-01")) expiry = String.format("%02d", Integer.parseInt(expiry.split("-")[1])) + expiry.split("-")[0];
        String n = number == null ? "" : number.replaceAll("[ -]", ""), e = expiry == null ? "" : expiry.replaceAll("\\D", "");
        if (!n.matches("\\d{12,19}") || !(e.length() == 4 || e.length() == 6) || holder == null || holder.trim().isEmpty()) return false;
        int sum = 0;
        for (int i = 0; i < n.length(); i++) {
            int d = n.charAt(n.length() - 1 - i) - '0';
            if (i % 2 == 1) d = d * 2 > 9 ? d * 2 - 9 : d * 2;
            sum += d;
        }
        int month = Integer.parseInt(e.substring(0, 2)), year = Integer.parseInt(e.substring(2));
        if (month < 1 || month > 12) return false;
        return sum % 10 == 0 && !YearMonth.of(year < 100 ? 2000 + year : year, month).isBefore(YearMonth.now(ZoneOffset.UTC));
    }

    /** Word-by-word translation with the seed's glossary; returns {translation, detected source language}. */
    private String[] translate(String text, String source, String target) {
        Map<String, Integer> seen = new HashMap<>();
        StringBuffer sb = new StringBuffer();
        Matcher m = WORD.matcher(text);
        while (m.find()) {
            String w = m.group(), out = w;
            for (JsonElement e : arr(state, "glossary")) {
                JsonObject entry = e.getAsJsonObject();
                String lang = null;
                for (Map.Entry<String, JsonElement> l : entry.entrySet()) if ((source == null || source.equals(l.getKey())) && l.getValue().getAsString().equalsIgnoreCase(w)) lang = l.getKey();
                if (lang != null && entry.has(target)) {
                    out = entry.get(target).getAsString();
                    if (Character.isUpperCase(w.charAt(0))) out = Character.toUpperCase(out.charAt(0)) + out.substring(1);
                    seen.merge(lang, 1, Integer::sum);
                    break;
                }
            }
            m.appendReplacement(sb, Matcher.quoteReplacement(out));
        }
        m.appendTail(sb);
        String detected = source != null ? source : seen.isEmpty() ? "und" : java.util.Collections.max(seen.entrySet(), Map.Entry.comparingByValue()).getKey();
        return new String[]{sb.toString(), detected};
    }

    private JsonElement resolve(JsonElement e) {
        if (e.isJsonObject()) {
            JsonObject o = new JsonObject();
            for (Map.Entry<String, JsonElement> m : e.getAsJsonObject().entrySet()) o.add(m.getKey(), resolve(m.getValue()));
            return o;
        }
        if (e.isJsonArray()) {
            JsonArray a = new JsonArray();
            for (JsonElement x : e.getAsJsonArray()) a.add(resolve(x));
            return a;
        }
        if (!e.isJsonPrimitive() || !e.getAsJsonPrimitive().isString()) return e;
        String s = e.getAsString();
        if (s.equals("@img")) return new JsonPrimitive(base + "/public/img/pixel.png");
        if (s.startsWith("@base")) return new JsonPrimitive(base + s.substring(5));
        Matcher m = REL_DATE.matcher(s);
        if (!m.matches()) return e;
        long days = Long.parseLong(m.group(2));
        if (m.group(1).equals("unix")) return new JsonPrimitive(String.valueOf(Instant.now().plus(days, ChronoUnit.DAYS).getEpochSecond()));
        return new JsonPrimitive(m.group(1).equals("day") ? LocalDate.now(ZoneOffset.UTC).plusDays(days).toString()
                : TS.format(Instant.now().plus(days, ChronoUnit.DAYS)));
    }

    private static Raw json(int code, JsonElement body) {
        return new Raw(code, "application/json; charset=utf-8", GSON.toJson(body).getBytes(StandardCharsets.UTF_8), null);
    }

    private Raw html(int code, String body, String location) {
        return new Raw(code, "text/html; charset=utf-8", body.getBytes(StandardCharsets.UTF_8), location);
    }

    private String newId(String prefix) { return prefix + "-" + (++seq); }

    private static String now() { return String.valueOf(Instant.now().getEpochSecond()); }

    private static void parseQuery(String query, Map<String, String> into) {
        if (query == null || query.isEmpty()) return;
        for (String pair : query.split("&")) {
            int i = pair.indexOf('=');
            into.put(decode(i < 0 ? pair : pair.substring(0, i)), i < 0 ? "" : decode(pair.substring(i + 1)));
        }
    }

    private static String decode(String s) { return URLDecoder.decode(s, StandardCharsets.UTF_8); }

    private static String str(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        return e == null || !e.isJsonPrimitive() ? null : e.getAsString();
    }

    private static JsonObject obj(JsonObject o, String k) {
        if (!(o.get(k) instanceof JsonObject)) o.add(k, new JsonObject());
        return o.getAsJsonObject(k);
    }

    private static JsonArray arr(JsonObject o, String k) {
        JsonElement e = o.get(k);
        return e instanceof JsonArray ? (JsonArray) e : new JsonArray();
    }

    private static JsonObject object(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) o.add((String) kv[i], kv[i + 1] == null ? JsonNull.INSTANCE : GSON.toJsonTree(kv[i + 1]));
        return o;
    }
}
