/*
 * Lazily yields the host activity's ViewModelStore, so the fragment's view models share the
 * activity's scope.
 */
package com.galrodex.zaldador.ui.circle.newui

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

private class ActivityViewModelStoreProvider(
    private val fragment: Fragment
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return fragment.requireActivity().viewModelStore
    }
}
