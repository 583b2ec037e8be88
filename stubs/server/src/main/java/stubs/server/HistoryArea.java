package stubs.server;

import static stubs.server.Backend.error;
import static stubs.server.Backend.normalizeDate;
import static stubs.server.Backend.ok;
import static stubs.server.Backend.page;
import static stubs.server.Backend.parseInt;
import static stubs.server.Backend.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.ZoneOffset;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Order history and details with their documents, emergency slots, leaves and performance stats
 * (J17-J21). Orders are the seed's tasks (see Backend): a pickup task is the record of its
 * order; documents uploaded for an order's tests are stored on that task entry ("test_documents",
 * order test id -> documents). Seed: data-history.json (test_required_documents, emergency_slot_times,
 * emergency_requests, leaves).
 */
final class HistoryArea implements Backend.Area {
  private final Backend b;
  /** Files received by POST upload, by their stored name (path/filename), until an order lists them. */
  private final Map<String, JsonObject> uploads = new java.util.HashMap<>();

  HistoryArea(Backend b) {
    this.b = b;
  }

  @Override
  public void reset() {
    uploads.clear();
  }

  @Override
  public Backend.Reply handle(String method, String path, Map<String, String> q, JsonObject body, JsonObject me) {
    String[] p = path.split("/");
    switch (method + " " + path) {
      case "GET orderHistory":
        return ok("Order history", page(orderHistory(me, q), q, "result"));
      case "POST upload":
        return upload(q, body);
      case "POST order/documents/delete":
        return deleteDocument(me, body);
      case "POST order/validate-child-order-creation":
        return validateChild(me, body);
      case "GET slots-availability":
        return emergencySlots(me, q);
      case "POST phlebo-emergency-slots":
        return submitEmergency(me, body);
      case "GET phlebo-emergency-slots":
        return ok("Emergency slot requests", page(filterMine("emergency_requests", me), q, "result"));
      case "GET leave":
        return leaves(me, q);
      case "POST leave":
        return applyLeave(me, body);
      case "GET phlebo/stats":
        return stats(me, q);
      default:
        break;
    }
    if (method.equals("GET") && p.length == 2 && p[0].equals("order")) return orderSummary(me, p[1]);
    if (method.equals("PUT") && p.length == 3 && path.startsWith("order/documents/")) return putDocuments(me, p[2], body);
    if (method.equals("PUT") && p.length == 3 && path.startsWith("leave/status/")) return changeLeave(me, p[2], body);
    return null;
  }

  @Override
  public String command(String name, String arg) {
    if (name.equals("order-documents")) { // the documents an order's tests list now: "name path" per document
      JsonObject t = orderTask(arg.trim());
      if (t == null || !t.has("test_documents")) return "";
      StringBuilder s = new StringBuilder();
      for (Map.Entry<String, JsonElement> e : t.getAsJsonObject("test_documents").entrySet()) {
        for (JsonElement d : e.getValue().getAsJsonArray()) {
          s.append(s.length() > 0 ? ";" : "").append(str(d.getAsJsonObject(), "id")).append(" ").append(str(d.getAsJsonObject(), "path"));
        }
      }
      return s.toString();
    }
    if (name.equals("leave-status")) { // a leave's status by its reason text
      for (JsonElement e : b.data.getAsJsonArray("leaves")) {
        if (arg.trim().equals(str(e.getAsJsonObject(), "reason"))) return str(e.getAsJsonObject(), "status");
      }
      return "none";
    }
    if (name.equals("cancel-order")) { // the back office cancels an order, as a test asks
      JsonObject t = orderTask(arg.trim());
      if (t == null) return "none";
      t.addProperty("status", 4); // as the stand-in's cancel records it
      return "cancelled";
    }
    return null;
  }

  // ---- orders ----

  private JsonObject orderTask(String id) {
    for (JsonElement e : b.data.getAsJsonArray("tasks")) {
      JsonObject t = e.getAsJsonObject();
      if (t.get("task_type").getAsInt() != 1) continue;
      if (id.equals(str(t, "order_unique_id"))) return t;
      if (t.has("order_id")) for (JsonElement o : t.getAsJsonArray("order_id")) if (id.equals(o.getAsString())) return t;
    }
    return null;
  }

