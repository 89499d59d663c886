/*
 * Defines reward-ad codes: integer extra reward types and string keys naming which download reward
 * text state to show.
 */
package com.tencent.mobileyybad.tg.rewardAD

object RewardConstants {
    /**
     * Non-zero codes are distinct powers of two (1, 2, 4, 8, 16, 32), so no two share a bit.
     */
    object ExtraRewardType {
        const val NONE = 0

        /** 实时激励，通过点击的形式到达应用详情页 */
        const val CLICK = 1

        /** 实时激励，通过下载且激活的方式到达应用详情页 */
        const val DOWNLOAD = 2

        /** 实时激励，通过点击到达应用详情页且评论 */
        const val LANDING_PAGE_CLICK = 4

        /** 16 延时激励，下单后激励 */
        const val ORDER_REWARD = 16

        /** 8 深度后链路激励 */
        const val EXTRA_DEEP_REWARD = 8

        /** 32 延时激励，下单后完成 */
        const val ONLY_ORDER_REWARD = 32
    }

    object DownloadRewardTextType {
        const val NONE = "none" // 不展示

        const val DOWNLOADED_BUT_NOT_INSTALL = "downloadedButNotInstall" // 已下载未安装

        const val REWARDED = "rewarded" // 已激励

        const val INSTALLED = "installed" // 已安装
    }
}
