/*
 * Topic kinds, each carrying its Int code in value, numbered from 1.
 */
package com.galrodex.model.bean

//话题类型
enum class TopicType(val value: Int) {
    TOPIC_NEW(1),
    TOPIC_POPULARITY(2),
    TOPIC_ACTIVITY(3)
}
