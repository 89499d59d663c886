/*
 * Function object that runs the optional skip-binding callback, then dismisses the shared guide
 * highlight.
 */
package com.galrodex.zaldador

/**
 * Description: 跳过绑定角色的引导框回调
 */
internal class SkipBindGuideListener(private val skipBindListener: (() -> Unit)? = null) :
    (() -> Unit) {
    override fun invoke() {
        skipBindListener?.invoke()
        GuidePageUtil.getGuide()?.dismiss()//取消高亮
    }
}
