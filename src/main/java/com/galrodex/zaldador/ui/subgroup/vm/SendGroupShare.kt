/*
 * Passes id, biz, uid and the nullable uids straight to the API service's shareGroup.
 */
package com.galrodex.zaldador.ui.subgroup.vm

import com.galrodex.zaldador.network.getApiService

suspend fun sendGroupShareRequest(id: String, biz: Int, uid: String, uids: Array<String>?) =
    getApiService().shareGroup(id, biz, uid, uids)
