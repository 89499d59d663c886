/*
 * Passes id, user_id and biz, in that order, to transferGroup on the API service.
 */
package com.galrodex.zaldador.ui.subgroup.vm

import com.galrodex.zaldador.network.getApiService

suspend fun transferGroupOwnerRequest(id: String, user_id: String, biz: Int) =
    getApiService().transferGroup(id, user_id, biz)
