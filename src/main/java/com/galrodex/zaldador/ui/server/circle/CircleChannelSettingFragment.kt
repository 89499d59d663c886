/*
 * Shows and edits the settings of one circle channel, picked by the channel and server IDs passed
 * in the navigation arguments. The channel is looked up in the shared list held by
 * CircleChannelManager.currentChannel. If it is not there, the list is fetched and the fetched
 * result is posted back to that shared list. Renames and switch changes all go through
 * settingCircleChannel, whose success handler updates the channel object in place and reposts the
 * shared list, whose observer redraws the screen. Deleting removes the entry from the shared list
 * and leaves the screen.
 */
package com.galrodex.zaldador.ui.server.circle

import android.app.Activity
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import com.blankj.utilcode.util.ToastUtils
import com.galrodex.zaldador.R
import com.galrodex.zaldador.base.BaseFragment
import com.galrodex.zaldador.databinding.FragmentCircleChannelSettingBinding
import com.galrodex.zaldador.ext.fString
import com.galrodex.zaldador.ext.navigate2
import com.galrodex.zaldador.ui.channel.WhoCanSeeFragment
import com.galrodex.zaldador.ui.server.CircleChannelManager
import com.galrodex.zaldador.ui.user.ui.AlertFragmentDialog
import com.galrodex.zaldador.widget.dialog.CommonEditDlg
import com.galrodex.model.bean.CircleChannel
import com.galrodex.mvvm.ext.parseState

