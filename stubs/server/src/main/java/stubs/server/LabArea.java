package stubs.server;

import static stubs.server.Backend.contains;
import static stubs.server.Backend.error;
import static stubs.server.Backend.ok;
import static stubs.server.Backend.page;
import static stubs.server.Backend.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Drops at the lab, re-sample requests, reschedules, modifications and cancels (J14-J16).
 * Labs are data.labs (each also under "_id", with its position from data-lab.json); a drop task is a
 * task entry of task_type 2 whose order_details list the orders it carries. Seed: data-lab.json
 * (base_labs, lab_places, drop_labs).
 */
final class LabArea implements Backend.Area {
  private final Backend b;
  private int next;

  LabArea(Backend b) {
    this.b = b;
  }

  /** Labs get their "_id" and position; seeded drop tasks list the orders they carry. */
  @Override
  public void reset() {
    next = 1;
    JsonArray labs = b.data.getAsJsonArray("labs");
    if (b.data.has("drop_labs")) labs.addAll(b.data.getAsJsonArray("drop_labs"));
    JsonObject places = b.data.getAsJsonObject("lab_places");
    for (JsonElement e : labs) {
      JsonObject lab = e.getAsJsonObject();
      lab.addProperty("_id", str(lab, "lab_id"));
      if (places != null && places.has(str(lab, "lab_id"))) {
        places.getAsJsonObject(str(lab, "lab_id")).entrySet().forEach(p -> lab.add(p.getKey(), p.getValue()));
      }
    }
    JsonObject labNumbers = b.data.getAsJsonObject("task_lab_numbers");
    for (JsonElement e : b.data.getAsJsonArray("tasks")) {
      JsonObject t = e.getAsJsonObject();
      if (t.get("task_type").getAsInt() == 2 && !t.has("order_details")) t.add("order_details", dropOrders(t.getAsJsonArray("order_id")));
      if (labNumbers != null && labNumbers.has(str(t, "_id")) && !t.has("lab_number")) t.add("lab_number", labNumbers.get(str(t, "_id")));
    }
  }

  /** Tests read the tasks as stored: "lab-task ID" gives one entry, "lab-tasks PHLEBO_ID" all of a phlebo's. */
  @Override
  public String command(String name, String arg) {
    switch (name) {
      case "lab-task": {
        JsonObject t = b.find("tasks", "_id", arg.trim());
        return t == null ? "null" : t.toString();
      }
      case "lab-tasks":
        return b.filter("tasks", Backend.eq("phlebo", arg.trim())).toString();
      default:
        return null;
    }
  }

  @Override
  public Backend.Reply handle(String method, String path, Map<String, String> q, JsonObject body, JsonObject me) {
    String[] p = path.split("/");
    JsonObject a = Backend.attributes(body);
    switch (method + " " + path) {
      case "GET phlebo/base-lab": {
        JsonObject base = b.data.getAsJsonObject("base_labs");
        JsonObject lab = base == null ? null : b.find("labs", "lab_id", str(base, str(me, "id")));
        return lab == null ? error(404, "No base lab is set for you") : ok("Base lab", lab);
      }
      case "GET homecollection/lab":
        return ok("Labs", page(labsNear(q), q, "result"));
      case "PUT lab/change/":
      case "PUT lab/change":
        return changeLab(me, a);
      case "POST drop-task":
        return createDrop(me, a);
      case "POST order":
        return a != null && a.has("rsr_info") && a.get("rsr_info").isJsonObject() ? rsrOrder(me, a) : null;
      case "POST order-cancel":
        return cancel(me, str(a, "order_id"), a);
      case "PUT task/reschedule":
      case "POST task/reschedule":
        return reschedule(me, str(a, "task_id"), a);
      default:
    }
    if ("PUT".equals(method) && p.length == 3 && path.startsWith("task/status/")) return dropStatus(me, p[2], a);
    if ("GET".equals(method) && p.length == 3 && path.startsWith("order/labnumber/")) return byLabNumber(me, p[2]);
    if ("PUT".equals(method) && p.length == 3 && path.startsWith("order/rsr/")) return rsrUpdate(me, p[2], a);
    if ("PUT".equals(method) && p.length == 3 && path.startsWith("task/reschedule/")) return reschedule(me, p[2], a);
    if ("PUT".equals(method) && p.length == 3 && path.startsWith("task/cancel/")) return cancel(me, p[2], a);
    if ("PUT".equals(method) && p.length == 3 && path.startsWith("order/modify/")) return modify(me, p[2], body);
    return null;
  }

