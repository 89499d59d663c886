/*
 * Backend stand-in (the app's own HTTP API server cannot be had here): sign-in (SMS code, password,
 * visitor token), the signed-in user's info and edits, account settings.
 */
package stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.List;
import java.util.Map;

import static stubs.backend.Router.Auth.PUBLIC;
import static stubs.backend.Router.Auth.TOKEN;
import static stubs.backend.Router.Auth.USER;

/**
 * Registers the sign-in, profile and account-setting routes on the Router, and each handler reads
 * and writes the shared in-memory Store, so an edit made through one route shows up in the next
 * read. SMS codes are only kept in the Store, never sent to a phone. Tokens come from the Store's
 * token map, and that map is what later calls are checked against.
 */
final class Users {
    private Users() {
    }

    /** CodeBiz: the purposes an SMS code is sent for. */
    private static final int BIZ_LOGIN = 1, BIZ_CHANGE_BIND = 2, BIZ_FIND_PASSWORD = 3;

    static void routes(Router r) {
        r.on("GET /user/v1/app/base_info", PUBLIC, q -> q.db.conf("base_info"));
        r.on("GET /user/v1/generate_visitor_token", PUBLIC, q -> J.o("token", null, "visitor_token", q.db.newToken("")));
        r.on("GET /user/v1/login/verify/code", PUBLIC, Users::sendCode);
        r.on("POST /user/v1/verify/code", PUBLIC, q -> {
            checkCode(q.db, q.need("phone"), q.need("code"), false);
            return null;
        });
        r.on("POST /user/v1/login/verify/mobile", PUBLIC, Users::phoneLogin);
        r.on("POST /user/v1/login/verify/account", PUBLIC, Users::accountLogin);
        r.on("PUT /user/v1/reset_passwd", PUBLIC, q -> {
            JsonObject u = byPhone(q.db, phone(q.need("phone")));
            if (u == null) throw new ApiError(400, "PHONE_NOT_REGISTERED", "该手机号未注册");
            checkCode(q.db, J.s(u, "phone"), q.need("code"), true);
            u.addProperty("password", password(q.need("password")));
            return null;
        });

        r.on("GET /user/v1/random_nickname", TOKEN, q -> J.o("nickname", randomNickname(q.db)));
        r.on("GET /user/v1/get_register_avatars", TOKEN, q -> {
            JsonArray out = new JsonArray();
            for (String a : J.strs(J.arr(q.db.config(), "register_avatars"))) out.add(J.o("circle_id", "", "avatar", a));
            return J.o("avatars", out);
        });

        r.on("GET /user/v1/base_info", USER, q -> userInfo(q.db, q.me()));
        r.on("PUT /user/v1/base_info", USER, Users::updateBaseInfo);
        r.on("PUT /user/v1/nickname", USER, q -> {
            q.me().addProperty("nickname", nickname(q.need("nickname")));
            return null;
        });
        r.on("PUT /user/v1/signature", USER, q -> {
            String s = q.str("signature").trim();
            if (s.length() > 60) throw new ApiError(400, "PARAM_ERROR", "签名过长");
            q.me().addProperty("signature", s);
            return null;
        });
        r.on("PUT /user/v1/background", USER, q -> {
            q.me().addProperty("background", q.need("background"));
            return null;
        });
        r.on("GET /user/v1/im/user_sig", USER, q -> J.o("user_sig", userSig(q.uid)));
        r.on("GET /user/v1/config", USER, q -> J.o("hide_vip_member_level", J.b(q.me(), "hide_level")));
        r.on("PUT /user/v1/config/hide_level", USER, q -> {
            q.me().addProperty("hide_level", q.b("hide"));
            return null;
        });
        r.on("PUT /user/v1/login/passwd", USER, q -> {
            JsonObject u = q.me();
            String old = q.s("old_passwd");
            if (!J.s(u, "password").isEmpty() && (old == null || !old.equals(J.s(u, "password")))) {
                throw new ApiError(400, "PASSWORD_ERROR", "原密码错误");
            }
            u.addProperty("password", password(q.need("passwd")));
            return null;
        });
        r.on("POST /user/v1/erase/account", USER, q -> {
            q.me().addProperty("erased", true);
            q.db.tokens.values().removeIf(q.uid::equals);
            return null;
        });
        r.on("POST /user/v1/exchange_account", USER, q -> {
            String uid = q.db.tokens.get(q.need("token"));
            JsonObject u = uid == null || uid.isEmpty() ? null : q.db.user(uid);
            if (u == null) return J.o("state", 1, "desc", "登录已失效，请重新登录");
            if (J.b(u, "erased")) return J.o("state", 2, "desc", "该账号已注销");
            return J.o("state", 0, "desc", "");
        });
        r.on("POST /user/v1/account/change_binging", USER, q -> {
            JsonObject u = q.me();
            String phone = phone(q.need("phone")), old = q.need("old_phone");
            if (!old.equals(J.s(u, "phone"))) throw new ApiError(400, "PARAM_ERROR", "原手机号不正确");
            if (byPhone(q.db, phone) != null) throw new ApiError(400, "PHONE_REGISTERED", "该手机号已绑定其他账号");
            if (q.s("old_code") != null) checkCode(q.db, old, q.s("old_code"), true);
            checkCode(q.db, phone, q.need("code"), true);
            u.addProperty("phone", phone);
            return null;
        });
        r.on("GET /user/v1/app_real_auth", USER, q -> {
            JsonObject u = q.me();
            return J.o("real_name", J.s(u, "real_name"), "status", J.s(u, "real_name").isEmpty() ? 0 : 1, "type", 0,
                    "auth_url", J.s(q.db.config(), "real_name_url"), "change_bind_remain_day", 0);
        });
        r.on("POST /user/v1/guide/reward", USER, q -> {
            JsonObject u = q.me();
            if (J.b(u, "guide_rewarded")) throw new ApiError(400, "ALREADY_RECEIVED", "奖励已领取");
            u.addProperty("guide_rewarded", true);
            q.db.addCoins(q.uid, J.l(q.db.config(), "guide_reward_coins"), "新手引导奖励");
            return null;
        });
        r.on("POST /user/v1/telog/proxy/userset", USER, q -> {
            JsonObject props = q.json == null ? null : J.obj(q.json, "props");
            if (props == null) throw new ApiError(400, "PARAM_ERROR", "缺少参数 props");
            JsonObject set = J.obj(q.me(), "settings");
            if (set == null) q.me().add("settings", set = new JsonObject());
            J.merge(set, props);
            return null;
        });
        r.on("PUT /user/v1/vip_member/level/read", USER, q -> {
            q.me().addProperty("vip_level_read_at", J.now());
            return null;
        });
        r.on("GET /user/v1/persona/info", TOKEN, q -> {
            JsonObject u = q.db.needUser(q.need("uid"));
            return J.o("persona", J.s(u, "persona"), "profile", "", "title", "", "background", "", "feature_words", new JsonArray());
        });
    }

