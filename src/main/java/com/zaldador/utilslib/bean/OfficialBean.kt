package com.zaldador.utilslib.bean

import java.io.Serializable

/**
 * 官方认证标识：图标与文字颜色，按认证 id 存在 DodConfig 中
 */
class OfficialBean(
    var official_icon: String?,
    var official_color: String?
) : Serializable {

    /** The icon URL, as some callers name it. */
    val icon: String?
        get() = official_icon

    val iconUrl: String?
        get() = official_icon
}
