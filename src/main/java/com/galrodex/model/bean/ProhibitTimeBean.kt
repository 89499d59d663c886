/*
 * Pairs a duration in seconds with its display text; the companion supplies fixed options plus a
 * 315,360,000-second constant.
 */
package com.galrodex.model.bean

import android.content.Context
import java.io.Serializable

data class ProhibitTimeBean(
    var second: Long,
    var content: String
) : Serializable {
    companion object {
        /**
         * Builds a new two-entry list on each call; the second entry has zero seconds and empty
         * text.
         */
        fun getList(context: Context): List<ProhibitTimeBean> {
            return mutableListOf(
                ProhibitTimeBean(
                    4294967295L, "\u6c38\u4e45"
                ),
                ProhibitTimeBean(0, "")
            )
        }

        // Ten years in seconds
        const val PROHIBIT_FOREVER_TIME = 10 * 365 * 24 * 60 * 60
    }
}
