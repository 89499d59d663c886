/*
 * Empty page state. createView builds the shared icon-over-message view, and bindView fills it
 * with config's empty icon and message each time the container shows this state.
 */
package com.galrodex.zaldador.lib_multistatepage.state

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import com.galrodex.zaldador.lib_multistatepage.MultiState
import com.galrodex.zaldador.lib_multistatepage.MultiStateConfig
import com.galrodex.zaldador.lib_multistatepage.MultiStateContainer

/**
 * Nothing to show: the empty icon and message; a tap retries.
 */
class EmptyState : MultiState() {

    /**
     * This state's own config, read on each bind.
     */
    private val config = MultiStateConfig()

    override fun createView(mContext: Context, inflater: LayoutInflater, container: MultiStateContainer): View =
        createIconMessageView(mContext, this)

    override fun bindView(view: View) {
        bindIconMessageView(view, config.emptyIcon, config.emptyMsg)
    }
}
