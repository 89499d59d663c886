/*
 * Backend stand-in (the app's own HTTP API server cannot be had here): a circle's administration:
 * identity groups and their privileges and members, channel order, settings and who-can-see,
 * channel shortcuts, robots, and the list of muted members.
 */
package stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import static stubs.backend.Router.Auth.TOKEN;
import static stubs.backend.Router.Auth.USER;

/**
 * Serves a circle's administration routes by registering lambdas on a Router; each reads request
 * fields from q, finds the circle, group or channel JSON in the Store, checks the caller with
 * allow, and then edits that JSON in place or builds a reply object. A caller's privilege string
 * is the digit-wise OR of every group they belong to, skipping the tab-1 everyone group, and the
 * circle owner gets all 25 digits. groups() adds the owner group and the everyone group the first
 * time a circle with no groups is read, so even a GET can write to the circle. editable only lets
 * a caller change a group whose order number is larger than their own best (smallest) order, and
 * never the order-1 owner group. Lookups by group, channel or category id scan every circle in the
 * store and take the first match.
 */
final class CircleAdmin {
    private CircleAdmin() {
    }

    /** Privilege strings: one digit a privilege index, 1 open, 0 closed. */
    static final int PRIVILEGES = 25;
    static final String ALL = "1".repeat(PRIVILEGES);
    /** What a new identity group holds: view sections, post, comment, send messages, upload, react. */
    static final String BASE = "0000001101101100000000000";
    static final int MANAGE_CIRCLE = 1, MANAGE_GROUPS = 4, MUTE = 18, CHANNEL_SETTINGS = 19, CHANNEL_SETTINGS_2 = 20, MANAGE_BOTS = 24;

