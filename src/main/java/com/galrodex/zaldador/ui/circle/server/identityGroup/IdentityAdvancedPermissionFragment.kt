/*
 * Shows an identity group's advanced permissions as up to four titled sections, built from a
 * privilege string that holds one digit per position, and writes the user's toggles back into that
 * string. initView reads the group and the caller's highest order from the arguments that
 * newInstance stores, then dealPageData asks getSection for each section. Each toggle replaces one
 * character of the group's privilege and passes the new string to an EditIdentityGroupFragment
 * parent if there is one. getCreatePrivilege returns the current string.
 */
package com.galrodex.zaldador.ui.circle.server.identityGroup

import android.os.Bundle
import com.galrodex.zaldador.R
import com.galrodex.zaldador.base.BaseFragment
import com.galrodex.zaldador.constant.PrivilegeConstant2
import com.galrodex.zaldador.databinding.FragmentIdentityAdvancedPermissionBinding
import com.galrodex.zaldador.ext.createEmptyView
import com.galrodex.zaldador.ext.getFragmentString
import com.galrodex.zaldador.ui.circle.server.identityGroup.adapter.AdvancedSectionAdapter
import com.galrodex.model.bean.IdentityGroup
import com.galrodex.model.bean.local.AdvancedPermission
import com.galrodex.model.bean.local.AdvancedPermissionSection
import com.galrodex.mvvm.base.viewmodel.BaseViewModel

