/*
 * Lets the user pick up to 20 gift recipients from a paged member list or a keyword search, and
 * shows the current picks in a separate strip. initView reads the arguments, seeds mSelectedList,
 * wires the search box, attaches the adapters and requests the first page. Member pages come back
 * through ChannelViewModel into updateListView, and search results come back through
 * ChannelSearchViewModel into the search adapter. A tap in either list goes through
 * selectOrDiscardUser and updateMemberSelector, which edit mSelectedList (the backing list of the
 * selected strip) and refresh matching rows in both lists by uid. When the view is destroyed, the
 * outcome is posted on LiveEventBus: the chosen list if Done was tapped, otherwise false with
 * null.
 */
package com.galrodex.zaldador.ui.gifts.ui

import android.app.Activity
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.galrodex.zaldador.R
import com.galrodex.zaldador.base.BaseFragment
import com.galrodex.zaldador.databinding.FragmentSelectTargetUserBinding
import com.galrodex.zaldador.ext.createEmptyView
import com.galrodex.zaldador.ext.getFragmentColor
import com.galrodex.zaldador.ext.getFragmentString
import com.galrodex.zaldador.ext.getFragmentStringFormatted
import com.galrodex.zaldador.ext.hideKeyboard
import com.galrodex.zaldador.ext.navigate2
import com.galrodex.zaldador.ui.channel.ChannelViewModel
import com.galrodex.zaldador.ui.gifts.adapter.SelectTargetUserAdapter
import com.galrodex.zaldador.ui.server.search.vm.ChannelSearchViewModel
import com.galrodex.zaldador.ui.subgroup.adapter.SubGroupSelectedMemberAdapter
import com.galrodex.model.bean.ChannelMember
import com.galrodex.model.bean.ChannelMemberListBean
import com.galrodex.model.bean.GroupBiz
import com.galrodex.model.bean.local.ResumeGiftTargetUsers
import com.galrodex.mvvm.ext.parseState
import com.galrodex.mvvm.ext.view.afterTextChange
import com.galrodex.mvvm.util.ZHToastUtils
import com.jeremyliao.liveeventbus.LiveEventBus

class SelectTargetUserFragment : BaseFragment<ChannelViewModel, FragmentSelectTargetUserBinding>() {
    /**
     * Set by mSelectObserver on the first change to the selected strip and never reset, so the
     * Done button stays enabled after the user empties the selection.
     */
    private var mIsEdited = false
    private var mGroupID = ""
    private var mPlatformID = ""
    /**
     * Paging token for member requests: empty means the first page, so updateListView replaces the
     * list, and any other value makes it append; it is updated from next_cursor.
     */
    private var cursor = ""
    /**
     * Overwritten in initView whenever arguments exist, and there the fallback is GROUP_SERVER
     * rather than this GROUP_SMALL default.
     */
    private var groupBiz: Int = GroupBiz.GROUP_SMALL.value
    private val limit = 20
    internal var mMemberAdapter = SelectTargetUserAdapter()
    private val mSelectedAdapter: SubGroupSelectedMemberAdapter by lazy { SubGroupSelectedMemberAdapter() }
    /**
     * The same instance is handed to mSelectedAdapter in initAdapter, so adding to or removing
     * from this list changes the strip once notifyDataSetChanged runs.
     */
    private val mSelectedList: ArrayList<ChannelMember> = ArrayList()
    /**
     * Checked only when a member is being selected; a preset list passed in through arguments is
     * copied without any limit.
     */
    private val mSelectedMax = 20
    internal val mSearchMemberAdapter: SelectTargetUserAdapter by lazy { SelectTargetUserAdapter() }
    private val mChannelSearchViewModel: ChannelSearchViewModel by lazy {
        ViewModelProvider(this)[ChannelSearchViewModel::class.java]
    }
    /**
     * Set only by the Done button, and decides in onDestroyView whether the selection is posted
     * back.
     */
    private var isChangeUserList = false

