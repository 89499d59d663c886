/*
 * Backend stand-in (the app's own HTTP API server cannot be had here): what the app's server posts
 * into a chat through the IM server (red-envelope cards and tips, poll cards, mini-game invites, gift
 * cards). Each post is kept in "im_outbox" and sent into the group, or to the user, through the IM stand-in
 * (com.tencent.imsdk.v2) as a custom message from the user it names, so the chats on this device show
 * it at once; a card the server posted can be changed later (a poll card's votes). The AI game
 * partners' answers (GamePartner) go the same way.
 */
package stubs.backend;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMStore;
import com.tencent.qcloud.tuikit.tuichat.bean.MessageCustom;

import java.nio.charset.StandardCharsets;

final class ImOutbox {
    private ImOutbox() {
    }

    /** {@code to} is a group's IM id, or a user's id for a one-to-one chat. Returns the IM message's id. */
    static String post(Store db, String to, String from, String businessID, JsonObject data, String content) {
        return post(db, to, from, businessID, data, data.toString(), content);
    }

    /** As above, with the payload in the form the card's bean reads: most read a JSON string, some an object. */
    static String post(Store db, String to, String from, String businessID, JsonObject data, Object payload, String content) {
        boolean user = db.find("users", "id", to) != null;
        db.arr("im_outbox").add(J.o(user ? "user" : "group", to, "from", from, "businessID", businessID, "data", data.toString(), "content", content));
        V2TIMMessage msg = V2TIMManager.getMessageManager().createCustomMessage(bytes(businessID, payload, content), content);
        // the IM stand-in's store lives on the app's main thread
        new Handler(Looper.getMainLooper()).post(() -> V2TIMStore.sendFromOtherDevice(from, msg, user ? to : null, user ? null : to));
        return msg.getMsgID();
    }

    /** The card posted as message msgID now carries data (after the post has gone out). */
    static void modify(String msgID, String businessID, JsonObject data, String content) {
        byte[] bytes = bytes(businessID, data.toString(), content);
        new Handler(Looper.getMainLooper()).post(() -> V2TIMStore.modifyCustomMessage(msgID, bytes));
    }

    private static byte[] bytes(String businessID, Object payload, String content) {
        MessageCustom custom = new MessageCustom();
        custom.businessID = businessID;
        custom.data = payload;
        custom.content = content;
        return new Gson().toJson(custom).getBytes(StandardCharsets.UTF_8);
    }
}
