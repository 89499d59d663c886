/*
 * A callback for the success multi-state that does nothing.
 */
package com.galrodex.zaldador.ui.server.leftPanel

import com.galrodex.zaldador.lib_multistatepage.MultiState

val SuccessStatusCallback: ((MultiState) -> Unit) = {
}
