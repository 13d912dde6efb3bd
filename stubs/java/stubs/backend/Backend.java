// Stand-in for the app's servers (ticket, tour, POS and the scenic-ticket/hotel API), which cannot be had here.
// One HTTP server on 127.0.0.1; each API is a handler that computes its answers from the data files under
// stubs/backend/ and the in-memory Store. The app is pointed at it through system properties (see pointAppHere).
package stubs.backend;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.Map;

public class Backend {

    /** One API of the stand-in: answers a request under its base path. */
    public interface Api {
        /** path is the part after the base (e.g. "user/login"), params the decoded query or form, body the raw body. */
        String handle(String path, Map<String, String> params, String body);
    }

    public Store store;
    private final File dataDir;
    private final HttpServer server;
    private final Map<String, Api> apis = new LinkedHashMap<>();

    public Backend(File dataDir, int port) throws IOException {
        this.dataDir = dataDir;
        reset();
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::serve);
        server.start();
    }

    /** Drops all state and loads the data files afresh. */
    public synchronized void reset() throws IOException {
        store = new Store(dataDir);
        apis.put("/b2bv5-app/", new TicketApi(store));
        apis.put("/app/", new TourApi(store));
        apis.put("/pos/", new PosApi(store));
        apis.put("/api/ticket/", new ScenicApi(store));
        apis.put("/api/hotel/", new HotelApi(store));
    }

    /** The handler serving a base path, e.g. "/pos/". */
    public Api api(String base) {
        return apis.get(base);
    }

    /** Starts the stand-in on a free port with the data files beside it. */
    public static Backend start() throws IOException {
        return new Backend(new File("stubs/backend"), 0);
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public String url() {
        return "http://127.0.0.1:" + port() + "/";
    }

    /** Points the app's base URLs (HttpUtil, okUtil) at this server. */
    public Backend pointAppHere() {
        System.setProperty("lorsatia.ticket.url", url() + "b2bv5-app/");
        System.setProperty("lorsatia.tour.url", url() + "app/");
        System.setProperty("lorsatia.pos.url", url() + "pos/");
        System.setProperty("lorsatia.api.url", url() + "api/");
        return this;
    }

    public void stop() {
        server.stop(0);
    }

    private void serve(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        byte[] reply;
        int status = 200;
        String type = "application/json;charset=UTF-8";
        try {
            if (path.startsWith("/files/")) {
                reply = Files.readAllBytes(store.file(path.substring("/files/".length())).toPath());
                type = "image/png";
            } else {
                String body = read(ex.getRequestBody());
                Map<String, String> params = new LinkedHashMap<>();
                parseForm(ex.getRequestURI().getRawQuery(), params, false);
                String ct = ex.getRequestHeaders().getFirst("Content-Type");
                if (ct != null && ct.startsWith("application/x-www-form-urlencoded")) {
                    parseForm(body, params, true);
                }
                String answer = null;
                synchronized (this) {
                    for (Map.Entry<String, Api> e : apis.entrySet()) {
                        if (path.startsWith(e.getKey())) {
                            answer = e.getValue().handle(path.substring(e.getKey().length()), params, body);
                            break;
                        }
                    }
                }
                if (answer == null) {
                    status = 404;
                    answer = Store.fail("no such endpoint: " + path);
                }
                reply = answer.getBytes(StandardCharsets.UTF_8);
            }
        } catch (RuntimeException | IOException e) {
            status = 500;
            reply = Store.fail(String.valueOf(e)).getBytes(StandardCharsets.UTF_8);
        }
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, reply.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(reply);
        }
    }

    private static String read(InputStream in) throws IOException {
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        in.transferTo(buf);
        return buf.toString(StandardCharsets.UTF_8);
    }

    /**
     * The client sends query values unencoded, so a value keeps everything up to the next '&' and a
     * '+' stays a plus; a form body (form) is form-encoded, where a '+' is a space.
     */
    private static void parseForm(String raw, Map<String, String> params, boolean form) {
        if (raw == null || raw.isEmpty()) {
            return;
        }
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            params.put(decode(k, form), decode(v, form));
        }
    }

    private static String decode(String s, boolean form) {
        try {
            return URLDecoder.decode(form ? s : s.replace("+", "%2B"), "UTF-8");
        } catch (Exception e) {
            return s;
        }
    }

    static JsonObject parse(String json) {
        return JsonParser.parseString(json).getAsJsonObject();
    }
}
