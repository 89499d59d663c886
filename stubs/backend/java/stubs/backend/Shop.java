/*
 * Backend stand-in (the app's own HTTP API server cannot be had here): coin wallet, coin packs and
 * pay orders, gifts and guardians. A pay order stays unpaid: no payment provider can confirm it here;
 * only the server's test API (BackendServer.markOrderPaid) marks one paid. A gift sent from a chat
 * has its card posted into that chat (ImOutbox).
 */
package stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.Instant;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static stubs.backend.Router.Auth.TOKEN;
import static stubs.backend.Router.Auth.USER;

/**
 * Keeps coins, pay orders, gift records and daily guards as JSON records in the Store and
 * recomputes most totals from them on each call. A user's guard value is the summed cost of the
 * gifts they received plus PROTECT_DAILY for each daily guard. Giving a gift takes the coins from
 * the giver and adds charm to the receiver on the stored user. Coin history is returned grouped by
 * month, with each month's income and expense totalled over all of the user's records.
 */
final class Shop {
    private Shop() {
    }

    /** PayType_WX and PayStatus values. */
    private static final int PAY_WX = 1, UNPAID = 0, PAID = 1;
    /** Guard value a daily guard adds. */
    private static final long PROTECT_DAILY = 10;
    /** GiftWay.C2C_CHAT: a gift sent from a private chat. */
    private static final String WAY_C2C_CHAT = "3";

