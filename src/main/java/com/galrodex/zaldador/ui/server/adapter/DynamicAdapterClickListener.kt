/*
 * On each click, passes its six object boxes, its int box and the clicked view to
 * DynamicAdapter.onCollectRankingTabClick.
 */
package com.galrodex.zaldador.ui.server.adapter

import android.view.View
import kotlin.jvm.internal.Ref

class DynamicAdapterClickListener(
    val firstRef: Ref.ObjectRef<*>,
    val secondRef: Ref.ObjectRef<*>,
    val thirdRef: Ref.ObjectRef<*>,
    val fourthRef: Ref.ObjectRef<*>,
    val fifthRef: Ref.ObjectRef<*>,
    val sixthRef: Ref.ObjectRef<*>,
    val intRef: Ref.IntRef
) : View.OnClickListener {
    override fun onClick(v: View) {
        // Ref boxes hold captured mutable locals, so their values are read at click time.
        DynamicAdapter.onCollectRankingTabClick(
            firstRef,
            secondRef,
            thirdRef,
            fourthRef,
            fifthRef,
            sixthRef,
            intRef,
            v
        )
    }
}