    static void routes(Router r) {
        // identity groups
        r.on("GET /circle/v1/server/identity_groups", TOKEN, q -> {
            JsonObject c = Circles.need(q.db, q.need("server_id"));
            JsonObject ch = q.str("channel_id").isEmpty() ? null : channel(q.db, q.str("channel_id"));
            JsonArray out = new JsonArray();
            for (JsonObject g : groups(c)) {
                JsonObject o = group(q.db, c, g);
                if (ch != null) o.addProperty("is_add", J.has(J.arr(ch, "identity_groups"), J.s(g, "group_id")));
                out.add(o);
            }
            JsonObject o = J.o("identity_groups", out, "self_highest_order", highestOrder(c, q.uid));
            o.add("colour_list", J.a("#CC4DC0", "#4D8CCC", "#4DCC8C", "#CC8C4D"));
            o.addProperty("new_privilege", BASE);
            return o;
        });
        r.on("POST /circle/v1/server/identity_group", USER, q -> {
            JsonObject c = Circles.need(q.db, q.need("server_id"));
            allow(q, c, MANAGE_GROUPS);
            String name = q.str("name").trim();
            if (name.isEmpty()) throw new ApiError(400, "PARAM_ERROR", "请输入身份组名称");
            int order = 1;
            for (JsonObject g : groups(c)) if (J.i(g, "tab") != 1) order = Math.max(order, J.i(g, "order"));
            JsonArray members = new JsonArray();
            for (String uid : q.list("user_ids")) if (!J.has(members, uid)) members.add(uid);
            JsonObject g = J.o("group_id", q.db.newId("ig"), "name", name, "colour", q.str("colour"), "order", order + 1,
                    "privilege", privilegeOf(q), "members", members, "tab", 0, "is_default", false);
            J.arr(c, "identity_groups").add(g);
            return null;
        });
        r.on("PUT /circle/v1/server/identity_group", USER, q -> {
            Object[] cg = editable(q, q.need("group_id"));
            JsonObject g = (JsonObject) cg[1];
            String name = q.str("name").trim();
            if (name.isEmpty()) throw new ApiError(400, "PARAM_ERROR", "请输入身份组名称");
            g.addProperty("name", name);
            g.addProperty("colour", q.str("colour"));
            g.addProperty("privilege", privilegeOf(q));
            return null;
        });
        r.on("DELETE /circle/v1/server/identity_group", USER, q -> {
            Object[] cg = editable(q, q.need("group_id"));
            if (J.b((JsonObject) cg[1], "is_default")) throw new ApiError(400, "PARAM_ERROR", "默认身份组不能删除");
            J.arr((JsonObject) cg[0], "identity_groups").remove((JsonObject) cg[1]);
            for (JsonObject ch : channels((JsonObject) cg[0])) J.remove(J.arr(ch, "identity_groups"), q.need("group_id"));
            return null;
        });
        r.on("GET /circle/v1/server/identity_group_members", USER, q -> {
            Object[] cg = findGroup(q.db, q.need("group_id"));
            List<JsonObject> users = new ArrayList<>();
            for (String uid : J.strs(J.arr((JsonObject) cg[1], "members"))) {
                JsonObject u = q.db.user(uid);
                if (u != null) users.add(u);
            }
            List<JsonObject> page = Req.page(users, q.str("cursor"), q.i("limit", 20), u -> J.s(u, "id"));
            JsonArray out = new JsonArray();
            for (JsonObject u : page) out.add(member(q.db, (JsonObject) cg[0], u, true));
            return J.o("members", out, "next_cursor", page.size() < q.i("limit", 20) ? null : J.s(page.get(page.size() - 1), "id"));
        });
        r.on("POST /circle/v1/server/identity_group_members", USER, q -> {
            Object[] cg = editable(q, q.need("group_id"));
            JsonArray members = J.arr((JsonObject) cg[1], "members");
            for (String uid : q.list("uids")) {
                q.db.needUser(uid);
                if (!J.has(q.db.joined(uid), J.s((JsonObject) cg[0], "id"))) throw new ApiError(400, "NOT_MEMBER", "该用户不是圈子成员");
                if (!J.has(members, uid)) members.add(uid);
            }
            return null;
        });
        r.on("DELETE /circle/v1/server/identity_group_members", USER, q -> {
            Object[] cg = editable(q, q.need("group_id"));
            for (String uid : q.list("uids")) J.remove(J.arr((JsonObject) cg[1], "members"), uid);
            return null;
        });
        r.on("GET /circle/v1/server/search_member", USER, q -> {
            JsonObject c = Circles.need(q.db, q.need("server_id"));
            JsonObject g = q.str("group_id").isEmpty() ? null : (JsonObject) findGroup(q.db, q.str("group_id"))[1];
            String key = q.str("keyword").trim();
            JsonArray out = new JsonArray();
            for (JsonObject u : Circles.members(q.db, c)) {
                if (!key.isEmpty() && !J.s(u, "nickname").contains(key) && !J.s(u, "id").equals(key)) continue;
                out.add(member(q.db, c, u, g != null && J.has(J.arr(g, "members"), J.s(u, "id"))));
            }
            return J.o("members", out);
        });
        r.on("GET /circle/v1/server/can_view_channels", USER, q -> {
            Object[] cg = findGroup(q.db, q.need("group_id"));
            JsonArray out = new JsonArray();
            for (JsonObject ch : channels((JsonObject) cg[0])) {
                if (J.i(ch, "view_mode") == 0 || J.has(J.arr(ch, "identity_groups"), q.need("group_id"))) {
                    out.add(J.o("id", J.s(ch, "id"), "name", J.s(ch, "name"), "type", J.i(ch, "type")));
                }
            }
            return J.o("channels", out);
        });

        // channels: order, settings, slow mode, who can see
        r.on("GET /circle/v1/channel/manager/page", USER, q -> {
            JsonObject c = Circles.need(q.db, q.need("id"));
            return J.o("categories", Circles.categories(q.db, c, q.uid));
        });
        r.on("PUT /circle/v1/category/new_dragsort", USER, q -> {
            List<String> ids = q.list("category_ids");
            JsonObject c = ids.isEmpty() ? null : circleOfCategory(q.db, ids.get(0));
            if (c == null) throw ApiError.notFound("分组");
            allow(q, c, MANAGE_CIRCLE);
            JsonArray cats = J.arr(c, "categories"), sorted = new JsonArray();
            for (String id : ids) {
                JsonObject cat = Views.findIn(cats, "id", id);
                if (cat == null) throw ApiError.notFound("分组");
                sorted.add(cat);
            }
            for (JsonObject cat : J.objs(cats)) if (!ids.contains(J.s(cat, "id"))) sorted.add(cat);
            c.add("categories", sorted);
            return null;
        });
        r.on("PUT /circle/v1/channel/new_dragsort", USER, q -> {
            List<JsonObject> orders = q.json == null ? List.of() : J.objs(J.arr(q.json, "channel_orders"));
            JsonObject c = orders.isEmpty() ? null : circleOfCategory(q.db, J.s(orders.get(0), "category_id"));
            if (c == null) throw ApiError.notFound("分组");
            allow(q, c, MANAGE_CIRCLE);
            List<JsonObject> all = channels(c);
            for (JsonObject o : orders) {
                JsonObject cat = Views.findIn(J.arr(c, "categories"), "id", J.s(o, "category_id"));
                if (cat == null) throw ApiError.notFound("分组");
                JsonArray chs = new JsonArray();
                for (String id : J.strs(J.arr(o, "channel_ids"))) {
                    JsonObject ch = Views.findIn(J.a(all.toArray()), "id", id);
                    if (ch == null) throw ApiError.notFound("频道");
                    chs.add(ch);
                }
                cat.add("channels", chs);
            }
            return null;
        });
        r.on("GET /circle/v1/channel/setting/page", USER, q -> {
            JsonObject ch = needChannel(q.db, q.need("id"));
            JsonObject cat = categoryOf(q.db, J.s(ch, "id"));
            JsonObject o = J.o("name", J.s(ch, "name"), "overview", J.s(ch, "overview"), "category_id", J.s(cat, "id"),
                    "category_name", J.s(cat, "name"), "show_shortcut", J.arr(ch, "shortcuts").size() > 0, "is_top", false,
                    "top_duration", J.i(ch, "top_duration"), "top_shortcut", null, "slow_mode", J.i(ch, "slow_mode"),
                    "view_mode", J.i(ch, "view_mode"));
            JsonObject freq = null;
            for (JsonObject f : J.objs(slowModeFrequencies())) if (J.i(f, "frequency") == J.i(ch, "slow_mode_frequency")) freq = f;
            o.add("slow_mode_frequency", freq == null ? null : freq);
            o.add("slow_mode_frequencies", slowModeFrequencies());
            return o;
        });
        r.on("PUT /server/v1/channel/top_duration", USER, q -> {
            JsonObject ch = adminChannel(q, q.need("channel_id"));
            ch.addProperty("top_duration", q.i("duration", 0));
            return null;
        });
        r.on("PUT /circle/v1/channel/who_can_view", USER, q -> {
            JsonObject ch = adminChannel(q, q.need("channel_id"));
            int mode = q.i("view_mode", -1);
            if (mode != 0 && mode != 1) throw new ApiError(400, "PARAM_ERROR", "参数错误 view_mode");
            ch.addProperty("view_mode", mode);
            return null;
        });
        r.on("GET /circle/v1/channel/can_view_members", USER, q -> {
            JsonObject ch = needChannel(q.db, q.need("channel_id"));
            JsonObject c = circleOfChannel(q.db, J.s(ch, "id"));
            JsonArray out = new JsonArray();
            for (JsonObject g : groups(c)) if (J.has(J.arr(ch, "identity_groups"), J.s(g, "group_id"))) out.add(group(q.db, c, g));
            return J.o("identity_groups", out, "members", J.a());
        });
        r.on("GET /circle/v1/channel/identity_groups", USER, q -> {
            JsonObject ch = needChannel(q.db, q.need("channel_id"));
            JsonObject c = circleOfChannel(q.db, J.s(ch, "id"));
            JsonArray out = new JsonArray();
            for (JsonObject g : groups(c)) {
                JsonObject o = group(q.db, c, g);
                o.addProperty("is_add", J.has(J.arr(ch, "identity_groups"), J.s(g, "group_id")));
                out.add(o);
            }
            return J.o("identity_groups", out, "self_highest_order", highestOrder(c, q.uid));
        });
        r.on("POST /circle/v1/channel/identity_groups", USER, q -> {
            JsonObject ch = adminChannel(q, q.need("channel_id"));
            JsonObject c = circleOfChannel(q.db, J.s(ch, "id"));
            for (String id : q.list("group_ids")) {
                if (Views.findIn(J.a(groups(c).toArray()), "group_id", id) == null) throw ApiError.notFound("身份组");
                if (!J.has(J.arr(ch, "identity_groups"), id)) J.arr(ch, "identity_groups").add(id);
            }
            return null;
        });
        r.on("DELETE /circle/v1/channel/identity_groups", USER, q -> {
            JsonObject ch = adminChannel(q, q.need("channel_id"));
            for (String id : q.list("group_ids")) J.remove(J.arr(ch, "identity_groups"), id);
            return null;
        });

        // robots and the shortcuts they bring to channels
        r.on("GET /circle/v1/robot/robot", USER, q -> {
            JsonObject c = Circles.need(q.db, q.need("server_id"));
            JsonArray market = new JsonArray(), mine = new JsonArray();
            for (JsonObject b : J.objs(J.arr(q.db.config(), "robots"))) {
                boolean added = J.has(J.arr(c, "robots"), J.s(b, "user_id"));
                market.add(J.o("id", J.s(b, "id"), "avatar", J.s(b, "avatar"), "name", J.s(b, "name"), "description", J.s(b, "description"),
                        "status", added ? 1 : 0, "permission", J.s(b, "permission"), "user_id", J.s(b, "user_id")));
                if (added) mine.add(serverRobot(b, null));
            }
            return J.o("robot_market", market, "server_robot", mine);
        });
        r.on("POST /circle/v1/robot/robot", USER, q -> {
            JsonObject c = Circles.need(q.db, q.need("server_id"));
            allow(q, c, MANAGE_BOTS);
            JsonObject b = Views.findIn(J.arr(q.db.config(), "robots"), "id", q.need("robot_id"));
            if (b == null) throw ApiError.notFound("机器人");
            if (J.has(J.arr(c, "robots"), J.s(b, "user_id"))) throw new ApiError(400, "ALREADY_ADDED", "机器人已添加");
            J.arr(c, "robots").add(J.s(b, "user_id"));
            return null;
        });
        r.on("DELETE /circle/v1/robot/robot", USER, q -> {
            JsonObject c = Circles.need(q.db, q.need("server_id"));
            allow(q, c, MANAGE_BOTS);
            if (!J.has(J.arr(c, "robots"), q.need("user_id"))) throw ApiError.notFound("机器人");
            J.remove(J.arr(c, "robots"), q.need("user_id"));
            return null;
        });
        r.on("GET /circle/v1/robot/permissions", USER, q -> {
            Circles.need(q.db, q.need("server_id"));
            JsonObject b = Views.findIn(J.arr(q.db.config(), "robots"), "user_id", q.need("user_id"));
            if (b == null) throw ApiError.notFound("机器人");
            return J.o("permission", J.s(b, "permission"), "robot_id", J.s(b, "id"));
        });
        // the sign-in robot's attendance: a member's first call of a day signs them in for 10 points
        r.on("GET /circle/v1/robot/clockin", USER, q -> {
            JsonObject c = Circles.need(q.db, q.need("server_id"));
            boolean hasRobot = false;
            for (JsonObject b : J.objs(J.arr(q.db.config(), "robots"))) {
                if (J.has(J.arr(c, "robots"), J.s(b, "user_id")) && Views.findIn(J.arr(b, "features"), "native_attr", "1") != null) hasRobot = true;
            }
            if (!hasRobot) throw ApiError.notFound("签到机器人");
            JsonObject rec = null;
            for (JsonObject o : q.db.all("robot_clockins")) if (J.s(o, "uid").equals(q.uid) && J.s(o, "server_id").equals(J.s(c, "id"))) rec = o;
            if (rec == null) q.db.arr("robot_clockins").add(rec = J.o("uid", q.uid, "server_id", J.s(c, "id"), "days", J.a()));
            String today = String.valueOf(java.time.LocalDate.now().toEpochDay());
            boolean first = !J.has(J.arr(rec, "days"), today);
            if (first) J.arr(rec, "days").add(today);
            int days = J.arr(rec, "days").size(), continuous = 0, ranking = 1;
            while (J.has(J.arr(rec, "days"), String.valueOf(Long.parseLong(today) - continuous))) continuous++;
            for (JsonObject o : q.db.all("robot_clockins")) if (J.s(o, "server_id").equals(J.s(c, "id")) && J.arr(o, "days").size() > days) ranking++;
            return J.o("add_score", first ? 10 : 0, "score_num", days * 10, "ranking_num", ranking, "total_clockin_day", days,
                    "continuous_clockin_day", continuous, "today_sign", first ? "签到成功" : "今日已签到", "score_shop_url", "",
                    "score_task_url", "", "msg_seq", first ? (Object) 1 : null);
        });
        r.on("GET /circle/v1/channel/shortcuts", USER, q -> {
            JsonObject ch = needChannel(q.db, q.need("channel_id"));
            JsonObject c = circleOfChannel(q.db, J.s(ch, "id"));
            JsonArray current = new JsonArray(), robots = new JsonArray();
            for (JsonObject b : J.objs(J.arr(q.db.config(), "robots"))) {
                if (!J.has(J.arr(c, "robots"), J.s(b, "user_id"))) continue;
                if (q.b("need_robot_features")) robots.add(serverRobot(b, ch));
                for (JsonObject f : J.objs(J.arr(b, "features"))) {
                    if (!J.has(J.arr(ch, "shortcuts"), J.s(f, "id"))) continue;
                    current.add(J.o("shortcut_id", J.s(f, "id"), "name", J.s(f, "name"), "type", J.i(f, "type"),
                            "native_attr", J.i(f, "native_attr"), "url", J.s(f, "url"), "is_display_manage", J.b(f, "is_display_manage"),
                            "robot", serverRobot(b, null)));
                }
            }
            return J.o("curr_shortcuts", current, "server_robots", robots);
        });
        r.on("POST /circle/v1/channel/shortcut", USER, q -> {
            JsonObject ch = adminChannel(q, q.need("channel_id"));
            JsonObject c = circleOfChannel(q.db, J.s(ch, "id"));
            String id = q.need("shortcut_id");
            boolean found = false;
            for (JsonObject b : J.objs(J.arr(q.db.config(), "robots"))) {
                if (J.has(J.arr(c, "robots"), J.s(b, "user_id")) && Views.findIn(J.arr(b, "features"), "id", id) != null) found = true;
            }
            if (!found) throw ApiError.notFound("快捷指令");
            if (!J.has(J.arr(ch, "shortcuts"), id)) J.arr(ch, "shortcuts").add(id);
            return null;
        });
        r.on("DELETE /circle/v1/channel/shortcut", USER, q -> {
            JsonObject ch = adminChannel(q, q.need("channel_id"));
            J.remove(J.arr(ch, "shortcuts"), q.need("shortcut_id"));
            return null;
        });

        // muted members
        r.on("GET /circle/v1/circle/member/ban_talking_members", USER, q -> {
            JsonObject c = Circles.need(q.db, q.need("server_id"));
            allow(q, c, MUTE);
            // the mutes the chat's ban_talking routes keep: user id to the time the mute ends
            List<String> muted = new ArrayList<>();
            JsonObject bans = J.obj(c, "ban_talking");
            if (bans != null) for (String uid : bans.keySet()) if (J.l(bans, uid) > J.now()) muted.add(uid);
            List<String> page = Req.page(muted, q.str("index"), q.i("limit", 20), uid -> uid);
            JsonArray out = new JsonArray();
            for (String uid : page) {
                JsonObject u = q.db.user(uid);
                out.add(J.o("uid", uid, "avatar", J.s(u, "avatar"), "nickname", J.s(u, "nickname"), "left_time", J.l(bans, uid) - J.now(),
                        "opt_uid", J.s(c, "owner_id"), "opt_nickname", J.s(q.db.user(J.s(c, "owner_id")), "nickname")));
            }
            return J.o("banlist", out, "next_cursor", page.size() < q.i("limit", 20) ? null : page.get(page.size() - 1));
        });
    }

