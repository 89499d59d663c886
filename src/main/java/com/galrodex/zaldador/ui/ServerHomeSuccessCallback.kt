/*
 * No-op callback used when the server home page switches to its success state.
 */
package com.galrodex.zaldador.ui

import com.galrodex.zaldador.lib_multistatepage.MultiState

object ServerHomeSuccessCallback : ((MultiState) -> Unit) {
    override fun invoke(state: MultiState) {
        //空实现
    }
}
