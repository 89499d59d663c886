/*
 * Builds and drives a picker screen where the user chooses up to nine share targets from friends,
 * small-group chats and conversations handed in through the Intent. The friend list is requested
 * from FriendsViewModel, and its result reaches updateView through createObserver. updateView
 * turns it into one flat adapter list of title rows and item rows, plus the sidebar letters and
 * the mCacheList map that search reads. Every tap ends in selectedItem, which toggles the chat id
 * in the shared ConfigConstants map. showSendView then creates or updates a SharePhrasesFragment
 * inside flSendContent. Keyboard height changes re-pad the search list and the send panel, and
 * onDestroy clears the shared map.
 */
package com.galrodex.zaldador.ui.share.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.RelativeLayout

import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.ToastUtils
import com.zaldador.utilslib.DodConfig
import com.galrodex.zaldador.R
import com.galrodex.zaldador.base.BaseActivity
import com.galrodex.zaldador.constant.ConfigConstants
import com.galrodex.zaldador.databinding.FragmentDynamicSharePrasesMemberBinding
import com.galrodex.zaldador.ext.createEmptyView
import com.galrodex.zaldador.ext.hideKeyboard
import com.galrodex.zaldador.ui.message.FriendsViewModel
import com.galrodex.zaldador.ui.share.adapter.SharePhrasesListAdapter
import com.galrodex.zaldador.ui.share.item.FastSideBar
import com.galrodex.zaldador.ui.share.item.pinned.OnHeaderClickListener
import com.galrodex.zaldador.ui.share.item.pinned.PinnedHeaderItemDecoration
import com.galrodex.zaldador.util.KeyboardHeightProvider
import com.galrodex.zaldador.util.thinkingdata.ConversionEntityUtils
import com.galrodex.zaldador.util.thinkingdata.EventContentProperties
import com.galrodex.zaldador.util.thinkingdata.EventPageProperties
import com.galrodex.zaldador.util.thinkingdata.ThinkingDataUtils
import com.galrodex.model.bean.ShareFriendBean
import com.galrodex.model.bean.SharePhrasesChatInfo
import com.galrodex.model.bean.SharePhrasesChatItem
import com.galrodex.model.bean.SharePhrasesContent
import com.galrodex.model.bean.SharePhrasesDisplayType
import com.galrodex.model.bean.SharePhrasesSideBarStr
import com.galrodex.mvvm.ext.parseState
import com.galrodex.mvvm.ext.view.afterTextChange
import com.galrodex.mvvm.ext.view.gone
import com.galrodex.mvvm.ext.view.visible
import com.galrodex.mvvm.util.ZHToastUtils
import com.github.stuxuhai.jpinyin.ChineseHelper
import com.github.stuxuhai.jpinyin.PinyinFormat
import com.github.stuxuhai.jpinyin.PinyinHelper
import com.tencent.qcloud.tuikit.tuiconversation.bean.ConversationInfo

import java.util.Collections
import java.util.HashMap
import java.util.LinkedHashMap

//分享到
class DynamicSharePhrasesMemberActivity: BaseActivity<FriendsViewModel, FragmentDynamicSharePrasesMemberBinding>() {

    /**
     * start and initView share the extra keys, so a key changed in one place must be changed in
     * the other; the share content and previous-page keys are plain string literals here.
     */
    companion object {

        /**
         * Exposes the current-chat extra key so both the Intent builder and the reader use the
         * same value.
         */
        fun getKeyCurC2cChat(): String {
            return KEY_CUR_C2C_CHAT
        }

        private val KEY_CUR_C2C_CHAT = "KEY_CUR_C2C_CHAT"

        /**
         * The conversation list travels as a Serializable extra and is cast back with as?, so a
         * missing extra leaves mCurChat null and updateView skips the current-chat section.
         */
        fun start(
            context: Context,
            sharePhrasesContent: SharePhrasesContent?,
            curChat: ArrayList<ConversationInfo>?,
            previousPageData: String?
        ) {
            context.startActivity(
                Intent(context, DynamicSharePhrasesMemberActivity::class.java)
                    .putExtra("KEY_SHARE_PHRASES_CONTENT", sharePhrasesContent)
                    .putExtra(getKeyCurC2cChat(), curChat)
                    .putExtra("KEY_PREVIOUS_PAGE_DATA", previousPageData)
            )
        }
    }


