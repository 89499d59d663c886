/*
 * Shows the members of one identity group and lets the user add or remove them, paging existing
 * members from ServerViewModel by cursor, 20 per request. A group with localIsCreate keeps its
 * members locally: they arrive through a bus event, are removed straight from the adapter and are
 * read back through getCreateMemberUids. Other groups delete through deleteIdentityGroupMember,
 * and the result observer updates the list and the count. initView must read the arguments before
 * it builds the adapter and sets visibility, because the lazy adapter and showPage both depend on
 * mIdentityGroup and mSelfHighestOrder.
 */
package com.galrodex.zaldador.ui.circle.server.identityGroup

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ToastUtils
import com.galrodex.zaldador.R
import com.galrodex.zaldador.base.BaseFragment
import com.galrodex.zaldador.databinding.FragmentIdentityMemberManageBinding
import com.galrodex.zaldador.ext.isSelfOrderBelow
import com.galrodex.zaldador.ui.circle.server.identityGroup.adapter.CurrentMemberAdapter
import com.galrodex.zaldador.ui.server.ServerViewModel
import com.galrodex.model.bean.IdentityGroup
import com.galrodex.model.bean.ServerMember
import com.galrodex.model.bean.local.CreateIdentityGroupMember
import com.galrodex.model.bean.local.IdentityGroupMemberCount
import com.galrodex.mvvm.ext.parseState
import com.galrodex.mvvm.util.ZHToastUtils
import com.jeremyliao.liveeventbus.LiveEventBus

/**
 * @Description: 身份组成员管理
 */
class IdentityMemberManageFragment : BaseFragment<ServerViewModel, FragmentIdentityMemberManageBinding>() {
    private var mIdentityGroup: IdentityGroup? = null
    /**
     * Stays -1 until initView reads it from the arguments, which also fall back to -1.
     */
    private var mSelfHighestOrder = -1
    /**
     * Lazy, so canEditMember runs on first access, inside initAdapter after the arguments are
     * read; the flag it passes is fixed for the adapter's lifetime.
     */
    private val mCurrentMemberAdapter by lazy { CurrentMemberAdapter(canEditMember()) }
    /**
     * Blocks a second delete request while one is pending; the delete result observer clears it on
     * both success and failure.
     */
    private var mDeleting = false
    // 需删除的成员信息
    private var mDeleteMember: ServerMember? = null
    /**
     * An empty cursor means the first page: the list result observer replaces the adapter data
     * while the cursor is blank and appends otherwise.
     */
    private var mCursor = ""

    companion object {
        /**
         * These bundle keys must match the ones initView reads.
         */
        fun newInstance(identityGroup: IdentityGroup?, selfHighestOrder: Int): IdentityMemberManageFragment {
            return IdentityMemberManageFragment().apply {
                arguments = Bundle().apply {
                    putSerializable("KEY_IDENTITY_GROUP", identityGroup)
                    putInt("KEY_SELF_HIGHEST_ORDER", selfHighestOrder)
                }
            }
        }
    }

    inner class ClickHandler {
        fun openAddMember() {
            mIdentityGroup?.let {
                // A locally created group holding 200 or more members cannot open the add screen
                // and gets a toast instead.
                if (it.localIsCreate && mCurrentMemberAdapter.data.size >= 200) {
                    ZHToastUtils.showLongResId(R.string.add_after_create_identity_group_success)
                    return
                }
            }
            activity?.let {
                IdentityAddMemberFragment.start(it, mIdentityGroup)
            }
        }
    }

    private fun canEditMember(): Boolean {
        // Groups with order 1 or 999 are never editable; every other group depends on how
        // isSelfOrderBelow compares the user's highest order with the group's order.
        if (mIdentityGroup?.order == 1) {
            return false
        }

        if (mIdentityGroup?.order == 999) {
            return false
        }
        return mSelfHighestOrder.isSelfOrderBelow(mIdentityGroup?.order)
    }

