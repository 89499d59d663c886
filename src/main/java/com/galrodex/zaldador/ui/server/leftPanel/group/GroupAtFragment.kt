/*
 * Shows the pick list for @-mentions in a channel or group: an optional at-everyone row, a section
 * of recently mentioned people and a paged list of all members. initView reads the IDs from the
 * arguments, registers the view-model observers in initEvent and then calls refreshData, which
 * clears the list and sends the at-all quota, recent-nickname and first member-page requests. Each
 * observer inserts its own rows into the one shared adapter, with the at-all row kept at index 0
 * and the recent section placed right after it. mCursor holds the paging state, and a blank value
 * means the next member response is treated as a first page. Taps are handed to mItemClickResult.
 */
package com.galrodex.zaldador.ui.server.leftPanel.group

import android.os.Bundle
import android.text.TextUtils
import androidx.recyclerview.widget.RecyclerView
import com.zaldador.utilslib.DodConfig
import com.galrodex.zaldador.GApp
import com.galrodex.zaldador.R
import com.galrodex.zaldador.base.BaseFragment
import com.galrodex.zaldador.constant.PrivilegeConstant2
import com.galrodex.zaldador.databinding.FragmentGroupAtBinding
import com.galrodex.zaldador.ext.getFragmentString
import com.galrodex.zaldador.ui.server.CircleViewModel
import com.galrodex.zaldador.ui.server.leftPanel.adapter.AtMemberAdapter
import com.galrodex.zaldador.util.CacheUtil
import com.galrodex.model.bean.ChannelMember
import com.galrodex.model.bean.GroupBiz
import com.galrodex.mvvm.ext.parseState
import com.galrodex.mvvm.util.ZHToastUtils

