/*
 * Holds one catalog entry whose nullable fields default to empty strings; Gson reads the JSON key
 * has_children into hasChildren.
 */
package com.galrodex.model.bean

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Catalog(
    var catalog_id: String? = "",
    var name: String? = "", // 分类标题
    var icon: String? =  "", // 分类图标
    var path: String? =  "", //路由
    var sort: String? = "", //排序
    var background: String? =  "", //	分类背景
    var head_background: String? =  "", // 头部背景
    @SerializedName("has_children")
    var hasChildren: Boolean? = false
): Serializable, MultiItemEntity {
    /**
     * Multi-item adapters use this to pick the view type, and every Catalog reports 2.
     */
    override val itemType: Int get() {
        return 2
    }
}
