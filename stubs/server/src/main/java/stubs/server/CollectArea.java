package stubs.server;

import static stubs.server.Backend.error;
import static stubs.server.Backend.ok;
import static stubs.server.Backend.paid;
import static stubs.server.Backend.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.util.HashMap;
import java.util.Map;

/**
 * Sample collection and payment (JOBS.md J12, J13): lab numbers, photos, collected samples, the order summary, the
 * payment methods and the payments (cash, card swipe, wallet, and the gateways: JusPay pay link, PhonePe, Paytm QR).
 * The gateways are billing services: a payment made through one stays pending until a test marks it paid with the
 * control command "pay GATEWAY_ORDER_ID". Each payment and collection is stored on the order's task entry.
 */
final class CollectArea implements Backend.Area {
  private final Backend b;
  /** Gateway order id -> {order_id, amount, gateway, paid}. */
  private final Map<String, JsonObject> gateway = new java.util.LinkedHashMap<>();
  private final Map<String, JsonObject> uploads = new HashMap<>(); // stored file name -> {path, filename, size}
  /** Applied, not yet confirmed wallet redeems: unique id -> {order_id, patient_id, amount}; order id -> its OTP. */
  private final Map<String, JsonObject> walletApplied = new HashMap<>();
  private final Map<String, String> walletOtps = new HashMap<>();

  CollectArea(Backend b) {
    this.b = b;
  }

  @Override
  public void reset() {
    gateway.clear();
    uploads.clear();
    walletApplied.clear();
    walletOtps.clear();
  }

  @Override
  public String command(String name, String arg) {
    switch (name) {
      case "pay": { // a test marks a gateway payment paid, as the customer would pay it
        JsonObject g = gateway.get(arg);
        if (g == null) return "no gateway order " + arg;
        g.addProperty("paid", true);
        return "paid " + arg;
      }
      case "gateway-orders": { // the gateway orders made so far (id gateway amount paid), newest last
        StringBuilder s = new StringBuilder();
        for (Map.Entry<String, JsonObject> e : gateway.entrySet()) {
          s.append(e.getKey()).append(' ').append(str(e.getValue(), "gateway")).append(' ')
              .append(str(e.getValue(), "amount")).append(' ').append(str(e.getValue(), "paid")).append(';');
        }
        return s.toString();
      }
      case "order": { // an order's stored record as JSON, by any of its order ids
        JsonObject t = order(arg);
        return t == null ? "no order " + arg : t.toString();
      }
      default:
        return null;
    }
  }

  @Override
  public Backend.Reply handle(String method, String path, Map<String, String> q, JsonObject body, JsonObject me) {
    JsonObject a = Backend.attributes(body);
    if (method.equals("PUT") && path.startsWith("collect-samples/")) return collect(path.substring(16), a);
    if (method.equals("GET") && path.matches("order/[^/]+")) return summary(path.substring(6));
    switch (method + " " + path) {
      case "POST validateLabNumber":
        return validateLab(str(a, "lab_number"));
      case "POST upload":
        return upload(q.get("path"), body);
      case "GET payment-methods":
        return ok("Payment methods", b.data.get("payment_methods").deepCopy());
      case "POST wallet/amount":
        return ok("Wallet balance", wallet(str(a, "patient_id")));
      case "POST wallet/apply":
        return walletApply(a);
      case "POST otp/resend":
        return walletOtp(order(str(a, "order_id")));
      case "POST wallet/order-create":
        return walletPay(a);
      case "POST wallet/cancel":
      case "POST wallet/remove": {
        JsonObject t = order(str(a, "order_id"));
        if (t == null) return error(404, "No order " + str(a, "order_id"));
        walletApplied.remove(str(a, "wallet_applied_unique_id"));
        return ok("Wallet amount removed", null);
      }
      case "POST cash-payment":
        return direct(a, "cash");
      case "POST card-payment":
        return direct(a, "card");
      case "POST order-payment":
        return orderPayment(a);
      case "POST paytm/order-create":
        return gatewayCreate("paytm", str(a, "order_id"), str(a, "amount"), null);
      case "POST paytm/order-verify":
        return gatewayVerify(str(a, "order_id"));
      case "POST phonepe/order-create":
        return gatewayCreate("phonepe", str(a, "order_id"), str(a, "amount"), str(a, "phone"));
      case "POST phonepe/order-verify":
        return gatewayVerify(str(a, "txn_id"));
      case "POST phonepe/order-resend":
        return gatewayResend(str(a, "txn_id"));
      case "POST juspay/order-create":
        return gatewayCreate("juspay", str(a, "order_id"), str(a, "amount"), str(a, "phone"));
      case "POST juspay/order-verify":
        return gatewayVerify(str(a, "order_id"));
      default:
        return null;
    }
  }

