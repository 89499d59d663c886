/*
 * Backend stand-in (the app's own HTTP API server cannot be had here): coin red envelopes in
 * sub-group chats. Sending takes the coins from the sender's wallet; a member opens one envelope by
 * saying its phrase and gets its coins. What the real server posts into the chat through the IM
 * server (the envelope card, the "X领取了Y的红包" tips) goes through ImOutbox.
 */
package stubs.backend;

import com.google.gson.JsonObject;

import static stubs.backend.Router.Auth.USER;

final class CoinEnvelopes {
    private CoinEnvelopes() {
    }

    /** An envelope nobody finished grabbing expires after a day. */
    private static final long EXPIRE_SECONDS = 24 * 3600;
    /** CustomCoinRedEnvelopeTips types: one receipt, the last envelope taken. */
    private static final int TIP_RECEIVED = 1, TIP_COMPLETE = 2;

    static void routes(Router r) {
        r.on("GET /shop/v1/coin_red_envelope/base_info", USER, q -> {
            JsonObject g = group(q, q.need("small_group_im_id"));
            return J.o("copy_write", J.arr(q.db.config(), "red_envelope_copy_writes").deepCopy(),
                    "group_member_count", J.arr(g, "members").size(), "gold_coin_balance", q.db.coins(q.uid));
        });
        r.on("POST /shop/v1/coin_red_envelope/send", USER, q -> {
            JsonObject g = group(q, q.need("small_group_im_id"));
            int count = q.i("envelope_count", 0), amount = q.i("peer_envelope_amount", 0);
            String cw = q.str("copy_write").trim();
            if (count <= 0 || amount <= 0) throw new ApiError(400, "PARAM_ERROR", "请输入红包个数和金额");
            if (count > J.arr(g, "members").size()) throw new ApiError(400, "PARAM_ERROR", "红包个数不能超过群人数");
            if (cw.isEmpty()) throw new ApiError(400, "PARAM_ERROR", "请输入口令");
            if ((long) count * amount > q.db.coins(q.uid)) throw new ApiError(429, "COIN_NOT_ENOUGH", "金币不足");
            q.db.addCoins(q.uid, -(long) count * amount, "发红包");
            String id = q.db.newId("e");
            JsonObject e = J.o("id", id, "group", J.s(g, "im_group_id"), "sender", q.uid, "count", count, "amount", amount, "cw", cw,
                    "receivers", J.a(), "created_at", J.now());
            q.db.arr("coin_envelopes").add(e);
            post(q.db, e, q.uid, "coinRedEnvelope", J.o("envo_id", id, "send_user_id", q.uid, "amount", amount, "cw", cw,
                    "is_comp", false, "is_exp", false, "rec_uid", J.a(), "cover", ""), "[红包]" + cw);
            return null;
        });
        r.on("POST /shop/v1/coin_red_envelope/open", USER, q -> {
            JsonObject e = q.db.need("coin_envelopes", "id", q.need("coin_red_envelope_id"), "红包");
            group(q, J.s(e, "group"));
            if (J.has(J.arr(e, "receivers"), q.uid)) throw new ApiError(429, "ALREADY_RECEIVED", "你已经领过这个红包了");
            if (J.arr(e, "receivers").size() >= J.i(e, "count")) throw new ApiError(429, "ENVELOPE_COMPLETE", "红包已被领完");
            if (expired(e)) throw new ApiError(429, "ENVELOPE_EXPIRED", "红包已过期");
            if (!plain(q.str("user_speech_txt")).equals(plain(J.s(e, "cw")))) throw new ApiError(429, "AUDIO_NOT_MATCH", "口令不正确");
            J.arr(e, "receivers").add(q.uid);
            q.db.addCoins(q.uid, J.l(e, "amount"), "领红包");
            JsonObject sender = q.db.user(J.s(e, "sender"));
            JsonObject tip = J.o("envo_id", J.s(e, "id"), "rec_uid", q.uid, "rec_nick", J.s(q.me(), "nickname"), "send_uid", J.s(sender, "id"),
                    "send_nick", J.s(sender, "nickname"), "type", TIP_RECEIVED, "rec_spent", 0);
            post(q.db, e, q.uid, "coinRedEnvelopeTips", tip, J.s(q.me(), "nickname") + "领取了" + J.s(sender, "nickname") + "的红包");
            if (J.arr(e, "receivers").size() == J.i(e, "count")) {
                JsonObject done = tip.deepCopy();
                done.addProperty("type", TIP_COMPLETE);
                done.addProperty("rec_spent", J.now() - J.l(e, "created_at"));
                post(q.db, e, q.uid, "coinRedEnvelopeTips", done, J.s(sender, "nickname") + "的红包已被领完");
            }
            return null;
        });
        r.on("GET /shop/v1/coin_red_envelope/info", USER, q -> {
            JsonObject e = q.db.need("coin_envelopes", "id", q.need("coin_red_envelope_id"), "红包");
            group(q, J.s(e, "group"));
            boolean comp = J.arr(e, "receivers").size() >= J.i(e, "count");
            return J.o("envo_id", J.s(e, "id"), "send_user_id", J.s(e, "sender"), "amount", J.l(e, "amount"), "cw", J.s(e, "cw"),
                    "is_comp", comp, "is_exp", !comp && expired(e), "rec_uid", J.arr(e, "receivers").deepCopy(),
                    "is_received", J.has(J.arr(e, "receivers"), q.uid), "cover", "");
        });
    }

    /** The sub-group of an IM group id, when the caller is in it. */
    private static JsonObject group(Req q, String imGroupId) {
        JsonObject g = q.db.find("groups", "im_group_id", imGroupId);
        if (g == null || J.b(g, "deleted")) throw new ApiError(404, "GROUP_NOT_FOUND", "群不存在");
        if (!J.has(J.arr(g, "members"), q.uid)) throw new ApiError(403, "PERMISSION_DENIED", "你不在该群内");
        return g;
    }

    private static boolean expired(JsonObject e) {
        return J.now() > J.l(e, "created_at") + EXPIRE_SECONDS;
    }

    /** The phrase as spoken: punctuation and spaces do not count. */
    private static String plain(String s) {
        return s.replaceAll("[\\p{P}\\p{Z}\\s]", "");
    }

    private static void post(Store db, JsonObject e, String from, String businessID, JsonObject data, String content) {
        ImOutbox.post(db, J.s(e, "group"), from, businessID, data, content);
    }
}
