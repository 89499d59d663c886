/*
 * Backend stand-in (the app's own HTTP API server cannot be had here): the server side of chats in
 * circle channels and sub-groups (the messages themselves go through the IM stand-in): channel and
 * group info, who may speak, members and @-lists, announcements, nicknames, followed channels,
 * custom stickers and sticker packs, a circle's activity and welfare lists, and the switches of a
 * circle's AI game partner.
 */
package stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.Instant;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import static stubs.backend.Router.Auth.TOKEN;
import static stubs.backend.Router.Auth.USER;

final class Chat {
    private Chat() {
    }

    /** GroupBiz: 0 a circle's channel, 1 a sub-group. */
    private static final int BIZ_SMALL = 1;
    /** SubGroupShareSetting: every member of a sub-group may share it. */
    private static final int SHARE_ALL_MEMBERS = 2;

    static void routes(Router r) {
        r.on("GET /circle/v1/member/group/info", USER, Chat::groupInfo);
        r.on("GET /circle/v1/channel/user_can_speak", USER, q -> {
            Object[] place = place(q.db, q.str("id"));
            if (place == null) throw ApiError.notFound("频道");
            boolean in = place[1] == null ? J.has(J.arr((JsonObject) place[0], "members"), q.uid) : J.has(q.db.joined(q.uid), J.s((JsonObject) place[1], "id"));
            return J.o("can_speak", in, "msg", in ? "" : "加入圈子后才能发言");
        });
        r.on("GET /circle/v1/channel/get_conversation_info", USER, q -> {
            if (place(q.db, q.need("group_id")) == null) throw ApiError.notFound("频道");
            JsonObject top = q.db.find("top_msgs", "group_id", q.need("group_id"));
            return J.o("have_unread_pin", false, "hide_top_msg", J.has(J.arr(q.me(), "hidden_top_msgs"), q.need("group_id")),
                    "top_msg_info", top != null ? top.deepCopy() : J.o("msg_type", 0, "opt_time", 0, "operate_name", "", "operate_id", "", "msg_extra", "", "msg_id", "",
                            "msg_seq", 0, "custom_msg_type", 0));
        });
        // msg_opt 1 pins a message as the chat's top message, any other value takes it down
        r.on("POST /circle/v1/channel/msg_opt", USER, q -> {
            String group = q.need("group_id");
            Object[] place = place(q.db, group);
            if (place == null) throw ApiError.notFound("频道");
            if (!manages(q, place)) throw new ApiError(403, "PERMISSION_DENIED", "没有权限");
            q.db.arr("top_msgs").remove(q.db.find("top_msgs", "group_id", group));
            if (q.i("msg_opt", 0) == 1) {
                q.db.arr("top_msgs").add(topMsg(q, group, q.i("msg_type", 0), q.str("msg_extra"), q.need("msg_id"), Long.parseLong(q.str("msg_seq").isEmpty() ? "0" : q.str("msg_seq")), q.i("custom_msg_type", 0)));
            }
            return null;
        });
        // slow mode of a channel: who may send once every slow_mode_frequency seconds
        r.on("PUT /circle/v1/channel/slow_mode", USER, q -> {
            JsonObject ch = managedChannel(q);
            ch.addProperty("slow_mode", q.i("mode_status", 0));
            return null;
        });
        r.on("PUT /circle/v1/channel/slow_mode_frequency", USER, q -> {
            JsonObject ch = managedChannel(q);
            ch.addProperty("slow_mode_frequency", q.i("frequency", 0));
            return null;
        });
        // a member banned from talking in a circle for ban_time seconds
        r.on("POST /circle/v1/circle/member/ban_talking", USER, q -> {
            JsonObject c = Circles.need(q.db, q.need("server_id"));
            if (!J.s(c, "owner_id").equals(q.uid)) throw new ApiError(403, "PERMISSION_DENIED", "没有权限");
            q.db.needUser(q.need("uid"));
            JsonObject ban = J.obj(c, "ban_talking");
            if (ban == null) c.add("ban_talking", ban = new JsonObject());
            long banTime;
            try {
                banTime = Long.parseLong(q.need("ban_time").trim());
            } catch (NumberFormatException e) {
                throw new ApiError(400, "PARAM_ERROR", "参数错误 ban_time");
            }
            ban.addProperty(q.need("uid"), J.now() + banTime);
            return null;
        });
        r.on("DELETE /circle/v1/circle/member/ban_talking", USER, q -> {
            JsonObject c = Circles.need(q.db, q.need("server_id"));
            if (!J.s(c, "owner_id").equals(q.uid)) throw new ApiError(403, "PERMISSION_DENIED", "没有权限");
            JsonObject ban = J.obj(c, "ban_talking");
            if (ban != null) ban.remove(q.need("uid"));
            return null;
        });
        r.on("POST /circle/v1/channel/hide_top_msg", USER, q -> {
            String id = q.need("conversation_id");
            if (!J.has(J.arr(q.me(), "hidden_top_msgs"), id)) J.arr(q.me(), "hidden_top_msgs").add(id);
            return null;
        });
        r.on("GET /server/v1/get_group_announcement", USER, q -> {
            JsonObject n = announcement(q.db, q.str("circle_id"), q.str("channel_id"), q.i("biz", 0));
            JsonObject editor = n == null ? null : q.db.user(J.s(n, "uid"));
            return J.o("biz", q.i("biz", 0), "channel_id", q.str("channel_id"), "announcement", J.s(n, "announcement"),
                    "edit_time", J.l(n, "edit_time"), "editable", mayManage(q, q.str("circle_id"), q.str("channel_id"), q.i("biz", 0)),
                    "user_info", editor == null ? null : J.o("user_id", J.s(editor, "id"), "nick_name", J.s(editor, "nickname"),
                            "avatar", J.s(editor, "avatar"), "official_flag", J.i(editor, "official_flag")));
        });
        r.on("POST /server/v1/set_group_announcement", USER, q -> {
            int biz = q.i("biz", 0);
            if (!mayManage(q, q.str("circle_id"), q.str("channel_id"), biz)) throw new ApiError(403, "PERMISSION_DENIED", "没有权限");
            JsonObject n = announcement(q.db, q.str("circle_id"), q.str("channel_id"), biz);
            if (n == null) q.db.arr("announcements").add(n = J.o("circle_id", q.str("circle_id"), "channel_id", q.str("channel_id"), "biz", biz));
            n.addProperty("announcement", q.str("announcement"));
            n.addProperty("uid", q.uid);
            n.addProperty("edit_time", J.now());
            // the announcement becomes the chat's top message
            Object[] place = place(q.db, q.str("channel_id"));
            String group = place == null ? "" : place[1] == null ? J.s((JsonObject) place[0], "im_group_id") : J.s((JsonObject) place[2], "group_id");
            if (!group.isEmpty()) {
                q.db.arr("top_msgs").remove(q.db.find("top_msgs", "group_id", group));
                if (!q.str("announcement").isEmpty()) q.db.arr("top_msgs").add(topMsg(q, group, 2, q.str("announcement"), "", 0, CUSTOM_MSG_ANNOUNCEMENT));
            }
            return null;
        });
        r.on("GET /circle/v1/channel/members", USER, q -> {
            Object[] place = place(q.db, q.need("channel_id"));
            if (place == null) throw ApiError.notFound("频道");
            List<String> ids = new ArrayList<>();
            if (place[1] == null) ids.addAll(J.strs(J.arr((JsonObject) place[0], "members")));
            else for (JsonObject u : Circles.members(q.db, (JsonObject) place[1])) ids.add(J.s(u, "id"));
            List<String> page = Req.page(ids, q.str("cursor"), q.i("limit", 20), x -> x);
            JsonArray out = new JsonArray();
            for (String id : page) out.add(member(q.db, id, place[1] == null ? null : (JsonObject) place[1]));
            return J.o("members", out, "next_cursor", page.size() < q.i("limit", 20) || page.isEmpty() ? "" : page.get(page.size() - 1),
                    "announcement", "", "editable", false);
        });
        r.on("GET /server/v1/get_at_user_list", USER, q -> {
            String kw = q.str("keyword").toLowerCase(Locale.ROOT);
            List<String> ids = new ArrayList<>();
            for (JsonObject u : q.db.all("users")) {
                String id = J.s(u, "id");
                if (id.equals(q.uid) || J.b(u, "erased") || !J.s(u, "nickname").toLowerCase(Locale.ROOT).contains(kw)) continue;
                if (q.db.follows(q.uid, id) || q.db.friends(q.uid, id)) ids.add(id);
            }
            List<String> page = Req.page(ids, q.str("cursor"), q.i("limit", 20), x -> x);
            JsonArray out = new JsonArray();
            for (String id : page) out.add(member(q.db, id, null));
            // the @ list ends on a null cursor (a blank one asks for the first page again)
            return J.o("user_list", out, "next_cursor", page.size() < q.i("limit", 20) || page.isEmpty() ? null : page.get(page.size() - 1));
        });
        r.on("GET /server/v1/member/nickname", TOKEN, q -> {
            JsonObject c = Circles.need(q.db, q.need("server_id"));
            JsonArray out = new JsonArray();
            for (String id : q.list("user_ids")) {
                String n = J.s(J.obj(c, "nicknames"), id);
                if (!n.isEmpty()) out.add(J.o("user_id", id, "nickname", n));
            }
            return J.o("info", out);
        });
        r.on("PUT /server/v1/follow_channel", USER, q -> {
            String id = q.need("channel_id");
            if (Circles.channel(q.db, id) == null) throw ApiError.notFound("频道");
            JsonArray f = J.arr(q.me(), "followed_channels");
            J.remove(f, id);
            if (q.i("is_follow", 0) == 1) f.add(id);
            return null;
        });
        r.on("GET /circle/v1/server/get_left_at_times", USER, q -> atTimes(q, Circles.need(q.db, q.need("server_id"))));
        r.on("POST /circle/v1/server/at_succ", USER, q -> {
            JsonObject c = Circles.need(q.db, q.need("server_id"));
            JsonObject left = J.obj(c, "at_all_left");
            if (left == null) c.add("at_all_left", left = new JsonObject());
            int n = J.i(atTimes(q, c), "left_times");
            if (n <= 0) throw new ApiError(400, "AT_ALL_USED_UP", "今日@全体成员次数已用完");
            left.addProperty(q.uid, n - 1);
            return atTimes(q, c);
        });

        // custom stickers
        r.on("GET /server/v1/emojis", USER, q -> {
            List<JsonObject> mine = J.objs(J.arr(q.me(), "emojis"));
            int page;
            try {
                page = Integer.parseInt(q.str("page").isEmpty() ? "1" : q.str("page"));
            } catch (NumberFormatException e) {
                throw new ApiError(400, "PARAM_ERROR", "参数错误 page");
            }
            return J.o("emojis", Req.pageNo(mine, page, q.i("page_size", 50)), "total", mine.size());
        });
        r.on("POST /server/v1/emoji", USER, q -> {
            JsonObject e = J.o("emoji_id", q.db.newId("e"), "emoji_url", q.need("emoji_url"));
            J.arr(q.me(), "emojis").add(e);
            return e;
        });
        // sticker packs (CustomEmojiItem): the app's own, and a circle's when one is named
        r.on("GET /server/v1/get_app_circle_emojis", TOKEN, q -> {
            JsonArray packs = J.arr(q.db.config(), "emoji_packs").deepCopy();
            if (!q.str("circle_id").isEmpty()) packs.addAll(J.arr(Circles.need(q.db, q.str("circle_id")), "emoji_packs").deepCopy());
            for (JsonObject p : J.objs(packs)) p.addProperty("total", J.arr(p, "list").size());
            return J.o("item_list", packs);
        });

        // a circle's operations: activities, welfare, H5 tabs, recommended games
        r.on("GET /server/v1/activity", TOKEN, q -> {
            List<JsonObject> list = operations(q, "activities");
            List<JsonObject> page = Req.page(list, q.str("cursor"), q.i("limit", 20), a -> J.s(a, "id"));
            // each as the row shows it: its dates as text, its state (1 to come, 2 running, 3 over) from them
            JsonArray rows = new JsonArray();
            for (JsonObject a : page) {
                JsonObject row = a.deepCopy();
                long start = Long.parseLong(J.s(a, "start_time")), end = Long.parseLong(J.s(a, "end_time"));
                row.addProperty("status", J.now() < start ? 1 : J.now() <= end ? 2 : 3);
                row.addProperty("start_time", DAY.format(Instant.ofEpochSecond(start)));
                row.addProperty("end_time", DAY.format(Instant.ofEpochSecond(end)));
                rows.add(row);
            }
            return J.o("activity", rows, "next_cursor", page.size() < q.i("limit", 20) || page.isEmpty() ? "" : J.s(page.get(page.size() - 1), "id"));
        });
        r.on("GET /server/v1/welfare", TOKEN, q -> {
            List<JsonObject> list = operations(q, "welfare");
            List<JsonObject> page = Req.page(list, q.str("cursor"), q.i("limit", 20), a -> J.s(a, "title"));
            return J.o("welfare", page, "next_cursor", page.size() < q.i("limit", 20) || page.isEmpty() ? "" : J.s(page.get(page.size() - 1), "title"));
        });
        r.on("GET /circle/v1/server/home_h5_activity/client_list", TOKEN, q -> {
            JsonArray list = J.arr(Circles.need(q.db, q.need("server_id")), "h5_activities");
            return J.o("list", list.deepCopy(), "total", list.size(), "index_tab_title", "");
        });
        r.on("PUT /circle/v1/circle/member/activity_readtime", USER, q -> {
            Circles.need(q.db, q.need("cid"));
            return null;
        });
        r.on("PUT /circle/v1/circle/dragsort", USER, q -> {
            String id = q.need("id");
            JsonArray joined = q.db.joined(q.uid);
            if (!J.has(joined, id)) throw ApiError.notFound("圈子");
            List<String> ids = J.strs(joined);
            ids.remove(id);
            ids.add(Math.max(0, Math.min(ids.size(), q.i("order", 0))), id);
            while (joined.size() > 0) joined.remove(0);
            for (String s : ids) joined.add(s);
            return null;
        });
        r.on("GET /server/v1/game/get_game_recommend_card_list", TOKEN, q -> J.o("list", J.arr(q.db.config(), "game_recommend_cards").deepCopy()));
        r.on("GET /circle/v1/channel/rank", USER, Chat::rank);
        // a poll (group collect) in a channel or sub-group chat, by one who may speak there
        r.on("POST /server/v1/vote/send_vote", USER, q -> {
            Object[] place = place(q.db, q.need("im_group_id"));
            if (place == null) throw ApiError.notFound("频道");
            boolean in = place[1] == null ? J.has(J.arr((JsonObject) place[0], "members"), q.uid) : J.has(q.db.joined(q.uid), J.s((JsonObject) place[1], "id"));
            if (!in) throw new ApiError(403, "PERMISSION_DENIED", "加入圈子后才能发起征集");
            List<String> options = q.list("options");
            if (options.size() < 2) throw new ApiError(400, "INVALID_OPTIONS", "至少需要两个选项");
            if (options.stream().map(String::trim).distinct().count() != options.size()) throw new ApiError(400, "INVALID_OPTIONS", "选项不能重复");
            JsonArray opts = new JsonArray();
            for (int k = 0; k < options.size(); k++) opts.add(J.o("id", k + 1, "content", options.get(k), "uids", J.a()));
            JsonObject vote = J.o("id", q.db.arr("votes").size() + 1, "title", q.need("title"), "multi_select", q.b("multi_select"),
                    "end_time", q.str("end_time"), "options", opts, "im_group_id", q.need("im_group_id"), "creator", q.uid, "created_at", J.now());
            q.db.arr("votes").add(vote);
            // the server posts the poll's card into the chat through the IM server
            postCard(q.db, vote);
            return null;
        });
        // the poll's creator ends it now, or posts its card into the chat again while it runs
        r.on("PUT /server/v1/vote/finish_vote", USER, q -> {
            JsonObject vote = own(q);
            vote.addProperty("end_time", String.valueOf(J.now()));
            vote.addProperty("ended", true);
            updateCards(q.db, vote);
            return null;
        });
        r.on("PUT /server/v1/vote/resend_vote", USER, q -> {
            JsonObject vote = own(q);
            if (ended(vote)) throw new ApiError(400, "VOTE_ENDED", "征集已结束");
            postCard(q.db, vote);
            return null;
        });
        // the user's choice in a poll: single-select takes one option, a new choice replaces the old;
        // in a multi-select poll each chosen option is added, or taken back when already chosen
        r.on("POST /server/v1/vote/select_vote_option", USER, q -> {
            JsonObject vote = vote(q);
            if (ended(vote)) throw new ApiError(400, "VOTE_ENDED", "征集已结束");
            List<String> chosen = q.list("vote_option_id");
            if (chosen.isEmpty() || !J.b(vote, "multi_select") && chosen.size() > 1) throw new ApiError(400, "INVALID_OPTIONS", "请选择一个选项");
            for (JsonObject o : J.objs(J.arr(vote, "options"))) {
                boolean picked = chosen.contains(String.valueOf(J.i(o, "id")));
                JsonArray uids = J.arr(o, "uids");
                if (J.b(vote, "multi_select")) {
                    if (picked && J.has(uids, q.uid)) J.remove(uids, q.uid);
                    else if (picked) uids.add(q.uid);
                    continue;
                }
                J.remove(uids, q.uid);
                if (picked) uids.add(q.uid);
            }
            // the server updates the poll's card in the chat with the new counts and voters
            updateCards(q.db, vote);
            return null;
        });
        // who chose an option (OptionMemberList)
        r.on("GET /server/v1/vote/get_vote_option_member", USER, q -> {
            JsonObject vote = vote(q);
            JsonArray members = new JsonArray();
            for (JsonObject o : J.objs(J.arr(vote, "options"))) {
                if (J.i(o, "id") != q.i("option_id", 0)) continue;
                for (String uid : J.strs(J.arr(o, "uids"))) {
                    JsonObject u = q.db.user(uid);
                    if (u != null && J.s(u, "nickname").contains(q.str("keyword")))
                        members.add(J.o("user_id", uid, "avatar", J.s(u, "avatar"), "nickname", J.s(u, "nickname"), "user_name", J.s(u, "nickname")));
                }
            }
            return J.o("members", members);
        });
        // a circle's AI game partner (a bot the server answers for): whether it is on, for the system and for the user
        r.on("GET /server/v1/usersetting", USER, q -> J.o("system_status", J.i(partner(q.db, q.need("bot_im_id")), "system_bot_status"),
                "user_status", J.has(J.arr(q.me(), "partners_off"), q.need("bot_im_id")) ? 0 : 1));
        r.on("PUT /server/v1/usersetting", USER, q -> {
            JsonObject set = J.obj(q.json, "game_partner_setting");
            String bot = J.s(partner(q.db, J.s(set, "bot_im_id")), "bot_im_id");
            JsonArray off = J.arr(q.me(), "partners_off");
            off.remove(J.el(bot));
            if (J.i(set, "status") == 2) off.add(bot);
            return null;
        });
        r.on("POST /intelligence/v1/gamepartner/notice", USER, q -> {
            partner(q.db, q.need("bot_im_id"));
            return null;
        });
    }

