/*
 * Loads one group notice for a circle and channel, shows it read-only or in an editor, and
 * publishes edits through ChannelViewModel. initView reads the params from the arguments and
 * requests the notice. createObserver stores the result in mGroupNotice, fills both views and
 * picks the starting mode. The Edit and Complete buttons switch modes through switchState. A
 * confirmed publish calls setGroupNotice, and only its success broadcasts the new text and closes
 * the screen. mGroupNotice is the baseline that the back button and the Complete button compare
 * the editor against.
 */
package com.galrodex.zaldador.ui.server.manager

import com.galrodex.zaldador.ext.setDefaultStatusBar
import android.app.Activity
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.View
import androidx.core.os.bundleOf
import com.zaldador.utilslib.DodConfig
import com.galrodex.zaldador.R
import com.galrodex.zaldador.base.BaseFragment
import com.galrodex.zaldador.databinding.FragmentGroupNoticeBinding
import com.galrodex.zaldador.ext.getFragmentString
import com.galrodex.zaldador.ext.hideKeyboard
import com.galrodex.zaldador.ext.loadAvatar
import com.galrodex.zaldador.ext.loadIcon
import com.galrodex.zaldador.ext.navigate2
import com.galrodex.zaldador.ext.showKeyboard
import com.galrodex.zaldador.ui.channel.ChannelViewModel
import com.galrodex.zaldador.util.KeyboardHeightProvider
import com.galrodex.zaldador.widget.dialog.CommonButtonDlg
import com.galrodex.model.bean.GroupNotice
import com.galrodex.model.bean.local.GroupNoticeParams
import com.galrodex.mvvm.base.fragment.BaseVmFragment
import com.galrodex.mvvm.ext.parseState
import com.galrodex.mvvm.ext.view.hide
import com.galrodex.mvvm.ext.view.show
import com.galrodex.mvvm.util.ZHToastUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import com.tencent.qcloud.tuikit.timcommon.util.DateTimeUtil

