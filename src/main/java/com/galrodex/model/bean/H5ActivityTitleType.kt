/*
 * Pairs each title type with the integer held in its value field.
 */
package com.galrodex.model.bean

/**
 * 活动标题类型
 */
enum class H5ActivityTitleType(val value: Int) {
    TEXT(0),
    IMAGE(1),
    NONE(0)
}
