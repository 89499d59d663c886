/*
 * Reads the fragment's jump action at call time, so later reassignments take effect. A null action
 * does nothing.
 */
package com.galrodex.zaldador.ui.dynamic.video

// 封装成员变量的访问，添加空安全判断
private class JumpOtherPageCallback(
    private val fragment: DynamicVideoContentFragment
) : () -> Unit {

    override fun invoke() {
        fragment.mJumpOtherPage?.invoke()
    }
}
