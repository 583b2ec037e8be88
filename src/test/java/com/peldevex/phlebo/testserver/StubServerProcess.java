package com.peldevex.phlebo.testserver;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * Starts the stand-in for the app's backend (stubs/server, stubs.server.StubServer) once per test JVM
 * as a child JVM: the JDK's TLS server fails inside Robolectric's JVM. The process and its output are
 * kept in System.getProperties() (JDK types only), so every Robolectric sandbox shares them. Helpers
 * talk to it over its standard input, not HTTPS, so they work from any sandbox.
 */
public final class StubServerProcess {
  private static final String KEY = "phlebo.test.stubServer";

  private StubServerProcess() {}

  /** Everything the server printed so far: "READY 443", "REQ POST /api/auth/phlebo/login -> 200", "OTP ...". */
  @SuppressWarnings("unchecked")
  public static List<String> log() {
    ensureStarted();
    return (List<String>) System.getProperties().get(KEY + ".log");
  }

  /** The OTP now pending for this mobile number (sent and not yet used), or null. */
  public static String otp(String mobile) {
    String code = command("otp", mobile);
    return code.equals("null") ? null : code;
  }

  /** Marks every access token issued so far expired (the app's next call gets 401 and refreshes). */
  public static void expireTokens() {
    command("expire-tokens", "");
  }

  /** The app version below which the server answers 426 (until reset). */
  public static void minVersion(String version) {
    command("min-version", version);
  }

  /** Back to the seed (stubs/server/data.json): tokens, OTPs, passwords and stored posts are forgotten. */
  public static void reset() {
    command("reset", "");
  }

  /** Sends "name id arg" to the server's standard input (a built-in command or an area's); returns what follows "DONE id " in its answer. */
  public static String command(String name, String arg) {
    ensureStarted();
    String id = name + "-" + System.nanoTime();
    Process p = (Process) System.getProperties().get(KEY);
    synchronized (p) {
      try {
        OutputStream in = p.getOutputStream();
        in.write((name + " " + id + " " + arg + "\n").getBytes(StandardCharsets.UTF_8));
        in.flush();
      } catch (Exception e) {
        throw new IllegalStateException("stand-in server gone: " + log(), e);
      }
    }
    for (int i = 0; i < 1000; i++) {
      for (String line : log()) {
        if (!line.startsWith("DONE " + id + " ")) continue;
        if (line.startsWith("DONE " + id + " failed ")) throw new IllegalStateException(line);
        return line.substring(id.length() + 6);
      }
      sleep(5);
    }
    throw new IllegalStateException("stand-in server did not answer " + name + ": " + log());
  }

  public static void ensureStarted() {
    synchronized (System.getProperties()) {
      if (System.getProperties().get(KEY) != null) return;
      try {
        String cp = System.getProperty("surefire.test.class.path", System.getProperty("java.class.path"));
        String java = System.getProperty("java.home") + File.separator + "bin" + File.separator + "java";
        ProcessBuilder pb = new ProcessBuilder(java, "-Dstub.host=" + System.getProperty("stub.ip", "127.0.0.1"), "-cp", cp, "stubs.server.StubServer",
            System.getProperty("phlebo.tls.dir", "target/tls"), "stubs/server/data.json");
        pb.redirectErrorStream(true);
        pb.environment().remove("JAVA_TOOL_OPTIONS");
        Process p = pb.start();
        List<String> log = new CopyOnWriteArrayList<>();
        CountDownLatch ready = new CountDownLatch(1);
        Thread reader = new Thread(() -> {
          try (BufferedReader r = new BufferedReader(new InputStreamReader(p.getInputStream(), StandardCharsets.UTF_8))) {
            for (String line; (line = r.readLine()) != null; ) {
              log.add(line);
              if (line.startsWith("READY")) ready.countDown();
            }
          } catch (Exception ignored) {
          }
          ready.countDown();
        }, "stub-server-log");
        reader.setDaemon(true);
        reader.start();
        if (!ready.await(30, TimeUnit.SECONDS) || !p.isAlive()) {
          p.destroyForcibly();
          throw new IllegalStateException("stand-in server did not start: " + log);
        }
        Runtime.getRuntime().addShutdownHook(new Thread(p::destroy));
        System.getProperties().put(KEY + ".log", log);
        System.getProperties().put(KEY, p);
      } catch (RuntimeException e) {
        throw e;
      } catch (Exception e) {
        throw new IllegalStateException("cannot start the stand-in server on 127.0.0.1:443", e);
      }
    }
  }

  private static void sleep(long ms) {
    try {
      Thread.sleep(ms);
    } catch (InterruptedException e) {
      Thread.currentThread().interrupt();
    }
  }
}