  /** The phlebo's orders (pickup tasks) on the asked day; "booked": the ones the phlebo created. */
  private JsonArray orderHistory(JsonObject me, Map<String, String> q) {
    String date = normalizeDate(q.get("date"));
    boolean booked = "booked".equals(q.get("type"));
    JsonArray out = new JsonArray();
    for (JsonElement e : b.data.getAsJsonArray("tasks")) {
      JsonObject t = e.getAsJsonObject();
      if (t.get("task_type").getAsInt() != 1 || !t.has("order_id")) continue;
      if (booked ? !str(me, "id").equals(str(t, "created_by")) : !str(me, "id").equals(str(t, "phlebo"))) continue;
      JsonObject task = b.task(t);
      if (date != null && !date.equals(str(task, "slot_date"))) continue;
      JsonObject row = new JsonObject();
      row.addProperty("order_id", t.getAsJsonArray("order_id").get(0).getAsString());
      row.addProperty("order_unique_id", str(t, "order_unique_id"));
      JsonObject patient = task.has("patient_details") ? task.getAsJsonArray("patient_details").get(0).getAsJsonObject() : null;
      row.addProperty("name", patient == null ? null : str(patient, "first_name") + " " + str(patient, "last_name"));
      row.addProperty("slot_date", str(task, "slot_date"));
      row.addProperty("status", Backend.orderStatus(t));
      row.add("amount_after_discount", task.get("amount_after_discount"));
      row.add("home_collection_charges", t.get("home_collection_charges"));
      out.add(row);
    }
    return out;
  }

  private Backend.Reply orderSummary(JsonObject me, String id) {
    JsonObject t = orderTask(id);
    if (t == null) return error(404, "No order " + id);
    JsonObject task = b.task(t);
    String orderId = t.getAsJsonArray("order_id").get(0).getAsString();
    JsonObject stored = t.has("test_documents") ? t.getAsJsonObject("test_documents") : new JsonObject();
    JsonArray tests = new JsonArray();
    for (JsonElement e : task.getAsJsonArray("order_details")) {
      JsonObject d = e.getAsJsonObject().deepCopy();
      JsonArray required = new JsonArray();
      JsonObject byTest = b.data.getAsJsonObject("test_required_documents");
      if (byTest.has(str(d, "test_code"))) {
        for (JsonElement r : byTest.getAsJsonArray(str(d, "test_code"))) {
          JsonObject doc = r.getAsJsonObject().deepCopy();
          doc.addProperty("item_id", str(d, "test_code"));
          required.add(doc);
        }
      }
      d.add("required_documents", required);
      d.add("documents", stored.has(str(d, "_id")) ? stored.get(str(d, "_id")).deepCopy() : new JsonArray());
      tests.add(d);
    }
    JsonObject info = new JsonObject();
    info.addProperty("_id", orderId);
    info.addProperty("order_unique_id", str(t, "order_unique_id"));
    info.addProperty("status", Backend.orderStatus(t));
    info.add("slot_info", task.get("slot_info"));
    info.add("address", task.get("order_address"));
    info.add("documents", t.has("documents") ? t.get("documents") : new JsonArray());
    info.addProperty("lab_number", str(t, "lab_number"));
    for (String k : new String[] {"actual_amount", "amount_after_discount", "paid_amount", "pending_amount"}) info.add(k, task.get(k));
    info.add("home_collection_charges", t.get("home_collection_charges"));
    info.add("payment_status", t.get("payment_status"));
    info.add("is_cash_on_collection", t.get("is_cash_on_collection"));
    info.add("patient_type", task.get("patient_type"));
    info.addProperty("patient_id", str(task, "patient_id"));
    info.addProperty("task_id", str(t, "_id"));
    info.addProperty("currency", "INR");
    JsonArray infos = new JsonArray();
    infos.add(info);
    JsonArray taskInfo = new JsonArray();
    for (JsonElement e : b.data.getAsJsonArray("tasks")) {
      JsonObject x = e.getAsJsonObject();
      if (x.has("order_id") && x.getAsJsonArray("order_id").contains(t.getAsJsonArray("order_id").get(0))) taskInfo.add(b.task(x));
    }
    JsonObject d = new JsonObject();
    d.add("order_test_info", tests);
    d.add("patient_info", task.has("patient_details") ? task.get("patient_details") : new JsonArray());
    d.add("payment_info", t.has("payments") ? t.get("payments") : new JsonArray());
    d.add("order_info", infos);
    d.add("task_info", taskInfo);
    return ok("Order summary", d);
  }

