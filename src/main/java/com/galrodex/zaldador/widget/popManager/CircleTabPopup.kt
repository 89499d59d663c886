/*
 * A fixed set of circle tab popup kinds, each a singleton carrying a string id and a priority
 * between 300 and 1000.
 */
package com.galrodex.zaldador.widget.popManager

/**
 * Being sealed, the full set is known at compile time, so when expressions over it can be
 * exhaustive.
 */
sealed class CircleTabPopup(override val id: String, override val priority: Int) : IPopup {
    object MeetingGift: CircleTabPopup("meeting_gift", 500)
    object DayWelfare: CircleTabPopup("day_welfare", 400)
    object ServiceOperate: CircleTabPopup("service_operate", 300)
    object WelfareGuide: CircleTabPopup("welfare_guide", 600)
    object NewGuide: CircleTabPopup("new_guide", 650)
    object DetectBindGameRole: CircleTabPopup("DetectBindGameRole", 700)
    object PullNew: CircleTabPopup("PullNew", 800)
    object Notify: CircleTabPopup("notify", 900)
    object VersionUpGrade: CircleTabPopup("version_upgrade", 1000)
}
