/*
 * Shows the members who picked one option of a group collection vote: a paged member list, plus a
 * search list that replaces it while the search box has text. initView reads the arguments that
 * start puts in the bundle, wires both adapters and requests page 1. createObserver sends paged
 * results to updateListView and search results straight to the search adapter. mPage is shared by
 * getMemberList and updateListView and moves forward only after a full page arrives. Tapping an
 * avatar or nickname in either list opens a user info dialog tied to the group.
 */
package com.galrodex.zaldador.ui.message.collect

import android.annotation.SuppressLint
import android.app.Activity
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.lifecycle.Observer
import com.blankj.utilcode.util.ToastUtils
import com.zaldador.utilslib.DodConfig
import com.galrodex.zaldador.R
import com.galrodex.zaldador.base.BaseFragment
import com.galrodex.zaldador.databinding.FragmentCollectOptionMemberBinding
import com.galrodex.zaldador.ext.getFragmentString
import com.galrodex.zaldador.ext.navigate2
import com.galrodex.zaldador.ui.message.CollectOptionMemberAdapter
import com.galrodex.zaldador.ui.message.CollectOptionViewModel
import com.galrodex.zaldador.ui.user.ui.UserInfoDialogFragment
import com.galrodex.model.bean.GroupBiz
import com.galrodex.model.bean.OptionMemberList
import com.galrodex.mvvm.ext.parseState
import com.galrodex.mvvm.ext.view.gone
import com.galrodex.mvvm.ext.view.visible

