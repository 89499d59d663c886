/*
 * Two-argument callback that ignores both arguments and clicks the holder's item view, so the
 * row's own click handling runs.
 */
package com.galrodex.zaldador.ui.server.adapter

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import kotlin.jvm.internal.Lambda

internal class SquareDynamicAdapterClickLambda(
    private val holder: BaseViewHolder,
) : Lambda<Unit>(2),
    Function2<String, Boolean, Unit> {

    override fun invoke(s: String, selected: Boolean) {
        this.holder.itemView.performClick()
    }
}
