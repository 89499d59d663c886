/*
 * Copies a loaded group into the chat fragment's state, caches server and user settings in GApp
 * and DodConfig, then updates the header, input and find-friend views. The fragment state (group,
 * ids, name, groupBiz) is set before the join-circle check, so it is stored even when that check
 * leaves the chat. Leaving early skips the avatar, mute state, AI bot prefill and the network
 * success callback. groupChatData and muteGroupMember run only after the chat name and group
 * fields are set.
 */
package com.galrodex.zaldador.ui.server.leftPanel.group

import android.text.TextUtils
import android.view.View
import com.zaldador.utilslib.DodConfig
import com.galrodex.zaldador.GApp
import com.galrodex.zaldador.R
import com.galrodex.zaldador.ext.applyIdentityGroupColours
import com.galrodex.zaldador.ext.getFragmentString
import com.galrodex.zaldador.ext.loadIcon
import com.galrodex.zaldador.ext.loadImage
import com.galrodex.zaldador.util.CacheUtil
import com.galrodex.zaldador.widget.dialog.RecommendFriendDialog
import com.galrodex.model.bean.GroupBiz
import com.galrodex.model.bean.GroupV2
import com.galrodex.mvvm.util.ZHToastUtils

/**
 * Applies the loaded group info to the chat screen.
 */
internal class GroupInfoObserver(
    private val fragment: GroupChatFragmentV2,
) : (GroupV2) -> Unit {
    override fun invoke(it: GroupV2) {
        fragment.smallGroupServerId = it.small_group_server_id
        // Privileges are cached per server only when the fragment has a non-blank serverID.
        it.privilege?.let {
            if (!fragment.serverID.isNullOrBlank()) {
                GApp.privilegeMap[fragment.serverID] = it
            }
        }
        fragment.mGroup = it
        // TextUtils.isEmpty also treats null as empty, so a null or empty id is stored as an empty
        // string; the name below follows the same rule.
        fragment.platformID = if (TextUtils.isEmpty(it.id)) {
            ""
        } else {
            it.id
        }
        val groupName = if (TextUtils.isEmpty(it.name)) {
            ""
        } else {
            it.name
        }
        fragment.groupName = groupName

        fragment.mChatInfo.setChatName(groupName)

        // With an empty group_id, groupBiz keeps its previous value and no small-group description
        // is stored.
        if (!TextUtils.isEmpty(it.group_id)) {
            fragment.groupBiz = (if (DodConfig.isSmallGroup(it.group_id)) {
                GroupBiz.GROUP_SMALL
            } else {
                GroupBiz.GROUP_SERVER
            }).value
            if (DodConfig.isSmallGroup(it.group_id)) {
                DodConfig.putDesc(it.group_id, it.nickname)
                fragment.setMemberLastDyView()
            }
        }

        // Only the team hall system group skips this check; for any other group, not having joined
        // the circle shows a toast and leaves the chat through the fragment's click handler.
        if (!DodConfig.isSystemGroupTeamHall(fragment.groupID)) {
            if (!it.has_join_circle) {
                ZHToastUtils.instance.showLongFormat(fragment.getFragmentString(R.string.please_join_circle_first_txt))
                fragment.ClickHandler().handle()
                return
            }
        }

        loadImage(
            it.server_avatar,
            fragment.mDatabind.sevCircleAvatar,
        )

        // Any chat_status other than 3 marks the user as joined.
        fragment.mIsJoinGroup = it.chat_status != 3
        GApp.putCircleBanTalkTimeStamp(fragment.serverID, it.ban_talking_expire_time)

        it.identity_groups?.let { groups ->
            applyIdentityGroupColours(fragment.serverID, groups)
        }

        it.badge_icon?.let { badgeIcon ->
            DodConfig.putTitle(
                CacheUtil.getUid(),
                badgeIcon,
            )
        }

        DodConfig.putOfficialByName(
            CacheUtil.getUid(),
            it.official_flag,
        )

        if (it.show_find_friend_icon) {
            fragment.mDatabind.chatLayout.findFriendView.visibility = View.VISIBLE
            loadIcon(
                it.find_friend_icon,
                fragment.mDatabind.chatLayout.findFriendView,
            )
            fragment.mDatabind.chatLayout.findFriendView.setOnClickListener {
                RecommendFriendDialog(fragment.serverID, fragment.curPageReportData)
                    .show(fragment.childFragmentManager, "javaClass")
            }
        } else {
            fragment.mDatabind.chatLayout.findFriendView.visibility = View.GONE
        }

        // When showDragonUser is false, the stored value is cleared to an empty string and the
        // ranking list is hidden.
        DodConfig.setSelfPhone(
            (if (it.showDragonUser) {
                it.dragon_user_id
            } else {
                ""
            }),
        )

        fragment.mDatabind.ivRankingList.visibility =
            (if (it.showDragonUser) {
                View.VISIBLE
            } else {
                View.GONE
            })

        // A member_count of 12 shows as "(12)".
        fragment.mDatabind.tvSubGroupMemberNum.text = "(${it.member_count})"

        // Without a custom name, the title shows the generic sub-group title rather than the group
        // name.
        if (it.is_set_name) {
            fragment.mDatabind.tvSubGroupTitle.text = groupName
        } else {
            fragment.mDatabind.tvSubGroupTitle.text = fragment.getFragmentString(R.string.sub_group_title)
        }

        fragment.groupChatData(fragment.mChatInfo)
        fragment.muteGroupMember(it.chat_status, false)

        // Only the first bot in the list is used. Its name and id are typed into the input only
        // when there is no draft text, so an unsent draft is not overwritten.
        it.qabot?.let { qaBots ->
            if (qaBots.isNotEmpty()) {
                fragment.mIsAIBot = true
                val aiBot = qaBots.first()

                if (aiBot != null && !TextUtils.isEmpty(aiBot.qabot_user_id)) {
                    val draft = fragment.mChatInfo.getDraft()
                    if (draft == null || TextUtils.isEmpty(draft.getDraftText())) {
                        fragment.mDatabind.chatLayout.getInputLayout().addInputTextDelayed(
                            aiBot.qabot_user_name,
                            aiBot.qabot_user_id,
                        )
                    }
                }
            }
        }

        // Reached only when the join-circle check did not return early.
        fragment.mDatabind.chatLayout.inputLayout.setNetWorkCallBackSuc(true)
    }
}
