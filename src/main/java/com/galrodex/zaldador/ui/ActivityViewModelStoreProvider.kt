/*
 * Exposes the fragment's host activity's ViewModelStore as a function, so view models obtained
 * through it are shared at activity scope and the fragment must be attached when it is invoked.
 */
package com.galrodex.zaldador.ui

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class ActivityViewModelStoreProvider(private val fragment: Fragment) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = fragment.requireActivity().viewModelStore
}
