/*
 * Function object that runs the optional bind-role callback, then dismisses the shared guide
 * highlight.
 */
package com.galrodex.zaldador

/**
 * Description: 跳转绑定角色的引导框回调
 */
internal class BindRoleGuideListener(private val bindRoleListener: (() -> Unit)? = null) :
    (() -> Unit) {
    override fun invoke() {
        bindRoleListener?.invoke()
        GuidePageUtil.getGuide()?.dismiss()//取消高亮
    }
}
