/*
 * Lists the members of an identity group, with a delete icon and a slide-open row when editing is
 * allowed. Locked members can never slide open. mSlideHelper is shared by all rows and is told of
 * each touch-down and each open or close, so rows can be coordinated.
 */
package com.galrodex.zaldador.ui.circle.server.identityGroup.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galrodex.zaldador.R
import com.galrodex.zaldador.ext.loadImage
import com.galrodex.zaldador.widget.slide.SlideHelper
import com.galrodex.zaldador.widget.slide.SlideLayout
import com.galrodex.model.bean.ServerMember

/**
 * mCanEditGlobal is fixed at construction. It hides the delete icon and disables sliding for every
 * row when false.
 */
class CurrentMemberAdapter constructor(private var mCanEditGlobal: Boolean) : BaseQuickAdapter<ServerMember, BaseViewHolder>(R.layout.item_identity_group_add_member),
    LoadMoreModule {
    val mSlideHelper = SlideHelper()

    /**
     * Opens the row at position from code, under the same rule as convert: editing allowed and
     * member not locked.
     */
    fun openSlide(position: Int) {
        try {
            if (mCanEditGlobal && data[position].is_lock != true) {
                // The cast gives null when no SlideLayout is found for that position, and then
                // nothing opens.
                val slideLayout = getViewByPosition(position, R.id.sl_slide) as? SlideLayout
                slideLayout?.open()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    override fun convert(holder: BaseViewHolder, item: ServerMember) {
        // The server nickname is shown when it is non-blank, otherwise the user name. A null uid
        // shows just "#".
        holder
            .setText(R.id.tv_nickname, if (item.sname?.isNotBlank() == true) item.sname else item.uname)
            .setText(R.id.tv_user_id, "#${item.uid ?: ""}")
            .setGone(R.id.iv_delete, !mCanEditGlobal)
            .setImageResource(R.id.iv_delete, if (item.is_lock == true) R.drawable.ic_delete_enable else R.drawable.ic_delete_normal)
        loadImage(item.avatar, holder.getView<ImageView>(R.id.siv_avatar))
        val slideLayout = holder.getView<SlideLayout>(R.id.sl_slide)
        slideLayout.setEnable(mCanEditGlobal && item.is_lock != true)
        // Reused holders may hold an open row, so each bind closes it without animation.
        slideLayout.setOpen(isOpen = false, anim = false)
        slideLayout.setOnStateChangeListener(object : SlideLayout.OnStateChangeListener {
            override fun onInterceptDown(layout: SlideLayout?): Boolean {
                mSlideHelper.closeOthers(layout)
                return false
            }

            override fun onStateChanged(layout: SlideLayout?, open: Boolean) {
                mSlideHelper.trackLayout(layout, open)
            }
        })

    }
}
