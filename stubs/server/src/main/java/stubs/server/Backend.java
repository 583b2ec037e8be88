package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.SecureRandom;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.function.Predicate;

/**
 * Stand-in for the app's backend, which can't be had: the data and the work behind the endpoints
 * (logins, OTPs, tokens, master data, tasks). State lives in memory, seeded from the data file;
 * {@link #reset()} goes back to the seed. JSON names are the app models' @SerializedName names.
 */
final class Backend {
  /**
   * One area of the API in a file of its own (the later jobs' endpoints): answers the calls it serves, null for the rest.
   * Its seed is stubs/server/data-NAME.json, merged into {@link #data} at each reset; its test commands come on standard input.
   */
  interface Area {
    Reply handle(String method, String path, Map<String, String> q, JsonObject body, JsonObject me);

    /** A test's control command ("name id arg" on standard input); null when not this area's. */
    default String command(String name, String arg) {
      return null;
    }

    /** Forgets what this area stored beyond the seed. */
    default void reset() {}
  }

  /** An answer: HTTP code and JSON body. */
  static final class Reply {
    final int code;
    final JsonElement body;

    Reply(int code, JsonElement body) {
      this.code = code;
      this.body = body;
    }
  }

  private static final class Session {
    final String phleboId;
    boolean expired;

    Session(String phleboId) {
      this.phleboId = phleboId;
    }
  }

  /** Paths that need no x-auth-token. */
  static final Set<String> PUBLIC = new HashSet<>(Arrays.asList("phlebo/login", "login/phlebo",
      "phlebo/otp", "phlebo/otp/verify", "phlebo/reset-password", "phlebo/refresh-token", "config", "version-check"));

  private final Path dataFile;
  final SecureRandom random = new SecureRandom();
  JsonObject data;
  final List<Area> areas = new ArrayList<>();
  LocalDate today; // the seed's day 0, fixed at start and at each reset
  private final Map<String, Session> tokens = new HashMap<>();
  private final Map<String, String> refreshTokens = new HashMap<>(); // refresh token -> phlebo id
  private final Map<String, String> otps = new HashMap<>(); // mobile -> OTP
  private final Map<String, Long> verified = new HashMap<>(); // mobile -> time its forgot-password OTP was verified
  private final Map<String, String> pushTokens = new HashMap<>(); // phlebo id -> device token
  private final Map<String, JsonObject> locations = new HashMap<>(); // location socket token -> last message
  private final Set<String> down = new HashSet<>(); // paths whose next call fails as a service that is down

  Backend(Path dataFile) throws IOException {
    this.dataFile = dataFile;
    areas.add(new PickupArea(this));
    areas.add(new OrderArea(this));
    areas.add(new CollectArea(this));
    areas.add(new LabArea(this));
    areas.add(new HistoryArea(this));
    areas.add(new AccountArea(this));
    reset();
  }

  /** Back to the seed: re-reads the data file, forgets tokens, OTPs and stored posts. */
  synchronized void reset() throws IOException {
    today = LocalDate.now();
    data = JsonParser.parseString(new String(Files.readAllBytes(dataFile), StandardCharsets.UTF_8)).getAsJsonObject();
    try (java.util.stream.Stream<Path> seeds = Files.list(dataFile.toAbsolutePath().getParent())) {
      for (Path f : (Iterable<Path>) seeds.sorted()::iterator) {
        if (!f.getFileName().toString().matches("data-.+\\.json")) continue;
        JsonParser.parseString(new String(Files.readAllBytes(f), StandardCharsets.UTF_8)).getAsJsonObject()
            .entrySet().forEach(e -> data.add(e.getKey(), e.getValue()));
      }
    }
    areas.forEach(Area::reset);
    tokens.clear();
    refreshTokens.clear();
    otps.clear();
    verified.clear();
    pushTokens.clear();
    locations.clear();
    down.clear();
    // Runs after every seed is merged, so tests from any file get city_code and location_id copied
    // from city_id, and city_name when cities has that id.
    for (JsonElement t : data.getAsJsonArray("tests")) {
      JsonObject test = t.getAsJsonObject();
      JsonObject city = find("cities", "city_id", str(test, "city_id"));
      test.addProperty("city_code", str(test, "city_id"));
      test.addProperty("location_id", str(test, "city_id"));
      if (city != null) test.addProperty("city_name", str(city, "city_name"));
    }
  }

