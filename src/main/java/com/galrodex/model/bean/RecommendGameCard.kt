/*
 * Serializable data class for one recommended game card, with its ids, download links, package
 * names and promo entries, plus body state for which promo video is current and whether it plays.
 */
package com.galrodex.model.bean

import java.io.Serializable

data class RecommendGameCard(
    var id: String?, // 游戏id
    var circle_id: String, // 游戏圈子id
    var game_name: String, // 游戏名称
    var game_introduction: String, // 游戏介绍
    var game_icon: String,   // 游戏图片
    var recommend_text: ArrayList<String>?,   // 关键词
    var android_package_link: String,   // 包名下载链接
    var h5_link: String,  // H5下载链接
    var android_package_name: ArrayList<String>?,   // 包名列表
    var game_propaganda: ArrayList<GamePropaganda>?,   // 游戏宣传列表
) : Serializable {
    /**
     * Body properties stay out of equals, hashCode, copy and toString, so cards differing only
     * here compare equal.
     */
    val game_skip_package: String? = ""
    val game_skip_url: String? = ""
    var currentPosition = 0 // 当前游戏宣传视频所在的位置（列表中的位置）
    var isInPlayingState = false // 当前游戏宣传视频播放状态
}