class CollectOptionMemberFragment :
    BaseFragment<CollectOptionViewModel, FragmentCollectOptionMemberBinding>() {
    private var mVoteId: Int? = null
    private var mOptionId: Int? = null
    private var mOptionContent: String = ""
    private var mImGroupId: String? = null
    private var mPlatformGroupId: String? = null
    /**
     * Page 1 replaces the member list; any later page is appended to it.
     */
    private var mPage = 1
    private val mPageSize = 20

    private val mSearchAdapter by lazy {
        CollectOptionMemberAdapter()
    }
    private val mMemberAdapter by lazy {
        CollectOptionMemberAdapter()
    }
    private val searchWatch: TextWatcher = object:TextWatcher{
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

        }

        // Blank or cleared text shows the member list again without a request. Other text sends a
        // new search on every edit, always page 1 with up to 100 results.
        override fun afterTextChanged(s: Editable?) {
            if (s == null || s.isBlank()) {
                mDatabind.rvMember.visible()
                mDatabind.rvSearch.gone()
            } else {
                mDatabind.rvMember.gone()
                mDatabind.rvSearch.visible()
                // The adapter is given the keyword before results arrive, so rows bound from the
                // response use the current text.
                mSearchAdapter.searchKeyword = s.toString()
                mViewModel.searchCollectOptionMember(mVoteId, mOptionId,
                    mImGroupId, mPlatformGroupId,1,100,s.toString())
            }
        }
    }

    override fun layoutId(): Int = R.layout.fragment_collect_option_member

    override fun initView(savedInstanceState: Bundle?) {
        // getInt returns 0 when a key is absent, so the vote and option ids are null only when
        // arguments itself is null.
        mVoteId = arguments?.getInt("KEY_GROUP_VOTE_ID")
        mOptionId = arguments?.getInt("KEY_COLLECT_OPTION_ID")
        mOptionContent = arguments?.getString("KEY_COLLECT_OPTION_CONTENT")?:""
        // A missing IM or platform group id becomes an empty string, not null.
        mImGroupId = arguments?.getString("KEY_GROUP_ID") ?: ""
        mPlatformGroupId = arguments?.getString("KEY_MYS_GROUP_ID") ?: ""
        mDatabind.titleBar.ivTitleBack.setOnClickListener {
            popBackFragment()
        }
        mDatabind.titleBar.tvTitleName.text = mOptionContent
        mDatabind.cetSearch.addTextChangedListener(searchWatch)
        mMemberAdapter.loadMoreModule.setOnLoadMoreListener {
            mMemberAdapter.loadMoreModule.isEnableLoadMore = true
            getMemberList()
        }
        // Auto load-more, together with loading when the page is not full, lets the adapter
        // request further pages through getMemberList on its own.
        mMemberAdapter.loadMoreModule.isAutoLoadMore = true
        mMemberAdapter.loadMoreModule.isEnableLoadMoreIfNotFullPage = true
        mMemberAdapter.addChildClickViewIds(R.id.siv_head, R.id.ll_nick_name)
        mMemberAdapter.setOnItemChildClickListener { _, view, position ->
            when (view.id) {
                R.id.ll_nick_name, R.id.siv_head -> {
                    // getOrNull skips taps whose position falls outside the current data.
                    mMemberAdapter.data.getOrNull(position)?.user_id?.let {
                        openUserInfoDlg(it)
                    }
                }
            }
        }

        mSearchAdapter.addChildClickViewIds(R.id.siv_head, R.id.ll_nick_name)
        mSearchAdapter.setOnItemChildClickListener { _, view, position ->
            when (view.id) {
                R.id.ll_nick_name, R.id.siv_head -> {
                    mSearchAdapter.data.getOrNull(position)?.user_id?.let {
                        openUserInfoDlg(it)
                    }
                }
            }
        }
        mDatabind.rvMember.adapter = mMemberAdapter
        mDatabind.rvSearch.adapter = mSearchAdapter
        // The first request uses mPage 1, so its result goes through the setList branch of
        // updateListView.
        getMemberList()
    }

    private fun getMemberList() {
        mViewModel.getCollectOptionMember(mVoteId, mOptionId,
            mImGroupId, mPlatformGroupId, mPage, mPageSize)
    }

    private fun openUserInfoDlg(uid: String) {
        if (activity == null)
            return
        // The dialog opens only when the fragment is attached to an activity and DodConfig accepts
        // the IM group id.
        if (!DodConfig.isValidGroupId(mImGroupId))
            return
        // The platform group id is preferred. A blank one falls back to the IM id, so platform ""
        // with IM "g1" gives "g1".
        val relatedId = if (mPlatformGroupId.isNullOrBlank()) mImGroupId else mPlatformGroupId
        if (relatedId == null)
            return
        UserInfoDialogFragment.newInstance(
            uid, relatedId, mImGroupId, false,
            GroupBiz.GROUP_SMALL.value, getCurPageReportData()
        ).show(
            childFragmentManager, "PersonalInfo"
        )
    }

    @SuppressLint("InflateParams")
    private fun setEmptyView(emptyDes: String) {
        val emptyView =
            LayoutInflater.from(requireActivity()).inflate(R.layout.view_ch_search_empty, null)
        emptyView.findViewById<TextView>(R.id.txt_empty).apply {
            text = emptyDes
        }
        emptyView.findViewById<ImageView>(R.id.iv_empty).apply {
            setImageResource(R.drawable.ic_empty_search)
        }
        mSearchAdapter.setEmptyView(emptyView)
    }

    /**
     * With a page size of 20, a page of 20 members moves mPage to 2 and completes the load. A page
     * of 7 disables loading and ends it. Null members counts as 0 and also ends loading.
     */
    fun updateListView(it: OptionMemberList) {
        val list = it.members
        if (mPage == 1) {
            // setList with a null list clears the members already shown.
            mMemberAdapter.setList(list)
        } else {
            list?.let { l ->
                mMemberAdapter.addData(l)
            }
        }
        if ((it.members?.size ?: 0) < mPageSize) {
            // fewer than a full page: nothing more to load
            mMemberAdapter.loadMoreModule.isEnableLoadMore = false
            mMemberAdapter.loadMoreModule.loadMoreEnd(true)

        } else {
            mPage++
            mMemberAdapter.loadMoreModule.loadMoreComplete()
        }
    }

    override fun createObserver() {
        mViewModel.run {
            getCollectOptionMemberResult.observe(this@CollectOptionMemberFragment, Observer { resultState ->
                parseState(resultState, {
                    updateListView(it)
                }, {
                    ToastUtils.showShort(it.errorMsg)
                    // mPage did not advance, so the next load-more asks for the same page again.
                    mMemberAdapter.loadMoreModule.loadMoreFail()
                })
            })
            searchCollectOptionMemberResult.observe(this@CollectOptionMemberFragment, Observer { resultState ->
                parseState(resultState, {
                    // Each search result replaces the previous one instead of appending to it.
                    mSearchAdapter.setNewInstance(it.members)
                    if (it.members.isNullOrEmpty()) {
                        setEmptyView(getFragmentString(R.string.search_member_empty_des))
                    }
                }, {
                    // On failure the earlier search results stay on screen.
                    ToastUtils.showShort(it.errorMsg)
                })
            })
        }
    }

    companion object {
        /**
         * Navigation is skipped when optionId or imGroupId is null. voteId and platformGroupId may
         * go into the bundle as null, and a null option text becomes "".
         */
        fun start(
            activity: Activity,
            voteId: Int?,
            optionId: Int?,
            optionContent: String?,
            imGroupId: String?,
            platformGroupId: String?
        ) {
            if (optionId == null || imGroupId == null)
                return
            activity.navigate2(
                R.id.action_collect_option_member,
                bundleOf(
                    "KEY_GROUP_VOTE_ID" to voteId,
                    "KEY_COLLECT_OPTION_ID" to optionId,
                    "KEY_COLLECT_OPTION_CONTENT" to (optionContent ?: ""),
                    "KEY_GROUP_ID" to imGroupId,
                    "KEY_MYS_GROUP_ID" to platformGroupId
                )
            )
        }
    }

}
