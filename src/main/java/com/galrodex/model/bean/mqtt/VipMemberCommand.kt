package com.galrodex.model.bean.mqtt

/**
 * Codes run from 1 to 3, so a command of zero matches no constant.
 */
enum class VipMemberCommand(var command: Int) {
    SUCCESS(1),  //开通成功
    UPGRADE(2), //用户升级
    REDUCE(3)  //用户降级
}
