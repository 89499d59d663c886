package com.galrodex.model.bean

/**
 * material_type of an own splash-ad material (AdMaterial). Compare by type, never ordinal.
 */
enum class AdMaterialType(val type: Int) {
    MATERIAL_IMAGE(1), // 图片
    MATERIAL_GIF(2), // GIF
    MATERIAL_VIDEO(3) // 视频
}
