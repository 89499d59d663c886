/*
 * Sets one activity's comment permission by passing its id and the integer permission value
 * straight to the API service, unchecked.
 */
package com.galrodex.viewmodel

import com.galrodex.zaldador.network.getApiService
import com.galrodex.mvvm.network.BaseResponse

/**
 * 设置动态评论权限
 */
suspend fun setCommentPermission(activityId: String, commentPermission: Int): BaseResponse<Void> {
    return getApiService().updateActivityCommentPermission(activityId = activityId,
        commentPermission = commentPermission)
}
