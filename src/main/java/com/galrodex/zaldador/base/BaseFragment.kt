/*
 * Base fragment that hosts shared lifecycle behaviour on top of BaseVmDbFragment: status-bar
 * handling, stay-time reporting, page-visit tracking, login gating and back navigation. onResume
 * stores a timestamp that onPause turns into a stay time for the reportStayTime hook. Status-bar
 * reset and clearing, and registration with GApp, apply only when the direct parent is a
 * NavHostFragmentHideShow. A one-shot skip flag is set by skipClearStatusBarOnNextPause, consumed
 * by the next onPause and cleared by every onResume. onViewCreatedCall ties each fragment to an
 * activity-scoped ApplicationViewModel so that visitor-login success reaches visitorLoginSuc.
 */
package com.galrodex.zaldador.base

import android.content.Intent
import android.os.Bundle
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.Navigation
import com.blankj.utilcode.util.TimeUtils
import com.galrodex.zaldador.GApp
import com.galrodex.zaldador.R
import com.galrodex.zaldador.ext.hideKeyboard
import com.galrodex.zaldador.ext.dismissFragmentLoading
import com.galrodex.zaldador.ext.showFragmentLoading
import com.galrodex.zaldador.ext.millisToSeconds
import com.galrodex.zaldador.ext.isLoggedIn
import com.galrodex.zaldador.ext.navigateBackInWeb
import com.galrodex.zaldador.ext.setDefaultStatusBar
import com.galrodex.zaldador.ui.loginRegister.LoginActivity
import com.galrodex.zaldador.ui.server.ApplicationViewModel
import com.galrodex.zaldador.ui.web.WebActivity
import com.galrodex.zaldador.util.thinkingdata.EventResultProperties
import com.galrodex.zaldador.util.thinkingdata.ThinkingDataUtils
import com.galrodex.mvvm.base.fragment.BaseVmDbFragment
import com.galrodex.mvvm.base.viewmodel.BaseViewModel
import com.galrodex.mvvm.navigation.NavHostFragmentHideShow
import com.galrodex.mvvm.util.DkLogUtils
import com.gyf.immersionbar.ImmersionBar

abstract class BaseFragment<VM : BaseViewModel, DB : ViewDataBinding> : BaseVmDbFragment<VM, DB>() {
    /**
     * Written in onResume and read in onPause to measure how long the fragment stayed resumed.
     */
    private var mResumeTimestamp: Long = 0
    private var mApplicationViewModel: ApplicationViewModel? = null
    var curPageReportData: String = ""
        /**
         * The JvmName accessors keep the property's generated getter and setter from clashing on
         * the JVM with the explicit getCurPageReportData and setCurPageReportData functions below.
         */
        @JvmName("curPageReportDataValue") get
        @JvmName("curPageReportDataAssign") set
    private var mSkipClearStatusBarOnNextPause = false

    override fun createObserver() {}

    override fun showLoading(message: String) {
        showFragmentLoading(message)
    }

    override fun dismissLoading() {
        dismissFragmentLoading()
    }

    override fun lazyLoadTime(): Long {
        return 300
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        DkLogUtils.i("fragment_lifecycle_onHiddenChanged  $this;    hidden = $hidden")
    }

    /**
     * A null argument is stored as an empty string, so the property never holds null.
     */
    fun setCurPageReportData(reportData: String?) {
        curPageReportData = reportData ?: ""
    }

    fun getCurPageReportData() = curPageReportData

    fun getPreviousPageReportData(): String {
        // Missing arguments or a missing key both yield an empty string.
        val previousPageReportData = arguments?.getString("KEY_PREVIOUS_PAGE_DATA")
        return previousPageReportData ?: ""
    }

    /** Same as [getPreviousPageReportData], for callers that read it as a property. */
    val previousPageReportData: String
        @JvmName("previousPageReportDataValue") get() = getPreviousPageReportData()

    fun goUploadPageVisit(
        eventID: String?,
        pageID: String?,
        pageName: String?,
        visibilityInfo: String? = null
    ) {
        // pageName is passed before pageID here, and the result is always reported as the success
        // value.
        ThinkingDataUtils.trackPageVisit(
            eventID, pageName, pageID,
            EventResultProperties.successValue, getPreviousPageReportData(), visibilityInfo
        )
    }

    /**
     * Hook with an empty default; onPause passes the elapsed time since the last onResume,
     * converted by millisToSeconds.
     */
    open fun reportStayTime(stayTime: Double) {}

