/*
 * Error page state whose message can change. bindView keeps the view it fills so setErrorMsg can
 * refill it in place.
 */
package com.galrodex.zaldador.lib_multistatepage.state

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import com.galrodex.zaldador.lib_multistatepage.MultiState
import com.galrodex.zaldador.lib_multistatepage.MultiStateConfig
import com.galrodex.zaldador.lib_multistatepage.MultiStateContainer

/**
 * Loading failed: the error icon and message; a tap retries.
 */
class ErrorState : MultiState() {

    private val config = MultiStateConfig()
    private var mErrorMsg: String = config.errorMsg
    private var mView: View? = null

    override fun createView(mContext: Context, inflater: LayoutInflater, container: MultiStateContainer): View =
        createIconMessageView(mContext, this)

    override fun bindView(view: View) {
        mView = view
        bindIconMessageView(view, config.errorIcon, mErrorMsg)
    }

    /**
     * Before any bind the message is only stored for the next bindView. After a bind, the kept
     * view is updated at once.
     */
    fun setErrorMsg(errorMsg: String) {
        mErrorMsg = errorMsg
        mView?.let { bindView(it) }
    }
}