  // ---- J14: drops ----

  /** Labs of the city (and search text), nearest first when a position is given, with their distance in km. */
  private JsonArray labsNear(Map<String, String> q) {
    JsonArray all = b.filter("labs", contains("center_city", q.get("city")).and(contains("name", q.get("search_string"))));
    if (all.size() == 0) all = b.filter("labs", contains("name", q.get("search_string")));
    List<JsonObject> labs = new ArrayList<>();
    all.forEach(e -> labs.add(e.getAsJsonObject()));
    String lat = q.get("latitude"), lng = q.get("longitude");
    if (lat != null && lng != null) {
      for (JsonObject lab : labs) {
        if (str(lab, "latitude") == null) continue;
        double km = distanceKm(Double.parseDouble(lat), Double.parseDouble(lng),
            Double.parseDouble(str(lab, "latitude")), Double.parseDouble(str(lab, "longitude")));
        lab.addProperty("distance", Math.round(km * 10) / 10.0);
      }
      labs.sort((x, y) -> Double.compare(x.has("distance") ? x.get("distance").getAsDouble() : Double.MAX_VALUE,
          y.has("distance") ? y.get("distance").getAsDouble() : Double.MAX_VALUE));
    }
    JsonArray out = new JsonArray();
    labs.forEach(out::add);
    return out;
  }

  static double distanceKm(double lat1, double lng1, double lat2, double lng2) {
    double dLat = Math.toRadians(lat2 - lat1), dLng = Math.toRadians(lng2 - lng1);
    double h = Math.sin(dLat / 2) * Math.sin(dLat / 2)
        + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
    return 6371.0 * 2 * Math.atan2(Math.sqrt(h), Math.sqrt(1 - h));
  }

  private JsonObject myTask(JsonObject me, String id) {
    JsonObject t = b.find("tasks", "_id", id);
    return t != null && str(me, "id").equals(str(t, "phlebo")) ? t : null;
  }

  private Backend.Reply changeLab(JsonObject me, JsonObject a) {
    JsonObject t = myTask(me, str(a, "task_id"));
    if (t == null || t.get("task_type").getAsInt() != 2) return error(404, "No such drop task");
    if (b.find("labs", "lab_id", str(a, "lab_id")) == null) return error(404, "No such lab");
    t.addProperty("lab", str(a, "lab_id"));
    JsonObject d = new JsonObject();
    d.addProperty("task_id", str(t, "_id"));
    d.addProperty("lab_id", str(a, "lab_id"));
    return ok("Lab changed", d);
  }

  /** The orders of a drop (OrderDetail rows): one per order, from the pickup task that holds it. */
  private JsonArray dropOrders(JsonArray orderIds) {
    JsonArray out = new JsonArray();
    for (JsonElement id : orderIds) {
      JsonObject pickup = null;
      for (JsonElement e : b.data.getAsJsonArray("tasks")) {
        JsonObject t = e.getAsJsonObject();
        if (t.get("task_type").getAsInt() == 1 && t.getAsJsonArray("order_id").contains(id)) pickup = t;
      }
      if (pickup == null) continue;
      JsonObject full = b.task(pickup);
      JsonObject patient = full.getAsJsonArray("patient_details").get(0).getAsJsonObject();
      JsonObject d = new JsonObject();
      d.addProperty("_id", str(pickup, "_id"));
      d.addProperty("order_id", id.getAsString());
      d.addProperty("order_unique_id", str(pickup, "order_unique_id"));
      d.addProperty("patient_id", str(patient, "_id"));
      d.addProperty("amount", full.get("actual_amount").getAsFloat() + full.get("home_collection_charges").getAsFloat());
      JsonObject pd = new JsonObject();
      for (String k : new String[] {"_id", "patient_unique_id", "first_name", "last_name"}) pd.add(k, patient.get(k));
      d.add("patient_details", pd);
      if (pickup.has("payment_details")) d.add("payment_details", pickup.get("payment_details"));
      out.add(d);
    }
    return out;
  }

