/*
 * Shows the friend-circle feed, used in two modes that the KEY_TYPE argument selects:
 * PLAZA_FRIEND_TYPE for the home plaza and FRIEND_TYPE for the user's own circle. initView(Bundle)
 * wires two scroll callbacks. One hides or shows the bottom tools; the other switches the
 * top-right button between refresh and scroll-to-top, based on how far the list has scrolled. Data
 * is fetched only for a logged-in user, and a successful visitor login triggers the fetch again.
 */
package com.galrodex.zaldador.ui.mine.circle

import com.galrodex.zaldador.ext.setDefaultInvadeStatusBar
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.FrameLayout
import com.galrodex.zaldador.R
import com.galrodex.zaldador.ext.getContentOffset
import com.galrodex.zaldador.ext.getFragmentDimenPixelSize
import com.galrodex.zaldador.util.thinkingdata.ConversionEntityUtils
import com.galrodex.zaldador.util.thinkingdata.EventPageProperties
import com.galrodex.model.bean.HomeOperateType
import com.galrodex.mvvm.ext.view.hideView
import com.galrodex.mvvm.ext.view.showView
import com.galrodex.mvvm.util.ZHScreenUtils
import com.galrodex.viewmodel.DynamicViewModel

class FriendCircleDynamicFragment : BaseDynamicListFragment<DynamicViewModel>() {

    companion object {

        //首页好友圈
        const val PLAZA_FRIEND_TYPE = 1

        //我的好友圈
        const val FRIEND_TYPE = 2
        fun newInstance(
            fromType: Int,
            pageID: String = "",
            pageName: String = "",
            previousPageData: String? = ""
        ): FriendCircleDynamicFragment {
            val args = Bundle()
            args.putInt("KEY_TYPE", fromType)
            args.putString("KEY_UPLOAD_PAGE_ID", pageID)
            args.putString("KEY_UPLOAD_PAGE_NAME", pageName)
            args.putString("KEY_PREVIOUS_PAGE_DATA", previousPageData)
            val fragment = FriendCircleDynamicFragment()
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * true hides flBottomTools and false shows it again.
     */
    private val mListScroller: (Boolean) -> Unit = { b ->
        if(b){
            mDatabind.flBottomTools.visibility = View.GONE
        }else{
            mDatabind.flBottomTools.visibility = View.VISIBLE
        }
    }

    /**
     * 设置当前顶部 右侧操作按钮
     * @param type Int
     */
    private fun setCurrentOperateType(type: Int) {
        // Any other type value leaves both icons as they are.
        when (type) {
            //设置为刷新
            HomeOperateType.TYPE_REFRESH.value -> {
                mDatabind.ivToTop.hideView()
                mDatabind.ivRefresh.showView()
            }
            //设置为返回顶部
            HomeOperateType.TYPE_SCROLL_TO_TOP.value -> {
                mDatabind.ivToTop.showView()
                mDatabind.ivRefresh.hideView()
            }
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        setDyType(8)
        super.initView(savedInstanceState)
        // The callbacks are set after super.initView, which overrides anything the base class
        // assigned there.
        onScrollListener = mListScroller
        onScrollY = {
            switchCurrentOperateType(it)
        }
        val lp = mDatabind.srlDynamic.layoutParams
        // The cast assumes srlDynamic's parent is a FrameLayout; other layout params would throw
        // ClassCastException.
        val contentLp = lp as FrameLayout.LayoutParams
        contentLp.topMargin = getContentOffset(this)
    }

    /**
     * Only the plaza mode enables the refresh view and shows the bottom tools. Report data is set
     * in both modes, but only when arguments exist.
     */
    override fun initView() {
        arguments?.let {
            mDatabind.run {
                if (it.getInt("KEY_TYPE") == PLAZA_FRIEND_TYPE) {
                    setRefreshView(true)
                    mDatabind.flBottomTools.showView()
                }
                setCurPageReportData(
                    ConversionEntityUtils.buildPreviousPageJson(
                        EventPageProperties.discoverFriendCirclePageId, EventPageProperties.discoverFriendCirclePageName
                    )
                )

            }
        }
    }

    override fun onResume() {
        super.onResume()
        // A page visit is reported on every resume, not just on creation.
        goUploadPageVisit("", EventPageProperties.discoverFriendCirclePageId, EventPageProperties.discoverFriendCirclePageName)
    }

    override fun requestData() {
        // Without a login nothing is requested; visitorLoginSuc calls this method again after
        // login.
        if (isLogined()){
            mViewModel.getFriendCircleDynamicList(getMCursor(),getMLimit())
            // getType runs only on requests with an empty cursor, not on later pages.
            if (TextUtils.isEmpty(getMCursor())) {
                getType()
            }
        }
    }

    override fun resetStatusBar() {
        setDefaultInvadeStatusBar()
    }

    override fun visitorLoginSuc() {
        requestData()
    }


    /**
     * 切换当前页的总右侧按钮
     * @param rlvScrollY Int
     */
    fun switchCurrentOperateType(rlvScrollY: Int) {
        // The comparison is strict. For example, with a screen height of 2400 and a bottom
        // navigation height of 150, the threshold is 2250: a scroll of 2300 shows scroll-to-top,
        // while exactly 2250 keeps refresh.
        if (rlvScrollY > ZHScreenUtils.getScreenHeight() - getFragmentDimenPixelSize(R.dimen.bottom_navigation_height_with_shadow)) {
            setCurrentOperateType(HomeOperateType.TYPE_SCROLL_TO_TOP.value)
        } else {
            setCurrentOperateType(HomeOperateType.TYPE_REFRESH.value)
        }
    }


}
