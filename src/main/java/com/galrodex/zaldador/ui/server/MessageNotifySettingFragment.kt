/*
 * Shows and edits a server's message-notification levels: one server-wide level plus per-channel
 * levels grouped by category. initView reads the server id from the arguments and asks the view
 * model for the page. createObserver receives that page and passes it to setContent, which fills
 * the header text and the category list. Choices made in bottom dialogs go back through the view
 * model, and their success results update the stored bean or the adapter's channel objects in
 * place. onResume separately shows a prompt to open the system notification settings whenever the
 * app's notifications are off.
 */
package com.galrodex.zaldador.ui.server

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import android.view.Gravity
import androidx.core.app.NotificationManagerCompat
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.galrodex.zaldador.R
import com.galrodex.zaldador.base.BaseFragment
import com.galrodex.zaldador.databinding.FragmentMessageNotifySettingBinding
import com.galrodex.zaldador.ext.getFragmentString
import com.galrodex.zaldador.ext.navigate2
import com.galrodex.zaldador.widget.dialog.CategoryMessageNotifySettingDialogFragment
import com.galrodex.zaldador.widget.dialog.ChannelMessageNotifySettingDialogFragment
import com.galrodex.model.bean.CategoryV3
import com.galrodex.model.bean.GroupBiz
import com.galrodex.model.bean.MsgNotify
import com.galrodex.model.bean.ServerMsgNotifyBean
import com.galrodex.model.bean.UpdateChannelNotifyBean
import com.galrodex.mvvm.ext.parseState
import com.galrodex.viewmodel.CircleFunctionViewModel
import com.blankj.utilcode.util.ToastUtils
import com.jeremyliao.liveeventbus.LiveEventBus

class MessageNotifySettingFragment : BaseFragment<CircleFunctionViewModel, FragmentMessageNotifySettingBinding>() {

    private lateinit var mCircleId: String
    private var mCategoryAdapter: MsgNotifyCategoryListAdapter? = null
    /**
     * Holds the page from the last load; when a server-level update succeeds, its msg_notify is
     * overwritten and the header is redrawn from it.
     */
    var mNotifyBean: ServerMsgNotifyBean? = null
    /**
     * Stores the level picked in the server dialog before the request is sent, so the success
     * handler can apply it. It stays at the ALL type until a pick is made.
     */
    var mNotifyType = MsgNotify.ALL.type
    override fun createObserver() {
        mViewModel.mServerMsgNotifyBeanResult.observe(this) {
            parseState(it,
                { setContent(it) },
                { ToastUtils.showShort(it.errorMsg) })
        }
        mViewModel.updateChannelMemberMstTipResult.observe(this) {
            parseState(
                it,
                {
                    updateChannelMsgNotify(it)
                    // Posts the updated channel on the event bus after the local list is patched,
                    // so other listeners on that key can refresh.
                    LiveEventBus.get<Any>("BUS_KEY_MODIFY_CHANNEL_MSG_NOTIFY").post(it)
                },
                { ToastUtils.showShort(it.errorMsg) })
        }
        mViewModel.updateServerMemberMsgNotifyResult.observe(this) {
            parseState(
                it,
                {
                    // The success payload is not read; the new level comes from mNotifyType. If no
                    // page has loaded yet, mNotifyBean is null and nothing changes.
                    mNotifyBean?.msg_notify = mNotifyType
                    mNotifyBean?.apply { setServerNotifyView(this) }
                },
                { ToastUtils.showShort(it.errorMsg) })
        }
    }

    inner class ClickHandler {
        fun openNotificationSettings() {
            val intent = Intent()
            // Opens the system's per-app notification screen for this package; the activity is
            // started in a new task.
            intent.action = Settings.ACTION_APP_NOTIFICATION_SETTINGS
            intent.putExtra(Settings.EXTRA_APP_PACKAGE, context?.packageName)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            startActivity(intent)
        }
    }

    override fun layoutId(): Int {
        return R.layout.fragment_message_notify_setting
    }

    override fun initView(savedInstanceState: Bundle?) {
        mDatabind.clickHandler = ClickHandler()
        // A missing argument becomes an empty id, and the blank check below then skips the load,
        // leaving the list empty.
        mCircleId = arguments?.getString("KEY_SERVER_ID") ?: ""
        initTitleBar()
        initContent()
        if (mCircleId.isNotBlank()) {
            mViewModel.getServerMsgNotifyPage(mCircleId)
        }
    }

    private fun initContent() {
        mCategoryAdapter = MsgNotifyCategoryListAdapter()
        mDatabind.rvNotifySetting.layoutManager =
            LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
        mDatabind.rvNotifySetting.adapter = mCategoryAdapter
        mCategoryAdapter?.setOnChannelClickListener(object :
            MsgNotifyCategoryListAdapter.OnChannelClickListener {
            override fun onChannelClick(
                cateGoryId: String?,
                channelId: String?,
                channelName: String?,
                msgTip: Int?
            ) {
                // Channels that lack a current tip or an id open no dialog.
                if (msgTip != null && channelId != null) {
                    ChannelMessageNotifySettingDialogFragment(
                        msgTip,
                        channelId,
                        channelName
                    ).apply {
                        // The dialog hands back the channel id and the new tip, sent with the
                        // server group type. The list only changes when
                        // updateChannelMemberMstTipResult reports success.
                        setOnDlgListener { id, newTip ->
                            mViewModel.updateChannelMemberMstTip(
                                id,
                                newTip,
                                GroupBiz.GROUP_SERVER.value
                            )
                        }
                        setGravity(Gravity.BOTTOM)
                        show(
                            this@MessageNotifySettingFragment.childFragmentManager,
                            "ChannelMessageNotifySettingDialogFragment"
                        )
                    }
                }
            }
        })
    }

