/*
 * Backend stand-in (the app's own HTTP API server cannot be had here): app configuration (screen-on
 * ads, upgrade check, IM configs, official flags, preload images), reports and feedback, upload keys,
 * games and bound roles, badges, mentors, notify settings, invite links, the discover square, red
 * dots, wiki entries and the mini-games played in a chat.
 */
package stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import static stubs.backend.Router.Auth.PUBLIC;
import static stubs.backend.Router.Auth.TOKEN;
import static stubs.backend.Router.Auth.USER;

final class Misc {
    private Misc() {
    }

    static void routes(Router r) {
        r.on("GET /circle/v1/ad/user", PUBLIC, q -> q.db.conf("screen_on_ads"));
        r.on("POST /user/v1/upgrade_check", PUBLIC, q -> {
            JsonObject up = q.db.conf("upgrade");
            String v = q.need("version");
            int status = older(v, J.s(up, "force_below")) ? 2 : older(v, J.s(up, "version")) ? 1 : 0;
            return J.o("status", status, "url", J.s(up, "url"), "title", J.s(up, "title"), "desc", J.s(up, "desc"),
                    "version", J.s(up, "version"), "prompt_type", J.i(up, "prompt_type"));
        });
        r.on("GET /circle/v1/server/preload/images", PUBLIC, q -> J.o("urls", J.arr(q.db.config(), "preload_images").deepCopy()));
        r.on("GET /server/v1/get_volcanic_cloud_sdk_status", PUBLIC, q -> q.db.conf("volcengine"));
        r.on("POST /server/v1/im/configs", TOKEN, q -> {
            JsonObject all = q.db.conf("im_configs");
            String[] keys = {"", "non_strangers", "discovery_game_private_chat", "discovery_game_large_group", "discovery_game_small_group"};
            JsonObject o = new JsonObject();
            for (String t : q.list("type")) {
                int k = t.matches("[1-4]") ? Integer.parseInt(t) : 0;
                if (k > 0 && all.has(keys[k])) o.add(keys[k], all.get(keys[k]).deepCopy());
                // a chat's play-together games name the discover page's plays by id
                if (k > 1 && all.has(keys[k])) {
                    JsonArray games = new JsonArray();
                    for (String id : J.strs(J.arr(J.obj(all, keys[k]), "games"))) {
                        JsonObject p = Views.findIn(J.arr(q.db.config(), "plays"), "id", id);
                        if (p != null) games.add(p.deepCopy());
                    }
                    o.getAsJsonObject(keys[k]).add("games", games);
                }
            }
            return o;
        });
        r.on("GET /server/v1/get_official_flag_info", TOKEN, q -> {
            JsonObject flags = new JsonObject();
            JsonObject icons = q.db.conf("official_flags");
            for (JsonObject u : q.db.all("users")) {
                String f = String.valueOf(J.i(u, "official_flag"));
                if (J.i(u, "official_flag") > 0 && icons.has(f)) flags.add(f, icons.get(f).deepCopy());
            }
            return J.o("OfficialFlagInfo", flags, "change_tag", String.valueOf(flags.toString().hashCode()), "vip_level", new JsonObject(),
                    "vip_url", "", "bubble", null);
        });
        // the AI game partners of the circles the user joined (GamePartnerStatus)
        r.on("GET /server/v1/game_partner_status", USER, q -> {
            JsonArray list = new JsonArray();
            for (String id : J.strs(q.db.joined(q.uid))) {
                JsonObject p = J.obj(q.db.find("circles", "id", id), "game_partner");
                if (p != null) list.add(J.o("system_bot_status", J.i(p, "system_bot_status"), "float_avatar", J.s(p, "float_avatar"),
                        "name", J.s(p, "name"), "bot_im_id", J.s(p, "bot_im_id")));
            }
            return J.o("list", list);
        });
        r.on("GET /server/v1/square", TOKEN, q -> {
            JsonObject o = q.db.conf("discover_operate").deepCopy();
            // a user who took the persona test (a web page) has its result
            if (q.uid != null && !J.s(q.me(), "persona").isEmpty()) o.addProperty("persona", J.s(q.me(), "persona"));
            return o;
        });
        r.on("GET /server/v1/discovery_page/play", TOKEN, q -> {
            List<JsonObject> plays = J.objs(J.arr(q.db.config(), "plays"));
            List<JsonObject> page = Req.page(plays, q.str("cursor"), q.i("limit", 20), p -> J.s(p, "id"));
            JsonObject o = J.o("plays", page, "banners", J.a());
            o.addProperty("next_cursor", page.size() < q.i("limit", 20) || page.isEmpty() ? "" : J.s(page.get(page.size() - 1), "id"));
            return o;
        });
        // red dots (TrackPointBean): the user's "red_dots" of each type asked for, in the circle asked for or platform-wide
        r.on("GET /circle/v1/track_point", TOKEN, q -> {
            JsonArray out = new JsonArray();
            for (String t : q.str("types").split(",")) {
                if (!t.trim().matches("\\d+")) continue;
                List<JsonObject> dots = redDots(q, t.trim(), "", q.str("server_id"));
                out.add(J.o("type", Integer.parseInt(t.trim()), "exist", dots.size(), "red_dot_id", dots.isEmpty() ? "" : J.s(dots.get(0), "red_dot_id"), "payload", null));
            }
            return J.o("exists", out);
        });
        r.on("POST /circle/official/notification/click", USER, q -> {
            JsonArray clicked = J.arr(q.me(), "clicked_notifications");
            if (!J.has(clicked, q.need("notification_id"))) clicked.add(q.need("notification_id"));
            return null;
        });
        r.on("POST /server/v1/confirm_share", USER, q -> {
            q.db.arr("shares").add(J.o("uid", q.uid, "activity_id", q.str("activity_id"), "server_id", q.str("server_id"),
                    "share_type", q.i("share_type", 0), "created_at", J.now()));
            return null;
        });
        r.on("GET /server/v1/general/share_url", TOKEN, q -> {
            JsonObject c = Circles.need(q.db, q.need("server_id"));
            return J.o("title", J.s(c, "name"), "content", J.s(c, "overview"), "external_content", J.s(c, "overview"), "icon", J.s(c, "avatar"),
                    "share_url", J.s(q.db.config(), "share_base_url") + "/invite/" + J.s(c, "id"),
                    // the share targets (SharePlatformType): contacts, circle channels and outside apps
                    "scopes", J.a(1, 2, 3));
        });
        r.on("GET /server/v1/channel/catalog", TOKEN, q -> {
            JsonObject cc = Views.findIn(J.arr(Circles.need(q.db, q.need("server_id")), "circle_channels"), "circle_channel_id", q.str("channel_id"));
            JsonObject parent = cc == null ? null : Views.findIn(J.arr(cc, "catalogs"), "catalog_id", q.str("parent_id"));
            if (parent == null) throw ApiError.notFound("分类");
            return J.o("carousel", J.a(), "catalogs", J.arr(parent, "children").deepCopy(), "topics", J.a(), "common_question", null, "parent", parent);
        });
        // a circle's wiki entries (WikiItem) whose title, sub-title or block holds the keyword
        r.on("GET /server/v1/wiki/items", TOKEN, q -> {
            List<JsonObject> items = new ArrayList<>();
            for (JsonObject w : J.objs(J.arr(Circles.need(q.db, q.need("server_id")), "wiki"))) {
                if ((J.s(w, "title") + J.s(w, "sub_title") + J.s(w, "block_name")).contains(q.str("keyword"))) items.add(w);
            }
            List<JsonObject> page = Req.page(items, q.str("cursor"), q.i("limit", 20), w -> J.s(w, "title"));
            return J.o("items", page, "next_cursor", page.size() < q.i("limit", 20) || page.isEmpty() ? "" : J.s(page.get(page.size() - 1), "title"));
        });
        // the user has seen a red dot: it no longer counts
        r.on("PUT /circle/v1/red_dot", TOKEN, q -> {
            for (JsonObject d : redDots(q, q.str("biz_type"), q.str("red_dot_id"), q.str("server_id"))) q.db.arr("red_dots").remove(d);
            return null;
        });
        r.on("POST /server/v1/confirm_click", USER, q -> {
            JsonObject clicks = J.obj(q.me(), "clicks");
            if (clicks == null) q.me().add("clicks", clicks = new JsonObject());
            clicks.addProperty(String.valueOf(q.i("click_type", 0)), J.l(clicks, String.valueOf(q.i("click_type", 0))) + 1);
            return null;
        });

        // reports and feedback
        r.on("GET /user/v1/report/type", TOKEN, q -> J.o("list", J.arr(q.db.config(), "report_types").deepCopy()));
        r.on("POST /user/v1/report", USER, q -> {
            int type = q.i("type_id", 0);
            if (Views.findIn(J.arr(q.db.config(), "report_types"), "type_id", String.valueOf(type)) == null) {
                throw new ApiError(400, "PARAM_ERROR", "请选择举报类型");
            }
            q.db.arr("reports").add(J.o("uid", q.uid, "object_id", q.need("object_id"), "object_type", q.need("object_type"),
                    "type_id", type, "reason", q.str("reason"), "images", J.el(q.list("images")), "server_id", q.str("server_id"),
                    "created_at", J.now()));
            return null;
        });
        r.on("GET /user/v1/feedback_config", TOKEN, q -> q.db.conf("feedback"));
        r.on("POST /user/v1/app_feedback", USER, q -> {
            String content = q.str("content").trim();
            if (content.isEmpty()) throw new ApiError(400, "CONTENT_EMPTY", "请填写反馈内容");
            q.db.arr("feedbacks").add(J.o("uid", q.uid, "content", content, "contact", q.str("contact"), "pictures", J.el(q.list("pictures")),
                    "video", q.str("video"), "created_at", J.now()));
            return null;
        });

        // temporary keys for uploads (COS) and speech recognition; the stand-ins accept them
        r.on("POST /user/v2/cos/tmp_secret_key", USER, q -> {
            long now = J.now();
            return J.o("tmp_secret_id", "tmp-" + q.db.digits(8), "tmp_secret_key", q.db.digits(16), "session_token", q.db.newToken(q.uid),
                    "expired_time", now + 1800, "start_time", now);
        });
        r.on("GET /user/v1/sts/tmp_secret_key", USER, q -> J.o("app_id", "", "tmp_secret_id", "tmp-" + q.db.digits(8),
                "tmp_secret_key", q.db.digits(16), "token", q.db.newToken(q.uid), "expiration", "", "expired_time", J.now() + 1800));

        // games and bound roles
        r.on("GET /server/v1/game/game_list", TOKEN, q -> J.o("game_list", J.arr(q.db.config(), "games").deepCopy()));
        r.on("GET /server/v2/game/bind_ways", TOKEN, q -> {
            JsonObject c = Circles.need(q.db, q.need("server_id"));
            return J.o("ways", J.arr(q.db.config(), "bind_ways").deepCopy(), "server", J.o("id", J.s(c, "id"), "name", J.s(c, "name"),
                    "overview", J.s(c, "overview"), "avatar", J.s(c, "avatar"), "background", J.s(c, "background")));
        });
        // the roles the game's own accounts hold under the user's phone (seed "game_roles")
        r.on("GET /circle/v1/server/platform_list", USER, q -> {
            JsonObject c = Circles.need(q.db, q.need("server_id"));
            JsonArray roles = new JsonArray();
            for (JsonObject g : gameRoles(q, J.s(c, "id"))) roles.add(g.deepCopy());
            JsonObject game = Views.findIn(J.arr(q.db.config(), "games"), "server_id", J.s(c, "id"));
            return J.o("platform_list", J.a(), "bind_game_type", 1, "role_list", roles, "mobile", J.s(q.me(), "phone"),
                    "game", game == null ? null : game.deepCopy());
        });
        r.on("POST /circle/v1/server/game_account", USER, q -> {
            JsonObject c = Circles.need(q.db, q.need("server_id"));
            JsonObject role = null;
            for (JsonObject g : gameRoles(q, J.s(c, "id"))) {
                if (role == null && J.s(g, "role_id").equals(q.need("role_id"))) role = g;
            }
            if (role == null) role = J.o("role_id", q.need("role_id"), "role_name", "角色" + q.need("role_id"), "avatar", "",
                    "area_id", q.str("area_id"), "area_name", q.str("area_id"), "platform", q.i("platform", 0), "zone", "",
                    "world_id", 0, "zone_name", "", "level", "1", "background", "", "world_name", "");
            return J.o("cd_day", 0, "bind_game", bind(q.me(), J.s(c, "id"), role), "bind_game_type", 1, "email_bind_status", 0);
        });
        // email binding: a role of the game's own accounts found by channel, zone and id; a 4-digit
        // code goes to the account's mailbox (kept as "email_codes") and binds the role
        r.on("GET /circle/v1/client/role_info", USER, q -> {
            JsonObject g = emailRole(q, q.need("zone_name"), q.need("role_id"));
            if (g == null) return J.o("role_id", "");
            JsonObject roles = J.obj(q.me(), "roles");
            JsonObject bound = roles == null ? null : J.obj(roles, q.need("server_id"));
            return J.o("role_id", J.s(g, "role_id"), "role_name", J.s(g, "role_name"), "level", J.s(g, "level"), "avatar", J.s(g, "avatar"),
                    "world_id", J.s(g, "world_id"), "world_name", "", "zone", J.s(g, "zone"), "zone_name", J.s(g, "zone_name"),
                    "role_status", bound != null && J.s(bound, "role_id").equals(J.s(g, "role_id")) ? 1 : 0, "area_id", J.s(g, "area_id"));
        });
        r.on("POST /circle/v1/client/email", USER, q -> {
            q.db.arr("email_codes").add(J.o("uid", q.uid, "server_id", q.need("server_id"), "role_id", q.need("role_id"),
                    "zone", q.need("zone"), "code", q.db.digits(4)));
            return null;
        });
        r.on("POST /circle/v1/client/email_game_account", USER, q -> {
            JsonObject sent = null;
            for (JsonObject c : q.db.all("email_codes")) {
                if (J.s(c, "uid").equals(q.uid) && J.s(c, "server_id").equals(q.need("server_id")) && J.s(c, "role_id").equals(q.need("role_id"))) sent = c;
            }
            if (sent == null || !J.s(sent, "code").equals(q.need("code"))) throw new ApiError(429, "EMAIL_CODE_ERROR", "验证码错误，请重新输入");
            JsonObject g = null;
            for (JsonObject x : J.objs(J.arr(q.db.config(), "game_roles"))) {
                if (J.s(x, "server_id").equals(J.s(sent, "server_id")) && J.s(x, "role_id").equals(J.s(sent, "role_id"))) g = x;
            }
            bind(q.me(), J.s(sent, "server_id"), g);
            return null;
        });
        r.on("DELETE /circle/v1/server/game_account", USER, q -> {
            JsonObject roles = J.obj(q.me(), "roles");
            if (roles == null || roles.remove(q.need("server_id")) == null) throw ApiError.notFound("绑定角色");
            return null;
        });
        r.on("GET /user/v1/game/welfare_and_card", USER, q -> {
            JsonObject c = Circles.need(q.db, q.need("server_id"));
            JsonObject roles = J.obj(q.me(), "roles");
            JsonObject role = roles == null ? null : J.obj(roles, J.s(c, "id"));
            return J.o("game_card", role == null ? null : gameCard(c, role), "vip_member_game_welfare", null);
        });
        r.on("GET /server/v1/game/cards", USER, q -> {
            JsonArray cards = new JsonArray();
            JsonObject roles = J.obj(q.me(), "roles");
            if (roles != null) {
                for (String sid : roles.keySet()) {
                    JsonObject role = roles.getAsJsonObject(sid);
                    JsonObject c = q.db.find("circles", "id", sid);
                    if (c != null) cards.add(gameCard(c, role));
                }
            }
            return J.o("auto_bind_tip", "", "has_auto_bind", false, "game_cards", cards);
        });

        // badges
        r.on("GET /circle/v1/badges/owned", TOKEN, q -> {
            JsonObject u = q.db.needUser(q.need("user_id"));
            JsonArray out = new JsonArray();
            int k = 0;
            for (String b : J.strs(J.arr(u, "badges"))) out.add(Users.badgeV2(q.db, b, u, k++));
            return J.o("badges", out, "badge_count", out.size());
        });
        r.on("GET /circle/v1/badge/group/detail", TOKEN, q -> {
            JsonObject u = q.db.needUser(q.need("user_id"));
            String name = q.need("badge_group_name");
            JsonArray levels = new JsonArray();
            String worn = "";
            int k = 0, highest = 0;
            for (JsonObject b : q.db.all("badges")) {
                if (!J.s(b, "group").equals(name)) continue;
                JsonObject v = Users.badgeV2(q.db, J.s(b, "id"), u, k++);
                boolean owned = J.has(J.arr(u, "badges"), J.s(b, "id"));
                v.addProperty("is_unlocked", owned);
                v.addProperty("badge_level", k);
                if (owned) highest = k;
                if (J.b(v, "current")) worn = J.s(b, "id");
                levels.add(v);
            }
            if (levels.size() == 0) throw ApiError.notFound("徽章");
            return J.o("badge_group_name", name, "levels", levels, "highest_unlocked_level", highest, "current_worn_badge_id", worn);
        });
        r.on("PUT /circle/v1/badges/batch_save", USER, q -> {
            JsonArray worn = new JsonArray();
            JsonElement list = q.json == null ? null : q.json.get("worn_badges");
            if (list != null && list.isJsonArray()) {
                for (JsonObject b : J.objs(list.getAsJsonArray())) {
                    String id = J.s(b, "badge_id");
                    if (!J.has(J.arr(q.me(), "badges"), id)) throw ApiError.notFound("徽章");
                    worn.add(id);
                }
            }
            q.me().add("worn_badges", worn);
            return null;
        });
        // every badge, as the server's props of type 1 (badges); prop_id only names the row the sheet marks
        r.on("GET /server/v1/server/props", TOKEN, q -> {
            List<JsonObject> all = q.i("prop_type", 0) == 1 ? q.db.all("badges") : new ArrayList<>();
            JsonArray out = new JsonArray();
            for (JsonObject b : Req.pageNo(all, q.i("page", 1), q.i("page_size", 20))) {
                out.add(J.o("prop_id", J.s(b, "id"), "icon", J.s(b, "icon"), "description", J.s(b, "description")));
            }
            return J.o("props", out, "total", all.size());
        });

        // mentor and disciple
        r.on("GET /server/v1/mentor/disciple/rating/info", USER, q -> J.o("tags", J.arr(q.db.config(), "mentor_tags").deepCopy()));
        r.on("GET /server/v1/mentor/disciple/check", USER, q -> {
            mentorTarget(q);
            return null;
        });
        r.on("POST /server/v1/mentor/disciple/req", USER, q -> {
            String to = mentorTarget(q);
            int type = q.i("type", 0);
            if (type != 1 && type != 2) throw new ApiError(400, "PARAM_ERROR", "参数错误 type");
            q.db.arr("mentor_requests").add(J.o("id", q.db.newId("mr"), "from", q.uid, "to", to, "type", type,
                    "server_id", q.str("server_id"), "declaration", q.str("declaration"), "tag_ids", J.el(q.list("tag_ids")),
                    "status", 0, "created_at", J.now()));
            return null;
        });
        r.on("POST /server/v1/mentor/disciple/req/accept", USER, q -> {
            JsonObject req = q.db.need("mentor_requests", "id", q.need("req_id"), "拜师申请");
            if (!J.s(req, "to").equals(q.uid)) throw ApiError.notFound("拜师申请");
            if (J.i(req, "status") != 0) throw new ApiError(400, "ALREADY_HANDLED", "该申请已处理");
            req.addProperty("status", 1);
            boolean fromIsMentor = J.i(req, "type") == 1;
            q.db.arr("mentors").add(J.o("id", q.db.newId("mt"), "mentor", fromIsMentor ? J.s(req, "from") : q.uid,
                    "disciple", fromIsMentor ? q.uid : J.s(req, "from"), "server_id", J.s(req, "server_id"), "created_at", J.now()));
            return null;
        });
        r.on("POST /server/v1/mentor/disciple/rating", USER, q -> {
            int rate = q.i("rate", 0);
            if (rate < 1 || rate > 5) throw new ApiError(400, "PARAM_ERROR", "请选择评分");
            q.db.arr("mentor_ratings").add(J.o("uid", q.uid, "receiver_uid", q.str("receiver_uid"), "rate", rate,
                    "tag_ids", J.el(q.list("tag_ids")), "relation_id", q.str("relation_id")));
            return null;
        });

        // notify and push settings
        r.on("PUT /server/v1/subscribe/notice", USER, q -> {
            JsonObject n = J.obj(q.me(), "notices");
            if (n == null) q.me().add("notices", n = new JsonObject());
            n.addProperty(q.i("biz_type", 0) + ":" + q.str("server_id"), q.i("active", 0));
            return null;
        });
        r.on("GET /server/v1/push/user/setting", USER, q -> {
            JsonObject c = Circles.need(q.db, q.need("server_id"));
            JsonObject roles = J.obj(q.me(), "roles");
            return J.o("bind_game", roles == null ? null : roles.get(J.s(c, "id")), "android_package_name", J.a(), "android_package_link", "",
                    "setting", J.a(), "game_name", J.s(c, "game_name"), "game_icon", J.s(c, "avatar"), "game_skip_package", "", "game_skip_url", "");
        });

        // invite links of pull-new campaigns
        r.on("POST /linkage/pull_new/invite_link/parse", TOKEN, q -> {
            String link = q.need("invite_link");
            for (JsonObject p : J.objs(J.arr(q.db.config(), "pull_new"))) {
                if (link.endsWith("/" + J.s(p, "invite_code"))) {
                    JsonObject o = p.deepCopy();
                    JsonObject inviter = q.db.user(J.s(p, "inviter_id"));
                    o.remove("inviter_id");
                    o.add("user", inviter == null ? null : Views.user(inviter));
                    o.addProperty("user_status", q.uid == null ? 0 : 1);
                    return o;
                }
            }
            throw new ApiError(404, "NOT_FOUND", "邀请链接无效");
        });

        // mini-games played in a chat: a room opened for a group (its IM id) or a user invites them
        // (CustomMiniGameInvite, game_status 0 waiting, 1 accepted, 2 refused, 3 over)
        r.on("GET /mini_game/v1/im/game/configs", TOKEN, q -> J.o("room_configs", J.arr(miniGame(q, q.need("game_id")), "room_configs").deepCopy()));
        r.on("POST /mini_game/v1/im/game/room", USER, q -> {
            JsonObject game = miniGame(q, q.need("game_id"));
            String to = q.need("to_account"), mode = q.str("mode");
            if (!mode.isEmpty() && Views.findIn(J.arr(game, "room_configs"), "mode", mode) == null) throw new ApiError(400, "PARAM_ERROR", "参数错误 mode");
            closeRooms(q, to);
            String id = q.db.newId("gi");
            long now = J.now();
            JsonObject invite = J.o("invited_id", id, "game_id", J.s(game, "game_id"), "mode", mode, "inviter", q.uid, "to_account", to,
                    "name", J.s(game, "name"), "cover_url", J.s(game, "cover_url"), "desc", J.s(game, "desc"), "game_status", 0,
                    "start_time", now, "exp_time", now + J.l(game, "invite_seconds"), "fenberex_url", J.s(game, "url") + "?room=" + id, "players", J.a(q.uid));
            q.db.arr("game_invites").add(invite);
            // the invite's card, posted into the chat by the server; its message id is kept to change it
            invite.addProperty("im_msg_id", ImOutbox.post(q.db, to, q.uid, "miniGameInvite", invite, J.s(game, "name")));
            return null;
        });
        r.on("POST /mini_game/v1/im/game/respond", USER, q -> {
            JsonObject inv = q.db.need("game_invites", "invited_id", q.need("invited_id"), "游戏邀请");
            int action = q.i("action", 0);
            boolean mine = J.s(inv, "inviter").equals(q.uid);
            if (action < 1 || action > 3 || mine != (action == 3)) throw new ApiError(400, "PARAM_ERROR", "参数错误 action");
            if (J.i(inv, "game_status") != 0 || J.l(inv, "exp_time") < J.now()) throw new ApiError(400, "GAME_INVITE_ENDED", "邀请已失效");
            inv.addProperty("game_status", action);
            if (action == 1) J.arr(inv, "players").add(q.uid);
            updateCard(inv);
            return null;
        });
        r.on("POST /mini_game/v1/im/game/destroy", USER, q -> {
            closeRooms(q, q.need("to_account"));
            return null;
        });
    }