  /** Publishes a newer app version: apps below it get 426 until reset. */
  synchronized String minVersion(String version) {
    data.addProperty("min_app_version", version);
    return version;
  }

  synchronized int expireTokens() {
    tokens.values().forEach(s -> s.expired = true);
    return tokens.size();
  }

  /** A test's control command for an area; "unknown" when no area takes it. */
  synchronized String command(String name, String arg) {
    if (name.equals("down")) { // "down PATH": the next call to PATH answers 503
      down.add(arg.trim());
      return "down " + arg.trim();
    }
    for (Area a : areas) {
      String r = a.command(name, arg);
      if (r != null) return r;
    }
    return "unknown command " + name;
  }

  synchronized String otp(String mobile) {
    return otps.get(digits(mobile));
  }

  /** The location web socket (wss://socket.example/TOKEN): keeps the last {patient_id, order_id, lat, long}. */
  synchronized void location(String token, JsonObject message) {
    locations.put(token, message);
  }

  synchronized JsonObject lastLocation(String token) {
    return locations.get(token);
  }

  synchronized String pushToken(String mobile) {
    JsonObject p = find("phlebos", "mobile", digits(mobile));
    return p == null ? null : pushTokens.get(str(p, "id"));
  }

  /** One API call; path is without its service prefix (/v1/, /api/auth/), e.g. "phlebo/login". */
  synchronized Reply handle(String method, String path, Map<String, String> q, JsonObject body,
      String appVersion, String authToken) {
    // remove both tests and clears the mark, so only the first call after "down PATH" gets 503,
    // ahead of the version and auth checks.
    if (down.remove(path)) return error(503, "Service unavailable");
    // Parts compare as numbers: app 1.9 against a minimum of 1.10 gives 9 < 10, so 426, even on
    // public paths.
    if (appVersion != null && compareVersions(appVersion, str(data, "min_app_version")) < 0) {
      JsonObject out = envelope(426, "A newer version of the app is required (" + str(data, "min_app_version")
          + " or later); you have " + appVersion);
      JsonObject url = new JsonObject();
      url.addProperty("url", str(data, "update_url"));
      out.add("data", url);
      return new Reply(426, out);
    }
    JsonObject me = null;
    if (!PUBLIC.contains(path)) {
      Session s = authToken == null ? null : tokens.get(authToken);
      if (s == null) return error(401, authToken == null || authToken.isEmpty() ? "Missing auth token" : "Invalid auth token");
      // 401, not 407: OkHttp turns a 407 into a proxy error before the app's interceptors see it; they refresh on 401 too
      if (s.expired) return error(401, "Auth token expired");
      // find returns the stored object, not a copy, so a change an area makes to me (batch lab,
      // password) lasts until reset.
      me = find("phlebos", "id", s.phleboId);
    }
    switch (method + " " + path) {
      case "POST phlebo/login":
      case "POST login/phlebo":
        return login(body);
      case "POST phlebo/otp":
        return sendOtp(body);
      case "POST phlebo/otp/verify":
        return verifyOtp(body);
      case "POST phlebo/reset-password":
        return resetPassword(body);
      case "POST phlebo/refresh-token":
        return refresh(body);
      case "POST phlebo/change-password":
        return changePassword(me, body);
      case "GET config":
        return ok("Config", data.get("config"));
      case "GET version-check": {
        JsonObject url = new JsonObject();
        url.addProperty("url", str(data, "update_url"));
        return ok("App version is supported", url);
      }
      case "GET corporate":
        return ok("Corporates", page(filter("corporates",
            eq("is_active", q.get("is_active")).and(eq("is_for_ecommerce", q.get("is_ecommerce")))
                .and(eq("data_area_id", q.get("data_area_id"))).and(eq("city_id", q.get("city_id")))
                .and(contains("name", first(q.get("search_string"), q.get("name"))))), q, "corporate"));
      case "GET test/city":
        return ok("Tests", page(filter("tests", testFilter(q)), q, "result"));
      case "GET discount-group":
        return ok("Discount groups", page(filter("discount_groups", x -> true), q, "result"));
      case "GET state":
        return ok("States", page(filter("states", x -> true), q, "result"));
      case "GET city":
        return ok("Cities", page(filter("cities", eq("state_id", q.get("state_id"))), q, "result"));
      case "GET city-locality":
        return ok("Localities", filter("localities", eqIgnoreCase("city_name", q.get("city_name"))
            .and(eqIgnoreCase("state_name", q.get("state_name")))
            .and(contains("locality_name", q.get("locality_search_string")))));
      case "GET task":
        return ok("Tasks", tasks(me, q));
      case "GET user":
        return ok("Profile", profile(me));
      case "POST user/push-token": {
        String token = body.has("attributes") && body.get("attributes").isJsonObject()
            ? str(body.getAsJsonObject("attributes"), "device_token") : null;
        if (token == null || token.isEmpty()) return error(400, "device_token is required");
        pushTokens.put(str(me, "id"), token);
        return ok("Push token saved", null);
      }
      default:
        // an order's summary and an upload are every area's: the first area's answer is the reply, a later area's
        // summary adds its fields to it (its tests, with the documents each needs and has), and each keeps an upload
        boolean shared = path.equals("upload") || method.equals("GET") && path.matches("order/[^/]+");
        Reply reply = null;
        for (Area a : areas) {
          Reply r = a.handle(method, path, q, body, me);
          if (r == null) continue;
          if (!shared) return r;
          if (reply == null) reply = r;
          else if (method.equals("GET") && reply.code == 200 && r.code == 200) {
            JsonObject d = reply.body.getAsJsonObject().getAsJsonObject("data");
            r.body.getAsJsonObject().getAsJsonObject("data").entrySet()
                .forEach(e -> { if (!d.has(e.getKey()) || e.getKey().equals("order_test_info")) d.add(e.getKey(), e.getValue()); });
          }
        }
        return reply != null ? reply : error(404, "Not served by the stand-in: " + method + " " + path);
    }
  }

