/*
 * Handles a collect toggle event for the previewed dynamic. It reads the current favorite flag,
 * gives feedback, and flips the flag. It then refreshes the collect view through the fragment and
 * posts two bus events so other screens can sync.
 */
package com.galrodex.zaldador.ui.dynamic

import android.view.View
import com.galrodex.zaldador.R
import com.galrodex.zaldador.ext.getFragmentString
import com.galrodex.model.bean.bus.DynamicOperateBean
import com.galrodex.model.bean.bus.DynamicOperateBeanType
import com.galrodex.mvvm.util.ZHToastUtils
import com.jeremyliao.liveeventbus.LiveEventBus

/**
 * 动态收藏状态变更广播处理。
 */
internal class CollectToggleObserver(
    private val fragment: DynamicImagesViewerFragment
) : (Void) -> Unit {

    override fun invoke(t: Void) {

        // A missing preview object counts as not favorite.
        val curCollect = fragment.mPreViewActivity?.is_favorite == true
        // Becoming a favorite shows the tip layout, which hides again after 2500 ms; cancelling
        // shows a toast instead.
        if (!curCollect){
            fragment.mDatabind.llCollectionTipLayout.visibility = View.VISIBLE
            fragment.mDatabind.llCollectionTipLayout.postDelayed({
                fragment.mDatabind.llCollectionTipLayout.visibility = View.GONE
            },2500)
        }else{
            ZHToastUtils.instance.showLongFormat(fragment.getFragmentString(R.string.dynamic_collect_cancle_success))
        }
        // The type comes from the state before the flip: a favorite dynamic posts CANCEL_COLLECT,
        // and any other posts COLLECT.
        val operateType = if (curCollect){
            DynamicOperateBeanType.CANCEL_COLLECT.value
        }else{
            DynamicOperateBeanType.COLLECT.value
        }


        // The flag is flipped before both posts so that the sync event carries the new state.
        fragment.mPreViewActivity?.apply {
            is_favorite = !curCollect
        }
        fragment.mPreViewActivity?.let {
            fragment.setCollectStatus(it)
        }
        LiveEventBus.get<Any>("BUS_KEY_DYNAMIC_OPERATE")
            .post(DynamicOperateBean("", fragment.mPreViewActivity?.id ?: "", operateType))

        LiveEventBus
            .get<Any>("BUS_KEY_PRR_VIEW_DYNAMIC_CANCEL_COLLECT_SYNC")
            .post(fragment.mPreViewActivity)
    }
}
