/*
 * Runs the first step of binding a game role by email. The user picks a login channel from the
 * platforms in mBindMethod, then a zone from that platform's zone names, types a role id and
 * searches. The search result is kept in mRoleInfo and drawn as a role card, and its role_status
 * decides what the action button does: nothing, a direct bind through bindGameAccount, or sending
 * an email code and opening EmailBindSecondFragment. Changing the channel, the zone or the typed
 * id hides a result that may no longer match. A successful direct bind posts
 * BUS_BIND_NEW_ROLE_SUCCESS, which subscribeBus also listens for, so the page closes itself.
 */
package com.galrodex.zaldador.ui.game.ui

import android.annotation.SuppressLint
import android.app.Activity
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import androidx.core.os.bundleOf
import com.galrodex.zaldador.R
import com.galrodex.zaldador.base.BaseFragment
import com.galrodex.zaldador.databinding.FragmentEmailBindFirstBinding
import com.galrodex.zaldador.ext.getFragmentColor
import com.galrodex.zaldador.ext.getFragmentString
import com.galrodex.zaldador.ext.loadImage
import com.galrodex.zaldador.ext.navigate2
import com.galrodex.zaldador.ext.setDefaultStatusBar
import com.galrodex.zaldador.ui.game.vm.GameViewModel
import com.galrodex.zaldador.util.thinkingdata.ConversionEntityUtils
import com.galrodex.zaldador.util.thinkingdata.EventContentProperties
import com.galrodex.zaldador.util.thinkingdata.EventPageProperties
import com.galrodex.zaldador.util.thinkingdata.ThinkingDataUtils
import com.galrodex.imkit.utils.ClickUtils
import com.galrodex.model.bean.BindMethod
import com.galrodex.model.bean.EmailBindRoleInfo
import com.galrodex.model.bean.GameBean
import com.galrodex.model.bean.SelectGameChannelBean
import com.galrodex.model.bean.mqtt.BindGameResultBean
import com.galrodex.mvvm.ext.parseState
import com.galrodex.mvvm.ext.view.hideView
import com.galrodex.mvvm.ext.view.showView
import com.galrodex.mvvm.util.ZHToastUtils
import com.jeremyliao.liveeventbus.LiveEventBus

/**
 * 绑定邮箱验证第一步
 */
class EmailBindFirstFragment : BaseFragment<GameViewModel, FragmentEmailBindFirstBinding>() {

    /**
     * Starts as an empty string and is replaced only when the KEY_SERVER_ID argument is present,
     * so search, bind and tracking calls get "" rather than null when the argument is missing.
     */
    private var mServerID: String? = ""
    /**
     * A blank or null value means no channel has been chosen yet. enableSearchRole checks it, and
     * the zone picker will not open until it is set.
     */
    private var mSelectLoginChannel: String? = ""
    private var mSelectGameServer: String? = ""
    /**
     * Holds the role id text as it was when the last search was clicked. afterTextChanged compares
     * edits against it, and it stays null until the first search.
     */
    private var mInputRoleId: String? = null
    /**
     * Supplies the platform names and the zone names for each platform. When it is null, both
     * pickers open with an empty list.
     */
    private var mBindMethod: BindMethod? = null
    private var mGameBean: GameBean? = null

    /**
     * Holds the last successful search result. The tvGetCode click reads it, and it is handed to
     * the second step when the email code is sent.
     */
    private var mRoleInfo : EmailBindRoleInfo? = null

    /**
     * Only restyles the search button: grey when any of channel, zone or typed id is blank, and
     * main-coloured when all three are filled.
     */
    private fun enableSearchRole() {
        if (mSelectLoginChannel.isNullOrBlank() || mSelectGameServer.isNullOrBlank() || mDatabind.etRoleId.text.isNullOrBlank()) {
            mDatabind.tvSearchRole.setTextColor(getFragmentColor(R.color.txt_secondary))
            mDatabind.tvSearchRole.setBackgroundResource(R.drawable.capsule_f6f7f7)
        } else {
            mDatabind.tvSearchRole.setTextColor(getFragmentColor(R.color.white))
            mDatabind.tvSearchRole.setBackgroundResource(R.drawable.capsule_main)
        }
    }

