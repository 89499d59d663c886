/*
 * Pairs an image URL with an image name in a data class that Java serialization can write and
 * read.
 */
package com.galrodex.model.bean.local

import java.io.Serializable

data class CosUploadMeta(
    val imgUrl:String,
    val imgName: String
):Serializable
