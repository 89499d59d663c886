/*
 * Creates a new StrategyBannerAdapter on every call, with both float arguments set to zero.
 */
package com.galrodex.zaldador.ui

import com.galrodex.zaldador.ui.server.adapter.StrategyBannerAdapter

object StrategyBannerAdapterFactory : () -> StrategyBannerAdapter {
    override fun invoke(): StrategyBannerAdapter = StrategyBannerAdapter(0f, 0f)
}
