/*
 * Lazily yields the host activity's default ViewModel factory to a fragment.
 */
package com.galrodex.zaldador.ui.circle.newui

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

private class ActivityViewModelFactoryProvider(
    private val fragment: Fragment
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        // Throws if the fragment is not attached when invoked.
        return fragment.requireActivity().defaultViewModelProviderFactory
    }
}
