/*
 * Shows a daily sign-in welfare dialog for one circle, drawn from a DayWelfareBean that setData
 * must supply, together with the circle id, before the dialog is shown. initView subscribes to the
 * reward bus, registers the view-model observers and click listeners, then renders the bean
 * through refreshView. User actions such as the notice toggle, role change, sign-in, make-up
 * sign-in, video reward and share go to the circle, game or share view model, and each result is
 * parsed into a callback object that is given this dialog. The dialog also joins a popup queue
 * through IPopupView. mShow only displays it while its circle is still the last selected one, and
 * onDismiss reports mGoNext, mSignChange and mVipAdFree to both listeners.
 */
package com.galrodex.zaldador.widget.dialog

import com.galrodex.zaldador.ui.AdFreeUsedUpObserver
import android.annotation.SuppressLint
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import com.galrodex.zaldador.GApp
import com.galrodex.zaldador.R
import com.galrodex.zaldador.ad.AdsSdkService
import com.galrodex.zaldador.base.BaseDialogFragment
import com.galrodex.zaldador.databinding.FragmentDayWelfareBinding
import com.galrodex.zaldador.ext.formatRoleInfo
import com.galrodex.zaldador.ext.isNotificationEnabled
import com.galrodex.zaldador.ext.loadImage
import com.galrodex.zaldador.ext.loadUrl
import com.galrodex.zaldador.ext.showAdWithDisclaimer
import com.galrodex.zaldador.ext.showRewardAd
import com.galrodex.zaldador.ui.adapter.DayWelfareVideoAdapter
import com.galrodex.zaldador.ui.game.vm.GameViewModel
import com.galrodex.zaldador.ui.server.CircleViewModel
import com.galrodex.zaldador.ui.share.vm.ShareViewModel
import com.galrodex.zaldador.util.thinkingdata.ConversionEntityUtils
import com.galrodex.zaldador.util.thinkingdata.EventContentProperties
import com.galrodex.zaldador.util.thinkingdata.EventPageProperties
import com.galrodex.zaldador.util.thinkingdata.EventResultProperties
import com.galrodex.zaldador.util.thinkingdata.ThinkingDataUtils
import com.galrodex.zaldador.widget.popManager.CircleTabPopup
import com.galrodex.zaldador.widget.popManager.IPopup
import com.galrodex.zaldador.widget.popManager.IPopupView
import com.galrodex.model.bean.CumulativeClockInData
import com.galrodex.model.bean.DaySignStatus
import com.galrodex.model.bean.DayWelfareBean
import com.galrodex.model.bean.RoleInfo
import com.galrodex.model.bean.VideoWelfareModule
import com.galrodex.model.bean.mqtt.RewardResultBean
import com.galrodex.mvvm.ext.parseState
import com.galrodex.mvvm.ext.view.hideView
import com.galrodex.mvvm.ext.view.onSingleClick
import com.galrodex.mvvm.ext.view.showView
import com.galrodex.mvvm.util.ZHToastUtils
import com.jeremyliao.liveeventbus.LiveEventBus

class DayWelfareDlg : BaseDialogFragment(), IPopupView {
    /**
     * Assigned in getViewDataBinding. Every render and listener method reads it, so none of them
     * may run before the view has been inflated.
     */
    internal lateinit var mBinding: FragmentDayWelfareBinding
    /**
     * Filled by setData. When it is null, the dialog shows day 0, the "get" label and a hidden
     * video panel, and the sign button does nothing.
     */
    internal var mDayWelfareBean: DayWelfareBean? = null
    /**
     * Notice subscription state, seeded from is_notice in setData. It flips only after
     * subscribeNoticeResult reports success, so a failed request leaves the switch image
     * unchanged.
     */
    internal var isOpen = false
    /**
     * The day chosen when tvGet is tapped, stored before the sign request goes out so the result
     * callback can use it.
     */
    internal var mSignData: CumulativeClockInData? = null
    /**
     * The expired day picked in welfareItemClick. The watch-video action later reads its day and
     * id.
     */
    internal var mSupplementaryData: CumulativeClockInData? = null
    internal var mRoleInfo: RoleInfo? = null
    internal var mTempRoleInfo: RoleInfo? = null
    /**
     * Starts false and is passed unchanged to onDismissed unless something else sets it.
     */
    internal var mSignChange = false
    /**
     * Passed to both dismiss listeners. It is set to false when the user taps an unbound role, so
     * the queue is told not to go on to the next popup.
     */
    private var mGoNext = true
    override val popupId: IPopup = CircleTabPopup.DayWelfare
    /**
     * All three view models are scoped to this dialog through ViewModelProvider(this) and are only
     * created on first use.
     */
    internal val mCircleViewModel: CircleViewModel by lazy {
        ViewModelProvider(this)[CircleViewModel::class.java]
    }
    private val mShareViewModel: ShareViewModel by lazy {
        ViewModelProvider(this)[ShareViewModel::class.java]
    }
    internal val mGameViewModel: GameViewModel by lazy {
        ViewModelProvider(this)[GameViewModel::class.java]
    }
    /**
     * Empty until setData runs. It is sent with every request and tracking event, and mShow
     * compares it with the last selected circle.
     */
    internal var mCircleId: String = ""
    /**
     * Copied from cumulative_clockin.way, with 0 if missing. With 0 the day count comes from
     * user_clockin_day; with 1 it counts finished days and day items become clickable for make-up
     * sign-in. Any other value leaves tvDay untouched.
     */
    private var mSignWay: Int = 0
    private var mDismissListener: ((IPopup, Boolean) -> Unit)? = null