    /**
     * Hides all five result views. It runs before each new result is drawn, so nothing from an
     * earlier search stays on screen, and whenever an input changes.
     */
    private fun hideSearchResultInfo() {
        hideView(mDatabind.vDivider)
        hideView(mDatabind.tvNoRoleInfoFound)
        hideView(mDatabind.tvFoundFollowRole)
        hideView(mDatabind.llSearchRole)
        hideView(mDatabind.tvOneClickHint)
    }

    @SuppressLint("SetTextI18n")
    private fun showSearchResultInfo(roleInfo: EmailBindRoleInfo?) {
        val foundRole = !roleInfo?.role_id.isNullOrBlank()
        hideSearchResultInfo()
        showView(mDatabind.vDivider)
        if (foundRole) {
            showView(mDatabind.tvFoundFollowRole)
            showView(mDatabind.llSearchRole)
            loadImage(roleInfo?.avatar, mDatabind.sivAvatar)
            mDatabind.tvNickname.text = roleInfo?.role_name
            mDatabind.tvGameServerInfo.text = "${roleInfo?.zone_name} ${roleInfo?.world_name}"
            // These three branches must match the ones in the tvGetCode click listener, because
            // the label set here tells the user what that click will do.
            when (roleInfo?.role_status) {
                1 -> {
                    // 已绑定
                    hideView(mDatabind.tvOneClickHint)
                    mDatabind.tvGetCode.setText(R.string.already_bind)
                    mDatabind.tvGetCode.setBackgroundResource(R.drawable.capsule_secondary)
                }
                2 -> {
                    showView(mDatabind.tvOneClickHint)
                    mDatabind.tvGetCode.setText(R.string.bind_now)
                    mDatabind.tvGetCode.setBackgroundResource(R.drawable.capsule_main)
                }
                else -> {
                    hideView(mDatabind.tvOneClickHint)
                    mDatabind.tvGetCode.setText(R.string.get_code)
                    mDatabind.tvGetCode.setBackgroundResource(R.drawable.capsule_main)
                }
            }
        } else {
            showView(mDatabind.tvNoRoleInfoFound)
        }
    }

    /**
     * The observer is tied to this fragment's lifecycle. mBindGameResult posts this same key, so a
     * direct bind made from this page also pops it.
     */
    private fun subscribeBus() {
        LiveEventBus.get<Boolean>("BUS_BIND_NEW_ROLE_SUCCESS").observe(this) {
            // 绑定新角色成功，直接关闭该页面
            popBackFragment()
        }
    }

    /**
     * Wires the view model's three result streams: role search, email code sending and direct
     * binding.
     */
    override fun createObserver() {
        mViewModel.run {
            // On success it stores the result before drawing it. The tracking event then reports
            // searchResult as 1 when a role_id came back and 0 when it did not.
            searchEmailBindRoleInfoResult.observe(this@EmailBindFirstFragment) { resultState ->
                parseState(resultState, onSuccess = {
                    mRoleInfo = it
                    showSearchResultInfo(it)
                    ThinkingDataUtils.trackPageClick(
                        "",
                        EventPageProperties.gameEmailBindPageId,
                        EventPageProperties.gameEmailBindPageName,
                        EventContentProperties.eventLabel737,
                        EventContentProperties.eventId737,
                        visibilityInfo = ConversionEntityUtils.buildJsonString(
                            "searchResult" to if (mRoleInfo?.role_id.isNullOrBlank()) 0 else 1,
                            "serverID" to mServerID.orEmpty(),
                            "loginChannel" to mSelectLoginChannel,
                            "gameZone" to mRoleInfo?.zone_name.orEmpty(),
                            "roleID" to mRoleInfo?.role_id.orEmpty()

                        )
                    )
                })
            }
            // The first lambda given to parseState, which the other observers name onSuccess,
            // opens the second step. It passes curPageReportData, which initView built earlier, as
            // the previous-page data.
            sendGameEmailResult.observe(this@EmailBindFirstFragment) { resultState ->
                parseState(resultState, {
                    EmailBindSecondFragment.openEmailBindSecond(
                        requireActivity(),
                        mServerID,
                        mRoleInfo,
                        curPageReportData,
                    )
                })
            }
            // On success it shows a toast and posts two events. BUS_BIND_NEW_ROLE_SUCCESS closes
            // this page through subscribeBus, and BUS_MQTT_BIND_GAME carries mServerID.
            mBindGameResult.observe(this@EmailBindFirstFragment) { resultState ->
                parseState(resultState, onSuccess = {
                    // 绑定成功
                    ZHToastUtils.showLongResId(R.string.binding_success)
                    LiveEventBus.get<Boolean>("BUS_BIND_NEW_ROLE_SUCCESS").post(true)
                    LiveEventBus.get<BindGameResultBean>("BUS_MQTT_BIND_GAME").post(BindGameResultBean(mServerID))
                })
            }
        }
    }

