package com.galrodex.zaldador.constant

/**
 * Reads a member's privileges in a circle. The server sends them as a string of decimal digits,
 * one per privilege index (0 super admin, 1 manage circle, 4 manage identity groups, 8 manage dynamics,
 * ... 24 manage bots, in the order of R.array.privilege_name_new); the digit is a PrivilegeStatus
 * value. The permission editor writes a digit back at an index to change one privilege.
 */
object PrivilegeConstant2 {

    /** Kotlin callers use PrivilegeConstant2.instance; Java callers use INSTANCE. */
    val instance: PrivilegeConstant2
        get() = this

    enum class PrivilegeStatus(val value: Int) {
        /** No digit at the index (string missing or too short, or not a digit). */
        DEFAULT(-1),

        /** The privilege is off. */
        CLOSE(0),

        /** The privilege is on. */
        OPEN(1),

        /** The editing member does not hold this privilege, so it is not offered. */
        GONE_NOT_HAS(2)
    }

    /** The status digit at index, or DEFAULT's value when there is none. */
    fun parseStatus(privilege: String?, index: Int): Int {
        val ch = privilege?.getOrNull(index) ?: return PrivilegeStatus.DEFAULT.value
        val digit = Character.digit(ch, 10)
        return if (digit < 0) PrivilegeStatus.DEFAULT.value else digit
    }

    fun isOpen(privilege: String?, index: Int): Boolean =
        parseStatus(privilege, index) == PrivilegeStatus.OPEN.value
}
