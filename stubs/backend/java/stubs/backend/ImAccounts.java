/*
 * Backend stand-in (the app's own HTTP API server cannot be had here): the accounts the app's server
 * keeps in the IM server (the IM stand-in, com.tencent.imsdk.v2), as it imports them there: every
 * user, the system bots ("im_bots"), the circles' robots and AI game partners, each with the
 * nickname and face URL that chats show.
 */
package stubs.backend;

import com.google.gson.JsonObject;
import com.tencent.imsdk.v2.V2TIMStore;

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
    }
}
