/*
 * Backend stand-in (the app's own HTTP API server cannot be had here): the accounts the app's server
 * keeps in the IM server (the IM stand-in, com.tencent.imsdk.v2), as it imports them there: every
 * user, the system bots ("im_bots"), the circles' robots and AI game partners, each with the
 * nickname and face URL that chats show; and the members of the IM groups of the circles' channels
 * and of the sub-groups.
 */
package stubs.backend;

import com.google.gson.JsonObject;
import com.tencent.imsdk.v2.V2TIMStore;

import java.util.List;

final class ImAccounts {
    private ImAccounts() {
    }

    static void importAll(Store db) {
        for (JsonObject u : db.all("users")) V2TIMStore.importAccount(J.s(u, "id"), J.s(u, "nickname"), J.s(u, "avatar"));
        for (JsonObject b : db.all("im_bots")) V2TIMStore.importAccount(J.s(b, "id"), J.s(b, "nickname"), J.s(b, "avatar"));
        for (JsonObject r : J.objs(J.arr(db.config(), "robots"))) V2TIMStore.importAccount(J.s(r, "user_id"), J.s(r, "name"), J.s(r, "avatar"));
        for (JsonObject c : db.all("circles")) {
            JsonObject p = J.obj(c, "game_partner");
            if (p != null) V2TIMStore.importAccount(J.s(p, "bot_im_id"), J.s(p, "name"), J.s(p, "float_avatar"));
        }
        circleGroups(db);
    }

    /**
     * Each circle's channel groups hold the circle's members, and each sub-group's IM group its members:
     * the server adds who joined and takes out who left.
     */
    static void circleGroups(Store db) {
        for (JsonObject g : db.all("groups")) {
            for (JsonObject u : db.all("users")) {
                V2TIMStore.setGroupMember(J.s(g, "im_group_id"), J.s(u, "id"), !J.b(g, "deleted") && J.has(J.arr(g, "members"), J.s(u, "id")));
            }
        }
        for (JsonObject c : db.all("circles")) {
            List<JsonObject> members = Circles.members(db, c);
            for (JsonObject cat : J.objs(J.arr(c, "categories"))) {
                for (JsonObject ch : J.objs(J.arr(cat, "channels"))) {
                    if (J.s(ch, "group_id").isEmpty()) continue;
                    for (JsonObject u : db.all("users")) V2TIMStore.setGroupMember(J.s(ch, "group_id"), J.s(u, "id"), members.contains(u));
                }
            }
        }
    }
}