    override fun initView(savedInstanceState: Bundle?) {
        arguments?.run {
            mGroupID = getString("KEY_GROUP_ID", "")
            mPlatformID = getString("KEY_PLATFORM_ID", "")
            groupBiz = getInt("KEY_GROUP_BIZ", GroupBiz.GROUP_SERVER.value)
            // If the key is missing or the value is not an ArrayList, the cast yields null and the
            // selection starts empty.
            val list = getSerializable("KEY_USER_LIST") as? ArrayList<ChannelMember>
            list?.let {
                mSelectedList.clear()
                mSelectedList.addAll(it)
            }
        }
        mDatabind.tvTitle.setText(R.string.select_recipient)
        // Only switches which list is visible; a blank query also clears the old search results
        // and their empty view, so stale hits do not reappear on the next search.
        mDatabind.etSearch.afterTextChange { content ->
            if (content.isBlank()) {
                mDatabind.tvTitle.setText(R.string.select_recipient)
                mDatabind.ivClear.visibility = View.GONE
                mDatabind.rvMember.visibility = View.VISIBLE
                mDatabind.rvMemberSearch.visibility = View.GONE
                mSearchMemberAdapter.removeEmptyView()
                mSearchMemberAdapter.setNewInstance(ArrayList())
            } else {
                mDatabind.tvTitle.setText(R.string.search_recipient)
                mDatabind.ivClear.visibility = View.VISIBLE
                mDatabind.rvMember.visibility = View.GONE
                mDatabind.rvMemberSearch.visibility = View.VISIBLE
            }
        }
        // Every non-blank edit starts a new search scoped by the platform ID and biz with an empty
        // rid; blank text is ignored here because the handler above already resets the view.
        mDatabind.etSearch.setOnTextChangedListener {
            if (it.isNullOrBlank()) return@setOnTextChangedListener
            mChannelSearchViewModel.searchMemberFilterRole(
                keyword = it,
                rid = "",
                cid = mPlatformID,
                biz = groupBiz
            )
        }
        // initAdapter must run before getMemberList so the first page has an adapter to fill, and
        // before freshSelectDoneWidget because the observer is registered after the preset list is
        // loaded and so never fires for it.
        initAdapter()
        getMemberList()
        freshSelectDoneWidget()
    }

    private fun freshSelectDoneWidget() {
        // Example: with 3 members picked the button is enabled and shows the select_done_count
        // text formatted with "3"; with none picked and no edits it is disabled and greyed.
        if (mIsEdited || mSelectedAdapter.data.size != 0) {
            mDatabind.tvSelectDone.isEnabled = true
            mDatabind.tvSelectDone.text =
                getFragmentStringFormatted(R.string.select_done_count, mSelectedAdapter.data.size.toString())
            mDatabind.tvSelectDone.setBackgroundResource(R.drawable.capsule_main)
            mDatabind.tvSelectDone.setTextColor(getFragmentColor(R.color.white))
            return
        }
        mDatabind.tvSelectDone.isEnabled = false
        mDatabind.tvSelectDone.text = getFragmentString(R.string.select_done)
        mDatabind.tvSelectDone.setBackgroundResource(R.drawable.capsule_secondary_p20)
        mDatabind.tvSelectDone.setTextColor(getFragmentColor(R.color.txt_secondary))
    }

    internal fun getCustomEmptyView(): View =
        createEmptyView(
            layoutInflater,
            null,
            R.drawable.ic_empty_dy_search,
            R.string.no_search_user_try_change_tips,
            null,
            163.0f,
            6.0f
        )

    /**
     * Always requests with the current cursor, so the same method serves both the first page and
     * each load-more page.
     */
    private fun getMemberList() {
        // A non-empty platform ID takes precedence: the query uses it with channel type 0, otherwise the
        // group ID with 1.
        val isServer = !mPlatformID.isNullOrEmpty()
        mViewModel.getServerChannelMembers(
            if (isServer) mPlatformID else mGroupID,
            if (isServer) 0 else 1,
            cursor,
            limit,
            groupBiz
        )
    }

    private fun initAdapter() {
        mDatabind.rvMember.run {
            (itemAnimator as? SimpleItemAnimator)?.setSupportsChangeAnimations(false)
        }
        mDatabind.rvMemberSearch.run {
            (itemAnimator as? SimpleItemAnimator)?.setSupportsChangeAnimations(false)
        }
        mDatabind.rvSelectMember.run {
            (itemAnimator as? SimpleItemAnimator)?.setSupportsChangeAnimations(false)
        }

        // Load-more starts off and is switched on by updateListView only when the server returns a
        // non-empty next_cursor.
        mMemberAdapter.setEmptyView(R.layout.layout_empty)
        mMemberAdapter.loadMoreModule?.run {
            isEnableLoadMore = false
            isAutoLoadMore = true
            isEnableLoadMoreIfNotFullPage = true
            setOnLoadMoreListener {
                mMemberAdapter.loadMoreModule.isEnableLoadMore = true
                getMemberList()
            }
        }
        // Both member lists route taps through selectOrDiscardUser, so the 20-member limit applies
        // to either list.
        mMemberAdapter.setOnItemClickListener { adapter, _, position ->
            val member = adapter.data[position] as? ChannelMember ?: return@setOnItemClickListener
            selectOrDiscardUser(member)
        }
        mDatabind.rvMember.adapter = mMemberAdapter

        // Registered after setNewInstance, so only later add or remove calls reach
        // mSelectObserver.
        mSelectedAdapter.setNewInstance(mSelectedList)
        mSelectedAdapter.registerAdapterDataObserver(mSelectObserver)
        mDatabind.rvSelectMember.adapter = mSelectedAdapter
        // A tap on the strip always deselects, with no limit check, since it only removes members.
        mSelectedAdapter.setOnItemClickListener { adapter, _, position ->
            val member = adapter.data[position] as? ChannelMember ?: return@setOnItemClickListener
            member.localSelect = false
            updateMemberSelector(member)
        }
        mDatabind.rvMemberSearch.adapter = mSearchMemberAdapter
        mSearchMemberAdapter.setOnItemClickListener { adapter, _, position ->
            val member = adapter.data[position] as? ChannelMember ?: return@setOnItemClickListener
            selectOrDiscardUser(member)
        }
    }