  /** A drop task of today for the chosen orders to the chosen lab; the pickups name the drop that carries them. */
  private Backend.Reply createDrop(JsonObject me, JsonObject a) {
    JsonArray orders = a == null || !a.has("order_id") ? new JsonArray() : a.getAsJsonArray("order_id");
    if (orders.size() == 0) return error(400, "Choose the orders to drop");
    JsonObject labIn = a.has("lab_details") && a.get("lab_details").isJsonObject() ? a.getAsJsonObject("lab_details") : null;
    JsonObject lab = labIn == null ? null : b.find("labs", "lab_id", str(labIn, "_id"));
    if (lab == null) return error(400, "Choose the lab to drop at");
    JsonArray details = dropOrders(orders);
    if (details.size() != orders.size()) return error(404, "No such order");
    int n = next++;
    LocalTime now = LocalTime.now().withSecond(0).withNano(0);
    JsonObject t = Backend.newTask("TKD" + n, me, 2);
    t.addProperty("drop_id", "DRD" + n);
    t.addProperty("lab", str(lab, "lab_id"));
    t.add("order_id", orders.deepCopy());
    t.addProperty("order_unique_id", str(details.get(0).getAsJsonObject(), "order_unique_id"));
    t.addProperty("slot_from_time", now.toString());
    t.addProperty("slot_to_time", now.plusHours(1).toString());
    t.add("order_details", details);
    b.data.getAsJsonArray("tasks").add(t);
    for (JsonElement d : details) b.find("tasks", "_id", str(d.getAsJsonObject(), "_id")).addProperty("drop_task", str(t, "_id"));
    return ok("Drop task created", b.task(t));
  }

  /** task/status/{id} for a drop (pickups are PickupArea's): its status moves on, with where and when. */
  private Backend.Reply dropStatus(JsonObject me, String id, JsonObject a) {
    JsonObject t = myTask(me, id);
    if (t == null) {
      for (JsonElement e : b.data.getAsJsonArray("tasks")) {
        JsonObject x = e.getAsJsonObject();
        if (x.get("task_type").getAsInt() == 2 && x.getAsJsonArray("order_id").contains(new com.google.gson.JsonPrimitive(id))
            && str(me, "id").equals(str(x, "phlebo"))) t = x;
      }
    }
    if (t == null || t.get("task_type").getAsInt() != 2) return null;
    Integer status = a == null || !a.has("status") ? null : a.get("status").getAsInt();
    if (status == null) return error(400, "status is required");
    if (t.get("status").getAsInt() == 6) return error(400, "The samples of this drop are already delivered");
    t.addProperty("status", status);
    if (a.has("latitude")) t.add("status_latitude", a.get("latitude"));
    if (a.has("longitude")) t.add("status_longitude", a.get("longitude"));
    JsonObject times = t.has("status_times") ? t.getAsJsonObject("status_times") : new JsonObject();
    times.addProperty(String.valueOf(status), LocalDateTime.now().withNano(0).toString());
    t.add("status_times", times);
    return ok("Drop status updated", null);
  }

  // ---- J15: re-sample requests ----

  /** A pickup's order (task entry) by an order id or its order_unique_id. */
  private JsonObject order(JsonObject me, String id) {
    for (JsonElement e : b.data.getAsJsonArray("tasks")) {
      JsonObject t = e.getAsJsonObject();
      if (t.get("task_type").getAsInt() != 1 || !str(me, "id").equals(str(t, "phlebo"))) continue;
      if (id.equals(str(t, "order_unique_id")) || t.getAsJsonArray("order_id").contains(new com.google.gson.JsonPrimitive(id))) return t;
    }
    return null;
  }

  /** The order whose samples carry this lab number: its patient, order and tests. */
  private Backend.Reply byLabNumber(JsonObject me, String labNumber) {
    JsonObject t = null;
    for (JsonElement e : b.data.getAsJsonArray("tasks")) {
      JsonObject x = e.getAsJsonObject();
      if (labNumber.equals(str(x, "lab_number")) && x.get("task_type").getAsInt() == 1) t = x;
    }
    if (t == null) return error(404, "No order found for lab number " + labNumber);
    JsonObject full = b.task(t);
    JsonObject info = new JsonObject();
    info.addProperty("_id", t.getAsJsonArray("order_id").get(0).getAsString());
    for (String k : new String[] {"order_unique_id", "lab_number", "actual_amount", "amount_after_discount", "pending_amount",
        "home_collection_charges", "payment_status", "is_cash_on_collection", "slot_info", "source"}) {
      if (full.has(k)) info.add(k, full.get(k));
    }
    info.add("address", full.get("order_address"));
    JsonArray orders = new JsonArray();
    orders.add(info);
    JsonObject d = new JsonObject();
    d.add("patient_info", full.getAsJsonArray("patient_details").get(0));
    d.add("order_info", orders);
    d.add("order_test_info", full.get("order_details"));
    return ok("Order found", d);
  }

