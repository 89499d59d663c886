/*
 * Shows selected server members in swipeable rows, each with an avatar, a name and the uid
 * prefixed by "#". Sliding is always enabled here. Every row reports touch-downs and open/close
 * changes to one shared SlideHelper, and openSlide lets callers open a row by position.
 */
package com.galrodex.zaldador.ui.channel

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galrodex.zaldador.R
import com.galrodex.zaldador.ext.loadImage
import com.galrodex.zaldador.widget.slide.SlideHelper
import com.galrodex.zaldador.widget.slide.SlideLayout
import com.galrodex.model.bean.ServerMember

class SelectedServerMemberAdapter(data: MutableList<ServerMember>?) : BaseQuickAdapter<ServerMember, BaseViewHolder>(R.layout.item_selected_server_member,
    data
) {
    /**
     * One helper is shared by all rows so it sees slide events from every row.
     */
    val mSlideHelper = SlideHelper()

    /**
     * Does nothing when no SlideLayout is found at that position. Exceptions are only printed.
     */
    fun openSlide(index: Int) {
        try {
            (getViewByPosition(index, R.id.sl_slide) as? SlideLayout)?.open() ?: Unit
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun convert(holder: BaseViewHolder, item: ServerMember) {
        loadImage(item.avatar, holder.getView<ImageView>(R.id.siv_user_avatar))
        holder.setText(R.id.tv_member_name, item.sname)
            .setText(R.id.tv_member_id, "#${item.uid}")
        (holder.getView(R.id.sl_slide) as SlideLayout).apply {
            // The slide is closed without animation on each bind, so a recycled view never shows
            // up open for another member.
            setOpen(isOpen = false, anim = false)
            setOnStateChangeListener(object : SlideLayout.OnStateChangeListener {

                override fun onInterceptDown(layout: SlideLayout?): Boolean {
                    mSlideHelper.closeOthers(layout)
                    return false
                }

                override fun onStateChanged(layout: SlideLayout?, isOpen: Boolean) {
                    // Every open or close is passed on to the shared helper together with its
                    // layout.
                    mSlideHelper.trackLayout(layout, isOpen)
                }
            })
        }
    }

}
