// Stand-in for the YYB ad plugin (com.tencent.mobileyybad.plugin.main, the plugin APK that Shiply
// delivers; not in the tree). Its manager side: init succeeds for a non-blank app id; the action
// trigger reports device information read from the device, keeps the exposures and clicks it is
// told about, and has no apps, downloads or ad-request host to offer.
package com.tencent.mobileyybad.plugin.main.tangram

import android.content.Context
import android.os.Build
import android.view.View
import com.tencent.mobileyybad.plugin.bridge.ActionTriggerBridge
import com.tencent.mobileyybad.plugin.bridge.ManagerBridge
import com.tencent.mobileyybad.plugin.bridge.ManagerFactoryBridge
import org.json.JSONObject
import java.util.Collections

class YYBAdManagerFactory : ManagerFactoryBridge {
    override fun create(): ManagerBridge = PluginManager
}

object PluginManager : ManagerBridge {

    @Volatile
    var appId: String? = null
        private set

    @Volatile
    private var context: Context? = null

    override fun init(context: Context, appId: String, onSuccess: () -> Unit, onError: (Int) -> Unit) {
        if (appId.isBlank()) {
            onError(2)
            return
        }
        this.context = context.applicationContext
        this.appId = appId
        onSuccess()
    }

    override fun getActionTrigger(): ActionTriggerBridge = PluginActionTrigger

    internal fun packageName(): String = context?.packageName.orEmpty()
}

object PluginActionTrigger : ActionTriggerBridge {

    /** The exposures and clicks the host reported, as "exposure:posId" / "click:posId". */
    val actions: MutableList<String> = Collections.synchronizedList(ArrayList())

    override fun onExposureByJson(adJson: String, posId: String, view: View, gap: Long) {
        actions.add("exposure:$posId")
    }

    override fun doClickByJson(adJson: String, posId: String, view: View, paramsMap: Map<String, Any>) {
        actions.add("click:$posId")
    }

    override fun onExposureByJsonExt(adJson: String, posId: String, view: View, gap: Long, paramsMap: Map<String, Any>) {
        actions.add("exposure:$posId")
    }

    override fun getAppInfoFromAdJson(adJson: String): JSONObject? = null

    override fun onExposure(adNativeRef: Any, view: View, gap: Long) {
        actions.add("exposure:$adNativeRef")
    }

    override fun doClick(adNativeRef: Any, view: View, paramsMap: Map<String, Any>) {
        actions.add("click:$adNativeRef")
    }

    override fun onExposureExt(adNativeRef: Any, view: View, gap: Long, paramsMap: Map<String, Any>) {
        actions.add("exposure:$adNativeRef")
    }

    override fun installApp(context: Context, taskId: Int) {
    }

    override fun deleteApp(context: Context, taskId: Int) {
    }

    override fun sendUpdateWuJiRequest() {
    }

    override fun getDownloadedApkList(context: Context): List<JSONObject> = emptyList()

    override fun getTaidAndOaid(): Pair<String, String> = "" to ""

    override fun getDeviceInfo(posType: Int): JSONObject? = JSONObject()
        .put("posType", posType)
        .put("appId", PluginManager.appId.orEmpty())
        .put("pkg", PluginManager.packageName())
        .put("brand", Build.BRAND.orEmpty())
        .put("model", Build.MODEL.orEmpty())
        .put("osVersion", Build.VERSION.RELEASE.orEmpty())

    override fun getDeviceInfoByParams(paramsMap: Map<String, Any>): JSONObject? {
        val info = getDeviceInfo((paramsMap["posType"] as? Int) ?: 0) ?: return null
        paramsMap.forEach { (k, v) -> if (!info.has(k)) info.put(k, v.toString()) }
        return info
    }

    override fun getDeviceInfoWait(posType: Int, isWait: Boolean): JSONObject? = getDeviceInfo(posType)

    override fun getAdRequestCgi(adType: Int): String = ""

    override fun getAdRequestParams(count: Int, adType: Int, posId: String, loadAdParamsMap: Map<String, Any>): Map<String, String> {
        val params = HashMap<String, String>()
        params["count"] = count.toString()
        params["adType"] = adType.toString()
        params["posId"] = posId
        loadAdParamsMap.forEach { (k, v) -> params[k] = v.toString() }
        return params
    }

    override fun getApkInfoListMap(): List<Map<String, Any>> = emptyList()

    override fun getApkInfoMap(packageName: String): Map<String, Any>? = null

    override fun handleJs(webView: View, adInfo: JSONObject, jsMsg: String, callback: (String) -> Unit) {
    }
}
