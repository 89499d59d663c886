/*
 * Describes one entry of a share or more-actions menu: a display label, a drawable icon and the
 * ShareType that tells the handler what the entry means. Each factory in the companion reads the
 * label from a string resource through the given Context. It then passes the label, an icon and a
 * ShareType to createAction, which fills a fresh instance. The toggle factories (top, recommend,
 * push, essence) take the item's current state and return the undo entry when it is true and the
 * do entry when it is false, so callers must pass the state as it is now.
 */
package com.galrodex.zaldador.util.share

import android.content.Context
import android.graphics.Bitmap
import androidx.annotation.DrawableRes
import com.galrodex.zaldador.R

class ShareMenuAction {
    val bitmap: Bitmap? = null
    /**
     * Icon drawable id. It is 0 on a bare instance until createAction sets it, and it can be set
     * only from this class or its companion.
     */
    @DrawableRes
    var iconRes = 0
        private set
    /**
     * Label shown for the entry. It is null on an instance built with the plain constructor.
     */
    var name: String? = null
        private set
    /**
     * Unlike name and iconRes, this has a public setter, so a caller can change what an existing
     * entry stands for.
     */
    var shareType: ShareType? = null

    companion object {
        // 微信好友
        fun createWeChatFriend(context: Context): ShareMenuAction {
            val name = context.getString(R.string.wechat_friend)
            return createAction(name, R.drawable.ic_share_wechat_friend, ShareType.WeChat)
        }

        // 微信朋友圈
        fun createWeChatCircle(context: Context): ShareMenuAction {
            val name = context.getString(R.string.wechat_circle)
            return createAction(name, R.drawable.ic_share_wechat_circle, ShareType.WeChatCircle)
        }

        // QQ好友
        fun createQQFriend(context: Context): ShareMenuAction {
            val name = context.getString(R.string.qq_friend)
            return createAction(name, R.drawable.ic_share_qq, ShareType.QQ)
        }

        // QQ空间
        fun createQZone(context: Context): ShareMenuAction {
            val name = context.getString(R.string.qzone)
            return createAction(name, R.drawable.icon_qzone, ShareType.QZone)
        }

        /**
         * Every factory below routes through this method. It can also be called directly with a
         * custom label, icon and type.
         */
        fun createAction(
            name: String,
            @DrawableRes drawableRes: Int,
            shareType: ShareType
        ): ShareMenuAction {
            val action = ShareMenuAction()
            action.name = name
            action.iconRes = drawableRes
            action.shareType = shareType
            return action
        }

        // 分享给好友
        fun createC2CFriend(context: Context): ShareMenuAction {
            val name = context.getString(R.string.c2c_friend)
            return createAction(name,R.drawable.icon_c2c_friend,ShareType.C2CChat)
        }

        // 复制链接
        fun createCopyLink(context: Context): ShareMenuAction {
            val name = context.getString(R.string.copy_link)
            return createAction(name,R.drawable.ic_share_copy_url,ShareType.CopyLink)
        }

        // 生成图片
        fun createGeneratePicture(context: Context): ShareMenuAction {
            val name = context.getString(R.string.generate_picture)
            return createAction(name,R.drawable.ic_generate_picture,ShareType.GeneratePicture)
        }

        // 动态菜单 - 置顶
        fun createTop(context: Context, isTop: Boolean): ShareMenuAction {
            // For example, isTop = true gives the remove_topping label, the ic_more_cancel_top
            // icon and MoreCancelTop. isTop = false gives topping, ic_more_top and MoreTop.
            val name = if(isTop) context.getString(R.string.remove_topping) else context.getString(R.string.topping)
            return createAction(name,if(isTop) R.drawable.ic_more_cancel_top else R.drawable.ic_more_top,if(isTop) ShareType.MoreCancelTop else ShareType.MoreTop)
        }

        // 动态菜单 - 推荐
        fun createRecommend(context: Context, isRecommend: Boolean): ShareMenuAction {
            // true yields cancel_recommend with MoreCancelRecommend, and false yields
            // add_recommend with MoreRecommend.
            val name = if(isRecommend) context.getString(R.string.cancel_recommend) else context.getString(R.string.add_recommend)
            return createAction(name,if(isRecommend) R.drawable.ic_more_cancel_recommend else R.drawable.ic_more_recommend,if(isRecommend) ShareType.MoreCancelRecommend else ShareType.MoreRecommend)
        }

        fun createPush(context: Context, isPush: Boolean): ShareMenuAction {
            // true yields cancel_push with MoreCancelPush, and false yields add_push with
            // MorePush.
            val name = if(isPush) context.getString(R.string.cancel_push) else context.getString(R.string.add_push)
            return createAction(name,if(isPush) R.drawable.ic_more_push_cancel else R.drawable.ic_more_push,if(isPush) ShareType.MoreCancelPush else ShareType.MorePush)
        }

        fun createEssence(context: Context, isEssence: Boolean): ShareMenuAction {
            // true yields cancel_essence with MoreCancelEssence, and false yields add_essence with
            // MoreEssence.
            val name = if(isEssence) context.getString(R.string.cancel_essence) else context.getString(R.string.add_essence)
            return createAction(name,if(isEssence) R.drawable.ic_more_cancel_essence else R.drawable.ic_more_essence,if(isEssence) ShareType.MoreCancelEssence else ShareType.MoreEssence)
        }

        // 动态设置可见性
        fun createSetVisibility(context: Context, resTxt: Int): ShareMenuAction {
            // The label comes from a string id supplied by the caller, so one visibility entry can
            // show different texts. resTxt must be a valid string resource, or getString throws.
            val name = context.getString(resTxt)
            return createAction(name,R.drawable.ic_more_set_visibility, ShareType.MoreSetVisibility)
        }

        // 菜单编辑动态
        fun createReedit(context: Context): ShareMenuAction {
            val name = context.getString(R.string.dy_reedit_msg)
            return createAction(name,R.drawable.ic_more_modify, ShareType.MoreModify)
        }

        fun createModifyBelongs(context: Context): ShareMenuAction {
            val name = context.getString(R.string.modify_belongs)
            return createAction(name,R.drawable.ic_more_modify_belongs, ShareType.MoreModifyBelongs)
        }

        fun createReport(context: Context): ShareMenuAction {
            val name = context.getString(R.string.report_des)
            return createAction(name,R.drawable.ic_more_report, ShareType.MoreReport)
        }

        // 动态删除
        fun createDelete(context: Context): ShareMenuAction {
            val name = context.getString(R.string.delete)
            return createAction(name,R.drawable.ic_more_delete, ShareType.MoreDelete)
        }

        // 评论管理
        fun createCommentManage(context: Context): ShareMenuAction {
            val name = context.getString(R.string.comment_manage)
            return createAction(name,R.drawable.ic_comment_manage, ShareType.CommentManage)
        }
    }
}
