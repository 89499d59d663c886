/*
 * Builds and shows the long-press menu for one comment. invoke first works out who the viewer is
 * (the commenter, the post author, an admin, or a holder of a server privilege) and whether the
 * comment is low quality. From those flags it assembles the operate items in a fixed order: pin or
 * unpin, copy, delete, fold or unfold. It then hands the items to
 * DynamicCommentOperateDialogFragment and wires that dialog's click callbacks to the fragment's
 * view model. Pinning past the cap and every delete go through a confirming CommonButtonDlg first.
 */
package com.galrodex.zaldador.ui.dynamic

import android.text.TextUtils
import com.galrodex.zaldador.GApp
import com.galrodex.zaldador.R
import com.galrodex.zaldador.constant.PrivilegeConstant2
import com.galrodex.zaldador.ext.copyToClipboard
import com.galrodex.zaldador.ext.getFragmentString
import com.galrodex.zaldador.ext.getFragmentStringFormatted
import com.galrodex.zaldador.ui.server.CircleReportReasonFragment
import com.galrodex.zaldador.util.CacheUtil
import com.galrodex.zaldador.widget.dialog.CommonButtonDlg
import com.galrodex.model.bean.CommentQuality
import com.galrodex.model.bean.DynamicComment
import com.galrodex.model.bean.DynamicCommentOperateItem
import com.galrodex.model.bean.DynamicCommentOperateType
import com.galrodex.model.bean.ReportObjectType

/**
 * 评论长按后弹出的操作菜单（置顶、复制、删除、折叠、举报等）。
 */
