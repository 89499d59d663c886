/*
 * Backend stand-in (the app's own HTTP API server cannot be had here): the JSON shapes shared by
 * several areas (users, posts, comments), with the field names of the app's beans
 * (UserInfoV1, User, MineActivity, ActivityV1, DynamicComment ...).
 */
package stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

final class Views {
    private Views() {
    }

    /** UserInfoV1; is_follow as seen by viewer. */
    static JsonObject userV1(Store db, JsonObject u, String viewer) {
        String id = J.s(u, "id");
        return J.o("id", id, "nickname", J.s(u, "nickname"), "is_master", false, "avatar", J.s(u, "avatar"),
                "gender", J.i(u, "gender"), "signature", J.s(u, "signature"), "badge_icon", "", "location", J.s(u, "location"),
                "is_follow", db.follows(viewer, id), "is_online", false, "mark", 0, "official_flag", J.i(u, "official_flag"),
                "persona_icon", "", "vip_member_level_icon", "", "nickname_color", "", "nickname_style", 0,
                "avatar_frame_icon", "", "game_fields", "");
    }

    /** User (friend lists, page headers). */
    static JsonObject user(JsonObject u) {
        String id = J.s(u, "id");
        return J.o("id", id, "uid", id, "nickname", J.s(u, "nickname"), "avatar", J.s(u, "avatar"), "signature", J.s(u, "signature"),
                "gender", J.i(u, "gender"), "cmid", "", "name", J.s(u, "nickname"), "uname", J.s(u, "nickname"), "avatar_frame_icon", "",
                "official_flag", J.i(u, "official_flag"), "official_desc", J.s(u, "official_desc"), "nickname_color", "", "nickname_style", 0, "state", 0,
                "persona", "", "persona_icon", "", "vip_member_level_icon", "");
    }

    static JsonObject likeUser(JsonObject u) {
        return J.o("id", J.s(u, "id"), "nickname", J.s(u, "nickname"), "avatar", J.s(u, "avatar"), "avatar_frame_icon", "");
    }

    /** CircleV4 (a circle on a user page). */
    static JsonObject circleV4(JsonObject c) {
        return J.o("id", J.s(c, "id"), "name", J.s(c, "name"), "avatar", J.s(c, "avatar"), "overview", J.s(c, "overview"));
    }

    /** Whether viewer may see the post: public ones, or the author's own. */
    static boolean visible(JsonObject p, String viewer) {
        return !J.b(p, "deleted") && (J.i(p, "visible") != 1 || J.s(p, "user_id").equals(viewer));
    }

    /** Posts newest first. */
    static List<JsonObject> newestFirst(List<JsonObject> posts) {
        List<JsonObject> r = new ArrayList<>(posts);
        r.sort(Comparator.comparingLong((JsonObject p) -> J.l(p, "created_at")).reversed());
        return r;
    }

    static long commentCount(Store db, String postId) {
        long n = 0;
        for (JsonObject c : db.all("comments")) if (J.s(c, "topic_id").equals(postId) && !J.b(c, "deleted")) n++;
        return n;
    }

    private static JsonArray topics(Store db, JsonObject p) {
        JsonArray r = new JsonArray();
        JsonObject circle = db.find("circles", "id", J.s(p, "server_id"));
        for (String t : J.s(p, "topic_ids").split(",")) {
            JsonObject topic = circle == null ? null : findIn(J.arr(circle, "topics"), "id", t.trim());
            if (topic != null) r.add(topic(topic, J.s(circle, "id")));
        }
        return r;
    }

    static JsonObject findIn(JsonArray a, String key, String value) {
        for (JsonObject o : J.objs(a)) if (J.s(o, key).equals(value)) return o;
        return null;
    }

    /** ServerTopicBean. */
    static JsonObject topic(JsonObject t, String serverId) {
        return J.o("id", J.s(t, "id"), "topic", J.s(t, "topic"), "desc", J.s(t, "desc"), "tag", J.i(t, "tag"), "server_id", serverId,
                "topic_type", J.i(t, "topic_type"), "topic_cover", J.s(t, "topic_cover"), "total_activity", J.l(t, "total_activity"),
                "total_participate", J.l(t, "total_participate"), "visit_count", J.l(t, "visit_count"));
    }

    /** The fields MineActivity and ActivityV1 share. */
    private static JsonObject common(Store db, JsonObject p, String viewer) {
        JsonObject circle = db.find("circles", "id", J.s(p, "server_id"));
        JsonArray likes = J.arr(p, "likes"), favs = J.arr(p, "favorites");
        String author = J.s(p, "user_id");
        JsonArray pics = J.arr(p, "pictures");
        return J.o("id", J.s(p, "id"), "server_id", J.s(p, "server_id"), "server_name", J.s(circle, "name"),
                "server_avatar", J.s(circle, "avatar"), "title", J.s(p, "title"), "content", J.s(p, "content"),
                "content_link", J.s(p, "content_link"), "pictures", pics.deepCopy(), "thumbnail_pictures", pics.deepCopy(),
                "like_count", likes.size(), "comment_count", commentCount(db, J.s(p, "id")), "favorites_count", favs.size(),
                "browse_count", J.l(p, "browse_count"), "is_like", viewer != null && J.has(likes, viewer),
                "is_comment", J.i(p, "comment_permission") == 0, "is_favorite", viewer != null && J.has(favs, viewer),
                "is_top", J.b(p, "is_top"), "created_at", J.l(p, "created_at"), "media_type", Math.max(1, J.i(p, "media_type")),
                "video", J.s(p, "video"), "video_thumbnail", J.s(p, "video_thumbnail"), "visible", J.i(p, "visible"),
                "is_essence", J.b(p, "is_essence"), "badge_icon", "", "topic_ids", J.s(p, "topic_ids"),
                "publish_type", J.i(p, "publish_type"), "is_ask", J.i(p, "publish_type") == 3, "ask_count", 0,
                "is_recommend", J.b(p, "is_recommend"), "long_essay_url", "", "new_long_essay_url", "",
                "topics", topics(db, p), "is_follow", db.follows(viewer, author), "activity_count", 0, "member_num", 0,
                "comment_permission", J.i(p, "comment_permission"), "is_push", J.b(p, "is_push"),
                "location", J.obj(p, "location"), "vote_module", Feed.voteModule(p, viewer));
    }

