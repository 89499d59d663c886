/*
 * Shows one user's follow, fans or mutual-follow list as pages, with a second paged list for
 * search results, and lets the viewer follow or unfollow entries from either list. initView reads
 * the uid and type that newInstance stored, wires both adapters and their load-more hooks, and
 * requests page 1. The observers in createObserver add each page to the matching adapter and
 * advance that adapter's page counter. Follow and unfollow remember the tapped item so their
 * result observers can post its user id on LiveEventBus. subscribeBus handles any post to those
 * keys by updating both adapters, and the friendship type chooses the empty-view text, the
 * analytics page ids and the follow source.
 */
package com.galrodex.zaldador.ui.message.friend

import android.os.Bundle
import android.text.TextUtils
import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import com.galrodex.zaldador.R
import com.galrodex.zaldador.base.BaseFragment
import com.galrodex.zaldador.databinding.FragmentFriendshipBinding
import com.galrodex.zaldador.ext.createEmptyView
import com.galrodex.zaldador.ext.getFragmentString
import com.galrodex.zaldador.ext.getFragmentStringFormatted
import com.galrodex.zaldador.ext.hideKeyboard
import com.galrodex.zaldador.ext.isCurrentUser
import com.galrodex.zaldador.ext.navigateToUserPersonalPage
import com.galrodex.zaldador.ext.setUserFollowed
import com.galrodex.zaldador.ui.user.ui.AlertFragmentDialog
import com.galrodex.zaldador.util.thinkingdata.ConversionEntityUtils
import com.galrodex.zaldador.util.thinkingdata.EventContentProperties
import com.galrodex.zaldador.util.thinkingdata.EventPageProperties
import com.galrodex.zaldador.util.thinkingdata.ThinkingDataUtils
import com.galrodex.model.bean.AddFriendWayType
import com.galrodex.model.bean.FollowItem
import com.galrodex.model.bean.FriendshipListBean
import com.galrodex.model.bean.FriendshipType
import com.galrodex.mvvm.ext.handleResult
import com.galrodex.mvvm.ext.view.gone
import com.galrodex.mvvm.ext.view.visible
import com.galrodex.mvvm.util.ZHToastUtils
import com.jeremyliao.liveeventbus.LiveEventBus

class FriendshipFragment : BaseFragment<FriendshipViewModel, FragmentFriendshipBinding>() {
    /**
     * Backs the main list. mSearchAdapter is a separate adapter for search results, so each list
     * keeps its own data and load-more state, while the two share mPageSize.
     */
    private val mFriendshipAdapter by lazy { FriendshipAdapter(arrayListOf()) }
    private val mSearchAdapter by lazy { FriendshipAdapter(arrayListOf()) }
    /**
     * Stays empty if no argument was given. For the signed-in user's own uid, requests send an
     * empty uid instead of this value.
     */
    private var mUid = ""
    /**
     * Next page of the main list to request. When it is 1, the next response replaces the list
     * instead of being appended. It only advances after a response with a non-null page.
     */
    private var mPage = 1
    /**
     * Same counter for search results. A new search submitted from the keyboard resets it to 1.
     */
    private var mSearchPage = 1
    private var mPageSize = 20
    /**
     * Both flags are set true when a request is sent and set false as soon as its result arrives,
     * whether it succeeded or failed.
     */
    private var mFollowing = false
    private var mUnfollowing = false
    /**
     * The last submitted search text. Search load-more reuses it, so edits in the box that are not
     * submitted do not change later pages.
     */
    private var mKeyWords = ""
    /**
     * Compared against FriendshipType values. getInt returns 0 when the argument is missing.
     */
    private var mFriendshipType = 0
    /**
     * The item whose follow request was sent most recently. The follow result observer reads its
     * nickname for the toast and its id for the bus post.
     */
    private var mFollowingBean: FollowItem? = null
    /**
     * The item confirmed in the unfollow dialog. It is set only when the user confirms, not when
     * the dialog opens.
     */
    private var mUnfollowingBean: FollowItem? = null

    companion object {
        /**
         * These argument keys must match the keys read in initView.
         */
        fun newInstance(uid :String, friendshipType: Int): FriendshipFragment {
            val args = Bundle()
            args.putString("KEY_USER_ID", uid)
            args.putInt("KEY_FRIENDSHIP_TYPE", friendshipType)
            val fragment = FriendshipFragment()
            fragment.arguments = args
            return fragment
        }
    }

