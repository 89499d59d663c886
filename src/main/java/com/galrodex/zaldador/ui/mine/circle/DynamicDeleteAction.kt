/*
 * Deletes one dynamic: removes the adapter entry by formatImageName, posts that name on
 * "BUS_CANCLE_UPLOAD_VIDEO_DYNAMIC", and only when the id is non-empty calls deleteDynamic with
 * false and removes the entry by id.
 */
package com.galrodex.zaldador.ui.mine.circle

import android.text.TextUtils
import com.galrodex.model.bean.MineActivity
import com.jeremyliao.liveeventbus.LiveEventBus

class DynamicDeleteAction(private val itemData: MineActivity, private val fragment: BaseDynamicListFragment<*>) :
    () -> Unit {

    override fun invoke() {
        // A null name becomes "", so both name-based steps still run.
        val formatImageName: String = itemData.formatImageName ?: ""
        //优先删除本地动态数据
        fragment.myDynamicAdapter.deleteByFormatImageName(formatImageName)
        LiveEventBus.get<Any>("BUS_CANCLE_UPLOAD_VIDEO_DYNAMIC").post(formatImageName)
        if (!TextUtils.isEmpty(itemData.id)) {
            itemData.id?.apply {
                fragment.mViewModel.deleteDynamic(this, false)
                fragment.myDynamicAdapter.deleteByDyId(this)
            }
        }

    }
}
