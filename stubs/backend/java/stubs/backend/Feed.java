/*
 * Backend stand-in (the app's own HTTP API server cannot be had here): posts, videos and questions
 * (activities), their comments, likes and favourites, publishing, search, topics and the discover
 * square.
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

final class Feed {
    private Feed() {
    }

    /** The codes the app knows for a deleted post or comment. */
    private static final int POST_GONE = 420, COMMENT_GONE = 421;
    private static final int LIKE_POST = 1, LIKE_COMMENT = 2, VOTE = 4;
    /** VoteTimeStatus and VoteMode of the app. */
    private static final int VOTE_WAIT = 1, VOTE_ON = 2, VOTE_OVER = 3, VOTE_SINGLE = 1;

    static void routes(Router r) {
        r.on("GET /feed/v2/activities", TOKEN, Feed::list);
        r.on("GET /feed/v3/activities", TOKEN, Feed::videos);
        r.on("GET /feed/v1/activity/detail", TOKEN, q -> {
            JsonObject p = post(q, q.need("activity_id"));
            viewed(q, p);
            return Views.activityV1(q.db, p, q.uid);
        });
        r.on("POST /feed/v1/activity", USER, q -> publish(q, null));
        r.on("PUT /feed/v1/activity", USER, q -> publish(q, own(q, q.need("activity_id"))));
        r.on("DELETE /feed/v1/activity", USER, q -> {
            own(q, q.need("id")).addProperty("deleted", true);
            return null;
        });
        r.on("GET /feed/v1/comment/page", TOKEN, Feed::comments);
        r.on("POST /feed/v1/comment", USER, Feed::addComment);
        r.on("DELETE /feed/v1/comment", USER, q -> {
            JsonObject c = comment(q, q.need("id"));
            JsonObject p = q.db.find("posts", "id", J.s(c, "topic_id"));
            if (!J.s(c, "user_id").equals(q.uid) && !J.s(p, "user_id").equals(q.uid)) {
                throw new ApiError(403, "PERMISSION_DENIED", "没有权限删除该评论");
            }
            c.addProperty("deleted", true);
            for (JsonObject reply : q.db.all("comments")) if (J.s(reply, "pid").equals(J.s(c, "id"))) reply.addProperty("deleted", true);
            return J.o("id", J.s(c, "id"), "total", Views.commentCount(q.db, J.s(c, "topic_id")));
        });
        r.on("POST /feed/v1/like", USER, q -> like(q, true));
        r.on("DELETE /feed/v1/like", USER, q -> like(q, false));
        r.on("GET /feed/v1/like/page", TOKEN, q -> {
            JsonObject target = q.i("object_type", LIKE_POST) == LIKE_COMMENT ? comment(q, q.need("object_id")) : post(q, q.need("object_id"));
            List<String> ids = J.strs(J.arr(target, "likes"));
            JsonArray users = new JsonArray();
            for (String id : Req.page(ids, q.str("cursor"), q.i("limit", 20), x -> x)) {
                JsonObject u = q.db.user(id);
                if (u != null) users.add(Views.likeUser(u));
            }
            return J.o("users", users);
        });
        r.on("POST /feed/v1/activity/favorites", USER, q -> {
            JsonObject p = post(q, q.need("activity_id"));
            JsonArray favs = J.arr(p, "favorites");
            if (J.has(favs, q.uid)) {
                J.remove(favs, q.uid);
            } else {
                favs.add(q.uid);
                p.addProperty("favorites_time", J.now());
            }
            return null;
        });
        r.on("GET /feed/v1/get_favorites_activity_circles", USER, q -> {
            JsonArray out = new JsonArray();
            List<String> seen = new ArrayList<>();
            for (JsonObject p : q.db.all("posts")) {
                String sid = J.s(p, "server_id");
                if (!J.b(p, "deleted") && J.has(J.arr(p, "favorites"), q.uid) && !sid.isEmpty() && !seen.contains(sid)) {
                    seen.add(sid);
                    out.add(J.o("circle_id", sid, "circle_name", J.s(q.db.find("circles", "id", sid), "name"), "favs_filter_type", 1));
                }
            }
            return J.o("list", out);
        });
        r.on("POST /feed/v1/comment/pin", USER, q -> {
            JsonObject p = own(q, q.need("activity_id"));
            JsonObject c = comment(q, q.need("comment_id"));
            if (!J.s(c, "topic_id").equals(J.s(p, "id"))) throw ApiError.notFound("评论");
            c.addProperty("is_pinned", q.i("opr", 1) == 1);
            return J.o("activity_id", J.s(p, "id"), "comment_id", J.s(c, "id"));
        });
        r.on("PUT /feed/v1/comment/fold", USER, q -> fold(q, 1));
        r.on("PUT /feed/v1/comment/unfold", USER, q -> fold(q, 0));
        r.on("POST /feed/v1/qa/accept_answer", USER, q -> {
            JsonObject p = own(q, q.need("activity_id"));
            JsonObject c = comment(q, q.need("comment_id"));
            if (!J.s(c, "topic_id").equals(J.s(p, "id"))) throw ApiError.notFound("评论");
            c.addProperty("is_answer", q.i("opr", 1) == 1);
            return null;
        });
        r.on("POST /feed/v1/activity/comment_permission", USER, q -> {
            own(q, q.need("activity_id")).addProperty("comment_permission", q.i("comment_permission", 0));
            return null;
        });
        r.on("POST /feed/v1/circle/activity/set_visible", USER, q -> {
            int v = q.i("visible", 0);
            if (v < 0 || v > 2) throw new ApiError(400, "PARAM_ERROR", "参数错误 visible");
            own(q, q.need("activity_id")).addProperty("visible", v);
            return null;
        });
        r.on("GET /feed/v2/top_activities", TOKEN, q -> {
            JsonArray out = new JsonArray();
            for (JsonObject p : Views.newestFirst(q.db.all("posts"))) {
                if (J.s(p, "server_id").equals(q.need("server_id")) && J.b(p, "is_top") && Views.visible(p, q.uid)) {
                    out.add(Views.mineActivity(q.db, p, q.uid));
                }
            }
            return J.o("top_activities", out);
        });
        r.on("GET /feed/v1/get_hot_search_activities", TOKEN, q -> {
            JsonArray out = new JsonArray();
            for (JsonObject p : hottest(q.db, q.str("circle_id"), q.uid)) {
                if (out.size() >= 10) break;
                out.add(J.o("text", J.s(p, "title").isEmpty() ? J.s(p, "content") : J.s(p, "title"), "activity_id", J.s(p, "id"),
                        "activity_type", J.i(p, "publish_type"), "publish_time", J.l(p, "created_at")));
            }
            return J.o("list", out);
        });
        r.on("GET /feed/v1/ranking/list", TOKEN, q -> {
            int type = q.i("ranking_type", 0), page = Math.max(1, q.i("page", 1)), size = q.i("page_size", 10);
            List<JsonObject> posts = Req.pageNo(ranked(q.db, q.need("server_id"), q.uid, type), page, size);
            return J.o("items", ranking(q.db, posts, type, (page - 1) * size + 1));
        });
        // the circle's topic activity running now (PublishActivityTipBean), offered to a new post
        r.on("GET /feed/v1/activity/tip", TOKEN, q -> {
            String sid = q.str("server_id");
            for (JsonObject t : sid.isEmpty() ? List.<JsonObject>of() : J.objs(J.arr(Circles.need(q.db, sid), "topics"))) {
                JsonObject tip = J.obj(t, "activity");
                if (tip != null && J.l(tip, "start_time") <= J.now() && J.now() < J.l(tip, "end_time")) {
                    return J.o("is_tip", true, "topic_id", J.s(t, "id"), "topic", J.s(t, "topic"), "desc", J.s(t, "desc"),
                            "inner_desc", J.s(tip, "inner_desc"), "picture", J.s(tip, "picture"));
                }
            }
            return J.o("is_tip", false);
        });
        r.on("GET /feed/v1/activity/check", TOKEN, q -> check(q.db.find("posts", "id", q.s("activity_id")), q.uid));
        // link_type as the app reads it: 3 a post's link, 2 a circle's invite link (join_server 2: joined), 1 another web link
        r.on("GET /feed/v1/activity/check_link", TOKEN, q -> {
            String link = q.need("link"), base = J.s(q.db.config(), "share_base_url"), post = base + "/activity/", invite = base + "/invite/";
            if (link.startsWith(post)) return check(q.db.find("posts", "id", link.substring(post.length())), q.uid);
            JsonObject c = link.startsWith(invite) ? q.db.find("circles", "id", link.substring(invite.length())) : null;
            if (c != null) return J.o("link_type", 2, "allow", true, "join_server", q.uid != null && J.has(q.db.joined(q.uid), J.s(c, "id")) ? 2 : 1, "server_id", J.s(c, "id"));
            return J.o("link_type", 1, "allow", true, "join_server", 0, "server_id", "");
        });
        r.on("GET /feed/v1/activity/outside_share_link", TOKEN, q -> {
            JsonObject p = post(q, q.need("activity_id"));
            return J.o("outside_share_link", J.s(q.db.config(), "share_base_url") + "/activity/" + J.s(p, "id"),
                    "title", J.s(p, "title").isEmpty() ? J.s(p, "content") : J.s(p, "title"), "subtitle", J.s(p, "content"),
                    "picture", J.arr(p, "pictures").size() > 0 ? J.arr(p, "pictures").get(0).getAsString() : "");
        });
        r.on("GET /feed/v2/activity_helper/page", USER, Feed::helper);
        r.on("GET /feed/v2/friend/activity/red", USER, q -> {
            long seen = J.l(q.me(), "friend_feed_seen");
            for (JsonObject p : q.db.all("posts")) {
                if (q.db.follows(q.uid, J.s(p, "user_id")) && J.l(p, "created_at") > seen && Views.visible(p, q.uid)) return J.o("flag", 1);
            }
            return J.o("flag", 0);
        });
        // the app's view and play reports: a post looked at (its pictures: action 3) or a video started
        // counts as a view; a video's watched seconds are kept
        r.on("POST /feed/v1/behavior/report", TOKEN, q -> {
            for (String id : q.list("activity_id")) viewed(q, post(q, id));
            return null;
        });
        r.on("GET /feed/v1/activity/action", TOKEN, q -> {
            viewed(q, post(q, q.need("activity_id")));
            return null;
        });
        r.on("POST /feed/v1/activity/upload/video", TOKEN, q -> {
            JsonObject p = post(q, q.need("activity_id"));
            if (q.s("watched_duration") == null) viewed(q, p);
            else if (q.uid != null) {
                JsonObject watched = J.obj(q.me(), "watched");
                if (watched == null) q.me().add("watched", watched = new JsonObject());
                watched.addProperty(J.s(p, "id"), q.i("watched_duration", 0));
            }
            return null;
        });
        r.on("GET /server/v1/discovery_page/home", TOKEN, q -> {
            List<JsonObject> all = new ArrayList<>();
            for (JsonObject p : Views.newestFirst(q.db.all("posts"))) if (Views.visible(p, q.uid) && J.s(p, "short_video_id").isEmpty()) all.add(p);
            JsonArray out = new JsonArray();
            List<JsonObject> page = Req.page(all, q.str("cursor"), q.i("limit", 20), p -> J.s(p, "id"));
            for (JsonObject p : page) out.add(Views.mineActivity(q.db, p, q.uid));
            JsonObject o = J.o("activities", out);
            o.addProperty("last_id", page.isEmpty() ? "" : J.s(page.get(page.size() - 1), "id"));
            o.add("plays", J.arr(q.db.config(), "plays").deepCopy());
            return o;
        });
        r.on("GET /server/v1/discovery_page/search", TOKEN, Feed::squareSearch);
        r.on("POST /feed/v1/map/proxy", USER, Feed::places);
        r.on("GET /server/v1/short_video/list", TOKEN, q -> {
            List<JsonObject> dramas = q.db.all("short_videos");
            int limit = q.i("limit", 20);
            List<JsonObject> page = Req.page(dramas, q.str("cursor"), limit, d -> J.s(d, "id"));
            JsonArray out = new JsonArray();
            for (JsonObject d : page) {
                List<JsonObject> eps = episodes(q, J.s(d, "id"));
                JsonObject o = J.o("id", J.s(d, "id"), "title", J.s(d, "title"), "cover_image", J.s(d, "cover_image"),
                        "total_episode", String.valueOf(eps.size()), "category", J.s(d, "category"));
                int watched = 0;
                String watchedId = "";
                List<String> visits = q.uid == null ? List.of() : J.strs(J.arr(q.me(), "visits"));
                for (int k = 0; k < eps.size(); k++) {
                    if (visits.contains(J.s(eps.get(k), "id"))) {
                        watched = k + 1;
                        watchedId = J.s(eps.get(k), "id");
                    }
                }
                o.addProperty("watched_episode", watched);
                o.addProperty("watched_episode_id", watchedId);
                out.add(o);
            }
            JsonObject o = J.o("items", out);
            o.addProperty("next_cursor", page.size() < limit || page.isEmpty() ? "" : J.s(page.get(page.size() - 1), "id"));
            return o;
        });
        r.on("GET /feed/v1/gcs/complete/temp", USER, q -> {
            JsonObject t = q.db.find("gcs_temps", "share_key", q.need("share_key"));
            if (t == null || !J.s(t, "uid").equals(q.uid)) throw ApiError.notFound("通关分享");
            JsonObject o = J.obj(t, "card").deepCopy();
            o.addProperty("persistent_share_key", J.s(t, "share_key"));
            return o;
        });
    }

    /** A view of a post: its browse count, and the viewer's history (newest last). */
    private static void viewed(Req q, JsonObject p) {
        p.addProperty("browse_count", J.l(p, "browse_count") + 1);
        if (q.uid != null) {
            JsonArray visits = J.arr(q.me(), "visits");
            J.remove(visits, J.s(p, "id"));
            visits.add(J.s(p, "id"));
        }
    }

    private static JsonObject post(Req q, String id) {
        JsonObject p = q.db.find("posts", "id", id);
        if (p == null || !Views.visible(p, q.uid)) throw new ApiError(POST_GONE, "NOT_FOUND", "动态不存在或已删除");
        return p;
    }

    /** A post of the caller's own. */
    private static JsonObject own(Req q, String id) {
        JsonObject p = post(q, id);
        if (!J.s(p, "user_id").equals(q.uid)) throw new ApiError(403, "PERMISSION_DENIED", "没有权限操作该动态");
        return p;
    }

    private static JsonObject comment(Req q, String id) {
        JsonObject c = q.db.find("comments", "id", id);
        if (c == null || J.b(c, "deleted")) throw new ApiError(COMMENT_GONE, "NOT_FOUND", "评论不存在或已删除");
        return c;
    }

    private static JsonObject check(JsonObject p, String viewer) {
        if (p == null || !Views.visible(p, viewer)) throw new ApiError(POST_GONE, "NOT_FOUND", "动态不存在或已删除");
        JsonObject o = J.o("link_type", 3, "allow", true, "join_server", 0, "server_id", J.s(p, "server_id"));
        o.addProperty("media_type", Math.max(1, J.i(p, "media_type")));
        o.addProperty("new_long_essay_url", "");
        return o;
    }

    private static List<JsonObject> hottest(Store db, String serverId, String viewer) {
        List<JsonObject> r = new ArrayList<>();
        for (JsonObject p : db.all("posts")) {
            if (Views.visible(p, viewer) && (serverId == null || serverId.isBlank() || J.s(p, "server_id").equals(serverId))) r.add(p);
        }
        r.sort(Comparator.comparingLong((JsonObject p) -> J.arr(p, "likes").size() + Views.commentCount(db, J.s(p, "id"))).reversed());
        return r;
    }

    /** The count a ranking board (RankingType) ranks by and its rows name: 1 a post's favourites, 2 its comments. */
    private static long rankCount(Store db, JsonObject p, int type) {
        return type == 1 ? J.arr(p, "favorites").size() : Views.commentCount(db, J.s(p, "id"));
    }

    /** A circle's posts on a ranking board (those with a count): the highest count first. */
    private static List<JsonObject> ranked(Store db, String serverId, String viewer, int type) {
        List<JsonObject> r = new ArrayList<>();
        for (JsonObject p : db.all("posts")) {
            if (Views.visible(p, viewer) && J.s(p, "server_id").equals(serverId) && rankCount(db, p, type) > 0) r.add(p);
        }
        r.sort(Comparator.comparingLong((JsonObject p) -> rankCount(db, p, type)).reversed());
        return r;
    }

    /** DynamicRankingBean rows of ranked posts, the first at place first, each with its board's count. */
    private static JsonArray ranking(Store db, List<JsonObject> posts, int type, int first) {
        JsonArray out = new JsonArray();
        for (JsonObject p : posts) {
            JsonObject o = J.o("activity_id", J.s(p, "id"), "content", J.s(p, "content"), "title", J.s(p, "title"), "type", type,
                    "new_long_essay_url", "", "sort_order", first + out.size(), "media_type", Math.max(1, J.i(p, "media_type")),
                    "publish_type", J.i(p, "publish_type"), "user_count", String.valueOf(rankCount(db, p, type)));
            out.add(o);
        }
        return out;
    }

    /** The posts a list request selects, in its order. */
    private static List<JsonObject> select(Req q, int type) {
        String viewer = q.uid, server = q.str("server_id"), channel = q.str("circle_channel_id");
        String user = q.str("user_id"), keywords = q.str("keywords").toLowerCase(Locale.ROOT), topic = q.str("topic_id");
        int publishType = q.i("publish_type", 0);
        JsonObject cc = null;
        JsonObject circle = server.isEmpty() ? null : q.db.find("circles", "id", server);
        if (circle != null && !channel.isEmpty()) cc = Views.findIn(J.arr(circle, "circle_channels"), "circle_channel_id", channel);
        int ccType = J.i(cc, "circle_channel_type");
        List<String> visits = type == 14 ? J.strs(J.arr(q.db.user(user.isEmpty() ? viewer : user), "visits")) : null;
        List<JsonObject> r = new ArrayList<>();
        for (JsonObject p : Views.newestFirst(q.db.all("posts"))) {
            // drama episodes are listed by their drama only
            if (!Views.visible(p, viewer) || !J.s(p, "short_video_id").isEmpty()) continue;
            if (!server.isEmpty() && !J.s(p, "server_id").equals(server)) continue;
            if (!channel.isEmpty() && ccType != 1) {
                boolean in = ccType == 2 ? J.b(p, "is_recommend") : ccType == 3 ? J.i(p, "publish_type") == 3
                        : J.s(p, "circle_channel_id").equals(channel);
                if (!in) continue;
            }
            if (publishType > 0 && J.i(p, "publish_type") != publishType) continue;
            if (!q.str("parent_catalog_id").isEmpty() && !J.s(p, "catalog_id").equals(q.str("parent_catalog_id"))) continue;
            if (!keywords.isEmpty() && !(J.s(p, "title") + " " + J.s(p, "content")).toLowerCase(Locale.ROOT).contains(keywords)) continue;
            if (!topic.isEmpty() && !("," + J.s(p, "topic_ids") + ",").contains("," + topic + ",")) continue;
            String author = J.s(p, "user_id");
            if (type == 2 && !author.equals(user)) continue;
            if (type == 6 && (viewer == null || !J.has(J.arr(p, "favorites"), viewer))) continue;
            if (type == 8 && !q.db.follows(viewer, author)) continue;
            if (type == 14 && !visits.contains(J.s(p, "id"))) continue;
            if (q.i("order_type", 0) >= 7 && !J.b(p, "is_essence")) continue;
            r.add(p);
        }
        int order = q.i("order_type", 0);
        if (order == 1) {
            r.sort(Comparator.comparingLong((JsonObject p) -> J.arr(p, "likes").size() + Views.commentCount(q.db, J.s(p, "id"))).reversed());
        } else if (order == 3 || order == 8) {
            r.sort(Comparator.comparingLong((JsonObject p) -> lastReply(q.db, p)).reversed());
        } else if (type == 6) {
            r.sort(Comparator.comparingLong((JsonObject p) -> J.l(p, "favorites_time")).reversed());
        } else if (type == 14) {
            r.sort(Comparator.comparingInt((JsonObject p) -> visits.indexOf(J.s(p, "id"))).reversed());
        }
        return r;
    }

    private static long lastReply(Store db, JsonObject p) {
        long t = J.l(p, "created_at");
        for (JsonObject c : db.all("comments")) if (J.s(c, "topic_id").equals(J.s(p, "id"))) t = Math.max(t, J.l(c, "created_at"));
        return t;
    }

    /** GET /feed/v2/activities: MineActivityListBean, paged by sort_id (the last id seen). */
    private static Object list(Req q) {
        int type = q.i("type", 1);
        if ((type == 6 || type == 8 || type == 14) && q.uid == null) {
            throw new ApiError(Router.TOKEN_INVALID, "TOKEN_INVALID", "登录已失效，请重新登录");
        }
        if (type == 8 && q.uid != null) q.me().addProperty("friend_feed_seen", J.now());
        List<JsonObject> all = select(q, type);
        List<JsonObject> page = Req.page(all, q.str("sort_id"), q.i("limit", 20), p -> J.s(p, "id"));
        // a circle's default channel heads its first page with the favourites and comments rankings (their top three)
        // and shows the circle's hot topics after its first post (a row of display 101, HOT_TOPIC)
        JsonObject cc = Circles.circleChannel(q.db, q.str("server_id"), q.str("circle_channel_id"));
        boolean head = q.str("sort_id").isEmpty() && type == 3 && J.i(cc, "is_default") == 1;
        JsonArray topics = head ? Circles.hotTopics(q.db, Circles.need(q.db, q.str("server_id"))) : new JsonArray();
        JsonArray out = new JsonArray(), top = new JsonArray();
        for (JsonObject p : page) {
            out.add(Views.mineActivity(q.db, p, q.uid));
            if (out.size() == 1 && topics.size() > 0) out.add(J.o("id", "", "activity_display", 101, "hotTopics", topics));
        }
        if (q.str("sort_id").isEmpty() && (type == 1 || type == 3)) {
            for (JsonObject p : all) if (J.b(p, "is_top")) top.add(Views.mineActivity(q.db, p, q.uid));
        }
        JsonObject o = J.o("activities", out, "top_activities", top, "display", Circles.catalogDisplay(q));
        o.addProperty("last_id", page.isEmpty() ? "" : J.s(page.get(page.size() - 1), "id"));
        if (head) {
            String sid = q.str("server_id");
            o.add("ranking_list", J.o("collect_ranking", ranking(q.db, Req.pageNo(ranked(q.db, sid, q.uid, 1), 1, 3), 1, 1),
                    "comment_ranking", ranking(q.db, Req.pageNo(ranked(q.db, sid, q.uid, 2), 1, 3), 2, 1)));
        }
        return o;
    }

    /** GET /feed/v3/activities: video posts as ActivityV1, starting at current_id when no cursor is given. */
    private static Object videos(Req q) {
        List<JsonObject> all = new ArrayList<>();
        String drama = q.str("short_video_id");
        if (!drama.isEmpty()) all.addAll(episodes(q, drama));
        else for (JsonObject p : select(q, q.i("type", 1))) if (J.i(p, "media_type") == 2) all.add(p);
        String cursor = q.str("sort_id");
        List<JsonObject> page;
        String current = q.str("current_id");
        if (cursor.isEmpty() && !current.isEmpty()) {
            JsonObject cur = post(q, current);
            // a drama goes on from the current episode; other lists put the current video first
            int at = all.indexOf(cur);
            if (!drama.isEmpty() && at >= 0) all = new ArrayList<>(all.subList(at, all.size()));
            all.remove(cur);
            all.add(0, cur);
        }
        page = Req.page(all, cursor, q.i("limit", 10), p -> J.s(p, "id"));
        JsonArray out = new JsonArray();
        for (JsonObject p : page) out.add(Views.activityV1(q.db, p, q.uid));
        return J.o("activities", out, "last_id", page.isEmpty() ? "" : J.s(page.get(page.size() - 1), "id"));
    }

    /** POST (new) and PUT (edit) /feed/v1/activity with a PublishBean body. */
    private static Object publish(Req q, JsonObject old) {
        String title = q.str("title").trim(), content = q.str("content").trim();
        List<String> pictures = q.list("pictures");
        String video = q.str("video");
        if (title.isEmpty() && content.isEmpty() && pictures.isEmpty() && video.isEmpty()) {
            throw new ApiError(400, "CONTENT_EMPTY", "内容不能为空");
        }
        String server = old != null ? J.s(old, "server_id") : q.str("server_id");
        String channel = q.str("channel_id");
        // the discover square is server and channel "0": a post of no circle
        if (server.equals("0")) server = channel = "";
        if (!server.isEmpty()) {
            JsonObject c = Circles.need(q.db, server);
            JsonArray ccs = J.arr(c, "circle_channels");
            if (channel.isEmpty() && ccs.size() > 0) channel = J.s(ccs.get(0).getAsJsonObject(), "circle_channel_id");
            if (!channel.isEmpty() && Views.findIn(ccs, "circle_channel_id", channel) == null) throw ApiError.notFound("频道");
        }
        JsonObject p = old != null ? old : J.o("id", q.db.newId("a"), "user_id", q.uid, "created_at", J.now(), "likes", J.a(),
                "favorites", J.a(), "browse_count", 0, "visible", 0);
        p.addProperty("server_id", server);
        p.addProperty("circle_channel_id", channel);
        p.addProperty("title", title);
        p.addProperty("content", content);
        p.addProperty("content_link", q.str("content_link"));
        p.add("pictures", J.el(pictures));
        p.addProperty("video", video);
        p.addProperty("video_thumbnail", q.str("video_thumbnail"));
        p.addProperty("media_type", !video.isEmpty() ? 2 : !pictures.isEmpty() ? 1 : 3);
        p.addProperty("publish_type", q.i("publish_type", 0));
        p.addProperty("activity_display", q.i("activity_display", 0));
        p.addProperty("topic_ids", q.str("topic_ids"));
        JsonElement loc = q.json == null ? null : q.json.get("location");
        p.add("location", loc == null ? null : loc.deepCopy());
        p.addProperty("updated_at", J.now());
        if (old == null) q.db.arr("posts").add(p);
        return Views.mineActivity(q.db, p, q.uid);
    }

    /** GET /feed/v1/comment/page: top-level comments of a post, or the replies under pid. */
    private static Object comments(Req q) {
        JsonObject p = post(q, q.need("topic_id"));
        String pid = q.str("pid");
        int quality = q.i("quality", 0);
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject c : q.db.all("comments")) {
            if (!J.s(c, "topic_id").equals(J.s(p, "id")) || J.b(c, "deleted") || !J.s(c, "pid").equals(pid)) continue;
            // the page asks quality 1 for the normal list and 2 for the folded one (comments of low quality, 1)
            if (pid.isEmpty() && (J.i(c, "quality") == 1) != (quality == 2)) continue;
            list.add(c);
        }
        int sort = q.i("sort", 0);
        Comparator<JsonObject> byTime = Comparator.comparingLong(c -> J.l(c, "created_at"));
        if (pid.isEmpty()) {
            if (sort == 1) list.sort(Comparator.comparingInt((JsonObject c) -> J.arr(c, "likes").size()).reversed());
            else if (sort == 2) list.sort(byTime.reversed());
            else if (sort == 3) list.sort(Comparator.comparingLong((JsonObject c) -> lastReplyTo(q.db, c)).reversed());
            else list.sort(byTime);
            list.sort(Comparator.comparing((JsonObject c) -> !J.b(c, "is_pinned")));
        } else {
            list.sort(byTime);
        }
        String target = q.str("comment_id");
        if (!target.isEmpty() && q.str("cursor").isEmpty()) {
            JsonObject t = q.db.find("comments", "id", target);
            if (t == null || J.b(t, "deleted")) throw new ApiError(COMMENT_GONE, "NOT_FOUND", "评论不存在或已删除");
        }
        JsonArray out = new JsonArray();
        for (JsonObject c : Req.page(list, q.str("cursor"), q.i("limit", 20), c -> J.s(c, "id"))) {
            out.add(Views.comment(q.db, c, q.uid, pid.isEmpty()));
        }
        return J.o("pid", pid, "max_pinned_comment_count", 3, "comments", out);
    }

    /** The time of a comment's newest reply, or its own time. */
    private static long lastReplyTo(Store db, JsonObject c) {
        long t = J.l(c, "created_at");
        for (JsonObject r : db.all("comments")) if (J.s(r, "pid").equals(J.s(c, "id")) && !J.b(r, "deleted")) t = Math.max(t, J.l(r, "created_at"));
        return t;
    }

    private static Object addComment(Req q) {
        JsonObject p = post(q, q.need("topic_id"));
        String content = q.str("content").trim(), picture = q.str("picture");
        if (content.isEmpty() && picture.isEmpty()) throw new ApiError(400, "CONTENT_EMPTY", "评论内容不能为空");
        if (J.i(p, "comment_permission") != 0 && !J.s(p, "user_id").equals(q.uid)) {
            throw new ApiError(400, "ACTIVITY_COMMENT_ERROR", "作者已关闭评论");
        }
        String replied = q.str("replied_id"), pid = q.str("pid"), toUser = "";
        if (!replied.isEmpty() || !pid.isEmpty()) {
            JsonObject target = comment(q, replied.isEmpty() ? pid : replied);
            if (!J.s(target, "topic_id").equals(J.s(p, "id"))) throw new ApiError(COMMENT_GONE, "NOT_FOUND", "评论不存在或已删除");
            pid = J.s(target, "pid").isEmpty() ? J.s(target, "id") : J.s(target, "pid");
            replied = J.s(target, "id");
            toUser = J.s(target, "user_id");
        }
        JsonObject c = J.o("id", q.db.newId("c"), "topic_id", J.s(p, "id"), "user_id", q.uid, "content", content, "picture", picture,
                "picture_type", q.i("picture_type", 0), "content_link", q.str("content_link"), "pid", pid, "replied_id", replied,
                "to_user_id", toUser, "created_at", J.now(), "likes", J.a(), "at_user_ids", J.el(q.list("at_user_ids")));
        q.db.arr("comments").add(c);
        return Views.comment(q.db, c, q.uid, false);
    }

    private static Object like(Req q, boolean on) {
        int type = q.i("object_type", LIKE_POST);
        String id = q.need("object_id");
        if (type == VOTE) return vote(q, id, on);
        JsonObject target = type == LIKE_COMMENT ? comment(q, id) : type == LIKE_POST ? post(q, id) : null;
        if (target == null) throw new ApiError(400, "PARAM_ERROR", "参数错误 object_type");
        JsonArray likes = J.arr(target, "likes");
        if (on && !J.has(likes, q.uid)) likes.add(q.uid);
        if (!on) J.remove(likes, q.uid);
        return J.o("object_id", id);
    }

    /** The episodes of a short drama: its video posts in episode order. */
    private static List<JsonObject> episodes(Req q, String dramaId) {
        return episodes(q.db, dramaId, q.uid);
    }

    private static List<JsonObject> episodes(Store db, String dramaId, String viewer) {
        List<JsonObject> r = new ArrayList<>();
        for (JsonObject p : db.all("posts")) if (J.s(p, "short_video_id").equals(dramaId) && Views.visible(p, viewer)) r.add(p);
        r.sort(Comparator.comparingInt((JsonObject p) -> J.i(p, "episode")));
        return r;
    }

    /** The episode fields of ActivityV1 for a post of a short drama. */
    static void dramaFields(Store db, JsonObject p, String viewer, JsonObject o) {
        String drama = J.s(p, "short_video_id");
        o.addProperty("short_video_id", drama);
        if (drama.isEmpty()) return;
        List<JsonObject> eps = episodes(db, drama, viewer);
        o.addProperty("sv_episode_id", J.s(p, "id"));
        o.addProperty("sv_current_episode", eps.indexOf(p) + 1);
        o.addProperty("sv_total_episode", eps.size());
        o.addProperty("sv_episode_duration", J.s(p, "duration"));
        o.addProperty("sv_episode_cover_image", J.s(p, "video_thumbnail"));
        o.addProperty("sv_is_finish", J.b(db.find("short_videos", "id", drama), "finished"));
        o.addProperty("sv_is_viewed", viewer != null && J.has(J.arr(db.user(viewer), "visits"), J.s(p, "id")));
    }

    /** MapApiResult: the seed's places within radius metres of "lat,lng", nearest first. */
    private static Object places(Req q) {
        JsonObject params = J.obj(q.json, "params");
        String[] at = J.s(params, "location").split(",");
        if (at.length != 2) throw new ApiError(400, "PARAM_ERROR", "参数错误 location");
        double lat, lng, radius;
        try {
            lat = Double.parseDouble(at[0].trim());
            lng = Double.parseDouble(at[1].trim());
            radius = J.s(params, "radius").isEmpty() ? 1000 : Double.parseDouble(J.s(params, "radius"));
        } catch (NumberFormatException e) {
            throw new ApiError(400, "PARAM_ERROR", "参数错误 location");
        }
        List<double[]> found = new ArrayList<>();
        List<JsonObject> all = q.db.all("places");
        for (int k = 0; k < all.size(); k++) {
            double d = metres(lat, lng, J.obj(all.get(k), "location"));
            if (d <= radius) found.add(new double[]{d, k});
        }
        found.sort(Comparator.comparingDouble(d -> d[0]));
        JsonArray pois = new JsonArray();
        for (double[] d : found) {
            JsonObject pl = all.get((int) d[1]);
            pois.add(J.o("title", J.s(pl, "title"), "location", J.obj(pl, "location").deepCopy()));
        }
        return J.o("result", J.o("pois", pois));
    }

    private static double metres(double lat, double lng, JsonObject to) {
        double la2 = to.get("lat").getAsDouble(), ln2 = to.get("lng").getAsDouble();
        double dLat = Math.toRadians(la2 - lat), dLng = Math.toRadians(ln2 - lng);
        double a = Math.pow(Math.sin(dLat / 2), 2) + Math.cos(Math.toRadians(lat)) * Math.cos(Math.toRadians(la2)) * Math.pow(Math.sin(dLng / 2), 2);
        return 6371000 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    /** A vote on one option of a post's vote module goes through the like endpoint (object_type 4). */
    private static Object vote(Req q, String optionId, boolean on) {
        for (JsonObject p : q.db.all("posts")) {
            JsonObject m = J.obj(p, "vote_module");
            JsonObject option = m == null ? null : Views.findIn(J.arr(m, "votes"), "vote_id", optionId);
            if (option == null || !Views.visible(p, q.uid)) continue;
            int status = voteStatus(m);
            if (status == VOTE_OVER) throw new ApiError(429, "VOTE_IS_OVER", "投票已结束");
            if (status == VOTE_WAIT) throw new ApiError(429, "VOTE_NOT_START", "投票未开始");
            if (on && J.i(m, "vote_mode") == VOTE_SINGLE) {
                for (JsonObject o : J.objs(J.arr(m, "votes"))) {
                    if (o != option && J.has(J.arr(o, "voters"), q.uid)) throw new ApiError(429, "VOTE_SINGLE", "单选投票只能选一项");
                }
            }
            JsonArray voters = J.arr(option, "voters");
            if (on && !J.has(voters, q.uid)) voters.add(q.uid);
            if (!on) J.remove(voters, q.uid);
            return J.o("object_id", optionId);
        }
        throw new ApiError(POST_GONE, "NOT_FOUND", "动态不存在或已删除");
    }

    /** From the start and end times (seconds), unless the module was closed. */
    private static int voteStatus(JsonObject m) {
        long now = J.now();
        if (J.b(m, "closed") || !J.s(m, "end_time").isEmpty() && J.l(m, "end_time") <= now) return VOTE_OVER;
        return J.l(m, "start_time") > now ? VOTE_WAIT : VOTE_ON;
    }

    /** VoteModule as the viewer sees it: counts, the viewer's choices and the status now. */
    static JsonObject voteModule(JsonObject p, String viewer) {
        JsonObject m = J.obj(p, "vote_module");
        if (m == null) return null;
        JsonArray votes = new JsonArray();
        List<String> users = new ArrayList<>();
        long total = 0;
        for (JsonObject o : J.objs(J.arr(m, "votes"))) {
            JsonArray voters = J.arr(o, "voters");
            total += voters.size();
            for (String u : J.strs(voters)) if (!users.contains(u)) users.add(u);
            JsonObject v = J.o("vote_id", J.s(o, "vote_id"), "name", J.s(o, "name"), "content", J.s(o, "content"),
                    "count", voters.size(), "is_vote", viewer != null && J.has(voters, viewer));
            v.addProperty("content_type", Math.max(1, J.i(o, "content_type")));
            votes.add(v);
        }
        JsonObject o = J.o("vote_mode", Math.max(1, J.i(m, "vote_mode")), "vote_status", voteStatus(m), "user_vote_count", users.size(),
                "start_time", J.s(m, "start_time"), "end_time", J.s(m, "end_time"), "votes", votes, "vote_total", total);
        o.addProperty("vote_title", J.s(m, "vote_title"));
        return o;
    }

    private static Object fold(Req q, int quality) {
        JsonObject c = comment(q, q.need("comment_id"));
        JsonObject p = q.db.find("posts", "id", J.s(c, "topic_id"));
        if (!J.s(p, "user_id").equals(q.uid)) throw new ApiError(403, "PERMISSION_DENIED", "没有权限");
        c.addProperty("quality", quality);
        return null;
    }

    /** DynamicHelperPageBean: comments and replies others left on the caller's posts and comments. */
    private static Object helper(Req q) {
        List<JsonObject> events = new ArrayList<>();
        for (JsonObject c : q.db.all("comments")) {
            if (J.b(c, "deleted") || J.s(c, "user_id").equals(q.uid)) continue;
            JsonObject p = q.db.find("posts", "id", J.s(c, "topic_id"));
            boolean onMine = p != null && J.s(p, "user_id").equals(q.uid), toMe = J.s(c, "to_user_id").equals(q.uid);
            if (onMine || toMe) events.add(c);
        }
        events.sort(Comparator.comparingLong((JsonObject c) -> J.l(c, "created_at")).reversed());
        JsonArray out = new JsonArray();
        // the app pages by the last item's object_id (the post)
        for (JsonObject c : Req.page(events, q.str("sort_id"), q.i("limit", 20), c -> J.s(c, "topic_id"))) {
            JsonObject p = q.db.find("posts", "id", J.s(c, "topic_id"));
            JsonObject u = q.db.user(J.s(c, "user_id"));
            JsonObject o = J.o("user", u == null ? null : Views.user(u), "event", J.s(c, "to_user_id").equals(q.uid) ? "回复了你的评论" : "评论了你的动态",
                    "event_type", 0x97, "brief", J.s(p, "title").isEmpty() ? J.s(p, "content") : J.s(p, "title"), "brief_type", 1,
                    "activity_status", J.b(p, "deleted") ? 1 : 0, "link_data", J.s(c, "content"), "object_id", J.s(p, "id"),
                    "created_at", J.l(c, "created_at"), "is_at", false, "event_status", 0);
            o.addProperty("media_type", Math.max(1, J.i(p, "media_type")));
            o.addProperty("jump_link", "");
            out.add(o);
        }
        return J.o("list", out);
    }

    /** SquareSearchBean: type 0 all, 1 users, 2 topics, 3 mini games (DiscoveryPageSearchType). */
    private static Object squareSearch(Req q) {
        String kw = q.need("keyword").toLowerCase(Locale.ROOT);
        int type = q.i("type", 0), pageNo = q.i("page_no", 1), size = q.i("page_size", 20);
        List<JsonObject> users = new ArrayList<>(), topics = new ArrayList<>(), posts = new ArrayList<>(), plays = new ArrayList<>();
        for (JsonObject u : q.db.all("users")) {
            if (!J.b(u, "erased") && J.b(u, "registered") && J.s(u, "nickname").toLowerCase(Locale.ROOT).contains(kw)) users.add(u);
        }
        for (JsonObject c : q.db.all("circles")) {
            for (JsonObject t : J.objs(J.arr(c, "topics"))) {
                if (J.s(t, "topic").toLowerCase(Locale.ROOT).contains(kw)) topics.add(Views.topic(t, J.s(c, "id")));
            }
        }
        for (JsonObject p : Views.newestFirst(q.db.all("posts"))) {
            if (Views.visible(p, q.uid) && (J.s(p, "title") + " " + J.s(p, "content")).toLowerCase(Locale.ROOT).contains(kw)) posts.add(p);
        }
        for (JsonObject p : J.objs(J.arr(q.db.config(), "plays"))) {
            if (J.s(p, "name").toLowerCase(Locale.ROOT).contains(kw)) plays.add(p);
        }
        JsonArray us = new JsonArray(), ts = new JsonArray(), ps = new JsonArray(), gs = new JsonArray();
        for (JsonObject u : Req.pageNo(users, pageNo, size)) us.add(Views.userV1(q.db, u, q.uid));
        for (JsonObject t : Req.pageNo(topics, pageNo, size)) ts.add(t);
        for (JsonObject p : Req.pageNo(posts, pageNo, size)) ps.add(Views.mineActivity(q.db, p, q.uid));
        for (JsonObject p : Req.pageNo(plays, pageNo, size)) gs.add(p);
        int total = type == 1 ? users.size() : type == 2 ? topics.size() : type == 3 ? plays.size() : users.size() + posts.size();
        return J.o("all", type == 0 ? J.o("users", us, "activities", ps) : null, "total", total, "plays", type == 3 ? gs : J.a(),
                "users", type == 1 ? us : J.a(), "topics", type == 2 ? ts : J.a());
    }
}
