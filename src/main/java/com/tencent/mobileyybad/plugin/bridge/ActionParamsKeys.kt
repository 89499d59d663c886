/*
 * Names the string keys of the paramsMap that ActionTriggerBridge click and extended exposure
 * calls take, grouped by purpose: shared scene, trigger details, custom landing or market jumps,
 * rendering, exposure effects and the nested loadAdParams map. The map is Map<String, Any>, so the
 * value type under each key is fixed only by agreement, and the reader must cast it.
 */
package com.tencent.mobileyybad.plugin.bridge

/**
 * ActionTrigger 点击/曝光参数 paramsMap 中各字段的 key。
 *
 * 宿主按这些 key 拼装 map，插件按 key 取值。
 */
object ActionParamsKeys {
    // ================= 通用字段 =================
    const val BUSINESS_SCENE = "businessScene"

    // ================= 触发相关 =================
    const val ACTION_CLICK_TYPE = "actionClickType"
    /**
     * Const values are inlined into callers at compile time, so changing a string here affects
     * only code rebuilt against it; a host and a plugin built apart would then miss each other's
     * entries.
     */
    const val CLICK_POS = "clickPos"
    const val CLICK_VIEW_TAG = "clickViewTag"
    const val CAROUSEL_INDEX = "carouselIndex"
    const val CLICK_CALLBACK = "clickCallback"
    const val MARKET_AUTO_DOWNLOAD = "marketAutoDownload"
    const val DOWNLOAD_ACTION = "downloadAction"

    // ================= 自定义落地页/市场 =================
    const val CUSTOM_ALLOW_JUMP_MARKET_DIRECTLY = "customAllowJumpMarketDirectly"
    const val RESULT_RECEIVER = "resultReceiver"

    // ================= 渲染 =================
    const val RENDER_POSITION = "renderPosition"
    const val LANDING_PAGE_CALLBACK = "landingPageCallback"
    const val REWARD_PARAMS = "rewardParams"
    const val SHOULD_PASS_GIFT_INFO = "shouldPassGiftInfo"
    const val DYNAMIC_CLICK_INFO = "dynamicClickInfo"
    const val JUMP_OUT_FROM_WX_CONFIRM = "jumpOutFromWxConfirm"
    const val AS_INFO = "asInfo"
    const val WX_CANVAS_REWARD_BROWSER_TIME = "wxCanvasRewardBrowserTime"
    const val IS_DIRECTLY_JUMP_TO_WX_SERVICE_PAGE = "isDirectlyJumpToWXServicePage"

    // ================= 曝光效果 =================
    const val EXPOSURE_CALLBACK = "exposureCallback"
    const val ENABLE_EXPOSURE = "enableExposure"
    const val VIDEO_OPTION = "videoOption"
    const val EFFECT_EXPOSED_CALLBACK_REF = "effectExposedCallbackRef"
    const val MOCK_TEMPLATE_DATA = "mockTemplateData"

    // ================= loadAdParams =================
    const val LOAD_AD_PARAMS = "loadAdParams"
}
