/*
 * Defines the fixed set of home-screen popups as singletons, each with an id and a priority where
 * the larger number ranks first, so version_upgrade outranks service_operate.
 */
package com.galrodex.zaldador.widget.popManager

sealed class HomePopup(
    override val id: String,
    override val priority: Int
) : IPopup {
    object ServiceOperate : HomePopup(
            "service_operate",
            70
        )

    object DayWelfare : HomePopup("day_welfare", 80)

    object MeetingGift : HomePopup("meeting_gift", 90)

    object WelfareGuide : HomePopup("welfare_guide", 95)

    object Notify : HomePopup("notify", 99)

    object VersionUpGrade : HomePopup("version_upgrade", 100)
}
