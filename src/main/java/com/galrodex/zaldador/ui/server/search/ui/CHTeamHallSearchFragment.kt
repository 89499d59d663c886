/*
 * Hosts a search screen for one group channel, with a text box on top and a message-result child
 * fragment below that gets the current query on every text change. The group ID and channel name
 * arrive as navigation arguments and are read in initView before the child is first created.
 * Cancel pops this screen off the back stack.
 */
package com.galrodex.zaldador.ui.server.search.ui

import android.app.Activity
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.inputmethod.EditorInfo
import com.galrodex.zaldador.base.BaseFragment
import com.galrodex.zaldador.databinding.FragmentTeamHallSearchBinding
import com.galrodex.zaldador.ext.hideSoftKeyboard
import com.galrodex.zaldador.ext.navigate2
import com.galrodex.zaldador.ext.showSoftKeyboard
import com.galrodex.zaldador.R
import com.galrodex.zaldador.ui.server.search.vm.ChannelSearchViewModel

class CHTeamHallSearchFragment :
    BaseFragment<ChannelSearchViewModel, FragmentTeamHallSearchBinding>() {

    /**
     * Created on first access, which happens in initView after the arguments are read; touching it
     * earlier would build the child with an empty group ID and channel name.
     */
    private val mSearchMsgFragment: CHSearchMessageFragment by lazy {
        CHSearchMessageFragment.newInstance("", "", mGroupID, mChannelName)
    }
    private var mGroupID: String = ""
    private var mChannelName: String = ""

    override fun layoutId(): Int = R.layout.fragment_team_hall_search

    override fun initView(savedInstanceState: Bundle?) {
        // Missing keys or null values fall back to empty strings.
        arguments?.let {
            mGroupID = it.getString("KEY_GROUP_ID") ?: ""
            mChannelName = it.getString("KEY_CHANNEL_NAME") ?: ""
        }
        mDatabind.txtCancel.setOnClickListener {
            popBackFragment()
        }
        //搜索结果页面
        childFragmentManager.beginTransaction()
            .replace(mDatabind.flSearchContent.id, mSearchMsgFragment)
            .commit()
        mDatabind.cetSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Sends the whole current text, not only the changed part, so the child always
                // searches the full query.
                mSearchMsgFragment.setSearchKeyWords(s.toString())
            }

            override fun afterTextChanged(s: Editable?) {
            }
        })
        showSoftKeyboard(mDatabind.cetSearch, requireActivity())
        // Hides the keyboard on any editor action but reports the event as handled only for the
        // search action, so other actions keep their default behaviour.
        mDatabind.cetSearch.setOnEditorActionListener { _, actionId, _ ->
            hideSoftKeyboard(mDatabind.cetSearch, requireActivity())
            actionId == EditorInfo.IME_ACTION_SEARCH
        }
    }

    companion object {
        fun navigateToSearch(
            activity: Activity,
            mGroupID: String?,
            mChannelName: String?,
            previousPageData: String?
        ) {
            val data = Bundle().apply {
                putString("KEY_GROUP_ID", mGroupID)
                putString("KEY_CHANNEL_NAME", mChannelName)
                putString("KEY_PREVIOUS_PAGE_DATA", previousPageData)
            }
            navigate2(
                activity,
                R.id.action_to_cHTeamHallSearchFragment,
                bundle = data
            )
        }
    }
}