  // ---- auth ----

  private Reply login(JsonObject b) {
    String type = str(b, "loginType");
    String password = str(b, "password");
    boolean byUser = "byUserName".equals(type) || (type == null && str(b, "username") != null);
    JsonObject p = byUser ? find("phlebos", "user_name", str(b, "username")) : find("phlebos", "mobile", digits(str(b, "phone")));
    if (p == null) {
      return error(404, "No phlebotomist is registered with this " + (byUser ? "user name" : "mobile number"));
    }
    if ("byOTP".equals(type)) {
      if (!otpMatches(str(p, "mobile"), password)) return error(400, "Invalid OTP");
      otps.remove(str(p, "mobile"));
    } else if (password == null || !password.equals(str(p, "password"))) {
      return error(400, "Invalid credentials");
    }
    String token = newToken();
    String refresh = newToken();
    tokens.put(token, new Session(str(p, "id")));
    refreshTokens.put(refresh, str(p, "id"));
    JsonObject d = new JsonObject();
    d.addProperty("token", token);
    d.addProperty("refreshToken", refresh);
    d.addProperty("phleboId", str(p, "id"));
    d.addProperty("firstName", str(p, "first_name"));
    d.addProperty("lastName", str(p, "last_name"));
    d.addProperty("mobile", str(p, "mobile"));
    d.addProperty("userName", str(p, "user_name"));
    d.add("cityId", p.get("city_id"));
    d.addProperty("cityName", str(p, "city_name"));
    d.add("stateId", p.get("state_id"));
    d.addProperty("stateName", str(p, "state_name"));
    d.addProperty("dataAreaId", str(p, "data_area_id"));
    d.addProperty("phleboType", str(p, "phlebo_type"));
    d.addProperty("supervisorId", str(p, "supervisor_id"));
    d.addProperty("supervisorName", str(p, "supervisor_name"));
    return ok("Login successful", d);
  }

