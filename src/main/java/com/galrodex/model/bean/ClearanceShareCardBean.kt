/*
 * Carries clearance share card data: required game info plus optional gem and skin lists.
 */
package com.galrodex.model.bean

import java.io.Serializable
import java.util.ArrayList

/**
 * 	ClearanceShareCardBean 通关分享卡片信息
 */
data class ClearanceShareCardBean(
	val game_info: ClearanceShareGameInfo
) : Serializable {
	var gem_list: ArrayList<GemBean>? = null
	var skin_list: ArrayList<Skin>? = null
	/**
	 * Defaults to empty rather than null.
	 */
	var persistent_share_key: String = ""
}
