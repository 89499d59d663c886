/*
 * Lets the user choose whether a channel is visible to all or only to chosen identity groups, and,
 * for circle channels, who may post in it. Navigation arguments carry the server and channel ids,
 * the starting mode, a circle flag and an optional preselected group list. Checking a radio button
 * loads groups from the view model or from the passed selection, and the results fill
 * identityList, which the adapter reads directly. An empty channel id means local mode: groups are
 * only marked, and leaving posts the list on "BUS_WHO_CAN_SEE_BACK". Otherwise deletions go to the
 * server at once, and leaving saves the mode only if something changed, popping back once the save
 * result arrives.
 */
package com.galrodex.zaldador.ui.channel

import android.app.Activity
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ToastUtils
import com.galrodex.zaldador.GApp
import com.galrodex.zaldador.R
import com.galrodex.zaldador.base.BaseFragment
import com.galrodex.zaldador.databinding.FragmentWhoCanSeeBinding
import com.galrodex.zaldador.ext.getFragmentString
import com.galrodex.zaldador.ext.navigate2
import com.galrodex.zaldador.ui.server.CircleChannelManager
import com.galrodex.model.bean.IdentityGroup
import com.galrodex.model.bean.ServerMember
import com.galrodex.model.bean.ViewMode
import com.galrodex.model.bean.WhoCanSeeBean
import com.galrodex.model.bean.WhoCanSeeResultBean
import com.galrodex.mvvm.ext.parseState
import com.galrodex.mvvm.ext.view.gone
import com.jeremyliao.liveeventbus.LiveEventBus

class WhoCanSeeFragment : BaseFragment<ChannelViewModelV1, FragmentWhoCanSeeBinding>() {
    companion object {
        /**
         * Argument keys. They are private but exposed through the getters below, so other screens
         * build bundles with the same strings.
         */
        private var KEY_VIEW_MODE = "KEY_VIEW_MODE"
        private var KEY_SELECTED_DATA = "KEY_SELECTED_DATA"

        /**
         * Public, unlike the two keys above; initView reads it directly when restoring the circle
         * flag.
         */
        var KEY_FROM_CIRCLE_CHANNEL = "KEY_FROM_CIRCLE_CHANNEL"

        fun getKeyViewMode(): String {
            return KEY_VIEW_MODE
        }

        fun getKeySelectedData(): String {
            return KEY_SELECTED_DATA
        }

        fun getKeyFromCircleChannel(): String {
            return KEY_FROM_CIRCLE_CHANNEL
        }

        /**
         * Navigates only when both ids are non-null. An empty channel id passes this check and
         * later puts the screen in local mode.
         */
        fun startWhoCanSee(
            activity: Activity,
            serverId: String?,
            channelId: String?,
            view_mode: Int?,
            fromCircleChannel: Boolean = false
        ) {
            if (serverId != null && channelId != null) {
                navigate2(
                    activity,
                    R.id.action_whoCanSeeFragment,
                    bundleOf(
                        Pair("KEY_SERVER_ID", serverId),
                        Pair("KEY_SERVER_CHANNEL_ID", channelId),
                        Pair(getKeyViewMode(), view_mode),
                        Pair(getKeyFromCircleChannel(), fromCircleChannel)
                    )
                )
            }
        }

        /**
         * Same as startWhoCanSee, but it adds a preselected list and no circle flag, so initView
         * reads the flag as false. initView reads the list under
         * AddIdentityGroupFragment.KEY_SELECTED_DATA, so that key must hold the same string for
         * the selection to arrive.
         */
        fun startWhoCanSeeWithSelection(
            activity: Activity,
            serverId: String?,
            channelId: String?,
            view_mode: Int?,
            selected: ArrayList<IdentityGroup>?
        ) {
            if (serverId != null && channelId != null) {
                navigate2(
                    activity,
                    R.id.action_whoCanSeeFragment,
                    bundleOf(
                        Pair("KEY_SERVER_ID", serverId),
                        Pair("KEY_SERVER_CHANNEL_ID", channelId),
                        Pair(getKeyViewMode(), view_mode),
                        Pair(getKeySelectedData(), selected)
                    )
                )
            }
        }
    }