  /** The order of a lab number made again for re-collection: a new pickup of today with the same patient and tests. */
  private Backend.Reply rsrOrder(JsonObject me, JsonObject a) {
    JsonObject rsr = a.getAsJsonObject("rsr_info");
    JsonObject old = null;
    for (JsonElement e : b.data.getAsJsonArray("tasks")) {
      JsonObject x = e.getAsJsonObject();
      if (str(rsr, "lab_number") != null && str(rsr, "lab_number").equals(str(x, "lab_number")) && x.get("task_type").getAsInt() == 1) old = x;
    }
    if (old == null) return error(404, "No order found for lab number " + str(rsr, "lab_number"));
    if (str(rsr, "rsr_order_reason") == null || str(rsr, "rsr_order_reason").isEmpty()) return error(400, "rsr_order_reason is required");
    int n = next++;
    LocalTime now = LocalTime.now().withSecond(0).withNano(0);
    JsonObject t = Backend.newTask("TKR" + n, me, 1);
    t.addProperty("pickup_id", "PUR" + n);
    t.addProperty("patient", str(a, "patient_id") != null ? str(a, "patient_id") : str(old, "patient"));
    t.add("tests", old.get("tests").deepCopy());
    JsonArray ids = new JsonArray();
    ids.add("ORR" + n);
    t.add("order_id", ids);
    t.addProperty("order_unique_id", str(old, "order_unique_id") + "-R" + n);
    t.addProperty("parent_order_id", old.getAsJsonArray("order_id").get(0).getAsString());
    t.addProperty("slot_from_time", now.toString());
    t.addProperty("slot_to_time", now.plusMinutes(30).toString());
    t.addProperty("home_collection_charges", 0);
    t.addProperty("payment_status", 0);
    t.addProperty("is_cash_on_collection", true);
    t.add("rsr_info", rsr.deepCopy());
    if (a.has("address")) t.add("rsr_address", a.get("address"));
    b.data.getAsJsonArray("tasks").add(t);
    JsonObject full = b.task(t);
    JsonObject d = new JsonObject();
    d.addProperty("_id", "ORR" + n);
    d.addProperty("order_unique_id", str(t, "order_unique_id"));
    d.addProperty("patient_id", str(t, "patient"));
    d.addProperty("status", 1);
    d.addProperty("payment_status", 0);
    d.add("actual_amount", full.get("actual_amount"));
    d.add("amount_after_discount", full.get("amount_after_discount"));
    d.addProperty("is_cash_on_collection", true);
    d.addProperty("currency", "INR");
    return ok("Order created for re-collection", d);
  }

  /** The re-sample order's tests, charges and slot as the collector set them. */
  private Backend.Reply rsrUpdate(JsonObject me, String orderId, JsonObject a) {
    JsonObject t = order(me, orderId);
    if (t == null || !t.has("rsr_info")) return error(404, "No such re-sample order");
    if (a != null && a.has("test_info") && a.get("test_info").isJsonArray()) {
      JsonArray tests = new JsonArray();
      for (JsonElement e : a.getAsJsonArray("test_info")) tests.add(str(e.getAsJsonObject(), "test_code"));
      t.add("tests", tests);
    }
    if (a != null && str(a, "home_collection_charges") != null) t.addProperty("home_collection_charges", Float.parseFloat(str(a, "home_collection_charges")));
    if (a != null && a.has("slot_info") && a.get("slot_info").isJsonObject()) setSlot(t, a.getAsJsonObject("slot_info"), "slot_date", "from_time", "to_time");
    JsonObject full = b.task(t);
    JsonObject d = new JsonObject();
    d.addProperty("_id", orderId);
    d.addProperty("task_unique_id", str(t, "pickup_id"));
    d.add("task_id", new JsonArray());
    d.getAsJsonArray("task_id").add(str(t, "_id"));
    d.add("order_id", t.get("order_id").deepCopy());
    d.addProperty("status", t.get("status").getAsInt());
    d.addProperty("task_type", 1);
    d.add("slot_date", full.get("slot_date"));
    d.add("slot_from_time", full.get("slot_from_time"));
    d.add("slot_to_time", full.get("slot_to_time"));
    d.addProperty("patient_id", str(t, "patient"));
    return ok("Re-sample order updated", d);
  }

