/*
 * The identity of a popup kind: a string id and an integer priority.
 */
package com.galrodex.zaldador.widget.popManager

interface IPopup {
    val id: String
    val priority: Int
}
