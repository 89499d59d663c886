/*
 * Backend stand-in (the app's own HTTP API server cannot be had here): one API request as the
 * handlers see it.
 */
package stubs.backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

/** Query and form values merged, the JSON body if any, and who is calling. */
final class Req {
    final String method;
    final String path;
    final Map<String, List<String>> params;
    final JsonObject json;
    final Store db;
    /** The app's channel header (its distribution channel), or null. */
    String channel;
    /** The signed-in user's id, or null for a visitor or no token. */
    String uid;
    boolean visitor;

    Req(String method, String path, Map<String, List<String>> params, JsonObject json, Store db) {
        this.method = method;
        this.path = path;
        this.params = params;
        this.json = json;
        this.db = db;
    }

    /** The first value of a query or form field, or of the JSON body's key; null when absent. */
    String s(String name) {
        List<String> v = params.get(name);
        if (v != null && !v.isEmpty()) return v.get(0);
        if (json != null && json.has(name) && !json.get(name).isJsonNull()) {
            JsonElement e = json.get(name);
            return e.isJsonPrimitive() ? e.getAsString() : e.toString();
        }
        return null;
    }

    /** The value, or "" when absent. */
    String str(String name) {
        String v = s(name);
        return v == null ? "" : v;
    }

    /** A value the real server requires: absent or blank is a parameter error. */
    String need(String name) {
        String v = s(name);
        if (v == null || v.isBlank()) throw new ApiError(400, "PARAM_ERROR", "缺少参数 " + name);
        return v.trim();
    }

    int i(String name, int def) {
        String v = s(name);
        try {
            return v == null || v.isBlank() ? def : Integer.parseInt(v.trim());
        } catch (NumberFormatException e) {
            throw new ApiError(400, "PARAM_ERROR", "参数错误 " + name);
        }
    }

    boolean b(String name) {
        String v = s(name);
        return v != null && (v.equals("true") || v.equals("1"));
    }

    /** Every value of a repeated field, sent as name or name[]. */
    List<String> list(String name) {
        List<String> r = new ArrayList<>();
        if (params.containsKey(name)) r.addAll(params.get(name));
        if (params.containsKey(name + "[]")) r.addAll(params.get(name + "[]"));
        if (json != null && json.has(name) && json.get(name).isJsonArray()) r.addAll(J.strs(json.getAsJsonArray(name)));
        r.removeIf(String::isBlank);
        return r;
    }

    /** The signed-in user; the handlers of login-only routes can rely on it. */
    JsonObject me() {
        return uid == null ? null : db.user(uid);
    }

    /**
     * The items after the one whose id is cursor (from the start when cursor is blank), at most limit
     * of them (all when limit is 0). A cursor no longer in the list ends the paging.
     */
    static <T> List<T> page(List<T> items, String cursor, int limit, Function<T, String> id) {
        int from = 0;
        if (cursor != null && !cursor.isBlank()) {
            from = items.size();
            for (int k = 0; k < items.size(); k++) {
                if (cursor.equals(id.apply(items.get(k)))) {
                    from = k + 1;
                    break;
                }
            }
        }
        int to = limit <= 0 ? items.size() : Math.min(items.size(), from + limit);
        return from >= to ? new ArrayList<>() : new ArrayList<>(items.subList(from, to));
    }

    /** Page number pagination, pages counted from 1. */
    static <T> List<T> pageNo(List<T> items, int page, int size) {
        int from = Math.max(0, (Math.max(page, 1) - 1) * size);
        int to = Math.min(items.size(), from + size);
        return from >= to ? new ArrayList<>() : new ArrayList<>(items.subList(from, to));
    }
}
