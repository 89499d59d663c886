/*
 * Keeps MQTT topic templates as strings in a companion object, so any code can read them through
 * the class name while only this class can reassign them. Most templates hold a bracketed
 * placeholder such as [server_id], [user_id], [group_id] or [circle_id], written literally into
 * the string. allOfflineTopic and generalNoticeTopic have no placeholder and are the same for
 * every client.
 */
package com.galrodex.zaldador.util.mqtt

class MqttTopic {
    companion object {
        //服务端更新
        var serverUpdateTopic: String = "server/[server_id]/update"
            /**
             * The private setter makes each topic read-only outside this class while it stays a
             * var inside it.
             */
            private set
        //服务端有谁在讲话通知
        var hasTalkingTopic: String = "user/[user_id]/server/has_talking"
            private set
        //im游戏指令通知
        var imGameCommandTopic: String = "notice/[user_id]/command/im_game"
            private set

        //删除频道通知
        var channelDeleteTopic: String = "server/[server_id]/channel/delete"
            private set

        //删除频道内用户通知
        var channelRemoveMemberTopic: String = "server/[server_id]/channel/remove_member"
            private set

        //群聊频道是否开启慢速模式通知
        var groupSlowModeTopic: String = "server/[group_id]/group/slow_mode"
            private set

        //群聊频道慢速模式频率通知
        var groupSlowModeFrequencyTopic: String = "server/[group_id]/group/slow_mode_frequency"
            private set

        //频道切换通知
        var channelChangeTopic: String = "server/[server_id]/channel_change"
            private set

        //权限切换通知
        var privilegeChangeTopic: String = "server/[user_id]/privilege_change"
            private set

        //快捷入口切换频道通知
        var channelShortcutChangeTopic: String = "server/[server_id]/channel/shortcut_change"
            private set

        //全局下线通知
        var allOfflineTopic: String = "system/all_offline"
            private set

        //系统全局消息通知
        var generalNoticeTopic: String = "notice/general"
            private set

        //用户红点提醒
        var redDotTopic: String = "user/[user_id]/red_dot"
            private set

        //任务消息通知
        var taskRemindTopic: String = "user/[user_id]/task/remind"
            private set

        //用户下线通知
        var offlineTopic: String = "user/[user_id]/offline"
            private set

        //指令接收
        var commandTopic: String = "notice/[user_id]/command"
            private set

        //ad_free_count 免广告权益通知
        var adFreeCountTopic: String = "notice/[user_id]/command/ad_free_count"
            private set

        //圈子指令同步
        var circleCommandTopic: String = "notice/[circle_id]/command/circle"
            private set

        //会员等级变更
        var vipMemberLevelTopic: String = "user/[user_id]/vip_member/level"
            private set
    }
}
