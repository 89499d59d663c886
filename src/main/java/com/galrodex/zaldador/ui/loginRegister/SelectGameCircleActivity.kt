/*
 * Lets a user pick game circles from a two-column grid and then routes them onward. When the
 * screen opens it asks CircleViewModel for circle data, and the result observer fills the adapter.
 * Each item's localSelect flag is the only record of the selection: taps toggle it, and the
 * confirm button's style and the ID helpers all read it from the adapter's data. On confirm, a
 * logged-in user's choices go to the server as a batch subscribe, while a guest's choices are
 * saved to CacheUtil. Either path ends in changeAccount. A cached avatar in GApp.tempAvatarInfo is
 * uploaded in the background, and the returned URL is then applied to the profile.
 */
package com.galrodex.zaldador.ui.loginRegister

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import com.blankj.utilcode.util.ConvertUtils
import com.galrodex.zaldador.GApp
import com.galrodex.zaldador.HomeActivity
import com.galrodex.zaldador.R
import com.galrodex.zaldador.base.BaseActivity
import com.galrodex.zaldador.databinding.ActivitySelectGameCircleBinding
import com.galrodex.zaldador.ui.WelcomeActivity
import com.galrodex.zaldador.ui.server.CircleViewModel
import com.galrodex.zaldador.util.CacheUtil
import com.galrodex.zaldador.util.qcloud.QCosxmlViewModel
import com.galrodex.zaldador.util.thinkingdata.ConversionEntityUtils
import com.galrodex.zaldador.util.thinkingdata.EventContentProperties
import com.galrodex.zaldador.util.thinkingdata.EventPageProperties
import com.galrodex.zaldador.util.thinkingdata.EventResultProperties
import com.galrodex.zaldador.util.thinkingdata.ThinkingDataUtils
import com.galrodex.zaldador.widget.rvDecoration.GridItemDecoration
import com.galrodex.model.bean.CircleSubscribeInfo
import com.galrodex.mvvm.ext.handleResultState
import com.galrodex.viewmodel.SilentViewModel
import com.jeremyliao.liveeventbus.LiveEventBus

class SelectGameCircleActivity : BaseActivity<CircleViewModel, ActivitySelectGameCircleBinding>() {

    /**
     * Both lazy view models are scoped to this activity, so they are created on first use and live
     * as long as the screen.
     */
    private val mQCosxmlViewModel: QCosxmlViewModel by lazy {
        ViewModelProvider(this)[QCosxmlViewModel::class.java]
    }
    private val mSilentViewModel: SilentViewModel by lazy {
        ViewModelProvider(this)[SilentViewModel::class.java]
    }

    private val mSelectGameCircleAdapter = SelectGameCircleAdapter()

    override fun createObserver() {
        mViewModel.getSubscribeCircleResult.observe(this) {
            // A logged-in user sees their subscribed circles first, already selected, followed by
            // the recommended ones. A guest sees only the recommended list, reordered by
            // sortRecommendList.
            handleResultState(it) { data ->
                mSelectGameCircleAdapter.setList(
                    if (isLogined()) dealSubscribeList(data.subscribe_list).apply { addAll(data.recommend_list.orEmpty()) } else sortRecommendList(
                        data.recommend_list
                    )
                )
                switchChooseStatusUI()
            }
        }
        mViewModel.setBatchCircleSubscribeResult.observe(this) {
            // Success and failure are both reported to analytics, with result code "0" or the
            // server's errCode, and both continue through changeAccount, so a failed subscribe
            // never blocks the user.
            handleResultState(it, {
                ThinkingDataUtils.trackPageClick(
                    pageName = EventPageProperties.registerJoinCirclePageName,
                    pageId = EventPageProperties.registerJoinCirclePageId,
                    contentName = EventContentProperties.eventLabel113,
                    contentType = EventContentProperties.eventId113,
                    result = EventResultProperties.successValue,
                    visibilityInfo = ConversionEntityUtils.buildSubscribeCircleResultJson("0", getSubscribeIdString())
                )
                changeAccount()
            }, { appExp ->
                ThinkingDataUtils.trackPageClick(
                    pageName = EventPageProperties.registerJoinCirclePageName,
                    pageId = EventPageProperties.registerJoinCirclePageId,
                    contentName = EventContentProperties.eventLabel113,
                    contentType = EventContentProperties.eventId113,
                    result = EventResultProperties.failValue,
                    visibilityInfo = ConversionEntityUtils.buildSubscribeCircleResultJson(appExp.errCode.toString(), getSubscribeIdString())
                )
                changeAccount()
            })
        }
        // 上传到服务端
        mSilentViewModel.silentUploadAvatarUrl.observe(this) {
            // The upload result becomes the new avatar. Clearing tempAvatarInfo stops initView
            // from uploading the same image again.
            mSilentViewModel.silentModifyAvatar(it)
            GApp.tempAvatarInfo = null
        }

        mSilentViewModel.silentModifyAvatarResult.observe(this) {
            // Both callbacks are empty, so the avatar update never shows anything on this screen.
            handleResultState(it, {}, {})
        }
    }

