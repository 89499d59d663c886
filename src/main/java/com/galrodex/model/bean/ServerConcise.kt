/*
 * Serializable lobby entry in a server list; Gson maps the JSON key "layout_version" to
 * layoutVersion.
 */
package com.galrodex.model.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable
import java.util.ArrayList

data class ServerConcise(
    // 服务器id
    var id: String,
    // 服务器名称
    var name: String,
    // 服务器图标
    var avatar: String,
    // 服务器列表顺序
    var order: Int,
    // 服务器所有频道信息
    var channels: ArrayList<ChannelV3>?,
    // 频道本地未读数
    var localNum: Int,
    // @本地未读数
    var localAtNum: Int,

    @SerializedName("layout_version")
    var layoutVersion: Int? = 0,

    var game_personal_page_url: String

) : Serializable {

    /**
     * Fields declared in the class body, like this one, are left out of equals, hashCode and copy;
     * only this class can assign it.
     */
    var game_code_name: String? = null// 大厅游戏code_name，大厅标志
        private set

    var has_gift: Boolean = false// 大厅是否有钻石红包

    var group_id: String = ""// 所属大厅分组id，无则为空字符串

}
