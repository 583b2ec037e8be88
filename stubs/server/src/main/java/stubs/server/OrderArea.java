package stubs.server;

import static stubs.server.Backend.contains;
import static stubs.server.Backend.digits;
import static stubs.server.Backend.eq;
import static stubs.server.Backend.error;
import static stubs.server.Backend.ok;
import static stubs.server.Backend.page;
import static stubs.server.Backend.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.time.Instant;
import java.time.LocalDate;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The order jobs (J09-J11): recommended and wellness tests, DCP cards, the day's slots and blocking them, doctors,
 * coupons, patient-type and other discounts, and creating or updating an order (a task entry of data.tasks).
 * Seed: data-order.json. Test commands: "block-minutes N" (how long a block holds), "order ID" (the stored entry).
 */
final class OrderArea implements Backend.Area {
  private final Backend b;
  /** order id -> its blocked slot {date, from_time, to_time, slot_name, city_id, phlebo_id, expiry (epoch ms)}. */
  private final Map<String, JsonObject> blocks = new HashMap<>();
  /** order id -> the coupon applied to it {code, order_discount, camp_applied_unique_id}. */
  private final Map<String, JsonObject> coupons = new HashMap<>();
  /** order id -> the other discount applied to it. */
  private final Map<String, JsonObject> discounts = new HashMap<>();
  private double blockMinutes = -1;
  private int next = 9001;

  OrderArea(Backend b) {
    this.b = b;
  }

  @Override
  public void reset() {
    blocks.clear();
    coupons.clear();
    discounts.clear();
    blockMinutes = -1;
    next = 9001;
  }

  @Override
  public String command(String name, String arg) {
    switch (name) {
      case "block-minutes":
        blockMinutes = Double.parseDouble(arg);
        return String.valueOf(blockMinutes);
      case "free": { // "DATE TIME CITY": how many more pickups the slot takes
        String[] x = arg.split(" ");
        int capacity = b.data.getAsJsonObject("slot_schedule").get("capacity").getAsInt();
        return String.valueOf(Math.max(0, capacity - taken(x[2], date(x[0]), x[1], null)));
      }
      case "order": {
        JsonObject t = order(arg);
        return t == null ? "none" : t.toString();
      }
      default:
        return null;
    }
  }

  @Override
  public Backend.Reply handle(String method, String path, Map<String, String> q, JsonObject body, JsonObject me) {
    JsonObject a = body == null ? new JsonObject() : Backend.attributes(body);
    if (method.equals("PUT") && path.matches("order(/[^/]*)?")) {
      return saveOrder(me, path.equals("order") ? "" : path.substring(6), a);
    }
    switch (method + " " + path) {
      case "GET test/recommendations":
        return ok("Recommended tests", recommendations(me, q));
      case "GET test/multi-tables": {
        JsonObject d = new JsonObject();
        d.add("test_city_wellness", b.filter("test_city_wellness", eq("city_id", q.get("city_id"))));
        d.add("famliy_offer", b.data.get("famliy_offer"));
        return ok("Wellness tests", d);
      }
      case "GET dcp/available-test":
        return ok("DCP cards", b.filter("dcp_cards", eq("patient_id", q.get("patient_id"))));
      case "GET dcp/panel-details": {
        JsonArray earned = new JsonArray();
        for (JsonElement c : b.data.getAsJsonArray("dcp_cards")) {
          for (JsonElement t : c.getAsJsonObject().getAsJsonArray("balance")) {
            if (String.valueOf(q.get("panel_code")).equals(str(t.getAsJsonObject(), "panel_code"))) earned.add(t);
          }
        }
        return ok("Earned tests", earned);
      }
      case "POST patient/list":
        return ok("Patients", b.filter("patients", eq("phone_number", digits(str(a, "phone_number")))));
      case "POST slots-availability":
        return ok("Slots", slots(a));
      case "POST block-slots":
        return block(me, a);
      case "PUT unblock-slots":
        return blocks.remove(String.valueOf(str(a, "order_id"))) == null ? error(404, "No slot is blocked for this order")
            : ok("Slot unblocked", null);
      case "GET doctor":
        return ok("Doctors", page(b.filter("doctors", contains("name", first(q.get("search_string"), q.get("name")))
            .and(contains("city", q.get("city")))), q, "result"));
      case "POST doctor":
        return addDoctor(a);
      case "GET doctor/speciality": {
        JsonArray rows = new JsonArray();
        for (JsonElement s : b.data.getAsJsonArray("doctor_specialities")) {
          JsonObject o = new JsonObject();
          o.addProperty("_id", s.getAsString());
          o.addProperty("name", s.getAsString());
          o.addProperty("speciality", s.getAsString());
          rows.add(o);
        }
        return ok("Specialities", page(rows, q, "result"));
      }
      case "POST coupon/apply":
        return applyCoupon(a);
      case "POST coupon/remove": {
        JsonObject c = coupons.remove(String.valueOf(str(a, "order_id")));
        if (c == null) return error(404, "No coupon is applied to this order");
        JsonObject d = new JsonObject();
        d.addProperty("status", true);
        d.addProperty("message", "Coupon " + str(c, "code") + " removed");
        return ok("Coupon removed", d);
      }
      case "POST discounts":
        return patientTypeDiscount(a);
      case "POST discount/apply":
        return applyDiscount(a);
      case "POST discount/remove": {
        JsonObject d = discounts.remove(String.valueOf(str(a, "order_id")));
        return d == null ? error(404, "No discount is applied to this order") : ok("Discount removed", d);
      }
      case "GET franchise":
        return ok("Franchise", b.data.get("franchise_rules"));
      case "POST order":
        return a.has("rsr_info") ? null : createOrder(me, a); // a re-sample order is the lab area's
      default:
        return null;
    }
  }

