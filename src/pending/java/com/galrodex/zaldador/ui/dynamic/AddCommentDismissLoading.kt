package com.galrodex.zaldador.ui.dynamic

class AddCommentDismissLoading(
    private val fragment: DynamicCommentFragment
) : () -> Unit {
    override fun invoke() {
        // Only hides the fragment's loading indicator.
        fragment.dismissLoading()
    }
}
