package stubs.server;

import static stubs.server.Backend.digits;
import static stubs.server.Backend.error;
import static stubs.server.Backend.ok;
import static stubs.server.Backend.page;
import static stubs.server.Backend.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.time.LocalDateTime;
import java.util.HashMap;
import java.util.Map;

/**
 * The pickup jobs (J06-J08): a task row's actions (delay notice, masked call, status of the journey) and the
 * patients of a new pickup (search by mobile, register, update, documents, addresses, corporate and employee
 * checks with their OTPs). Patients are stored in data "patients"; a task's later state as fields on its entry.
 */
final class PickupArea implements Backend.Area {
  private final Backend b;
  private final Map<String, String> otps = new HashMap<>(); // mobile or email -> corporate OTP

  PickupArea(Backend b) {
    this.b = b;
  }

  @Override
  public void reset() {
    otps.clear();
  }

  @Override
  public Backend.Reply handle(String method, String path, Map<String, String> q, JsonObject body, JsonObject me) {
    JsonObject a = body == null ? new JsonObject() : Backend.attributes(body);
    if (method.equals("POST") && path.startsWith("task/delay/notify/")) return notifyDelay(me, path.substring(18), q);
    if (method.equals("PUT") && path.startsWith("task/status/")) return status(me, path.substring(12), a);
    switch (method + " " + path) {
      case "POST call-patient":
        return callPatient(me, q.get("patient_mobile_number"));
      case "POST patient/list":
        return ok("Patients", patients(a));
      case "POST patient":
        return register(a);
      case "POST patient/update":
        return update(a);
      case "GET patient-documents": {
        JsonObject p = b.find("patients", "_id", q.get("patient_id"));
        if (p == null) return error(404, "No such patient");
        return ok("Documents", p.has("documents") ? p.get("documents") : new JsonArray());
      }
      case "GET patient/address": {
        JsonObject p = b.find("patients", "_id", q.get("patient_id"));
        if (p == null) return error(404, "No such patient");
        JsonArray rows = new JsonArray();
        for (JsonElement e : b.data.getAsJsonArray("patients")) {
          JsonObject o = e.getAsJsonObject();
          if (str(o, "phone_number").equals(str(p, "phone_number")) && o.has("address")) rows.add(o.get("address"));
        }
        return ok("Addresses", page(rows, q, "result"));
      }
      case "POST corporate/validate":
      case "POST otp":
        return sendOtp(a);
      case "POST otp/validate":
        return validateOtp(a);
      case "POST validate-employee":
        return validateEmployee(a);
      case "POST discounts": {
        // an employee's (patient type 3) discount: what is left of the employee's yearly amount
        if (!"3".equals(str(a, "patient_type"))) return null;
        String id = str(a, "lpl_emp_id") != null ? str(a, "lpl_emp_id") : str(a, "emp_id");
        JsonObject emp = id == null ? null : b.find("employees", "employee_id", id.trim());
        if (emp == null) return error(404, "No employee with this id");
        JsonObject d = new JsonObject();
        d.add("amount_available", emp.get("amount_available"));
        JsonArray rows = new JsonArray();
        rows.add(d);
        return ok("Employee discount", rows);
      }
      case "POST change-patient-type":
        return changePatientType(a);
      case "POST mobile/verification": {
        String mobile = digits(str(a, "phone_number"));
        if (mobile == null || mobile.length() != 10) return error(400, "Enter a valid mobile number");
        return ok("Mobile number verified", null);
      }
      default:
        return null;
    }
  }

  @Override
  public String command(String name, String arg) {
    switch (name) {
      case "pickup-task": {
        JsonObject t = b.find("tasks", "_id", arg.trim());
        return t == null ? "null" : t.toString();
      }
      case "patients":
        return patientsOf(arg.trim()).toString();
      default:
        return null;
    }
  }