    /**
     * Callbacks for the host. onBindRoleRequired fires from the role label when no role is bound,
     * and onDismissed fires from onDismiss with the three state flags.
     */
    interface OnDayWelfareListener {
        fun onBindRoleRequired()
        fun onDismissed(goNext: Boolean, signChange: Boolean, vipAdFree: Boolean)
    }

    private var mOnDayWelfareListener: OnDayWelfareListener? = null
    internal var mVipAdFree = false

    /**
     * Each observer hands the raw state to parseState with a callback built from this dialog. The
     * observers are bound to this fragment's lifecycle.
     */
    private fun createObserver() {
        // 提醒按钮
        mCircleViewModel.subscribeNoticeResult.observe(this) {
            // Re-enabled before parsing, so the button works again after either success or
            // failure. The click handler disabled it to block repeated requests.
            mBinding.ivNotice.isEnabled = true
            parseState(it, {
                isOpen = !isOpen
                setNoticeStateImg(isOpen)
            })
        }
        // 平台列表
        mGameViewModel.mBasePlatformInfoResult.observe(this) {
            parseState(
                it, BindRoleCallback(this)
            )
        }
        // 修改角色
        mGameViewModel.exchangeRoleResult.observe(this) {
            parseState(it, SyncRoleCallback(this))
        }
        // 日签
        mCircleViewModel.dayWelfareSignResult.observe(this) {
            parseState(it, SignSuccessCallback(this))
        }
        // 补签
        mCircleViewModel.dayWelfareSupplementarySignResult.observe(this) {
            parseState(it, SupplementarySuccessCallback(this))
        }
        // 刷新福利弹窗
        mCircleViewModel.getDayWelfareResult.observe(this) {
            parseState(it, DayWelfareDataCallback(this))
        }
        // Share
        mShareViewModel.getShareInfoResult.observe(this) {
            parseState(it, ShareInfoCallback(this))
        }
        // VIP免广
        mCircleViewModel.vipAdFreeResult.observe(this) {
            // Unlike the others, this call also passes AdFreeUsedUpObserver to parseState.
            parseState(it, VipAdFreeCallback(this), AdFreeUsedUpObserver)
        }
    }

    internal fun getDayWelfare() {
        mCircleViewModel.getDayWelfare(mCircleId)
    }

