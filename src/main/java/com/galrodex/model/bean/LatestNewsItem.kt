/*
 * Serializable holder for a single nullable MineActivity news entry.
 */
package com.galrodex.model.bean

import java.io.Serializable

data class LatestNewsItem(
    var news: MineActivity?
): Serializable