    /**
     * Any exception from the check counts as disabled, so the settings prompt is shown.
     */
    private fun isNotificationEnabled(context: Context): Boolean {
        return try {
            val notificationManagerCompat = NotificationManagerCompat.from(context);
            notificationManagerCompat.areNotificationsEnabled()
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }


    fun setContent(notifyBean: ServerMsgNotifyBean) {
        mNotifyBean = notifyBean
        setServerNotifyView(notifyBean)
        // The listener is set again on every load. Because notifyBean is the same object as
        // mNotifyBean, the dialog opens with msg_notify as it is at click time, including levels
        // applied by a successful server update.
        mDatabind.llSetServerNotify.setOnClickListener {
            CategoryMessageNotifySettingDialogFragment(
                notifyBean.msg_notify,
                mCircleId
            )
                .apply {
                    setOnDlgListener(object :
                        CategoryMessageNotifySettingDialogFragment.OnDlgListener {
                        override fun onMsgTipSelected(channelID: String?, notifyType: Int) {
                            mNotifyType = notifyType
                            mViewModel.updateServerMemberMsgNotify(
                                channelID!!,
                                notifyType
                            )
                        }
                    })
                    setGravity(Gravity.BOTTOM)
                    show(
                        this@MessageNotifySettingFragment.childFragmentManager,
                        "ChannelMessageNotifySettingDialogFragment"
                    )
                }
        }

        val categoryList = notifyBean.categories
        // A null or empty category list clears the adapter.
        if (categoryList.isNullOrEmpty()) {
            mCategoryAdapter?.setNewInstance(ArrayList())
        } else {
            // only categories that contain at least one channel are shown
            var validCategoryList = ArrayList<CategoryV3>()
            categoryList.let { list ->
                list.forEach {
                    // Categories whose channels are null or empty are dropped. For example,
                    // categories with 2 channels, 0 channels and null channels show only the
                    // first.
                    it.channels?.apply {
                        if (isNotEmpty()) {
                            validCategoryList.add(it)
                        }
                    }
                }
            }
            mCategoryAdapter?.setNewInstance(validCategoryList)
        }
    }

    fun setServerNotifyView(notifyBean: ServerMsgNotifyBean) {
        // Maps the level to its label; any value other than ALL, AT or NONE shows empty text.
        val notifyString = notifyBean.msg_notify.run {
            when (this) {
                MsgNotify.ALL.type -> {
                    getFragmentString(R.string.recive_all_msg_tip)
                }

                MsgNotify.AT.type -> {
                    getFragmentString(R.string.recive_at_me_msg_tip)
                }

                MsgNotify.NONE.type -> {
                    getFragmentString(R.string.close_all_msg_tip)
                }

                else -> {
                    ""
                }
            }
        }
        mDatabind.tvPhoneNotifyDes.text = notifyString
    }

    fun updateChannelMsgNotify(updateChannelNotifyBean: UpdateChannelNotifyBean) {
        // Returns without doing anything unless the adapter's data is an ArrayList of CategoryV3
        // with at least one entry.
        val catalogList = mCategoryAdapter?.data as? ArrayList<CategoryV3> ?: return
        if (catalogList.isEmpty()) return
        // Scans every category, stops within a category at its first channel with a matching id,
        // and refreshes the whole category row, since the channels are drawn inside it. A channel
        // id present in two categories is updated in both.
        catalogList.forEachIndexed { index, catalog ->
            catalog.channels?.let { list ->
                if (list.isNotEmpty()) {
                    for (channel in list) {
                        if (channel.id == updateChannelNotifyBean.id) {
                            channel.msg_tip = updateChannelNotifyBean.msg_tip
                            mCategoryAdapter?.notifyItemChanged(index)
                            break
                        }
                    }
                }
            }
        }
    }

    fun onBackPressed() {
        popBackFragment()
    }

    fun initTitleBar() {
        mDatabind.titleLayout.ivTitleBack.setOnClickListener {
            onBackPressed()
        }
        mDatabind.titleLayout.tvTitleName.setText(R.string.message_notify_title)
    }

    override fun onResume() {
        super.onResume()
        // Checked on every resume, so the prompt hides after the user turns notifications on in
        // system settings and comes back.
        mDatabind.llPhoneNotifySetting.isVisible = !isNotificationEnabled(requireContext())
    }

    companion object {
        /**
         * Does nothing for a null id; otherwise it navigates with the id under the same key
         * initView reads.
         */
        fun navigateToSettings(activity: Activity, serverID: String?) {
            serverID?.apply {
                navigate2(
                    activity,
                    R.id.action_to_messageNotifySettingFragment,
                    bundleOf("KEY_SERVER_ID" to this)
                )
            }
        }
    }
}
