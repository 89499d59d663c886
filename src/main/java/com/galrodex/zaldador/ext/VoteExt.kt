/*
 * Helpers for vote items: an integer percentage of one option against a total, whether any item in
 * a list is marked as voted, and whether results may be shown, which holds once the user has voted
 * or the vote has finished.
 */
package com.galrodex.zaldador.ext

import com.galrodex.model.bean.VoteItem
import com.galrodex.model.bean.VoteTimeStatus

/**
 * 投票进度百分比
 */
fun votePercent(totalCount: Long?, vote: VoteItem): Int {
    return try {
        val countTotal = totalCount ?: 0L
        val count = vote.count ?: 0L
        // Integer division truncates, so 3 of 8 gives 300 / 8 = 37. A null or zero total yields 0
        // instead of dividing by zero.
        if (countTotal == 0L) 0 else (count * 100 / countTotal).toInt()
    } catch (e: Throwable){
        0
    }
}

/**
 * 是否已投票
 * return 是否投过票
 */
fun hasVoted(vote: List<VoteItem>?): Boolean {
    var hasVoted = false
    vote?.forEach {
        if(it.is_vote == true){
            hasVoted = true
            return@forEach
        }
    }
    return hasVoted
}

fun canShowVoteResult(vote: List<VoteItem>?, voteStatus: Int?): Boolean {
    return hasVoted(vote) || voteStatus == VoteTimeStatus.STATUS_FINISH.status
}

@JvmName("hasVotedOf")
fun List<VoteItem>?.hasVoted(): Boolean = hasVoted(this)
