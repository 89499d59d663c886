/*
 * A second no-op MultiState handler that does nothing with its argument.
 */
package com.galrodex.zaldador.ui.mine

import com.galrodex.zaldador.lib_multistatepage.MultiState

object ShowErrorStatusDefault2 : Function1<MultiState, Unit> {
    override fun invoke(state: MultiState) {
        //do nothing
    }
}
