package stubs.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Paths;
import java.security.KeyStore;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executors;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

/**
 * Stand-in for the app's backend, which can't be had: one JDK HttpsServer on 127.0.0.1:443 that
 * answers for every host the app names (auth-api.example, master-api.example, field-api.example, ...).
 * It routes by path only, after the service prefix (/v1/ or /api/auth/); the work is in {@link Backend}.
 *
 * <p>Args: the TLS dir (server.p12, password changeit, from src/build/test-tls.sh) and the data file.
 * Prints "READY 443" when listening, "REQ method path -> code" per call and "OTP mobile code" per OTP sent.
 * Stops when its standard input closes or after 20 minutes (-Dstub.minutes=N). Port: -Dstub.port.
 *
 * <p>Control calls for tests, on any host: POST /__control/expire-tokens, POST /__control/reset,
 * GET /__control/otp?mobile=..., GET /__control/push-token?mobile=... The same as lines on standard
 * input: "expire-tokens ID", "reset ID", "otp ID MOBILE", answered by "DONE ID ..." on standard output.
 */
public final class StubServer {
  private static final char[] PASS = "changeit".toCharArray();

  private StubServer() {}

  public static void main(String[] args) throws Exception {
    File tls = new File(args.length > 0 ? args[0] : "target/tls");
    Backend backend = new Backend(Paths.get(args.length > 1 ? args[1] : "stubs/server/data.json"));
    int port = Integer.getInteger("stub.port", 443);
    HttpsServer server = create(tls, port, backend);
    server.start();
    say("READY " + port);
    Thread limit = new Thread(() -> {
      try {
        Thread.sleep(Long.getLong("stub.minutes", 20) * 60_000L);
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
        else if (w[0].equals("reset")) {
          backend.reset();
          say("DONE " + id + " reset");
        }
      } catch (Exception e) {
        say("DONE " + id + " failed " + e);
      }
    }
    server.stop(0);
    System.exit(0);
  }

  static HttpsServer create(File dir, int port, Backend backend) throws Exception {
    KeyStore ks = KeyStore.getInstance("PKCS12");
    try (InputStream in = new FileInputStream(new File(dir, "server.p12"))) {
      ks.load(in, PASS);
    }
    KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
    kmf.init(ks, PASS);
    SSLContext ctx = SSLContext.getInstance("TLS");
    ctx.init(kmf.getKeyManagers(), null, null);
    HttpsServer server = HttpsServer.create(
        new InetSocketAddress(InetAddress.getByAddress(new byte[] {127, 0, 0, 1}), port), 0);
    server.setHttpsConfigurator(new HttpsConfigurator(ctx));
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
          String text = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
          JsonElement body = text.isBlank() ? new JsonObject() : JsonParser.parseString(text);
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
