/*
 * Creates a fresh, empty DynamicDetailLikeAdapter each time it is invoked.
 */
package com.galrodex.zaldador.ui.dynamic

object DynamicDetailLikeAdapterFactory: () -> DynamicDetailLikeAdapter {
    override fun invoke(): DynamicDetailLikeAdapter {
        return DynamicDetailLikeAdapter()
    }
}
