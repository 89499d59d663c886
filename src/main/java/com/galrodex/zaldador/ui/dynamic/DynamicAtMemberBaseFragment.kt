/*
 * This fragment lets the user pick channel members from a paged list of all members or from search
 * results, and reports the picks through CallBackListener. The arguments supply a type that is
 * passed to both view-model queries, and uids chosen earlier. Those earlier uids cannot be toggled
 * and count toward the cap. Both adapters share that preselected map, and clicks from either go
 * through updateMemberSelector. That method keeps localSelect, mSelectedList and the matching rows
 * in both adapters in step. Paging relies on mAllCursor, and results are re-marked by
 * localizedData so that picks survive reloads.
 */
package com.galrodex.zaldador.ui.dynamic

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import com.blankj.utilcode.util.ToastUtils
import com.galrodex.zaldador.R
import com.galrodex.zaldador.base.BaseFragment
import com.galrodex.zaldador.databinding.FragmentDynamicAtMemberBaseBinding
import com.galrodex.zaldador.ext.createEmptyView
import com.galrodex.zaldador.ext.getFragmentString
import com.galrodex.zaldador.ext.hideKeyboard
import com.galrodex.model.bean.ChannelMember
import com.galrodex.mvvm.ext.parseState
import com.galrodex.mvvm.ext.view.bindTextChanged
import com.galrodex.mvvm.util.ZHToastUtils
import com.galrodex.viewmodel.DynamicViewModel