    /**
     * Main list adapter that holds the flat list of section titles and target rows produced by
     * updateView.
     */
    private val mSharePhrasesListAdapter by lazy { SharePhrasesListAdapter() }

    /**
     * A separate instance for search results, so filtering never replaces the main list's data.
     */
    private val mSearchSharePhrasesListAdapter by lazy { SharePhrasesListAdapter() }

    private var mLayoutManager : LinearLayoutManager? = null
    private var mHeaderItemDecoration: PinnedHeaderItemDecoration? = null
    private var mSharePhrasesFragment: SharePhrasesFragment? = null
    /**
     * Keyed by user, group or conversation id and filled only in updateView, then read only by
     * search. A later entry with the same id overwrites an earlier one. Being a HashMap, it
     * returns search results in hash order, not alphabetical order.
     */
    private val mCacheList = HashMap<String, SharePhrasesChatInfo>()
    /**
     * Cleared at the start of each search and then handed to the search adapter itself, so the
     * adapter shows this same list instance.
     */
    private val mSearchList = ArrayList<SharePhrasesChatInfo>()
    var mSharePhrasesContent: SharePhrasesContent? = null
    /**
     * Handed to the fragment when it is first created; afterwards additions and removals are also
     * forwarded to the fragment one by one.
     */
    private val mSelectedList = ArrayList<SharePhrasesChatItem>()
    /**
     * Compared against the fragment's getSelectedSize, not against mSelectedList; with no fragment
     * the count is taken as 0.
     */
    private var maxSelect = 9
    /**
     * Updated from the fragment's current text whenever the last selection is removed.
     */
    private var shareTxt: String? = ""
    private var mCurChat: ArrayList<ConversationInfo>? = null

    override fun layoutId(): Int = R.layout.fragment_dynamic_share_prases_member

    /**
     * The extras are read before the request is made, because updateView needs mCurChat once
     * shareFriendResult delivers the friend list.
     */
    override fun initView(savedInstanceState: Bundle?) {
        mDatabind.clickHandler = ClickHandler()
        subscribeBus()
        mSharePhrasesContent = intent.getSerializableExtra("KEY_SHARE_PHRASES_CONTENT") as? SharePhrasesContent
        // An absent or mistyped extra yields null here rather than an exception.
        @Suppress("UNCHECKED_CAST")
        mCurChat = intent.getSerializableExtra(getKeyCurC2cChat()) as? ArrayList<ConversationInfo>
        initAdapter()
        initListener()
        mViewModel.getShareFriend()
        mDatabind.ivGoBack.setOnClickListener {
            finish()
        }
        // Page report data must be set before any selection, because showSendView passes
        // getCurPageReportData() into the fragment it creates.
        setCurPageReportData(ConversionEntityUtils.buildPreviousPageJson(
            EventPageProperties.selectFriendPageName,
            EventPageProperties.selectFriendPageId
        ))
        goUploadPageVisit(
            "",
            EventPageProperties.selectFriendPageName,
            EventPageProperties.selectFriendPageId
        )
    }

    private fun subscribeBus() {}