    static void routes(Router r) {
        r.on("GET /shop/account/v1/user", USER, q -> {
            JsonObject u = q.db.needUser(q.str("user_id").isEmpty() ? q.uid : q.str("user_id"));
            boolean self = J.s(u, "id").equals(q.uid);
            return J.o("user_id", J.s(u, "id"), "gold_coin", self ? String.valueOf(J.l(u, "coins")) : "0",
                    "charm", String.valueOf(J.l(u, "charm")), "charm_icon", "");
        });
        r.on("GET /shop/v1/gold_recharge/page", USER, q -> {
            JsonArray opts = new JsonArray();
            for (JsonObject p : q.db.all("coin_packs")) {
                opts.add(J.o("shop_id", J.s(p, "shop_id"), "gold_coin", J.s(p, "gold_coin"), "amount", J.s(p, "amount"), "localSelect", false));
            }
            return J.o("gold_coin", String.valueOf(q.db.coins(q.uid)), "recharge_options", opts);
        });
        r.on("POST /shop/v1/pay/order", USER, q -> {
            JsonObject pack = q.db.need("coin_packs", "shop_id", q.need("shop_id"), "商品");
            if (q.i("pay_type", 0) != PAY_WX) throw new ApiError(400, "PAY_TYPE_NOT_SUPPORTED", "不支持的支付方式");
            String id = q.db.newId("o");
            long ts = J.now();
            String nonce = q.db.digits(16);
            q.db.arr("orders").add(J.o("order_id", id, "uid", q.uid, "shop_id", J.s(pack, "shop_id"), "gold", J.s(pack, "gold_coin"),
                    "status", UNPAID, "created_at", ts));
            // The signature and the prepay id are built locally from the order id, the nonce and
            // the time. No payment provider issues them, so the app's pay call gets fields that no
            // provider knows, and the order stays UNPAID.
            return J.o("order_id", id, "wx_sign", Long.toHexString((id + nonce + ts).hashCode() & 0xffffffffL),
                    "wx_prepayid", "wx" + id + nonce, "wx_noncestr", nonce, "wx_timestamp", String.valueOf(ts), "apple_productid", null);
        });
        r.on("GET /shop/v1/pay/order", USER, q -> {
            JsonObject o = q.db.need("orders", "order_id", q.need("order_id"), "订单");
            if (!J.s(o, "uid").equals(q.uid)) throw ApiError.notFound("订单");
            return J.o("order_id", J.s(o, "order_id"), "status", J.i(o, "status"), "gold", J.s(o, "gold"));
        });
        r.on("GET /shop/v1/coin/records", USER, Shop::coinRecords);
        r.on("GET /shop/v1/gift/gift_card", USER, q -> {
            JsonArray gifts = new JsonArray();
            for (JsonObject g : q.db.all("gifts")) gifts.add(gift(g));
            JsonObject to = q.str("rec_user_id").isEmpty() ? null : q.db.needUser(q.str("rec_user_id"));
            return J.o("gold_coin", String.valueOf(q.db.coins(q.uid)), "gifts", gifts, "recv_user_id", J.s(to, "id"),
                    "recv_user_avatar", J.s(to, "avatar"), "recv_user_gender", J.i(to, "gender"), "recv_user_nickname", J.s(to, "nickname"),
                    "cards", J.a(), "selected_gift_id", gifts.size() > 0 ? J.s(gifts.get(0).getAsJsonObject(), "gift_id") : "");
        });
        r.on("POST /shop/gift/v1/give", USER, q -> give(q, List.of(q.need("recv_user_id"))));
        r.on("POST /shop/gift/v1/give/batch", USER, q -> give(q, q.list("recv_user_ids")));
        r.on("GET /shop/gift/v1/receive", TOKEN, q -> {
            JsonObject u = q.db.needUser(q.need("user_id"));
            Map<String, JsonObject> byGift = new LinkedHashMap<>();
            for (JsonObject g : received(q.db, J.s(u, "id"))) {
                JsonObject item = byGift.get(J.s(g, "gift_id"));
                if (item == null) byGift.put(J.s(g, "gift_id"), item = giftItem(q.db, g));
                long n = J.l(item, "total") + J.l(g, "quantity");
                item.addProperty("total", n);
                item.addProperty("quantity", n);
            }
            List<JsonObject> list = new ArrayList<>(byGift.values());
            int from = Math.max(0, q.i("cursor", 0)), limit = q.i("limit", 20);
            List<JsonObject> page = list.subList(Math.min(from, list.size()), Math.min(list.size(), from + limit));
            return J.o("recv_gift", new ArrayList<>(page), "next_cursor", from + page.size() < list.size() ? from + page.size() : 0);
        });
        // the gift wall: every gift of the catalogue, with the count received (total null when none)
        r.on("GET /shop/gift/v1/record", TOKEN, q -> {
            JsonObject u = q.db.needUser(q.need("user_id"));
            JsonArray out = new JsonArray();
            for (JsonObject g : q.db.all("gifts")) {
                long n = 0;
                for (JsonObject rec : received(q.db, J.s(u, "id"))) if (J.s(rec, "gift_id").equals(J.s(g, "gift_id"))) n += J.l(rec, "quantity");
                out.add(J.o("gift_id", J.s(g, "gift_id"), "gift_name", J.s(g, "name"), "gift_icon", J.s(g, "icon"), "total", n > 0 ? n : null,
                        "order", J.i(g, "order"), "quantity", n));
            }
            return J.o("recv_gift", out, "next_cursor", 0);
        });
        r.on("GET /shop/gift/v1/new", USER, q -> {
            JsonArray out = new JsonArray();
            for (JsonObject g : received(q.db, q.need("user_id"))) {
                if (!J.s(g, "from").equals(q.need("give_user_id")) || J.b(g, "seen")) continue;
                g.addProperty("seen", true);
                JsonObject item = giftItem(q.db, g);
                out.add(J.o("gift_id", J.s(item, "gift_id"), "gift_name", J.s(item, "gift_name"), "gift_icon", J.s(item, "gift_icon"),
                        "giftCount", J.l(g, "quantity"), "quantity", J.l(g, "quantity"), "order", 0, "update_at", J.l(g, "created_at"),
                        "give_user_id", J.s(item, "give_user_id"), "give_user_avatar", J.s(item, "give_user_avatar"),
                        "give_user_nickname", J.s(item, "give_user_nickname"), "give_user_gender", J.i(item, "give_user_gender"),
                        "recUsername", "", "pop_box_img", ""));
            }
            return J.o("RecvGift", out);
        });
        r.on("GET /shop/protector/v1/top", TOKEN, q -> {
            JsonObject u = q.db.needUser(q.need("user_id"));
            Map<String, Long> byGiver = guardValues(q.db, J.s(u, "id"));
            List<Map.Entry<String, Long>> top = new ArrayList<>(byGiver.entrySet());
            top.sort(Map.Entry.<String, Long>comparingByValue().reversed());
            JsonArray out = new JsonArray();
            JsonObject self = null;
            for (int k = 0; k < top.size(); k++) {
                JsonObject giver = q.db.user(top.get(k).getKey());
                if (k < q.i("top_n", 10)) {
                    out.add(J.o("order", k + 1, "user_id", J.s(giver, "id"), "protect_val", top.get(k).getValue(), "update_at", 0,
                            "nick_name", J.s(giver, "nickname"), "avatar", J.s(giver, "avatar"), "gender", J.i(giver, "gender")));
                }
                if (J.s(giver, "id").equals(q.uid)) self = guardUser(giver, top.get(k).getValue(), k + 1, true);
            }
            JsonObject me = q.me();
            if (self == null && me != null) self = guardUser(me, 0, 0, false);
            long total = byGiver.values().stream().mapToLong(Long::longValue).sum();
            return J.o("protectors", out, "self", self, "user", guardUser(u, total, 0, false), "is_protect", self != null && J.b(self, "on_list"));
        });
        // the daily guard: once a day the caller adds PROTECT_DAILY to the user's guard value
        r.on("POST /shop/protector/v1/protect", USER, q -> {
            JsonObject u = q.db.needUser(q.need("user_id"));
            if (J.s(u, "id").equals(q.uid)) throw new ApiError(400, "PARAM_ERROR", "不能守护自己");
            String day = java.time.LocalDate.now().toString();
            for (JsonObject g : q.db.all("protects")) {
                if (J.s(g, "from").equals(q.uid) && J.s(g, "to").equals(J.s(u, "id")) && day.equals(J.s(g, "day"))) {
                    throw new ApiError(400, "PROTECTED_TODAY", "今天已经守护过了");
                }
            }
            q.db.arr("protects").add(J.o("from", q.uid, "to", J.s(u, "id"), "day", day));
            long total = guardValues(q.db, J.s(u, "id")).values().stream().mapToLong(Long::longValue).sum();
            return J.o("protect", total, "protect_increase", PROTECT_DAILY);
        });
    }

