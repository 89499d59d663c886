/*
 * Lets the user pick channel members and then, depending on the select type passed in the
 * arguments, creates a group, adds group admins or shares a sub-group with them. The full member
 * list is paged with a cursor, and search results appear in a second list that replaces it while
 * the search box has text. Both lists mark choices on each ChannelMember's localSelect flag.
 * mSelectedList holds the chosen members and feeds the horizontal selected strip. An adapter
 * observer on that strip enables the complete button once enough members are picked.
 */
package com.galrodex.zaldador.ui.subgroup

import android.app.Activity
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ToastUtils
import com.galrodex.zaldador.R
import com.galrodex.zaldador.base.BaseFragment
import com.galrodex.zaldador.databinding.FragmentSubGroupAddMemberBinding
import com.galrodex.zaldador.ext.hideKeyboard
import com.galrodex.zaldador.ext.navigate2
import com.galrodex.zaldador.ui.subgroup.adapter.SubGroupAddMemberAdapter
import com.galrodex.zaldador.ui.subgroup.adapter.SubGroupSelectedMemberAdapter
import com.galrodex.zaldador.ui.subgroup.vm.SubGroupViewModel
import com.galrodex.imkit.DodConversationKit
import com.galrodex.model.bean.ChannelMember
import com.galrodex.model.bean.GroupBindGameType
import com.galrodex.model.bean.GroupBiz
import com.galrodex.model.bean.GroupSelectMemberType
import com.galrodex.mvvm.ext.parseState
import com.galrodex.mvvm.ext.view.afterTextChange
import com.jeremyliao.liveeventbus.LiveEventBus

class SubGroupAddMemberFragment : BaseFragment<SubGroupViewModel, FragmentSubGroupAddMemberBinding>() {
    companion object {
        private var KEY_GROUP_SELECT_MEMBER_TYPE = "key_group_select_member_type"

        fun getKeyGroupSelectMemberType(): String {
            return KEY_GROUP_SELECT_MEMBER_TYPE
        }

        /**
         * Returns without navigating when groupSelectMemberType is null. The platform id, biz and
         * select type are passed as arguments and read back in initView under the same keys.
         */
        fun navigateToAddMember(activity: Activity, platformId: String?, groupSelectMemberType: Int?, biz: Int) {
            groupSelectMemberType ?: return
            activity.navigate2(R.id.action_subGroupAddMemberFragment, bundleOf(
                    "KEY_PLATFORM_ID" to platformId,
                "KEY_GROUP_BIZ" to biz,
            getKeyGroupSelectMemberType() to groupSelectMemberType))
        }
    }

    /**
     * Paging cursor for the full member list; blank means the next response is treated as the
     * first page.
     */
    var mAllCursor = ""
    private var mPlatformId = ""
    private var biz = GroupBiz.GROUP_SMALL.value
    private var selectType = 0
    private var type = 0
    /**
     * Set to the selected count each time getToAddUids builds a non-empty array.
     */
    private var mAddSize = 0
    private val mAllMemberAdapter: SubGroupAddMemberAdapter by lazy { SubGroupAddMemberAdapter() }
    private val mSearchMemberAdapter: SubGroupAddMemberAdapter by lazy { SubGroupAddMemberAdapter() }
    private val mSelectedAdapter: SubGroupSelectedMemberAdapter by lazy { SubGroupSelectedMemberAdapter() }
    /**
     * Chosen members, newest first because additions go to index 0; uids are kept unique by
     * addSelectedMember.
     */
    private val mSelectedList = ArrayList<ChannelMember>()

    override fun layoutId() = R.layout.fragment_sub_group_add_member

