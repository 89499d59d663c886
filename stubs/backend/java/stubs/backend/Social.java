/*
 * Backend stand-in (the app's own HTTP API server cannot be had here): follows, friends and friend
 * requests, the blacklist, user pages and cards, user search and recommendations, private-chat
 * settings.
 */
package stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

import static stubs.backend.Router.Auth.TOKEN;
import static stubs.backend.Router.Auth.USER;

/**
 * Works out follows, fans, friends and the blacklist on each call by scanning the Store's JSON
 * arrays, so lists reflect writes at once. Blocking a user also removes the follows in both
 * directions. Fields with no data here are fixed: nobody is online, game, VIP and robot fields are
 * blank, zero or empty, and every mentor card has level 1.
 */
final class Social {
    private Social() {
    }

    /** FriendshipType: 1 the users I follow, 2 my fans, 3 mutual. */
    private static final int FOLLOWS = 1, FANS = 2, MUTUAL = 3;

    static void routes(Router r) {
        r.on("POST /user/v1/follow", USER, q -> {
            JsonObject u = other(q, q.need("uid"));
            if (q.db.blocked(J.s(u, "id"), q.uid)) throw new ApiError(400, "IN_BLACKLIST", "对方已将你拉黑");
            if (!q.db.follows(q.uid, J.s(u, "id"))) {
                q.db.arr("follows").add(J.o("from", q.uid, "to", J.s(u, "id"), "created_at", J.now(), "way", q.i("way", 0)));
            }
            return null;
        });
        r.on("DELETE /user/v1/follow", USER, q -> {
            unfollow(q.db, q.uid, other(q, q.need("uid")));
            return null;
        });
        r.on("GET /user/v1/follows", USER, q -> {
            List<JsonObject> users = relation(q.db, q.uid, q.i("mark", FOLLOWS));
            List<JsonObject> page = Req.page(users, q.str("cursor"), q.i("limit", 20), u -> J.s(u, "id"));
            JsonArray out = new JsonArray();
            for (JsonObject u : page) out.add(followItem(q.db, u, q.uid));
            String next = page.isEmpty() || q.i("limit", 20) <= 0 || page.size() < q.i("limit", 20) ? null : J.s(page.get(page.size() - 1), "id");
            return J.o("follows", out, "next_cursor", next);
        });
        r.on("GET /user/v1/follow_relation", TOKEN, q -> {
            String whose = q.str("user_id").isEmpty() ? q.uid : q.str("user_id");
            if (whose == null) throw new ApiError(Router.TOKEN_INVALID, "TOKEN_INVALID", "登录已失效，请重新登录");
            q.db.needUser(whose);
            String kw = q.str("q").toLowerCase(Locale.ROOT);
            List<JsonObject> users = new ArrayList<>();
            for (JsonObject u : relation(q.db, whose, q.i("follow_type", FOLLOWS))) {
                if (J.s(u, "nickname").toLowerCase(Locale.ROOT).contains(kw)) users.add(u);
            }
            JsonArray out = new JsonArray();
            for (JsonObject u : Req.pageNo(users, q.i("page", 1), q.i("page_size", 20))) out.add(followItem(q.db, u, q.uid));
            return J.o("follow", out.size() == 0 ? null : out);
        });
        r.on("GET /user/v1/follow_records", USER, q -> {
            List<JsonObject> fans = new ArrayList<>();
            for (JsonObject f : q.db.all("follows")) if (J.s(f, "to").equals(q.uid)) fans.add(f);
            fans.sort(Comparator.comparingLong((JsonObject f) -> J.l(f, "created_at")).reversed());
            List<JsonObject> page = Req.page(fans, q.str("cursor"), q.i("limit", 20), f -> J.s(f, "from"));
            JsonArray out = new JsonArray();
            for (JsonObject f : page) {
                JsonObject u = q.db.user(J.s(f, "from"));
                if (u == null) continue;
                out.add(J.o("id", J.s(f, "from"), "user", Views.userV1(q.db, u, q.uid), "status", q.db.followType(q.uid, J.s(u, "id")),
                        "created_at", J.l(f, "created_at")));
            }
            return J.o("records", out, "next_cursor", page.size() < q.i("limit", 20) || page.isEmpty() ? null : J.s(page.get(page.size() - 1), "from"));
        });
        r.on("GET /user/v1/friend_list", USER, q -> {
            List<JsonObject> friends = new ArrayList<>();
            for (JsonObject u : q.db.all("users")) if (!J.b(u, "erased") && q.db.friends(q.uid, J.s(u, "id"))) friends.add(u);
            List<JsonObject> page = Req.page(friends, q.str("cursor"), q.i("limit", 20), u -> J.s(u, "id"));
            JsonArray out = new JsonArray();
            for (JsonObject u : page) out.add(Views.user(u));
            return J.o("users", out, "count", friends.size(), "online_count", 0,
                    "next_cursor", page.size() < q.i("limit", 20) || page.isEmpty() ? "" : J.s(page.get(page.size() - 1), "id"));
        });
        r.on("POST /server/v1/friend/hello", USER, q -> {
            JsonObject u = other(q, q.need("user_id"));
            String to = J.s(u, "id");
            if (q.db.friends(q.uid, to)) throw new ApiError(400, "ALREADY_FRIEND", "你们已经是好友了");
            if (q.db.blocked(to, q.uid)) throw new ApiError(400, "IN_BLACKLIST", "对方已将你拉黑");
            for (JsonObject a : q.db.all("friend_applies")) {
                if (J.s(a, "from").equals(q.uid) && J.s(a, "to").equals(to) && J.i(a, "status") == 0) return null;
            }
            q.db.arr("friend_applies").add(J.o("id", q.db.newId("fa"), "from", q.uid, "to", to, "status", 0, "created_at", J.now(),
                    "relation_type", q.i("relation_type", 0)));
            return null;
        });
        r.on("GET /user/v1/friend_apply/page", USER, q -> {
            List<JsonObject> mine = new ArrayList<>();
            for (JsonObject a : q.db.all("friend_applies")) if (J.s(a, "to").equals(q.uid)) mine.add(a);
            mine.sort(Comparator.comparingLong((JsonObject a) -> J.l(a, "created_at")).reversed());
            int limit = q.i("limit", 20);
            List<JsonObject> page = Req.page(mine, q.str("cursor"), limit, a -> J.s(a, "id"));
            JsonArray out = new JsonArray();
            for (JsonObject a : page) {
                JsonObject u = q.db.user(J.s(a, "from"));
                out.add(J.o("id", J.s(a, "id"), "nickname", J.s(u, "nickname"), "avatar", J.s(u, "avatar"), "uid", J.s(a, "from"),
                        "status", J.i(a, "status"), "created_at", J.l(a, "created_at")));
            }
            boolean more = !page.isEmpty() && mine.indexOf(page.get(page.size() - 1)) < mine.size() - 1;
            return J.o("list", out, "has_more", more, "next_cursor", more ? J.s(page.get(page.size() - 1), "id") : "");
        });
        r.on("PUT /user/v1/friend_apply", USER, q -> {
            JsonObject a = q.db.need("friend_applies", "id", q.need("id"), "好友申请");
            if (!J.s(a, "to").equals(q.uid)) throw ApiError.notFound("好友申请");
            if (J.i(a, "status") != 0) throw new ApiError(400, "ALREADY_HANDLED", "该申请已处理");
            boolean pass = q.b("is_pass");
            a.addProperty("status", pass ? 1 : 2);
            if (pass && !q.db.friends(q.uid, J.s(a, "from"))) q.db.arr("friends").add(J.a(J.s(a, "from"), q.uid));
            return null;
        });
        r.on("GET /user/v1/relation", USER, q -> {
            JsonObject u = q.db.needUser(q.need("uid"));
            String other = J.s(u, "id");
            boolean waiting = false;
            for (JsonObject a : q.db.all("friend_applies")) {
                if (J.s(a, "from").equals(q.uid) && J.s(a, "to").equals(other) && J.i(a, "status") == 0) waiting = true;
            }
            return J.o("is_friend", q.db.friends(q.uid, other), "in_black_list", q.db.blocked(q.uid, other),
                    "is_await_friend_apply_confirm", waiting, "is_online", false, "my_game_avatar", "", "thy_game_avatar", "",
                    "we_can_icon", "", "thy_game_nickname", "", "we_can", "", "game_server_name", "", "self_game_server_name", "",
                    "thy_nickname_color", "", "thy_nickname_style", 0, "vip_member_level_icon", "", "chat_guidance", J.a(),
                    "mentor_relation", J.o("mentor_tags", mentorTags(q, 1), "disciple_tags", mentorTags(q, 2), "is_show", true));
        });
        r.on("POST /user/v1/black_list", USER, q -> {
            JsonObject u = other(q, q.need("uid"));
            String id = J.s(u, "id");
            if (!q.db.blocked(q.uid, id)) {
                q.db.arr("blacklist").add(J.o("id", q.db.newId("bl"), "owner", q.uid, "uid", id, "created_at", J.now()));
            }
            unfollow(q.db, q.uid, u);
            unfollow(q.db, id, q.db.user(q.uid));
            return null;
        });
        r.on("DELETE /user/v1/black_list", USER, q -> {
            String id = q.need("uid");
            JsonArray list = q.db.arr("blacklist");
            for (int k = list.size() - 1; k >= 0; k--) {
                JsonObject b = list.get(k).getAsJsonObject();
                if (J.s(b, "owner").equals(q.uid) && J.s(b, "uid").equals(id)) list.remove(k);
            }
            return null;
        });
        r.on("GET /user/v1/black_list/page", USER, q -> {
            List<JsonObject> mine = new ArrayList<>();
            for (JsonObject b : q.db.all("blacklist")) if (J.s(b, "owner").equals(q.uid)) mine.add(b);
            int limit = q.i("limit", 20);
            // the app asks for the first page with cursor "0" and stops at a null next_cursor
            String cursor = "0".equals(q.str("cursor")) ? "" : q.str("cursor");
            List<JsonObject> page = Req.page(mine, cursor, limit, b -> J.s(b, "id"));
            JsonArray out = new JsonArray();
            for (JsonObject b : page) {
                JsonObject u = q.db.user(J.s(b, "uid"));
                out.add(J.o("id", J.s(b, "id"), "user", u == null ? null : Views.userV1(q.db, u, q.uid),
                        "created_at", String.valueOf(J.l(b, "created_at")), "hasBlack", true));
            }
            boolean more = !page.isEmpty() && mine.indexOf(page.get(page.size() - 1)) < mine.size() - 1;
            return J.o("list", out, "next_cursor", more ? J.s(page.get(page.size() - 1), "id") : null, "has_more", more);
        });
        r.on("GET /user/v1/page", TOKEN, Social::userPage);
        r.on("GET /circle/v1/personal/info", TOKEN, Social::personalInfo);
        r.on("GET /user/v1/recommends", USER, q -> {
            JsonArray out = new JsonArray();
            for (JsonObject u : q.db.all("users")) {
                String id = J.s(u, "id");
                if (id.equals(q.uid) || J.b(u, "erased") || !J.b(u, "registered") || q.db.follows(q.uid, id) || q.db.blocked(q.uid, id)) continue;
                out.add(J.o("id", id, "nickname", J.s(u, "nickname"), "avatar", J.s(u, "avatar"), "gender", J.i(u, "gender"),
                        "is_follow", false, "status", 0, "idea", J.s(u, "signature"), "city", J.s(u, "location"), "type", 0));
            }
            return J.o("recommends", out);
        });
        r.on("POST /server/v1/friend/find", USER, q -> {
            JsonArray out = new JsonArray();
            for (JsonObject u : q.db.all("users")) {
                String id = J.s(u, "id");
                if (id.equals(q.uid) || J.b(u, "erased") || !J.b(u, "registered") || q.db.friends(q.uid, id) || q.db.blocked(q.uid, id)) continue;
                out.add(J.o("relation_type", 0, "nickname", J.s(u, "nickname"), "avatar", J.s(u, "avatar"), "user_id", id,
                        "gender", J.i(u, "gender"), "game_avatar", "", "thy_role_name", "", "game_server_id", 0, "game_name_icon", "",
                        "game_type", 0, "game_name", "", "game_server_name", "", "game_zone", "", "self_role_id", "", "thy_role_id", ""));
            }
            return J.o("new_friend", out, "dream_land_image", "", "task_url", "", "score_shop_url", "");
        });
        r.on("GET /user/v1/search", TOKEN, q -> {
            String kw = q.need("keyword").toLowerCase(Locale.ROOT);
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject u : q.db.all("users")) {
                if (!J.b(u, "erased") && J.b(u, "registered")
                        && (J.s(u, "nickname").toLowerCase(Locale.ROOT).contains(kw) || J.s(u, "id").equals(kw))) found.add(u);
            }
            JsonArray out = new JsonArray();
            for (JsonObject u : Req.pageNo(found, q.i("page", 1), q.i("page_size", 20))) {
                out.add(J.o("id", J.s(u, "id"), "nickname", J.s(u, "nickname"), "avatar", J.s(u, "avatar"), "gender", J.i(u, "gender"),
                        "mark", 0, "follow_type", q.db.followType(q.uid, J.s(u, "id")), "signature", J.s(u, "signature")));
            }
            // past the last match users is null: the search page ends its paging there
            return J.o("users", out.size() == 0 ? null : out);
        });
        r.on("GET /server/v1/private_chat/settings", USER, q -> {
            JsonObject u = q.db.needUser(q.need("target_user_id"));
            JsonObject s = chatSetting(q.db, q.uid, J.s(u, "id"));
            return J.o("target_user", J.o("user_id", J.s(u, "id"), "nickname", J.s(u, "nickname"), "avatar", J.s(u, "avatar"),
                    "ip_location", J.s(u, "location"), "gender", J.i(u, "gender")), "spark_relation", null,
                    "chat_pinned", J.b(s, "pinned"), "show_pet", J.b(s, "show_pet"));
        });
        r.on("PUT /server/v1/private_chat/settings", USER, q -> {
            JsonObject u = q.db.needUser(q.need("target_user_id"));
            chatSetting(q.db, q.uid, J.s(u, "id")).addProperty("show_pet", q.b("show_pet"));
            return J.o("show_pet", q.b("show_pet"));
        });
        r.on("POST /server/v1/user/session", USER, q -> {
            JsonArray top = J.arr(q.me(), "top_sessions");
            J.remove(top, q.need("session_id"));
            if (q.b("is_top")) top.add(q.need("session_id"));
            return null;
        });
        r.on("GET /server/v1/share/friend_group", USER, q -> {
            JsonArray out = new JsonArray();
            for (JsonObject u : q.db.all("users")) {
                if (J.b(u, "erased") || !q.db.friends(q.uid, J.s(u, "id")) && q.db.followType(q.uid, J.s(u, "id")) != MUTUAL) continue;
                out.add(J.o("type", 1, "user_id", J.s(u, "id"), "nickname", J.s(u, "nickname"), "user_avatar", J.s(u, "avatar")));
            }
            for (JsonObject g : q.db.all("groups")) {
                if (J.b(g, "deleted") || !J.has(J.arr(g, "members"), q.uid)) continue;
                out.add(J.o("type", 2, "small_group_id", J.s(g, "id"), "small_group_name", J.s(g, "name"),
                        "small_group_im_id", J.s(g, "im_group_id"), "small_group_avatar", J.s(g, "avatar")));
            }
            return J.o("contact", out);
        });
    }

    /** Another existing user (not oneself). */
    private static JsonObject other(Req q, String id) {
        if (id.equals(q.uid)) throw new ApiError(400, "PARAM_ERROR", "不能对自己进行该操作");
        return q.db.needUser(id);
    }

    private static void unfollow(Store db, String from, JsonObject to) {
        if (to == null) return;
        JsonArray f = db.arr("follows");
        for (int k = f.size() - 1; k >= 0; k--) {
            JsonObject o = f.get(k).getAsJsonObject();
            if (J.s(o, "from").equals(from) && J.s(o, "to").equals(J.s(to, "id"))) f.remove(k);
        }
    }

    /** Users in a follow relation with whose: FOLLOWS, FANS or MUTUAL. */
    private static List<JsonObject> relation(Store db, String whose, int type) {
        List<JsonObject> r = new ArrayList<>();
        for (JsonObject u : db.all("users")) {
            String id = J.s(u, "id");
            if (J.b(u, "erased") || id.equals(whose)) continue;
            int t = db.followType(whose, id);
            if (type == MUTUAL ? t == 3 : type == FANS ? t >= 2 : t == 1 || t == 3) r.add(u);
        }
        return r;
    }

    /** FollowItem, follow_type as seen by viewer. */
    private static JsonObject followItem(Store db, JsonObject u, String viewer) {
        int t = db.followType(viewer, J.s(u, "id"));
        return J.o("id", J.s(u, "id"), "user", Views.userV1(db, u, viewer), "created_at", 0, "follow_type", t,
                "is_mutually_followed", t == 3, "is_ai_gamepartner", false);
    }

    /**
     * MentorRelationTag list of the declaration as a mentor (type 1) or a disciple (type 2): the seed's
     * mentor tags, those the user chose in the last such request marked isSelected.
     */
    private static JsonArray mentorTags(Req q, int type) {
        JsonArray chosen = J.a();
        for (JsonObject m : q.db.all("mentor_requests")) if (J.s(m, "from").equals(q.uid) && J.i(m, "type") == type) chosen = J.arr(m, "tag_ids");
        JsonArray out = new JsonArray();
        for (JsonObject t : J.objs(J.arr(q.db.config(), "mentor_tags"))) {
            out.add(J.o("id", J.s(t, "id"), "name", J.s(t, "name"), "isSelected", J.has(chosen, J.s(t, "id"))));
        }
        return out;
    }

    private static JsonObject chatSetting(Store db, String uid, String target) {
        for (JsonObject s : db.all("chat_settings")) if (J.s(s, "uid").equals(uid) && J.s(s, "target").equals(target)) return s;
        JsonObject s = J.o("uid", uid, "target", target, "show_pet", false, "pinned", false);
        db.arr("chat_settings").add(s);
        return s;
    }

    /** UserPageBean. */
    private static Object userPage(Req q) {
        JsonObject u = q.db.needUser(q.need("user_id"));
        String id = J.s(u, "id");
        JsonArray acts = new JsonArray(), servers = new JsonArray(), badges = new JsonArray();
        int count = 0;
        for (JsonObject p : Views.newestFirst(q.db.all("posts"))) {
            if (!J.s(p, "user_id").equals(id) || !Views.visible(p, q.uid)) continue;
            count++;
            if (acts.size() < 3) acts.add(Views.activityV1(q.db, p, q.uid));
        }
        for (JsonElement c : q.db.joined(id)) {
            JsonObject circle = q.db.find("circles", "id", c.getAsString());
            if (circle != null) servers.add(Views.circleV4(circle));
        }
        for (String b : J.strs(J.arr(u, "worn_badges"))) {
            JsonObject badge = q.db.find("badges", "id", b);
            badges.add(J.o("prop_id", b, "icon", J.s(badge, "icon"), "description", J.s(badge, "description"), "name", J.s(badge, "name")));
        }
        JsonArray gameCards = new JsonArray();
        JsonObject roles = J.obj(u, "roles");
        if (roles != null) {
            for (String sid : roles.keySet()) {
                JsonObject c = q.db.find("circles", "id", sid);
                if (c != null) gameCards.add(Misc.gameCard(c, roles.getAsJsonObject(sid)));
            }
        }
        JsonObject o = J.o("background", J.s(u, "background"), "user", Views.user(u), "charm_icon", "", "charm_value", String.valueOf(J.l(u, "charm")),
                "location", J.s(u, "location"), "activities", acts, "servers", servers, "protectors", J.a(),
                "activity_number", String.valueOf(count), "is_self", id.equals(q.uid), "charm_url", "",
                "is_follow", q.db.follows(q.uid, id), "in_blacklist", q.uid != null && q.db.blocked(q.uid, id), "badges", badges,
                "avatar_frame_icon", "", "game_cards", gameCards, "self_is_platform_admin", false, "is_ban", false);
        o.addProperty("fans_count", relation(q.db, id, FANS).size());
        o.addProperty("follow_count", relation(q.db, id, FOLLOWS).size());
        // mentor and disciple relations of the user: the mentor on the left, the disciple on the right
        JsonArray cards = new JsonArray();
        for (JsonObject m : q.db.all("mentors")) {
            if (!J.s(m, "mentor").equals(id) && !J.s(m, "disciple").equals(id)) continue;
            JsonObject left = q.db.user(J.s(m, "mentor")), right = q.db.user(J.s(m, "disciple"));
            long days = (J.now() - J.l(m, "created_at")) / 86400 + 1;
            JsonObject card = J.o("background", "", "user_left", left == null ? null : Views.user(left),
                    "user_right", right == null ? null : Views.user(right), "date_str", "", "days", days, "level", 1, "relation", 1);
            card.addProperty("title", "师徒");
            cards.add(card);
        }
        o.add("relation_cards", cards);
        return o;
    }

    /** PersonalInfoBean: a user's card inside a circle. */
    private static Object personalInfo(Req q) {
        JsonObject u = q.db.needUser(q.need("uid"));
        String cid = q.str("cid");
        JsonObject circle = cid.isEmpty() ? null : q.db.find("circles", "id", cid);
        String id = J.s(u, "id");
        String cname = J.s(J.obj(circle, "nicknames"), id);
        String mine = q.uid == null ? "" : J.s(J.obj(circle, "nicknames"), q.uid);
        JsonObject o = J.o("nickname", J.s(u, "nickname"), "current_circle", circle == null ? null : Views.circleV4(circle),
                "cname", cname, "signature", J.s(u, "signature"), "gender", J.i(u, "gender"), "avatar", J.s(u, "avatar"),
                "is_follow", q.db.follows(q.uid, id), "has_admin_mgr", circle != null && J.s(circle, "owner_id").equals(q.uid),
                "is_in_self_blacklist", q.uid != null && q.db.blocked(q.uid, id), "is_ban_talking", circle != null && Circles.banExpire(circle, id) > 0, "identity_groups", J.a(),
                "self_privilege", circle == null ? "" : CircleAdmin.privilege(q.db, circle, q.uid),
                "is_robot", false, "robot_description", "", "charm_value", J.l(u, "charm"), "charm_icon", "", "robot_add_status", 0,
                "robot_features", J.a(), "my_cname", mine, "official_flag", J.i(u, "official_flag"),
                "self_is_admin", false, "self_is_owner", circle != null && J.s(circle, "owner_id").equals(q.uid), "avatar_frame_icon", "");
        return o;
    }
}