    override fun createObserver() {
        mViewModel.getFriendshipListResult.observe(this) { resultState ->
            mDatabind.srlFollow.finishRefresh()
            handleResult(resultState, {
                updateView(it)
            }, { exception ->
                ZHToastUtils.showToast(exception.errorMsg)
                // mPage is not advanced on failure, so a load-more retry asks for the same page
                // again.
                mFriendshipAdapter.loadMoreModule.isEnableLoadMore = true
                mFriendshipAdapter.loadMoreModule.loadMoreFail()
            })
            // Called after every result, but setEmptyView installs the empty view only once.
            setEmptyView()
        }

        // Search results need no finishRefresh, because refresh is disabled while the search list
        // is shown.
        mViewModel.searchFriendshipListResult.observe(this) { resultState ->
            handleResult(resultState, {
                updateSearchView(it)
            }, { exception ->
                ZHToastUtils.showToast(exception.errorMsg)
                mSearchAdapter.loadMoreModule.isEnableLoadMore = true
                mSearchAdapter.loadMoreModule.loadMoreFail()
            })
            setSearchEmptyView()
        }

        mViewModel.followResult.observe(this) { resultState ->
            mFollowing = false
            handleResult(resultState, {  //请求成功, 处理您的业务
                ZHToastUtils.showToast(getFragmentStringFormatted(R.string.success_follow_sb, mFollowingBean?.user?.nickname))
                mFollowingBean?.user?.id?.let {
                    // The id is posted on the bus, not applied directly. This fragment's own
                    // subscribeBus picks it up and updates both lists.
                    LiveEventBus.get<Any>("BUS_KEY_FOLLOW_SUCCESS").post(it)
                }
            })
        }

        mViewModel.unfollowResult.observe(this) { resultState ->
            mUnfollowing = false
            handleResult(resultState, {  //请求成功, 处理您的业务
                mUnfollowingBean?.user?.id?.let {
                    // Unfollow analytics (action 0) is sent only after the request succeeds.
                    // Follow analytics (action 1) is sent from follow() at tap time, before any
                    // result.
                    LiveEventBus.get<Any>("BUS_KEY_UNFOLLOW_SUCCESS").post(it)
                    // 埋点
                    reportFollow(it, 0)
                }
            })
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        arguments?.let {
            mUid = it.getString("KEY_USER_ID") ?: ""
            mFriendshipType = it.getInt("KEY_FRIENDSHIP_TYPE")
        }
        // The search bar appears only when viewing the signed-in user's own lists.
        if (isCurrentUser(mUid)) {
            mDatabind.llSearch.visible()
        } else {
            mDatabind.llSearch.gone()
        }
        // setCurrentPage must run before any item click, because the click handlers pass
        // curPageReportData on to the profile page.
        subscribeBus()
        setCurrentPage()

        mDatabind.srlFollow.setOnRefreshListener {
            refresh()
        }

        mDatabind.vrvFollow.adapter = mFriendshipAdapter
        mDatabind.vrvSearch.adapter = mSearchAdapter
        mFriendshipAdapter.loadMoreModule.run {
            // Each load-more request uses the current mPage, which updateView advanced after the
            // previous page.
            setOnLoadMoreListener {
                getFriendshipList()
            }
            // Lets load-more fire even when the first page does not fill the screen.
            isEnableLoadMoreIfNotFullPage = true
        }

        mSearchAdapter.loadMoreModule.run {
            setOnLoadMoreListener {
                goSearch()
            }
            isEnableLoadMoreIfNotFullPage = true
        }
        // Requests page 1 and starts in list mode with the search results hidden.
        getFriendshipList()
        showSearchRv(false)
    }

    /**
     * Sends a page visit on every resume. Types other than the three known ones send nothing.
     */
    override fun onResume() {
        super.onResume()
        // 上传页面访问量
        if (mFriendshipType == FriendshipType.FRIENDSHIP_FOLLOW.type) {
            goUploadPageVisit("", EventPageProperties.followListId, EventPageProperties.followListName)
        } else if (mFriendshipType == FriendshipType.FRIENDSHIP_FANS.type) {
            goUploadPageVisit("", EventPageProperties.fansListId, EventPageProperties.fansListName)
        } else if (mFriendshipType == FriendshipType.FRIENDSHIP_MUTUAL.type) {
            goUploadPageVisit("", EventPageProperties.mutualFollowListId, EventPageProperties.mutualFollowListName)
        }
    }

    override fun layoutId(): Int {
        return R.layout.fragment_friendship
    }

    override fun setClickListener() {
        // Returns to list mode and clears the box. The search adapter keeps its old rows until the
        // next search replaces them.
        mDatabind.txtCancel.setOnClickListener {
            showSearchRv(false)
            mDatabind.cetSearch.setText("")
        }
        mDatabind.cetSearch.setOnEditorActionListener(object : TextView.OnEditorActionListener {
            override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
                // The search and unspecified actions are handled, with or without a KeyEvent.
                // Otherwise false is returned and the default editor handling runs.
                return if (actionId == EditorInfo.IME_ACTION_UNSPECIFIED || actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // Empty text still returns true, so the action is consumed but no search
                    // starts.
                    if (!TextUtils.isEmpty(mDatabind.cetSearch.text.toString())) {
                        // A new search restarts at page 1 with the submitted text.
                        // updateSearchView then replaces the search list instead of appending to
                        // it.
                        mSearchPage = 1
                        mKeyWords = mDatabind.cetSearch.text.toString()
                        goSearch()
                    }
                    true
                } else {
                    false
                }
            }
        })
        mFriendshipAdapter.run {
            // getOrNull skips taps at a position that has no item, and items without a user id do
            // nothing.
            setOnItemClickListener { adapter, view, position ->
                val item = data.getOrNull(position)
                item?.user?.id?.let {
                    this@FriendshipFragment.navigateToUserPersonalPage(userID = it, previousPageData = curPageReportData)
                }
            }
            // Child clicks are delivered only for the view ids registered here.
            addChildClickViewIds(R.id.tv_follow_back, R.id.tv_followed, R.id.tv_mutual_follow)
            setOnItemChildClickListener { adapter, view, position ->
                val item = data.getOrNull(position)
                item?.let { followItem ->
                    when(view.id) {
                        R.id.tv_follow_back -> {
                            // Follow-back sends the request right away. Both the followed button
                            // and the mutual-follow button go through the confirmation dialog in
                            // unfollow.
                            follow(followItem)
                        }

                        R.id.tv_followed -> {
                            unfollow(followItem)
                        }

                        R.id.tv_mutual_follow ->  {
                            unfollow(followItem)
                        }
                    }

                }

            }
        }
        // Same wiring as the main list, so both lists behave the same way on taps.
        mSearchAdapter.run {
            setOnItemClickListener { adapter, view, position ->
                val item = data.getOrNull(position)
                item?.user?.id?.let {
                    this@FriendshipFragment.navigateToUserPersonalPage(userID = it, previousPageData = curPageReportData)
                }
            }
            addChildClickViewIds(R.id.tv_follow_back, R.id.tv_followed, R.id.tv_mutual_follow)
            setOnItemChildClickListener { adapter, view, position ->
                val item = data.getOrNull(position)
                item?.let { followItem ->
                    when(view.id) {
                        R.id.tv_follow_back -> {
                            follow(followItem)
                        }

                        R.id.tv_followed -> {
                            unfollow(followItem)
                        }

                        R.id.tv_mutual_follow ->  {
                            unfollow(followItem)
                        }
                    }

                }

            }
        }
    }

