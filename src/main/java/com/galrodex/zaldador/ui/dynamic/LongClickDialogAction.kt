/*
 * Builds the long-press menu for one comment and opens it as a dialog. When invoked, it collects
 * menu items from the comment's pinned state and the fragment's permission flags. It then creates
 * DynamicCommentOperateDialogFragment with that list, attaches a handler object for each action
 * and shows it in the fragment's child fragment manager.
 */
package com.galrodex.zaldador.ui.dynamic

import com.galrodex.zaldador.R
import com.galrodex.zaldador.ext.fragmentString
import com.galrodex.zaldador.util.CacheUtil
import com.galrodex.model.bean.DynamicComment
import com.galrodex.model.bean.DynamicCommentOperateItem
import com.galrodex.model.bean.DynamicCommentOperateType

internal class LongClickDialogAction(
  private val isCommentReply: Boolean,
  private val fragment: QACommentFragment,
  private val comment: DynamicComment
) : () -> Unit {
  override fun invoke() {
    val dataList: ArrayList<DynamicCommentOperateItem> = ArrayList()

    // 如果不是回复评论
    if (!isCommentReply) {
        // Pin or unpin is offered only for top-level comments and only when the viewer is the post
        // author; the label, icon and type all flip on is_pinned.
        if (fragment.mIsAuthor) { //是发帖人才能置顶
          dataList.add(
            DynamicCommentOperateItem(
              fragment.fragmentString(
                if (comment.is_pinned) R.string.remove_topping
                else R.string.topping
              ),
              if (comment.is_pinned) R.drawable.pop_menu_untop_black else R.drawable.pop_menu_top_black,
              if (comment.is_pinned) DynamicCommentOperateType.TYPE_CANCEL_TOP.type else DynamicCommentOperateType.TYPE_TOP.type
            )
          )
        }

    }
    dataList.add(
      DynamicCommentOperateItem(
        fragment.fragmentString(
          R.string.txt_copy
        ),
        R.drawable.pop_menu_copy_black,
        DynamicCommentOperateType.TYPE_COPY.type
      )
    )
    // Delete is offered to the post author, the comment's own author and admins. A manager also
    // gets it, but only when mFromPageCircleId equals a non-blank mServerId.
    if (fragment.mIsAuthor || comment.user?.id == CacheUtil.getUid() || fragment.mIsMysAdmin ||
      (fragment.mDynamicManagerPermission && fragment.mFromPageCircleId == fragment.mServerId && !fragment.mServerId.isNullOrBlank())
    ) {
      dataList.add(
        DynamicCommentOperateItem(
          fragment.fragmentString(
            R.string.delete
          ), R.drawable.pop_menu_delete_black,
          DynamicCommentOperateType.TYPE_DELETE.type
        )
      )
    }
    val dialogFragment = DynamicCommentOperateDialogFragment.newInstance(dataList)
    dialogFragment.mCancelTopicClick = CancelPinComment(fragment, comment)
    dialogFragment.mCopyClick = CopyCommentContent(comment, fragment)
    dialogFragment.mAddTopicClick = PinCommentDialog(fragment, comment)
    dialogFragment.mReportClick = ReportCommentAction(fragment, comment)
    dialogFragment.mDeleteClick = DeleteCommentDialog(comment, fragment)
    dialogFragment.show(fragment.childFragmentManager, "LongClickDialog")
  }
}
