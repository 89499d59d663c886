package com.galrodex.zaldador.ui.server.leftPanel

import android.text.TextUtils

/**
 * 获取Daoke链接成功：打开已保存的链接并清空。
 */
internal class FenberexUrlHandler(
    private val fragment: C2CChatFragment
) : (Void) -> Unit {
    override fun invoke(void: Void) {
        val f = fragment
        // The Void result is ignored; only a pending gameRoomFenberexUrl is opened, and only once.
        if (!TextUtils.isEmpty(f.gameRoomFenberexUrl)) {
            f.interceptCommonLink(f.gameRoomFenberexUrl)
            f.gameRoomFenberexUrl = ""
        }
    }
}