    /**
     * Tags the follow request with the list it came from. For example, on the fans list the way is
     * AddFriendWayType.FANS_LIST.value, and an unknown type gets DEFAULT.
     */
    private fun follow(followItem: FollowItem?) {
        mFollowingBean = followItem
        val way = when {
            mFriendshipType == FriendshipType.FRIENDSHIP_FOLLOW.type -> {
                AddFriendWayType.FOLLOW_LIST.value
            }
            mFriendshipType == FriendshipType.FRIENDSHIP_FANS.type -> {
                AddFriendWayType.FANS_LIST.value
            }
            mFriendshipType == FriendshipType.FRIENDSHIP_MUTUAL.type -> {
                AddFriendWayType.MUTUAL_FOLLOW_LIST.value
            }
            else -> {
                AddFriendWayType.DEFAULT.value
            }
        }
        followItem?.user?.id?.let {
            // A blank id sends no request and leaves mFollowing false.
            if (it.isNotBlank()) {
                mViewModel.follow(it, way)
                mFollowing = true
            }
        }
        // 埋点
        reportFollow(followItem?.user?.id, 1)
    }

    /**
     * Picks the owner or guest version of the hint for each type. For example, a guest viewing
     * fans gets fans_empty_hint_guest, and any other type gets no_data.
     */
    private fun getEmptyTxtId(): Int {
        return if (isCurrentUser(mUid)) {
            when (mFriendshipType) {
                FriendshipType.FRIENDSHIP_FOLLOW.type -> {
                    R.string.follow_empty_hint_owner
                }
                FriendshipType.FRIENDSHIP_FANS.type -> {
                    R.string.fans_empty_hint_owner
                }
                FriendshipType.FRIENDSHIP_MUTUAL.type -> {
                    R.string.mutual_follow_empty_hint_owner
                }
                else -> {
                    R.string.no_data
                }
            }
        } else {
            when (mFriendshipType) {
                FriendshipType.FRIENDSHIP_FOLLOW.type -> {
                    R.string.follow_empty_hint_guest
                }
                FriendshipType.FRIENDSHIP_FANS.type -> {
                    R.string.fans_empty_hint_guest
                }
                FriendshipType.FRIENDSHIP_MUTUAL.type -> {
                    R.string.mutual_follow_empty_hint_guest
                }
                else -> {
                    R.string.no_data
                }
            }
        }
    }

