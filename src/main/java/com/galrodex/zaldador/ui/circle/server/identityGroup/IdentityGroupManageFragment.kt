/*
 * Lists a server's identity groups and lets the user open one to edit or start creating a new one.
 * initView reads the server id, subscribes to the event bus, attaches the adapter and requests the
 * groups. createObserver turns a successful response into a header row for the group whose tab is
 * 1 and a list of the rest. It also stores the highest order, new-group privilege and colour list
 * that later edit and create calls use. Bus events either patch rows in place or trigger a fresh
 * request.
 */
package com.galrodex.zaldador.ui.circle.server.identityGroup

import android.app.Activity
import android.graphics.Color
import android.os.Bundle
import androidx.core.os.bundleOf
import com.blankj.utilcode.util.ToastUtils
import com.galrodex.zaldador.GApp
import com.galrodex.zaldador.R
import com.galrodex.zaldador.base.BaseFragment
import com.galrodex.zaldador.constant.PrivilegeConstant2
import com.galrodex.zaldador.databinding.FragmentIdentityGroupManageBinding
import com.galrodex.zaldador.ext.navigate2
import com.galrodex.zaldador.ui.circle.server.identityGroup.adapter.IdentityGroupManageAdapter
import com.galrodex.zaldador.ui.server.ServerViewModel
import com.galrodex.model.bean.IdentityGroup
import com.galrodex.model.bean.local.IdentityGroupMemberCount
import com.galrodex.mvvm.ext.parseState
import com.galrodex.mvvm.ext.view.visible
import com.galrodex.mvvm.util.ZHToastUtils
import com.jeremyliao.liveeventbus.LiveEventBus

/**
 * 身份组管理
 */
class IdentityGroupManageFragment: BaseFragment<ServerViewModel, FragmentIdentityGroupManageBinding>() {
    /**
     * Empty when the argument is missing; the request is still sent with that empty id.
     */
    private var mServerId: String = ""
    private val mIdentityGroupManageAdapter by lazy { IdentityGroupManageAdapter() }
    /**
     * Replaced with each successful response that carries a colour list, so
     * makeCreateIdentityGroup picks from the latest one.
     */
    var mColourList = arrayListOf<String>()
    private var mAllIdentityGroup: IdentityGroup? = null
    /**
     * Null until the first successful load; passed unchanged to every edit screen opened from
     * here.
     */
    var mSelfHighestOrder: Int? = null
    var mNewPrivilege: String? = null

    companion object {
        fun navigateToIdentityGroupManage(activity: Activity, serverId: String?) {
            // A null server id means nothing is opened.
            if (serverId == null) return
            navigate2(activity, R.id.action_identity_group_manage,
                bundleOf(Pair("KEY_SERVER_ID", serverId)))
        }
    }

    override fun layoutId(): Int = R.layout.fragment_identity_group_manage

    override fun initView(savedInstanceState: Bundle?) {
        mDatabind.clickHandler = ClickHandler()
        mServerId = arguments?.getString("KEY_SERVER_ID") ?: ""
        subscribeBus()
        initAdapter()
        mViewModel.getServerIdentityGroups(mServerId)
    }

    private fun initAdapter() {
        mDatabind.nrvIdentity.adapter = mIdentityGroupManageAdapter
        mIdentityGroupManageAdapter.setOnItemClickListener { adapter, _, position ->
            val item = adapter.data[position]
            if (item is IdentityGroup) {
                EditIdentityGroupFragment.start(requireActivity(), item, mSelfHighestOrder)
            }
        }
    }

    inner class ClickHandler {
        fun editAllIdentityGroup(){
            mAllIdentityGroup?.let {
                EditIdentityGroupFragment.start(requireActivity(), it, mSelfHighestOrder)
            }
        }
    }

    override fun setClickListener() {
        mDatabind.ivTitleBack.setOnClickListener {
            popBackFragment()
        }
        mDatabind.ivAdd.setOnClickListener {
            // The editor opens only when isOpen returns true for this server's privilege entry and
            // 4; false or null shows the no-permission toast.
            if (PrivilegeConstant2.isOpen(GApp.privilegeMap[mServerId], 4) == true)
                EditIdentityGroupFragment.start(activity, makeCreateIdentityGroup(), mSelfHighestOrder)
            else
                ZHToastUtils.showLongResId(R.string.no_permission_temporarily)
        }
    }

