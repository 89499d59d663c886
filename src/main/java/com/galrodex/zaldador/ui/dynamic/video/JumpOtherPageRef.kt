/*
 * Exposes the fragment's jumpOtherPage() as a no-argument function value that records the method's
 * name and signature for reflection.
 */
package com.galrodex.zaldador.ui.dynamic.video

import kotlin.jvm.internal.FunctionReferenceImpl

private class JumpOtherPageRef(
    fragment: DynamicVideoContentFragment
) : FunctionReferenceImpl(0, fragment, DynamicVideoContentFragment::class.java,
    "jumpOtherPage", "jumpOtherPage()V", 0),
    () -> Any? {

    /**
     * Each call casts the receiver back to the fragment and runs jumpOtherPage on it.
     */
    override fun invoke() {
        (receiver as DynamicVideoContentFragment).jumpOtherPage()
    }
}