    /**
     * Reads the select type, sets the title, and copies the select type into type for the server
     * queries. The biz falls back to the server-group value when the argument is missing. The
     * adapters are wired before the first page is requested.
     */
    override fun initView(savedInstanceState: Bundle?) {
        mDatabind.clickHandler = ClickHandler()
        subscribeBus()

        selectType = arguments?.getInt(KEY_GROUP_SELECT_MEMBER_TYPE) ?: 0
        if (selectType == GroupSelectMemberType.SHARE_SUB_GROUP.value) {
            type = selectType
            mDatabind.tvTitle.setText(R.string.invite_member)
        } else if (selectType == GroupSelectMemberType.CREATE_GROUP.value) {
            type = selectType
            mDatabind.tvTitle.setText(R.string.create_group_chat)
        } else {
            mDatabind.tvTitle.setText(R.string.add_member)
            type = selectType
        }
        mPlatformId = arguments?.getString("KEY_PLATFORM_ID") ?: ""
        biz = requireArguments().getInt("KEY_GROUP_BIZ", GroupBiz.GROUP_SERVER.value)
        initAdapter()
        // A blank query shows the full list again and clears the search list and its empty view,
        // so stale results do not flash on the next search.
        mDatabind.etSearch.afterTextChange {
            if (it.isBlank()) {
                mDatabind.ivClear.visibility = View.GONE
                mDatabind.rvMember.visibility = View.VISIBLE
                mDatabind.rvMemberSearch.visibility = View.GONE
                mSearchMemberAdapter.removeEmptyView()
                mSearchMemberAdapter.setNewInstance(arrayListOf())
            } else {
                mDatabind.ivClear.visibility = View.VISIBLE
                mDatabind.rvMember.visibility = View.GONE
                mDatabind.rvMemberSearch.visibility = View.VISIBLE
            }
        }

        // Every non-blank edit starts a fresh search with a blank cursor and a page size of 20;
        // blank text sends no request.
        mDatabind.etSearch.setOnTextChangedListener {
            if (!it.isNullOrBlank()) {
                mViewModel.getSearchChannelMemberList(
                    mPlatformId,
                    "",
                    it,
                    type,
                    biz,
                    20
                )
            }
        }

        getAllMember()
    }

    /**
     * Each success handler that finishes an action pops this fragment. The create and admin
     * results also post a bus event so other screens can react.
     */
    override fun createObserver() {
        mViewModel.createSubGroupBeanResult.observe(this) {
            parseState(it, onSuccess = {
                DodConversationKit.getInstance().putGroupUnread(it.im_group_id, it.msg_tip)
                ToastUtils.showShort(R.string.sub_group_create_succ)
                LiveEventBus.get<Any>("BUS_SUB_GROUP_CREATE_SUCC").post(it.im_group_id)
                popBackFragment()
            })
        }

        mViewModel.addGroupAdminsResult.observe(this) {
            parseState(it, onSuccess = {
                LiveEventBus.get<Any>("BUS_Add_GROUP_MANAGER").post(true)
                popBackFragment()
            })
        }

        // An empty page or a missing next_cursor ends load-more. For example, a first page (cursor
        // blank) replaces the list and stores its cursor, while later pages are appended.
        mViewModel.geChannelMemberListBeanResult.observe(this) {
            parseState(it, onSuccess = {
                if (it.members.isNullOrEmpty()) {
                    mAllMemberAdapter.loadMoreModule.loadMoreEnd(true)
                } else {
                    if (mAllCursor.isBlank()) {
                        mAllMemberAdapter.setNewInstance(localizedData(it.members).toMutableList())
                    } else {
                        mAllMemberAdapter.addData(localizedData(it.members))
                    }
                    it.next_cursor?.let {
                        mAllCursor = it
                        mAllMemberAdapter.loadMoreModule.loadMoreComplete()
                    } ?: mAllMemberAdapter.loadMoreModule.loadMoreEnd(true)
                }
            }, onError = {
                ToastUtils.showShort(it.errorMsg)
                mAllMemberAdapter.loadMoreModule.loadMoreFail()
            })
        }

        // Setting the empty view before clearing means a null or empty member list shows the
        // no-result layout; otherwise the results replace it.
        mViewModel.getSearchChannelMemberListBeanResult.observe(this) {
            parseState(it, onSuccess = {
                mSearchMemberAdapter.setEmptyView(R.layout.empty_search_dynamic)
                mSearchMemberAdapter.setNewInstance(arrayListOf())
                it.members?.let {
                    mSearchMemberAdapter.setNewInstance(localizedData(it).toMutableList())
                }
            }, onError = {
                ToastUtils.showShort(it.errorMsg)
            })
        }

        mViewModel.sendGroupShareResult.observe(this) {
            parseState(it, onSuccess = {
                ToastUtils.showShort(R.string.sub_group_invite_succ)
                popBackFragment()
            }, onError = {
                ToastUtils.showShort(it.errorMsg)
            })
        }
    }

