/*
 * Wraps a single ActionType string, which defaults to empty rather than null.
 */
package com.galrodex.model.bean.thinkingdata

import java.io.Serializable

data class VoteOptionBean(var ActionType:String? = ""
): Serializable
