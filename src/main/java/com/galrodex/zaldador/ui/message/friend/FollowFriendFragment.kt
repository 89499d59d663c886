/*
 * Shows the user's follow list with pull-to-refresh and cursor-based paging. getFriendList sends
 * the current cursor to FriendsViewModel. The followListResult observer then replaces the list
 * when the cursor is empty or appends to it otherwise, and it either stores the next cursor or
 * stops paging. A tap opens a chat for AI game-partner entries after checkAiMate, or the user
 * profile for all others. Event-bus messages mark the list for reload on resume, update an avatar
 * frame, or remove a blacklisted user.
 */
package com.galrodex.zaldador.ui.message.friend

import android.os.Bundle
import android.text.TextUtils
import android.widget.ImageView
import android.widget.TextView

import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager

import com.galrodex.zaldador.R
import com.galrodex.zaldador.base.BaseFragment
import com.galrodex.zaldador.databinding.FragmentFollowFriendBinding
import com.galrodex.zaldador.ext.checkAiMate
import com.galrodex.zaldador.ext.createEmptyView
import com.galrodex.zaldador.ext.getColorCompat
import com.galrodex.zaldador.ext.navigateToChat
import com.galrodex.zaldador.ext.navigateToUserInfo
import com.galrodex.zaldador.ext.setDefaultStatusBar
import com.galrodex.zaldador.ui.message.FollowAdapter
import com.galrodex.zaldador.ui.message.FriendsViewModel
import com.galrodex.zaldador.ui.server.leftPanel.C2CChatFragment
import com.galrodex.zaldador.util.thinkingdata.ConversionEntityUtils
import com.galrodex.zaldador.util.thinkingdata.EventPageProperties
import com.galrodex.model.bean.AvatarFrameIconChange
import com.galrodex.model.bean.FollowItem
import com.galrodex.mvvm.ext.BaseViewModelExtKt
import com.jeremyliao.liveeventbus.LiveEventBus
import com.tencent.qcloud.tuikit.tuichat.bean.ChatInfo

class FollowFriendFragment : BaseFragment<FriendsViewModel, FragmentFollowFriendBinding>() {

    /**
     * The friend-request bus event sets this flag, and onResume reads and clears it.
     */
    private var isRequest = false
    private var mFollowAdapter = FollowAdapter(arrayListOf())
    override fun layoutId(): Int = R.layout.fragment_follow_friend
    /**
     * An empty cursor means the next response is a first page that replaces the data; any other
     * value is the token for the following page.
     */
    var cursor = ""

    override fun createObserver() {
        mViewModel.apply {
            followListResult.observe(this@FollowFriendFragment) { resultState ->
                mDatabind.srl.finishRefresh()
                BaseViewModelExtKt.parseState(this@FollowFriendFragment, resultState, { followBean ->
                    val isRefresh = TextUtils.isEmpty(cursor)
                    if (isRefresh) {
                        followBean.follows?.let {
                            mFollowAdapter.setNewInstance(it)
                        } ?: run {
                            // A first page with null follows clears the list and hides the
                            // load-more footer.
                            mFollowAdapter.setNewInstance(null)
                            mFollowAdapter.loadMoreModule.loadMoreEnd(true)
                        }
                    } else {
                        followBean.follows?.let {
                            mFollowAdapter.addData(it)
                        }

                    }
                    // A non-null next_cursor is stored, so the next load-more appends the page
                    // after it; a null one turns off further loading.
                    followBean.next_cursor?.let {
                        cursor = it
                        mFollowAdapter.loadMoreModule.loadMoreComplete()
                    } ?: run {
                        mFollowAdapter.loadMoreModule.isEnableLoadMore = false
                        mFollowAdapter.loadMoreModule.loadMoreEnd(true)
                    }
                })
                // The empty view is created on the first result and reused after that.
                if (!mFollowAdapter.hasEmptyView()) {
                    mFollowAdapter.setEmptyView(
                        createEmptyView(
                            layoutInflater,
                            null,
                            R.drawable.ic_empty_friend,
                            R.string.friend_empty_hint,
                            null,
                            211f,
                            6f
                        )
                    )
                }
            }

        }
    }

    private fun getFriendList() {
        // Only the cursor changes between calls; the other three arguments are fixed.
        mViewModel.getFollowList(cursor, 0, 1, 1)
    }

    override fun initData() {
        // Resetting the cursor makes the next response take the replace branch in the observer.
        cursor = ""
        getFriendList()
    }