  private Reply sendOtp(JsonObject b) {
    String mobile = digits(str(b, "phone"));
    if (find("phlebos", "mobile", mobile) == null) {
      return error(404, "No phlebotomist is registered with this mobile number");
    }
    String code = String.valueOf(1000 + random.nextInt(9000)); // 4 digits, no leading zero (the app sends it as an Int)
    otps.put(mobile, code);
    verified.remove(mobile);
    // One line "OTP mobile code" under System.out's lock, so lines printed by other threads can't
    // split it.
    synchronized (System.out) {
      System.out.println("OTP " + mobile + " " + code);
      System.out.flush();
    }
    return ok("OTP sent to " + mobile.substring(0, 2) + "******" + mobile.substring(mobile.length() - 2), null);
  }

  private Reply verifyOtp(JsonObject b) {
    String mobile = digits(str(b, "phone"));
    if (!otps.containsKey(mobile)) return error(400, "No OTP was sent to this mobile number");
    if (!otpMatches(mobile, str(b, "otp"))) return error(400, "Invalid OTP");
    otps.remove(mobile);
    verified.put(mobile, System.currentTimeMillis());
    return ok("OTP verified", null);
  }

  private Reply resetPassword(JsonObject b) {
    String mobile = digits(str(b, "phone"));
    String password = str(b, "password");
    JsonObject p = find("phlebos", "mobile", mobile);
    if (p == null) return error(404, "No phlebotomist is registered with this mobile number");
    Long at = verified.get(mobile);
    // A verification lasts 15 minutes (15 * 60000 ms) and one reset uses it up.
    if (at == null || System.currentTimeMillis() - at > 15 * 60_000L) {
      return error(400, "Verify the OTP sent to this mobile number first");
    }
    if (password == null || password.trim().length() < 6) return error(400, "Password must have at least 6 characters");
    p.addProperty("password", password);
    verified.remove(mobile);
    return ok("Password reset successfully", null);
  }

  private Reply refresh(JsonObject b) {
    String phleboId = refreshTokens.get(str(b, "token"));
    if (phleboId == null) return error(401, "Invalid refresh token");
    JsonObject p = find("phlebos", "id", phleboId);
    String token = newToken();
    tokens.put(token, new Session(phleboId));
    JsonObject d = new JsonObject();
    d.addProperty("token", token);
    d.addProperty("refreshToken", str(b, "token")); // unchanged: one of the app's interceptors keeps only "token"
    d.addProperty("firstName", str(p, "first_name"));
    d.addProperty("lastName", str(p, "last_name"));
    d.addProperty("source", 1);
    return ok("Token refreshed", d);
  }

  private Reply changePassword(JsonObject me, JsonObject b) {
    if (!str(me, "password").equals(str(b, "oldPassword"))) return error(400, "Old password is wrong");
    String password = str(b, "newPassword");
    if (password == null || password.trim().length() < 6) return error(400, "Password must have at least 6 characters");
    me.addProperty("password", password);
    return ok("Password changed successfully", null);
  }

  boolean otpMatches(String mobile, String given) {
    String code = otps.get(mobile);
    try {
      // Compares as integers, so a given " 01234" matches a code of 1234.
      return code != null && given != null && Integer.parseInt(given.trim()) == Integer.parseInt(code);
    } catch (NumberFormatException e) {
      return false;
    }
  }

  String newToken() {
    byte[] b = new byte[24];
    random.nextBytes(b);
    StringBuilder s = new StringBuilder();
    for (byte x : b) s.append(String.format("%02x", x & 255));
    return s.toString();
  }

  // ---- profile and tasks ----

  JsonObject profile(JsonObject p) {
    JsonObject d = p.deepCopy();
    d.remove("password");
    d.addProperty("_id", str(p, "id"));
    d.addProperty("phone_number", str(p, "mobile"));
    if (pushTokens.containsKey(str(p, "id"))) d.addProperty("device_token", pushTokens.get(str(p, "id")));
    return d;
  }