  /** Multipart files under ?path=...: each stored as path/filename, answered with its name and URL. */
  private Backend.Reply upload(Map<String, String> q, JsonObject body) {
    String path = q.get("path");
    if (path == null || path.isEmpty()) return error(400, "path is required");
    JsonArray out = new JsonArray();
    for (Map.Entry<String, JsonElement> e : body.entrySet()) {
      if (!e.getValue().isJsonArray()) continue; // a multipart post's file parts of one name
      for (JsonElement part : e.getValue().getAsJsonArray()) {
        if (!part.isJsonObject() || !part.getAsJsonObject().has("filename")) continue;
        JsonObject f = part.getAsJsonObject();
        String name = path + "/" + str(f, "filename");
        uploads.put(name, f);
        JsonObject item = new JsonObject();
        item.addProperty("file_name", name);
        item.addProperty("image_url", "https://media.example/" + name);
        out.add(item);
      }
    }
    if (out.size() == 0) return error(400, "No file received");
    return ok("File uploaded successfully", out);
  }

  /** Lists uploaded files under the order's tests (attributes.test_documents: test_id, documents). */
  private Backend.Reply putDocuments(JsonObject me, String orderId, JsonObject body) {
    JsonObject t = orderTask(orderId);
    if (t == null) return error(404, "No order " + orderId);
    JsonObject a = body.getAsJsonObject("attributes");
    if (a == null || !a.has("test_documents") || a.getAsJsonArray("test_documents").size() == 0) {
      return error(400, "test_documents are required");
    }
    if (!t.has("test_documents")) t.add("test_documents", new JsonObject());
    JsonObject stored = t.getAsJsonObject("test_documents");
    for (JsonElement e : a.getAsJsonArray("test_documents")) {
      JsonObject td = e.getAsJsonObject();
      if (!stored.has(str(td, "test_id"))) stored.add(str(td, "test_id"), new JsonArray());
      for (JsonElement d : td.getAsJsonArray("documents")) {
        JsonObject doc = d.getAsJsonObject().deepCopy();
        if (!uploads.containsKey(str(doc, "path"))) return error(400, "File not uploaded: " + str(doc, "path"));
        doc.addProperty("url", "https://media.example/" + str(doc, "path"));
        stored.getAsJsonArray(str(td, "test_id")).add(doc);
      }
    }
    return ok("Documents uploaded successfully", null);
  }

  private Backend.Reply deleteDocument(JsonObject me, JsonObject body) {
    JsonObject a = body.getAsJsonObject("attributes");
    String testId = str(a, "test_id");
    String filePath = str(a, "file_path");
    for (JsonElement e : b.data.getAsJsonArray("tasks")) {
      JsonObject t = e.getAsJsonObject();
      if (!t.has("test_documents") || !t.getAsJsonObject("test_documents").has(testId)) continue;
      JsonArray docs = t.getAsJsonObject("test_documents").getAsJsonArray(testId);
      for (int i = 0; i < docs.size(); i++) {
        if (filePath != null && filePath.equals(str(docs.get(i).getAsJsonObject(), "path"))) {
          docs.remove(i);
          uploads.remove(filePath);
          return ok("Document deleted successfully", null);
        }
      }
    }
    return error(404, "No such document");
  }

  /** A child order may be made from an order that is not cancelled (its entry's status 4). */
  private Backend.Reply validateChild(JsonObject me, JsonObject body) {
    String id = str(body.getAsJsonObject("attributes"), "order_id");
    JsonObject t = id == null ? null : orderTask(id);
    if (t == null) return error(404, "No order " + id);
    if (t.get("status").getAsInt() == 4) return error(400, "A child order can't be created for a cancelled order");
    return ok("Child order can be created", null);
  }

  // ---- emergency slots ----