class GroupAtFragment :
    BaseFragment<CircleViewModel, FragmentGroupAtBinding>() {
    private var mOnDlgListener: OnDlgListener? = null

    private var channelID = "" // 频道
    private var imGroupID = "" // 大小群

    private val mAtMemberAdapter: AtMemberAdapter by lazy {
        AtMemberAdapter()
    }

    /**
     * Checks privilege 15 in this server's entry of GApp.privilegeMap; it gates both the quota
     * request and showing the at-all row in server groups.
     */
    private fun hasIdentityGroupAtPermission(): Boolean {
        return PrivilegeConstant2.instance.isOpen(
            GApp.privilegeMap[serverID],
            15
        )
    }

    /**
     * Set by the host to receive the tapped member or at-all row.
     */
    var mItemClickResult: ((ChannelMember) -> Unit)? = null


    private var serverID = ""
    private var mCursor = ""
    private val pageCount = 20
    private var groupBiz = GroupBiz.GROUP_SERVER.value

    /**
     * Restarts the list from scratch; the observers registered in initEvent must already exist,
     * because the responses to these requests are only handled there.
     */
    fun refreshData() {
        mDatabind.rlvAtList.scrollToPosition(0)
        mAtMemberAdapter.setNewInstance(null)
        if (hasIdentityGroupAtPermission()) {
            mViewModel.getLeftAtTimes(serverID)
        }
        // Clearing the cursor makes the next member response rebuild the header rows instead of
        // appending to the list.
        mCursor = ""
        // Load more stays off until the first page arrives, which turns it back on.
        mAtMemberAdapter.loadMoreModule.isEnableLoadMore = false
        initRecentlyData()
        loadMemberData()
    }

    private fun initEvent() {
        mViewModel.getGroupMemberResult.observe(this) {
            mAtMemberAdapter.loadMoreModule.isEnableLoadMore = true
            parseState(it, { data ->
                if (data.members == null || data.members.size == 0) {
                    mAtMemberAdapter.loadMoreModule.loadMoreEnd(true)
                } else {
                    if (mCursor.isBlank()) {
                        // In small groups the at-all row is built here and not from the quota
                        // response, and any stale row at index 0 is dropped first so it is never
                        // duplicated.
                        if (groupBiz == GroupBiz.GROUP_SMALL.value) {
                            val member = mAtMemberAdapter.data.getOrNull(0)
                            if (member != null && member.itemType == 1) {
                                mAtMemberAdapter.removeAt(0)
                            }
                            // 管理员才可@所有人
                            val list =
                                data.members.filter { it.identity_group?.group_id == "admin" }
                                    .map { it.uid }
                            // Only admins found in this first page count, so the current user gets
                            // the row only when their admin entry arrives with page one.
                            if (list.contains(CacheUtil.getUid())) {
                                val atAll = ChannelMember(type = 1, atAllCount = 10)
                                mAtMemberAdapter.addData(0, atAll)
                            }
                        }
                        val title =
                            ChannelMember(type = 2, groupName = getFragmentString(R.string.all_members))
                        mAtMemberAdapter.addData(title)
                        // Members are appended to the backing list in bulk, then the list is
                        // passed back through setList to refresh the display.
                        mAtMemberAdapter.data.addAll(data.members)
                        mAtMemberAdapter.setList(mAtMemberAdapter.data)
                    } else {
                        mAtMemberAdapter.addData(data.members)
                    }
                    mAtMemberAdapter.loadMoreModule.loadMoreComplete()
                    // The server cursor is kept for the next loadMemberData call.
                    mCursor = data.next_cursor ?: ""
                    // A short page is taken as the last one; with pageCount 20, a page of 12
                    // members ends paging.
                    if (data.members.size < pageCount) {
                        mAtMemberAdapter.loadMoreModule.loadMoreEnd(true)
                    }
                }
            })
        }
        mAtMemberAdapter.loadMoreModule.setOnLoadMoreListener {
            loadMemberData()
        }
        mViewModel.atAllTimes.observe(this) {
            // Small groups get their at-all row from the member response instead.
            if (groupBiz == GroupBiz.GROUP_SMALL.value) return@observe
            parseState(it, { times ->
                val data = mAtMemberAdapter.data
                // The old at-all row is replaced, not stacked, when the quota arrives again after
                // a refresh.
                if (data.size > 0 && data[0].itemType == 1) {
                    mAtMemberAdapter.removeAt(0)
                }
                val count = ChannelMember(
                    atAllCount = times.left_times,
                    type = 1,
                    server_member_count = times.server_member_count
                )
                if (hasIdentityGroupAtPermission()) {
                    mAtMemberAdapter.addData(0, count)
                }
            })
        }

        mAtMemberAdapter.setOnItemClickListener { adapter, view, position ->
            val member = mAtMemberAdapter.data[position]
            // Every row is clickable except an at-all row with no uses left; a row with atAllCount
            // 0 shows the daily-limit toast instead.
            if (member.itemType != 1 || member.atAllCount != 0) {
                val item = mAtMemberAdapter.getItemOrNull(position)
                if (item != null) {
                    mItemClickResult?.invoke(item)
                }
            } else {
                ZHToastUtils.showLongResId(R.string.times_reached_today)
            }
        }

        mViewModel.ServerMemberNicknameListBeanResult.observe(this) {
            parseState(it, { serverMemberNicknameListBean ->
                val recentMembers = CacheUtil.getRecentAtPersonnel(serverID)
                // The cached recent list supplies the rows, and nicknames from the response
                // overwrite the cached ones only for user IDs the server returned.
                if (!recentMembers.isNullOrEmpty()) {
                    if (!serverMemberNicknameListBean.info.isNullOrEmpty()) {
                        val map = HashMap<String, String>()
                        serverMemberNicknameListBean.info?.forEach {
                            map[it.user_id] = it.nickname
                        }
                        recentMembers.forEach {
                            if (map.containsKey(it.uid)) {
                                it.nickname = map[it.uid] ?: ""
                            }
                        }
                    }
                    val title =
                        ChannelMember(type = 2, groupName = getFragmentString(R.string.possible_at_person))
                    // The section goes after the at-all row when one is at index 0, otherwise at
                    // the top.
                    val index = if (mAtMemberAdapter.data.getOrNull(0)?.itemType == 1) 1 else 0
                    mAtMemberAdapter.addData(index, title)
                    mAtMemberAdapter.addData(index + 1, recentMembers)
                    // Records how many recent members were inserted.
                    recentlyDataSize = recentMembers.size
                }
            })
        }
    }

    var recentlyDataSize: Int = 0
    /**
     * The nickname request is only sent when recent members are cached, so with an empty cache no
     * recent section is ever added.
     */
    private fun initRecentlyData() {
        val recentMembers = CacheUtil.getRecentAtPersonnel(serverID)
        if (!recentMembers.isNullOrEmpty()) {
            mViewModel.getServerMemberNicknameList(
                serverID,
                recentMembers.map { it.uid }.toTypedArray()
            )
        }
    }

    private fun loadMemberData() {
        // A channel ID takes priority: when it is set, members are fetched by channel with flag 0,
        // otherwise by IM group with flag 1.
        val isChannel = !TextUtils.isEmpty(channelID)
        mViewModel.getGroupMember(
            if (isChannel) channelID else imGroupID,
            mCursor,
            pageCount,
            1,
            if (isChannel) 0 else 1,
            if (DodConfig.isSmallGroup(imGroupID)) GroupBiz.GROUP_SMALL.value else GroupBiz.GROUP_SERVER.value
        )
    }

    override fun initView(savedInstanceState: Bundle?) {
        // Bundle.getString with a default also turns the null IDs that newInstance may store into
        // empty strings.
        arguments?.let {
            serverID = it.getString(serverIDKey, "")
            channelID = it.getString(platformIDKey, "")
            imGroupID = it.getString(imGroupIDKey, "")
        }
        // Without an IM group ID, groupBiz keeps its server-group default.
        if (!TextUtils.isEmpty(imGroupID)) {
            groupBiz = if (DodConfig.isSmallGroup(imGroupID)) {
                GroupBiz.GROUP_SMALL.value
            } else {
                GroupBiz.GROUP_SERVER.value
            }
        }

        mDatabind.rlvAtList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // Tells the host on every scroll-state change, for example so it can react while
                // the list is moving.
                mOnDlgListener?.onListScrolled()
            }
        })
        mDatabind.rlvAtList.adapter = mAtMemberAdapter
        // Kept off so the load-more listener cannot fire before the first page has been requested
        // and returned.
        mAtMemberAdapter.loadMoreModule.isEnableLoadMore = false
        initEvent()
        refreshData()
    }

    fun setOnDlgListener(listener: OnDlgListener) {
        mOnDlgListener = listener
    }

    interface OnDlgListener {
        fun onListScrolled()
    }

    override fun layoutId(): Int = R.layout.fragment_group_at
    companion object {
        private const val serverIDKey = "serverID"
        private const val platformIDKey = "platformID"
        private const val imGroupIDKey = "imGroupIDKey"
        /**
         * Builds the fragment with its IDs in arguments; platformID is used as the channel ID, and
         * either ID may be null.
         */
        fun newInstance(
            serverID: String,
            platformID: String?,
            imGroupID: String?
        ): GroupAtFragment {
            val fragment = GroupAtFragment()
            val args = Bundle()
            args.putString(GroupAtFragment.serverIDKey, serverID)
            args.putString(platformIDKey, platformID)
            args.putString(GroupAtFragment.imGroupIDKey, imGroupID)
            fragment.arguments = args
            return fragment
        }
    }
}