    // ---- privileges ----

    /** The privilege string of uid in a circle: the owner holds all, a member the union of their groups'. */
    static String privilege(Store db, JsonObject c, String uid) {
        if (uid == null) return "";
        if (J.s(c, "owner_id").equals(uid)) return ALL;
        char[] p = null;
        for (JsonObject g : groups(c)) {
            if (J.i(g, "tab") == 1 || !J.has(J.arr(g, "members"), uid)) continue;
            String s = J.s(g, "privilege");
            if (p == null) p = "0".repeat(PRIVILEGES).toCharArray();
            for (int i = 0; i < PRIVILEGES && i < s.length(); i++) if (s.charAt(i) == '1') p[i] = '1';
        }
        return p == null ? "" : new String(p);
    }

    /** Refuses the call unless the caller holds one of the privileges in the circle. */
    static void allow(Req q, JsonObject c, int... indexes) {
        String p = privilege(q.db, c, q.uid);
        for (int i : indexes) if (i < p.length() && p.charAt(i) == '1') return;
        throw new ApiError(403, "PERMISSION_DENIED", "没有权限");
    }

    /** The order of the caller's highest group: 0 for the owner, -1 for none. */
    private static int highestOrder(JsonObject c, String uid) {
        if (uid == null) return -1;
        if (J.s(c, "owner_id").equals(uid)) return 0;
        int best = -1;
        for (JsonObject g : groups(c)) {
            if (J.i(g, "tab") != 1 && J.has(J.arr(g, "members"), uid) && (best == -1 || J.i(g, "order") < best)) best = J.i(g, "order");
        }
        return best;
    }

