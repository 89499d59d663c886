/*
 * Handles the page's reply to getSharePictureUrl. It reads the data string from the JSON result,
 * parses that string again as JSON to get pictureUrl, and starts a Glide download-only request
 * whose outcome goes to WebFragmentSharePictureListener.
 */
package com.galrodex.zaldador.ui.web

import com.bumptech.glide.Glide
import com.galrodex.zaldador.GApp
import com.galrodex.mvvm.util.DkLogUtils
import org.json.JSONObject

class WebFragmentSharePictureResultCallback(
    private val fragment: WebFragment,
) : JSBridgeInterface.AsyncCallback {
    override fun onResult(result: Any?) {
        // A missing data or pictureUrl key throws, and the empty catch drops that error.
        try {
            if (result is JSONObject) {
                fragment.dismissLoading()
                DkLogUtils.i(
                    "JSBridge_H5Fun",
                    "received_h5_result_json: $result",
                )
                result.getString("data").let {
                    val url = JSONObject(it).getString("pictureUrl")
                    Glide.with(GApp.instance).downloadOnly().load(url)
                        .addListener(WebFragmentSharePictureListener(url, fragment)).submit()
                }
            }
        } catch (e: Exception) {

        } finally {
            // Runs for every result, including those that are not a JSONObject, so the loading
            // indicator is always dismissed.
            fragment.dismissLoading()
        }
    }
}
