/*
 * Payment channels, each carrying a fixed integer code from 0 to 2.
 */
package com.galrodex.model.bean

enum class PayType(val value: Int) {
    PayType_None(0),
    PayType_WX(1),
    PayType_Apple(2)
}