  /** The task entry that records the order with this id (in order_id, or its order_unique_id). */
  JsonObject order(String id) {
    if (id == null) return null;
    for (JsonElement e : b.data.getAsJsonArray("tasks")) {
      JsonObject t = e.getAsJsonObject();
      if (!t.has("tests")) continue; // drop tasks repeat the order's ids
      if (id.equals(str(t, "order_unique_id"))) return t;
      for (JsonElement o : t.getAsJsonArray("order_id")) if (id.equals(o.getAsString())) return t;
    }
    return null;
  }

  private boolean labNumberUsed(String labNumber) {
    if (b.find("lab_numbers", "lab_number", labNumber) != null) return true;
    for (JsonElement e : b.data.getAsJsonArray("tasks")) {
      if (labNumber.equals(str(e.getAsJsonObject(), "lab_number"))) return true;
    }
    return false;
  }

  /** A lab number is nine digits, not starting with 0, and given to one order only. */
  private Backend.Reply validateLab(String labNumber) {
    if (labNumber == null || !labNumber.matches("[1-9]\\d{8}")) return error(400, "Invalid lab number");
    if (labNumberUsed(labNumber)) return error(400, "Lab number " + labNumber + " is already used");
    return ok("Lab number is valid", null);
  }

  /** Keeps each posted file under a new name and answers them with their URLs, in the order posted. */
  private Backend.Reply upload(String path, JsonObject body) {
    JsonArray files = body == null ? null : body.getAsJsonArray("file");
    if (files == null) return null; // not a sample photo: a later area's upload
    JsonArray out = new JsonArray();
    for (JsonElement file : files) {
      String name = path + "/" + str(file.getAsJsonObject(), "filename"); // the name every area knows an upload by
      JsonObject kept = file.getAsJsonObject().deepCopy();
      kept.addProperty("path", path);
      uploads.put(name, kept);
      JsonObject d = new JsonObject();
      d.addProperty("file_name", name);
      d.addProperty("image_url", "https://media-api.example/v1/" + name);
      out.add(d);
    }
    return ok("Document uploaded", out);
  }

  /** Samples collected: the lab number, the photos with their notes and the place are stored on the order. */
  private Backend.Reply collect(String orderId, JsonObject a) {
    JsonObject t = order(orderId);
    if (t == null) return error(404, "No order " + orderId);
    String labNumber = str(a, "lab_number");
    if (t.has("lab_number")) {
      JsonObject out = Backend.envelope(400, "Samples of this order are already collected.");
      JsonObject err = new JsonObject();
      err.addProperty("exist_labnumber", str(t, "lab_number"));
      out.add("error", err);
      return new Backend.Reply(400, out);
    }
    Backend.Reply invalid = validateLab(labNumber);
    if (invalid.code != 200) return invalid;
    JsonArray docs = a.has("documents") && a.get("documents").isJsonArray() ? a.getAsJsonArray("documents") : new JsonArray();
    for (JsonElement d : docs) {
      if (!uploads.containsKey(str(d.getAsJsonObject(), "path"))) return error(400, "Unknown document " + str(d.getAsJsonObject(), "path"));
    }
    t.addProperty("lab_number", labNumber);
    t.add("collected_documents", docs);
    t.addProperty("collect_latitude", str(a, "latitude_collect_samples"));
    t.addProperty("collect_longitude", str(a, "longitude_collect_samples"));
    t.addProperty("status", 3); // samples collected
    JsonObject d = new JsonObject();
    d.addProperty("message", "Samples collected");
    return ok("Samples collected", d);
  }

