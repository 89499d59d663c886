/*
 * Passes group id and is_top to the API service's updateSmallGroupTop.
 */
package com.galrodex.zaldador.ui.subgroup.vm

import com.galrodex.zaldador.network.getApiService

suspend fun topUserSessionRequest(id: String, is_top: Boolean) = getApiService().updateSmallGroupTop(id, is_top)