    override fun getViewDataBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): ViewDataBinding {
        // The view is not attached to container here; the dialog framework attaches the returned
        // root itself.
        mBinding = FragmentDayWelfareBinding.inflate(inflater, container, false)
        return mBinding
    }

    /**
     * Observers and the bus subscription are set up before refreshView. The bean and circle id
     * must already come from setData.
     */
    override fun initView(savedInstanceState: Bundle?) {
        dialog?.window?.setDimAmount(0.5f)
        subscribeBus()
        createObserver()
        setClickListener()
        refreshView()

        ThinkingDataUtils.trackPageVisit(
            "",
            EventPageProperties.circleHomePageName,
            EventPageProperties.circleHomePageId,
            EventResultProperties.successValue,
            "",
            ConversionEntityUtils.buildJsonString("serverID" to mCircleId)
        )
        // Preloads an ad only when today is unsigned and today's entry has extra gifts.
        if (needLoadExtraAd()) {
            AdsSdkService.instance.loadAdByType(
                4,
                mapOf("circle_id" to mCircleId, "module" to "3")
            )
        }
    }

    /**
     * Today's entry is data[user_clockin_day], for example user_clockin_day 3 gives data[3]. If
     * the list is shorter or missing, getOrNull yields null and the result is false.
     */
    private fun needLoadExtraAd(): Boolean {
        val today = mDayWelfareBean?.cumulative_clockin?.data?.getOrNull(
            mDayWelfareBean?.cumulative_clockin?.user_clockin_day ?: 0
        )

        // A null today_clockin_status counts as unsigned, because only an exact true blocks the
        // preload.
        return mDayWelfareBean?.cumulative_clockin?.today_clockin_status != true && !today?.extraGifts.isNullOrEmpty()
    }

    /**
     * Re-renders every section from the current fields. It is internal so it can run again once
     * new welfare data arrives.
     */
    internal fun refreshView() {
        setNoticeStateImg(isOpen)

        with(mBinding) {
            // The seven day cells are bound with 1-based day numbers and the same bean.
            dayWelfareItem1.bindDay(mDayWelfareBean, 1)
            dayWelfareItem2.bindDay(mDayWelfareBean, 2)
            dayWelfareItem3.bindDay(mDayWelfareBean, 3)
            dayWelfareItem4.bindDay(mDayWelfareBean, 4)
            dayWelfareItem5.bindDay(mDayWelfareBean, 5)
            dayWelfareItem6.bindDay(mDayWelfareBean, 6)
            dayWelfareItem7.bindDay(mDayWelfareBean, 7)
            loadUrl(mDayWelfareBean?.cumulative_clockin?.popup_background, bgWelfare)
        }
        setSignDay()
        setBindInfo()
        setVideoGift()
        setSignButton()
    }

    @SuppressLint("SetTextI18n")
    internal fun setBindInfo() {
        val roleId = mRoleInfo?.role_id
        if (roleId.isNullOrEmpty()) {
            mBinding.tvRole.setText(R.string.game_role_not_bind)
        } else {
            // formatRoleInfo is used only when role_id is non-empty; a null or empty id shows the
            // "not bound" text.
            mBinding.tvRole.setText(formatRoleInfo(mRoleInfo))
        }
    }

    private fun setClickListener() {
        mBinding.run {
            ivClose.setOnClickListener {
                dismiss()
            }
            ivDescDayWelfare.setOnClickListener {
                // Toggles the tips text between shown and hidden on each tap of the description
                // icon.
                if (tvTips.visibility == View.VISIBLE)
                    hideView(tvTips)
                else
                    showView(tvTips)
            }
            ivNotice.setOnClickListener {
                // Disabled until subscribeNoticeResult arrives, so a second tap cannot send a
                // second request.
                it.isEnabled = false
                if (isOpen) {
                    // 取消
                    mCircleViewModel.subscribeNotice(2, 0, mCircleId)
                } else {
                    // The subscribe request is sent before the permission check. If system
                    // notifications are off, NotifyDlg is offered on top, but only while this
                    // fragment is resumed.
                    mCircleViewModel.subscribeNotice(2, 1, mCircleId)

                    // With no context the listener returns here, after the request has already
                    // gone out, and skips the prompt.
                    if (!isNotificationEnabled(context ?: return@setOnClickListener)) {
                        if (isResumed) {
                            val dlg = NotifyDlg()
                            dlg.setGoSettingCallBack(
                                OpenNotificationCallback(this@DayWelfareDlg, dlg)
                            )
                            dlg.show(childFragmentManager, "NotifyDlg")
                        }
                    }
                }
            }
            tvRole.onSingleClick {
                val roleId = mRoleInfo?.role_id
                // An unbound role hands control to the host and marks the queue not to advance. A
                // bound role loads the game platform list, and BindRoleCallback receives the
                // result.
                if (roleId.isNullOrEmpty()) {
                    // 未绑定角色
                    mGoNext = false
                    mOnDayWelfareListener?.onBindRoleRequired()
                } else {
                    mGameViewModel.getGamePlatformList(
                        mCircleId
                    )
                }
                // gameBind reuses roleId read before the branch: 0 when unbound, 1 otherwise.
                ThinkingDataUtils.trackPageClick(
                    pageName = EventPageProperties.circleHomePageName,
                    pageId = EventPageProperties.circleHomePageId,
                    contentType = EventContentProperties.eventId540,
                    contentName = EventContentProperties.eventLabel540,
                    visibilityInfo = ConversionEntityUtils.buildJsonString(
                        "serverID" to mCircleId
                        , "gameBind" to if (roleId.isNullOrEmpty()) 0 else 1
                    )
                )
            }
            ivVideoWelfareGet.setOnClickListener {
                // VIP users claim the video gift straight from the server. Everyone else watches a
                // reward ad tagged module "1", whose outcome also returns through the reward bus.
                val vipAdFree = GApp.hasVipAdFree()
                if (vipAdFree) {
                    // 获得礼物
                    mCircleViewModel.vipAdFree(mCircleId, VideoWelfareModule.MODULE_VIDEO_GIFT.module)
                } else {
                    showRewardAd(
                        mutableMapOf(
                            "circle_id" to mCircleId,
                            "module" to "1"
                        ), TvGetClickCallback(this@DayWelfareDlg)
                    )
                }
                ThinkingDataUtils.trackPageClick(
                    pageName = EventPageProperties.circleHomePageName,
                    pageId = EventPageProperties.circleHomePageId,
                    contentType = EventContentProperties.eventId542,
                    contentName = EventContentProperties.eventLabel542,
                    visibilityInfo = ConversionEntityUtils.buildJsonString(
                        "serverID" to mCircleId
                        , "gameBind" to if (mRoleInfo?.role_id.isNullOrEmpty()) 0 else 1
                    )
                )
            }
            tvGet.setOnClickListener {
                val todaySigned = mDayWelfareBean?.cumulative_clockin?.today_clockin_status
                // Only an exact true counts as signed today, and then the button just closes the
                // dialog.
                if (todaySigned == true) {
                    // 明日领取
                    dismiss()
                } else {
                    // 领取
                    // 签到
                    val roleId = mRoleInfo?.role_id
                    // Signing needs a bound role. Without one, a toast is shown and no request is
                    // sent.
                    if (roleId.isNullOrEmpty()) {
                        // 未绑定角色
                        ZHToastUtils.showLongResId(R.string.bind_role_first)
                        return@setOnClickListener
                    }
                    // This block runs only when cumulative_clockin exists; otherwise the tap does
                    // nothing.
                    mDayWelfareBean?.cumulative_clockin?.apply {
                        if (mSignWay == 0) {
                            // Way 0 takes data[user_clockin_day], for example user_clockin_day 2
                            // picks the third entry. Way 1 takes the first SIGN_IN_ACTIVE entry,
                            // and if there is none, mSignData keeps its previous value.
                            mSignData = data?.getOrNull(user_clockin_day ?: 0)
                        } else {
                            // first day that can be signed
                            data?.firstOrNull {
                                it.sign_in_status == DaySignStatus.SIGN_IN_ACTIVE.status
                            }?.let {
                                mSignData = it
                            }
                        }
                        // The local way shadows the bean property and falls back to 0 when the
                        // property is null.
                        val way = way ?: 0
                        mCircleViewModel.dayWelfareSign(mCircleId, way)

                        // gameBind is fixed at 1 because the unbound case returned above.
                        ThinkingDataUtils.trackPageClick(
                            pageName = EventPageProperties.circleHomePageName,
                            pageId = EventPageProperties.circleHomePageId,
                            contentType = EventContentProperties.eventId550,
                            contentName = EventContentProperties.eventLabel550,
                            visibilityInfo = ConversionEntityUtils.buildJsonString(
                                "serverID" to mCircleId
                                , "day" to mSignData?.day
                                , "gameBind" to 1
                            )
                        )
                    }
                }
            }
            // Each cell passes its 1-based day. welfareItemClick ignores taps unless mSignWay is
            // 1.
            dayWelfareItem1.setOnClickListener {
                welfareItemClick(1)
            }
            dayWelfareItem2.setOnClickListener {
                welfareItemClick(2)
            }
            dayWelfareItem3.setOnClickListener {
                welfareItemClick(3)
            }
            dayWelfareItem4.setOnClickListener {
                welfareItemClick(4)
            }
            dayWelfareItem5.setOnClickListener {
                welfareItemClick(5)
            }
            dayWelfareItem6.setOnClickListener {
                welfareItemClick(6)
            }
            dayWelfareItem7.setOnClickListener {
                welfareItemClick(7)
            }
        }
    }

    internal fun setNoticeStateImg(isOpen: Boolean) {
        if (isOpen) {
            mBinding.ivNotice.setImageResource(R.drawable.ic_switch_checked)
        } else {
            mBinding.ivNotice.setImageResource(R.drawable.ic_switch_normal)
        }
    }

    /**
     * Same rule as tvGet's click: an exact true shows the tomorrow label, and anything else shows
     * the get label.
     */
    private fun setSignButton() {
        val todaySigned = mDayWelfareBean?.cumulative_clockin?.today_clockin_status
        if (todaySigned == true) {
            mBinding.tvGet.setText(R.string.welfare_tomorrow)
        } else {
            mBinding.tvGet.setText(R.string.welfare_get)
        }
    }

    private fun setSignDay() {
        when (mSignWay) {
            0 -> {
                mBinding.tvDay.text = (mDayWelfareBean?.cumulative_clockin?.user_clockin_day ?: 0).toString()
            }
            1 -> {
                // Counts entries whose status is SIGN_IN_DONE. For example, statuses DONE, DONE,
                // EXPIRE, ACTIVE give 2.
                var days = 0
                mDayWelfareBean?.cumulative_clockin?.data?.forEach {
                    if (it.sign_in_status == DaySignStatus.SIGN_IN_DONE.status) {
                        days++
                    }
                }
                mBinding.tvDay.text = days.toString()
            }
        }
    }

    private fun setVideoGift() {
        val remain = mDayWelfareBean?.video_gift?.remain ?: 0
        // A missing video_gift or remain counts as 0 and hides the panel. With remain 3, the
        // remain_time string is formatted with 3.
        if (remain > 0) {
            showView(mBinding.flConnectDot)
            showView(mBinding.flVideo)
            mBinding.tvVideoRemainTime.text = getString(R.string.remain_time, remain)
            loadImage(mDayWelfareBean?.video_gift?.background, mBinding.ivWatchVideo)
            // 视频奖励
            mDayWelfareBean?.video_gift?.gifts?.let {
                mBinding.rvVideoWelfare.adapter = DayWelfareVideoAdapter(it)
            }
        } else {
            hideView(mBinding.flConnectDot)
            hideView(mBinding.flVideo)
        }
    }

    /**
     * Opens the success dialog as a child of this one, passing the day data, the role, this circle
     * id and whether to show the extra ad.
     */
    internal fun showGetSuccessDlg(
        data: CumulativeClockInData?,
        roleInfo: RoleInfo?,
        showExtraAd: Boolean = false
    ) {
        val fragmentManager: FragmentManager = childFragmentManager
        val dlg = DayWelfareSignSuccessDlg()
        dlg.setWindowAnimations(android.R.style.Animation_Dialog)
        dlg.setDayData(data, roleInfo, mCircleId, showExtraAd)
        dlg.show(fragmentManager, "bindRoleCenterDlg")
    }

    /**
     * 订阅事件总线
     */
    private fun subscribeBus() {
        // Module "1" and module "2" match the tags sent with the video-gift and make-up ads here.
        // Either one reloads the welfare data through getDayWelfare.
        LiveEventBus.get("BUS_MQTT_REWARD_AD_RESULT", RewardResultBean::class.java)
            .observe(this) {
                val module = it.module
                if (module == "1" || module == "2") {
                    // 视频奖励奖励成功, 刷新福利弹窗
                    getDayWelfare()
                }
            }
    }

    private fun welfareItemClick(day: Int) {
        // Only way 1 supports make-up sign-in from the day cells. The 1-based day maps to index
        // day - 1, so day 3 reads data[2].
        if (mSignWay != 1) return
        val status = mDayWelfareBean?.cumulative_clockin?.data?.getOrNull(
            day - 1
        ) ?: return
        val videoSupplementCount = mDayWelfareBean?.cumulative_clockin?.video_makeup_count ?: 0
        val shareSupplementCount = mDayWelfareBean?.cumulative_clockin?.share_makeup_count ?: 0
        val hasSupplementCount = videoSupplementCount > 0 || shareSupplementCount > 0
        // The make-up dialog opens only for an expired day while at least one video or share
        // make-up count is above 0; other taps do nothing.
        if (status.sign_in_status == DaySignStatus.SIGN_IN_EXPIRE.status && hasSupplementCount) {
            // 有补签次数补签
            val roleId = mRoleInfo?.role_id
            if (roleId.isNullOrEmpty()) {
                // 未绑定角色
                ZHToastUtils.showLongResId(R.string.bind_role_first)
                return
            }
            // Stored before the dialog opens so the watch-video action and the result callbacks
            // know which day is being made up.
            mSupplementaryData = status
            val fragmentManager: FragmentManager = childFragmentManager
            val dlg = SupplementarySignDlg()
            dlg.setWindowAnimations(android.R.style.Animation_Dialog)
            dlg.setDayData(
                mDayWelfareBean?.cumulative_clockin?.role_info,
                status,
                mDayWelfareBean?.cumulative_clockin?.share_makeup_count ?: 0,
                mDayWelfareBean?.cumulative_clockin?.video_makeup_count ?: 0
            )
            // Sharing requests share info with type 1, and ShareInfoCallback handles the response.
            dlg.onShareClick = {
                mShareViewModel.getShareInfo(mCircleId, 1)
            }
            // VIP users make up the day directly with its day number, 0 if missing. Others watch
            // an ad tagged module "2" that carries the cycle id and day.
            dlg.onWatchVideoClick = {
                val vipAdFree = GApp.hasVipAdFree()
                if (vipAdFree) {
                    // 补签
                    mCircleViewModel.vipAdFree(
                        mCircleId,
                        VideoWelfareModule.MODULE_VIDEO_DAY.module,
                        mSupplementaryData?.day ?: 0
                    )
                } else {
                    val cycleId = mSupplementaryData?.id ?: ""
                    val cycleDay = mSupplementaryData?.day.toString()
                    showAdWithDisclaimer(
                        1, mutableMapOf(
                            "circle_id" to mCircleId,
                            "module" to "2",
                            "cycle_id" to cycleId,
                            "cycle_day" to cycleDay
                        )
                    )
                }
            }
            dlg.show(fragmentManager, "bindRoleCenterDlg")
        }
    }

    override fun blockNextPopup(): Boolean {
        // The qualified super call selects IPopupView's implementation.
        return super<IPopupView>.blockNextPopup()
    }

    override fun isShowing(): Boolean {
        // Reports the fragment's isVisible, so the dialog counts as showing only while it is
        // added, not hidden and has a view attached.
        return isVisible
    }

    @Suppress("UNUSED_PARAMETER")
    fun mDismiss(popId: String) {
        dismiss()
    }

    /**
     * 明确显示弹窗指令
     */
    override fun mShow(context: Context, popId: IPopup) {
        // Shows only while this circle is still the last selected one, and only from a
        // FragmentActivity. Otherwise the dialog is skipped and the queue is told with true to
        // move to the next popup.
        if (TextUtils.equals(GApp.lastSelectedCircleId, mCircleId)) {
            if (context is FragmentActivity) {
                show(context.supportFragmentManager, popId.id)
            }
        } else {
            // 被挤掉，通知下一个弹窗
            mDismissListener?.invoke(popId, true)
        }
    }

    /**
     * Runs on every dismissal, whether from the close icon, the tomorrow button or mDismiss. Both
     * listeners are notified before the base class handles the dismissal.
     */
    override fun onDismiss(dialog: DialogInterface) {
        mOnDayWelfareListener?.onDismissed(mGoNext, mSignChange, mVipAdFree)
        mDismissListener?.invoke(popupId, mGoNext)
        super.onDismiss(dialog)
    }

    /**
     * Stores the queue's callback, which receives this popup id and mGoNext, or true when mShow
     * skips the dialog.
     */
    override fun setOnDismissListener(listener: ((IPopup, Boolean) -> Unit)?) {
        mDismissListener = listener
    }

    /**
     * Must be called before the dialog is shown. The notice state defaults to false and the sign
     * way to 0 when the bean lacks them.
     */
    fun setData(circleId: String, dayWelfareBean: DayWelfareBean) {
        this.mCircleId = circleId
        mDayWelfareBean = dayWelfareBean
        isOpen = mDayWelfareBean?.is_notice ?: false
        mRoleInfo = mDayWelfareBean?.cumulative_clockin?.role_info
        mSignWay = mDayWelfareBean?.cumulative_clockin?.way ?: 0
    }

    /**
     * An overload separate from the queue's setOnDismissListener; it sets the host-facing welfare
     * listener.
     */
    fun setOnDismissListener(listener: OnDayWelfareListener?) {
        this.mOnDayWelfareListener = listener
    }
}
