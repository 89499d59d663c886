/*
 * Serializable wrapper nesting one SwitchAiInnerParams in its game_partner_setting field.
 */
package com.galrodex.model.bean

import java.io.Serializable

data class SwitchAiParams(
    val game_partner_setting: SwitchAiInnerParams
) : Serializable
