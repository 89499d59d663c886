/*
 * Applies a successful server nickname change locally. It writes tempNickName into the cached
 * circle bean, config and view model, sets it as the user's member info in each channel's IM
 * group, and rebuilds last-message previews the user sent. It needs tempCircleForMoreV3 from the
 * more handler and tempNickName set beforehand, and it clears tempNickName at the end.
 */
package com.galrodex.zaldador.ui.server.leftPanel

import android.text.TextUtils
import com.zaldador.utilslib.DodConfig
import com.galrodex.zaldador.util.CacheUtil
import com.galrodex.zaldador.util.qcloud.QCloudManager

private class NicknameUpdateHandler(private val owner: ServerContentFragment) : (Void) -> Unit {
    override fun invoke(unit: Void) {
        val bean = owner.tempCircleForMoreV3
        // Without cached circle details nothing is updated and tempNickName is kept.
        if (bean == null) {
            return
        }
        bean.sname = owner.tempNickName
        DodConfig.setServerNickName(owner.tempNickName)
        owner.circleAppViewModel?.updateServerNickNameResult?.value = owner.tempNickName
        // Any failure while walking channels is swallowed, so the dialog still reopens below.
        kotlin.runCatching {
            owner.mCategoryAdapter?.data?.filter {
                it.channels != null
            }?.flatMap {
                it.channels!!
            }?.forEach{ local ->
                local.group_id?.let {
                    //更新当前群自己的昵称信息
                    QCloudManager.instance.setGroupMemberInfo(it, CacheUtil.getUid(), if (TextUtils.isEmpty(bean.sname)) CacheUtil.getUserNickname() else bean.sname)
                    if (local.lastMsgIsSelf && local.lastMsgStatus != 275) {
                        //若为自己发送的最后一条消息刷新昵称
                        val nickname = if (TextUtils.isEmpty(owner.tempNickName)) local.lastMsgUserName else owner.tempNickName
                        // For nickname Bob and extra hi, the preview becomes Bob：hi; tip messages
                        // or an empty nickname keep only the extra.
                        local.lastMessageContent = (if (local.isTipMsg || TextUtils.isEmpty(nickname)) "" else "${nickname}：") + local.lastMsgExtra
                        owner.mCategoryAdapter?.notifyDataSetChanged()
                    }
                }
            }
        }
        owner.showServerMoreDlg(bean)
        // Cleared after the dialog opens, so later reads see an empty nickname.
        owner.tempNickName = ""
    }
}