    /**
     * Marks the items in place and returns the same list; it only sets localSelect to true for
     * uids already in mSelectedList and never clears the flag, so fresh server items keep whatever
     * value they arrived with.
     */
    internal fun localizedData(sourceList: MutableList<ChannelMember>): MutableList<ChannelMember> =
        sourceList.apply {
            if (mSelectedList.isEmpty()) return@apply
            forEach { member ->
                mSelectedList.forEach {
                    if (member.uid == it.uid) {
                        member.localSelect = true
                    }
                }
            }
        }

    private fun selectOrDiscardUser(member: ChannelMember) {
        // Deselecting is always allowed; selecting is allowed while the strip holds fewer than 20,
        // so the 21st tap shows the overflow toast and changes nothing.
        if (member.localSelect || mSelectedAdapter.data.size < mSelectedMax) {
            member.localSelect = !member.localSelect
            updateMemberSelector(member)
            return
        }
        ZHToastUtils.instance.showLongResId(R.string.select_gift_user_overflow)
    }

    /**
     * The flag has already been flipped by the caller, so it states the desired end state; both
     * lists are then refreshed because the same uid can appear in each.
     */
    private fun updateMemberSelector(member: ChannelMember) {
        when (member.localSelect) {
            true -> {
                addSelectedMember(member)
            }
            else -> {
                removeSelectedMember(member)
            }
        }
        notifyAllMemberChanged(member)
        notifySearchMemberChanged(member)
    }

    /**
     * Replaces each row with the same uid by the tapped instance, so both lists end up showing the
     * object whose localSelect was just toggled.
     */
    private fun notifyAllMemberChanged(changedMember: ChannelMember) {
        mMemberAdapter.data.forEachIndexed { index, member ->
            if (member.uid == changedMember.uid) {
                mMemberAdapter.data[index] = changedMember
                mMemberAdapter.notifyItemChanged(index)
            }
        }
    }

    private fun notifySearchMemberChanged(changedMember: ChannelMember) {
        mSearchMemberAdapter.data.forEachIndexed { index, member ->
            if (member.uid == changedMember.uid) {
                mSearchMemberAdapter.data[index] = changedMember
                mSearchMemberAdapter.notifyItemChanged(index)
            }
        }
    }

    /**
     * Keeps scanning after a match, so every entry with that uid is removed, and the strip is
     * notified once for each removal.
     */
    private fun removeSelectedMember(toRemove: ChannelMember) {
        mSelectedList.iterator().run {
            while (hasNext()) {
                if (toRemove.uid == next().uid) {
                    remove()
                    mSelectedAdapter.notifyDataSetChanged()
                }
            }
        }
    }

    /**
     * A uid that is already selected is ignored, which guards against duplicates, and new picks go
     * to the front of the strip.
     */
    private fun addSelectedMember(toAdd: ChannelMember) {
        var ifContains = false
        mSelectedList.forEach {
            if (it.uid == toAdd.uid) {
                ifContains = true
            }
        }
        if (ifContains) return
        mSelectedList.add(0, toAdd)
        mSelectedAdapter.notifyDataSetChanged()
    }

    override fun layoutId(): Int = R.layout.fragment_select_target_user

    /**
     * The observer lives as long as the lazily created adapter, so it is unregistered with the
     * fragment rather than the view.
     */
    override fun onDestroy() {
        mSelectedAdapter.unregisterAdapterDataObserver(mSelectObserver)
        super.onDestroy()
    }

