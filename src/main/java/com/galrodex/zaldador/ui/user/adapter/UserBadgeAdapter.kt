package com.galrodex.zaldador.ui.user.adapter

import android.widget.ImageView
import com.blankj.utilcode.util.ConvertUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galrodex.zaldador.R
import com.galrodex.zaldador.ext.loadImage
import com.galrodex.model.bean.Badge
import com.galrodex.mvvm.util.ZHScreenUtils

class UserBadgeAdapter : BaseQuickAdapter<Badge, BaseViewHolder>(R.layout.item_user_badge) {
    /**
     * This is worked out once, when the adapter is built. Four columns share the screen width
     * minus ConvertUtils.dp2px(50f), with integer division: (1080 − 150) / 4 = 232.
     */
    var size =
        ((ZHScreenUtils.instance.getScreenWidth() - ConvertUtils.dp2px(50f)) / 4)

    override fun convert(holder: BaseViewHolder, item: Badge) {
        loadImage(item.icon, holder.getView<ImageView>(R.id.iv_badge))
        holder.getView<ImageView>(R.id.iv_badge).layoutParams.width = size
    }
}
