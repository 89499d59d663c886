// Stand-in for the YYB ad plugin (com.tencent.mobileyybad.plugin.main, the plugin APK that Shiply
// delivers; not in the tree). Its reward ad: loadAD asks the host's custom ad-data generator for
// the ad, takes data.<posId>.list[0] of the answer as the ad (otherwise reports error 5003), and
// keeps it valid for 30 minutes (elapsedRealtime). A plain ad shown once reports show, exposure,
// play, complete, the reward and close on the main thread. No YYB server can be reached, so the
// reward is never confirmed server-side (isS2SRewardSuccess false).
package com.tencent.mobileyybad.plugin.main.rewardAD

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import com.tencent.mobileyybad.plugin.bridge.CustomAdDataGeneratorBridge
import com.tencent.mobileyybad.plugin.bridge.DialogContentViewBridge
import com.tencent.mobileyybad.plugin.bridge.RewardADBridge
import com.tencent.mobileyybad.plugin.bridge.RewardADFactoryBridge
import com.tencent.mobileyybad.plugin.bridge.RewardListenerBridge
import org.json.JSONObject

class YYBAdRewardADFactory : RewardADFactoryBridge {
    override fun create(context: Context, appId: String, posId: String, listener: RewardListenerBridge): RewardADBridge =
        PluginRewardAD(posId, listener)
}

class PluginRewardAD(private val posId: String, private val listener: RewardListenerBridge) : RewardADBridge {

    private val mainHandler = Handler(Looper.getMainLooper())
    private var generator: CustomAdDataGeneratorBridge? = null
    private var loadAdParams: Map<String, Any> = emptyMap()
    private val settings = HashMap<String, Any?>()
    private var ad: JSONObject? = null
    private var expireTimestamp = 0L
    private var shown = false
    private var closed = false

    override fun loadAD() {
        val gen = generator
        if (gen == null) {
            post { listener.onError(error(5005, "no ad data generator")) }
            return
        }
        val params = loadAdParams.mapValues { it.value.toString() }
        val handled = gen.loadAD(posId, params, object : CustomAdDataGeneratorBridge.LoadADCallback {
            override fun onADLoadSucc(adData: String) {
                val single = runCatching {
                    JSONObject(adData).optJSONObject("data")?.optJSONObject(posId)?.optJSONArray("list")?.optJSONObject(0)
                }.getOrNull()
                if (single == null) {
                    post { listener.onError(error(5003, "no ad in ad data")) }
                    return
                }
                ad = single
                shown = false
                closed = false
                expireTimestamp = SystemClock.elapsedRealtime() + VALID_MILLIS
                post {
                    listener.onADLoad()
                    listener.onADCached()
                }
            }

            override fun onADLoadErr(errorCode: Int) {
                post { listener.onError(error(errorCode, "ad data load failed")) }
            }
        })
        if (!handled) post { listener.onError(error(5004, "ad data not loaded")) }
    }

    override fun showAD() {
        val current = ad
        if (current == null || shown || SystemClock.elapsedRealtime() >= expireTimestamp) {
            post { listener.onError(error(5006, "no valid ad to show")) }
            return
        }
        shown = true
        post {
            listener.onADShow()
            listener.onADExpose()
            listener.onADPlay(mapOf("adId" to current.optString("ad_id", posId), "adIndex" to 0, "ecpm" to getECPM()))
            listener.onADComplete()
            listener.onReward(
                mapOf(
                    "isS2SRewardSuccess" to false,
                    "errorCode" to 0,
                    "userMaxGradientRewardLevel" to 0
                )
            )
            listener.onReward()
            closeAD()
        }
    }

    override fun closeAD() {
        if (!shown || closed) return
        closed = true
        listener.onADClose()
    }

    override fun getECPM(): Int = ad?.optInt("ecpm", 0) ?: -1

    override fun getECPMLevel(): String? = ad?.optString("ecpm_level")?.takeIf { it.isNotEmpty() }

    override fun getExpireTimestamp(): Long = expireTimestamp

    override fun hasShown(): Boolean = shown

    override fun getAidList(): List<String>? = ad?.let { listOf(it.optString("ad_id", posId)) }

    override fun isInteractiveAd(): Boolean = false

    override fun getAdInfoByAdKey(adKey: String): String? = null

    override fun getActivateAdKeys(): List<String>? = emptyList()

    override fun getPassThroughDataJson(): String? = null

    override fun setVideoVolumeOn(isVolumeOn: Boolean) {
        settings["volumeOn"] = isVolumeOn
    }

    override fun setLoadAdParams(params: Map<String, Any>) {
        loadAdParams = HashMap(params)
    }

    override fun setRewardADTopTips(videoUnmetTipsText: String, videoHasDoneTipsText: String, pageUnmetTipsText: String, pageHasDoneTipsText: String) {
        settings["topTips"] = listOf(videoUnmetTipsText, videoHasDoneTipsText, pageUnmetTipsText, pageHasDoneTipsText)
    }

    override fun setRewardADTopTipsExt(
        videoShorterThanRewardTipsText: String,
        videoUnmetTipsText: String,
        videoHasDoneTipsText: String,
        pageUnmetTipsText: String,
        pageHasDoneTipsText: String
    ) {
        settings["topTipsExt"] = listOf(videoShorterThanRewardTipsText, videoUnmetTipsText, videoHasDoneTipsText, pageUnmetTipsText, pageHasDoneTipsText)
    }

    override fun setRewardADCloseDialogTips(
        videoDialogText: String,
        videoConfirmButtonText: String,
        videoCancelButtonText: String,
        pageDialogText: String,
        pageConfirmButtonText: String,
        pageCancelButtonText: String
    ) {
        settings["closeDialogTips"] = listOf(videoDialogText, videoConfirmButtonText, videoCancelButtonText, pageDialogText, pageConfirmButtonText, pageCancelButtonText)
    }

    override fun setLeftTopTips(unmetTipsText: String, hasDoneTipsText: String) {
        settings["leftTopTips"] = listOf(unmetTipsText, hasDoneTipsText)
    }

    override fun setCloseDialogTips(dialogText: String, confirmButtonText: String, cancelButtonText: String) {
        settings["closeTips"] = listOf(dialogText, confirmButtonText, cancelButtonText)
    }

    override fun setCustomAdDataGenerator(generator: CustomAdDataGeneratorBridge) {
        this.generator = generator
    }

    override fun setCustomDynamicData(data: String) {
        settings["dynamicData"] = data
    }

    override fun setCustomExtraRewardInfo(info: String) {
        settings["extraRewardInfo"] = info
    }

    override fun setOneMoreAdTips(oneMoreAdTips: String) {
        settings["oneMoreAdTips"] = oneMoreAdTips
    }

    override fun setCustomGradientRewardInfo(info: String) {
        settings["gradientRewardInfo"] = info
    }

    override fun setGainRewardTime(gainRewardTime: Int) {
        settings["gainRewardTime"] = gainRewardTime
    }

    override fun setExposurePassThroughInfo(info: Map<String, String>) {
        settings["exposurePassThrough"] = HashMap(info)
    }

    override fun setRewardDialogContentViewHolder(bridge: DialogContentViewBridge) {
        settings["dialogContentView"] = bridge
    }

    private fun error(code: Int, msg: String): Map<String, Any> = mapOf("errorCode" to code, "subErrorCode" to 0, "errorMsg" to msg)

    private fun post(block: () -> Unit) {
        mainHandler.post(block)
    }

    private companion object {
        const val VALID_MILLIS = 30 * 60 * 1000L
    }
}