  /** Today's emergency slot times the phlebo is free at: no task in that slot and not already offered. */
  private Backend.Reply emergencySlots(JsonObject me, Map<String, String> q) {
    if (!"1".equals(q.get("is_emergency"))) return null;
    String date = normalizeDate(q.get("date"));
    Set<String> busy = new HashSet<>();
    for (JsonElement e : b.data.getAsJsonArray("tasks")) {
      JsonObject t = e.getAsJsonObject();
      if (str(me, "id").equals(str(t, "phlebo")) && b.today.plusDays(t.get("day").getAsLong()).toString().equals(date)) {
        busy.add(str(t, "slot_from_time"));
      }
    }
    for (JsonElement e : filterMine("emergency_requests", me)) {
      if (!str(e.getAsJsonObject(), "date").equals(date)) continue;
      for (JsonElement s : e.getAsJsonObject().getAsJsonArray("blocked_time_slots")) busy.add(str(s.getAsJsonObject(), "from_time"));
    }
    JsonArray slots = new JsonArray();
    for (JsonElement e : b.data.getAsJsonArray("emergency_slot_times")) {
      if (busy.contains(e.getAsString())) continue;
      JsonObject s = new JsonObject();
      s.addProperty("name", "Slot " + e.getAsString());
      s.addProperty("time", e.getAsString());
      s.addProperty("available_count", 1);
      s.addProperty("status", "available");
      slots.add(s);
    }
    JsonObject item = new JsonObject();
    item.addProperty("type", "emergency");
    item.addProperty("price", "0");
    item.add("slots", slots);
    JsonArray result = new JsonArray();
    result.add(item);
    return ok("Slots", page(result, q, "result"));
  }

  private Backend.Reply submitEmergency(JsonObject me, JsonObject body) {
    JsonObject a = body.getAsJsonObject("attributes");
    if (a == null || !a.has("blocked_time_slots") || a.getAsJsonArray("blocked_time_slots").size() == 0) {
      return error(400, "Select at least one slot");
    }
    if (str(a, "reason_for_blocking") == null || str(a, "reason_for_blocking").isEmpty()) return error(400, "A reason is required");
    JsonArray all = b.data.getAsJsonArray("emergency_requests");
    JsonObject r = new JsonObject();
    r.addProperty("_id", "ER" + (1001 + all.size()));
    r.addProperty("phlebo_id", str(me, "id"));
    r.addProperty("date", normalizeDate(str(a, "date")));
    r.add("city_id", a.get("city_id"));
    r.addProperty("reason_for_blocking", str(a, "reason_for_blocking"));
    JsonArray slots = new JsonArray();
    for (JsonElement e : a.getAsJsonArray("blocked_time_slots")) {
      JsonObject s = e.getAsJsonObject().deepCopy();
      s.addProperty("_id", str(r, "_id") + "-" + (slots.size() + 1));
      slots.add(s);
    }
    r.add("blocked_time_slots", slots);
    r.addProperty("status", 1); // pending until the supervisor answers
    r.addProperty("created_by", str(me, "id"));
    r.addProperty("created_date_time", LocalDateTime.now().withNano(0) + ".000Z");
    all.add(r);
    return ok("Emergency slots submitted for approval", r);
  }

  private JsonArray filterMine(String list, JsonObject me) {
    return b.filter(list, Backend.eq("phlebo_id", str(me, "id")));
  }

  // ---- leaves ----

  private Backend.Reply leaves(JsonObject me, Map<String, String> q) {
    List<JsonObject> mine = new ArrayList<>();
    for (JsonElement e : filterMine("leaves", me)) mine.add(e.getAsJsonObject());
    mine.sort((x, y) -> Long.compare(y.get("from_date").getAsLong(), x.get("from_date").getAsLong()));
    JsonArray rows = new JsonArray();
    int approved = 0, pending = 0;
    for (JsonObject l : mine) {
      rows.add(l);
      int s = l.get("status").getAsInt();
      if (s == 2 || s == 4) approved++;
      if (s == 1) pending++;
    }
    JsonObject d = page(rows, q, "list");
    JsonObject count = new JsonObject();
    count.addProperty("total_approved_leaves", approved);
    count.addProperty("pending", pending);
    count.addProperty("applied", mine.size());
    d.add("count", count);
    return ok("Leaves", d);
  }

