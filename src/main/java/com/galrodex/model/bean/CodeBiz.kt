/*
 * Business types, each carrying a mutable integer code in biz.
 */
package com.galrodex.model.bean

enum class CodeBiz(var biz: Int) {
    BIZ_DEFAULT(0),
    BIZ_LOGIN(1),
    BIZ_CHANGE_BIND(2),
    BIZ_FIND_PASSWORD(3),
}
