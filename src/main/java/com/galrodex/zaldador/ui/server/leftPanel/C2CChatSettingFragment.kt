/*
 * Shows the chat settings for one other user: their profile, a pin switch, a show-pet switch and a
 * spark status row. initView reads the target uid from the arguments and asks C2CChatViewModel for
 * the settings, and createObserver renders the reply through renderPrivateChatSetting. Each switch
 * sends one request at a time: a flag and a disabled switch block repeats until the matching
 * observer clears them, and a failure flips the switch back without firing its listener.
 * LiveEventBus links this screen to others: a pet-setting change posts a refresh that this
 * fragment also hears, so it reloads its own settings.
 */
package com.galrodex.zaldador.ui.server.leftPanel

import android.annotation.SuppressLint
import android.app.Activity
import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import com.zaldador.utilslib.DodConfig
import com.galrodex.zaldador.R
import com.galrodex.zaldador.base.BaseFragment
import com.galrodex.zaldador.databinding.FragmentC2cChatSettingBinding
import com.galrodex.zaldador.ext.getFragmentColor
import com.galrodex.zaldador.ext.getGenderIconRes
import com.galrodex.zaldador.ext.loadImage
import com.galrodex.zaldador.ext.navigate2
import com.galrodex.zaldador.ext.navigateToUserPersonalPage
import com.galrodex.zaldador.ext.openCommonLinkWithDefaults
import com.galrodex.zaldador.ext.setImageGrayscale
import com.galrodex.zaldador.ui.message.FriendRequestViewModel
import com.galrodex.zaldador.ui.server.C2CChatViewModel
import com.galrodex.zaldador.util.thinkingdata.ConversionEntityUtils
import com.galrodex.zaldador.util.thinkingdata.EventContentProperties
import com.galrodex.zaldador.util.thinkingdata.EventPageProperties
import com.galrodex.zaldador.util.thinkingdata.ThinkingDataUtils
import com.galrodex.model.bean.PrivateChatSetting
import com.galrodex.model.bean.SparkLitPhase
import com.galrodex.model.bean.SparkRelation
import com.galrodex.model.bean.SparkTodayLitState
import com.galrodex.model.bean.TargetUser
import com.galrodex.model.bean.local.RefreshC2cChatPetBean
import com.galrodex.mvvm.ext.parseState
import com.galrodex.mvvm.ext.view.gone
import com.galrodex.mvvm.ext.view.visible
import com.galrodex.mvvm.util.ZHToastUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import com.galrodex.model.bean.PetCoRaisingStatus

/**
 * @Description: 聊天设置
 */
class C2CChatSettingFragment : BaseFragment<C2CChatViewModel, FragmentC2cChatSettingBinding>() {
    /**
     * Scoped to this fragment and used only for the pin and unpin requests, whose results are
     * observed in createObserver.
     */
    private val friendRequestViewModel: FriendRequestViewModel by lazy {
        ViewModelProvider(this)[FriendRequestViewModel::class.java]
    }
    /**
     * Holds the target user id from the "KEY_USER_ID" argument, or an empty string if it is
     * missing. Every request and the bus filter use it.
     */
    var mUid: String = ""
    /**
     * Each of these three flags is set when its request starts and cleared by the matching
     * observer, so taps made while a request is pending are dropped.
     */
    private var isChatTopSwitching = false
    private var isShowSparkPetSwitching = false
    private var isPreInvite = false