    private fun subscribeBus() {
        // Only type 1 events act here: the count text is reset from mIdentityGroup.count and the
        // list reloads from the first page.
        LiveEventBus.get("BUS_IDENTITY_GROUP_ADD_MEMBER", IdentityGroupMemberCount::class.java).observe(this) {
            if (it.type == 1) {
                setMemberCount(mIdentityGroup?.count)
                getIdMemberList(true)
            }
        }

        // Applies only to locally created groups, whose members are appended to both the adapter
        // and localCreateMemberList, with the count taken from the adapter size.
        LiveEventBus.get("BUS_LOCAL_CREATE_IDENTITY_GROUP_MEMBER", CreateIdentityGroupMember::class.java).observe(this) {
            if (mIdentityGroup?.localIsCreate == true) {
                it.memberList?.let { members ->
                    if (mCurrentMemberAdapter.data.isEmpty()) {
                        mCurrentMemberAdapter.setNewInstance(members)
                    } else {
                        mCurrentMemberAdapter.addData(members)
                    }
                    mIdentityGroup?.apply {
                        if (localCreateMemberList == null) {
                            localCreateMemberList = arrayListOf()
                        }
                        localCreateMemberList?.addAll(members)
                    }
                    setMemberCount(mCurrentMemberAdapter.data.size.toLong())
                }
                // This sits outside the memberList check, so paging ends even when the event
                // carries no members, because local groups have nothing to fetch.
                mCurrentMemberAdapter.loadMoreModule.loadMoreEnd(true)
            }
        }
    }

    override fun createObserver() {
        mViewModel.run {
            getIdMemberListResult.observe(this@IdentityMemberManageFragment) { resultState ->
                parseState(resultState, {
                    // An empty or null page only ends paging, and the rows already shown stay as
                    // they are.
                    if (it.members.isNullOrEmpty()) {
                        mCurrentMemberAdapter.loadMoreModule.loadMoreEnd(true)
                    } else {
                        if (mCursor.isBlank()) {
                            mCurrentMemberAdapter.setNewInstance(it.members)
                        } else {
                            mCurrentMemberAdapter.addData(it.members)
                        }
                        // A non-null next_cursor is kept for the next load-more call; a null one
                        // marks the last page.
                        it.next_cursor?.let { cursor ->
                            mCursor = cursor
                            mCurrentMemberAdapter.loadMoreModule.loadMoreComplete()
                        } ?: mCurrentMemberAdapter.loadMoreModule.loadMoreEnd(true)
                    }
                }, {
                    ToastUtils.showShort(it.errorMsg)
                    // Marks the load as failed so that load-more can be triggered again.
                    mCurrentMemberAdapter.loadMoreModule.loadMoreFail()
                })
            }

            deleteIdentityGroupMemberResult.observe(this@IdentityMemberManageFragment) { resultState ->
                mDeleting = false
                parseState(resultState, {
                    mDeleteMember?.apply {
                        mCurrentMemberAdapter.remove(this)
                    }
                    // The count is decremented locally instead of being fetched again and never
                    // drops below 0; for example, 3 becomes 2 and 0 stays 0.
                    val count = mIdentityGroup?.count ?: 0L
                    mIdentityGroup?.count = (count - 1).coerceAtLeast(0)
                    setMemberCount(mIdentityGroup?.count)
                    ToastUtils.showShort(R.string.already_removed_member)
                    // Posts on the same bus key that subscribeBus observes, so other screens can
                    // update their counts.
                    mIdentityGroup?.group_id?.let { groupId ->
                        LiveEventBus.get<IdentityGroupMemberCount>("BUS_IDENTITY_GROUP_ADD_MEMBER")
                            .post(IdentityGroupMemberCount(groupId, 2, 1))
                    }
                }, {
                    ToastUtils.showShort(it.errorMsg)
                })
            }
        }
    }

    /**
     * With the default false, the stored cursor is kept so that load-more continues from the last
     * page; true restarts from the first page.
     */
    private fun getIdMemberList(isRefresh: Boolean = false) {
        if (isRefresh) {
            mCursor = ""
        }
        mIdentityGroup?.group_id?.let {
            mViewModel.getIdMemberList(it, mCursor, 20)
        }
    }

