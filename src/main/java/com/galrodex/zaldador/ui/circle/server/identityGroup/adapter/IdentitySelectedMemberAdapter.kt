/*
 * Shows a member picked for an identity group with just the name and avatar. The server nickname
 * wins when it is non-blank, otherwise uname.
 */
package com.galrodex.zaldador.ui.circle.server.identityGroup.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galrodex.zaldador.R
import com.galrodex.zaldador.ext.loadImage
import com.galrodex.model.bean.ServerMember

class IdentitySelectedMemberAdapter : BaseQuickAdapter<ServerMember, BaseViewHolder>(R.layout.item_identity_selected_member) {
    override fun convert(holder: BaseViewHolder, item: ServerMember) {
        holder.setText(R.id.tv_user_name, if (item.sname?.isNotBlank()==true) item.sname else item.uname)
        loadImage(item.avatar,holder.getView<ImageView>(R.id.siv_user_avatar))
    }
}
