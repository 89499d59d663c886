/*
 * Returns the host activity's ViewModelStore on each call, throwing through requireActivity when
 * the fragment has no activity.
 */
package com.galrodex.zaldador.ui.discover

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class ActivityViewModelStoreProvider(private val fragment: Fragment) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = fragment.requireActivity().viewModelStore
}
