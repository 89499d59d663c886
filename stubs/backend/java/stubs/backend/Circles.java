/*
 * Backend stand-in (the app's own HTTP API server cannot be had here): game circles (servers), their
 * chat channels and categories, feed sections (circle channels), topics, joining, notify settings,
 * and the per-circle welfare: day sign-in, meeting gift, VIP centre.
 */
package stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import static stubs.backend.Router.Auth.TOKEN;
import static stubs.backend.Router.Auth.USER;

final class Circles {
    private Circles() {
    }

    static void routes(Router r) {
        r.on("GET /circle/v1/server/drawer", TOKEN, q -> serverList(q.db, q.uid));
        r.on("GET /server/v1/message/servers", TOKEN, q -> serverList(q.db, q.uid));
        r.on("GET /server/v1/channel/share", USER, q -> serverList(q.db, q.uid));
        r.on("GET /server/v1/get_batch_circle_subscribe", TOKEN, Circles::subscribeList);
        r.on("POST /server/v1/set_batch_circle_subscribe", USER, q -> {
            List<String> ids = q.list("circle_ids");
            if (ids.isEmpty()) throw new ApiError(400, "PARAM_ERROR", "请至少选择一个圈子");
            JsonArray joined = q.db.joined(q.uid);
            while (joined.size() > 0) joined.remove(0);
            for (String id : ids) {
                need(q.db, id);
                if (!J.has(joined, id)) joined.add(id);
            }
            ImAccounts.circleGroups(q.db);
            return null;
        });
        r.on("GET /server/v1/page_tab", TOKEN, q -> circleV3(q.db, need(q.db, q.need("server_id")), q.uid));
        r.on("GET /circle/v1/server/page", TOKEN, q -> circleV3(q.db, need(q.db, q.need("id")), q.uid));
        r.on("GET /server/v1/circle/circle_channels", TOKEN, q -> {
            JsonArray out = new JsonArray();
            for (JsonObject cc : J.objs(J.arr(need(q.db, q.need("server_id")), "circle_channels"))) out.add(circleChannel(cc));
            return J.o("channel_list", out);
        });
        r.on("GET /server/v1/get_user_all_circle_channels", USER, q -> {
            JsonArray list = new JsonArray();
            for (String id : J.strs(q.db.joined(q.uid))) {
                JsonObject c = q.db.find("circles", "id", id);
                if (c == null) continue;
                JsonObject o = J.o("channels", flatChannels(q.db, c, q.uid));
                o.addProperty("circcle_id", id);
                list.add(o);
            }
            return J.o("list", list);
        });
        r.on("GET /circle/v1/server/detail/page", TOKEN, q -> {
            JsonObject c = need(q.db, q.need("id"));
            return J.o("id", J.s(c, "id"), "name", J.s(c, "name"), "avatar", J.s(c, "avatar"), "overview", J.s(c, "overview"),
                    "is_owner", J.s(c, "owner_id").equals(q.uid), "sname", memberName(q.db, c, q.uid));
        });
        r.on("GET /circle/v1/server/info/page", TOKEN, q -> {
            JsonObject c = need(q.db, q.need("id"));
            return J.o("id", J.s(c, "id"), "name", J.s(c, "name"), "overview", J.s(c, "overview"), "avatar", J.s(c, "avatar"),
                    "background", J.s(c, "background"));
        });
        r.on("GET /server/v1/server/topic", TOKEN, q -> {
            JsonArray out = new JsonArray();
            for (JsonObject c : q.db.all("circles")) {
                if (q.s("server_id") != null && !q.s("server_id").isBlank() && !J.s(c, "id").equals(q.s("server_id"))) continue;
                for (JsonObject t : J.objs(J.arr(c, "topics"))) out.add(Views.topic(t, J.s(c, "id")));
            }
            return J.o("data", out);
        });
        r.on("GET /server/v1/topic/detail", TOKEN, q -> {
            String id = q.need("topic_id");
            for (JsonObject c : q.db.all("circles")) {
                JsonObject t = Views.findIn(J.arr(c, "topics"), "id", id);
                if (t == null) continue;
                t.addProperty("visit_count", J.l(t, "visit_count") + 1);
                JsonObject counted = topic(q.db, t, J.s(c, "id"));
                JsonObject o = J.o("id", id, "topic", J.s(t, "topic"), "desc", J.s(t, "desc"), "total_participate", J.l(counted, "total_participate"),
                        "total_activity", J.l(counted, "total_activity"), "tab_list", J.a(), "banners", J.a(), "topic_type", J.i(t, "topic_type"),
                        "topic_cover", J.s(t, "topic_cover"), "latest_essence_activity_update_at", 0);
                return o;
            }
            throw ApiError.notFound("话题");
        });
        r.on("GET /circle/v1/server/members", TOKEN, q -> {
            JsonObject c = need(q.db, q.need("id"));
            List<JsonObject> members = members(q.db, c);
            List<JsonObject> page = Req.page(members, q.str("cursor"), q.i("limit", 20), u -> J.s(u, "id"));
            JsonArray out = new JsonArray();
            // with a group_id, already_in tells whether the member is in that identity group
            JsonObject group = q.str("group_id").isEmpty() ? null : Views.findIn(J.a(CircleAdmin.groups(c).toArray()), "group_id", q.str("group_id"));
            for (JsonObject u : page) {
                out.add(J.o("id", J.s(u, "id"), "uid", J.s(u, "id"), "avatar", J.s(u, "avatar"), "uname", J.s(u, "nickname"),
                        "sname", memberName(q.db, c, J.s(u, "id")), "already_in", group != null && J.has(J.arr(group, "members"), J.s(u, "id")),
                        "is_lock", false));
            }
            String next = page.size() < q.i("limit", 20) || page.isEmpty() ? null : J.s(page.get(page.size() - 1), "id");
            return J.o("members", out, "next_cursor", next);
        });
        r.on("GET /circle/v1/server/invite", TOKEN, q -> {
            JsonObject c = need(q.db, q.need("id"));
            return J.o("link", J.s(q.db.config(), "share_base_url") + "/invite/" + J.s(c, "id"), "title", J.s(c, "name"),
                    "desc", J.s(c, "overview"), "avatar", J.s(c, "avatar"), "server_name", J.s(c, "name"), "mServerID", J.s(c, "id"));
        });
        r.on("POST /circle/v1/server", USER, q -> {
            String name = q.need("name");
            if (name.length() > 20) throw new ApiError(400, "PARAM_ERROR", "圈子名称最多20个字");
            String id = q.db.newId("s");
            String ch = q.db.newId("ch");
            JsonObject c = J.o("id", id, "name", name, "avatar", q.str("avatar"), "background", q.str("background"), "overview", "",
                    "owner_id", q.uid, "game_name", "", "categories",
                    J.a(J.o("id", q.db.newId("cat"), "name", "聊天", "channels", J.a(J.o("id", ch, "name", "大厅", "group_id", "@TGS#" + ch, "type", 1)))),
                    "circle_channels", J.a(J.o("circle_channel_id", q.db.newId("cc"), "name", "动态", "activity_display", 0,
                            "publish_type", 0, "circle_channel_type", 1, "is_default", 1)), "topics", J.a());
            q.db.arr("circles").add(c);
            q.db.joined(q.uid).add(id);
            ImAccounts.circleGroups(q.db);
            return J.o("id", id);
        });
        for (String f : new String[]{"name", "avatar", "overview", "background"}) {
            r.on("PUT /circle/v1/server/" + f, USER, q -> {
                JsonObject c = owned(q, q.need("id"));
                String v = f.equals("overview") ? q.str(f) : q.need(f);
                c.addProperty(f, v);
                return null;
            });
        }
        r.on("PUT /circle/v1/server/member/nickname", USER, q -> {
            JsonObject c = need(q.db, q.need("id"));
            JsonObject names = J.obj(c, "nicknames");
            if (names == null) c.add("nicknames", names = new JsonObject());
            names.addProperty(q.uid, q.str("nickname").trim());
            return null;
        });
        r.on("POST /circle/v1/category", USER, q -> {
            JsonObject c = owned(q, q.need("id"));
            String id = q.db.newId("cat");
            J.arr(c, "categories").add(J.o("id", id, "name", q.need("name"), "channels", J.a()));
            return J.o("id", id);
        });
        r.on("PUT /circle/v1/category/name", USER, q -> {
            Object[] cat = category(q, q.need("id"));
            ((JsonObject) cat[1]).addProperty("name", q.need("name"));
            return null;
        });
        r.on("DELETE /circle/v1/category", USER, q -> {
            Object[] cat = category(q, q.need("id"));
            JsonArray cats = J.arr((JsonObject) cat[0], "categories");
            cats.remove((JsonObject) cat[1]);
            return null;
        });
        r.on("POST /circle/v1/channel", USER, q -> {
            JsonObject c = owned(q, q.need("sid"));
            String name = q.need("name");
            JsonArray cats = J.arr(c, "categories");
            JsonObject cat = q.s("category_id") == null || q.s("category_id").isBlank() ? (cats.size() > 0 ? cats.get(0).getAsJsonObject() : null)
                    : Views.findIn(cats, "id", q.s("category_id"));
            if (cat == null) throw ApiError.notFound("分组");
            String id = q.db.newId("ch");
            J.arr(cat, "channels").add(J.o("id", id, "name", name, "group_id", "@TGS#" + id, "type", q.i("type", 1),
                    "url", q.str("url"), "url_type", q.i("url_type", 0), "view_mode", q.i("view_mode", 0), "identity_groups", J.el(q.list("group_ids"))));
            ImAccounts.circleGroups(q.db);
            return J.o("id", id);
        });
        r.on("GET /circle/v1/server/msg_notify/page", USER, q -> {
            JsonObject c = need(q.db, q.need("id"));
            return J.o("msg_notify", tip(J.obj(c, "msg_notify"), q.uid), "categories", categories(q.db, c, q.uid));
        });
        r.on("PUT /circle/v1/server/member/msg_notify", USER, q -> {
            JsonObject c = need(q.db, q.need("id"));
            JsonObject m = J.obj(c, "msg_notify");
            if (m == null) c.add("msg_notify", m = new JsonObject());
            m.addProperty(q.uid, q.i("msg_notify", 0));
            return null;
        });
        r.on("PUT /circle/v1/channel/msg_tip", USER, q -> {
            String id = q.need("id");
            JsonObject ch = channel(q.db, id);
            if (ch == null) throw ApiError.notFound("频道");
            JsonObject tips = J.obj(ch, "msg_tip");
            if (tips == null) ch.add("msg_tip", tips = new JsonObject());
            tips.addProperty(q.uid, q.i("msg_tip", 0));
            JsonObject o = J.o("msg_tip", q.i("msg_tip", 0), "id", id);
            o.addProperty("im_group_id", J.s(ch, "group_id"));
            return o;
        });

        // welfare of a circle
        r.on("GET /server/v1/server/cumulative_clockin", USER, q -> {
            JsonObject c = need(q.db, q.need("server_id"));
            return J.o("cumulative_clockin", clockIn(q.db, c, q.uid), "is_notice", false, "video_gift", q.db.conf("video_gift_card"));
        });
        r.on("POST /server/v1/server/cumulative_clockin", USER, Circles::signIn);
        r.on("GET /server/v1/video_gift_and_welfare", USER, q -> {
            JsonObject c = need(q.db, q.need("server_id"));
            return J.o("server_id", J.s(c, "id"), "sign_in_gift_card", signInCard(q.db, c, q.uid), "video_gift_card", q.db.conf("video_gift_card"));
        });
        // a VIP's ad-free use claims the welfare without the ad: one use spent, the card's coins credited
        r.on("POST /server/v1/ad_free", USER, q -> {
            long left = J.l(q.me(), "ad_free_count");
            if (left <= 0) throw new ApiError(429, "ADFREE_USE_UP", "开通会员后可使用免广告次数");
            q.me().addProperty("ad_free_count", left - 1);
            for (JsonObject g : J.objs(J.arr(q.db.conf("video_gift_card"), "gifts"))) q.db.addCoins(q.uid, J.l(g, "quantity"), J.s(q.db.conf("video_gift_card"), "name"));
            return J.o("module", q.i("module", 0), "ad_free_count", left - 1, "has_ad_free_limited", true, "ad_free_type", 1);
        });
        r.on("GET /circle/v1/server/gift", USER, q -> {
            JsonObject c = need(q.db, q.need("server_id"));
            JsonObject g = J.obj(c, "meeting_gift");
            if (g == null) throw ApiError.notFound("见面礼");
            JsonObject o = g.deepCopy();
            o.addProperty("status", J.has(q.db.arr("gift_received"), q.uid + ":" + J.s(c, "id")) ? 1 : 0);
            o.addProperty("game_name", J.s(c, "game_name"));
            o.add("bind_game", J.el(role(q.db, q.uid, J.s(c, "id"))));
            o.remove("coins");
            return o;
        });
        r.on("POST /circle/v1/server/gift", USER, q -> {
            JsonObject c = need(q.db, q.need("server_id"));
            JsonObject g = J.obj(c, "meeting_gift");
            if (g == null || !J.s(g, "id").equals(q.need("gift_id"))) throw ApiError.notFound("见面礼");
            String key = q.uid + ":" + J.s(c, "id");
            if (J.has(q.db.arr("gift_received"), key)) throw new ApiError(400, "ALREADY_RECEIVED", "已领取过该礼包");
            q.db.arr("gift_received").add(key);
            if (J.l(g, "coins") > 0) q.db.addCoins(q.uid, J.l(g, "coins"), "圈子见面礼");
            return null;
        });
        r.on("GET /circle/v1/game/vip", USER, q -> {
            JsonObject c = need(q.db, q.need("circle_id"));
            JsonObject vip = J.obj(c, "vip");
            if (vip == null) throw ApiError.notFound("会员中心");
            JsonObject o = vip.deepCopy();
            // a level whose gift this user has claimed reads 2 (claimed) for this user
            for (JsonObject v : J.objs(J.arr(o, "vip_level_list"))) {
                if (J.has(q.db.arr("vip_gift_received"), q.uid + ":" + J.s(v, "vip_level_id"))) v.addProperty("status", 2);
            }
            return o;
        });
        // a level reached (status 1) gives its gift once per user; one not reached is refused
        r.on("POST /circle/v1/game/vip/gift", USER, q -> {
            String level = q.need("vip_level_id");
            for (JsonObject c : q.db.all("circles")) {
                for (JsonObject v : J.objs(J.arr(J.obj(c, "vip") == null ? new JsonObject() : J.obj(c, "vip"), "vip_level_list"))) {
                    if (!J.s(v, "vip_level_id").equals(level)) continue;
                    String key = q.uid + ":" + level;
                    if (J.has(q.db.arr("vip_gift_received"), key)) throw new ApiError(400, "ALREADY_RECEIVED", "已领取过该礼包");
                    if (J.i(v, "status") != 1) throw new ApiError(400, "VIP_LEVEL_NOT_REACHED", "未达到该会员等级");
                    q.db.arr("vip_gift_received").add(key);
                    return J.o("tips", J.s(v, "name") + "礼包领取成功");
                }
            }
            throw ApiError.notFound("会员等级");
        });
    }

