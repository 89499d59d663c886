/*
 * Holds app-wide settings: three values come through the constructor, and the rest are mutable
 * body properties with defaults.
 */
package com.galrodex.model.bean

import java.io.Serializable

class AppBaseInfoBean(
    var avatar_frame_prefix: String?,
    var badge_icon_prefix: String?,
    var game_recommend_status: Boolean?
) :
    Serializable {
    var top_ims: ArrayList<String>? = null
    var premiums: ArrayList<String>? = null
    var botton_navigation_bar: BottomBarConfig? = null
    /**
     * Non-null fields start as false or empty text, so readers need no null checks.
     */
    var short_video_status: Boolean = false
    var notice_activity_id: String? = ""
    var mini_game_status: Boolean? = false
    var enable_captcha: Boolean? = false
    var mini_game_url: String? = null
    var persona: String = ""
    var skip_persona_url: String = ""
    var create_persona_popup: String = ""
}
