package com.galrodex.model.bean.h5

import com.galrodex.zaldador.ui.web.JSBridgeInterface
import com.galrodex.model.bean.VoteModule

/**
 * 投票
 */
data class JsVoteModule(
    val voteModule: VoteModule?, // 投票模块
    val jsBridgeInterface: JSBridgeInterface?,// 交互回调
    val requestId: String? = null
)