    @SuppressLint("SetTextI18n")
    override fun createObserver() {
        mViewModel.apply {
            getPrivateChatSettingResult.observe(this@C2CChatSettingFragment) { resultState ->
                parseState(
                    resultState,
                    {
                        renderPrivateChatSetting(it)
                    },
                    {
                        ZHToastUtils.showLongFormat(it.errorMsg)
                    }
                )
            }
            putPrivateChatSettingResult.observe(this@C2CChatSettingFragment) { resultState ->
                parseState(
                    resultState,
                    {
                        // subscribeBus listens on this same key and filters on mUid, so this post
                        // also makes this fragment fetch its settings again.
                        LiveEventBus.get<Any>("BUS_REFRESH_C2C_CHAT_PET").post(RefreshC2cChatPetBean(mUid))
                    },
                    {
                        ZHToastUtils.showLongFormat(it.errorMsg)
                        // Restores the state from before the tap. Because the NoEvent setter is
                        // used, the listener does not run, so no second request is sent.
                        mDatabind.sbShowSparkPet.setCheckedImmediatelyNoEvent(!mDatabind.sbShowSparkPet.isChecked)
                    }
                )
                // Runs after every result, success or error, so the switch is never left disabled.
                isShowSparkPetSwitching = false
                mDatabind.sbShowSparkPet.isEnabled = true
            }
        }
        friendRequestViewModel.apply {
            topUserSessionResult.observe(this@C2CChatSettingFragment, {
                parseState(it, {
                    // After a successful pin, DodConfig is updated with trust(mUid) and other
                    // screens are told through the bus.
                    DodConfig.trust(mUid)
                    LiveEventBus.get<Any>("BUS_CHAT_TOP_SUCC").post(true)
                }, {
                    ZHToastUtils.showLongFormat(it.errorMsg)
                    // Same rollback as for the pet switch: the switch returns to its previous
                    // value without calling topUserSession again.
                    mDatabind.sbChatTop.setCheckedImmediatelyNoEvent(!mDatabind.sbChatTop.isChecked)
                })
                isChatTopSwitching = false
                mDatabind.sbChatTop.isEnabled = true
            })
            cancelTopUserSessionResult.observe(this@C2CChatSettingFragment, {
                parseState(it, {
                    DodConfig.untrust(mUid)
                    LiveEventBus.get<Any>("BUS_CHAT_TOP_SUCC").post(true)
                }, {
                    ZHToastUtils.showLongFormat(it.errorMsg)
                    mDatabind.sbChatTop.setCheckedImmediatelyNoEvent(!mDatabind.sbChatTop.isChecked)
                })
                isChatTopSwitching = false
                mDatabind.sbChatTop.isEnabled = true
            })
        }
        // Only a success handler is passed here, so an error shows nothing, but isPreInvite is
        // still cleared after every emission.
        mViewModel.preInviteResult.observe(this) {
            parseState(
                it,
                {
                    // Picks the action from the entry state. Can-invite and invite-sent open the
                    // invite dialog, active opens the skip URL, and extinguished opens the URL and
                    // shows a toast. Any other state, or a null entry, does nothing.
                    if (it.pet_co_raising_entry?.state == PetCoRaisingStatus.STATE_CAN_INVITE.status ||
                        it.pet_co_raising_entry?.state == PetCoRaisingStatus.STATE_INVITE_SENT.status) {
                        SparkInviteDlgFragment.newInstance(mUid, it.pet_co_raising_entry).also { dialog ->
                            dialog.show(childFragmentManager, "SparkInviteDlgFragment")
                        }
                    } else if (it.pet_co_raising_entry?.state == PetCoRaisingStatus.STATE_ACTIVE.status) {
                        openCommonLinkWithDefaults(it.pet_co_raising_entry?.fenberex_skip_url, type = 4)
                    } else if (it.pet_co_raising_entry?.state == PetCoRaisingStatus.STATE_EXTINGUISHED.status) {
                        openCommonLinkWithDefaults(it.pet_co_raising_entry?.fenberex_skip_url, type = 4)
                        ZHToastUtils.showLongResId(R.string.spark_extinguished_chat_reignite)
                    }
                }
            )
            isPreInvite = false
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        mUid = arguments?.getString("KEY_USER_ID") ?: ""
        mDatabind.titleBar.tvTitleName.setText(R.string.chat_setting)
        mViewModel.getPrivateChatSetting(mUid)
        // The pin row's visibility is set once, from the DodConfig state at creation, and is not
        // changed later by the pin observers.
        if (DodConfig.isPinned(mUid)) mDatabind.llChatTop.visible() else mDatabind.llChatTop.gone()
        setCurPageReportData(
            ConversionEntityUtils.buildPreviousPageJson(
                pageID = EventPageProperties.chatSettingPageId,
                pageName = EventPageProperties.chatSettingPageName
            )
        )
        goUploadPageVisit(
            eventID = "",
            pageID = EventPageProperties.chatSettingPageId,
            pageName = EventPageProperties.chatSettingPageName
        )
        // Must run after mUid is set, because the bus filter compares against it.
        subscribeBus()
    }

    /**
     * 渲染私聊设置信息
     */
    fun renderPrivateChatSetting(setting: PrivateChatSetting) {
        renderTargetUser(setting.target_user)
        // NoEvent setters keep the first render from firing the change listeners and sending
        // requests. A null field counts as off.
        mDatabind.sbChatTop.setCheckedImmediatelyNoEvent(setting.chat_pinned == true)
        mDatabind.sbShowSparkPet.setCheckedImmediatelyNoEvent(setting.show_pet == true)
        // When there is no spark relation, the spark views keep their layout defaults.
        setting.spark_relation?.let {
            renderSparkRelation(it)
        }
    }

    private fun renderSparkRelation(relation: SparkRelation) {
        relation.spark_config?.icon?.let {
            loadImage(it, mDatabind.ivSparkStatus)
        }
        applySparkVisual(computeSparkVisual(relation))
    }

    // 根据阶段计算可见性与状态
    data class SparkStatusVisual(
        val text: String = "",
        val textVisible: Boolean,
        val iconVisible: Boolean,
        val isLit: Boolean
    )

    /**
     * Maps lit_phase to display values. For example, RELIGHTING with progress 3 and total 7 gives
     * "3/7", and null values give "0/0". ACTIVATING is always treated as lit, LIGHTING shows
     * cur_lit_days, and DISCONNECTED shows text with no icon. Unknown phases hide both.
     */
    private fun computeSparkVisual(relation: SparkRelation): SparkStatusVisual {
        val phase = relation.lit_phase
        val isLit = relation.today_lit_state == SparkTodayLitState.LIT.state
        return when (phase) {
            SparkLitPhase.PREPARING.phase -> {
                SparkStatusVisual("", false, false, false)
            }
            SparkLitPhase.ACTIVATING.phase -> {
                SparkStatusVisual(relation.progress?.toString() ?: "0", true, true, true)
            }
            SparkLitPhase.LIGHTING.phase -> {
                val text = relation.cur_lit_days?.toString() ?: "0"
                SparkStatusVisual(text, true, true, isLit)
            }
            SparkLitPhase.RELIGHTING.phase -> {
                val text =
                    "${relation.progress ?: 0}/${relation.progress_total ?: 0}"
                SparkStatusVisual(text, true, true, isLit)
            }
            SparkLitPhase.DISCONNECTED.phase -> {
                SparkStatusVisual("火花已断", true, false, false)
            }
            else -> {
                SparkStatusVisual("", false, false, false)
            }
        }
    }

    // 应用到UI
    private fun applySparkVisual(v: SparkStatusVisual) {
        // When the text is hidden, the old text is left in place. Color and grayscale change only
        // when the icon is visible, so DISCONNECTED keeps whatever color was last applied.
        mDatabind.tvSparkStatus.isVisible = v.textVisible
        mDatabind.ivSparkStatus.isVisible = v.iconVisible
        if (v.textVisible) {
            mDatabind.tvSparkStatus.text = v.text
        }
        if (v.iconVisible) {
            if (v.isLit) {
                mDatabind.tvSparkStatus.setTextColor(getFragmentColor(R.color.txt_main))
                mDatabind.ivSparkStatus.setImageGrayscale(false)
            } else {
                mDatabind.tvSparkStatus.setTextColor(getFragmentColor(R.color.txt_secondary))
                mDatabind.ivSparkStatus.setImageGrayscale(true)
            }
        }
    }

    /**
     * A null user gives empty nickname and location text, and loadImage is passed a null avatar.
     */
    private fun renderTargetUser(user: TargetUser?) {
        mDatabind.tvNickname.text = user?.nickname ?: ""
        mDatabind.tvIp.text = user?.ip_location ?: ""
        loadImage(user?.avatar, mDatabind.sivAvatar)
        mDatabind.ivGender.setImageResource(user?.gender.getGenderIconRes())
    }

    override fun layoutId(): Int {
        return R.layout.fragment_c2c_chat_setting
    }

    override fun setClickListener() {
        mDatabind.titleBar.ivTitleBack.setOnClickListener {
            popBackFragment()
        }
        mDatabind.llPersonInfo.setOnClickListener {
            navigateToUserPersonalPage(0, mUid, null, getCurPageReportData())
        }
        mDatabind.llContinuousChatCoRaising.setOnClickListener {
            // Drops taps while a pre-invite request is still pending.
            if (isPreInvite) return@setOnClickListener
            isPreInvite = true
            mViewModel.preInvite(mUid)
        }
        // isChecked is the new value the user chose. The switch stays disabled until one of the
        // two top-session observers clears the flag.
        mDatabind.sbChatTop.setOnCheckedChangeListener { _, isChecked ->
            if (isChatTopSwitching) return@setOnCheckedChangeListener
            isChatTopSwitching = true
            mDatabind.sbChatTop.isEnabled = false
            friendRequestViewModel.topUserSession(mUid, isChecked)
        }
        mDatabind.sbShowSparkPet.setOnCheckedChangeListener { sbShowSparkPet, isChecked ->
            if (isShowSparkPetSwitching) return@setOnCheckedChangeListener
            isShowSparkPetSwitching = true
            mDatabind.sbShowSparkPet.isEnabled = false
            mViewModel.putPrivateChatSetting(mUid, isChecked)
            val eventPageId = EventPageProperties.chatSettingPageId
            val eventPage = EventPageProperties.chatSettingPageName
            // Reports the click with displayStatus 1 when the pet is being shown and 2 when it is
            // being hidden. This is sent before the request result is known.
            ThinkingDataUtils.trackPageClick(
                pageId = eventPageId,
                pageName = eventPage,
                contentName = EventContentProperties.eventLabel181,
                contentType = EventContentProperties.eventId181,
                visibilityInfo = ConversionEntityUtils.buildJsonString(
                    "displayStatus" to (if (isChecked) 1 else 2)
                )
            )
        }
    }

    companion object {
        /**
         * Opens this fragment through navigate2, passing the uid under "KEY_USER_ID" as initView
         * expects, along with the previous page data.
         */
        fun start(activity: Activity?, uid: String, previousPageData: String?) {
            navigate2(
                activity,
                R.id.c2cChatSettingFragment,
                bundleOf("KEY_USER_ID" to uid, "KEY_PREVIOUS_PAGE_DATA" to previousPageData)
            )
        }
    }

    private fun subscribeBus() {
        LiveEventBus.get("BUS_REFRESH_C2C_CHAT_PET", RefreshC2cChatPetBean::class.java).observe(this) {
            // Ignores refreshes for other users and events with no target id, so only changes to
            // this conversation trigger a reload.
            if (it?.targetUserId != null && it?.targetUserId == mUid) {
                mViewModel.getPrivateChatSetting(mUid)
            }
        }
    }
}
