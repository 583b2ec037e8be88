package stubs.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Paths;
import java.security.KeyStore;
import java.security.MessageDigest;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executors;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

/**
 * Stand-in for the app's backend, which can't be had: TLS on 127.0.0.1:443 in front of one JDK HttpServer
 * (on a free loopback port) that answers for every host the app names (auth-api.example, master-api.example, field-api.example, ...).
 * It routes by path only, after the service prefix (/v1/ or /api/auth/); the work is in {@link Backend}.
 *
 * <p>Args: the TLS dir (server.p12, password changeit, from src/build/test-tls.sh) and the data file.
 * Prints "READY 443" when listening, "REQ method path -> code" per call and "OTP mobile code" per OTP sent.
 * Stops when its standard input closes or after 20 minutes (-Dstub.minutes=N). Port: -Dstub.port.
 *
 * <p>Control calls for tests, on any host: POST /__control/expire-tokens, POST /__control/reset,
 * GET /__control/otp?mobile=..., GET /__control/push-token?mobile=..., GET /__control/location?token=...
 * (the last message of the app's location web socket, wss://socket.example/TOKEN, answered by {@link #socket}). The same as lines on standard
 * input: "expire-tokens ID", "reset ID", "otp ID MOBILE", "min-version ID VERSION", answered by "DONE ID ..." on standard output.
 */
public final class StubServer {
  private static final char[] PASS = "changeit".toCharArray();

  private StubServer() {}

  public static void main(String[] args) throws Exception {
    File tls = new File(args.length > 0 ? args[0] : "target/tls");
    Backend backend = new Backend(Paths.get(args.length > 1 ? args[1] : "stubs/server/data.json"));
    int port = Integer.getInteger("stub.port", 443);
    HttpServer server = create(tls, port, backend);
    server.start();
    say("READY " + port);
    Thread limit = new Thread(() -> {
      try {
        Thread.sleep(Long.getLong("stub.minutes", 60) * 60_000L);
      } catch (InterruptedException ignored) {
      }
      System.exit(0);
    });
    limit.setDaemon(true);
    limit.start();
    BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
    for (String line; (line = in.readLine()) != null; ) { // parent gone -> EOF
      String[] w = line.trim().split("\\s+");
      String id = w.length > 1 ? w[1] : "-";
      try {
        if (w[0].equals("expire-tokens")) say("DONE " + id + " expired " + backend.expireTokens());
        else if (w[0].equals("otp")) say("DONE " + id + " " + backend.otp(w.length > 2 ? w[2] : ""));
        else if (w[0].equals("min-version")) say("DONE " + id + " " + backend.minVersion(w[2]));
        else if (w[0].equals("reset")) {
          backend.reset();
          say("DONE " + id + " reset");
        } else say("DONE " + id + " " + backend.command(w[0], line.trim().split("\\s+", 3).length > 2 ? line.trim().split("\\s+", 3)[2] : ""));
      } catch (Exception e) {
        say("DONE " + id + " failed " + e);
      }
    }
    server.stop(0);
    System.exit(0);
  }

  static HttpServer create(File dir, int port, Backend backend) throws Exception {
    KeyStore ks = KeyStore.getInstance("PKCS12");
    try (InputStream in = new FileInputStream(new File(dir, "server.p12"))) {
      ks.load(in, PASS);
    }
    KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
    kmf.init(ks, PASS);
    SSLContext ctx = SSLContext.getInstance("TLS");
    ctx.init(kmf.getKeyManagers(), null, null);
    HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
    front(ctx.getServerSocketFactory().createServerSocket(port, 50, InetAddress.getByName(System.getProperty("stub.host", "127.0.0.1"))),
        server.getAddress().getPort(), backend);
    server.setExecutor(Executors.newFixedThreadPool(8));
    server.createContext("/", exchange -> {
      String method = exchange.getRequestMethod();
      String path = exchange.getRequestURI().getPath();
      Backend.Reply reply;
      try {
        Map<String, String> q = query(exchange.getRequestURI().getRawQuery());
        if (path.startsWith("/__control/")) {
          reply = control(backend, method, path.substring("/__control/".length()), q);
        } else {
          String rest = path.replaceFirst("^/(v1|api/auth)/", "").replaceFirst("^/", "").replaceFirst("/$", "");
          byte[] raw = exchange.getRequestBody().readAllBytes();
          String type = String.valueOf(exchange.getRequestHeaders().getFirst("Content-Type"));
          String text = new String(raw, StandardCharsets.UTF_8);
          JsonElement body = type.startsWith("multipart/") ? multipart(raw, type)
              : type.startsWith("application/x-www-form-urlencoded") ? form(text)
              : text.isBlank() ? new JsonObject() : JsonParser.parseString(text);
          reply = backend.handle(method, rest, q, body.isJsonObject() ? body.getAsJsonObject() : new JsonObject(),
              exchange.getRequestHeaders().getFirst("x-app-version"), exchange.getRequestHeaders().getFirst("x-auth-token"));
        }
      } catch (Exception e) {
        reply = Backend.error(e instanceof RuntimeException ? 400 : 500, "Stand-in could not handle the request: " + e);
      }
      say("REQ " + method + " " + path + " -> " + reply.code);
      byte[] out = reply.body.toString().getBytes(StandardCharsets.UTF_8);
      exchange.getResponseHeaders().add("Content-Type", "application/json; charset=utf-8");
      exchange.sendResponseHeaders(reply.code, out.length);
      try (OutputStream os = exchange.getResponseBody()) {
        os.write(out);
      }
    });
    return server;
  }