    /**
     * All three lists route clicks through updateMemberSelector. Clicking a chip in the strip
     * always deselects, while clicking a row in either member list toggles the flag.
     */
    private fun initAdapter() {
        context?.let {
            mDatabind.rvSelectMember.layoutManager = LinearLayoutManager(it, RecyclerView.HORIZONTAL, false)
        }
        mSelectedAdapter.setNewInstance(mSelectedList)

        // The observer's onChanged only fires on whole-data notifications, so the add and remove
        // helpers must keep using notifyDataSetChanged for the button state to update.
        mSelectedAdapter.registerAdapterDataObserver(mSelectObserver)
        mDatabind.rvSelectMember.adapter = mSelectedAdapter
        mSelectedAdapter.setOnItemClickListener { adapter, _, position ->
            val childAt = adapter.data[position]
            if (childAt is ChannelMember) {
                childAt.localSelect = false
                updateMemberSelector(childAt)
            }
        }

        mDatabind.rvMember.adapter = mAllMemberAdapter
        // Load-more reuses getAllMember, which sends the cursor stored by the previous page.
        mAllMemberAdapter.loadMoreModule.setOnLoadMoreListener {
            getAllMember()
        }
        mAllMemberAdapter.setOnItemClickListener { adapter, _, position ->
            val childAt = adapter.data[position]
            if (childAt is ChannelMember) {
                childAt.localSelect = !childAt.localSelect
                updateMemberSelector(childAt)
            }
        }

        mDatabind.rvMemberSearch.adapter = mSearchMemberAdapter
        mSearchMemberAdapter.setOnItemClickListener { adapter, _, position ->
            val childAt = adapter.data[position]
            if (childAt is ChannelMember) {
                childAt.localSelect = !childAt.localSelect
                updateMemberSelector(childAt)
            }
        }
    }

    /**
     * The flag has already been set by the caller. This syncs mSelectedList with it, then
     * refreshes matching rows in both member lists so a choice made in search also shows in the
     * full list.
     */
    private fun updateMemberSelector(channelMember: ChannelMember) {
        if (!channelMember.localSelect) {
            removeSelectedMember(channelMember)
        } else if (channelMember.localSelect) {
            addSelectedMember(channelMember)
        }

        notifyAllMemberChanged(channelMember)
        notifySearchMemberChanged(channelMember)
    }

    /**
     * Scans the whole list by uid, so a member already present, even as a different object, is not
     * added twice.
     */
    private fun addSelectedMember(user: ChannelMember) {
        var have = false
        for (sUser in mSelectedList) {
            if (sUser.uid == user.uid) {
                have = true
            }
        }

        if (have.not()) {
            mSelectedList.add(0, user)
            mSelectedAdapter.notifyDataSetChanged()
        }
    }

    /**
     * Removes every entry with the same uid and notifies after each removal.
     */
    private fun removeSelectedMember(channelMember: ChannelMember) {
        val iterator = mSelectedList.iterator()
        while (iterator.hasNext()) {
            if (channelMember.uid == iterator.next().uid) {
                iterator.remove()
                mSelectedAdapter.notifyDataSetChanged()
            }
        }
    }

    /**
     * Marks freshly loaded members whose uid is already selected, so paging or searching after a
     * selection keeps their checked state. It only sets the flag to true and never clears it.
     */
    private fun localizedData(localData: List<ChannelMember>): List<ChannelMember> {
        if (mSelectedList.isEmpty()) {
            return localData
        }
        for (uData in localData) {
            for (sUser in mSelectedList) {
                if (uData.uid == sUser.uid) {
                    uData.localSelect = true
                }
            }
        }
        return localData
    }

    /**
     * Puts the changed object in place of every row with the same uid, so both lists point to the
     * instance whose flag was just toggled.
     */
    private fun notifyAllMemberChanged(changedUser: ChannelMember) {
        for ((index, userInfo) in mAllMemberAdapter.data.withIndex()) {
            if (userInfo.uid == changedUser.uid) {
                mAllMemberAdapter.data[index] = changedUser
                mAllMemberAdapter.notifyItemChanged(index)
            }
        }
    }