    /** A circle's activities or welfare; circle "0" is the platform's activity centre: every circle's. */
    private static List<JsonObject> operations(Req q, String kind) {
        if (!q.need("server_id").equals("0")) return J.objs(J.arr(Circles.need(q.db, q.need("server_id")), kind));
        List<JsonObject> all = new ArrayList<>();
        for (JsonObject c : q.db.all("circles")) all.addAll(J.objs(J.arr(c, kind)));
        return all;
    }

    /** The game_partner config (GamePartnerConfig) of the circle whose AI partner is this IM user. */
    private static JsonObject partner(Store db, String botImId) {
        for (JsonObject c : db.all("circles")) {
            JsonObject p = J.obj(c, "game_partner");
            if (p != null && J.s(p, "bot_im_id").equals(botImId)) return p;
        }
        throw ApiError.notFound("AI伙伴");
    }

    /** A date as the app's rows show it, in the server's time zone. */
    private static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("yyyy.MM.dd").withZone(ZoneId.of("Asia/Shanghai"));

    /** Avatars a poll card shows per option; the card counts the other voters as "+N". */
    private static final int POLL_CARD_AVATARS = 5;

    /**
     * The chat card of a poll (CustomGroupCollect): its title, kind, end and options, each with who
     * chose it and its share of the people who took part.
     */
    private static JsonObject pollCard(Store db, JsonObject vote) {
        List<String> voters = new ArrayList<>();
        for (JsonObject o : J.objs(J.arr(vote, "options"))) {
            for (String uid : J.strs(J.arr(o, "uids"))) if (!voters.contains(uid)) voters.add(uid);
        }
        JsonArray options = new JsonArray();
        for (JsonObject o : J.objs(J.arr(vote, "options"))) {
            List<String> uids = J.strs(J.arr(o, "uids"));
            JsonArray ids = new JsonArray(), show = new JsonArray();
            for (String uid : uids) {
                ids.add(Integer.parseInt(uid));
                if (show.size() < POLL_CARD_AVATARS) show.add(J.o("UserId", Integer.parseInt(uid), "Avatar", J.s(db.user(uid), "avatar")));
            }
            options.add(J.o("VoteOption", J.o("Id", J.i(o, "id"), "Content", J.s(o, "content"), "VoteId", J.i(vote, "id")),
                    "UserNum", uids.size(), "JoinUserId", ids, "ShowUser", show, "Progress", voters.isEmpty() ? 0 : (float) uids.size() / voters.size()));
        }
        return J.o("Vote", J.o("Id", J.i(vote, "id"), "Title", J.s(vote, "title"), "CreatorId", Integer.parseInt(J.s(vote, "creator")),
                "EndTime", endTime(vote), "IsEnd", ended(vote), "MultiSelect", J.b(vote, "multi_select")),
                "OptionInfoList", options, "Total", voters.size());
    }

