/*
 * Hosts a web page screen. The companion start packs the URL, title, type, ext and previous-page
 * data into intent extras, and initParam reads them back into fields. initTitleBar uses type and
 * ext to style the status bar or to arm a delayed close button. initView hands the same values to
 * a navigation graph whose start destination is webFragment. The isH5Loaded flag is shared between
 * the delayed check in setTransparentPopView and webH5LoadedSuc, which hides the close button.
 */
package com.galrodex.zaldador.ui.web

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.widget.FrameLayout
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.LogUtils
import com.galrodex.zaldador.R
import com.galrodex.zaldador.base.BaseActivity
import com.galrodex.zaldador.databinding.ActivityWebBinding
import com.galrodex.zaldador.ext.applyStatusBarStyle
import com.galrodex.zaldador.ext.navigateBackInWeb
import com.galrodex.zaldador.util.CacheUtil
import com.galrodex.mvvm.base.viewmodel.BaseViewModel
import com.galrodex.mvvm.ext.view.gone
import com.galrodex.mvvm.ext.view.visible
import com.galrodex.mvvm.navigation.NavHostFragmentHideShow

class WebActivity : BaseActivity<BaseViewModel, ActivityWebBinding>() {
    /**
     * 标记H5页面加载是否成功
     */
    private var isH5Loaded = false
    private var mUrl: String? = null
    private var mTitleStr: String? = null
    /**
     * Page type, 1 when the extra is absent; only 2 and 4 change the title bar setup.
     */
    private var type = 1
    /**
     * Mode string; when it equals WebFragment.keyWebPop it selects the translucent theme and the
     * close-button flow.
     */
    private var ext = ""

    companion object {
        fun start(
            context: Context, url: String, title: String = "", type: Int = 1, ext: String? = "", previousPageData: String? = ""
        ) {
            // Defaults are type 1 and empty strings; a null ext is still put as an extra, so
            // initParam sees it present and turns the null back into an empty string.
            val intent = Intent(context, WebActivity::class.java)
            context.startActivity(intent.putExtra(WebFragment.keyWebTitle, title).putExtra(WebFragment.keyWebUrl, url)
                .putExtra(WebFragment.keyWebType, type).putExtra(WebFragment.keyExt, ext).putExtra("KEY_PREVIOUS_PAGE_DATA", previousPageData))
        }
    }


    /**
     * Clears both cached previous-page strings, including the one initView saved, then closes the
     * activity.
     */
    private fun finishThis() {
        CacheUtil.apply {
            saveWebNativePreviousPageStr("")
            saveWebPreviousPageStr("")
        }
        finish()
    }

    /**
     * 设置弹出透明伪装窗口的回退按钮的显示
     */
    private fun setTransparentPopView() {
        // The check runs 3000 ms later, so a page that reports success through webH5LoadedSuc
        // within that time never shows the button.
        mDatabind.close.postDelayed({
            // 当H5页面没有加载成功时，显示回退按钮，避免用户无法操作退出
            if (isH5Loaded) {
                mDatabind.close.gone()
            } else {
                mDatabind.close.visible()
                val backBtnParams = mDatabind.close.layoutParams
                if (backBtnParams is FrameLayout.LayoutParams) {
                    // Pushes the button down by the status bar height so it sits below that area.
                    backBtnParams.topMargin = BarUtils.getStatusBarHeight() //动态设置顶部间距
                    mDatabind.close.layoutParams = backBtnParams
                }
            }
        }, 3 * 1000)
        // The listener is set at once, so the button closes the page whenever it becomes visible.
        mDatabind.close.setOnClickListener {
            finishThis()
        }
    }

    override fun getActivityTheme(): Int {
        return if (ext == WebFragment.keyWebPop) {
            R.style.TranslucentTheme
        } else {
            R.style.AppTheme
        }
    }

    override fun initParam(savedInstanceState: Bundle?) {
        intent.run {
            mTitleStr = getStringExtra(WebFragment.keyWebTitle) ?: ""
            mUrl = getStringExtra(WebFragment.keyWebUrl)
            // The qualifier is needed because inside intent.run a bare type would resolve to the
            // Intent's own type property.
            this@WebActivity.type = getIntExtra(WebFragment.keyWebType, 1)
            // When the extra is missing, ext keeps its empty default.
            if (hasExtra(WebFragment.keyExt)) {
                ext = getStringExtra(WebFragment.keyExt) ?: ""
            }
            LogUtils.i("WebActivity", "KEY_WEB_URL = $mUrl")
            LogUtils.i("WebActivity", "mTitleStr = $mTitleStr")
            LogUtils.i("WebActivity", "type = $type")
            LogUtils.i("WebActivity", "ext = $ext")
        }
    }

    override fun initTitleBar() {
        // Type 2 always applies the status bar style; type 4 applies it unless ext is the pop
        // marker, which sets up the close button instead; any other type leaves the bar untouched.
        if (type == 2) {
            applyStatusBarStyle(this, true)
        }
        if (type == 4) {
            if (ext == WebFragment.keyWebPop) {
                setTransparentPopView()
            } else {
                applyStatusBarStyle(this, true)
            }
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        val navHostFragment = supportFragmentManager.findFragmentById(R.id.web_fragment_nav_container) as NavHostFragmentHideShow
        val navController = navHostFragment.navController
        val bundle = Bundle()
        bundle.putString(WebFragment.keyWebUrl, mUrl)
        bundle.putString(WebFragment.keyWebTitle, mTitleStr)
        bundle.putInt(WebFragment.keyWebType, type)
        //标记处理不侧边栏返回按钮
        bundle.putBoolean(WebFragment.keyDealWebBack, true)
        bundle.putString(WebFragment.keyExt, ext)
        // The graph's start destination is forced to webFragment and the bundle becomes its start
        // arguments, so WebFragment reads the same keys the intent carried.
        val graph = navController.navInflater.inflate(R.navigation.navigation)
        graph.startDestination = R.id.webFragment
        navController.setGraph(graph, bundle)

        // Saved after the graph is set; finishThis clears it again on close.
        CacheUtil.saveWebNativePreviousPageStr(getPreviousPageReportData())
    }

    override fun layoutId(): Int {
        return R.layout.activity_web
    }


    /**
     * Back is delegated to navigateBackInWeb; mute and volume keys fall through to default
     * handling; every other key, back included, is consumed by returning true.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        when (keyCode) {
            KeyEvent.KEYCODE_BACK -> navigateBackInWeb(this)
            KeyEvent.KEYCODE_MUTE, KeyEvent.KEYCODE_VOLUME_MUTE, KeyEvent.KEYCODE_VOLUME_UP, KeyEvent.KEYCODE_VOLUME_DOWN ->
                return super.onKeyDown(keyCode, event)
        }
        return true
    }


    override fun onNewIntent(intent: Intent?) {
        // Replaces the stored intent so later getIntent calls see the new extras; the fields set
        // in initParam are not refreshed here.
        setIntent(intent)
        super.onNewIntent(intent)
    }

    /**
     * H5页面加载成功
     */
    fun webH5LoadedSuc() {
        // With the flag set, the pending delayed check in setTransparentPopView hides the button
        // instead of showing it.
        this.isH5Loaded = true
        mDatabind.close.gone()
    }

}
