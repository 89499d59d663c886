/*
 * Shows the success dialog for the daily sign-in reward. It can also offer an extra reward for
 * watching a video ad. The caller must call setDayData before the views are built, because
 * initViews reads the stored clock-in data, role and circle id to fill the views and to decide
 * whether the ad section appears. Tapping the ad button either asks CircleViewModel to spend a VIP
 * ad-free use or launches an ad. The view-model result or a bus event then disables the button and
 * shows the rewarded label.
 */
package com.galrodex.zaldador.widget.dialog

import com.galrodex.zaldador.ext.showAdWithDisclaimer
import android.annotation.SuppressLint
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.Group
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.galrodex.zaldador.GApp
import com.galrodex.zaldador.R
import com.galrodex.zaldador.ext.formatRoleInfo
import com.galrodex.zaldador.ext.getFragmentString
import com.galrodex.zaldador.ext.getFragmentStringFormatted
import com.galrodex.zaldador.ext.loadImage
import com.galrodex.zaldador.ext.showRewardAd
import com.galrodex.zaldador.ui.adapter.DayWelfareVideoAdapter
import com.galrodex.zaldador.ui.server.CircleViewModel
import com.galrodex.zaldador.util.thinkingdata.ConversionEntityUtils
import com.galrodex.zaldador.util.thinkingdata.EventContentProperties
import com.galrodex.zaldador.util.thinkingdata.EventPageProperties
import com.galrodex.zaldador.util.thinkingdata.EventResultProperties
import com.galrodex.zaldador.util.thinkingdata.ThinkingDataUtils
import com.galrodex.zaldador.widget.textView.MediumTv
import com.galrodex.model.bean.AdFreeType
import com.galrodex.model.bean.CumulativeClockInData
import com.galrodex.model.bean.RoleInfo
import com.galrodex.model.bean.VideoWelfareModule
import com.galrodex.model.bean.mqtt.RewardResultBean
import com.galrodex.mvvm.ext.parseState
import com.galrodex.mvvm.ext.view.visibleOrGone
import com.galrodex.mvvm.im.BaseDialogNotFullScreenFragment
import com.galrodex.mvvm.util.ZHToastUtils
import com.jeremyliao.liveeventbus.LiveEventBus

/**
 * 每日签到福利——领取成功弹窗
 */
class DayWelfareSignSuccessDlg : BaseDialogNotFullScreenFragment() {

    /**
     * Sent with the ad-free request, the ad parameters and the click tracking. It stays empty if
     * setDayData is never called.
     */
    private var mCircleId: String = ""//圈子id
    /**
     * Created lazily with this dialog as owner. It is first touched in createObserver during
     * initViews.
     */
    private val mCircleViewModel: CircleViewModel by lazy {
        ViewModelProvider(this)[CircleViewModel::class.java]
    }

    //ui
    private var llDialog: RelativeLayout? = null
    private var ivClose: AppCompatImageView? = null
    private var ivWelfare: AppCompatImageView? = null
    private var tvWelfare: MediumTv? = null
    private var tvRole: MediumTv? = null
    private var tvSure: MediumTv? = null

    // 额外的广告视频奖励 ui
    private var rvAdGift: RecyclerView? = null
    private var tvAdBtn: TextView? = null
    private var groupAdVideo: Group? = null

    /**
     * These fields are written only by setDayData and read only while the views are set up, so
     * setting them after initViews changes nothing on screen.
     */
    private var mCumulativeClockInData: CumulativeClockInData? = null
    private var mRoleInfo: RoleInfo? = null
    private var showExtraAdVideo = false

    /**
     * Call this before the dialog is shown. showExtraAd defaults to false, which hides the ad
     * section even when extra gifts exist.
     */
    fun setDayData(
        data: CumulativeClockInData?,
        roleInfo: RoleInfo?,
        circleId: String,
        showExtraAd: Boolean = false,
    ) {
        mCumulativeClockInData = data
        mRoleInfo = roleInfo
        mCircleId = circleId
        showExtraAdVideo = showExtraAd
    }

    /**
     * The dialog is the lifecycle owner, so results stop arriving once it is destroyed.
     */
    private fun createObserver() {
        mCircleViewModel.vipAdFreeResult.observe(this) { state ->
            parseState(state, {
                // The global count is refreshed on every success, whatever the module, so the next
                // button tap sees the new remaining count.
                GApp.setVipAdFreeCount(it.ad_free_count)//设置免广次数
                //模块是 每日签到福利 额外广告视频奖励
                if (it.module == VideoWelfareModule.MODULE_DAY_EXT.module) {
                    // For zone "S1", area "East" and role "Kai" this gives "S1East Kai". It stays
                    // null when no role was set.
                    val role = mRoleInfo?.let { info ->
                        "${info.zone_name}${info.area_name} ${info.role_name}"
                    }
                    when (it.ad_free_type) {
                        AdFreeType.VIP.type -> {
                            // The limited variant also shows the remaining count, and a null count
                            // is shown as "0".
                            if (it.has_ad_free_limited == true) {
                                ZHToastUtils.showShortFormat(
                                    getFragmentStringFormatted(
                                        R.string.vip_reward_welfare_sent_remind,
                                        role,
                                        (it.ad_free_count ?: 0L).toString()
                                    )
                                )
                            } else {
                                ZHToastUtils.showShortFormat(
                                    getFragmentStringFormatted(
                                        R.string.vip_reward_welfare_sent,
                                        role
                                    )
                                )
                            }
                        }
                        AdFreeType.CARD.type -> {
                            ZHToastUtils.showLongResId(R.string.ad_free_card_use)
                        }
                    }
                    // Disabling the button stops a second claim of the same reward.
                    tvAdBtn?.isEnabled = false
                    tvAdBtn?.text = getFragmentString(R.string.has_rewards)
                }
            }, {
                // Only code 429 with reason ADFREE_USE_UP zeroes the local count. The next tap
                // then takes the ad path instead of the VIP request. Other errors leave state
                // unchanged.
                if (it.errCode == 429) {
                    // 免广次数已用完
                    when (it.errorReason) {
                        "ADFREE_USE_UP" -> {
                            GApp.setVipAdFreeCount(0L)
                        }
                    }
                }
            })
        }
    }

