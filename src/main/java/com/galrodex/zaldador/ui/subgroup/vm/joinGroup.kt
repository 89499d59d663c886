/*
 * Joins a group through a link; the Void type means the response carries only status.
 */
package com.galrodex.zaldador.ui.subgroup.vm

import com.galrodex.zaldador.network.getApiService
import com.galrodex.mvvm.network.BaseResponse

suspend fun joinGroupRequest(
    link: String
): BaseResponse<Void> {
    return getApiService().joinGroupByLink(link)
}
