/*
 * Three states for a welfare card list: none, unclaimed, or claimed.
 */
package com.galrodex.zaldador.ext

enum class WelfareCardListStatus {
    WELFARE_NONE,
    WELFARE_UNCLAIMED,
    WELFARE_CLAIMED,
}