    /**
     * Returns true only when the caller asked for the extra ad and extraGifts is non-null and
     * non-empty. For example, showExtraAd true with an empty list gives false.
     */
    private fun needShowVideoAd(): Boolean {
        if (mCumulativeClockInData?.extraGifts == null) {
            return false
        }
        return showExtraAdVideo && mCumulativeClockInData?.extraGifts?.isNotEmpty() == true
    }

    private fun subscribeBus() {
        // Ad-watch results arrive through this bus key rather than the view model, so the key must
        // match what is posted for reward ads.
        val eventKey = "BUS_MQTT_REWARD_AD_RESULT"
        LiveEventBus.get(eventKey, RewardResultBean::class.java).observe(this@DayWelfareSignSuccessDlg) {
            // Only results tagged module "3", the same value passed in the ad parameters below,
            // mark the reward as claimed.
            if (it.module == "3") {
                this.tvAdBtn?.isEnabled = false
                this.tvAdBtn?.text = getFragmentString(R.string.has_rewards)
            }
        }
    }

    override fun getLayoutId() = R.layout.dlg_day_welfare_sign_success

    @SuppressLint("SetTextI18n")
    override fun initViews(v: View) {
        // Subscriptions are set up before the views are looked up. Their callbacks reach views
        // only through the nullable fields.
        subscribeBus()
        createObserver()

        llDialog = v.findViewById(R.id.ll_dialog)
        ivClose = v.findViewById(R.id.iv_close)
        ivWelfare = v.findViewById(R.id.iv_welfare)
        tvWelfare = v.findViewById(R.id.tv_welfare)
        tvSure = v.findViewById(R.id.tv_sure)
        tvRole = v.findViewById(R.id.tv_role)

        // 广告视频组件信息
        rvAdGift = v.findViewById(R.id.rv_video_welfare)
        tvAdBtn = v.findViewById(R.id.tv_video_welfare_get)
        groupAdVideo = v.findViewById(R.id.group_ad_video)

        loadImage(mCumulativeClockInData?.icon, ivWelfare)
        tvWelfare?.text = mCumulativeClockInData?.description
        // mRoleInfo is nullable, so formatRoleInfo is an extension that accepts a null receiver.
        tvRole?.text = mRoleInfo.formatRoleInfo()

        ivClose?.setOnClickListener {
            dismiss()
        }
        tvSure?.setOnClickListener {
            dismiss()
        }

        // The adapter, button text and click handler are wired only when the ad section will be
        // visible.
        if (needShowVideoAd()) {
            mCumulativeClockInData?.extraGifts?.let {
                rvAdGift?.adapter = DayWelfareVideoAdapter(it)
            }
            // 初始化即显示 立刻观看
            tvAdBtn?.isEnabled = true
            tvAdBtn?.text = getFragmentString(R.string.watch_video_now)
            tvAdBtn?.setOnClickListener {
                // While VIP ad-free uses remain, the reward is requested from the server without
                // an ad. Once the count reaches zero, for example after ADFREE_USE_UP, an ad is
                // launched instead.
                if (GApp.hasVipAdFree()) { // 会员免广次数未用完
                    mCircleViewModel.vipAdFree(mCircleId, VideoWelfareModule.MODULE_DAY_EXT.module)
                } else {
                    // 注意免广次数用完需重新拉起广告
                    showAdWithDisclaimer(
                        4,
                        mutableMapOf(
                            "circle_id" to mCircleId,
                            "module" to "3"
                        )
                    )
                }
                // 点击按钮：埋点事件
                ThinkingDataUtils.trackPageClick(
                    pageName = EventPageProperties.dailyWelfareResultPopupName,
                    pageId = EventPageProperties.dailyWelfareResultPopupId,
                    contentName = EventContentProperties.eventLabel590,
                    contentType = EventContentProperties.eventId590,
                    visibilityInfo = ConversionEntityUtils.buildJsonString(
                        "serverID" to mCircleId
                    )
                )
            }
        }
        // needShowVideoAd is evaluated again with the same inputs, so visibility matches the setup
        // above.
        groupAdVideo?.visibleOrGone(needShowVideoAd())
        // 领取成功页：页面访问事件
        ThinkingDataUtils.trackPageVisit(
            eventId = "",
            pageName = EventPageProperties.dailyWelfareResultPopupName,
            pageId = EventPageProperties.dailyWelfareResultPopupId,
            result = EventResultProperties.successValue,
            beforeInfo = "",
            visibilityInfo = ConversionEntityUtils.buildJsonString(
                "FrameType" to if (showExtraAdVideo) "2" else "1"
            )
        )
    }
}
