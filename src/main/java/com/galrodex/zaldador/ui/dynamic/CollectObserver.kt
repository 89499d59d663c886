/*
 * Handles a successful collect or uncollect on the fragment's current dynamic. The branch reads
 * is_favorite before it is flipped: a favorite detail is recorded in cancelCollectMap and a cancel
 * toast is shown, otherwise its entry is removed and a tip layout appears for 2500 ms. The flipped
 * detail then goes to the adapter and the collect-sync bus.
 */
package com.galrodex.zaldador.ui.dynamic

import android.view.View
import com.galrodex.zaldador.R
import com.galrodex.zaldador.ext.getFragmentString
import com.galrodex.mvvm.util.ZHToastUtils
import com.jeremyliao.liveeventbus.LiveEventBus

internal class CollectObserver(private val fragment: DynamicVideoFragment) :
    (Void) -> Unit {
    override fun invoke(it: Void) {
        fragment.hasChange = true
        if (fragment.mDynamicDetail?.is_favorite == true) {
            // A missing activity_id is stored under an empty-string key.
            fragment.cancelCollectMap[fragment.mDynamicDetail?.activity_id ?: ""] = true
            ZHToastUtils.showLongFormat(
                getFragmentString(
                    fragment,
                    R.string.dynamic_collect_cancle_success
                )
            )
        } else {
            fragment.cancelCollectMap.remove(fragment.mDynamicDetail?.activity_id)
            val llCollectionTipLayout: View =
                fragment.mDatabind.llCollectionTipLayout
            llCollectionTipLayout.visibility = View.VISIBLE
            llCollectionTipLayout.postDelayed({
                fragment.mDatabind.llCollectionTipLayout.visibility = View.GONE
            }, 2500)
        }
        // 操作完后刷新UI
        fragment.mDynamicDetail?.let { d ->
            d.is_favorite = d.is_favorite != true
            // is_favorite has just been inverted, with null treated as false, so the adapter and
            // the bus receive the new state.
            d.apply {
                fragment.mAdapter?.setCollectStatus(fragment.mCurrentPlayingIndex, this)
                LiveEventBus.get<Any>("BUS_KEY_DYNAMIC_CANCEL_COLLECT_SYNC").post(this)
            }
        }
    }
}
