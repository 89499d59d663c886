/*
 * Base for one page state. Subclasses inflate a view in createView and fill it in bindView. retry
 * and setRetry both store the listener, and setRetry also accepts null to clear it.
 */
package com.galrodex.zaldador.lib_multistatepage

import android.content.Context
import android.view.LayoutInflater
import android.view.View

abstract class MultiState{
    var retryListener: OnRetryClickListener? = null
    fun retry(retry: OnRetryClickListener){
        retryListener = retry
    }

    fun setRetry(retry: OnRetryClickListener?){
        retryListener = retry
    }

    abstract fun createView(mContext: Context, inflater: LayoutInflater, container: MultiStateContainer):View
    abstract fun bindView(view: View)

    interface OnRetryClickListener {
        fun retry()
    }
}