    /** The server posts the poll's card into its chat through the IM server; each card it posted is kept. */
    private static void postCard(Store db, JsonObject vote) {
        String id = ImOutbox.post(db, J.s(vote, "im_group_id"), J.s(vote, "creator"), "groupCollect", pollCard(db, vote), J.s(vote, "title"));
        if (!vote.has("im_msg_ids")) vote.add("im_msg_ids", J.a());
        J.arr(vote, "im_msg_ids").add(id);
    }

    /** The server updates every card of the poll in the chat with its counts, voters and state. */
    private static void updateCards(Store db, JsonObject vote) {
        JsonObject card = pollCard(db, vote);
        for (String id : J.strs(J.arr(vote, "im_msg_ids"))) ImOutbox.modify(id, "groupCollect", card, J.s(vote, "title"));
    }

    /** A poll's end time in seconds, as sent when it was created (0: none). */
    private static long endTime(JsonObject vote) {
        String end = J.s(vote, "end_time");
        return end.matches("\\d+") ? Long.parseLong(end) : 0;
    }

    /** Ended by its creator, or past its end time. */
    private static boolean ended(JsonObject vote) {
        long end = endTime(vote);
        return J.b(vote, "ended") || end > 0 && end < J.now();
    }

    /** The poll named by vote_id in the chat im_group_id, which the caller started. */
    private static JsonObject own(Req q) {
        JsonObject vote = vote(q);
        if (!J.s(vote, "creator").equals(q.uid)) throw new ApiError(403, "PERMISSION_DENIED", "只有发起人可以操作");
        return vote;
    }

