/*
 * Fetches a server's publish tip, with its return type inferred from the service call.
 */
package com.galrodex.viewmodel

import com.galrodex.zaldador.network.getApiService

suspend fun getPublishActivityTip(serverId: String) = getApiService().getPublishActivityTip(serverId)
