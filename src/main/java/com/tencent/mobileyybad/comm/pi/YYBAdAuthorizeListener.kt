/*
 * Host runs authorization and reports through AuthCallBack, passing login info JSON on success.
 */
package com.tencent.mobileyybad.comm.pi

import org.json.JSONObject

interface YYBAdAuthorizeListener {
    interface AuthCallBack {
        fun onSuccess(loginInfo: JSONObject)

        fun onFailed()
    }

    fun authorize(authCallback: AuthCallBack)
}
