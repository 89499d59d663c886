/*
 * Forwards id, biz and user_id to the API service's removeGroupAdmin call.
 */
package com.galrodex.zaldador.ui.subgroup.vm

import com.galrodex.zaldador.network.getApiService

suspend fun removeGroupAdminRequest(id: String, biz: Int, user_id: String) = getApiService().removeGroupAdmin(id, biz, user_id)
