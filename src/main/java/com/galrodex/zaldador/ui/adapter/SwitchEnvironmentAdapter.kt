/*
 * Lists environments to switch between. setSelectItem marks the one whose nameCN matches and
 * redraws every row. convert then shows the name, a notice that is hidden when blank, and a check
 * mark from isChecked.
 */
package com.galrodex.zaldador.ui.adapter

import android.annotation.SuppressLint
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galrodex.zaldador.R
import com.galrodex.model.bean.local.EnvironmentBean

class SwitchEnvironmentAdapter :
    BaseQuickAdapter<EnvironmentBean, BaseViewHolder>(R.layout.item_switch_environment) {
    @SuppressLint("NotifyDataSetChanged")
    fun setSelectItem(selectEnvironment: String?) {
        data.forEach {
            // A null or blank selection never matches, so passing null clears every check. Two
            // entries with the same nameCN would both be checked.
            it.isChecked = it.nameCN == selectEnvironment && !it.nameCN.isNullOrBlank()
        }
        notifyDataSetChanged()
    }


    override fun convert(holder: BaseViewHolder, item: EnvironmentBean) {
        holder.setText(R.id.tv_environment, item.nameCN)
        holder.setText(R.id.tv_environment_notice, item.environmentNotice)
        holder.setGone(R.id.tv_environment_notice, item.environmentNotice.isNullOrBlank())
        holder.setVisible(R.id.iv_checked, item.isChecked)
    }

}