  private Predicate<JsonObject> testFilter(Map<String, String> q) {
    Set<String> ids = new HashSet<>();
    if (q.get("item_id") != null) for (String s : q.get("item_id").split(",")) ids.add(s.trim());
    Predicate<JsonObject> f = eq("city_id", q.get("city_id")).and(eq("city_id", q.get("city_code")))
        .and(eq("x_is_package", q.get("package"))).and(contains("item_name", q.get("search_string")))
        .and(t -> ids.isEmpty() || ids.contains(str(t, "item_id")));
    String gender = q.get("gender");
    if (gender != null) f = f.and(t -> "0".equals(str(t, "sex")) || gender.equals(str(t, "sex")));
    String age = q.get("age");
    if (age != null) {
      int a = Integer.parseInt(age);
      f = f.and(t -> t.get("low_age_limit").getAsInt() <= a && a <= t.get("high_age_limit").getAsInt());
    }
    return f;
  }

  JsonObject tasks(JsonObject me, Map<String, String> q) {
    String date = normalizeDate(q.get("date"));
    List<JsonObject> result = new ArrayList<>();
    for (JsonElement e : data.getAsJsonArray("tasks")) {
      JsonObject t = e.getAsJsonObject();
      if (!str(t, "phlebo").equals(str(me, "id"))) continue;
      JsonObject out = task(t);
      if (date != null && !date.equals(str(out, "slot_date"))) continue;
      if (q.get("status") != null && !q.get("status").equals(str(out, "status"))) continue;
      if (q.get("task_id") != null && !q.get("task_id").equals(str(out, "_id"))) continue;
      result.add(out);
    }
    result.sort((a, b) -> (str(a, "slot_date") + str(a, "slot_from_time")).compareTo(str(b, "slot_date") + str(b, "slot_from_time")));
    JsonArray all = new JsonArray();
    result.forEach(all::add);
    JsonObject page = page(all, q, "result");
    int pickups = 0;
    // pickup_count counts task_type 1 over all filtered tasks, not just the page, and every other
    // type counts as a drop.
    for (JsonObject t : result) if (t.get("task_type").getAsInt() == 1) pickups++;
    page.addProperty("pickup_count", pickups);
    page.addProperty("drop_count", result.size() - pickups);
    return page;
  }

