/*
 * Gives one callback type for jumping to another page, built from either a comment fragment or a
 * video fragment. Each public constructor passes a matching private implementation to the private
 * one, and invoke is delegated to it.
 */
package com.galrodex.zaldador.ui.dynamic

/**
 * 跳转其它页面回调：评论页、视频页各用其一。
 */
class JumpOtherPageAction private constructor(action: () -> Unit) : () -> Unit by action {

    constructor(fragment: DynamicCommentFragment) : this(CommentJumpOtherPageAction(fragment))

    constructor(fragment: DynamicVideoFragment) : this(VideoJumpOtherPageAction(fragment))

    private class CommentJumpOtherPageAction(
        private val fragment: DynamicCommentFragment
    ) : () -> Unit {
        override fun invoke() {
            val jumpOtherPage = fragment.mJumpOtherPage
            // Does nothing when the fragment has no jump callback set.
            if (jumpOtherPage != null) {
                jumpOtherPage()
            }
        }
    }

    private class VideoJumpOtherPageAction(private val fragment: DynamicVideoFragment) : () -> Unit {
        override fun invoke() {
            fragment.jumpOtherPage()
        }
    }
}
