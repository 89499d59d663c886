/*
 * Shows and edits one channel's settings: slow mode on or off, a slow-mode frequency picked in a
 * dialog, and hiding rows for link or circle channels. initView reads the server and channel ids
 * from the arguments and requests the server page, and onResume reloads the channel setting and
 * shortcuts on every resume. Each result arrives through LiveData observed in createObserver and
 * is stored in mutable fields (mChannelSetting, isClose, tempSlowModeV2) that the click handlers
 * and later results read. A chosen frequency waits in tempSlowModeV2 and is copied into
 * mChannelSetting only after the server accepts it.
 */
package com.galrodex.zaldador.ui.circle.server.channel

import android.app.Activity
import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import com.blankj.utilcode.util.ToastUtils
import com.galrodex.zaldador.R
import com.galrodex.zaldador.base.BaseFragment
import com.galrodex.zaldador.databinding.FragmentChannelSettingBinding
import com.galrodex.zaldador.ext.getFragmentString
import com.galrodex.zaldador.ext.navigate2
import com.galrodex.zaldador.ui.channel.ChannelViewModelV1
import com.galrodex.zaldador.ui.robot.vm.ShortcutsViewModel
import com.galrodex.zaldador.ui.server.CircleViewModel
import com.galrodex.zaldador.widget.dialog.SlowModeSettingDialogFragment
import com.galrodex.model.bean.CategoryV1
import com.galrodex.model.bean.ChannelSetting
import com.galrodex.model.bean.ChannelType
import com.galrodex.model.bean.ChannelV2
import com.galrodex.model.bean.Shortcut
import com.galrodex.model.bean.SlowMode
import com.galrodex.model.bean.SlowModeFrequency
import com.galrodex.model.bean.ViewMode
import com.galrodex.mvvm.ext.parseState
import com.galrodex.mvvm.ext.view.gone

/**
 * @description: 圈聊天室设置界面
 */
class ChannelSettingFragment : BaseFragment<ChannelViewModelV1, FragmentChannelSettingBinding>() {

    var mServerId: String? = null
    var mTempCategory: CategoryV1? = null
    var mChannelId: String? = null
    /**
     * Stays ALL_CAN_SEE until the setting page returns a view_mode.
     */
    var view_mode: Int = ViewMode.ALL_CAN_SEE.type
    var mChannelSetting: ChannelSetting? = null
    private val mCircleViewModel: CircleViewModel by lazy { ViewModelProvider(this).get(CircleViewModel::class.java) }
    private val mShortcutsViewModel: ShortcutsViewModel by lazy { ViewModelProvider(this).get(ShortcutsViewModel::class.java) }
    val mShortcut: ArrayList<Shortcut> by lazy { arrayListOf() }
    private var mChannelData: ChannelV2? = null
    var tempSlowModeV2: SlowModeFrequency? = null
    /**
     * True means slow mode is off; it picks the switch image and the value toggleSlowMode sends
     * next.
     */
    var isClose = false
    var mIsTop = false

    override fun createObserver() {
        mViewModel.channelSettingPageResult.observe(this) {
            parseState(it, { data ->
                mChannelSetting = data
                // A category is built only when both id and name are present; otherwise the
                // previous mTempCategory is kept.
                if (data.category_id != null && data.category_name != null)
                    mTempCategory = CategoryV1(data.category_id, data.category_name)
                view_mode = data.view_mode
                setForbiddenMode(data.slow_mode == SlowMode.SLOW_MODE_CLOSE.value)
                data.slow_mode_frequency?.let { frequency ->
                    mDatabind.tvSettingModuleStatus.text = frequency.text
                }
            }, {
                ToastUtils.showShort(it.errorMsg)
            })
        }
        mViewModel.setSlowModeResult.observe(this) {
            parseState(it, {
                // On success the local state is inverted rather than reread, so the switch flips
                // to match the value that was sent.
                setForbiddenMode(!isClose)
            }, {
                ToastUtils.showShort(it.errorMsg)
            })
        }
        mCircleViewModel.getServiceDetailResult.observe(this) {
            parseState(it, { data ->
                // Failures while locating the channel are ignored
                runCatching {
                    // mIsTop is true whenever the server has any top channel, even another one.
                    // The top entry reaches topView only if its id matches; the flattened category
                    // channels are then searched as well, so a match in both places calls topView
                    // twice.
                    mIsTop = data.top != null
                    if (mIsTop && data.top?.id == mChannelId) data.top?.let { top -> topView(top) }
                    data.categories?.filter { ca -> ca.channels != null }?.flatMap { ca -> ca.channels!! }
                        ?.find { ch -> ch?.id == mChannelId }?.let { ch -> topView(ch) }
                }
            })
        }
        mShortcutsViewModel.mQuickInstructionsBean.observe(this) {
            parseState(it, { bean ->
                mShortcut.clear()
                // A "do not select" entry with an empty id always heads the list, ahead of the
                // current shortcuts.
                mShortcut.add(Shortcut("", getFragmentString(R.string.do_not_select), 0, 0, "", false, null))
                if (!bean.curr_shortcuts.isNullOrEmpty()) {
                    mShortcut.addAll(bean.curr_shortcuts)
                }
            })
        }
        mViewModel.settingSlowModeResult.observe(this) { it ->
            parseState(it, {
                // Holds the pending choice from setSlowMode; the label changes only once the
                // request succeeds.
                if (tempSlowModeV2 != null) {
                    mChannelSetting?.slow_mode_frequency = tempSlowModeV2
                    mDatabind.tvSettingModuleStatus.text = tempSlowModeV2?.text ?: ""
                }
            }, {
                ToastUtils.showShort(it.errorMsg)
            })
        }
    }

