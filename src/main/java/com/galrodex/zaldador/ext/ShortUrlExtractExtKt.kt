/*
 * Finds the first short link in the text, with an optional scheme and no case matching. type is
 * the first path segment and fullUrl the whole match; no match returns null.
 */
package com.galrodex.zaldador.ext

// 从字符串中提取短链URL
fun String.extractShortUrl(): ShortUrlInfo? {
    val regex = Regex(
        "(?:https?://)?(?:[a-zA-Z]*-)?s\\.shortlink\\.example/([a-zA-Z0-9_~!?\$&'()*+,;=:@-]+)(?:/[a-zA-Z0-9_~!?\$&'()*+,;=:@-]+)*",
        RegexOption.IGNORE_CASE,
    )
    return regex.find(this)?.let {
        val type = it.groupValues[1]
        ShortUrlInfo(type = type, fullUrl = it.value)
    }
}
