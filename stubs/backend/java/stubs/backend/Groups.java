/*
 * Backend stand-in (the app's own HTTP API server cannot be had here): sub-groups (small chat groups,
 * biz 1): create, members and admins, names, invite links and joining by link.
 */
package stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import static stubs.backend.Router.Auth.USER;

final class Groups {
    private Groups() {
    }

    /** GroupSelectMemberType: who the member picker lists. */
    private static final int PICK_ADMIN = 2;

    static void routes(Router r) {
        r.on("POST /server/v1/group", USER, q -> {
            List<String> ids = q.list("user_ids");
            if (ids.isEmpty()) throw new ApiError(400, "PARAM_ERROR", "请选择群成员");
            JsonArray members = J.a(q.uid);
            List<String> names = new ArrayList<>();
            names.add(J.s(q.me(), "nickname"));
            for (String id : ids) {
                JsonObject u = q.db.needUser(id);
                if (!J.has(members, id)) members.add(id);
                if (names.size() < 3) names.add(J.s(u, "nickname"));
            }
            String circle = q.str("circle_id");
            if (!circle.isEmpty()) Circles.need(q.db, circle);
            String id = q.db.newId("g");
            // a new sub-group's IM group takes the id form of the app's small groups (DodConfig.isSmallGroup)
            JsonObject g = J.o("id", id, "owner_id", q.uid, "name", String.join("、", names), "avatar", "", "circle_id", circle,
                    "im_group_id", "@PRI#_[small_" + id + "]", "members", members, "admins", J.a(), "share_setting", 0, "nicknames", new JsonObject());
            q.db.arr("groups").add(g);
            ImAccounts.circleGroups(q.db);
            return subGroup(q.db, g, q.uid);
        });
        r.on("GET /server/v1/groups", USER, q -> {
            List<JsonObject> mine = new ArrayList<>();
            for (JsonObject g : q.db.all("groups")) if (!J.b(g, "deleted") && J.has(J.arr(g, "members"), q.uid)) mine.add(g);
            List<JsonObject> page = Req.page(mine, q.str("cursor"), q.i("limit", 20), g -> J.s(g, "id"));
            JsonArray out = new JsonArray();
            for (JsonObject g : page) out.add(subGroup(q.db, g, q.uid));
            return J.o("groups", out, "next_cursor", page.size() < q.i("limit", 20) || page.isEmpty() ? "" : J.s(page.get(page.size() - 1), "id"));
        });
        r.on("GET /server/v1/group/base_info", USER, q -> subGroup(q.db, member(q), q.uid));
        // the members' latest posts with pictures or a video, shown above a sub-group's messages (GroupMemberLastDyBean)
        r.on("GET /server/v1/group/member_media_activities", USER, q -> {
            JsonObject g = q.db.find("groups", "im_group_id", q.need("group_id"));
            if (g == null || J.b(g, "deleted")) throw new ApiError(404, "GROUP_NOT_FOUND", "群不存在");
            if (!J.has(J.arr(g, "members"), q.uid)) throw new ApiError(403, "PERMISSION_DENIED", "你不在该群内");
            JsonArray out = new JsonArray();
            for (JsonObject p : Views.newestFirst(q.db.all("posts"))) {
                String uid = J.s(p, "user_id");
                boolean media = J.arr(p, "pictures").size() > 0 || !J.s(p, "video").isEmpty();
                if (!media || !J.has(J.arr(g, "members"), uid) || !Views.visible(p, q.uid)) continue;
                JsonObject u = q.db.user(uid);
                out.add(J.o("activity_id", J.s(p, "id"), "user_id", uid, "nickname", J.s(u, "nickname"), "avatar", J.s(u, "avatar"),
                        "group_nickname", J.s(J.obj(g, "nicknames"), uid), "pictures", J.arr(p, "pictures").deepCopy(),
                        "video_cover", J.s(p, "video_cover"), "created_at", J.s(p, "created_at"), "media_type", J.i(p, "media_type"),
                        "circle_id", J.s(p, "server_id"), "topic_ids", J.s(p, "topic_ids"), "new_long_essay_url", ""));
            }
            return J.o("activities", out);
        });
        r.on("PUT /server/v1/group/base_info", USER, q -> {
            JsonObject g = admin(q);
            String name = q.need("name");
            if (name.length() > 20) throw new ApiError(400, "PARAM_ERROR", "群名称最多20个字");
            g.addProperty("name", name);
            g.addProperty("avatar", q.str("avatar"));
            if (q.s("share_setting") != null) g.addProperty("share_setting", q.i("share_setting", 0));
            if (q.b("unbind")) g.addProperty("circle_id", "");
            else if (!q.str("circle_id").isEmpty()) g.addProperty("circle_id", Circles.need(q.db, q.str("circle_id")).get("id").getAsString());
            return null;
        });
        r.on("PUT /server/v1/group/member/base_info", USER, q -> {
            J.obj(member(q), "nicknames").addProperty(q.uid, q.str("nickname").trim());
            return null;
        });
        r.on("POST /server/v1/group/exit", USER, q -> {
            JsonObject g = member(q);
            if (J.s(g, "owner_id").equals(q.uid)) throw new ApiError(400, "OWNER_CANNOT_EXIT", "群主需先转让群后才能退出");
            J.remove(J.arr(g, "members"), q.uid);
            J.remove(J.arr(g, "admins"), q.uid);
            ImAccounts.circleGroups(q.db);
            return null;
        });
        r.on("POST /server/v1/group/kick_out", USER, q -> {
            JsonObject g = admin(q);
            String id = q.need("user_id");
            if (id.equals(J.s(g, "owner_id")) || !J.has(J.arr(g, "members"), id)) throw new ApiError(400, "GROUP_MEMBER_NOT_FOUND", "该成员不在群内");
            J.remove(J.arr(g, "members"), id);
            J.remove(J.arr(g, "admins"), id);
            ImAccounts.circleGroups(q.db);
            return J.o("is_dismiss", false);
        });
        r.on("DELETE /server/v1/group", USER, q -> {
            owner(q).addProperty("deleted", true);
            ImAccounts.circleGroups(q.db);
            return null;
        });
        r.on("POST /server/v1/group/transfer", USER, q -> {
            JsonObject g = owner(q);
            String id = q.need("user_id");
            if (!J.has(J.arr(g, "members"), id)) throw new ApiError(400, "GROUP_MEMBER_NOT_FOUND", "该成员不在群内");
            g.addProperty("owner_id", id);
            J.remove(J.arr(g, "admins"), id);
            return null;
        });
        r.on("GET /server/v1/group/admins", USER, q -> {
            JsonObject g = member(q);
            JsonArray out = new JsonArray();
            for (String id : J.strs(J.arr(g, "admins"))) out.add(channelMember(q.db, g, id));
            return J.o("admins", out, "next_cursor", "");
        });
        r.on("POST /server/v1/group/admins", USER, q -> {
            JsonObject g = owner(q);
            for (String id : q.list("user_ids")) {
                if (!J.has(J.arr(g, "members"), id)) throw new ApiError(400, "GROUP_MEMBER_NOT_FOUND", "该成员不在群内");
                if (!J.has(J.arr(g, "admins"), id)) J.arr(g, "admins").add(id);
            }
            return null;
        });
        r.on("DELETE /server/v1/group/admin", USER, q -> {
            J.remove(J.arr(owner(q), "admins"), q.need("user_id"));
            return null;
        });
        r.on("GET /server/v1/group/share_link", USER, q -> {
            JsonObject g = member(q);
            String link = J.s(q.db.config(), "share_base_url") + "/group/" + J.s(g, "id");
            return J.o("link", link, "title", J.s(g, "name"), "avatar", J.s(g, "avatar"));
        });
        r.on("GET /server/v1/group/share_link_info", USER, q -> {
            JsonObject g = byLink(q.db, q.need("link"));
            JsonObject owner = q.db.user(J.s(g, "owner_id"));
            return J.o("id", J.s(g, "id"), "im_group_id", J.s(g, "im_group_id"), "name", J.s(g, "name"), "username", J.s(owner, "nickname"),
                    "avatar", J.s(g, "avatar"), "is_expired", false, "is_join", J.has(J.arr(g, "members"), q.uid),
                    "member_count", J.arr(g, "members").size(), "subGroupInviteLink", q.need("link"));
        });
        r.on("POST /server/v1/group/join", USER, q -> {
            JsonObject g = byLink(q.db, q.need("link"));
            if (!J.has(J.arr(g, "members"), q.uid)) J.arr(g, "members").add(q.uid);
            ImAccounts.circleGroups(q.db);
            return null;
        });
        r.on("PUT /server/v1/small_group/member/top", USER, q -> {
            JsonArray top = J.arr(q.me(), "top_sessions");
            J.remove(top, q.need("id"));
            if (q.b("is_top")) top.add(q.need("id"));
            return null;
        });
        r.on("POST /server/v1/group/share", USER, q -> {
            JsonObject g = member(q);
            List<String> to = new ArrayList<>(q.list("user_ids"));
            if (!q.str("user_id").isEmpty()) to.add(q.str("user_id"));
            if (to.isEmpty()) throw new ApiError(400, "PARAM_ERROR", "请选择好友");
            JsonArray shared = J.arr(g, "shared_to");
            for (String id : to) {
                q.db.needUser(id);
                if (!J.has(shared, id)) shared.add(id);
            }
            return null;
        });
        r.on("GET /server/v1/group/recommend_game_circle_list", USER, q -> {
            JsonArray list = new JsonArray();
            for (JsonObject c : q.db.all("circles")) {
                list.add(J.o("circle_id", J.s(c, "id"), "circle_name", J.s(c, "name"), "circle_avatar", J.s(c, "avatar")));
            }
            return J.o("list", list);
        });
        r.on("GET /server/v1/group/select_members", USER, q -> {
            String kw = q.str("keyword").toLowerCase(Locale.ROOT);
            JsonObject g = q.i("type", 1) == PICK_ADMIN ? member(q) : null;
            List<String> ids = new ArrayList<>();
            for (JsonObject u : q.db.all("users")) {
                String id = J.s(u, "id");
                if (id.equals(q.uid) || J.b(u, "erased") || !J.s(u, "nickname").toLowerCase(Locale.ROOT).contains(kw)) continue;
                boolean pick = g != null ? J.has(J.arr(g, "members"), id) : q.db.friends(q.uid, id) || q.db.followType(q.uid, id) == 3;
                if (pick) ids.add(id);
            }
            List<String> page = Req.page(ids, q.str("cursor"), q.i("limit", 20), x -> x);
            JsonArray out = new JsonArray();
            for (String id : page) out.add(channelMember(q.db, g, id));
            return J.o("members", out, "next_cursor", page.size() < q.i("limit", 20) || page.isEmpty() ? null : page.get(page.size() - 1),
                    "announcement", "", "editable", false);
        });
    }

