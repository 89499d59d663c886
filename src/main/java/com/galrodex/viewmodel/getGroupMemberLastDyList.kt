/*
 * Fetches a group's member activity list by group id, although the service method it calls is
 * getGroupMemberMediaActivities.
 */
package com.galrodex.viewmodel

import com.galrodex.zaldador.network.getApiService
import com.galrodex.model.bean.GroupMemberLastDyBean
import com.galrodex.mvvm.network.BaseResponse

suspend fun getGroupMemberLastDyList(groupId: String): BaseResponse<GroupMemberLastDyBean> {
    return getApiService().getGroupMemberMediaActivities(groupId)
}
