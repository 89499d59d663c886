/*
 * Click callback that opens the comment dialog in its @-mention input mode.
 */
package com.galrodex.zaldador.ui.dynamic

class CommentAtClickAction(private val handler: DynamicVideoFragment.ClickHandler):() -> Unit{
    override fun invoke() {
        handler.showCommentDialog(DynamicCommentDialogFragment.TYPE_RICH_AT)
    }
}
