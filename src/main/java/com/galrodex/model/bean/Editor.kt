/*
 * Holds an editor's avatar, nickname and id as required non-null strings.
 */
package com.galrodex.model.bean

import java.io.Serializable

data class Editor(val avatar: String, val nickname: String, val id: String) : Serializable