  /** Dates in epoch seconds; with both times a leave of hours, else of whole days. Pending (1) until answered. */
  private Backend.Reply applyLeave(JsonObject me, JsonObject body) {
    JsonObject a = body.getAsJsonObject("attributes");
    if (a == null || !a.has("from_date") || !a.has("to_date")) return error(400, "from_date and to_date are required");
    long from = a.get("from_date").getAsLong(), to = a.get("to_date").getAsLong();
    if (to < from) return error(400, "to_date can't be before from_date");
    if (str(a, "reason") == null || str(a, "reason").trim().isEmpty()) return error(400, "A reason is required");
    JsonArray all = b.data.getAsJsonArray("leaves");
    int id = 1;
    for (JsonElement e : all) id = Math.max(id, e.getAsJsonObject().get("_id").getAsInt() + 1);
    JsonObject l = new JsonObject();
    l.addProperty("_id", id);
    l.addProperty("phlebo_id", str(me, "id"));
    l.addProperty("from_date", from);
    l.addProperty("to_date", to);
    l.addProperty("reason", str(a, "reason").trim());
    l.addProperty("status", 1);
    String fromTime = str(a, "from_time"), toTime = str(a, "to_time");
    if (fromTime != null && toTime != null) {
      int minutes = LocalTime.parse(toTime).toSecondOfDay() / 60 - LocalTime.parse(fromTime).toSecondOfDay() / 60;
      if (minutes <= 0) return error(400, "to_time must be after from_time");
      l.addProperty("from_time", fromTime);
      l.addProperty("to_time", toTime);
      l.addProperty("no_of_hours", (minutes + 59) / 60);
    } else {
      LocalDate f = Instant.ofEpochSecond(from).atZone(ZoneOffset.UTC).toLocalDate();
      LocalDate t = Instant.ofEpochSecond(to).atZone(ZoneOffset.UTC).toLocalDate();
      l.addProperty("no_of_days", t.toEpochDay() - f.toEpochDay() + 1);
    }
    l.addProperty("modified_by_name", "");
    all.add(l);
    return ok("Leave applied successfully", null);
  }

  /** Sets a leave's status (0 revoked); only the phlebo's own leaves that are not yet over. */
  private Backend.Reply changeLeave(JsonObject me, String id, JsonObject body) {
    JsonObject l = null;
    for (JsonElement e : b.data.getAsJsonArray("leaves")) {
      if (id.equals(str(e.getAsJsonObject(), "_id")) && str(me, "id").equals(str(e.getAsJsonObject(), "phlebo_id"))) l = e.getAsJsonObject();
    }
    if (l == null) return error(404, "No leave " + id);
    JsonObject a = body.getAsJsonObject("attributes");
    if (a == null || !a.has("status")) return error(400, "status is required");
    int s = l.get("status").getAsInt();
    if (s == 0 || s == 3) return error(400, "This leave is already closed");
    l.addProperty("status", a.get("status").getAsInt());
    l.addProperty("modified_by_name", str(me, "first_name") + " " + str(me, "last_name"));
    JsonObject d = new JsonObject();
    d.addProperty("_id", id);
    d.addProperty("status", str(l, "status"));
    return ok("Leave status updated", d);
  }

  // ---- performance ----

  /** Counts the phlebo's tasks with a slot day from from_date to to_date (statuses: 1-3 open, 4 cancelled, 5 done). */
  private Backend.Reply stats(JsonObject me, Map<String, String> q) {
    String from = normalizeDate(q.get("from_date")), to = normalizeDate(q.get("to_date"));
    if (from == null || to == null) return error(400, "from_date and to_date are required");
    int total = 0, self = 0, done = 0, pending = 0, cancelled = 0;
    Set<String> slots = new HashSet<>();
    for (JsonElement e : b.data.getAsJsonArray("tasks")) {
      JsonObject t = e.getAsJsonObject();
      if (!str(me, "id").equals(str(t, "phlebo"))) continue;
      String day = b.today.plusDays(t.get("day").getAsLong()).toString();
      if (day.compareTo(from) < 0 || day.compareTo(to) > 0) continue;
      total++;
      slots.add(day + " " + str(t, "slot_from_time"));
      if (str(me, "id").equals(str(t, "created_by"))) self++;
      int s = t.get("status").getAsInt();
      if (s == 5) done++;
      else if (s == 4) cancelled++;
      else pending++;
    }
    JsonObject p = new JsonObject();
    p.addProperty("status", true);
    p.addProperty("total_slots", slots.size());
    p.addProperty("total_jobs", total);
    p.addProperty("jobs_assigned", total - self);
    p.addProperty("self_orders", self);
    p.addProperty("on_time", done);
    p.addProperty("pending", pending);
    p.addProperty("cancelled", cancelled);
    p.add("avg_rating", me.get("phlebo_rating"));
    p.addProperty("nps", parseInt(str(me, "nps"), 0));
    JsonObject d = new JsonObject();
    d.add("performance_data", p);
    return ok("Performance", d);
  }
}
