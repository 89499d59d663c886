/*
 * A no-op MultiState handler for the success status that ignores its state.
 */
package com.galrodex.zaldador.ui.mine

import com.galrodex.zaldador.lib_multistatepage.MultiState

object ShowSuccessStatusDefault1 : Function1<MultiState, Unit> {
    override fun invoke(state: MultiState) {
        //do nothing
    }
}
