/*
 * Lazily creates one process-wide holder with double-checked locking, so every
 * getInstance().getDialogFragment() call returns the same AdminDeleteCurChannelTipDialogFragment
 * object.
 */
package com.galrodex.zaldador.widget.dialog

/**
 *
 *
 * 管理员删除当前频道提示弹窗的单例类
 */
class AdminDeleteCurChannelTipDialogSingleton private constructor() {

    companion object {
        @Volatile private var instance: AdminDeleteCurChannelTipDialogSingleton? = null

        fun getInstance() = instance ?: synchronized(this) {                        // 就是在同步代码块中进行二次检测
            instance ?: AdminDeleteCurChannelTipDialogSingleton().also { instance = it }
        }
    }

    private val dialogFragment = AdminDeleteCurChannelTipDialogFragment()

    fun getDialogFragment() = dialogFragment

}
