/*
 * A no-op handler that takes a MultiState and ignores it.
 */
package com.galrodex.zaldador.ui.mine

import com.galrodex.zaldador.lib_multistatepage.MultiState

object ShowErrorStatusDefault1 : Function1<MultiState, Unit> {
    override fun invoke(state: MultiState) {
        //do nothing
    }
}
