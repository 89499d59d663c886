/*
 * Supplies, when invoked, the default ViewModel factory of the activity hosting the given
 * fragment; before attachment requireActivity throws.
 */
package com.galrodex.zaldador.ui

import androidx.activity.ComponentActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class ActivityViewModelFactoryProvider constructor(private val fragment: Fragment) :
    () -> ViewModelProvider.Factory {

    override fun invoke(): ViewModelProvider.Factory = fragment.requireActivity().defaultViewModelProviderFactory
}
