/*
 * Serializable pair linking a dynamic's id to its optional vote module.
 */
package com.galrodex.model.bean.local

import com.galrodex.model.bean.VoteModule
import java.io.Serializable

data class RefreshVoteModule(val dynamicId: String, val voteModule: VoteModule?): Serializable
