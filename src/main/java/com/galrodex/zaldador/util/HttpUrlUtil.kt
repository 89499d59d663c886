/*
 * Reads the jumpType query parameter from a URL that sits, percent-encoded, in the "url" parameter
 * of another URL.
 */
package com.galrodex.zaldador.util

import android.net.Uri
import android.text.TextUtils
import java.net.URLDecoder

object HttpUrlUtil {
    /**
     * 解析JumpType
     */
    fun getJumpType(url: String?): String? {
        // Null or empty input returns "", as does a missing "url" parameter; a missing inner
        // jumpType returns null.
        if (TextUtils.isEmpty(url)) return ""

        var jumpType: String? = ""

        try {
            val data: String? = Uri.parse(url).getQueryParameter("url")
            if (data != null) {
                //对URL进行解码，取jumpType
                jumpType = Uri.parse(URLDecoder.decode(data, "UTF-8")).getQueryParameter("jumpType")
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return jumpType
    }
}
