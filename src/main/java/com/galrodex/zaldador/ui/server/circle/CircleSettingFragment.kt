/*
 * Shows and edits the settings of one circle, whose CircleV3 is passed in the arguments under
 * SERVER_PAGE. initView reads that argument, fills the name and id labels, registers observers and
 * requests the circle's channels. The channel list reaches the adapter through the shared
 * CircleChannelManager.currentChannel LiveData. Renaming and channel creation go through
 * CommonEditDlg and call the view model; observers then update local state, dismiss the dialog and
 * show a toast. The dialog callbacks and those observers share mServerPage and mTempCircleName.
 */
package com.galrodex.zaldador.ui.server.circle

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import com.blankj.utilcode.util.ToastUtils
import com.galrodex.zaldador.GApp
import com.galrodex.zaldador.R
import com.galrodex.zaldador.base.BaseFragment
import com.galrodex.zaldador.databinding.FragmentCircleSettingBinding
import com.galrodex.zaldador.ui.adapter.CircleChannelAdapter
import com.galrodex.zaldador.ui.server.CircleChannelManager
import com.galrodex.zaldador.widget.dialog.CommonEditDlg
import com.galrodex.model.bean.CircleV3
import com.galrodex.model.bean.bus.RefreshDynamicCircleName
import com.galrodex.mvvm.ext.parseState
import com.galrodex.mvvm.ext.view.visibleOrGone
import com.jeremyliao.liveeventbus.LiveEventBus

class CircleSettingFragment : BaseFragment<DynamicCircleViewModel, FragmentCircleSettingBinding>() {
    private var mCommonEditDlg: CommonEditDlg? = null
    private var mCreateCircleChannelDlg: CommonEditDlg? = null
    private var mServerPage: CircleV3? = null
    /**
     * Holds the name typed in the rename dialog until setCircleNameResult reports success, because
     * the new name is not read from the result itself.
     */
    private var mTempCircleName = ""
    private val mCircleChannelAdapter: CircleChannelAdapter by lazy {
        CircleChannelAdapter()
    }

    companion object {
        private var SERVER_PAGE = "SERVER_PAGE"
    }

