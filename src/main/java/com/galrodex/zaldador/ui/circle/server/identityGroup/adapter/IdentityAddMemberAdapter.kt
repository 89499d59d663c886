/*
 * Shows candidate members for adding to an identity group. Each row gets one status icon, chosen
 * by lock state, existing membership and local selection.
 */
package com.galrodex.zaldador.ui.circle.server.identityGroup.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galrodex.zaldador.R
import com.galrodex.zaldador.ext.loadImage
import com.galrodex.model.bean.ServerMember

class IdentityAddMemberAdapter : BaseQuickAdapter<ServerMember, BaseViewHolder>(R.layout.item_identity_add_member), LoadMoreModule {
    override fun convert(holder: BaseViewHolder, item: ServerMember) {
        // The server nickname is used when non-blank, falling back to uname.
        holder.setText(R.id.tv_nickname,if (item.sname?.isNotBlank() == true)item.sname else item.uname)
            .setText(R.id.tv_user_id,"#${item.uid ?: ""}")
            .setImageResource(R.id.iv_status,when {
                item.is_lock == true -> {
                    R.drawable.ic_lock
                }
                item.already_in == true -> {
                    R.drawable.cb_select_unable
                }
                item.localSelect -> {
                    R.drawable.cb_select
                }
                else -> {
                    R.drawable.cb_unselect
                }
            })
        loadImage(item.avatar,holder.getView<ImageView>(R.id.siv_avatar))
    }
}