class CircleChannelSettingFragment :
    BaseFragment<DynamicCircleViewModel, FragmentCircleChannelSettingBinding>(),
    View.OnClickListener {
    /**
     * Filled from the arguments in initView. An absent argument becomes an empty string, which
     * only a channel with an empty ID would match.
     */
    var channelID = ""
    var serverID = ""
    /**
     * When set from the shared list, or from a fetched list that is then posted, this is the same
     * object as the list entry, so edits to it also change the shared list.
     */
    var mCircleChannel: CircleChannel? = null
    /**
     * Holds the name typed into the rename dialog until the request succeeds. It stays null for
     * switch changes, so those leave the name alone.
     */
    private var mChannelNameChanged: String? = null
    private var mSetChannelNameDlg: CommonEditDlg? = null

    override fun initView(savedInstanceState: Bundle?) {
        channelID = requireArguments().getString("KEY_GROUP_ID") ?: ""
        serverID = requireArguments().getString("KEY_SERVER_ID") ?: ""
        mDatabind.bar.run {
            tvTitleName.text = fString(R.string.circle_channel_settings)
            ivTitleBack.setOnClickListener {
                popBackFragment()
            }

        }

        val channels = CircleChannelManager.currentChannel.value
        if (channels != null) {
            // Uses the cached list when it already holds this channel, which saves a network call.
            mCircleChannel = channels.channel_list?.firstOrNull { it.circle_channel_id == channelID }
            if (mCircleChannel != null) {
                displayData(mCircleChannel!!)
            } else {
                // Not found in the cache: fetch the list. The result arrives in
                // circleChannelBaseResult and is drawn through the currentChannel observer.
                mViewModel.getCircleChannels(serverID)
            }
        } else {
            mViewModel.getCircleChannels(serverID)
        }
        // Each switch sends the whole setting set. The other switch goes as the screen shows it,
        // so one toggle does not reset the rest and every request carries the positions that the
        // success handler copies. While mCircleChannel is null, toggles reach no request.
        mDatabind.sbShow.setOnCheckedChangeListener { _, isChecked ->
            if (mCircleChannel != null) {
                mViewModel.settingCircleChannel(
                    mCircleChannel!!.circle_channel_id,
                    mCircleChannel!!.name,
                    if (isChecked) 1 else 0,
                    if (mDatabind.sbRecommend.isChecked) 1 else 0
                )
            }
        }
        mDatabind.sbRecommend.setOnCheckedChangeListener { _, isChecked ->
            if (mCircleChannel != null) {
                mViewModel.settingCircleChannel(
                    mCircleChannel!!.circle_channel_id,
                    mCircleChannel!!.name,
                    if (mDatabind.sbShow.isChecked) 1 else 0,
                    if (isChecked) 1 else 0
                )
            }
        }
        mDatabind.llChangeName.setOnClickListener(this)
        mDatabind.llWhoCanSee.setOnClickListener(this)
        mDatabind.llTodayRecommend.setOnClickListener(this)
        mDatabind.txtDelete.setOnClickListener(this)
        // Observers are attached after the switch listeners and the first draw, so any later
        // redraw uses setCheckedNoEvent and does not resend.
        initObserver()
    }

    override fun layoutId(): Int {
        return R.layout.fragment_circle_channel_setting
    }


    private fun displayData(channel: CircleChannel) {
        mDatabind.tvCircleName.text = channel.name
        // release_mode 0 shows "all members"; any other value shows "designated members".
        mDatabind.tvCircleModel.text = if (channel.release_mode == 0) fString(R.string.all_members2)
        else fString(R.string.designated_members)

        // A flag value of 1 means on. Any other value leaves the switch off. Drawing sends no
        // request; only the user's toggles do.
        mDatabind.sbShow.setCheckedNoEvent(channel.show_mode == 1)
        mDatabind.sbRecommend.setCheckedNoEvent(channel.today_recommend == 1)
    }

    private fun initObserver() {
        mViewModel.run {
            // On success this sets mCircleChannel but does not draw. Posting the list makes the
            // currentChannel observer call displayData.
            circleChannelBaseResult.observe(this@CircleChannelSettingFragment) {state ->
                this@CircleChannelSettingFragment.parseState(state, onSuccess = {
                    mCircleChannel = it.channel_list?.firstOrNull { channel -> channel.circle_channel_id == channelID }
                    CircleChannelManager.currentChannel.postValue(it)
                })
            }
            renameCircleChannelResult.observe(this@CircleChannelSettingFragment) {state ->
                this@CircleChannelSettingFragment.parseState(state, onSuccess = {
                    if (mCircleChannel != null) {
                        // A null or blank pending name means the request was a switch change, so
                        // the shown name is kept.
                        if (!mChannelNameChanged.isNullOrBlank()) {
                            mDatabind.tvCircleName.text = mChannelNameChanged
                            mCircleChannel!!.name = mDatabind.tvCircleName.text.toString()
                            mChannelNameChanged = null
                        }
                        // Copies the switch positions into the object, since a switch request does
                        // not otherwise touch it.
                        mCircleChannel!!.show_mode = if (mDatabind.sbShow.isChecked) 1 else 0
                        mCircleChannel!!.today_recommend = if (mDatabind.sbRecommend.isChecked) 1 else 0
                        displayData(mCircleChannel!!)
                        // Reposts the same list object so that observers see the fields changed in
                        // place, including this fragment's own redraw.
                        val channels = CircleChannelManager.currentChannel.value
                        CircleChannelManager.currentChannel.postValue(channels)
                    }
                    ToastUtils.showShort(R.string.modify_success)
                    mSetChannelNameDlg?.dismiss()
                }, onError = {
                    ToastUtils.showShort(it.errorMsg)
                })
            }
            // Leaves the screen first, then drops the deleted entry from the shared list and posts
            // it so observers get the shorter list.
            deleteCircleChannelResult.observe(this@CircleChannelSettingFragment) {state ->
                this@CircleChannelSettingFragment.parseState(state, onSuccess = {
                    popBackFragment()
                    val channels = CircleChannelManager.currentChannel.value
                    if (channels != null) {
                        val del = channels.channel_list?.firstOrNull { channel -> channel.circle_channel_id == mCircleChannel!!.circle_channel_id }
                        if (del != null) {
                            channels.channel_list?.remove(del)
                        }
                        CircleChannelManager.currentChannel.postValue(channels)
                    }
                })
            }
        }

        // The shared list can be replaced or reposted by the handlers above. Each time, this draws
        // the entry with this channelID from that list, not mCircleChannel. If the entry is
        // absent, nothing is drawn.
        CircleChannelManager.currentChannel.observe(this) {
            if (it != null) {
                val list = it.channel_list
                if (list != null) {
                    val result = list.firstOrNull { channel -> channel.circle_channel_id == channelID }
                    if (result != null) {
                        displayData(result)
                    }
                }
            }
        }
    }

    companion object {
        /**
         * The argument keys must match the ones read in initView.
         */
        fun openChannelSettings(activity: Activity, channelID: String, serverID: String) {
            navigate2(activity = activity, actionId = R.id.action_to_circleChannelSettingFragment, args = bundleOf(
                "KEY_GROUP_ID" to channelID,
                "KEY_SERVER_ID" to serverID
            ))
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.llChangeName -> {
                // A new dialog is built on each tap, prefilled with the current name, or empty
                // while the channel is not loaded.
                mSetChannelNameDlg = CommonEditDlg(requireContext(), 30, mCircleChannel?.name ?: "")
                mSetChannelNameDlg?.show()
                mSetChannelNameDlg?.setOnEditListener(object : CommonEditDlg.OnEditListener {
                    override fun onEditConfirm(contentStr: String, contentChange: Boolean) {
                        // A blank name is rejected with a toast and the dialog stays open. Nothing
                        // is sent.
                        if (contentStr.isBlank()) {
                            ToastUtils.showShort(R.string.error_circle_channel_name_empty)
                        } else {
                            if (mCircleChannel != null) {
                                // Saved before the request so that the success handler can apply
                                // the name once the server accepts it.
                                mChannelNameChanged = contentStr
                                mViewModel.settingCircleChannel(
                                    mCircleChannel!!.circle_channel_id,
                                    contentStr,
                                    if (mDatabind.sbShow.isChecked) 1 else 0,
                                    if (mDatabind.sbRecommend.isChecked) 1 else 0
                                )
                            }
                        }
                    }
                })
                mSetChannelNameDlg?.setDlgTitle(R.string.set_name)
                mSetChannelNameDlg?.setEditHint(R.string.please_input_section_name)
                mSetChannelNameDlg?.setOperateText(R.string.save)
            }

            R.id.llWhoCanSee -> {
                val channels = CircleChannelManager.currentChannel.value
                channels?.channel_list
                // Passes release_mode, which is null while the channel has not been loaded.
                WhoCanSeeFragment.startWhoCanSee(requireActivity(), serverID, channelID, mCircleChannel?.release_mode, true)
            }

            R.id.llTodayRecommend -> {
                // Only shows a toast; no request is made.
                ToastUtils.showShort(fString(R.string.stay_tuned_for_features))
            }

            R.id.txtDelete -> {
                val channels = CircleChannelManager.currentChannel.value
                if (channels != null) {
                    val list = channels.channel_list
                    if (list != null) {
                        // With one channel or none in the shared list, deletion is refused with a
                        // dialog. Nothing happens at all while the list is not loaded.
                        if (list.size <= 1) {
                            OnlyOneAlertDialog(requireContext()).show()
                        } else {
                            val dialog = AlertFragmentDialog(
                                requireContext(),
                                fString(R.string.delete_circle_channel_tips),
                                fString(R.string.sure_delete)
                            )
                            // The delete request runs only when the user confirms in the dialog.
                            dialog.mFirstContentClick = {
                                deleteCircleChannel()
                            }
                            dialog.show()
                        }
                    }
                }
            }
        }
    }

    private fun deleteCircleChannel() {
        // No request is sent while the channel is not loaded.
        if (mCircleChannel != null) {
            mViewModel.deleteCircleChannel(mCircleChannel!!.circle_channel_id)
        }
    }
}