    private fun getFriendshipList() {
        // Sends an empty uid for the signed-in user's own list and the given uid otherwise.
        // goSearch applies the same rule.
        val uid = if (isCurrentUser(mUid)) {
            ""
        } else {
            mUid
        }
        mViewModel.getFriendshipList(uid, mPage, mPageSize, mFriendshipType)
    }

    /**
     * Serves both new searches and search load-more. Every call hides the keyboard, clears focus
     * and switches to the search list.
     */
    private fun goSearch() {
        hideKeyboard(requireActivity())
        mDatabind.cetSearch.clearFocus()
        showSearchRv(true)
        val uid = if (isCurrentUser(mUid)) {
            ""
        } else {
            mUid
        }
        mViewModel.searchFriendshipList(uid, mKeyWords, mSearchPage, mPageSize, mFriendshipType)
    }

    private fun refresh() {
        try {
            // Resets to page 1 so updateView replaces the list. Load-more is switched off until
            // updateView turns it back on for the response.
            mPage = 1
            getFriendshipList()
            mFriendshipAdapter.loadMoreModule.isEnableLoadMore = false
        } catch (e: UninitializedPropertyAccessException) {
            e.printStackTrace()
        }
    }

    /**
     * Sends userID (empty when null) and the action passed in, which callers set to 1 for follow
     * and 0 for unfollow. Only the three known types report, each under its own page name and id.
     */
    private fun reportFollow(userId: String?, action: Int) {
        val buildJson = ConversionEntityUtils.buildJsonString(
            "userID" to (userId).orEmpty(),
            "action" to action)
        if (mFriendshipType == FriendshipType.FRIENDSHIP_FOLLOW.type) {
            ThinkingDataUtils.trackPageClick(
                "",
                EventPageProperties.followListName,
                EventPageProperties.followListId,
                EventContentProperties.eventLabel743,
                EventContentProperties.eventId743,
                visibilityInfo = buildJson,
            )
        } else if (mFriendshipType == FriendshipType.FRIENDSHIP_FANS.type) {
            ThinkingDataUtils.trackPageClick(
                "",
                EventPageProperties.fansListName,
                EventPageProperties.fansListId,
                EventContentProperties.eventLabel743,
                EventContentProperties.eventId743,
                visibilityInfo = buildJson,)
        } else if (mFriendshipType == FriendshipType.FRIENDSHIP_MUTUAL.type) {
            ThinkingDataUtils.trackPageClick(
                "",
                EventPageProperties.mutualFollowListName,
                EventPageProperties.mutualFollowListId,
                EventContentProperties.eventLabel743,
                EventContentProperties.eventId743,
                visibilityInfo = buildJson,)
        }
    }

    /**
     * Only the three known types set curPageReportData. For any other type it keeps whatever value
     * it already had.
     */
    private fun setCurrentPage() {
        if (mFriendshipType == FriendshipType.FRIENDSHIP_FOLLOW.type) {
            curPageReportData = ConversionEntityUtils.buildPreviousPageJson(EventPageProperties.followListId, EventPageProperties.followListName)
        } else if (mFriendshipType == FriendshipType.FRIENDSHIP_FANS.type) {
            curPageReportData = ConversionEntityUtils.buildPreviousPageJson(EventPageProperties.fansListId, EventPageProperties.fansListName)
        } else if (mFriendshipType == FriendshipType.FRIENDSHIP_MUTUAL.type) {
            curPageReportData = ConversionEntityUtils.buildPreviousPageJson(EventPageProperties.mutualFollowListId, EventPageProperties.mutualFollowListName)
        }
    }

    private fun setEmptyView() {
        // The check means the text from getEmptyTxtId is fixed when the empty view is first built.
        if (!mFriendshipAdapter.hasEmptyView()) {
            mFriendshipAdapter.setEmptyView(
                createEmptyView(
                    inflater = layoutInflater,
                    iconResourceId = R.drawable.ic_empty_friend,
                    emptyStrId = getEmptyTxtId(),
                    iconMarginTopDp = 211f,
                    textMarginTopDp = 6f
                )
            )
        }
    }