    /** A 25-digit string of 0 and 1 from the request. */
    private static String privilegeOf(Req q) {
        String p = q.str("privilege").isEmpty() ? BASE : q.str("privilege");
        if (!p.matches("[01]{" + PRIVILEGES + "}")) throw new ApiError(400, "PARAM_ERROR", "参数错误 privilege");
        return p;
    }

    // ---- identity groups ----

    /** The circle's groups; the owner's group (order 1) and everyone's (tab 1) are there from the start. */
    static List<JsonObject> groups(JsonObject c) {
        JsonArray gs = J.arr(c, "identity_groups");
        if (gs.size() == 0) {
            gs.add(J.o("group_id", J.s(c, "id") + "-owner", "name", "圈主", "colour", "#FFB300", "order", 1, "privilege", ALL,
                    "members", J.a(J.s(c, "owner_id")), "tab", 0, "is_default", true));
            gs.add(J.o("group_id", J.s(c, "id") + "-all", "name", "全体成员", "colour", "#999999", "order", 999, "privilege", BASE,
                    "members", J.a(), "tab", 1, "is_default", true));
        }
        return J.objs(gs);
    }

    /** IdentityGroup. */
    private static JsonObject group(Store db, JsonObject c, JsonObject g) {
        int count = J.i(g, "tab") == 1 ? Circles.members(db, c).size() : J.arr(g, "members").size();
        int channels = 0;
        for (JsonObject ch : channels(c)) if (J.has(J.arr(ch, "identity_groups"), J.s(g, "group_id"))) channels++;
        JsonObject o = J.o("group_id", J.s(g, "group_id"), "server_id", J.s(c, "id"), "name", J.s(g, "name"), "colour", J.s(g, "colour"),
                "count", count, "order", J.i(g, "order"), "privilege", J.s(g, "privilege"));
        o.addProperty("is_default", J.b(g, "is_default"));
        o.addProperty("tab", J.i(g, "tab"));
        o.addProperty("channel_num", channels);
        return o;
    }