    /** The poll named by vote_id in the chat im_group_id. */
    private static JsonObject vote(Req q) {
        for (JsonObject v : q.db.all("votes")) {
            if (J.i(v, "id") == q.i("vote_id", 0) && J.s(v, "im_group_id").equals(q.need("im_group_id"))) return v;
        }
        throw ApiError.notFound("征集");
    }

    /**
     * RankBean of a channel's chat leaderboard from the server's chat statistics: type_id 1 ranks
     * yesterday's messages, 2 the days spoken in the last 30; user_rank is the caller (order 0 when
     * not ranked).
     */
    private static Object rank(Req q) {
        String group = q.need("im_group_id");
        if (place(q.db, group) == null) throw ApiError.notFound("频道");
        String key = q.i("type_id", 1) == 2 ? "days30" : "yesterday";
        List<JsonObject> stats = new ArrayList<>();
        for (JsonObject st : q.db.all("chat_stats")) if (J.s(st, "group_id").equals(group) && J.l(st, key) > 0) stats.add(st);
        stats.sort((a, b) -> Long.compare(J.l(b, key), J.l(a, key)));
        JsonArray list = new JsonArray();
        JsonObject mine = null;
        for (int k = 0; k < stats.size(); k++) {
            JsonObject u = q.db.user(J.s(stats.get(k), "uid"));
            JsonObject item = J.o("user_id", J.s(u, "id"), "icon", J.s(u, "avatar"), "nick_name", J.s(u, "nickname"), "order_id", k + 1,
                    "num", J.l(stats.get(k), key));
            list.add(item);
            if (J.s(u, "id").equals(q.uid)) mine = item;
        }
        if (mine == null) mine = J.o("user_id", q.uid, "icon", J.s(q.me(), "avatar"), "nick_name", J.s(q.me(), "nickname"), "order_id", 0, "num", 0);
        return J.o("rank_list", list, "user_rank", mine);
    }

