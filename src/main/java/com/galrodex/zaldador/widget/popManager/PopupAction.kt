/*
 * The commands that the tab popup managers dispatch on; enum values are Serializable.
 */
package com.galrodex.zaldador.widget.popManager

import java.io.Serializable

enum class PopupAction: Serializable {
    Activate,
    Register,
    Unregister
}