    /**
     * The arguments are read first so that the page-visit report and every later request see the
     * real server id.
     */
    override fun initView(savedInstanceState: Bundle?) {
        arguments?.getString("KEY_SERVER_ID")?.let {
            mServerID = it
        }
        // The safe cast leaves the field null if the stored value is not a BindMethod. The same
        // holds for GameBean below.
        arguments?.getSerializable("KEY_BIND_METHOD")?.let {
            mBindMethod = it as? BindMethod
        }
        arguments?.getSerializable("KEY_GAME_BEAN")?.let {
            mGameBean = it as? GameBean
        }
        mDatabind.titleBar.rlTitleBar.setBackgroundResource(R.color.bg_secondary)
        // The result area starts hidden until a search succeeds.
        hideSearchResultInfo()
        // This must be set before any email code is sent, because the sendGameEmailResult observer
        // forwards it to the second step.
        curPageReportData = ConversionEntityUtils.buildPreviousPageJson(
            EventPageProperties.gameEmailBindPageName,EventPageProperties.gameEmailBindPageId)

        goUploadPageVisit(
            arguments?.getString("KEY_PREVIOUS_PAGE_DATA").orEmpty(), EventPageProperties.gameEmailBindPageName, EventPageProperties.gameEmailBindPageId,
            ConversionEntityUtils.buildJsonString(
                "serverID" to mServerID,
            )
        )
        mDatabind.titleBar.tvTitleName.text = getFragmentString(R.string.email_verify_code_bind)
        mDatabind.titleBar.ivTitleBack.setOnClickListener {
            // 返回
            popBackFragment()
        }
        // Nothing is selected yet, so the search button starts out grey.
        enableSearchRole()
        subscribeBus()
        mDatabind.etRoleId.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            // Every edit restyles the search button. The result is hidden only when the text
            // differs from the id last searched. For example, after searching "123", typing "1234"
            // hides the card. Before any search mInputRoleId is null, so every edit takes the hide
            // path.
            override fun afterTextChanged(s: Editable?) {
                enableSearchRole()
                if (s.toString() != mInputRoleId) {
                    hideSearchResultInfo()
                }
            }

        })

    }

    override fun layoutId() = R.layout.fragment_email_bind_first

    override fun resetStatusBar() {
        setDefaultStatusBar(R.color.bg_secondary, R.color.bg_secondary)
    }

    override fun setClickListener() {
        mDatabind.run {
            tvLoginChannel.setOnClickListener {
                // The rapid-click guard is keyed on this view's id, so repeated taps do not stack
                // dialogs.
                if (ClickUtils.isRapidClick(R.id.tv_login_channel)) {
                    return@setOnClickListener
                }
                val allPlatForm = arrayListOf<String>()
                // map is used here only for its side effect: platforms that are null are skipped,
                // and the others are collected in order.
                mBindMethod?.platform_info?.map {
                    it.platform?.let { it1 -> allPlatForm.add(it1) }
                }
                val platFormBean = SelectGameChannelBean(allPlatForm, mGameBean?.game_icon, mGameBean?.game_name)
                val selectGameChannelDialog = SelectGameChannelDialog.newInstance(platFormBean)
                selectGameChannelDialog.setOnSelectGameChannelListener(object :
                    SelectGameChannelDialog.OnSelectGameChannelListener {
                    override fun onGameChannelSelected(item: String) {
                        // Picking the channel that is already selected only dismisses the dialog.
                        // A new channel updates the label, restyles the search button and hides
                        // the old result.
                        if (mSelectLoginChannel != item) {
                            tvLoginChannel.text = item
                            mSelectLoginChannel = item
                            enableSearchRole()
                            hideSearchResultInfo()
                        }
                        selectGameChannelDialog.dismiss()
                    }
                })
                selectGameChannelDialog.show(childFragmentManager, "selectGameChannelDialog")
            }

            tvGameServer.setOnClickListener {
                // The toast is shown before the rapid-click guard runs, so tapping here without a
                // channel is never throttled.
                if (mSelectLoginChannel.isNullOrBlank()) {
                    // 请先选择登录渠道
                    ZHToastUtils.showLongResId(R.string.select_login_channel_first)
                    return@setOnClickListener
                }

                // The zone names come from the first platform entry whose name equals the chosen
                // channel. If no entry matches, an empty list is used.
                val zoneName = mBindMethod?.platform_info?.firstOrNull {
                    it.platform == mSelectLoginChannel
                }?.zone_names
                if (ClickUtils.isRapidClick(R.id.tv_game_server)) {
                    return@setOnClickListener
                }

                val zoneNames = SelectGameChannelBean(zoneName ?: arrayListOf(), mGameBean?.game_icon, mGameBean?.game_name)
                val selectGameChannelDialog = SelectGameChannelDialog.newInstance(zoneNames)
                selectGameChannelDialog.setOnSelectGameChannelListener(object :
                    SelectGameChannelDialog.OnSelectGameChannelListener {
                    override fun onGameChannelSelected(item: String) {
                        if (mSelectGameServer != item) {
                            tvGameServer.text = item
                            mSelectGameServer = item
                            enableSearchRole()
                            hideSearchResultInfo()
                        }
                        selectGameChannelDialog.dismiss()
                    }
                })
                selectGameChannelDialog.show(childFragmentManager, "selectGameServerDialog")
            }
            // The typed id is recorded at click time so afterTextChanged can tell whether the
            // shown result still matches. The button's grey style does not block this click.
            tvSearchRole.setOnClickListener {
                // 搜索角色
                mInputRoleId = etRoleId.text.toString()
                mViewModel.searchEmailBindRoleInfo(mSelectLoginChannel, mSelectGameServer,
                    mInputRoleId, mServerID)
            }
            tvGetCode.setOnClickListener {
                // Nothing happens before a search has succeeded. role_status 1 is an explicit
                // no-op, which matches the "already bound" label.
                mRoleInfo?.let {
                    when (it.role_status) {
                        1 -> {
                            // 已绑定
                        }
                        2 -> {
                            // 立即绑定
                            mViewModel.bindGameAccount(mServerID.orEmpty(),
                                null, it.area_id.orEmpty(), it.role_id.orEmpty())
                        }
                        else -> {
                            // 获取验证码
                            mViewModel.sendGameEmail(mServerID, it.zone, it.role_id, it.world_id)
                            ThinkingDataUtils.trackPageClick(
                                "",
                                EventPageProperties.gameEmailBindPageId,
                                EventPageProperties.gameEmailBindPageName,
                                EventContentProperties.eventLabel738,
                                EventContentProperties.eventId738,
                                visibilityInfo = ConversionEntityUtils.buildJsonString(
                                    "serverID" to mServerID.orEmpty(),
                                    "zoneID" to mRoleInfo?.zone,
                                    "roleID" to mRoleInfo?.role_id.orEmpty(),
                                )
                            )
                        }
                    }
                }
            }
        }
    }

    companion object {
        /**
         * The bundle keys here must match the ones read in initView. bindMethod and gameBean are
         * read back there with getSerializable.
         */
        fun navigateTo(
            activity: Activity?,
            serverId: String,
            bindMethod: BindMethod?,
            gameBean: GameBean?,
            previousPageData: String?
        ) {
            navigate2(activity,
                R.id.action_to_emailBindFirstFragment,
                bundleOf(
                    "KEY_SERVER_ID" to serverId,
                    "KEY_BIND_METHOD" to bindMethod,
                    "KEY_GAME_BEAN" to gameBean,
                    "KEY_PREVIOUS_PAGE_DATA" to previousPageData
                ))
        }
    }
}
