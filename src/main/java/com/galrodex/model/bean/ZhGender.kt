package com.galrodex.model.bean

/**
 * value is the stored code; it equals ordinal only through declaration order.
 */
enum class ZhGender(val value: Int) {
    GENDER_UNSPECIFIED(0),  // 未指定
    FEMALE(1),             // 女
    MALE(2),               // 男
    THIRD_MALE(3)          // 第三性别
}