  private static String first(String x, String y) {
    return x != null ? x : y;
  }

  private JsonObject order(String id) {
    for (JsonElement e : b.data.getAsJsonArray("tasks")) {
      JsonObject t = e.getAsJsonObject();
      if (id.equals(str(t, "_id")) || id.equals(str(t, "order_unique_id"))) return t;
      if (t.has("order_id")) for (JsonElement o : t.getAsJsonArray("order_id")) if (id.equals(o.getAsString())) return t;
    }
    return null;
  }

  // ---- tests ----

  private JsonObject recommendations(JsonObject me, Map<String, String> q) {
    String city = first(q.get("city_id"), str(me, "city_id"));
    JsonArray out = new JsonArray();
    for (JsonElement r : b.filter("test_recommendations", eq("city_id", city))) {
      for (JsonElement t : b.filter("tests", eq("city_id", city).and(eq("item_id", str(r.getAsJsonObject(), "item_id"))))) {
        JsonObject test = t.getAsJsonObject();
        String age = q.get("age"), gender = q.get("gender");
        if (age != null && (Integer.parseInt(age) < test.get("low_age_limit").getAsInt()
            || Integer.parseInt(age) > test.get("high_age_limit").getAsInt())) continue;
        if (gender != null && !"0".equals(str(test, "sex")) && !gender.equals(str(test, "sex"))) continue;
        out.add(test);
      }
    }
    JsonObject d = new JsonObject();
    d.add("result", out);
    d.addProperty("count", out.size());
    return d;
  }

  // ---- slots ----

  /** yyyy-MM-dd from the app's MM/dd/yyyy (DateHelper.formatDate's default) or the forms Backend reads. */
  static String date(String s) {
    if (s != null && s.trim().matches("\\d{2}/\\d{2}/\\d{4}")) {
      s = s.trim();
      return s.substring(6, 10) + "-" + s.substring(0, 2) + "-" + s.substring(3, 5);
    }
    return Backend.normalizeDate(s);
  }

  private long blockMillis() {
    double minutes = blockMinutes >= 0 ? blockMinutes
        : b.data.getAsJsonObject("slot_schedule").get("block_minutes").getAsDouble();
    return (long) (minutes * 60_000);
  }

  /** How many of [city]'s pickups and live blocks hold [date] at [time]. */
  private int taken(String city, String date, String time, String exceptOrder) {
    int n = 0;
    for (JsonElement e : b.data.getAsJsonArray("tasks")) {
      JsonObject t = e.getAsJsonObject();
      if (t.get("task_type").getAsInt() != 1 || !time.equals(str(t, "slot_from_time"))) continue;
      if (!date.equals(b.today.plusDays(t.get("day").getAsLong()).toString())) continue;
      if (t.has("status") && t.get("status").getAsInt() == 4) continue;
      if (city.equals(str(b.find("phlebos", "id", str(t, "phlebo")), "city_id"))) n++;
    }
    long now = System.currentTimeMillis();
    for (Map.Entry<String, JsonObject> e : blocks.entrySet()) {
      JsonObject s = e.getValue();
      if (e.getKey().equals(exceptOrder) || s.get("expiry").getAsLong() <= now) continue; // a lapsed block holds nothing
      if (date.equals(str(s, "date")) && time.equals(str(s, "from_time")) && city.equals(str(s, "city_id"))) n++;
    }
    return n;
  }