internal class CommentLongClickAction(
    private val info: DynamicComment,
    private val fragment: DynamicCommentFragment,
    private val isCommentReply: Boolean,
) : () -> Unit {

    override fun invoke() {
        // If info.user is null the left side is null, so the comment counts as the viewer's own
        // only when CacheUtil.getUid() also returns null.
        val isMine = (info.user?.id == CacheUtil.getUid())
        // Manager rights come either from the fragment flag or from the privilege entry stored for
        // fragment.mServerId, checked by PrivilegeConstant2.isOpen with code 8.
        val managerPermission = fragment.mDynamicManagerPermission ||
            PrivilegeConstant2.isOpen(
                GApp.privilegeMap[fragment.mServerId], 8
            )
        // This flag decides whether the fold item or the unfold item is offered further down; the
        // two are never offered together.
        val isLowComment = (info.quality == CommentQuality.COMMENT_QUALITY_LOW.type)

        // Items go to the dialog in the order they are added here.
        val datas = arrayListOf<DynamicCommentOperateItem>()
        // Only the post author gets this item, and only on top-level comments. Its label, icon and
        // type all follow is_pinned, so a pinned comment offers unpin instead.
        if (!isCommentReply && fragment.mIsAuthor) {
            datas.add(
                DynamicCommentOperateItem(
                    if (info.is_pinned) fragment.getFragmentString(R.string.remove_topping)
                    else fragment.getFragmentString(R.string.topping),
                    if (info.is_pinned) R.drawable.pop_menu_untop_black else R.drawable.pop_menu_top_black,
                    if (info.is_pinned) DynamicCommentOperateType.TYPE_CANCEL_TOP.type
                    else DynamicCommentOperateType.TYPE_TOP.type
                )
            )
        }

        // Copy is added for every viewer and every comment.
        datas.add(
            DynamicCommentOperateItem(
                fragment.getFragmentString(R.string.txt_copy), R.drawable.pop_menu_copy_black,
                DynamicCommentOperateType.TYPE_COPY.type
            )
        )

        // Delete is the only management item that the commenter also gets, and it applies to
        // replies as well as top-level comments.
        if (fragment.mIsAuthor || isMine || fragment.mIsMysAdmin || managerPermission) {
            datas.add(
                DynamicCommentOperateItem(
                    fragment.getFragmentString(R.string.delete),
                    R.drawable.pop_menu_delete_black,
                    DynamicCommentOperateType.TYPE_DELETE.type
                )
            )
        }

        // Fold and unfold use the same role check, which leaves out the plain commenter, and apply
        // to top-level comments only. isLowComment picks exactly one of the two.
        if ((fragment.mIsAuthor || fragment.mIsMysAdmin || managerPermission) && !isCommentReply && !isLowComment) {  // 折叠
            datas.add(
                DynamicCommentOperateItem(
                    fragment.getFragmentString(R.string.txt_fold_comment),
                    R.drawable.svg_comment_fold,
                    DynamicCommentOperateType.TYPE_FOLD.type
                )
            )
        }

        if ((fragment.mIsAuthor || fragment.mIsMysAdmin || managerPermission) && !isCommentReply && isLowComment) { // 解折叠
            datas.add(
                DynamicCommentOperateItem(
                    fragment.getFragmentString(R.string.txt_unfold_comment),
                    R.drawable.svg_comment_unfold,
                    DynamicCommentOperateType.TYPE_UNFOLD.type
                )
            )
        }

        // The callbacks are set inside apply before show, so each one is in place before the user
        // can tap an item.
        DynamicCommentOperateDialogFragment.newInstance(datas).apply {
            // Unpinning calls the view model right away, with no confirmation.
            mCancelTopicClick = {
                fragment.mViewModel.cancelPinComment(fragment.mTopicId, info.id)
            }
            mCopyClick = {
                fragment.activity.copyToClipboard(info.content)
            }
            // The confirmation appears only once the cap is reached. With a max of 3 and 3 already
            // pinned, the dialog shows "3" in its text. With 2 pinned, the pin request is sent at
            // once.
            mAddTopicClick = {
                if (fragment.curPinnedCommentCount >= fragment.maxPinnedCommentCount) {   // 需要提示
                    CommonButtonDlg().apply {
                        this.setTitle(fragment.getFragmentString(R.string.are_you_sure_topping_this_comment_title))
                        this.setContent(fragment.getFragmentStringFormatted(
                            R.string.are_you_sure_topping_this_comment_desc,
                            fragment.maxPinnedCommentCount.toString()
                        ))
                        this.setLeftBtnTxt(fragment.getFragmentString(R.string.app_cancel))
                        this.setRightBtnTxt(fragment.getFragmentString(R.string.app_sure))
                        // Cancel only closes the dialog; nothing is sent.
                        this.setLeftCallBack {
                            this.dismiss()
                        }
                        // The pin request is sent only from the confirm button, and the dialog is
                        // dismissed after it.
                        this.setRightCallBack {
                            fragment.mViewModel.addPinComment(fragment.mTopicId, info.id)
                            this.dismiss()
                        }
                    }.show(fragment.childFragmentManager, "tipDialog")
                } else {
                    fragment.mViewModel.addPinComment(fragment.mTopicId, info.id)
                }
            }
            // Reporting needs a logged-in user. Otherwise the login screen is started and no
            // report page opens.
            mReportClick = {
                if (fragment.isLogined()) {
                    info.apply {
                        // mJumpOtherPage runs first, if it is set. The report target is built as
                        // topic id and comment id joined by an underscore, e.g. "t1" and "c9" give
                        // "t1_c9".
                        fragment.mJumpOtherPage?.invoke()
                        CircleReportReasonFragment.openReportReason(
                            fragment.requireActivity(), "${fragment.mTopicId}_${info.id}",
                            ReportObjectType.REPORT_COMMENT.value, serverId = fragment.mServerId
                        )
                    }
                } else {
                    fragment.startLoginActivity()
                }
            }
            mDeleteClick = {
                info.let {
                    // TextUtils.isEmpty is true for both null and empty, so a comment without a
                    // pid is treated as first level and gets the comment wording rather than the
                    // reply wording.
                    val isFirstLevel = TextUtils.isEmpty(it.pid)
                    CommonButtonDlg().apply {
                        this.setTitle(if (isFirstLevel) fragment.getFragmentString(R.string.txt_delete_this_comment)
                            else fragment.getFragmentString(R.string.txt_delete_this_reply))
                        this.setContent(if (isFirstLevel) fragment.getFragmentString(R.string.txt_delete_this_comment_tips)
                            else fragment.getFragmentString(R.string.txt_delete_this_reply_tips))
                        this.setLeftBtnTxt(fragment.getFragmentString(R.string.app_cancel))
                        this.setRightBtnTxt(fragment.getFragmentString(R.string.app_sure))
                        this.setLeftCallBack {
                            this.dismiss()
                        }
                        this.setRightCallBack {
                            // The delete request carries only the comment id. This dialog is shown
                            // on parentFragmentManager, while the pin confirmation uses
                            // childFragmentManager.
                            fragment.mViewModel.deleteFeedComment(it.id)
                            this.dismiss()
                        }
                    }.show(fragment.parentFragmentManager, "dlg")
                }
            }
            // Fold and unfold send only the comment id to the view model, with no confirmation.
            mFoldClick = {
                fragment.mViewModel.foldComment(info.id)
            }
            mUnfoldClick = {
                fragment.mViewModel.unfoldComment(info.id)
            }
        }.show(fragment.childFragmentManager, "LongClickDialog")
    }
}
