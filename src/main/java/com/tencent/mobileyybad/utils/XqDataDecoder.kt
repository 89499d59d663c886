package com.tencent.mobileyybad.utils

import android.util.Base64
import com.tencent.mobileyybad.comm.log.YYBAdLog
import org.json.JSONObject

/**
 * 解 ad token（xq_data）：Base64（标准或 URL 安全，可无填充）编码的 UTF-8 JSON。
 */
object XqDataDecoder {

    private const val TAG = "XqDataDecoder"

    /** 解码失败（非 Base64 或非 JSON 对象）时返回 null，不抛异常。 */
    @JvmStatic
    fun decodeToJsonSafely(xqData: String): JSONObject? = try {
        val flags = if (xqData.contains('-') || xqData.contains('_')) Base64.URL_SAFE else Base64.DEFAULT
        JSONObject(String(Base64.decode(xqData.trim(), flags), Charsets.UTF_8))
    } catch (t: Throwable) {
        YYBAdLog.e(TAG, "decodeToJsonSafely failed", t)
        null
    }
}
