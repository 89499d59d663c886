/*
 * Supplies a new DynamicListVideoAdapter on every call, so it can serve as a no-argument factory.
 */
package com.galrodex.zaldador.ui.server

import com.galrodex.zaldador.ui.server.adapter.DynamicListVideoAdapter

object DynamicListVideoAdapterProvider : () -> DynamicListVideoAdapter {
    override fun invoke(): DynamicListVideoAdapter {
        return DynamicListVideoAdapter()
    }
}
