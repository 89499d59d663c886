/*
 * Lets the user pick identity groups for a channel, either from a list loaded through the view
 * model or from a list passed in by the caller. Each row click toggles the row's is_select flag
 * and adds the item to, or removes it from, selectIdentityList, which feeds a wrapping chip list.
 * Clicking a chip removes that item from the selection and clears its row. On submit, a passed-in
 * list is posted back over LiveEventBus. Otherwise the selected group ids go to the view model,
 * and a successful save posts a refresh event and closes the screen.
 */
package com.galrodex.zaldador.ui.channel

import android.app.Activity
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.ToastUtils
import com.galrodex.zaldador.R
import com.galrodex.zaldador.base.BaseFragment
import com.galrodex.zaldador.databinding.FragmentAddIdentityGroupBinding
import com.galrodex.zaldador.ext.navigate2
import com.galrodex.model.bean.IdentityGroup
import com.galrodex.model.bean.ServerIdentityGroup
import com.galrodex.model.bean.WhoCanSeeResultBean
import com.galrodex.mvvm.ext.parseState
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.jeremyliao.liveeventbus.LiveEventBus

class AddIdentityGroupFragment : BaseFragment<ChannelViewModelV1, FragmentAddIdentityGroupBinding>() {

    /**
     * Set from the fragment arguments in initView; a missing argument becomes an empty string
     * rather than null.
     */
    private var mServerId: String? = null
    private var mChannelId: String? = null
    private var fromCircleChannel = false
    /**
     * When non-null, the screen works on this caller-supplied list and skips the server query. Its
     * items are the same objects that identityList holds, so toggling is_select on a row also
     * changes the entry here.
     */
    private var mSelectedData: ArrayList<IdentityGroup>? = null // 选中的数据
    //身份组数据源
    private var identityList = ArrayList<IdentityGroup>()
    /**
     * Adapter for the full list; it shares identityList, so changes to that list only appear after
     * a notify call.
     */
    private var selectedIdentityGroupAdapter = AddIdentityGroupAdapter(identityList)
    private var selectIdentityList = ArrayList<IdentityGroup>() // 选中的数据
    /**
     * Adapter for the chip row; it shares selectIdentityList in the same way.
     */
    private var addHasSelectIdentityGroupAdapter = AddHasSelectIdentityGroupAdapter(selectIdentityList)

