/*
 * Static wrapper around the Volcengine security SDK: initSdk registers a config for an app ID and
 * requests its token, after which getToken reads that token back through the manager found by the
 * same app ID.
 */
package com.zaldador.utilslib

import android.content.Context
import com.volcengine.mobsecBiz.metasec.ml.MSConfig
import com.volcengine.mobsecBiz.metasec.ml.MSManager
import com.volcengine.mobsecBiz.metasec.ml.MSManagerUtils

class VolcengineUtil {

    companion object {
        fun onDataReceived(msg : String) {

        }

        fun getToken(appID : String?): String {
            if (appID.isNullOrBlank()) return ""
            val msManager: MSManager? = MSManagerUtils.get(appID)
            // A missing manager or a null token both become an empty string, so callers never
            // receive null.
            return msManager?.token ?: ""
        }

        fun initSdk(context: Context, channel: String, appID: String?, licenseStr: String?) {
            if (appID.isNullOrBlank() || licenseStr.isNullOrBlank()) {
                return
            }

            MSManagerUtils.init(
                context, MSConfig.Builder(appID, licenseStr, 99999).setChannel(channel)
                    .addDataObserver { msg: String -> onDataReceived(msg) }.build()
            )
            MSManagerUtils.initToken(appID)
        }
    }
}