  private JsonObject slots(JsonObject a) {
    JsonObject schedule = b.data.getAsJsonObject("slot_schedule");
    int capacity = schedule.get("capacity").getAsInt();
    String date = date(str(a, "date"));
    String city = str(a, "city_id");
    JsonArray result = new JsonArray();
    if (date != null && !LocalDate.parse(date).isBefore(b.today)) {
      for (JsonElement e : schedule.getAsJsonArray("types")) {
        JsonObject type = e.getAsJsonObject();
        JsonArray list = new JsonArray();
        for (JsonElement time : type.getAsJsonArray("times")) {
          int free = Math.max(0, capacity - taken(city, date, time.getAsString(), null));
          JsonObject s = new JsonObject();
          s.addProperty("name", str(type, "type") + " " + time.getAsString());
          s.addProperty("time", time.getAsString());
          s.addProperty("available_count", free);
          s.addProperty("status", free > 0 ? "Available" : "Blocked");
          list.add(s);
        }
        JsonObject r = new JsonObject();
        r.addProperty("type", str(type, "type"));
        r.addProperty("price", str(type, "price"));
        r.add("slots", list);
        result.add(r);
      }
    }
    JsonObject d = new JsonObject();
    d.add("result", result);
    d.addProperty("count", result.size());
    if (result.size() == 0) d.addProperty("message", "No slots on " + date);
    return d;
  }

  private Backend.Reply block(JsonObject me, JsonObject a) {
    JsonArray info = a.has("slots_info") ? a.getAsJsonArray("slots_info") : new JsonArray();
    if (info.size() == 0 || str(info.get(0).getAsJsonObject(), "from_time") == null) return error(400, "slots_info is required");
    JsonObject slot = info.get(0).getAsJsonObject();
    String order = String.valueOf(str(a, "order_id"));
    String city = first(str(a, "city_id"), str(me, "city_id"));
    String date = date(str(a, "date"));
    int capacity = b.data.getAsJsonObject("slot_schedule").get("capacity").getAsInt();
    if (taken(city, date, str(slot, "from_time"), order) >= capacity) return error(409, "This slot is no longer available");
    JsonObject s = new JsonObject();
    s.addProperty("date", date);
    s.addProperty("from_time", str(slot, "from_time"));
    s.addProperty("to_time", str(slot, "to_time"));
    s.addProperty("slot_name", str(slot, "slot_name"));
    s.addProperty("city_id", city);
    s.addProperty("phlebo_id", first(str(a, "phlebo_id"), str(me, "id")));
    long expiry = System.currentTimeMillis() + blockMillis();
    s.addProperty("expiry", expiry);
    blocks.put(order, s);
    JsonObject d = new JsonObject();
    d.addProperty("expiry_date_time", Instant.ofEpochMilli(expiry).truncatedTo(ChronoUnit.MILLIS).toString()
        .replaceFirst("(\\d{2}:\\d{2}:\\d{2})Z$", "$1.000Z"));
    return ok("Slot blocked", d);
  }

  // ---- doctors ----

  private Backend.Reply addDoctor(JsonObject a) {
    if (str(a, "name") == null || str(a, "name").trim().isEmpty()) return error(400, "name is required");
    JsonObject d = a.deepCopy();
    String id = "DOC" + (b.data.getAsJsonArray("doctors").size() + 1);
    d.addProperty("_id", id);
    d.addProperty("doctor_id", id);
    b.data.getAsJsonArray("doctors").add(d);
    return ok("Doctor added", d);
  }

  // ---- coupons and discounts ----

