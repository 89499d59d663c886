package com.galrodex.model.bean

import java.io.Serializable

/**
 * 社区功能按钮
 */
data class CircleFunction(
	val function_id: Int?,
	val icon: String,
	val name: String?,
	val tips_content: String?,
	val tips_display_type: Int?,
	val show_red_dot: Int?,
	val red_dot_type: String?,
	val red_dot_id: String?,
	val fenberex_skip_url: String?
) : Serializable {

	//是否对游客开放
	var visitor_access = false

	/**
	 * 本地是否需要显示tips
	 */
	var localShouldShowTips = false
}
