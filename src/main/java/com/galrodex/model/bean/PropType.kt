/*
 * Maps prop kinds to integer codes; PROP_BADGE, code 1, is the only kind.
 */
package com.galrodex.model.bean

enum class PropType(val value: Int) {
    PROP_BADGE(1)
}