    static JsonObject need(Store db, String id) {
        return db.need("circles", "id", id, "圈子");
    }

    /** ServerTopicBean of a circle's topic, counted from the posts that carry it: their number and their authors'. */
    static JsonObject topic(Store db, JsonObject t, String serverId) {
        long posts = 0;
        List<String> users = new ArrayList<>();
        for (JsonObject p : db.all("posts")) {
            if (J.b(p, "deleted") || !(("," + J.s(p, "topic_ids") + ",").contains("," + J.s(t, "id") + ","))) continue;
            posts++;
            if (!users.contains(J.s(p, "user_id"))) users.add(J.s(p, "user_id"));
        }
        JsonObject o = Views.topic(t, serverId);
        o.addProperty("total_activity", posts);
        o.addProperty("total_participate", users.size());
        return o;
    }

    /** A circle's hot topics: its topics with the most posts first, then the most authors. */
    static JsonArray hotTopics(Store db, JsonObject c) {
        List<JsonObject> topics = new ArrayList<>();
        for (JsonObject t : J.objs(J.arr(c, "topics"))) topics.add(topic(db, t, J.s(c, "id")));
        topics.sort(Comparator.comparingLong((JsonObject t) -> J.l(t, "total_activity")).thenComparingLong(t -> J.l(t, "total_participate")).reversed());
        return J.a(topics.toArray());
    }