    /** custom_msg_type of a top message that is the chat's announcement. */
    private static final int CUSTOM_MSG_ANNOUNCEMENT = 1;

    /** MsgInfo of a top message, set by the caller. */
    private static JsonObject topMsg(Req q, String group, int type, String extra, String msgId, long seq, int customType) {
        return J.o("group_id", group, "msg_type", type, "opt_time", J.now(), "operate_name", J.s(q.me(), "nickname"), "operate_id", q.uid,
                "msg_extra", extra, "msg_id", msgId, "msg_seq", seq, "custom_msg_type", customType);
    }

    /** The circle's owner manages its channels; a sub-group's owner or admins manage it. */
    private static boolean manages(Req q, Object[] place) {
        if (place[1] == null) {
            JsonObject g = (JsonObject) place[0];
            return J.s(g, "owner_id").equals(q.uid) || J.has(J.arr(g, "admins"), q.uid);
        }
        return J.s((JsonObject) place[1], "owner_id").equals(q.uid);
    }

    /** The channel of field id, when the caller manages it. */
    private static JsonObject managedChannel(Req q) {
        Object[] place = place(q.db, q.need("id"));
        if (place == null || place[1] == null) throw ApiError.notFound("频道");
        if (!manages(q, place)) throw new ApiError(403, "PERMISSION_DENIED", "没有权限");
        return (JsonObject) place[2];
    }