    /**
     * Sets up the pinned-header decoration for rows of the title view type, plus click routing for
     * both lists.
     */
    private fun initAdapter() {
        mLayoutManager = LinearLayoutManager(this)
        mDatabind.rvMember.layoutManager = mLayoutManager

        val onHeaderClickListener = object : OnHeaderClickListener {
            override fun onHeaderClick(view: View?, id: Int, position: Int) {
                mSharePhrasesListAdapter.showOrHideGroup(position)
            }

            override fun onHeaderLongClick(view: View?, id: Int, position: Int) {

            }

        }
        // Taps on llTitleLayout inside the pinned header reach onHeaderClick, which expands or
        // collapses that section through showOrHideGroup.
        mHeaderItemDecoration = PinnedHeaderItemDecoration.Builder(SharePhrasesDisplayType.DISPLAY_TYPE_TITLE.value)
            .setClickIds(R.id.llTitleLayout).disableHeaderClick(false)
            .setHeaderClickListener(onHeaderClickListener).create()
        mHeaderItemDecoration?.let {
            mDatabind.rvMember.addItemDecoration(it)
        }

        // There are three selection routes: a whole row tap, a title child click that toggles its
        // section, and groupItemClickListener for a single group inside the group-chat row.
        mSharePhrasesListAdapter.apply {
            setOnItemClickListener { adapter, view, position ->
                mSharePhrasesListAdapter.data.getOrNull(position)?.item?.let {
                    selectedItem(it)
                }
            }
            addChildClickViewIds(R.id.llTitleLayout)
            setOnItemChildClickListener { adapter, view, position ->
                when(view.id) {
                    R.id.llTitleLayout -> {
                        mSharePhrasesListAdapter.showOrHideGroup(position)
                    }
                }

            }
            groupItemClickListener = {
                selectedItem(it)
            }
        }
        mDatabind.rvMember.adapter = mSharePhrasesListAdapter

        // The search list has its own layout manager and no pinned-header decoration.
        mDatabind.rvMemberSearch.layoutManager = LinearLayoutManager(this)
        mSearchSharePhrasesListAdapter.setOnItemClickListener { adapter, view, position ->
            mSearchSharePhrasesListAdapter.data.getOrNull(position)?.item?.let {
                selectedItem(it)
            }
        }
        mDatabind.rvMemberSearch.adapter = mSearchSharePhrasesListAdapter
    }


