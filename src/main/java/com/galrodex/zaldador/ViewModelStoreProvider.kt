/*
 * Returns the activity's ViewModelStore on each call, reading it only when invoked.
 */
package com.galrodex.zaldador

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class ViewModelStoreProvider(
    private val activity: ComponentActivity
) : () -> ViewModelStore{
    override fun invoke(): ViewModelStore = activity.viewModelStore
}
