/*
 * Marker strings for the share list's side bar.
 */
package com.galrodex.model.bean

enum class SharePhrasesSideBarStr(var value: String) {
    DISPLAY_TYPE_CUR_CHAT("*"),//当前会话
    DISPLAY_TYPE_GROUP_CHAT("$"),//群聊
    /**
     * Plain hash marker.
     */
    DISPLAY_TYPE_JINGHAO("#")
}
