/*
 * Shows a paged list of one user's dynamics, set up entirely from the Bundle that newInstance
 * builds. initView reads those arguments and sets up the optional search bar, card style and
 * pull-to-refresh. It then subscribes to event-bus messages, hands over to the base list setup and
 * reports a page visit. requestData fetches each page through the view model using the user id,
 * cursor and limit. A tap on the search bar records a tracking event before it opens the personal
 * search screen.
 */
package com.galrodex.zaldador.ui.mine.circle

import android.os.Bundle
import android.widget.FrameLayout
import com.galrodex.zaldador.ui.dynamic.PersonalDynamicSearchFragment
import com.galrodex.zaldador.util.thinkingdata.ConversionEntityUtils
import com.galrodex.zaldador.util.thinkingdata.EventContentProperties
import com.galrodex.zaldador.util.thinkingdata.EventPageProperties
import com.galrodex.zaldador.util.thinkingdata.EventResultProperties
import com.galrodex.zaldador.util.thinkingdata.ThinkingDataUtils
import com.galrodex.model.bean.MineActivity
import com.galrodex.model.bean.UploadVideoDynamicBean
import com.galrodex.mvvm.ext.view.hide
import com.galrodex.mvvm.ext.view.show
import com.galrodex.mvvm.util.ZHScreenUtils
import com.galrodex.viewmodel.DynamicViewModel
import com.jeremyliao.liveeventbus.LiveEventBus

class UserDynamicFragment : BaseDynamicListFragment<DynamicViewModel>() {
    /**
     * Set once in initView from KEY_PERSONAL_USER_TYPE; when true it turns on both the card style
     * and the search bar.
     */
    private var mPersonalUserType = false
    companion object {
        fun newInstance(
            uid: String,
            pageID: String = "",
            pageName: String = "",
            previousPageData: String? = "",
            refreshable: Boolean = true,
            personalUserType: Boolean = false
        ): UserDynamicFragment {
            return UserDynamicFragment().apply {
                arguments = Bundle().apply {
                    putString("KEY_USER_ID", uid)
                    putString("KEY_UPLOAD_PAGE_ID", pageID)
                    putString("KEY_UPLOAD_PAGE_NAME", pageName)
                    putString("KEY_PREVIOUS_PAGE_DATA", previousPageData)
                    putBoolean("KEY_PULL_REFRESHABLE", refreshable)
                    putBoolean("KEY_PERSONAL_USER_TYPE", personalUserType)
                }
            }
        }
    }

    /**
     * Showing the bar pushes the refresh layout down 56dp so the list sits below it, and hiding it
     * puts the margin back to 0. Because of the as? cast, a parent with other layout params leaves
     * the margin unchanged.
     */
    private fun showSearch(isShow: Boolean) {
        if (isShow) {
            mDatabind.flSearch.show()
            (mDatabind.srlDynamic.layoutParams as? FrameLayout.LayoutParams)?.topMargin =
                ZHScreenUtils.dpToPx(56f)
        } else {
            mDatabind.flSearch.hide()
            (mDatabind.srlDynamic.layoutParams as? FrameLayout.LayoutParams)?.topMargin =
                ZHScreenUtils.dpToPx(0f)
        }
    }

    /**
     * Each observer uses this fragment as its lifecycle owner. Re-edit success, publish success
     * and upload-video messages all reload the list. Upload status messages instead pass their
     * bean to updateUploadVideoData.
     */
    private fun subscribeEventBus() {
        LiveEventBus.get("BUS_REEDIT_DYNAMIC_SUCCESS", String::class.java)
            .observe(this) {
                refresh()
            }
        LiveEventBus.get("BUS_UPLOAD_VIDEO_AND_PUBLISH_SUCCESS", MineActivity::class.java)
            .observe(this) {
                refresh()
            }
        LiveEventBus.get("BUS_UPLOAD_VIDEO_DYNAMIC", UploadVideoDynamicBean::class.java)
            .observe(this) {
                refresh()
            }
        LiveEventBus.get("BUS_UPLOAD_VIDEO_STATUS", UploadVideoDynamicBean::class.java)
            .observe(this) {
                updateUploadVideoData(it)
            }
    }
    override fun initView(savedInstanceState: Bundle?) {
        // A missing user id becomes an empty string rather than null.
        setMUid(arguments?.getString("KEY_USER_ID") ?: "")
        // Bundle.getBoolean returns false when the key is absent, so the true fallback applies
        // only when arguments itself is null.
        setMRefreshable(arguments?.getBoolean("KEY_PULL_REFRESHABLE") ?: true)
        mPersonalUserType = arguments?.getBoolean("KEY_PERSONAL_USER_TYPE") ?: false
        // Gives the same result as passing mPersonalUserType directly.
        setShowCardStyle(if (mPersonalUserType) {
            true
        } else {
            false
        })
        showSearch(mPersonalUserType)
        // Refresh is switched off only when refreshable is false; otherwise the layout keeps its
        // own setting.
        if (!getMRefreshable()) {
            mDatabind.srlDynamic.setEnableRefresh(false)
        }
        setDyType(2)
        subscribeEventBus()
        // The uid, refreshable flag, card style and dyType 2 are all set before the base setup
        // runs.
        super.initView(savedInstanceState)
        arguments?.run {
            val pageDataID = getString("KEY_UPLOAD_PAGE_ID")
            val pageDataName = getString("KEY_UPLOAD_PAGE_NAME")
            curPageReportData =
                ConversionEntityUtils.buildPreviousPageJson(pageDataID, pageDataName)
            // The visit is reported with the page id and name given to newInstance; either is null
            // if the key was never stored.
            goUploadPageVisit("", pageID = pageDataID, pageName = pageDataName)
        }
    }

    override fun requestData() {
        mViewModel.getUserDynamicList(getMUid(), getMCursor(), getMLimit())
    }

    override fun setClickListener() {
        mDatabind.llSearch.setOnClickListener {
            // The click is tracked before navigation, with the viewed user's id placed in
            // visibilityInfo as a JSON pair under visitUserID.
            ThinkingDataUtils.trackPageClick(
                "",
                pageId = EventPageProperties.userPostsPageId,
                pageName = EventPageProperties.userPostsPageName,
                contentType = EventContentProperties.eventId601,
                contentName = EventContentProperties.eventLabel601,
                result = EventResultProperties.failValue,
                visibilityInfo = ConversionEntityUtils.buildJsonString(
                    "visitUserID" to getMUid()
                )
            )
            PersonalDynamicSearchFragment.start(
                activity,
                getMUid(),
            )
        }
    }
}
