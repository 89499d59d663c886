/*
 * Shows a full-screen dialog of recommended friends as a swipeable card stack, loaded from
 * CircleViewModel for one server id. onCreate subscribes to the view model's result, and
 * onCreateView builds the views and then fires the first request. Each result either fills the
 * stack adapter or shows the empty view, and tapping that empty view requests the list again.
 * Tapping a card opens a one-to-one chat with that friend and closes the dialog. The close icon
 * alone calls mCloseListener before dismissing.
 */
package com.galrodex.zaldador.widget.dialog

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import com.galrodex.zaldador.R
import com.galrodex.zaldador.databinding.DialogRecommendFriendBinding
import com.galrodex.zaldador.ext.navigateAvoidingChat
import com.galrodex.zaldador.ui.server.CircleViewModel
import com.galrodex.zaldador.ui.server.leftPanel.C2CChatFragment
import com.galrodex.zaldador.widget.stack.SwipeStack
import com.galrodex.zaldador.widget.stack.SwipeStackAdapter
import com.galrodex.model.bean.DiscoverPageBean
import com.galrodex.model.bean.RecommendFriend
import com.galrodex.mvvm.ext.parseState
import com.tencent.imsdk.v2.V2TIMConversation
import com.tencent.qcloud.tuikit.tuichat.bean.ChatInfo

/**
 * 描述：没有数据也会显示该对话框
 */
class RecommendFriendDialog(
    private val mServerId: String? = null,
    val previousPageData: String? = "",
) : DialogFragment(),
    SwipeStack.SwipeStackListener, View.OnClickListener {

    /**
     * Both constructor values are copied into the fragment arguments so they are still there after
     * the system recreates the fragment, when the constructor defaults would apply again.
     */
    init {
        arguments = bundleOf("serverId" to mServerId, "previousPageData" to previousPageData)
    }

    /**
     * Prefers the argument over the field, so a recreated instance whose mServerId defaulted to
     * null still finds the original id.
     */
    private val serverIdArg: String?
        get() = arguments?.getString("serverId") ?: mServerId

    private lateinit var mBinding: DialogRecommendFriendBinding
    private val mViewModel: CircleViewModel by lazy {
        // Scoped to this dialog under the fixed key "javaClass", so each dialog instance gets its
        // own CircleViewModel.
        ViewModelProvider(this).get("javaClass", CircleViewModel::class.java)
    }
    private var mAdapter: SwipeStackAdapter? = null
    /**
     * Runs only when the close icon is tapped, not when a card click or any other path dismisses
     * the dialog.
     */
    var mCloseListener: (() -> Unit)? = null

    private val TAG = RecommendFriendDialog::class.java.simpleName

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.Normal_dialog)
        mViewModel.discoverPageBeanResult.observe(this) { result ->

            parseState(result, {
                // A null or empty new_friend list counts as no data. INVISIBLE keeps the stack's
                // layout space while the empty view covers it.
                if (it.new_friend.isNullOrEmpty()) {
                    mBinding.emptyView.visibility = View.VISIBLE
                    mBinding.swipeStack.visibility = View.INVISIBLE
                } else {
                    mBinding.emptyView.visibility = View.GONE
                    mBinding.swipeStack.visibility = View.VISIBLE
                    setView(it)

                }
            }, {
                // A failed request gets the same empty view as an empty result, and tapping that
                // view retries.
                mBinding.emptyView.visibility = View.VISIBLE
                mBinding.swipeStack.visibility = View.INVISIBLE
            })
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mBinding = DialogRecommendFriendBinding.inflate(inflater, container, false)
        mBinding.viewModel = mViewModel
        mBinding.lifecycleOwner = this
        initView()
        // A missing server id is sent as an empty string rather than skipping the request.
        mViewModel.getRecommendFriendList(serverIdArg ?: "")
        return mBinding.root
    }

    private fun initView() {
        context?.let {
            val adapter = SwipeStackAdapter(it)
            mAdapter = adapter
            // Builds a C2C ChatInfo from the tapped friend and passes the friend's game and role
            // fields plus the previous-page data to the chat screen, then dismisses the dialog.
            adapter.setItemClickListener { friend: RecommendFriend ->
                val chatInfo = ChatInfo()
                chatInfo.id = friend.user_id
                chatInfo.chatName = friend.nickname
                chatInfo.type = V2TIMConversation.V2TIM_C2C
                requireActivity().navigateAvoidingChat(R.id.action_global_C2CChatFragment,
                    bundleOf(
                        C2CChatFragment.getChatInfoKey() to chatInfo,
                        C2CChatFragment.getChatTypeKey() to chatInfo.type,
                        C2CChatFragment.getGameTypeKey() to friend.game_type,
                        C2CChatFragment.getGameZoneKey() to friend.game_zone,
                        C2CChatFragment.getSelfRoleIdKey() to friend.self_role_id,
                        C2CChatFragment.getThyRoleIdKey() to friend.thy_role_id,
                        C2CChatFragment.getRelationTypeKey() to friend.relation_type,
                        "KEY_PREVIOUS_PAGE_DATA" to (arguments?.getString("previousPageData") ?: previousPageData)
                    )
                )
                dismiss()
            }
            mBinding.swipeStack.adapter = mAdapter
            // Starts with an empty list so the stack has an adapter before the first result
            // arrives.
            mAdapter?.setItems(arrayListOf())
        }
        mBinding.swipeStack.setListener(this)
        mBinding.closeIv.setOnClickListener {
            mCloseListener?.invoke()
            dismiss()
        }
        mBinding.emptyView.setOnClickListener {
            mViewModel.getRecommendFriendList(serverIdArg ?: "")
        }
    }

    override fun onClick(v: View?) {

    }

    override fun onViewSwipedToLeft(position: Int) {

    }

    override fun onViewSwipedToRight(position: Int) {

    }

    /**
     * Called once every card has been swiped away. The stack is reset instead of closing the
     * dialog or requesting more friends.
     */
    override fun onStackEmpty() {
        mBinding.swipeStack.resetStack()
    }

    /**
     * 设置数据
     */
    @SuppressLint("NotifyDataSetChanged")
    internal fun setView(data: DiscoverPageBean) {
        //设置列表数据
        mAdapter?.setItems(data.new_friend)
        // The whole list is replaced, so a full refresh is used instead of item-level updates.
        mAdapter?.notifyDataSetChanged()
    }


    /**
     * Makes the dialog window fill the screen, centred. The attributes are assigned back so the
     * window applies them before super.onStart shows the dialog.
     */
    override fun onStart() {
        val attr = dialog?.window?.attributes
        if (attr != null) {
            attr.width = ViewGroup.LayoutParams.MATCH_PARENT
            attr.height = ViewGroup.LayoutParams.MATCH_PARENT
            attr.gravity = Gravity.CENTER
        }
        dialog?.window?.attributes = attr
        super.onStart()
    }
}
