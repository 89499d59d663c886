package com.galrodex.model.bean

import java.io.Serializable

/**
用户或CP的配置
@param id spark_config id
@param spark_relation_type 关系类型
@param icon 图标
@param description 描述
@param pag_asset pag资源图片
 */
data class SparkConfig(
    val id: String?,
    val spark_relation_type: Int?,
    val name: String?,
    val icon: String?,
    val description: String?,
    val pag_asset: String?
) : Serializable
