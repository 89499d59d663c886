/*
 * Payment states, each carrying a fixed integer code from 0 to 2.
 */
package com.galrodex.model.bean

enum class PayStatus(val value: Int) {
    PayStatus_NoPay(0),
    PayStatus_Paid(1),
    PayStatus_PaidFailed(2)
}
