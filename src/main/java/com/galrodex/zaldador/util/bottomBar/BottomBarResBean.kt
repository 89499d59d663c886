/*
 * Holds the bottom bar's colours, background and default and selected icon addresses for each tab,
 * plus a flag saying whether all images are already cached locally; being Serializable, it can be
 * stored or passed whole.
 */
package com.galrodex.zaldador.util.bottomBar

import java.io.Serializable

data class BottomBarResBean(
    /****************************** 本地配置增加 ****************************/
    var allInCache: Boolean //图片资源全部在本地
) : Serializable {
    var defaultColor: String? = null////默认颜色 格式 BB32FD
    var selectColor: String? = null//选中颜色 格式 BB32FD
    /**
     * Holds either a colour in the BB32FD form or an image, so readers must tell which kind it is.
     */
    var background: String? = null//背景 格式 BB32FD或图片
    var mineDefaultIcon: String? = null//user默认icon地址
    var mineSelectIcon: String? = null//user选中icon地址
    var messageDefaultIcon: String? = null//聊天默认icon地址
    var messageSelectIcon: String? = null//聊天选中icon地址
    var circleDefaultIcon: String? = null//circle默认icon地址
    var circleSelectIcon: String? = null//circle选中icon地址
    var discoverDefaultIcon: String? = null//discover默认icon地址
    var discoverSelectIcon: String? = null//discover选中icon地址

    /**
     * Equality, hashCode and toString use only allInCache, the sole constructor property, so two
     * beans with different colours or icons compare equal when their flags match.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BottomBarResBean) return false

        if (allInCache != other.allInCache) return false

        return true
    }

    override fun hashCode(): Int {
        return if (allInCache) 1 else 0
    }

    override fun toString(): String {
        return "BottomBarResBean(allInCache=$allInCache)"
    }
}
