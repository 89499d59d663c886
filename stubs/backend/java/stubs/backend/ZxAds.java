/*
 * Backend stand-in part for the ZX reward-ad server (the fetch and tracking hosts of com.zx.sdk
 * cannot be had here; the SDK is pointed at this part with -Dzx.sdk.fetch.url=<base>/zx/fetch and
 * -Dzx.sdk.track.url=<base>/zx/track). POST /zx/fetch bids the first ad of the seed's
 * "zx_reward_ads" whose price reaches the request's bid_floor, as
 * {"seat_bid":[{"bid":[{zx_trace_id, price, reward_sdk_ad}]}]} where reward_sdk_ad is the Base64 of
 * {pos_id, ams_response:{"data":{<pos_id>:{"list":[ad]}}}}; with none, the bid list is empty.
 * GET /zx/track/{win|lose|show|click|award}?traceId= records the event of a trace the server issued
 * ("zx_tracks"); an unknown trace is a 404.
 */
package stubs.backend;

import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.Map;
import java.util.List;

final class ZxAds {
    private ZxAds() {
    }

    /** Answers one call under /zx/: [httpStatus, body]. */
    static Object[] serve(Store db, String method, String path, JsonObject body, Map<String, List<String>> query) {
        if (method.equals("POST") && path.equals("/zx/fetch")) return new Object[]{200, fetch(db, body)};
        if (method.equals("GET") && path.startsWith("/zx/track/")) {
            List<String> trace = query.get("traceId");
            String id = trace == null ? "" : trace.get(0);
            if (db.find("zx_traces", "trace_id", id) == null) return new Object[]{404, J.o("error", "unknown trace")};
            db.arr("zx_tracks").add(J.o("trace_id", id, "event", path.substring("/zx/track/".length())));
            return new Object[]{200, J.o("ok", true)};
        }
        return new Object[]{404, J.o("error", "not found")};
    }

    private static JsonObject fetch(Store db, JsonObject request) {
        long floor = J.l(request, "bid_floor");
        for (JsonObject offer : db.all("zx_reward_ads")) {
            if (J.l(offer, "price") < floor) continue;
            String posId = J.s(offer, "pos_id");
            String traceId = db.newId("zx-trace-");
            db.arr("zx_traces").add(J.o("trace_id", traceId, "pos_id", posId, "busid", J.s(request, "busid"), "price", J.l(offer, "price")));
            JsonObject token = J.o("pos_id", posId, "ams_response", J.o("data", J.o(posId, J.o("list", J.a(J.obj(offer, "ad"))))));
            String ad = Base64.getEncoder().encodeToString(token.toString().getBytes(StandardCharsets.UTF_8));
            return J.o("seat_bid", J.a(J.o("bid", J.a(J.o("zx_trace_id", traceId, "price", J.l(offer, "price"), "reward_sdk_ad", ad)))));
        }
        return J.o("seat_bid", J.a(J.o("bid", J.a())));
    }
}