  /** What the patient owes: the tests and the charges; a credit customer's tests are billed to the employer (the charges alone, none under a free-HCC coupon). */
  private float total(JsonObject t) {
    JsonObject view = b.task(t);
    float charges = view.get("home_collection_charges").getAsFloat();
    if (t.has("is_credit_customer") && t.get("is_credit_customer").getAsBoolean()) {
      return t.has("coupon_info") && "true".equals(str(t.getAsJsonObject("coupon_info"), "is_free_hcc")) ? 0 : charges;
    }
    return view.get("amount_after_discount").getAsFloat() + charges;
  }

  /** The order summary: the order with its amounts, the patient and the tests. */
  private Backend.Reply summary(String orderId) {
    JsonObject t = order(orderId);
    if (t == null) return error(404, "No order " + orderId);
    JsonObject view = b.task(t);
    JsonObject info = new JsonObject();
    String id = t.getAsJsonArray("order_id").get(0).getAsString();
    info.addProperty("_id", id);
    info.addProperty("order_unique_id", str(t, "order_unique_id"));
    info.addProperty("task_id", str(t, "_id"));
    info.addProperty("patient_id", str(view, "patient_id"));
    info.addProperty("status", Backend.orderStatus(t));
    info.add("actual_amount", view.get("actual_amount"));
    info.add("amount_after_discount", view.get("amount_after_discount"));
    info.add("home_collection_charges", view.get("home_collection_charges"));
    info.addProperty("paid_amount", paid(t));
    info.addProperty("pending_amount", total(t) - paid(t));
    info.addProperty("payment_status", t.has("payment_status") ? t.get("payment_status").getAsInt() : 0);
    info.add("is_cash_on_collection", t.get("is_cash_on_collection"));
    info.addProperty("is_credit_customer", t.has("is_credit_customer") && t.get("is_credit_customer").getAsBoolean());
    info.addProperty("currency", "INR");
    if (t.has("lab_number")) info.addProperty("lab_number", str(t, "lab_number"));
    info.add("address", view.get("order_address"));
    info.add("slot_info", view.get("slot_info"));
    info.add("parent_order_id", t.get("parent_order_id"));
    JsonArray orders = new JsonArray();
    orders.add(info);
    JsonObject d = new JsonObject();
    d.add("order_info", orders);
    d.add("patient_info", view.get("patient_details"));
    d.add("order_test_info", view.get("order_details"));
    d.add("payment_info", t.has("payments") ? t.get("payments") : new JsonArray());
    return ok("Order summary", d);
  }

  /** A payment's method as the app sends and reads it: its code (cash 3 and card 4 as sent; the others as its receipts list them). */
  private static final Map<String, Integer> METHOD_CODES = Map.of("cash", 3, "card", 4, "paytm", 5, "phonepe", 6, "juspay", 8, "wallet", 11);

  private void record(JsonObject t, String method, float amount, String ref) {
    if (!t.has("payments")) t.add("payments", new JsonArray());
    JsonObject p = new JsonObject();
    p.addProperty("payment_method", METHOD_CODES.get(method));
    p.addProperty("amount", amount);
    if (ref != null) p.addProperty("txn_id", ref);
    t.getAsJsonArray("payments").add(p);
    t.addProperty("paid_amount", paid(t) + amount);
  }