    /** A circle the caller may manage (its owner, or a group with the manage-circle privilege); others get the permission error. */
    private static JsonObject owned(Req q, String id) {
        JsonObject c = need(q.db, id);
        CircleAdmin.allow(q, c, CircleAdmin.MANAGE_CIRCLE);
        return c;
    }

    /** [circle, category] of a category id the caller owns. */
    private static Object[] category(Req q, String id) {
        for (JsonObject c : q.db.all("circles")) {
            JsonObject cat = Views.findIn(J.arr(c, "categories"), "id", id);
            if (cat != null) {
                owned(q, J.s(c, "id"));
                return new Object[]{c, cat};
            }
        }
        throw ApiError.notFound("分组");
    }

    /** A chat channel of any circle by id. */
    static JsonObject channel(Store db, String id) {
        for (JsonObject c : db.all("circles")) {
            for (JsonObject cat : J.objs(J.arr(c, "categories"))) {
                JsonObject ch = Views.findIn(J.arr(cat, "channels"), "id", id);
                if (ch != null) return ch;
            }
        }
        return null;
    }

    static List<JsonObject> members(Store db, JsonObject c) {
        List<JsonObject> r = new ArrayList<>();
        for (JsonObject u : db.all("users")) {
            if (!J.b(u, "erased") && J.has(db.joined(J.s(u, "id")), J.s(c, "id"))) r.add(u);
        }
        return r;
    }

