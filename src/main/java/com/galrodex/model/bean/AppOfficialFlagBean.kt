/*
 * Pairs official badge data, keyed by nullable strings, with VIP levels, a VIP link and an
 * optional chat bubble.
 */
package com.galrodex.model.bean

import com.zaldador.utilslib.bean.ChatBubble
import com.zaldador.utilslib.bean.OfficialBean
import java.io.Serializable

class AppOfficialFlagBean(
    var OfficialFlagInfo: Map<String?, OfficialBean>,
    var change_tag: String?
) : Serializable {
    var vip_level: Map<String?, String>
    var vip_url: String = ""
    var bubble:ChatBubble?=null
    /**
     * Gives vip_level an empty map, since its declaration has no initializer.
     */
    init {
        vip_level=HashMap()
    }
}
