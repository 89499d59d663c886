/*
 * Binds one activity card: title, cover image, and a status badge whose text, tint and text colour
 * depend on the activity's status.
 */
package com.galrodex.zaldador.ui.circle.adapter

import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galrodex.zaldador.R
import com.galrodex.zaldador.ext.loadCoverImage
import com.galrodex.model.bean.ServerActivityBean

class NewWonderfulActivitiesAdapter :
    BaseQuickAdapter<ServerActivityBean, BaseViewHolder>(R.layout.item_wonderful_activities) {
    override fun convert(holder: BaseViewHolder, item: ServerActivityBean) {
        holder.setText(R.id.txt_activity, item.title)
            .getView<ImageView>(R.id.iv_activity).let { loadCoverImage(item.cover_image, it) }
        holder.getViewOrNull<TextView>(R.id.tv_status)?.let {
            // The defaults give the waiting-to-start look. Status 3 switches all three values to
            // the ended look, status 2 changes only the text, and any other value keeps the
            // defaults.
            var resName = R.string.txt_waiting_start
            var bgColor = R.color.txt_main_p80
            var textColor = R.color.white
            when (item.status) {
                3 -> {
                    resName = R.string.txt_end
                    bgColor = R.color.txt_secondary_p80
                    textColor = R.color.white_p70
                }

                2 -> {
                    resName = R.string.txt_starting
                }
            }
            // mutate() gives this view its own drawable, so the tint does not spread to other
            // views that share the same background.
            it.background.mutate().setTint(it.context.getColor(bgColor))
            it.text = it.context.getString(resName)
            it.setTextColor(it.context.getColor(textColor))
        }
    }
}