    private static String memberName(Store db, JsonObject c, String uid) {
        String n = J.s(J.obj(c, "nicknames"), uid == null ? "" : uid);
        return n.isEmpty() && uid != null ? J.s(db.user(uid), "nickname") : n;
    }

    /** A feed section of a circle, or null. */
    static JsonObject circleChannel(Store db, String serverId, String id) {
        JsonObject c = db.find("circles", "id", serverId);
        return c == null ? null : Views.findIn(J.arr(c, "circle_channels"), "circle_channel_id", id);
    }

    /** ActivityDisplay of a section's first list page: its strategy catalogs, if it has any. */
    static JsonObject catalogDisplay(Req q) {
        JsonObject cc = circleChannel(q.db, q.str("server_id"), q.str("circle_channel_id"));
        if (cc == null || !q.str("parent_catalog_id").isEmpty() || J.arr(cc, "catalogs").size() == 0) return null;
        return J.o("carousel", J.a(), "catalogs", J.arr(cc, "catalogs").deepCopy(), "topics", J.a(), "common_question", null, "parent", null);
    }

    /** CircleChannel (a feed section). */
    static JsonObject circleChannel(JsonObject cc) {
        return J.o("circle_channel_id", J.s(cc, "circle_channel_id"), "name", J.s(cc, "name"), "overview", J.s(cc, "overview"),
                "order_val", J.i(cc, "order_val"), "release_mode", 0, "show_mode", J.i(cc, "show_mode"),
                "today_recommend", J.i(cc, "today_recommend"), "is_default", J.i(cc, "is_default"), "is_release", 1,
                "activity_display", J.i(cc, "activity_display"), "publish_type", J.i(cc, "publish_type"),
                "order_type", J.i(cc, "order_type"), "circle_channel_type", J.i(cc, "circle_channel_type"), "has_catalog", false,
                "publish_types", J.a(J.i(cc, "publish_type")), "tab_list", null, "isLocalAllChannel", false);
    }

