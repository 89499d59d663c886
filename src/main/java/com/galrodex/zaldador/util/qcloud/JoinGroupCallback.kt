/*
 * Logs the result of an IM join-group request. The success log includes the groupId set before the
 * call, and the failure log includes only the error code and text.
 */
package com.galrodex.zaldador.util.qcloud

import com.blankj.utilcode.util.LogUtils
import com.tencent.imsdk.v2.V2TIMCallback

class JoinGroupCallback: V2TIMCallback {

    var groupId: String? =null

    override fun onSuccess() {
        // 加群成功
        LogUtils.i("**appteam**Qcloud** joinGroup $groupId success")
    }

    override fun onError(code: Int, desc: String?) {
        // 加群失败
        LogUtils.i("**appteam**Qcloud** joinGroup failed errCode = " + code  + ", errInfo = " + desc)
    }
}