    override fun createObserver() {
        // On success the pending name is copied into mServerPage and the label, and posted as a
        // RefreshDynamicCircleName bus event keyed by the circle id. On failure the dialog is not
        // dismissed and the error message is shown in a toast.
        mViewModel.setCircleNameResult.observe(this) { resultState ->
            parseState(resultState, {
                mServerPage?.let {
                    it.activity_circle_name = mTempCircleName
                }
                mDatabind.tvCircleName.text = mTempCircleName
                mServerPage?.id?.let { serverId ->
                    LiveEventBus.get<Any>("BUS_REFRESH_DYNAMIC_CIRCLE_NAME")
                        .post(RefreshDynamicCircleName(serverId, mTempCircleName))
                }
                mCommonEditDlg?.dismiss()
                ToastUtils.showShort(R.string.save_success)
            }, {
                ToastUtils.showShort(it.errorMsg)
            })
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        // requireArguments throws if the fragment has no arguments. A value that is not a CircleV3
        // leaves mServerPage null, so the labels stay empty and no channels are fetched.
        val bundleData = requireArguments().getSerializable(
            SERVER_PAGE
        )
        mServerPage = if (bundleData is CircleV3) bundleData else null
        mDatabind.clickHandler = ClickHandler()
        initTitleBar()
        mDatabind.tvCircleName.text = mServerPage?.activity_circle_name
        mDatabind.tvCircleId.text = mServerPage?.activity_circle_id
        mDatabind.circleChannelList.adapter = mCircleChannelAdapter
        mServerPage?.let {
            // The channel manager row is visible only when hasShowInListPrivilege returns true for
            // the privilege stored in GApp.privilegeMap under this circle's id.
            val hasPrivilege = hasShowInListPrivilege(GApp.privilegeMap[it.id])
            mDatabind.llChannelManager.visibleOrGone(
                hasPrivilege
            )
        }
        // Opens the settings of the tapped channel; when there is no circle, the server id is
        // passed as an empty string.
        mCircleChannelAdapter.setOnItemClickListener { _, _, position ->
            CircleChannelSettingFragment.openChannelSettings(
                requireActivity(),
                mCircleChannelAdapter.data[position].circle_channel_id,
                mServerPage?.id ?: ""
            )
        }
        // The observers are registered before the first getCircleChannels call sends its request.
        initObserver()
        mServerPage?.let {
            mViewModel.getCircleChannels(it.id)
        }
    }

    override fun layoutId(): Int {
        return R.layout.fragment_circle_setting
    }

    fun initTitleBar() {
        mDatabind.titleLayout.tvTitleName.setText(R.string.txt_dynamic_setting)
        mDatabind.titleLayout.ivTitleBack.setOnClickListener {
            popBackFragment()
        }
    }

    // The privilege check is disabled: no one is reported as having it.
    private fun hasShowInListPrivilege(privilege: String?): Boolean {
        return false
    }

    inner class ClickHandler {
        fun onChannelMore() {
            CircleChannelMoreDialogFragment().also {
                val parentFragment = this@CircleSettingFragment
                it.onCreateChannelClick = {
                    createCircleChannel()
                }
                it.onChannelSortingClick = {
                    channelSorting()
                }
                // Showing the dialog with childFragmentManager ties it to this fragment's
                // lifecycle; its two callbacks lead to createCircleChannel and channelSorting.
                it.show(parentFragment.childFragmentManager, "circleChannelMore")
            }
        }

        fun copyCircleId() {
            // If the system service cannot be cast to ClipboardManager, nothing is copied.
            val clipboardManager = requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager
            clipboardManager?.run {
                setPrimaryClip(
                    ClipData.newPlainText(
                        "circle id",
                        mDatabind.tvCircleId.text
                    )
                )
            }
            ToastUtils.showShort(R.string.copy_success)
        }

        fun onSetCircleName() {
            // Each call builds a new dialog seeded with the current name and stores it in
            // mCommonEditDlg, so the setCircleNameResult observer can dismiss it on success.
            mCommonEditDlg = CommonEditDlg(
                requireContext(), 30, mServerPage?.activity_circle_name
            )
            mCommonEditDlg?.also {
                val thisParent = this@CircleSettingFragment
                it.show()
                it.setOnEditListener(object : CommonEditDlg.OnEditListener {
                    override fun onEditConfirm(contentStr: String, contentChange: Boolean) {
                        // A blank name is rejected with a toast, and this callback does not
                        // dismiss the dialog.
                        if (contentStr.isBlank()) {
                            ToastUtils.showShort(R.string.error_circle_name_empty)
                            return
                        }
                        // The name is stored before the request so the success observer knows what
                        // was saved. If the circle or its activity_circle_id is null, no request
                        // is sent.
                        thisParent.mTempCircleName = contentStr
                        thisParent.mServerPage?.let { server ->
                            server.activity_circle_id?.let { circleId ->
                                thisParent.mViewModel.setCircleName(circleId, contentStr)
                            }
                        }
                    }
                })
                it.setDlgTitle(R.string.set_name)
                it.setEditHint(R.string.please_input_circle_name)
                it.setOperateText(R.string.save)
            }
        }
    }

    private fun initObserver() {
        // Successful results are posted to the shared currentChannel instead of going straight to
        // the adapter, so the observer below fills the list. Only a success handler is passed
        // here.
        mViewModel.circleChannelBaseResult.observe(this) { result ->
            parseState(result, {
                CircleChannelManager.currentChannel.postValue(it)
            })
        }

        // Replaces the whole adapter list whenever currentChannel changes; a null value or a null
        // channel_list leaves the list unchanged.
        CircleChannelManager.currentChannel.observe(this) {
            it?.channel_list?.let { list ->
                mCircleChannelAdapter.setList(list)
            }
        }

        // After a channel is created, the full list is fetched again and flows through
        // currentChannel into the adapter; then the create dialog is dismissed.
        mViewModel.createCircleChannelResult.observe(this) { result ->
            parseState(result, {
                mServerPage?.let {
                    mViewModel.getCircleChannels(it.id)
                }
                mCreateCircleChannelDlg?.dismiss()
                ToastUtils.showShort(R.string.successfully_created_circle_channel)
            }, {
                ToastUtils.showShort(it.errorMsg)
            })
        }
    }

    fun createCircleChannel() {
        // A new empty dialog is made on each call and kept in mCreateCircleChannelDlg, so the
        // createCircleChannelResult observer can dismiss it.
        mCreateCircleChannelDlg = CommonEditDlg(requireContext(), 30, "")
        mCreateCircleChannelDlg?.also {
            it.show()
            it.setOnEditListener(object : CommonEditDlg.OnEditListener {

                override fun onEditConfirm(contentStr: String, contentChange: Boolean) {
                    if (contentStr.isBlank()) {
                        ToastUtils.showShort(R.string.error_circle_channel_name_empty)
                        return
                    }
                    // Without a circle, confirming does nothing.
                    mServerPage?.let {
                        mViewModel.createCircleChannel(it.id, contentStr)
                    }
                }
            })
            it.setDlgTitle(R.string.create_circle_section)
            it.setEditHint(R.string.please_enter_name_of_the_circle_section)
            it.setOperateText(R.string.save)
        }
    }

    fun channelSorting() {
        // The sorting screen opens only when a circle is present.
        mServerPage?.also {
            CircleChannelSortingFragment.launch(requireActivity(), it.id)
        }
    }
}
