/*
 * Keeps an in-memory, process-wide map from package name to ad token, and stamps each entry with
 * the last time it was written or read. register adds or refreshes entries, then trims the least
 * recently touched ones once the cap is passed. peek returns a live token and refreshes its stamp,
 * while consume takes the entry out of the map. Expiry is checked only when an entry is read, so
 * stale entries stay until they are looked up or trimmed.
 */
package com.tencent.mobileyybad.tg.tangram.action

import com.tencent.mobileyybad.comm.log.YYBAdLog
import java.util.concurrent.ConcurrentHashMap

/**
 * 广告 token 内存注册表：按包名索引 adToken。
 *
 * 数据结构：ConcurrentHashMap<pkgName, Entry(token, lastTouchedAt)>。
 *
 * 读取时机：
 *  - [InternalAutoReportCallback]：APK 进入"下载完成"时 peek，"安装完成"时 consume
 *
 * 清理策略：
 *  - 条目上限 [MAX_ENTRIES]，新增时超限按 lastTouchedAt 升序丢弃
 *  - 超过 [DEFAULT_TTL_MS] 未访问的条目在 peek / consume 时丢弃，不做后台定时清理
 */
internal object AdTokenRegistry {
    private const val TAG = "AdTokenRegistry"
    private const val MAX_ENTRIES = 64
    private const val DEFAULT_TTL_MS = 86_400_000L

    /**
     * lastTouchedAt is volatile because register and peek update it in place on a shared entry
     * instead of replacing the entry in the map.
     */
    data class Entry(val token: String, @Volatile var lastTouchedAt: Long)

    private val map = ConcurrentHashMap<String, Entry>()

    @JvmStatic
    fun register(packageName: String?, token: String?) {
        if (packageName.isNullOrBlank() || token.isNullOrBlank()) return
        val now = System.currentTimeMillis()
        val existing = map[packageName]
        /**
         * Registering the same token again only refreshes its stamp and skips the log and trim; a
         * different token replaces the entry with a fresh one.
         */
        if (existing != null && existing.token == token) {
            existing.lastTouchedAt = now
            return
        }
        map[packageName] = Entry(token, now)
        YYBAdLog.i(TAG, "register: pkg=$packageName, tokenLen=${token.length}, size=${map.size}")
        trimIfNeeded()
    }

    @JvmStatic
    fun peek(packageName: String?): String? {
        if (packageName.isNullOrBlank()) return null
        val entry = map[packageName] ?: return null
        val now = System.currentTimeMillis()
        // The strict greater-than keeps an entry touched exactly DEFAULT_TTL_MS ago. An entry
        // touched at 0 and peeked at 86,400,001 is dropped.
        if (now - entry.lastTouchedAt > DEFAULT_TTL_MS) {
            // 过期直接丢弃
            map.remove(packageName, entry)
            YYBAdLog.i(TAG, "peek: pkg=$packageName expired, removed")
            return null
        }
        entry.lastTouchedAt = now
        return entry.token
    }

    @JvmStatic
    fun consume(packageName: String?): String? {
        if (packageName.isNullOrBlank()) return null
        // The entry is removed before the expiry check, so an expired token is discarded either
        // way.
        val entry = map.remove(packageName) ?: return null
        val now = System.currentTimeMillis()
        if (now - entry.lastTouchedAt > DEFAULT_TTL_MS) {
            YYBAdLog.i(TAG, "consume: pkg=$packageName expired, drop")
            return null
        }
        YYBAdLog.i(TAG, "consume: pkg=$packageName hit, remaining=${map.size}")
        return entry.token
    }

    @JvmStatic
    internal fun clear() {
        map.clear()
    }

    @JvmStatic
    internal fun size(): Int = map.size

    private fun trimIfNeeded() {
        // Example: an add that brings the map to 65 entries gives toRemove = 1, so only the
        // oldest-touched entry goes.
        if (map.size <= MAX_ENTRIES) return
        // 按 lastTouchedAt 升序删到上限
        val sorted = map.entries.sortedBy { it.value.lastTouchedAt }
        val toRemove = map.size - MAX_ENTRIES
        var removed = 0
        for (entry in sorted) {
            if (removed >= toRemove) break
            // The key-plus-value remove skips entries that were replaced or removed concurrently
            // and moves on to the next oldest one.
            if (map.remove(entry.key, entry.value)) removed++
        }
        if (removed > 0) {
            YYBAdLog.i(TAG, "trimIfNeeded: removed=$removed, size=${map.size}")
        }
    }
}