    /**
     * Null or empty means local mode; every branch below that chooses between local and server
     * behaviour tests this.
     */
    var mChannelId: String? = null
    private var mServerId: String? = null
    var view_mode = ViewMode.ALL_CAN_SEE.type
    /**
     * Keeps the mode the screen opened with, so onBackPressed can tell whether the user changed
     * it.
     */
    private var temp_view_mode = ViewMode.ALL_CAN_SEE.type

    var fromCircleChannel = false

    var identityList = ArrayList<IdentityGroup>()
    /**
     * The adapter is built over the same list object, so code here mutates identityList and then
     * calls notify to redraw.
     */
    var selectedIdentityGroupAdapter = SelectedIdentityGroupAdapter(identityList)

    private var memberList = ArrayList<ServerMember>()
    private var selectedServerMemberAdapter = SelectedServerMemberAdapter(memberList)

    private var mSelectedData: ArrayList<IdentityGroup>? = null

    /**
     * Set only by the observer below. Any notifyDataSetChanged sets it, including the one after
     * the first load. notifyItemRemoved calls onItemRangeRemoved instead and leaves it untouched.
     */
    private var mIdentityGroupChange = false

    private var mIdentityGroupObserver: RecyclerView.AdapterDataObserver =
        object : RecyclerView.AdapterDataObserver() {
            override fun onChanged() {
                super.onChanged()
                mIdentityGroupChange = true
            }
        }

    private fun initIdentityGroupAdapter() {
        mDatabind.rvGroupIdentity.layoutManager =
            LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
        mDatabind.rvGroupIdentity.adapter = selectedIdentityGroupAdapter
        // Registered here and unregistered in onDestroy.
        selectedIdentityGroupAdapter.registerAdapterDataObserver(mIdentityGroupObserver)
        // Uses the highest order stored for this server in GApp, or 0 if the map has none.
        selectedIdentityGroupAdapter.highest_order = GApp.mHighestOrderMap[mServerId] ?: 0
        selectedIdentityGroupAdapter.addChildClickViewIds(
            R.id.tv_delete,
            R.id.ll_item_root,
            R.id.iv_delete
        )
        selectedIdentityGroupAdapter.setOnItemChildClickListener { _, view, position ->
            when (view.id) {
                R.id.tv_delete -> {
                    // Local mode only clears is_select, so the row stays. The count is then
                    // rebuilt from rows still flagged is_add or is_select.
                    if (mChannelId == null || mChannelId?.isEmpty() == true) {
                        identityList[position].apply {
                            is_select = false
                        }
                        val selectIdentityList =
                            identityList.filter { it -> it.is_add || it.is_select }
                        setSelectedIdentityGroupTitle(selectIdentityList.size)
                        selectedIdentityGroupAdapter.notifyDataSetChanged()
                    } else {
                        // Server mode sends a delete for the row's group_id, or an empty array if
                        // it is null. The row is then removed locally without waiting for the
                        // result; a failed delete only shows a toast.
                        identityList.getOrNull(position)?.apply {
                            mChannelId?.let { channelId ->
                                mViewModel.deleteChannelIdentityGroups(
                                    channelId,
                                    listOfNotNull(group_id).toTypedArray(),
                                    fromCircleChannel
                                )
                            }
                        }
                        identityList.removeAt(position)
                        selectedIdentityGroupAdapter.notifyItemRemoved(position)
                        setSelectedIdentityGroupTitle(identityList.size)
                    }
                }

                R.id.ll_item_root -> {
                    // Tapping a row closes any open slide; the delete icon opens the slide that
                    // reveals tv_delete.
                    selectedIdentityGroupAdapter.mSlideHelper.closeAll()
                }

                R.id.iv_delete -> {
                    selectedIdentityGroupAdapter.openSlide(position)
                }
            }
        }
    }


