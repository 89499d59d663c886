/*
 * Builds the screen for creating a channel on a server. The user enters a name, picks a text or
 * link channel (a link can be a URL or a mini-program), and chooses who can view it. Text watchers
 * and radio listeners update the fields and restyle the create button through setCreateBtn, and
 * that button calls onCreateChannel, which checks the input and passes it to the view model.
 * Identity-group picks come back from WhoCanSeeFragment over the event bus into identityList. A
 * successful result posts a channel-change event and leaves the screen.
 */
package com.galrodex.zaldador.ui.channel

import android.app.Activity
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import androidx.core.os.bundleOf
import com.blankj.utilcode.util.ToastUtils
import com.galrodex.zaldador.R
import com.galrodex.zaldador.base.BaseFragment
import com.galrodex.zaldador.databinding.FragmentCreateChannelBinding
import com.galrodex.zaldador.ext.getFragmentString
import com.galrodex.zaldador.ext.getFragmentStringFormatted
import com.galrodex.zaldador.ext.hideKeyboard
import com.galrodex.zaldador.ext.navigate2
import com.galrodex.imkit.utils.ClickUtils
import com.galrodex.model.bean.ChannelType
import com.galrodex.model.bean.IdentityGroup
import com.galrodex.model.bean.ViewMode
import com.galrodex.model.bean.WhoCanSeeResultBean
import com.galrodex.mvvm.ext.parseState
import com.galrodex.mvvm.ext.view.visible
import com.jeremyliao.liveeventbus.LiveEventBus
import com.tencent.qcloud.tuikit.timcommon.component.face.FaceManager

class CreateChannelFragment : BaseFragment<ChannelViewModelV1, FragmentCreateChannelBinding>() {
    /**
     * Stays the default until the channel-type radio group changes it, and is sent to
     * createChannel as is.
     */
    private var channelType = ChannelType.TEXT.type
    private var viewMode = ViewMode.ALL_CAN_SEE.type
    private var mServerId: String? = null
    private var mCategoryId: String? = null
    /**
     * Set to 1 by the URL option and 2 by the mini-program option in initView.
     */
    private var urlType = 1
    /**
     * Each bus result replaces its contents. It is handed back to WhoCanSeeFragment so earlier
     * picks reappear, and its is_select flags decide which group ids are sent on create.
     */
    private var identityList: ArrayList<IdentityGroup> = arrayListOf()

    companion object {
        const val SELECT_GROUP_REQUEST_CODE = 0x01
        // initView reads these same keys and turns a missing server or category id into an empty
        // string.
        fun openCreateChannel(activity: Activity, serverId: String?, categoryId: String? = null) {
            activity.navigate2(action = R.id.action_createChannelFragment,
                args = bundleOf("KEY_SERVER_ID" to serverId, "KEY_CATEGORY_ID" to categoryId))
        }
    }

    private fun onCreateChannel() {
        // Drops repeated taps on the create button that come too close together.
        if (ClickUtils.isRapidClick(R.id.btn_operate)) {
            return
        }
        val channelName = mDatabind.etChannelName.text.toString()
        // isBlank rejects a name made only of spaces, while setCreateBtn only checks for empty
        // text, so the button can look active and still show this toast.
        if (channelName.isBlank()) {
            ToastUtils.showShort(getFragmentString(R.string.please_input_channel_name))
            return
        }
        // Read without trimming and sent even for text channels; only the link check below uses
        // the trimmed text.
        val linkUrl = mDatabind.etLink.text.toString()
        if (channelType == ChannelType.LINK.type) {
            if (mDatabind.etLink.text.toString().isBlank()) {
                ToastUtils.showShort(getFragmentString(R.string.please_input_channel_link_empty_tips))
                return
            }
            if (!FaceManager.isHyperLinks(mDatabind.etLink.text.trim())) {
                ToastUtils.showShort(getFragmentString(R.string.please_input_channel_link_matcher_tips))
                return
            }
        }
        // initView never leaves mServerId null, so this block runs whenever the checks pass, even
        // with an empty id.
        mServerId?.let {
            // Selected identity group ids; stays null if collecting them fails
            var groupIds: Array<String>? = null
            runCatching {
                // Only items with is_select count, and null ids are dropped. For example, selected
                // groups with ids "7" and null give ["7"]. Items with only is_add are left out
                // here, though the label in subscribeBus counts them.
                groupIds = identityList.filter { item ->
                    item.is_select
                }.mapNotNull { it1 ->
                    it1.group_id
                }.toTypedArray()
            }
            mViewModel.createChannel(
                it,
                channelName,
                channelType,
                linkUrl,
                viewMode,
                mCategoryId,
                groupIds,
                urlType
            )
        }
    }

