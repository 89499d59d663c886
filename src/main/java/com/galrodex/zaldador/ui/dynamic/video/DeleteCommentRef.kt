/*
 * Adapts the fragment's deleteCommentResult(Long) into a (Long) -> Any? function value that
 * records the method's name and JVM signature for reflection.
 */
package com.galrodex.zaldador.ui.dynamic.video

import kotlin.jvm.internal.FunctionReferenceImpl

private class DeleteCommentRef(
    fragment: DynamicVideoContentFragment
) : FunctionReferenceImpl(1, fragment, DynamicVideoContentFragment::class.java,
    "deleteCommentResult", "deleteCommentResult(J)V", 0),
    (Long) -> Any? {

    /**
     * Casts the stored receiver back to the fragment and passes the Long through unchanged.
     */
    override fun invoke(p1: Long) {
        (receiver as DynamicVideoContentFragment).deleteCommentResult(p1)
    }
}
