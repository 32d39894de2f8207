// Stands in for the app's backend: the POST JSON API of network.ApiService, served on 127.0.0.1 by
// the JDK HTTP server from the seed data in backend/seed.json, with all state kept in memory, and
// placeholder photos drawn in code.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.time.format.TextStyle;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.UUID;
import java.util.function.Function;

import javax.imageio.ImageIO;

public class BackendServer {
    /** Seconds the app counts down before it offers to resend an SMS code. */
    public static final int COUNTER_SECONDS = 120;
    /** Restaurants per search page and comments per comment page. */
    private static final int PAGE_SIZE = 5;

    private static final Map<String, String> CODES = new HashMap<>();

    private final Map<String, Function<JsonObject, JsonObject>> routes = new HashMap<>();
    private final Map<String, JsonObject> users = new LinkedHashMap<>(), rests = new LinkedHashMap<>(),
            resv = new LinkedHashMap<>(), cities = new LinkedHashMap<>(), counties = new LinkedHashMap<>(),
            districts = new LinkedHashMap<>(), kitchens = new LinkedHashMap<>(), pays = new LinkedHashMap<>(),
            lists = new LinkedHashMap<>();
    private final Map<String, List<JsonObject>> comments = new HashMap<>();
    private final Map<String, Set<String>> verifiedPhones = new HashMap<>();
    private final Map<String, byte[]> photos = new HashMap<>();
    private HttpServer http;
    private String base;
    private JsonObject seed;
    private int seq = 1000;
    private JsonObject me;
    private String guest;

    static class Fail extends RuntimeException {
        final int code;
        Fail(int code, String message) { super(message); this.code = code; }
    }

    /** Starts on 127.0.0.1 (port 0 picks a free one) with fresh seed state; returns the bound port. */
    public synchronized int start(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        base = "http://127.0.0.1:" + http.getAddress().getPort() + "/";
        load();
        http.createContext("/", this::handle);
        http.start();
        return http.getAddress().getPort();
    }

    /** Not synchronized: HttpServer.stop waits for a running handler, which may be waiting for this monitor. */
    public void stop() {
        if (http != null) http.stop(0);
        http = null;
    }

    /** The base URL to give the app, ending in "/". */
    public String baseUrl() {
        return base;
    }

    /** The last code sent to a phone ("+905321234567" or its trailing digits) or an email. */
    public static synchronized String lastCode(String phoneOrEmail) {
        String key = phoneOrEmail.replace(" ", "");
        if (CODES.containsKey(key)) return CODES.get(key);
        for (Map.Entry<String, String> e : CODES.entrySet()) if (e.getKey().endsWith(key)) return e.getValue();
        return null;
    }

    private static synchronized String newCode(String key) {
        // Nothing is sent from here: the five-digit code is only kept in this static map, which
        // start does not clear, so tests read it with lastCode instead of receiving the SMS that
        // the app's countdown refers to.
        String code = String.format("%05d", new Random().nextInt(100000));
        CODES.put(key, code);
        return code;
    }

    private static synchronized void checkCode(String key, String code) {
        if (code == null || !code.equals(CODES.get(key))) throw new Fail(2002, "The verification code is not correct.");
        CODES.remove(key);
    }

    // ---- loading ----

    private void load() throws IOException {
        InputStream in = BackendServer.class.getResourceAsStream("/backend/seed.json");
        byte[] bytes = in != null ? in.readAllBytes() : Files.readAllBytes(Paths.get("stubs/resources/backend/seed.json"));
        seed = JsonParser.parseString(new String(bytes, StandardCharsets.UTF_8).replace("{base}", base)).getAsJsonObject();
        Map<String, Map<String, JsonObject>> maps = Map.of("cities", cities, "counties", counties, "districts", districts,
                "kitchens", kitchens, "paymentTypes", pays, "restaurantLists", lists, "users", users, "restaurants", rests);
        for (String name : maps.keySet()) {
            Map<String, JsonObject> m = maps.get(name);
            m.clear();
            for (JsonObject j : objs(seed, name)) m.put(s(j, "id"), j);
        }
        resv.clear();
        for (JsonObject v : objs(seed, "reservations")) resv.put(s(v, "id"), v.deepCopy());
        verifiedPhones.clear();
        for (JsonObject u : users.values()) {
            JsonArray tx = new JsonArray();
            for (JsonElement e : u.getAsJsonArray("transactions")) {
                JsonArray t = e.getAsJsonArray();
                tx.add(o("id", "tr" + seq++, "moneyReason", t.get(0).getAsString(), "amount", t.get(1).getAsInt(), "createDate", t.get(2).getAsString()));
            }
            u.add("transactions", tx);
            if (u.has("phone")) verified(s(u, "id")).add(phoneKey(u.getAsJsonObject("phone")));
        }
        for (JsonObject r : rests.values()) {
            JsonObject county = counties.get(s(districts.get(s(r, "district")), "county"));
            r.addProperty("county", s(county, "id"));
            r.addProperty("city", s(county, "city"));
            List<JsonObject> cs = new ArrayList<>();
            for (JsonElement e : r.has("comments") ? r.getAsJsonArray("comments") : new JsonArray()) {
                JsonArray c = e.getAsJsonArray();
                cs.add(comment(c.get(0).getAsString(), c.get(1).getAsString(), c.get(2).getAsString(), c.get(3).getAsInt(),
                        c.get(4).getAsInt(), c.get(5).getAsInt(), c.get(6).getAsInt(), c.get(7).getAsString()));
            }
            comments.put(s(r, "id"), cs);
        }
        Map<String, Function<JsonObject, JsonObject>> r = routes;
        r.put("v1/init", this::init);
        r.put("v1/auth/register", this::signUp);
        r.put("v1/auth/login", this::login);
        r.put("v1/auth/loginWithFacebook", this::facebookLogin);
        r.put("v1/auth/forgotPassword", this::forgotPassword);
        r.put("v1/location/cities", this::cities);
        r.put("v1/location/regions", this::regions);
        r.put("v1/home", this::home);
        r.put("v1/search/restaurants", this::search);
        r.put("v1/search/autocomplete", this::autocomplete);
        r.put("v1/search/filters", this::filters);
        r.put("v1/restaurant/detail", this::detail);
        r.put("v1/restaurant/menu", this::menu);
        r.put("v1/restaurant/availability", this::availability);
        r.put("v2/reservation/start", this::startReservation);
        r.put("v2/reservation/submit", this::submitReservation);
        r.put("v1/reservation/detail", this::reservationDetail);
        r.put("v1/reservation/list", this::reservations);
        r.put("v1/approvalCode/resend", b -> sendCode(b));
        r.put("v1/auth/sendApprovalCode", b -> sendCode(b));
        r.put("v1/auth/submitApprovalCode", this::submitCode);
        r.put("v1/restaurant/comments", this::comments);
        r.put("v1/restaurant/addComment", this::addComment);
        r.put("v1/profile/detail", b -> o("user", userJson(needUser())));
        r.put("v1/profile/update", b -> updateProfile(b, false));
        r.put("v1/profile/verify", b -> updateProfile(b, true));
        r.put("v1/reservation/addPhoneToProfile", this::addPhone);
        r.put("v1/profile/favourites", this::favourites);
        r.put("v1/profile/favourites/save", this::saveFavourite);
        r.put("v1/reservation/edit", this::editReservation);
        r.put("v1/reservation/cancel", this::cancelReservation);
        r.put("v1/restaurantList/detail", this::listDetail);
        r.put("v1/contact/info", this::contact);
        r.put("v1/contact/form", this::contactForm);
        r.put("v1/rateOurService", this::rate);
        r.put("v1/profile/transfer", this::transfer);
        r.put("v1/profile/moneyHistory", b -> o("loyalityMoney", money(needUser()), "transactions", transactions(me)));
    }

