/*
 * Wraps the fragment's dismissLoading call as a no-argument function value.
 */
package com.galrodex.zaldador.ui.dynamic

import com.galrodex.zaldador.base.BaseFragment

class AddCommentDismissLoading(
    private val fragment: BaseFragment<*, *>
) : () -> Unit {
    override fun invoke() {
        fragment.dismissLoading()
    }
}
