/*
 * Reduces a game-role detection result to a status code for callers.
 */
package com.galrodex.zaldador.widget.dialog

import com.galrodex.model.bean.DetectGameRoleResult

object GameRoleDetectionUtils {
    /**
     * role_status: 0 没认证 1 认证待审核 2 认证失败
     * current_user_account 当前用户已绑定游戏角色
     * role_bind_user_account：其他用户已绑定该角色
     * return: 0 没认证 1 认证 2 认证失败 3 已绑定 (不需要处理)
     */
    fun classifyRole(result: DetectGameRoleResult?): Int {
        if (result == null) {
            return 0
        }
        // A null result gives 0, role_status 1 gives 0 and 2 gives 2; a null or other status falls
        // to the account check: both accounts set gives 3, only current_user_account gives 1,
        // otherwise 0.
        return when (result.role_status ?: 0) {
            1 -> {
                0
            }

            2 -> {
                2
            }

            else -> {
                if (result.current_user_account != null && result.role_bind_user_account != null) {
                    3
                } else if (result.current_user_account != null) {
                    1
                } else {
                    0
                }
            }
        }
    }
}
