/*
 * Click callback that opens the comment dialog in its picture input mode.
 */
package com.galrodex.zaldador.ui.dynamic

class CommentPicClickAction(private val handler: DynamicVideoFragment.ClickHandler):() -> Unit{
    override fun invoke() {
        handler.showCommentDialog(DynamicCommentDialogFragment.TYPE_RICH_PIC)
    }
}