    /** [circle, group] of a group id. */
    private static Object[] findGroup(Store db, String id) {
        for (JsonObject c : db.all("circles")) {
            for (JsonObject g : groups(c)) if (J.s(g, "group_id").equals(id)) return new Object[]{c, g};
        }
        throw ApiError.notFound("身份组");
    }

    /** [circle, group] the caller may change: one ranked below the caller's highest group. */
    private static Object[] editable(Req q, String id) {
        Object[] cg = findGroup(q.db, id);
        JsonObject c = (JsonObject) cg[0];
        allow(q, c, MANAGE_GROUPS);
        int mine = highestOrder(c, q.uid);
        if (J.i((JsonObject) cg[1], "order") == 1 || mine == -1 || mine >= J.i((JsonObject) cg[1], "order")) {
            throw new ApiError(403, "PERMISSION_DENIED", "没有权限");
        }
        return cg;
    }

    /** ServerMember of a user in a circle. */
    private static JsonObject member(Store db, JsonObject c, JsonObject u, boolean in) {
        return J.o("id", J.s(u, "id"), "uid", J.s(u, "id"), "avatar", J.s(u, "avatar"), "uname", J.s(u, "nickname"),
                "sname", J.s(u, "nickname"), "already_in", in, "is_lock", J.s(c, "owner_id").equals(J.s(u, "id")));
    }

