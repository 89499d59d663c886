/*
 * Mutable, serializable chat bubble strings for left and right per platform, plus colour.
 */
package com.zaldador.utilslib.bean

import java.io.Serializable

class ChatBubble(
    var left_android: String?,
    var right_android: String?,
    var color: String?,
    var left_ios: String?,
    var right_ios: String?
) : Serializable
