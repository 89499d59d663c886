/*
 * Maps three named statuses to fixed integer codes 0, 1 and 2.
 */
package com.galrodex.model.bean

enum class BindTypeStatus(val status: Int) {
    STATUS_OPEN(0),
    STATUS_CLOSE(1),
    STATUS_UPDATE(2)
}
