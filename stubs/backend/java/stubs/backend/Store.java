/*
 * Backend stand-in (the app's own HTTP API server cannot be had here): the server's state, kept in
 * memory and started from stubs/backend/seed.json.
 */
package stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.SecureRandom;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The seed's collections (users, circles, posts, comments, follows ...) live in one JSON tree, so a
 * write is seen by the next read. Sessions, SMS codes and uploads live beside it.
 */
public final class Store {
    private final JsonObject seed;
    private JsonObject db;
    /** token to user id; "" for a visitor token. */
    final Map<String, String> tokens = new HashMap<>();
    /** phone to the last SMS code issued for it. */
    final Map<String, String> smsCodes = new HashMap<>();
    /** path under /upload/ to its bytes. */
    final Map<String, byte[]> uploads = new HashMap<>();
    private final SecureRandom random = new SecureRandom();
    private long seq;

    /** Reads the seed; "{base}" in it stands for this server's base URL (pictures and pages it serves). */
    Store(Path seedFile, String baseUrl) throws IOException {
        String text = Files.readString(seedFile, StandardCharsets.UTF_8).replace("{base}", baseUrl);
        seed = JsonParser.parseString(text).getAsJsonObject();
        reset();
    }

    /**
     * Back to the seed: every write, code and upload is dropped, and the seed's accounts are in the
     * IM server again. Sessions stay, so that a call still in flight from an earlier test is answered
     * as its seed user and not as a lapsed login.
     */
    synchronized void reset() {
        db = seed.deepCopy();
        smsCodes.clear();
        uploads.clear();
        seq = 1000;
        ImAccounts.importAll(this);
    }

    /** A read-only copy of the current state, for tests. */
    public synchronized JsonObject snapshot() {
        return db.deepCopy();
    }

    /** The seed's "config" section (app base info, ads, IM configs ...). */
    JsonObject config() {
        return J.obj(db, "config");
    }

    JsonObject conf(String key) {
        return J.obj(config(), key);
    }

    JsonArray arr(String name) {
        return J.arr(db, name);
    }

    List<JsonObject> all(String name) {
        return J.objs(arr(name));
    }

    JsonObject find(String name, String key, String value) {
        if (value == null) return null;
        for (JsonObject o : all(name)) if (value.equals(J.s(o, key))) return o;
        return null;
    }

    /** Like find, but an unknown id is the real server's "not found". */
    JsonObject need(String name, String key, String value, String what) {
        JsonObject o = find(name, key, value);
        if (o == null) throw ApiError.notFound(what);
        return o;
    }

    String newId(String prefix) {
        return prefix + (++seq);
    }

    String newToken(String uid) {
        String t = (uid.isEmpty() ? "v" : "u") + Long.toHexString(random.nextLong()) + Long.toHexString(random.nextLong());
        tokens.put(t, uid);
        return t;
    }

    String digits(int n) {
        StringBuilder b = new StringBuilder();
        for (int k = 0; k < n; k++) b.append(random.nextInt(10));
        return b.toString();
    }

    // ---- users and relations ----

    JsonObject user(String id) {
        return find("users", "id", id);
    }

    JsonObject needUser(String id) {
        JsonObject u = user(id);
        if (u == null || J.b(u, "erased")) throw ApiError.notFound("用户");
        return u;
    }

    boolean follows(String from, String to) {
        if (from == null) return false;
        for (JsonObject f : all("follows")) if (J.s(f, "from").equals(from) && J.s(f, "to").equals(to)) return true;
        return false;
    }

    /** FriendshipType of other as seen by me: 0 none, 1 I follow, 2 fan, 3 mutual. */
    int followType(String me, String other) {
        boolean a = follows(me, other), b = follows(other, me);
        return a && b ? 3 : a ? 1 : b ? 2 : 0;
    }

    boolean friends(String a, String b) {
        for (JsonElement e : arr("friends")) {
            List<String> p = J.strs(e.getAsJsonArray());
            if (p.contains(a) && p.contains(b) && !a.equals(b)) return true;
        }
        return false;
    }

    boolean blocked(String owner, String other) {
        for (JsonObject b : all("blacklist")) if (J.s(b, "owner").equals(owner) && J.s(b, "uid").equals(other)) return true;
        return false;
    }

    /** The circle ids a user has joined (subscribed to), in order. */
    JsonArray joined(String uid) {
        return J.arr(J.obj(db, "subscriptions") == null ? obj("subscriptions") : J.obj(db, "subscriptions"), uid);
    }

    private JsonObject obj(String name) {
        JsonObject o = new JsonObject();
        db.add(name, o);
        return o;
    }

    /** A user's coin balance; moves are recorded as coin-flow rows. */
    long coins(String uid) {
        return J.l(user(uid), "coins");
    }

    void addCoins(String uid, long delta, String title) {
        JsonObject u = user(uid);
        long bal = J.l(u, "coins") + delta;
        if (bal < 0) throw new ApiError(406, "COIN_NOT_ENOUGH", "金币不足");
        u.addProperty("coins", bal);
        arr("coin_records").add(J.o("uid", uid, "title", title, "delta", delta, "balance", String.valueOf(bal), "update_at", J.now()));
    }
}