    /** A member's msg_notify / msg_tip: as the member set it, else all messages (MsgTip.ALL). */
    private static int tip(JsonObject byUser, String uid) {
        return byUser != null && byUser.has(uid) ? J.i(byUser, uid) : 1;
    }

    /** ChannelV2 (a chat, link or circle channel), msg_tip as set by uid. */
    private static JsonObject channelV2(JsonObject ch, String uid) {
        return J.o("id", J.s(ch, "id"), "name", J.s(ch, "name"), "group_id", J.s(ch, "group_id"),
                "msg_tip", uid == null ? 0 : tip(J.obj(ch, "msg_tip"), uid), "circle_channel_id", J.s(ch, "circle_channel_id"),
                "circle_channel_activity", null, "overview", J.s(ch, "overview"), "url_type", J.i(ch, "url_type"),
                "lastMessageContent", "", "lastMsgExtra", "", "lastMessageTime", 0, "lastMsgUserName", "", "lastMsgIsSelf", false,
                "unReadNum", 0, "unReadATNum", 0, "type", J.i(ch, "type"), "view_mode", J.i(ch, "view_mode"), "chatting_count", 0,
                "url", J.s(ch, "url"), "lastMsgStatus", 0, "isTipMsg", false);
    }

    static JsonArray categories(Store db, JsonObject c, String uid) {
        JsonArray out = new JsonArray();
        for (JsonObject cat : J.objs(J.arr(c, "categories"))) {
            JsonArray chs = new JsonArray();
            for (JsonObject ch : J.objs(J.arr(cat, "channels"))) chs.add(channelV2(ch, uid));
            out.add(J.o("id", J.s(cat, "id"), "name", J.s(cat, "name"), "channels", chs, "isFold", false));
        }
        return out;
    }