    /** The test API: an order paid by the stand-in's test, credited once. */
    static void markPaid(Store db, String orderId) {
        JsonObject o = db.need("orders", "order_id", orderId, "订单");
        if (J.i(o, "status") == PAID) return;
        o.addProperty("status", PAID);
        db.addCoins(J.s(o, "uid"), Long.parseLong(J.s(o, "gold")), "金币充值");
    }

    /** GiftsBean. */
    private static JsonObject gift(JsonObject g) {
        return J.o("isSelected", false, "group", 0, "gift_id", J.s(g, "gift_id"), "order", J.s(g, "order"), "name", J.s(g, "name"),
                "icon", J.s(g, "icon"), "charm", J.s(g, "charm"), "price", J.s(g, "price"), "gift_quantity", J.arr(g, "gift_quantity").deepCopy(),
                "banner_display", 0, "count", 0, "prop_id", "", "badge", "", "banner", "", "help_explain", "", "banner_skip", "",
                "gift_pag", "", "localGiftBelongType", 0);
    }

    /** Sends a gift to each receiver: coins are taken first, then charm and records are added. */
    private static Object give(Req q, List<String> to) {
        if (to.isEmpty()) throw new ApiError(400, "PARAM_ERROR", "请选择赠送对象");
        JsonObject g = q.db.need("gifts", "gift_id", q.need("gift_id"), "礼物");
        int n = q.i("gift_quantity", 1);
        if (n <= 0) throw new ApiError(400, "PARAM_ERROR", "礼物数量不正确");
        for (String id : to) {
            if (id.equals(q.uid)) throw new ApiError(400, "PARAM_ERROR", "不能给自己送礼物");
            q.db.needUser(id);
        }
        long cost = Long.parseLong(J.s(g, "price")) * n;
        q.db.addCoins(q.uid, -cost * to.size(), "赠送礼物");
        for (String id : to) {
            JsonObject u = q.db.user(id);
            u.addProperty("charm", J.l(u, "charm") + Long.parseLong(J.s(g, "charm")) * n);
            q.db.arr("gift_records").add(J.o("from", q.uid, "to", id, "gift_id", J.s(g, "gift_id"), "quantity", n, "cost", cost,
                    "created_at", J.now(), "way", q.str("way")));
            // sent from a chat: the gift's card goes into that chat (the group's, or the private one)
            String chat = !q.str("group_id").isEmpty() ? q.str("group_id") : WAY_C2C_CHAT.equals(q.str("way")) ? id : null;
            if (chat != null) giftMessage(q, chat, g, n, u);
        }
        return J.o("total_cost", String.valueOf(cost * to.size()), "gold_coin_balance", String.valueOf(q.db.coins(q.uid)), "card_balance", 0);
    }

    /** CustomSendGift, posted by the server into the chat the gift was sent from. */
    private static void giftMessage(Req q, String chat, JsonObject g, int n, JsonObject to) {
        JsonObject from = q.db.user(q.uid);
        JsonObject data = J.o("gift", J.o("gift_id", J.s(g, "gift_id"), "name", J.s(g, "name"), "icon", J.s(g, "icon"), "count", n),
                "from_user", J.o("user_id", J.s(from, "id"), "nick_name", J.s(from, "nickname"), "avatar", J.s(from, "avatar")),
                "to_user", J.o("user_id", J.s(to, "id"), "nick_name", J.s(to, "nickname"), "avatar", J.s(to, "avatar")),
                "title", J.s(from, "nickname") + " 送给 " + J.s(to, "nickname"), "desc", J.s(g, "name") + " ×" + n,
                "feet", "魅力 +" + Long.parseLong(J.s(g, "charm")) * n);
        ImOutbox.post(q.db, chat, q.uid, "sendGift", data, data, "[礼物] " + J.s(g, "name") + " ×" + n);
    }