    private fun subscribeBus() {
        // A true refresh event reloads the group list from the server, and only when a channel id
        // is set.
        LiveEventBus.get("BUS_ADD_IDENTITY_GROUP_REFRESH", Boolean::class.java)
            .observe(this) {
                if (it) {
                    mChannelId?.let { channelId ->
                        mViewModel.getWhoCanView(channelId, fromCircleChannel)
                    }
                }
            }

        LiveEventBus.get("BUS_ADD_IDENTITY_GROUP_BACK", WhoCanSeeResultBean::class.java)
            .observe(this) {
                // The payload's groups are only tested for null and never copied in. The count and
                // redraw come from identityList's own flags, and runCatching swallows any
                // exception.
                runCatching {
                    if (it.identity_groups != null) {
                        val selectIdentityList =
                            identityList.filter { it -> it.is_add || it.is_select }
                        setSelectedIdentityGroupTitle(selectIdentityList.size)
                        selectedIdentityGroupAdapter.notifyDataSetChanged()
                    }
                }
            }
    }

    override fun createObserver() {
        // Load results feed updateView; errors only show a toast.
        mViewModel.whoCanSeeBeanResult.observe(this) {
            parseState(it, { state ->
                updateView(state)
            }, { msg ->
                ToastUtils.showShort(msg.errorMsg)
            })
        }

        mViewModel.setWhoCanSeeBeanResult.observe(this) {
            // Runs once the save succeeds. For circle channels it sets release_mode to view_mode
            // on the entry whose circle_channel_id matches, then reposts currentChannel so its
            // observers see the change. The screen pops back on success and on failure.
            parseState(it, { state ->
                if (fromCircleChannel) {
                    // 话题发布"谁可以发" LiveData 更新
                    CircleChannelManager.currentChannel.value?.apply {
                        runCatching {
                            this.channel_list?.firstOrNull { it -> it.circle_channel_id == mChannelId }?.apply {
                                release_mode = view_mode
                            }
                            CircleChannelManager.currentChannel.postValue(this)
                        }
                    }
                }
                popBackFragment()
            }, { msg ->
                popBackFragment()
                ToastUtils.showShort(msg.errorMsg)
            })
        }

        // A successful delete needs no UI work, since the row was already removed when the user
        // tapped delete.
        mViewModel.deleteChannelIdentityGroupsResult.observe(this) {
            parseState(it, { state ->

            }, { msg ->
                ToastUtils.showShort(msg.errorMsg)
            })
        }

        // Each group with order 1 or 2 is marked is_add. Only those are counted, but all groups
        // are listed: orders [1, 2, 5] give a title of 2 and three rows.
        mViewModel.addIdentityGroupsBeanResult.observe(this) {
            parseState(it, { state ->
                if (state.identity_groups.isNullOrEmpty()) {
                    setSelectedIdentityGroupTitle(0)
                } else {
                    identityList.clear()
                    state.identity_groups.forEach {
                        it.is_add = it.order == 1 || it.order == 2
                    }
                    val selectIdentityList = state.identity_groups.filter { it -> it.is_add }
                    setSelectedIdentityGroupTitle(selectIdentityList.size)
                    identityList.addAll(state.identity_groups)
                    selectedIdentityGroupAdapter.notifyDataSetChanged()
                }
            }, { msg ->
                ToastUtils.showShort(msg.errorMsg)
            })
        }

    }

    /**
     * The title is built inline from a fixed string plus the count.
     */
    fun setSelectedIdentityGroupTitle(count: Int) {
        mDatabind.tvSelectedIdentityGroupTitle.text = "已选身份组（${count}个）"
    }