    private fun initListener() {
        mDatabind.rvMember.addOnScrollListener(
            object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    // NO_POSITION means no rows are laid out. The top row's sortId is
                    // uppercased to match the sidebar entries built in updateView.
                    val firstVisiblePosition = mLayoutManager?.findFirstVisibleItemPosition()?:0
                    if (firstVisiblePosition == RecyclerView.NO_POSITION) return
                    val chatInfo = mSharePhrasesListAdapter.data.getOrNull(firstVisiblePosition) ?: return
                    mDatabind.fastIndexView.setSelectCenter((chatInfo.sortId ?: "").uppercase())
                }
            }
        )
        // Any touch on the main list clears the search, hides the keyboard and takes focus from
        // the panel's text field. Returning false lets the RecyclerView still scroll and handle
        // clicks.
        mDatabind.rvMember.setOnTouchListener { v, event ->
            ClickHandler().resetSearch()
            if (mDatabind.flSendContent.visibility == View.VISIBLE) {
                mSharePhrasesFragment?.clearEtFocus()
            }
            false
        }
        // A sidebar letter scrolls the main list to the first row whose uppercased sortId equals
        // that letter.
        mDatabind.fastIndexView.onSelectListener = object : FastSideBar.OnSideBarSelectListener{
            override fun onItemSelected(index: Int, letter: String) {
                moveToLetterPosition(letter)
            }

        }
        // Switches which list is visible. On blank text it also drops the search empty view and
        // data, so no "no result" view remains behind the main list.
        mDatabind.etSearch.afterTextChange {
            if (it.isNullOrBlank()) {
                mDatabind.ivClear.isVisible = false
                mDatabind.rvMember.isVisible = true
                mDatabind.rvMemberSearch.isVisible = false
                mSearchSharePhrasesListAdapter.removeEmptyView()
                mSearchSharePhrasesListAdapter.setNewInstance(ArrayList())
            }else {
                mDatabind.ivClear.isVisible = true
                mDatabind.rvMember.isVisible = false
                mDatabind.rvMemberSearch.isVisible = true
            }
        }
        // Searching runs only for non-blank text; the blank case is handled by afterTextChange
        // above.
        mDatabind.etSearch.setOnTextChangedListener {
            if (!it.isNullOrBlank()) {
                search(it)
            }
        }

        // While the search field has focus, the send panel gets no keyboard padding;
        // setViewPosition follows the same rule.
        mDatabind.etSearch.setOnFocusChangeListener { v, hasFocus ->
            if (hasFocus && mDatabind.flSendContent.visibility == View.VISIBLE) {
                mDatabind.flSendContent.setPadding(0,0,0,0)
            }
        }

        // Each keyboard height change is stored and the paddings are recomputed. The provider is
        // released in onDestroy.
        mKeyboardHeightProvider = KeyboardHeightProvider(this).show()
        mKeyboardHeightProvider?.setHeightListener(object : KeyboardHeightProvider.HeightListener{
            override fun onHeightChanged(keyboardHeight: Int) {
                mKeyboardHeight = keyboardHeight
                setViewPosition()
            }
        })
    }

    /**
     * A linear scan that stops at the first match. Letter section titles carry the lowercase key
     * as sortId, so "B" lands on the title row with sortId "b" and not on a friend inside it. An
     * unmatched letter does nothing.
     */
    private fun moveToLetterPosition(letter: String) {
        for (index in 0 until mSharePhrasesListAdapter.data.size) {
            val chatInfo = mSharePhrasesListAdapter.data.getOrNull(index)
            val sortName = (chatInfo?.sortId ?: "").uppercase()
            if (sortName != letter) continue
            mLayoutManager?.scrollToPositionWithOffset(index, 0)
            return
        }
    }

    /**
     * Reverses showSendView: drops the id from the shared map, from the local list and from the
     * fragment's panel.
     */
    private fun removeSelectedItem(item:SharePhrasesChatItem?) {
        item?.let {
            ConfigConstants.getConfigMap().remove(it.id)
            mSelectedList.remove(it)
            mSharePhrasesFragment?.removeSelectedItem(item)
        }
    }

    /**
     * The custom empty view is set and the data cleared first, so an input that matches nothing
     * shows the empty view.
     */
    private fun search(inputKey: String) {
        mSearchSharePhrasesListAdapter.run {
            setEmptyView(getCustomEmptyView())
            setNewInstance(ArrayList())
        }

        if (TextUtils.isEmpty(inputKey)) {
            mDatabind.rvMemberSearch.gone()
            return
        }
        mSearchList.clear()
        if (mCacheList.isNotEmpty()) {
            // With Chinese input, every character must occur somewhere in the display name, in any
            // order, so "张三" also matches a name containing "三张".
            if (ChineseHelper.containsChinese(inputKey)) {
                for ((key, chatInfo) in mCacheList) {
                    val name = chatInfo.name ?: ""
                    val isContain = inputKey.all {
                        name.contains(it.toString())
                    }
                    if (isContain) {
                        mSearchList.add(chatInfo)
                    }
                }
            }else {
                // Otherwise every character must occur in the space-separated toneless pinyin,
                // again in any order and case-sensitively: "zs" matches "zhang san", and so does
                // "sz".
                for ((key, chatInfo) in mCacheList) {
                    val sortName = chatInfo.sortName ?: ""
                    val isContain = inputKey.all {
                        sortName.contains(it.toString())
                    }
                    if (isContain) {
                        mSearchList.add(chatInfo)
                    }
                }
            }
        }
        mDatabind.rvMemberSearch.visible()
        mSearchSharePhrasesListAdapter.setNewInstance(mSearchList)
    }

    /**
     * Works as a toggle decided by the shared map, with a null id used as "". The search is reset
     * and the panel loses focus before the map is checked.
     */
    private fun selectedItem(selectItem: SharePhrasesChatItem?) {
        selectItem?.let {
            ClickHandler().resetSearch()
            if (mDatabind.flSendContent.visibility == View.VISIBLE) {
                mSharePhrasesFragment?.clearEtFocus()
            }
            val id = selectItem.id ?: ""
            if (ConfigConstants.getConfigMap().containsKey(id)) {
                removeSelectedItem(selectItem)
            }else {
                // With no fragment yet, the size counts as 0, so the first pick is always
                // accepted. At the limit only the toast appears and nothing is added.
                if((mSharePhrasesFragment?.getSelectedSize() ?: 0) < maxSelect) {
                    showSendView(selectItem)
                    // objecttype is reported as 2 for a group target and 1 for any other target.
                    ThinkingDataUtils.trackPageClick(
                        eventId = "",
                        pageId = EventPageProperties.selectFriendPageId,
                        pageName = EventPageProperties.selectFriendPageName,
                        contentName = EventContentProperties.eventLabel558,
                        contentType = EventContentProperties.eventId558,
                        visibilityInfo = ConversionEntityUtils.buildJsonString(
                            "objecttype" to if (selectItem.isGroup == true) 2 else 1,
                            "ID" to selectItem.id
                        )
                    )
                }else {
                    ZHToastUtils.showLongFormat("最多可选择${maxSelect}个")
                }
            }

            // After the last removal the list's bottom margin goes back to 0, the fragment's
            // current text is kept in shareTxt and the panel is hidden.
            if (ConfigConstants.getConfigMap().isEmpty()) {
                val layoutParams = mDatabind.rvMember.layoutParams as RelativeLayout.LayoutParams
                layoutParams.bottomMargin = 0
                shareTxt = mSharePhrasesFragment?.getShareText()
                mDatabind.flSendContent.gone()
            }
            // Redraws every row after the shared map has changed.
            mSharePhrasesListAdapter.notifyDataSetChanged()
        }
    }

    /**
     * The search list is always padded by the keyboard height. The send panel is padded only while
     * it is visible and the search field lacks focus. For example, an 800 px keyboard opened from
     * the panel's text field lifts the panel by 800, but typing in search leaves it at 0.
     */
    private fun setViewPosition() {
        mDatabind.rvMemberSearch.setPadding(0, 0, 0, mKeyboardHeight)
        if (mDatabind.flSendContent.visibility == View.VISIBLE) {
            if (!mDatabind.etSearch.hasFocus()) {
                mDatabind.flSendContent.setPadding(0, 0, 0, mKeyboardHeight)
            }else {
                mDatabind.flSendContent.setPadding(0,0,0,0)
            }
        }else {
            mDatabind.flSendContent.setPadding(0,0,0,0)
        }
    }

    /**
     * Records the id in the shared map and the local list. When the panel is hidden, the fragment
     * is created on first use or reused otherwise, then the panel is shown and the list's bottom
     * margin is set to the panel height.
     */
    private fun showSendView(selectItem: SharePhrasesChatItem?) {
        selectItem?.let {
            ConfigConstants.getConfigMap()[selectItem.id?: ""] = selectItem.id ?: ""
            mSelectedList.add(selectItem)
            if (mDatabind.flSendContent.visibility == View.GONE) {
                val sharePhrasesFragment = mSharePhrasesFragment
                if (sharePhrasesFragment == null) {
                    // The fragment is added into flSendContent with commitAllowingStateLoss, so
                    // the commit is not rejected if state has already been saved.
                    mSharePhrasesFragment = SharePhrasesFragment.newInstance(mSelectedList, mSharePhrasesContent, shareTxt, getCurPageReportData(), true).apply {
                        supportFragmentManager.beginTransaction()
                            .add(this@DynamicSharePhrasesMemberActivity.mDatabind.flSendContent.id, this)
                            .show(this)
                            .commitAllowingStateLoss()
                            // A click on a selected chat in the panel goes through selectedItem
                            // and so acts as removal; finishing the share closes this screen.
                            setCallBackListener(object : SharePhrasesFragment.CallBackListener{
                                override fun onItemClick(click: SharePhrasesChatItem?) {
                                    click?.let {
                                        selectedItem(it)
                                    }
                                }

                                override fun onShareFinished() {
                                    finish()
                                }

                            })
                    }
                }else {
                    sharePhrasesFragment.addSelectedItem(selectItem)
                }
                mDatabind.flSendContent.visible()
                // The panel height is read 300 ms after it becomes visible, and that value becomes
                // the list's bottom margin so the last rows are not hidden under the panel.
                mDatabind.flSendContent.postDelayed({
                    val bottomHeight = mDatabind.flSendContent.height
                    val layoutParams = mDatabind.rvMember.layoutParams as RelativeLayout.LayoutParams
                    layoutParams.bottomMargin = bottomHeight
                    mDatabind.rvMember.layoutParams = layoutParams
                },300)
            }else {
                // The panel is already showing, so the item only has to be forwarded.
                mSharePhrasesFragment?.addSelectedItem(selectItem)
            }
        }
    }

    //好友列表
    private fun updateView(bean: ShareFriendBean?) {
        // Contacts with type 2 become group items; all others are friends. Friends whose pinyin
        // starts with a Latin letter go into letter sections, and the rest go into the jinghao
        // section. The resulting row order is current chat, group chat, all friends, then letter
        // sections and jinghao last.
        val friend = ArrayList<SharePhrasesChatInfo>()
        val newGroupChat = ArrayList<SharePhrasesChatItem>()
        val jinghaoList = ArrayList<SharePhrasesChatInfo>()
        if (!bean?.contact.isNullOrEmpty()) {
            bean?.contact?.forEach { shareFriendItem ->
               if (shareFriendItem.type != 2) {
                   val userName = shareFriendItem.nickname ?: ""
                   val userId = shareFriendItem.user_id ?: ""

                   // Toneless pinyin joined by spaces: "张三" gives "zhang san", and firstLetter is
                   // "z". An empty name gives an empty firstLetter, which isPinyin rejects, so
                   // that friend goes to jinghao.
                   val nameSpell = PinyinHelper.convertToPinyinString(userName, " ", PinyinFormat.WITHOUT_TONE)
                   val firstLetter = if (TextUtils.isEmpty(nameSpell) || nameSpell.length <= 0) {
                       ""
                   } else {
                       nameSpell.substring(0, 1)
                   }
                   val chatInfo = SharePhrasesChatInfo(userId, userName, firstLetter, nameSpell, false)
                   val item = SharePhrasesChatItem(userId, userName, shareFriendItem.user_avatar, false)
                   chatInfo.item = item
                   // Only the first character is tested, so a name starting with a digit or emoji
                   // is placed in the jinghao section.
                   if (isPinyin(firstLetter)) {
                       friend.add(chatInfo)
                   }else {
                       jinghaoList.add(chatInfo)
                   }
                   mCacheList[userId] = chatInfo
               }else {
                   //小组聊天
                   val userName = shareFriendItem.small_group_name ?: ""
                   val userId = shareFriendItem.small_group_im_id ?: ""
                   // All groups are collected into one list that a single group-chat row carries.
                   val item = SharePhrasesChatItem(userId ,userName, shareFriendItem.small_group_avatar ?: "", true )

                   newGroupChat.add(item)
                   val nameSpell = PinyinHelper.convertToPinyinString(userName, " ", PinyinFormat.WITHOUT_TONE)
                   val firstLetter = if (TextUtils.isEmpty(nameSpell) || nameSpell.length <= 0) {
                       ""
                   } else {
                       nameSpell.substring(0, 1)
                   }
                   val chatInfo = SharePhrasesChatInfo(userId, userName, firstLetter, nameSpell, true)
                   chatInfo.item = item
                   mCacheList[userId] = chatInfo
               }
            }
            if (friend.isNotEmpty()) {
                // Sorts case-insensitively by the full spelling. Because of this, the letter keys
                // later enter the LinkedHashMap in alphabetical order.
                Collections.sort(friend, Comparator { o1, o2 ->
                    val l1 = o1?.sortName ?: ""
                    val l2 = o2?.sortName ?: ""
                    l1.lowercase().compareTo(l2.lowercase())
                })
            }
        }

        val chatInfoList = ArrayList<SharePhrasesChatInfo>()
        val map = LinkedHashMap<String, ArrayList<SharePhrasesChatInfo>>()
        val titles = LinkedHashMap<String, String>()

        //当前聊天
        val isCurChatNotNullOrEmpty = !mCurChat.isNullOrEmpty()
        // The section title is added whenever the list was passed in, even if every entry turns
        // out to be a system bot that is skipped.
        if (isCurChatNotNullOrEmpty) {
            titles[SharePhrasesSideBarStr.DISPLAY_TYPE_CUR_CHAT.value] = SharePhrasesSideBarStr.DISPLAY_TYPE_CUR_CHAT.value
            val curChatTitle = getString(R.string.cur_chat)
            chatInfoList.add(SharePhrasesChatInfo("", curChatTitle, SharePhrasesSideBarStr.DISPLAY_TYPE_CUR_CHAT.value, curChatTitle, false).apply {
                itemType = SharePhrasesDisplayType.DISPLAY_TYPE_TITLE.value
            })
            mCurChat?.forEach {
                if (DodConfig.isSystemBot(it.id)) {
                    return@forEach
                }
                val chatItem = SharePhrasesChatItem(it.id, it.title, it.iconPath, false)
                chatInfoList.add(SharePhrasesChatInfo("", curChatTitle, SharePhrasesSideBarStr.DISPLAY_TYPE_CUR_CHAT.value, curChatTitle, false).apply {
                    itemType = SharePhrasesDisplayType.DISPLAY_TYPE_CUR_CHAT.value
                    item = chatItem
                })
                val nameSpell = PinyinHelper.convertToPinyinString(it.title, " ", PinyinFormat.WITHOUT_TONE)
                val firstLetter = if (TextUtils.isEmpty(nameSpell) || nameSpell.length <= 0) {
                    ""
                } else {
                    nameSpell.substring(0, 1)
                }
                // Keyed by conversation id, so it replaces any friend or group cache entry that
                // has the same id.
                mCacheList[it.id] = SharePhrasesChatInfo(it.id, it.title, firstLetter, nameSpell, false).apply {
                    item = chatItem
                }
            }
        }

        val myGroupChat = getString(R.string.my_group_chat)
        //群聊
        titles[SharePhrasesSideBarStr.DISPLAY_TYPE_GROUP_CHAT.value] = SharePhrasesSideBarStr.DISPLAY_TYPE_GROUP_CHAT.value
        chatInfoList.add(SharePhrasesChatInfo("", myGroupChat, SharePhrasesSideBarStr.DISPLAY_TYPE_GROUP_CHAT.value, myGroupChat, true).apply {
            itemType = SharePhrasesDisplayType.DISPLAY_TYPE_TITLE.value
        })
        val isGroupChatNotNullOrEmpty = newGroupChat.isNotEmpty()
        if (isGroupChatNotNullOrEmpty) {
            chatInfoList.add(SharePhrasesChatInfo("", myGroupChat, SharePhrasesSideBarStr.DISPLAY_TYPE_GROUP_CHAT.value, myGroupChat, true).apply {
                itemType = SharePhrasesDisplayType.DISPLAY_TYPE_GROUP_CHAT.value
                groupChat = newGroupChat
            })
        }

        //我的好友
        val isFriendNotNullOrEmpty = friend.isNotEmpty()
        if (isFriendNotNullOrEmpty) {
            friend.forEach {
                // The lowercase first letter serves as both the map key and the title key; the
                // sidebar uppercases it later.
                val key = (it.sortId ?: "").lowercase()
                titles[key] = key
                map.getOrPut(key){ ArrayList() }.add(it)
            }
        }
        //非字母开头的归入井号分组
        if (jinghaoList.isNotEmpty()) {
            // Inserted after every letter key, so the jinghao section comes last in both the list
            // and the sidebar.
            map[SharePhrasesSideBarStr.DISPLAY_TYPE_JINGHAO.value] = jinghaoList
            titles[SharePhrasesSideBarStr.DISPLAY_TYPE_JINGHAO.value] = SharePhrasesSideBarStr.DISPLAY_TYPE_JINGHAO.value
        }

        val allFriends = getString(R.string.all_friend)
        // This title uses its own label as sortId and has no entry in titles, so no sidebar letter
        // points at it.
        chatInfoList.add(SharePhrasesChatInfo("", allFriends, allFriends, allFriends, false).apply {
            itemType = SharePhrasesDisplayType.DISPLAY_TYPE_TITLE.value
        })
        if (map.isNotEmpty()) {
            map.forEach { (key, value) ->
                chatInfoList.add(SharePhrasesChatInfo("", key.uppercase(), key, key, false).apply {
                    itemType = SharePhrasesDisplayType.DISPLAY_TYPE_TITLE.value
                })
                chatInfoList.addAll(value)
            }
        }

        // With nothing to show, the list is emptied so the empty view appears, and the sidebar is
        // left unchanged. Otherwise the sidebar takes the titles in insertion order, uppercased.
        if (!isCurChatNotNullOrEmpty && !isGroupChatNotNullOrEmpty && !isFriendNotNullOrEmpty && jinghaoList.isEmpty()) {
            mSharePhrasesListAdapter.setList(ArrayList())
        }else {
            val titleList = ArrayList<String>()
            mDatabind.fastIndexView.items = titles.values.map { title -> title.uppercase() }.toCollection(titleList)
            mSharePhrasesListAdapter.setList(chatInfoList)
        }
    }

    /**
     * On success updateView rebuilds the list; on failure the error message is shown as a toast.
     * The "no data" empty view is installed only once, after the first result of either kind.
     */
    override fun createObserver() {
        mViewModel.shareFriendResult.observe(this){ resultState ->
            parseState(
                resultState, {
                    updateView(it)
                },{
                    ToastUtils.showShort(it.errorMsg)
                }
            )
            if (!mSharePhrasesListAdapter.hasEmptyView()) {
                mSharePhrasesListAdapter.setEmptyView(
                    createEmptyView(
                        layoutInflater,
                        emptyStrId = R.string.no_data_now,
                        iconMarginTopDp = 163f,
                        textMarginTopDp = 6f
                    )
                )
            }
        }
    }

    /**
     * Empty view shown by the search list when no target matches.
     */
    fun getCustomEmptyView(): View {
        return createEmptyView(
            layoutInflater,
            iconResourceId = R.drawable.ic_empty_dy_search,
            emptyStrId = R.string.no_search_user_try_change_tips,
            iconMarginTopDp = 163f,
            textMarginTopDp = 6f
        )
    }

    /**
     * The whole string must consist of ASCII letters or characters U+00E0 to U+00FC. An empty
     * string fails because the + requires at least one character.
     */
    fun isPinyin(str: String): Boolean {
        val pinyinRegex = Regex("^[a-zA-Z\\u00E0-\\u00FC]+$")
        return pinyinRegex.matches(str)
    }

    /**
     * The selection map is shared through ConfigConstants, so it is cleared here and the next
     * picker starts with no selections. The keyboard provider is released before super.onDestroy.
     */
    override fun onDestroy() {
        ConfigConstants.getConfigMap().clear()
        mKeyboardHeightProvider?.unregisterLayoutListener()
        mKeyboardHeightProvider?.dismiss()
        super.onDestroy()
    }

    /**
     * Bound to the layout as clickHandler and also created directly for its resetSearch.
     */
    inner class ClickHandler {
        /**
         * Clearing the text fires afterTextChange, which brings back the main list; the search
         * list is also hidden and the keyboard closed.
         */
        fun resetSearch() {
            mDatabind.etSearch.setText("")
            mDatabind.rvMemberSearch.visibility = View.GONE
            this@DynamicSharePhrasesMemberActivity.hideKeyboard()
        }
    }

    /**
     * Created in initListener, and its height is read by setViewPosition.
     */
    internal var mKeyboardHeightProvider: KeyboardHeightProvider? = null
    internal var mKeyboardHeight = 0
}
