package com.tencent.mobileyybad.plugin.bridge

import android.content.Context
import android.view.View
import org.json.JSONObject

/**
 * ActionTrigger 桥接接口
 *
 * 宿主负责实现，插件通过此接口调用广告行为能力。
 */
interface ActionTriggerBridge {

    // ================= 广告 JSON 形式 =================

    /**
     * 上报广告曝光（广告 JSON 形式）
     *
     * @param adJson 广告 JSON
     * @param posId 广告位 id
     * @param view 触发视图
     * @param gap 曝光耗时
     */
    fun onExposureByJson(adJson: String, posId: String, view: View, gap: Long)

    /**
     * 处理点击事件（广告 JSON 形式）
     *
     * @param adJson 广告 JSON
     * @param posId 广告位 id
     * @param view 触发视图
     * @param paramsMap 点击参数（keys 见 [ActionParamsKeys]）
     */
    fun doClickByJson(adJson: String, posId: String, view: View, paramsMap: Map<String, Any>)

    /**
     * 上报广告曝光（广告 JSON 形式，带扩展参数）
     *
     * @param adJson 广告 JSON
     * @param posId 广告位 id
     * @param view 触发视图
     * @param gap 曝光耗时
     * @param paramsMap 扩展曝光参数（keys 见 [ActionParamsKeys]）
     */
    fun onExposureByJsonExt(adJson: String, posId: String, view: View, gap: Long, paramsMap: Map<String, Any>)

    /**
     * 解析广告 JSON 中的 appInfo。
     *
     * @param adJson 广告 JSON
     * @return appInfo；无法获取时返回 null
     */
    fun getAppInfoFromAdJson(adJson: String): JSONObject?

    // ================= Native 广告对象形式 =================

    /**
     * 上报广告曝光（Native 对象形式）
     * @param adNativeRef native 广告对象
     * @param view 广告对应的 view
     * @param gap 曝光耗时
     */
    fun onExposure(adNativeRef: Any, view: View, gap: Long)

    /**
     * 处理点击事件（Native 对象形式）
     * @param adNativeRef native 广告对象
     * @param view 点击的视图
     * @param paramsMap 点击参数（keys 见 [ActionParamsKeys]）
     */
    fun doClick(adNativeRef: Any, view: View, paramsMap: Map<String, Any>)

    /** 上报广告曝光（Native 对象形式，带扩展参数） */
    fun onExposureExt(adNativeRef: Any, view: View, gap: Long, paramsMap: Map<String, Any>)


    /**
     * 安装 App
     */
    fun installApp(context: Context, taskId: Int)

    /**
     * 删除 App
     */
    fun deleteApp(context: Context, taskId: Int)

    /**
     * 发送悟机更新请求
     */
    fun sendUpdateWuJiRequest()

    /**
     * 获取已下载的 apk 列表
     */
    fun getDownloadedApkList(context: Context): List<JSONObject>

    /**
     * 获取 TAID 和 OAID
     * @return Pair(taid, oaid)
     */
    fun getTaidAndOaid(): Pair<String, String>

    /**
     * 获取设备信息
     * @param posType 广告位类型
     */
    fun getDeviceInfo(posType: Int): JSONObject?

    /**
     * 按参数获取设备信息。
     *
     * @param paramsMap 约定 key 见 [DeviceParamsKeys]
     */
    fun getDeviceInfoByParams(paramsMap: Map<String, Any>): JSONObject?

    /**
     * 获取设备信息
     * @param posType 广告位类型
     * @param isWait 是否等待设备信息获取完成
     */
    fun getDeviceInfoWait(posType: Int, isWait: Boolean): JSONObject?

    /**
     * 获取广告请求地址(cgi)
     */
    fun getAdRequestCgi(adType: Int): String

    /**
     * 获取广告请求参数(params)
     * [loadAdParamsMap] 中的 key 见 [LoadAdParamsKeys]
     */
    fun getAdRequestParams(
        count: Int,
        adType: Int,
        posId: String,
        loadAdParamsMap: Map<String, Any>
    ): Map<String, String>

    /**
     * 获取应用信息列表
     */
    fun getApkInfoListMap(): List<Map<String, Any>>

    /**
     * 根据包名获取应用信息
     */
    fun getApkInfoMap(packageName: String): Map<String, Any>?

    /**
     * 处理 JS 消息
     * @param adInfo 广告数据
     * @param jsMsg JS 消息
     * @param callback 回调方法
     */
    fun handleJs(webView: View, adInfo: JSONObject, jsMsg: String, callback: (String) -> Unit)
}