    private static JsonObject group(Req q) {
        JsonObject g = q.db.find("groups", "id", q.need("id"));
        if (g == null || J.b(g, "deleted")) throw new ApiError(404, "GROUP_NOT_FOUND", "群不存在");
        return g;
    }

    private static JsonObject member(Req q) {
        JsonObject g = group(q);
        if (!J.has(J.arr(g, "members"), q.uid)) throw new ApiError(403, "PERMISSION_DENIED", "你不在该群内");
        return g;
    }

    private static JsonObject admin(Req q) {
        JsonObject g = member(q);
        if (!J.s(g, "owner_id").equals(q.uid) && !J.has(J.arr(g, "admins"), q.uid)) throw new ApiError(403, "PERMISSION_DENIED", "没有权限");
        return g;
    }

    private static JsonObject owner(Req q) {
        JsonObject g = member(q);
        if (!J.s(g, "owner_id").equals(q.uid)) throw new ApiError(403, "PERMISSION_DENIED", "仅群主可操作");
        return g;
    }

    private static JsonObject byLink(Store db, String link) {
        String id = link.substring(link.lastIndexOf('/') + 1);
        JsonObject g = db.find("groups", "id", id);
        if (g == null || J.b(g, "deleted") || !link.contains("/group/")) throw new ApiError(404, "GROUP_NOT_FOUND", "邀请链接无效或群已解散");
        return g;
    }