    override fun layoutId(): Int = R.layout.fragment_create_channel

    override fun createObserver() {
        // Observed with the fragment as lifecycle owner, so results stop arriving once it is
        // destroyed.
        mViewModel.createChannelResult.observe(this) {
            parseState(it, {
                //成功
                LiveEventBus.get<Any>("BUS_SERVER_CHANNEL_CHANGE").post(1)
                ToastUtils.showShort(getFragmentString(R.string.create_success))
                popBackFragment()
            }, {
                ToastUtils.showShort(it.errorMsg)
            })
        }
    }

    private fun setCreateBtn() {
        // A text channel needs a non-empty name, and a link channel needs both name and link; any
        // other type is never shown as ready. This only changes the button's look, and
        // onCreateChannel checks the input again.
        val canCreate = when (channelType) {
            ChannelType.TEXT.type -> {
                !TextUtils.isEmpty(mDatabind.etChannelName.text.toString())
            }
            ChannelType.LINK.type -> {
                !TextUtils.isEmpty(mDatabind.etChannelName.text.toString()) &&
                    !TextUtils.isEmpty(mDatabind.etLink.text.toString())
            }
            else -> false
        }
        if (canCreate) {
            mDatabind.titleLayout.btnOperate.setTextColor(requireContext().getColor(R.color.txt_main))
            mDatabind.titleLayout.btnOperate.setBackgroundResource(R.drawable.rect_c8_main)
        } else {
            mDatabind.titleLayout.btnOperate.setTextColor(requireContext().getColor(R.color.txt_secondary))
            mDatabind.titleLayout.btnOperate.setBackgroundResource(R.drawable.rect_c8_f6f7f7)
        }
    }

    private fun subscribeBus() {
        LiveEventBus.get("BUS_WHO_CAN_SEE_BACK", WhoCanSeeResultBean::class.java)
            .observe(this) {
                runCatching {
                    // A result without identity_groups leaves both the list and the label
                    // unchanged.
                    val identityGroup = it.identity_groups ?: return@runCatching
                    identityList.clear()
                    identityList.addAll(identityGroup)
                    // The label counts groups marked either added or selected; for example, groups
                    // flagged [add, select, neither] show "2".
                    val checkedItems = identityList.filter { item ->
                        item.is_add || item.is_select
                    }
                    mDatabind.txtIdentitySelected.visible()
                    mDatabind.txtIdentitySelected.text = getFragmentStringFormatted(
                        R.string.identity_groups,
                        checkedItems.size.toString()
                    )
                }
            }
    }

