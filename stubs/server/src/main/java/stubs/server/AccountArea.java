/*
 * Answers the signed-in phlebo's account calls for Backend, which offers each call to its areas in
 * turn: handle switches on "METHOD path" and gives null for other calls, and command answers only
 * its own test commands. Changes are made in place on Backend.data or on the phlebo object passed
 * as me, so they last until Backend.reset reloads the seed.
 */
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The phlebo's own account (JOBS.md J22-J30): notifications, chat with the supervisor, batch lab, daily temperature.
 * Seed: data-account.json ("notifications", "chat", "batch_labs"); what the app posts is stored in {@link Backend#data}
 * until reset. Profile, change-password, push token and the master data stay in Backend.
 *
 * <p>Test commands: "location TOKEN" (the last message of the location web socket), "push-token MOBILE",
 * "batch-lab MOBILE", "temperatures MOBILE", "master LIST JSON" (adds a row to a master list, as an admin would).
 */
final class AccountArea implements Backend.Area {
  private final Backend b;

  AccountArea(Backend backend) {
    this.b = backend;
  }

  @Override
  public Backend.Reply handle(String method, String path, Map<String, String> q, JsonObject body, JsonObject me) {
    switch (method + " " + path) {
      case "GET notifications":
        return notifications(me, q);
      case "GET chat":
        return chat(me, q);
      case "POST chat/send-message":
        return sendChat(me, body);
      case "GET batch-lab":
        return Backend.ok("Batch labs", b.filter("batch_labs",
            Backend.eq("city_id", q.get("city_id")).and(Backend.eq("state_id", q.get("state_id")))));
      case "POST batch-lab":
        return updateBatchLab(me, body);
      case "POST phlebo/temperature":
        return temperature(me, body);
      default:
        return null;
    }
  }

  @Override
  public String command(String name, String arg) {
    switch (name) {
      case "location": {
        JsonObject last = b.lastLocation(arg.trim());
        return last == null ? "null" : last.toString();
      }
      case "push-token":
        return String.valueOf(b.pushToken(arg.trim()));
      case "batch-lab":
        return Backend.str(b.find("phlebos", "mobile", Backend.digits(arg.trim())), "batch_lab");
      case "temperatures": {
        JsonObject p = b.find("phlebos", "mobile", Backend.digits(arg.trim()));
        return String.valueOf(b.filter("temperatures", Backend.eq("phlebo_id", Backend.str(p, "id"))));
      }
      case "master": {
        String[] w = arg.trim().split("\\s+", 2);
        b.data.getAsJsonArray(w[0]).add(JsonParser.parseString(w[1]));
        return String.valueOf(b.data.getAsJsonArray(w[0]).size());
      }
      default:
        return null;
    }
  }

  /** The phlebo's notifications, newest first, a page at a time. */
  private Backend.Reply notifications(JsonObject me, Map<String, String> q) {
    List<JsonObject> mine = new ArrayList<>();
    for (JsonElement e : b.filter("notifications", Backend.eq("user_id", Backend.str(me, "id")))) mine.add(e.getAsJsonObject());
    mine.sort((x, y) -> String.valueOf(Backend.str(y, "created_date_time")).compareTo(String.valueOf(Backend.str(x, "created_date_time"))));
    JsonArray rows = new JsonArray();
    mine.forEach(rows::add);
    return Backend.ok("Notifications", Backend.page(rows, q, "result"));
  }

  /** The messages between the phlebo and receiver_id, newest first (the app shows them oldest first). */
  private Backend.Reply chat(JsonObject me, Map<String, String> q) {
    String id = Backend.str(me, "id");
    String other = q.get("receiver_id");
    List<JsonObject> talk = new ArrayList<>();
    for (JsonElement e : b.data.getAsJsonArray("chat")) {
      JsonObject m = e.getAsJsonObject();
      boolean mine = id.equals(Backend.str(m, "from")) || id.equals(Backend.str(m, "to"));
      // An empty or absent receiver_id keeps all of the phlebo's messages.
      boolean withOther = other == null || other.isEmpty() || other.equals(Backend.str(m, "from")) || other.equals(Backend.str(m, "to"));
      if (mine && withOther) talk.add(m.deepCopy());
    }
    talk.sort((x, y) -> String.valueOf(Backend.str(y, "created_date_time")).compareTo(String.valueOf(Backend.str(x, "created_date_time"))));
    JsonArray rows = new JsonArray();
    talk.forEach(rows::add);
    return Backend.ok("Chat", Backend.page(rows, q, "result"));
  }

  private Backend.Reply sendChat(JsonObject me, JsonObject body) {
    JsonObject a = Backend.attributes(body);
    String message = Backend.str(a, "message");
    if (message == null || message.trim().isEmpty()) return Backend.error(400, "message is required");
    String to = Backend.str(a, "to");
    if (to == null || to.isEmpty()) to = Backend.str(me, "supervisor_id");
    JsonObject m = new JsonObject();
    // The id is "CH" plus the first 10 of newToken's 48 hex characters.
    m.addProperty("id", "CH" + b.newToken().substring(0, 10));
    m.addProperty("from", Backend.str(me, "id"));
    m.addProperty("to", to);
    m.addProperty("message", message);
    m.addProperty("created_date_time", LocalDateTime.now().withNano(0) + ".000Z");
    b.data.getAsJsonArray("chat").add(m);
    return Backend.ok("Message sent", m.deepCopy());
  }

  private Backend.Reply updateBatchLab(JsonObject me, JsonObject body) {
    JsonObject a = Backend.attributes(body);
    JsonObject lab = b.find("batch_labs", "lab_code", Backend.str(a, "batch_lab"));
    if (lab == null) return Backend.error(404, "No batch lab " + Backend.str(a, "batch_lab"));
    me.addProperty("batch_lab", Backend.str(lab, "lab_code"));
    return Backend.ok("Batch lab changed to " + Backend.str(lab, "lab_name"), null);
  }

  /** One reading a day: a second one for the same date replaces the first. */
  private Backend.Reply temperature(JsonObject me, JsonObject body) {
    JsonObject a = Backend.attributes(body);
    String t = Backend.str(a, "temperature");
    String date = Backend.normalizeDate(Backend.str(a, "date"));
    if (t == null || date == null) return Backend.error(400, "temperature and date are required");
    float value;
    try {
      value = Float.parseFloat(t);
    } catch (NumberFormatException e) {
      return Backend.error(400, "Invalid temperature " + t);
    }
    JsonArray all = b.data.getAsJsonArray("temperatures");
    // Walks backwards so that all.remove(i) doesn't shift entries not yet checked.
    for (int i = all.size() - 1; i >= 0; i--) {
      JsonObject r = all.get(i).getAsJsonObject();
      if (Backend.str(me, "id").equals(Backend.str(r, "phlebo_id")) && date.equals(Backend.str(r, "date"))) all.remove(i);
    }
    JsonObject r = new JsonObject();
    r.addProperty("phlebo_id", Backend.str(me, "id"));
    r.addProperty("temperature", value);
    r.addProperty("date", date);
    all.add(r);
    return Backend.ok("Temperature recorded", null);
  }
}
