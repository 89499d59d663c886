package com.galrodex.zaldador.ui.discover

import android.widget.FrameLayout
import com.blankj.utilcode.util.ConvertUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galrodex.zaldador.R
import com.galrodex.model.bean.PlayTogetherItem
import com.galrodex.mvvm.util.ZHScreenUtils

/**
 * 发现页 嗨起来 / 列表
 */
class SquarePlayTogetherListAdapter :
    BaseQuickAdapter<PlayTogetherItem, BaseViewHolder>(R.layout.item_square_play_together_list), LoadMoreModule {

    private var mMultiPicGap = 9f
    /**
     * Two columns: screen width less ConvertUtils.dp2px(41f) (32 plus the 9 gap), halved. It is read
     * once, so a later width change is not picked up.
     */
    private var multiImageSize =
        (ZHScreenUtils.getScreenWidth() - ConvertUtils.dp2px(32f + mMultiPicGap)) / 2

    override fun convert(holder: BaseViewHolder, item: PlayTogetherItem) {
        PlayTogetherViewBinder.bindItem(holder, item)
        holder.getViewOrNull<FrameLayout>(R.id.fl_content)?.run {
            val layoutParams = this.layoutParams
            // Set on every bind so each holder gets the column width.
            layoutParams.width = multiImageSize
            this.layoutParams = layoutParams
        }
    }
}