    /** A user's guard value by giver: the coins of the gifts each sent, and their daily guards. */
    private static Map<String, Long> guardValues(Store db, String uid) {
        Map<String, Long> byGiver = new LinkedHashMap<>();
        for (JsonObject g : received(db, uid)) byGiver.merge(J.s(g, "from"), J.l(g, "cost"), Long::sum);
        for (JsonObject p : db.all("protects")) if (J.s(p, "to").equals(uid)) byGiver.merge(J.s(p, "from"), PROTECT_DAILY, Long::sum);
        return byGiver;
    }

    private static List<JsonObject> received(Store db, String uid) {
        List<JsonObject> r = new ArrayList<>();
        for (JsonObject g : db.all("gift_records")) if (J.s(g, "to").equals(uid)) r.add(g);
        r.sort(Comparator.comparingLong((JsonObject g) -> J.l(g, "created_at")).reversed());
        return r;
    }

    /** GiftItem of one received gift record. */
    private static JsonObject giftItem(Store db, JsonObject rec) {
        JsonObject g = db.find("gifts", "gift_id", J.s(rec, "gift_id"));
        JsonObject from = db.user(J.s(rec, "from"));
        return J.o("gift_id", J.s(g, "gift_id"), "gift_name", J.s(g, "name"), "gift_icon", J.s(g, "icon"), "total", J.l(rec, "quantity"),
                "order", J.i(g, "order"), "quantity", J.l(rec, "quantity"), "give_user_nickname", J.s(from, "nickname"),
                "give_user_id", J.s(from, "id"), "give_user_avatar", J.s(from, "avatar"), "give_user_gender", J.i(from, "gender"),
                "update_at", String.valueOf(J.l(rec, "created_at")));
    }

    private static JsonObject guardUser(JsonObject u, long val, int order, boolean onList) {
        return J.o("user_id", J.s(u, "id"), "protect_val", val, "protect", val, "nick_name", J.s(u, "nickname"), "avatar", J.s(u, "avatar"),
                "gender", J.i(u, "gender"), "order", order, "on_list", onList);
    }

    /** CoinFlowListBean: the caller's coin moves, newest first, grouped by month. */
    private static Object coinRecords(Req q) {
        List<JsonObject> mine = new ArrayList<>();
        // added in front: after the sort, records of the same second also come newest first
        for (JsonObject c : q.db.all("coin_records")) if (J.s(c, "uid").equals(q.uid)) mine.add(0, c);
        mine.sort(Comparator.comparingLong((JsonObject c) -> J.l(c, "update_at")).reversed());
        // each month's income and expense are totalled over all of the user's records, not only this page's
        Map<Long, JsonObject> months = new LinkedHashMap<>(), totals = new LinkedHashMap<>();
        for (JsonObject c : mine) {
            JsonObject m = totals.computeIfAbsent(month(c), k -> J.o("income", 0, "expense", 0));
            long d = J.l(c, "delta");
            if (d >= 0) m.addProperty("income", J.l(m, "income") + d);
            else m.addProperty("expense", J.l(m, "expense") - d);
        }
        for (JsonObject c : Req.pageNo(mine, q.i("page", 1), q.i("page_size", 20))) {
            long month = month(c);
            JsonObject m = months.computeIfAbsent(month, k -> J.o("month", k, "income", J.l(totals.get(k), "income"),
                    "expense", J.l(totals.get(k), "expense"), "records", J.a()));
            long d = J.l(c, "delta");
            J.arr(m, "records").add(J.o("title", J.s(c, "title"), "delta", d, "balance", J.s(c, "balance"), "update_at", J.l(c, "update_at")));
        }
        // past the last record rows is null: the flow page ends its paging there
        return J.o("current_balance", String.valueOf(q.db.coins(q.uid)), "total", mine.size(), "rows", months.isEmpty() ? null : new ArrayList<>(months.values()),
                "notice", "");
    }

    /** The start of a coin record's month, in seconds. */
    private static long month(JsonObject c) {
        ZonedDateTime t = Instant.ofEpochSecond(J.l(c, "update_at")).atZone(ZoneId.systemDefault());
        return t.withDayOfMonth(1).toLocalDate().atStartOfDay(ZoneId.systemDefault()).toEpochSecond();
    }
}
