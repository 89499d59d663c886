/*
 * Starts making a share picture by showing a generating loading indicator, then asking the page's
 * getSharePictureUrl method through the JS bridge, which passes the reply to
 * WebFragmentSharePictureResultCallback.
 */
package com.galrodex.zaldador.ui.web

import com.galrodex.zaldador.R
import com.galrodex.zaldador.ext.getFragmentString
import com.galrodex.zaldador.ext.showFragmentLoading
import org.json.JSONObject

internal class WebFragmentSharePictureAction(
    private val fragment: WebFragment,
) : () -> Unit {
    override fun invoke() {
        val jsonObject = JSONObject()
        fragment.showFragmentLoading(fragment.getFragmentString(R.string.generating), false)
        fragment.mJSBridgeInterface?.invokeJSMethod(
            "getSharePictureUrl",
            jsonObject,
            WebFragmentSharePictureResultCallback(fragment),
        )
    }
}
