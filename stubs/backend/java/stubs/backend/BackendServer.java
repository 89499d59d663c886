/*
 * Backend stand-in: the app's own HTTP API server (ApiService, ApiResponse envelope) cannot be had
 * here, so this small server on 127.0.0.1 answers the endpoints the app's screens call, keeps what
 * the app sends in memory and starts from stubs/backend/seed.json. It also serves static files
 * under /h5/ from stubs/backend/h5/ (every page of a game under /h5/game/ is h5/game.html, every
 * post's page under /h5/activity/ is h5/activity.html, every circle's invite page under /h5/invite/
 * is h5/invite.html) and bytes stored under /upload/.
 */
package stubs.backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.tencent.imsdk.v2.V2TIMStore;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class BackendServer {
    private static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    private final HttpServer http;
    private final ExecutorService pool;
    private final Store store;
    private final Router router = new Router();
    private final Path home;

    private BackendServer(int port, Path home) throws IOException {
        this.home = home;
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        try {
            this.store = new Store(home.resolve("seed.json"), baseUrl());
        } catch (IOException | RuntimeException e) {
            http.stop(0);
            throw e;
        }
        Users.routes(router);
        Circles.routes(router);
        CircleAdmin.routes(router);
        Feed.routes(router);
        Social.routes(router);
        Groups.routes(router);
        Chat.routes(router);
        Shop.routes(router);
        CoinEnvelopes.routes(router);
        Misc.routes(router);
        // the IM server tells this server of each message sent: the AI game partners answer theirs
        V2TIMStore.setAfterSendCallback((msg, to) -> {
            synchronized (store) {
                GamePartner.answer(store, msg, to);
            }
        });
        pool = Executors.newFixedThreadPool(4, r -> {
            Thread t = new Thread(r, "backend-stand-in");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(pool);
        http.createContext("/", this::serve);
        http.start();
    }

    /** Starts on 127.0.0.1; port 0 takes any free port. The seed is read from stubs/backend/. */
    public static BackendServer start(int port) {
        return start(port, findHome());
    }

    /** Starts with the seed.json and h5/ of the given directory. */
    public static BackendServer start(int port, Path home) {
        try {
            return new BackendServer(port, home);
        } catch (IOException e) {
            throw new IllegalStateException("backend stand-in: cannot start: " + e, e);
        }
    }

    /** http://127.0.0.1:port, the value to give the app as its host URL. */
    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    /** Drops everything the app sent and every session: back to the seed. */
    public void reset() {
        store.reset();
    }

    /** The server forgets every session: each token it handed out is a lapsed login from now on. */
    public void dropSessions() {
        synchronized (store) {
            store.tokens.clear();
        }
    }

    /** The state, for tests: snapshot() gives a copy of the JSON tree. */
    public Store state() {
        return store;
    }

    /** The last SMS code issued to a phone, or null. */
    public String lastSmsCode(String phone) {
        synchronized (store) {
            return store.smsCodes.get(phone);
        }
    }

    /** The server's test API for pay orders: marks an order paid and credits its coins. */
    public void markOrderPaid(String orderId) {
        synchronized (store) {
            Shop.markPaid(store, orderId);
        }
    }

    /** The server's test API for VIP benefits: a user's ad-free uses (a VIP's quota). */
    public void grantAdFree(String uid, long count) {
        synchronized (store) {
            store.needUser(uid).addProperty("ad_free_count", count);
        }
    }

    /** The server's test API for day sign-in: the user's seven-day cycle in a circle began daysAgo days ago. */
    public void startClockIn(String uid, String serverId, int daysAgo) {
        synchronized (store) {
            Circles.startClockIn(store, uid, serverId, daysAgo);
        }
    }

    /** The persona test's web page: the user's result, which the discover square then reads. */
    public void setPersona(String uid, String persona) {
        synchronized (store) {
            store.needUser(uid).addProperty("persona", persona);
        }
    }

    /** The server's test API for votes: a post's vote ends now, as at its end time. */
    public void endVote(String postId) {
        synchronized (store) {
            J.obj(store.find("posts", "id", postId), "vote_module").addProperty("closed", true);
        }
    }

    /** Puts the server under maintenance: every API call answers code 599 with this message; null ends it. */
    public void setMaintenance(String message) {
        synchronized (store) {
            store.config().addProperty("maintenance", message);
        }
    }

    /** App channels (the channel header) the server no longer serves: their calls answer code 456. */
    public void setIncompatibleChannels(String... channels) {
        synchronized (store) {
            store.config().add("incompatible_channels", J.el(List.of(channels)));
        }
    }

    /** A newer version on the server: its upgrade check offers it to older apps. */
    public void setNewestVersion(String version) {
        synchronized (store) {
            J.obj(store.config(), "upgrade").addProperty("version", version);
        }
    }

    /** How many API routes are answered. */
    public int routeCount() {
        return router.size();
    }

    /** stubs/backend under the working directory or one of its parents, or -Dbackend.home. */
    private static Path findHome() {
        String prop = System.getProperty("backend.home");
        if (prop != null) return Paths.get(prop);
        for (Path p = Paths.get("").toAbsolutePath(); p != null; p = p.getParent()) {
            Path c = p.resolve("stubs/backend");
            if (Files.isRegularFile(c.resolve("seed.json"))) return c;
        }
        throw new IllegalStateException("backend stand-in: stubs/backend/seed.json not found from " + Paths.get("").toAbsolutePath());
    }

    private void serve(HttpExchange ex) throws IOException {
        try (ex) {
            String path = ex.getRequestURI().getRawPath();
            byte[] body = ex.getRequestBody().readAllBytes();
            if (path.matches("/h5/(game|activity|invite)/.*")) {
                sendFile(ex, home.resolve("h5"), path.split("/")[2] + ".html");
            } else if (path.startsWith("/h5/")) {
                sendFile(ex, home.resolve("h5"), decode(path.substring(4)));
            } else if (path.startsWith("/upload/")) {
                upload(ex, decode(path.substring(8)), body);
            } else if (path.startsWith("/zx/")) {
                zx(ex, decode(path), body);
            } else {
                api(ex, path, body);
            }
        } catch (RuntimeException e) {
            send(ex, 500, "application/json; charset=utf-8",
                    GSON.toJson(Router.envelope(500, "服务器错误", "INTERNAL_ERROR", null)).getBytes(StandardCharsets.UTF_8));
        }
    }

    private void api(HttpExchange ex, String path, byte[] body) throws IOException {
        Map<String, List<String>> params = new LinkedHashMap<>();
        parseForm(ex.getRequestURI().getRawQuery(), params);
        JsonObject json = null;
        String text = new String(body, StandardCharsets.UTF_8).trim();
        String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        if (text.startsWith("{")) {
            try {
                JsonElement e = JsonParser.parseString(text);
                if (e.isJsonObject()) json = e.getAsJsonObject();
            } catch (RuntimeException ignored) {
                // not JSON after all
            }
        } else if (!text.isEmpty() && (type.contains("form") || text.contains("="))) {
            parseForm(text, params);
        }
        Object[] answer;
        byte[] out;
        synchronized (store) {
            Req r = new Req(ex.getRequestMethod().toUpperCase(), decode(path), params, json, store);
            String channel = ex.getRequestHeaders().getFirst("channel");
            r.channel = channel == null ? null : decode(channel);
            answer = router.dispatch(r, ex.getRequestHeaders().get("token"));
            out = GSON.toJson((JsonElement) answer[1]).getBytes(StandardCharsets.UTF_8);
        }
        send(ex, (Integer) answer[0], "application/json; charset=utf-8", out);
    }

    /** The ZX reward-ad server's part (ZxAds): its own JSON, no envelope. */
    private void zx(HttpExchange ex, String path, byte[] body) throws IOException {
        Map<String, List<String>> query = new LinkedHashMap<>();
        parseForm(ex.getRequestURI().getRawQuery(), query);
        String text = new String(body, StandardCharsets.UTF_8).trim();
        JsonObject json = text.startsWith("{") ? JsonParser.parseString(text).getAsJsonObject() : new JsonObject();
        Object[] answer;
        synchronized (store) {
            answer = ZxAds.serve(store, ex.getRequestMethod().toUpperCase(), path, json, query);
        }
        send(ex, (Integer) answer[0], "application/json; charset=utf-8", GSON.toJson((JsonElement) answer[1]).getBytes(StandardCharsets.UTF_8));
    }

    private void upload(HttpExchange ex, String key, byte[] body) throws IOException {
        String m = ex.getRequestMethod().toUpperCase();
        if (m.equals("PUT") || m.equals("POST")) {
            synchronized (store) {
                store.uploads.put(key, body);
            }
            send(ex, 200, "application/json; charset=utf-8",
                    GSON.toJson(Router.envelope(200, "success", "", J.el(J.o("url", baseUrl() + "/upload/" + key)))).getBytes(StandardCharsets.UTF_8));
            return;
        }
        byte[] data;
        synchronized (store) {
            data = store.uploads.get(key);
        }
        if (data == null) send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
        else send(ex, 200, guessType(key), data);
    }

    private static void sendFile(HttpExchange ex, Path root, String rel) throws IOException {
        Path f = root.resolve(rel).normalize();
        if (!f.startsWith(root.normalize()) || !Files.isRegularFile(f)) {
            send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            return;
        }
        send(ex, 200, guessType(f.getFileName().toString()), Files.readAllBytes(f));
    }

    private static String guessType(String name) {
        String t = URLConnection.guessContentTypeFromName(name);
        if (name.endsWith(".js")) t = "application/javascript";
        if (name.endsWith(".html") || name.endsWith(".htm")) t = "text/html; charset=utf-8";
        return t == null ? "application/octet-stream" : t;
    }

    private static void send(HttpExchange ex, int status, String type, byte[] data) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, data.length == 0 ? -1 : data.length);
        if (data.length > 0) {
            try (OutputStream out = ex.getResponseBody()) {
                out.write(data);
            }
        }
    }

    private static void parseForm(String raw, Map<String, List<String>> into) {
        if (raw == null || raw.isEmpty()) return;
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = decode(eq < 0 ? pair : pair.substring(0, eq));
            String v = eq < 0 ? "" : decode(pair.substring(eq + 1));
            into.computeIfAbsent(k, x -> new ArrayList<>()).add(v);
        }
    }

    private static String decode(String s) {
        return URLDecoder.decode(s, StandardCharsets.UTF_8);
    }
}