    override fun createObserver() {
        //查询服务器下所有身份组返回结果
        mViewModel.addIdentityGroupsBeanResult.observe(this) {
            // Success hands the loaded groups to updateView; failure only shows a toast.
            parseState(it, {
                updateView(it)
            }, {
                ToastUtils.showShort(it.errorMsg)
            })
        }
        // 保存添加的身份组返回结果
        mViewModel.addChannelIdentityGroupsResult.observe(this) {
            parseState(it, {
                // Tells other screens to reload their identity groups before this one closes.
                LiveEventBus.get<Boolean>("BUS_ADD_IDENTITY_GROUP_REFRESH").post(true)
                ClickHandler().goBack()
            }, {
                ToastUtils.showShort(it.errorMsg)
            })
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        mDatabind.clickHandler = ClickHandler()
        initTitleBar()
        mServerId = arguments?.getString("KEY_SERVER_ID") ?: ""
        mChannelId = arguments?.getString("KEY_SERVER_CHANNEL_ID") ?: ""
        fromCircleChannel = arguments?.getBoolean(KEY_FROM_CIRCLE_CHANNEL) ?: false
        // The unchecked cast runs inside runCatching, so an argument that is not an ArrayList
        // leaves mSelectedData null and the screen falls back to the server query.
        arguments?.getSerializable(KEY_SELECTED_DATA)?.let {
            kotlin.runCatching {
                mSelectedData = it as ArrayList<IdentityGroup>
            }
        }
        // The adapters and click listeners must be in place before either branch below fills the
        // lists and calls notify.
        initAdapter()
        if (mSelectedData == null) {
            if (mChannelId != null && mServerId != null) {
                mViewModel.getChannelIdentityGroups(mServerId!!, mChannelId!!, fromCircleChannel)
            }
        } else {
            // Rebuilds the chip selection from flags already on the passed items. For example, 3
            // items with 1 marked is_select give one chip, and the chip panel is shown.
            identityList.addAll(mSelectedData!!)
            val selectedList = identityList.filter {
                it.is_select
            }
            selectIdentityList.addAll(selectedList)
            selectedIdentityGroupAdapter.notifyDataSetChanged()
            addHasSelectIdentityGroupAdapter.notifyDataSetChanged()
            setHasSelectView()
        }
    }

    override fun onResume() {
        super.onResume()
    }

    override fun layoutId(): Int = R.layout.fragment_add_identity_group

    fun initAdapter() {
        mDatabind.rvIdentityGroupList.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
        mDatabind.rvIdentityGroupList.adapter = selectedIdentityGroupAdapter
        // Rows with is_add set ignore clicks, so they can never be toggled into or out of the
        // selection.
        selectedIdentityGroupAdapter.setOnItemClickListener { _, _, position ->
            val item = identityList.getOrNull(position)
            if (item != null) {
                if (!item.is_add) {
                    if (item.is_select) {
                        item.is_select = false
                        // The removal matches by equals, so it relies on the clicked item being
                        // the instance that was added earlier.
                        selectIdentityList.remove(item)
                    } else {
                        item.is_select = true
                        selectIdentityList.add(item)
                    }
                    selectedIdentityGroupAdapter.notifyItemChanged(position)
                    setHasSelectView()
                }
            }
        }

        // Chips are laid out left to right and wrap onto new lines; vertical scrolling of this
        // list is turned off.
        mDatabind.rvSelectGroupIdentity.layoutManager = object : FlexboxLayoutManager(
            requireContext(),
            FlexDirection.ROW, FlexWrap.WRAP
        ) {
            override fun canScrollVertically(): Boolean {
                return false
            }
        }

        mDatabind.rvSelectGroupIdentity.adapter = addHasSelectIdentityGroupAdapter
        addHasSelectIdentityGroupAdapter.setOnItemClickListener { _, _, position ->
            val item = selectIdentityList.getOrNull(position)
            if (item != null) {
                // The chip's own position is used here, because its order in selectIdentityList
                // can differ from the row order in the full list.
                selectIdentityList.remove(item)
                setHasSelectView()
                item.is_select = false
                // The flag is already cleared on the instance, and this call then finds and
                // redraws the matching row.
                setIdentityListView(item)
            }
        }
    }

    // 查询服务器下所有身份组接口返回
    fun updateView(bean: ServerIdentityGroup) {
        val identityGroups = bean.identity_groups
        // A null or empty response changes nothing, and the list stays as it was.
        if (identityGroups != null && identityGroups.size > 0) {
            // The groups are appended, so a repeated response would show duplicate rows.
            identityList.addAll(identityGroups)
            selectedIdentityGroupAdapter.notifyDataSetChanged()
        }
    }

    fun initTitleBar() {
        mDatabind.ivCancle.setOnClickListener {
            popBackFragment()
        }

        mDatabind.tvTitle.setText(R.string.add_identity_group_title)
    }

    fun setHasSelectView() {
        addHasSelectIdentityGroupAdapter.notifyDataSetChanged()
        if (selectIdentityList.size > 0) {
            mDatabind.llSelectedIdentityGroupLayout.visibility = View.VISIBLE
        } else {
            mDatabind.llSelectedIdentityGroupLayout.visibility = View.GONE
        }
    }

    fun setIdentityListView(item: IdentityGroup) {
        // Matches by group_id rather than by reference, so the first row with the same id is
        // cleared and redrawn.
        val identityList = selectedIdentityGroupAdapter.data as ArrayList<IdentityGroup>
        var index = 0
        for (identityGroup in identityList) {
            if (identityGroup.group_id == item.group_id) {
                identityGroup.is_select = false
                selectedIdentityGroupAdapter.notifyItemChanged(index)
                break
            }
            index++
        }
    }

    inner class ClickHandler {
        fun submit() {
            // In the passed-list mode, the whole list, with its current is_select flags, goes back
            // to the caller over the bus and nothing is saved here.
            if (!mSelectedData.isNullOrEmpty()) {
                LiveEventBus.get<WhoCanSeeResultBean>("BUS_ADD_IDENTITY_GROUP_BACK").post(
                    WhoCanSeeResultBean(mSelectedData)
                )
                goBack()
                return
            }
            if (selectIdentityList.size > 0) {
                // Copies the ids in selection order. A null group_id is dropped by filterNotNull,
                // so the request can hold fewer ids than there are chips.
                val groupIds = arrayOfNulls<String>(selectIdentityList.size)
                var index = 0
                selectIdentityList.forEach {
                    groupIds[index] = it.group_id
                    index++
                }
                if (mChannelId != null) {
                    mViewModel.addChannelIdentityGroups(mChannelId!!, groupIds.filterNotNull().toTypedArray(), fromCircleChannel)
                }
            } else {
                // With nothing selected, submit just closes the screen without a request.
                goBack()
            }
        }

        fun goBack() {
            popBackFragment()
        }
    }
    companion object {
        private var KEY_FROM_CIRCLE_CHANNEL = "KEY_FROM_CIRCLE_CHANNEL"
        var KEY_SELECTED_DATA = "KEY_SELECTED_DATA"
        /**
         * Navigates only when both ids are present; otherwise the call does nothing.
         */
        fun navigateFromCircleChannel(activity: Activity, serverId: String?, channelId: String?, fromCircleChannel: Boolean) {
            if (serverId != null && channelId != null) {
                navigate2(
                    activity,
                    R.id.action_addIdentityGroupFragment,
                    bundleOf(
                        "KEY_SERVER_ID" to serverId,
                        "KEY_SERVER_CHANNEL_ID" to channelId,
                        WhoCanSeeFragment.KEY_FROM_CIRCLE_CHANNEL to fromCircleChannel
                    )
                )
            }
        }

        /**
         * Passes the caller's list under KEY_SELECTED_DATA, which makes initView skip the server
         * query and use the list's is_select flags.
         */
        fun navigateWithSelected(activity: Activity, serverId: String?, channelId: String?, selected: ArrayList<IdentityGroup>) {
            if (serverId != null && channelId != null) {
                navigate2(
                    activity,
                    R.id.action_addIdentityGroupFragment,
                    bundleOf(
                        "KEY_SERVER_ID" to serverId,
                        "KEY_SERVER_CHANNEL_ID" to channelId,
                        KEY_SELECTED_DATA to selected
                    )
                )
            }
        }
    }
}
