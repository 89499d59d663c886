package com.galrodex.data.model.bean

/**
 * These are body codes matched against ApiResponse.code. Only 401, 599 and 456 trigger handling
 * inside getResponseCode.
 */
object ServiceCode {
    //成功码
    const val SERVICE_CODE_SUCCESS = 200

    //服务器内部错误 gama 内的 服务层接口 去掉捕获 出现的服务代码
    const val SERVICE_ERROR_CODE = 429

    //金币不足
    const val SERVICE_CODE_INSUFFICIENT_BALANCE = 406

    //token 失效 错误码
    const val SERVICE_CODE_TOKEN_INVALID = 401
    //游客被拉黑
    const val SERVICE_CODE_IN_BLACKLIST = 499
    //停运维护
    const val SERVICE_SHUTDOWN_MAINTENANCE = 599
    //渠道不兼容
    const val SERVICE_CODE_CHANNEL_INCOMPATIBLE = 456

    /** 动态的评论不存在 */
    const val DYNAMIC_COMMENT_BE_DELETED = 421
    /** 动态不存在 */
    const val DYNAMIC_BE_DELETED = 420
    /** 评论视频审核中 */
    const val DYNAMIC_COMMENT_VIDEO_CHECK = 425

}
