/*
 * A plain enum with no fields, so declaration order fixes the ordinals 0 to 2.
 */
package com.tencent.rdelivery.reshub.api

/**
 * 本地资源状态：不存在、已有但不是最新、已是最新。
 */
enum class LocalResStatus {
    NOT_EXIST,
    NEED_UPDATE,
    LATEST
}
