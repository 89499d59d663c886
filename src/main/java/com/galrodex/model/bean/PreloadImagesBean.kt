/*
 * Serializable holder for a nullable, reassignable list of image URLs.
 */
package com.galrodex.model.bean

import java.io.Serializable

class PreloadImagesBean(
    var urls: ArrayList<String>?
) : Serializable
