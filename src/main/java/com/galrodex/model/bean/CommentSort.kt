/*
 * Comment sort options, each mapped to an integer code from 0 to 3.
 */
package com.galrodex.model.bean

enum class CommentSort(var sort: Int) {
    SHOW_SORT(0),
    SORT_HOT(1),
    SORT_NEW_PUBLISH(2),
    SORT_NEW_REPLY(3)
}