    // ---- channels ----

    static List<JsonObject> channels(JsonObject c) {
        List<JsonObject> r = new ArrayList<>();
        for (JsonObject cat : J.objs(J.arr(c, "categories"))) r.addAll(J.objs(J.arr(cat, "channels")));
        return r;
    }

    private static JsonObject needChannel(Store db, String id) {
        JsonObject ch = Circles.channel(db, id);
        if (ch == null) throw ApiError.notFound("频道");
        return ch;
    }

    /** A channel whose settings the caller may change. */
    private static JsonObject adminChannel(Req q, String id) {
        JsonObject ch = needChannel(q.db, id);
        allow(q, circleOfChannel(q.db, id), MANAGE_CIRCLE, CHANNEL_SETTINGS, CHANNEL_SETTINGS_2);
        return ch;
    }

    private static JsonObject channel(Store db, String id) {
        return Circles.channel(db, id);
    }

    static JsonObject circleOfChannel(Store db, String channelId) {
        for (JsonObject c : db.all("circles")) for (JsonObject ch : channels(c)) if (J.s(ch, "id").equals(channelId)) return c;
        throw ApiError.notFound("频道");
    }

    private static JsonObject categoryOf(Store db, String channelId) {
        for (JsonObject c : db.all("circles")) {
            for (JsonObject cat : J.objs(J.arr(c, "categories"))) if (Views.findIn(J.arr(cat, "channels"), "id", channelId) != null) return cat;
        }
        return null;
    }

