/*
 * No-network page state. The shared icon-message view shows config's error icon with a string
 * resource read from the view's context on each bind.
 */
package com.galrodex.zaldador.lib_multistatepage.state

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import com.galrodex.zaldador.R
import com.galrodex.zaldador.lib_multistatepage.MultiState
import com.galrodex.zaldador.lib_multistatepage.MultiStateConfig
import com.galrodex.zaldador.lib_multistatepage.MultiStateContainer

/**
 * No network: the error icon and a network message; a tap retries.
 */
class NetworkErrorState : MultiState() {

    private val config = MultiStateConfig()

    override fun createView(mContext: Context, inflater: LayoutInflater, container: MultiStateContainer): View =
        createIconMessageView(mContext, this)

    override fun bindView(view: View) {
        // Same icon as ErrorState; only the message differs.
        bindIconMessageView(view, config.errorIcon, view.context.getString(R.string.txt_network_error_please_retry))
    }
}
