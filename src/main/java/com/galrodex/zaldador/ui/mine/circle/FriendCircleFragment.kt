/*
 * Hosts the user's own friend circle page. It styles a transparent title bar with a bold title and
 * a back button that pops this fragment. It embeds FriendCircleDynamicFragment in FRIEND_TYPE mode
 * inside fl_dynamic, forwarding this page's previous page data, and tracks a page view on each
 * resume.
 */
package com.galrodex.zaldador.ui.mine.circle

import com.galrodex.zaldador.util.thinkingdata.EventPageProperties
import com.galrodex.zaldador.ext.setViewInvadeStatusBar
import android.graphics.Typeface
import android.os.Bundle
import com.galrodex.zaldador.R
import com.galrodex.zaldador.base.BaseFragment
import com.galrodex.zaldador.databinding.FragmentFriendCircleBinding
import com.galrodex.zaldador.ext.getFragmentColor
import com.galrodex.zaldador.ext.getFragmentString
import com.galrodex.zaldador.util.thinkingdata.ThinkingDataUtils
import com.galrodex.mvvm.base.viewmodel.BaseViewModel

class FriendCircleFragment : BaseFragment<BaseViewModel, FragmentFriendCircleBinding>() {
    override fun initView(savedInstanceState: Bundle?) {
        mDatabind.run {
            titleLayout.rlTitleBar.setBackgroundColor(getFragmentColor(R.color.transparent))
            titleLayout.tvTitleName.text = getFragmentString(R.string.txt_friend_circle)
            titleLayout.tvTitleName.typeface = Typeface.DEFAULT_BOLD
            titleLayout.ivTitleBack.setOnClickListener { popBackFragment() }
        }

        val mFragment =
            FriendCircleDynamicFragment.newInstance(
                FriendCircleDynamicFragment.FRIEND_TYPE,
                previousPageData = previousPageReportData
            )
        // The child is added only when fl_dynamic is empty, so a child restored after recreation
        // is not duplicated; in that case the newly built instance goes unused.
        // commitAllowingStateLoss lets the commit run even after state is saved.
        if (childFragmentManager.findFragmentById(R.id.fl_dynamic) == null) {
            childFragmentManager.beginTransaction()
                .add(R.id.fl_dynamic, mFragment)
                .show(mFragment)
                .commitAllowingStateLoss()
        }
    }

    override fun layoutId() = R.layout.fragment_friend_circle


    override fun onResume() {
        super.onResume()
        ThinkingDataUtils.trackPageView(EventPageProperties.discoverFriendCirclePageName, EventPageProperties.discoverFriendCirclePageId, null)
    }

    override fun resetStatusBar() {
        // The status bar handling is applied to llContentLayout rather than to the root view.
        setViewInvadeStatusBar(mDatabind.llContentLayout)
    }

}
