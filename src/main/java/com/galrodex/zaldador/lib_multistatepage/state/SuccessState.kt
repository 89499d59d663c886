package com.galrodex.zaldador.lib_multistatepage.state

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import com.galrodex.zaldador.lib_multistatepage.MultiState
import com.galrodex.zaldador.lib_multistatepage.MultiStateContainer

/**
 * The loaded page: the container shows its own content, so this state has no view of its own.
 */
class SuccessState : MultiState() {

    override fun createView(mContext: Context, inflater: LayoutInflater, container: MultiStateContainer): View =
        View(mContext)

    override fun bindView(view: View) {}
}
