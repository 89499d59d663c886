/*
 * A PopupWindow subclass adding no members of its own.
 */
package com.galrodex.zaldador.widget.popup

import android.widget.PopupWindow

class InviteLinkIntroPw : PopupWindow()
