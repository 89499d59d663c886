/*
 * Backend stand-in (the app's own HTTP API server cannot be had here): the route table, the token
 * check and the ApiResponse envelope {code, message, reason, data}.
 */
package stubs.backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

final class Router {
    /** Who may call a route: anyone, a visitor or signed-in token, or a signed-in user only. */
    enum Auth { PUBLIC, TOKEN, USER }

    interface Handler {
        /** The envelope's data: a JsonElement, null for Void, or any value J.el takes. */
        Object handle(Req r);
    }

    static final int OK = 200;
    static final int TOKEN_INVALID = 401;
    static final int CHANNEL_INCOMPATIBLE = 456;
    static final int MAINTENANCE = 599;

    private final Map<String, Handler> handlers = new HashMap<>();
    private final Map<String, Auth> auths = new HashMap<>();
    private final Set<String> paths = new HashSet<>();

    /** Registers "METHOD /path". */
    void on(String route, Auth auth, Handler h) {
        int sp = route.indexOf(' ');
        String key = route.substring(0, sp) + " " + norm(route.substring(sp + 1));
        if (handlers.put(key, h) != null) throw new IllegalStateException("route twice: " + key);
        auths.put(key, auth);
        paths.add(norm(route.substring(sp + 1)));
    }

    static String norm(String path) {
        String p = path.startsWith("/") ? path : "/" + path;
        while (p.length() > 1 && p.endsWith("/")) p = p.substring(0, p.length() - 1);
        return p;
    }

    int size() {
        return handlers.size();
    }

    /** Answers one call: [httpStatus, envelope]. */
    Object[] dispatch(Req r, List<String> tokens) {
        String key = r.method + " " + norm(r.path);
        Handler h = handlers.get(key);
        if (h == null) {
            boolean known = paths.contains(norm(r.path));
            return new Object[]{known ? 405 : 404,
                    envelope(known ? 405 : 404, known ? "请求方法不支持" : "接口不存在", known ? "METHOD_NOT_ALLOWED" : "NOT_FOUND", null)};
        }
        String maintenance = J.s(r.db.config(), "maintenance");
        if (!maintenance.isEmpty()) return new Object[]{200, envelope(MAINTENANCE, maintenance, "SHUTDOWN_MAINTENANCE", null)};
        // an old channel may still ask for the upgrade that replaces it
        if (r.channel != null && !key.equals("POST /user/v1/upgrade_check") && J.has(J.arr(r.db.config(), "incompatible_channels"), r.channel)) {
            return new Object[]{200, envelope(CHANNEL_INCOMPATIBLE, "当前版本已停止服务，请升级", "CHANNEL_INCOMPATIBLE", null)};
        }
        resolve(r, tokens);
        Auth auth = auths.get(key);
        if (auth == Auth.USER && r.uid == null || auth == Auth.TOKEN && r.uid == null && !r.visitor) {
            return new Object[]{200, envelope(TOKEN_INVALID, "登录已失效，请重新登录", "TOKEN_INVALID", null)};
        }
        try {
            return new Object[]{200, envelope(OK, "success", "", J.el(h.handle(r)))};
        } catch (ApiError e) {
            return new Object[]{200, envelope(e.code, e.getMessage(), e.reason, null)};
        }
    }

    /** Sets the caller from the token headers; a request may carry two (an explicit one and the interceptor's). */
    private static void resolve(Req r, List<String> tokens) {
        if (tokens == null) return;
        for (String t : tokens) {
            String uid = r.db.tokens.get(t);
            if (uid == null) continue;
            if (!uid.isEmpty() && r.db.user(uid) != null && !J.b(r.db.user(uid), "erased")) {
                r.uid = uid;
                r.visitor = false;
                return;
            }
            if (uid.isEmpty()) r.visitor = true;
        }
    }

    static JsonObject envelope(int code, String message, String reason, JsonElement data) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("message", message);
        o.addProperty("reason", reason);
        o.add("data", data == null ? JsonNull.INSTANCE : data);
        return o;
    }
}
