/*
 * Banner item that Gson reads, with skip_url mapped to skipUrl.
 */
package com.galrodex.model.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ComponentBannerBean(
    val name: String,
    @SerializedName("skip_url")
    val skipUrl: String? = null,
    val img: String? = null
) : Serializable {
    val id: String = ""

    /**
     * Builds a BannerBean from skipUrl then img; name and id are not carried over.
     */
    fun toBannerBean(): BannerBean {
        return BannerBean(skipUrl, img)
    }
}