    // ---- HTTP ----

    private void handle(HttpExchange x) throws IOException {
        String path = x.getRequestURI().getPath().replaceAll("/+", "/").replaceFirst("^/", "");
        byte[] out;
        String type = "application/json; charset=utf-8";
        try {
            if (path.startsWith("photo/")) {
                out = photo(path.substring(6));
                type = "image/png";
            } else if (path.equals("threeDs")) {
                x.getResponseHeaders().add("Location", threeDs(x.getRequestURI().getRawQuery()));
                x.sendResponseHeaders(302, -1);
                x.close();
                return;
            } else {
                out = api(path, new String(x.getRequestBody().readAllBytes(), StandardCharsets.UTF_8),
                        x.getRequestHeaders().getFirst("X-user-token"), x.getRequestHeaders().getFirst("X-guest-token"));
            }
        } catch (Exception e) {
            out = o("status", o("code", 500, "message", "Server error: " + e)).toString().getBytes(StandardCharsets.UTF_8);
        }
        x.getResponseHeaders().add("Content-Type", type);
        x.sendResponseHeaders(200, out.length);
        try (OutputStream os = x.getResponseBody()) {
            os.write(out);
        }
    }

    private synchronized byte[] api(String path, String body, String userToken, String guestToken) {
        JsonObject res;
        try {
            JsonElement e = body.trim().isEmpty() ? null : JsonParser.parseString(body);
            JsonObject b = e != null && e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
            me = null;
            for (JsonObject u : users.values()) if (userToken != null && userToken.equals(s(u, "token"))) me = u;
            guest = blank(guestToken);
            Function<JsonObject, JsonObject> f = routes.get(path);
            if (f == null) throw new Fail(404, "Unknown endpoint " + path);
            res = f.apply(b);
            res.add("status", o("code", 200, "message", "OK"));
        } catch (Fail f) {
            res = o("status", o("code", f.code, "message", f.getMessage()));
        } catch (RuntimeException ex) {
            res = o("status", o("code", 1002, "message", "The request could not be read: " + ex.getMessage()));
        }
        return res.toString().getBytes(StandardCharsets.UTF_8);
    }

    private synchronized byte[] photo(String name) throws IOException {
        byte[] png = photos.get(name);
        if (png == null) {
            boolean small = name.matches(".*s\\.png");
            BufferedImage img = new BufferedImage(small ? 80 : 320, small ? 60 : 240, BufferedImage.TYPE_INT_RGB);
            int rgb = (name.hashCode() & 0x7f7f7f) | 0x404040;
            for (int y = 0; y < img.getHeight(); y++) for (int x = 0; x < img.getWidth(); x++) img.setRGB(x, y, rgb);
            ByteArrayOutputStream bo = new ByteArrayOutputStream();
            ImageIO.write(img, "png", bo);
            photos.put(name, png = bo.toByteArray());
        }
        return png;
    }

    /** The 3-D Secure page's answer: confirms or drops a pending paid reservation, then points the app at the outcome. */
    private synchronized String threeDs(String query) {
        Map<String, String> q = new HashMap<>();
        for (String kv : query == null ? new String[0] : query.split("&")) {
            String[] p = kv.split("=", 2);
            q.put(p[0], p.length > 1 ? URLDecoder.decode(p[1], StandardCharsets.UTF_8) : "");
        }
        JsonObject v = resv.get(q.get("reservationId"));
        if (v == null || !"pending".equals(s(v, "status")))
            return "rez://threeDsFail?errorMessage=" + URLEncoder.encode("Payment not found", StandardCharsets.UTF_8);
        // No bank takes part here: the 3-D Secure outcome comes only from the fail flag in the
        // query, and the page built in submitReservation links straight to this address.
        if (q.containsKey("fail")) {
            cancel(v);
            return "rez://threeDsFail?errorMessage=" + URLEncoder.encode("The payment was declined", StandardCharsets.UTF_8);
        }
        v.addProperty("status", "active");
        return "rez://threeDsSuccess?reservationId=" + s(v, "id");
    }

    // ---- JSON helpers ----