class DynamicAtMemberBaseFragment :
    BaseFragment<DynamicViewModel, FragmentDynamicAtMemberBaseBinding>() {
    val mAllMemberAdapter: DynamicAtMemberBaseAdapter by lazy { DynamicAtMemberBaseAdapter() }
    val mSearchMemberAdapter: DynamicAtMemberBaseAdapter by lazy { DynamicAtMemberBaseAdapter() }
    /**
     * Read from the arguments with getInt, so a missing or null type becomes 0.
     */
    private var selectType = 0
    /**
     * A blank cursor means the next response is treated as the first page and replaces the list,
     * not appended to it.
     */
    var mAllCursor = ""
    /**
     * The cap counts the preselected uids plus the picks made here.
     */
    private var selectMaxCount = 30
    /**
     * Used as a set keyed by uid: only containsKey and size are read. It stays null when the
     * argument is absent.
     */
    private var hasSelectMembers: HashMap<String, String>? = null
    /**
     * The same list instance is handed to the listener after every click, so receivers see later
     * changes to it.
     */
    private val mSelectedList = ArrayList<ChannelMember>()
    private var mCallBackListener: CallBackListener? = null

    companion object {
        private var KEY_SELECT_MEMBER_TYPE = "key_select_member_type"
        private var KEY_HAS_SELECT_MEMBERS = "key_has_select_members"
        fun newInstance(
            atMemberType: Int?,
            hasSelectMembers: ArrayList<String>?
        ): DynamicAtMemberBaseFragment {
            // bundleOf stores the ArrayList as a Serializable, which is why initView reads it back
            // with getSerializable.
            val args = bundleOf(
                getKeyHasSelectMembers() to hasSelectMembers,
                getKeySelectMemberType() to atMemberType
            )
            val dynamicAtMemberBaseFragment = DynamicAtMemberBaseFragment()
            dynamicAtMemberBaseFragment.arguments = args
            return dynamicAtMemberBaseFragment
        }

        fun getKeyHasSelectMembers() = KEY_HAS_SELECT_MEMBERS

        fun getKeySelectMemberType() =
            KEY_SELECT_MEMBER_TYPE
    }

    interface CallBackListener {
        fun onMembersSelected(mSelectedList: ArrayList<ChannelMember>?)
    }

    fun getMCallBackListener() = mCallBackListener

    override fun initView(savedInstanceState: Bundle?) {
        mDatabind.clickHandler = ClickHandler()
        subscribeBus()
        arguments?.let {
            selectType = it.getInt(getKeySelectMemberType())
            (it.getSerializable(getKeyHasSelectMembers()) as? ArrayList<String>)?.let { list ->
                hasSelectMembers = HashMap()
                // Key and value are both the uid.
                list.forEach { item ->
                    hasSelectMembers?.put(item, item)
                }
            }
        }

        initAdapter()
        // Blank text switches back to the full list and empties the search adapter. Its empty view
        // is removed first so that no "no results" view lingers.
        mDatabind.etSearch.bindTextChanged { content ->
            content.isBlank().let {
                if (it) {
                    mDatabind.ivClear.visibility = View.GONE
                    mDatabind.rvMember.visibility = View.VISIBLE
                    mDatabind.rvMemberSearch.visibility = View.GONE
                    mSearchMemberAdapter.removeEmptyView()
                    mSearchMemberAdapter.setNewInstance(ArrayList())
                } else {
                    mDatabind.ivClear.visibility = View.VISIBLE
                    mDatabind.rvMember.visibility = View.GONE
                    mDatabind.rvMemberSearch.visibility = View.VISIBLE
                }
            }
        }
        // Every non-blank change asks for the first 20 matches (the cursor is empty). Search
        // results are never paged.
        mDatabind.etSearch.setOnTextChangedListener {
            if (!it.isNullOrBlank()) {
                mViewModel.getSearchDynamicAtMemberList(20, "", it, selectType)
            }
        }
        // The first request goes out with a blank cursor, so its response replaces the adapter
        // data.
        getAllMember()
    }

    override fun createObserver() {
        mViewModel.getDynamicAtMemberListBeanResult.observe(this) { resultState ->
            parseState(resultState, {
                // An empty or null page ends loading, even if the server gave a cursor.
                if (it.user_list.isNullOrEmpty()) {
                    mAllMemberAdapter.loadMoreModule.loadMoreEnd(true)
                } else {
                    if (mAllCursor.isBlank()) {
                        mAllMemberAdapter.setNewInstance(localizedData(it.user_list))
                    } else {
                        mAllMemberAdapter.addData(localizedData(it.user_list))
                    }
                    // A null next_cursor marks the end after this page is shown.
                    it.next_cursor?.let {
                        mAllCursor = it
                        mAllMemberAdapter.loadMoreModule.loadMoreComplete()
                    } ?: mAllMemberAdapter.loadMoreModule.loadMoreEnd(true)
                }
            }, {
                ToastUtils.showShort(it.errorMsg)
                mAllMemberAdapter.loadMoreModule.loadMoreFail()
            })
        }
        mViewModel.getSearchDynamicAtMemberListBeanResult.observe(this) { resultState ->
            parseState(resultState, {
                // The empty view is set before the data, so a search with no users shows it. A
                // null user_list leaves the list cleared.
                mSearchMemberAdapter.setEmptyView(getCustomEmptyView())
                mSearchMemberAdapter.setNewInstance(ArrayList())
                it.user_list?.let { list -> mSearchMemberAdapter.setNewInstance(localizedData(list)) }
            }, {
                ToastUtils.showShort(it.errorMsg)
            })
        }
    }

    private fun getAllMember() {
        mViewModel.getDynamicAtMemberList(20, mAllCursor, selectType)
    }

    private fun initAdapter() {
        mAllMemberAdapter.hasSelectMembers = hasSelectMembers
        mDatabind.rvMember.adapter = mAllMemberAdapter
        mAllMemberAdapter.loadMoreModule.setOnLoadMoreListener {
            getAllMember()
        }
        mAllMemberAdapter.setOnItemClickListener { adapter, _, position ->
            (adapter.data[position] as? ChannelMember)?.let {
                updateMemberSelector(it)
            }
        }

        mSearchMemberAdapter.hasSelectMembers = hasSelectMembers
        mDatabind.rvMemberSearch.adapter = mSearchMemberAdapter
        mSearchMemberAdapter.setOnItemClickListener { adapter, _, position ->
            (adapter.data[position] as? ChannelMember)?.let {
                updateMemberSelector(it)
            }
        }
    }

    private fun updateMemberSelector(member: ChannelMember) {
        // Preselected members are ignored, and the listener is not called for them.
        if (hasSelectMembers?.containsKey(member.uid) == true) return
        if (!member.localSelect) {
            addSelectedMember(member)
        } else if (member.localSelect) {
            removeSelectedMember(member)
        }
        // This runs even when an add was refused at the cap, so the listener receives an unchanged
        // list.
        mCallBackListener?.onMembersSelected(mSelectedList)
    }

    /**
     * 本地状态修改
     */
    private fun removeSelectedMember(toRemove: ChannelMember) {
        toRemove.localSelect = false
        // Removes every entry with this uid, not just the first.
        mSelectedList.iterator().let {
            while (it.hasNext()) {
                if (toRemove.uid == it.next().uid) {
                    it.remove()
                }
            }
        }
        notifyAllMemberChanged(toRemove)
        notifySearchMemberChanged(toRemove)
    }

    private fun addSelectedMember(toAdd: ChannelMember) {
        // For example, with 5 preselected and 24 picked, 29 < 30 and the add goes ahead. With 25
        // picked, 30 is not < 30, so only the toast shows.
        if ((hasSelectMembers?.size
                ?: 0) + mSelectedList.size < selectMaxCount
        ) {
            toAdd.localSelect = true
            // Guards against adding the same uid twice when the same member arrives as separate
            // objects from the full list and the search results.
            if (!mSelectedList.map { it.uid }.contains(toAdd.uid)) {
                mSelectedList.add(toAdd)
            }
            notifyAllMemberChanged(toAdd)
            notifySearchMemberChanged(toAdd)
        } else {
            ZHToastUtils.instance.showLongFormat(getFragmentString(R.string.max_select_num_tips))
        }
    }

    /**
     * The same uid can sit in both adapters as different objects. Swapping in the changed instance
     * makes both rows share one object before the row is refreshed.
     */
    private fun notifyAllMemberChanged(changedMember: ChannelMember) {
        mAllMemberAdapter.data.forEachIndexed { index, channelMember ->
            if (changedMember.uid == channelMember.uid) {
                mAllMemberAdapter.data[index] = changedMember
                mAllMemberAdapter.updateSelectStatus(index, changedMember)
            }
        }
    }

    private fun notifySearchMemberChanged(changedMember: ChannelMember) {
        mSearchMemberAdapter.data.forEachIndexed { index, channelMember ->
            if (changedMember.uid == channelMember.uid) {
                mSearchMemberAdapter.data[index] = changedMember
                mSearchMemberAdapter.updateSelectStatus(index, changedMember)
            }
        }
    }

    override fun layoutId(): Int = R.layout.fragment_dynamic_at_member_base

    override fun onDestroy() {
        super.onDestroy()
    }

    fun getCustomEmptyView(): View {
        return createEmptyView(
            this.layoutInflater,
            iconResourceId = R.drawable.ic_empty_dy_search,
            emptyStrId = R.string.no_search_user_tips,
            iconMarginTopDp = 101f)
    }

    /**
     * Mutates the given list in place and returns it. It only sets localSelect to true and never
     * clears it, so a fresh page starts from the server's values.
     */
    internal fun localizedData(sourceList: MutableList<ChannelMember>): MutableList<ChannelMember> {
        if (mSelectedList.isEmpty()) return sourceList
        sourceList.forEach { sourceItem ->
            mSelectedList.forEach {
                if (sourceItem.uid == it.uid) {
                    sourceItem.localSelect = true
                }
            }
        }
        return sourceList
    }

    inner class ClickHandler {
        fun clearSearch() {
            // An empty text takes the blank branch of bindTextChanged, which restores the full
            // list.
            mDatabind.etSearch.setText("")
            mDatabind.rvMemberSearch.visibility = View.GONE
            activity?.hideKeyboard()
        }
    }

    private fun subscribeBus() {

    }
    /**
     * Does the same as setMCallBackListener. A null argument stops notifications.
     */
    fun setCallBackListener(mCallBackListener: CallBackListener?) {
        this.mCallBackListener = mCallBackListener
    }

    fun setMCallBackListener(mCallBackListener: CallBackListener?) {
        this.mCallBackListener = mCallBackListener
    }
}