    fun initTitleBar() {
        mDatabind.titleLayout.ivTitleBack.setOnClickListener {
            popBackFragment()
        }
        mDatabind.titleLayout.tvTitleName.setText(R.string.create_chat_room)
        mDatabind.titleLayout.btnOperate.setVisibility(View.VISIBLE)
        mDatabind.titleLayout.btnOperate.setText(R.string.create)
        // Runs once here so the button starts in its inactive style while the name is still empty.
        setCreateBtn()
        mDatabind.titleLayout.btnOperate.setOnClickListener {
            onCreateChannel()
        }
        // Tapping the content background dismisses the keyboard.
        mDatabind.llContentLayout.setOnClickListener {
            hideKeyboard(requireActivity())
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        // Arguments come from openCreateChannel, and a missing value becomes "" rather than null.
        mServerId = arguments?.getString("KEY_SERVER_ID") ?: ""
        mCategoryId = arguments?.getString("KEY_CATEGORY_ID") ?: ""
        // Subscribes before any selection screen can be opened, so results from WhoCanSeeFragment
        // are not missed.
        subscribeBus()
        initTitleBar()
        mDatabind.etChannelName.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

            override fun afterTextChanged(s: Editable?) {
                // Shows the current name length, for example 5 for a five-character name, in the
                // channel_name_format string, then refreshes the button.
                mDatabind.tvChannelNameCount.text = String.format(
                    getFragmentString(R.string.channel_name_format),
                    s?.length ?: 0
                )
                setCreateBtn()
            }
        })
        mDatabind.etLink.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

            override fun afterTextChanged(s: Editable?) {
                setCreateBtn()
            }
        })
        mDatabind.rgChannelCategory.setOnCheckedChangeListener { _, checkedId ->
            when (checkedId) {
                R.id.rb_text_channel -> {
                    channelType = ChannelType.TEXT.type
                    // Hiding the link area does not clear etLink, so any text left there is still
                    // sent as linkUrl.
                    mDatabind.llLinkLayout.visibility = View.GONE
                }
                R.id.rb_link_channel -> {
                    channelType = ChannelType.LINK.type
                    mDatabind.llLinkLayout.visibility = View.VISIBLE
                }
            }
            setCreateBtn()
        }
        mDatabind.rgWhoCanView.setOnCheckedChangeListener { _, checkedId ->
            when (checkedId) {
                R.id.rb_all_can_view -> {
                    viewMode = ViewMode.ALL_CAN_SEE.type
                }
                R.id.rb_sb_can_view -> {
                    viewMode = ViewMode.SOME_CAN_SEE.type
                    // Opens the selection screen with the current list so earlier picks are kept.
                    WhoCanSeeFragment.startWhoCanSeeWithSelection(
                        requireActivity(), mServerId, "", ViewMode.SOME_CAN_SEE.type,
                        identityList
                    )
                }
            }
        }
        // A click on the already-checked option does not fire the checked-change listener, so this
        // listener lets the user open the selection again.
        mDatabind.rbSbCanView.setOnClickListener {
            WhoCanSeeFragment.startWhoCanSeeWithSelection(
                requireActivity(), mServerId, "",
                ViewMode.SOME_CAN_SEE.type, identityList
            )
        }
        mDatabind.tvClear.setOnClickListener {
            // Clearing the text triggers the link watcher, which updates the button.
            mDatabind.etLink.text = null
        }
        mDatabind.ltUrlLayout.setOnClickListener {
            mDatabind.ltUrlLayout.setViewSelected(true)
            mDatabind.ltMiniProgramLayout.setViewSelected(false)
            mDatabind.etLink.hint = getFragmentString(R.string.input_channel_link_hint)
            // The selected state, hint and urlType are changed together so the link option shown
            // matches the value sent.
            urlType = 1
        }
        mDatabind.ltMiniProgramLayout.setOnClickListener {
            mDatabind.ltUrlLayout.setViewSelected(false)
            mDatabind.ltMiniProgramLayout.setViewSelected(true)
            mDatabind.etLink.hint = getFragmentString(R.string.input_channel_app_link_hint)
            urlType = 2
        }
        mDatabind.tvTextChannel.setOnClickListener {
            // Checking the radio goes through rgChannelCategory's listener, so the type, link area
            // and button all update.
            mDatabind.rgChannelCategory.check(R.id.rb_text_channel)
        }
        mDatabind.tvLinkChannel.setOnClickListener {
            mDatabind.rgChannelCategory.check(R.id.rb_link_channel)
        }
    }
}
