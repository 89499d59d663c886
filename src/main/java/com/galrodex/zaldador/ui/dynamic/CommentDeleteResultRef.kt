/*
 * Forwards a comment-delete result, a Long, to the detail fragment's deleteCommentResult.
 */
package com.galrodex.zaldador.ui.dynamic

class CommentDeleteResultRef(private val fragment: DynamicDetailFragment) : (Long) -> Unit {

    override fun invoke(it: Long) {
        fragment.deleteCommentResult(it)
    }
}