    private static JsonArray flatChannels(Store db, JsonObject c, String uid) {
        JsonArray out = new JsonArray();
        for (JsonObject cat : J.objs(categories(db, c, uid))) out.addAll(cat.getAsJsonArray("channels"));
        return out;
    }

    /** ServerListBean of the circles uid has joined (none for a visitor). */
    static JsonObject serverList(Store db, String uid) {
        JsonArray servers = new JsonArray();
        if (uid != null) {
            int order = 0;
            for (String id : J.strs(db.joined(uid))) {
                JsonObject c = db.find("circles", "id", id);
                if (c == null) continue;
                JsonArray chs = new JsonArray();
                for (JsonObject ch : J.objs(flatChannels(db, c, uid))) {
                    chs.add(J.o("id", J.s(ch, "id"), "group_id", J.s(ch, "group_id"), "msg_tip", J.i(ch, "msg_tip"),
                            "localNum", 0, "localAtNum", 0, "name", J.s(ch, "name")));
                }
                servers.add(J.o("id", id, "name", J.s(c, "name"), "avatar", J.s(c, "avatar"), "order", order++, "channels", chs,
                        "localNum", 0, "localAtNum", 0, "layout_version", J.i(c, "layout_version"), "game_personal_page_url", "",
                        "game_code_name", J.s(c, "game_code_name"), "has_gift", J.obj(c, "meeting_gift") != null, "group_id", ""));
            }
        }
        JsonArray joined = uid == null ? new JsonArray() : db.joined(uid);
        return J.o("servers", servers, "common_server_id", joined.size() > 0 ? joined.get(0).getAsString() : "", "layout_version", 0);
    }

    /** SubscribeCircleBean: the joined circles (or a visitor's own list) and, if asked or for a visitor's first pick, the others. */
    private static Object subscribeList(Req q) {
        List<String> mine = q.uid != null ? J.strs(q.db.joined(q.uid)) : q.list("visitor_circle_ids");
        JsonArray sub = new JsonArray(), rec = new JsonArray();
        int k = 0;
        for (String id : mine) {
            JsonObject c = q.db.find("circles", "id", id);
            if (c != null) sub.add(subscribeInfo(c, q.uid, k++));
        }
        if (q.b("need_recommend") || q.uid == null) {
            for (JsonObject c : q.db.all("circles")) if (!mine.contains(J.s(c, "id"))) rec.add(subscribeInfo(c, q.uid, k++));
        }
        return J.o("subscribe_list", sub, "recommend_list", rec);
    }

    private static JsonObject subscribeInfo(JsonObject c, String uid, int sort) {
        return J.o("id", "sub-" + J.s(c, "id"), "circle_id", J.s(c, "id"), "sort_id", sort, "circle_name", J.s(c, "name"),
                "circle_icon", J.s(c, "avatar"), "circle_background", J.s(c, "background"), "desc", J.s(c, "overview"),
                "localSelect", false, "user_id", uid, "game_code_name", J.s(c, "game_code_name"));
    }

