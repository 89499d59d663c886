/*
 * Backend stand-in (the app's own server and the AI behind its game partners cannot be had here): a
 * circle's AI game partner answers the questions a user sends it. The IM stand-in tells this server
 * of each message sent (its after-send callback); a question ("gamePartnerText") to a circle's partner
 * bot is answered in the bot's name with the entries of that circle's wiki that share a word with the
 * question, or with a plain "not found" that names the question. No reply model is behind it.
 */
package stubs.backend;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonSyntaxException;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tuikit.tuichat.bean.MessageCustom;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

final class GamePartner {
    private GamePartner() {
    }

    /** Answers a question sent to a circle's AI game partner (to); any other message is left alone. */
    static void answer(Store db, V2TIMMessage msg, String to) {
        JsonObject circle = null;
        for (JsonObject c : db.all("circles")) {
            if (to != null && to.equals(J.s(J.obj(c, "game_partner"), "bot_im_id"))) circle = c;
        }
        String question = question(msg);
        if (circle == null || question == null) return;
        List<String> found = new ArrayList<>();
        for (JsonObject w : J.objs(J.arr(circle, "wiki"))) {
            if (sharesWord(question, J.s(w, "title") + " " + J.s(w, "sub_title") + " " + J.s(w, "block_name"))) {
                found.add("【" + J.s(w, "block_name") + "】" + J.s(w, "title") + "：" + J.s(w, "sub_title"));
            }
        }
        String reply = found.isEmpty() ? "没有找到和“" + question + "”有关的内容" : "找到这些内容：\n" + String.join("\n", found);
        // CustomGamePartnerText, as the chat's bean reads it: an object, not a JSON string
        JsonObject data = J.o("content", reply, "action_name", "", "action", 0, "fenberexUrl", "", "server_id", J.s(circle, "id"));
        ImOutbox.post(db, msg.getSender(), to, "gamePartnerText", data, data, reply);
    }

    /** The text of a question (a "gamePartnerText" message), or null. */
    private static String question(V2TIMMessage msg) {
        if (msg.getCustomElem() == null || msg.getCustomElem().getData() == null) return null;
        try {
            MessageCustom custom = new Gson().fromJson(new String(msg.getCustomElem().getData(), StandardCharsets.UTF_8), MessageCustom.class);
            return custom != null && "gamePartnerText".equals(custom.businessID) && custom.content != null ? custom.content.trim() : null;
        } catch (JsonSyntaxException e) {
            return null;
        }
    }

    /** Whether the question holds a word of the entry: two of the entry's letters running. */
    private static boolean sharesWord(String question, String entry) {
        for (int i = 0; i + 2 <= entry.length(); i++) {
            if (Character.isLetterOrDigit(entry.charAt(i)) && Character.isLetterOrDigit(entry.charAt(i + 1))
                    && question.contains(entry.substring(i, i + 2))) return true;
        }
        return false;
    }
}
