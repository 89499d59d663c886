/*
 * Function object that returns a new ServerQuestionListAdapter on each invocation.
 */
package com.galrodex.zaldador.ui.server

import com.galrodex.zaldador.ui.server.adapter.ServerQuestionListAdapter

object MyDynamicAdapterFactory : () -> ServerQuestionListAdapter {
    override fun invoke(): ServerQuestionListAdapter {
        return ServerQuestionListAdapter()
    }
}