class GroupNoticeFragment :
    BaseFragment<ChannelViewModel, FragmentGroupNoticeBinding>() {
    private var mGroupNoticeParams: GroupNoticeParams? = null
    private var mKeyboardHeightProvider: KeyboardHeightProvider? = null
    /**
     * Stays null until the load succeeds, so until then any non-empty text counts as changed.
     */
    private var mGroupNotice: GroupNotice? = null


    /**
     * Writes the same announcement into the read-only view and the editor so both modes start from
     * identical text; null fields become empty strings, and a null edit_time is formatted as 0.
     */
    private fun fillContent(groupNotice: GroupNotice?) {
        groupNotice?.let {
            mDatabind.etNoticeContent.setText(it.announcement ?: "")
            mDatabind.tvNoticeContent.text = it.announcement ?: ""
            mDatabind.tvPublisher.text = it.user_info?.nick_name ?: ""
            mDatabind.tvPublishTime.text = DateTimeUtil.getDyTimeFormatText(it.edit_time ?: 0)
            val avatarUrl = it.user_info?.avatar ?: ""
            loadAvatar(avatarUrl, mDatabind.sivPublisher)
            // Hidden first so the tag shows only when official_flag is above 0 and DodConfig
            // returns an entry for it.
            mDatabind.ivTag.visibility = View.GONE
            it.user_info?.official_flag?.let { flagId ->
                if (flagId > 0) {
                    val official = DodConfig.getOfficialById(flagId)
                    if (official != null) {
                        mDatabind.ivTag.visibility = View.VISIBLE
                        loadIcon(official.official_icon, mDatabind.ivTag)
                    }
                }
            }

            // The edit-limit hint is shown whenever editable is not exactly true, including when
            // it is null.
            if (it.editable == true) mDatabind.llGroupNoticeEditLimit.hide() else mDatabind.llGroupNoticeEditLimit.show()
        }
    }

    /**
     * Swaps the publisher block and read-only text for the editor and Complete button, or back
     * again.
     */
    private fun switchState(isEdit: Boolean) {
        if (isEdit) {
            mDatabind.clPublishInfo.hide()
            mDatabind.tvNoticeContent.hide()
            mDatabind.etNoticeContent.show()
            mDatabind.tvComplete.show()
            mDatabind.tvEdit.hide()
            mDatabind.etNoticeContent.requestFocus()
            // Puts the cursor after the existing text rather than at the start.
            mDatabind.etNoticeContent.setSelection(mDatabind.etNoticeContent.text.length)
            showKeyboard(mDatabind.etNoticeContent)
        } else {
            hideKeyboard(activity)
            mDatabind.clPublishInfo.show()
            mDatabind.tvNoticeContent.show()
            mDatabind.etNoticeContent.hide()
            mDatabind.tvComplete.hide()
            // Edit is offered only when the loaded notice is marked editable.
            if (mGroupNotice?.editable == true) mDatabind.tvEdit.show() else mDatabind.tvEdit.hide()
        }
    }

    override fun createObserver() {
        mViewModel.getGroupNoticeResult.observe(this) { result ->
            parseState(result, {
                // Assigned before fillContent so that the editor's text watcher, fired by setText,
                // already compares against this notice and leaves Complete disabled.
                mGroupNotice = it
                fillContent(it)
                // Opens straight into editing only when there is no announcement yet and the user
                // may edit. For example, a blank announcement with editable true gives edit mode,
                // while existing text gives view mode.
                switchState(it.announcement.isNullOrBlank() && it.editable == true)
            })
        }

        mViewModel.setGroupNoticeResult.observe(this) { result ->
            parseState(result, {
                // Posts the editor's text, not a value returned by the server, so listeners
                // receive exactly what was submitted.
                LiveEventBus.get("BUS_REFRESH_GROUP_NOTICE", String::class.java)
                    .post(mDatabind.etNoticeContent.text.toString())
                popBackFragment()
            })
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        // A missing argument or one of another type becomes null, which leads to the error toast
        // and popping back.
        val params =
            arguments?.getSerializable("KEY_GROUP_NOTICE_PARAMS") as? GroupNoticeParams
        mGroupNoticeParams = params
        if (null != params) {
            mViewModel.getGroupNotice(
                params.circleId,
                params.channelId,
                params.biz
            )
        } else {
            ZHToastUtils.showLongResId(R.string.params_error)
            popBackFragment()
        }

        // Caps the notice at 1000 characters, so longer typed or pasted input is truncated.
        mDatabind.etNoticeContent.filters = arrayOf(InputFilter.LengthFilter(1000))
        mDatabind.etNoticeContent.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                // Complete is enabled only for non-empty text that differs from the loaded
                // announcement. With "abc" loaded, typing "abcd" enables it, and deleting back to
                // "abc" disables it again.
                mDatabind.tvComplete.isEnabled =
                    (s.toString().isNotEmpty() && s.toString() != mGroupNotice?.announcement)
            }
        })
    }

    override fun layoutId(): Int {
        return R.layout.fragment_group_notice
    }

    override fun onDestroy() {
        // Unregisters and dismisses the keyboard provider created in setClickListener before the
        // fragment goes away.
        mKeyboardHeightProvider?.unregisterLayoutListener()
        mKeyboardHeightProvider?.dismiss()
        super.onDestroy()
    }

    override fun resetStatusBar() {
        setDefaultStatusBar(R.color.white)
    }

    override fun setClickListener() {
        mDatabind.ivTitleBack.setOnClickListener {
            // Leaves at once when the editor is blank or unchanged; otherwise asks before
            // discarding. Blank text counts as nothing to lose even if a notice had been loaded.
            if (mDatabind.etNoticeContent.text.toString()
                    .isBlank() || mDatabind.etNoticeContent.text.toString() == mGroupNotice?.announcement
            ) {
                popBackFragment()
            } else {
                val giveUpEditDlg = CommonButtonDlg()
                giveUpEditDlg.apply {
                    setTitle(getFragmentString(R.string.is_give_up_edit))
                    setLeftBtnTxt(getFragmentString(R.string.app_cancel))
                    setRightBtnTxt(getFragmentString(R.string.determine))
                    setLeftCallBack {
                        giveUpEditDlg.dismiss()
                    }
                    setRightCallBack {
                        giveUpEditDlg.dismiss()
                        popBackFragment()
                    }
                }.show(childFragmentManager, "giveUpEditDlg")
            }
        }

        mDatabind.tvEdit.setOnClickListener {
            switchState(true)
        }

        mDatabind.tvComplete.setOnClickListener {
            val publishGroupNoticeDlg = CommonButtonDlg()
            publishGroupNoticeDlg.apply {
                setTitle(getFragmentString(R.string.group_notice_publish_confirm))
                setLeftBtnTxt(getFragmentString(R.string.app_cancel))
                setRightBtnTxt(getFragmentString(R.string.determine))
                setLeftCallBack {
                    publishGroupNoticeDlg.dismiss()
                }
                setRightCallBack {
                    // The dialog closes whether or not a request was sent; the screen itself
                    // closes only when setGroupNoticeResult reports success.
                    mGroupNoticeParams?.let {
                        mViewModel.setGroupNotice(
                            it.circleId,
                            it.channelId,
                            it.biz,
                            mDatabind.etNoticeContent.text.toString()
                        )
                    }
                    publishGroupNoticeDlg.dismiss()
                }
            }.show(childFragmentManager, "publishGroupNoticeDlg")
        }

        activity?.let {
            // Created only while attached to an activity; without one the provider stays null and
            // the height listener below is never set.
            mKeyboardHeightProvider =
                KeyboardHeightProvider(it).show()
        }
        // Keep the editor's text above the soft keyboard
        mKeyboardHeightProvider?.setHeightListener(object : KeyboardHeightProvider.HeightListener {
            override fun onHeightChanged(height: Int) {
                // A height of 0 removes the bottom padding again.
                mDatabind.etNoticeContent.setPadding(
                    mDatabind.etNoticeContent.paddingLeft,
                    mDatabind.etNoticeContent.paddingTop,
                    mDatabind.etNoticeContent.paddingRight,
                    height
                )
            }
        })
    }

    companion object {
        /**
         * The bundle keys must match those read in initView; without a valid GroupNoticeParams the
         * screen closes itself with an error.
         */
        fun startGroupNotice(
            activity: Activity?,
            noticeParams: GroupNoticeParams?,
            previousPageData: String? = ""
        ) {
            navigate2(
                activity, R.id.action_groupNoticeFragment,
                bundleOf(
                    "KEY_GROUP_NOTICE_PARAMS" to noticeParams,
                    "KEY_PREVIOUS_PAGE_DATA" to previousPageData
                )
            )
        }
    }
}
