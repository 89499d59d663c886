package com.galrodex.model.bean

import java.io.Serializable
import java.util.ArrayList

/**
 * Description 用户排名
 */
data class RankBean (
    val rank_list: ArrayList<RankItem>,
    val user_rank: RankItem
) : Serializable
