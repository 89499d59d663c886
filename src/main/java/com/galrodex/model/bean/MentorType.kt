package com.galrodex.model.bean

/**
 * Mentor relation a user picks; NONE is 0 so that a picked type is above 0. Compare by type, never
 * ordinal.
 */
enum class MentorType(val type: Int) {
    MENTOR_TYPE_NONE(0),
    MENTOR_TYPE_MENTOR(1), // 师父
    MENTOR_TYPE_DISCIPLE(2) // 徒弟
}