  private static Backend.Reply control(Backend backend, String method, String what, Map<String, String> q) throws Exception {
    JsonObject o = new JsonObject();
    switch (method + " " + what) {
      case "POST expire-tokens":
        o.addProperty("expired", backend.expireTokens());
        return new Backend.Reply(200, o);
      case "POST reset":
        backend.reset();
        o.addProperty("reset", true);
        return new Backend.Reply(200, o);
      case "GET location": {
        JsonObject last = backend.lastLocation(q.get("token"));
        return last == null ? Backend.error(404, "No location for token " + q.get("token")) : new Backend.Reply(200, last);
      }
      case "GET otp":
      case "GET push-token": {
        String value = what.equals("otp") ? backend.otp(q.get("mobile")) : backend.pushToken(q.get("mobile"));
        if (value == null) return Backend.error(404, "Nothing for mobile " + q.get("mobile"));
        o.addProperty("mobile", q.get("mobile"));
        o.addProperty(what.equals("otp") ? "otp" : "device_token", value);
        return new Backend.Reply(200, o);
      }
      default:
        return Backend.error(404, "Unknown control call " + method + " /__control/" + what);
    }
  }

  /**
   * The TLS side: a web socket upgrade (the app's location socket) is answered here; every other connection is
   * passed as it is to the HttpServer behind (the JDK HttpServer can't hand over a connection after 101).
   */
  private static void front(ServerSocket tls, int inner, Backend backend) {
    Thread accept = new Thread(() -> {
      for (;;) {
        try {
          Socket s = tls.accept();
          Thread t = new Thread(() -> connection(s, inner, backend), "stub-tls");
          t.setDaemon(true);
          t.start();
        } catch (Exception e) {
          return;
        }
      }
    }, "stub-tls-accept");
    accept.setDaemon(true);
    accept.start();
  }

  private static void connection(Socket c, int inner, Backend backend) {
    try (Socket client = c) {
      InputStream in = client.getInputStream();
      ByteArrayOutputStream head = new ByteArrayOutputStream();
      for (int b, tail = 0; tail != 0x0d0a0d0a && (b = in.read()) >= 0; tail = (tail << 8) | b) head.write(b);
      String h = head.toString(StandardCharsets.ISO_8859_1);
      java.util.regex.Matcher key = java.util.regex.Pattern.compile("(?im)^sec-websocket-key:\\s*(\\S+)").matcher(h);
      if (h.toLowerCase().contains("upgrade: websocket") && key.find()) {
        socket(client, in, h.split(" ")[1].replaceFirst("^/", ""), key.group(1), backend);
        return;
      }
      Socket up = new Socket(InetAddress.getLoopbackAddress(), inner);
      up.getOutputStream().write(head.toByteArray());
      Thread back = new Thread(() -> {
        try {
          up.getInputStream().transferTo(client.getOutputStream());
          client.close();
        } catch (Exception ignored) {
        }
      }, "stub-tls-back");
      back.setDaemon(true);
      back.start();
      try (up) {
        in.transferTo(up.getOutputStream());
      }
    } catch (Exception ignored) {
    }
  }