    override fun onPause() {
        super.onPause()
        // Example: resumed at 10000 ms and paused at 12500 ms gives 2500 ms, which is converted
        // before being passed on.
        reportStayTime((TimeUtils.getNowMills() - mResumeTimestamp).millisToSeconds())
        parentFragment?.let {
            // The skip flag suppresses exactly one clear and is reset right away, so the pause
            // after that clears again.
            if (it is NavHostFragmentHideShow && shouldResetStatusBarOnPause()) {
                if (mSkipClearStatusBarOnNextPause) {
                    mSkipClearStatusBarOnNextPause = false
                } else {
                    clearStatusBar()
                }
            }
        }
        // Subclasses that need the keyboard to stay open override needHideSoftKeyboard to return
        // false.
        if (needHideSoftKeyboard()) {
            activity.hideKeyboard()
        }
    }

    /**
     * Call before something that pauses this fragment when its status-bar styling must survive
     * that pause.
     */
    fun skipClearStatusBarOnNextPause() {
        mSkipClearStatusBarOnNextPause = true
    }

    open fun needHideSoftKeyboard(): Boolean {
        return true
    }

    private fun clearStatusBar() {
        ImmersionBar.with(this).reset().init()
    }

    override fun onResume() {
        super.onResume()
        // Dropping a stale request here means only a pause that follows a new call to
        // skipClearStatusBarOnNextPause is skipped.
        mSkipClearStatusBarOnNextPause = false
        resetStatusBar()
        mResumeTimestamp = TimeUtils.getNowMills()
        if (parentFragment is NavHostFragmentHideShow) {
            GApp.instance.setCurrentResumeNavigationFragment(this)
        }
    }

    override fun onViewCreatedCall() {
        // Scoped to the activity, so fragments in the same activity share one instance; observing
        // with viewLifecycleOwner ends the observation when the view is destroyed.
        mApplicationViewModel = ViewModelProvider(requireActivity()).get(
            ApplicationViewModel::class.java
        )
        mApplicationViewModel?.visitorLoginSucResult?.observe(viewLifecycleOwner, {
            if (it) {
                visitorLoginSuc()
            }
        })
    }

    open fun visitorLoginSuc() {
    }

    open fun shouldResetStatusBarOnPause() = true

    open fun resetStatusBar() {
        // Fragments not directly under the hide-show nav host leave the status bar untouched.
        if (parentFragment !is NavHostFragmentHideShow) {
            return
        }
        DkLogUtils.i("$this  resetStatusBar default ")
        setDefaultStatusBar(R.color.bg_main)
    }

    fun isLogined() = isLoggedIn()

    fun popBackFragment() {
        val activity = activity
        // Web pages step back through navigateBackInWeb; any other activity uses the nav
        // controller of my_nav_host_fragment.
        if (activity is WebActivity) {
            requireActivity().navigateBackInWeb()
        } else {
            try {
                val controller = Navigation.findNavController(requireActivity(), R.id.my_nav_host_fragment)
                // Stopping at mainFragment keeps the back stack from being emptied; an exception
                // from finding or using the controller is printed and swallowed.
                if (controller.currentDestination?.id == R.id.mainFragment) {
                    //栈内只剩mainFragment了，不再出栈
                    DkLogUtils.i("栈内只剩mainFragment了，不再出栈")
                } else {
                    controller.navigateUp()
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    override fun setClickListener() {
    }

    override fun lazyLoadData() {
    }

    override fun initData() {
    }

    fun startLoginActivity() {
        // The visitor-login flag is set before the login screen opens.
        GApp.isVisitorLogin = true
        context?.let {
            startActivity(Intent(it, LoginActivity::class.java))
        }
        // Both enter and exit use no_anim, so the switch to login has no visible transition.
        activity?.overridePendingTransition(R.anim.no_anim, R.anim.no_anim)
    }

    /**
     * 没有登录跳转到登录页面，已经登录执行某些操作
     */
    fun funAfterLogin(function: () -> Unit) {
        if (isLogined()) {
            function()
        } else {
            startLoginActivity()
        }
    }

    /** 根据位置获取子Fragment */
    fun findChildFragmentByPosition(position: Int): Fragment? {
        // Without a view, null is returned instead of querying the child fragment manager.
        if (view == null) return null
        // The tag matches the "f" plus item id form that ViewPager2's FragmentStateAdapter uses,
        // which equals the position when item ids are left at their defaults.
        return childFragmentManager.findFragmentByTag("f$position")
    }

    abstract override fun initView(savedInstanceState: Bundle?)

    abstract override fun layoutId(): Int
}