  /** A seeded task as the app reads it (TaskItem): dates from "day", orders and amounts from the tests. */
  JsonObject task(JsonObject t) {
    JsonObject out = t.deepCopy();
    // day is an offset from today: 0 gives today's date, -1 yesterday's.
    String day = today.plusDays(t.get("day").getAsLong()).toString();
    out.remove("day");
    out.remove("phlebo");
    out.addProperty("phlebo_id", str(t, "phlebo"));
    out.addProperty("slot_date", day);
    out.addProperty("created_date_time", LocalDateTime.now().withNano(0).toString() + ".000Z");
    out.addProperty("task_creation_type", 1);
    out.addProperty("source", 1);
    JsonObject slot = new JsonObject();
    slot.addProperty("slot_date", day);
    slot.addProperty("from_time", str(t, "slot_from_time"));
    slot.addProperty("to_time", str(t, "slot_to_time"));
    slot.addProperty("type", 1);
    slot.addProperty("slot_charge", str(t, "slot_charge")); // the booked slot's charge, which the visit charge is computed from
    out.add("slot_info", slot);
    out.add("status_time_tracker", new JsonObject());
    if (t.has("lab")) {
      out.remove("lab");
      out.addProperty("lab_id", str(t, "lab"));
      out.add("lab_details", find("labs", "lab_id", str(t, "lab")));
    }
    if (t.has("patient")) {
      out.remove("patient");
      JsonObject patient = find("patients", "_id", str(t, "patient"));
      JsonArray patients = new JsonArray();
      patients.add(patient);
      out.addProperty("patient_id", str(t, "patient"));
      out.add("patient_details", patients);
      out.add("order_address", patient.get("address"));
      if (!t.has("patient_intelli_number")) out.addProperty("patient_intelli_number", str(patient, "phone_number"));
      out.add("patient_type", patient.get("patient_type"));
    }
    if (t.has("tests")) {
      out.remove("tests");
      String city = str(find("phlebos", "id", str(t, "phlebo")), "city_id");
      JsonArray details = new JsonArray();
      float total = 0;
      int seq = 1;
      for (JsonElement id : t.getAsJsonArray("tests")) {
        JsonObject test = null;
        // The last test matching both the item id and the phlebo's city is used; an id with none
        // is skipped without using up a seq.
        for (JsonElement c : filter("tests", eq("item_id", id.getAsString()).and(eq("city_id", city)))) test = c.getAsJsonObject();
        if (test == null) continue;
        float price = Float.parseFloat(str(test, "price"));
        total += price;
        JsonObject d = new JsonObject();
        d.addProperty("_id", str(t, "_id") + "-" + seq);
        d.addProperty("order_id", t.getAsJsonArray("order_id").get(0).getAsString());
        d.addProperty("order_unique_id", str(t, "order_unique_id"));
        d.addProperty("patient_id", str(t, "patient"));
        d.addProperty("test_code", str(test, "item_id"));
        d.addProperty("name", str(test, "item_name"));
        d.addProperty("unit_price", price);
        d.addProperty("amount", price);
        d.addProperty("net_amount", price);
        d.addProperty("discount_amount", 0);
        d.addProperty("discount_percentage", 0);
        d.addProperty("currency", "INR");
        d.addProperty("price_type", str(test, "price_type"));
        d.addProperty("is_test", test.get("x_is_package").getAsInt() == 0);
        d.addProperty("status", 1);
        d.addProperty("sequence_no", seq++);
        if (t.has("test_parameters") && t.getAsJsonObject("test_parameters").has(id.getAsString())) {
          d.add("parameters", t.getAsJsonObject("test_parameters").get(id.getAsString()));
        }
        details.add(d);
      }
      float charges = t.has("home_collection_charges") ? t.get("home_collection_charges").getAsFloat() : 0;
      boolean paid = t.has("payment_status") && t.get("payment_status").getAsInt() == 1;
      out.add("order_details", details);
      out.addProperty("actual_amount", total);
      out.addProperty("amount_after_discount", total);
      out.addProperty("paid_amount", paid(t));
      // Unless payment_status is 1, the charges are added to the tests' total: tests 300 and 200
      // with charges 100 leave 600 pending.
      out.addProperty("pending_amount", paid ? 0 : total + charges);
    }
    return out;
  }

  /** An order's status as the app reads it (3 cancelled, 0-2 any other) from its entry's (4 cancelled, 3 collected, 5 completed). */
  static int orderStatus(JsonObject t) {
    int s = t.get("status").getAsInt();
    return s == 4 ? 3 : Math.min(s, 2);
  }

  /** What was paid for an order's entry: the seed's, or the payments kept. */
  static float paid(JsonObject t) {
    return t.has("paid_amount") ? t.get("paid_amount").getAsFloat() : 0;
  }

  // ---- lists ----

  JsonArray filter(String list, Predicate<JsonObject> f) {
    JsonArray out = new JsonArray();
    for (JsonElement e : data.getAsJsonArray(list)) if (f.test(e.getAsJsonObject())) out.add(e.getAsJsonObject().deepCopy());
    return out;
  }

  /** {key: page of rows, count, page, size}; page is 1-based, no size means every row. */
  static JsonObject page(JsonArray rows, Map<String, String> q, String key) {
    // For example, 25 rows, size 10, page 3 give rows 20 to 24 and count 25; a page past the end
    // gives an empty list.
    int page = Math.max(1, parseInt(q.get("page"), 1));
    int size = parseInt(q.get("size"), 0);
    JsonArray part = new JsonArray();
    int from = size > 0 ? (page - 1) * size : 0;
    int to = size > 0 ? Math.min(rows.size(), from + size) : rows.size();
    for (int i = from; i < to; i++) part.add(rows.get(i));
    JsonObject d = new JsonObject();
    d.add(key, part);
    d.addProperty("count", rows.size());
    d.addProperty("page", page);
    d.addProperty("size", size > 0 ? size : rows.size());
    return d;
  }

