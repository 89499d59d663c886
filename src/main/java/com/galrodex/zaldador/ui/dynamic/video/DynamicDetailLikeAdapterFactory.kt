/*
 * A shared no-argument function that builds a new DynamicDetailLikeAdapter on every call.
 */
package com.galrodex.zaldador.ui.dynamic.video

import com.galrodex.zaldador.ui.dynamic.DynamicDetailLikeAdapter

private object DynamicDetailLikeAdapterFactory : () -> DynamicDetailLikeAdapter {

    override fun invoke() = DynamicDetailLikeAdapter()
}
