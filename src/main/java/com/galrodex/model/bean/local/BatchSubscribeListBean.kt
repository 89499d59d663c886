/*
 * Carries an optional list of circle ids, which defaults to null.
 */
package com.galrodex.model.bean.local

data class BatchSubscribeListBean(
    val circleIdList: ArrayList<String>? = null
)