  private JsonObject myTask(JsonObject me, String id) {
    for (JsonElement e : b.data.getAsJsonArray("tasks")) {
      JsonObject t = e.getAsJsonObject();
      if (!str(t, "phlebo").equals(str(me, "id"))) continue;
      if (id.equals(str(t, "_id")) || id.equals(str(t, "order_unique_id")) || t.getAsJsonArray("order_id").contains(new com.google.gson.JsonPrimitive(id))) return t;
    }
    return null;
  }

  /** The patient of the task is told the phlebo is late; the notice is kept on the task. */
  private Backend.Reply notifyDelay(JsonObject me, String id, Map<String, String> q) {
    JsonObject t = myTask(me, id);
    if (t == null) return error(404, "No such task");
    JsonObject notice = new JsonObject();
    notice.addProperty("at", LocalDateTime.now().withNano(0).toString());
    if (q.get("delay") != null) notice.addProperty("delay", q.get("delay"));
    if (!t.has("delay_notices")) t.add("delay_notices", new JsonArray());
    t.getAsJsonArray("delay_notices").add(notice);
    return ok("The patient has been notified about the delay", null);
  }

  /** A masked call: the patient's number must belong to one of my tasks. */
  private Backend.Reply callPatient(JsonObject me, String mobile) {
    String m = digits(mobile);
    for (JsonElement e : b.data.getAsJsonArray("tasks")) {
      JsonObject t = e.getAsJsonObject();
      JsonObject p = b.find("patients", "_id", str(t, "patient"));
      if (str(t, "phlebo").equals(str(me, "id")) && p != null && str(p, "phone_number").equals(m)) {
        return ok("Connecting the call to the patient", null);
      }
    }
    return error(404, "No task of yours has this patient");
  }

  /** The journey's status of the task(s) (task_id list, else the path's task or order id). */
  private Backend.Reply status(JsonObject me, String id, JsonObject a) {
    if (!a.has("status")) return error(400, "status is required");
    JsonArray ids = a.has("task_id") && a.get("task_id").isJsonArray() ? a.getAsJsonArray("task_id") : new JsonArray();
    if (ids.size() == 0) ids.add(id);
    int changed = 0;
    for (JsonElement e : ids) {
      JsonObject t = myTask(me, e.getAsString());
      if (t == null) continue;
      t.add("status", a.get("status"));
      if (a.has("latitude")) t.add("status_latitude", a.get("latitude"));
      if (a.has("longitude")) t.add("status_longitude", a.get("longitude"));
      changed++;
    }
    if (changed == 0) return error(404, "No such task");
    return ok("Status updated", null);
  }

  private JsonArray patientsOf(String mobile) {
    return b.filter("patients", o -> String.valueOf(digits(str(o, "phone_number"))).equals(digits(mobile)));
  }

  private JsonArray patients(JsonObject a) {
    String mobile = digits(str(a, "phone_number"));
    if (mobile == null || mobile.isEmpty()) return new JsonArray();
    JsonObject q = page(patientsOf(mobile), Map.of("page", String.valueOf(Backend.parseInt(str(a, "page"), 1)),
        "size", String.valueOf(Backend.parseInt(str(a, "size"), 0))), "result");
    return q.getAsJsonArray("result");
  }

  private Backend.Reply register(JsonObject a) {
    String mobile = digits(str(a, "phone_number"));
    if (mobile == null || mobile.length() != 10) return error(400, "Enter a valid mobile number");
    if (str(a, "first_name") == null || str(a, "first_name").trim().isEmpty()) return error(400, "first_name is required");
    for (JsonElement e : patientsOf(mobile)) {
      JsonObject o = e.getAsJsonObject();
      if (str(a, "first_name").equalsIgnoreCase(str(o, "first_name")) && String.valueOf(str(a, "dob")).equals(str(o, "dob"))) {
        return error(409, "This patient is already registered");
      }
    }
    JsonObject p = a.deepCopy();
    String id = "PT" + (9000 + b.data.getAsJsonArray("patients").size() + b.random.nextInt(1000) * 10);
    p.addProperty("_id", id);
    p.addProperty("patient_id", id);
    p.addProperty("patient_unique_id", "PT-" + id);
    p.addProperty("phone_number", mobile);
    if (str(a, "dob") != null) p.addProperty("dob", Backend.normalizeDate(str(a, "dob"))); // stored as yyyy-MM-dd
    p.addProperty("name", (str(a, "first_name") + " " + (str(a, "last_name") == null ? "" : str(a, "last_name"))).trim());
    p.addProperty("created_date_time", LocalDateTime.now().withNano(0) + ".000Z");
    if (!p.has("patient_type")) p.addProperty("patient_type", 0);
    p.addProperty("species_type", 1);
    b.data.getAsJsonArray("patients").add(p);
    return ok("Patient registered", p);
  }

