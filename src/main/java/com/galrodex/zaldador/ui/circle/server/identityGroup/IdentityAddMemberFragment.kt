/*
 * Lets the user pick server members to add to an identity group. A paged list of all members,
 * loaded by cursor 20 at a time, and a separate search list are filled from ServerViewModel
 * results observed in createObserver. Tapping a member toggles its localSelect flag, and
 * updateMemberSelector keeps mSelectedList, the selected-chip adapter and both list adapters in
 * step by uid. On submit, a group flagged localIsCreate gets the selection posted on a
 * LiveEventBus channel; otherwise the uids go to the view model, and on success a count event is
 * posted and the fragment pops.
 */
package com.galrodex.zaldador.ui.circle.server.identityGroup

import android.app.Activity
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ToastUtils
import com.galrodex.zaldador.R
import com.galrodex.zaldador.base.BaseFragment
import com.galrodex.zaldador.databinding.FragmentIdentityAddMemberBinding
import com.galrodex.zaldador.ext.hideKeyboard
import com.galrodex.zaldador.ext.navigate2
import com.galrodex.zaldador.ui.circle.server.identityGroup.adapter.IdentityAddMemberAdapter
import com.galrodex.zaldador.ui.circle.server.identityGroup.adapter.IdentitySelectedMemberAdapter
import com.galrodex.zaldador.ui.server.ServerViewModel
import com.galrodex.model.bean.IdentityGroup
import com.galrodex.model.bean.ServerMember
import com.galrodex.model.bean.local.CreateIdentityGroupMember
import com.galrodex.model.bean.local.IdentityGroupMemberCount
import com.galrodex.mvvm.ext.parseState
import com.galrodex.mvvm.ext.view.bindTextChanged
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.jeremyliao.liveeventbus.LiveEventBus

class IdentityAddMemberFragment : BaseFragment<ServerViewModel, FragmentIdentityAddMemberBinding>() {

    companion object {

        /**
         * Does nothing for a null group; otherwise the group travels under KEY_IDENTITY_GROUP,
         * which initView reads back.
         */
        fun start(activity: Activity, identityGroup: IdentityGroup?) {
            identityGroup ?: return
            navigate2(
                activity,
                R.id.action_identity_add_member,
                bundleOf("KEY_IDENTITY_GROUP" to identityGroup)
            )
        }
    }

    private var mIdentityGroupId: String? = null
    private var mServerId: String? = null
    private var mIdentityGroup: IdentityGroup? = null
    /**
     * An empty cursor means the next page request is the first one, so the result replaces the
     * list instead of appending to it.
     */
    private var mAllCursor = ""
    private val mAllMemberAdapter by lazy { IdentityAddMemberAdapter() }
    private val mSearchMemberAdapter by lazy { IdentityAddMemberAdapter() }
    private val mSelectedAdapter by lazy { IdentitySelectedMemberAdapter() }
    private val mSelectedList = ArrayList<ServerMember>()
    /**
     * Set only by getToAddUids during submit and read by the success event, so it holds the size
     * of the last submitted selection.
     */
    private var mAddSize = 0
    /**
     * Shows the divider and enables the complete button only while at least one member is
     * selected; it is registered in initAdapter.
     */
    private var mSelectObserver: RecyclerView.AdapterDataObserver = object : RecyclerView.AdapterDataObserver() {

        override fun onChanged() {
            super.onChanged()
            mDatabind.viewDivider.visibility =
                if (mSelectedAdapter.data.isNotEmpty()) View.VISIBLE else View.GONE
            mDatabind.tvComplete.isEnabled = mSelectedAdapter.data.isNotEmpty()
        }
    }

    override fun onDestroy() {
        mSelectedAdapter.unregisterAdapterDataObserver(mSelectObserver)
        super.onDestroy()
    }