  /** Cash or card taken by the phlebotomist: paid at once, at most what is due. */
  private Backend.Reply direct(JsonObject a, String method) {
    JsonObject t = order(str(a, "order_id"));
    if (t == null) return error(404, "No order " + str(a, "order_id"));
    float amount;
    try {
      amount = Float.parseFloat(str(a, "amount"));
    } catch (RuntimeException e) {
      return error(400, "Invalid amount");
    }
    float due = total(t) - paid(t);
    if (amount <= 0 || amount > due + 0.001f) return error(400, "Amount must be between 1 and the due amount " + due);
    record(t, method, amount, null);
    return ok(("cash".equals(method) ? "Cash" : "Card payment") + " of " + amount + " received", null);
  }

  /**
   * The order's payment closes it: completed once nothing is due. Without a task id (a new order's cash on collection)
   * it books the order with its pending amount, collected on the visit; a task's own completion with money due is refused.
   */
  private Backend.Reply orderPayment(JsonObject a) {
    JsonObject t = order(str(a, "order_id"));
    if (t == null) return error(404, "No order " + str(a, "order_id"));
    if (Boolean.parseBoolean(str(a, "is_refund"))) record(t, "cash", -Float.parseFloat(str(a, "refund_amount")), null); // handed back in cash
    float due = total(t) - paid(t);
    if (due > 0.5f && str(a, "task_id") == null) return book(t, a, due);
    if (due > 0.5f) return error(400, "Amount of " + due + " is still due");
    t.addProperty("payment_status", 1);
    t.addProperty("status", 5); // completed
    JsonObject d = new JsonObject();
    d.addProperty("order_id", str(a, "order_id"));
    d.addProperty("paid_amount", paid(t));
    return ok("Payment completed", d);
  }

  /** Books the order to be paid on the visit: its pending amount, as the app posts it, must be what is due. */
  private Backend.Reply book(JsonObject t, JsonObject a, float due) {
    float pending;
    try {
      pending = Float.parseFloat(str(a, "pending_amount"));
    } catch (RuntimeException e) {
      return error(400, "Invalid pending amount");
    }
    if (Math.abs(pending - due) > 0.5f) return error(400, "Pending amount " + pending + " is not the due amount " + due);
    t.addProperty("pending_amount", pending);
    JsonObject d = new JsonObject();
    d.addProperty("order_id", str(a, "order_id"));
    d.addProperty("paid_amount", paid(t));
    return ok("Order booked, " + pending + " to be collected on the visit", d);
  }

  /** A gateway order for [amount] of an order: pending until paid (by the test's "pay" command). */
  private Backend.Reply gatewayCreate(String name, String orderId, String amount, String phone) {
    JsonObject t = order(orderId);
    if (t == null) return error(404, "No order " + orderId);
    float value;
    try {
      value = Float.parseFloat(amount);
    } catch (RuntimeException e) {
      return error(400, "Invalid amount");
    }
    if (value <= 0 || value > total(t) - paid(t) + 0.001f) return error(400, "Amount is more than the due amount");
    String id = name.toUpperCase() + "-" + b.newToken().substring(0, 10);
    JsonObject g = new JsonObject();
    g.addProperty("order_id", orderId);
    g.addProperty("amount", value);
    g.addProperty("gateway", name);
    g.addProperty("paid", false);
    gateway.put(id, g);
    JsonObject d = new JsonObject();
    d.addProperty("order_id", id);
    d.addProperty("txn_id", id);
    d.addProperty("amount", value);
    if ("paytm".equals(name)) d.addProperty("qr_data", "upi://pay?pa=lab@paytm&am=" + value + "&tr=" + id);
    return ok("paytm".equals(name) ? "QR code created" : "Payment request sent" + (phone == null ? "" : " to " + phone), d);
  }

  /** Sends a gateway payment's request to the customer again; the payment itself is unchanged. */
  private Backend.Reply gatewayResend(String id) {
    if (id == null || !gateway.containsKey(id)) return error(404, "No payment " + id);
    return ok("Payment request sent again", null);
  }

