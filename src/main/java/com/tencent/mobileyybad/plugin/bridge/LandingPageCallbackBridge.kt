/*
 * A functional interface that passes landing page info, which may be null, to a lambda.
 */
package com.tencent.mobileyybad.plugin.bridge

import org.json.JSONObject

/**
 * 落地页回调桥接接口
 */
fun interface LandingPageCallbackBridge {
    fun onCall(info: JSONObject?)
}