  JsonObject find(String list, String key, String value) {
    if (value == null) return null;
    for (JsonElement e : data.getAsJsonArray(list)) {
      if (value.equals(str(e.getAsJsonObject(), key))) return e.getAsJsonObject();
    }
    return null;
  }

  static Predicate<JsonObject> eq(String key, String value) {
    // An absent or empty query value matches every row, so unset query parameters drop out of the
    // filter chains.
    return o -> value == null || value.isEmpty() || value.equals(str(o, key));
  }

  static Predicate<JsonObject> eqIgnoreCase(String key, String value) {
    return o -> value == null || value.isEmpty() || value.equalsIgnoreCase(str(o, key));
  }

  static Predicate<JsonObject> contains(String key, String value) {
    return o -> value == null || value.isEmpty()
        || String.valueOf(str(o, key)).toLowerCase(Locale.ROOT).contains(value.toLowerCase(Locale.ROOT));
  }

  // ---- small helpers ----

  static JsonObject envelope(int status, String message) {
    JsonObject o = new JsonObject();
    o.addProperty("status", status);
    o.addProperty("message", message);
    o.addProperty("timestamp", System.currentTimeMillis() / 1000); // seconds: some models read it as Int
    return o;
  }

  static Reply ok(String message, JsonElement d) {
    JsonObject o = envelope(200, message);
    if (d != null) o.add("data", d);
    return new Reply(200, o);
  }

  static Reply error(int code, String message) {
    return new Reply(code, envelope(code, message));
  }

  /** A request's fields: its body's "attributes" where it has them, else the body itself. */
  static JsonObject attributes(JsonObject body) {
    return body != null && body.has("attributes") && body.get("attributes").isJsonObject() ? body.getAsJsonObject("attributes") : body;
  }

  /** A new open task of [me]'s for today: a pickup (task_type 1) or a drop (2), with the fields every task has. */
  static JsonObject newTask(String id, JsonObject me, int taskType) {
    JsonObject t = new JsonObject();
    t.addProperty("_id", id);
    t.addProperty("phlebo", str(me, "id"));
    t.addProperty("day", 0);
    t.addProperty("task_type", taskType);
    t.addProperty("status", 1);
    return t;
  }

  /** A member as text (numbers and booleans too), or null when absent or JSON null. */
  static String str(JsonObject o, String key) {
    JsonElement e = o == null ? null : o.get(key);
    return e == null || e instanceof JsonNull ? null : e.isJsonPrimitive() ? e.getAsString() : e.toString();
  }

  static String first(String a, String b) {
    return a != null ? a : b;
  }

  static int parseInt(String s, int dflt) {
    try {
      return s == null ? dflt : Integer.parseInt(s.trim());
    } catch (NumberFormatException e) {
      return dflt;
    }
  }

  /** The last ten digits of a phone number ("+91 98765 43210" and 9876543210 give "9876543210"). */
  static String digits(String phone) {
    if (phone == null) return null;
    String d = phone.replaceAll("\\D", "");
    return d.length() > 10 ? d.substring(d.length() - 10) : d;
  }

  /** yyyy-MM-dd from yyyy-MM-dd[...], dd-MM-yyyy or dd/MM/yyyy; null for none. */
  static String normalizeDate(String s) {
    if (s == null || s.trim().isEmpty()) return null;
    s = s.trim();
    if (s.matches("\\d{4}-\\d{2}-\\d{2}.*")) return s.substring(0, 10);
    if (s.matches("\\d{2}[-/]\\d{2}[-/]\\d{4}.*")) return s.substring(6, 10) + "-" + s.substring(3, 5) + "-" + s.substring(0, 2);
    return s;
  }

  static int compareVersions(String a, String b) {
    String[] x = a.trim().split("\\."), y = b.trim().split("\\.");
    for (int i = 0; i < Math.max(x.length, y.length); i++) {
      // A missing or non-numeric part counts as 0, so "2.1" equals "2.1.0".
      int c = Integer.compare(i < x.length ? parseInt(x[i], 0) : 0, i < y.length ? parseInt(y[i], 0) : 0);
      if (c != 0) return c;
    }
    return 0;
  }
}
