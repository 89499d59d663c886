/*
 * Serializable vote block with its option list, totals and status; localHaveVote and index are
 * body properties, so equals, hashCode and copy ignore them.
 */
package com.galrodex.model.bean

import java.io.Serializable
import java.util.ArrayList

data class VoteModule(
    val vote_mode: Int?,//1---单选，2----多选
    var vote_status: Int?,
    var user_vote_count: Long?,
    val start_time: String?,
    val end_time: String?,
    var votes: ArrayList<VoteItem>?,
    var vote_total: Long?,
    var vote_title: String?
): Serializable{

    /**
     * 本地点击过投票标志位
     */
    var localHaveVote = false

    /**
     * 在列表中的角标位置
     */
    var index: Int? = 0

}