  private Backend.Reply applyCoupon(JsonObject a) {
    String code = String.valueOf(str(a, "lms_campaign_code")).toUpperCase();
    JsonObject c = b.find("coupons", "code", code);
    if (c == null) return error(400, "Invalid coupon code");
    JsonArray tests = a.has("test_list") ? a.getAsJsonArray("test_list") : new JsonArray();
    double total = 0;
    for (JsonElement t : tests) total += Double.parseDouble(first(str(t.getAsJsonObject(), "mrp"), "0"));
    if (total < c.get("min_cartvalue").getAsDouble()) {
      return error(400, "Coupon " + code + " needs an order of at least " + str(c, "min_cartvalue"));
    }
    boolean freeHcc = c.get("is_free_hcc").getAsBoolean();
    double orderDiscount = freeHcc ? 0 : c.has("percent") ? Math.floor(total * c.get("percent").getAsDouble()) / 100 : c.get("flat").getAsDouble();
    JsonArray list = new JsonArray();
    double left = orderDiscount;
    for (int i = 0; i < tests.size(); i++) {
      JsonObject t = tests.get(i).getAsJsonObject();
      double mrp = Double.parseDouble(first(str(t, "mrp"), "0"));
      double part = i == tests.size() - 1 ? left : Math.round(orderDiscount * mrp / total * 100) / 100.0;
      left -= part;
      JsonObject o = new JsonObject();
      o.addProperty("code", str(t, "code"));
      o.addProperty("mrp", (int) mrp);
      o.addProperty("discount", part);
      o.addProperty("final_price", mrp - part);
      o.addProperty("price_type", str(t, "price_type"));
      o.addProperty("is_discount", true);
      list.add(o);
    }
    JsonObject inner = new JsonObject();
    inner.addProperty("lms_campaign_id", 1);
    inner.addProperty("campaign_type_name", str(c, "campaign_type_name"));
    inner.addProperty("discount_type_name", str(c, "campaign_type_name"));
    inner.addProperty("is_free_hcc", freeHcc);
    inner.addProperty("is_code_applied", true);
    inner.addProperty("order_discount", (float) orderDiscount);
    inner.addProperty("order_amount", (int) total);
    inner.addProperty("min_cartvalue", c.get("min_cartvalue").getAsInt());
    inner.addProperty("camp_applied_unique_id", "CAMP-" + code + "-" + b.newToken().substring(0, 8));
    inner.add("test_list", list);
    JsonObject applied = new JsonObject();
    applied.addProperty("code", code);
    applied.addProperty("order_discount", orderDiscount);
    applied.addProperty("camp_applied_unique_id", str(inner, "camp_applied_unique_id"));
    coupons.put(String.valueOf(str(a, "order_id")), applied);
    JsonObject d = new JsonObject();
    d.addProperty("status", true);
    d.addProperty("message", "Coupon " + code + " applied");
    d.add("data", inner);
    return ok("Coupon applied", d);
  }

  /** The percentage a discount group gives: the number in its group id (DG_10 gives 10). */
  private double groupPercent(JsonObject group) {
    String digits = String.valueOf(str(group, "group_id")).replaceAll("\\D", "");
    return digits.isEmpty() ? 0 : Double.parseDouble(digits);
  }

  private Backend.Reply applyDiscount(JsonObject a) {
    JsonObject info = a.has("discount_info") && a.get("discount_info").isJsonObject() ? a.getAsJsonObject("discount_info") : new JsonObject();
    JsonObject group = b.find("discount_groups", "id", str(info, "discount_id"));
    if (group == null) return error(400, "Unknown discount");
    double total = 0; // the tests it applies to, as the app lists them (its total_amount can be the whole order's)
    if (a.has("test_info")) for (JsonElement t : a.getAsJsonArray("test_info")) total += Double.parseDouble(first(str(t.getAsJsonObject(), "unit_price"), "0"));
    double percent = groupPercent(group);
    JsonObject d = new JsonObject();
    d.addProperty("discount_amount", String.valueOf(Math.round(total * percent) / 100.0));
    d.addProperty("discount_percentage", (float) percent);
    discounts.put(String.valueOf(str(a, "order_id")), d);
    return ok("Discount applied", d);
  }

  private Backend.Reply patientTypeDiscount(JsonObject a) {
    int type = Backend.parseInt(str(a, "patient_type"), 0);
    int age = Backend.parseInt(str(a, "age"), 0);
    double percent = type == 3 && age >= 60 ? 10 : 0; // senior citizens
    JsonObject d = new JsonObject();
    d.addProperty("discount_amount", "0");
    d.addProperty("discount_percentage", (float) percent);
    JsonObject out = Backend.envelope(200, percent > 0 ? "Senior citizen discount" : "No discount for this patient type");
    out.add("data", d);
    JsonArray list = new JsonArray();
    JsonObject corporate = type == 2 ? b.find("corporates", "invoice_account", str(a, "invoice_account")) : null;
    if (corporate != null && corporate.getAsJsonArray("customers").size() > 0) { // a corporate's discount: its line discount
      JsonObject info = corporate.getAsJsonArray("customers").get(0).getAsJsonObject().deepCopy();
      info.addProperty("corporate_percent", str(info, "line_disc"));
      info.addProperty("invoice_account", str(corporate, "invoice_account"));
      list.add(info);
      out.addProperty("message", "Corporate discount");
    }
    out.add("discount_info_list", list);
    return new Backend.Reply(200, out);
  }

  // ---- orders ----

