package com.galrodex.zaldador.util.mmkv

import com.tencent.mmkv.MMKV

/**
 * Per-topic browse marks: when the user last opened a topic's essence tab (seconds), so that the
 * essence badge shows only for newer essence content.
 */
object TopicBrowseCacheUtil {

    private fun getStore(): MMKV = MMKV.mmkvWithID("DkTopicBrowse")

    private fun essenceClickKey(topicId: String) = "K_TOPIC_ESSENCE_CLICK_$topicId"

    /** 0 when the tab was never opened for this topic. */
    fun getEssenceClickTime(topicId: String): Long =
        getStore().decodeLong(essenceClickKey(topicId), 0L)

    fun setEssenceClickTime(topicId: String, time: Long) {
        getStore().encode(essenceClickKey(topicId), time)
    }
}
