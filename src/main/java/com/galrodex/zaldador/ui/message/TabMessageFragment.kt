/*
 * Hosts the message tab. On view setup it puts the private-letter list into flMessage, records
 * this page's report data, and makes the contact icon open the follow-friend screen with that
 * report data. CircleAppViewModel comes from the activity scope, so it is shared with other
 * fragments of the same activity.
 */
package com.galrodex.zaldador.ui.message

import android.os.Bundle

import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider

import com.galrodex.zaldador.R
import com.galrodex.zaldador.base.BaseFragment
import com.galrodex.zaldador.databinding.FragmentTabMessageBinding
import com.galrodex.zaldador.ext.navigateTo
import com.galrodex.zaldador.ext.setViewInvadeStatusBar
import com.galrodex.zaldador.ui.message.privateLetter.PrivateLetterListFragment
import com.galrodex.zaldador.ui.server.CircleAppViewModel
import com.galrodex.zaldador.util.thinkingdata.ConversionEntityUtils
import com.galrodex.zaldador.util.thinkingdata.EventPageProperties
import com.galrodex.mvvm.base.viewmodel.BaseViewModel

class TabMessageFragment: BaseFragment<BaseViewModel, FragmentTabMessageBinding>() {

    var circleAppViewModel : CircleAppViewModel? = null

    override fun layoutId(): Int = R.layout.fragment_tab_message

    override fun initView(savedInstanceState: Bundle?) {
        subscribeBus()
        circleAppViewModel = ViewModelProvider(requireActivity()).get(CircleAppViewModel::class.java)
        // The check keeps a second list from being added when the view is rebuilt and the child
        // fragment manager has already restored the first one.
        if (childFragmentManager.findFragmentById(R.id.flMessage) == null) {
            val fragment = PrivateLetterListFragment()
            childFragmentManager.beginTransaction().add(
                R.id.flMessage, fragment
            ).show(fragment).commitAllowingStateLoss()
        }

        // This is built before the click listener is set, so openFollowFriend passes this page's
        // data as the previous page.
        curPageReportData = ConversionEntityUtils.buildPreviousPageJson(
            EventPageProperties.messagePageId,
           EventPageProperties.messagePageName
        )
        mDatabind.ivContact.setOnClickListener {
            ClickHandler().openFollowFriend()
        }
    }

    override fun resetStatusBar() {
        setViewInvadeStatusBar(mDatabind.rllvLayout)
    }

    override fun createObserver() {

    }

    private fun subscribeBus() {

    }

    inner class ClickHandler {
        fun openFollowFriend () {
            navigateTo(requireActivity(), R.id.action_global_to_followFriendFragment, bundleOf("KEY_PREVIOUS_PAGE_DATA" to curPageReportData))

        }

    }
}
