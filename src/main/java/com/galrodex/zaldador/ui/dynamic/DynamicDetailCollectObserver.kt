/*
 * Reacts to a finished favorite toggle: it flags the fragment as changed, gives feedback based on
 * the state before toggling, flips the local favorite flag, then refreshes the collect view and
 * broadcasts the item.
 */
package com.galrodex.zaldador.ui.dynamic

import android.view.View
import com.galrodex.zaldador.R
import com.galrodex.zaldador.ext.getFragmentString
import com.galrodex.model.bean.ActivityV1
import com.galrodex.mvvm.util.ZHToastUtils
import com.jeremyliao.liveeventbus.LiveEventBus

class DynamicDetailCollectObserver(
    private val detailFragment: DynamicDetailFragment
) : (Void) -> Unit {
    override fun invoke(it: Void) {
        detailFragment.hasChange = true
        // This is checked before the flip below, so a null or false flag shows the tip and true
        // shows the cancel toast.
        if (detailFragment.mDynamicDetail?.is_favorite != true) {
            detailFragment.mDatabind.llCollectionTipLayout.visibility = View.VISIBLE
            // Hide the collection tip again after a short delay
            detailFragment.mDatabind.llCollectionTipLayout.postDelayed({
                detailFragment.mDatabind.llCollectionTipLayout.visibility = View.GONE
            }, 2500)
        }
        else ZHToastUtils.instance.showToast(getFragmentString(detailFragment,R.string.dynamic_collect_cancle_success))
        // Null counts as false here, so a missing flag becomes true.
        detailFragment.mDynamicDetail?.is_favorite = !(detailFragment.mDynamicDetail?.is_favorite ?: false)
        // This block runs only when mDynamicDetail is non-null.
        detailFragment.mDynamicDetail?.apply {
            detailFragment.setCollectStatus(this)
            LiveEventBus.get<ActivityV1>("BUS_KEY_DYNAMIC_CANCEL_COLLECT_SYNC").post(this)
        }
    }
}