    fun initServerMemberAdapter() {
        mDatabind.rvMemberList.layoutManager =
            LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
        mDatabind.rvMemberList.adapter = selectedServerMemberAdapter
        selectedServerMemberAdapter.addChildClickViewIds(
            R.id.tv_delete,
            R.id.ll_item_root,
            R.id.iv_delete
        )
        // Same slide handling as the identity group adapter. Deleting a member here only shows a
        // toast.
        selectedServerMemberAdapter.setOnItemChildClickListener { _, view, position ->
            when (view.id) {
                R.id.tv_delete -> {
                    ToastUtils.showShort("delete")
                }

                R.id.ll_item_root -> {
                    selectedServerMemberAdapter.mSlideHelper.closeAll()
                }

                R.id.iv_delete -> {
                    selectedServerMemberAdapter.openSlide(position)
                }
            }
        }
    }

    fun initTitleBar() {
        mDatabind.titleLayout.ivTitleBack.setOnClickListener {
            onBackPressed()
        }
        // The title depends on fromCircleChannel, so this runs after initView has read the flag.
        mDatabind.titleLayout.tvTitleName.setText(if (fromCircleChannel) R.string.who_can_post else R.string.channel_who_can_see_title)
    }

    override fun initView(savedInstanceState: Bundle?) {
        // Subscribes before the arguments are read. The handlers read mChannelId only when an
        // event arrives.
        subscribeBus()
        mDatabind.clickHandler = ClickHandler()
        // Missing ids become "", so after this line the null checks only matter if the same calls
        // run before initView.
        mServerId = arguments?.getString("KEY_SERVER_ID") ?: ""
        mChannelId = arguments?.getString("KEY_SERVER_CHANNEL_ID") ?: ""
        // Bundle.getInt returns 0 when the key is missing or holds null, so the fallback only
        // applies when arguments itself is null.
        view_mode = arguments?.getInt(KEY_VIEW_MODE) ?: ViewMode.ALL_CAN_SEE.type
        fromCircleChannel = arguments?.getBoolean(KEY_FROM_CIRCLE_CHANNEL) ?: false
        temp_view_mode = view_mode
        initTitleBar()
        // A failed cast is swallowed and leaves mSelectedData null.
        runCatching {
            mSelectedData =
                arguments?.getSerializable(AddIdentityGroupFragment.KEY_SELECTED_DATA) as ArrayList<IdentityGroup>?
        }
        // Each switch to "some can see" starts a load again. In local mode with no preselection,
        // all of the server's groups are requested with "-1" as the channel id. A preselection is
        // added straight to the list, and server mode asks for the channel's current settings.
        mDatabind.rgWhoCanSeeCategory.setOnCheckedChangeListener { _, checkedId ->
            when (checkedId) {
                R.id.rb_all_can_see -> {
                    view_mode = ViewMode.ALL_CAN_SEE.type
                    mDatabind.llAddLayout.visibility = View.GONE
                    mDatabind.llSelectedIdentityGroupLayout.visibility = View.GONE
                    mDatabind.llSelectedMemberLayout.visibility = View.GONE
                }

                R.id.rb_some_can_see -> {
                    view_mode = ViewMode.SOME_CAN_SEE.type
                    mDatabind.llAddLayout.visibility = View.VISIBLE
                    mDatabind.llSelectedIdentityGroupLayout.visibility = View.VISIBLE
                    if (mChannelId == null || mChannelId?.isEmpty() == true) {
                        if (mSelectedData.isNullOrEmpty()) {
                            mViewModel.getChannelIdentityGroups(
                                mServerId ?: "",
                                "-1",
                                fromCircleChannel
                            )
                        } else {
                            identityList.addAll(mSelectedData!!)
                            selectedIdentityGroupAdapter.notifyDataSetChanged()
                        }
                    } else {
                        mViewModel.getWhoCanView(mChannelId!!, fromCircleChannel)
                    }

                }
            }
        }

        // The text labels only check their radio button, so the group listener does the work.
        mDatabind.tvAllCanSee.setOnClickListener {
            mDatabind.rbAllCanSee.isChecked = true
        }

        mDatabind.tvSomeCanSee.setOnClickListener {
            mDatabind.rbSomeCanSee.isChecked = true
        }

        initIdentityGroupAdapter()

        initServerMemberAdapter()

        // Checking a button here fires the listener above and starts the first load. It runs after
        // the adapters are attached, and a mode matching neither type checks nothing.
        if (ViewMode.ALL_CAN_SEE.type == view_mode) {
            mDatabind.rbAllCanSee.isChecked = true
        } else if (ViewMode.SOME_CAN_SEE.type == view_mode) {
            mDatabind.rbSomeCanSee.isChecked = true
        }

        // Local mode hides the view-type row and switches the adapter into localMode.
        if (mChannelId == null || mChannelId?.isEmpty() == true) {
            mDatabind.llViewType.gone()
            selectedIdentityGroupAdapter.localMode = true
        }

        // Circle channels relabel both options as posting rights instead of visibility.
        if (fromCircleChannel) {
            mDatabind.tvAllCanSee.text = getFragmentString(R.string.all_member_can_release)
            mDatabind.tvSomeCanSee.text = getFragmentString(R.string.designated_members_can_release)
        }
    }


