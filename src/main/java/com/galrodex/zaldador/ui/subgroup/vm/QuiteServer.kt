/*
 * Passes id and biz to the API service's exitGroup call.
 */
package com.galrodex.zaldador.ui.subgroup.vm

import com.galrodex.zaldador.network.getApiService

suspend fun quiteServerRequest(id: String, biz: Int) = getApiService().exitGroup(id, biz)
