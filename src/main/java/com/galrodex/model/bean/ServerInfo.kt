package com.galrodex.model.bean

/**
 * 大厅实体类
 */
data class ServerInfo(
    /**
     * 大厅ID
     */
    val id: String?,

    /**
     * 大厅的名字
     */
    val name: String?,

    /**
     * 大厅简介
     */
    val overview: String?,

    /**
     * 大厅头像
     */
    val avatar: String?,

    /**
     * 大厅背景图
     */
    val background: String?
)
