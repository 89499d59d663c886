/*
 * Enum mapping share permission levels to integer codes: 1 admins only, 2 all members.
 */
package com.galrodex.model.bean

enum class SubGroupShareSetting(var setting: Int) {
    ONLY_ADMIN(1),
    ALL_MEMBER(2);
}