    private fun makeCreateIdentityGroup(): IdentityGroup {
        // Fallback colour, kept when the server supplied no colours.
        var color = "#CC4DC0"
        if (mColourList.size > 0) {
            // With three colours, the index is picked at random from 0, 1 and 2.
            color = mColourList[(0 until mColourList.size).random()]
        }
        // The new group has no id and an empty name, takes the latest new-group privilege, and is
        // flagged as a local creation for the editor.
        return IdentityGroup(null, mServerId, "", color, 0,
            Int.MAX_VALUE, mNewPrivilege).apply { localIsCreate = true }
    }

    /**
     * If several groups have tab 1, the last one wins the header; all other groups keep their
     * order in the list.
     */
    fun setIdentityGroups(group: ArrayList<IdentityGroup>) {
        val list = arrayListOf<IdentityGroup>()
        for (item in group) {
            if (item.tab != null && item.tab == 1) {
                mAllIdentityGroup = item
                mDatabind.tvAll.text = mAllIdentityGroup?.name
                // A colour string that cannot be parsed is ignored, so the header keeps its
                // previous tint.
                try {
                    mDatabind.ivIdGroupAll.setColorFilter(Color.parseColor(item.colour))
                } catch (e: Exception) {
                }
            } else {
                list.add(item)
            }
        }
        // Replaces the adapter's whole list rather than merging into it.
        mIdentityGroupManageAdapter.setNewInstance(list)
    }

    private fun subscribeBus() {
        LiveEventBus.get("BUS_IDENTITY_GROUP_ADD_MEMBER", IdentityGroupMemberCount::class.java)
            .observe(this) {
                // Rows are matched by group id. Type 1 adds the event's count to the stored count,
                // with null counted as 0, so stored 5 plus 3 gives 8. Type 2 only redraws the row,
                // and other types are ignored.
                for ((i, item) in mIdentityGroupManageAdapter.data.withIndex()) {
                    if (item.group_id == it.groupId) {
                        val count = if (mIdentityGroupManageAdapter.data[i].count == null) 0L else mIdentityGroupManageAdapter.data[i].count!!
                        when (it.type) {
                            1 -> {
                                mIdentityGroupManageAdapter.data[i].count = count + it.count
                                mIdentityGroupManageAdapter.notifyItemChanged(i)
                            }
                            2 -> {
                                mIdentityGroupManageAdapter.notifyItemChanged(i)
                            }
                        }
                    }
                }
            }
        LiveEventBus.get("BUS_IDENTITY_GROUP_INFO_MODIFY", IdentityGroup::class.java)
            .observe(this) { it ->
                it?.let {
                    // For the header group only the name is refreshed, not its tint.
                    if (mAllIdentityGroup?.group_id == it.group_id) {
                        mAllIdentityGroup = it
                        mDatabind.tvAll.text = mAllIdentityGroup?.name
                    } else {
                        for ((i, item) in mIdentityGroupManageAdapter.data.withIndex()) {
                            if (item.group_id == it.group_id) {
                                // Swaps in the whole received object, not just changed fields.
                                mIdentityGroupManageAdapter.data[i] = it
                                mIdentityGroupManageAdapter.notifyItemChanged(i)
                            }
                        }
                    }
                }
            }
        // Creation and deletion reload the full list from the server instead of patching rows.
        LiveEventBus.get("BUS_CREATE_IDENTITY_GROUP_SUCCESS", Boolean::class.java)
            .observe(this) {
                mViewModel.getServerIdentityGroups(mServerId)
            }
        LiveEventBus.get("BUS_DELETE_IDENTITY_GROUP_SUCCESS", Boolean::class.java)
            .observe(this) {
                mViewModel.getServerIdentityGroups(mServerId)
            }
    }

    override fun createObserver() {
        // On success the groups are applied first, then the order, privilege and colours are
        // stored; on failure the error message is toasted and earlier state is kept.
        mViewModel.getServerIdentityGroupsResult.observe(this) {
            parseState(it, { it ->
                it.identity_groups?.let {
                    setIdentityGroups(it)
                }
                mSelfHighestOrder = it.self_highest_order
                // The add button appears only after a successful load, once the values the create
                // path uses are set.
                visible(mDatabind.ivAdd)
                mNewPrivilege = it.new_privilege
                it.colour_list?.let {
                    mColourList.clear()
                    mColourList.addAll(it)
                }
            }, {
                ToastUtils.showShort(it.errorMsg)
            })
        }
    }
}
