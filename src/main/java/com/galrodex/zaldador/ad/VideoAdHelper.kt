/*
 * Maps raw eCPM strings and play counts to letter tiers, and sends membership level and server ID
 * to the ad SDK as custom parameters for one placement. Each function works alone and keeps no
 * state.
 */
package com.galrodex.zaldador.ad

import com.velrilio.sdk.WindMillAd

object VideoAdHelper {

    /**
     * Parses the value, divides it by 100 and returns the highest band reached, e.g. "250000"
     * gives 2500 and so "F". Text that is not a number, or a negative value, gives "".
     */
    fun getEcpmLevel(ecpm: String): String {
        val v = ecpm.toDoubleOrNull() ?: return ""
        if (v < 0) return ""
        val amount = v / 100
        return when {
            amount >= 5000.0 -> "H"
            amount >= 3000.0 -> "G"
            amount >= 2000.0 -> "F"
            amount >= 1500.0 -> "E"
            amount >= 1000.0 -> "D"
            amount >= 500.0 -> "C"
            amount >= 200.0 -> "B"
            amount >= 0 -> "A"
            else -> "" // 兜底
        }
    }

    // 将会员等级与服务器 ID 设置为广告位的自定义参数
    fun initPlacementCustomMap2(placementId: String, vipLevel: String?, serverId: String?) {
        val hasVip = !vipLevel.isNullOrBlank()
        val hasServer = !serverId.isNullOrBlank()
        // Nothing is sent when both values are blank. Otherwise only the non-blank entries go into
        // the map, so the !! below cannot throw.
        if (!hasVip && !hasServer) return
        val map: HashMap<String, String> = HashMap()
        if (hasVip) map["levelMembership"] = vipLevel!!
        if (hasServer) map["serverID"] = serverId!!
        WindMillAd.sharedAds().initPlacementCustomMap(placementId, map)
    }

    fun getTimesLevel(times: Int): String {
        return when {
            // Negative counts and Int.MAX_VALUE give "". For example, 7 passes this check and
            // falls to "D".
            times !in 0 until Int.MAX_VALUE -> "" // 直接返回空
            times >= 30 -> "I"
            times >= 25 -> "H"
            times >= 20 -> "G"
            times >= 15 -> "F"
            times >= 10 -> "E"
            times >= 6 -> "D"
            times >= 4 -> "C"
            times >= 2 -> "B"
            times >= 0 -> "A"
            else -> ""
        }
    }
}