    /** CircleV3: the circle home as the viewer sees it. */
    static JsonObject circleV3(Store db, JsonObject c, String uid) {
        String id = J.s(c, "id");
        JsonArray flat = flatChannels(db, c, uid);
        boolean joined = uid != null && J.has(db.joined(uid), id);
        return J.o("id", id, "name", J.s(c, "name"), "server_name", J.s(c, "name"), "avatar", J.s(c, "avatar"),
                "background", J.s(c, "background"), "member_num", members(db, c).size(), "categories", categories(db, c, uid),
                "activity_circle_id", id, "activity_circle_name", J.s(c, "name"), "activity_channel_name", "",
                "ban_talking_expire_time", banExpire(c, uid), "bind_game", uid == null ? null : J.obj(J.obj(db.user(uid), "roles"), id), "game_name", J.s(c, "game_name"), "nickname", memberName(db, c, uid),
                "top", null, "top_shortcut", null, "server_id", id, "channels", flat, "all_channels", flat.deepCopy(),
                "operation_promotion", null, "floating_window", null, "game_partner_config", J.obj(c, "game_partner"), "server_function", J.arr(c, "functions").deepCopy(),
                "is_follow", joined, "banner_icons", J.arr(c, "banners").deepCopy(), "has_bind_game", Views.findIn(J.arr(db.config(), "games"), "server_id", id) != null, "feed_count", 0,
                "is_reservation", 0, "privilege", CircleAdmin.privilege(db, c, uid),
                "gold_coin_balance", uid == null ? "0" : String.valueOf(db.coins(uid)), "charm", "0",
                "chatting_count", 0, "gift_flush_time", 0, "has_open_vip_member", false, "highest_order", 0,
                "max_identity_group_sort", 0, "video_gift_card", db.conf("video_gift_card"),
                "sign_in_gift_card", uid == null ? null : signInCard(db, c, uid), "meeting_gift_card", meetingCard(db, c, uid),
                "ad_free_count", uid == null ? 0 : J.l(db.user(uid), "ad_free_count"),
                "vip_member_skip_url", J.s(db.config(), "vip_member_url") + "?circle_id=" + id);
    }

    /** When the user's mute in a circle ends (seconds), 0 when not muted. */
    static long banExpire(JsonObject c, String uid) {
        long end = uid == null ? 0 : J.l(J.obj(c, "ban_talking"), uid);
        return end <= J.now() ? 0 : end;
    }

    /** The user's bound game role in a circle, or null. */
    static JsonObject role(Store db, String uid, String circleId) {
        return uid == null ? null : J.obj(J.obj(db.user(uid), "roles"), circleId);
    }

    /** NormalWelfareCard of the meeting gift while the user has not received it. */
    private static JsonObject meetingCard(Store db, JsonObject c, String uid) {
        JsonObject g = J.obj(c, "meeting_gift");
        if (g == null || uid == null || J.has(db.arr("gift_received"), uid + ":" + J.s(c, "id"))) return null;
        return J.o("name", J.s(g, "name"), "gifts", J.arr(g, "description").deepCopy(), "remain", 1, "background", "", "display_type", 0,
                "url", "", "way", 0, "current_day", 0, "today_status", false);
    }

    /** NormalWelfareCard of the day sign-in. */
    private static JsonObject signInCard(Store db, JsonObject c, String uid) {
        JsonObject ci = clockIn(db, c, uid);
        JsonArray gifts = new JsonArray();
        for (JsonObject d : J.objs(ci.getAsJsonArray("data"))) {
            gifts.add(J.o("content", J.s(d, "name"), "icon", J.s(d, "icon"), "num_desc", J.s(d, "num_desc"),
                    "quantity", J.i(d, "value"), "day", J.i(d, "day"), "status", J.i(d, "sign_in_status")));
        }
        return J.o("name", "每日签到", "gifts", gifts, "remain", 0, "background", "", "display_type", 0, "url", "",
                "way", J.i(c, "sign_way"), "current_day", J.i(ci, "user_clockin_day"), "today_status", J.b(ci, "today_clockin_status"));
    }

    // ---- day sign-in: a seven-day cycle per user and circle (way: the circle's sign_way) ----

