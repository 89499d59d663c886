/*
 * Hosts a member picker for @-mentions in a comment. It reads the uids already mentioned from the
 * intent and passes them to a DynamicAtMemberBaseFragment added to the container. It keeps the
 * fragment's latest selection from its callback, and on completion posts that selection on the
 * event bus before finishing.
 */
package com.galrodex.zaldador.ui.dynamic

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.galrodex.zaldador.R
import com.galrodex.zaldador.base.BaseActivity
import com.galrodex.zaldador.databinding.FragmentDynamicCommentAtMemberBinding
import com.galrodex.zaldador.ui.subgroup.vm.SubGroupViewModel
import com.galrodex.model.bean.ChannelMember
import com.galrodex.model.bean.DyAtMemberType
import com.galrodex.model.bean.local.CommentAtNotifyBean
import com.jeremyliao.liveeventbus.LiveEventBus

class DynamicCommentAtMemberActivity:BaseActivity<SubGroupViewModel, FragmentDynamicCommentAtMemberBinding>() {

    private var hasSelectMembers: ArrayList<String>? = null

    private var mNewSelectedList: ArrayList<ChannelMember>? = null
    override fun createObserver() {

    }

    override fun initView(savedInstanceState: Bundle?) {
        mDatabind.setClickHandler(ClickHandler())
        subscribeBus()
        // The extra is cast without checking element types; a missing or differently typed extra
        // leaves the list null.
        hasSelectMembers =
            intent?.getSerializableExtra(KEY_HAS_SELECT_MEMBERS) as? ArrayList<String>

        // Complete starts enabled only if some members were already chosen, and the callback below
        // keeps it enabled while either the old or the new selection is non-empty.
        mDatabind.tvComplete.isEnabled = !hasSelectMembers.isNullOrEmpty()

        val mFragment = DynamicAtMemberBaseFragment.newInstance(
            atMemberType = DyAtMemberType.TYPE_COMMENT.type,
            hasSelectMembers = hasSelectMembers
        )

        // 将加载的fm添加到frameLayout
        supportFragmentManager.beginTransaction()
            .add(mDatabind.flAtMemberContainer.id, mFragment)
            .show(mFragment)
            .commitAllowingStateLoss()

        mFragment.setCallBackListener(object :
            DynamicAtMemberBaseFragment.CallBackListener {
            override fun onMembersSelected(mSelectedList: ArrayList<ChannelMember>?) {
                mNewSelectedList = mSelectedList
                mDatabind.tvComplete.isEnabled =
                    !mSelectedList.isNullOrEmpty() || !hasSelectMembers.isNullOrEmpty()
            }
        })

        mDatabind.ivGoBack.setOnClickListener {
            finish()
        }
    }

    override fun layoutId(): Int {
        return R.layout.fragment_dynamic_comment_at_member
    }

    inner class ClickHandler {
        fun onComplete() {
            // Only a non-empty new selection is posted on BUS_KEY_COMMENT_AT_NOTIFY; with only
            // earlier selections, the screen closes without posting.
            if (!mNewSelectedList.isNullOrEmpty()) {
                LiveEventBus.get<CommentAtNotifyBean>("BUS_KEY_COMMENT_AT_NOTIFY")
                    .post(CommentAtNotifyBean(mNewSelectedList))
            }

            finish()
        }
    }

    private fun subscribeBus() {}

    override fun onDestroy() {
        super.onDestroy()
    }

    companion object {

        var KEY_HAS_SELECT_MEMBERS = "key_has_select_members"

        /**
         * The list travels as a Serializable extra under KEY_HAS_SELECT_MEMBERS, which initView
         * reads back.
         */
        fun start(context: Context, hasSelectMembers: ArrayList<String>?) {

            context.startActivity(Intent(context, DynamicCommentAtMemberActivity::class.java)
                .putExtra(KEY_HAS_SELECT_MEMBERS, hasSelectMembers))
        }
    }
}