    private fun setSearchEmptyView() {
        if (!mSearchAdapter.hasEmptyView()) {
            mSearchAdapter.setEmptyView(
                createEmptyView(
                    inflater = layoutInflater,
                    iconResourceId = R.drawable.ic_empty_friend,
                    emptyStrId = R.string.search_friendship_empty_tips,
                    iconMarginTopDp = 211f,
                    textMarginTopDp = 6f
                )
            )
        }
    }

    /**
     * Switches between list mode and search mode. Pull-to-refresh works only in list mode, since
     * it reloads the main list and not the search results.
     */
    private fun showSearchRv(showSearch: Boolean) {
        if (showSearch) {
            mDatabind.vrvFollow.gone()
            mDatabind.txtCancel.visible()
            mDatabind.vrvSearch.visible()
            mDatabind.srlFollow.setEnableRefresh(false)
        } else {
            mDatabind.vrvFollow.visible()
            mDatabind.txtCancel.gone()
            mDatabind.vrvSearch.gone()
            mDatabind.srlFollow.setEnableRefresh(true)
        }
    }

    private fun subscribeBus() {
        // observe(this) ties both subscriptions to this fragment's lifecycle. A matching id is
        // updated in both adapters, whichever list it was tapped in.
        LiveEventBus.get("BUS_KEY_FOLLOW_SUCCESS", String::class.java).observe(this) { uid ->
            mFriendshipAdapter.notifyFollow(uid)
            mSearchAdapter.notifyFollow(uid)
            // Also records the new follow state for this uid through setUserFollowed.
            uid.setUserFollowed(true)
        }

        LiveEventBus.get("BUS_KEY_UNFOLLOW_SUCCESS", String::class.java).observe(this) { uid ->
            mFriendshipAdapter.notifyUnfollow(uid)
            mSearchAdapter.notifyUnfollow(uid)
            uid.setUserFollowed(false)
        }
    }

    private fun unfollow(followItem: FollowItem?) {
        // Nothing is sent until the user confirms. Dismissing the dialog leaves the state
        // unchanged.
        val dialog = AlertFragmentDialog(
            requireContext(),
            getFragmentString(R.string.cancel_follow_tips),
            getFragmentString(R.string.sure)
        )
        dialog.mFirstContentClick = {
            mUnfollowingBean = followItem
            followItem?.user?.id?.let {
                // A blank id sends no request and leaves mUnfollowing false, though
                // mUnfollowingBean is already set.
                if (it.isNotBlank()) {
                    mViewModel.unfollow(it)
                    mUnfollowing = true
                }
            }
        }
        dialog.show()

    }

    /**
     * Example: with mPage 1 and 20 rows returned, the list is replaced, mPage becomes 2 and
     * load-more completes. Only a null follow list ends paging; a non-null empty list still
     * appends nothing and advances the page.
     */
    private fun updateView(data: FriendshipListBean) {
        mFriendshipAdapter.loadMoreModule.isEnableLoadMore = true
        val isRefresh = mPage == 1
        data.follow?.let {
            if (isRefresh) {
                mFriendshipAdapter.setList(it)
            } else {
                mFriendshipAdapter.addData(it)
            }
            mPage++
            mFriendshipAdapter.loadMoreModule.loadMoreComplete()
            return
        }
        if (!isRefresh) {
            // A null list on a later page ends load-more, and passing true hides the end-of-list
            // footer.
            mFriendshipAdapter.loadMoreModule.loadMoreEnd(true)
        } else {
            // A null list on the first page clears any rows, so the empty view installed
            // afterwards can show.
            mFriendshipAdapter.setList(arrayListOf())
        }
    }

    /**
     * Mirrors updateView for the search list, using mSearchPage in place of mPage.
     */
    private fun updateSearchView(data: FriendshipListBean) {
        mSearchAdapter.loadMoreModule.isEnableLoadMore = true
        val isRefresh = mSearchPage == 1
        data.follow?.let {
            if (isRefresh) {
                mSearchAdapter.setList(it)
            } else {
                mSearchAdapter.addData(it)
            }
            mSearchPage++
            mSearchAdapter.loadMoreModule.loadMoreComplete()
            return
        }
        if (!isRefresh) {
            mSearchAdapter.loadMoreModule.loadMoreEnd(true)
        } else {
            mSearchAdapter.setList(arrayListOf())
        }
    }
}