    private fun initAdapter() {
        mCurrentMemberAdapter.run {
            // This observer switches the member and empty views when the data changes; onDestroy
            // unregisters it.
            registerAdapterDataObserver(mCurrentMemberObserver)
            mDatabind.rvMember.adapter = this
            loadMoreModule.setOnLoadMoreListener {
                getIdMemberList()
            }
            setOnItemClickListener { adapter, _, position ->
                (adapter.data[position] as? ServerMember)?.apply {
                    ToastUtils.showShort(toString())
                }
            }
            addChildClickViewIds(R.id.tv_delete, R.id.cl_item_root, R.id.iv_delete)
            setOnItemChildClickListener { adapter, view, position ->
                when (view.id) {
                    R.id.tv_delete -> {
                        // For locally created groups, removal only touches the adapter and the
                        // count text, and no request is sent.
                        if (mIdentityGroup?.localIsCreate == true) {
                            (adapter.data[position] as? ServerMember)?.apply {
                                mCurrentMemberAdapter.remove(this)
                                setMemberCount(mCurrentMemberAdapter.data.size.toLong())
                            }
                            return@setOnItemChildClickListener
                        }

                        // Needs a group_id; a null uid yields an empty array through
                        // listOfNotNull.
                        mIdentityGroup?.group_id?.let { groupId ->
                            (adapter.data[position] as? ServerMember)?.apply {
                                if (!mDeleting) {
                                    mDeleting = true
                                    mDeleteMember = this
                                    mViewModel.deleteIdentityGroupMember(groupId, listOfNotNull(uid).toTypedArray())
                                }
                            }
                        }
                    }
                    // Tapping the row closes any open slide, and the delete icon opens this row's
                    // slide to expose tv_delete.
                    R.id.cl_item_root -> mCurrentMemberAdapter.mSlideHelper.closeAll()
                    R.id.iv_delete -> mCurrentMemberAdapter.openSlide(position)
                }
            }
            // Set once here because the data observer has not fired yet when the adapter is
            // attached.
            mDatabind.llEmpty.visibility = if (data.isEmpty()) View.VISIBLE else View.GONE
        }
    }

    /**
     * Returns null instead of an empty array when the adapter holds no members.
     */
    fun getCreateMemberUids() = if (mCurrentMemberAdapter.data.size == 0) null else mCurrentMemberAdapter.data.map {
        it.uid
    }.toTypedArray()

    private val mCurrentMemberObserver = object : RecyclerView.AdapterDataObserver() {
        override fun onChanged() {
            super.onChanged()
            // Only onChanged is overridden, and the two views always show opposite states.
            mDatabind.llMember.visibility = if (mCurrentMemberAdapter.data.isEmpty()) View.GONE else View.VISIBLE
            mDatabind.llEmpty.visibility = if (mCurrentMemberAdapter.data.isEmpty()) View.VISIBLE else View.GONE
        }
    }

    /**
     * 身份组的成员数量
     */
    private fun setMemberCount(count: Long?) {
        // A null count is shown as 0.
        mDatabind.tvCurrentMemberCount.text = getString(R.string.current_member_with_count, count ?: 0L)
    }

    /**
     * 展示所有成员提示
     */
    private fun showAllMemberTips(): Boolean {
        mIdentityGroup?.let {
            return it.order == 999
        }
        return false
    }

    /**
     * 是否展示添加成员按钮和所有成员提示
     */
    private fun showPage() {
        mDatabind.tvAddMember.visibility = if (canEditMember()) View.VISIBLE else View.GONE
        mDatabind.tvAllMembersTips.visibility = if (showAllMemberTips()) View.VISIBLE else View.GONE
    }

    override fun layoutId(): Int {
        return R.layout.fragment_identity_member_manage
    }

    override fun initView(savedInstanceState: Bundle?) {
        mDatabind.clickHandler = ClickHandler()
        arguments?.run {
            mSelfHighestOrder = getInt("KEY_SELF_HIGHEST_ORDER", -1)
        }
        arguments?.run {
            mIdentityGroup = getSerializable("KEY_IDENTITY_GROUP") as? IdentityGroup
        }
        subscribeBus()
        initAdapter()
        showPage()
        getIdMemberList()
        setMemberCount(mIdentityGroup?.count)
    }

    override fun onDestroy() {
        // Paired with the registration in initAdapter.
        mCurrentMemberAdapter.unregisterAdapterDataObserver(mCurrentMemberObserver)
        super.onDestroy()
    }
}
