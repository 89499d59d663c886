/*
 * Callback with no arguments that hides the fragment's loading indicator.
 */
package com.galrodex.zaldador.ui.dynamic

class AddFeedCommentDismissAction(private val fragment: DynamicVideoFragment):() -> Unit{
    override fun invoke() {
        fragment.dismissLoading()
    }
}
