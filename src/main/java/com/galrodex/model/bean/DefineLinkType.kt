/*
 * Pairs each link kind with its integer code: LINK_TOPIC is 1 and LINK_AT is 2.
 */
package com.galrodex.model.bean

enum class DefineLinkType(val value:Int) {
    LINK_TOPIC(1),
    LINK_AT(2)
}