    /** SubGroupBean as uid sees it. */
    private static JsonObject subGroup(Store db, JsonObject g, String uid) {
        JsonObject c = db.find("circles", "id", J.s(g, "circle_id"));
        return J.o("id", J.s(g, "id"), "owner_id", J.s(g, "owner_id"), "name", J.s(g, "name"),
                "nickname", J.s(J.obj(g, "nicknames"), uid), "avatar", J.s(g, "avatar"), "circle_id", J.s(g, "circle_id"),
                "circle_name", J.s(c, "name"), "im_group_id", J.s(g, "im_group_id"), "is_admin", J.has(J.arr(g, "admins"), uid),
                "is_owner", J.s(g, "owner_id").equals(uid), "member_count", J.arr(g, "members").size(), "msg_tip", 0, "biz", 1,
                "share_setting", J.i(g, "share_setting"));
    }

    /** ChannelMember. */
    private static JsonObject channelMember(Store db, JsonObject g, String uid) {
        JsonObject u = db.user(uid);
        String nick = g == null ? "" : J.s(J.obj(g, "nicknames"), uid);
        return J.o("uid", uid, "avatar", J.s(u, "avatar"), "uname", J.s(u, "nickname"), "cname", nick, "nickname", J.s(u, "nickname"),
                "nickname_color", "", "nickname_style", 0, "type", 0, "atAllCount", 0, "server_member_count", 0, "groupName", "",
                "avatar_frame_icon", "", "isSmallGroup", false, "localSelect", false, "official_flag", J.i(u, "official_flag"),
                "at_text", "", "badge_icon", "", "is_robot", false, "is_dragon", false);
    }
}