    /** [sub-group, null] or [null, circle] of a channel id, IM group id or sub-group id; null when unknown. */
    private static Object[] place(Store db, String id) {
        for (JsonObject g : db.all("groups")) {
            if (!J.b(g, "deleted") && (J.s(g, "id").equals(id) || J.s(g, "im_group_id").equals(id))) return new Object[]{g, null};
        }
        for (JsonObject c : db.all("circles")) {
            for (JsonObject cat : J.objs(J.arr(c, "categories"))) {
                for (JsonObject ch : J.objs(J.arr(cat, "channels"))) {
                    if (J.s(ch, "id").equals(id) || !J.s(ch, "group_id").isEmpty() && J.s(ch, "group_id").equals(id)) return new Object[]{null, c, ch};
                }
            }
        }
        return null;
    }

    /** GroupV2 of a circle channel or a sub-group. */
    private static Object groupInfo(Req q) {
        Object[] place = place(q.db, q.need("id"));
        if (place == null) throw new ApiError(404, "GROUP_NOT_FOUND", "群不存在");
        JsonObject o;
        if (place[1] == null) {
            JsonObject g = (JsonObject) place[0];
            if (!J.has(J.arr(g, "members"), q.uid)) throw new ApiError(403, "PERMISSION_DENIED", "你不在该群内");
            o = J.o("id", J.s(g, "id"), "group_id", J.s(g, "im_group_id"), "name", J.s(g, "name"), "is_top", false, "is_lock", false,
                    "is_msgtip", false, "server_avatar", J.s(g, "avatar"), "has_group_mgr", J.s(g, "owner_id").equals(q.uid),
                    "member_count", J.arr(g, "members").size(), "small_group_server_id", J.s(g, "circle_id"), "has_join_circle", true,
                    "nickname", J.s(J.obj(g, "nicknames"), q.uid), "is_master", J.s(g, "owner_id").equals(q.uid),
                    "has_small_group_share", J.s(g, "owner_id").equals(q.uid) || J.has(J.arr(g, "admins"), q.uid) || J.i(g, "share_setting") == SHARE_ALL_MEMBERS);
        } else {
            JsonObject c = (JsonObject) place[1], ch = (JsonObject) place[2];
            boolean owner = J.s(c, "owner_id").equals(q.uid);
            o = J.o("id", J.s(ch, "id"), "group_id", J.s(ch, "group_id"), "name", J.s(ch, "name"), "is_top", false, "is_lock", false,
                    "is_msgtip", J.i(J.obj(ch, "msg_tip"), q.uid) != 0, "overview", J.s(ch, "overview"), "server_avatar", J.s(c, "avatar"),
                    "has_group_mgr", owner, "member_count", Circles.members(q.db, c).size(),
                    "is_follow", J.has(J.arr(q.me(), "followed_channels"), J.s(ch, "id")) ? 1 : 0, "is_master", owner,
                    "has_join_circle", J.has(q.db.joined(q.uid), J.s(c, "id")), "privilege", owner ? J.s(c, "owner_privilege") : "",
                    "view_mode", J.i(ch, "view_mode"), "nickname", J.s(J.obj(c, "nicknames"), q.uid), "msg_tip", J.i(J.obj(ch, "msg_tip"), q.uid),
                    "slow_mode", J.i(ch, "slow_mode"), "slow_mode_frequency", J.i(ch, "slow_mode_frequency"));
            long banned = J.l(J.obj(c, "ban_talking"), q.uid);
            // chat_status 3: the member may only read
            if (banned > J.now()) {
                o.addProperty("chat_status", 3);
                o.addProperty("ban_talking_expire_time", banned);
            }
        }
        JsonObject defaults = J.o("overview", "", "ext", "", "chat_status", 0, "is_set_name", false, "is_follow", 0, "slow_mode", 0,
                "slow_mode_frequency", 0, "slow_mode_countdown", 0, "official_flag", 0, "has_at", false, "view_mode", 0, "access_mode", 0,
                "chat_mode", 0, "badge_icon", "", "dragon_user_id", "", "show_find_friend_icon", false, "find_friend_icon", "",
                "ban_talking_expire_time", 0, "msg_tip", 0, "nickname", "", "showDragonUser", false);
        for (String k : defaults.keySet()) if (!o.has(k)) o.add(k, defaults.get(k));
        // a chat with a leaderboard shows it, crowned by yesterday's most active member
        String dragon = "";
        long most = 0;
        for (JsonObject st : q.db.all("chat_stats")) {
            if (J.s(st, "group_id").equals(J.s(o, "group_id")) && J.l(st, "yesterday") > most) {
                most = J.l(st, "yesterday");
                dragon = J.s(st, "uid");
            }
        }
        o.addProperty("showDragonUser", !dragon.isEmpty());
        o.addProperty("dragon_user_id", dragon);
        return o;
    }