    private static JsonObject clockRecord(Store db, String uid, String serverId) {
        for (JsonObject o : db.all("clockins")) if (J.s(o, "uid").equals(uid) && J.s(o, "server_id").equals(serverId)) return o;
        JsonObject o = J.o("uid", uid, "server_id", serverId, "start", LocalDate.now().toEpochDay(), "signed", J.a());
        db.arr("clockins").add(o);
        return o;
    }

    /** Starts the user's cycle in a circle daysAgo days back, with nothing signed (the server's test API). */
    static void startClockIn(Store db, String uid, String serverId, int daysAgo) {
        JsonObject rec = clockRecord(db, uid, serverId);
        rec.addProperty("start", LocalDate.now().toEpochDay() - daysAgo);
        rec.add("signed", J.a());
        rec.add("makeups", J.a());
    }

    /** Today's day in the cycle (1..7); a finished cycle starts again. */
    private static int today(JsonObject rec) {
        long d = LocalDate.now().toEpochDay() - J.l(rec, "start");
        if (d >= 7) {
            rec.addProperty("start", LocalDate.now().toEpochDay() - d % 7);
            rec.add("signed", J.a());
            rec.add("makeups", J.a());
            d = d % 7;
        }
        return (int) d + 1;
    }

    /** CumulativeClockIn. */
    private static JsonObject clockIn(Store db, JsonObject c, String uid) {
        JsonObject rec = clockRecord(db, uid, J.s(c, "id"));
        int today = today(rec);
        JsonArray signed = J.arr(rec, "signed");
        JsonArray data = new JsonArray();
        for (JsonObject d : J.objs(J.arr(db.conf("day_welfare"), "days"))) {
            int day = J.i(d, "day");
            int status = J.has(signed, String.valueOf(day)) ? 2 : day == today ? 1 : day < today ? 3 : 0;
            JsonObject o = d.deepCopy();
            o.addProperty("server_id", J.s(c, "id"));
            o.addProperty("sign_in_status", status);
            data.add(o);
        }
        int shared = 0;
        for (JsonElement m : J.arr(rec, "makeups")) if (m.getAsString().endsWith(":2")) shared++;
        return J.o("way", J.i(c, "sign_way"), "data", data, "user_clockin_day", signed.size(),
                "today_clockin_status", J.has(signed, String.valueOf(today)), "is_pop_day_welfare", !J.has(signed, String.valueOf(today)),
                "role_info", role(db, uid, J.s(c, "id")), "clock_in_url", "", "display_type", 0, "card_background", "", "video_makeup_count", 1,
                "share_makeup_count", Math.max(0, J.i(c, "share_makeup_count") - shared), "popup_background", "");
    }

    /** Signs today, or with is_makeup a missed earlier day; the day's coins are credited. */
    private static Object signIn(Req q) {
        JsonObject c = need(q.db, q.need("server_id"));
        JsonObject rec = clockRecord(q.db, q.uid, J.s(c, "id"));
        int today = today(rec);
        int day = q.b("is_makeup") ? q.i("day", 0) : today;
        if (day < 1 || day > today) throw new ApiError(400, "PARAM_ERROR", "不能签到该日期");
        JsonArray signed = J.arr(rec, "signed");
        if (J.has(signed, String.valueOf(day))) throw new ApiError(400, "ALREADY_SIGNED", day == today ? "今日已签到" : "该日已签到");
        if (q.b("is_makeup")) {
            if (day == today) throw new ApiError(400, "PARAM_ERROR", "今日无需补签");
            int shared = 0;
            for (JsonElement m : J.arr(rec, "makeups")) if (m.getAsString().endsWith(":2")) shared++;
            if (q.i("type", 0) == 2 && shared >= J.i(c, "share_makeup_count")) throw new ApiError(400, "MAKEUP_USE_UP", "补签次数已用完");
            J.arr(rec, "makeups").add(day + ":" + q.i("type", 0));
        }
        signed.add(String.valueOf(day));
        for (JsonObject d : J.objs(J.arr(q.db.conf("day_welfare"), "days"))) {
            if (J.i(d, "day") == day && J.i(d, "type") == 1) q.db.addCoins(q.uid, J.l(d, "value"), "每日签到");
        }
        return null;
    }
}
