/*
 * Passes a content string to parseDefineLink to find custom links in it.
 */
package com.galrodex.zaldador.ui.dynamic

import com.galrodex.zaldador.ext.parseDefineLink

/**
 * 解析内容中的自定义链接。
 */
internal object DefineLinkChecker : (String) -> Unit {

    override fun invoke(t: String) {

        parseDefineLink(t)?.let {

        }
    }
}