    override fun layoutId(): Int = R.layout.fragment_who_can_see

    /**
     * Bound to the layout through mDatabind.clickHandler.
     */
    inner class ClickHandler {
        fun openAddIdentityGroup() {
            // Local mode passes the current identityList so the add screen can show what is
            // already chosen. Server mode passes only the ids and the circle flag.
            if (mChannelId == null || mChannelId?.isEmpty() == true) {
                AddIdentityGroupFragment.navigateWithSelected(
                    requireActivity(),
                    mServerId,
                    mChannelId,
                    identityList
                )
            } else {
                AddIdentityGroupFragment.navigateFromCircleChannel(
                    requireActivity(),
                    mServerId,
                    mChannelId,
                    fromCircleChannel
                )
            }
        }

        fun showFeatureNotReady() {
            ToastUtils.showShort(R.string.stay_tuned_for_features)
        }
    }

    /**
     * Local mode always posts the list and pops. Server mode pops at once only if the mode is
     * unchanged and no full redraw happened. Otherwise it saves and waits for
     * setWhoCanSeeBeanResult to pop. For example, choosing "some", then "all" again still saves if
     * the load in between returned groups and set mIdentityGroupChange.
     */
    fun onBackPressed() {
        if (mChannelId == null || mChannelId?.isEmpty() == true) {
            LiveEventBus.get<Any>("BUS_WHO_CAN_SEE_BACK").post(
                WhoCanSeeResultBean(
                    identityList
                )
            )
            popBackFragment()
        } else {
            if (temp_view_mode == view_mode && !mIdentityGroupChange) {
                popBackFragment()
            } else {
                mChannelId?.let { channelId ->
                    mViewModel.setWhoCanView(channelId, view_mode, fromCircleChannel)
                }
            }
        }
    }

    /**
     * An empty group list only resets the title to 0 and keeps the old rows. An empty member list
     * leaves both the member rows and their title unchanged.
     */
    fun updateView(whoCanSeeBean: WhoCanSeeBean) {
        if (whoCanSeeBean.identity_groups.isNullOrEmpty()) {
            setSelectedIdentityGroupTitle(0)
        } else {
            identityList.clear()
            setSelectedIdentityGroupTitle(whoCanSeeBean.identity_groups.size)
            identityList.addAll(whoCanSeeBean.identity_groups)
            selectedIdentityGroupAdapter.notifyDataSetChanged()
        }

        if (whoCanSeeBean.members.isNullOrEmpty()) {
        } else {
            memberList.clear()
            mDatabind.tvSelectedMemberTitle.text = "已选成员（${whoCanSeeBean.members.size}个）"
            memberList.addAll(whoCanSeeBean.members)
            selectedServerMemberAdapter.notifyDataSetChanged()
        }
    }

    /**
     * Unregisters before super so the adapter no longer holds this fragment's observer.
     */
    override fun onDestroy() {
        selectedIdentityGroupAdapter.unregisterAdapterDataObserver(mIdentityGroupObserver)
        super.onDestroy()
    }
}