    /** A mini-game of the seed ("mini_games"). */
    private static JsonObject miniGame(Req q, String gameId) {
        JsonObject g = Views.findIn(J.arr(q.db.config(), "mini_games"), "game_id", gameId);
        if (g == null) throw ApiError.notFound("小游戏");
        return g;
    }

    /** The caller's rooms in a chat that still wait for players are over. */
    private static void closeRooms(Req q, String to) {
        for (JsonObject g : q.db.all("game_invites")) {
            if (J.s(g, "inviter").equals(q.uid) && J.s(g, "to_account").equals(to) && J.i(g, "game_status") == 0) {
                g.addProperty("game_status", 3);
                updateCard(g);
            }
        }
    }

    /** The server changes the invite's card in the chat to the invite's state (without the card's own id). */
    private static void updateCard(JsonObject invite) {
        JsonObject card = invite.deepCopy();
        ImOutbox.modify(card.remove("im_msg_id").getAsString(), "miniGameInvite", card, J.s(invite, "name"));
    }

    /** The caller's red dots of a type, with the id when given, in the circle (blank: platform-wide). */
    private static List<JsonObject> redDots(Req q, String type, String id, String serverId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject d : q.db.all("red_dots")) {
            if (J.s(d, "uid").equals(q.uid) && J.s(d, "type").equals(type) && (id.isEmpty() || J.s(d, "red_dot_id").equals(id))
                    && J.s(d, "server_id").equals(serverId)) out.add(d);
        }
        return out;
    }

    private static List<JsonObject> gameRoles(Req q, String serverId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject g : J.objs(J.arr(q.db.config(), "game_roles"))) {
            if (J.s(g, "server_id").equals(serverId) && J.s(g, "phone").equals(J.s(q.me(), "phone"))) out.add(g);
        }
        return out;
    }

    /** A role of the circle's game in the zone with the id, whoever's phone holds it. */
    private static JsonObject emailRole(Req q, String zoneName, String roleId) {
        for (JsonObject g : J.objs(J.arr(q.db.config(), "game_roles"))) {
            if (J.s(g, "server_id").equals(q.need("server_id")) && J.s(g, "zone_name").equals(zoneName) && J.s(g, "role_id").equals(roleId)) return g;
        }
        return null;
    }

    /** Keeps a role as the user's bound role in a circle, under the names the app reads a bound role by. */
    private static JsonObject bind(JsonObject me, String serverId, JsonObject g) {
        JsonObject roles = J.obj(me, "roles");
        if (roles == null) me.add("roles", roles = new JsonObject());
        JsonObject role = g.deepCopy();
        role.addProperty("role_avatar", J.s(g, "avatar"));
        roles.add(serverId, role);
        return role;
    }

    /** GameCard of a role bound in a circle. */
    static JsonObject gameCard(JsonObject c, JsonObject role) {
        JsonObject card = J.o("server_id", J.s(c, "id"), "game_type", 0, "game_name", J.s(c, "game_name"), "role_id", J.s(role, "role_id"),
                "world_id", "", "world_name", J.s(role, "area_name"), "background", "", "role_name", J.s(role, "role_name"), "role_avatar", J.s(role, "role_avatar"),
                "level", J.s(role, "level"), "numerics", J.a(), "game_personal_page_url", "");
        card.addProperty("game_card_id", J.s(c, "id"));
        card.addProperty("game_icon", J.s(c, "avatar"));
        return card;
    }

    /** True when version a is below b (dotted numbers; missing parts count as 0). */
    static boolean older(String a, String b) {
        if (b == null || b.isBlank()) return false;
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int k = 0; k < Math.max(x.length, y.length); k++) {
            int p = k < x.length ? num(x[k]) : 0, s = k < y.length ? num(y[k]) : 0;
            if (p != s) return p < s;
        }
        return false;
    }

    private static int num(String s) {
        String d = s.replaceAll("\\D.*", "");
        return d.isEmpty() ? 0 : Integer.parseInt(d);
    }

    /** The receiver of a mentor request: another user with no relation to the caller yet. */
    private static String mentorTarget(Req q) {
        String to = q.need("receiver_uid");
        if (to.equals(q.uid)) throw new ApiError(400, "PARAM_ERROR", "不能对自己进行该操作");
        q.db.needUser(to);
        for (JsonObject m : q.db.all("mentors")) {
            if (J.s(m, "mentor").equals(q.uid) && J.s(m, "disciple").equals(to) || J.s(m, "mentor").equals(to) && J.s(m, "disciple").equals(q.uid)) {
                throw new ApiError(400, "ALREADY_MENTOR", "你们已经是师徒关系");
            }
        }
        return to;
    }
}