    private fun changeAccount() {
        // The screen closes first, and then one of three routes is chosen: the change-account flag
        // opens WelcomeActivity; a visitor login posts a success event and starts no activity
        // here; otherwise the first selected circle, in grid order, becomes the last selected
        // circle (null if there is none) and Home opens.
        finish()
        if (CacheUtil.isLoginedChangeAccountSign) {
            startActivity(Intent(this, WelcomeActivity::class.java))
        } else {
            if (GApp.isVisitorLogin) {
                GApp.isVisitorLogin = false
                // 游客登录成功
                LiveEventBus.get<Boolean>("BUS_KEY_VISITOR_LOGIN_SUCCESS").post(true)
            } else {
                // 第一个原始频道
                GApp.lastSelectedCircleId = getSubscribeIds().getOrNull(0)
                HomeActivity.startHomeActivity(this)
            }
        }
    }

    /**
     * A null source gives an empty list. Each item is marked selected in place, and then the items
     * are copied into a new mutable list so recommended items can be appended to it.
     */
    private fun dealSubscribeList(sourceList: ArrayList<CircleSubscribeInfo>?): ArrayList<CircleSubscribeInfo> {
        val list = arrayListOf<CircleSubscribeInfo>()
        sourceList?.forEach {
            it.localSelect = true
            list.add(it)
        }
        return list
    }

    /**
     * 获取订阅频道ID列表
     */
    private fun getSubscribeIds() = arrayListOf<String>().apply {
        // Selected items that have no circle_id are skipped.
        mSelectGameCircleAdapter.data.forEach {
            it.circle_id?.let { circleId ->
                if (it.localSelect) {
                    add(circleId)
                }
            }
        }
    }

    /**
     * 获取订阅频道ID列表，用逗号分隔
     */
    private fun getSubscribeIdString(): String {
        // The IDs are joined in grid order, so selected IDs 12 and 34 give "12,34". With no
        // selection the result is an empty string.
        var ids = ""
        mSelectGameCircleAdapter.data.forEach {
            if (it.localSelect) {
                ids = if (ids.isBlank()) ids + it.circle_id else ids + "," + it.circle_id
            }
        }
        return ids
    }

    /**
     * 将分类频道列表第一个频道code_name等于从openinstall回传过来编码的频道排在分类频道列表首位展示
     */
    private fun sortRecommendList(recommendList: ArrayList<CircleSubscribeInfo>?): ArrayList<CircleSubscribeInfo> {
        // This is a stable partition: matching circles move to the front, and every group keeps
        // its relative order. For [A, B, C] where only B matches, the result is [B, A, C]. A
        // deep-link circle ID takes precedence over an install code. The install code is compared
        // with game_code_name ignoring case. If neither is set, the same list instance is
        // returned.
        if (recommendList == null) return arrayListOf()
        // 深度链接
        if (!GApp.schemeCircleId.isNullOrBlank()) {
            val tempList = arrayListOf<CircleSubscribeInfo>()
            val list = arrayListOf<CircleSubscribeInfo>()
            recommendList.forEach {
                if (it.circle_id == GApp.schemeCircleId) {
                    tempList.add(it)
                } else {
                    list.add(it)
                }
            }
            return ArrayList(tempList + list)
        } else if (!GApp.openInstallCircleCode.isNullOrBlank()) {
            // 安装后一键获取唯一编码
            val tempList = arrayListOf<CircleSubscribeInfo>()
            val list = arrayListOf<CircleSubscribeInfo>()
            recommendList.forEach {
                if (it.game_code_name.equals(GApp.openInstallCircleCode, true)) {
                    tempList.add(it)
                } else {
                    list.add(it)
                }
            }
            return ArrayList(tempList + list)
        }
        return recommendList
    }

