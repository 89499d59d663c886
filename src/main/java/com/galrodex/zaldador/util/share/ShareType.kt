/*
 * Lists the fixed set of actions a menu entry can stand for, as singleton objects of a sealed
 * class. Because the class is sealed, a when over ShareType can be exhaustive, and the compiler
 * flags branches that a new case leaves unhandled. Each case is a single object, so values compare
 * by identity.
 */
package com.galrodex.zaldador.util.share

sealed class ShareType {
    // 分享至朋友圈
    object WeChatCircle : ShareType()

    // 微信好友
    object WeChat : ShareType()

    // QQ好友
    object QQ : ShareType()

    // qq空间
    object QZone : ShareType()

    //分享二维码
    object QrCode : ShareType()

    //保存图片
    object Photo : ShareType()

    // 分享给好友
    object C2CChat : ShareType()

    object CopyLink : ShareType()

    object GeneratePicture : ShareType()

    object Member : ShareType()

    // 动态菜单 - 置顶
    object MoreTop : ShareType()

    // 取消置顶
    object MoreCancelTop : ShareType()

    // 动态菜单 - 推荐
    object MoreRecommend : ShareType()

    // 取消推荐
    object MoreCancelRecommend : ShareType()

    object MorePush : ShareType()

    object MoreCancelPush : ShareType()

    // 动态菜单 - 加精
    object MoreEssence : ShareType()

    object MoreCancelEssence : ShareType()

    object MoreSetVisibility : ShareType()

    object MoreModify : ShareType()

    object MoreModifyBelongs : ShareType()

    object MoreReport : ShareType()

    object MoreDelete : ShareType()

    object CommentManage : ShareType()
}