    /**
     * Returns a fixed text built from the uid. Nothing is signed, and the value never expires, so
     * the same uid always gets the same string.
     */
    static String userSig(String uid) {
        return "usersig-" + uid;
    }

    static JsonObject byPhone(Store db, String phone) {
        for (JsonObject u : db.all("users")) if (phone.equals(J.s(u, "phone")) && !J.b(u, "erased")) return u;
        return null;
    }

    private static String phone(String p) {
        if (!p.matches("1\\d{10}")) throw new ApiError(400, "PHONE_ERROR", "手机号格式不正确");
        return p;
    }

    private static String password(String p) {
        if (p.length() < 6 || p.length() > 20) throw new ApiError(400, "PASSWORD_FORMAT_ERROR", "密码需为6-20位");
        return p;
    }

    static String nickname(String n) {
        n = n.trim();
        if (n.isEmpty()) throw new ApiError(400, "PARAM_ERROR", "昵称不能为空");
        if (n.length() > 16) throw new ApiError(400, "NICKNAME_TOO_LONG", "昵称最多16个字");
        return n;
    }

    private static Object sendCode(Req q) {
        String phone = phone(q.need("phone"));
        int biz = q.i("code_type", BIZ_LOGIN);
        JsonObject u = byPhone(q.db, phone);
        if (biz == BIZ_FIND_PASSWORD && u == null) throw new ApiError(400, "PHONE_NOT_REGISTERED", "该手机号未注册");
        if (biz == BIZ_CHANGE_BIND && q.uid == null) {
            throw new ApiError(Router.TOKEN_INVALID, "TOKEN_INVALID", "登录已失效，请重新登录");
        }
        // The four random digits are only stored, replacing any code issued earlier for this
        // phone. No message is sent, so the code can be read only from smsCodes.
        q.db.smsCodes.put(phone, q.db.digits(4));
        return null;
    }

    /** A wrong or never-sent code is an error; consume drops the code after a match. */
    private static void checkCode(Store db, String phone, String code, boolean consume) {
        String sent = db.smsCodes.get(phone);
        if (sent == null || !sent.equals(code.trim())) throw new ApiError(400, "CODE_ERROR", "验证码错误");
        if (consume) db.smsCodes.remove(phone);
    }

    private static Object phoneLogin(Req q) {
        int type = q.i("login_type", 1);
        // Only code login (type 1) is served. Any other login_type is refused here, whatever the
        // other parameters are.
        if (type != 1) throw new ApiError(400, "ONE_KEY_LOGIN_UNAVAILABLE", "本机号码一键登录暂不可用，请使用验证码登录");
        String phone = phone(q.need("phone"));
        checkCode(q.db, phone, q.need("code"), true);
        JsonObject u = byPhone(q.db, phone);
        if (u == null) {
            String id = q.db.newId("");
            u = J.o("id", id, "phone", phone, "nickname", "", "avatar", "", "gender", 0, "signature", "", "background", "",
                    "registered", false, "reg_time", String.valueOf(J.now()), "reg_channel", "", "coins", 0);
            q.db.arr("users").add(u);
        }
        for (String c : q.str("visitor_circle_ids").split(",")) {
            if (!c.isBlank() && q.db.find("circles", "id", c.trim()) != null && !J.has(q.db.joined(J.s(u, "id")), c.trim())) {
                q.db.joined(J.s(u, "id")).add(c.trim());
            }
        }
        ImAccounts.circleGroups(q.db);
        return loginBean(q.db, u);
    }