    private static JsonObject announcement(Store db, String circle, String channel, int biz) {
        for (JsonObject n : db.all("announcements")) {
            if (J.s(n, "circle_id").equals(circle) && J.s(n, "channel_id").equals(channel) && J.i(n, "biz") == biz) return n;
        }
        return null;
    }

    /** The circle's owner for a channel; the owner or an admin for a sub-group. */
    private static boolean mayManage(Req q, String circle, String channel, int biz) {
        if (biz == BIZ_SMALL) {
            Object[] place = place(q.db, channel);
            if (place == null || place[0] == null) throw new ApiError(404, "GROUP_NOT_FOUND", "群不存在");
            JsonObject g = (JsonObject) place[0];
            return J.s(g, "owner_id").equals(q.uid) || J.has(J.arr(g, "admins"), q.uid);
        }
        return J.s(Circles.need(q.db, circle), "owner_id").equals(q.uid);
    }

    /** ChannelMember, with the circle nickname when a circle is given. */
    private static JsonObject member(Store db, String uid, JsonObject circle) {
        JsonObject u = db.user(uid);
        return J.o("uid", uid, "avatar", J.s(u, "avatar"), "uname", J.s(u, "nickname"), "cname", circle == null ? "" : J.s(J.obj(circle, "nicknames"), uid),
                "nickname", J.s(u, "nickname"), "nickname_color", "", "nickname_style", 0, "type", 0, "atAllCount", 0, "server_member_count", 0,
                "groupName", "", "avatar_frame_icon", "", "isSmallGroup", false, "localSelect", false, "official_flag", J.i(u, "official_flag"),
                "at_text", "", "badge_icon", "", "is_robot", false, "is_dragon", false);
    }

    /** AtAllTimesBean: the circle owner may @ everyone three times. */
    private static JsonObject atTimes(Req q, JsonObject c) {
        JsonObject left = J.obj(c, "at_all_left");
        int n = !J.s(c, "owner_id").equals(q.uid) ? 0 : left != null && left.has(q.uid) ? J.i(left, q.uid) : 3;
        return J.o("left_times", n, "server_member_count", Circles.members(q.db, c).size());
    }
}