  // ---- J16: reschedule, modify, cancel ----

  private void setSlot(JsonObject t, JsonObject slot, String dateKey, String fromKey, String toKey) {
    String date = Backend.normalizeDate(str(slot, dateKey));
    if (date != null) t.addProperty("day", java.time.temporal.ChronoUnit.DAYS.between(b.today, java.time.LocalDate.parse(date)));
    if (str(slot, fromKey) != null) t.addProperty("slot_from_time", str(slot, fromKey));
    if (str(slot, toKey) != null) t.addProperty("slot_to_time", str(slot, toKey));
  }

  /** A task moves by the minutes asked (to the next day when it passes midnight), or to the slot given. */
  private Backend.Reply reschedule(JsonObject me, String taskId, JsonObject a) {
    JsonObject t = taskId == null ? null : myTask(me, taskId);
    if (t == null) return error(404, "No such task");
    if (a == null || str(a, "reason") == null || str(a, "reason").isEmpty()) return error(400, "reason is required");
    int status = t.get("status").getAsInt();
    if (status == 4 || status == 5 || status == 6) return error(400, "This task can no longer be rescheduled");
    if (str(a, "slot_date") != null) {
      setSlot(t, a, "slot_date", "slot_from_time", "slot_to_time");
    } else {
      int minutes = a.has("time") ? a.get("time").getAsInt() : 0;
      if (minutes <= 0) return error(400, "time is required");
      LocalDateTime from = b.today.plusDays(t.get("day").getAsLong()).atTime(LocalTime.parse(str(t, "slot_from_time"))).plusMinutes(minutes);
      LocalDateTime to = b.today.plusDays(t.get("day").getAsLong()).atTime(LocalTime.parse(str(t, "slot_to_time"))).plusMinutes(minutes);
      t.addProperty("day", java.time.temporal.ChronoUnit.DAYS.between(b.today, from.toLocalDate()));
      t.addProperty("slot_from_time", from.toLocalTime().toString());
      t.addProperty("slot_to_time", to.toLocalTime().toString());
    }
    JsonArray history = t.has("reschedules") ? t.getAsJsonArray("reschedules") : new JsonArray();
    history.add(a.deepCopy());
    t.add("reschedules", history);
    return ok("Task rescheduled", null);
  }

  /** The order's pickup is cancelled with the reason. */
  private Backend.Reply cancel(JsonObject me, String orderId, JsonObject a) {
    JsonObject t = orderId == null ? null : order(me, orderId);
    if (t == null) t = orderId == null ? null : myTask(me, orderId);
    if (t == null) return error(404, "No such order");
    if (a == null || str(a, "reason") == null || str(a, "reason").isEmpty()) return error(400, "reason is required");
    if (t.get("status").getAsInt() == 4) return error(400, "This order is already cancelled");
    if (t.get("status").getAsInt() == 5) return error(400, "The samples of this order are already collected");
    t.addProperty("status", 4);
    t.addProperty("cancel_reason", str(a, "reason"));
    if (str(a, "test_id") != null) t.add("cancelled_test_id", a.get("test_id"));
    return ok("Order cancelled successfully", null);
  }

  /** Tests taken off an order (order_test_id: the order's test rows) with the reason. */
  private Backend.Reply modify(JsonObject me, String orderId, JsonObject body) {
    JsonObject t = order(me, orderId);
    if (t == null) return error(404, "No such order");
    JsonArray rows = body != null && body.has("order_test_id") && body.get("order_test_id").isJsonArray() ? body.getAsJsonArray("order_test_id") : new JsonArray();
    if (rows.size() == 0) return error(400, "Choose the tests to take off the order");
    JsonArray details = b.task(t).getAsJsonArray("order_details");
    JsonArray keep = new JsonArray();
    for (JsonElement d : details) {
      if (!rows.contains(d.getAsJsonObject().get("_id"))) keep.add(str(d.getAsJsonObject(), "test_code"));
    }
    if (keep.size() == 0) return error(400, "An order needs at least one test; cancel the order instead");
    t.add("tests", keep);
    return ok("Order modified", null);
  }
}
