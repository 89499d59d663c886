/*
 * Singleton factory that creates a new StrategyBannerAdapter, with both float arguments zero, on
 * each call.
 */
package com.galrodex.zaldador.ui.circle.newui

import com.galrodex.zaldador.ui.server.adapter.StrategyBannerAdapter

private object OfficialRecommendBannerAdapterProvider : () -> StrategyBannerAdapter {
    override fun invoke(): StrategyBannerAdapter {
        return StrategyBannerAdapter(0f, 0f)
    }
}
