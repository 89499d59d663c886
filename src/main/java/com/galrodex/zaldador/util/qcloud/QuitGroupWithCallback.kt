/*
 * Logs the result of an IM quit-group request and forwards it to an optional callback. Success
 * passes groupId, which may be null.
 */
package com.galrodex.zaldador.util.qcloud

import com.blankj.utilcode.util.LogUtils
import com.tencent.imsdk.v2.V2TIMCallback

class QuitGroupWithCallback: V2TIMCallback {

    var groupId: String? =null
    var callback: DataCallBack<String?>? =null

    override fun onError(code: Int, desc: String?) {
        // A null desc skips the callback, so on such an error the caller is never notified.
        desc?.let { callback?.onFailed(code, it) }
        LogUtils.i("**appteam**Qcloud** quitGroup failed errCode = " + code  + ", errInfo = " + desc)
    }

    override fun onSuccess() {
        LogUtils.i("**appteam**Qcloud** quitGroup success  groupID = $groupId")
        callback?.onSuccess(groupId)
    }
}
