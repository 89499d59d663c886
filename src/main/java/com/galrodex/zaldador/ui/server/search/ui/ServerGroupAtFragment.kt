/*
 * Shows a member picker for mentioning someone in a group, with a full member list and a keyword
 * search list stacked in two containers. initView reads the server, platform, group and
 * source-page values from the arguments, then builds both child fragments with them. Typing in the
 * search box switches which container is visible and feeds the keyword to the search fragment.
 * Tapping a member in either list posts it on an event bus channel keyed by the source page and
 * closes this screen.
 */
package com.galrodex.zaldador.ui.server.search.ui

import android.app.Activity
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.core.os.bundleOf
import com.zaldador.utilslib.DodConfig
import com.galrodex.zaldador.R
import com.galrodex.zaldador.base.BaseFragment
import com.galrodex.zaldador.databinding.FragmentServerGroupAtBinding
import com.galrodex.zaldador.ext.hideKeyboard
import com.galrodex.zaldador.ext.navigate2
import com.galrodex.zaldador.ui.server.leftPanel.group.GroupAtFragment
import com.galrodex.zaldador.ui.server.search.vm.ChannelSearchViewModel
import com.galrodex.model.bean.ChannelMember
import com.galrodex.model.bean.GroupBiz
import com.jeremyliao.liveeventbus.LiveEventBus

class ServerGroupAtFragment : BaseFragment<ChannelSearchViewModel, FragmentServerGroupAtBinding>() {

    private var mGroupAtFragment: GroupAtFragment? = null

    private var mGroupAtSearchFragment: GroupAtSearchFragment? = null

    private var mServerID = ""

    private var mPlatformID = ""

    private var mGroupID = ""

    /**
     * Suffix for the event bus key; stays empty if no arguments were passed.
     */
    private var fromPage = ""
    /**
     * Defaults to the server-group value and is recomputed from the group id in initView.
     */
    var groupBiz: Int = GroupBiz.GROUP_SERVER.value

    override fun layoutId(): Int {
        return R.layout.fragment_server_group_at
    }

    private fun doItemClickResult(channelMember: ChannelMember?) {
        // A null member is ignored, so nothing is posted and the screen stays open.
        channelMember ?: return
        // With fromPage "_CHAT", the key is "BUS_AT_MEMBER_SELECT_CHAT"; an empty fromPage gives
        // the bare prefix.
        LiveEventBus.get<Any>("BUS_AT_MEMBER_SELECT" + fromPage).post(channelMember)
        popBackFragment()
    }

    private fun initAtFragment() {
        mGroupAtFragment = GroupAtFragment.newInstance(mServerID, mPlatformID, mGroupID)
        // The callback is set before the commit, so both lists report clicks through
        // doItemClickResult.
        mGroupAtFragment?.mItemClickResult = { doItemClickResult(it) }
        childFragmentManager.beginTransaction().replace(
            mDatabind.flAtContent.id, mGroupAtFragment!!,
        ).commit()
    }

    private fun initGroupAtSearchFragment() {
        // groupBiz must already be set from the arguments, which initView does before calling
        // this.
        mGroupAtSearchFragment = GroupAtSearchFragment.newInstance(mServerID, mPlatformID, mGroupID, groupBiz)
        mGroupAtSearchFragment?.mItemClickResult = { doItemClickResult(it) }
        childFragmentManager.beginTransaction().replace(
            mDatabind.flAtSearchContent.id, mGroupAtSearchFragment!!
        ).commit()
    }

    fun initTitleBar() {
        mDatabind.titleLayout.tvTitleName.setText(R.string.select_member)
        mDatabind.titleLayout.ivTitleBack.setOnClickListener { popBackFragment() }
    }

    override fun initView(savedInstanceState: Bundle?) {
        initTitleBar()
        arguments?.let {
            mServerID = it.getString("KEY_SERVER_ID") ?: ""
            mPlatformID = it.getString("KEY_PLATFORM_ID") ?: ""
            mGroupID = it.getString("KEY_GROUP_ID") ?: ""
            fromPage = it.getString("KEY_FROM_PAGE") ?: ""
            // The group kind comes from the group id through DodConfig, not from the passed biz
            // value.
            groupBiz = if (DodConfig.isSmallGroup(mGroupID)) GroupBiz.GROUP_SMALL.value else GroupBiz.GROUP_SERVER.value
        }
        mDatabind.cetSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {}

            override fun onTextChanged(
                text: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {
                // Clearing the box shows the full list again, and the search fragment gets no
                // empty keyword.
                if (TextUtils.isEmpty(text)) {
                    mDatabind.flAtContent.visibility = View.VISIBLE
                    mDatabind.flAtSearchContent.visibility = View.GONE
                } else {
                    mDatabind.flAtContent.visibility = View.GONE
                    mDatabind.flAtSearchContent.visibility = View.VISIBLE
                    // Safe call: edits made before the search fragment exists are not forwarded.
                    mGroupAtSearchFragment?.setSearchKeyWords(text.toString())
                }
            }

            override fun afterTextChanged(s: Editable?) {
            }
        })
        // Any editor action hides the keyboard, but only the search action is reported as handled.
        mDatabind.cetSearch.setOnEditorActionListener { v, actionId, event ->
            hideKeyboard(mDatabind.cetSearch, requireActivity())
            actionId == EditorInfo.IME_ACTION_SEARCH
        }
        // Both child fragments are created after the arguments are read, because newInstance takes
        // the ids.
        initAtFragment()
        initGroupAtSearchFragment()
    }

    /**
     * Values meant to be passed as fromPage; each one selects a separate event bus channel.
     */
    enum class AtFromPage(var page: String) {
        CHAT("_CHAT"),
        CHAT_GAMBIT("_CHAT_GAMBIT")
    }

    companion object {
        fun navigateToServerGroupAt(
            activity: Activity,
            mServerID: String?,
            mPlatformID: String?,
            mGroupID: String?,
            fromPage: String?,
            biz: Int?
        ) {
            // Null values are stored as nulls and read back as empty strings in initView.
            navigate2(activity, R.id.action_to_serverGroupAtFragment, bundleOf(
                "KEY_SERVER_ID" to mServerID,
                "KEY_PLATFORM_ID" to mPlatformID,
                "KEY_GROUP_ID" to mGroupID,
                "KEY_GROUP_BIZ" to biz,
                "KEY_FROM_PAGE" to fromPage,
            ))
        }
    }

}
