/*
 * Groups nullable lists of banners, catalogs and topics with an optional common question and
 * parent catalog for one display.
 */
package com.galrodex.model.bean

import java.io.Serializable

data class ActivityDisplay(
    val carousel: ArrayList<BannerBean>?,
    val catalogs: ArrayList<Catalog>?,
    val topics: ArrayList<ServerTopicBean>?,
    val common_question: CommonQuestion?,
    val parent: Catalog?
) : Serializable
