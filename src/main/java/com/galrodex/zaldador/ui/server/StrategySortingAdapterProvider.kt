/*
 * Supplies a new StrategySortingAdapter on each call, acting as a no-argument adapter factory.
 */
package com.galrodex.zaldador.ui.server

import com.galrodex.zaldador.ui.server.adapter.StrategySortingAdapter

object StrategySortingAdapterProvider : () -> StrategySortingAdapter {
    override fun invoke(): StrategySortingAdapter {
        return StrategySortingAdapter()
    }
}