    private fun switchChooseStatusUI() {
        // The button looks active only while at least one circle is selected. Clicks are still
        // received either way, and the click handler ignores an empty selection.
        if (mSelectGameCircleAdapter.data.any { it.localSelect }) {
            mDatabind.tvChoose.setTextColor(getColor(R.color.white))
            mDatabind.tvChoose.setBackgroundResource(R.drawable.rect_c12_main)
        } else {
            mDatabind.tvChoose.setTextColor(getColor(R.color.txt_secondary))
            mDatabind.tvChoose.setBackgroundResource(R.drawable.rect_c12_f6f7f9)
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        setCurPageReportData(ConversionEntityUtils.buildPreviousPageJson(EventPageProperties.registerJoinCirclePageId, EventPageProperties.registerJoinCirclePageName))
        goUploadPageVisit("", EventPageProperties.registerJoinCirclePageId, EventPageProperties.registerJoinCirclePageName)
        // The request depends on login state, and its result arrives in the
        // getSubscribeCircleResult observer.
        mViewModel.getSubscribeCircle(isLogined())
        with(mDatabind.rvRecommendCircle) {
            setHasFixedSize(true)
            // With no item animator, notifyItemChanged redraws a toggled tile without a change
            // animation.
            this.itemAnimator = null
            layoutManager = GridLayoutManager(context, 2)
            // The count check keeps a repeat call from stacking a second spacing decoration.
            if (itemDecorationCount == 0) {
                addItemDecoration(GridItemDecoration(2, ConvertUtils.dp2px(4f), false))
            }
            mSelectGameCircleAdapter.addChildClickViewIds(R.id.ll_circle)
            mSelectGameCircleAdapter.setOnItemChildClickListener { adapter, view, position ->
                if (view.id == R.id.ll_circle) {
                    // An out-of-range position or an item of the wrong type gives null, and the
                    // tap is ignored.
                    val circleInfo = adapter.data.getOrNull(position) as? CircleSubscribeInfo
                    circleInfo?.let {
                        it.localSelect = !it.localSelect
                        adapter.notifyItemChanged(position)
                        switchChooseStatusUI()
                    }
                }
            }
            adapter = mSelectGameCircleAdapter
        }
        mDatabind.tvChoose.setOnClickListener {
            // getSubscribeIds rebuilds the list from the adapter on each call, so every branch
            // sends the current selection.
            if (getSubscribeIds().isNotEmpty()) {
                if (isLogined()) {
                    // Navigation waits for the setBatchCircleSubscribeResult observer, which runs
                    // changeAccount whatever the outcome.
                    mViewModel.setBatchCircleSubscribe(getSubscribeIds())
                } else {
                    // 保存未登录时用户的频道订阅
                    CacheUtil.saveVisitorSubscribeCircleIds(getSubscribeIds())
                    changeAccount()
                }
            }
        }
        // 如果本地有头像缓存，则上传上去
        GApp.tempAvatarInfo?.let {
            // The uploaded file's URL is delivered to the silentUploadAvatarUrl observer, which
            // applies it.
            mSilentViewModel.silentUploadAvatar(this, it)
        }
    }

    override fun layoutId(): Int = R.layout.activity_select_game_circle

    companion object {

        /**
         * previousPageData may be null and is passed under KEY_PREVIOUS_PAGE_DATA. A non-activity
         * context may need a new-task flag to start the screen, and none is added here.
         */
        fun start(context: Context, previousPageData: String?) {
            context.startActivity(Intent(context, SelectGameCircleActivity::class.java).apply {
                putExtra("KEY_PREVIOUS_PAGE_DATA", previousPageData)
            })
        }
    }
}
