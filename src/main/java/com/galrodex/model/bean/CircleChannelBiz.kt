/*
 * Lists channel business modes, each with its integer code held in biz.
 */
package com.galrodex.model.bean

enum class CircleChannelBiz(var biz: Int) {
    BIZ_DEFAULT(0),

    BIZ_SEARCH(1),

    BIZ_CAN_MODIFY_CHANNEL(99)
}
