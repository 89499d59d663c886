/*
 * Shows one titled section per AdvancedPermissionSection, each with a nested list of its
 * permissions. Check events from every nested row are passed up to the single
 * SectionItemCheckListener.
 */
package com.galrodex.zaldador.ui.circle.server.identityGroup.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galrodex.zaldador.R
import com.galrodex.zaldador.widget.nested.NestedRecyclerView
import com.galrodex.model.bean.local.AdvancedPermission
import com.galrodex.model.bean.local.AdvancedPermissionSection

class AdvancedSectionAdapter : BaseQuickAdapter<AdvancedPermissionSection, BaseViewHolder>(R.layout.item_advanced_section) {
    private var mSectionItemCheckListener : SectionItemCheckListener?=null

    fun setOnSectionCheckListener(listener: SectionItemCheckListener){
        mSectionItemCheckListener = listener
    }

    override fun convert(holder: BaseViewHolder, item: AdvancedPermissionSection) {
        holder.setText(R.id.tv_section_name,item.sectionName)
        holder.getView<NestedRecyclerView>(R.id.nrv_permission).apply {
            // A fresh inner adapter is built on every bind. Its rows hold the same
            // AdvancedPermission objects as the section, so status changes land in the section's
            // items.
            val mAdvancedAdapter = AdvancedPermissionAdapter()
            mAdvancedAdapter.setNewInstance(item.permissionList)
            mAdvancedAdapter.setOnCheckListener(object : AdvancedPermissionAdapter.CheckListener{

                // Forwards the toggled item, whose status is already updated, to the listener set
                // through setOnSectionCheckListener.
                override fun onChecked(item: AdvancedPermission) {
                    mSectionItemCheckListener?.onItemChecked(item)
                }
            })
            adapter = mAdvancedAdapter
        }
    }

    interface SectionItemCheckListener{
        fun onItemChecked(item: AdvancedPermission)
    }
}
