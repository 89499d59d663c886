package com.galrodex.zaldador.ext

import com.zaldador.utilslib.DodConfig
import com.zaldador.utilslib.bean.ChatBubble

/**
 * 应用基础配置下发后的本地处理
 */

/**
 * 置顶的会话 id 整体替换
 */
fun loadTopIms(topIms: List<String>?) {
    topIms ?: return
    DodConfig.clearPinned()
    topIms.forEach { DodConfig.pin(it) }
}

/**
 * 预下载优享标签图
 */
fun loadPremiums(premiums: List<String>?) {
    premiums?.forEach { preloadImage(it) }
}

/**
 * 预下载创建人格弹窗图
 */
fun loadCreatePersonaPopup(imageUrl: String?) = preloadImage(imageUrl)

/**
 * 保存聊天气泡配置并预下载气泡图
 */
fun loadBubble(bubble: ChatBubble?) {
    DodConfig.setChatBubble(bubble)
    preloadImage(bubble?.left_android)
    preloadImage(bubble?.right_android)
}
