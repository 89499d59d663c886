/*
 * Shows a fixed list of conversation search results passed in through the fragment arguments, and
 * routes taps to the chat or profile pages while reporting analytics clicks. newInstance packs the
 * list and keywords under the shared keys; initView unpacks them, builds the adapter with the
 * keywords for highlighting, attaches the empty view and registers the click handlers. A row tap
 * opens the chat; an avatar tap opens the user's profile instead, for a person with a non-empty id
 * who is not a system bot. Each navigation is followed by a tracking call that records the
 * keywords and the conversation id.
 */
package com.galrodex.zaldador.ui.message.privateLetter

import android.os.Bundle
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView
import com.zaldador.utilslib.DodConfig
import com.galrodex.zaldador.R
import com.galrodex.zaldador.base.BaseFragment
import com.galrodex.zaldador.databinding.FragmentChatSearchListBinding
import com.galrodex.zaldador.ext.getFragmentString
import com.galrodex.zaldador.ext.goChatPage
import com.galrodex.zaldador.ext.navigateToUserPersonalPage
import com.galrodex.zaldador.util.thinkingdata.ConversionEntityUtils
import com.galrodex.zaldador.util.thinkingdata.EventContentProperties
import com.galrodex.zaldador.util.thinkingdata.EventPageProperties
import com.galrodex.zaldador.util.thinkingdata.ThinkingDataUtils
import com.galrodex.imkit.DodConversationItem
import com.galrodex.imkit.utils.ClickUtils
import com.galrodex.viewmodel.DynamicViewModel

class ChatSearchListFragment : BaseFragment<DynamicViewModel, FragmentChatSearchListBinding>() {
	private var mAdapter: ChatSearchListAdapter? = null
	var list = arrayListOf<DodConversationItem>()
	private val pageID = EventPageProperties.messageSearchPageId
	private val pageName = EventPageProperties.messageSearchPageName

	/**
	 * Reports a one-to-one chat opened from the search, with the keywords and the conversation id.
	 */
	private fun c2cChat(itemData: DodConversationItem?, keyWords: String) {
		ThinkingDataUtils.trackPageClick(
			"",
			pageName,
			pageID,
			EventContentProperties.eventLabel174,
			EventContentProperties.eventId174,
			null,
			null,
			null,
			ConversionEntityUtils.buildJsonString(
				"searchContent" to keyWords,
				"searchUserID" to itemData?.id
			)
		)
	}

	/**
	 * Same report for group chats, with the group's title added.
	 */
	private fun groupChat(itemData: DodConversationItem?, keyWords: String) {
		ThinkingDataUtils.trackPageClick(
			"",
			pageName,
			pageID,
			EventContentProperties.eventLabel175,
			EventContentProperties.eventId175,
			null,
			null,
			null,
			ConversionEntityUtils.buildJsonString(
				"searchContent" to keyWords,
				"groupID" to itemData?.id,
				"groupName" to itemData?.title
			)
		)
	}
	override fun initView(savedInstanceState: Bundle?) {
		initObserver()
		arguments?.run {
			getSerializable(getKeyListName())?.let {
				// The cast cannot check the element type; a value that is not an ArrayList is
				// skipped and the empty list stays, so the empty view shows.
				runCatching{
					(it as? ArrayList<DodConversationItem>)?.let { sl -> list = sl}
				}
			}
		}
		val keyWords = arguments?.getString(getKeyWordsName()) ?: ""
		mAdapter = ChatSearchListAdapter(list).apply { this.keyWords = keyWords }
		// Must follow the adapter's creation, because setEmptyView reaches the adapter through a
		// null-safe call and would do nothing before it exists.
		setEmptyView()
		mAdapter?.setOnItemClickListener { adapter, view, pos ->
			if (ClickUtils.isRapidClick(view.id)) {
				return@setOnItemClickListener
			}
			val item = adapter.getItemOrNull(pos) as? DodConversationItem
			item?.let {
				goChatPage(this,it, curPageReportData)
				if (it.isGroup) {
					groupChat(it, keyWords)
				} else {
					c2cChat(it, keyWords)
				}
			}
		}
		mAdapter?.addChildClickViewIds(R.id.siv_avatar)
		mAdapter?.setOnItemChildClickListener { _, view, position ->
			val item = mAdapter?.data?.getOrNull(position)
			if (item != null) {
				when (view.id) {
					R.id.siv_avatar -> {
						if (item.isGroup) {
							goChatPage(this,item, curPageReportData)
							groupChat(item, keyWords)
						} else {
							// A person with a non-empty id who is not a system bot opens the
							// profile; an empty id or a bot falls back to the chat page, like a
							// row tap.
							if (item.id.isNotEmpty() && !DodConfig.isSystemBot(item.id)) {
								navigateToUserPersonalPage(userID = item.id ?: "",
									previousPageData = curPageReportData)

								ThinkingDataUtils.trackPageClick(
									"",
									pageName,
									pageID,
									EventContentProperties.eventLabel173,
									EventContentProperties.eventId173,
									null,
									null,
									null,
									ConversionEntityUtils.buildJsonString(
										"searchContent" to keyWords,
										"searchUserID" to item.id
									)
								)
							} else {
								goChatPage(this,item, curPageReportData)
								c2cChat(item, keyWords)
							}
						}
					}
				}
			}
		}

		mDatabind.rvChats.adapter = mAdapter
	}

	override fun layoutId(): Int = R.layout.fragment_chat_search_list
	private fun initObserver() {
	}



	private fun setEmptyView() {
		val emptyView = LayoutInflater.from(requireActivity()).inflate(R.layout.view_ch_search_empty, null)
		emptyView.findViewById<TextView>(R.id.txt_empty).text = getFragmentString(R.string.cur_chat_search_no_user)
		emptyView.findViewById<ImageView>(R.id.iv_empty).setImageResource(R.drawable.ic_empty_search)
		mAdapter?.setEmptyView(emptyView)
	}

	companion object {
		private const val KEY_LIST = "KEY_LIST"
		private const val KEY_WORDS = "KEY_WORDS"
		fun newInstance(list: ArrayList<DodConversationItem>, keyWords: String?): ChatSearchListFragment {
			val args = Bundle().apply {
				putSerializable(getKeyListName(), list)
				putString(getKeyWordsName(), keyWords)
			}
			return ChatSearchListFragment().apply {
				arguments = args
			}
		}

		/**
		 * Both newInstance and initView read the keys through these, so the writer and the reader
		 * stay in step.
		 */
		fun getKeyListName() = KEY_LIST
		fun getKeyWordsName() = KEY_WORDS
	}

}