    private fun notifySearchMemberChanged(changedUser: ChannelMember) {
        for ((index, userInfo) in mSearchMemberAdapter.data.withIndex()) {
            if (userInfo.uid == changedUser.uid) {
                mSearchMemberAdapter.data[index] = changedUser
                mSearchMemberAdapter.notifyItemChanged(index)
            }
        }
    }

    /**
     * Pops this screen whenever a sub-group creation is posted on this key as a String, which also
     * closes it when creation finishes further along the flow.
     */
    private fun subscribeBus() {
        LiveEventBus.get("BUS_SUB_GROUP_CREATE_SUCC", String::class.java).observe(this, { _ ->
            popBackFragment()
        })
    }

    /**
     * Requests a page of 20 from the stored cursor with the current type and biz.
     */
    private fun getAllMember() {
        mPlatformId ?: return
        mViewModel.getServerGroupSelectMemberList(
            mPlatformId,
            mAllCursor,
            type,
            biz,
            20
        )
    }

    /**
     * Computes the minimum picks per select type and disables complete below it. For example, when
     * creating a group with one member chosen, 1 < 2 keeps the button disabled, and a second pick
     * enables it. For unknown types the minimum is 0, yet an empty strip still disables the
     * button.
     */
    private var mSelectObserver = object : RecyclerView.AdapterDataObserver() {
        override fun onChanged() {
            super.onChanged()
            val minSize = when (selectType) {
                GroupSelectMemberType.CREATE_GROUP.value -> 2
                GroupSelectMemberType.ADD_MEMBER.value -> 1
                GroupSelectMemberType.SHARE_SUB_GROUP.value -> 1
                else -> 0
            }
            val enable = mSelectedAdapter.data.isNullOrEmpty() || (mSelectedAdapter.data.size < minSize)
            // The divider above the strip is shown only while at least one member is selected.
            mDatabind.viewDivider.visibility = if (mSelectedAdapter.data.isEmpty()) View.GONE else View.VISIBLE
            mDatabind.tvComplete.isEnabled = !enable
        }
    }

    /**
     * Unregisters the observer added in initAdapter before the fragment is torn down.
     */
    override fun onDestroy() {
        mSelectedAdapter.unregisterAdapterDataObserver(mSelectObserver)
        super.onDestroy()
    }

    override fun setClickListener() {
        mDatabind.ivGoBack.setOnClickListener { popBackFragment() }
    }

    /**
     * Returns null for an empty selection; otherwise it returns uids in mSelectedList order,
     * newest first.
     */
    private fun getToAddUids(): Array<String?>? {
        val size = mSelectedList.size
        if (size == 0) {
            return null
        }
        val array = arrayOfNulls<String>(size)
        var index = 0
        for (user in mSelectedList) {
            array[index++] = user.uid
        }
        mAddSize = size
        return array
    }

    /**
     * Bound to the layout through mDatabind.clickHandler in initView.
     */
    inner class ClickHandler {
        fun clearSearch() {
            // Clearing the text triggers the blank branch of afterTextChange, which restores the
            // full list; the keyboard is also hidden.
            mDatabind.etSearch.setText("")
            mDatabind.rvMemberSearch.visibility = View.GONE
            activity?.let {
                hideKeyboard(it)
            }
        }

        /**
         * Create-group hands the uids to the bind-game screen, whose creation later closes this
         * one through the bus. Add-member and share call the view model, and their results pop
         * this fragment in createObserver. Other select types do nothing.
         */
        fun onCompleteClick() {
            when (selectType) {
                GroupSelectMemberType.CREATE_GROUP.value -> {
                    SubGroupBindGameFragment.navigateToBindGame(
                        requireActivity(),
                        getToAddUids(),
                        GroupBindGameType.GROUP_CREATE.value,
                        ""
                    )
                }
                GroupSelectMemberType.ADD_MEMBER.value -> {
                    mPlatformId?.let {
                        // Null entries are dropped before the array is sent; a null array means
                        // nothing was selected.
                        mViewModel.addGroupAdmins(mPlatformId, biz, getToAddUids()?.filterNotNull()?.toTypedArray())
                    }
                }
                GroupSelectMemberType.SHARE_SUB_GROUP.value -> {
                    mPlatformId?.let {
                        mViewModel.sendGroupShare(mPlatformId, biz, "", getToAddUids()?.filterNotNull()?.toTypedArray())
                    }
                }
            }
        }
    }
}
