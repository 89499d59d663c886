package com.galrodex.model.bean

import java.io.Serializable

/**
 *  通关分享卡片
 */
data class ClearanceShareBean(
	val name: String
) : Serializable
