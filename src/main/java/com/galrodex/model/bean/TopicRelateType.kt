package com.galrodex.model.bean

//帖子跟频道和频道动态的关联关系
enum class TopicRelateType(val value: Int) {
    /**
     * Map by value, not by name; codes here run 0, 1, 2.
     */
    TOPIC_RELATE_NONE(0), //无关联
    TOPIC_RELATE_CIRCLE(1), //关联圈子
    TOPIC_RELATE_DISCOVER(2) //关联频道动态
}
