/*
 * Lazily supplies the activity's default ViewModel factory, read at each call rather than at
 * construction.
 */
package com.galrodex.zaldador

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class ViewModelFactoryProvider(
    private val activity: ComponentActivity
) : () -> ViewModelProvider.Factory{
    override fun invoke(): ViewModelProvider.Factory = activity.defaultViewModelProviderFactory
}
