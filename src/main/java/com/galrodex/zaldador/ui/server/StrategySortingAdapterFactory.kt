/*
 * Creates a new StrategySortingAdapter on each call, with no arguments and no caching.
 */
package com.galrodex.zaldador.ui.server

import com.galrodex.zaldador.ui.server.adapter.StrategySortingAdapter

internal object StrategySortingAdapterFactory : () -> StrategySortingAdapter {
    override fun invoke(): StrategySortingAdapter = StrategySortingAdapter()
}