    private static JsonObject circleOfCategory(Store db, String categoryId) {
        for (JsonObject c : db.all("circles")) if (Views.findIn(J.arr(c, "categories"), "id", categoryId) != null) return c;
        return null;
    }

    /** SlowModeFrequency choices, in seconds between two messages of a member (the chat's slow_mode routes set them). */
    private static JsonArray slowModeFrequencies() {
        return J.a(J.o("frequency", 10, "text", "10秒"), J.o("frequency", 30, "text", "30秒"), J.o("frequency", 60, "text", "1分钟"),
                J.o("frequency", 300, "text", "5分钟"));
    }

    /** ServerRobot with its features (is_added for a channel's shortcuts). */
    private static JsonObject serverRobot(JsonObject b, JsonObject ch) {
        JsonArray features = new JsonArray();
        for (JsonObject f : J.objs(J.arr(b, "features"))) {
            JsonObject o = f.deepCopy();
            o.addProperty("is_added", ch != null && J.has(J.arr(ch, "shortcuts"), J.s(f, "id")));
            features.add(o);
        }
        return J.o("id", J.s(b, "id"), "avatar", J.s(b, "avatar"), "name", J.s(b, "name"), "description", J.s(b, "description"),
                "features", features, "user_id", J.s(b, "user_id"));
    }
}
