// Stand-in for the YYB ad SDK's load parameters (com.tencent.mobileyybad.comm.constants, not in the
// tree): the user identity an ad request carries, and its map form for the plugin bridge (keys as
// in LoadAdParamsKeys).
package com.tencent.mobileyybad.comm.constants

import com.tencent.mobileyybad.plugin.bridge.LoadAdParamsKeys

enum class LoginType(val value: Int) {
    Other(0),
    WeiXin(1),
    QQ(2)
}

class LoadAdParams {
    var uid: String = ""
    var loginType: LoginType = LoginType.Other
    var loginAppId: String = ""
    var loginOpenid: String = ""
}

fun LoadAdParams.toMap(): Map<String, Any> = mapOf(
    LoadAdParamsKeys.UID to uid,
    LoadAdParamsKeys.LOGIN_TYPE to loginType.value,
    LoadAdParamsKeys.LOGIN_APP_ID to loginAppId,
    LoadAdParamsKeys.LOGIN_OPENID to loginOpenid
)
