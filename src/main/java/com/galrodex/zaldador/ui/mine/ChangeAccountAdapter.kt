/*
 * Renders one row per cached login account, showing nickname, uid, masked phone and avatar, and
 * sets up the action label from two inputs: the isManagerModel flag and whether the row's uid
 * matches the uid in CacheUtil. In manager mode, every row shows the action label, either as a
 * dimmed current-account tag or as a red removal button. Outside manager mode, only the current
 * account keeps its tag.
 */
package com.galrodex.zaldador.ui.mine

import android.text.TextUtils
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galrodex.zaldador.R
import com.galrodex.zaldador.ext.loadImage
import com.galrodex.zaldador.ext.maskPhone
import com.galrodex.zaldador.util.CacheUtil
import com.galrodex.model.bean.LoginBean

class ChangeAccountAdapter : BaseQuickAdapter<LoginBean, BaseViewHolder>(R.layout.item_change_account) {
    /**
     * The owning fragment sets this flag and then calls notifyDataSetChanged, because the flag
     * changes the action label on every bound row.
     */
    var isManagerModel = false

    override fun convert(holder: BaseViewHolder, item: LoginBean) {
        holder.setText(R.id.tv_name, item.nickname)
        holder.setText(R.id.tv_ID, "ID：${item.uid}")
        holder.setText(R.id.tv_phone, "手机号：${item.phone?.maskPhone() ?: ""}")
        loadImage(item.avatar, holder.getView<ImageView>(R.id.siv_avatar))
        val isCurAccount = TextUtils.equals(item.uid, CacheUtil.getUid())
        // Rows are recycled, so alpha is reset to full on every bind; otherwise a row that once
        // held the dimmed current account would stay at 0.6 after showing a different account.
        holder.getView<ConstraintLayout>(R.id.root_cl).alpha = 1f
        if (isManagerModel) {
            if (isCurAccount) {
                holder.setText(R.id.tv_action, holder.itemView.context.getString(R.string.cur_account))
                holder.setTextColor(R.id.tv_action, holder.itemView.context.getColor(R.color.main_color))
                // Passing 0 clears any removal background left on a recycled row, so the
                // current-account tag shows as plain colored text.
                holder.setBackgroundResource(R.id.tv_action, 0)
                holder.getView<ConstraintLayout>(R.id.root_cl).alpha = 0.6f
            } else {
                holder.setText(R.id.tv_action, holder.itemView.context.getString(R.string.remove))
                holder.setTextColor(R.id.tv_action, holder.itemView.context.getColor(R.color.red_color_FF5050))
                holder.setBackgroundResource(R.id.tv_action, R.drawable.rect_c6_f6f7f7)
                holder.getView<ConstraintLayout>(R.id.root_cl).alpha = 1f
            }
            holder.setGone(R.id.tv_action, false)
        } else {
            if (isCurAccount) {
                holder.setText(R.id.tv_action, holder.itemView.context.getString(R.string.cur_account))
                holder.setTextColor(R.id.tv_action, holder.itemView.context.getColor(R.color.main_color))
                holder.setBackgroundResource(R.id.tv_action, 0)
                holder.setGone(R.id.tv_action, false)
            } else {
                // Outside manager mode, a non-current row has no action, and a gone tv_action
                // cannot deliver the child click that removes an account.
                holder.setGone(R.id.tv_action, true)
            }
        }
    }
}
