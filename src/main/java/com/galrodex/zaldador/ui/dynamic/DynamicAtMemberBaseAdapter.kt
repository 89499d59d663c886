/*
 * Lists channel members for @-selection with nickname, optional description, avatar and a check
 * icon, and supports load-more paging. The icon state comes from hasSelectMembers and each
 * member's localSelect, in full binds and in single-row updates alike.
 */
package com.galrodex.zaldador.ui.dynamic

import android.text.TextUtils
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galrodex.zaldador.R
import com.galrodex.zaldador.ext.loadRoundedImage
import com.galrodex.model.bean.ChannelMember

class DynamicAtMemberBaseAdapter :
    BaseQuickAdapter<ChannelMember, BaseViewHolder>(R.layout.item_dy_at_member_base), LoadMoreModule {
    /**
     * Only the keys are read, matched against member uid; a key marks a member as already chosen,
     * which overrides localSelect and shows the disabled icon.
     */
    var hasSelectMembers: HashMap<String, String>? = null

    fun updateSelectStatus(position: Int, changedMember: ChannelMember) {
        // getViewByPosition finds only a row that is currently bound, and the safe cast makes this
        // a no-op otherwise; convert applies the same icon rule on the next bind.
        val ivStatus = getViewByPosition(position, R.id.iv_status) as? ImageView
        ivStatus?.setImageResource(if (hasSelectMembers?.containsKey(changedMember.uid) == true) R.drawable.cb_select_unable else if (changedMember.localSelect) R.drawable.cb_select else R.drawable.cb_unselect)
    }

    override fun convert(holder: BaseViewHolder, item: ChannelMember) {
        holder.setText(R.id.tv_nickname, item.nickname)
            .setGone(R.id.tv_des, TextUtils.isEmpty(item.at_text ?: ""))
            .setText(R.id.tv_des, item.at_text ?: "")
            .setImageResource(
                R.id.iv_status,
                if (hasSelectMembers?.containsKey(item.uid) == true) R.drawable.cb_select_unable else if (item.localSelect) R.drawable.cb_select else R.drawable.cb_unselect
            )
        loadRoundedImage(item.avatar, holder.getView<ImageView>(R.id.siv_avatar))
    }
}