  /** RFC 6455 server side, text frames only: each {"patient_id","order_id","lat","long"} is kept per token. */
  private static void socket(Socket c, InputStream in, String token, String key, Backend backend) throws Exception {
    String accept = Base64.getEncoder().encodeToString(MessageDigest.getInstance("SHA-1")
        .digest((key + "258EAFA5-E914-47DA-95CA-C5AB0DC85B11").getBytes(StandardCharsets.ISO_8859_1)));
    OutputStream out = c.getOutputStream();
    out.write(("HTTP/1.1 101 Switching Protocols\r\nUpgrade: websocket\r\nConnection: Upgrade\r\n"
        + "Sec-WebSocket-Accept: " + accept + "\r\n\r\n").getBytes(StandardCharsets.ISO_8859_1));
    out.flush();
    say("WS open " + token);
    DataInputStream d = new DataInputStream(in);
    for (;;) {
      int b0 = d.readUnsignedByte(), b1 = d.readUnsignedByte();
      long len = b1 & 0x7f;
      if (len == 126) len = d.readUnsignedShort();
      else if (len == 127) len = d.readLong();
      byte[] mask = new byte[4], data = new byte[(int) len];
      if ((b1 & 0x80) != 0) d.readFully(mask);
      d.readFully(data);
      for (int i = 0; i < data.length; i++) data[i] ^= mask[i & 3];
      int op = b0 & 0x0f;
      if (op == 8) { // close: answer with a close frame carrying the same status
        out.write(new byte[] {(byte) 0x88, (byte) Math.min(data.length, 125)});
        out.write(data, 0, Math.min(data.length, 125));
        out.flush();
        say("WS close " + token);
        return;
      } else if (op == 1) { // OkHttp sends no pings unless asked to
        String text = new String(data, StandardCharsets.UTF_8);
        JsonElement message = JsonParser.parseString(text);
        if (message.isJsonObject()) backend.location(token, message.getAsJsonObject());
        say("WS " + token + " " + text);
      }
    }
  }

  /** A form post's fields as a JSON object of strings. */
  private static JsonObject form(String text) throws Exception {
    JsonObject o = new JsonObject();
    query(text).forEach(o::addProperty);
    return o;
  }

  /** A multipart post's parts by name: a text part as its string, the file parts of a name as a list of {"filename", "size", "content_type"}, in order. */
  private static JsonObject multipart(byte[] raw, String type) {
    JsonObject o = new JsonObject();
    String boundary = "--" + type.replaceFirst("(?i).*boundary=\"?([^\";]+)\"?.*", "$1");
    String all = new String(raw, StandardCharsets.ISO_8859_1);
    for (String part : all.split(java.util.regex.Pattern.quote(boundary))) {
      int split = part.indexOf("\r\n\r\n");
      if (split < 0) continue;
      String head = part.substring(0, split);
      String content = part.substring(split + 4).replaceFirst("\r\n$", "");
      java.util.regex.Matcher name = java.util.regex.Pattern.compile("(?i)name=\"([^\"]*)\"").matcher(head);
      java.util.regex.Matcher file = java.util.regex.Pattern.compile("(?i)filename=\"([^\"]*)\"").matcher(head);
      java.util.regex.Matcher ct = java.util.regex.Pattern.compile("(?i)content-type:\\s*(\\S+)").matcher(head);
      if (!name.find()) continue;
      if (file.find()) {
        JsonObject f = new JsonObject();
        f.addProperty("filename", file.group(1));
        f.addProperty("size", content.length());
        f.addProperty("content_type", ct.find() ? ct.group(1) : "application/octet-stream");
        if (!o.has(name.group(1))) o.add(name.group(1), new com.google.gson.JsonArray());
        o.getAsJsonArray(name.group(1)).add(f);
      } else {
        o.addProperty(name.group(1), new String(content.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
      }
    }
    return o;
  }

  private static Map<String, String> query(String raw) throws Exception {
    Map<String, String> q = new HashMap<>();
    if (raw == null) return q;
    for (String pair : raw.split("&")) {
      int i = pair.indexOf('=');
      if (i > 0) q.put(URLDecoder.decode(pair.substring(0, i), "UTF-8"), URLDecoder.decode(pair.substring(i + 1), "UTF-8"));
    }
    return q;
  }

  private static void say(String line) {
    synchronized (System.out) {
      System.out.println(line);
      System.out.flush();
    }
  }
}