  /** By the gateway's id, or (as Paytm's verify asks) the order's id: its latest gateway payment. */
  private Backend.Reply gatewayVerify(String id) {
    JsonObject g = id == null ? null : gateway.get(id);
    if (g == null && id != null) {
      String orderId = id;
      for (Map.Entry<String, JsonObject> e : gateway.entrySet()) {
        if (orderId.equals(str(e.getValue(), "order_id"))) {
          g = e.getValue();
          id = e.getKey();
        }
      }
    }
    if (g == null) return error(404, "No payment " + id);
    if (!g.get("paid").getAsBoolean()) return error(409, "Payment is pending");
    if (!g.has("recorded")) {
      g.addProperty("recorded", true);
      record(order(str(g, "order_id")), str(g, "gateway"), g.get("amount").getAsFloat(), id);
    }
    JsonObject d = new JsonObject();
    d.addProperty("amount", g.get("amount").getAsFloat());
    d.addProperty("txn_id", id);
    d.addProperty("order_id", id);
    return ok("Payment received", d);
  }

  /** A patient's wallet (seed "wallets"): promo points and cashback, in rupees. */
  private JsonObject wallet(String patientId) {
    JsonObject w = b.find("wallets", "patient_id", patientId);
    JsonObject out = new JsonObject();
    out.addProperty("points_cash_value", w == null ? 0 : w.get("points_cash_value").getAsFloat());
    out.addProperty("total_cashback", w == null ? 0 : w.get("total_cashback").getAsFloat());
    return out;
  }

  /** Sends the patient a new OTP for the order's wallet redeem (printed as "OTP mobile code", as an SMS would reach them). */
  private Backend.Reply walletOtp(JsonObject t) {
    if (t == null) return error(404, "No order");
    String mobile = str(b.find("patients", "_id", str(t, "patient")), "phone_number");
    String code = String.valueOf(1000 + b.random.nextInt(9000));
    walletOtps.put(t.getAsJsonArray("order_id").get(0).getAsString(), code);
    synchronized (System.out) {
      System.out.println("OTP " + Backend.digits(mobile) + " " + code);
      System.out.flush();
    }
    return ok("OTP sent", null);
  }

  /** Reserves what the wallet can pay of the order (at most its due amount) and sends the OTP that confirms it. */
  private Backend.Reply walletApply(JsonObject a) {
    JsonObject t = order(str(a, "order_id"));
    if (t == null) return error(404, "No order " + str(a, "order_id"));
    JsonObject w = wallet(str(a, "patient_id"));
    float balance = w.get("points_cash_value").getAsFloat() + w.get("total_cashback").getAsFloat();
    float redeem = Math.min(balance, total(t) - paid(t));
    if (redeem <= 0) return error(400, "Nothing to redeem from the wallet");
    String id = "WAL-" + b.newToken().substring(0, 10);
    JsonObject applied = new JsonObject();
    applied.addProperty("order_id", str(a, "order_id"));
    applied.addProperty("amount", redeem);
    walletApplied.put(id, applied);
    walletOtp(t);
    JsonObject d = wallet(str(a, "patient_id"));
    d.addProperty("redeem_from_wallet", redeem);
    d.addProperty("wallet_applied_unique_id", id);
    return ok("OTP sent to the patient to redeem " + redeem, d);
  }

  /** The patient's OTP confirms the applied redeem: paid from the wallet. */
  private Backend.Reply walletPay(JsonObject a) {
    JsonObject applied = walletApplied.get(str(a, "wallet_applied_unique_id"));
    if (applied == null) return error(404, "No wallet amount applied");
    String code = walletOtps.get(str(applied, "order_id"));
    if (code == null || !code.equals(str(a, "otp"))) return error(400, "Invalid OTP");
    walletApplied.remove(str(a, "wallet_applied_unique_id"));
    walletOtps.remove(str(applied, "order_id"));
    record(order(str(applied, "order_id")), "wallet", applied.get("amount").getAsFloat(), str(a, "wallet_applied_unique_id"));
    return ok("Paid " + str(applied, "amount") + " from the wallet", null);
  }
}
