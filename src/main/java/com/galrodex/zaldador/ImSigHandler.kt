/*
 * Caches the returned IM user signature, then asks QCloudManager to log in to IM, in that order.
 */
package com.galrodex.zaldador

import com.galrodex.zaldador.util.CacheUtil
import com.galrodex.zaldador.util.qcloud.QCloudManager
import com.galrodex.model.bean.IMResultBean

object ImSigHandler : (IMResultBean) -> Unit {
    override fun invoke(it: IMResultBean) {
        CacheUtil.saveImUserSig(it.user_sig)
        QCloudManager.instance.loginIm()
    }
}