    /** MineActivity (feed lists). */
    static JsonObject mineActivity(Store db, JsonObject p, String viewer) {
        JsonObject o = common(db, p, viewer);
        JsonObject author = db.user(J.s(p, "user_id"));
        o.add("user", author == null ? null : userV1(db, author, viewer));
        o.addProperty("channel_id", J.s(p, "circle_channel_id"));
        o.addProperty("activity_display", J.i(p, "activity_display"));
        o.addProperty("updated_at", J.l(p, "updated_at"));
        o.addProperty("updated_text", "");
        o.addProperty("favorites_time", J.l(p, "favorites_time"));
        o.addProperty("formatImageName", "");
        o.addProperty("gcs_skip_url", "");
        o.addProperty("gcs_skip_url_publish", "");
        o.addProperty("lottery_status", 0);
        o.addProperty("activity_background", "");
        return o;
    }

    /** ActivityV1 (post detail, video lists, user page). */
    static JsonObject activityV1(Store db, JsonObject p, String viewer) {
        JsonObject o = common(db, p, viewer);
        JsonObject author = db.user(J.s(p, "user_id"));
        o.add("user_info", author == null ? null : userV1(db, author, viewer));
        o.addProperty("activity_id", J.s(p, "id"));
        o.addProperty("edited_at", J.l(p, "updated_at"));
        o.addProperty("user_server_name", "");
        o.addProperty("ban_talking_expire_time", 0);
        o.addProperty("follow_relation", db.followType(viewer, J.s(p, "user_id")));
        JsonObject circle = db.find("circles", "id", J.s(p, "server_id"));
        JsonObject cc = circle == null ? null : findIn(J.arr(circle, "circle_channels"), "circle_channel_id", J.s(p, "circle_channel_id"));
        o.add("circle_channel", cc == null ? null : Circles.circleChannel(cc));
        JsonArray likeUsers = new JsonArray();
        for (String id : J.strs(J.arr(p, "likes"))) {
            JsonObject u = db.user(id);
            if (u != null) likeUsers.add(likeUser(u));
        }
        o.add("like_users", likeUsers);
        o.add("tag_id", new JsonArray());
        o.addProperty("self_privilege", "");
        o.addProperty("activity_background", "");
        o.addProperty("video_low", "");
        o.addProperty("current_status", 0);
        o.addProperty("formatImageName", "");
        Feed.dramaFields(db, p, viewer, o);
        o.addProperty("can_modify_channel", J.s(p, "user_id").equals(viewer));
        return o;
    }

    /** DynamicComment; top-level ones carry their first replies in childs; one without a picture has picture null (the adapters show a picture when it is not null). */
    static JsonObject comment(Store db, JsonObject c, String viewer, boolean withChilds) {
        JsonObject u = db.user(J.s(c, "user_id"));
        JsonObject to = db.user(J.s(c, "to_user_id"));
        JsonArray likes = J.arr(c, "likes");
        JsonObject o = J.o("id", J.s(c, "id"), "content", J.s(c, "content"), "content_link", J.s(c, "content_link"),
                "picture", J.s(c, "picture").isEmpty() ? null : J.s(c, "picture"), "is_delete", false, "warn_toast", "", "pid", J.s(c, "pid"),
                "thank_count", 0, "like_count", likes.size(), "is_like", viewer != null && J.has(likes, viewer),
                "created_at", J.l(c, "created_at"), "user", u == null ? null : userV1(db, u, viewer),
                "to_user", to == null ? null : userV1(db, to, viewer), "replied_id", J.s(c, "replied_id"),
                "is_pinned", J.b(c, "is_pinned"), "quality", J.i(c, "quality"), "picture_type", J.i(c, "picture_type"),
                "itemType", 0, "is_answer", J.b(c, "is_answer"), "tempChildId", "", "tempChilds", new JsonArray());
        JsonArray childs = new JsonArray();
        int count = 0;
        for (JsonObject r : db.all("comments")) {
            if (!J.s(r, "pid").equals(J.s(c, "id")) || J.b(r, "deleted")) continue;
            count++;
            if (withChilds && childs.size() < 2) childs.add(comment(db, r, viewer, false));
        }
        o.addProperty("child_count", count);
        o.add("childs", childs);
        return o;
    }
}