    private static Object accountLogin(Req q) {
        String account = q.need("account"), pass = q.need("passwd");
        JsonObject u = byPhone(q.db, account);
        if (u == null) u = q.db.user(account);
        if (u == null || J.b(u, "erased") || J.s(u, "password").isEmpty() || !J.s(u, "password").equals(pass)) {
            throw new ApiError(400, "PASSWORD_ERROR", "账号或密码错误");
        }
        return loginBean(q.db, u);
    }

    /** LoginBean: is_login false means a new account that still has to set its profile. */
    private static JsonObject loginBean(Store db, JsonObject u) {
        String uid = J.s(u, "id");
        boolean done = J.b(u, "registered");
        return J.o("token", db.newToken(uid), "is_login", done, "uid", uid, "user_sign", userSig(uid),
                "phone", J.s(u, "phone"), "gender", J.i(u, "gender"), "nickname", J.s(u, "nickname"), "avatar", J.s(u, "avatar"),
                "reg_time", J.s(u, "reg_time"), "reg_channel", J.s(u, "reg_channel"), "mqtt_url", J.s(db.config(), "mqtt_url"),
                "nickname_list", done ? null : J.a(randomNickname(db), randomNickname(db), randomNickname(db)));
    }

    private static String randomNickname(Store db) {
        List<String> names = J.strs(J.arr(db.config(), "random_nicknames"));
        return (names.isEmpty() ? "玩家" : names.get(Integer.parseInt(db.digits(3)) % names.size())) + db.digits(4);
    }

    /** PUT /user/v1/base_info: gender, nickname, avatar; completes a new account's profile. */
    private static Object updateBaseInfo(Req q) {
        JsonObject u = q.me();
        for (Map.Entry<String, List<String>> e : q.params.entrySet()) {
            String k = e.getKey(), v = e.getValue().get(0);
            switch (k) {
                case "nickname":
                    u.addProperty("nickname", nickname(v));
                    break;
                case "gender":
                    int g = q.i("gender", 0);
                    if (g < 0 || g > 2) throw new ApiError(400, "PARAM_ERROR", "性别不正确");
                    u.addProperty("gender", g);
                    break;
                case "avatar":
                case "signature":
                case "background":
                    u.addProperty(k, v);
                    break;
                default:
                    break;
            }
        }
        if (!J.s(u, "nickname").isEmpty()) u.addProperty("registered", true);
        return userInfo(q.db, u);
    }

    /** BadgeV2 of a badge id for a user. */
    static JsonObject badgeV2(Store db, String badgeId, JsonObject u, int order) {
        JsonObject b = db.find("badges", "id", badgeId);
        return J.o("id", badgeId, "icon", J.s(b, "icon"), "description", J.s(b, "description"), "name", J.s(b, "name"),
                "current", J.has(J.arr(u, "worn_badges"), badgeId), "expiration", "", "sort_order", order,
                "is_badge_group", false, "badge_group_name", J.s(b, "group"), "badge_level", -1, "is_unlocked", true);
    }

    /** UserInfoBean of the signed-in user. */
    static JsonObject userInfo(Store db, JsonObject u) {
        JsonArray owned = new JsonArray(), worn = new JsonArray();
        int k = 0;
        for (String b : J.strs(J.arr(u, "badges"))) owned.add(badgeV2(db, b, u, k++));
        k = 0;
        for (String b : J.strs(J.arr(u, "worn_badges"))) worn.add(badgeV2(db, b, u, k++));
        JsonObject links = J.obj(db.config(), "mine_links");
        return J.o("uid", J.s(u, "id"), "nickname", J.s(u, "nickname"), "signature", J.s(u, "signature"), "gender", J.i(u, "gender"),
                "avatar", J.s(u, "avatar"), "phone", J.s(u, "phone"), "knapsack_url", J.s(links, "knapsack_url"),
                "mall_url", J.s(links, "mall_url"), "task_url", J.s(links, "task_url"), "background", J.s(u, "background"),
                "is_open_game_card", false, "avatar_frame_icon", "", "tiktok_shop_update_time", 0,
                "owned_badges", owned, "worn_badges", worn, "badge_count", owned.size(),
                "has_active_vip_member", false, "has_open_vip_member", false, "menus", J.arr(db.config(), "mine_menus").deepCopy(),
                "official_flag", J.i(u, "official_flag"), "official_desc", J.s(u, "official_desc"), "vip_member_level_icon", "", "vip_member_level", "",
                "vip_member_skip_url", "", "nickname_color", "", "nickname_style", 0,
                "is_password_set", !J.s(u, "password").isEmpty(), "allow_change_gender", true);
    }
}