  private JsonObject newEntry(JsonObject me, String patientId) {
    String n = String.valueOf(next++);
    JsonObject t = Backend.newTask("TK" + n, me, 1);
    t.addProperty("pickup_id", "PU" + n);
    t.addProperty("patient", patientId);
    t.add("tests", new JsonArray());
    JsonArray ids = new JsonArray();
    ids.add("OR" + n);
    t.add("order_id", ids);
    t.addProperty("order_unique_id", String.valueOf(str(me, "data_area_id")).toUpperCase() + "-OR-" + n);
    t.addProperty("home_collection_charges", 0);
    t.addProperty("payment_status", 0);
    t.addProperty("is_cash_on_collection", true);
    t.addProperty("task_creation_type", 2);
    b.data.getAsJsonArray("tasks").add(t);
    return t;
  }

  private Backend.Reply createOrder(JsonObject me, JsonObject a) {
    String patient = str(a, "patient_id");
    if (b.find("patients", "_id", patient) == null) return error(404, "No such patient");
    JsonObject t = newEntry(me, patient);
    if (a.has("address")) t.add("order_address", a.get("address"));
    return ok("Order created", summary(t));
  }

  /** PUT order/{id}: the order's tests, slot, charges, coupon, discount and doctor; no id creates the order. */
  private Backend.Reply saveOrder(JsonObject me, String id, JsonObject a) {
    JsonObject t;
    if (id.isEmpty()) {
      String patient = str(a, "patient_id");
      if (b.find("patients", "_id", patient) == null) return error(404, "No such patient");
      t = newEntry(me, patient);
    } else {
      t = order(id);
      if (t == null) return error(404, "No such order");
    }
    String orderId = t.getAsJsonArray("order_id").get(0).getAsString();
    JsonArray tests = new JsonArray();
    JsonObject parameters = new JsonObject(); // test code -> the other parameters the app sent for it, with their results
    if (a.has("test_info")) for (JsonElement e : a.getAsJsonArray("test_info")) {
      tests.add(str(e.getAsJsonObject(), "test_code"));
      if (e.getAsJsonObject().has("parameters")) parameters.add(str(e.getAsJsonObject(), "test_code"), e.getAsJsonObject().get("parameters"));
    }
    if (tests.size() > 0) t.add("tests", tests);
    if (tests.size() > 0) t.add("test_parameters", parameters);
    if (a.has("slot_info") && a.get("slot_info").isJsonObject()) {
      JsonObject slot = a.getAsJsonObject("slot_info");
      String date = date(str(slot, "slot_date"));
      if (date != null) t.addProperty("day", ChronoUnit.DAYS.between(b.today, LocalDate.parse(date)));
      if (str(slot, "from_time") != null) t.addProperty("slot_from_time", str(slot, "from_time"));
      if (str(slot, "to_time") != null) t.addProperty("slot_to_time", str(slot, "to_time"));
      if (str(slot, "slot_charge") != null) t.addProperty("slot_charge", str(slot, "slot_charge"));
    }
    for (String k : new String[] {"home_collection_charges", "actual_amount", "amount_after_discount", "total_pay_amount",
        "order_discount_amount", "coupon_info", "discount_info", "doctor_info", "covid_symptoms", "offline", "remarks", "parent_order_id"}) {
      if (a.has(k) && !a.get(k).isJsonNull()) t.add(k, a.get(k));
    }
    // a booked slot holds on its own: the order's block is released
    blocks.remove(id.isEmpty() ? String.valueOf(str(a, "order_id")) : id);
    blocks.remove(orderId);
    if (coupons.containsKey(id)) t.add("coupon", coupons.get(id));
    if (discounts.containsKey(id)) t.add("discount", discounts.get(id));
    return ok(id.isEmpty() ? "Order created" : "Order updated", summary(t));
  }

  /** An order as UpdateData / the create answer: its _id is the order id. */
  private JsonObject summary(JsonObject t) {
    JsonObject d = new JsonObject();
    String orderId = t.getAsJsonArray("order_id").get(0).getAsString();
    d.addProperty("_id", orderId);
    d.add("order_id", t.get("order_id"));
    d.addProperty("order_unique_id", str(t, "order_unique_id"));
    d.addProperty("patient_id", str(t, "patient"));
    d.addProperty("task_unique_id", str(t, "_id"));
    d.addProperty("status", Backend.orderStatus(t));
    d.addProperty("payment_status", t.get("payment_status").getAsInt());
    d.addProperty("currency", "INR");
    if (t.has("coupon_info")) d.add("coupon_info", t.get("coupon_info"));
    if (t.has("discount_info")) d.add("discount_info", t.get("discount_info"));
    if (t.has("home_collection_charges")) d.add("home_collection_charges", t.get("home_collection_charges"));
    if (t.has("amount_after_discount")) d.add("amount_after_discount", t.get("amount_after_discount"));
    return d;
  }
}