    override fun createObserver() {
        mViewModel.addIdentityGroupMemberResult.observe(this) { resultState ->
            parseState(resultState, {
                ToastUtils.showShort(R.string.add_success)
                mIdentityGroupId?.run {
                    // mAddSize was filled by getToAddUids in the same submit that produced this
                    // result.
                    LiveEventBus.get<Any>("BUS_IDENTITY_GROUP_ADD_MEMBER").post(
                        IdentityGroupMemberCount(this, 1, mAddSize)
                    )
                }

                popBackFragment()
            })
        }

        mViewModel.getServerMemberListResult.observe(this) { resultState ->
            parseState(resultState, {
                // An empty page ends loading even on the first request, leaving the list as it
                // was.
                if (it.members.isNullOrEmpty()) {
                    mAllMemberAdapter.loadMoreModule.loadMoreEnd(true)
                } else {
                    // Both branches first run dealServerData and then localizedData, so already-in
                    // and current-selection flags are set before items are shown.
                    if (mAllCursor.isBlank()) {
                        mAllMemberAdapter.setNewInstance(localizedData(dealServerData(it.members)))
                    } else {
                        mAllMemberAdapter.addData(localizedData(dealServerData(it.members)))
                    }

                    val nextCursor = it.next_cursor
                    // A null next_cursor means no further pages; the old cursor is kept, but
                    // load-more is ended so it is not reused.
                    if (nextCursor != null) {
                        mAllCursor = nextCursor
                        mAllMemberAdapter.loadMoreModule.loadMoreComplete()
                    } else {
                        mAllMemberAdapter.loadMoreModule.loadMoreEnd(true)
                    }
                }
            }, {
                ToastUtils.showShort(it.errorMsg)
                // The cursor is not advanced on failure, so a load-more retry asks for the same
                // page.
                mAllMemberAdapter.loadMoreModule.loadMoreFail()
            })
        }

        mViewModel.identityGroupSearchAddMemberResult.observe(this) { resultState ->
            parseState(resultState, {
                // Each search result replaces the whole search list rather than appending.
                mSearchMemberAdapter.setNewInstance(localizedData(dealServerData(it.members)))
            }, {
                ToastUtils.showShort(it.errorMsg)
            })
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        mDatabind.apply {
            titleLayout.tvTitleName.setText(R.string.add_member)
            titleLayout.ivTitleBack.setImageResource(R.drawable.ic_close_x)
            clickHandler = ClickHandler()
        }

        mIdentityGroup = arguments?.getSerializable("KEY_IDENTITY_GROUP") as? IdentityGroup
        // Both ids fall back to empty strings, so after this line they are never null and the null
        // checks in getAllMember and the search listener pass.
        mServerId = mIdentityGroup?.server_id ?: ""
        mIdentityGroupId = mIdentityGroup?.group_id ?: ""

        initAdapter()

        // Blank text switches back to the full member list; any other text shows the search list.
        mDatabind.etSearch.bindTextChanged { content ->
            if (content.isBlank()) {
                mDatabind.ivClear.visibility = View.GONE
                mDatabind.rvMember.visibility = View.VISIBLE
                mDatabind.rvMemberSearch.visibility = View.GONE
                mSearchMemberAdapter.removeEmptyView()
            } else {
                mDatabind.ivClear.visibility = View.VISIBLE
                mDatabind.rvMember.visibility = View.GONE
                mDatabind.rvMemberSearch.visibility = View.VISIBLE
            }
        }
        // A request is made for each non-blank text change; clearing the text makes no request.
        mDatabind.etSearch.setOnTextChangedListener { char ->
            if (mServerId != null && mIdentityGroupId != null) {
                char?.takeUnless { it.isBlank() }?.run {
                    mViewModel.identityGroupSearchAddMember(
                        this, mServerId!!,
                        mIdentityGroupId!!
                    )
                }
            }
        }

        getAllMember()
    }

    override fun setClickListener() {
        mDatabind.titleLayout.ivTitleBack.setOnClickListener { popBackFragment() }
    }

    inner class ClickHandler {

        fun clearSearch() {
            mDatabind.etSearch.setText("")
            mDatabind.rvMemberSearch.visibility = View.GONE
            activity?.let { hideKeyboard(it) }
        }

        fun submit() {
            // A group still being created locally gets the selection handed over through the event
            // bus with no network call.
            if (mIdentityGroup?.localIsCreate == true) {
                LiveEventBus.get<Any>("BUS_LOCAL_CREATE_IDENTITY_GROUP_MEMBER")
                    .post(CreateIdentityGroupMember(mSelectedList))
                popBackFragment()
            } else {
                // getToAddUids also records mAddSize; it returns null for an empty selection,
                // though the complete button is disabled in that case.
                mIdentityGroupId?.let { mViewModel.addIdentityGroupMember(it, getToAddUids()?.filterNotNull()?.toTypedArray()) }
            }
        }
    }

    private fun getAllMember() {
        if (mServerId != null && mIdentityGroupId != null) {
            // Called once from initView and then by the load-more listener, always with the
            // current cursor.
            mViewModel.getServerMemberList(mServerId!!, mIdentityGroupId!!, mAllCursor, 20)
        }
    }

    // Marks server members that are already in the locally created group
    private fun dealServerData(serverList: ArrayList<ServerMember>?): ArrayList<ServerMember> {
        // Returns a new list. With local members, for example local uid a and server members a and
        // b, a gets already_in = true and both are returned; with no local members the server list
        // is copied as is, and a null server list gives an empty list.
        val list = arrayListOf<ServerMember>()

        mIdentityGroup?.localCreateMemberList
            ?.takeUnless { it.isEmpty() }
            ?.let { serverList?.forEach { serverMember ->
                it.forEach { localMember ->
                    if (serverMember.uid == localMember.uid) {
                        serverMember.already_in = true
                    }
                }
                list.add(serverMember)
            } }
            ?: run { serverList?.let { list.addAll(it) } }

        return list
    }

    private fun initAdapter() {
        context?.let {
            // Selected members wrap into rows, and vertical scrolling is disabled so the chip area
            // does not scroll.
            mDatabind.rvSelectMember.layoutManager =
                object : FlexboxLayoutManager(it, FlexDirection.ROW, FlexWrap.WRAP) {
                    override fun canScrollVertically(): Boolean {
                        return false
                    }
                }
        }
        // The selection helpers change mSelectedList and then notify this adapter, which was given
        // that same list here.
        mSelectedAdapter.setNewInstance(mSelectedList)
        mSelectedAdapter.registerAdapterDataObserver(mSelectObserver)
        mDatabind.rvSelectMember.adapter = mSelectedAdapter
        // Tapping a chip always deselects, which removes it and clears the mark in both lists.
        mSelectedAdapter.setOnItemClickListener { adapter, _, position ->
            (adapter.data[position] as? ServerMember)?.run {
                localSelect = false
                updateMemberSelector(this)
            }
        }

        mDatabind.rvMember.adapter = mAllMemberAdapter
        mAllMemberAdapter.loadMoreModule.setOnLoadMoreListener {
            getAllMember()
        }
        mAllMemberAdapter.setOnItemClickListener { adapter, _, position ->
            (adapter.data[position] as? ServerMember)?.run {
                // Locked members and members already in the group cannot be toggled.
                if (this.is_lock != true && already_in != true) {
                    localSelect = !localSelect
                    updateMemberSelector(this)
                }
            }
        }

        mDatabind.rvMemberSearch.adapter = mSearchMemberAdapter
        mSearchMemberAdapter.setOnItemClickListener { adapter, _, position ->
            (adapter.data[position] as? ServerMember)?.run {
                if (this.is_lock != true && already_in != true) {
                    localSelect = !localSelect
                    updateMemberSelector(this)
                }
            }
        }
    }

    /**
     * Marks incoming members whose uid is already selected, so new pages and search results show
     * the selection. Items are changed in place and the same list is returned; flags are only set,
     * never cleared.
     */
    private fun localizedData(sourceList: MutableList<ServerMember>): MutableList<ServerMember> {
        if (mSelectedList.isEmpty()) {
            return sourceList
        }

        sourceList.forEach {
            mSelectedList.forEach { select ->
                if (it.uid == select.uid) {
                    it.localSelect = true
                }
            }
        }
        return sourceList
    }

    /**
     * The new flag decides the action, then both lists are refreshed by uid so a toggle in one
     * list shows in the other.
     */
    private fun updateMemberSelector(member: ServerMember) {
        if (!member.localSelect) {
            removeSelectedMember(member)
        } else if (member.localSelect) {
            addSelectedMember(member)
        }
        notifyAllMemberChanged(member)
        notifySearchMemberChanged(member)
    }

    private fun notifyAllMemberChanged(changedMember: ServerMember) {
        mAllMemberAdapter.data.forEachIndexed { index, serverMember ->
            if (serverMember.uid == changedMember.uid) {
                // Swaps in the tapped instance, so matching rows in both lists end up sharing one
                // object.
                mAllMemberAdapter.data[index] = changedMember
                mAllMemberAdapter.notifyItemChanged(index)
            }
        }
    }

    private fun notifySearchMemberChanged(changedMember: ServerMember) {
        mSearchMemberAdapter.data.forEachIndexed { index, identityMember ->
            if (identityMember.uid == changedMember.uid) {
                mSearchMemberAdapter.data[index] = changedMember
                mSearchMemberAdapter.notifyItemChanged(index)
            }
        }
    }

    /**
     * New selections go to the front; a uid already selected is ignored, so a member found in both
     * lists is added once.
     */
    private fun addSelectedMember(toAdd: ServerMember) {
        var isExist = false
        mSelectedList.forEach { member ->
            if (member.uid == toAdd.uid) {
                isExist = true
            }
        }
        if (!isExist) {
            mSelectedList.add(0, toAdd)
            mSelectedAdapter.notifyDataSetChanged()
        }
    }

    /**
     * Removes every entry with a matching uid, refreshing the chips after each removal.
     */
    private fun removeSelectedMember(toRemove: ServerMember) {
        val iterator = mSelectedList.iterator()
        while (iterator.hasNext()) {
            val member = iterator.next()
            if (toRemove.uid == member.uid) {
                iterator.remove()
                mSelectedAdapter.notifyDataSetChanged()
            }
        }
    }

    /**
     * Returns null for an empty selection; for example, two selected members give an array of
     * their two uids and set mAddSize to 2.
     */
    private fun getToAddUids(): Array<String?>? {
        val size = mSelectedList.size
        if (size == 0) {
            return null
        }

        val uids = arrayOfNulls<String>(size)
        var index = 0
        mSelectedList.forEach {
            uids[index++] = it.uid
        }
        mAddSize = size

        return uids
    }

    override fun layoutId(): Int = R.layout.fragment_identity_add_member
}
