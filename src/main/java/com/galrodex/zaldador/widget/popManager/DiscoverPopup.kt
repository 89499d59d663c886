/*
 * Singleton popup kinds for the discover page, plugged into the same IPopup contract as the circle
 * tab ones.
 */
package com.galrodex.zaldador.widget.popManager

// 发现页弹窗的数据类，定义不同类型弹窗的优先级和 ID
sealed class DiscoverPopup(override val id: String, override val priority: Int) : IPopup {
    object TodayRecommendTopic: DiscoverPopup("today_recommend_topic", 800)
    object DiscoverOperate: DiscoverPopup("discover_operate", 900)
}