    /**
     * Posts on every view teardown, including Back, so the listener always gets an answer; the
     * flag is reset so a later teardown without Done reports false.
     */
    override fun onDestroyView() {
        if (isChangeUserList) {
            LiveEventBus.get<ResumeGiftTargetUsers>("BUS_KEY_RESUME_GIFT_TARGET_USERS")
                .post(ResumeGiftTargetUsers(true, mSelectedList))
            isChangeUserList = false
        } else {
            LiveEventBus.get<ResumeGiftTargetUsers>("BUS_KEY_RESUME_GIFT_TARGET_USERS")
                .post(ResumeGiftTargetUsers(false, null))
        }
        super.onDestroyView()
    }

    override fun setClickListener() {
        mDatabind.ivGoBack.setOnClickListener {
            popBackFragment()
        }
        mDatabind.ivClear.setOnClickListener {
            // Clearing the text triggers the blank branch of afterTextChange, which restores the
            // full list and empties the search results.
            mDatabind.etSearch.setText("")
            mDatabind.rvMemberSearch.visibility = View.GONE
            activity?.hideKeyboard()
        }
        mDatabind.tvSelectDone.setOnClickListener {
            // The flag must be set before popBackFragment, because the pop triggers onDestroyView,
            // which reads it.
            isChangeUserList = true
            popBackFragment()
        }
    }

    /**
     * Only onChanged is overridden, which fits because add and remove report changes through
     * notifyDataSetChanged.
     */
    private val mSelectObserver = object : RecyclerView.AdapterDataObserver() {
        override fun onChanged() {
            super.onChanged()
            mIsEdited = true
            mDatabind.viewDivider.isVisible = mSelectedAdapter.data.isNotEmpty()
            freshSelectDoneWidget()
        }
    }

    override fun createObserver() {
        mViewModel.getChannelMembersResult.observe(this) {
            parseState(
                it,
                { memberListBean ->
                    updateListView(memberListBean)
                },
                { errorMsg ->
                    ZHToastUtils.instance.showLongFormat(errorMsg.errorMsg)
                    // Marks the current load-more attempt as failed so the adapter can offer a
                    // retry; the cursor stays unchanged, so a retry asks for the same page.
                    mMemberAdapter.loadMoreModule?.loadMoreFail()
                }
            )
        }
        // 搜索
        mChannelSearchViewModel.searchMemberFilterRoleResult.observe(this) {
            parseState(
                it,
                { result ->
                    mSearchMemberAdapter.setEmptyView(getCustomEmptyView())
                    mSearchMemberAdapter.setNewInstance(arrayListOf())
                    result.members?.let {
                        mSearchMemberAdapter.setNewInstance(localizedData(it))
                    }
                },
                { errorMsg ->
                    ZHToastUtils.instance.showLongFormat(errorMsg.errorMsg)
                }
            )
        }
    }

    internal fun updateListView(it: ChannelMemberListBean) {
        val rawMemberList = it.members
        // An empty cursor means this is the first page, so the list is replaced (null members
        // become an empty list); otherwise a null page appends nothing.
        if (TextUtils.isEmpty(cursor)) {
            mMemberAdapter.setList(localizedData(rawMemberList ?: ArrayList()))
        } else {
            rawMemberList?.let { originList ->
                mMemberAdapter.addData(localizedData(originList))
            }
        }
        // An empty next_cursor ends paging and disables load-more; otherwise the cursor advances
        // and loading is re-armed for the next scroll.
        if (TextUtils.isEmpty(it.next_cursor)) {
            mMemberAdapter.loadMoreModule?.run {
                isEnableLoadMore = false
                loadMoreEnd(true)
            }
        } else {
            cursor = it.next_cursor ?: ""
            mMemberAdapter.loadMoreModule.isEnableLoadMore = true
            mMemberAdapter.loadMoreModule.loadMoreComplete()
        }
    }

    companion object {
        /**
         * Builds the bundle with the keys that initView reads and navigates through the given
         * action; when initSelectList is given, its members appear as preselected.
         */
        fun navigateToSelectTargetUser(
            activity: Activity?,
            platformID: String,
            groupID: String,
            biz: Int,
            initSelectList: ArrayList<ChannelMember>? = null,
            previousPageData: String? = ""
        ) {
            val bundle = bundleOf(
                "KEY_PLATFORM_ID" to platformID,
                "KEY_GROUP_ID" to groupID,
                "KEY_GROUP_BIZ" to biz,
                "KEY_USER_LIST" to initSelectList,
                "KEY_PREVIOUS_PAGE_DATA" to previousPageData
            )
            activity.navigate2(
                actionId = R.id.action_selectTargetUserFragment,
                bundle = bundle
            )
        }
    }
}