  private Backend.Reply update(JsonObject a) {
    JsonObject p = b.find("patients", "_id", str(a, "patient_id"));
    if (p == null) p = b.find("patients", "_id", str(a, "_id"));
    if (p == null) return error(404, "No such patient");
    for (Map.Entry<String, JsonElement> e : a.entrySet()) {
      if (!e.getKey().equals("_id") && !e.getKey().equals("patient_id") && !e.getValue().isJsonNull()) p.add(e.getKey(), e.getValue());
    }
    if (str(a, "dob") != null) p.addProperty("dob", Backend.normalizeDate(str(a, "dob")));
    p.addProperty("name", (str(p, "first_name") + " " + (str(p, "last_name") == null ? "" : str(p, "last_name"))).trim());
    p.addProperty("modified_date_time", LocalDateTime.now().withNano(0) + ".000Z");
    return ok("Patient updated", p);
  }

  /** A corporate check: an OTP to the patient's mobile (or email), printed as the SMS would reach it. */
  private Backend.Reply sendOtp(JsonObject a) {
    String to = str(a, "email") != null ? str(a, "email") : digits(str(a, "phone_number"));
    if (to == null || to.isEmpty()) return error(400, "A mobile number or email is required");
    String code = String.valueOf(1000 + b.random.nextInt(9000));
    otps.put(to.trim().toLowerCase(), code);
    synchronized (System.out) {
      System.out.println("OTP " + to + " " + code);
      System.out.flush();
    }
    return ok("OTP sent", null);
  }

  private Backend.Reply validateOtp(JsonObject a) {
    String to = str(a, "email") != null ? str(a, "email") : digits(str(a, "phone_number"));
    String code = to == null ? null : otps.get(to.trim().toLowerCase());
    if (code == null) return error(400, "No OTP was sent");
    if (!code.equals(str(a, "auth_value"))) return error(400, "Invalid OTP"); // auth_value carries the OTP typed
    otps.remove(to.trim().toLowerCase());
    JsonObject d = new JsonObject();
    d.addProperty("is_validated", 1);
    d.addProperty("auth_type", str(a, "auth_type"));
    d.addProperty("email", str(a, "email"));
    return ok("OTP validated", d);
  }

  /** An employee id must be one of data "employees" (data-pickup.json). */
  private Backend.Reply validateEmployee(JsonObject a) {
    String id = str(a, "employee_id") != null ? str(a, "employee_id") : str(a, "lpl_emp_id");
    if (id == null || id.trim().isEmpty()) return error(400, "Employee id is required");
    boolean known = b.find("employees", "employee_id", id.trim()) != null;
    return known ? ok("Employee validated", null) : error(404, "No employee with this id");
  }

  private Backend.Reply changePatientType(JsonObject a) {
    String order = str(a, "order_id");
    JsonObject t = null;
    for (JsonElement e : b.data.getAsJsonArray("tasks")) {
      JsonObject o = e.getAsJsonObject();
      if (order != null && (order.equals(str(o, "order_unique_id")) || o.getAsJsonArray("order_id").contains(new com.google.gson.JsonPrimitive(order)))) t = o;
    }
    if (t == null) return error(404, "No such order");
    t.add("patient_type", a.get("patient_type"));
    if (a.has("patient_type_info")) t.add("patient_type_info", a.get("patient_type_info"));
    return ok("Patient type changed", b.task(t));
  }
}
