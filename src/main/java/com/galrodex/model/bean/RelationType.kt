package com.galrodex.model.bean

/**
 * type of a user relation card. Compare by type, never ordinal.
 */
enum class RelationType(val type: Int) {
    USER_RELATION_MENTOR(1), // 师徒
    USER_RELATION_FISHING_BUDDY(2), // 钓友
    USER_RELATION_PET_CO_RAISING(3) // 宠物共养
}