class IdentityAdvancedPermissionFragment :
    BaseFragment<BaseViewModel, FragmentIdentityAdvancedPermissionBinding>() {
    /**
     * The name and description arrays are indexed by the same privilege positions as the lists
     * below. They are lazy because requireContext only works once the fragment is attached.
     */
    private val mPrivilegeNameList by lazy {
        requireContext().resources.getStringArray(
            R.array.privilege_name_new
        )
    }
    private val mPrivilegeDescList by lazy {
        requireContext().resources.getStringArray(
            R.array.privilege_desc_new
        )
    }
    private var mIdentityGroup: IdentityGroup? = null
    /**
     * -1 means the caller's order is unknown, and isEnableChange then makes every item read-only.
     */
    private var mSelfHighestOrder = -1

    // Positions in the privilege string shown in each section
    private val mBaseIndexList = arrayListOf(
        10,
        18,
    )
    /**
     * The order of the entries is the display order within the section, not the order of the
     * positions.
     */
    private val mChatRoomIndexList = arrayListOf(
        24,
        16,
        19,
        20,
        17,
        15,
    )
    private val mDynamicIndexList = arrayListOf(
        21,
        8,
    )
    private val mAdvancedIndexList = arrayListOf(
        1,
        4,
    )

    companion object {
        fun newInstance(identityGroup: IdentityGroup?, selfHighestOrder: Int) =
            IdentityAdvancedPermissionFragment().apply {
                arguments = Bundle().apply {
                    putSerializable("KEY_IDENTITY_GROUP", identityGroup)
                    putInt("KEY_SELF_HIGHEST_ORDER", selfHighestOrder)
                }
            }
    }

    override fun layoutId() = R.layout.fragment_identity_advanced_permission

    /**
     * Sections are added in a fixed order: base, chat room, dynamic, advanced. A section with
     * nothing to show comes back null and is skipped, so the list can be empty, in which case the
     * empty view is shown.
     */
    private fun dealPageData(privilege: String) {
        val permissions = ArrayList<AdvancedPermissionSection>()
        getSection(
            getFragmentString(R.string.base_permission), mBaseIndexList, privilege
        )?.apply {
            permissions.add(this)
        }
        getSection(
            getFragmentString(R.string.chatroom_permission), mChatRoomIndexList, privilege
        )?.apply {
            permissions.add(this)
        }
        getSection(
            getFragmentString(R.string.dynamic_permission), mDynamicIndexList, privilege
        )?.apply {
            permissions.add(this)
        }
        getSection(
            getFragmentString(R.string.advanced_permission), mAdvancedIndexList, privilege
        )?.apply {
            permissions.add(this)
        }
        mDatabind.rvAdvancedPermission.run {
            val adapter = AdvancedSectionAdapter()
            adapter.setNewInstance(permissions)
            adapter.setOnSectionCheckListener(object : AdvancedSectionAdapter.SectionItemCheckListener {
                override fun onItemChecked(item: AdvancedPermission) {
                    mIdentityGroup?.privilege?.let {
                        val charPrivilege = it.toCharArray()
                        //给对应的索引位赋值（即修改某个权限的状态）
                        val radix = 10
                        // item.index is the position in the privilege string, and the status is
                        // written as a decimal digit, so status 1 becomes '1'.
                        charPrivilege[item.index] =
                            Character.forDigit(item.status, radix)
                        // The field is reassigned so that later toggles and getCreatePrivilege see
                        // the change. The as? cast gives null for any other parent, and then only
                        // the local copy changes.
                        mIdentityGroup?.privilege = String(charPrivilege)
                        (parentFragment as? EditIdentityGroupFragment)?.modifyLocalIdentityGroup(
                            privilege = mIdentityGroup?.privilege
                        )
                    }
                }

            })
            adapter.setEmptyView(
                createEmptyView(
                    layoutInflater,
                    iconResourceId = R.drawable.ic_empty_common,
                    emptyStrId = R.string.identity_no_advanced_permission,
                    iconMarginTopDp = 32f
                )
            )
            this.adapter = adapter
        }
    }

    private fun getSection(
        sectionName: String, privilegeIndexList: ArrayList<Int>,
        privilege: String, enable: Boolean = true
    ): AdvancedPermissionSection? {
        val advancedPermissions = ArrayList<AdvancedPermission>()
        // Any exception ends the loop, but the items already collected still form the section.
        try {
            privilegeIndexList.forEach {
                val name = mPrivilegeNameList[it]
                val desc = mPrivilegeDescList[it]
                val status = PrivilegeConstant2.parseStatus(privilege, it)
                val advancedPermission = AdvancedPermission(it, name, desc, status)
                advancedPermission.enable = isEnableChange(it)
                // Items whose status is GONE_NOT_HAS or DEFAULT are left out of the list entirely.
                if (advancedPermission.status != PrivilegeConstant2.PrivilegeStatus.GONE_NOT_HAS.value
                    && advancedPermission.status != PrivilegeConstant2.PrivilegeStatus.DEFAULT.value
                ) {
                    advancedPermissions.add(advancedPermission)
                }
            }
        } catch (exception: Exception) {
            exception.printStackTrace()
        }
        return if (advancedPermissions.size > 0)
            AdvancedPermissionSection(sectionName, advancedPermissions) else null
    }

    /**
     * An item is editable only if the group's order is not 1, the position is not 24, and the
     * caller's order is known and smaller than the group's. For example, self 2 and group 5 gives
     * true, while self 5 and group 2 gives false. A null group counts as order 0, so no
     * non-negative self order passes.
     */
    private fun isEnableChange(index: Int): Boolean {
        if (mIdentityGroup?.order == 1) return false
        if (index == 24) return false
        return mSelfHighestOrder != -1
                && mSelfHighestOrder < (mIdentityGroup?.order ?: 0)
    }

    override fun initView(savedInstanceState: Bundle?) {
        mIdentityGroup = arguments?.getSerializable("KEY_IDENTITY_GROUP") as? IdentityGroup
        // getInt falls back to -1 when the key is missing, and the elvis operator covers null
        // arguments.
        mSelfHighestOrder = arguments?.getInt("KEY_SELF_HIGHEST_ORDER", -1) ?: -1
        // With no group or no privilege, no adapter is set, so not even the empty view appears.
        mIdentityGroup?.privilege?.let {
            dealPageData(it)
        }
    }

    /**
     * Returns null when there is no group.
     */
    fun getCreatePrivilege(): String? {
        return mIdentityGroup?.privilege
    }
}
