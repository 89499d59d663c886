/*
 * Serializable banner with an image and skip URL; id and name are left out of data-class equality.
 */
package com.galrodex.model.bean

import java.io.Serializable

data class BannerBean(var skip_url: String?,var image : String?) : Serializable {
    var id: String? = ""
    var name: String? = ""
}