    static JsonObject o(Object... kv) {
        JsonObject j = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) if (kv[i + 1] != null) j.add((String) kv[i], el(kv[i + 1]));
        return j;
    }

    static JsonElement el(Object v) {
        if (v instanceof JsonElement) return (JsonElement) v;
        if (v instanceof String) return new JsonPrimitive((String) v);
        if (v instanceof Number) return new JsonPrimitive((Number) v);
        if (v instanceof Boolean) return new JsonPrimitive((Boolean) v);
        JsonArray a = new JsonArray();
        for (Object x : (Collection<?>) v) a.add(el(x));
        return a;
    }

    static String blank(String s) {
        return s == null || s.trim().isEmpty() ? null : s;
    }

    static String s(JsonObject j, String k) {
        JsonElement e = j == null ? null : j.get(k);
        return e == null || e.isJsonNull() ? null : blank(e.isJsonPrimitive() ? e.getAsString() : e.toString());
    }

    static String req(JsonObject j, String k, String label) {
        String v = s(j, k);
        if (v == null) throw new Fail(1002, "Please fill in " + label + ".");
        return v.trim();
    }

    static int n(JsonObject j, String k, int def) {
        String v = s(j, k);
        return v == null ? def : (int) Double.parseDouble(v);
    }

    static double d(JsonObject j, String k) {
        String v = s(j, k);
        return v == null ? 0 : Double.parseDouble(v);
    }

    static boolean is(JsonObject j, String k) {
        return j.has(k) && j.get(k).isJsonPrimitive() && j.get(k).getAsBoolean();
    }

    static JsonObject obj(JsonObject j, String k) {
        return j != null && j.has(k) && j.get(k).isJsonObject() ? j.getAsJsonObject(k) : null;
    }

    static List<String> strs(JsonObject j, String k) {
        List<String> l = new ArrayList<>();
        if (j != null && j.has(k) && j.get(k).isJsonArray())
            for (JsonElement e : j.getAsJsonArray(k)) if (!e.isJsonNull()) l.add(e.getAsString());
        return l;
    }

    static List<JsonObject> objs(JsonObject j, String k) {
        List<JsonObject> l = new ArrayList<>();
        if (j != null && j.has(k) && j.get(k).isJsonArray())
            for (JsonElement e : j.getAsJsonArray(k)) if (e.isJsonObject()) l.add(e.getAsJsonObject());
        return l;
    }

    static String norm(String s) {
        StringBuilder b = new StringBuilder();
        for (char c : (s == null ? "" : s).toCharArray()) {
            int i = "çğıİöşüÇĞÖŞÜ".indexOf(c);
            b.append(i < 0 ? Character.toLowerCase(c) : "cgiiosucgosu".charAt(i));
        }
        return b.toString();
    }

    static String f1(double v) {
        return String.format(Locale.US, "%.1f", v);
    }

    static String tl(int v) {
        return v + " TL";
    }

    static LocalDate date(String s) {
        try {
            return LocalDate.parse(s);
        } catch (RuntimeException e) {
            throw new Fail(1002, "The date is not valid: " + s);
        }
    }

    static double meters(double lat1, double lng1, double lat2, double lng2) {
        double dl = Math.toRadians(lat2 - lat1), dn = Math.toRadians(lng2 - lng1);
        double a = Math.pow(Math.sin(dl / 2), 2) + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(dn / 2), 2);
        return 6371000 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    private String photoUrl(String name) {
        return base + "photo/" + name + ".png";
    }

    private String id(String prefix) {
        return prefix + seq++;
    }

    // ---- model builders ----

    private JsonObject city(String id) {
        JsonObject c = cities.get(id);
        return c == null ? null : o("id", id, "name", s(c, "name"));
    }

    private JsonObject county(String id, Collection<String> selected) {
        JsonObject c = counties.get(id);
        return o("id", id, "name", s(c, "name"), "slug", s(c, "slug"), "city", city(s(c, "city")), "selected", selected.contains(id));
    }

    private JsonObject district(String id) {
        JsonObject d = districts.get(id);
        String county = s(d, "county");
        return o("id", id, "name", s(d, "name"), "county", county(county, Collections.emptySet()),
                "nameWithCounty", s(d, "name") + ", " + s(counties.get(county), "name"));
    }

    private JsonObject kitchen(JsonObject k, Collection<String> selected) {
        return o("id", s(k, "id"), "name", s(k, "name"), "nameColor", s(k, "nameColor"), "selected", selected.contains(s(k, "id")));
    }

    private JsonObject payment(JsonObject p, Collection<String> selected) {
        return o("id", s(p, "id"), "paymentTypeName", s(p, "paymentTypeName"), "selected", selected.contains(s(p, "id")));
    }

    /** Attributes with their options; with a restaurant, only the options it has. */
    private List<JsonObject> attributes(JsonObject r, Collection<String> selected) {
        List<JsonObject> l = new ArrayList<>();
        int order = 1;
        for (JsonObject a : objs(seed, "attributes")) {
            List<JsonObject> opts = new ArrayList<>();
            for (JsonElement e : a.getAsJsonArray("options")) {
                String id = e.getAsJsonArray().get(0).getAsString();
                if (r == null || strs(r, "opts").contains(id))
                    opts.add(o("id", id, "name", e.getAsJsonArray().get(1).getAsString(), "selected", selected.contains(id)));
            }
            if (!opts.isEmpty())
                l.add(o("id", s(a, "id"), "name", s(a, "name"), "attributeType", s(a, "attributeType"), "order", order++, "options", opts, "selected", false));
        }
        return l;
    }

    private JsonObject comment(String text, String name, String surname, int sv, int am, int ta, int pr, String date) {
        return o("id", id("c"), "text", text, "name", name, "surname", surname, "service", "" + sv, "ambiance", "" + am,
                "taste", "" + ta, "price", "" + pr, "average", f1((sv + am + ta + pr) / 4.0), "commentDate", date, "foursquare", false);
    }

    private String average(List<JsonObject> cs, String key) {
        if (cs.isEmpty()) return "";
        double sum = 0;
        for (JsonObject c : cs) sum += Double.parseDouble(s(c, key));
        return f1(sum / cs.size());
    }

    private JsonObject info(JsonObject r) {
        String id = s(r, "id");
        List<String> ph = new ArrayList<>(), sm = new ArrayList<>();
        for (int i = 1; i <= n(r, "photos", 1); i++) {
            ph.add(photoUrl("r" + id + "-" + i));
            sm.add(photoUrl("r" + id + "-" + i + "s"));
        }
        List<JsonObject> cs = comments.get(id);
        boolean loyalty = is(r, "loyalty");
        return o("id", id, "name", s(r, "name"), "kitchenName", s(kitchens.get(s(r, "kitchen")), "name"),
                "cityName", s(cities.get(s(r, "city")), "name"), "countyName", s(counties.get(s(r, "county")), "name"),
                "districtName", s(districts.get(s(r, "district")), "name"), "photoUrl", ph.get(0), "smallPhotoUrl", sm.get(0),
                "originalPhotoUrl", photoUrl("r" + id + "-1o"), "photos", ph, "smallPhotos", sm, "rating", average(cs, "average"),
                "commentSize", cs.size(), "isFavourite", me != null && strs(me, "favourites").contains(id),
                "addressInfo", s(r, "address"), "latitude", d(r, "lat"), "longitude", d(r, "lng"), "hotlinePhone", s(r, "phone"),
                "restaurantSlots", new JsonArray(), "shareUrl", base + "r/" + id, "avgPrice", s(r, "avgPrice"),
                "workingHours", s(r, "open") + " - " + s(r, "close"), "isLoyality", loyalty,
                "loyalityInfoMessage", loyalty ? "Earn " + tl(n(obj(seed, "money"), "reservationCompleteAmount", 0)) + " Rez Money when you dine here" : null,
                "opentableId", s(r, "opentableId"), "opentableReferralId", s(r, "opentableReferralId"),
                "opentableReservationUrl", s(r, "opentableReservationUrl"), "onlineReservation", !r.has("offline"),
                "onlineReservationDisabledMessage", s(r, "offline"),
                "openTableMessage", r.has("opentableId") ? "Reservations for " + s(r, "name") + " are taken through OpenTable." : null);
    }

    private JsonObject full(JsonObject r) {
        JsonObject j = info(r);
        List<JsonObject> p = new ArrayList<>();
        for (String id : strs(r, "pay")) p.add(payment(pays.get(id), Collections.emptySet()));
        j.add("attributes", el(attributes(r, Collections.emptySet())));
        j.add("paymentTypes", el(p));
        j.addProperty("detailUrl", base + "r/" + s(r, "id"));
        return j;
    }

    /** The restaurant with its slots for the date and cover in q; when around is true, only the five slots around q's slot (19:00 without one) are kept. */
    private JsonObject withSlots(JsonObject r, JsonObject q, boolean around) {
        JsonObject j = info(r);
        String date = s(q, "date");
        if (date == null) return j;
        JsonObject closed = closed(r, date(date));
        if (closed != null) {
            j.add("restaurantClosedInfo", closed);
            return j;
        }
        JsonArray all = slots(r, date, Math.max(1, n(q, "cover", 2)), null);
        if (around && all.size() > 5) {
            String slot = s(q, "slot") == null ? "19:00" : s(q, "slot");
            int i = 0;
            while (i < all.size() - 1 && s(all.get(i).getAsJsonObject(), "slot").compareTo(slot) < 0) i++;
            int from = Math.max(0, Math.min(i - 2, all.size() - 5));
            JsonArray w = new JsonArray();
            for (int k = from; k < from + 5; k++) w.add(all.get(k));
            all = w;
        }
        j.add("restaurantSlots", all);
        return j;
    }

    private JsonObject closed(JsonObject r, LocalDate d) {
        if (!strs(r, "closed").contains("" + d.getDayOfWeek().getValue())) return null;
        return o("message", s(r, "name") + " is closed on " + d.getDayOfWeek().getDisplayName(TextStyle.FULL, Locale.ENGLISH) + "s.");
    }

    /** Every half-hour slot of the day, active while the booked covers leave room for this party. */
    private JsonArray slots(JsonObject r, String date, int cover, String skipReservation) {
        LocalDate d = date(date);
        JsonArray a = new JsonArray();
        if (closed(r, d) != null) return a;
        LocalTime end = LocalTime.parse(s(r, "close"));
        for (LocalTime t = LocalTime.parse(s(r, "open")); t.isBefore(end); t = t.plusMinutes(30)) {
            String ts = t.toString();
            int booked = 0;
            for (JsonObject v : resv.values())
                if (s(v, "restaurant").equals(s(r, "id")) && date.equals(s(v, "date")) && ts.equals(s(v, "slot"))
                        && !"cancelled".equals(s(v, "status")) && !s(v, "id").equals(skipReservation)) booked += n(v, "cover", 0);
            boolean past = LocalDateTime.of(d, t).isBefore(LocalDateTime.now());
            boolean ok = !past && booked + cover <= n(r, "capacity", 20);
            a.add(o("date", date, "cover", cover, "slot", ts, "active", ok, "description", ok ? "A table for " + cover + " at " + ts
                    : past ? "This time has passed." : "There is no table for " + cover + " at " + ts + ". Please try another time."));
        }
        return a;
    }

    private void needSlot(JsonObject r, String date, String slot, int cover, String skipReservation) {
        if (r.has("offline") || r.has("opentableId"))
            throw new Fail(3002, r.has("offline") ? s(r, "offline") : "Please book " + s(r, "name") + " through OpenTable.");
        JsonObject closed = closed(r, date(date));
        if (closed != null) throw new Fail(3001, s(closed, "message"));
        for (JsonElement e : slots(r, date, cover, skipReservation)) {
            JsonObject sl = e.getAsJsonObject();
            if (slot.equals(s(sl, "slot"))) {
                if (sl.get("active").getAsBoolean()) return;
                throw new Fail(3001, s(sl, "description"));
            }
        }
        throw new Fail(3001, s(r, "name") + " takes no reservations at " + slot + ".");
    }

    private JsonObject reservation(JsonObject v, boolean full) {
        JsonObject r = rests.get(s(v, "restaurant"));
        return o("id", s(v, "id"), "restaurant", full ? full(r) : info(r), "cover", s(v, "cover"), "date", s(v, "date"),
                "slot", s(v, "slot"), "note", s(v, "note"), "name", s(v, "name"), "surname", s(v, "surname"), "email", s(v, "email"),
                "phone", v.get("phone"), "campaignMessage", s(v, "campaign"),
                "shareText", "I booked a table at " + s(r, "name") + " on " + s(v, "date") + " at " + s(v, "slot") + ": " + base + "r/" + s(r, "id"),
                "loyaltyMessage", is(r, "loyalty") && v.has("user") ? "You will earn " + tl(n(obj(seed, "money"), "reservationCompleteAmount", 0)) + " Rez Money after your meal." : null,
                "restaurantReservationMessages", el(strs(r, "notes")));
    }

    private List<JsonObject> transactions(JsonObject u) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject t : objs(u, "transactions")) {
            int a = n(t, "amount", 0);
            JsonObject c = t.deepCopy();
            c.addProperty("action", a >= 0 ? "earned" : "spent");
            c.addProperty("amountStr", tl(a));
            l.add(0, c);
        }
        return l;
    }

    private int balance(JsonObject u) {
        int b = 0;
        for (JsonObject t : objs(u, "transactions")) b += n(t, "amount", 0);
        return b;
    }

    private JsonObject money(JsonObject u) {
        int earned = 0, spent = 0, min = n(obj(seed, "money"), "minimumUsageAmount", 0);
        for (JsonObject t : objs(u, "transactions")) {
            int a = n(t, "amount", 0);
            if (a > 0) earned += a; else spent -= a;
        }
        int bal = earned - spent, rest = Math.max(0, min - bal);
        return o("totalEarned", earned, "totalEarnedStr", tl(earned), "totalSpent", spent, "totalSpentStr", tl(spent),
                "canUse", bal >= min, "currentBalance", bal, "currentBalanceStr", tl(bal), "remainingBalance", rest,
                "remainingBalanceStr", tl(rest), "minimumUsageAmount", min);
    }

    private void addMoney(JsonObject u, String reason, int amount) {
        u.getAsJsonArray("transactions").add(o("id", id("tr"), "moneyReason", reason, "amount", amount, "createDate", LocalDate.now().toString()));
    }

    private JsonObject userJson(JsonObject u) {
        boolean fb = u.has("facebookUserId");
        return o("id", s(u, "id"), "email", s(u, "email"), "name", s(u, "name"), "surname", s(u, "surname"),
                "userType", fb ? "facebook" : "standard", "token", s(u, "token"), "phone", u.get("phone"),
                "photoUrl", u.has("photoUrl") ? s(u, "photoUrl") : photoUrl("user-" + s(u, "id")), "facebookUser", fb,
                "wantsEmail", is(u, "wantsEmail"), "lastLogin", s(u, "lastLoginDate"), "createDate", s(u, "createDate"),
                "lastLoginDate", s(u, "lastLoginDate"), "loyalityMoney", money(u));
    }

    // ---- identity ----

    private JsonObject needUser() {
        if (me == null) throw new Fail(1001, "Please log in to continue.");
        return me;
    }

    private String owner() {
        return me != null ? s(me, "id") : guest;
    }

    private Set<String> verified(String owner) {
        return verifiedPhones.computeIfAbsent(owner, k -> new HashSet<>());
    }

    static String phoneKey(JsonObject p) {
        if (p == null || s(p, "number") == null) throw new Fail(1002, "Please fill in your phone number.");
        String cc = s(p, "countryCode") == null ? "+90" : s(p, "countryCode");
        return (cc.startsWith("+") ? cc : "+" + cc) + s(p, "number").replaceAll("[^0-9]", "");
    }

    private JsonObject findUser(String email) {
        for (JsonObject u : users.values()) if (email != null && email.trim().equalsIgnoreCase(s(u, "email"))) return u;
        return null;
    }

    private JsonObject newUser(String name, String surname, String email) {
        String id = id("u");
        JsonObject u = o("id", id, "email", email.trim(), "name", name, "surname", surname, "token", "tok-" + UUID.randomUUID(),
                "wantsEmail", true, "createDate", LocalDate.now().toString(), "favourites", new JsonArray(), "transactions", new JsonArray());
        addMoney(u, "Sign-up gift", n(obj(seed, "money"), "signUpAmount", 0));
        users.put(id, u);
        return u;
    }

    /** Logs the user in and tells whether the guest asking has reservations to move over. */
    private JsonObject loggedIn(JsonObject u) {
        u.addProperty("lastLoginDate", LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm")));
        boolean ask = false;
        for (JsonObject v : resv.values()) ask |= guest != null && guest.equals(s(v, "owner")) && !"cancelled".equals(s(v, "status"));
        me = u;
        return o("user", userJson(u), "askTransfer", ask);
    }

    // ---- endpoints: start-up and account ----

    private JsonObject init(JsonObject b) {
        JsonObject m = seed.getAsJsonObject("money");
        List<JsonObject> cs = new ArrayList<>();
        for (String id : cities.keySet()) cs.add(city(id));
        // slots and covers are always empty and forceUpdate is always false here, whereas the
        // backend lists party sizes at init (see Cover).
        JsonObject res = o("countryCodes", seed.get("countryCodes"), "cities", cs,
                "staticResources", seed.get("staticResources"), "cancelReasons", seed.get("cancelReasons"), "slots", new JsonArray(),
                "covers", new JsonArray(), "regionCount", seed.getAsJsonArray("regions").size(), "versionMessage", s(seed, "versionMessage"),
                "forceUpdate", false);
        for (String k : m.keySet()) res.add(k, m.get(k));
        if (me != null) {
            res.add("user", userJson(me));
        } else {
            if (guest == null) guest = "guest-" + UUID.randomUUID();
            res.addProperty("guestId", guest);
        }
        return res;
    }

    private JsonObject signUp(JsonObject b) {
        String name = req(b, "name", "your name"), surname = req(b, "surname", "your surname"), email = req(b, "email", "your email");
        String pw = req(b, "password", "a password");
        if (!email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) throw new Fail(1002, "The email address is not valid.");
        if (pw.length() < 6) throw new Fail(1002, "The password must have at least 6 characters.");
        if (findUser(email) != null) throw new Fail(2017, "There is already an account with " + email + ". Do you want to log in?");
        JsonObject u = newUser(name, surname, email);
        u.addProperty("password", pw);
        return loggedIn(u);
    }

    private JsonObject login(JsonObject b) {
        JsonObject u = findUser(s(b, "email"));
        if (u == null || s(u, "password") == null || !s(u, "password").equals(s(b, "password")))
            throw new Fail(2001, "The email or password is not correct.");
        return loggedIn(u);
    }

    private JsonObject facebookLogin(JsonObject b) {
        String fb = req(b, "facebookUserId", "the Facebook account");
        // The access token must be present but is otherwise ignored; nothing is checked with
        // Facebook, so any non-blank token logs in the given facebookUserId.
        req(b, "accessToken", "the Facebook access token");
        JsonObject u = null;
        for (JsonObject x : users.values()) if (fb.equals(s(x, "facebookUserId"))) u = x;
        if (u == null) u = findUser(s(b, "email"));
        if (u == null) u = newUser(req(b, "name", "your name"), s(b, "surname"), req(b, "email", "your email"));
        u.addProperty("facebookUserId", fb);
        if (s(b, "photoUrl") != null) u.addProperty("photoUrl", s(b, "photoUrl"));
        return loggedIn(u);
    }

    private JsonObject forgotPassword(JsonObject b) {
        JsonObject u = findUser(req(b, "email", "your email"));
        if (u == null) throw new Fail(2003, "There is no account with this email.");
        // Only a code is stored under the account's e-mail; no message goes out and the password
        // is left as it is.
        newCode(s(u, "email"));
        return o();
    }

    private JsonObject sendCode(JsonObject b) {
        newCode(phoneKey(obj(b, "phone")));
        return o("counterSeconds", COUNTER_SECONDS);
    }

    private JsonObject submitCode(JsonObject b) {
        JsonObject u = needUser();
        String key = phoneKey(obj(b, "phone"));
        checkCode(key, s(b, "approvalCode"));
        u.add("phone", obj(b, "phone").deepCopy());
        verified(s(u, "id")).add(key);
        return o("user", userJson(u));
    }

    private JsonObject updateProfile(JsonObject b, boolean verify) {
        JsonObject u = needUser();
        String name = req(b, "name", "your name"), surname = req(b, "surname", "your surname"), email = req(b, "email", "your email");
        JsonObject other = findUser(email);
        if (other != null && other != u) throw new Fail(2018, "Another account already uses " + email + ".");
        JsonObject phone = obj(b, "phone");
        if (phone != null) {
            String key = phoneKey(phone);
            if (!verified(s(u, "id")).contains(key)) {
                if (!verify) {
                    newCode(key);
                    return o("requireVerification", true, "counterSeconds", COUNTER_SECONDS);
                }
                checkCode(key, s(b, "approvalCode"));
                verified(s(u, "id")).add(key);
            }
            u.add("phone", phone.deepCopy());
        }
        u.addProperty("name", name);
        u.addProperty("surname", surname);
        u.addProperty("email", email);
        return o("user", userJson(u), "requireVerification", false, "counterSeconds", 0);
    }

    private JsonObject favourites(JsonObject b) {
        List<JsonObject> l = new ArrayList<>();
        for (String id : strs(needUser(), "favourites")) l.add(info(rests.get(id)));
        return o("restaurants", l);
    }

    private JsonObject saveFavourite(JsonObject b) {
        JsonObject u = needUser();
        String id = restaurant(b).get("id").getAsString();
        JsonArray f = u.getAsJsonArray("favourites");
        if (!f.remove(new JsonPrimitive(id))) f.add(id);
        return o();
    }

    private JsonObject transfer(JsonObject b) {
        JsonObject u = needUser();
        String g = s(b, "guestId");
        boolean known = false;
        for (JsonObject v : resv.values()) known |= g != null && g.equals(s(v, "owner"));
        if (!known) throw new Fail(2005, "There are no guest reservations to transfer.");
        for (JsonObject v : resv.values()) if (g.equals(s(v, "owner"))) {
            v.addProperty("owner", s(u, "id"));
            v.addProperty("user", true);
        }
        verified(s(u, "id")).addAll(verified(g));
        return o();
    }

    private JsonObject contact(JsonObject b) {
        JsonObject c = s(b, "cityId") == null ? seed.getAsJsonObject("contact") : cities.get(s(b, "cityId"));
        if (c == null) throw new Fail(1004, "There is no city " + s(b, "cityId") + ".");
        return o("cityPhone", c.has("phone") ? o("countryCode", "+90", "number", s(c, "phone")) : null, "address", s(c, "address"), "latitude", s(c, "lat"), "longitude", s(c, "lng"));
    }

    private JsonObject contactForm(JsonObject b) {
        if (s(b, "note") == null) throw new Fail(1002, "Please write your message.");
        if (s(b, "email") == null && s(b, "number") == null) throw new Fail(1002, "Please give an email or a phone number so we can answer.");
        // The form is checked for a message and a way to answer, then dropped: nothing is stored
        // or forwarded.
        return o();
    }

    private JsonObject rate(JsonObject b) {
        int p = n(b, "point", 0);
        if (p < 1 || p > 5) throw new Fail(1002, "Please give between 1 and 5 stars.");
        // The rating is checked to be 1 to 5 stars and then dropped.
        return o();
    }

    // ---- endpoints: places and restaurants ----

    private JsonObject regions(JsonObject b) {
        String sel = s(cities.get(s(b, "cityId")), "region");
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject r : objs(seed, "regions")) l.add(o("id", s(r, "id"), "name", s(r, "name"), "selected", s(r, "id").equals(sel)));
        return o("regions", l);
    }

    private JsonObject cities(JsonObject b) {
        String region = s(b, "regionId");
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject c : cities.values()) if (region == null || region.equals(s(c, "region"))) l.add(city(s(c, "id")));
        return o("cities", l);
    }

    private JsonObject home(JsonObject b) {
        String cityId = s(b, "cityId");
        List<JsonObject> plain = new ArrayList<>(), groups = new ArrayList<>();
        Set<String> used = new HashSet<>();
        for (JsonObject l : lists.values()) if (s(l, "city").equals(cityId) && !l.has("group")) plain.add(list(l, null, b));
        for (JsonObject g : objs(seed, "listGroups")) {
            List<JsonObject> in = new ArrayList<>();
            for (JsonObject l : lists.values()) if (s(l, "city").equals(cityId) && s(g, "id").equals(s(l, "group"))) in.add(list(l, null, b));
            if (!in.isEmpty()) groups.add(o("id", s(g, "id"), "name", s(g, "name"), "nameColor", s(g, "nameColor"), "restaurantLists", in));
        }
        for (JsonObject r : rests.values()) if (s(r, "city").equals(cityId)) used.add(s(r, "kitchen"));
        List<JsonObject> ks = new ArrayList<>();
        for (JsonObject k : kitchens.values()) if (used.contains(s(k, "id"))) ks.add(kitchen(k, Collections.emptySet()));
        return o("restaurantLists", plain, "restaurantListGroups", groups, "kitchens", ks);
    }

    private JsonObject list(JsonObject l, JsonObject filter, JsonObject q) {
        List<JsonObject> rs = new ArrayList<>();
        for (String id : strs(l, "ids")) rs.add(rests.get(id));
        if (filter != null) rs = sort(filter(rs, filter), s(filter, "sortBy"), null);
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject r : rs) out.add(withSlots(r, q, true));
        return o("id", s(l, "id"), "name", s(l, "name"), "nameColor", s(l, "nameColor"), "description", s(l, "description"),
                "city", city(s(l, "city")), "restaurants", out);
    }

    private JsonObject listDetail(JsonObject b) {
        JsonObject l = lists.get(s(b, "restaurantListId"));
        if (l == null) throw new Fail(1004, "This list is no longer available.");
        return o("restaurantList", list(l, b, b));
    }

    private List<JsonObject> filter(Collection<JsonObject> src, JsonObject b) {
        String city = s(b, "cityId"), district = s(b, "districtId"), text = norm(s(b, "searchText")).trim();
        List<String> ks = strs(b, "kitchenIds"), cs = strs(b, "countyIds"), ps = strs(b, "paymentTypeIds");
        List<JsonObject> out = new ArrayList<>();
        next:
        for (JsonObject r : src) {
            if (city != null && !city.equals(s(r, "city")) || district != null && !district.equals(s(r, "district"))
                    || !ks.isEmpty() && !ks.contains(s(r, "kitchen")) || !cs.isEmpty() && !cs.contains(s(r, "county"))
                    || !ps.isEmpty() && Collections.disjoint(ps, strs(r, "pay"))) continue;
            for (JsonObject a : objs(b, "attributes"))
                if (!strs(a, "options").isEmpty() && Collections.disjoint(strs(a, "options"), strs(r, "opts"))) continue next;
            if (!text.isEmpty() && !(norm(s(r, "name")) + "|" + norm(s(kitchens.get(s(r, "kitchen")), "name")) + "|"
                    + norm(s(districts.get(s(r, "district")), "name")) + "|" + norm(s(counties.get(s(r, "county")), "name"))).contains(text))
                continue;
            out.add(r);
        }
        return out;
    }

    private List<JsonObject> sort(List<JsonObject> rs, String by, JsonObject at) {
        Comparator<JsonObject> c = null;
        if ("name".equals(by) || "-name".equals(by)) c = Comparator.comparing(r -> norm(s(r, "name")));
        if ("-name".equals(by)) c = c.reversed();
        if ("-restaurantReviewPoint.total".equals(by))
            c = Comparator.comparingDouble((JsonObject r) -> score(r)).reversed();
        if ("distance".equals(by) && at != null)
            c = Comparator.comparing(r -> meters(d(at, "latitude"), d(at, "longitude"), d(r, "lat"), d(r, "lng")));
        if (c != null) rs.sort(c);
        return rs;
    }

    private double score(JsonObject r) {
        String a = average(comments.get(s(r, "id")), "average");
        return a.isEmpty() ? 0 : Double.parseDouble(a);
    }

    private JsonObject search(JsonObject b) {
        List<JsonObject> rs = filter(rests.values(), b);
        JsonObject at = obj(b, "coordinateInfo");
        int distance = n(b, "distance", 0);
        if (at != null && distance > 0)
            rs.removeIf(r -> meters(d(at, "latitude"), d(at, "longitude"), d(r, "lat"), d(r, "lng")) > distance);
        if (obj(b, "area") != null) {
            JsonObject bl = obj(obj(b, "area"), "bottomLeft"), tr = obj(obj(b, "area"), "topRight");
            rs.removeIf(r -> d(r, "lat") < d(bl, "latitude") || d(r, "lat") > d(tr, "latitude") || d(r, "lng") < d(bl, "longitude") || d(r, "lng") > d(tr, "longitude"));
        }
        sort(rs, s(b, "sortBy"), at);
        int page = Math.max(1, n(b, "page", 1)), from = Math.min(rs.size(), (page - 1) * PAGE_SIZE), to = Math.min(rs.size(), page * PAGE_SIZE);
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject r : rs.subList(from, to)) out.add(withSlots(r, b, true));
        return o("restaurants", out, "countRestaurants", rs.size(), "maxPage", (rs.size() + PAGE_SIZE - 1) / PAGE_SIZE,
                "shownResult", to, "totalResult", rs.size());
    }

    private JsonObject autocomplete(JsonObject b) {
        String city = s(b, "cityId"), t = norm(s(b, "searchText")).trim();
        List<JsonObject> ks = new ArrayList<>(), cs = new ArrayList<>(), ds = new ArrayList<>(), rs = new ArrayList<>();
        Set<String> cityKitchens = new HashSet<>();
        for (JsonObject r : rests.values()) if (city == null || city.equals(s(r, "city"))) {
            cityKitchens.add(s(r, "kitchen"));
            if (!t.isEmpty() && norm(s(r, "name")).contains(t)) rs.add(info(r));
        }
        for (JsonObject k : kitchens.values())
            if (!t.isEmpty() && cityKitchens.contains(s(k, "id")) && norm(s(k, "name")).contains(t)) ks.add(kitchen(k, Collections.emptySet()));
        for (JsonObject c : counties.values())
            if (!t.isEmpty() && (city == null || city.equals(s(c, "city"))) && norm(s(c, "name")).contains(t)) cs.add(county(s(c, "id"), Collections.emptySet()));
        for (JsonObject d : districts.values())
            if (!t.isEmpty() && (city == null || city.equals(s(counties.get(s(d, "county")), "city"))) && norm(s(d, "name")).contains(t)) ds.add(district(s(d, "id")));
        return o("kitchens", ks, "counties", cs, "districts", ds, "restaurants", rs);
    }

    private JsonObject filters(JsonObject b) {
        String city = s(b, "cityId");
        Set<String> opts = new HashSet<>();
        for (JsonObject a : objs(b, "attributes")) opts.addAll(strs(a, "options"));
        List<JsonObject> ps = new ArrayList<>(), cs = new ArrayList<>(), ks = new ArrayList<>();
        for (JsonObject p : pays.values()) ps.add(payment(p, strs(b, "paymentTypeIds")));
        for (JsonObject c : counties.values()) if (city == null || city.equals(s(c, "city"))) cs.add(county(s(c, "id"), strs(b, "countyIds")));
        for (JsonObject k : kitchens.values()) ks.add(kitchen(k, strs(b, "kitchenIds")));
        return o("attributes", attributes(null, opts), "paymentTypes", ps, "counties", cs, "kitchens", ks);
    }

    private JsonObject restaurant(JsonObject b) {
        JsonObject r = rests.get(s(b, "restaurantId"));
        if (r == null) throw new Fail(1004, "This restaurant could not be found.");
        return r;
    }

    /** Comments, menus, similar and nearby restaurants and events shown around a restaurant. */
    private JsonObject around(JsonObject res, JsonObject r) {
        List<JsonObject> menus = new ArrayList<>(), events = new ArrayList<>(), similar = new ArrayList<>(), near = new ArrayList<>();
        for (JsonObject m : objs(r, "menus")) menus.add(o("id", s(m, "id"), "name", s(m, "name")));
        for (JsonObject e : objs(r, "events")) {
            List<String> ph = new ArrayList<>(), md = new ArrayList<>();
            String name = "e" + s(r, "id") + norm(s(e, "name")).replaceAll("[^a-z]", "");
            for (int i = 1; i <= n(e, "photos", 1); i++) {
                ph.add(photoUrl(name + i));
                md.add(photoUrl(name + i + "m"));
            }
            events.add(o("name", s(e, "name"), "description", s(e, "description"), "photos", ph, "mediumPhotos", md));
        }
        List<JsonObject> others = new ArrayList<>();
        for (JsonObject x : rests.values()) if (x != r && s(x, "city").equals(s(r, "city"))) others.add(x);
        for (JsonObject x : others)
            if (similar.size() < 4 && (s(x, "kitchen").equals(s(r, "kitchen")) || s(x, "county").equals(s(r, "county")))) similar.add(info(x));
        others.sort(Comparator.comparing(x -> meters(d(r, "lat"), d(r, "lng"), d(x, "lat"), d(x, "lng"))));
        for (JsonObject x : others.subList(0, Math.min(3, others.size()))) near.add(info(x));
        List<JsonObject> cs = comments.get(s(r, "id"));
        res.add("restaurantComments", el(cs.subList(0, Math.min(3, cs.size()))));
        res.add("restaurantMenuInfos", el(menus));
        res.add("similarRestaurants", el(similar));
        res.add("nearRestaurants", el(near));
        res.add("restaurantEvents", el(events));
        return res;
    }

    private JsonObject detail(JsonObject b) {
        JsonObject r = restaurant(b);
        JsonObject slotted = withSlots(r, b, false), full = full(r);
        if (slotted.has("restaurantClosedInfo")) full.add("restaurantClosedInfo", slotted.get("restaurantClosedInfo"));
        return around(o("restaurant", full, "restaurantSlots", slotted.get("restaurantSlots")), r);
    }

    private JsonObject menu(JsonObject b) {
        for (JsonObject m : objs(restaurant(b), "menus")) if (s(m, "id").equals(s(b, "restaurantMenuId"))) {
            List<JsonObject> cats = new ArrayList<>();
            for (JsonObject c : objs(m, "cats")) {
                List<JsonObject> items = new ArrayList<>();
                for (JsonElement e : c.getAsJsonArray("items")) {
                    JsonArray i = e.getAsJsonArray();
                    items.add(o("name", i.get(0).getAsString(), "description", i.get(1).getAsString(), "price", i.get(2).getAsString()));
                }
                cats.add(o("name", s(c, "name"), "description", c.get("description").getAsString(), "menuItems", items));
            }
            return o("restaurantMenu", o("name", s(m, "name"), "description", s(m, "description"), "endDate", s(m, "endDate"),
                    "price", m.get("price").getAsString(), "itemCategories", cats));
        }
        throw new Fail(1004, "This menu could not be found.");
    }

    private JsonObject availability(JsonObject b) {
        JsonObject r = restaurant(b);
        String date = req(b, "date", "a date");
        return o("restaurantSlots", slots(r, date, Math.max(1, n(b, "cover", 2)), null), "restaurantClosedInfo", closed(r, date(date)));
    }

    private JsonObject comments(JsonObject b) {
        JsonObject r = restaurant(b);
        List<JsonObject> cs = comments.get(s(r, "id"));
        int page = Math.max(1, n(b, "page", 1)), from = Math.min(cs.size(), (page - 1) * PAGE_SIZE);
        JsonObject points = o("service", average(cs, "service"), "ambiance", average(cs, "ambiance"), "taste", average(cs, "taste"), "price", average(cs, "price"));
        return o("numComments", cs.size(), "restaurantComments", cs.subList(from, Math.min(cs.size(), page * PAGE_SIZE)),
                "currentPage", page, "maxPage", (cs.size() + PAGE_SIZE - 1) / PAGE_SIZE, "restaurantPoints", points);
    }

    private JsonObject addComment(JsonObject b) {
        JsonObject r = restaurant(b);
        String name = me != null ? s(me, "name") : req(b, "name", "your name");
        String surname = me != null ? s(me, "surname") : req(b, "surname", "your surname");
        int[] sc = {n(b, "service", 0), n(b, "ambiance", 0), n(b, "taste", 0), n(b, "price", 0)};
        for (int v : sc) if (v < 1 || v > 10) throw new Fail(1002, "Please score every category from 1 to 10.");
        if (s(b, "reservationId") != null) {
            JsonObject v = resv.get(s(b, "reservationId"));
            if (v == null || !s(v, "restaurant").equals(s(r, "id"))) throw new Fail(1004, "This reservation could not be found.");
            if (is(v, "reviewed")) throw new Fail(3010, "You have already reviewed this reservation.");
            v.addProperty("reviewed", true);
        }
        comments.get(s(r, "id")).add(0, comment(s(b, "text") == null ? "" : s(b, "text"), name, surname == null ? "" : surname.substring(0, 1) + ".", sc[0], sc[1], sc[2], sc[3], LocalDate.now().toString()));
        return o();
    }

    // ---- endpoints: reservations ----

    private int cover(JsonObject b) {
        int c = n(b, "cover", 0);
        if (c < 1) throw new Fail(1002, "Please choose how many people are coming.");
        return c;
    }

    private JsonObject startReservation(JsonObject b) {
        JsonObject r = restaurant(b);
        String date = req(b, "date", "a date"), slot = req(b, "slot", "a time");
        int cover = cover(b), bal = me == null ? 0 : balance(me);
        JsonObject m = seed.getAsJsonObject("money");
        needSlot(r, date, slot, cover, null);
        List<JsonObject> opts = new ArrayList<>(), tables = new ArrayList<>(), payCities = new ArrayList<>();
        for (JsonElement e : seed.getAsJsonArray("moneyOptions")) {
            int v = e.getAsInt();
            if (v <= n(m, "maximumUsageAmount", 0))
                opts.add(o("money", v, "moneyValue", tl(v), "canUse", me != null && bal >= v && bal >= n(m, "minimumUsageAmount", 0)));
        }
        if (!objs(r, "tables").isEmpty())
            tables.add(o("amount", 0, "pricePerPerson", 0, "active", true, "currency", "TL", "message", "Standard table, pay at the restaurant"));
        for (JsonObject t : objs(r, "tables"))
            tables.add(o("amount", n(t, "price", 0) * cover, "pricePerPerson", n(t, "price", 0), "active", cover <= n(t, "max", 99),
                    "currency", "TL", "message", s(t, "message"), "paidTableId", s(t, "id")));
        for (JsonObject c : cities.values()) payCities.add(o("name", s(c, "name")));
        return o("hasCampaign", r.has("campaign"), "hasMoneyUsage", is(r, "loyalty"),
                "commissionRate", r.has("commission") ? d(r, "commission") : 0, "userLoyalityMoney", money(me),
                "userLoyalityMoneyMap", opts, "restaurantReservationMessages", el(strs(r, "notes")), "tables", tables, "paymentCities", payCities);
    }

    private JsonObject submitReservation(JsonObject b) {
        JsonObject r = restaurant(b);
        String date = req(b, "date", "a date"), slot = req(b, "slot", "a time");
        int cover = cover(b);
        String name = req(b, "name", "your name"), surname = req(b, "surname", "your surname"), email = req(b, "email", "your email");
        JsonObject phone = obj(b, "phone");
        String key = phoneKey(phone), owner = owner();
        if (owner == null) throw new Fail(1001, "Your session has expired. Please restart the app.");
        needSlot(r, date, slot, cover, null);
        String coupon = s(b, "couponCode"), campaign = s(r, "campaign");
        if (coupon != null) {
            JsonObject cs = seed.getAsJsonObject("coupons");
            if (!cs.has(coupon.trim().toUpperCase(Locale.ROOT))) throw new Fail(3003, "The coupon code " + coupon + " is not valid.");
            campaign = cs.get(coupon.trim().toUpperCase(Locale.ROOT)).getAsString();
        }
        int money = n(b, "moneyAmount", 0);
        if (money > 0 && (me == null || !is(r, "loyalty") || money > balance(me)
                || balance(me) < n(obj(seed, "money"), "minimumUsageAmount", 0) || money > n(obj(seed, "money"), "maximumUsageAmount", 0)))
            throw new Fail(3004, "You cannot use " + tl(money) + " Rez Money on this reservation.");
        JsonObject table = null;
        if (s(b, "paidTableId") != null) {
            for (JsonObject t : objs(r, "tables")) if (s(t, "id").equals(s(b, "paidTableId"))) table = t;
            if (table == null || cover > n(table, "max", 99)) throw new Fail(3005, "This table is not available.");
            String card = s(b, "cardNumber") == null ? "" : s(b, "cardNumber").replaceAll("[^0-9]", "");
            // Only the card's format is checked (15 to 19 digits, a CVV of 3 or 4 digits, expiry
            // and holder present); no card is charged or checked with a bank.
            if (card.length() < 15 || card.length() > 19 || s(b, "cvv") == null || !s(b, "cvv").matches("[0-9]{3,4}")
                    || s(b, "expireMonth") == null || s(b, "expireYear") == null || s(b, "cardholderName") == null)
                throw new Fail(3006, "Please check the card details.");
        }
        if (!verified(owner).contains(key)) {
            if (s(b, "approvalCode") == null) {
                newCode(key);
                return o("requirePhoneVerification", true, "counterSeconds", COUNTER_SECONDS, "addPhoneToProfile", false);
            }
            checkCode(key, s(b, "approvalCode"));
            verified(owner).add(key);
        }
        String id = id("R");
        JsonObject v = o("id", id, "restaurant", s(r, "id"), "owner", owner, "user", me != null ? true : null, "name", name,
                "surname", surname, "email", email, "phone", phone.deepCopy(), "note", s(b, "note"), "date", date, "slot", slot,
                "cover", "" + cover, "campaign", campaign, "money", money, "status", table != null ? "pending" : "active");
        resv.put(id, v);
        if (money > 0) addMoney(me, "Used in a reservation at " + s(r, "name"), -money);
        if (table != null) {
            // The 3-D Secure page is built here as plain HTML whose confirm and cancel links point
            // back to this server's threeDs path, rather than coming from a card issuer.
            String form = "<html><body><h3>3-D Secure</h3><p>" + s(r, "name") + ": " + tl(n(table, "price", 0) * cover)
                    + "</p><p>Card ending " + s(b, "cardNumber").replaceAll("[^0-9]", "").replaceAll(".*(....)$", "$1") + "</p>"
                    + "<a id=\"confirm\" href=\"" + base + "threeDs?reservationId=" + id + "\">Confirm payment</a> "
                    + "<a id=\"cancel\" href=\"" + base + "threeDs?reservationId=" + id + "&fail=1\">Cancel</a></body></html>";
            return o("threeDsForm", form, "counterSeconds", 0, "addPhoneToProfile", false);
        }
        boolean addPhone = me != null && (!me.has("phone") || !phoneKey(me.getAsJsonObject("phone")).equals(key));
        return o("reservation", reservation(v, false), "addPhoneToProfile", addPhone, "counterSeconds", 0, "requirePhoneVerification", false);
    }

    private JsonObject own(JsonObject b) {
        JsonObject v = resv.get(s(b, "reservationId"));
        if (v == null || !s(v, "owner").equals(owner())) throw new Fail(1004, "This reservation could not be found.");
        if (!"active".equals(s(v, "status"))) throw new Fail(3007, "This reservation has been cancelled.");
        return v;
    }

    private boolean past(JsonObject v) {
        return LocalDateTime.of(LocalDate.parse(s(v, "date")), LocalTime.parse(s(v, "slot"))).isBefore(LocalDateTime.now());
    }

    private JsonObject reservations(JsonObject b) {
        if (owner() == null) throw new Fail(1001, "Your session has expired. Please restart the app.");
        List<JsonObject> up = new ArrayList<>(), past = new ArrayList<>(), mine = new ArrayList<>();
        for (JsonObject v : resv.values()) if (owner() != null && owner().equals(s(v, "owner")) && "active".equals(s(v, "status"))) mine.add(v);
        mine.sort(Comparator.comparing(v -> s(v, "date") + s(v, "slot")));
        for (JsonObject v : mine) if (past(v)) past.add(0, reservation(v, false)); else up.add(reservation(v, false));
        return o("upcomingReservations", up, "pastReservations", past);
    }

    private JsonObject reservationDetail(JsonObject b) {
        JsonObject v = resv.get(s(b, "reservationId"));
        if (v == null || "pending".equals(s(v, "status"))) throw new Fail(1004, "This reservation could not be found.");
        return around(o("reservation", reservation(v, true)), rests.get(s(v, "restaurant")));
    }

    private JsonObject editReservation(JsonObject b) {
        JsonObject v = own(b);
        if (past(v)) throw new Fail(3008, "A past reservation cannot be changed.");
        String slot = req(b, "slot", "a time");
        needSlot(rests.get(s(v, "restaurant")), s(v, "date"), slot, n(v, "cover", 1), s(v, "id"));
        v.addProperty("slot", slot);
        return o("reservation", reservation(v, false));
    }

    private JsonObject cancelReservation(JsonObject b) {
        JsonObject v = own(b);
        if (past(v)) throw new Fail(3008, "A past reservation cannot be cancelled.");
        String reason = s(b, "cancelReason");
        if (reason != null && objs(seed, "cancelReasons").stream().noneMatch(c -> reason.equals(s(c, "id"))))
            throw new Fail(1002, "Please choose a reason from the list.");
        cancel(v);
        return o("reservation", reservation(v, false));
    }

    private void cancel(JsonObject v) {
        v.addProperty("status", "cancelled");
        JsonObject u = users.get(s(v, "owner"));
        if (n(v, "money", 0) > 0 && u != null) addMoney(u, "Refund for a cancelled reservation", n(v, "money", 0));
    }

    private JsonObject addPhone(JsonObject b) {
        JsonObject u = needUser(), v = own(b);
        u.add("phone", v.get("phone").deepCopy());
        verified(s(u, "id")).add(phoneKey(v.getAsJsonObject("phone")));
        return o("user", userJson(u));
    }
}
