/*
 * Binds each permission to a SwitchLayout row showing its name, description, whether it can be
 * toggled and its on or off status. Toggling writes OPEN or CLOSE back into the item's status
 * before the one registered CheckListener is told.
 */
package com.galrodex.zaldador.ui.circle.server.identityGroup.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galrodex.zaldador.R
import com.galrodex.zaldador.constant.PrivilegeConstant2.PrivilegeStatus
import com.galrodex.zaldador.widget.SwitchLayout
import com.galrodex.model.bean.local.AdvancedPermission

class AdvancedPermissionAdapter : BaseQuickAdapter<AdvancedPermission, BaseViewHolder>(R.layout.item_advanced_permission) {
    private var mCheckListener: CheckListener?=null

    fun setOnCheckListener(checkListener: CheckListener){
        mCheckListener = checkListener
    }

    override fun convert(holder: BaseViewHolder, item: AdvancedPermission) {
        holder.getView<SwitchLayout>(R.id.switchLayout).apply {
            setTitle(item.name)
            setDesc(item.desc)
            setCheckEnable(item.enable)
            // Only OPEN and CLOSE set the switch; any other status leaves the switch in the state
            // the view already had.
            if (item.status==PrivilegeStatus.OPEN.value){
                setCheckedImmediatelyNoEvent(true)
            }else if (item.status==PrivilegeStatus.CLOSE.value){
                setCheckedImmediatelyNoEvent(false)
            }
            // The listener is set after the initial state, so the item's status follows each later
            // toggle.
            setOnCheckedChangeListener { _, isChecked ->
                item.status=if (isChecked)PrivilegeStatus.OPEN.value else PrivilegeStatus.CLOSE.value
                mCheckListener?.onChecked(item)
            }
        }
    }

    interface CheckListener{
        fun onChecked(item: AdvancedPermission)
    }
}