    fun setSlowMode(frequency: Number?, text: String?) {
        tempSlowModeV2 = SlowModeFrequency(frequency, text)
        // With no channel id the choice is kept but nothing is sent; a null frequency is sent as
        // 0.
        mViewModel.settingSlowMode(mChannelId ?: return, frequency ?: 0)
    }

    fun setForbiddenMode(forbidden: Boolean) {
        isClose = forbidden
        // Off (isClose true) shows the normal image, on shows the checked image.
        mDatabind.sbForbidden.setImageResource(if (isClose) R.drawable.ic_switch_normal else R.drawable.ic_switch_checked)
    }

    fun topView(data: ChannelV2?) {
        data?.apply {
            mChannelData = this
            // Only LINK and CIRCLE types hide the slow-mode and other-setting rows; any other type
            // leaves the layout as it is.
            when (type) {
                ChannelType.LINK.type -> {
                    mDatabind.llSlowModel.gone()
                    mDatabind.llOtherSetting.gone()
                }

                ChannelType.CIRCLE.type -> {
                    mDatabind.llSlowModel.gone()
                    mDatabind.llOtherSetting.gone()
                }
            }
        }
    }

    inner class ClickHandler {

        fun toggleSlowMode() {
            mChannelId?.let {
                // Sends the opposite of the current state: open when closed, close when open.
                mViewModel.setSlowMode(it, if (isClose) SlowMode.SLOW_MODE_OPEN.value else SlowMode.SLOW_MODE_CLOSE.value)
            }
        }

        fun showSlowModeDialog() {
            // Opens only once a loaded setting has at least one frequency; before the setting page
            // loads, a click does nothing.
            if (mChannelSetting?.slow_mode_frequencies != null && mChannelSetting!!.slow_mode_frequencies!!.isNotEmpty()) {
                val dialog = SlowModeSettingDialogFragment.newInstance(mChannelSetting?.slow_mode_frequency, mChannelSetting?.slow_mode_frequencies)
                dialog.onSureBindingClick = { frequency, text ->
                    setSlowMode(frequency, text)
                }
                dialog.show(childFragmentManager, "SlowModeSettingDialogFragment")
            }
        }

    }

    override fun initView(savedInstanceState: Bundle?) {
        mDatabind.titleLayout.tvTitleName.setText(R.string.chat_room_setting)
        mDatabind.clickHandler = ClickHandler()
        // Missing arguments become empty strings, so the requests below still run, with "".
        mServerId = arguments?.getString("KEY_SERVER_ID") ?: ""
        mChannelId = arguments?.getString("KEY_SERVER_CHANNEL_ID") ?: ""
        mServerId?.let { mCircleViewModel.getServerPage(it) }
    }

    override fun layoutId(): Int {
        return R.layout.fragment_channel_setting
    }

    override fun onResume() {
        super.onResume()
        getChannelSetting()
        mChannelId?.let {
            mShortcutsViewModel.getChannelShortcuts(it, false)
        }
    }

    override fun setClickListener() {
        mDatabind.titleLayout.ivTitleBack.setOnClickListener {
            popBackFragment()
        }
    }

    private fun getChannelSetting() {
        mChannelId?.let {
            mViewModel.channelSettingPage(it)
        }
    }

    companion object {
        fun start(activity: Activity, serverId: String?, channelId: String?) {
            // Either id being null cancels the navigation.
            if (serverId == null || channelId == null) return
            navigate2(activity, R.id.action_channel_setting, bundleOf("KEY_SERVER_ID" to serverId, "KEY_SERVER_CHANNEL_ID" to channelId))
        }
    }
}