    override fun initView(savedInstanceState: Bundle?) {
        subscribeBus()
        mDatabind.clickHandler = ClickHandler()
        initTitleBar()
        mDatabind.rvFriend.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        mFollowAdapter.setOnItemClickListener { _, _, position ->
            mFollowAdapter.getItemOrNull(position)?.let { item->
                if (item.is_ai_gamepartner == true){
                    // AI game-partner entries open a C2C chat of type 1 only when checkAiMate runs
                    // this callback. Other entries open the user profile, with an empty id when
                    // user is null.
                    checkAiMate(activity) {
                        ChatInfo().let { chatInfo ->
                            chatInfo.id = item.user?.id
                            chatInfo.chatName = item.user?.nickname
                            chatInfo.type = 1
                            navigateToChat(
                                requireActivity(), R.id.action_global_C2CChatFragment, bundleOf(
                                    C2CChatFragment.getChatInfoKey() to chatInfo,
                                    C2CChatFragment.getChatTypeKey() to chatInfo.type,
                                    "KEY_PREVIOUS_PAGE_DATA" to curPageReportData
                                )
                            )
                        }
                    }
                }else {
                    navigateToUserInfo(
                        this@FollowFriendFragment,
                        friendID = item.user?.id ?: "",
                        previousPageData = curPageReportData
                    )
                }
            }

        }
        mDatabind.rvFriend.adapter = mFollowAdapter
        mFollowAdapter.loadMoreModule.setOnLoadMoreListener {
            mFollowAdapter.loadMoreModule.isEnableLoadMore = true
            getFriendList()
        }
        // With auto load on and loading allowed when the page is not full, the next page is
        // requested as soon as the footer appears, even after a short first page.
        mFollowAdapter.loadMoreModule.isAutoLoadMore = true
        mFollowAdapter.loadMoreModule.isEnableLoadMoreIfNotFullPage = true
        mDatabind.srl.setOnRefreshListener {
            initData()
        }

        curPageReportData = ConversionEntityUtils.buildPreviousPageJson(
            EventPageProperties.friendPageId,
            EventPageProperties.friendPageName
        )
        // The page visit is reported when the view is set up.
        goUploadPageVisit(
            "",
            pageID = EventPageProperties.friendPageId,
            pageName = EventPageProperties.friendPageName
        )
    }

    override fun onResume() {
        super.onResume()
        // Reload the list once a friend request was added while away
        if (isRequest){
            initData()
            // Clearing the flag after the reload stops later resumes from fetching again.
            isRequest = false
        }

    }

    inner class ClickHandler {

    }

    override fun resetStatusBar() {
        setDefaultStatusBar(R.color.white)

    }

    private fun subscribeBus() {
        // Only the arrival of the event matters: its payload is ignored, and the reload waits for
        // onResume.
        LiveEventBus.get("BUS_KEY_HAS_ADD_FRIEND_REQUEST", String::class.java).observe(this) {
            isRequest = true
        }

        LiveEventBus.get("BUS_KEY_AVATAR_FRAME_ICON_CHANGE", AvatarFrameIconChange::class.java)
            .observe(this) {
                it?.let{ avatarFrameIconChange ->
                    if (!TextUtils.isEmpty(avatarFrameIconChange.userID) && !TextUtils.isEmpty(avatarFrameIconChange.avatar_frame_icon)) {
                        mFollowAdapter?.notifyChangedItem(avatarFrameIconChange.userID, avatarFrameIconChange.avatar_frame_icon)
                    }
                }
            }

        LiveEventBus.get("BUS_ADD_IN_BLACK_LIST", String::class.java).observe(this) {
            it?.let{ user_id ->
                var userItem : FollowItem? = null
                if (!TextUtils.isEmpty(user_id)) {
                    // The linear scan keeps the first item whose user id matches, so any later
                    // duplicates stay in the list.
                    mFollowAdapter.data.forEach { followItem ->
                        if (userItem == null && TextUtils.equals(followItem.user?.id, user_id)) {
                            userItem = followItem
                        }
                    }
                    userItem?.let {
                        // Removing from data directly and then calling notifyDataSetChanged
                        // redraws the whole list instead of animating one row.
                        mFollowAdapter.data.remove(it)
                        mFollowAdapter.notifyDataSetChanged()
                    }
                }
            }
        }
    }

    fun initTitleBar() {
        mDatabind.titleLayout.findViewById<ImageView>(R.id.iv_title_back).setOnClickListener {
            popBackFragment()
        }
        mDatabind.titleLayout.setBackgroundColor(getColorCompat(this, R.color.white))
        mDatabind.titleLayout.findViewById<TextView>(R.id.tv_title_name).text =
            getString(R.string.contact_title)
    }

}
