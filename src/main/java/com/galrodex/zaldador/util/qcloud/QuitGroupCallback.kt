/*
 * Logs the result of an IM quit-group request, with the error code and text on failure; no caller
 * is notified.
 */
package com.galrodex.zaldador.util.qcloud

import com.blankj.utilcode.util.LogUtils
import com.tencent.imsdk.v2.V2TIMCallback

class QuitGroupCallback:V2TIMCallback {

    override fun onError(code: Int, desc: String?) {
        LogUtils.i("**appteam**Qcloud** quitGroup failed errCode = " + code  + ", errInfo = " + desc)
    }

    override fun onSuccess() {
        LogUtils.i("**appteam**Qcloud** quitGroup success")
    }

}
